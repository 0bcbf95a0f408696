/*
 * Maps rows of t_org_dic_tree: dictionary entries scoped to one organisation by orgId and orgType
 * and grouped by dtype. Each entry has a display name, value, order and status, and columns bind
 * through the getter annotations.
 */
package com.obbedex.walnut.basicservice.module.dic.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A dictionary node of one organisation.
 */
@Entity
@Table(name = "t_org_dic_tree")
public class OrgDicTreeEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    private String dtype;
    private String name;
    private String value;
    /**
     * sort is a boxed Integer, so a row with no sort value comes back null and must be handled
     * before comparing.
     */
    private Integer sort;
    /**
     * nstatus and isLeaf are plain Integers whose allowed codes are not defined in this class, and
     * no parent link is held here.
     */
    private Integer nstatus;
    private Integer isLeaf;
    private String icon;
    /**
     * desc1 maps to a column of the same name. Both its getter and its setter must exist for
     * MySQLUtil.cloneEntity to copy it.
     */
    private String desc1;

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

    @Column(name = "dtype")
    public String getDtype() {
        return dtype;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    @Column(name = "is_leaf")
    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    @Column(name = "icon")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Column(name = "desc1")
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }
}
