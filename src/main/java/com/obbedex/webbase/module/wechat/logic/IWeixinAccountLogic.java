/*
 * Entity logic for WeixinAccountEntity, adding a lookup of a single account by app id.
 */
package com.obbedex.webbase.module.wechat.logic;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IWeixinAccountLogic extends IEntityLogic<WeixinAccountEntity>{
	
	public WeixinAccountEntity getByAppId(String appId);
	
}
