/*
 * Extends the generic entity logic for org products with an inventory update by shop product id,
 * lookups by product name per shop or per org, a shop lookup that reads the cache, and a lookup by
 * product id within an org.
 */
package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

public interface IOrgProductLogic extends IEntityLogic<OrgProductEntity> {

	void updateInventory(Long shopProductId, Long count);

	/**
	 * Looks up by the product name within one shop.
	 */
	OrgProductEntity getShopProduct(Long shopId, String productName);

	OrgProductEntity getOrgProduct(Long orgId, Integer orgType, String productName);

	OrgProductEntity getShopProductFromCache(Long shopId, String productName);

	List<OrgProductEntity> getOrgProductByProduct(Long orgId, Long productId);
}
