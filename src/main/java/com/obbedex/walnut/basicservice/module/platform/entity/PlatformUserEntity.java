/*
 * Maps rows of t_platform_user, adding name, password, mobile, an organisation link and
 * promotionCode to what UserBaseInfoEntity provides, with columns bound through the getter
 * annotations.
 */
package com.obbedex.walnut.basicservice.module.platform.entity;

import com.obbedex.walnut.basicservice.module.user.entity.UserBaseInfoEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A user of the platform's management side.
 */
@Entity
@Table(name = "t_platform_user")
public class PlatformUserEntity extends UserBaseInfoEntity {
    private String name;
    /**
     * The setters store whatever they are given, so any checking of name, password or mobile has
     * to happen before they are called.
     */
    private String password;
    private String mobile;
    /**
     * orgId and orgType are separate boxed columns, so either may be null or be set without the
     * other.
     */
    private Long orgId;
    private Integer orgType;
    private String promotionCode;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "password")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "mobile")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    @Column(name = "promotion_code")
    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
}
