package com.obbedex.walnut.eshopservice.module.order.entity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An order a shop places with its corporation.
 */
@Entity
@Table(name = "t_corp_order")
public class CorpOrderEntity extends OrderBaseEntity {
}
