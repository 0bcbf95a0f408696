/*
 * Mapper for ProductCategoryEntity that declares no methods beyond those inherited from
 * EntityMapper.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IPdCategoryMapper extends EntityMapper<ProductCategoryEntity> {
}
