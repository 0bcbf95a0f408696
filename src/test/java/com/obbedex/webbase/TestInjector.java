package com.obbedex.webbase;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Injector;
import com.obbedex.data.center.zeroc.standin.ZerocCenterStandIn;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The program's injector, built and readied once for the tests through WebBaseMain, with the
 * central RPC stand-in on a free port.
 */
public class TestInjector {

    /**
     * Built once per JVM; get() is synchronized so two first calls cannot start two centers or two
     * injectors.
     */
    private static Injector _injector;
    public static ZerocCenterStandIn center;

    public static synchronized Injector get() throws Exception {
        if (_injector == null) {
            // The same proxy string starts the center and becomes center.icegrid, so the injector
            // talks to this center.
            String proxy = centerProxy(freePort());
            center = ZerocCenterStandIn.start(proxy);
            _injector = WebBaseMain.createInjector(settings("center.icegrid", proxy));
            WebBaseMain.init(_injector);
        }
        return _injector;
    }

    public static <T> T get(Class<T> type) throws Exception {
        return get().getInstance(type);
    }

    public static ImmutableMap<String, String> settings(String key, String value) throws Exception {
        // Copies the loaded settings and overrides one key; the result is immutable.
        Map<String, String> settings = new HashMap<String, String>(WebBaseMain.loadSettings());
        settings.put(key, value);
        return ImmutableMap.copyOf(settings);
    }

    public static String centerProxy(int port) {
        return "ZerocCenterRPC:tcp -h 127.0.0.1 -p " + port;
    }

    public static int freePort() throws Exception {
        // Port 0 lets the OS choose; the socket closes on return, leaving the port free but
        // unreserved.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Whether the center is asked, within five seconds, to clear a cache entry that matches (the call is asynchronous). */
    public static boolean clearedSoon(Predicate<String> match) throws Exception {
        for (int i = 0; i < 50; i++) {
            // Reads under the list's lock because the clear is recorded on another thread.
            synchronized (center.cleared) {
                if (center.cleared.stream().anyMatch(match)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }
}
