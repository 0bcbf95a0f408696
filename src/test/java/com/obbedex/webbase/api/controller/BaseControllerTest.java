/*
 * Runs BaseController's login, token, password and permission logic against the shared injector
 * and its database. Each test starts from a user, a manager role and a small function tree built
 * in setUp. Logins go through Shiro: login binds a Subject to the current thread, and its session
 * id serves as the token that the controller's methods are then given. setUp and tearDown unbind
 * the thread's Subject so that one test's login cannot leak into the next. Names carry a
 * per-instance suffix, which makes collisions with rows from earlier tests unlikely.
 */
package com.obbedex.webbase.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.common.response.ObjMsgResponse;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.StandInSms;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.common.constant.WebBaseConstant;
import com.obbedex.webbase.common.shiro.MyUsernamePasswordToken;
import com.obbedex.webbase.module.platform.permission.entity.PlatformFunctionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformFunctionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.permission.vo.PlatformFuncView;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.platform.user.vo.PlatformUserView;
import com.my.basicservcie.INameResourceService;

import java.util.List;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Login, tokens, passwords and permissions through a controller of the platform, as its users
 * write them.
 */
public class BaseControllerTest {

    /**
     * An empty subclass that gives the injector a concrete type to build and exposes
     * BaseController's methods unchanged.
     */
    public static class TestController extends BaseController {
    }

    private TestController controller;
    private IPlatformUserLogic users;
    private PlatformUserEntity user;
    private PlatformRoleEntity role;
    /**
     * JUnit makes a new instance for each test, and System.nanoTime differs per instance, so names
     * and permission strings differ between tests.
     */
    private final String suffix = "" + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        ThreadContext.unbindSubject();
        controller = TestInjector.get(TestController.class);
        users = TestInjector.get(IPlatformUserLogic.class);
        // The user belongs to org 7 with org type 1. userRole copies both values onto the link row
        // that ties the manager role to this user in that org.
        user = users.save(user("u" + suffix, 7L));
        role = new PlatformRoleEntity();
        role.setName("manager");
        role.setNstatus(0);
        TestInjector.get(IPlatformRoleLogic.class).save(role);
        users.saveUserRole(userRole(user, role.getId()));

