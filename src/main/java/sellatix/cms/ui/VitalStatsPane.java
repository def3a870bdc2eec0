/*
 * A Swing panel showing a bold, centred title and alarm counters in a raised upper strip, above a
 * read-only scrolling text area. setTitle and setText only store pending values under the object's
 * lock and queue an Updater on the event dispatch thread. updateVitalStats, also synchronized,
 * copies each non-null pending value into its widget and then clears it, so each value is applied
 * once. setAlarmStore builds the counters on the first non-null store and afterwards only forwards
 * the store. dispose tears down the counters and detaches the text area.
 */
package sellatix.cms.ui;

import sellatix.cms.model.event.IAlarmStore;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Pane showing a title, alarm counters and a read-only text area of vital stats.
 */
public class VitalStatsPane
    extends JPanel
    implements IVitalStatsPane
{

    private UScrollPane scrollPane = null;
    protected JTextArea textArea = null;
    private JLabel titleLabel = new JLabel();
    private AlarmCounters counters;
    private String title;
    private String text;
    private String appended;
    /**
     * Holds the title at NORTH and the counters at SOUTH; the whole strip goes NORTH of this pane.
     */
    private JPanel upper = new JPanel(new BorderLayout());

    public VitalStatsPane(IAlarmStore alarmStore)
    {
        super(new BorderLayout());
        titleLabel.setHorizontalAlignment(titleLabel.CENTER);
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
        upper.add(titleLabel, BorderLayout.NORTH);
        upper.setBorder(BorderFactory.createRaisedBevelBorder());
        // Runs before the text area exists, which is fine because it touches only counters and
        // upper; a null store here leaves the counters unbuilt until a later non-null call.
        setAlarmStore(alarmStore);



        textArea = new JTextArea();
        textArea.setName("Vital Stats");
        textArea.setEditable(false);

        textArea.setMargin(new Insets(5, 5, 5, 0));

        //create the scroll pane
        scrollPane = new UScrollPane(textArea);

        // Added with no constraint, so BorderLayout puts the scroll pane in CENTER.
        add(scrollPane);

        Font font = new Font("Courier", Font.PLAIN, 12);

        textArea.setFont(font);
        add(upper, BorderLayout.NORTH);
    }

    public synchronized void setTitle(String title)
    {
        this.title = title;
        SwingUtilities.invokeLater(
            new VitalStatsPane.Updater(this));
    }

    public synchronized void setText(String text)
    {
        this.text = text;
        // Dropping any pending append means it is discarded rather than added after the
        // replacement text.
        this.appended = null;
        SwingUtilities.invokeLater(
            new VitalStatsPane.Updater(this));
    }

    public Dimension getMinimumSize()
    {
        return new Dimension(150, 0);
    }

    /**
     * Drops its reference after one run, so a queued Updater does not keep the pane reachable once
     * it has run.
     */
    private static class Updater
        implements Runnable
    {

        VitalStatsPane _vsp;

        Updater(VitalStatsPane vsp)
        {
            this._vsp = vsp;
        }

        public void run()
        {
            _vsp.updateVitalStats();
            _vsp = null;
        }
    }

    /**
     * Shares the lock with the setters, so a value set during a run is either applied now or left
     * for the next queued Updater. Text takes precedence over appended.
     */
    public synchronized void updateVitalStats()
    {
        // clear attrs we've transfered to gui
        if (title != null)
        {
            titleLabel.setText(title);
            title = null;
            titleLabel.revalidate();

        }
        if (text != null)
        {
            textArea.setText(text);
            textArea.revalidate();
            text = null;
        }
        else
        if (appended != null)
        {
            textArea.append(appended);
            textArea.revalidate();
            appended = null;
        }
    }

    /**
     * First non-null store creates the counters and adds them to the upper strip; once they exist,
     * any store, including null, is passed on to them.
     */
    public void setAlarmStore(IAlarmStore alarmStore)
    {
        if (counters == null)
        {
            if (alarmStore != null)
            {
                counters = new AlarmCounters(alarmStore);
                upper.add(counters, BorderLayout.SOUTH);
                counters.revalidate();
            }
        }
        else
        {
            counters.setAlarmStore(alarmStore);
        }
    }

    public void dispose()
    {
        if (counters != null)
        {
            counters.destroy();
        }
        // Removes the text area from the viewport; the counters are destroyed only if they were
        // ever created.
        scrollPane.getViewport().remove(textArea);
    }

    /**
     *@sdh.method comment="Text or scrollPane not used for measuring"
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(150, 300);
    }
}
