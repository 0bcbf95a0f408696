/*
 * Mapper for ProductAreaPriceLinkEntity; its inherited find serves the area price lookup.
 */
package com.obbedex.webbase.module.product.mapper;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductAreaPriceLinkEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IProductAreaPriceLinkMapper extends EntityMapper<ProductAreaPriceLinkEntity> {

}
