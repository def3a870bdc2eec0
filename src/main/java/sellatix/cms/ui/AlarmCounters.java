/*
 * Shows live counts of critical, major and minor alarms as three bold, colored labels in a one-row
 * grid. The panel observes an IAlarmStore: each notification queues run() on the Swing event
 * thread, which rereads the store's alarm status and rewrites the labels. setAlarmStore() moves
 * the registration between stores, and destroy() drops it.
 */
package sellatix.cms.ui;

import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.ui.event.EventColumnRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Panel to display a counter for critical, major and minor
 * alarms. 
 * */
public class AlarmCounters extends JPanel implements Observer, Runnable {

    static private final String CR_TT = "Critical Alarms";
    static private final String MJ_TT = "Major Alarms";
    static private final String MN_TT = "Minor Alarms";
    /**
     * The background and foreground colors come from EventColumnRenderer, so each counter matches
     * that renderer's colors for the same index.
     */
    private JLabel critical = createCounter(CR_TT, EventColumnRenderer.getBgColor(4), EventColumnRenderer.getFgColor(4));
    private JLabel major = createCounter(MJ_TT, EventColumnRenderer.getBgColor(3), EventColumnRenderer.getFgColor(3));
    private JLabel minor = createCounter(MN_TT, EventColumnRenderer.getBgColor(2), EventColumnRenderer.getFgColor(2));
    private IAlarmStore alarmStore;

    public AlarmCounters(IAlarmStore alarmStore) {
        super(new GridLayout(1, 3, 2, 2));
        add(critical);
        add(major);
        add(minor);
        // The store is registered first so that the direct run() call fills the labels at once;
        // setAlarmStore also queues another run() on the event thread.
        setAlarmStore(alarmStore);
        run();
    }

    private JLabel createCounter(String tt, Color bg, Color fg) {
        JLabel c = new JLabel();
        c.setToolTipText(tt);
        c.setBackground(bg);
        c.setForeground(fg);
        c.setOpaque(true);
        c.setFont(c.getFont().deriveFont(Font.BOLD));
        c.setHorizontalAlignment(SwingConstants.CENTER);
        c.setBorder (BorderFactory.createLoweredBevelBorder());
        return c;
    }

    /**
     * The source and argument are ignored; the refresh is deferred to run() on the Swing event
     * thread.
     */
    public void update(Observable o, Object arg) {
        // Refresh the counters on the Swing event thread.
        SwingUtilities.invokeLater(this);
    }

    /**
     * Without a store every label shows N/A; otherwise each shows its count and a suffix, so a
     * status with 2 criticals gives "2 CR".
     */
    public void run() {
        if (alarmStore != null) {
            IAlarmStatus alarmStatus = alarmStore.getAlarmStatus();
            critical.setText(Integer.toString(alarmStatus.critical()) + " CR");
            major.setText(Integer.toString(alarmStatus.major()) + " MJ");
            minor.setText(Integer.toString(alarmStatus.minor()) + " MN");
        } else {
            critical.setText("N/A");
            major.setText("N/A");
            minor.setText("N/A");
        }
        // Now revalidate the container.
        critical.invalidate();
        major.invalidate();
        // The first two labels are only marked invalid, and revalidating the third queues a layout
        // pass that also covers the others.
        minor.revalidate();
    }

    public void setAlarmStore(IAlarmStore alarmStore) {
        // The old store is detached before the new one is attached, so only one store notifies
        // this panel; null only detaches.
        if (this.alarmStore != null) {
            this.alarmStore.deleteAlarmStatusObserver(this);
        }
        this.alarmStore = alarmStore;
        if (this.alarmStore != null) {
            this.alarmStore.addAlarmStatusObserver(this);
        }
        SwingUtilities.invokeLater(this);
    }

    public void destroy() {
    	if (alarmStore != null) {
    		alarmStore.deleteAlarmStatusObserver(this);
    	}
    }
}
