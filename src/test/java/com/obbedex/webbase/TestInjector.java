package com.obbedex.webbase;

import com.google.inject.Injector;

/**
 * The program's injector, built once for the tests through WebBaseMain.
 */
public class TestInjector {

    private static Injector _injector;

    public static synchronized Injector get() throws Exception {
        if (_injector == null) {
            _injector = WebBaseMain.createInjector(WebBaseMain.loadSettings());
        }
        return _injector;
    }

    public static <T> T get(Class<T> type) throws Exception {
        return get().getInstance(type);
    }
}
