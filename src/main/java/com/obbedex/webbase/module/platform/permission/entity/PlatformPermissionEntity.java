/*
 * A JPA entity for the t_platform_permission table that pairs a permission string with a display
 * name and status. PlatformReqURLEntity and PlatformRolePermissionEntity refer to a permission by
 * this same string value, not by the row's id.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A permission string and its display name.
 */
@Entity
@Table(name = "t_platform_permission")
public class PlatformPermissionEntity extends AutoIdEntity {
    private String permission;
    private String name;
    private Integer nstatus;

    @Column(name = "permission")
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }
}
