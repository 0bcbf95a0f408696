/*
 * Maps one row of t_org_user_telephone, which is a telephone user's profile as one organisation
 * sees it, scoped by orgId and orgType. telephoneUserid stores a user id as a plain Long. Several
 * columns (telephone, surname, sex, province, city, district) also appear in
 * TelephoneUserInfoEntity, and nothing here keeps the two tables in step, so callers that change
 * one must write the other themselves. Mappings sit on the getters, and setters only assign.
 */
package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A telephone user as a user of one organisation.
 */
@Entity
@Table(name = "t_org_user_telephone")
public class OrgUser4TelephoneEntity extends AutoIdEntity {
    private Long orgId;
    private Integer orgType;
    /**
     * A plain Long rather than a mapped relation, so loading this row never loads another entity
     * and never checks that the id exists.
     */
    private Long telephoneUserid;
    private String telephone;
    /**
     * A raw Integer code with no range enforced; this class gives its values no meaning.
     */
    private Integer sex;
    private String surname;
    private String userName;
    /**
     * A String code kept apart from the numeric ids; nothing here makes it unique.
     */
    private String userCode;
    private String province;
    private String city;
    private String district;
    /**
     * consumerType and nstatus are raw Integer codes not tied to any enum here, so any value,
     * including null, is persisted as given.
     */
    private Integer consumerType;
    private Integer nstatus;
    /**
     * Stored as a Long rather than a date type, and this class never sets it, so callers must fill
     * it before saving.
     */
    private Long createTime;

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

    @Column(name = "telephone_userid")
    public Long getTelephoneUserid() {
        return telephoneUserid;
    }

    public void setTelephoneUserid(Long telephoneUserid) {
        this.telephoneUserid = telephoneUserid;
    }

    @Column(name = "telephone")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Column(name = "sex")
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    @Column(name = "surname")
    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Column(name = "user_code")
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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

    @Column(name = "consumer_type")
    public Integer getConsumerType() {
        return consumerType;
    }

    public void setConsumerType(Integer consumerType) {
        this.consumerType = consumerType;
    }

    @Column(name = "nstatus")
    public Integer getNstatus() {
        return nstatus;
    }

    public void setNstatus(Integer nstatus) {
        this.nstatus = nstatus;
    }

    @Column(name = "create_time")
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
