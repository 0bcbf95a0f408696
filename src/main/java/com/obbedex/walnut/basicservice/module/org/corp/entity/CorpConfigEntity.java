/*
 * Maps rows of t_org_corp_config. corpId, the only column declared here, ties a settings row to a
 * corporation by number, and nothing enforces one row per corporation.
 */
package com.obbedex.walnut.basicservice.module.org.corp.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The settings of one corporation.
 */
@Entity
@Table(name = "t_org_corp_config")
public class CorpConfigEntity extends AutoIdEntity {
    private Long corpId;

    @Column(name = "corp_id")
    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }
}
