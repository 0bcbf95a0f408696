/*
 * Implements the global service mostly by forwarding to the remote core-order proxy from the RPC
 * client, and also owns a process-wide message dispatcher. init builds the dispatcher with a queue
 * processor for IoOperMsg, wraps it in the asynchronous IO operation service and starts it; the
 * static getters expose both and return null until init has run. Entity and cache calls catch
 * remote failures, log them and return false or null, genOrderCode falls back to a local ID
 * generator, and the red packet and template message calls let exceptions propagate.
 */
package com.obbedex.webbase.service.common.impl;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.name.Named;
import com.obbedex.data.center.zeroc.core.centerCore.ZerocResponse;
import com.obbedex.data.center.zeroc.order.centerCore.MumuMessage;
import com.obbedex.walnut.basicservice.common.constants.MessageTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.WechatTipMsgTypeEnum;
import com.obbedex.walnut.basicservice.common.utils.IdWorkerUtil;
import com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.async.AsyncIoOperServImpl;
import com.my.mycommon.async.IIoOperServ;
import com.my.mycommon.msg.GameMsgDispatcher;
import com.my.mycommon.msg.IMsgProcessor;
import com.my.mycommon.msg.IoOperMsg;
import com.my.mycommon.msg.MainMsgProcessor;
import com.my.mycommon.msg.QueueMsgProcessor;
import com.my.mycommon.orm.IEntity;
import com.my.mycommon.utils.JSONUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalServiceImpl implements IGlobalService {

      public static final Logger TestLogger = getLogger("app.test");
      public static final Logger ErrorLogger = getLogger("app.error");
      public static final Logger MsgLogger = getLogger("app.msg");
      public static final Logger KAFKALogger = getLogger("app.KAFKA");
      public static final Logger ProfileLogger = getLogger("app.profile");

      final protected static Logger logger = LoggerFactory.getLogger(GlobalServiceImpl.class);

      /**
       * Static, so shared by every instance; each init call assigns new objects here, and the
       * getters return whatever was assigned last.
       */
      private static GameMsgDispatcher<MainMsgProcessor> msgDispatcher;
      private static IIoOperServ _ioOperationServ;

      /**
       * Configuration map injected by name, read only by genOrderCode for the fallback generator's
       * worker and datacenter ids.
       */
      @Inject @Named("APP.GLOBAL.CONF")
      private ImmutableMap<String, String> _conf;

      @Inject
      ZerocCenterRPCClient _zerocCoreService;

      @Inject Injector _injector;

      /**
       * Package-private, so instances come from Guice, which then fills the injected fields.
       */
      GlobalServiceImpl() {}

      @Override
      public void init() throws Exception {
            // Order matters: the IO service wraps the dispatcher, so the dispatcher must exist
            // first, and start comes last so its processors are registered before it starts.
            msgDispatcher = buildMessageProcessor();
            _ioOperationServ = new AsyncIoOperServImpl(msgDispatcher);
            start();
      }

      private static Logger getLogger(String name) {
            return LoggerFactory.getLogger(name);
      }

      private void start() throws Exception {
            msgDispatcher.start();
      }

      public static IIoOperServ getIoOperationService() {
            return _ioOperationServ;
      }

      public static IMsgProcessor getMsgDispatcher() {
            return msgDispatcher;
      }

      private static GameMsgDispatcher<MainMsgProcessor> buildMessageProcessor() {
            // MainMsgProcessor.theInstance() is the dispatcher's main processor, while IoOperMsg
            // messages get their own named queue processor registered below.
            GameMsgDispatcher<MainMsgProcessor> msgDispatcher = new GameMsgDispatcher<MainMsgProcessor>(MainMsgProcessor.theInstance());

            msgDispatcher.registerMessageProcessor(IoOperMsg.class,
                    new QueueMsgProcessor(
                            "Game-IotMsgProcessor"
                    ));

            return msgDispatcher;
      }

      @Override
      public String genOrderCode() {
            try{
                  return _zerocCoreService.getCoreOrderPrx().genOrderCode();
            }catch (Exception e) {
                  // When the remote generator fails, a local ID is made from the configured worker
                  // and datacenter ids, each defaulting to "1"; with no config this is
                  // IdWorkerUtil.getInstance("1", "1").nextId(), turned into a decimal string.
                  logger.error(e.getMessage(), e); //这里出错，临时使用本地ID生成
                  String worker = _conf.getOrDefault("global.workid.worker", "1");
                  String datacenter = _conf.getOrDefault("global.workid.datacenter", "1");
                  return IdWorkerUtil.getInstance(worker, datacenter).nextId() + "";
            }
      }

      @Override
      public ZerocResponse cleanCache(IEntity entity) {
            try{
                  // The entity is identified by its runtime class name plus its JSON form; the
                  // async call's result is not awaited, and null is returned whether or not it
                  // failed.
                  _zerocCoreService.getCoreOrderPrx().delFromCacheAsync(entity.getClass().getName(), JSONUtil.obj2Json(entity));
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
            return null;
      }

      @Override
      public boolean updateEntity(String className, String entityJson) {
            try{
                  return _zerocCoreService.getCoreOrderPrx().updateEntity(className, entityJson);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
            // Reached only when the remote call threw, so false means either a remote false or an
            // error.
            return false;
      }

      @Override
      public boolean delEntity(String className, long id) {
            try{
                  return _zerocCoreService.getCoreOrderPrx().delEntity(className, id);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
            return false;
      }

      @Override
      public String addEntity(String className, String entityJson) {
            try{
                  return _zerocCoreService.getCoreOrderPrx().addEntity(className, entityJson);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
            // null here stands for a failed remote call, so callers must check for it.
            return null;
      }

      @Override
      public String getEntity(long id, String className) {
            try{
                  return _zerocCoreService.getCoreOrderPrx().getEntity(id, className);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
            return null;
      }

      @Override
      public String getEntityByIndex(String subkey, String className, String entityJson) {
            try {
                  return _zerocCoreService.getCoreOrderPrx().getEntityByIndex(subkey, className, entityJson);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
                  return null;
            }
      }

      @Override
      public ZerocResponse sendRedPacket(String weixinid, String openId, long rewardlogId, String redpacketJson) throws Exception {
            // No try/catch here: remote exceptions reach the caller.
            return _zerocCoreService.getCoreOrderPrx().sendRedPacket(weixinid, openId, rewardlogId,redpacketJson);
      }

      @Override
      public ZerocResponse sendWechatTemplateMsg(String weixinid, String openId, String msgJson) throws Exception {
            return _zerocCoreService.getCoreOrderPrx().sendWechatTemplateMsg(weixinid, openId, msgJson);
      }

      @Override
      public void sendWechatTipMsg(WechatTipMsgTypeEnum type, String weixinid, String openid, WechatTemplateMsg wechatMsg) {
            try{
                  // A missing app id, open id, type or message makes this a silent no-op with
                  // nothing logged; an empty string counts as missing.
                  if (StringUtils.isEmpty(weixinid) ||  type == null || StringUtils.isEmpty(openid) || wechatMsg == null) {
                        return;
                  }
                  MumuMessage msg = new MumuMessage();
                  // The tip-for-WeChat type index is set on the message and also passed as the
                  // first argument of the send call.
                  msg.type = MessageTypeEnum.tip4Wechat.getIndex();
                  msg.content = JSONUtil.obj2Json(wechatMsg);
                  msg.tipType = type.getName();
                  msg.wechatAppId = weixinid;
                  msg.wechatOpenId = openid;
                  // Sent asynchronously, so the caller gets no result; only errors thrown while
                  // building or dispatching are caught and logged.
                  _zerocCoreService.getCoreOrderPrx().sendMessageAsync(MessageTypeEnum.tip4Wechat.getIndex(), msg);
            }catch (Exception e) {
                  logger.error(e.getMessage(), e);
            }
      }
}
