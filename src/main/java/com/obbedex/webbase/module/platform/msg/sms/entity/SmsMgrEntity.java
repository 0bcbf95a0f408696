/*
 * JPA entity for table t_mgr_sms, holding per shop and month a free allowance and a sent count;
 * mapping annotations sit on the getters and each column name matches its property name.
 */
package com.obbedex.webbase.module.platform.msg.sms.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "t_mgr_sms")
public class SmsMgrEntity extends AutoIdEntity {
    /**
     * Boxed fields start null, so the example getSmsMgr builds with only shop and month set leaves
     * both counts null.
     */
    private Long shopId;
    private Long time_month;
    private Long free_count;
    private Long send_count;

    @Column(name = "shopId")
    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
    @Column(name = "time_month")
    public Long getTime_month() {
        return time_month;
    }

    public void setTime_month(Long time_month) {
        this.time_month = time_month;
    }

    @Column(name = "free_count")
    public Long getFree_count() {
        return free_count;
    }

    public void setFree_count(Long free_count) {
        this.free_count = free_count;
    }
    @Column(name = "send_count")
    public Long getSend_count() {
        return send_count;
    }

    public void setSend_count(Long send_count) {
        this.send_count = send_count;
    }
}
