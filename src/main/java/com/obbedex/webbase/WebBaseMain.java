package com.obbedex.webbase;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.TypeLiteral;
import com.google.inject.name.Names;
import com.obbedex.webbase.guice.db.DBBaseMgrModule;
import com.obbedex.webbase.resteasy.RestfulServer;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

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
        modules.add(new AbstractModule() {
            @Override
            protected void configure() {
                bind(new TypeLiteral<ImmutableMap<String, String>>() {}).annotatedWith(Names.named("APP.GLOBAL.CONF")).toInstance(conf);
            }
        });
        return Guice.createInjector(modules);
    }

    public static RestfulServer start(Map<String, String> conf, Injector injector) throws Exception {
        injector.getInstance(GlobalServiceImpl.class).init();
        RestfulServer server = new RestfulServer(conf.get("server.host"), Integer.parseInt(conf.get("server.port")), "Authorization", injector);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        ImmutableMap<String, String> conf = loadSettings();
        start(conf, createInjector(conf));
    }
}
