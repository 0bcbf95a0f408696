/*
 * Creates, stores and reports on courier orders, which hand a shop or corp order to either the
 * org's own courier or a third-party carrier. distributeCourier is the main path: it checks the
 * request, loads the order and its products, builds an unsaved entity with createCourierOrder,
 * saves it, then links the products and moves the order to awaiting receipt.
 * getLogisticsListByOrder queries an order's deliveries, and a Guava cache whose loader calls back
 * into that method sits in front of it. The stats methods run grouped SQL aggregates per courier
 * per calendar day for the shop or corp scope.
 */
package com.obbedex.webbase.module.order.courierorder.logic.impl;

import com.beust.jcommander.internal.Lists;
import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.common.utils.BluesUtils;
import com.obbedex.walnut.basicservice.module.org.base.OrgInfoEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.common.constants.ExpressWayEnum;
import com.obbedex.walnut.eshopservice.common.constants.Order4LogisticsProgressEnum;
import com.obbedex.walnut.eshopservice.common.constants.OrderPayStatusEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderBaseEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.webbase.api.zeroc.ZerocCenterRPCClient;
import com.obbedex.webbase.common.log.LogCommonReasons;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.courierorder.logic.ICourierOrderLogic;
import com.obbedex.webbase.module.order.courierorder.mapper.ICourierOrderMapper;
import com.obbedex.webbase.module.order.eshop.logic.ICorpOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderProductLogic;
import com.obbedex.webbase.module.order.eshop.logic.IShopOrderLogic;
import com.obbedex.webbase.module.order.eshop.vo.CourierOrderView;
import com.obbedex.webbase.module.order.eshop.vo.DispatchCourierView;
import com.obbedex.webbase.module.order.eshop.vo.OrgOrderView;
import com.obbedex.webbase.module.org.corp.logic.IOrgLogic;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.platform.log.logic.IDoLogLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;
import com.obbedex.webbase.service.common.IGlobalService;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Title:CourierOrderLogicImpl </p>
 * <p>Title: 分配快递员订单表</p>
 */
public class CourierOrderLogicImpl extends MapperDao<CourierOrderEntity> implements ICourierOrderLogic {
	protected final static Logger logger = LoggerFactory
			.getLogger(CourierOrderLogicImpl.class);
	/**
	 * Field-injected copy of the mapper also passed to the superclass constructor; the custom
	 * queries below use this field, so cache loads work only after injection.
	 */
	@Inject
	ICourierOrderMapper _mapper;
	
	/**
	 * Holds at most 10000 order codes, each dropped one day after it is written; misses are filled
	 * by EshopCourierOrderCacheLoader, which calls getLogisticsListByOrder on this instance.
	 */
	LoadingCache<String,List<CourierOrderEntity>> _eshopCourierOrderCacheLoader = CacheBuilder.newBuilder()
			.maximumSize(10000).expireAfterWrite(1, TimeUnit.DAYS)
			.build(new EshopCourierOrderCacheLoader(this));
	
	@Inject
	IGlobalService _globalService;
	@Inject
	IShopOrderLogic _shopOrderLogic;
	@Inject
	ICorpOrderLogic _corpOrderLogic;
	@Inject
	IOrderProductLogic _orderProductLogic;
	@Inject
	ICourierUserLogic _courierUserLogic;
	@Inject
	IShopLogic _shopLogic;
	
	@Inject
	ZerocCenterRPCClient _zerocCenterRPCService;
	
	@Inject 
	IOrgLogic _orgLogic;
	@Inject
	IOrderLogic _orderLogic;
	@Inject
	IDoLogLogic _dologLogic;
	
	@Inject
	public CourierOrderLogicImpl(ICourierOrderMapper mapper) {
		super(mapper, CourierOrderEntity.class);
	}

