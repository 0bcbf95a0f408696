package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A log entry of a user's coupon.
 */
@Entity
@Table(name = "t_user_coupon_log")
public class UserCouponLogEntity extends AutoIdEntity {
}
