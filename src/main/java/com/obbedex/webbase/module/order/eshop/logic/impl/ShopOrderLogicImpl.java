/*
 * Reads shop orders from the local mapper and from a remote order center reached through
 * ZerocCenterRPCClient. convertEshopOrder turns the remote EOrderInfo4Center into a
 * ShopOrderEntity. getByOrderCode expects at most one row per code. getByThirdParty converts
 * without a shop, so corpId stays unset. statOrderPayMoney sums the payments of finished orders,
 * and the two goods-based queries pass straight through to the mapper.
 */
package com.obbedex.webbase.module.order.eshop.logic.impl;

import com.google.common.base.Preconditions;
import com.google.inject.Inject;
import com.obbedex.data.center.zeroc.order.centerCore.EOrderInfo4Center;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.eshop.logic.IShopOrderLogic;
import com.obbedex.webbase.module.order.eshop.mapper.IShopOrderMapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShopOrderLogicImpl extends MapperDao<ShopOrderEntity> implements
		IShopOrderLogic {
	protected static final Logger logger = LoggerFactory
			.getLogger(ShopOrderLogicImpl.class);

	@Inject
	IShopOrderMapper _daoMapper;
	/**
	 * RPC client whose core order proxy getByThirdParty uses.
	 */
	@Inject
	private ZerocCenterRPCClient _zerocCenterRPCService;

	/**
	 * Copies the remote fields one to one; corpId is set from the shop's orgId only when a shop is
	 * given, and a null order yields null.
	 */
	public static ShopOrderEntity convertEshopOrder(EOrderInfo4Center order,
			ShopInfoEntity shop) {
		if (order == null) {
			return null;
		} else {
			ShopOrderEntity entity = new ShopOrderEntity();
			entity.setCode(order.code);
			entity.setThirdpartyOrder(order.thirdpartyOrder);
			entity.setThirdpartyId(order.thirdpartyId);
			entity.setOrgId(order.shopId);
			if (shop != null) {
				entity.setCorpId(shop.getOrgId());
			}

			entity.setPromotionUser(order.promotionUser);
			entity.setCustomerId(order.customerId);
			entity.setCustomerType(order.customerType);

			entity.setWeixinAppid(order.weixinAppid);
			entity.setOpenid(order.openid);
			entity.setClientIp(order.clientIp);
			entity.setPayType(order.payType);
			entity.setOutTrade(order.outTrade);
			entity.setPayTime(order.payTime);

			// Not taken from the remote order; the converted entity carries 0.
			entity.setBookDeliveryTime(0L);
			entity.setCustomerAddressid(order.customerAddressid);
			entity.setCustomerSurName(order.customerSurName);
			entity.setCustomerName(order.customerName);
			entity.setCustomerTelephone(order.customerTelephone);
			entity.setCustomerProvince(order.customerProvince);
			entity.setCustomerCity(order.customerCity);
			entity.setCustomerDistrict(order.customerDistrict);
			entity.setCustomerAddress(order.customerAddress);
			entity.setCustomerFormatAddress(order.customerFormatAddress);
			entity.setCustomerLat(order.customerLat);
			entity.setCustomerLng(order.customerLng);
			entity.setPayStatus(order.payStatus);

			entity.setPayment(order.payment);
			entity.setProgressStatus(order.progressStatus);
			entity.setDesc1(order.desc1);

			entity.setCreateTime(order.createTime);
			entity.setUpdateTime(order.updateTime);
			entity.setPostFee(order.postFee);
			entity.setTotalFee(order.totalFee);
			entity.setRefundedFee(order.refundedFee);

			entity.setIsComment(order.isComment);
			entity.setCommentTime(order.commentTime);
			return entity;
		}
	}

	@Inject
	public ShopOrderLogicImpl(IShopOrderMapper mapper) {
		super(mapper, ShopOrderEntity.class);
	}

	/**
	 * A null code throws NullPointerException, no match returns null, and two or more rows for one
	 * code throw IllegalArgumentException.
	 */
	@Override
	public ShopOrderEntity getByOrderCode(String code) {
		Preconditions.checkNotNull(code);
		ShopOrderEntity param = new ShopOrderEntity();
		param.setCode(code);
		List<ShopOrderEntity> entityList = _daoMapper.find(param, null, null,
				null);
		if (entityList.size() < 1) {
			return null;
		}
		Preconditions.checkArgument(entityList.size() < 2);
		return entityList.get(0);
	}

	@Override
	public IShopOrderMapper getDaoMapper() {
		return _daoMapper;
	}

	/**
	 * A null id or empty code returns null without calling the remote service; RPC exceptions are
	 * not caught and reach the caller.
	 */
	@Override
	public ShopOrderEntity getByThirdParty(Long id, String ordercode)
			throws Exception {
		if (id == null || StringUtils.isEmpty(ordercode)) {
			return null;
		}

		EOrderInfo4Center eOrderInfo = _zerocCenterRPCService
				.getCoreOrderPrx().getByThirdParty(id, ordercode);
		if (eOrderInfo == null) {
			return null;
		}
		return convertEshopOrder(eOrderInfo, null);
	}

	/**
	 * Returns one entity with only orgId and the summed payment filled, counting finished orders
	 * with the given customer type and pay type whose createTime lies strictly between the bounds.
	 * Note the pay type is matched on getType, not getIndex. Null arguments, no rows or a logged
	 * exception give null.
	 */
	@Override
	public ShopOrderEntity statOrderPayMoney(Long shopId,
			UserTypeEnum userTypeEnum, PayTypeEnum payType, Long startTime,
			Long endTime) {
		if (shopId == null || userTypeEnum == null || payType == null
				|| startTime == null || endTime == null) {
			return null;
		}
		try {
			Wheres wheres = Wheres.where().equal("orgId", shopId)
					.equal("customerType", userTypeEnum.getIndex())
					.equal("progressStatus", OrderProgressEnum.FINISHED.getCode())
					.equal("payType", payType.getType())
					.gt("createTime", startTime).lt("createTime", endTime)
					.groupBy("orgId");

			List<ShopOrderEntity> lists = _daoMapper.getWhereEntityWithGroupBy(
					ShopOrderEntity.class, wheres, null,
					"org_id as orgId, sum(payment) as payment", null, null,
					null);

			if (lists == null || lists.size() < 1) {
				return null;
			}

			return lists.get(0);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Counting is done entirely by the mapper, with the caller's conditions and goods filters
	 * passed unchanged.
	 */
	@Override
	public long getOrderCountByGoods(Wheres wheres, Long goodsId,
			Integer goodsType, String goodsName) {
		return _daoMapper.getOrderCountByGoods(wheres, goodsId, goodsType,
				goodsName);
	}

	/**
	 * Paging values go to the mapper as given; this method adds no defaults or checks.
	 */
	@Override
	public List<ShopOrderEntity> getOrdersByGoods(Wheres wheres, Long goodsId,
			Integer goodsType, String goodsName, Integer pageNo,
			Integer pageSize) {
		return _daoMapper.getOrdersByGoods(wheres, goodsId, goodsType,
				goodsName, pageNo, pageSize);
	}
}
