package sellatix.util;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * Shows the program's JavaHelp help set. The platform chooses the help content: 1 for SONET, 2
 * for SDH.
 */
public final class HelpMgr {
    private static final SDebug db = new SDebug("HelpMgr");
    /** Preference (section "ctc") holding the address of the user manuals. */
    private static final String MANUALS_URL = "help.manuals.url";

    /**
     * Stays 1 (SONET) until setCSHPlatform is called.
     */
    private static int cshPlatform = 1;
    private static HelpBroker broker;
    private static HelpSet brokerSet;

    private HelpMgr() {
    }

    public static synchronized int getCSHPlatform() {
        return cshPlatform;
    }

    public static synchronized void setCSHPlatform(int platform) {
        cshPlatform = platform;
    }

    /**
     * Shows the help topic of the id, in a help window placed over the given window.
     */
    public static synchronized void launchCSHelp(HelpSet hs, Window w, String id) {
        if (hs == null) {
            db.println("No help set to show " + id);
            return;
        }
        // One broker is kept and reused; it is rebuilt only when a different help set object is
        // given.
        if (broker == null || brokerSet != hs) {
            broker = hs.createHelpBroker();
            brokerSet = hs;
        }
        // If the id cannot be set, the home topic is shown instead when the set has one.
        try {
            broker.setCurrentID(id);
        } catch (RuntimeException e) {
            db.println("Unknown help id " + id + ": " + e);
            if (hs.getHomeID() != null) {
                broker.setCurrentID(hs.getHomeID().getIDString());
            }
        }
        if (w != null) {
            broker.setLocation(w.getLocation());
        }
        // The window is shown even when the requested id could not be set.
        broker.setDisplayed(true);
    }

    /**
     * The "User Manuals" item of the Help menu: it opens the manuals at the address of the
     * preference ctc.help.manuals.url in the browser.
     */
    public static JMenuItem getHelpMenu() {
        final JMenuItem item = new JMenuItem("User Manuals");
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Read on every click, so a changed preference takes effect without rebuilding the
                // menu.
                String url = Preferences.instance().getProperty("ctc", MANUALS_URL, "");
                try {
                    // An empty address, no desktop support or a failed browse all end in the
                    // message dialog.
                    if (url.length() > 0 && Desktop.isDesktopSupported()) {
                        Desktop.getDesktop().browse(new URI(url));
                        return;
                    }
                } catch (Exception ex) {
                    Debug.printStackTrace(ex);
                }
                // Reached only when the browser was not opened.
                JOptionPane.showMessageDialog(item, url.length() == 0
                    ? "No user manual location is set (preference ctc." + MANUALS_URL + ")."
                    : "The user manuals at " + url + " cannot be opened.",
                    "User Manuals", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        return item;
    }
}
