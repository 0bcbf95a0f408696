/*
 * Implements the courier-track logic on top of MapperDao. It adds getlastTracks, which reads a
 * user's tracks newest first, limited by max. Any failure is logged and turned into an empty list.
 */
package com.obbedex.webbase.module.user.courier.logic.impl;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.user.courier.logic.ICourierTracksLogic;
import com.obbedex.webbase.module.user.courier.mapper.ICourierTracksMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CourierTracksLogicImpl extends MapperDao<CourierTracksEntity>
		implements
			ICourierTracksLogic {

	protected static final Logger logger = LoggerFactory.getLogger(CourierTracksLogicImpl.class);

	/**
	 * The injected field is the mapper that getlastTracks queries directly. The constructor's
	 * mapper goes to MapperDao instead.
	 */
	@Inject
	ICourierTracksMapper _daoMapper;

	@Inject
	public CourierTracksLogicImpl(ICourierTracksMapper mapper) {
		super(mapper, CourierTracksEntity.class);
	}

	@Override
	public List<CourierTracksEntity> getlastTracks(Long userId, int max) {
		try {
			// Tracks are filtered by userId and sorted by id in descending order, so the newest id
			// comes first.
			Wheres wheres = Wheres.where().equal("userId", userId).orderDesc("id");
			// The values 0 and max are passed as the paging arguments.
			return _daoMapper.getWhereEntityList(CourierTracksEntity.class, wheres, 0, max);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		// This is reached only after an exception, so callers receive an empty list and never
		// null.
		return Lists.newArrayList();
	}
}
