/*
 * Keeps a single alert window that gathers DetailedLog entries published on the event bus and
 * shows them in a log pane. Each arriving entry replaces any equal copy already in the pane, then
 * either pops the window up or counts as unread, depending on a persisted auto-popup level.
 * Activating the window resets the unread count. Count and content changes are pushed to
 * registered observers through a private observable, and getWindowIcon picks its icon from the
 * unread count. Window bounds and the alert level are stored in Preferences under one property
 * name: they are restored in the constructor and saved on change and on dispose.
 */
package sellatix.cms.ui;

import sellatix.cms.model.CmsObservable;
import sellatix.util.BusEvent;
import sellatix.util.DetailedLog;
import sellatix.util.EventBus;
import sellatix.util.EventBusServices;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedLogPane;
import sellatix.util.gui.WindowHelper;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DetailedLogCollector extends JFrame implements ActionListener,
Observer {
    /**
     * One preference group shared by the window bounds and the alert level.
     */
    private static final String PROP_NAME = "ctc.detailedlog";
    private static final String PROP_ALERT_LEVEL = "alertlevel";

    private static final Rectangle DEFAULT_BOUNDS = new Rectangle( -1, -1, 542,
            300);

    private static final String APPLICATION_ICON = "/images/icons/CTC_icon.gif";

    public static final Icon ICON_SAVE = WindowHelper.getIcon(DetailedLogCollector.class,
            "/images/icons/save16.gif");

    public static final Icon ICON_DELETE = WindowHelper.getIcon(DetailedLogCollector.class,
            "/images/icons/delete_alarmlog_16.gif");

    public static final Icon ICON_NEW_ERROR_LOG = WindowHelper.getIcon(DetailedLogCollector.class,
            "/images/icons/new_alarmlog_19.gif");

    public static final Icon ICON_ERROR_LOG = WindowHelper.getIcon(DetailedLogCollector.class,
            "/images/icons/alarmlog_16.gif");

    private static DetailedLogCollector _instance;

    private JButton close = new JButton("Close");
    private JButton clear = new JButton("Clear", ICON_DELETE);
    private JButton save = new JButton("Save...", ICON_SAVE);

    private JLabel alertJL = new JLabel("Auto-popup:");
    /**
     * Order must match ALWAYS, ON_ERROR and NEVER, because the combo's selected index is stored
     * directly as the level.
     */
    private static final String[] aLevels = new String[] { "All alerts",
            "Error alerts only", "Never" };

    private JComboBox alertLevel = new JComboBox(aLevels);

    private static final int ALWAYS = 0;
    private static final int ON_ERROR = 1;
    private static final int NEVER = 2;

    private static int currentAlertLevel = ALWAYS;

    private DetailedLogPane dlp;
    /**
     * Entries that arrived without a popup while the window had no focus owner; it is cleared on
     * activation and clamped in getUnreadCount.
     */
    private int unreadCount = 0;
    private LocalObservable obs = new LocalObservable();

    private DetailedLogCollector() {
        super("CTC Alerts");

        dlp = new DetailedLogPane( null, true, true );
        dlp.setThreshold(20, 50);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dlp);

        // A failure while loading the icon is ignored and the frame keeps its default icon.
        try {
            URL u = DetailedLogCollector.class.getResource(APPLICATION_ICON);
            Image i = Toolkit.getDefaultToolkit().getImage(u);
            setIconImage(i);
        } catch (Exception e) {
        }

        Box b = Box.createHorizontalBox();
        b.add(alertJL);
        b.add(Box.createHorizontalStrut(5));
        b.add(alertLevel);
        b.add(Box.createHorizontalStrut(10));
        b.add(Box.createHorizontalGlue());
        b.add(save);
        b.add(Box.createHorizontalStrut(10));
        b.add(clear);
        b.add(Box.createHorizontalStrut(10));
        b.add(close);
        b.add(Box.createHorizontalStrut(10));
        b.add(new CSHelpButton(NetCSHelpConst.DetailedLogCollector));

        alertLevel.addActionListener(this);
        save.addActionListener(this);
        close.addActionListener(this);
        clear.addActionListener(this);

        // Closing only hides the frame, so the singleton keeps its entries, bus subscription and
        // observers.
        setDefaultCloseOperation(HIDE_ON_CLOSE);

        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        p.add(b);

        getContentPane().add(p, BorderLayout.SOUTH);
        pack();

        // Runs after pack so that saved bounds replace the packed size.
        WindowHelper.restoreBounds(this, PROP_NAME, DEFAULT_BOUNDS);

        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                SellatixDialog.toFront();
            }

            public void windowActivated(WindowEvent e) {
                // Observers are notified only when there was something unread to clear.
                if (unreadCount > 0) {
                    unreadCount = 0;
                    obs.notifyObservers();
                }
            }
        });

        // The bus subscription starts when instance() first builds the window.
        EventBus.instance().addObserver( this, EventBusServices.BG_STATUS_COLLECTOR );
        currentAlertLevel = Preferences.instance().getInt(PROP_NAME,
                PROP_ALERT_LEVEL, ALWAYS);
        // If the stored level differs from the combo's current index, this fires actionPerformed;
        // there ind already equals currentAlertLevel, so nothing is written back.
        alertLevel.setSelectedIndex(currentAlertLevel);
    }

    /**
     * Synchronized lazy creation so concurrent first callers share one window.
     */
    public static synchronized DetailedLogCollector instance() {
        if (_instance == null) {
            _instance = new DetailedLogCollector();
        }

        return _instance;
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        if (src == close) {
            hide();
        } else if (src == save) {
            save();
        } else if (src == alertLevel) {
            int ind = alertLevel.getSelectedIndex();

            // Writes only on a real change; for example, moving from index 0 to 1 stores 1.
            if (currentAlertLevel != ind) {
                currentAlertLevel = ind;
                Preferences.instance().setInt(PROP_NAME, PROP_ALERT_LEVEL,
                        currentAlertLevel);
            }
        } else { // clear
            // Same lock as update, so a clear cannot fall between its remove and re-add.
            synchronized (dlp) {
                dlp.clear();
            }

            obs.notifyObservers();
        }
    }

    // Observer method
    public void update(Observable o, Object arg) {
        if (arg instanceof BusEvent) {
            BusEvent be = (BusEvent) arg;

            if (be.getEvent() instanceof DetailedLog) {
                DetailedLog dl = (DetailedLog) be.getEvent();

                synchronized (dlp) {
                    // Removing an equal entry first makes a re-delivered log replace its old row
                    // instead of duplicating it. If the old row sat below unreadCount, the count
                    // drops; for example, with 3 unread and a match at index 1, it becomes 2
                    // before the re-add.
                    int ind = dlp.removeDetailedLog(dl);

                    if (ind >= 0) {
                        if (ind < unreadCount) {
                            unreadCount--;
                        }
                    }

                    dlp.addDetailedLog(dl, true);
                }

                // ALWAYS pops up for every entry, ON_ERROR only for entries whose getType() is 3,
                // and NEVER does not pop up; an entry without a popup is counted unread only while
                // the frame has no focus owner.
                if ((currentAlertLevel == ALWAYS)
                        || ((currentAlertLevel == ON_ERROR)
                                && (dl.getType() == 3))) {
                    popup();
                } else if (getFocusOwner() == null) {
                    unreadCount++;
                }

                obs.notifyObservers();
            }
        }
    }

    public int getUnreadCount() {
        // A clear or a replacement can leave unreadCount above the entry count; for example, 5
        // unread against 2 entries returns 2 and stores 2.
        int max = dlp.getDlCount();

        if (unreadCount > max) {
            unreadCount = max;
        }

        return unreadCount;
    }

    public int getTotalDlCount() {
        return dlp.getDlCount();
    }

    public Icon getWindowIcon() {
        return (unreadCount > 0) ? ICON_NEW_ERROR_LOG : ICON_ERROR_LOG;
    }

    public void popup() {
        // setState(NORMAL) restores the frame if it was iconified before it is brought forward.
        setVisible(true);
        setState(NORMAL);
        show();
    }

    public void addObserver(Observer o) {
        // Null observers are ignored rather than passed on.
        if (o != null) {
            obs.addObserver(o);
        }
    }

    public void deleteObserver(Observer o) {
        if (o != null) {
            obs.deleteObserver(o);
        }
    }

    public void dispose() {
        // Bounds and level are persisted before the superclass releases the frame.
        WindowHelper.persistBounds(this, PROP_NAME);
        Preferences.instance().setInt(PROP_NAME, PROP_ALERT_LEVEL,
                currentAlertLevel);
        super.dispose();
    }
    
    private class LocalObservable extends CmsObservable {
        public void notifyObservers() {
            // The changed flag is set first so that the notification is not skipped as unchanged.
            super.setChanged();
            super.notifyObservers();
        }
    }
    
    private void save() {
        // Sets NEVER during the file dialog so arriving alerts do not pop the window over it, then
        // restores the old level. Each setSelectedIndex also fires actionPerformed, so with level
        // 1 the preference is written as 2 and then back to 1.
        int oldAlertLevel = alertLevel.getSelectedIndex();
        alertLevel.setSelectedIndex(NEVER);
        dlp.saveToFile("Save CTC Alert Window to File",
                        "Select the file where the log will be saved to",
                        PROP_NAME, "save",
                        "CTC ALERT WINDOW CONTENT"); 
        alertLevel.setSelectedIndex(oldAlertLevel);         
    }


}
