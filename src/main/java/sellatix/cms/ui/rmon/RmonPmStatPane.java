/*
 * Shows RMON performance-monitoring counters as a Swing table pane, with one column per statistics
 * model and a frozen label column on the left. The pane builds its widgets lazily on first entry.
 * Each refresh asks the shared table model to re-read data, and progress comes back through
 * asyncUpdate, which queues run on the event thread. Refresh can be manual or driven by a timer
 * whose rate is picked in a combo box and kept as a per-user preference. Baseline and clear
 * dialogs act on the selected column or on all of them, and enteringPage and leavingPage must
 * bracket each visit because they start and stop the timer, the observers and the baselines.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Common.sTime;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Operation;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.model.SecurityModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.BaselineStatsDialog;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.ClearStatsDialog;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IAsyncObserver;
import sellatix.util.ObservableManager;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/*
 *  This TabPane selects and displays Performance Monitoring (PM) statistics
 */
public class RmonPmStatPane extends AbstractPane
   implements ActionListener, IAsyncObserver, Runnable {

    //The width of the first column, in the JTable
    private static final int colZeroWidth = 230;
    //Identifies if the statistics of an aggregate are with the same id.
    private boolean bSameStatsId;

    // holds stat models
    protected IRmonModel[] rmonModels;
    /**
     * Module behind this pane, taken from the UI model. It decides whether clearing is offered,
     * feeds the table model and supplies header text.
     */
    protected ModuleModel moduleModel;
    protected NodeModelDelegate nodeModel;

    // buttons
    public static final String REFRESH       = "Refresh";
    private JButton refreshPB;
    public static final String ZERO          = "Clear...";
    public static final String ZERO_TOOLTIP  =
            "Initialize current registers to zero";
    private JButton zeroPB;
    public static final String BASELINE      = "Baseline...";
    public static final String BASELINE_TOOLTIP  =
            "Establish current data as a baseline reference";
    private JButton baselinePB;

    /**
     * Shows either the node time of the last refresh or retrieval progress text from run.
     */
    private JLabel dateLabel;
    private RmonPmCellRenderer pmCellRenderer;

    /**
     * Auto-refresh timer. It stays null until the combo box listener sees a nonzero rate, and it
     * is replaced on each new rate.
     */
    private Timer refreshTimer;
    private RefreshTimerListener refreshTimerListener;

    private static final String CLEAR_CURRENT_MSG =
    "Proceeding will clear these statistics on the card\n" +
            "and cannot be undone.  Do you really want to initialize\n" +
            "the currently selected registers to zero (port";
    /**
     * The port confirmation is assembled as CLEAR_PORT_MSG_1 + ports + CLEAR_PORT_MSG_2 + ports +
     * "?", so the port list appears twice.
     */
    private static final String CLEAR_PORT_MSG_1 =
            "Proceeding will clear these statistics of port ";
    private static final String CLEAR_PORT_MSG_2 =
            " on the card\n" +
            "and cannot be undone.  Do you really want to initialize\n" +
            "all current registers on port ";
    private static final String CLEAR_CARD_MSG =
            "Proceeding will clear these statistics on the card\n" +
            "and cannot be undone.  Do you really want to initialize\n" +
            "all current registers on all ports of the card to zero?";

    /**
     * Header texts used instead of "Port n" when an L2sc module is in RPR mode and the tab is
     * named RPR Span; the east and west labels go to header columns 0 and 1.
     */
    private static final String RPR_EAST = "RPR East";
    private static final String RPR_WEST = "RPR West";

    private static final String RPR_SPAN = "RPR Span";
    private static final int    RPR_PORT_EAST = 0;  //physical port num
    private static final int    RPR_PORT_WEST = 1;  //physical port num

    /**
     * Combo box labels. Entry i matches rates[i], so the two arrays must keep the same length and
     * order.
     */
    private String [] rateStrs = {
        "None",
        "15 Seconds",
        "30 Seconds",
        "1 Minute",
        "3 Minutes",
        "5 Minutes"
    };

    /**
     * Last status text and job state handed to asyncUpdate and read later by run on the event
     * thread. A newer call overwrites them, so a queued run shows the latest values.
     */
    private String statusString;
    private JobStatus jobStatus;

    /**
     * Timer delays in milliseconds, indexed like rateStrs. The None slot holds one day, yet index
     * 0 never starts a timer in the listener. getIndexForMillis maps both this value and an
     * unmatched value, such as the default 0, back to index 0.
     */
    private int [] rates = {
        24 * 60 * 60 * 1000,  //1 day  ("None" value)
        15 * 1000,            //15  seconds
        30 * 1000,            //30 seconds
        60 * 1000,            //1 minute
        3 * 60 * 1000,        //3 minutes
        5 * 60 * 1000,        //5 minutes
    };

    /**
     * Second table over the same data model, used as the scroll pane's row header so the label
     * column stays fixed while the port columns scroll.
     */
    private UTable table2;

    private UComboBox refreshComboBox;
    private String autoRefreshPrefPath;
    private String autoRefreshPrefKey;
    /**
     * True only while enteringPage runs, so the combo box listener can tell a restored selection
     * from a user choice and skip its notice dialog.
     */
    private boolean enteringPage = false;

    private static final SDebug db = new SDebug("RmonPmStatPane");
    private RmonPmStatTableModel dataModel;

    private SecurityModel     secModel;

    /**
     * Re-evaluates the clear button when the security model notifies. It is created only when the
     * module supports clearing, and it is registered only between enteringPage and leavingPage.
     */
    private Observer pmClearObserver;

    // button click listener
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        // The clear button may be absent, in which case zeroPB is null and no event matches it.
        if (source == refreshPB) refreshNow(null);
        else if (source == baselinePB) baselineStats();
        else if (source == zeroPB) clearStats();
        else if (db.on()) db.println("actionPerformed by unknown component");
    }

    /**
     * Shows the baseline dialog for the ports of the selected column and applies the returned
     * bits. Bit 4 chooses set over reset, and bit 2 chooses all columns over the selected one. For
     * example, 6 sets a baseline on every column, 4 sets one on the first selected column and 2
     * resets all; any other nonzero value resets the selected column, and 0 does nothing.
     */
    private void baselineStats() {
        int[] portNums = getSelectedPortNum();
        BaselineStatsDialog bsd = new BaselineStatsDialog(
                this.uiToolkit.getApplicationFrame(), portNums);
        bsd.setAllPortRadioButtonTitle(null);
        bsd.setVisible(true);

        int choice = bsd.getChoice();

        if (choice != 0) {
            if ( (choice & 4) != 0 ) { // SET
                if ( (choice & 2) != 0 ) { // all ports
                    dataModel.setBaseline();
                } else {
                    // With no column selected, the single-column action is skipped silently.
                    int [] sel = table.getSelectedColumns();
                    if ( sel != null && sel.length > 0 ) {
                        dataModel.setBaseline(sel[0]);
                    }
                }
            } else { // RESET
                if ( (choice & 2) != 0 ) { // all ports
                    dataModel.resetBaseline();
                } else {
                    int [] sel = table.getSelectedColumns();
                    if ( sel != null && sel.length > 0 ) {
                        dataModel.resetBaseline(sel[0]);
                    }
                }
            }
        }

        bsd.dispose();
    }

    /**
     * Returns the port numbers of the model behind the first selected column. Any failure, such as
     * an empty selection making the index throw, yields the one-element array {-1}, and that array
     * is passed on to the dialogs as the port list.
     */
    private int[] getSelectedPortNum()  {
        int [] ports = null;
        try {
            ports =
                    rmonModels[table.getSelectedColumns()[0]].getPortModel().
                    getPortNum();
        } catch ( Exception e ) {
            ports = new int[1];
            ports[0] = -1;
            if (db.on()) db.printStackTrace(e);
        }
        return ports;
    }

    /**
     * Asks which registers to clear, confirms with a yes/no dialog, then clears through the table
     * model and refreshes. Choice 3 targets every model column, choice 2 only the first selected
     * column, and 0 or any other value leaves the message null, so nothing is cleared. With four
     * models, choice 3 builds sel = [0, 1, 2, 3].
     */
    private void clearStats() {
        String clearMessage = null;
        int [] sel = null;
        int[] portNums = getSelectedPortNum();

        ClearStatsDialog csd = new ClearStatsDialog(
                this.uiToolkit.getApplicationFrame(),
                portNums, false );
        csd.setVisible(true);
        int choice = csd.getChoice();

        if (choice == 0) { // nothing to clear
            if (db.on()) db.println("CLEAR_NONE");
        } else {
            if (choice == 3) { // all ports
                if (db.on()) db.println("CLEAR ALL PORTS");
                clearMessage = CLEAR_CARD_MSG;
                sel = new int[rmonModels.length];
                for ( int i = 0; i < rmonModels.length; ++i ) {
                    sel[i] = i;
                }
            } else if (choice == 2) { // selected port
                // The port numbers are joined into one string that appears twice in the
                // confirmation text.
                String sp = PortHelper.getConcatenatedString(portNums);

                if (db.on()) db.println( "CLEAR PORT " + sp );
                clearMessage =
                        CLEAR_PORT_MSG_1 + sp +
                        CLEAR_PORT_MSG_2 + sp + "?";
                int [] cols = table.getSelectedColumns();
                if ( cols.length > 0 ) {
                    sel = new int[1];
                    sel[0] = cols[0];
                } else {
                    // With no selected column there is no target, so dropping the message abandons
                    // the clear.
                    clearMessage = null;
                }
            } else {
                if (db.on()) db.println("NOTHING SELECTED!");
            }
        }
        csd.dispose();

        // A "no" answer nulls the message. From here on a non-null message is the only signal to
        // proceed, and sel is always set whenever the message is non-null.
        if (clearMessage != null) {
            if (SellatixDialog.yesNoDialog(
                    this, clearMessage, "Zero Data") == false)
                clearMessage = null;
        }

        if (clearMessage != null) {
            if (db.on()) {
                db.print("calling dataModel.clearStats( [");
                for ( int i = 0; i < sel.length; ++i ) {
                    db.print(sel[i] + (i < sel.length-1 ? "," : "" ));
                }
                db.println("] )");
            }

            try {
                dataModel.clearStats(sel);
                // After an all-port clear the whole table is re-read; after a single-port clear
                // only the cleared column is.
                if ( choice != 2 ) {
                    refreshNow(null);
                } else {
                    refreshNow( sel );
                }
            } catch (InternalCommError e) {
                // A communication failure shows an error dialog and the refresh is skipped.
                ErrorMsg.displayError(this, EMC.EID_COMMUNICATION_ERROR_PARAM_1,
                                      "Error Zeroing Data");
            }
        }
    }

    /**
     * refresh the data to the column in the ints
     */

    private void refreshNow(int []columns) {
        // Shows a wait cursor while the table model re-reads the given columns; callers pass null
        // for a full refresh. The pane itself is passed to refreshData, matching its
        // IAsyncObserver role. Any exception is logged and swallowed, and the finally block always
        // restores the default cursor.
        try {
            this.setCursor(Cursor.WAIT_CURSOR);
            // The time label is updated before the data request, so it shows the node time at
            // which this refresh began.
            updateTimeLabel();
            if (dataModel != null)
                dataModel.refreshData(this,columns);
            else if (db.on())
                db.println("  The dataModel is null!!");
        } catch (Exception ex) {
            db.println("Caught exception in RmonPmStatPane.refreshNow: " +
                       ex);
            db.printStackTrace(ex);
        } finally {
            this.setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * Runs when the tab becomes visible. It builds the pane on first entry, hooks the security
     * observer, restores column and auto-refresh preferences, then turns on observable passing and
     * refreshes all data. The enteringPage flag is held for the whole method so the combo listener
     * treats the restored selection as programmatic.
     */
    public void enteringPage() {
        enteringPage = true;

        // delay-load the data model until the page is first entered
        if (dataModel == null)
            init();

        if(pmClearObserver != null)   {
           enableZeroPB();
           secModel.addObserver(pmClearObserver);
        }

        TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() );
        // The stored delay is in milliseconds. The default 0 matches no rate and so selects index
        // 0, None.
        int millis = Preferences.instance().getInt( autoRefreshPrefPath,
                                                    autoRefreshPrefKey, 0 );
        if (null != this.refreshComboBox) {
            int index = getIndexForMillis(millis);
            // Setting the index fires the combo listener only when the selection changes, and that
            // listener may already build and start a new timer; the checks below cover the case
            // where it did not fire.
            this.refreshComboBox.setSelectedIndex(index);

            if (null != this.refreshTimer) {
                // Index 0 stops any timer. Otherwise an existing stopped timer is restarted with
                // the delay it already had.
                if (0 == index) {
                    if (db.on()) db.println( "Stopping auto-refresh timer.A" );
                    this.refreshTimer.stop();
                } else if (false == this.refreshTimer.isRunning()) {
                    if (db.on()) db.println(
                        "Starting auto-refresh timer.B delay = " +
                        refreshTimer.getDelay());
                    this.refreshTimer.start();
                } else if (db.on()) {
                    db.println(
                            "refreshTimer was already running with delay = " +
                            refreshTimer.getDelay());
                }
            }
        }

        this.getObsMgr().setPassing(true);
        refreshNow(null);
        enteringPage = false;
    }

    /**
     * Mirrors enteringPage: it unhooks the security observer, stops observable passing, saves
     * column and auto-refresh preferences and stops the timer. It also resets every baseline, so
     * baselines last only for one visit to the page. dataModel is created in init, so the pane
     * must have been entered first.
     */
    public void leavingPage() {
      if(pmClearObserver != null)
         secModel.deleteObserver(pmClearObserver);
        this.getObsMgr().setPassing(false);
        TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() );
        if (null != this.refreshComboBox) {
            saveAutoRefreshPref();
        }
        if (null != this.refreshTimer) {
            if (db.on()) db.println( "Stopping auto-refresh timer.B" );
            this.refreshTimer.stop();
        }

        dataModel.resetBaseline();
    }

    /**
     * Linear search for the combo index whose delay equals millis; the last match wins, and no
     * match returns 0. For example, 60000 gives index 3 and 0 gives index 0.
     */
    private int getIndexForMillis(int millis) {
        int index = 0;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == millis) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Saves the delay of the selected entry rather than its index. Choosing None stores the
     * one-day value, which getIndexForMillis maps back to index 0.
     */
    private void saveAutoRefreshPref() {
        if (null != refreshComboBox) {
            int index = refreshComboBox.getSelectedIndex();
            int prefMillis = rates[index];
            Preferences.instance().setInt(
                    autoRefreshPrefPath, autoRefreshPrefKey, prefMillis);
        }
    }

    public void refresh() {
    }

    /**
     * Shows the node's clock in the date label, using the default locale's long date and time
     * format. If reading the time fails, a fixed fallback time in 1970 is shown instead.
     */
    public void updateTimeLabel() {
	sTime sTime;
        try {
            sTime = nodeModel.getTime();
        } catch (AbstractCmsIOException e) {
            sTime = new sTime((short)0, (short)0, (short)0,
			      (short)1, (short)1, (short)1970,
			      false);
        }

	// sTime months count from 1 while GregorianCalendar months count from 0, hence month - 1;
	// sTime month 1 becomes January, calendar month 0.
	GregorianCalendar cal = new GregorianCalendar(sTime.year,
						      sTime.month - 1,
						      sTime.day,
						      sTime.hour,
						      sTime.minute,
						      sTime.second);
        dateLabel.setText("Statistics at " +
	    DateFormat.getDateTimeInstance(
		DateFormat.LONG, DateFormat.LONG).format(cal.getTime()));
    }

    private UComboBox addCB(String name) {
        UComboBox cb = new UComboBox();
        cb.setName(name);
        cb.addActionListener(this);
        return cb;
    }

    /**  add a button bar with refresh, auto-refresh, baseline and clear
     */
    private JPanel getButtonBar() {
        JPanel buttonBar = createHorizontalPanel(null);
        buttonBar.setBorder(BorderFactory.createEmptyBorder(
                5, 50, 5, 50));
        refreshPB = new JButton(REFRESH);
        refreshPB.addActionListener(this);
        refreshPB.setAlignmentY(0.5f);

        JPanel refreshRatePanel = new JPanel();
        this.refreshComboBox = new UComboBox(rateStrs);
        this.refreshComboBox.addItemListener(new RefreshComboBoxListener());
        refreshRatePanel.add(new JLabel("Auto-refresh:"));
        refreshRatePanel.add(this.refreshComboBox);

        baselinePB = new JButton(BASELINE);
        baselinePB.addActionListener(this);
        baselinePB.setToolTipText(BASELINE_TOOLTIP);

        buttonBar.add(Box.createHorizontalStrut(4));
        buttonBar.add(refreshPB);
        buttonBar.add(Box.createHorizontalGlue());
        buttonBar.add(refreshRatePanel);
        buttonBar.add(Box.createHorizontalGlue());
	buttonBar.add(baselinePB);
        buttonBar.add(Box.createHorizontalStrut(4));

        // The security model is fetched here because enableZeroPB, enteringPage and leavingPage
        // use it whenever the clear button exists.
        secModel = (SecurityModel) this.nodeModel.getSecurityModel();
        
        // The clear button and its observer exist only for modules that support clearing PM.
        // Otherwise zeroPB and pmClearObserver stay null, and enteringPage and leavingPage skip
        // the security hooks.
        if(moduleModel.supportsClearPM())  {
          zeroPB = new JButton(ZERO);
          zeroPB.setAlignmentY(0.5f);
          zeroPB.setToolTipText(ZERO_TOOLTIP);
          zeroPB.setVisible(true);
          zeroPB.addActionListener(this);
          buttonBar.add(zeroPB);

          pmClearObserver = new Observer()  {
            public void update(Observable o, Object arg)  {
                enableZeroPB();
            }
          };

          // Sets the initial enabled state from the current privilege before any security change
          // arrives.
          enableZeroPB();
        }


        buttonBar.add(Box.createHorizontalStrut(4));

        buttonBar.add(new CSHelpButton(CSHelpConst.RmonPmStatPane));

        buttonBar.add(Box.createHorizontalStrut(4));

        return buttonBar;
    }

    /**
     * Fired by the Swing auto-refresh timer on the event thread; each tick does a full refresh.
     */
    private class RefreshTimerListener implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            refreshNow(null);
        }
    }

    /**
     * Reacts only to the selected half of a combo change. Index 0 stops the running timer. Indexes
     * 1 to 5 discard any old timer and start a new one at rates[index]; for example, index 2
     * starts a 30000 ms timer. Each selection is then saved as the user's preference.
     */
    private class RefreshComboBoxListener implements ItemListener {
        public void itemStateChanged(ItemEvent ie) {
            if (ItemEvent.SELECTED == ie.getStateChange()) {
                // Note: The getParentView call finds the parent of this pane.
                if (false == enteringPage) {
                  // Outside enteringPage the choice came from the user, so the notice about the
                  // rate applying to all PM views for this user is shown.
                  IgnorableDialog.infoDialog(RmonPmStatPane.this.getParentView(),
                        "The selected auto-refresh value will be applied to all\n" +
                        "performance monitoring for the current user. ",
                        "Notice",
                        "IgnoreAutoRefreshMessage",
                        "Warn auto refresh affects all " +
                        "performance monitoring for user");
                }
                int index = refreshComboBox.getSelectedIndex();
                if (index == 0) {
                    // turn off
                    if (true == refreshTimer.isRunning()) {
                        if (db.on()) {
                            db.println("Stopping auto-refresh timer.C");
                        }
                        refreshTimer.stop();
                    }
                } else if (index > 0 && index < rates.length) {
                    if (null != refreshTimer) {
                        if (db.on()) {
                            db.println("Stopping auto-refresh timer.D");
                        }
                        refreshTimer.stop();
                    }
                    // The old timer was stopped above, so two timers never fire together; a fresh
                    // one is built with the chosen delay.
                    refreshTimer = null;
                    refreshTimer =
                            new Timer(rates[index], refreshTimerListener);
                    if (db.on()) db.println("Starting auto-refresh timer.A");
                    refreshTimer.start();
                } else {  // Don't let val be out of range...
                    if (db.on()) db.println( "Stopping auto-refresh timer.E" );
                    refreshTimer.stop();
                }
                saveAutoRefreshPref();
            }
        }
    }

    // simple table Header mouse listener to select columns
    private MouseListener headerListener =
            new MouseAdapter() {
                // A click on the header selects the column under it. columnAtPoint returns -1
                // outside any column, and then nothing changes. In single selection mode the new
                // column replaces the previous one.
                public void mouseClicked(MouseEvent e) {

                    // select the column under the click on the JTableHeader
                    JTable table = ((JTableHeader)e.getComponent()).
                            getTable();
                    if (table != null) {
                        Point p = e.getPoint();
                        int index =
                                table.getTableHeader().columnAtPoint(p);
                        if (index != -1) {
                            table.addColumnSelectionInterval(
                                    index, index);
                        }
                    }
                }
            };

    /**
     * Defaults bSameStatsId to true.
     */
    public RmonPmStatPane(String name, TabbedView view,
                          IRmonModel [] rmonModels) {
        this( name, view, rmonModels, true );
    }
        
    /**
     * Stores the models and resolves the module and node delegates. Widgets are built later, on
     * the first enteringPage.
     */
    public RmonPmStatPane(String name, TabbedView view,
                          IRmonModel [] rmonModels, boolean bSameStatsId) {
        super(name, view);
        this.rmonModels = rmonModels;
        this.moduleModel = (ModuleModel) getUiModel();
        nodeModel = moduleModel.getNodeModelDelegate();
        this.bSameStatsId = bSameStatsId;
        this.registerWithModel();
    }

    /**
     * Configures both tables and moves the label column out of the main table. Column 0 is removed
     * from the main column model and placed, at a fixed 230 pixels, in a new model used by table2.
     * The main table then keeps only the per-model columns, each with a PortModel header value and
     * a width measured from a sample string. Runs from init and again after a line update.
     */
    private void setupColumnHeader() {
        table.getTableHeader().setUpdateTableInRealTime(true);

        table.setDefaultRenderer(Long.class, pmCellRenderer);

        table.setDefaultRenderer(String.class, pmCellRenderer);

        table.setColumnSelectionAllowed(true);
        table.setRowSelectionAllowed(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // we only allow one port to be selected (for now)
        if (rmonModels.length != 0) {
            // Column 1 is the first port column while the label column is still in the model.
            table.addColumnSelectionInterval(1,1);
        }

        table2.getTableHeader().setUpdateTableInRealTime(false);
        table2.setColumnSelectionAllowed(false);
        table2.setRowSelectionAllowed(false);

        // *** Setup column headers
        // make sure all columns are the same size, calculate size
        // 1. Copy original model.
        // 2. Create new column model for top-left columns.
        TableColumnModel columnModel = table.getColumnModel();
        DefaultTableColumnModel model2 = new DefaultTableColumnModel();
   
        // Width of a sample date-and-time string in the table font, used as each port column's
        // preferred width.
        int w = table.getFontMetrics(table.getFont()).
                stringWidth("888/88/88 88:88:88 8888");
        TableColumn col = columnModel.getColumn(0);
        columnModel.removeColumn(col);
        col.setPreferredWidth(colZeroWidth);
        // no resizing allowed
        col.setResizable(false);
        col.setMinWidth(colZeroWidth);
        col.setMaxWidth(colZeroWidth);
        model2.addColumn(col);
        // get the port labels from the header and from the stats objects
        for ( int i = 0; i < rmonModels.length; i++) {
            // set up renderer
            columnModel.getColumn(i).setHeaderRenderer(
                    new RmonPortTableHeaderRenderer(getName(),moduleModel));

            // now use the column header to get the port from the header column
            try {
                // The loop expects the main column model to hold one column per model, in model
                // order, after the removal. The PortModel header value is turned into text by
                // RmonPortTableHeaderRenderer; a failure is logged and leaves that header unset.
                PortModel port = rmonModels[i].getPortModel();
                columnModel.getColumn(i).setHeaderValue(port);
            } catch (Exception ex) {
                db.printStackTrace(ex);
            }
            columnModel.getColumn(i).setPreferredWidth(w);
        }

        // The top left table must have the same preferred size
        table2.setColumnModel(model2);
        // The row header viewport is as wide as the label column plus its margin, so it shows
        // exactly that column.
        table2.setPreferredScrollableViewportSize(new Dimension(
                col.getPreferredWidth() +
                table2.getColumnModel().getColumnMargin(), 0));

        table2.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);

        // add a Mouse Listener to the header for selecting columns
        table.getTableHeader().addMouseListener(headerListener);
    }

    // body of init
    private void init () {

        // Builds the pane on first entry. Order matters: the observables are registered first, and
        // the renderer, both tables and the shared data model must exist before setupColumnHeader
        // runs. The preference path and key are set last, before enteringPage first reads them.
        getObsMgr().addObservable( toObservables(rmonModels) );
        dataModel = new RmonPmStatTableModel(rmonModels, moduleModel,
					     bSameStatsId);
        this.setLayout(new BorderLayout());
        refreshTimer = null;
        refreshTimerListener = new RefreshTimerListener();
        pmCellRenderer = new RmonPmCellRenderer();
        table = new UTable(dataModel);

        UScrollPane scrollPane = new UScrollPane(table);
        // table2 shares dataModel with table, so both show the same rows and change together.
        table2 = new UTable(dataModel);
        table2.setExportable(false);

        setupColumnHeader();

        // row header column
        scrollPane.setRowHeaderView(table2);
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,
                             table2.getTableHeader());

        dateLabel = new JLabel(" ");
        dateLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel bottomRow = createVerticalPanel(null);
        JPanel status = createHorizontalPanel(null);
        LayoutManager lm = new FlowLayout(FlowLayout.LEFT, 5, 5);
        status.setLayout(lm);
        status.add(dateLabel);
        bottomRow.add(getButtonBar());
        bottomRow.add(status);
        this.add(bottomRow, BorderLayout.SOUTH);

        this.add(scrollPane, BorderLayout.CENTER);

        TablePropertyMgr.getColumnPrefs( table, this.getClass().getName() );

        autoRefreshPrefPath = "ctc";
        autoRefreshPrefKey = "PM-auto-refresh-rate";
    }

    public void destroy() {
        super.destroy();
    }

    public void dispose() {
        // Saves column preferences and detaches the header listener before the data model is
        // released. The null checks let a pane that was never entered be disposed.
        if (table != null && table.getTableHeader() != null) {
            table.getTableHeader().removeMouseListener(headerListener);
            TablePropertyMgr.setColumnPrefs( table, this.getClass().getName() );
        }

        if ( dataModel != null ) dataModel.dispose();
        super.dispose();
    }

    // IAsyncObserver methods
    public void asyncUpdate( Object obj, JobStatus jobStatus) {
        // Stores the status and defers the Swing work by passing this pane to invokeLater, which
        // later calls run on the event thread.
        this.statusString = (String)obj;
        this.jobStatus = jobStatus;
        // queue our update until we can get to it
        SwingUtilities.invokeLater(this);
    }

    // Runnable methods
    public void run() {
        // When the job is complete, the label switches back to the node time and the refresh
        // button is enabled; otherwise any status text is shown as progress.
        if ( jobStatus == JobStatus.JOB_COMPLETE ) {
            updateTimeLabel();
            refreshPB.setEnabled(true);
        }
        else if (statusString != null)
            dateLabel.setText("Retrieving " + statusString + "...");
    }

    /**
     * Handles RmonLineUpdate objects by swapping in their models on the event thread; other
     * objects are only logged. If the page was never entered, only the array is replaced and init
     * later uses the new models. Otherwise the observables, the table model and the column headers
     * are rebuilt to match.
     */
    protected void refreshMyLines(Object obj) {
        if (obj instanceof RmonLineUpdate) {
            final RmonLineUpdate rlu = (RmonLineUpdate)obj;
            // queue our update on the event thread
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (db.on()) db.println("Received RmonLineUpdate...");
                    rmonModels=rlu.getRmonModels();
                    if (dataModel!=null) {
                        getObsMgr().setObservable(toObservables(rmonModels));
                        dataModel.refreshMyLines(rmonModels);
                        setupColumnHeader();
                    }
                }
            });
        } else
            db.fine("refreshMyLines received " + obj);
    }

    /**
     * Created on first use; every access goes through getObsMgr.
     */
    private ObservableManager _obsMgr;
    private ObservableManager getObsMgr() {
        if(_obsMgr == null) 
            _obsMgr = new ObservableManager(this, true);
        return _obsMgr;
    }

    /**
     * Maps each statistics model to its interface model, which is what is actually observed. The
     * result keeps the input's order and length.
     */
    private Observable[] toObservables(IRmonModel rmonModels[]) {
        Observable ret[] = new Observable[rmonModels.length];
        for(int i=0; i<rmonModels.length; i++) {
            ret[i] = rmonModels[i].getInterfaceModel();
        }
        return ret;
    }

    /**
     * Enables or disables the clear button according to the user's CLEAR_PM privilege. It is only
     * called when zeroPB exists.
     */
    private void enableZeroPB()      {
        super.enableComponent(zeroPB, secModel,
                        secModel.getOperationPrivilege(Operation.CLEAR_PM));
    }

    /** header renderer for port columns (a null PortModel is unexpected, but possible) **/
    public class RmonPortTableHeaderRenderer extends JLabel
            implements TableCellRenderer {

        private ModuleModel moduleModel;
        private String tabName;

        public RmonPortTableHeaderRenderer(String tabName, ModuleModel mM) {
            this.tabName=tabName;
            this.moduleModel = mM;
        }

        // reset the colors whenever the UI changes...
        public void updateUI() {
            // Re-installs the table header colors, font and border whenever the look and feel
            // changes, so this label draws like a standard centered header cell.
            super.updateUI();
            LookAndFeel.installColorsAndFont(this,
                                             "TableHeader.background",
                                             "TableHeader.foreground",
                                             "TableHeader.font");
            LookAndFeel.installBorder(this, "TableHeader.cellBorder");
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        /**
         * Returns the RPR side label for header columns 0 and 1 when the module is an L2sc module
         * in RPR mode, and null in every other case.
         */
        private String rprColNo(int column) {
            String ret=null;
            if (moduleModel instanceof L2scModuleModel) {
                if ( ((L2scModuleModel)moduleModel).isRPRMode() ) {
                    if (column==RPR_PORT_EAST) {
                        ret=RPR_EAST;
                    } else if (column==RPR_PORT_WEST) {
                        ret=RPR_WEST;
                    }
                }            
            }           
            return ret;
        }

        /**
         * Renders a PortModel header as "Port " plus its port string. On the RPR Span tab of an
         * L2sc module in RPR mode, the text comes from rprColNo instead, which is null for columns
         * beyond 1. A non-PortModel value or any exception shows "?????".
         */
        public Component getTableCellRendererComponent(JTable table,
                Object obj, boolean isSelected, boolean hasFocus, int row,
                    int column) {
            if (obj != null && obj instanceof PortModel) {
                try {
                    PortModel port = (PortModel)obj;
                    EntityCellRenderer renderer = new EntityCellRenderer();
                    String portString = renderer.getPortString(port, false);
                    String portName="Port " + portString;
                    if (moduleModel instanceof L2scModuleModel) {
                        if ( ((L2scModuleModel)moduleModel).isRPRMode() ) {
                            if (tabName.equals(RPR_SPAN)) {
                                portName = rprColNo(column);
                            }
                        }
                    }
                    setText(portName);
                    setToolTipText(portName);
                } catch (Exception ex) {
                    if (db.on()) db.printStackTrace(ex);
                    setText("?????");
                }
            } else
                setText("?????");

            return this;
        }
    }
}
