/*
 * Looks up shops either in the store through IShopMapper with Wheres filters, or through a remote
 * core service reached via ZerocCenterRPCClient, which answers with JSON. The remote lookups
 * decode that JSON with JSONUtil, catch every exception, log it and return null, so a null result
 * can mean not found, empty reply or failure. Store queries sort by id descending, so the newest
 * row comes first.
 */
package com.obbedex.webbase.module.org.shop.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.org.shop.mappers.IShopMapper;
import com.my.comservice.utils.CacheUtils;
import com.my.mycommon.utils.JSONUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 商店体系
 * 
 * 
 */
public class ShopLogicImpl extends MapperDao<ShopInfoEntity> implements IShopLogic {

	protected final static Logger logger = LoggerFactory.getLogger(ShopLogicImpl.class);

	/**
	 * Field-injected after construction; the mapper passed to the constructor goes only to the
	 * MapperDao superclass.
	 */
	@Inject
	IShopMapper	_shopMapper;
	@Inject
	ZerocCenterRPCClient	_zerocCoreService;

	@Inject
	public ShopLogicImpl(IShopMapper shopMapper) {
		super(shopMapper, ShopInfoEntity.class);
	}

	/**
	 * Returns the highest-id shop with this code, or null; 0 and 3 fill the slots that
	 * getShopsByCorp uses for page number and page size.
	 */
	ShopInfoEntity getShopByCode(String shopCode) {
		Wheres where = Wheres.where().equal("code", shopCode).orderDesc("id");
		List<ShopInfoEntity> shopList = _shopMapper.getWhereEntityList(ShopInfoEntity.class, where, 0, 3);
		if (shopList == null || shopList.size() < 1) { return null; }
		return shopList.get(0);
	}

	/**
	 * 根据code 走二级索引
	 */
	@Override
	public ShopInfoEntity getShopByCodeFromCache(String shopCode) {
		try {
			// The index key embeds the shop code, and the param entity sent with it carries the
			// same code as JSON.
			String subkey = CacheUtils.genCacheKey("rel.v1.5.7_org_shop_code_sub_cache_%s", shopCode);

			ShopInfoEntity param = new ShopInfoEntity();
			param.setCode(shopCode);

			String entityJson = _zerocCoreService.getCoreOrderPrx().getEntityByIndex(subkey,
					ShopInfoEntity.class.getName(), JSONUtil.obj2Json(param));
			if (StringUtils.isEmpty(entityJson)) { return null; }

			return JSONUtil.json2Obj(entityJson, ShopInfoEntity.class);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	@Override
	public ShopInfoEntity getShopByIDFromCache(Long shopID) {
		try {
			String entityJson = _zerocCoreService.getCoreOrderPrx().getEntity(shopID, ShopInfoEntity.class.getName());
			if (StringUtils.isEmpty(entityJson)) { return null; }

			return JSONUtil.json2Obj(entityJson, ShopInfoEntity.class);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		}

	}

	@Override
	public List<ShopInfoEntity> getShopsByCorp(long orgId, int orgType, Integer pageNum, Integer pageSize) {
		Wheres where = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("nstatus", 0)
				.orderDesc("id");
		List<ShopInfoEntity> shopList = _shopMapper.getWhereEntityList(ShopInfoEntity.class, where, pageNum, pageSize);
		if (shopList == null || shopList.size() < 1) { return null; }
		return shopList;
	}
}
