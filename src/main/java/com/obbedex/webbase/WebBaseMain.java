/*
 * Starts the web service. main loads webbase.properties into an immutable map and builds a single
 * Guice injector from the application's modules, the platform's modules and one inline module. It
 * then calls start, which runs init and opens the REST server. init installs a Shiro security
 * manager whose realm and Redis-backed session DAO come from the injector. It then runs the
 * actions and life services that registered with the shared Application object, and finally hands
 * the permission logic the package of every @NettyController binding. The steps must run in that
 * order, because init and start both read from the injector that createInjector built.
 */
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
import com.obbedex.webbase.guice.WebBaseServiceFactory;
import com.obbedex.webbase.guice.db.DBBaseCenterModule;
import com.obbedex.webbase.guice.db.DBBaseEshopModule;
import com.obbedex.webbase.guice.db.DBBaseMgrModule;
import com.obbedex.webbase.guice.db.DBBasePlatformModule;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.resteasy.RestfulServer;
import com.obbedex.webbase.service.common.IGlobalService;
import com.obbedex.webbase.service.district.DistrictInitModule;
import com.my.basicservcie.INameResourceService;
import com.my.basicservcie.intergration.guice.annotation.ServiceRedis;
import com.my.basicservcie.redis.IRedis;
import com.my.basicservcie.redis.JedisRedis;
import com.my.mycommon.annotation.NettyController;
import com.my.mycommon.application.IApplication;
import com.my.mycommon.service.ILifeService;
import com.my.mycommon.service.IStageActionRegistry;
import com.my.mycommon.service.annotation.InitStage;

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

    /**
     * The name of the resource on the classpath that loadSettings reads.
     */
    public static final String SETTINGS = "webbase.properties";

    /**
     * Loads the resource through the class loader and returns an immutable copy of it. If the
     * resource is missing, getResourceAsStream returns null and Properties.load throws
     * NullPointerException.
     */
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
        // The application's modules come first, but order does not resolve conflicts: Guice
        // rejects two bindings of the same key, so an application module must not bind anything
        // the platform modules below also bind.
        List<Module> modules = Lists.newArrayList(appModules);
        modules.add(new DBBaseMgrModule());
        modules.add(new DBBasePlatformModule());
        modules.add(new DBBaseCenterModule());
        modules.add(new DBBaseEshopModule());
        modules.add(new DistrictInitModule());
        modules.add(WebBaseServiceFactory.BASIC_MODULE_PLATFORM);
        modules.add(WebBaseServiceFactory.BASIC_MODULE_CORE);
        modules.add(WebBaseServiceFactory.BASIC_MODULE_LOGIC);
        modules.add(WebBaseServiceFactory.BASIC_MODULE_ORG_USER);
        modules.add(WebBaseServiceFactory.BASIC_MODULE_WECHAT);
        modules.add(WebBaseServiceFactory.BASIC_MODULE_ESHOP);
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                // The settings map is injectable as ImmutableMap<String, String> named
                // APP.GLOBAL.CONF.
                bind(new TypeLiteral<ImmutableMap<String, String>>() {}).annotatedWith(Names.named("APP.GLOBAL.CONF")).toInstance(conf);
                // A single Application instance is bound both as IApplication and as the InitStage
                // registry, so the actions and services registered through the registry are the
                // ones init later starts.
                Application application = new Application();
                bind(IApplication.class).toInstance(application);
                bind(IStageActionRegistry.class).annotatedWith(InitStage.class).toInstance(application);
                // redis.host and redis.port must both be present. A missing or non-numeric port
                // throws NumberFormatException while the injector is being built.
                final IRedis redis = new JedisRedis(conf.get("redis.host"), Integer.parseInt(conf.get("redis.port")));
                // The lambda ignores the resource name, so every name gets the same Redis client.
                bind(new TypeLiteral<INameResourceService<IRedis>>() {}).annotatedWith(ServiceRedis.class).toInstance(name -> redis);
                // Likewise, a single ISMS instance is returned for every name asked for.
                final ISMS sms = new StandInSms();
                bind(new TypeLiteral<INameResourceService<ISMS>>() {}).annotatedWith(ServiceSms.class).toInstance(name -> sms);
            }
        });
        // Fails with a CreationException if any binding is duplicated or cannot be satisfied.
        return Guice.createInjector(modules);
    }

    /**
     * Shiro on the platform's realm, with sessions in Redis.
     */
    public static DefaultSecurityManager securityManager(Injector injector) {
        // The realm and the session DAO come from the injector, so they arrive with their own
        // dependencies already injected.
        DefaultSecurityManager securityManager = new DefaultSecurityManager(injector.getInstance(SystemAuthorizingRealm.class));
        JedisSessionDAO sessionDAO = injector.getInstance(JedisSessionDAO.class);
        // The id generator is set on the DAO before the DAO is handed to the session manager.
        sessionDAO.setSessionIdGenerator(new MySessionIdGenerator());
        DefaultSessionManager sessionManager = new DefaultSessionManager();
        sessionManager.setSessionDAO(sessionDAO);
        securityManager.setSessionManager(sessionManager);
        // Resolves the principals, authenticated flag, host, session, session-creation flag and
        // security manager from the context and passes them to MyDelegatingSubject, so every
        // Subject this manager creates is of that type.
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
        /**
         * Both lists are filled by the register methods while the injector is being built and are
         * read only by start().
         */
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

        /**
         * Every action runs first, in registration order, and then every service is started in its
         * own order. An exception from any of them stops the rest.
         */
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
        // The steps run in this order: the global service, then the security manager, then the
        // registered actions and services, then permissions.
        injector.getInstance(IGlobalService.class).init();
        // Installs the manager process-wide. The cast that follows works only while IApplication
        // is bound to Application, as createInjector does.
        SecurityUtils.setSecurityManager(securityManager(injector));
        ((Application) injector.getInstance(IApplication.class)).start();
        Set<String> packages = Sets.newHashSet();
        // Walks every binding key, and each key annotated with @NettyController adds the package
        // of its raw type. The Set removes duplicates, so two controllers in one package give one
        // entry.
        for (Key<?> key : injector.getBindings().keySet()) {
            if (key.getAnnotationType() == NettyController.class) {
                packages.add(key.getTypeLiteral().getRawType().getPackage().getName());
            }
        }
        // The packages are passed in HashSet iteration order, which is not fixed.
        injector.getInstance(IPlatformPermissionLogic.class).initPermissions(packages.toArray(new String[0]));
    }

    /**
     * Runs init before the server starts, then listens on server.host and server.port. A missing
     * or non-numeric port throws NumberFormatException. The server is given the header name
     * Authorization and the injector.
     */
    public static RestfulServer start(Map<String, String> conf, Injector injector) throws Exception {
        init(injector);
        RestfulServer server = new RestfulServer(conf.get("server.host"), Integer.parseInt(conf.get("server.port")), "Authorization", injector);
        server.start();
        return server;
    }

    /**
     * The same settings map feeds both the injector and the server address.
     */
    public static void main(String[] args) throws Exception {
        ImmutableMap<String, String> conf = loadSettings();
        start(conf, createInjector(conf));
    }
}
