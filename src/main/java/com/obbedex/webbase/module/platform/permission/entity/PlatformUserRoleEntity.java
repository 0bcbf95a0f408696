/*
 * A JPA entity for the t_platform_user_role table, linking a user to a role within one
 * organisation and giving the link a status. PlatformUserLogicImpl.findUserRoles builds a search
 * row of this type, putting its parentId argument into orgId. saveUserRole and deleteUserRole pass
 * rows of this type straight to the mapper.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A role given to a user within an organisation.
 */
@Entity
@Table(name = "t_platform_user_role")
public class PlatformUserRoleEntity extends AutoIdEntity {
    private Long userId;
    private Long roleId;
    private Long orgId;
    private Integer orgType;
    private Integer nstatus;

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "role_id")
    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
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
}
