/*
 * Builds a Swing dialog with a text label, a 0 to 100 progress bar and an optional Cancel button.
 * It then schedules its own showing, either through a one-shot timer or on the next turn of the
 * event dispatch thread. Setters called from other threads queue their Swing changes with
 * invokeLater. dispose and the show callbacks share the disposed flag, so a dialog disposed before
 * it appears is never shown.
 */
package sellatix.util.job;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * Dialog showing the progress text and percentage of a background job. It shows itself when
 * made (after the given delay, if any) and goes away on dispose. When cancellable, its Cancel
 * button aborts the job given to setJob. Its setters may be called from any thread.
 */
public class JobProgressDialog extends JDialog implements IJobProgressControl {

    private final JLabel textLabel;
    private final JProgressBar progressBar = new JProgressBar(0, 100);
    private final JButton cancelButton = new JButton("Cancel");
    /**
     * Written by setJob from any thread and read by the Cancel handler on the event thread.
     */
    private IJobControl job;
    private Timer showTimer;
    private boolean disposed;

    public JobProgressDialog(Frame owner, String title, String text) {
        this(owner, title, text, false, true);
    }

    public JobProgressDialog(Frame owner, String title, String text, boolean modal,
                             boolean cancellable) {
        this(owner, title, text, modal, cancellable, 0);
    }

    /**
     * @param showDelay milliseconds to wait before the dialog appears; a job that ends sooner
     *                  shows no dialog
     */
    public JobProgressDialog(Frame owner, String title, String text, boolean modal,
                             boolean cancellable, int showDelay) {
        super(owner, title, modal);
        // Closing the window does nothing, so the dialog ends only through dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        textLabel = new JLabel(text);
        progressBar.setStringPainted(true);
        // Stays indeterminate until a percentage from 0 to 100 arrives.
        progressBar.setIndeterminate(true);

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(textLabel, BorderLayout.NORTH);
        panel.add(progressBar, BorderLayout.CENTER);
        if (cancellable) {
            JPanel buttons = new JPanel();
            buttons.add(cancelButton);
            panel.add(buttons, BorderLayout.SOUTH);
            // Stays disabled until setJob gives it a job to abort.
            cancelButton.setEnabled(false);
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Disabled first, so repeated clicks abort only once.
                    cancelButton.setEnabled(false);
                    // Read once into a local, since setJob may change the field from another
                    // thread.
                    IJobControl j = job;
                    if (j != null) j.abortJob();
                }
            });
        }
        getContentPane().add(panel);
        pack();
        // Made at least 350 pixels wide, so a short text doesn't give a narrow dialog.
        setSize(Math.max(getWidth(), 350), getHeight());
        setLocationRelativeTo(owner);

        if (showDelay > 0) {
            showTimer = new Timer(showDelay, new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Skipped when the dialog was disposed during the delay; with a 500 ms delay,
                    // a job that ends after 200 ms shows nothing.
                    if (!disposed) setVisible(true);
                }
            });
            showTimer.setRepeats(false);
            showTimer.start();
        } else {
            // Showing is queued to the event thread instead of done here, so a modal dialog
            // doesn't block whoever called the constructor.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (!disposed) setVisible(true);
                }
            });
        }
    }

    /** The job the Cancel button aborts. */
    public void setJob(IJobControl job) {
        this.job = job;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                cancelButton.setEnabled(JobProgressDialog.this.job != null);
            }
        });
    }

    public void setProgressText(final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                textLabel.setText(text);
            }
        });
    }

    public void setPercentCompleted(final int percent) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // For example, 40 shows 40%, while 150 or -1 switch the bar to indeterminate and
                // leave its last value.
                boolean known = percent >= 0 && percent <= 100;
                progressBar.setIndeterminate(!known);
                if (known) progressBar.setValue(percent);
            }
        });
    }

    public void dispose() {
        disposed = true;
        // Stopping the timer stops a pending delayed show from firing.
        if (showTimer != null) showTimer.stop();
        // On the event thread the window is released at once; from other threads the release is
        // queued there.
        if (SwingUtilities.isEventDispatchThread()) super.dispose();
        else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    JobProgressDialog.super.dispose();
                }
            });
        }
    }
}
