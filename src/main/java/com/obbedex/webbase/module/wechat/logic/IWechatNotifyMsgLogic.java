/*
 * Entity logic for WeChat notify messages, where child messages point to a parent through pid:
 * read a parent's children, save a parent with its children, delete a message.
 */
package com.obbedex.webbase.module.wechat.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;

import java.util.List;

public interface IWechatNotifyMsgLogic extends IEntityLogic<WechatNotifyMsgEntity> {

	public List<WechatNotifyMsgEntity> getSubMsg(Long id, long orgId, int orgType, int nstate);
	
	public boolean save(WechatNotifyMsgEntity entity, List<WechatNotifyMsgEntity> subList);
	
	public boolean deleteMsg(WechatNotifyMsgEntity entity);
}
