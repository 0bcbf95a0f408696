/*
 * Mapper for OrgTicketEntity records; it declares no methods beyond EntityMapper's.
 */
package com.obbedex.webbase.module.wealth.ticket.mapper;

import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.common.mapper.EntityMapper;

public interface IOrgTicketMapper extends EntityMapper<OrgTicketEntity> {

}
