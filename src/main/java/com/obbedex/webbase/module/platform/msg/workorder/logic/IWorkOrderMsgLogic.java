/*
 * Logic contract for work order message entities, adding nothing beyond the shared IEntityLogic
 * operations.
 */
package com.obbedex.webbase.module.platform.msg.workorder.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.msg.workorder.entity.WorkOrderMsgEntity;

public interface IWorkOrderMsgLogic extends IEntityLogic<WorkOrderMsgEntity>{

}
