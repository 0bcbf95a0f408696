package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A coupon a user holds.
 */
@Entity
@Table(name = "t_user_coupon")
public class UserCouponEntity extends AutoIdEntity {
}
