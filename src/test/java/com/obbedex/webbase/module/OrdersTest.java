/*
 * Integration tests that reach the order logic through TestInjector and check its results against
 * stored entities and the message center's records. Before each test, setUp saves a corp, a shop
 * owned by that corp, one product and one courier. The order helper then builds shop orders with
 * one three-unit line of that product, and the dispatch helper builds courier requests against
 * those orders. The tests cover lookups, sales and courier statistics, dispatch, cancellation and
 * WeChat notices, which they read back from TestInjector.center.messages. Names, express numbers
 * and the time windows of stats queries all key off the per-instance timestamp `now`.
 */
package com.obbedex.webbase.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.obbedex.data.center.zeroc.order.centerCore.EOrderInfo4Center;
import com.obbedex.data.center.zeroc.order.centerCore.MumuMessage;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrderProgressEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.PayTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.UserWealthDoTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.CourierUserEntity;
import com.obbedex.walnut.eshopservice.common.constants.Order4LogisticsProgressEnum;
import com.obbedex.walnut.eshopservice.module.order.entity.CorpOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.CourierOrderEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderLogEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.OrderProductEntity;
import com.obbedex.walnut.eshopservice.module.order.entity.ShopOrderEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.order.CourierMakesureOrderMsg;
import com.obbedex.webbase.module.order.OrderFinishMsg;
import com.obbedex.webbase.module.order.OrderNewMsg;
import com.obbedex.webbase.module.order.courierorder.logic.ICourierOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.ICorpOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderLogic;
import com.obbedex.webbase.module.order.eshop.logic.IOrderProductLogic;
import com.obbedex.webbase.module.order.eshop.logic.IShopOrderLogic;
import com.obbedex.webbase.module.order.eshop.mapper.IOrderProductMapper;
import com.obbedex.webbase.module.order.eshop.vo.CourierOrderView;
import com.obbedex.webbase.module.order.eshop.vo.DispatchCourierView;
import com.obbedex.webbase.module.order.eshop.vo.OrderGoodsView;
import com.obbedex.webbase.module.order.eshop.vo.OrgOrderView;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;
import com.obbedex.webbase.service.common.IGlobalService;
import com.my.mycommon.utils.JSONUtil;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Shop and corp orders, their lines, courier dispatch and the WeChat notices about them.
 */
