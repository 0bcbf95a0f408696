/*
 * Looks up WeChat account records by weixinId through the inherited find. The injected mapper is
 * also passed to the base class in the constructor.
 */
package com.obbedex.webbase.module.wechat.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.wechat.logic.IWeixinAccountLogic;
import com.obbedex.webbase.module.wechat.mapper.IWeixinAccountMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeixinAccountLogicImpl extends MapperDao<WeixinAccountEntity>  implements IWeixinAccountLogic {

	protected static final Logger logger = LoggerFactory.getLogger(WeixinAccountLogicImpl.class);
	
	@Inject
	IWeixinAccountMapper _weixinAccountMapper;

	@Inject
	public WeixinAccountLogicImpl(IWeixinAccountMapper _weixinAccountMapper) {
		super(_weixinAccountMapper, WeixinAccountEntity.class);
		
	}

	@Override
	public WeixinAccountEntity getByAppId(String appId) {
		WeixinAccountEntity param = new WeixinAccountEntity();
		// The appId argument is matched against the entity's weixinId field.
		param.setWeixinId(appId);
		// Two rows are requested but only the first is returned, so a duplicate weixinId is not
		// reported; no match, or a null list, yields null.
		List<WeixinAccountEntity> aestokenList = find(param 
				, null, 0, 2);
		if(aestokenList == null || aestokenList.size() < 1)
		{
			return null;
		}
		return aestokenList.get(0);
	}
	
	

}
