/*
 * Stores WeChat notify messages as parent rows with child rows that point to them through pid, all
 * in one table reached through the injected mapper. getSubMsg reads the children of one parent.
 * save replaces a parent and its children and then writes them again. deleteMsg removes a parent
 * together with its children.
 */
package com.obbedex.webbase.module.wechat.logic.impl;

import com.google.inject.Inject;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;
import com.obbedex.webbase.module.wechat.logic.IWechatNotifyMsgLogic;
import com.obbedex.webbase.module.wechat.mapper.IWechatNotifyMsgMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WechatNotifyMsgLogicImpl extends MapperDao<WechatNotifyMsgEntity> implements IWechatNotifyMsgLogic {

	protected static final Logger logger = LoggerFactory.getLogger(WechatNotifyMsgLogicImpl.class);
	
	@Inject
	IWechatNotifyMsgMapper _daoMapper;

	@Inject
	public WechatNotifyMsgLogicImpl(IWechatNotifyMsgMapper mapper) {
		super(mapper, WechatNotifyMsgEntity.class);
	}
	
	@Override
	public List<WechatNotifyMsgEntity> getSubMsg(Long id, long orgId, int orgType, int nstate) {
		// At most ten children are requested (arguments 0 and 10), highest id first, and only
		// those matching the parent, org, org type and state are returned.
		Wheres where = Wheres.where()
				.equal("orgId", orgId)
				.equal("orgType", orgType)
				.equal("nstate", nstate)
				.equal("pid", id)
				.orderDesc("id");
		List<WechatNotifyMsgEntity> entityList = _daoMapper.getWhereEntityList(WechatNotifyMsgEntity.class, where, 0, 10);
		return entityList;
	}
	
	@Override
	public boolean save(WechatNotifyMsgEntity entity,List<WechatNotifyMsgEntity> subList)
	{
		// an existing message is replaced: drop it and its sub-messages before saving again
		if(entity.getId()!=null)
		{
			_daoMapper.delete(entity);
			Wheres where = Wheres.where()
					.equal("pid", entity.getId());
			_daoMapper.deleteWhere(WechatNotifyMsgEntity.class, where);
		}
		
		// The loop below reads entity.getId() as each child's pid, so this save must leave the id
		// set on entity; a result below 1 returns false before any child is saved.
		long relt = _daoMapper.save(entity);
		
		if(relt < 1)
		{
			return false;
		}
		
		// subList must not be null; an empty list saves only the parent, and the result of each
		// child save is not inspected.
		for(WechatNotifyMsgEntity subMsg : subList)
		{
			subMsg.setPid(entity.getId());
			_daoMapper.save(subMsg);
		}
		
		return true;
	}
	

	@Override
	public boolean deleteMsg(WechatNotifyMsgEntity entity) {
		
		if(entity.getId() == null )
		{
			return false;
		}
		
		// The children are deleted even when the parent delete reports no affected row, but the
		// method then returns false.
		long relt =  _daoMapper.delete(entity);
		
		Wheres where = Wheres.where()
				.equal("pid", entity.getId());
		_daoMapper.deleteWhere(WechatNotifyMsgEntity.class, where);
		
		if(relt < 1)
		{
			return false;
		}
		
		
		return true;
	}
}
