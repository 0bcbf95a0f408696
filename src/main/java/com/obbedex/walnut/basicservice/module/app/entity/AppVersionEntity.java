/*
 * Maps rows of t_app_version. Each column is bound by the @Column on its getter, so renaming a
 * getter renames the mapped property even when the field keeps its name.
 */
package com.obbedex.walnut.basicservice.module.app.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A released version of an app.
 */
@Entity
@Table(name = "t_app_version")
public class AppVersionEntity extends AutoIdEntity {
    /**
     * Boxed types let each column be null; unboxing a null type, platform or orgType into an int
     * throws NullPointerException.
     */
    private Integer type;
    private Integer platform;
    private Long orgId;
    private Integer orgType;
    /**
     * createTime is a bare number; this class fixes no unit or clock for it.
     */
    private Long createTime;

    @Column(name = "type")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Column(name = "platform")
    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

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

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
