/*
 * Ticket lookups that fill an OrgTicketEntity with the wanted field values and pass it to the
 * inherited find with ordering and paging arguments. The single-ticket lookups return null when
 * nothing matches and throw when more than one row matches, so each key combination is expected to
 * identify at most one ticket. The three injected mappers are only handed out through getters; the
 * queries here go through the mapper given to the constructor.
 */
package com.obbedex.webbase.module.wealth.ticket.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.wealth.ticket.logic.IOrgTicketLogic;
import com.obbedex.webbase.module.wealth.ticket.mapper.IOrgTicketMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketLogMapper;
import com.obbedex.webbase.module.wealth.ticket.mapper.IUserTicketMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgTicketLogicImpl extends MapperDao<OrgTicketEntity> implements IOrgTicketLogic{
	
	protected static final Logger logger = LoggerFactory.getLogger(OrgTicketLogicImpl.class);
	
	@Inject
	IOrgTicketMapper _daoMapper;
	
	@Inject
	IUserTicketLogMapper _userTicketLogDao;
	
	@Inject
	IUserTicketMapper _userTicketDao;

	@Inject
	public OrgTicketLogicImpl(IOrgTicketMapper mapper) {
		super(mapper, OrgTicketEntity.class);
	}

	@Override
	public IOrgTicketMapper getOrgTicketDao() {
		return _daoMapper;
	}
	
	@Override
	public IUserTicketLogMapper getUserTicketLogDao() {
		return _userTicketLogDao;
	}
	
	@Override
	public IUserTicketMapper getUserTicketDao() {
		return _userTicketDao;
	}
	
	@Override
	public OrgTicketEntity getTicket(long orgId, int orgType,String name) {
		OrgTicketEntity param = new OrgTicketEntity();
		param.setOrgId(orgId);
		param.setOrgType(orgType);
		param.setName(name);
		// Up to five rows are requested rather than one, so that a duplicate match reaches the
		// check below instead of going unnoticed.
		List<OrgTicketEntity> list = find(param, null, 0, 5);
		if (list == null || list.size() < 1) {
			return null;
		}
		// Two or more matches fail with IllegalArgumentException rather than returning one of
		// them.
		Preconditions.checkArgument(list.size() < 2);
		
		return list.get(0);
	}

	@Override
	public OrgTicketEntity getTicket(Long orgId, Integer orgType, Long goodsId,
			Integer goodsType, Integer customerType) {
		// All five keys are required; a null in any of them returns null without calling find.
		if(orgId == null || orgType == null || goodsId == null  || goodsType == null || customerType == null ){
			return null;
		} 
		OrgTicketEntity param = new OrgTicketEntity();
		param.setOrgId(orgId);
		param.setOrgType(orgType);
	 	param.setGoodsType(goodsType);
	 	param.setGoodsId(goodsId);
	 	// The customerType argument is stored in the entity's consumerType field.
	 	param.setConsumerType(customerType);
		List<OrgTicketEntity> list = find(param, null, 0, 5);
		if (list == null || list.size() < 1) {
			return null;
		}
		Preconditions.checkArgument(list.size() < 2);
		
		return list.get(0);
	}

	@Override
	public List<OrgTicketEntity> getTicketList(Long goodsId,
			Integer goodsType,Integer pageNo,Integer pageSize) {
		OrgTicketEntity param = new OrgTicketEntity();
		param.setGoodsId(goodsId);
		param.setGoodsType(goodsType);
		// Rows come back highest id first; pageNo and pageSize are passed through as given, and a
		// null goodsId or goodsType simply leaves that field unset on the parameter.
		List<OrgTicketEntity> list = find(param, "id desc", pageNo, pageSize);
		return list;
	}

	
}
