/*
 * Contract for mapping request URLs to the permission string each URL requires.
 */
package com.obbedex.webbase.module.platform.permission.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformReqURLEntity;

public interface IPlatformReqURLLogic extends IEntityLogic<PlatformReqURLEntity>{

	/**
	 * Returns false when the write failed.
	 */
	boolean saveOrUpdate(String url,String permission);
	
	/**
	 * Serves from memory after the first successful lookup.
	 */
	PlatformReqURLEntity getReqUrlFromCache(String url);
}
