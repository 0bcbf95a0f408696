/*
 * Checks the center-side logic modules through the shared injector and database. These cover
 * district loading and lookup, the latest app version, organisations and their shops, vehicles and
 * drivers, telephone and WeChat users with their addresses and bindings, courier tracks, and
 * WeChat accounts and menus. Each test keys its rows by org, a nanoTime value fixed per test
 * instance, which keeps rows from other tests out of its counts. Some checks read
 * TestInjector.center, which records cache entries, cleared entries and menu requests sent to the
 * center. One test builds a second injector to see what init loads from the database.
 */
package com.obbedex.webbase.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.google.inject.Injector;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.app.entity.AppVersionEntity;
import com.obbedex.walnut.basicservice.module.district.entity.DistrictAreaEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpConfigEntity;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.org.vehicle.entity.VehicleInfoEntity;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.CourierTracksEntity;
import com.obbedex.walnut.basicservice.module.user.entity.DriverUserEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4WeixinEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.walnut.basicservice.module.user.entity.TelephoneUserInfoEntity;
import com.obbedex.walnut.basicservice.module.user.entity.WeixinUserInfoEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WechatMenuEntity;
import com.obbedex.walnut.basicservice.module.wechat.entity.WeixinAccountEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.WebBaseMain;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.app.logic.IAppVersionLogic;
import com.obbedex.webbase.module.org.address.logic.IOrgUserAddressLogic;
import com.obbedex.webbase.module.org.address.view.OrgUserAddressView;
import com.obbedex.webbase.module.org.corp.logic.ICorpConfigLogic;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.corp.logic.IOrgLogic;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.org.vehicle.logic.IVehicleInfoLogic;
import com.obbedex.webbase.module.user.common.logic.IBindOrgUser4WechatLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4TelephoneLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4WeixinLogic;
import com.obbedex.webbase.module.user.common.logic.ITelephoneUserLogic;
import com.obbedex.webbase.module.user.common.logic.IWeixinUserLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierTracksLogic;
import com.obbedex.webbase.module.user.driver.logic.IDriverUserLogic;
import com.obbedex.webbase.module.user.logic.UserLogic4WebImpl;
import com.obbedex.webbase.module.wechat.logic.IWeixinAccountLogic;
import com.obbedex.webbase.module.wechat.logic.IWeixinMenuLogic;
import com.obbedex.webbase.service.district.IDistrictLogic;
import com.my.mycommon.utils.JSONUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The center database module: districts, app versions, organisations, users and WeChat.
 */
