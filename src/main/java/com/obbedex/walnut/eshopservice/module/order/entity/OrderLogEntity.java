package com.obbedex.walnut.eshopservice.module.order.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A log entry of an order.
 */
@Entity
@Table(name = "t_order_log")
public class OrderLogEntity extends AutoIdEntity {
}
