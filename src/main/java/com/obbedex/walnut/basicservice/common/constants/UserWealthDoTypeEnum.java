/*
 * User actions on goods as index and display-name pairs for the IndexedEnum contract: buy is 1 and
 * cancel is 2, and no constant has index 0.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * What a user does with goods.
 */
public enum UserWealthDoTypeEnum implements IndexedEnum {

    buy(1, "购买"),
    cancel(2, "取消"),
    ;

    private final int index;
    private final String name;

    private UserWealthDoTypeEnum(int index, String name) {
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
