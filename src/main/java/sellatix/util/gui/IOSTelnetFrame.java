/*
 * Opens one terminal window per card on the card's IOS console. The static instance method checks
 * that the card allows console access, then hands out the window already registered for that card
 * or makes and registers a new one. Opening the window connects a telnet or SSH reader, typed keys
 * are written to it, and the reader passes received bytes back through incomingData. Those bytes
 * are cleaned up and appended to the screen on the event thread. Closing the window disconnects
 * and removes it from the registry, so the next request for that card builds a fresh window.
 */
package sellatix.util.gui;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IOSConsoleDisabledException;
import sellatix.cms.model.IosModuleModel;
import sellatix.util.SDebug;
import sellatix.util.terminal.IDataProcessor;
import sellatix.util.terminal.IReaderThread;
import sellatix.util.terminal.SshReaderThread;
import sellatix.util.terminal.TelnetReaderThread;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Terminal window on the IOS console of a card, one window per card. The console is reached by
 * telnet, or by SSH when the node allows only secure access, on port 2000 plus the slot number.
 */
public class IOSTelnetFrame extends JFrame implements IDataProcessor
{
    private static final int PORT_BASE = 2000;
    private static final SDebug db = new SDebug("IOSTelnetFrame");
    /**
     * Open windows keyed by their module, read and written only while holding the class lock.
     */
    private static final Map frames = new HashMap();

    private final IModuleModel module;
    private final boolean secure;
    private final JTextArea screen = new JTextArea(24, 80);
    /**
     * The live connection, or null before connecting or after it ends; send drops its input while
     * this is null.
     */
    private IReaderThread reader;

    /**
     * The console window of the card, made when first asked for.
     * @throws IOSConsoleDisabledException when the node does not allow console access
     */
    public static synchronized IOSTelnetFrame instance(IModuleModel module)
        throws IOSConsoleDisabledException
    {
        // The module's slot is read for the message even when it is not an IosModuleModel.
        if (!(module instanceof IosModuleModel) || !((IosModuleModel) module).isConsoleEnabled())
            throw new IOSConsoleDisabledException("IOS console access is disabled for slot " + module.getSlot());
        IOSTelnetFrame f = (IOSTelnetFrame) frames.get(module);
        if (f == null)
        {
            f = new IOSTelnetFrame(module, ((IosModuleModel) module).isConsoleSecure());
            frames.put(module, f);
        }
        return f;
    }

    private IOSTelnetFrame(IModuleModel module, boolean secure)
    {
        super(module.getNodeModel().getHostName() + " - IOS slot " + module.getSlot());
        this.module = module;
        this.secure = secure;
        screen.setEditable(false);
        screen.setFont(new Font("Monospaced", Font.PLAIN, 12));
        screen.setLineWrap(true);
        screen.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e)
            {
                char c = e.getKeyChar();
                // Enter arrives as '\n' but is sent as a carriage return.
                send(c == '\n' ? "\r" : String.valueOf(c));
                e.consume();
            }
        });
        UScrollPane sp = new UScrollPane(screen);
        sp.setPreferredSize(new Dimension(640, 400));
        getContentPane().add(sp, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e)
            {
                connect();
                screen.requestFocusInWindow();
            }

            public void windowClosed(WindowEvent e)
            {
                disconnect();
                synchronized (IOSTelnetFrame.class)
                {
                    // Takes the class lock like instance does, so a request racing with this close
                    // never gets back the disposed window.
                    frames.remove(IOSTelnetFrame.this.module);
                }
            }
        });
    }

    private synchronized void connect()
    {
        // Guards against a second connection on the same window.
        if (reader != null) return;
        String host = module.getNodeModel().getHostName();
        // Each slot has its own console port, e.g. slot 3 gives 2003.
        int port = PORT_BASE + module.getSlot();
        IReaderThread r = secure ? (IReaderThread) new SshReaderThread() : new TelnetReaderThread();
        try
        {
            r.connect(host, port, "", "", this, true);
            // Set only after a successful connect, so on failure the window shows the error and
            // keys typed later are ignored.
            reader = r;
        }
        catch (IOException e)
        {
            show("\nCannot connect to " + host + ":" + port + ": " + e.getMessage() + "\n");
        }
    }

    private synchronized void disconnect()
    {
        if (reader == null) return;
        try
        {
            reader.disconnect();
        }
        catch (IOException e)
        {
            db.finer("disconnect: " + e);
        }
        // Cleared even when disconnect failed, so the window never keeps using a broken reader.
        reader = null;
    }

    private synchronized void send(String text)
    {
        if (reader == null) return;
        try
        {
            reader.write(text);
        }
        catch (IOException e)
        {
            show("\nConnection lost: " + e.getMessage() + "\n");
            disconnect();
        }
    }

    public void incomingData(byte[] data, int size, byte[] raw, int rawSize, Object source)
    {
        StringBuffer sb = new StringBuffer(size);
        for (int i = 0; i < size; i++)
        {
            // Maps each byte to the character of the same value (0 to 255), with no charset
            // decoding.
            char c = (char) (data[i] & 0xff);
            if (c == '\b')
            {
                // A backspace removes the character before it in this chunk. When nothing is left
                // to remove, it is kept as a leading backspace for show to apply to the text
                // already on screen. For example "ab\b" becomes "a", and "\b\bx" stays as it is.
                // Carriage returns and NULs are dropped.
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '\b') sb.setLength(sb.length() - 1);
                else sb.append(c);
            }
            else if (c != '\r' && c != 0)
            {
                sb.append(c);
            }
        }
        show(sb.toString());
    }

    public void terminated(Object source)
    {
        show("\nConnection closed.\n");
        synchronized (this)
        {
            // Later keystrokes are ignored until a new window connects.
            reader = null;
        }
    }

    private void show(final String text)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                int len = screen.getDocument().getLength();
                int i = 0;
                // Leading backspaces erase that many characters from the end of the screen,
                // stopping at an empty screen. For example, with "abc" shown, "\b\bx" leaves "ax".
                for (; i < text.length() && text.charAt(i) == '\b' && len > 0; i++) len--;
                screen.replaceRange(text.substring(i), len, screen.getDocument().getLength());
                screen.setCaretPosition(screen.getDocument().getLength());
            }
        });
    }
}
