package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

/**
 * Group logic with lookup and creation by name.
 */
public interface IGroupInfoLogic extends IEntityLogic<GroupInfoEntity> {

	public GroupInfoEntity getGroupByName(Long userId, Integer orgType, String name);

	/**
	 * Creates a group of the given groupType and returns it.
	 */
	public GroupInfoEntity addGroup(Long userId, Integer orgType, String name, Integer groupType);
}
