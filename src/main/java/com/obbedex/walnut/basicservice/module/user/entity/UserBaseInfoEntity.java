package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

/**
 * The common type of the users: WeChat, telephone and platform users.
 */
public abstract class UserBaseInfoEntity extends AutoIdEntity {
}
