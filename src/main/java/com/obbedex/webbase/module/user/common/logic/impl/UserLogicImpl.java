package com.obbedex.webbase.module.user.common.logic.impl;

import com.obbedex.webbase.module.user.common.logic.IUserLogic;

/**
 * 用户相关服务实现.
 * 
 */
public class UserLogicImpl implements IUserLogic {


}
