/*
 * A JPA entity for the t_mgr_dolog table that extends AutoIdEntity for its id. Each column name is
 * declared by the @Column on the matching getter. A row holds a log class, log text, a reason, a
 * user id and name with organisation id and type, a separate doUserType and doUserId pair, and a
 * time value. Every field is a boxed type that starts null, and nothing here fills in or checks
 * any of them.
 */
package com.obbedex.webbase.module.platform.log.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * One operation log row: who did what, with the reason's filled text.
 */
@Entity
@Table(name = "t_mgr_dolog")
public class DoLogEntity extends AutoIdEntity {
    private String logclass;
    private String logs;
    private String reason;
    /**
     * userId and userName are separate columns from doUserId and doUserType below, and nothing
     * here keeps the two pairs in step.
     */
    private Long userId;
    private String userName;
    private Long orgId;
    private Integer orgType;
    private Integer doUserType;
    private Long doUserId;
    /**
     * A plain Long column; no unit or epoch is fixed here, so writers and readers must agree on
     * one.
     */
    private Long time;

    /**
     * The mapping sits on the getter, not on the field or the setter, so a change to a column name
     * belongs on the getter.
     */
    @Column(name = "logclass")
    public String getLogclass() {
        return logclass;
    }

    public void setLogclass(String logclass) {
        this.logclass = logclass;
    }

    @Column(name = "logs")
    public String getLogs() {
        return logs;
    }

    public void setLogs(String logs) {
        this.logs = logs;
    }

    @Column(name = "reason")
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    @Column(name = "do_user_type")
    public Integer getDoUserType() {
        return doUserType;
    }

    public void setDoUserType(Integer doUserType) {
        this.doUserType = doUserType;
    }

    @Column(name = "do_user_id")
    public Long getDoUserId() {
        return doUserId;
    }

    public void setDoUserId(Long doUserId) {
        this.doUserId = doUserId;
    }

    @Column(name = "time")
    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
