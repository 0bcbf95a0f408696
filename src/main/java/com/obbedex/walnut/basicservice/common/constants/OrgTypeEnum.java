/*
 * Organisation types as index and display-name pairs for the IndexedEnum contract: shop is 1 and
 * corp is 2, and no constant has index 0.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Types of organisations.
 */
public enum OrgTypeEnum implements IndexedEnum {

    shop(1, "门店"),
    corp(2, "公司"),
    ;

    private final int index;
    private final String name;

    private OrgTypeEnum(int index, String name) {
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
