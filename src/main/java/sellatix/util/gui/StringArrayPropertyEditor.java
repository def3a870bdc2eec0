package sellatix.util.gui;

import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import com.cisco.sot.SotSocketFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 *  StringArrayPropertyEditor provides a GUI control for a property editor
 *  consisting of a label, text field and list control.  This allows for
 *  editing of arrays of strings by the user.
 */
public class StringArrayPropertyEditor extends AbstractPropertyEditor
    implements DocumentListener {

    // the two buttons of the editor, add and remove
    private JButton             addButton = new JButton(ADD);
    private JButton             removeButton = new JButton(REMOVE);
    private static final String	ADD = "Add";
    private static final String	REMOVE = "Remove";
    // the data structure: array of strings, JList, list model and text edit field
    private LabelListModel      listModel = new LabelListModel();
    private JList               listProperty = new JList(listModel);
    private JTextField          txtProperty = new JTextField();
    // Should the string array consist of unique values or allow duplicates
    private boolean             unique = true;

    // the text to appear on the checks button
    private String              checkText;
    // the port to connect to for the connection check and the timeout
    private int                 checkPort;
    private int                 checkTimeout;
    // the button to initiate checking
    private JButton             checkButton;
    // constant for number of threads to support in batch ip address checking
    private static final int CHECK_THREADS = 5;

    // images for indicating successful or failed connection
    private static final String CK_IMG_PATH = "/images/check_blue.gif";
    private final ImageIcon     OK_ICON
        = new ImageIcon(getClass().getResource(CK_IMG_PATH), "true");
    private static final String ERROR_IMG_PATH = "/images/icons/cancel16.gif";
    private final ImageIcon     ERROR_ICON
        = new ImageIcon(getClass().getResource(ERROR_IMG_PATH), "true");
    /**
     * One socket factory is shared by all probe threads.
     */
    private SotSocketFactory    ssf = new SotSocketFactory();

    /**
     *  Default constructor.  You must pass the label of the property so you can
     *  identify the property in the editor.
     *  @param String - The property label
     */
    public StringArrayPropertyEditor(String lbl) {
        // A null checkText means no Check button is created; the port and timeout are then unused.
        this(lbl, null, 0, 0);
    }
    /**
     *  Constructor. add controls to the panel consisting of property label, list control with
     *  edit field, and right side of Add, Remove and (optional) Check Address buttons.
     */
    public StringArrayPropertyEditor(String lbl, String checkText,
        int checkPort, int checkTimeout) {
        JPanel pnlMain = null;

        this.checkText = checkText;
        this.checkPort = checkPort;
        this.checkTimeout = checkTimeout;
        pnlMain = makeListPane();

        JPanel pnlButtons = makeButtonPane();

        // add the label, list and buttons to the main panel.
        setLayout(new BorderLayout());
        if (lbl.length() > 0) add(new JLabel(lbl), BorderLayout.NORTH);
        add(pnlMain);
        add(pnlButtons, BorderLayout.EAST);

        listProperty.setCellRenderer( new EntryCellRenderer() );
    }

    private JPanel makeEditPane() {
        JPanel pnlEdit = new JPanel(new BorderLayout());
        txtProperty.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Pressing Enter in the field acts like clicking Add, so the duplicate and empty
                // checks still apply.
                addButton.doClick(1);
            }
        });
        txtProperty.getDocument().addDocumentListener(this);
        pnlEdit.add(txtProperty, BorderLayout.SOUTH);
        return pnlEdit;
    }
    /**
     *  Draw the list box which will display the entries added to the string array and
     *  the editor for adding a new string to the array.
     *  @return JPanel containing the label, edit field and list control.
     */
    private JPanel makeListPane() {
        JPanel pnl = new JPanel(new BorderLayout());

        pnl.add(makeEditPane(), BorderLayout.NORTH);
        // add a list selection listener to the list, so when a selection is
        // made, the remove button can be enabled.
        listProperty.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent se) {
                // Also fires when the selection is cleared, so Remove can be enabled while nothing
                // is selected. Its handler then does nothing.
                removeButton.setEnabled(true);
            }
        });
        pnl.add(new UScrollPane(listProperty));
        pnl.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
        return pnl;
    }
    /**
     *  Set whether the array can consist of duplicate values,
     *  or contains only unique values.
     */
    public void setUnique(boolean unique) {
        this.unique = unique;
    }
    /**
     *  Get the string at the indicated location.
     *  @param int - Index of entry to get
     *  @return String value of entry
     */
    private String getEntryAt(int i) {
        // Every list element is a JLabel, because addEntry is the only place entries are added.
        return ((JLabel) listModel.getElementAt(i)).getText();
    }
    /**
     *  Add a label with the indicated text to the list box.
     */
    private void addEntry(String s) {
        JLabel label = new JLabel(s);
        // New entries go in before the selected row; with no selection they go at the end.
        if (listProperty.getSelectedIndex() != -1)
            listModel.add(listProperty.getSelectedIndex(), label);
        else
            listModel.addElement(label);
        label.setFont(listProperty.getFont());
        label.setOpaque(true);
        label.setHorizontalTextPosition(SwingConstants.LEADING);
    }
    /**
     *  Renders the list entry labels with selection colors and focus border.
     */
    private class EntryCellRenderer extends DefaultListCellRenderer {

        public Component getListCellRendererComponent(JList list, Object value,
        int index,boolean isSelected, boolean cellHasFocus) {

            // This renderer returns the model's own label, so each entry keeps its icon and the
            // colors are set on that shared label.
            JLabel label = (JLabel)value;
            if (isSelected) {
                label.setBackground( list.getSelectionBackground() );
                label.setForeground( list.getSelectionForeground() );
            } else {
                label.setBackground( list.getBackground() );
                label.setForeground( list.getForeground() );
            }
            label.setBorder( (cellHasFocus) ?
                UIManager.getBorder("List.focusCellHighlightBorder") : noFocusBorder );
            return label;
        }
    }
    /**
     *  Get the current data values of the list box.
     */
    private String[] getEntries() {
        ArrayList al = new ArrayList();
        for (int i = 0; i < listModel.getSize(); i++) {
            al.add(getEntryAt(i));
        }
        // An empty list gives a zero-length array, not null.
        return (String[]) al.toArray(new String[0]);
    }
    /**
     *  Determine if the indicated value is already in the list.
     */
    private boolean alreadyInList(String s) {
        for (int i = 0; i < listModel.getSize(); i++) {
            if (s.equals(getEntryAt(i))) return true;
        }
        return false;
    }
    /**
     *  Create a ProgressDialog with a new IpChecker and execute it.
     *  The ProgressDialog will use the IpChecker's executeTask method
     *  to loop through all the entries in the list and display the
     *  icon results in the list for success or failure for each entry.
     */
    private void checkNes() {
        // remove the icons first
        for (int i = 0; i < listModel.getSize(); i++) {
            JLabel lblEntry = (JLabel) listModel.getElementAt(i);
            // Clears the old results before a new check so stale icons are not shown during the
            // run.
            WindowHelper.setLabelIcon(lblEntry, null);
            lblEntry.invalidate();
            lblEntry.repaint();
        }
        // refresh list w/o icons
        listModel.refresh();
        // create and execute a progress dialog for doing the checking in the background
        ProgressDialog.start(this, checkText, "Checking Connectivity..",
            new IpChecker(), 0, 0, true, false);
        // show final results
        listModel.refresh();
    }
    /**
     *  List model holding the entry labels, which can notify the list that
     *  all or single entries changed.
     */
    private class LabelListModel extends DefaultListModel {

        public void refresh() {
            // When the list is empty the range runs from 0 to -1.
            fireContentsChanged(this, 0, getSize() - 1);
            listProperty.revalidate();
            listProperty.repaint();
        }

        public void refresh(int index) {
            fireContentsChanged(this, index, index);
            listProperty.revalidate();
            listProperty.repaint();
        }
    }
    /**
     *  IpChecker is a class implementing ProgressDialogControl and IJobGroupListener
     *  in order to batch check the ip addresses for the list entries and update
     *  the ProgressDialog accordingly.  This class both executes the batch job
     *  and provides feedback to the ProgressDialog.  It does this by having one
     *  control thread and CHECK_THREADS threads executing on behalf of the main thread.
     */
    private class IpChecker implements ProgressDialogControl, IJobGroupListener {

        private boolean stopRequested = false;
        private JobController jc;
        private JobGroup jg;
        private Observer obs;
        private int done = 0;
        private int total;

        /**
         *  Create a job controller for executing the probes.  Create a probe for
         *  each entry in the list and submit the new job group.
         *  @param Observer to notify when each probe completes and obtain % complete
         */
        public void executeTask(Observer obs) throws Exception {
            try {
                jc = JobControllerFactory.createJC(CHECK_THREADS);
                this.obs = obs;
                // make probes - one for each list entry
                Object[] jls = listModel.toArray();
                // Takes a snapshot of the entries. A probe updates the label object it was given,
                // even if that entry is removed during the run.
                total = jls.length;
                IJobControl[] jcs = new IJobControl[total];
                for (int i = 0; i < total; i++)
                    jcs[i] = new Probe((JLabel) jls[i], i);
                // create a job group to execute all the probes
                jg = new JobGroup(jcs, this, null);
                jc.submitJob(jg);
                // and wait until stop requested
                synchronized (this) {
                    // The loop guards against spurious wakeups. It ends when stop() is called or
                    // every probe has finished.
                    while (!stopRequested) {
                        this.wait();
                    };
                }
            } catch (InterruptedException e) {
            } finally {
                // Disposes of the controller on every exit path, including abort and interrupt.
                JobControllerFactory.disposeJC(jc);
            }
        }
        public String getResultString(Exception e) { return ""; }
        public ProgressDialogResult getResult(Exception e) { return null; }
        public void stop() {
            stopRequested = true;
            // Sets stopRequested before aborting, so the waiting thread leaves its loop once
            // notified.
            jc.abortJob(jg);
            synchronized(this) { this.notify(); }
        }
        public void suspend() { }
        public void resume() { }
        public boolean stopRequired() { return stopRequested; };

        /**
         *  Probe executes a job which tries to connect to an IP address for an indicated list
         *  entry and displays the results in the list as an icon.
         */
        private class Probe implements IJobControl {

            private JLabel label; // JLabel we are going to check
            private int index; // index of the entry in the list
            private Thread current = null;

            Probe(JLabel t, int i) {
                label = t;
                index = i;
            }

            public String getName() {
                return "Probing " + label.getText();
            }
            public JobStatus executeJob() throws Exception {

                Socket socket = null;
                try {
                	InetAddress ia = InetAddress.getByName(label.getText());
                    current = Thread.currentThread();
                    // Any failure, including a lookup error, timeout or interrupt, marks the entry
                    // with the error icon.
                    socket = ssf.createSocket(ia, checkPort, checkTimeout);
                    WindowHelper.setLabelIcon(label, OK_ICON);

                } catch (Exception e) {
                    WindowHelper.setLabelIcon(label, ERROR_ICON);
                } finally {
                    current = null;
                    // The socket is only used to prove that a connection can be made, so it is
                    // closed right away.
                    if (socket != null) { try { socket.close(); } catch (Exception e) {} };
                }

                label.invalidate();
                label.repaint();
                // Runs on a worker thread, not the Swing event thread.
                listModel.refresh(index);
                // notify our subscriber of the percent completed
                obs.update(null, getCompletionPercent());
                return JobStatus.JOB_COMPLETE;
            }
            public void abortJob() {
                if (current != null) {
                    try { current.interrupt(); } catch (Exception e) { };
                }
            }
        }
        /**
         *  Return the Integer completion percent for updating when a Probe job
         *  completes.  This method is synchronized so that the counter can
         *  be incremented and a value returned safely by each Probe.
         */
        synchronized Integer getCompletionPercent() {
            done++;
            // For example, with 3 entries, finishing the second gives 66 because of integer
            // division. The lock keeps done consistent across probe threads.
            int pctComplete = (done * 100) / total;
            return new Integer(pctComplete);
        }
        /**
         *  Called when all probes in the job group have completed.
         */
        public void jobGroupFinished(JobGroup g) {
              // This is the normal way the wait in executeTask ends once every probe has finished.
              stopRequested = true;
              synchronized(this) { this.notify(); }
        }
    }
    private JPanel makeButtonPane() {
        // the add button (see inner class ActionListener for method)
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Pressing Enter in an empty field does nothing.
                if (txtProperty.getText().equals("")) return;
                if (unique && alreadyInList(txtProperty.getText())) {
                    ErrorMsg.displayWarning(getParent(),
                        CEMC.WID_DUPLICATE_LIST_ENTRY_PARAM_1, txtProperty.getText());
                    txtProperty.requestFocus();
                    return;
                }
                addEntry(txtProperty.getText());
                if (checkButton != null) checkButton.setEnabled(true);
                txtProperty.setText("");
                txtProperty.requestFocus();
                setDirty(true);
            }
        });
        // the remove button (see inner class ActionListener for method)
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int[] removeList = listProperty.getSelectedIndices();
                for (int i=0; i<removeList.length; i++) {
                    // Selected indices are in ascending order, and each removal shifts later
                    // entries up by one, hence the minus i.
                    listModel.removeElementAt(removeList[i]-i);
                }
                if (removeList.length > 0) {
                    removeButton.setEnabled(false);
                    setDirty(true);
                    // The Check button is turned off when no entries remain to probe.
                    if (listModel.isEmpty() && checkButton != null) checkButton.setEnabled(false);
                }
            }
        });
        JPanel pnl = new JPanel(new BorderLayout());
        JPanel pnlButtons = new JPanel(new GridLayout(0, 1, 5, 10));
        // From here on, toggleAddButton keeps Add's state in step with whether the field has text.
        addButton.setEnabled(false);    // initially disable until text entered
        removeButton.setEnabled(false); // initially disable until a selection made
        // add both buttons to the right panel
        pnlButtons.add(addButton);
        pnlButtons.add(removeButton);
        // add the check button if we are doing connectivity checks
        if (checkText != null) {
            checkButton = new JButton(checkText);
            checkButton.setEnabled(false);
            pnlButtons.add(checkButton);
            checkButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    checkNes();
                }
            });
        }
        pnl.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 5));
        pnl.add(pnlButtons, BorderLayout.NORTH);
        return pnl;
    }
