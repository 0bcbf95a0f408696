package com.obbedex.walnut.basicservice.module.org.warehouse.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A warehouse.
 */
@Entity
@Table(name = "t_org_warehouse")
public class WarehouseInfoEntity extends AutoIdEntity {
}
