/*
 * Declares the mapper for WechatNotifyMsgEntity through EntityMapper, adding no methods.
 */
package com.obbedex.webbase.module.wechat.mapper;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;

public interface IWechatNotifyMsgMapper extends EntityMapper<WechatNotifyMsgEntity> {

}