public class OrdersTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own timestamp.
     * Every order is stamped with exactly this value, which is why windows as narrow as now - 1 to
     * now + 1 still match them. It also makes the product name and express number unique to each
     * run.
     */
    private final long now = System.currentTimeMillis();
    private CorpInfoEntity corp;
    private ShopInfoEntity shop;
    private OrgProductEntity tea;
    private CourierUserEntity courier;
    private IShopOrderLogic shopOrders;
    private IOrderProductLogic lines;
    private ICourierOrderLogic couriers;

    @Before
    public void setUp() throws Exception {
        // The corp is saved first because the shop's orgId is read from corp.getId(), which has to
        // be set by the save.
        corp = new CorpInfoEntity();
        corp.setName("corp");
        corp.setLinkTelephone("0571");
        TestInjector.get(ICorpInfoLogic.class).save(corp);
        shop = new ShopInfoEntity();
        shop.setName("shop");
        shop.setOrgId(corp.getId());
        shop.setOrgType(OrgTypeEnum.corp.getIndex());
        TestInjector.get(IShopLogic.class).save(shop);
        tea = new OrgProductEntity();
        tea.setName("tea" + now);
        // The test expects the order line's unit price to equal this business price of 800.
        tea.setBusinessPrice(800L);
        TestInjector.get(IOrgProductLogic.class).save(tea);
        courier = new CourierUserEntity();
        courier.setUserName("Li");
        courier.setMobile("137");
        TestInjector.get(ICourierUserLogic.class).save(courier);
        shopOrders = TestInjector.get(IShopOrderLogic.class);
        lines = TestInjector.get(IOrderProductLogic.class);
        couriers = TestInjector.get(ICourierOrderLogic.class);
    }

    /**
     * Saves a shop order with the given progress and payment, then adds one line of three units of
     * the tea product. The line is built by createOrderProductList from the order code and from
     * the corp and shop loaded in setUp. The returned order has its code set, and the later calls
     * read its id after the save.
     */
    private ShopOrderEntity order(int progress, long payment) throws Exception {
        ShopOrderEntity order = new ShopOrderEntity();
        // Each call draws a fresh code from the global service, so two orders in one test never
        // collide in the getByOrderCode lookups.
        order.setCode(TestInjector.get(IGlobalService.class).genOrderCode());
        order.setOrgId(shop.getId());
        order.setProgressStatus(progress);
        order.setPayment(payment);
        order.setPostFee(100L);
        order.setPayType(PayTypeEnum.cash.getType());
        order.setCustomerType(UserTypeEnum.weixin.getIndex());
        order.setCustomerName("Wang");
        order.setCreateTime(now);
        shopOrders.save(order);
        OrderGoodsView goods = new OrderGoodsView();
        goods.setGoodsId(tea.getId());
        goods.setGoodsType(GoodsTypeEnum.orgProduct.getIndex());
        goods.setCount(3);
        goods.setBuyType(UserWealthDoTypeEnum.buy.getIndex());
        // The created lines come back keyed in a map, and only the values are stored. The
        // assertion makes the helper fail fast if the insert reports failure.
        Map<String, OrderProductEntity> created = lines.createOrderProductList(order.getCode(), PayTypeEnum.cash, Lists.newArrayList(goods), corp, shop);
        assertTrue(lines.addOrderProduct(Lists.newArrayList(created.values())));
        return order;
    }

    /**
     * Builds a dispatch request for the shop's order to the saved courier, with a fixed express
     * name "SF". The dispatch test passes orderType 0 and 1, which are accepted and reported back
     * as-is, and null, which is refused with code -10.
     */
    private CourierOrderView dispatch(ShopOrderEntity order, Integer orderType) {
        CourierOrderView view = new CourierOrderView();
        view.setOrderId(order.getId());
        view.setOrderType(orderType);
        view.setOrgId(shop.getId());
        view.setOrgType(OrgTypeEnum.shop.getIndex());
        view.setCourierId(courier.getId());
        view.setExpressName("SF");
        view.setExpressTrade("SF" + now);
        return view;
    }

    @Test
    public void shopOrdersAndTheirLines() throws Exception {
        // Two finished orders, of 1000 and 500, both stamped `now`. That is why the cash/weixin
        // payment stat over now - 1 to now + 1 adds up to 1500.
        ShopOrderEntity order = order(OrderProgressEnum.FINISHED.getCode(), 1000);
        order(OrderProgressEnum.FINISHED.getCode(), 500);
        assertEquals(order.getId(), shopOrders.getByOrderCode(order.getCode()).getId());
        assertNull(shopOrders.getByOrderCode("none"));
        List<OrderProductEntity> products = lines.getProductByOrderCode(order.getCode());
        assertEquals(Long.valueOf(800), products.get(0).getPrice());
        assertEquals(corp.getId(), products.get(0).getPickupAddress());
        // The only goods are orgProduct lines, so the virtual product count is 0.
        assertEquals(0, lines.getVirtualProductCount(products));
        assertEquals(Long.valueOf(1500), shopOrders.statOrderPayMoney(shop.getId(), UserTypeEnum.weixin, PayTypeEnum.cash, now - 1, now + 1).getPayment());

        Wheres where = Wheres.where().equal("orgId", shop.getId());
        // Both orders match whether the goods are found by id and type or by the product name.
        // Asking for page 1 with size 1 returns one of the two.
        assertEquals(2, shopOrders.getOrderCountByGoods(where, tea.getId(), GoodsTypeEnum.orgProduct.getIndex(), null));
        assertEquals(2, shopOrders.getOrderCountByGoods(where, null, null, "tea" + now));
        assertEquals(1, shopOrders.getOrdersByGoods(where, tea.getId(), GoodsTypeEnum.orgProduct.getIndex(), null, 1, 1).size());

        IOrderProductMapper mapper = lines.getDaoMapper();
        Wheres ofTea = Wheres.where().equal("goodsId", tea.getId());
        // The sum over finished orders is 3 + 3 = 6 units of tea. getProductCountWhere on the same
        // filter reports 2, one per line row.
        assertEquals(Integer.valueOf(6), mapper.shopOrderProductOnStats(ofTea, "sum(tt.count) as count", "group by tt.goods_id", OrderProgressEnum.FINISHED.getCode()).get(0).getCount());
        assertEquals(Integer.valueOf(2), lines.getProductCountWhere(ofTea).get(0).getCount());
        List<OrderProductEntity> bought = lines.statTickt(UserWealthDoTypeEnum.buy, corp.getId(), OrgTypeEnum.corp.getIndex(), now - 10000, now + 10000);
        assertTrue(bought.isEmpty());
        // The real code and the empty code are cancelled together, and the test only fixes their
        // combined affected count at 1.
        assertEquals(1, lines.cancelOrder(order.getCode()) + lines.cancelOrder(""));
        // A second bare line is added to the same order. The order counts by goods stay at 2
        // because they count orders, not lines, and a page of size 10 returns both orders.
        OrderProductEntity again = new OrderProductEntity();
        again.setOrderCode(order.getCode());
        again.setGoodsId(tea.getId());
        again.setGoodsType(GoodsTypeEnum.orgProduct.getIndex());
        lines.addOrderProduct(Lists.newArrayList(again));
        assertEquals(2, shopOrders.getOrderCountByGoods(where, null, null, null));
        assertEquals(2, shopOrders.getOrdersByGoods(where, tea.getId(), GoodsTypeEnum.orgProduct.getIndex(), null, 0, 10).size());

        // Seeds the center with a third-party order record as JSON. getByThirdParty finds it by
        // the pair (now, "X1"), and returns null when the id is null or the code is unknown.
        TestInjector.center.addEntity(EOrderInfo4Center.class.getName(), "{\"thirdpartyId\":" + now + ",\"thirdpartyOrder\":\"X1\",\"code\":\"C" + now + "\",\"shopId\":7,\"payment\":300}", null);
        ShopOrderEntity third = shopOrders.getByThirdParty(now, "X1");
        assertEquals("C" + now, third.getCode());
        assertEquals(Long.valueOf(300), third.getPayment());
        assertNull(shopOrders.getByThirdParty(null, "X1"));
        assertNull(shopOrders.getByThirdParty(now, "no-such-code"));

        // save returns the entity with its generated id, which the read-back then uses.
        OrderLogEntity log = TestInjector.get(IOrderLogLogic.class).save(new OrderLogEntity());
        assertNotNull(TestInjector.get(IOrderLogLogic.class).get(log.getId()));
    }

    @Test
    public void corpOrders() throws Exception {
        ICorpOrderLogic corpOrders = TestInjector.get(ICorpOrderLogic.class);
        // createOrderEntity only builds the entity. The corp is the seller (orgId), the shop is
        // the customer, and the pay status starts as "NOTPAY". The order is not stored until the
        // save below.
        CorpOrderEntity order = corpOrders.createOrderEntity("K" + now, PayTypeEnum.weixin.getType(), 0L, "day", "soon", corp, shop, "10.0.0.1");
        assertEquals(corp.getId(), order.getOrgId());
        assertEquals(shop.getId(), order.getCustomerId());
        assertEquals("NOTPAY", order.getPayStatus());
        corpOrders.save(order);
        assertEquals(order.getId(), corpOrders.getByOrderCode("K" + now).getId());
        IOrderLogic orders = TestInjector.get(IOrderLogic.class);
        assertEquals(order.getId(), orders.getOrderByCode("K" + now, OrgTypeEnum.corp.getIndex()).getId());
        // An org type of 9 matches no order table, so the lookup yields null.
        assertNull(orders.getOrderByCode("K" + now, 9));
    }

    @Test
    public void ordersAreDispatchedToCouriersOrThirdParties() throws Exception {
        // The admin is built in memory only, with id 1, and is passed as the acting user.
        PlatformUserEntity admin = new PlatformUserEntity();
        admin.setId(1L);
        admin.setName("admin");
        MsgResponse msg = new MsgResponse();
        ShopOrderEntity order = order(OrderProgressEnum.NONE_SHIPPED.getCode(), 1000);
        DispatchCourierView dispatched = new DispatchCourierView();
        // Dispatching fills the passed DispatchCourierView with the org id and the new courier
        // order code, and returns a view of the order. The shop order moves from NONE_SHIPPED to
        // NONE_RECEIVED. The courier order copies the payment of 1000, and the order's lines carry
        // the courier order id.
        OrgOrderView view = couriers.distributeCourier(admin, dispatch(order, 0), 1L, dispatched, msg);
        assertEquals(order.getCode(), view.getCode());
        assertEquals(shop.getId(), dispatched.getOrgId());
        CourierOrderEntity courierOrder = couriers.getByCode(dispatched.getCourierOrder());
        assertEquals(courier.getId(), courierOrder.getCourierId());
        assertEquals(Long.valueOf(1000), courierOrder.getPayment());
        assertEquals(Integer.valueOf(OrderProgressEnum.NONE_RECEIVED.getCode()), shopOrders.get(order.getId()).getProgressStatus());
        assertEquals(courierOrder.getId(), lines.getProductByOrderCode(order.getCode()).get(0).getCourierOrderId());
        assertEquals(1, couriers.getLogisticsListByOrder(order.getCode()).size());
        assertEquals(1, couriers.getLogisticsListByOrderFromCache(order.getCode()).size());
        // A second dispatch of the same order returns null and sets code -120 on the shared
        // MsgResponse.
        assertNull(couriers.distributeCourier(admin, dispatch(order, 0), 1L, new DispatchCourierView(), msg));
        assertEquals(-120, msg.getCode());

        OrgOrderView details = TestInjector.get(IOrderLogic.class).getOrderDetails(order.getCode(), OrgTypeEnum.shop.getIndex(), msg);
        assertEquals(courier.getId(), details.getProducts().get(0).getCourierId());
        assertEquals(Integer.valueOf(0), details.getCourierOrders().get(0).getOrderType());

        // A request with order type 1 is also accepted. Its courier order keeps the express name
        // "SF", and the order details report type 1.
        ShopOrderEntity other = order(OrderProgressEnum.NONE_SHIPPED.getCode(), 700);
        DispatchCourierView byThirdParty = new DispatchCourierView();
        assertNotNull(couriers.distributeCourier(admin, dispatch(other, 1), 1L, byThirdParty, msg));
        CourierOrderEntity thirdParty = couriers.getByCode(byThirdParty.getCourierOrder());
        assertEquals("SF", thirdParty.getExpressName());
        assertEquals(Integer.valueOf(1), TestInjector.get(IOrderLogic.class).getOrderDetails(other.getCode(), OrgTypeEnum.shop.getIndex(), msg).getCourierOrders().get(0).getOrderType());

        ShopOrderEntity third = order(OrderProgressEnum.NONE_SHIPPED.getCode(), 700);
        // A null order type is refused with -10. After the courier's isWork is set to 1 and saved,
        // a type-0 dispatch of the same order is refused with -200.
        assertNull(couriers.distributeCourier(admin, dispatch(third, null), 1L, new DispatchCourierView(), msg));
        assertEquals(-10, msg.getCode());
        courier.setIsWork(1);
        TestInjector.get(ICourierUserLogic.class).update(courier);
        assertNull(couriers.distributeCourier(admin, dispatch(third, 0), 1L, new DispatchCourierView(), msg));
        assertEquals(-200, msg.getCode());

        // Marks the first courier order as finished and audited, completed 25 minutes after
        // creation (25 × 60000 ms), with a comment score of 5. The stats below read these fields
        // over a window reaching 600000 ms past `now`.
        courierOrder.setNstatus(Order4LogisticsProgressEnum.finished.getIndex());
        courierOrder.setReceiptAudit(1);
        courierOrder.setAuditTime(now);
        courierOrder.setCompleteTime(courierOrder.getCreateTime() + 25 * 60000);
        courierOrder.setIsComment(1);
        courierOrder.setCommentScore(5);
        couriers.update(courierOrder);
        List<Object> shops = Lists.newArrayList((Object) shop.getId());
        // statsBase is filtered by corp, shop list and courier. It reports one courier order, with
        // a dispatch time of 25, the completion delay in minutes.
        CourierOrderEntity stats = couriers.statsBase(corp.getId(), OrgTypeEnum.corp.getIndex(), shops, courier.getId(), now - 1, now + 600000).get(0);
        assertEquals(Long.valueOf(1), stats.getCount());
        assertEquals(Long.valueOf(25), stats.getDispatchTime());
        assertEquals(Integer.valueOf(5), couriers.stats4Comment(shop.getId(), OrgTypeEnum.shop.getIndex(), null, courier.getId(), now - 1, now + 600000).get(0).getCommentScore());
        // With 10 as the first argument, the 25-minute completion is expected to report level 3.
        assertEquals(Long.valueOf(3), couriers.stats4DispatchTimeLevel(10, shop.getId(), OrgTypeEnum.shop.getIndex(), null, courier.getId(), now - 1, now + 600000).get(0).getDispatchTimeLevel());
        // Org type 9 matches nothing, so the base stats are empty.
        assertTrue(couriers.statsBase(shop.getId(), 9, shops, courier.getId(), now - 1, now + 600000).isEmpty());
        // The courier's line stats count the 3 units of the dispatched order.
        assertEquals(Integer.valueOf(3), lines.stats4Courier(shop.getId(), OrgTypeEnum.shop.getIndex(), null, courier.getId(), now - 1, now + 600000).get(0).getCount());

        IOrderProductMapper mapper = lines.getDaoMapper();
        Wheres ofCourier = Wheres.where().equal("courierId", courier.getId());
        // Over now ± 1, the mapper query returns one row when its last argument is 1 and none when
        // it is 0.
        assertEquals(1, mapper.orderProductOnStats4Courier(ofCourier, now - 1, now + 1, 1).size());
        assertTrue(mapper.orderProductOnStats4Courier(ofCourier, now - 1, now + 1, 0).isEmpty());
        assertEquals(Integer.valueOf(3), mapper.orderProductStats4Courier2(ofCourier, "sum(tt.count) as count", "group by tt.courier_id", now - 1, now + 1).get(0).getCount());
        // Cancelling the courier order detaches its single line, so nothing is found by that
        // courier order id afterwards.
        assertEquals(1, lines.cancelCourierOrder(courierOrder.getId()));
        assertTrue(lines.findProductsByCourierOrderId(courierOrder.getId()).isEmpty());
    }

    @Test
    public void cancellingOrders() throws Exception {
        IOrderLogic orders = TestInjector.get(IOrderLogic.class);
        MsgResponse msg = new MsgResponse();
        // The order starts in NONE_RECEIVED. With the boolean false, cancelling is refused with
        // -10. With true it moves to CANCLE, both in the returned entity and in storage.
        ShopOrderEntity order = order(OrderProgressEnum.NONE_RECEIVED.getCode(), 100);
        int shopType = OrgTypeEnum.shop.getIndex();
        assertNull(orders.cancelOrder(order.getCode(), shopType, false, msg));
        assertEquals(-10, msg.getCode());
        assertEquals(Integer.valueOf(OrderProgressEnum.CANCLE.getCode()), orders.cancelOrder(order.getCode(), shopType, true, msg).getProgressStatus());
        assertEquals(Integer.valueOf(OrderProgressEnum.CANCLE.getCode()), shopOrders.get(order.getId()).getProgressStatus());
        // Cancelling an order that is already cancelled gives -11. An unknown code gives -1 from
        // cancelOrder and -110 from getOrderDetails.
        assertNull(orders.cancelOrder(order.getCode(), shopType, true, msg));
        assertEquals(-11, msg.getCode());
        assertNull(orders.cancelOrder("none", shopType, true, msg));
        assertEquals(-1, msg.getCode());
        assertNull(orders.getOrderDetails("none", shopType, msg));
        assertEquals(-110, msg.getCode());
    }

    @Test
    public void orderNoticesGoToTheCustomersWechat() throws Exception {
        IGlobalService global = TestInjector.get(IGlobalService.class);
        ShopOrderEntity order = order(OrderProgressEnum.NONE_SHIPPED.getCode(), 1234);
        List<OrderProductEntity> products = lines.getProductByOrderCode(order.getCode());
        // This courier order is never saved. It only carries the express name and number that the
        // dispatch notice prints.
        CourierOrderEntity courierOrder = new CourierOrderEntity();
        courierOrder.setExpressName("SF");
        courierOrder.setExpressTrade("T1");
        // Takes a mark of the center's message count so that only the messages sent by this test
        // are examined.
        int before = TestInjector.center.messages.size();
        // Four notices are executed, but only three messages are expected. The first OrderNewMsg
        // has an empty open id and is expected to send nothing.
        new OrderNewMsg(global, "wx", "", shop, order, products).execute();
        new OrderNewMsg(global, "wx", "open", shop, order, products).execute();
        new CourierMakesureOrderMsg(global, "wx", "open", shop, order, courierOrder, null, products).execute();
        new OrderFinishMsg(global, "wx", "open", shop, order, courierOrder, courier).execute();
        // The notices arrive asynchronously. This polls every 100 ms, for at most 50 rounds (about
        // 5 s), until three new messages are there.
        for (int i = 0; i < 50 && TestInjector.center.messages.size() < before + 3; i++) {
            Thread.sleep(100);
        }
        List<MumuMessage> sent = TestInjector.center.messages.subList(before, TestInjector.center.messages.size());
        assertEquals(3, sent.size());
        Map<String, String> contents = new java.util.HashMap<String, String>();
        // Messages are keyed by tipType, so two notices of the same type would overwrite each
        // other here.
        for (MumuMessage message : sent) {
            contents.put(message.tipType, message.content);
        }
        assertTrue(contents.get("newOrder").contains(order.getCode()));
        assertTrue(contents.get("newOrder").contains("tea" + now + " x3"));
        // A payment of 1234 appears in the text as 12.34, that is, the amount divided by 100.
        assertTrue(contents.get("newOrder").contains("12.34"));
        assertTrue(contents.get("dispatch").contains("SF T1"));
        // The sign notice names the courier by user name and mobile, as "Li 137".
        assertTrue(contents.get("sign").contains("Li 137"));
        // The newOrder content is itself a JSON WechatTemplateMsg. Its first field starts with the
        // shop name.
        assertEquals("shop 收到您的新订单", JSONUtil.json2Obj(contents.get("newOrder"), com.obbedex.walnut.basicservice.module.wechat.bean.WechatTemplateMsg.class).getFirst());
    }
}
