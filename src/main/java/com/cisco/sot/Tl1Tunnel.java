package com.cisco.sot;

import sellatix.util.SDebug;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TL1 tunnel to a far end NE: a TL1 session with the gateway NE, logged in when the profile
 * asks for it, through which the far end NE is addressed by its TID. Opening the tunnel looks up
 * the far end NE's IP address through the gateway; sockets that SotSocketFactory opens to that
 * address are counted against the tunnel. The session is kept alive with a header retrieval and
 * reopened after a failure, up to MAX_RETRIES times in a row. Observers are told (with a null
 * argument) of every change of state or counters.
 */
public class Tl1Tunnel extends Observable {
    /** The state of a tunnel; compared by identity. */
    public static final class State {
        private final String name;

        private State(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    public static final State OPENING = new State("Opening");
    public static final State OPEN = new State("Open");
    public static final State RETRYING = new State("Retrying");
    public static final State CLOSED = new State("Closed");

    private static final int KEEP_ALIVE_MS = 60000;
    private static final int MAX_RETRIES = 3;
    private static final Pattern IP_ADDRESS = Pattern.compile("IPADDR=\"?([0-9]{1,3}(\\.[0-9]{1,3}){3})");
    private static final SDebug db = new SDebug("Tl1Tunnel");

    private final Tl1TunnelAddr addr;
    private final String username;
    private final String password;
    private Socket session;
    private InputStream in;
    private OutputStream out;
    /**
     * Volatile because getState and the keep-alive loop read it without taking the tunnel lock.
     */
    private volatile State state = OPENING;
    private InetAddress pneIp;
    private int sockets;
    private int retries;
    private long rx;
    private long tx;
    private int ctag;
    private int timeout;
    private Thread keeper;

    /**
     * The credentials are taken from the profile here and used for every later reconnect and
     * logout.
     */
    Tl1Tunnel(Tl1TunnelAddr addr) {
        this.addr = addr;
        this.username = addr.gneUsername;
        this.password = addr.gnePassword;
    }

    public Tl1TunnelAddr getAddress() {
        return addr;
    }

    public State getState() {
        return state;
    }

    /** The far end NE's IP address as reported through the gateway. */
    public InetAddress getPneIp() {
        return pneIp;
    }

    public synchronized int getSocketCount() {
        return sockets;
    }

    /** How many times the session was reopened after a failure. */
    public synchronized int getRetries() {
        return retries;
    }

    /** Bytes received on the TL1 session. */
    public synchronized long getRx() {
        return rx;
    }

    /** Bytes sent on the TL1 session. */
    public synchronized long getTx() {
        return tx;
    }

    /**
     * Opens the session, logs in and looks up the far end NE; progress text goes to the observer.
     *
     * @param timeout connect and response timeout in milliseconds
     */
    synchronized void open(int timeout, Observer progress) throws IOException {
        // Stored first because connect() here and the keep-alive reconnect both read it.
        this.timeout = timeout;
        report(progress, "Connecting to " + addr.host + " port " + addr.gneTl1Port + "...");
        String response;
        try {
            connect();
            report(progress, "Looking up " + addr.pneTid + "...");
            response = command("RTRV-NE-GEN:" + addr.pneTid + "::" + nextCtag() + ";");
        } catch (IOException e) {
            // Any failure closes the half-open session; the tunnel stays OPENING and the factory
            // never registers it.
            disconnect();
            throw e;
        }
        Matcher m = IP_ADDRESS.matcher(response);
        if (!m.find()) {
            disconnect();
            throw new IOException(addr.pneTid + " reported no IP address");
        }
        pneIp = InetAddress.getByName(m.group(1));
        report(progress, addr.pneTid + " is at " + pneIp.getHostAddress());
        // OPEN is set only once the far end IP is known, and before the keep-alive thread starts.
        setState(OPEN);
        keeper = new Thread(new KeepAlive(), "TL1 Tunnel " + addr);
        // Daemon, so a tunnel left open does not keep the JVM running.
        keeper.setDaemon(true);
        keeper.start();
    }

    private void report(Observer progress, String text) {
        if (progress != null) {
            // Progress text is the update argument, unlike the null sent for state and counter
            // changes.
            progress.update(this, text);
        }
    }

    /** Opens the TCP session to the gateway and logs in when the profile names a gateway TID. */
    private void connect() throws IOException {
        // Checked before any socket is created, so choosing LV fails without touching the network.
        if (addr.encoding == Tl1TunnelDialog.ENC_LV) {
            throw new IOException("The LV encoding is not supported for tunnels; use Raw or Standard");
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(addr.gneAddress, addr.gneTl1Port), timeout);
        // Reads use the same timeout, so a silent gateway ends in a SocketTimeoutException, an
        // IOException, rather than blocking while the tunnel lock is held.
        s.setSoTimeout(timeout);
        session = s;
        in = s.getInputStream();
        out = s.getOutputStream();
        // With no gateway TID, no ACT-USER is sent.
        if (addr.gneTid != null) {
            command("ACT-USER:" + addr.gneTid + ":" + username + ":" + nextCtag() + "::" + password + ";");
        }
    }

    private String nextCtag() {
        // Cycles through 1 to 999999: 0 becomes 1, 999999 becomes 1 again, and 0 is never
        // produced.
        ctag = (ctag % 999999) + 1;
        return String.valueOf(ctag);
    }

    /**
     * Sends a command and returns the text of its response; autonomous messages and echoes
     * before the response are skipped. A response other than COMPLD is an IOException.
     */
    private String command(String cmd) throws IOException {
        // The tag comes from the field, so the caller must call nextCtag() while building cmd; the
        // concatenation runs before this method.
        String tag = String.valueOf(ctag);
        byte[] bytes = cmd.getBytes("US-ASCII");
        out.write(bytes);
        out.flush();
        count(0, bytes.length);
        // Matches a response line such as "M  12 COMPLD" for this tag only; other blocks are
        // skipped by the loop.
        Pattern response = Pattern.compile("(?m)^M\\s+" + tag + "\\s+(\\w+)");
        while (true) {
            String block = readBlock();
            Matcher m = response.matcher(block);
            if (m.find()) {
                // The message names only the command verb, the text before the first ':', so the
                // ACT-USER password never appears in it.
                if (!"COMPLD".equals(m.group(1))) {
                    throw new IOException(cmd.substring(0, cmd.indexOf(':') > 0 ? cmd.indexOf(':') : cmd.length())
                        + " failed: " + block.trim());
                }
                return block;
            }
        }
    }

    /** Reads up to and including the next ';', which ends every TL1 message. */
    private String readBlock() throws IOException {
        StringBuffer sb = new StringBuffer();
        int c;
        while ((c = in.read()) != -1) {
            // Each byte is taken as one char, which holds for ASCII text.
            sb.append((char) c);
            if (c == ';') {
                // Only complete blocks are added to rx; bytes read before the stream ends are not
                // counted.
                count(sb.length(), 0);
                return sb.toString();
            }
        }
        throw new IOException("The gateway closed the TL1 session");
    }

    private void count(int received, int sent) {
        // Locked even when the caller already holds the lock, because the getters read the
        // counters under it.
        synchronized (this) {
            rx += received;
            tx += sent;
        }
    }

    private void setState(State s) {
        state = s;
        changed();
    }

    private void changed() {
        // notifyObservers does nothing unless setChanged was called first. Observers run on the
        // calling thread, often while the tunnel lock is held.
        setChanged();
        notifyObservers(null);
    }

    synchronized void socketOpened() {
        sockets++;
        changed();
    }

    synchronized void socketClosed() {
        // Never drops below zero, even on an unmatched close.
        if (sockets > 0) sockets--;
        changed();
    }

    private void disconnect() {
        try {
            if (session != null) session.close();
        } catch (IOException e) {
            if (db.on()) db.println("disconnect: " + e);
        }
        // A null session makes the next keep-alive pass reconnect.
        session = null;
    }

    /** Logs out and closes the session; the tunnel is closed for good. */
    public void close() {
        synchronized (this) {
            // A second close returns here, so logout, removal and notification happen only once.
            if (state == CLOSED) return;
            // Logout is tried only with a live session and a login TID; its failure is logged and
            // closing goes on.
            if (session != null && addr.gneTid != null) {
                try {
                    command("CANC-USER:" + addr.gneTid + ":" + username + ":" + nextCtag() + ";");
                } catch (IOException e) {
                    if (db.on()) db.println("logout: " + e);
                }
            }
            disconnect();
            state = CLOSED;
        }
        // Interrupting ends the keep-alive sleep. This and the factory removal run outside the
        // tunnel lock.
        if (keeper != null) keeper.interrupt();
        Tl1TunnelFactory.instance().removeTunnel(this);
        changed();
    }

    /** Keeps the session alive and reopens it after a failure. */
    private class KeepAlive implements Runnable {
        public void run() {
            // Counts consecutive failed passes; a successful pass resets it to 0.
            int failures = 0;
            while (state != CLOSED) {
                try {
                    Thread.sleep(KEEP_ALIVE_MS);
                } catch (InterruptedException e) {
                    return;
                }
                // The whole pass holds the tunnel lock, so it never interleaves with close() or
                // another command.
                synchronized (Tl1Tunnel.this) {
                    if (state == CLOSED) return;
                    try {
                        // A session dropped by an earlier failure is reopened here, and each
                        // reopening counts as a retry.
                        if (session == null) {
                            retries++;
                            connect();
                        }
                        command("RTRV-HDR:" + addr.pneTid + "::" + nextCtag() + ";");
                        failures = 0;
                        // Notifies even when already OPEN, so observers see the new rx and tx
                        // after every pass.
                        if (state != OPEN) setState(OPEN);
                        else changed();
                    } catch (IOException e) {
                        if (db.on()) db.println("keep alive " + addr + ": " + e);
                        disconnect();
                        failures++;
                        // With MAX_RETRIES 3, the first three failures in a row mark the tunnel
                        // RETRYING and the fourth, about four minutes after the first, closes it.
                        if (failures <= MAX_RETRIES) {
                            setState(RETRYING);
                            continue;
                        }
                    }
                }
                // close() is called outside the synchronized block; it takes the factory lock and
                // interrupts this thread.
                if (failures > MAX_RETRIES) {
                    close();
                    return;
                }
            }
        }
    }
}
