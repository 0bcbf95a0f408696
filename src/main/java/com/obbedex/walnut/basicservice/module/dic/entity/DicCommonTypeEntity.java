/*
 * Maps rows of t_dic_common_type, each a single value filed under a dtype string, with columns
 * bound through the getter annotations.
 */
package com.obbedex.walnut.basicservice.module.dic.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A common dictionary entry: a value of one dictionary type.
 */
@Entity
@Table(name = "t_dic_common_type")
public class DicCommonTypeEntity extends AutoIdEntity {
    /**
     * Nothing here makes a dtype and value pair unique.
     */
    private String dtype;
    private String value;

    @Column(name = "dtype")
    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    @Column(name = "value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
