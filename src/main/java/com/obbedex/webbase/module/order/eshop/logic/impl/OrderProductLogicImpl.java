/*
 * Persists, queries and builds the product lines of orders, using the injected mapper and the
 * methods inherited from MapperDao. createOrderProductList looks up each requested goods item and
 * hands it to the six-argument createOrderProduct. That method converts only OrgProductEntity
 * instances, through OrderProductServiceImpl.toOrderProduct, and then copies the corp's pickup
 * address onto the result. addOrderProduct and delOrderProduct save or delete items one at a time,
 * then pass the last item to the global service's cleanCache. The courier methods reset the
 * courier fields or group by them, and the stat methods sum the count column per goods.
 */
package com.obbedex.webbase.module.order.eshop.logic.impl;

import com.beust.jcommander.internal.Maps;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PickupWayEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.GoodsInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.service.impl.OrderProductServiceImpl;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.eshop.logic.IOrderProductLogic;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderProductMapper;
import com.obbedex.webbase.module.order.eshop.vo.OrderGoodsView;
import com.obbedex.webbase.module.product.logic.IGoodsLogic;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.utils.JSONUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderProductLogicImpl extends MapperDao<OrderProductEntity>
		implements IOrderProductLogic {

	protected static final Logger logger = LoggerFactory.getLogger(OrderProductLogicImpl.class);
	
	/**
	 * Field-injected mapper, separate from the one given to the constructor; getDaoMapper and
	 * every direct _daoMapper query use this field.
	 */
	@Inject
	IOrderProductMapper _daoMapper;
	@Inject
	IGoodsLogic _goodsLogic;
	
	@Inject
	IGlobalService _globalService;
	
	@Inject
	public OrderProductLogicImpl(IOrderProductMapper mapper) {
		super(mapper, OrderProductEntity.class);
	}

	@Override
	public IOrderProductMapper getDaoMapper() {
		return _daoMapper;
	}

	/**
	 * Counts items whose goodsType equals the ticket or the coupon index; for example, a ticket, a
	 * coupon and an orgProduct give 2, and a null or empty list gives 0.
	 */
	@Override
	public int getVirtualProductCount(List<OrderProductEntity> orderProducts) {
		if (orderProducts == null || orderProducts.size() < 1){
			return 0;
		}
		int count=0;
		for(OrderProductEntity product:orderProducts){
			if(product.getGoodsType() == GoodsTypeEnum.ticket.getIndex()){
				count++;
			}else if(product.getGoodsType() == GoodsTypeEnum.coupon.getIndex()){
				count++;
			}
		}
		return count;
	}

	/**
	 * Every row whose orderCode matches gets courierOrderId 0 and the cancel userDoType through
	 * update2, and update2's result is returned; an empty code, or any exception (which is
	 * logged), gives 0.
	 */
	@Override
	public long cancelOrder(String orderCode) {
		if(StringUtils.isEmpty(orderCode)){
			return 0;
		}
		try {
			OrderProductEntity param = new OrderProductEntity();
			param.setCourierOrderId(0L);
			param.setUserDoType(UserWealthDoTypeEnum.cancel.getIndex());
			Wheres wheres = Wheres.where().equal("orderCode", orderCode);
			return _daoMapper.update2(param,wheres);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return 0;
		}
	}

	/**
	 * Grouping is by the goods_id column name, while the other queries in this class use the
	 * goodsId property name.
	 */
	@Override
	public List<OrderProductEntity> getProductCountWhere(Wheres where){

		return _daoMapper.selectWhereCountGroupBy(where,"goods_id");
	}

	/**
	 * Rows come newest id first, with 0 and 50 passed as the paging arguments, so one call returns
	 * at most 50 items.
	 */
	@Override
	public List<OrderProductEntity> getProductByOrderCode(String orderCode){
		Wheres wheres = Wheres.where().equal("orderCode",orderCode).orderDesc("id");
		return _daoMapper.getWhereEntityList(OrderProductEntity.class,wheres,0,50);
	}

	/**
	 * A null id gives an empty list; otherwise the inherited find matches on an example entity
	 * carrying the courierOrderId.
	 */
	@Override
	public List<OrderProductEntity> findProductsByCourierOrderId(Long courierId) {
		if(courierId == null){
			return Lists.newArrayList();
		}
		
		OrderProductEntity param = new OrderProductEntity();
		param.setCourierOrderId(courierId);
		return find(param, null, null, null);
	}

	/**
	 * Sets courierOrderId, courierId and courierTime to 0 on each product of the courier order and
	 * returns 1; a null id returns 0 without a query.
	 */
	@Override
	public int cancelCourierOrder(Long courierOrderId) {
		if(courierOrderId == null){
			return 0;
		}
		// Each product is updated one by one; if one update throws, later products keep their
		// courier fields and 0 is returned.
		try {
			List<OrderProductEntity> products = findProductsByCourierOrderId(courierOrderId);
			for(OrderProductEntity pd : products){
				pd.setCourierOrderId(0L);
				pd.setCourierId(0L);
				pd.setCourierTime(0L);
				update(pd);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return 0;
		}
		return 1;
	}

	/**
	 * Each entity is saved in list order, and cleanCache is called once, with the last saved
	 * entity; for an empty list cleanCache receives null.
	 */
	@Override
	public boolean addOrderProduct(List<OrderProductEntity> productList) {
		if(productList == null || productList.size() < 0){
			return false;
		}
		
		OrderProductEntity lastProduct = null;
		for(OrderProductEntity entity : productList){
			// The entity returned by save, not the one passed in, is what cleanCache later
			// receives.
			entity = save(entity);
			lastProduct = entity;
		}
		
		_globalService.cleanCache(lastProduct);
		return true;
	}

	/**
	 * Deletes entity by entity, logging each delete count, then calls cleanCache once with the
	 * last entity, or with null for an empty list.
	 */
	@Override
	public boolean delOrderProduct(List<OrderProductEntity> productList) {
		if(productList == null || productList.size() < 0){
			return false;
		}
		OrderProductEntity lastProduct = null;
		for(OrderProductEntity entity : productList){
			long nrelt = delete(entity);
			logger.info("delOrderProduct {}",nrelt);
			
			lastProduct = entity;
		}
		
		_globalService.cleanCache(lastProduct);
		return true;
	}
	
	/**
	 * Overwrites every pickup field with the corp's data: the corp id fills both pickupAddress and
	 * pickupUserId, and the street comes from getSniper. A null entity is a no-op, which covers
	 * the null that the six-argument createOrderProduct gets for goods that are not
	 * OrgProductEntity.
	 */
	public void validateOrderPickAddress(OrderProductEntity entity,CorpInfoEntity corpInfo){
		if(entity == null){
			return;
		}
		entity.setPickupWay(PickupWayEnum.corp.getIndex());
		entity.setPickupAddress(corpInfo.getId());
		entity.setPickupUserId(corpInfo.getId());
		entity.setPickupUserName(corpInfo.getName());
		entity.setPickupUserTelephone(corpInfo.getLinkTelephone());
		
		entity.setPickupAddressProvince(corpInfo.getProvince());
		entity.setPickupAddressCity(corpInfo.getCity());
		entity.setPickupAddressDistrict(corpInfo.getDistrict());
		entity.setPickupAddressTitle(corpInfo.getTitle());
		entity.setPickupAddressStreet(corpInfo.getSniper());
		
		entity.setPickupAddressDetail(corpInfo.getAddress());
		entity.setPickupAddressLat(corpInfo.getLat());
		entity.setPickupAddressLng(corpInfo.getLng());
	}
	/**
	 * Converts with the pay type's index, then replaces the price with the product's business
	 * price.
	 */
	public OrderProductEntity createOrderProduct(OrgProductEntity product, PayTypeEnum payTypeEnum, String orderCode, int count) {
		if(product == null){
			return null;
		}
		
		OrderProductEntity orderProduct = OrderProductServiceImpl.toOrderProduct(product,orderCode,payTypeEnum.getIndex(),count);
		orderProduct.setPrice(product.getBusinessPrice());
		return orderProduct;
	}
	
	/**
	 * A goods id that getGoods cannot find throws and aborts the whole list, while a null
	 * conversion is only logged and skipped. Each kept item gets the corp as org, the current
	 * time, and the view's buyType as userDoType. The map key joins goodsId and goodsType as text,
	 * e.g. id 12 and type 3 give "123", so a repeated goods item replaces the earlier one.
	 */
	@Override
	public Map<String,OrderProductEntity> createOrderProductList(String orderCode, PayTypeEnum payTypeEnum,List<OrderGoodsView> goodsList, CorpInfoEntity corpInfo,ShopInfoEntity shopInfo) throws Exception {
		Map<String,OrderProductEntity> orderProductMap = Maps.newHashMap();
		for(OrderGoodsView bean : goodsList){
			GoodsInfoEntity product = _goodsLogic.getGoods(bean.getGoodsType() ,bean.getGoodsId(), false);
			if(product==null){
			    logger.error(" id: {} - type: {} 不存在",bean.getGoodsId(),bean.getGoodsType());
			    throw new RuntimeException("商品" + bean.getGoodsId() + "不存在");
			}
			OrderProductEntity orderProduct = createOrderProduct(product,payTypeEnum, orderCode, bean.getCount(),corpInfo, shopInfo);
			if(orderProduct == null){
				logger.error("createOrderProduct {}  {}",JSONUtil.obj2Json(product),JSONUtil.obj2Json(bean));
				continue;
			}
			orderProduct.setOrgId(corpInfo.getId());
			orderProduct.setOrgType(OrgTypeEnum.corp.getIndex());
			orderProduct.setCreateTime(System.currentTimeMillis());
			orderProduct.setUserDoType(bean.getBuyType());
			orderProductMap.put(orderProduct.getGoodsId() + "" + orderProduct.getGoodsType(), orderProduct);
		}
		return orderProductMap;
	}

	/**
	 * Only OrgProductEntity instances are converted; any other goods type yields null, which the
	 * caller logs and skips.
	 */
	@Override
	public OrderProductEntity createOrderProduct(GoodsInfoEntity product,
			PayTypeEnum payTypeEnum, String orderCode, int count,
			CorpInfoEntity corpInfo, ShopInfoEntity shopInfo) {
		if(product == null){
			return null;
		}
		OrderProductEntity orderProduct=null;
		if(product instanceof OrgProductEntity){
			orderProduct=createOrderProduct((OrgProductEntity)product,payTypeEnum, orderCode, count);
		}
		validateOrderPickAddress(orderProduct, corpInfo);
		return orderProduct;
	}
	
	/**
	 * Any null argument, or a query exception (logged), yields an empty list; matches need the
	 * given org, org type and userDoType on ticket goods.
	 */
	@Override
	public List<OrderProductEntity> statTickt(UserWealthDoTypeEnum userDoType,
			Long orgId, Integer orgType, Long startTime, Long endTime) {
		if(userDoType == null || orgId == null || orgType == null || startTime == null || endTime == null){
			return Lists.newArrayList();
		}
		
		try {
			// Both time bounds are exclusive, so rows created exactly at startTime or endTime are
			// left out; statCount sums count per goodsId.
			Wheres wheres = Wheres.where()
			.equal("orgId", orgId)
			.equal("orgType", orgType)
			.equal("userDoType", userDoType.getIndex())
			.equal("goodsType", GoodsTypeEnum.ticket.getIndex())
			.groupBy("goodsId")
			.gt("createTime", startTime)
			.lt("createTime", endTime);
			List<OrderProductEntity> orderProductList = _daoMapper.getWhereEntityWithGroupBy(OrderProductEntity.class, wheres, null, 
					"goods_id as goodsId, goods_type as goodsType, goods_name as goodsName, sum(count) as statCount", 
					null, null, null);
			return orderProductList;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return Lists.newArrayList();
		}
	}
	
	/**
	 * Same query as statTickt but for coupon goods: exclusive time bounds, with statCount holding
	 * the summed count per goodsId.
	 */
	@Override
	public List<OrderProductEntity> statCoupon(UserWealthDoTypeEnum userDoType,
			Long orgId, Integer orgType, Long startTime, Long endTime) {
		if(userDoType == null || orgId == null || orgType == null || startTime == null || endTime == null){
			return Lists.newArrayList();
		}
		
		try {
			Wheres wheres = Wheres.where()
			.equal("orgId", orgId)
			.equal("orgType", orgType)
			.equal("userDoType", userDoType.getIndex())
			.equal("goodsType", GoodsTypeEnum.coupon.getIndex())
			.groupBy("goodsId")
			.gt("createTime", startTime)
			.lt("createTime", endTime);
			List<OrderProductEntity> orderProductList = _daoMapper.getWhereEntityWithGroupBy(OrderProductEntity.class, wheres, null, 
					"goods_id as goodsId,goods_type as goodsType, goods_name as goodsName, sum(count) as statCount", null, null, null);
			return orderProductList;
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			return Lists.newArrayList();
		}
	}
	
	/**
	 * Filters on both courierId equal to the argument and courierId above 0, so a courierId of 0
	 * matches nothing. A shop filters by its own orgId, a corp by the orgIds in shopIdList with
	 * the shop org type, and any other orgType returns an empty list.
	 */
	@Override
	public List<OrderProductEntity> stats4Courier(Long orgId, Integer orgType,
			List<Object> shopIdList, Long courierId, Long beginTime, Long endTime) {
		Wheres where = Wheres.where()
		.equal("courierId", courierId)
		.equal("goodsType", GoodsTypeEnum.orgProduct.getIndex())
		.gt("createTime", beginTime)
		.lt("createTime", endTime)
		.gt("courierId", 0)
		.orderDesc("courierId");
		if(orgType == OrgTypeEnum.shop.getIndex()){
			where = where.equal("orgId", orgId)
			.equal("orgType", orgType);	
		}else if(orgType == OrgTypeEnum.corp.getIndex() ){
			// a corp covers the orders of all its shops
			where = where.in("orgId", shopIdList)
			.equal("orgType", OrgTypeEnum.shop.getIndex());
		}else{
			return Lists.newArrayList();
		}

		
		// create_time holds milliseconds, so it is divided by 1000 before FROM_UNIXTIME, and DATE
		// turns it into one group per calendar day; count in each row is the summed count for that
		// courier, day and goods item.
		List<OrderProductEntity> logsList = _daoMapper.getWhereEntityWithGroupBy(OrderProductEntity.class, where, null, "courier_id as courierId,goods_id as goodsId, goods_type as goodsType,goods_name as goodsName, create_time as createTime,sum(count) as count"
				, "group by courier_id,DATE(FROM_UNIXTIME(create_time/1000)),goods_id, goods_type",null,null);
		return logsList;
	}
}
