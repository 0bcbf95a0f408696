/*
 * Ticket lookups on top of the generic entity logic for OrgTicketEntity. It exposes the ticket,
 * user-ticket and user-ticket-log mappers so callers can reach those tables directly. It also adds
 * two single-ticket lookups, one by org and name and one by org, goods and customer type, plus a
 * paged ticket list for one goods item.
 */
package com.obbedex.webbase.module.wealth.ticket.logic;

import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.wealth.ticket.mapper.IOrgTicketMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketLogMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketMapper;

import java.util.List;

public interface IOrgTicketLogic extends IEntityLogic<OrgTicketEntity>{
	
	public IOrgTicketMapper getOrgTicketDao();
	
	public IUserTicketLogMapper getUserTicketLogDao();
	
	public IUserTicketMapper getUserTicketDao();
	
	public OrgTicketEntity getTicket(long orgId, int orgType, String name);
	
	public OrgTicketEntity getTicket(Long orgId, Integer orgType, Long goodsId, Integer goodsType, Integer customerType);
	
	public List<OrgTicketEntity> getTicketList(Long goodsId, Integer goodsType, Integer pageNo , Integer pageSize);
}
