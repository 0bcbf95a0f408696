/*
 * Work order message logic built wholly on MapperDao, with no methods of its own.
 */
package com.obbedex.webbase.module.platform.msg.workorder.logic.impl;

import com.google.inject.Inject;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.msg.workorder.entity.WorkOrderMsgEntity;
import com.obbedex.webbase.module.platform.msg.workorder.logic.IWorkOrderMsgLogic;
import com.obbedex.webbase.module.platform.msg.workorder.mappers.IWorkOrderMsgMapper;

public class WorkOrderMsgLogicImpl extends MapperDao<WorkOrderMsgEntity> implements IWorkOrderMsgLogic{
	/**
	 * Guice passes in the work order message mapper, which MapperDao receives along with the
	 * entity class for the inherited operations.
	 */
	@Inject
	public WorkOrderMsgLogicImpl(IWorkOrderMsgMapper mapper) {
		super(mapper, WorkOrderMsgEntity.class);
	}
	
	
	
}