// --------------------------------------------------------------------
//   Support auto enabling add button when text entered
//   to the add edit field
// --------------------------------------------------------------------

    public void changedUpdate(DocumentEvent e) { toggleAddButton(); }
    public void removeUpdate(DocumentEvent e) { toggleAddButton(); }
    public void insertUpdate(DocumentEvent e) { toggleAddButton(); }

    private void toggleAddButton() {
        if (txtProperty.getText().length() > 0)
            addButton.setEnabled(true);
        else
            addButton.setEnabled(false);
    }
// --------------------------------------------------------------------
//   JPanel (this class) methods
// --------------------------------------------------------------------

    /**
     *  Set the number of visible rows in the list box.
     *  @param Number of rows
     */
    public void setVisibleRowCount(int cnt) {
        listProperty.setVisibleRowCount(cnt);
    }

// --------------------------------------------------------------------
//   PropertyEditor interface
// --------------------------------------------------------------------

    /**
     *  Get the value from the editor (called by the PropertyDialog).
     *  @return The value entered/selected
     */
    public Object getValue() { return getEntries(); }

    /**
     *  Set the value in the editor
     *  @param Object to be shown
     */
    public void setValue(Object o) {
        // A null value or a non-String[] value throws an exception, and the list is left
        // unchanged.
        String[] sa = (String[]) o;
        listModel.clear();
        // Each entry is placed relative to the current selection, as addEntry does, so with a
        // selection the order can differ from the array.
        for (int i = 0; i < sa.length; i++) addEntry(sa[i]);
        if (checkButton != null) checkButton.setEnabled(sa.length > 0);
    }
    /**
     *  Override the default JPanel enabling so we can support
     *  enabling/disabling the controls in this editor.
     */
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);
        txtProperty.setEnabled(flag);
        listProperty.setEnabled(flag);
        // Enabling turns on Add and Remove even when the field is empty or nothing is selected.
        addButton.setEnabled(flag);
        removeButton.setEnabled(flag);
    }

}
