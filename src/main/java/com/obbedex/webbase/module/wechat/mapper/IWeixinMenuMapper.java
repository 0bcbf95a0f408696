/*
 * Declares the mapper for WechatMenuEntity through EntityMapper, adding no methods.
 */
package com.obbedex.webbase.module.wechat.mapper;

import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IWeixinMenuMapper extends EntityMapper<WechatMenuEntity> {

}
