/*
 * Maps a row of t_wechat_account with one property, weixin_id, whose column name is declared on
 * its getter; whatever else the row holds comes from AutoIdEntity.
 */
package com.obbedex.walnut.basicservice.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat official account.
 */
@Entity
@Table(name = "t_wechat_account")
public class WeixinAccountEntity extends AutoIdEntity {
    private String weixinId;

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }
}
