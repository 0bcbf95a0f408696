package com.obbedex.webbase.module.platform.permission.logic.impl;

import com.google.inject.Inject;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.permission.entity.PlatformFunctionEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformFunctionLogic;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformFunctionMapper;

public class PlatformFunctionLogicImpl extends MapperDao<PlatformFunctionEntity> implements IPlatformFunctionLogic{
	@Inject
	IPlatformFunctionMapper _sysFunctionMapper;
	
	@Inject
	public PlatformFunctionLogicImpl(IPlatformFunctionMapper mapper) {
		// The base DAO and the injected field both use the same mapper type.
		super(mapper, PlatformFunctionEntity.class);
	}
}
