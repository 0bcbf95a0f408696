package com.obbedex.walnut.basicservice.module.product.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A product brand.
 */
@Entity
@Table(name = "t_product_brand")
public class BrandEntity extends AutoIdEntity {
}
