/*
 * Maps one row of t_org_user_bind_wechat. It links an organisation, given by orgId and orgType, to
 * a WeChat identity held in weixinId and openId. All four are plain values mapped on getters, with
 * no relation to the user entities and no checks.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat user bound to an organisation.
 */
@Entity
@Table(name = "t_org_user_bind_wechat")
public class BindOrgUser4WechatEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    /**
     * weixinId and openId are stored as separate strings, and neither is declared unique here, so
     * the same identity can be bound more than once.
     */
    private String weixinId;
    private String openId;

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

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "open_id")
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
