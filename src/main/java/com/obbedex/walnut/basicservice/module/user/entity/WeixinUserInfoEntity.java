/*
 * Maps one row of t_user_weixin, which is a WeChat user holding the identity in weixinId and
 * openid, a user id, a nickname, a head image URL, sex and location. Its column names keep the
 * property spelling (weixinId, openid, userid, nickName). They therefore differ from open_id and
 * user_id in OrgUser4WeixinEntity. It extends UserBaseInfoEntity, the getters carry the mappings,
 * and the setters only assign.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat user of an official account; columns are named as the attributes.
 */
@Entity
@Table(name = "t_user_weixin")
public class WeixinUserInfoEntity extends UserBaseInfoEntity {
    private String weixinId;
    /**
     * Stored as a plain String with no uniqueness declared, alone or together with weixinId.
     */
    private String openid;
    /**
     * A plain Long, not a relation, so nothing loads or checks the referenced user.
     */
    private Long userid;
    private String nickName;
    private String headimgurl;
    /**
     * A raw Integer code with no range enforced.
     */
    private Integer sex;
    private String country;
    private String province;
    private String city;

    @Column(name = "weixinId")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "openid")
    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    @Column(name = "userid")
    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    @Column(name = "nickName")
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Column(name = "headimgurl")
    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Column(name = "province")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Column(name = "city")
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
