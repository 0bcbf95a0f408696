/*
 * Looks up the single configuration row of a corp and caches it per corp id for one hour.
 * getCorpConfig goes through the Guava LoadingCache, whose loader calls getCorpConfigFromDb. That
 * method queries through the injected _dao. Every failure path ends in a null result for the
 * caller.
 */
package com.obbedex.webbase.module.org.corp.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.org.corp.logic.ICorpConfigLogic;
import com.obbedex.webbase.module.org.corp.mapper.ICorpConfigMapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CorpConfigLogicImpl extends MapperDao<CorpConfigEntity>
	implements ICorpConfigLogic {

	@Inject
	private ICorpConfigMapper _dao;
	@Inject
	public CorpConfigLogicImpl(ICorpConfigMapper mapper) {
		super(mapper, CorpConfigEntity.class);
	}
	
	private CorpConfigEntity getCorpConfigFromDb(Long corpId){
		CorpConfigEntity param = new CorpConfigEntity();				
		param.setCorpId(corpId);
		// Asks for at most two rows. One is enough to return, and the second exists only to detect
		// a duplicate config.
		List<CorpConfigEntity> lists = _dao.find(param, null, 0, 2);
		if(lists==null || lists.size()<1){return null;}
		// Two configs for one corp throw IllegalArgumentException. getCorpConfig catches it, so
		// the caller sees null.
		Preconditions.checkArgument(lists.size() < 2);
		return lists.get(0);	
	}
	
	private static class CorpConfigCacheLoader extends CacheLoader<Long, CorpConfigEntity>{
		CorpConfigLogicImpl _service;
		public CorpConfigCacheLoader(CorpConfigLogicImpl service){
			_service = service;
		}
		@Override
		public CorpConfigEntity load(Long key) throws Exception {
			return _service.getCorpConfigFromDb(key);
		}
		
	}
	/**
	 * The cache expires entries one hour after they are written. When the loader returns null,
	 * Guava's get throws instead of storing the value, so a corp with no config is queried again
	 * on every call.
	 */
	LoadingCache<Long, CorpConfigEntity> _corpConfigLoadCache = 
			CacheBuilder.newBuilder().expireAfterWrite(1, TimeUnit.HOURS).build( new CorpConfigCacheLoader(this));
		
		
	@Override
	public CorpConfigEntity getCorpConfig(Long corpId) {
		// A null corpId would be rejected by the cache key, so it is answered here without a
		// lookup.
		if(corpId==null){return null;}
		try{
			return _corpConfigLoadCache.get(corpId);
		}catch(Exception e){
			return null;
		}

	}
	
	
	

}
