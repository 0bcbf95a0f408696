/*
 * Mapper for UserTicketLogEntity records; it declares no methods beyond those inherited from
 * EntityMapper.
 */
package com.obbedex.webbase.module.wealth.ticket.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.user.log.UserTicketLogEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IUserTicketLogMapper extends EntityMapper<UserTicketLogEntity> {

}