        IPlatformFunctionLogic functions = TestInjector.get(IPlatformFunctionLogic.class);
        // The tree is top plus three children: a shown active child, a hidden one (isShow 0) and a
        // deleted one (nstatus 1).
        PlatformFunctionEntity top = functions.save(function(0L, "orders", 1, 0));
        PlatformFunctionEntity child = functions.save(function(top.getId(), "order list", 1, 0));
        PlatformFunctionEntity hidden = functions.save(function(top.getId(), "hidden", 0, 0));
        PlatformFunctionEntity deleted = functions.save(function(top.getId(), "deleted", 1, 1));
        IPlatformPermissionLogic permissions = TestInjector.get(IPlatformPermissionLogic.class);
        // Every function, including the hidden and deleted ones, gets a role permission named
        // order:<function name><suffix>. The menu filtering therefore cannot come from missing
        // permissions.
        for (PlatformFunctionEntity function : new PlatformFunctionEntity[] {top, child, hidden, deleted}) {
            permissions.saveRolePermission(rolePermission(role.getId(), "order:" + function.getName() + suffix, function.getId()));
        }
        // Adds a separate permission row only for order list. The permissions test checks
        // isPermitted for that same string.
        PlatformPermissionEntity permission = new PlatformPermissionEntity();
        permission.setPermission("order:order list" + suffix);
        permissions.save(permission);
    }

    @After
    public void tearDown() {
        // Leaves no Subject bound to the JUnit thread for later tests.
        ThreadContext.unbindSubject();
    }

    private static PlatformUserEntity user(String name, Long orgId) {
        PlatformUserEntity user = new PlatformUserEntity();
        user.setName(name);
        user.setPassword("secret");
        // The mobile number is derived from the name, and passwordChanges sends the reset code to
        // it.
        user.setMobile("1380000" + name.hashCode());
        user.setOrgId(orgId);
        user.setOrgType(1);
        return user;
    }

    /**
     * Passing null as roleId builds only the user and org part that controller.login takes.
     */
    private static PlatformUserRoleEntity userRole(PlatformUserEntity user, Long roleId) {
        PlatformUserRoleEntity userRole = new PlatformUserRoleEntity();
        userRole.setUserId(user.getId());
        userRole.setOrgId(user.getOrgId());
        userRole.setOrgType(user.getOrgType());
        userRole.setRoleId(roleId);
        return userRole;
    }

    private static PlatformFunctionEntity function(Long parentId, String name, int isShow, int nstatus) {
        PlatformFunctionEntity function = new PlatformFunctionEntity();
        function.setParentId(parentId);
        function.setName(name);
        function.setIsShow(isShow);
        function.setNstatus(nstatus);
        return function;
    }

    private static PlatformRolePermissionEntity rolePermission(Long roleId, String permission, Long functionId) {
        PlatformRolePermissionEntity rolePermission = new PlatformRolePermissionEntity();
        rolePermission.setRoleId(roleId);
        rolePermission.setPermission(permission);
        rolePermission.setFunctionId(functionId);
        return rolePermission;
    }

    /**
     * Logs in the thread's current Subject and returns the session id, which is used as the token.
     * The org and org type always come from the setUp user, whatever name is given.
     */
    private String login(String name, String password) {
        Subject subject = SecurityUtils.getSubject();
        subject.login(new MyUsernamePasswordToken(name, password, user.getOrgId(), user.getOrgType()));
        return subject.getSession().getId().toString();
    }

    @Test
    public void loginGivesTheRoleAndMenuTree() throws Exception {
        String token = login(user.getName(), "secret");
        assertEquals(user.getId(), users.getUserByToken(token).getId());
        // The role part is null here; role and menu in the answer come from what setUp stored.
        // Code 0 means success.
        ObjMsgResponse response = controller.login(userRole(user, null), new PlatformUserView(user));
        assertEquals(0, response.getCode());
        PlatformUserView view = (PlatformUserView) response.getData();
        assertEquals("manager", view.getRole().getName());
        List<PlatformFuncView> menu = view.getMenuList();
        // Of top's three children only order list is listed, so the hidden function (isShow 0) and
        // the deleted one (nstatus 1) are left out of the menu.
        assertEquals("orders", menu.get(0).getName());
        assertEquals(1, menu.get(0).getChildren().size());
        assertEquals("order list", menu.get(0).getChildren().get(0).getName());
    }

    @Test
    public void loginMistakes() throws Exception {
        try {
            // assertTrue(false) is reached only if the wrong password logs in. The
            // AuthenticationException is the passing path.
            login(user.getName(), "wrong");
            assertTrue(false);
        } catch (AuthenticationException expected) {
        }
        // Drops the Subject left from the failed attempt, so the next login starts from a fresh
        // one.
        ThreadContext.unbindSubject();
        PlatformUserEntity lonely = users.save(user("lonely" + suffix, 7L));
        login(lonely.getName(), "secret");
        // lonely has the same org but no user role, and the controller answers -100.
        assertEquals(-100, controller.login(userRole(lonely, null), new PlatformUserView(lonely)).getCode());
    }

    @Test
    public void tokensCheckAndLogout() throws Exception {
        String token = login(user.getName(), "secret");
        MsgResponse msg = new MsgResponse();
        assertTrue(controller.checkLogin(controller.getUserByToken(token), msg));
        // An unknown token gives a null user, and checkLogin writes TOKEN_ERROR into the shared
        // msg. A user with no org id gives -101 instead.
        assertFalse(controller.checkLogin(controller.getUserByToken("missing"), msg));
        assertEquals(WebBaseConstant.TOKEN_ERROR.longValue(), msg.getCode());
        assertFalse(controller.checkLogin(user("no org", null), msg));
        assertEquals(-101, msg.getCode());

        // With no Subject bound, logout has to find the user from the token argument alone. It
        // returns that user's view, and a second logout of the same token gives -10.
        ThreadContext.unbindSubject();
        assertEquals(user.getName(), ((PlatformUserView) controller.logout(token).getData()).getName());
        assertNull(users.getUserByToken(token));
        assertEquals(-10, controller.logout(token).getCode());
    }

    @Test
    public void passwordChanges() throws Exception {
        String token = login(user.getName(), "secret");
        StandInSms sms = (StandInSms) TestInjector.get().getInstance(Key.get(new TypeLiteral<INameResourceService<ISMS>>() {}, ServiceSms.class)).get("default_sms");
        // Code -110 covers an empty verification code or a null new password, and a wrong code
        // gives -1. Only the code that sendCode returned for the user's mobile succeeds and
        // replaces the stored password.
        assertEquals(-110, controller.restPwd(token, "", "new1").getCode());
        assertEquals(-110, controller.restPwd(token, "123", null).getCode());
        assertEquals(-1, controller.restPwd(token, "bad", "new1").getCode());
        assertEquals(0, controller.restPwd(token, sms.sendCode(user.getMobile()), "new1").getCode());
        assertEquals("new1", users.get(user.getId()).getPassword());

        // restPwd2 checks the old password: the original secret is now wrong and gives -120, and
        // an empty new password gives -110. restPwd3 sets the password from the token alone, and
        // an unknown token gives -110.
        assertEquals(-120, controller.restPwd2(token, "secret", "new2").getCode());
        assertEquals(-110, controller.restPwd2(token, "new1", "").getCode());
        assertEquals(0, controller.restPwd2(token, "new1", "new2").getCode());
        assertEquals(0, controller.restPwd3(token, "new3").getCode());
        assertEquals("new3", users.get(user.getId()).getPassword());
        assertEquals(-110, controller.restPwd3("missing", "new4").getCode());
    }

    @Test
    public void permissions() throws Exception {
        login(user.getName(), "secret");
        assertTrue(SecurityUtils.getSubject().isPermitted("order:order list" + suffix));
        assertFalse(SecurityUtils.getSubject().isPermitted("order:other" + suffix));

        IPlatformReqURLLogic urls = TestInjector.get(IPlatformReqURLLogic.class);
        // A URL with no registered permission is allowed. Once saveOrUpdate maps a URL, access
        // follows isPermitted for the mapped string: true for order list, false for other.
        assertTrue(controller.checkPermission(user, "/unregistered" + suffix));
        urls.saveOrUpdate("/list" + suffix, "order:order list" + suffix);
        urls.saveOrUpdate("/other" + suffix, "order:other" + suffix);
        assertTrue(controller.checkPermission(user, "/list" + suffix));
        assertFalse(controller.checkPermission(user, "/other" + suffix));
        // saveOrUpdate is expected to leave the mapping readable from the cache as well.
        assertNotNull(urls.getReqUrlFromCache("/other" + suffix));
    }
}
