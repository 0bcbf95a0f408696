package com.obbedex.walnut.eshopservice.module.wealth.user.log;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A log entry of a user's ticket.
 */
@Entity
@Table(name = "t_user_ticket_log")
public class UserTicketLogEntity extends AutoIdEntity {
}