public class CenterModuleTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own value. It serves as
     * orgId, as userId, and as part of names, phones and ids.
     */
    private final long org = System.nanoTime();

    @Test
    public void districtsLoadFromCsvThenFromTheDatabaseAtTheInitStage() throws Exception {
        // Millisecond time times ten leaves room for id + 1 and id + 2. A run one millisecond
        // later starts ten higher.
        long id = System.currentTimeMillis() * 10;
        String n = "" + org;
        File csv = File.createTempFile("districts", ".csv");
        // The rows form a chain: C (level 0, parent 0), P (level 1, parent C) and T (level 2,
        // parent P). The last column holds the joined names C…-P-T, which getDistrictAreaByShort
        // is given below.
        Files.write(csv.toPath(), Arrays.asList("id,name,pid,short,level,city,zip,lng,lat,merger",
                id + ",C" + n + ",0,C,0,,,116.4,39.9,C" + n,
                (id + 1) + ",P" + n + "," + id + ",P,1,,,116.4,39.9,C" + n + "-P",
                (id + 2) + ",T" + n + "," + (id + 1) + ",T,2,10,100000,116.40739,39.9,C" + n + "-P-T"), StandardCharsets.UTF_8);
        IDistrictLogic loader = TestInjector.get(IDistrictLogic.class);
        assertTrue(loader.LoadDistrictArea(csv.getPath()));
        // A row whose numeric columns hold letters makes the loader return false instead of
        // throwing.
        Files.write(csv.toPath(), Arrays.asList("header", "x,y,z,1,2,3,4,5,6,7"), StandardCharsets.UTF_8);
        assertFalse(loader.LoadDistrictArea(csv.getPath()));

        // A fresh injector and init, with initPermissions set to 0, must read back from the
        // database the districts loaded above.
        Injector injector = WebBaseMain.createInjector(TestInjector.settings("initPermissions", "0"));
        WebBaseMain.init(injector);
        IDistrictLogic districts = injector.getInstance(IDistrictLogic.class);
        DistrictAreaEntity town = districts.getDistrict(id + 2);
        // Longitude 116.40739 comes back as 1164073, that is degrees times 10,000 with the
        // fraction dropped.
        assertEquals(Long.valueOf(1164073), town.getLng());
        // The level-and-name lookup returns the very same object as the id lookup. The same name
        // at level 1 gives null.
        assertSame(town, districts.getDistrict(2, "T" + n));
        assertNull(districts.getDistrict(1, "T" + n));
        assertEquals("P" + n, districts.getPdistrict(town).getName());
        // getPdistrict(0, town) climbs to the level-0 ancestor C, while getPdistrict(town) gives
        // the direct parent P. The top district has no parent and gives null.
        assertEquals("C" + n, districts.getPdistrict(0, town).getName());
        assertNull(districts.getPdistrict(districts.getDistrict(id)));
        assertTrue(districts.getAllDistricts().contains(town));
        assertEquals(Long.valueOf(id + 2), districts.getDistrictAreaByShort("C" + n + "-P-T").getId());
    }

    @Test
    public void lastAppVersion() throws Exception {
        IAppVersionLogic versions = TestInjector.get(IAppVersionLogic.class);
        // Create times are saved out of order (2, 3, 1), so the result must come from the largest
        // create time, 3, not from insert order.
        for (long time : new long[] {2, 3, 1}) {
            AppVersionEntity version = new AppVersionEntity();
            version.setType(1);
            version.setPlatform(2);
            version.setOrgId(org);
            version.setOrgType(1);
            version.setCreateTime(time);
            versions.save(version);
        }
        assertEquals(Long.valueOf(3), versions.getLastVersion(1, 2, org, 1).getCreateTime());
        // No version for platform 1 exists in this org, so the lookup gives null.
        assertNull(versions.getLastVersion(1, 1, org, 1));
    }

    @Test
    public void organisations() throws Exception {
        CorpInfoEntity corp = new CorpInfoEntity();
        corp.setName("corp" + org);
        TestInjector.get(ICorpInfoLogic.class).save(corp);
        IShopLogic shops = TestInjector.get(IShopLogic.class);
        // s1 is active (nstatus 0) and s2 is not (nstatus 1). Both belong to the corp with org
        // type corp.
        ShopInfoEntity shop = shop(corp, "s1" + org, 0);
        shops.save(shop);
        shops.save(shop(corp, "s2" + org, 1));

        IOrgLogic orgs = TestInjector.get(IOrgLogic.class);
        assertEquals(shop.getName(), orgs.getOrgInfo(OrgTypeEnum.shop.getIndex(), shop.getId(), true).getName());
        assertTrue(orgs.getOrgInfo(OrgTypeEnum.corp.getIndex(), corp.getId(), false) instanceof CorpInfoEntity);
        // Org type 9 matches no organisation kind and gives null.
        assertNull(orgs.getOrgInfo(9, corp.getId(), false));
        assertEquals(corp.getId(), orgs.getCorp(shop.getId(), OrgTypeEnum.shop.getIndex()).getId());
        // For a corp, getCorp returns the corp itself.
        assertEquals(corp.getId(), orgs.getCorp(corp.getId(), OrgTypeEnum.corp.getIndex()).getId());

        // Only the active s1 counts here. getShops and getShopIds below list both shops, whatever
        // their status.
        assertEquals(1, shops.getShopsByCorp(corp.getId(), OrgTypeEnum.corp.getIndex(), 0, 10).size());
        ICorpInfoLogic corps = TestInjector.get(ICorpInfoLogic.class);
        assertEquals(2, corps.getShops(corp.getId()).size());
        assertEquals(2, corps.getShopIds(corp.getId()).size());
        // Of the two ids only the shop exists; corp id plus 1000000 is taken to be unused.
        assertEquals(1, corps.getShops(corp.getId(), Lists.newArrayList(shop.getId(), corp.getId() + 1000000)).size());
        ShopInfoEntity notCorps = shop(corp, "s3" + org, 0);
        notCorps.setOrgType(OrgTypeEnum.shop.getIndex());
        shops.save(notCorps);
        // notCorps has the corp's id but org type shop, so it is left out, leaving one of the two
        // ids.
        assertEquals(1, corps.getShops(corp.getId(), Lists.newArrayList(shop.getId(), notCorps.getId())).size());

        // Puts the shop into the center's cache as JSON, so the cache lookups below can find it by
        // id and by code.
        TestInjector.center.addEntity(ShopInfoEntity.class.getName(), JSONUtil.obj2Json(shop), null);
        assertEquals(shop.getName(), shops.getShopByIDFromCache(shop.getId()).getName());
        assertEquals(shop.getId(), shops.getShopByCodeFromCache(shop.getCode()).getId());
        assertNull(shops.getShopByCodeFromCache("none" + org));

        CorpConfigEntity config = new CorpConfigEntity();
        config.setCorpId(corp.getId());
        TestInjector.get(ICorpConfigLogic.class).save(config);
        // The config is found by its corp id.
        assertEquals(config.getId(), TestInjector.get(ICorpConfigLogic.class).getCorpConfig(corp.getId()).getId());
    }

    private static ShopInfoEntity shop(CorpInfoEntity corp, String name, int nstatus) {
        ShopInfoEntity shop = new ShopInfoEntity();
        shop.setOrgId(corp.getId());
        shop.setOrgType(OrgTypeEnum.corp.getIndex());
        shop.setName(name);
        shop.setCode("code" + name);
        shop.setNstatus(nstatus);
        return shop;
    }

    @Test
    public void vehiclesAndDrivers() throws Exception {
        IVehicleInfoLogic vehicles = TestInjector.get(IVehicleInfoLogic.class);
        for (String number : new String[] {"A1", "B2", "C3"}) {
            VehicleInfoEntity vehicle = new VehicleInfoEntity();
            vehicle.setOrgId(org);
            vehicle.setOrgType(1);
            vehicle.setNumber(number);
            vehicles.save(vehicle);
        }
        // The last argument picks inclusion or exclusion. With no list, 0 gives all three vehicles
        // and 1 gives none. With A1 and C3, 1 gives those two and 0 gives the rest, B2.
        assertEquals(3, vehicles.getVehicleListByNumbers(1, org, null, 0).size());
        assertTrue(vehicles.getVehicleListByNumbers(1, org, null, 1).isEmpty());
        assertEquals(2, vehicles.getVehicleListByNumbers(1, org, Lists.newArrayList("A1", "C3"), 1).size());
        assertEquals("B2", vehicles.getVehicleListByNumbers(1, org, Lists.newArrayList("A1", "C3"), 0).get(0).getNumber());
        assertEquals("C3", vehicles.getVehicleByNumbers(1, org, "C3").getNumber());
        assertNull(vehicles.getVehicleByNumbers(1, org, "D4"));

        IDriverUserLogic drivers = TestInjector.get(IDriverUserLogic.class);
        DriverUserEntity driver = new DriverUserEntity();
        driver.setOrgId(org);
        driver.setOrgType(1);
        driver.setMobile("m" + org);
        driver.setVehicelNumber("A1");
        drivers.save(driver);
        // walker has no vehicle number and adds nothing to the used list, which holds only A1.
        DriverUserEntity walker = new DriverUserEntity();
        walker.setOrgId(org);
        walker.setOrgType(1);
        drivers.save(walker);
        assertEquals(driver.getId(), drivers.getDriverByMobile("m" + org).getId());
        assertEquals(Lists.newArrayList("A1"), drivers.getVehicleNumUsedByDriver(org, 1));
    }

    @Test
    public void telephoneUsersAndTheirAddresses() throws Exception {
        ITelephoneUserLogic telUsers = TestInjector.get(ITelephoneUserLogic.class);
        TelephoneUserInfoEntity telUser = new TelephoneUserInfoEntity();
        telUser.setTelephone("t" + org);
        telUser.setNickName("nick");
        telUser.setSex(1);
        // updateUser inserts when the telephone is new and updates the same row when it is not, so
        // the second call renames the user.
        assertTrue(telUsers.updateUser(telUser));
        TelephoneUserInfoEntity again = new TelephoneUserInfoEntity();
        again.setTelephone("t" + org);
        again.setNickName("renamed");
        assertTrue(telUsers.updateUser(again));
        telUser = telUsers.findUserByTelephone("t" + org);
        assertEquals("renamed", telUser.getNickName());

        IOrgUser4TelephoneLogic orgUsers = TestInjector.get(IOrgUser4TelephoneLogic.class);
        OrgUser4TelephoneEntity orgUser = orgUsers.addShopUser(org, OrgTypeEnum.shop.getIndex(), telUser);
        assertEquals(orgUser.getId(), orgUsers.getShopUser(org, telUser.getId()).getId());
        assertEquals(1, orgUsers.getOrgUser(telUser.getId(), OrgTypeEnum.shop.getIndex()).size());
        // A name made of a single backslash is stored as unknown, as the check after the update
        // shows.
        orgUser.setUserName("\\");
        assertTrue(orgUsers.updateUser(org, OrgTypeEnum.shop.getIndex(), orgUser));
        assertEquals("unknown", orgUsers.getShopUser(org, telUser.getId()).getUserName());
        assertEquals(1, orgUsers.getShopUserCount(Wheres.where().equal("orgId", org)));

        IOrgUserAddressLogic addresses = TestInjector.get(IOrgUserAddressLogic.class);
        OrgUserAddressEntity address = new OrgUserAddressEntity();
        address.setTitle("home");
        address.setSniper("street");
        // The first call creates the address. The second merges into it, keeping title home and
        // setting address No. 5, so there is still one row.
        assertTrue(addresses.updateUserAddress(orgUser, address));
        OrgUserAddressEntity changed = new OrgUserAddressEntity();
        changed.setAddress("No. 5");
        assertTrue(addresses.updateUserAddress(orgUser, changed));
        List<OrgUserAddressEntity> stored = addresses.findWhere(OrgUserAddressEntity.class, Wheres.where().equal("orgId", org), null, null);
        assertEquals(1, stored.size());
        assertEquals("home", stored.get(0).getTitle());
        assertEquals("No. 5", stored.get(0).getAddress());

        OrgUserAddressView view = new OrgUserAddressView();
        view.setAddress("No. 6");
        view.setLat(31.5);
        // Latitude 31.5 is stored as 31500000, that is degrees times 1,000,000. The list form also
        // updates the single existing row rather than adding one.
        view.setLng(121.25);
        assertTrue(addresses.updateUserAddress(orgUser, Lists.newArrayList(view)));
        stored = addresses.findWhere(OrgUserAddressEntity.class, Wheres.where().equal("orgId", org), null, null);
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(31500000), stored.get(0).getLat());

        assertEquals(1, orgUsers.deleteShopUser(org, telUser.getId()));
        assertNull(orgUsers.getShopUser(org, telUser.getId()));
        // User type 99 gives null, and the tel type index returns the telephone user entity.
        assertSame(null, TestInjector.get(UserLogic4WebImpl.class).getUser(telUser.getId(), 99));
        assertEquals("renamed", ((TelephoneUserInfoEntity) TestInjector.get(UserLogic4WebImpl.class).getUser(telUser.getId(), UserTypeEnum.tel.getIndex())).getNickName());
    }

    @Test
    public void wechatUsers() throws Exception {
        IWeixinUserLogic wechatUsers = TestInjector.get(IWeixinUserLogic.class);
        WeixinUserInfoEntity wechatUser = new WeixinUserInfoEntity();
        wechatUser.setWeixinId("wx" + org);
        wechatUser.setOpenid("open" + org);
        wechatUser.setNickName("nick");
        wechatUsers.save(wechatUser);
        assertEquals(wechatUser.getId(), wechatUsers.getWeixinUser("wx" + org, "open" + org).getId());

        IOrgUser4WeixinLogic orgUsers = TestInjector.get(IOrgUser4WeixinLogic.class);
        // The org, org type 1 and the WeChat user's weixinId and openid together identify the org
        // user.
        OrgUser4WeixinEntity orgUser = orgUsers.addShopUser(org, 1, wechatUser);
        assertEquals(orgUser.getId(), orgUsers.getOrgUser("wx" + org, "open" + org, org, 1).getId());
        OrgUserAddressEntity address = new OrgUserAddressEntity();
        address.setUserId(wechatUser.getId());
        address.setUserType(1);
        address.setTelephone("139" + org);
        address.setCity("Hangzhou");
        TestInjector.get(IOrgUserAddressLogic.class).save(address);
        Wheres where = Wheres.where().equal("orgId", org);
        // The telephone, 139 followed by the org digits, contains those digits. So that fragment
        // and the city Hangzhou match one user, while Ningbo matches none.
        assertEquals(1, orgUsers.getUserCountByAddress(where, "" + org, null, "Hangzhou", null, null));
        assertEquals(0, orgUsers.getUserCountByAddress(where, null, null, "Ningbo", null, null));
        assertEquals("nick", orgUsers.getUserByAddress(where, "" + org, null, "Hangzhou", null, null, 0, 10).get(0).getUserName());

        assertEquals(1, orgUsers.deleteOrgUser(org, 1, "wx" + org, "open" + org));
        // The center records a cleared entry as the class name, a space, then the entity JSON.
        // clearedSoon polls for it because the clear is asynchronous.
        String clearedUser = OrgUser4WeixinEntity.class.getName() + " " + JSONUtil.obj2Json(orgUser);
        assertTrue(TestInjector.clearedSoon(clearedUser::equals));

        IBindOrgUser4WechatLogic binds = TestInjector.get(IBindOrgUser4WechatLogic.class);
        // A binding is added, then found by org type with weixinId and openid. delBinUser removes
        // exactly one row, after which the lookup gives null.
        assertNotNull(binds.addBinUser(org, 1, "wx" + org, "open" + org));
        assertEquals(Long.valueOf(org), binds.getBindUser(1, "wx" + org, "open" + org).getOrgId());
        assertEquals(1, binds.delBinUser(org, 1, "wx" + org, "open" + org));
        assertNull(binds.getBindUser(1, "wx" + org, "open" + org));

        CourierTracksEntity track = new CourierTracksEntity();
        track.setUserId(org);
        ICourierTracksLogic tracks = TestInjector.get(ICourierTracksLogic.class);
        tracks.save(track);
        // A track with no user id must not be counted, so only the track for org comes back within
        // the limit of 5.
        tracks.save(new CourierTracksEntity());
        assertEquals(1, tracks.getlastTracks(org, 5).size());
    }

    @Test
    public void wechatAccountsAndMenus() throws Exception {
        WeixinAccountEntity account = new WeixinAccountEntity();
        account.setWeixinId("app" + org);
        IWeixinAccountLogic accounts = TestInjector.get(IWeixinAccountLogic.class);
        accounts.save(account);
        // getByAppId finds the account by the weixinId it was saved with, and an unknown id gives
        // null.
        assertEquals(account.getId(), accounts.getByAppId("app" + org).getId());
        assertNull(accounts.getByAppId("none" + org));

        IWeixinMenuLogic menus = TestInjector.get(IWeixinMenuLogic.class);
        WechatMenuEntity menu = new WechatMenuEntity();
        menu.setWeixinid("app" + org);
        menu.setMenuName("shop");
        menus.save(menu);
        assertEquals("shop", menus.get(menu.getId()).getMenuName());
        // Creating the menu sends the app id to the center, which records it in menus.
        assertNotNull(menus.createWechatMenu("app" + org));
        assertTrue(TestInjector.center.menus.contains("app" + org));
    }
}
