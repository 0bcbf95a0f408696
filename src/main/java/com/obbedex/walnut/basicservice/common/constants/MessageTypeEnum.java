/*
 * Message types as index and display-name pairs for the IndexedEnum contract; tip4Wechat, index 1,
 * is the only constant, so no other index maps to a type.
 */
package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Types of the messages sent to the center.
 */
public enum MessageTypeEnum implements IndexedEnum {

    tip4Wechat(1, "微信提示消息"),
    ;

    private final int index;
    private final String name;

    private MessageTypeEnum(int index, String name) {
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
