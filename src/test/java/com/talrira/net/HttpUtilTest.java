/*
 * Starts a JDK HttpServer on a free loopback port that echoes the method, the request URI and the
 * URL-decoded body back as the data string of a success reply. It points server.url at that server
 * and checks that HttpUtil.request sends a POST there with the request's path, its query and the
 * userToken form field. It also checks that the data string comes back through ResultDataParser.
 * Once the server is stopped, the same request must throw IOException.
 */
package com.talrira.net;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;
import com.talrira.parser.ResultDataParser;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @After
    public void clearSetting() {
        // System properties live for the whole JVM, so clearing this one keeps later tests from
        // being sent to a dead port.
        System.clearProperty("server.url");
    }

    @Test
    public void postsFormToServerUrlAndReturnsParsedBody_refusedConnectionThrows() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Decoding the body lets the expected string carry "令牌 1" as plain text, whatever
            // percent-encoding the form uses on the wire.
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), UTF_8), "UTF-8");
            byte[] reply = ("{\"result\":\"success\",\"data\":\"" + exchange.getRequestMethod() + " "
                    + exchange.getRequestURI() + " " + form + "\"}").getBytes(UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        // The expected echo holds only the path and query, so the request's own host is replaced
        // by this address while its path and query are kept.
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        HttpRequest request = new HttpRequest("https://app.wealth.example/api/person/fundManageList?time=5", null,
                RequestParams.buildWithUserToken(null, "令牌 1"), new ResultDataParser());
        try {
            assertEquals("POST /api/person/fundManageList?time=5 userToken=令牌 1", HttpUtil.request(request));
        } finally {
            server.stop(0);
        }
        // After stop(0) nothing listens on the port, so the connection fails and request throws
        // IOException rather than returning an error string.
        assertThrows(IOException.class, () -> HttpUtil.request(request));
    }
}
