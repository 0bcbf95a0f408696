/*
 * Tests the platform layer: Shiro sessions stored in Redis, the start-up scan that registers
 * controller permissions, role and permission links, request URL permissions, platform users with
 * promotion codes, and the common and per-org dictionaries. Most tests use the shared
 * TestInjector. The start-up test builds its own injector and then puts the shared security
 * manager back in place.
 */
package com.obbedex.webbase.module.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.AbstractModule;
import com.google.inject.Injector;
import com.my.mycommon.annotation.NettyController;
import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.WebBaseMain;
import com.obbedex.webbase.common.shiro.ObjectUtils;
import com.obbedex.webbase.module.platform.dic.logic.IDicLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.scan.ScanController;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;

import java.io.Serializable;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.session.mgt.DefaultSessionManager;
import org.apache.shiro.session.mgt.SimpleSession;
import org.apache.shiro.session.mgt.eis.SessionDAO;
import org.junit.Test;

import redis.clients.jedis.Jedis;

/**
 * The platform's sessions, permission scan, roles, users and dictionary.
 */
public class PlatformLogicTest {

    /**
     * A new nanosecond id per test instance keeps names, roles and dictionary types unique across
     * runs.
     */
    private final long org = System.nanoTime();

    @Test
    public void sessionsLiveInRedis() throws Exception {
        // Called only for its side effect, so the shared injector exists before the global
        // security manager is read on the next line.
        TestInjector.get();
        // The casts assume the installed manager is a DefaultSecurityManager whose session manager
        // is a DefaultSessionManager.
        SessionDAO dao = ((DefaultSessionManager) ((DefaultSecurityManager) SecurityUtils.getSecurityManager()).getSessionManager()).getSessionDAO();
        SimpleSession session = new SimpleSession();
        Serializable id = dao.create(session);
        // Session ids are 32 characters long.
        assertEquals(32, id.toString().length());
        // The Redis key is the prefixed id serialized with ObjectUtils, so it is compared as
        // bytes. The local Redis must show a positive TTL, meaning the session was stored with an
        // expiry.
        byte[] key = ObjectUtils.serialize("v3_silasshiro_session_" + id);
        try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
            assertTrue(jedis.ttl(key) > 0);
            session.setAttribute("a", "b");
            dao.update(session);
            assertEquals("b", dao.readSession(id).getAttribute("a"));
            // After delete the key is gone and reading the id yields null.
            dao.delete(session);
            assertFalse(jedis.exists(key));
            assertNull(dao.readSession(id));
        }
    }

    @Test
    public void startRegistersTheControllersPermissions() throws Exception {
        IPlatformPermissionLogic off = TestInjector.get(IPlatformPermissionLogic.class);
        // Removes any role 10000 grant of scan:read left by an earlier run. The assert then shows
        // that calling initPermissions on the scan package alone does not create that grant.
        PlatformRolePermissionEntity earlierRun = new PlatformRolePermissionEntity();
        earlierRun.setRoleId(10000L);
        earlierRun.setPermission("scan:read");
        off.deleteRole(earlierRun);
        off.initPermissions(ScanController.class.getPackage().getName());
        assertTrue(off.findPermissionRole(10000L, "scan:read").isEmpty());

        // A separate injector with initPermissions set to "1" and ScanController bound under the
        // NettyController annotation lets WebBaseMain.init find the controller. init runs twice,
        // and the role grant still counts once, so a repeated start adds no duplicates.
        Injector injector = WebBaseMain.createInjector(TestInjector.settings("initPermissions", "1"), new AbstractModule() {
            @Override
            protected void configure() {
                bind(ScanController.class).annotatedWith(NettyController.class).to(ScanController.class);
            }
        });
        WebBaseMain.init(injector);
        WebBaseMain.init(injector);
        IPlatformPermissionLogic permissions = injector.getInstance(IPlatformPermissionLogic.class);
        // The permission name comes from DefinePermission on the list method. The "/scan/list" URL
        // maps to scan:read, the second value in its RequiresPermissions.
        assertEquals("List", permissions.getPermissionByName("scan:list").getName());
        assertEquals(1, permissions.findPermissionRole(10000L, "scan:read").size());
        assertEquals("scan:read", injector.getInstance(IPlatformReqURLLogic.class).getReqUrlFromCache("/scan/list").getPermission());
        // Resets the global security manager to one built from the shared injector, so tests that
        // read it afterwards see the shared setup.
        SecurityUtils.setSecurityManager(WebBaseMain.securityManager(TestInjector.get()));
    }

    @Test
    public void rolesAndPermissions() throws Exception {
        IPlatformRoleLogic roles = TestInjector.get(IPlatformRoleLogic.class);
        IPlatformPermissionLogic permissions = TestInjector.get(IPlatformPermissionLogic.class);
        PlatformRolePermissionEntity grant = new PlatformRolePermissionEntity();
        grant.setRoleId(org);
        grant.setPermission("p" + org);
        grant.setFunctionId(org);
        // One grant ties role org, permission "p" + org and function org together, so each lookup
        // below, by permission, function or role, finds exactly it.
        permissions.saveRolePermission(grant);
        assertEquals(1, permissions.findPermissionRole("p" + org).size());
        assertEquals(1, permissions.findPermissionRoleByFun(org).size());
        assertEquals(1, roles.findRolePermission(org).size());
        assertEquals(1, permissions.findRolePremessions(org).size());
        permissions.deleteRole(grant);
        assertTrue(permissions.findRolePremessions(org).isEmpty());
        PlatformPermissionEntity permission = new PlatformPermissionEntity();
        permission.setPermission("p" + org);
        permissions.save(permission);
        assertEquals(permission.getId(), permissions.getPermissionByName("p" + org).getId());
        assertNull(permissions.getPermissionByName("none" + org));

        PlatformUserEntity user = new PlatformUserEntity();
        user.setId(org);
        user.setOrgId(org);
        user.setOrgType(2);
        PlatformUserRoleEntity userRole = new PlatformUserRoleEntity();
        userRole.setUserId(org);
        userRole.setOrgId(org);
        userRole.setOrgType(2);
        // findRoleUsers is given a user with the same id, org and org type as this link, and
        // returns the link's role 3.
        userRole.setRoleId(3L);
        roles.saveRoleUser(userRole);
        assertEquals(Long.valueOf(3), roles.findRoleUsers(user).get(0).getRoleId());
        roles.deleteUser(userRole);
        assertTrue(roles.findRoleUsers(user).isEmpty());

        IPlatformReqURLLogic urls = TestInjector.get(IPlatformReqURLLogic.class);
        // saveOrUpdate on an existing URL overwrites its permission, and the cached read reflects
        // the change at once.
        assertTrue(urls.saveOrUpdate("/u" + org, "a"));
        assertEquals("a", urls.getReqUrlFromCache("/u" + org).getPermission());
        assertTrue(urls.saveOrUpdate("/u" + org, "b"));
        assertEquals("b", urls.getReqUrlFromCache("/u" + org).getPermission());
        assertNull(urls.getReqUrlFromCache("/none" + org));
    }

    @Test
    public void platformUsers() throws Exception {
        IPlatformUserLogic users = TestInjector.get(IPlatformUserLogic.class);
        PlatformUserEntity user = new PlatformUserEntity();
        user.setName("user" + org);
        // Codes from genPromotionCode differ from call to call. The saved user is found by that
        // code.
        String code = users.genPromotionCode();
        user.setPromotionCode(code);
        users.save(user);
        assertEquals(user.getId(), users.getUserByName("user" + org).getId());
        assertNull(users.getUserByName("none" + org));
        assertEquals(user.getId(), users.getUserByPromotionCode(code).getId());
        assertNotEquals(code, users.genPromotionCode());

        PlatformUserRoleEntity userRole = new PlatformUserRoleEntity();
        userRole.setUserId(user.getId());
        userRole.setOrgId(org);
        userRole.setRoleId(5L);
        // findUserRoles filters on nstatus, so the status 0 link is found with 0 and not with 1.
        userRole.setNstatus(0);
        users.saveUserRole(userRole);
        assertEquals(1, users.findUserRoles(org, user.getId(), 0).size());
        assertTrue(users.findUserRoles(org, user.getId(), 1).isEmpty());
        users.deleteUserRole(userRole);
        PlatformUserRoleEntity search = new PlatformUserRoleEntity();
        search.setUserId(user.getId());
        assertTrue(users.findUserRoles(search).isEmpty());
    }

    @Test
    public void dictionary() throws Exception {
        IDicLogic dic = TestInjector.get(IDicLogic.class);
        DicCommonTypeEntity unit = new DicCommonTypeEntity();
        unit.setDtype("unit" + org);
        unit.setValue("kg");
        dic.save(unit);
        // getDicByCode takes the value first and the type second. The common-type map is keyed by
        // value.
        assertEquals(unit.getId(), dic.getDicByCode("kg", "unit" + org).getId());
        assertNull(dic.getDicByCode("", "unit" + org));
        assertEquals(unit.getId(), dic.findCommonType("unit" + org).get("kg").getId());

        // Org entries take org, org type, type, key and value. A lookup under another org type
        // finds nothing.
        dic.add(org, 1, "specs", "big", "B");
        dic.add(org, 1, "specs", "small", "S");
        assertEquals("B", dic.getOrgDic(org, 1, "specs", "big").getValue());
        assertNull(dic.getOrgDic(org, 2, "specs", "big"));
        // Null paging arguments return both entries. Page arguments 1, 1 return one.
        assertEquals(2, dic.findOrgDicList(org, 1, "specs", null, null).size());
        assertEquals(1, dic.findOrgDicList(org, 1, "specs", 1, 1).size());
    }
}
