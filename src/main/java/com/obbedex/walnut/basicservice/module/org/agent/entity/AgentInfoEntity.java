package com.obbedex.walnut.basicservice.module.org.agent.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An agent.
 */
@Entity
@Table(name = "t_org_agent")
public class AgentInfoEntity extends AutoIdEntity {
}
