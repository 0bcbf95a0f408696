/*
 * Mapper for BrandEntity that adds nothing to the generic EntityMapper operations.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IBrandMapper extends EntityMapper<BrandEntity> {

}
