package com.obbedex.walnut.basicservice.common.constants;

import com.my.mycommon.enums.IndexedEnum;

/**
 * Kinds of WeChat tip messages; the name tells the center which template to use.
 */
public enum WechatTipMsgTypeEnum implements IndexedEnum {

    newOrder(1, "newOrder"),
    dispatch(2, "dispatch"),
    sign(3, "sign"),
    ;

    private final int index;
    /**
     * Each name equals its constant's identifier; changing one breaks that match with name().
     */
    private final String name;

    private WechatTipMsgTypeEnum(int index, String name) {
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
