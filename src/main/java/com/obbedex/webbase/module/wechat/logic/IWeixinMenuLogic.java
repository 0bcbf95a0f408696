/*
 * Entity logic for WechatMenuEntity plus one operation that creates a WeChat menu for a weixinid
 * and returns the remote ZerocResponse.
 */
package com.obbedex.webbase.module.wechat.logic;

import com.obbedex.data.center.zeroc.core.centerCore.ZerocResponse;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IWeixinMenuLogic extends IEntityLogic<WechatMenuEntity> {
	
	public ZerocResponse createWechatMenu(String weixinid)throws Exception;
	
	
}
