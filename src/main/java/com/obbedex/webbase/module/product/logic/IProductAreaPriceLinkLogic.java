/*
 * Extends the generic entity logic for area price links with one lookup by goods id, goods type
 * and an address from country down to district.
 */
package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.eshopservice.module.product.entity.ProductAreaPriceLinkEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IProductAreaPriceLinkLogic extends IEntityLogic<ProductAreaPriceLinkEntity> {
	ProductAreaPriceLinkEntity getAreaPriceInfo(Long goodsId, Integer goodsType, String country,
												String province, String city, String district);
}
