package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

/**
 * Group logic with lookup and creation by name.
 */
public interface IGroupInfoLogic extends IEntityLogic<GroupInfoEntity> {

	public GroupInfoEntity getGroupByName(Long orgId, Integer orgType, String name);

	/**
	 * Creates a group with the given sort and returns it.
	 */
	public GroupInfoEntity addGroup(Long orgId, Integer orgType, String name, Integer sort);
}
