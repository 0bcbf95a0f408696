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
            }
        });
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                bind(new TypeLiteral<ImmutableMap<String, String>>() {}).annotatedWith(Names.named("APP.GLOBAL.CONF")).toInstance(conf);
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
     * Readies the services: the global service's dispatcher, Shiro, and the permissions of the
     * controllers' packages.
     */
    public static void init(Injector injector) throws Exception {
        injector.getInstance(GlobalServiceImpl.class).init();
        SecurityUtils.setSecurityManager(securityManager(injector));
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
