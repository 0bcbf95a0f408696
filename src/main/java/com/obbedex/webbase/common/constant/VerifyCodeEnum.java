/*
 * Verification code kinds with codes 1 to 3, resolved from a stored int code through valueOf(int).
 */
package com.obbedex.webbase.common.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

/**
 * 验证码类型
 */
public enum VerifyCodeEnum implements IndexedEnum {

    Invitation(1,"邀请码"),
    reg(2,"注册码"),
    login(3,"登陆码"),


    ;
    private Integer index;
    private String name;

    private VerifyCodeEnum(int index,String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }


    private static final List<VerifyCodeEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    /**
     * Delegates to IndexedEnumUtil over the list built once from values() when the class loads.
     */
    public static VerifyCodeEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values,  index);
    }


}
