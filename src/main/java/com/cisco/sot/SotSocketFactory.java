package com.cisco.sot;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens sockets to nodes with a connect timeout. A socket to the far end NE of an open TL1 tunnel
 * is counted against that tunnel while it is open.
 */
public class SotSocketFactory {

    /**
     * @param timeout connect timeout in milliseconds
     */
    public Socket createSocket(InetAddress address, int port, int timeout) throws IOException {
        // The tunnel is found by the destination address, so only addresses already reported as a
        // tunnel's far end NE are counted.
        Tl1Tunnel tunnel = Tl1TunnelFactory.instance().findTunnel(address);
        Socket socket = (tunnel == null) ? new Socket() : new TunnelSocket(tunnel);
        try {
            socket.connect(new InetSocketAddress(address, port), timeout);
        } catch (IOException e) {
            // A failed connect closes the socket before it was ever counted, so close() leaves the
            // tunnel's socket count unchanged.
            socket.close();
            throw e;
        }
        // Counting only after a successful connect keeps failed attempts out of the tunnel's
        // socket count.
        if (tunnel != null) {
            ((TunnelSocket) socket).opened();
        }
        return socket;
    }

    /** A socket to a tunnel's far end NE; counted from connect until the first close. */
    private static class TunnelSocket extends Socket {
        private final Tl1Tunnel tunnel;
        private boolean counted = false;

        TunnelSocket(Tl1Tunnel tunnel) {
            this.tunnel = tunnel;
        }

        synchronized void opened() {
            counted = true;
            tunnel.socketOpened();
        }

        public synchronized void close() throws IOException {
            super.close();
            // The flag makes repeated close calls decrement the tunnel's count only once.
            if (counted) {
                counted = false;
                tunnel.socketClosed();
            }
        }
    }
}
