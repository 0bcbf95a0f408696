package com.obbedex.webbase.module.user.common.logic;

/**
 * 用户逻辑层接口
 * 
 */
public interface IUserLogic {
}
