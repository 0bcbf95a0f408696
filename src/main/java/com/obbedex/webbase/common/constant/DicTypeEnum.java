/*
 * Dictionary categories with sparse codes 10, 20 and 40, each paired with a type string returned
 * by getDbType and a Chinese label.
 */
package com.obbedex.webbase.common.constant;

import com.my.mycommon.enums.IndexedEnum;

import java.util.List;

public enum DicTypeEnum implements IndexedEnum {

    perunit(10,"productPerunit","计量单位"),
    specs(20,"productSpces","规格"),
    orgPayType(40,"orgPayType","单位支付方式"),


    ;

    private Integer index;
    private String dbType;
    private String ch;

    private DicTypeEnum(int index,String name,String ch) {
        this.index = index;
        this.dbType = name;
        this.ch = ch;
    }

    public int getIndex() {
        return this.index;
    }

    public String getDbType() {
        return this.dbType;
    }

    private static final List<DicTypeEnum> _values = IndexedEnum.IndexedEnumUtil.toIndexes(values());

    public static DicTypeEnum valueOf(int index) {
        return IndexedEnum.IndexedEnumUtil.valueOf(_values,  index);
    }

    /**
     * Compares against getDbType, not the constant name: valueOfName("productSpces") returns
     * specs, while valueOfName("specs") returns null. Null input also yields null.
     */
    public static DicTypeEnum valueOfName(String name) {
        for(DicTypeEnum type : _values){
            if(type != null) {
                if (type.getDbType().equals(name)) {
                    return type;
                }
            }
        }
        return null;
    }

}
