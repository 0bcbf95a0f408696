package com.obbedex.walnut.eshopservice.module.wealth.user.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A ticket a user holds.
 */
@Entity
@Table(name = "t_user_ticket")
public class UserTicketEntity extends AutoIdEntity {
}
