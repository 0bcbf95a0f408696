/*
 * Extends the generic entity logic for ShopInfoEntity with single-shop lookups by id or by code,
 * and a paged shop list for one organization id and type.
 */
package com.obbedex.webbase.module.org.shop.logic;

import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

public interface IShopLogic extends IEntityLogic<ShopInfoEntity> {

	ShopInfoEntity getShopByIDFromCache(Long shopID);

	ShopInfoEntity getShopByCodeFromCache(String shopCode);

	List<ShopInfoEntity> getShopsByCorp(long orgId, int orgType, Integer pageNum, Integer pageSize);

}
