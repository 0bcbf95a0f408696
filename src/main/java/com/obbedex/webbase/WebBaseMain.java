package com.obbedex.webbase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.walnut.basicservice.module.sms.StandInSms;
import com.obbedex.webbase.common.shiro.JedisSessionDAO;
import com.obbedex.webbase.common.shiro.MyDelegatingSubject;
import com.obbedex.webbase.common.shiro.MySessionIdGenerator;
import com.obbedex.webbase.common.shiro.SystemAuthorizingRealm;
import com.obbedex.webbase.guice.db.DBBaseCenterModule;
import com.obbedex.webbase.service.common.IGlobalService;
import com.obbedex.webbase.service.district.DistrictInitModule;
import com.obbedex.webbase.service.district.IDistrictLogic;
import com.obbedex.webbase.service.district.impl.DistrictLogicImpl;
import com.obbedex.webbase.module.app.logic.IAppVersionLogic;
import com.obbedex.webbase.module.app.logic.impl.AppVersionLogicImpl;
import com.obbedex.webbase.module.product.logic.IBrandLogic;
import com.obbedex.webbase.module.product.logic.IOrgProductLogic;
import com.obbedex.webbase.module.product.logic.IPdCategoryLogic;
import com.obbedex.webbase.module.product.logic.IProductShortLogic;
import com.obbedex.webbase.module.product.logic.impl.BrandLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.OrgProductLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.PdCategoryLogicImpl;
import com.obbedex.webbase.module.product.logic.impl.ProductShortLogicImpl;
import com.obbedex.webbase.module.wechat.logic.IWechatNotifyMsgLogic;
import com.obbedex.webbase.module.wechat.logic.IWeixinAccountLogic;
import com.obbedex.webbase.module.wechat.logic.IWeixinMenuLogic;
import com.obbedex.webbase.module.wechat.logic.WeixinMenuLogicImpl;
import com.obbedex.webbase.module.wechat.logic.impl.WechatNotifyMsgLogicImpl;
import com.obbedex.webbase.module.wechat.logic.impl.WeixinAccountLogicImpl;
import com.obbedex.webbase.module.user.common.logic.IBindOrgUser4WechatLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4TelephoneLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUser4WeixinLogic;
import com.obbedex.webbase.module.user.common.logic.IOrgUserWealthInfoLogic;
import com.obbedex.webbase.module.user.common.logic.ITelephoneUserLogic;
import com.obbedex.webbase.module.user.common.logic.IWeixinUserLogic;
import com.obbedex.webbase.module.user.common.logic.impl.BindOrgUser4WechatLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4TelephoneLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUser4WeixinLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.OrgUserWealthInfoLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.TelephoneUserLogicImpl;
import com.obbedex.webbase.module.user.common.logic.impl.WeixinUserLogicImpl;
import com.obbedex.webbase.module.user.courier.logic.ICourierTracksLogic;
import com.obbedex.webbase.module.user.courier.logic.ICourierUserLogic;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierTracksLogicImpl;
import com.obbedex.webbase.module.user.courier.logic.impl.CourierUserLogicImpl;
import com.obbedex.webbase.module.user.driver.logic.IDriverUserLogic;
import com.obbedex.webbase.module.user.driver.logic.impl.DriverUserLogicImpl;
import com.obbedex.webbase.module.org.address.logic.IOrgUserAddressLogic;
import com.obbedex.webbase.module.org.address.logic.impl.OrgUserAddressLogicImpl;
import com.obbedex.webbase.module.org.agent.logic.IAgentInfoLogic;
import com.obbedex.webbase.module.org.agent.logic.impl.AgentInfoLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.ICorpConfigLogic;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.corp.logic.IOrgLogic;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpConfigLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.impl.CorpInfoLogicImpl;
import com.obbedex.webbase.module.org.corp.logic.impl.OrgLogicImpl;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;
import com.obbedex.webbase.module.org.shop.logic.impl.ShopLogicImpl;
import com.obbedex.webbase.module.org.vehicle.logic.IVehicleInfoLogic;
import com.obbedex.webbase.module.org.vehicle.logic.impl.VehicleInfoLogicImpl;
import com.obbedex.webbase.module.org.warehouse.logic.IWarehouseInfoLogic;
import com.obbedex.webbase.module.org.warehouse.logic.impl.WarehouseInfoLogicImpl;
import com.my.mycommon.application.IApplication;
import com.my.mycommon.service.ILifeService;
import com.my.mycommon.service.IStageActionRegistry;
import com.my.mycommon.service.annotation.InitStage;
import com.obbedex.webbase.guice.db.DBBaseMgrModule;
import com.obbedex.webbase.guice.db.DBBasePlatformModule;
import com.obbedex.webbase.module.platform.dic.logic.IDicLogic;
import com.obbedex.webbase.module.platform.dic.logic.impl.DicLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformFunctionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformFunctionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformPermissionLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformReqURLLogicImpl;
import com.obbedex.webbase.module.platform.permission.logic.impl.PlatformRoleLogicImpl;
import com.obbedex.webbase.module.platform.log.logic.IDoLogLogic;
import com.obbedex.webbase.module.platform.log.logic.impl.DoLogLogicImpl;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.platform.user.logic.impl.PlatformUserLogicImpl;
import com.obbedex.webbase.resteasy.RestfulServer;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.basicservcie.redis.JedisRedis;
import com.my.mycommon.annotation.NettyController;
import com.my.mycommon.service.ServiceModule;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.mgt.DefaultSecurityManager;
import org.apache.shiro.mgt.DefaultSubjectFactory;
import org.apache.shiro.session.mgt.DefaultSessionManager;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.subject.SubjectContext;

