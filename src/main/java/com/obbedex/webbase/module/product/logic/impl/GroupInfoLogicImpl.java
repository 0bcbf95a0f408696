/*
 * Finds and creates groups owned by an org, where a group is identified within its org by name.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.product.logic.IGroupInfoLogic;
import com.obbedex.webbase.module.product.mapper.IGroupInfoMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupInfoLogicImpl extends MapperDao<GroupInfoEntity> implements IGroupInfoLogic {

	protected final static Logger logger = LoggerFactory.getLogger(GroupInfoLogicImpl.class);

	@Inject
	IGroupInfoMapper _daoMapper;

	@Inject
	public GroupInfoLogicImpl(IGroupInfoMapper mapper) {
		super(mapper, GroupInfoEntity.class);
	}

	@Override
	public GroupInfoEntity getGroupByName(Long orgId, Integer orgType, String name) {
		GroupInfoEntity param = new GroupInfoEntity();
		param.setOrgType(orgType);
		param.setOrgId(orgId);
		param.setName(name);

		// Sorted newest first. A second group with the same name in the org makes checkArgument
		// throw IllegalArgumentException.
		List<GroupInfoEntity> lists = _daoMapper.find(param, "id desc", 0, 3);
		if (lists != null && lists.size() >= 1) {
			Preconditions.checkArgument(lists.size() < 2);
			return lists.get(0);
		}

		return null;
	}

	@Override
	public GroupInfoEntity addGroup(Long orgId, Integer orgType, String name, Integer sort) {
		try {
			Integer groupSort = sort;
			if (groupSort == null) {
				groupSort = 100;
			}

			GroupInfoEntity param = new GroupInfoEntity();
			param.setOrgType(orgType);
			param.setOrgId(orgId);
			param.setName(name);
			param.setSort(groupSort);
			param.setNstatus(0);
			param.setCreateTime(System.currentTimeMillis());
			param.setUpdateTime(System.currentTimeMillis());

			long relt = _daoMapper.save(param);
			if (relt < 1) {
				return null;
			}

			return param;

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}
}
