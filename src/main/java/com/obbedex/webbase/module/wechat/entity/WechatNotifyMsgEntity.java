/*
 * Maps one row of t_wechat_notify_msg to a JPA entity whose id comes from AutoIdEntity. The
 * @Column annotations sit on the getters, so the mapping reads and writes the properties through
 * the getter and setter pairs. Every property is a nullable wrapper or a String, so a new instance
 * carries nulls until each value is set.
 */
package com.obbedex.webbase.module.wechat.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A WeChat notify message; sub messages point at their parent through pid.
 */
@Entity
@Table(name = "t_wechat_notify_msg")
public class WechatNotifyMsgEntity extends AutoIdEntity {
    /**
     * Holds the parent message's id. The entity itself does not check that this id exists.
     */
    private Long pid;
    private Long orgId;
    private Integer orgType;
    private String weixinId;
    private String name;
    private Integer sort;
    private String className;
    private String content;
    private Integer nstate;
    /**
     * Kept as a Long rather than a Date, so the column holds a plain number whose unit this class
     * does not fix.
     */
    private Long notifyTime;
    private String userLables;

    @Column(name = "pid")
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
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

    @Column(name = "weixin_id")
    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "sort")
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Column(name = "class_name")
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(name = "nstate")
    public Integer getNstate() {
        return nstate;
    }

    public void setNstate(Integer nstate) {
        this.nstate = nstate;
    }

    @Column(name = "notify_time")
    public Long getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(Long notifyTime) {
        this.notifyTime = notifyTime;
    }

    @Column(name = "user_lables")
    public String getUserLables() {
        return userLables;
    }

    public void setUserLables(String userLables) {
        this.userLables = userLables;
    }
}
