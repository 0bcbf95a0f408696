/*
 * A JPA entity for the t_platform_role_permission table. Each row grants one role, by roleId, a
 * permission string and a function, by functionId. Several rows with the same roleId together make
 * up that role's grants.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A permission (and its function) granted to a role.
 */
@Entity
@Table(name = "t_platform_role_permission")
public class PlatformRolePermissionEntity extends AutoIdEntity {
    private Long roleId;
    private String permission;
    private Long functionId;

    @Column(name = "role_id")
    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    @Column(name = "permission")
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    @Column(name = "function_id")
    public Long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }
}
