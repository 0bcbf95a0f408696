/*
 * Logic contract for platform function entities, adding nothing beyond the shared IEntityLogic
 * operations.
 */
package com.obbedex.webbase.module.platform.permission.logic;

import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformFunctionEntity;

public interface IPlatformFunctionLogic extends IEntityLogic<PlatformFunctionEntity>{
	
}
