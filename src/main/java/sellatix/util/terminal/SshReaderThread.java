/*
 * Opens a JSch session with the given password, then a shell channel whose output this thread
 * reads and hands to the data processor until the stream ends, while write sends text the other
 * way. connect must succeed before the thread starts, since run reads the stream that connect
 * sets. disconnect sets closing first, so a shutdown the caller asked for is not reported as a
 * termination.
 */
package sellatix.util.terminal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JOptionPane;

import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UserInfo;

/**
 * SSH session opening a shell channel. The host keys met are kept in .ctc_known_hosts in the
 * user's home; an unknown or changed key is shown to the user, who decides whether to connect.
 */
public class SshReaderThread extends Thread implements IReaderThread {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final String KNOWN_HOSTS =
        System.getProperty("user.home") + File.separator + ".ctc_known_hosts";

    private Session session;
    private ChannelShell channel;
    private InputStream in;
    private OutputStream out;
    private IDataProcessor processor;
    private volatile boolean closing;

    public SshReaderThread() {
        super("SshReaderThread");
        setDaemon(true);
    }

    public void connect(String host, int port, String user, String password,
                        IDataProcessor processor, boolean terminal) throws IOException {
        this.processor = processor;
        try {
            JSch jsch = new JSch();
            File known = new File(KNOWN_HOSTS);
            // An empty file is made so that setKnownHosts has a file to read on first use.
            if (!known.exists()) known.createNewFile();
            jsch.setKnownHosts(KNOWN_HOSTS);
            session = jsch.getSession(user, host, port);
            session.setPassword(password);
            session.setUserInfo(new Prompter(password));
            // With "ask", JSch calls Prompter.promptYesNo for an unknown or changed key, and a
            // "no" makes connect throw JSchException.
            session.setConfig("StrictHostKeyChecking", "ask");
            session.connect(CONNECT_TIMEOUT);
            channel = (ChannelShell) session.openChannel("shell");
            channel.setPty(terminal);
            in = channel.getInputStream();
            out = channel.getOutputStream();
            channel.connect(CONNECT_TIMEOUT);
        } catch (JSchException e) {
            // The session is dropped so no half-open connection stays, and start is never reached,
            // so no reader runs.
            if (session != null) session.disconnect();
            throw new IOException("SSH connection to " + host + ":" + port + " failed: " + e.getMessage());
        }
        start();
    }

    /**
     * Synchronized so texts from several callers are not interleaved; ISO-8859-1 turns each char
     * below 256 into one byte.
     */
    public synchronized void write(String text) throws IOException {
        out.write(text.getBytes("ISO-8859-1"));
        out.flush();
    }

    public void disconnect() throws IOException {
        closing = true;
        if (channel != null) channel.disconnect();
        if (session != null) session.disconnect();
    }

    public void run() {
        byte[] buf = new byte[4096];
        try {
            // A read of 0 or -1 ends the loop. The same reused buffer goes out as both display and
            // raw data, so the processor must copy it before returning.
            int n;
            while ((n = in.read(buf)) > 0) processor.incomingData(buf, n, buf, n, this);
        } catch (IOException e) {
            // the session ended
        }
        if (!closing) processor.terminated(this);
    }

    /** Answers the questions of the SSH layer: the password given, and host keys by the user. */
    private static class Prompter implements UserInfo {
        private final String password;

        Prompter(String password) {
            this.password = password;
        }

        public String getPassphrase() {
            return null;
        }

        public String getPassword() {
            return password;
        }

        public boolean promptPassword(String message) {
            // Only a non-empty password lets JSch try password login with getPassword.
            return password != null && password.length() > 0;
        }

        public boolean promptPassphrase(String message) {
            return false;
        }

        public boolean promptYesNo(String message) {
            return JOptionPane.showConfirmDialog(null, message, "SSH", JOptionPane.YES_NO_OPTION,
                JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
        }

        public void showMessage(String message) {
            JOptionPane.showMessageDialog(null, message, "SSH", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
