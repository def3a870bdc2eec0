package sellatix.util.proxy;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import sellatix.util.SDebug;

/**
 * Lets a node behind a gateway connect back to a local listener: the gateway's SOCKS 5 server
 * is asked to listen (BIND) for the node, and the connection it accepts is relayed to the local
 * host and port. Without a gateway the proxy stays inactive and the local address is kept.
 */
public class CtcProxy {

    private static final SDebug db = new SDebug("CtcProxy");
    private static final int SOCKS_VERSION = 5;
    private static final int CMD_BIND = 2;
    private static final int ATYP_IPV4 = 1;
    private static final int ATYP_DOMAIN = 3;
    private static final int ATYP_IPV6 = 4;

    private final String localHost;
    private final int localPort;
    private final String name;
    private Socket socket;
    private String host;
    private int port;
    private volatile boolean proxying;
    private volatile boolean secure;

    /** An inactive proxy for the local listener. */
    CtcProxy(String localHost, int localPort, String name, boolean secure) {
        this.localHost = localHost;
        this.localPort = localPort;
        this.name = name;
        this.secure = secure;
        this.host = localHost;
        this.port = localPort;
    }

    /**
     * Asks the SOCKS server of the gateway to listen for the node and starts relaying its
     * connection once it comes.
     */
    void bind(InetAddress gateway, int socksPort, InetAddress node, int timeout) throws IOException {
        Socket s = new Socket();
        s.connect(new InetSocketAddress(gateway, socksPort), timeout);
        s.setSoTimeout(timeout);
        try {
            OutputStream out = s.getOutputStream();
            DataInputStream in = new DataInputStream(s.getInputStream());
            // Greeting: SOCKS version 5 offering one method, 0 (no authentication). The server
            // must pick method 0; any other choice fails the bind.
            out.write(new byte[] { SOCKS_VERSION, 1, 0 });
            out.flush();
            if (in.readUnsignedByte() != SOCKS_VERSION || in.readUnsignedByte() != 0)
                throw new IOException("SOCKS server " + gateway.getHostAddress() + " refused the connection");
            byte[] addr = node.getAddress();
            // BIND request layout: version, command, reserved, address type, address, 2-byte port.
            // An IPv4 node gives 6 + 4 = 10 bytes. The reserved byte and the port stay 0.
            byte[] request = new byte[6 + addr.length];
            request[0] = SOCKS_VERSION;
            request[1] = CMD_BIND;
            // Any address that is not 4 bytes is sent as a 16-byte IPv6 address.
            request[3] = (byte) (addr.length == 4 ? ATYP_IPV4 : ATYP_IPV6);
            System.arraycopy(addr, 0, request, 4, addr.length);
            out.write(request);
            out.flush();
            // The first BIND reply holds the address and port the server listens on for the node.
            InetSocketAddress bound = readReply(in, gateway);
            // The second reply comes only when the node connects, which may take any time, so the
            // timeout is lifted.
            s.setSoTimeout(0);
            socket = s;
            // A wildcard bound address means the server listens on all its interfaces, so the node
            // is given the gateway's own address.
            host = bound.getAddress().isAnyLocalAddress() ? gateway.getHostAddress()
                : bound.getAddress().getHostAddress();
            port = bound.getPort();
            // Set before the relay thread starts, so isProxying is already true while the gateway
            // waits for the node.
            proxying = true;
            Thread t = new Thread("CtcProxy-" + name) {
                public void run() {
                    relay();
                }
            };
            t.setDaemon(true);
            t.start();
        } catch (IOException e) {
            // The socket is closed on every failure before the relay thread takes it over.
            s.close();
            throw e;
        }
    }

    /**
     * Reads one whole reply, address and port included, before the reply code is checked. A domain
     * address carries a length byte before it.
     */
    private static InetSocketAddress readReply(DataInputStream in, InetAddress gateway) throws IOException {
        if (in.readUnsignedByte() != SOCKS_VERSION) throw new IOException("not a SOCKS 5 reply");
        int rep = in.readUnsignedByte();
        // Reserved byte.
        in.readUnsignedByte();
        int atyp = in.readUnsignedByte();
        byte[] addr;
        if (atyp == ATYP_IPV4) addr = new byte[4];
        else if (atyp == ATYP_IPV6) addr = new byte[16];
        else if (atyp == ATYP_DOMAIN) addr = new byte[in.readUnsignedByte()];
        else throw new IOException("bad SOCKS address type " + atyp);
        in.readFully(addr);
        int p = in.readUnsignedShort();
        if (rep != 0) throw new IOException("SOCKS BIND at " + gateway.getHostAddress() + " failed, code " + rep);
        // ISO-8859-1 maps each byte of the name to one char.
        InetAddress a = atyp == ATYP_DOMAIN ? InetAddress.getByName(new String(addr, "ISO-8859-1"))
            : InetAddress.getByAddress(addr);
        return new InetSocketAddress(a, p);
    }

    /** Waits for the node's connection through the gateway and copies data both ways. */
    private void relay() {
        Socket local = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // The second BIND reply arrives only once the node has connected through the gateway,
            // and it names the node.
            InetSocketAddress peer = readReply(in, socket.getInetAddress());
            if (db.on()) db.println(name + ": connection from " + peer + " relayed to " + localHost + ":" + localPort);
            // The local listener is connected only after the node has come.
            local = new Socket(localHost, localPort);
            Thread back = pump(local.getInputStream(), socket.getOutputStream());
            // This thread copies from the node to the local side, and the pump thread copies back.
            copy(in, local.getOutputStream());
            // Half-closing tells the listener the node is done while its answer can still flow
            // back.
            local.shutdownOutput();
            // Both sockets stay open until the other direction has finished too.
            back.join();
        } catch (IOException e) {
            if (proxying && db.on()) db.println(name + ": relay ended: " + e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // Runs however the relay ends, so the proxy always turns inactive and both sockets are
            // closed.
            proxying = false;
            close(local);
            close(socket);
        }
    }

    private Thread pump(final InputStream in, final OutputStream out) {
        Thread t = new Thread("CtcProxy-" + name + "-back") {
            public void run() {
                try {
                    copy(in, out);
                } catch (IOException e) {
                    // the other direction closes both sockets
                }
                // Closing the gateway socket makes the read in relay fail, which ends the other
                // direction.
                close(socket);
            }
        };
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // read returns -1 at end of stream. Each chunk is flushed so interactive data is not held
        // back.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    private static void close(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** True while the gateway listens or relays for the node. */
    public boolean isProxying() {
        return proxying;
    }

    /** The address the node is to connect to. */
    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /** The connection to the gateway's SOCKS server; closing it ends the proxy. */
    public Socket getSocket() {
        return socket;
    }

    /** Marks whether the relayed connection carries SSL traffic. */
    public void setSecure(boolean secure) {
        // In the code here, secure only shows up in toString.
        this.secure = secure;
    }

    public String toString() {
        return "CtcProxy[" + name + (secure ? " ssl " : " ") + host + ":" + port + " -> "
            + localHost + ":" + localPort + (proxying ? "" : " inactive") + "]";
    }
}
