/*
 * Platform codes 0 to 3, each with a display name, looked up by code through IndexedEnumUtil or by
 * display name.
 */
package com.obbedex.webbase.common.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum AppPlatformEnum implements IndexedEnum {

    all(0,"通用平台"),
    android(1,"android"),
    ios(2,"ios"),
    windows(3,"windows"),



    ;
    private Integer index;
    private String name;

    private AppPlatformEnum(int index,String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }

    private static final List<AppPlatformEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    public static AppPlatformEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values,  index);
    }

    /**
     * Matches the display name exactly, so valueOfName("ios") returns ios, but all is found only
     * by its Chinese name. Null or unknown input returns null, and null list entries are skipped.
     */
    public static AppPlatformEnum valueOfName(String name) {
        for(AppPlatformEnum type : _values){
            if(type != null) {
                if (type.getName().equals(name)) {
                    return type;
                }
            }
        }
        return null;
    }

}
