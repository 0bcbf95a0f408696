/*
 * Contract for looking up, creating and removing the binding that links an organization of a given
 * type to a WeChat account identified by weixinId and openId.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.BindOrgUser4WechatEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IBindOrgUser4WechatLogic extends IEntityLogic<BindOrgUser4WechatEntity> {

    BindOrgUser4WechatEntity getBindUser(Integer orgType, String weixinId, String openId);

    BindOrgUser4WechatEntity addBinUser(Long orgId, Integer orgType, String weixinId, String openId);

    long delBinUser(Long orgId, Integer orgType, String weixinId, String openId);


}
