/*
 * Consumer types as index and display-name pairs for the IndexedEnum contract; normal, the only
 * constant, has index 0, so no other index maps to a type.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Types of consumers.
 */
public enum ConsumerTypeEnum implements IndexedEnum {

    normal(0, "普通客户"),
    ;

    private final int index;
    private final String name;

    private ConsumerTypeEnum(int index, String name) {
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
