package sellatix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import sellatix.cms.loader.ElementCachedJar;

/**
 * What the program asks a node over HTTP before it logs in: the IORs of its objects and its
 * software version, on which the element code it already holds is judged fit for the node (the
 * same release, whatever the build).
 */
public class CtcHttpRetrieverTest {
    /**
     * Every server started by a test, stopped after each test.
     */
    private final List servers = new ArrayList();

    /** A node on this machine answering the given requests; the host name carries the port. */
    private String node(Map answers) throws IOException {
        // Port 0 takes any free port, on the loopback address only.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.createContext("/", ex -> {
            // The request path without its leading "/" is the key: "/getSwVersion" looks up
            // "getSwVersion".
            String answer = (String) answers.get(ex.getRequestURI().getPath().substring(1));
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // An unknown key gets a 404, where -1 means no body. An empty array is still written,
            // which sends nothing.
            ex.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        s.start();
        servers.add(s);
        return "localhost:" + s.getAddress().getPort();
    }

    @After
    public void stopNodes() {
        // stop(0) closes at once, without waiting for open exchanges.
        for (Object s : servers)
            ((HttpServer) s).stop(0);
    }

    @Test
    public void nodeAnswersAreFetched() throws IOException {
        // The answers carry "\r\n" and a leading space, which the results show trimmed away.
        String host = node(Map.of("getIORNode::Root", "IOR:000000\r\n", "getSwVersion", " 05.00-004A-17.05\n"));
        assertEquals("IOR:000000", CtcHttpRetriever.getIOR(host, "getIORNode::Root"));
        assertEquals("05.00-004A-17.05", CtcHttpRetriever.getSwVersion(host));
        // The release is the text before the first "-": "05.00-004A-17.05" gives "05.00". Text
        // without "-" comes back unchanged, and null stays null.
        assertEquals("05.00", CtcHttpRetriever.version(CtcHttpRetriever.getSwVersion(host)));
        assertEquals("05.00", CtcHttpRetriever.version("05.00"));
        assertNull(CtcHttpRetriever.version(null));

        int closedPort;
        // The port was free and is closed again before use, so a connection to it is refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = free.getLocalPort();
        }
        // A 404 answer and a port with no listener must both end in an IOException.
        String[][] failing = {{host, "getIORAlarm::Root"}, {"localhost:" + closedPort, "getIORNode::Root"}};
        for (String[] f : failing) {
            try {
                CtcHttpRetriever.getIOR(f[0], f[1]);
                fail("no IOException for " + f[0] + "/" + f[1]);
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void elementCodeServesNodesOfTheSameRelease() throws IOException {
        // "05.00-007B-02.11" has the same release, 05.00, but another build, so it is compatible.
        // 05.10 is not, and null is never compatible.
        ElementCachedJar loaded = new ElementCachedJar("", "ELE", "15454", node(Map.of("getSwVersion", "05.00-004A-17.05")));
        ElementCachedJar sameRelease = new ElementCachedJar("", "ELE", "15454", node(Map.of("getSwVersion", "05.00-007B-02.11")));
        ElementCachedJar nextRelease = new ElementCachedJar("", "ELE", "15454", node(Map.of("getSwVersion", "05.10-001A-01.01")));
        assertTrue(loaded.isCompatibleWith(sameRelease));
        assertFalse(loaded.isCompatibleWith(nextRelease));
        assertFalse(loaded.isCompatibleWith(null));
    }
}
