/*
 * Contract for application-wide services: startup through init, order-code generation, generic
 * entity create, read, update and delete calls addressed by class name with entities passed as
 * JSON text, cache eviction, and WeChat red packet, template and tip messaging.
 */
package com.obbedex.webbase.service.common;

import com.obbedex.data.center.zeroc.core.centerCore.ZerocResponse;
import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.my.mycommon.orm.IEntity;

public interface IGlobalService {

      void init() throws Exception;

      String genOrderCode();
      boolean updateEntity(String className, String entityJson);
      boolean delEntity(String className, long id);
      String addEntity(String className, String entityJson);
      String getEntity(long id, String className);
      String getEntityByIndex(String subkey, String className, String entityJson);
      ZerocResponse cleanCache(IEntity entity);

      /**
       * The three methods declared with throws Exception let failures reach the caller; the others
       * give no checked exception.
       */
      ZerocResponse sendRedPacket(String weixinid, String openId, long rewardlogId, String redpacketJson) throws Exception;
      ZerocResponse sendWechatTemplateMsg(String weixinid, String openId, String msgJson) throws Exception ;
      void sendWechatTipMsg(WechatTipMsgTypeEnum type, String weixinid, String openid, WechatTemplateMsg wechatMsg);

 }
