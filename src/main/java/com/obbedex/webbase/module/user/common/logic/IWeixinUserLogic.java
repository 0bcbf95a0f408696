/*
 * Contract for WeChat user records, looked up by the pair of weixinId and openId.
 */
package com.obbedex.webbase.module.user.common.logic;

import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

public interface IWeixinUserLogic extends IEntityLogic<WeixinUserInfoEntity> {
    WeixinUserInfoEntity getWeixinUser(String weixinId, String openId);

}
