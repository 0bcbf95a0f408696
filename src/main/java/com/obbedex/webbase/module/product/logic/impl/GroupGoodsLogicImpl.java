/*
 * Maintains links between groups and goods, each keyed by org, group, goods type and goods id. A
 * link stores group name, goods name, image and sort, copied when it is added. Adding a link
 * deletes a matching one and saves a fresh row, so the copied fields are refreshed. Lookups and
 * deletes use either an example entity with find or a Wheres filter. Single-row lookups throw when
 * they see duplicates.
 */
package com.obbedex.webbase.module.product.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.product.logic.IGroupGoodsLogic;
import com.obbedex.webbase.module.product.mapper.IGroupGoodsMapper;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;
import com.my.mycommon.utils.JSONUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupGoodsLogicImpl extends MapperDao<GroupGoodsEntity> implements IGroupGoodsLogic {
	protected final static Logger logger = LoggerFactory.getLogger(GroupGoodsLogicImpl.class);

	@Inject
	IGroupGoodsMapper _daoMapper;

	@Inject
	GlobalServiceImpl _globalService;

	@Inject
	public GroupGoodsLogicImpl(IGroupGoodsMapper mapper) {
		super(mapper, GroupGoodsEntity.class);
	}

	/**
	 * Deletes the first existing link matching the key fields in param, then fills in the display
	 * fields and saves param. Only the first of up to three matches is deleted. Returns true when
	 * save reports a stored row, and false on any exception, which is logged along with param as
	 * JSON.
	 */
	private boolean addGroupGoods(GroupGoodsEntity param, String groupName, String goodsName, String goodsImg,
			Integer sort) {
		try {
			List<GroupGoodsEntity> lists = _daoMapper.find(param, null, 0, 3);
			if (lists != null && lists.size() >= 1) {
				// 如已经存在，删除掉
				_daoMapper.delete(lists.get(0));
			}

			param.setGoodsName(goodsName);
			param.setGoodsImg(goodsImg);
			param.setSort(sort);
			param.setGroupName(groupName);

			long nrelt = _daoMapper.save(param);
			// cleanCache runs only after a save that did not throw.
			_globalService.cleanCache(param);
			return nrelt > 0;

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			logger.error("{}", JSONUtil.obj2Json(param));
		}

		return false;
	}

	@Override
	public boolean delGroupGoods(long groupId, long orgId, int orgType) {
		Wheres wheres = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("groupId", groupId);

		long nrelt = _daoMapper.deleteWhere(GroupGoodsEntity.class, wheres);

		return nrelt > 0;
	}

	@Override
	public boolean delGroupGoods(Long orgId, Integer orgType, long goodsId, int goodsType) {
		Wheres wheres = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("goodsId", goodsId)
				.equal("goodsType", goodsType);

		long nrelt = _daoMapper.deleteWhere(GroupGoodsEntity.class, wheres);

		return nrelt > 0;
	}

	@Override
	public boolean addGroupGoods(GroupInfoEntity groupInfo, GoodsInfoEntity goodsInfo, Integer sort) {
		if (groupInfo == null || goodsInfo == null) {
			return false;
		}

		// A missing sort defaults to 100, the same default addGroup uses.
		if (sort == null) {
			sort = 100;
		}

		Integer goodsType = null;
		if (goodsInfo instanceof OrgProductEntity) {
			goodsType = GoodsTypeEnum.orgProduct.getIndex();
		} else if (goodsInfo instanceof OrgTicketEntity) {
			goodsType = GoodsTypeEnum.ticket.getIndex();
		} else if (goodsInfo instanceof OrgCouponEntity) {
			goodsType = GoodsTypeEnum.coupon.getIndex();
		} else {
			return false;
		}

		GroupGoodsEntity param = new GroupGoodsEntity();
		param.setOrgId(groupInfo.getOrgId());
		param.setOrgType(groupInfo.getOrgType());
		param.setGroupId(groupInfo.getId());
		param.setGoodsType(goodsType);
		param.setGoodsId(goodsInfo.getId());

		return addGroupGoods(param, groupInfo.getName(), goodsInfo.getName(), goodsInfo.getHeadImg(), sort);
	}

	@Override
	public List<GroupGoodsEntity> getGroup(long orgId, int orgType, long goodsId, int goodsType) {
		// Newest links come first (id descending), capped at 20. The method never returns null.
		Wheres wheres = Wheres.where().equal("orgId", orgId).equal("orgType", orgType).equal("goodsId", goodsId)
				.equal("goodsType", goodsType).orderDesc("id");

		List<GroupGoodsEntity> lists = _daoMapper.getWhereEntityList(GroupGoodsEntity.class, wheres, 0, 20);

		if (lists == null) {
			return Lists.newArrayList();
		}

		return lists;
	}

	@Override
	public boolean changeGroupGoodsSort(long orgId, int orgType, long groupId, long goodsId, int goodsType, int sort) {
		GroupGoodsEntity groupGoods = getGroupGoods(orgId, orgType, groupId, goodsId, goodsType);

		if (groupGoods == null) {
			return false;
		}

		groupGoods.setSort(sort);

		long nrelt = _daoMapper.update(groupGoods);

		return nrelt > 0;
	}

	@Override
	public GroupGoodsEntity getGroupGoods(long orgId, int orgType, long groupId, long goodsId, int goodsType) {
		GroupGoodsEntity param = new GroupGoodsEntity();
		param.setOrgId(orgId);
		param.setOrgType(orgType);
		param.setGroupId(groupId);
		param.setGoodsType(goodsType);
		param.setGoodsId(goodsId);

		// The limit of 3 lets checkArgument see a second match. Two or more rows for one key throw
		// IllegalArgumentException instead of one being picked.
		List<GroupGoodsEntity> lists = _daoMapper.find(param, null, 0, 3);
		if (lists != null && lists.size() >= 1) {
			Preconditions.checkArgument(lists.size() < 2);
			return lists.get(0);
		}

		return null;
	}
}
