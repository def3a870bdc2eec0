/*
 * Shows a fixed-size startup window that follows the shared ProgressManager and turns each
 * ProgressEvent into a step on a 0–100 progress bar and a line in a hidden details log. update may
 * run on any thread, so log text is queued in a synchronized list and copied into the text area by
 * run() on the Swing event thread. A failure event opens a non-modal warning box over this window
 * and freezes the bar. A completion event sets the bar to 100, stops observing and closes that
 * box. The Show/Hide Details button shows or hides the log pane, then repacks and recenters the
 * window.
 */
package com.cisco.ctc.ui;

import sellatix.cms.model.ProgressEvent;
import sellatix.cms.model.ProgressManager;
import sellatix.util.BuildInfo;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.ImageCanvas;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.row.SortDirectionIconFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class ProgressDialog
    extends UDialog
    implements Observer, Runnable, ActionListener
{
    private static final String FONT_NAME = "Sans Serif";
    /**
     * Set by initContentPane; run() repaints it after new log text, so the content must be built
     * before queued text is drained.
     */
    private JPanel contentPane;

    // details display
    private JPanel detailsPane;
    /**
     * Created by createDetailsPane and filled only in run(); it starts with one newline, so the
     * first log line lands on the second row.
     */
    private JTextArea detailsArea;
    private JButton bDetails;

    // progress indicator
    private JProgressBar progressBar;
    /**
     * Set when the first failure opens a new warning box; nothing in this class clears it, so from
     * then on the bar keeps its value.
     */
    private boolean stopProgress = false;

    // images
    private ImageCanvas titlePanel;
    private ImageCanvas imgPanel;

    /**
     * True while the details pane is shown; it picks the button's text and icon.
     */
    private boolean detailsOn = false;
    /**
     * Set when a toggle is asked for off the event thread; the next run() on that thread does the
     * toggle and clears it.
     */
    private boolean needToggle = false;
    /**
     * Lines waiting to be copied into detailsArea. Its own monitor guards it because append adds
     * from the notifying thread while run drains it on the event thread.
     */
    private LinkedList detailsList = new LinkedList();

    // warning shown when an initialization step fails
    private JDialog warningDialog;
    private JOptionPane warningPane;

    /**
     * Classpath resource loaded as the banner image at the top of the window.
     */
    private static final String PROGRESS_TITLE = "/images/CTC_title.gif";
    /**
     * Preferred width shared by the status label and the details pane, so both line up.
     */
    private static final int PREF_WIDTH = 400;
    private static final int PREF_DETAILS_HEIGHT = 200;

    /**
     * Each call builds a new dialog, and its constructor registers it with ProgressManager.
     */
    public static ProgressDialog instance(final Frame parent,
        final String title)
    {
        return new ProgressDialog(parent, title);
    }

    private ProgressDialog(final Frame parent, final String title)
    {
        super(parent, title, true);
        // This registration is removed only when update handles a completion event.
        ProgressManager.instance().addObserver(this);
        setResizable(false);
    }

    /**
     * Lays out five grid rows with one reused GridBagConstraints: the banner across three columns;
     * the version label in column 0 with the vignette over columns 1–2; the status label; the
     * progress bar with the details button on its right; and the hidden details pane. The details
     * pane is the only component with weighty 1, so it alone takes the extra height once shown.
     */
    protected void initContentPane(final JPanel contentPane, final Object obj)
    {
        this.contentPane = contentPane;
        detailsPane = createDetailsPane();

        // set up layout
        contentPane.setLayout(new GridBagLayout());

        // create images
        final Toolkit tk = Toolkit.getDefaultToolkit();
        final sellatix.util.gui.ImageCanvas titleImg =
            new ImageCanvas(tk.getImage(
                ProgressDialog.class.getResource(PROGRESS_TITLE)));
        final CTCVignette vignette = new CTCVignette();
        // adding components to container
        // making title image
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy = 0;
        contentPane.add(titleImg, gbc);

        gbc.anchor = GridBagConstraints.EAST;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy = 1;
        // The 20-pixel top inset is meant only for the version label. Because gbc is reused for
        // every component, it is reset to zero before the vignette is added.
        gbc.insets = new Insets(20, 0, 0, 0);
        final JLabel version = new JLabel("V" + BuildInfo.getShortVersionString());
        version.setFont(new Font(FONT_NAME, Font.BOLD, 12));
        contentPane.add(version, gbc);

        // making vignette
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.gridx = 1;
        gbc.gridy = 1;
        contentPane.add(vignette, gbc);

        gbc.fill = GridBagConstraints.NONE;

        // add display Label
        final JLabel dispLabel = new JLabel("Initializing CTC... Please Wait");
        // Preferred and minimum size are both 400x25, so the grid cannot shrink the status line.
        final Dimension size = new Dimension(PREF_WIDTH, 25);
        dispLabel.setPreferredSize(size);
        dispLabel.setMinimumSize(size);
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.fill = GridBagConstraints.BOTH;
        contentPane.add(dispLabel, gbc);

        // add progress bar
        final JPanel progPanel = new JPanel();
        progPanel.setLayout(new BorderLayout());
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.fill = GridBagConstraints.BOTH;
        contentPane.add(progPanel, gbc);

        // The 0–100 range matches the 5-point steps and the final value of 100 set in update.
        progressBar = new JProgressBar(0, 100);
        progressBar.setBorder(BorderFactory.createLoweredBevelBorder());

        bDetails = new JButton();
        // bDetails must exist first, and detailsOn is still false, so the button starts as "Show
        // Details".
        updateDetailsButton();
        bDetails.addActionListener(this);

        progPanel.add(progressBar, BorderLayout.CENTER);
        progPanel.add(bDetails, BorderLayout.EAST);

        // add the details pane
        gbc.weightx = 0;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridheight = 1;
        gbc.gridwidth = 3;
        gbc.gridx = 0;
        gbc.gridy = 4;
        // Hidden until the first toggle. pack() then grows the window by the pane's 200-pixel
        // preferred height.
        detailsPane.setVisible(false);
        contentPane.add(detailsPane, gbc);

        contentPane.setBackground(Color.white);
    }

    /**
     * Also assigns the detailsArea field as a side effect. Tab size 5 keeps the one- and two-tab
     * indents used by update short.
     */
    private JPanel createDetailsPane()
    {
        final JPanel detailsPane = new JPanel(new BorderLayout());
        detailsArea = new JTextArea("\n");
        detailsArea.setEditable(false);
        detailsArea.setLineWrap(true);
        detailsArea.setTabSize(5);
        final UScrollPane sp = new UScrollPane(detailsArea);
        detailsPane.add(sp, BorderLayout.CENTER);
        detailsPane.setPreferredSize(new Dimension(PREF_WIDTH,
            PREF_DETAILS_HEIGHT));
        detailsPane.setBorder(BorderFactory.createLoweredBevelBorder());
        detailsPane.setBackground(Color.white);
        return detailsPane;
    }
    
    /**
     * Queues the line, then drains the queue on the event thread: directly if already on it,
     * otherwise by posting this dialog as a Runnable. A later posted run() that finds the list
     * empty does nothing.
     */
    private void append(final String str)
    {
        synchronized (detailsList)
        {
            detailsList.add(str);
        }
        if (SwingUtilities.isEventDispatchThread())
        {
            run();
        }
        else
        {
            SwingUtilities.invokeLater(this);
        }
    }

    /**
     * Ignores anything that is not a ProgressEvent from ProgressManager. Each event starts from
     * the bar's current value; for example, at 35 a code 1 or 3 event gives 40, while code 4 jumps
     * to 100. The bar's model holds any value above 100 at 100.
     */
    public void update(final Observable obs, final Object obj)
    {
        if (obs instanceof ProgressManager && obj instanceof ProgressEvent)
        {
            final ProgressEvent event = (ProgressEvent) obj;
            int newProg = progressBar.getValue();
            switch (event.eventCode)
            {
            case 1:
                append("\t" + event.stepDescriptor + "...\n");
                newProg += 5;
                break;
            case 3:
                append("\t\t" + event.stepDescriptor + "\n");
                newProg += 5;
                break;
            case 4:
                append("\n\tALL DONE SUCCESSFULLY\n");
                newProg = 100;
                // Once this observer is removed, later events no longer reach the dialog.
                ProgressManager.instance().deleteObserver(this);

                // in case done while the warning dialog is showing
                if (warningDialog != null && warningDialog.isVisible())
                {
                    warningDialog.setVisible(false);
                    warningDialog.dispose();
                    warningDialog = null;
                }
                break;

            case 5:
                append("\t ERROR: Failed in "
                    + event.stepDescriptor + "\n");
                // if a warning dialog is already active, reuse it

                if (warningDialog != null && warningDialog.isVisible())
                {
                    // Only reached while a box opened by an earlier failure is showing, so
                    // stopProgress is already set. The message is updated in place and pack()
                    // resizes the box to fit the new text.
                    warningPane
                        .setMessage("Failure during "
                        + event.stepDescriptor
                        + "\n"
                        + "Please wait, trying once again... ");
                    warningDialog.pack();
                    warningDialog.setVisible(true);
                }
                else
                {
                    // The box is built later on the event thread, so warningDialog stays null
                    // until then. stopProgress is set at once, so even this event's value is not
                    // applied to the bar.
                    showWarningDialog("CTC Initialization", "Failure during "
                        + event.stepDescriptor + "\n"
                        + "Please wait, trying once again... ");
                    stopProgress = true;
                }
                break;
            default:
                // Other codes only log when they carry an exception; in either case the bar value
                // is written back unchanged.
                if (event.exception == null)
                    break;
                append("\t\tWARNING: " + event.exception + "\n");
            }

            // After a failure the bar stays frozen, even for the completion event's value of 100.
            if (!stopProgress)
            {
                progressBar.setValue(newProg);
            }
        }
    }

    /**
     * Builds the box on the event thread, owned by this dialog. It is non-modal, so events keep
     * arriving and being shown while the warning is up.
     */
    private void showWarningDialog(final String title, final String message)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                warningPane = new JOptionPane(message,
                    JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION,
                    SellatixDialog.WARNING_ICON);
                warningDialog = warningPane.createDialog(ProgressDialog.this, title);
                warningDialog.pack();
                warningDialog.setModal(false);
                warningDialog.setVisible(true);
            }
        });
    }

    /**
     * Copies and clears all queued lines under the lock. It paints only if something was added,
     * then performs any toggle that was deferred from another thread.
     */
    public void run()
    {
        boolean repaintNeeded = false;
        synchronized (detailsList)
        {
            for (Iterator it = detailsList.iterator(); it.hasNext();)
            {
                detailsArea.append((String) it.next());
                repaintNeeded = true;
            }

            detailsList.clear();
        }
        if (repaintNeeded)
        {
            // paintImmediately draws the text now instead of waiting for a queued repaint.
            detailsArea.paintImmediately(detailsArea.getBounds());
            contentPane.repaint();
        }

        if (needToggle)
        {
            toggleDetails();
        }
    }

    /**
     * On the event thread this flips the state at once. From any other thread it sets needToggle
     * and posts this dialog, whose run() calls back here on the event thread.
     */
    private void toggleDetails()
    {
        if (SwingUtilities.isEventDispatchThread())
        {
            detailsOn = !detailsOn;
            detailsPane.setVisible(detailsOn);

            updateDetailsButton();

            // pack() recomputes the window size with or without the details pane before the window
            // is recentered.
            pack();
            center();
            needToggle = false;
        }
        else
        {
            needToggle = true;
            SwingUtilities.invokeLater(this);
        }
    }

    private void updateDetailsButton()
    {
        bDetails.setIcon(SortDirectionIconFactory.getIcon(detailsOn));
        if (detailsOn)
            bDetails.setText("Hide Details");
        else
            bDetails.setText("Show Details");
    }

    public void actionPerformed(final ActionEvent e)
    {
        // Clicks that arrive while the dialog is hidden are ignored.
        if (isVisible())
        {
            if (e.getSource() == bDetails)
            {
                toggleDetails();
            }
        }
    }

    /**
     * Show the Details for this dialog. It has no effect if the
     * Details are already enabled.
     */
    public void showDetails()
    {
        if (! detailsOn) {
            toggleDetails();
        }
    }

    public void setVisible(final boolean visible)
    {
        // When hiding, the window also asks its parent to take the focus back.
        if (visible == false)
        {
            super.setVisible(false);
            if (getParent() != null)
            {
                getParent().requestFocus();
            }
        }
        else
        {
            super.setVisible(true);
        }
    }

    public void dispose()
    {
        // Hiding through the overridden setVisible first means dispose also returns focus to the
        // parent.
        if (isVisible())
        {
            setVisible(false);
        }
        super.dispose();
    }
}
