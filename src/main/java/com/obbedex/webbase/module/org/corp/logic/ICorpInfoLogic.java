package com.obbedex.webbase.module.org.corp.logic;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.Collection;
import java.util.List;

public interface ICorpInfoLogic extends IEntityLogic<CorpInfoEntity> {

	/**
	 * Returns an empty list, not null, when the corp has no shops.
	 */
	List<Long> getShopIds(long corpId);

	List<ShopInfoEntity> getShops(long corpId);

	/**
	 * Shops whose id is listed but which belong to another corp are left out.
	 */
	Collection<ShopInfoEntity> getShops(long corpId, List<Long> shopIdList);

}
