/*
 * Maps each request URL to the permission string it requires, stored through the URL mapper and
 * read through a per-instance concurrent cache. getReqUrlFromCache loads a missing URL from the
 * database and keeps only URLs that were found; saveOrUpdate inserts or updates the row and evicts
 * the cached entry for that URL, so the next read reloads it.
 */
package com.obbedex.webbase.module.platform.permission.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.permission.entity.PlatformReqURLEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformReqURLMapper;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformReqURLLogicImpl extends MapperDao<PlatformReqURLEntity>
                                     implements IPlatformReqURLLogic{

	protected final static Logger logger=LoggerFactory.getLogger(PlatformReqURLLogicImpl.class);
	
	@Inject
	IPlatformReqURLMapper _daoMapper;
	
	/**
	 * Keyed by the exact URL string, so /a/b and /a//b are separate entries.
	 */
	Map<String,PlatformReqURLEntity> _reqUrlCacheMap=null;
	
	@Inject
	public PlatformReqURLLogicImpl(IPlatformReqURLMapper mapper) {
		super(mapper, PlatformReqURLEntity.class);
		// A ConcurrentHashMap-backed map rejects null keys, so a lookup with a null URL throws, is
		// caught, and returns null.
		_reqUrlCacheMap = Maps.newConcurrentMap();
	}

	private PlatformReqURLEntity getReqUrl(String url){
		PlatformReqURLEntity param=new PlatformReqURLEntity();
		param.setUrl(url);
		List<PlatformReqURLEntity> urlList=_daoMapper.find(param, null, 0, 3);
		if(urlList== null || urlList.size()< 1){
			return null;
		}
		// Two or more rows for one URL raise IllegalArgumentException, which getReqUrlFromCache
		// catches, logs and turns into null.
		Preconditions.checkArgument(urlList.size() < 2);
		return urlList.get(0);
	}

	@Override
	public boolean saveOrUpdate(String url, String permission) {
		try {
			PlatformReqURLEntity param=new PlatformReqURLEntity();
			param.setUrl(url);
			List<PlatformReqURLEntity> urlList=_daoMapper.find(param, null, 0, 3);
			// An insert needs no cache eviction, because misses are never cached.
			if(urlList== null || urlList.size()< 1){
				param.setPermission(permission);
				_daoMapper.save(param);
				return true;
			}
			// Updates the loaded row instead of the bare example; with duplicate rows only the
			// first is changed here.
			param=urlList.get(0);
			param.setPermission(permission);
			_daoMapper.update(param);
			// Eviction comes after the database update, so a read before this point can still
			// return the old permission.
			_reqUrlCacheMap.remove(url);
			return true;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return false;
		}
	}
	
	@Override
	public PlatformReqURLEntity getReqUrlFromCache(String url){
		
		if(_reqUrlCacheMap==null){
			return null;
		}
		try {
			
			PlatformReqURLEntity reqUrl=_reqUrlCacheMap.get(url);
			if(reqUrl!=null){
				return reqUrl;
			}
			reqUrl=getReqUrl(url);
			if(reqUrl!=null){
				// Only hits are cached, so unknown urls hit the database on every request. An entry
				// is evicted when saveOrUpdate changes its url's permission.
				_reqUrlCacheMap.put(url, reqUrl);
			}
			return reqUrl;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return null;
	}
	
	
}
