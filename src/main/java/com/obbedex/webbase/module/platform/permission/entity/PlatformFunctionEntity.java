/*
 * A JPA entity for the t_platform_function table. Each row refers to its parent function by id,
 * and PlatformFuncView copies the id, parentId and name from it when building a menu. isShow and
 * nstatus are Integer flags whose allowed values are not set here.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A function (menu entry) of the platform; functions nest through parentId.
 */
@Entity
@Table(name = "t_platform_function")
public class PlatformFunctionEntity extends AutoIdEntity {
    /**
     * Holds the id of another function row; nothing here says what marks a top-level function.
     */
    private Long parentId;
    private String name;
    private Integer isShow;
    private Integer nstatus;

    @Column(name = "parent_id")
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "is_show")
    public Integer getIsShow() {
        return isShow;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }
}
