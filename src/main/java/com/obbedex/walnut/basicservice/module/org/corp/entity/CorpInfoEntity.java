package com.obbedex.walnut.basicservice.module.org.corp.entity;

import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A corporation, the owner of shops.
 */
@Entity
@Table(name = "t_org_corp")
public class CorpInfoEntity extends OrgInfoEntity {
}
