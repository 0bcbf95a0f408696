/*
 * Mapper for work order message entities, adding nothing to the shared EntityMapper operations.
 */
package com.obbedex.webbase.module.platform.msg.workorder.mappers;

import com.obbedex.webbase.common.mapper.EntityMapper;
import com.obbedex.webbase.module.platform.msg.workorder.entity.WorkOrderMsgEntity;

public interface IWorkOrderMsgMapper extends EntityMapper<WorkOrderMsgEntity>{
	
}
