// Stand-in for the outside framework's service module (com.my.mycommon), written from its callers.
package com.my.mycommon.service;

import com.google.inject.AbstractModule;
import com.google.inject.Singleton;

/**
 * Guice module whose services are bound interface to implementation, one instance each.
 */
public abstract class ServiceModule extends AbstractModule {

    protected <T> void bindService(Class<T> service, Class<? extends T> implementation) {
        bind(service).to(implementation).in(Singleton.class);
    }
}
