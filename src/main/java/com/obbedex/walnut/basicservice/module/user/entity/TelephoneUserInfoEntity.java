/*
 * Maps one row of t_user_telephone, which is a user known by telephone number, with nickname,
 * surname, sex, province, city, district and creation time. It extends UserBaseInfoEntity, which
 * adds nothing over AutoIdEntity. OrgUser4TelephoneEntity repeats several of these columns per
 * organisation, and nothing here syncs them. Mappings sit on getters, and setters only assign.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A user known by telephone number.
 */
@Entity
@Table(name = "t_user_telephone")
public class TelephoneUserInfoEntity extends UserBaseInfoEntity {
    /**
     * Not declared unique here, so two rows can share a number unless the table itself forbids it.
     */
    private String telephone;
    private String nickName;
    private String surname;
    /**
     * A raw Integer code with no range check.
     */
    private Integer sex;
    private String province;
    private String city;
    private String district;
    /**
     * A plain Long that this class never fills, so callers must set it before saving.
     */
    private Long createTime;

    @Column(name = "telephone")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Column(name = "nick_name")
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Column(name = "surname")
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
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

    @Column(name = "district")
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