	@Override
	public List<CourierOrderEntity> getLogisticsListByOrder(String orderCode) {
		if(StringUtils.isEmpty(orderCode)){
			return Lists.newArrayList();
		}
		// Newest first and capped by the 0 and 10 paging arguments, so only the most recent ten
		// rows per order are considered.
		Wheres where = Wheres.where().equal("orderCode", orderCode).orderDesc("createTime");
		List<CourierOrderEntity> lists = _mapper.getWhereEntityList(CourierOrderEntity.class,where,0,10);
		/**
		 * 取消的订单不算
		 */
		if(lists!=null && lists.size()>=1){
			List<CourierOrderEntity> entityList = Lists.newArrayList();
			for (CourierOrderEntity entity : lists) {
				if(entity.getNstatus() == Order4LogisticsProgressEnum.cancel.getIndex()){
					continue;
				}
				entityList.add(entity);
			}
			// More than one live delivery per order is only logged; the full filtered list is
			// still returned to the caller.
			if(entityList.size()>1){
				GlobalServiceImpl.ErrorLogger.error("目前不支持一个订单由多个物流派送,所以这种是错误的 {}",orderCode);
			}
			return entityList;
		}else{
			return Lists.newArrayList();
		}
	}
	@Override
	public List<CourierOrderEntity> getLogisticsListByOrderFromCache(String orderCode){
		// Only lists where every delivery is finished stay cached: an empty list or any unfinished
		// entry invalidates the key, but this call still returns what was loaded. Example:
		// [finished, delivering] is returned now and reloaded from the database on the next call.
		try {
			List<CourierOrderEntity> entityList = _eshopCourierOrderCacheLoader.get(orderCode);
			if(entityList == null || entityList.size()<1){
				_eshopCourierOrderCacheLoader.invalidate(orderCode);
			}
			for (CourierOrderEntity entity : entityList) {
				if(entity.getNstatus() != Order4LogisticsProgressEnum.finished.getIndex()){
					_eshopCourierOrderCacheLoader.invalidate(orderCode);
					break;
				}
			}
			return entityList;
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Lists.newArrayList();
	}

	@Override
	public CourierOrderEntity getByCode(String code) {
		
		if(StringUtils.isEmpty(code)){
			return null;
		}
		CourierOrderEntity param = new CourierOrderEntity();
		param.setCode(code);
		// Asks for up to two rows only so that a duplicate code can be detected without loading
		// more.
		List<CourierOrderEntity> lists = _mapper.find(param,null,0,2);
		if(lists!=null && lists.size()>=1){
			// Two rows with one code throw IllegalArgumentException instead of silently picking
			// one.
			Preconditions.checkArgument(lists.size()<2);
			return lists.get(0);
		}else{
			return null;
		}
	}

	@Override
	public CourierOrderEntity createCourierOrder(OrderBaseEntity order,
			CourierUserEntity courier, CourierOrderView view,
			Long createUserid, Long payment, Long postfee,OrgInfoEntity orgInfo) throws Exception {
		
		// Builds the entity in memory only; the caller must save it, which distributeCourier does
		// right after.
		CourierOrderEntity entity = new CourierOrderEntity();
		// The courier order gets its own code from the global service, separate from the order
		// code stored below.
		String code = _globalService.genOrderCode();
		entity.setCode(code);
		entity.setOrgId(orgInfo.getId());
		/**
		 * 派送的单位有可能是直营企业旗下的门店的
		 */
		entity.setOrgType(-1);
		// Stays -1 when orgInfo is neither a shop nor a corp.
		if(orgInfo instanceof ShopInfoEntity){
			entity.setOrgType(OrgTypeEnum.shop.getIndex());
		}else if(orgInfo instanceof CorpInfoEntity){
			entity.setOrgType(OrgTypeEnum.corp.getIndex());
		}
		
		entity.setOrderCode(order.getCode());
		entity.setPayment(payment);
		entity.setPostFee(postfee);
		entity.setCourierPayment(0L);
		entity.setPayType(order.getPayType());
		entity.setCourierTime(System.currentTimeMillis());
		entity.setDesc1(order.getDesc1());
		entity.setExpressWayType(CourierOrderEntity.getExpressWayType(view.getOrderType()));//物流方式
		// Own-courier delivery copies the courier's id, name and phone, so courier must be
		// non-null on this branch; third-party delivery instead takes carrier name and tracking
		// number from the view, and the view's desc1 replaces the one copied from the order.
		if(entity.getExpressWayType().intValue() ==  ExpressWayEnum.MYSELF_EXPRESS.getCode()){
			entity.setCourierId(courier.getId());
			entity.setCourierName(courier.getUserName());
			entity.setCourierTelephone(courier.getMobile());	
		}else{
			entity.setExpressName(view.getExpressName());
			entity.setExpressTrade(view.getExpressTrade());
			entity.setDesc1(view.getDesc1());
		}
		String temp = BluesUtils.trimString(order.getCustomerAddress(),250);
		// Side effect: the caller's order object keeps the address trimmed to 250 characters, and
		// distributeCourier later writes that order back.
		order.setCustomerAddress(temp);
		entity.setCustomerId(order.getCustomerId());
		entity.setCustomerType(order.getCustomerType());
		
		entity.setCustomerAddress(BluesUtils.trimString(order.getCustomerAddress(),250));
		entity.setCustomerCode(order.getCustomerCode());
		entity.setCustomerFormatAddress(BluesUtils.trimString(order.getCustomerFormatAddress(),250));
		
		entity.setCustomerAddressid(order.getCustomerAddressid());
		temp = BluesUtils.trimString(order.getCustomerName(),64);
		
		entity.setCustomerName(temp);
		
		entity.setCustomerCode(order.getCustomerCode());//客户的代码或会话id
		temp = BluesUtils.trimString(order.getCustomerSurName(),64);
		// A blank or missing surname is stored as the fixed placeholder rather than left empty.
		if(temp == null || temp.length()<1){
			temp = "未知";
		}
		entity.setCustomerSurame(temp);
		entity.setCustomerTelephone(order.getCustomerTelephone());
		entity.setCustomerProvince(order.getCustomerProvince());
		entity.setCustomerCity(order.getCustomerCity());
		entity.setCustomerDistrict(order.getCustomerDistrict());
		entity.setCustomerLng(order.getCustomerLng());
		entity.setCustomerLat(order.getCustomerLat());
		
		// Without a formatted address, province, city and district are joined as a fallback.
		if(StringUtils.isEmpty(order.getCustomerFormatAddress())){
			entity.setCustomerFormatAddress(order.getCustomerProvince() + order.getCustomerCity() + order.getCustomerDistrict());
		}
		// The order's pay status string is mapped to an index; anything other than success is
		// recorded as None.
		if(OrderPayStatusEnum.PAY_SUCCESS.getStatus().equals(order.getPayStatus())){
			entity.setPayStatus(OrderPayStatusEnum.PAY_SUCCESS.getIndex());//支付状态
		}else{
			entity.setPayStatus(OrderPayStatusEnum.None.getIndex());//支付状态
		}
		entity.setIsComment(0);//是否已评价
		entity.setCommentScore(0);//客户评分
		entity.setCommentTime(0L);
		/**
		 * 分享订单上交的证件ID 
		 */
		entity.setSubmitDocsId(0L);
		/**
		 * 超市确定，用户已领取1=是，0=否
		 */  
		entity.setReceiptAudit(0);
		entity.setCreateTime(System.currentTimeMillis());
		// New courier orders start in the none state; the statistics below only count rows that
		// reached finished.
		entity.setNstatus(Order4LogisticsProgressEnum.none.getIndex());//订单状态
		entity.setCreateUserid(createUserid);
		return entity;
	}
	
	@Override
	public OrgOrderView distributeCourier(PlatformUserEntity loginUser,CourierOrderView view,
			Long createUserid,DispatchCourierView dispatchView,MsgResponse msg) throws Exception {
		
		// Every failure below sets a negative code and message on msg and returns null, before
		// anything is written.
		if(view.getOrderType() == null || view.getOrderId() == null){
			msg.setCode(-10L);
			msg.setMsg("请求参数错误");
			return null;
		}
					
		OrgInfoEntity orgInfo = _orgLogic.getOrgInfo(view.getOrgType(), view.getOrgId(), false);
		if(orgInfo == null){
			msg.setCode(-1L);
			msg.setMsg("没有所属单位");
			return null;
		}
		
		// Order type 0 means the org's own courier and needs a courier id; any other type is a
		// third-party delivery and needs both carrier name and tracking number.
		if(view.getOrderType() == 0){
			if(view.getCourierId() == null){
				msg.setCode(-11L);
				msg.setMsg("快递员参数错误");
				return null;
			}
		}else{
			if(StringUtils.isEmpty(view.getExpressName()) || StringUtils.isEmpty(view.getExpressTrade())){
				msg.setCode(-12L);
				msg.setMsg("三方物流参数错误");
				return null; 
			}
		}
		OrderBaseEntity orderInfo = null;
		// The org type decides which order table is read; the order id alone does not say whether
		// it is a shop or corp order.
		if(orgInfo instanceof ShopInfoEntity){
			orderInfo = _shopOrderLogic.get(view.getOrderId());
		}else if(orgInfo instanceof CorpInfoEntity){
			orderInfo = _corpOrderLogic.get(view.getOrderId());
		}else{
			msg.setCode(-11L);
			msg.setMsg("单位类型不支持");
			return null;
		}
				
		if(orderInfo == null){
			msg.setCode(-70L);
			msg.setMsg("订单不存在");
			return null; 
		}
		// The order code is put on dispatchView before the remaining checks, so it is set even
		// when a later check rejects the request.
		dispatchView.setOrderCode(orderInfo.getCode());

		// Rejects orders that belong to another org than the one named in the request.
		if(orderInfo.getOrgId().longValue() != view.getOrgId().longValue()){
			msg.setCode(-100L);
			msg.setMsg("不是该门店的订单");
			return null;
		}
				/**
				 * 订单未分派的才可以操作
				 */
		if(orderInfo.getProgressStatus() != OrderProgressEnum.NONE_SHIPPED.getCode()){
			msg.setCode(-120L);
			msg.setMsg("该订单不适合改派");
			return null;
		}
		// Loads every product line of the order with no paging limits.
		OrderProductEntity orderParam = new OrderProductEntity();
		orderParam.setOrderCode(orderInfo.getCode());				 
		List<OrderProductEntity> pdlist = _orderProductLogic.find(orderParam, null, null, null);
		if(pdlist == null || pdlist.size()<1){
			msg.setCode(-140L);
			msg.setMsg("该订单没有产品，无需派送");
			return null;
		}
		List<OrderProductEntity> products = com.google.common.collect.Lists.newArrayList();
		for (OrderProductEntity pd : pdlist) {
			
			// Lines with a non-buy user action are skipped; a null action counts as a purchase.
			if(pd.getUserDoType()!=null && pd.getUserDoType() != UserWealthDoTypeEnum.buy.getIndex()){
				continue;
			}
			// Only org products are delivered; one already linked to an existing courier order
			// aborts the whole dispatch with that delivery's state. A link whose courier order no
			// longer exists is kept in products and reassigned.
			if(pd.getGoodsType() ==GoodsTypeEnum.orgProduct.getIndex()){
				products.add(pd); 
				if(pd.getCourierOrderId() == null || pd.getCourierOrderId()<1){
					continue;
				}
				CourierOrderEntity courierOrder = get(pd.getCourierOrderId());
				if(courierOrder!=null){
					msg.setCode(-100L);
					Integer nstate = courierOrder.getNstatus();
					// When the stored state matches no enum value, the message shows the raw
					// number instead.
					Order4LogisticsProgressEnum stateEnum = Order4LogisticsProgressEnum.valueOf(nstate);
					if(stateEnum!=null){
						msg.setMsg("产品"+pd.getGoodsName()+" 已经派送,派送状态为" +stateEnum.getMessage());
					}else{
						msg.setMsg("产品"+pd.getGoodsName()+" 已经派送,派送状态为:" +nstate);
					}
					return null; 
				}
			}
		}
		long payment = orderInfo.getPayment();
		long postfee = orderInfo.getPostFee();
		CourierUserEntity courierUser =null;
		// The courier is only loaded for type 0; a third-party delivery has none.
		if(view.getOrderType() == 0){
			courierUser = _courierUserLogic.get(view.getCourierId());
		}
		
		// A courier whose isWork flag is 1 is treated as resting and cannot be assigned.
		if(courierUser != null && courierUser.getIsWork()!=null  
				&& courierUser.getIsWork() == 1){
			msg.setCode(-200L);
			msg.setMsg("快递员休息，请选择其他快递员");
			return null; 
		}
				
		CourierOrderEntity courierOrder = createCourierOrder(orderInfo,courierUser,view,
					createUserid,payment,postfee,orgInfo);
		// Saving gives the courier order its id, which the product updates below need as
		// courierOrderId.
		courierOrder = save(courierOrder);
				/**
				 * 修改产品的状态
				 */
		for (OrderProductEntity product : products) {
			product.setCourierTime(courierOrder.getCourierTime());
			// Third-party deliveries have no courier, so products record courier id 0.
			product.setCourierId(courierUser == null ? 0L : courierUser.getId());
			product.setCourierOrderId(courierOrder.getId());
			
			product.setCustomerId(orderInfo.getCustomerId());
			product.setCustomerType(orderInfo.getCustomerType());
			
			product.setOrgId(orderInfo.getOrgId());
			product.setOrgType(-1);
			if(orgInfo instanceof ShopInfoEntity){
				product.setOrgType(OrgTypeEnum.shop.getIndex());
			}else if(orgInfo instanceof CorpInfoEntity){
				product.setOrgType(OrgTypeEnum.corp.getIndex());
			}
			product.setCreateTime(System.currentTimeMillis());
			_orderProductLogic.update(product);
			// Each product is written and its cached copy cleared, so cached reads do not return
			// the old link.
			_globalService.cleanCache(product);
		}
				/**
				 * 修改订单状态待收货
				 */
		orderInfo.setProgressStatus(OrderProgressEnum.NONE_RECEIVED.getCode());
				
		// Names are trimmed to 64 characters before the order is written back.
		if(StringUtils.isNotEmpty(orderInfo.getCustomerName())){
			orderInfo.setCustomerName(BluesUtils.trimString(orderInfo.getCustomerName(),64));
		} 
		if(StringUtils.isNotEmpty(orderInfo.getCustomerSurName())){
			orderInfo.setCustomerSurName(BluesUtils.trimString(orderInfo.getCustomerSurName(),64));
		} 
				
		_orderLogic.update(orderInfo); 
		// The order's cache is cleared only after the new progress status has been saved.
		_globalService.cleanCache(orderInfo);
				/**
				 * 记录派送日志
				 */
		Long courierId = courierUser == null ? null : courierUser.getId();
		_dologLogic.addDoLog(loginUser,UserTypeEnum.courier.getIndex(),courierId,
							view.getOrgId(), view.getOrgType(), 
							LogCommonReasons.OrderLogReason.distributeCourier, orderInfo.getCode(), courierOrder.getCode(), 
							courierId, courierUser == null ? null : courierUser.getMobile());
		dispatchView.setOrgId(orderInfo.getOrgId());
		dispatchView.setCourierOrder(courierOrder.getCode());

		OrgOrderView orderView = new OrgOrderView(orderInfo);
		return orderView;
	}
	
	
	@Override
	public List<CourierOrderEntity> statsBase(Long orgId,Integer orgType,
			List<Object> shopIdList,Long courierId,Long beginTime,Long endTime) {
		// Counts only finished, receipt-audited deliveries with a courier and a completion time,
		// created strictly between beginTime and endTime.
		Wheres where = Wheres.where()
				.equal("nstatus", Order4LogisticsProgressEnum.finished.getIndex())
				.equal("courierId", courierId)
				.equal("receiptAudit", 1) 
				.gt("createTime",beginTime)
				.lt("createTime",endTime)
				.gt("courierId", 0) //先快递员再送货商品
				.gt("completeTime", 0)
				.orderDesc("courierId");
		// A shop is filtered by its own id; a corp by shopIdList with shop org type, so corp
		// totals cover deliveries made by its shops; any other org type returns an empty list
		// without a query.
		if(orgType == OrgTypeEnum.shop.getIndex()){
			where = where.equal("orgId",orgId).equal("orgType", orgType);
		}else if(orgType == OrgTypeEnum.corp.getIndex()){	
			where = where.in("orgId",shopIdList).equal("orgType", OrgTypeEnum.shop.getIndex());
		}else{
			return  Lists.newArrayList();
		}
		// Groups per courier per calendar day, using create_time milliseconds divided by 1000 as
		// Unix seconds. dispatchTime, dispatchTime2 and dispatchTime3 are the minimum, maximum and
		// average delivery minutes, rounded up. Example: completing 90,000 ms after creation gives
		// ceil(90000/60000) = 2.
		List<CourierOrderEntity> logsList = _mapper.getWhereEntityWithGroupBy(CourierOrderEntity.class,where,null,
				"courier_id as courierId,courier_name as courierName,courier_telephone as courierTelephone, count(courier_id) as count, create_time as createTime," +
				"ceil(min(complete_time-create_time)/(1000*60)) as dispatchTime, ceil(max(complete_time-create_time)/(1000*60)) as dispatchTime2," +
				"ceil(sum(complete_time-create_time)/(count(courier_id)*1000*60)) as dispatchTime3",
				"group by courier_id,DATE(FROM_UNIXTIME(create_time/1000))", null, null);
		return logsList;
	}
	@Override
	public List<CourierOrderEntity> stats4Comment(Long orgId,Integer orgType,
			List<Object> shopIdList,Long courierId,Long beginTime,Long endTime) {
		// Same scope as statsBase but limited to commented deliveries; receipt audit is not
		// required here.
		Wheres where = Wheres.where()
				.equal("isComment", 1)
				.equal("courierId", courierId)
				.equal("nstatus", Order4LogisticsProgressEnum.finished.getIndex())
				.gt("createTime",beginTime)
				.lt("createTime",endTime)
				.gt("courierId", 0) //先快递员再送货商品
				.gt("completeTime", 0)
				.orderDesc("courierId");
		if(orgType == OrgTypeEnum.shop.getIndex()){
			where = where.equal("orgId",orgId).equal("orgType", orgType);
		}else if(orgType == OrgTypeEnum.corp.getIndex()){	
			where = where.in("orgId",shopIdList).equal("orgType", OrgTypeEnum.shop.getIndex());
		}else{
			return  Lists.newArrayList();
		}
	
		// Grouping also by comment_score yields one count per score per courier per day; for
		// example, three 5-score and one 4-score delivery on one day give two rows with counts 3
		// and 1.
		List<CourierOrderEntity> logsList = _mapper.getWhereEntityWithGroupBy(CourierOrderEntity.class,where,null,
				
				"courier_id as courierId,courier_name as courierName,courier_telephone as courierTelephone, count(courier_id) as count, create_time as createTime,comment_score as commentScore ",
				
				"group by courier_id,DATE(FROM_UNIXTIME(create_time/1000)),comment_score", null, null);
		
		return logsList;
	}

	@Override
	public List<CourierOrderEntity> stats4DispatchTimeLevel(int levelTime,Long orgId,Integer orgType,
			List<Object> shopIdList,Long courierId,Long beginTime,Long endTime) {
		Wheres where = Wheres.where()
				.equal("nstatus", Order4LogisticsProgressEnum.finished.getIndex())
				.equal("courierId", courierId)
				.gt("createTime",beginTime)
				.lt("createTime",endTime)
				.gt("courierId", 0) //先快递员再送货商品
				.gt("completeTime", 0)
				.orderDesc("courierId");
		// A bucket width below one minute falls back to 30 minutes.
		if(levelTime<1){
			levelTime = 30;
		}
		if(orgType == OrgTypeEnum.corp.getIndex()){
			where = where.in("orgId",shopIdList).equal("orgType", OrgTypeEnum.shop.getIndex());
		}else if(orgType == OrgTypeEnum.shop.getIndex()){	
			where = where.equal("orgId",orgId).equal("orgType", orgType);
		}else{
			return  Lists.newArrayList();
		}
		
		// Buckets elapsed delivery time into levelTime-minute bands. Example: levelTime 30 and 45
		// minutes elapsed give ceil(2,700,000/1,800,000) = 2. The same expression is used for the
		// selected column and the grouping, so each row is one band.
		String statsLevel = MessageFormat.format("ceil((complete_time-create_time)/(1000*60*{0}))", levelTime);
		List<CourierOrderEntity> logsList = _mapper.getWhereEntityWithGroupBy(CourierOrderEntity.class,where,null,
				"courier_id as courierId,courier_name as courierName,courier_telephone as courierTelephone, count(courier_id) as count, create_time as createTime,"+statsLevel+" as dispatchTimeLevel"
				,"group by courier_id,DATE(FROM_UNIXTIME(create_time/1000))," + statsLevel, null, null);
		
		return logsList;
	}
	/**
	 * Static class that keeps only the back-reference passed in, so cache misses run the same
	 * database query as getLogisticsListByOrder.
	 */
	private static class EshopCourierOrderCacheLoader extends CacheLoader<String,List<CourierOrderEntity>>  {

		
		CourierOrderLogicImpl _service;
		public EshopCourierOrderCacheLoader(CourierOrderLogicImpl service){
			_service = service;
		}
		@Override
		public List<CourierOrderEntity> load(String key) throws Exception {
			try {
				return _service.getLogisticsListByOrder(key);
			} catch (Exception e) {
				// a failed lookup is cached as an empty list
			}
			return Lists.newArrayList();
		}
	}

}
