/*
 * Starts the program's REST server once for the class, on a free local port, with one small
 * controller bound. It then checks over real HTTP how requests are routed, how unknown paths and
 * authorisation failures become responses, that the HTTP helpers can post and get, and that
 * stopping a server releases its port. startOnFreePort writes the chosen port into the static
 * field, so base has to be built after that call. stopFreesThePort starts a second server, which
 * overwrites the field, and it puts the first value back when it is done.
 */
package com.obbedex.webbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.inject.AbstractModule;
import com.google.inject.Injector;
import com.my.mycommon.annotation.NettyController;
import com.obbedex.webbase.api.response.ApiResponse;
import com.obbedex.webbase.common.annotation.NoPermession;
import com.obbedex.webbase.common.utils.HttpClientUtils;
import com.obbedex.webbase.resteasy.RestfulServer;

import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.apache.shiro.authz.AuthorizationException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RestfulServerTest {

    /**
     * Its three endpoints are a JSON GET, a plain-text POST and a method that always throws
     * AuthorizationException. Only the first two carry NoPermession.
     */
    @NettyController
    @Path("/t")
    public static class PingController {
        @GET
        @Path("ping")
        @NoPermession
        @Produces(MediaType.APPLICATION_JSON)
        public ApiResponse ping(@QueryParam("v") String v) {
            return ApiResponse.OK(v);
        }

        @POST
        @Path("echo")
        @NoPermession
        @Consumes(MediaType.TEXT_PLAIN)
        @Produces(MediaType.TEXT_PLAIN)
        public String echo(String body) {
            return "got " + body;
        }

        @GET
        @Path("deny")
        public String deny() {
            throw new AuthorizationException("denied");
        }
    }

    static int port;
    static RestfulServer server;
    static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        server = startOnFreePort(new AbstractModule() {
            @Override
            protected void configure() {
                // Binds the controller to itself under a NettyController-qualified key in the
                // injector that the server is built from.
                bind(PingController.class).annotatedWith(NettyController.class).to(PingController.class);
            }
        });
        base = "http://127.0.0.1:" + port;
    }

    static RestfulServer startOnFreePort(AbstractModule app) throws Exception {
        // Sets the shared static port as a side effect, and callers read port after this returns.
        port = TestInjector.freePort();
        ImmutableMap<String, String> conf = TestInjector.settings("server.port", "" + port);
        Injector injector = WebBaseMain.createInjector(conf, app);
        return WebBaseMain.start(conf, injector);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void servesControllersAndMapsErrors() throws Exception {
        assertTrue(HttpClientUtils.doGetURL(base + "/t/ping?v=hi", null).contains("\"result\":\"hi\""));
        // An unknown path still answers with status 200. The failure shows up only as code -10000
        // in the JSON body, which the next line checks.
        assertEquals(200, status("GET", "/nothing/here"));
        assertTrue(HttpClientUtils.doGetURL(base + "/nothing/here", null).contains("\"code\":-10000"));
        // Without an Authorization header, the thrown AuthorizationException becomes status 401.
        // With a header, the body carries code -30001 instead. An OPTIONS request to the same path
        // answers 200.
        assertEquals(401, status("GET", "/t/deny"));
        Map<String, String> token = Collections.singletonMap("Authorization", "t1");
        assertTrue(HttpClientUtils.doGetURL(base + "/t/deny", token).contains("\"code\":-30001"));
        assertEquals(200, status("OPTIONS", "/t/deny"));
    }

    @Test
    public void stopFreesThePort() throws Exception {
        // Saved because startOnFreePort below overwrites the static port; the finally block
        // restores it for the other tests.
        int servedPort = port;
        RestfulServer other = startOnFreePort(new AbstractModule() {
            @Override
            protected void configure() {
            }
        });
        other.stop();
        try {
            // Retries binding the stopped server's port every 100 ms. When i reaches 50 (51
            // attempts, about five seconds), the BindException is rethrown, so the test fails
            // rather than looping forever.
            for (int i = 0; ; i++) {
                try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
                    assertEquals(port, socket.getLocalPort());
                    return;
                } catch (BindException stillBound) {
                    if (i == 50) {
                        throw stillBound;
                    }
                    Thread.sleep(100);
                }
            }
        } finally {
            port = servedPort;
        }
    }

    @Test
    public void httpClientPostsAndGets() throws Exception {
        Map<String, String> headers = Collections.singletonMap("Accept", "text/plain");
        assertEquals("got body", HttpClientUtils.doPostURL(base + "/t/echo", "text/plain", "body", headers));
        // Port 1 on the loopback address is expected to refuse the connection, and doGetURL is
        // expected to return null rather than throw.
        assertEquals(null, HttpClientUtils.doGetURL("http://127.0.0.1:1/none", null));
    }

    /**
     * Uses a raw connection so that methods such as OPTIONS can be sent, and returns only the
     * status code. The connection is closed in finally even when reading the code throws.
     */
    private static int status(String method, String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + path).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("Accept", "*/*");
        try {
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }
}
