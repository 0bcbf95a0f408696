package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

/**
 * Manages goods placed in groups, ordered by a sort value.
 */
public interface IGroupGoodsLogic extends IEntityLogic<GroupGoodsEntity> {

	public boolean delGroupGoods(long groupId, long productId, int orgType);

	/**
	 * Removes by position (sort) in the group rather than by product id.
	 */
	public boolean delGroupGoods(Long userId, Integer orgType, long groupId, int sort);

	public boolean addGroupGoods(GroupInfoEntity group, GoodsInfoEntity goods, Integer sort);

	public List<GroupGoodsEntity> getGroup(long corpId, int orgType, long typeId, int level);

	/**
	 * Takes two group/sort pairs, one for each entry whose order is swapped or changed.
	 */
	public boolean changeGroupGoodsSort(long corpId, int orgType, long groupId, long groupId1, int sort, int sort1);

	public GroupGoodsEntity getGroupGoods(long corpId, int orgType, long groupId, long productId, int sort);
}
