/*
 * Returns a user's base info by matching a user-type code to one of the injected user logics and
 * loading the user by id from it. Missing arguments or an unsupported type give null.
 */
package com.obbedex.webbase.module.user.logic;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.user.common.logic.ITelephoneUserLogic;
import com.obbedex.webbase.module.user.common.logic.IWeixinUserLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;

/**
 * 通用的处理user逻辑
 */
@Singleton
public class UserLogic4WebImpl {
    @Inject
    IWeixinUserLogic _weixinUserLogic;
    @Inject
    IPlatformUserLogic _platformUserLogic;
    @Inject
    ICourierUserLogic _courierUserLogic;
    @Inject
    ITelephoneUserLogic _telUserLogic;

    /**
     * Returns null when either argument is null or when the type matches none of the weixin, sys
     * or tel indexes.
     */
    public UserBaseInfoEntity getUser(Long userId, Integer userType) {
        if (userId == null || userType == null) {
            return null;
        }
        // The first branch whose type index equals userType decides which store is queried by id.
        if (userType == UserTypeEnum.weixin.getIndex()) {
            return _weixinUserLogic.get(userId);
        } else if (userType == UserTypeEnum.sys.getIndex()) {
            return _platformUserLogic.get(userId);
        } else if (userType == UserTypeEnum.tel.getIndex()) {
            return _telUserLogic.get(userId);
        } else {
            return null;
        }
    }
}
