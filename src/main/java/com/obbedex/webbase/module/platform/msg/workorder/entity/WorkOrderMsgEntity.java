package com.obbedex.webbase.module.platform.msg.workorder.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A work-order message.
 */
@Entity
@Table(name = "t_mgr_workorder_msg")
public class WorkOrderMsgEntity extends AutoIdEntity {
}
