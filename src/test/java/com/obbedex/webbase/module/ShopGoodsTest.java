/*
 * Tests how corp goods reach shops. A corp saves products, tickets, coupons, gift bags, groups,
 * pay types, area prices and categories, and IGoodsLogic.publishProduct copies them to shops saved
 * through the shop helper. Each test then reads the copies back under the shop's own id with
 * shopType. Every object is keyed by the per-instance org value, so rows left by earlier runs do
 * not match. All services come from TestInjector, which needs a live database behind it.
 */
package com.obbedex.webbase.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.obbedex.walnut.basicservice.common.constants.GoodsTypeEnum;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.product.entity.BrandEntity;
import com.obbedex.walnut.basicservice.module.product.entity.OrgProductEntity;
import com.obbedex.walnut.basicservice.module.product.entity.ProductCategoryEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupGoodsEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.GroupInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductAreaPriceLinkEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.ProductShortNameEntity;
import com.obbedex.walnut.eshopservice.module.wealth.coupon.entity.OrgCouponEntity;
import com.obbedex.walnut.eshopservice.module.wealth.giftbag.entity.OrgGiftBagEntity;
import com.obbedex.walnut.eshopservice.module.wealth.ticket.entity.OrgTicketEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.product.logic.IBrandLogic;
import com.obbedex.webbase.module.product.logic.IGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupGoodsLogic;
import com.obbedex.webbase.module.product.logic.IGroupInfoLogic;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.product.logic.IPdCategoryLogic;
import com.obbedex.webbase.module.product.logic.IPdCategoryPayTypeLinkLogic;
import com.obbedex.webbase.module.product.logic.IProductAreaPriceLinkLogic;
import com.obbedex.webbase.module.product.logic.IProductShortLogic;
import com.obbedex.webbase.module.wealth.coupon.logic.IOrgCouponLogic;
import com.obbedex.webbase.module.wealth.giftbag.logic.IOrgGiftBagLogic;
import com.obbedex.webbase.module.wealth.ticket.logic.IOrgTicketLogic;

import java.util.List;

import org.junit.Test;

/**
 * The shop's goods: products published to shops, groups, pay types, area prices, coupons,
 * tickets and gift bags.
 */
