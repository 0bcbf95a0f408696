/*
 * Implements courier user logic entirely through MapperDao's generic operations, built on the
 * injected ICourierUserMapper. The class adds no behaviour of its own.
 */
package com.obbedex.webbase.module.user.courier.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;
import com.obbedex.webbase.module.user.courier.mapper.ICourierUserMapper;

public class CourierUserLogicImpl extends MapperDao<CourierUserEntity> implements ICourierUserLogic {

	@Inject
	ICourierUserMapper _daoMapper;

	@Inject
	public CourierUserLogicImpl(ICourierUserMapper mapper) {
		super(mapper, CourierUserEntity.class);
	}
}
