/*
 * Creates WeChat menus by handing the request to a remote service reached through the injected
 * ZerocCenterRPCClient. The menu mapper given to the constructor backs the inherited generic
 * entity operations; createWechatMenu uses neither it nor the stored _wechatMenuMapper field.
 */
package com.obbedex.webbase.module.wechat.logic;

import com.google.inject.Inject;
import com.obbedex.data.center.zeroc.core.centerCore.ZerocResponse;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.wechat.mapper.IWeixinMenuMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeixinMenuLogicImpl  extends MapperDao<WechatMenuEntity> implements IWeixinMenuLogic {

	protected static final Logger logger = LoggerFactory.getLogger(WeixinMenuLogicImpl.class);
	
	@Inject
	IWeixinMenuMapper _wechatMenuMapper;
	
	@Inject
	ZerocCenterRPCClient _zerocCoreService;

	@Inject
	public WeixinMenuLogicImpl(IWeixinMenuMapper mapper) {
		super(mapper, WechatMenuEntity.class);
	}
	
	
	@Override
	public ZerocResponse createWechatMenu(String weixinid) throws Exception {

		// The call goes to the object returned by getCoreOrderPrx; any exception from that lookup
		// or the remote call reaches the caller unchanged, and the response is returned as
		// received.
		return _zerocCoreService.getCoreOrderPrx().createWechatMenu(weixinid);
	}
	
}