/**
 * Starts the web base: reads the settings, builds the injector and serves the controllers.
 */
public class WebBaseMain {

    public static final String SETTINGS = "webbase.properties";

    public static ImmutableMap<String, String> loadSettings() throws Exception {
        Properties props = new Properties();
        try (InputStream in = WebBaseMain.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            props.load(in);
        }
        return ImmutableMap.copyOf(Maps.fromProperties(props));
    }

    /**
     * The program's one injector: the platform's modules, the application's bindings and its own modules.
     */
    public static Injector createInjector(final ImmutableMap<String, String> conf, Module... appModules) {
        List<Module> modules = Lists.newArrayList(appModules);
        modules.add(new DBBaseMgrModule());
        modules.add(new DBBasePlatformModule());
        modules.add(new DBBaseCenterModule());
        modules.add(new DistrictInitModule());
        modules.add(new ServiceModule() {
            @Override
            protected void configure() {
                bindService(IPlatformUserLogic.class, PlatformUserLogicImpl.class);
                bindService(IPlatformRoleLogic.class, PlatformRoleLogicImpl.class);
                bindService(IPlatformReqURLLogic.class, PlatformReqURLLogicImpl.class);
                bindService(IPlatformFunctionLogic.class, PlatformFunctionLogicImpl.class);
                bindService(IPlatformPermissionLogic.class, PlatformPermissionLogicImpl.class);
                bindService(IDicLogic.class, DicLogicImpl.class);
                bindService(IDoLogLogic.class, DoLogLogicImpl.class);
                bindService(IGlobalService.class, GlobalServiceImpl.class);
                bindService(IDistrictLogic.class, DistrictLogicImpl.class);
                bindService(IAppVersionLogic.class, AppVersionLogicImpl.class);
                bindService(IOrgProductLogic.class, OrgProductLogicImpl.class);
                bindService(IBrandLogic.class, BrandLogicImpl.class);
                bindService(IPdCategoryLogic.class, PdCategoryLogicImpl.class);
                bindService(IProductShortLogic.class, ProductShortLogicImpl.class);
                bindService(IWeixinMenuLogic.class, WeixinMenuLogicImpl.class);
                bindService(IWeixinAccountLogic.class, WeixinAccountLogicImpl.class);
                bindService(IWechatNotifyMsgLogic.class, WechatNotifyMsgLogicImpl.class);
                bindService(IWeixinUserLogic.class, WeixinUserLogicImpl.class);
                bindService(IOrgUserWealthInfoLogic.class, OrgUserWealthInfoLogicImpl.class);
                bindService(ITelephoneUserLogic.class, TelephoneUserLogicImpl.class);
                bindService(IOrgUserAddressLogic.class, OrgUserAddressLogicImpl.class);
                bindService(IBindOrgUser4WechatLogic.class, BindOrgUser4WechatLogicImpl.class);
                bindService(IOrgUser4TelephoneLogic.class, OrgUser4TelephoneLogicImpl.class);
                bindService(IOrgUser4WeixinLogic.class, OrgUser4WeixinLogicImpl.class);
                bindService(ICourierUserLogic.class, CourierUserLogicImpl.class);
                bindService(ICourierTracksLogic.class, CourierTracksLogicImpl.class);
                bindService(IDriverUserLogic.class, DriverUserLogicImpl.class);
                bindService(ICorpInfoLogic.class, CorpInfoLogicImpl.class);
                bindService(ICorpConfigLogic.class, CorpConfigLogicImpl.class);
                bindService(IShopLogic.class, ShopLogicImpl.class);
                bindService(IAgentInfoLogic.class, AgentInfoLogicImpl.class);
                bindService(IWarehouseInfoLogic.class, WarehouseInfoLogicImpl.class);
                bindService(IVehicleInfoLogic.class, VehicleInfoLogicImpl.class);
                bindService(IOrgLogic.class, OrgLogicImpl.class);
            }
        });
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                bind(new TypeLiteral<ImmutableMap<String, String>>() {}).annotatedWith(Names.named("APP.GLOBAL.CONF")).toInstance(conf);
                Application application = new Application();
                bind(IApplication.class).toInstance(application);
                bind(IStageActionRegistry.class).annotatedWith(InitStage.class).toInstance(application);
                final IRedis redis = new JedisRedis(conf.get("redis.host"), Integer.parseInt(conf.get("redis.port")));
                bind(new TypeLiteral<INameResourceService<IRedis>>() {}).annotatedWith(ServiceRedis.class).toInstance(name -> redis);
                final ISMS sms = new StandInSms();
                bind(new TypeLiteral<INameResourceService<ISMS>>() {}).annotatedWith(ServiceSms.class).toInstance(name -> sms);
            }
        });
        return Guice.createInjector(modules);
    }

    /**
     * Shiro on the platform's realm, with sessions in Redis.
     */
    public static DefaultSecurityManager securityManager(Injector injector) {
        DefaultSecurityManager securityManager = new DefaultSecurityManager(injector.getInstance(SystemAuthorizingRealm.class));
        JedisSessionDAO sessionDAO = injector.getInstance(JedisSessionDAO.class);
        sessionDAO.setSessionIdGenerator(new MySessionIdGenerator());
        DefaultSessionManager sessionManager = new DefaultSessionManager();
        sessionManager.setSessionDAO(sessionDAO);
        securityManager.setSessionManager(sessionManager);
        securityManager.setSubjectFactory(new DefaultSubjectFactory() {
            @Override
            public Subject createSubject(SubjectContext context) {
                return new MyDelegatingSubject(context.resolvePrincipals(), context.resolveAuthenticated(), context.resolveHost(),
                        context.resolveSession(), context.isSessionCreationEnabled(), context.resolveSecurityManager());
            }
        });
        return securityManager;
    }

    /**
     * The application: runs the init-stage actions and starts the life services given to it.
     */
    static class Application implements IApplication, IStageActionRegistry {
        private final List<Runnable> _actions = Lists.newArrayList();
        private final List<ILifeService> _services = Lists.newArrayList();

        @Override
        public void addAction(Runnable action) {
            _actions.add(action);
        }

        @Override
        public void addILifeServvice(ILifeService service) {
            _services.add(service);
        }

        void start() {
            for (Runnable action : _actions) {
                action.run();
            }
            for (ILifeService service : _services) {
                service.start();
            }
        }
    }

    /**
     * Readies the services: the global service's dispatcher, Shiro, the init-stage actions and
     * life services, and the permissions of the controllers' packages.
     */
    public static void init(Injector injector) throws Exception {
        injector.getInstance(IGlobalService.class).init();
        SecurityUtils.setSecurityManager(securityManager(injector));
        ((Application) injector.getInstance(IApplication.class)).start();
        Set<String> packages = Sets.newHashSet();
        for (Key<?> key : injector.getBindings().keySet()) {
            if (key.getAnnotationType() == NettyController.class) {
                packages.add(key.getTypeLiteral().getRawType().getPackage().getName());
            }
        }
        injector.getInstance(IPlatformPermissionLogic.class).initPermissions(packages.toArray(new String[0]));
    }

    public static RestfulServer start(Map<String, String> conf, Injector injector) throws Exception {
        init(injector);
        RestfulServer server = new RestfulServer(conf.get("server.host"), Integer.parseInt(conf.get("server.port")), "Authorization", injector);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        ImmutableMap<String, String> conf = loadSettings();
        start(conf, createInjector(conf));
    }
}
