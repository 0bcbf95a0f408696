/*
 * Declares the mapper for WeixinAccountEntity through EntityMapper, adding no methods.
 */
package com.obbedex.webbase.module.wechat.mapper;

import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IWeixinAccountMapper extends EntityMapper<WeixinAccountEntity> {

}
