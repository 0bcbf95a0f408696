package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A gift bag a user holds.
 */
@Entity
@Table(name = "t_user_giftbag")
public class UserGiftBagEntity extends AutoIdEntity {
}
