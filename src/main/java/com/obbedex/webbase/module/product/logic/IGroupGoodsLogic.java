/*
 * Extends the generic entity logic for group-goods links, the rows that tie a goods item to a
 * group within an org, with adding, deleting, lookup and sort changes. Every method that takes a
 * goods id also takes its goods type.
 */
package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

public interface IGroupGoodsLogic extends IEntityLogic<GroupGoodsEntity> {

	/**
	 * Differs from the overload below by taking a group id in place of a goods id and type, and
	 * primitive rather than boxed org arguments.
	 */
	public boolean delGroupGoods(long groupId, long orgId, int orgType);

	/**
	 * Removes the goods from every group of the org.
	 */
	public boolean delGroupGoods(Long orgId, Integer orgType, long goodsId, int goodsType);

	public boolean addGroupGoods(GroupInfoEntity group, GoodsInfoEntity goods, Integer sort);

	public List<GroupGoodsEntity> getGroup(long orgId, int orgType, long goodsId, int goodsType);

	/**
	 * Sets the sort of one goods in one group.
	 */
	public boolean changeGroupGoodsSort(long orgId, int orgType, long groupId, long goodsId, int goodsType, int sort);

	public GroupGoodsEntity getGroupGoods(long orgId, int orgType, long groupId, long goodsId, int goodsType);
}
