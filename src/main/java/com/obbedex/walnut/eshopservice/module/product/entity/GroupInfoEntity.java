/*
 * Maps a row of t_group_info: a named group of an organisation with a sort value, a status and
 * create and update times. Each property is a plain field, mapped through the @Column on its
 * getter.
 */
package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A group (shelf) of goods of an organisation.
 */
@Entity
@Table(name = "t_group_info")
public class GroupInfoEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    private String name;
    private Integer sort;
    /**
     * The status is a plain Integer, and this class does not restrict its values.
     */
    private Integer nstatus;
    /**
     * Neither time is filled in by this class, so callers must set createTime and updateTime
     * themselves or they are stored as null.
     */
    private Long createTime;
    private Long updateTime;

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "org_type")
    public Integer getOrgType() {
        return orgType;
    }

    public void setOrgType(Integer orgType) {
        this.orgType = orgType;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "sort")
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Column(name = "update_time")
    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
