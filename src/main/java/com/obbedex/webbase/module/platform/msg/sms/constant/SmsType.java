/*
 * Enumerates SMS kinds with a numeric index; the list built from values() backs valueOf(int),
 * which finds a kind by that index and sits beside the built-in valueOf(String).
 */
package com.obbedex.webbase.module.platform.msg.sms.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum  SmsType implements IndexedEnum {
    Normal(0,"普通短信"),
    sales(1,"营销短信");
    private  Integer index;
    private  String name;

    SmsType(int index,String name){
        this.index=index;
        this.name=name;
    }
    private  static final List< SmsType> values = IndexedEnum.IndexedEnumUtil.toIndexes(values());
    @Override
    public int getIndex() {
        return index;
    }

    public static SmsType valueOf(int index){
       return (SmsType) IndexedEnum.IndexedEnumUtil.valueOf(values,index);
    }

}
