/*
 * Opens a TCP connection and runs a daemon reader thread that passes received bytes to the
 * IDataProcessor. In terminal mode, run strips telnet commands from the data with a small state
 * machine, and answer replies to option requests. write doubles each 255 byte so the peer reads it
 * as data. Caller writes and the reader's replies share the output stream under this object's
 * lock. connect must be called first because it opens the streams and starts the thread;
 * disconnect ends the read loop without reporting termination.
 */
package sellatix.util.terminal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Telnet session. In terminal mode the remote end may echo and suppress go-ahead; every other
 * option it offers or asks for is refused, and option negotiation is kept out of the data.
 */
public class TelnetReaderThread extends Thread implements IReaderThread {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int IAC = 255;
    private static final int DONT = 254;
    private static final int DO = 253;
    private static final int WONT = 252;
    private static final int WILL = 251;
    private static final int SB = 250;
    private static final int SE = 240;
    private static final int ECHO = 1;
    private static final int SUPPRESS_GO_AHEAD = 3;

    private Socket socket;
    private InputStream in;
    private OutputStream out;
    private IDataProcessor processor;
    private boolean terminal;
    private volatile boolean closing;

    public TelnetReaderThread() {
        super("TelnetReaderThread");
        setDaemon(true);
    }

    public void connect(String host, int port, String user, String password,
                        IDataProcessor processor, boolean terminal) throws IOException {
        this.processor = processor;
        this.terminal = terminal;
        socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
        in = socket.getInputStream();
        out = socket.getOutputStream();
        // The thread starts only after in and out are set, so run and answer never see them null.
        start();
    }

    public void write(String text) throws IOException {
        byte[] b = text.getBytes("ISO-8859-1");
        // The lock keeps a doubled IAC pair from interleaving with a three-byte reply written by
        // answer on the reader thread.
        synchronized (this) {
            if (terminal) {
                for (int i = 0; i < b.length; i++) {
                    out.write(b[i]);
                    // A data byte 0xFF goes out as 0xFF 0xFF, which the peer reads as one literal
                    // 255.
                    if ((b[i] & 0xff) == IAC) out.write(IAC);
                }
            } else {
                out.write(b);
            }
            out.flush();
        }
    }

    public void disconnect() throws IOException {
        closing = true;
        if (socket != null) socket.close();
    }

    public void run() {
        byte[] raw = new byte[4096];
        byte[] data = new byte[4096];
        // States: 0 data, 1 after IAC, 2 awaiting the option byte of a verb, 3 inside
        // subnegotiation, 4 IAC seen inside subnegotiation. The state outlives each read, so a
        // command split across two reads is still parsed.
        int state = 0;
        int command = 0;
        try {
            int n;
            while ((n = in.read(raw)) > 0) {
                int size = 0;
                if (!terminal) {
                    System.arraycopy(raw, 0, data, 0, n);
                    size = n;
                } else {
                    for (int i = 0; i < n; i++) {
                        int b = raw[i] & 0xff;
                        switch (state) {
                        case 0:
                            if (b == IAC) state = 1;
                            else data[size++] = raw[i];
                            break;
                        case 1:
                            if (b == IAC) {
                                data[size++] = raw[i];
                                state = 0;
                            } else if (b == WILL || b == WONT || b == DO || b == DONT) {
                                command = b;
                                state = 2;
                            } else if (b == SB) {
                                state = 3;
                            } else {
                                // Any other two-byte command is dropped from the data.
                                state = 0;
                            }
                            break;
                        case 2:
                            answer(command, b);
                            state = 0;
                            break;
                        case 3:
                            if (b == IAC) state = 4;
                            break;
                        default:
                            // IAC SE ends the subnegotiation; any other byte after IAC goes back
                            // to skipping.
                            state = b == SE ? 0 : 3;
                        }
                    }
                }
                // A read made up only of commands leaves size 0 and causes no call.
                if (size > 0) processor.incomingData(data, size, raw, n, this);
            }
        } catch (IOException e) {
            // the session ended
        }
        // disconnect sets closing before it closes the socket, so a local close does not report
        // termination.
        if (!closing) processor.terminated(this);
    }

    /** Accepts echo and suppress go-ahead from the remote end and refuses every other option. */
    private void answer(int command, int option) throws IOException {
        int reply;
        // WILL ECHO gets DO ECHO, WILL with any other option gets DONT, and DO gets WONT. WONT and
        // DONT get no reply.
        if (command == WILL) reply = option == ECHO || option == SUPPRESS_GO_AHEAD ? DO : DONT;
        else if (command == DO) reply = WONT;
        else return;
        synchronized (this) {
            out.write(new byte[] { (byte) IAC, (byte) reply, (byte) option });
            out.flush();
        }
    }
}