public class ShopGoodsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own nanosecond org
     * id. Names that embed it, such as "tea" + org, stay distinct between runs.
     */
    private final long org = System.nanoTime();
    private final int corpType = OrgTypeEnum.corp.getIndex();
    private final int shopType = OrgTypeEnum.shop.getIndex();

    private ShopInfoEntity shop(String name) throws Exception {
        ShopInfoEntity shop = new ShopInfoEntity();
        shop.setOrgId(org);
        // The shop records its owning corp through org and corpType. Later lookups use the shop's
        // own saved id with shopType instead.
        shop.setOrgType(corpType);
        shop.setName(name);
        // The returned entity carries the generated id that the tests pass as the shop's orgId.
        return TestInjector.get(IShopLogic.class).save(shop);
    }

    @Test
    public void productsArePublishedToShopsWithTheirGroups() throws Exception {
        IOrgProductLogic products = TestInjector.get(IOrgProductLogic.class);
        OrgProductEntity product = new OrgProductEntity();
        product.setOrgId(org);
        product.setOrgType(corpType);
        // The name embeds org because getShopProduct and getOrgProduct look the shop copy up by
        // name.
        product.setName("tea" + org);
        product.setPrice(1200L);
        product.setHeadImg("tea.png");
        product.setInventory(0L);
        products.save(product);
        IGroupInfoLogic groups = TestInjector.get(IGroupInfoLogic.class);
        GroupInfoEntity drinks = groups.addGroup(org, corpType, "drinks", 5);
        IGroupGoodsLogic groupGoods = TestInjector.get(IGroupGoodsLogic.class);
        // Grouping the corp product before publishing lets the test check that the group travels
        // with it to each shop.
        assertTrue(groupGoods.addGroupGoods(drinks, product, 7));

        ShopInfoEntity shop1 = shop("one"), shop2 = shop("two");
        IGoodsLogic goods = TestInjector.get(IGoodsLogic.class);
        // Publishing one product to two shops yields two entries, one per shop.
        List<OrgProductEntity> published = goods.publishProduct(org, corpType, Lists.newArrayList(product), Lists.newArrayList(shop1, shop2), new MsgResponse());
        assertEquals(2, published.size());
        // The shop copy points back to the corp product through productId, and its businessPrice
        // is taken from the corp price of 1200.
        OrgProductEntity shopProduct = products.getShopProduct(shop1.getId(), "tea" + org);
        assertEquals(product.getId(), shopProduct.getProductId());
        assertEquals(Long.valueOf(1200), shopProduct.getBusinessPrice());
        // The shop receives its own "drinks" group, found by name under shopType, and the shop
        // copy is linked into it as an orgProduct.
        GroupInfoEntity shopGroup = groups.getGroupByName(shop1.getId(), shopType, "drinks");
        assertNotNull(groupGoods.getGroupGoods(shop1.getId(), shopType, shopGroup.getId(), shopProduct.getId(), GoodsTypeEnum.orgProduct.getIndex()));

        // After the corp price changes to 1500, republishing to shop1 must update the existing
        // copy rather than add a second one. That is why the count per shop and product stays 1
        // while salesPrice becomes 1500.
        product.setPrice(1500L);
        products.update(product);
        goods.publishProduct(org, corpType, Lists.newArrayList(product), Lists.newArrayList(shop1), new MsgResponse());
        assertEquals(1, products.getOrgProductByProduct(shop1.getId(), product.getId()).size());
        assertEquals(Long.valueOf(1500), products.get(shopProduct.getId()).getSalesPrice());
        // The update is expected to emit a cache-clear message whose JSON contains the shop copy's
        // id. The trailing comma stops an id such as 12 from matching 123.
        assertTrue(TestInjector.clearedSoon(c -> c.contains("\"id\":" + shopProduct.getId() + ",")));

        // updateInventory adds its amount to the stored inventory: 0 + 5 + 3 gives 8.
        products.updateInventory(product.getId(), 5L);
        products.updateInventory(product.getId(), 3L);
        assertEquals(Long.valueOf(8), products.get(product.getId()).getInventory());
        // The uncached lookup and the cached lookup must resolve the same name to the same shop
        // copy.
        assertEquals(shopProduct.getId(), products.getOrgProduct(shop1.getId(), shopType, "tea" + org).getId());
        assertEquals(shopProduct.getId(), products.getShopProductFromCache(shop1.getId(), "tea" + org).getId());

        // A first read with the cache flag false is followed by a cached read that must return the
        // very same instance. A null id gives null even when the cache is asked.
        OrgProductEntity fromDb = (OrgProductEntity) goods.getGoods(GoodsTypeEnum.orgProduct.getIndex(), product.getId(), false);
        assertSame(fromDb, goods.getGoods(GoodsTypeEnum.orgProduct.getIndex(), product.getId(), true));
        assertNull(goods.getGoods(GoodsTypeEnum.orgProduct.getIndex(), null, true));
    }

    @Test
    public void ticketsAndCouponsArePublishedOnce() throws Exception {
        IOrgTicketLogic tickets = TestInjector.get(IOrgTicketLogic.class);
        OrgTicketEntity ticket = new OrgTicketEntity();
        ticket.setOrgId(org);
        ticket.setOrgType(corpType);
        ticket.setName("wash" + org);
        ticket.setCode("T" + org);
        // The ticket targets goods id 9 as an orgProduct with consumer type 0. The shop lookups
        // further down use exactly these three values.
        ticket.setGoodsId(9L);
        ticket.setGoodsType(GoodsTypeEnum.orgProduct.getIndex());
        ticket.setConsumerType(0);
        tickets.save(ticket);
        IOrgCouponLogic coupons = TestInjector.get(IOrgCouponLogic.class);
        OrgCouponEntity coupon = new OrgCouponEntity();
        coupon.setOrgId(org);
        coupon.setOrgType(corpType);
        coupon.setName("ten off" + org);
        coupons.save(coupon);

        ShopInfoEntity shop = shop("three");
        IGoodsLogic goods = TestInjector.get(IGoodsLogic.class);
        // The shop copy is a new row with its own id, and the code is not carried over. A second
        // publish returns the same copy, so the ticket is published once per shop.
        OrgTicketEntity shopTicket = goods.publishProduct(org, corpType, ticket, Lists.newArrayList(shop), new MsgResponse()).get(0);
        assertNotEquals(ticket.getId(), shopTicket.getId());
        assertNull(shopTicket.getCode());
        assertEquals(shopTicket.getId(), goods.publishProduct(org, corpType, ticket, Lists.newArrayList(shop), new MsgResponse()).get(0).getId());
        assertEquals(shopTicket.getId(), tickets.getTicket(shop.getId(), shopType, 9L, GoodsTypeEnum.orgProduct.getIndex(), 0).getId());
        assertEquals(ticket.getId(), tickets.getTicket(org, corpType, "wash" + org).getId());
        // A null goods type matches no ticket, even though the corp ticket has goods id 9.
        assertNull(tickets.getTicket(org, corpType, 9L, null, 0));
        // The list query by goods id, type and consumer type is expected to put the shop copy
        // first.
        assertEquals(shopTicket.getId(), tickets.getTicketList(9L, GoodsTypeEnum.orgProduct.getIndex(), 0, 10).get(0).getId());

        OrgCouponEntity shopCoupon = goods.publishProduct(org, corpType, coupon, Lists.newArrayList(shop), new MsgResponse()).get(0);
        assertEquals(shopCoupon.getId(), coupons.getCoupon(shop.getId(), shopType, "ten off" + org).getId());
        // Republishing the coupon to the same shop returns the existing copy, as with tickets.
        assertEquals(shopCoupon.getId(), goods.publishProduct(org, corpType, coupon, Lists.newArrayList(shop), new MsgResponse()).get(0).getId());
        // getGoods resolves by goods type: the coupon index with a shop coupon id returns that
        // copy with the corp name, and the ticket index returns the corp ticket.
        assertEquals("ten off" + org, ((OrgCouponEntity) goods.getGoods(GoodsTypeEnum.coupon.getIndex(), shopCoupon.getId(), false)).getName());
        assertEquals(ticket.getId(), goods.getGoods(GoodsTypeEnum.ticket.getIndex(), ticket.getId(), false).getId());

        IOrgGiftBagLogic bags = TestInjector.get(IOrgGiftBagLogic.class);
        OrgGiftBagEntity bag = new OrgGiftBagEntity();
        bag.setOrgId(org);
        bag.setOrgType(corpType);
        bag.setName("bag");
        bags.save(bag);
        // Gift bag lookup includes the org type, so the corp's bag is not found under shopType.
        assertEquals(bag.getId(), bags.getGiftBag(org, corpType, "bag").getId());
        assertNull(bags.getGiftBag(org, shopType, "bag"));
        assertNotNull(bags.getUserGiftBag());
        assertNotNull(coupons.getUserCouponDao());
        assertNotNull(tickets.getUserTicketLogDao());
    }

    @Test
    public void groupsPayTypesAreaPricesAndCategories() throws Exception {
        IGroupInfoLogic groups = TestInjector.get(IGroupInfoLogic.class);
        // A null sort is stored as 100.
        GroupInfoEntity group = groups.addGroup(org, corpType, "fruit", null);
        assertEquals(Integer.valueOf(100), groups.get(group.getId()).getSort());
        // These products are never saved. Only their ids 1 and 2 (and names) feed the group links,
        // and the later calls address them by those ids.
        OrgProductEntity apple = new OrgProductEntity();
        apple.setId(1L);
        apple.setName("apple");
        OrgProductEntity pear = new OrgProductEntity();
        pear.setId(2L);
        pear.setName("pear");
        IGroupGoodsLogic groupGoods = TestInjector.get(IGroupGoodsLogic.class);
        assertTrue(groupGoods.addGroupGoods(group, apple, 1));
        assertTrue(groupGoods.addGroupGoods(group, pear, 2));
        // A null product is refused with false rather than stored.
        assertFalse(groupGoods.addGroupGoods(group, null, 1));
        // The new sort of 9 for product 2 is then read back through the group lookup for that
        // product.
        assertTrue(groupGoods.changeGroupGoodsSort(org, corpType, group.getId(), 2L, GoodsTypeEnum.orgProduct.getIndex(), 9));
        assertEquals(Integer.valueOf(9), groupGoods.getGroup(org, corpType, 2L, GoodsTypeEnum.orgProduct.getIndex()).get(0).getSort());
        // The boxed casts select the overload that removes one product's links by org, org type,
        // goods id and goods type. The next call removes whatever remains in the group, leaving no
        // link rows for this org.
        assertTrue(groupGoods.delGroupGoods((Long) org, (Integer) corpType, 1L, GoodsTypeEnum.orgProduct.getIndex()));
        assertTrue(groupGoods.delGroupGoods(group.getId(), org, corpType));
        assertTrue(groupGoods.findWhere(GroupGoodsEntity.class, com.obbedex.webbase.common.mapper.where.Wheres.where().equal("orgId", org), null, null).isEmpty());

        IPdCategoryPayTypeLinkLogic payTypes = TestInjector.get(IPdCategoryPayTypeLinkLogic.class);
        // The list containing "gold" is refused. The test expects the later successful call with
        // only "weixin" to replace the earlier "cash", "weixin" set rather than add to it.
        assertFalse(payTypes.addPayType(org, corpType, "water", Lists.newArrayList("cash", "gold")));
        assertTrue(payTypes.addPayType(org, corpType, "water", Lists.newArrayList("cash", "weixin")));
        assertTrue(payTypes.addPayType(org, corpType, "water", Lists.newArrayList("weixin")));
        assertEquals(Lists.newArrayList("weixin"), payTypes.getPayType(org, corpType, "water"));
        CorpInfoEntity corp = new CorpInfoEntity();
        // Only the corp id is set, because addPayTypeFromCorp copies the corp's "water" pay types
        // to shop org + 1, where they are read back under shopType.
        corp.setId(org);
        assertTrue(payTypes.addPayTypeFromCorp(corp, org + 1, "water"));
        assertEquals(Lists.newArrayList("weixin"), payTypes.getPayType(org + 1, shopType, "water"));
        // The corp has no "milk" pay types, so there is nothing to copy and the call reports
        // false.
        assertFalse(payTypes.addPayTypeFromCorp(corp, org + 1, "milk"));

        ProductAreaPriceLinkEntity price = new ProductAreaPriceLinkEntity();
        price.setGoodsId(org);
        price.setGoodsType(1);
        price.setCountry("CN");
        price.setProvince("ZJ");
        price.setCity("HZ");
        price.setDistrict("XH");
        IProductAreaPriceLinkLogic prices = TestInjector.get(IProductAreaPriceLinkLogic.class);
        prices.save(price);
        // Area price lookup matches all four area fields. An empty district does not match the
        // stored "XH".
        assertEquals(price.getId(), prices.getAreaPriceInfo(org, 1, "CN", "ZJ", "HZ", "XH").getId());
        assertNull(prices.getAreaPriceInfo(org, 1, "CN", "ZJ", "HZ", ""));

        ProductCategoryEntity category = new ProductCategoryEntity();
        category.setOrgId(org);
        category.setOrgType(corpType);
        category.setName("water");
        IPdCategoryLogic categories = TestInjector.get(IPdCategoryLogic.class);
        categories.save(category);
        assertEquals(category.getId(), categories.getPdCategory(org, corpType, "water").getId());
        // A null category name finds nothing.
        assertNull(categories.getPdCategory(org, corpType, null));
        // Brand and short-name saves accept empty entities and still return a generated id.
        assertNotNull(TestInjector.get(IBrandLogic.class).save(new BrandEntity()).getId());
        assertNotNull(TestInjector.get(IProductShortLogic.class).save(new ProductShortNameEntity()).getId());
        assertNotNull(TestInjector.get(ICorpInfoLogic.class));
    }
}
