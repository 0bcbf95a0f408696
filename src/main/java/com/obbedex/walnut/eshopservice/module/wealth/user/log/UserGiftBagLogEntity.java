package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A log entry of a user's gift bag.
 */
@Entity
@Table(name = "t_user_giftbag_log")
public class UserGiftBagLogEntity extends AutoIdEntity {
}
