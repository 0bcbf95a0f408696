/*
 * A JPA entity for the t_platform_req_url table that maps a URL to a permission string. The string
 * is matched by value against PlatformPermissionEntity.permission; no id links the two.
 */
package com.obbedex.webbase.module.platform.permission.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A request URL and the permission it needs.
 */
@Entity
@Table(name = "t_platform_req_url")
public class PlatformReqURLEntity extends AutoIdEntity {
    private String url;
    private String permission;

    @Column(name = "url")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Column(name = "permission")
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
