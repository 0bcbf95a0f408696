/*
 * A JPA entity for the t_platform_role table. Each role is scoped to an organisation through orgId
 * and orgType. The id it inherits from AutoIdEntity is what roleId in PlatformRolePermissionEntity
 * and PlatformUserRoleEntity holds. The description is stored in the desc1 column, and createTime
 * is a plain Long with no unit given here.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A role of an organisation.
 */
@Entity
@Table(name = "t_platform_role")
public class PlatformRoleEntity extends AutoIdEntity {
    private String name;
    private Long orgId;
    private Integer orgType;
    private Integer nstatus;
    private String desc1;
    private Long createTime;

    /**
     * The name is not checked for uniqueness here, so two roles of one organisation could share a
     * name unless the database prevents it.
     */
    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    @Column(name = "desc1")
    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
