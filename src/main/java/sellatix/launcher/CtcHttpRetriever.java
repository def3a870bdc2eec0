package sellatix.launcher;

import sellatix.util.SDebug;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Talks HTTP to a node, addressed by its host name: fetches the IORs of the node's CORBA objects
 * and facts about the node (type, software and API version, login disclaimer) as
 * http://&lt;host&gt;/&lt;request&gt;, and moves files to and from the node for the data transfer jobs.
 * Nodes whose EMS access is secure are asked over https.
 */
public class CtcHttpRetriever {
    private static final SDebug db = new SDebug("CtcHttpRetriever");
    private static final int BUF_SIZE = 1024;
    /** Client error codes of a transfer, as DataComm names them. */
    private static final int INCOMPLETE_TRANSFER = 1001;
    private static final int CONNECTION_REFUSED = 1002;

    private static final Set secureNodes = Collections.synchronizedSet(new HashSet());

    private volatile boolean aborted;

    public static void addSecureNode(String host) {
        secureNodes.add(host);
    }

    public static void removeSecureNode(String host) {
        secureNodes.remove(host);
    }

    public static URL url(String host, String request) throws MalformedURLException {
        return new URL((secureNodes.contains(host) ? "https://" : "http://") + host + "/" + request);
    }

    /** The body of the node's answer to one request, trimmed. */
    private static String get(String host, String request) throws IOException {
        URL url = url(host, request);
        if (db.on())
            db.println("get " + url);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } finally {
            c.disconnect();
        }
    }

    /**
     * The stringified IOR of one of the node's objects.
     *
     * @param applicationName "getIOR" followed by the object's IDL name, e.g. "getIORNode::Root"
     */
    public static String getIOR(String host, String applicationName) throws IOException, MalformedURLException {
        return get(host, applicationName);
    }

    public static String getNeType(String host) throws IOException {
        return get(host, "getNeType");
    }

    /** The node's full software version, e.g. "05.00-004A-17.05". */
    public static String getSwVersion(String host) throws IOException, MalformedURLException {
        return get(host, "getSwVersion");
    }

    public static String getApiVersion(String host) throws IOException {
        return get(host, "getApiVersion");
    }

    public static String getLegalDisclaimer(String host) throws IOException {
        return get(host, "getLegalDisclaimer");
    }

    /**
     * The release part of a full version: the text before the first '-', e.g. "05.00" for
     * "05.00-004A-17.05". Null stays null.
     */
    public static String version(String fullVersion) {
        if (fullVersion == null)
            return null;
        int dash = fullVersion.indexOf('-');
        return (dash < 0 ? fullVersion : fullVersion.substring(0, dash)).trim();
    }

    /** Asks the node to carry out a command; the credentials are the body of the request. */
    public int transferContent(URL url, String credentials) throws IOException {
        return transfer(url, credentials, null, 0, null, null);
    }

    /** Sends the credentials and writes the node's answer, e.g. a database backup, to os. */
    public int transferContent(URL url, String credentials, OutputStream os, DownloadState state) throws IOException {
        return transfer(url, credentials, null, 0, os, state);
    }

    /** Sends the credentials followed by length bytes of is, e.g. a software package. */
    public int transferContent(URL url, String credentials, InputStream is, long length, DownloadState state)
            throws IOException {
        return transfer(url, credentials, is, length, null, state);
    }

    /**
     * Posts the credentials line and the content to the node and reads its answer. Returns the
     * HTTP status of the node, INCOMPLETE_TRANSFER when the transfer was aborted or cut short, or
     * CONNECTION_REFUSED when the node cannot be reached.
     */
    private int transfer(URL url, String credentials, InputStream is, long length, OutputStream os, DownloadState state)
            throws IOException {
        if (db.on())
            db.println("transfer " + url);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            byte[] head = (credentials + "\n").getBytes(StandardCharsets.UTF_8);
            c.setFixedLengthStreamingMode(head.length + length);
            if (state != null && is != null)
                state.setMaximum(length);
            try {
                OutputStream out = c.getOutputStream();
                out.write(head);
                if (is != null && copy(is, out, length, state) < length)
                    return INCOMPLETE_TRANSFER;
                out.close();
            } catch (java.net.ConnectException e) {
                return CONNECTION_REFUSED;
            }
            if (state != null && is != null)
                state.waiting();
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK && os != null) {
                if (state != null)
                    state.setMaximum(c.getContentLengthLong());
                try (InputStream in = c.getInputStream()) {
                    long expected = c.getContentLengthLong();
                    long got = copy(in, os, -1, state);
                    if (aborted || (expected >= 0 && got < expected))
                        return INCOMPLETE_TRANSFER;
                }
            }
            if (state != null)
                state.doFinalStep();
            return aborted ? INCOMPLETE_TRANSFER : code;
        } finally {
            c.disconnect();
        }
    }

    /**
     * Copies up to max bytes (all when max is negative) unless the transfer is aborted, counting
     * the steps in state. Returns the number of bytes copied.
     */
    private long copy(InputStream in, OutputStream out, long max, DownloadState state) throws IOException {
        byte[] buf = new byte[BUF_SIZE];
        long total = 0;
        while (!aborted && (max < 0 || total < max)) {
            int n = in.read(buf, 0, max < 0 ? buf.length : (int) Math.min(buf.length, max - total));
            if (n < 0)
                break;
            out.write(buf, 0, n);
            total += n;
            if (state != null)
                state.doStep(n);
        }
        return total;
    }

    public void abort() {
        aborted = true;
    }

    public boolean aborted() {
        return aborted;
    }
}
