/*
 * Mapper for UserTicketEntity records; it declares no methods beyond EntityMapper's.
 */
package com.obbedex.webbase.module.wealth.ticket.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.user.entity.UserTicketEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IUserTicketMapper extends EntityMapper<UserTicketEntity> {

}
