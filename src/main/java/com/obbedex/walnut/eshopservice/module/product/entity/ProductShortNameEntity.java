package com.obbedex.walnut.eshopservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A short name of a product.
 */
@Entity
@Table(name = "t_product_short_name")
public class ProductShortNameEntity extends AutoIdEntity {
}
