/*
 * Pick-up places as index and display-name pairs for the IndexedEnum contract: shop is 1, corp 2
 * and virtual 3. Shop and corp reuse OrgTypeEnum's constant names with the same indexes.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Where goods are picked up.
 */
public enum PickupWayEnum implements IndexedEnum {

    shop(1, "门店自提"),
    corp(2, "公司自提"),
    virtual(3, "虚拟地址"),
    ;

    private final int index;
    private final String name;

    private PickupWayEnum(int index, String name) {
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
