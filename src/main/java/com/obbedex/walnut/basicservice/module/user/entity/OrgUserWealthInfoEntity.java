package com.obbedex.walnut.basicservice.module.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The wealth of an organisation's user.
 */
@Entity
@Table(name = "t_org_user_wealth")
public class OrgUserWealthInfoEntity extends AutoIdEntity {
}
