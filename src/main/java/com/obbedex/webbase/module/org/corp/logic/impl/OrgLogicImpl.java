/*
 * Looks up organisations by type and id, and maps shops to their parent corp. getOrgInfo checks an
 * in-memory one-hour cache, then falls back to the shop or corp logic and caches any hit. getCorp
 * returns a corp directly, or through a shop's orgId when the shop is owned by a corp.
 */
package com.obbedex.webbase.module.org.corp.logic.impl;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.corp.logic.IOrgLogic;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgLogicImpl implements IOrgLogic{
	
	protected static final Logger logger = LoggerFactory.getLogger(OrgLogicImpl.class);
	
	@Inject IShopLogic _shopLogic;
	@Inject ICorpInfoLogic _corpInfoLogic;
	@Inject
	public OrgLogicImpl(){}
	
	// Loads nothing; the cache is only filled by explicit puts in getOrgInfo.
	private static class OrgCacheLoader extends CacheLoader<String, OrgInfoEntity>{
		public OrgCacheLoader(){
		}
		@Override
		public OrgInfoEntity load(String key) throws Exception {
			return null;
		}
	}
	LoadingCache<String, OrgInfoEntity> _orgCacheMap = 
			CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS).build( new OrgCacheLoader());

	@Override
	public OrgInfoEntity getOrgInfo(Integer orgType, Long orgId, boolean fromCache) {
		if(orgType==null || orgId==null){return null;}
		// The key joins the id and the type as text. For example, orgId 12 with orgType 3 gives
		// "123".
		String key = orgId+""+ orgType;
		OrgInfoEntity info=null;
		try{
			if(fromCache){
				// A missing key makes get throw, because the loader returns null. The empty catch
				// below turns that miss into a fall-through to the lookup.
				info = _orgCacheMap.get(key);
				if(info!=null){	return info;}
			}
			
		}catch(Exception e){}
		try{
			// Only the shop and corp types are looked up. Any other type leaves info null, so null
			// is returned and nothing is cached.
			if (orgType == OrgTypeEnum.shop.getIndex()) {
				info = _shopLogic.get(orgId);
			} else if (orgType == OrgTypeEnum.corp.getIndex()) {
				info = _corpInfoLogic.get(orgId);
			}
			if(info!=null){
				// This also runs when fromCache is false, so an uncached read still refreshes the
				// entry.
				_orgCacheMap.put(key, info);
			}
			return info;
		}catch(Exception e){
			logger.error(e.getMessage(), e);
			return null;
		}

	}


	@Override
	public CorpInfoEntity getCorp(Long orgId, Integer orgType) {
		// A null orgType throws NullPointerException here.
		if( orgType.intValue()  == OrgTypeEnum.corp.getIndex()){
			return _corpInfoLogic.get(orgId);
		}
		else if(  OrgTypeEnum.shop.getIndex() != orgType){
			return null;
		}
		
		ShopInfoEntity shop = _shopLogic.get(orgId);
		if(null==shop){			
			return null;
		}
					
		if(shop.getOrgId() ==null || shop.getOrgType() ==null) return null;
		
		// A shop owned by a corp resolves to that corp. A shop under any other organisation type
		// gives null.
		if(shop.getOrgType().intValue() ==OrgTypeEnum.corp.getIndex()){
			return _corpInfoLogic.get(shop.getOrgId());
		}	
		return null;
		
	}

}
