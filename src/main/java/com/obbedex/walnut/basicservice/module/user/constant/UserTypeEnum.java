/*
 * Defines five user types, each with a fixed integer index exposed through IndexedEnum and a
 * display name in Chinese.
 */
package com.obbedex.walnut.basicservice.module.user.constant;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Types of users.
 */
public enum UserTypeEnum implements IndexedEnum {

    weixin(1, "微信用户"),
    sys(2, "平台用户"),
    tel(3, "手机用户"),
    shop(4, "门店"),
    courier(5, "配送员"),
    ;

    /**
     * The index is passed explicitly, so reordering the constants changes ordinal() but not
     * getIndex(); indexes run from 1 to 5.
     */
    private final int index;
    private final String name;

    private UserTypeEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
