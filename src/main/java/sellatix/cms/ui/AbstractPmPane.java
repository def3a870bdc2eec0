package sellatix.cms.ui;

import sellatix.cms.model.ConfigError;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * @see UTable
 */
public abstract class AbstractPmPane extends AbstractPane
		implements ActionListener, PropertyChangeListener {

	/**
	 * Shown through IgnorableDialog the first time the user changes the auto-refresh rate; the
	 * _PREF key lets the user suppress it afterwards.
	 */
	public static final String IGNORABLE_AUTO_REFRESH_MSG = "The selected auto-refresh value will be applied to all\n"
			+ "performance monitoring for the current user. ";
	public static final String IGNORABLE_AUTO_REFRESH_TITLE = "Notice";
	public static final String IGNORABLE_AUTO_REFRESH_PREF  = "IgnoreAutoRefreshMessage";
	public static final String IGNORABLE_AUTO_REFRESH_DESCR = "Warn auto refresh affects all performance monitoring for user";

	/**
	 * Column model of the data table after column 0 has been moved to the row-header table; the
	 * saved columns are added to or removed from it.
	 */
	private TableColumnModel    dataColumnModel;
	protected AbstractPmTableModel  model;
	protected int               interval;
	protected int               indexOfFirstCB;
	/**
	 * Columns from getSaveColumnsIndex() to the end, captured once so reDraw can put them back.
	 * Stays null when there are no such columns.
	 */
	private   TableColumn[]     saveColumns;
	/**
	 * True while dataColumnModel holds the saved columns. It starts true because createTable
	 * builds the table with every column.
	 */
	private   boolean           tableHasAllColumns;
	/**
	 * Sizes the parameter-name column: its width is this string's width in the header font plus 20
	 * pixels.
	 */
	private static final String LONGEST_PARAM_NAME = "Transceiver Voltage (Unit)";
	public static final String REFRESH = "Refresh";
	public static final String ZERO = "Clear";
	public static final String ZERO_TOOLTIP = "Initializes current registers to zero";

	// Control panel fields
	protected JPanel controlBar;
	protected JRadioButton dayRB, minuteRB, oneMinuteRB,hourRB;
	private JButton refreshPB;
	protected JButton zeroPB;
	protected JLabel dateLB;
	private JButton baselinePB;

	private Timer refreshTimer;
	private RefreshTimerListener refreshTimerListener;
	
	// true when this pane's name starts with "Current"
	private boolean isCurrentPmPane = false;

	/**
	 * rateStrs and rates are parallel arrays: each index picks a label and its period in
	 * milliseconds. Index 0 ("None") holds one day (86400000 ms), but the timer is stopped for it
	 * rather than run.
	 */
	private static final String[] rateStrs = {"None", "15 Seconds", "30 Seconds", "1 Minute", "3 Minutes", "5 Minutes"};
	private static final int[] rates = {86400000, 15000, 30000, 60000, 180000, 300000};
	private JComboBox refreshComboBox;
	/**
	 * True while enteringPage restores the saved rate, so the combo box listener skips the notice
	 * dialog for a change the user did not make.
	 */
	private boolean enteringPage = false;

	protected static final String autoRefreshPrefPath="ctc";
	protected static final String autoRefreshPrefKey="PM-auto-refresh-rate";

	private TableColumn colZero = null;
	protected JTable table2 = null;

	public AbstractPmPane(String name,TabbedView parent) {
		super(name,parent);
	}// AbstractPmPane

	/**
	 * The model must exist before createButtonBar and createTable run, because both read it. The
	 * button bar calls updateTimeLabel, which reads interval, so interval is set to 0 first.
	 */
	protected void init() {
		refreshTimerListener = new RefreshTimerListener();
		setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
		tableHasAllColumns = true;
		interval = 0;
		setLayout(new BorderLayout());
		model = getDataModel();

		// Only panes whose name starts with "Current" are marked as current-PM panes.
		if (getName().startsWith("Current") == true){
			this.isCurrentPmPane = true;
		}else{
			this.isCurrentPmPane = false;
		}

		add(createButtonBar(), BorderLayout.SOUTH);
		add(createTable(), BorderLayout.CENTER);
	}//init

	protected abstract AbstractPmTableModel getDataModel();

	/**
	 * The interval codes are 0 = 15 min, 1 = 1 day, 2 = 1 minute and 3 = 1 hour, matching
	 * maybeClearCurrentStats. The model is told only when the code actually changes. Sources not
	 * handled here go to localActionPerformed.
	 */
	public void actionPerformed(ActionEvent event) {
		setCursor(Cursor.WAIT_CURSOR);
		Object source = event.getSource();
		if (source == dayRB) {
			if (interval != 1) {
				interval = 1;
				model.setIntervalType(interval);
			}//if
		}//if dayRB need to adjust interval
		else if (source == minuteRB) {
			if (interval != 0) {
				interval = 0;
				model.setIntervalType(interval);
			}//if
		}//if minuteRB need to adjust interval
		else if (source == oneMinuteRB) {
			if (interval != 2) {
				interval = 2;
				model.setIntervalType(interval);
			}//if
		}//if oneMinuteRB need to adjust interval
		else if (source == hourRB) {
			if (interval != 3) {
				interval = 3;
				model.setIntervalType(interval);
			}//if
		}//if hourRB need to adjust interval
		else if (source == refreshPB) {
			if (db.isFineEnabled()) db.fine("class name = "+getClass().getName());
			refreshNow();
		}//if refreshPB
		else if (source == zeroPB) {
			clearStats();
		}//if zeroPB
		else if (source == baselinePB) {
			setBaseline();
		}//if baselinePB
		else {
			localActionPerformed(event);
		}//else localActionPerformed

		setCursor(Cursor.DEFAULT_CURSOR);
	}//actionPerformed

	/**
	 * Refreshes first so that the baseline is taken from freshly fetched values instead of stale
	 * data.
	 */
	private void setBaseline() {
		try {
			refreshNow();
			model.setBaseline();
			table.revalidate();
			table.repaint();
		} catch (Exception ex) {
			if (db.isSevereEnabled()) {
				db.severe("Caught exception in setBaseline.");
				db.printStackTrace(ex);
			}//if
			ErrorMsg.displayError(this, CEMC.EID_FAIL_BASELINE_SET);
		}
	}//setBaseline
	
	protected void localActionPerformed(ActionEvent event) {} //localActionPerformed

	protected void clearStats() {
		try {
			db.info("AbstractPmPane.clearStats()");
			maybeClearCurrentStats();
		}//try
		catch (Exception ex) {
			db.severe("Caught exception in clearStats.");
			db.printStackTrace(ex);
			ErrorMsg.displayError(this, CEMC.EID_FAIL_CLEAR_STATS);
		}//catch
	}//clearStats

	/**
	 * Asks the user before clearing, since clearing the registers on the card cannot be undone.
	 * After a confirmed clear, cached data is discarded and the table and time label are redrawn.
	 * An unknown interval code still shows the dialog, with the text "!ERROR!".
	 */
	protected void maybeClearCurrentStats() throws NoSuchInterface, WrongInterfaceType, InternalCommError, ConfigError, UnsupportedOperation {
		String strInterval = null;
		if (interval == 0) {
			strInterval = "15-minute";
		}//if
		else if (interval == 1) {
			strInterval = "1-day";
		}//else if
		else if (interval == 2) {
			strInterval = "1-minute";
		}//else if
		else if (interval == 3) {
			strInterval = "1-hour";
		}//else if		
		else {
			strInterval = "!ERROR!";
		}//else
		if (SellatixDialog.yesNoDialog(
				this,
				"Proceeding will clear these statistics on the card\n"
						+ "and cannot be undone.  Do you really want to initialize\n"
						+ "all "+ strInterval + " registers in the Curr column to zero?",
				"Zero Data")) {
			// actually do something
			model.clearStats();

			// throw away the current data
			model.tossData();

			// and redraw the table rows
			reDraw();
			updateTimeLabel();
		}//if
	}//maybeClearCurrentStats

	/**
	 * @return a UTable wrapped in a UScrollPane.
	 */
	private JComponent createTable() {
		// one table is for data, the second table is for its rowHeader.
		table = new UTable(model);
		// The renderer is registered for the class of column 1, which the model reports as IPmStat
		// for every column except column 0.
		table.getTableHeader().setUpdateTableInRealTime(true);
		table.setDefaultRenderer(model.getColumnClass(1), getPmCellRenderer());
		UScrollPane tableScrollPane = new UScrollPane(table);

		// second table is the rowHeader
		table2 = new UTable(model);
		((UTable) table2).setExportable(false);
		// This table is the row header. It shows only the parameter-name column, is left out of
		// export, and its header does not track drags in real time.
		table2.getTableHeader().setUpdateTableInRealTime(false);

		// Get dataTable's column model
		dataColumnModel = table.getColumnModel();
		// create a column model for rowHeader with 1 column from table1
		TableColumnModel column2Model = new DefaultTableColumnModel();
		// there is the column holding data for the parameter names
		colZero = dataColumnModel.getColumn(AbstractPmTableModel.PARM_INDEX);

		// Set rowHeader's column width to an optimum value
		Font f = table.getTableHeader().getFont();
		FontMetrics metrics = table.getTableHeader().getFontMetrics(f);
		int tmpWidth = metrics.stringWidth(LONGEST_PARAM_NAME);
		int width = tmpWidth  + 20;
		colZero.setPreferredWidth(width);
		colZero.setMinWidth(width);
		// next, initialize which columns we need to toss in short mode
		int startIndex = getSaveColumnsIndex();
		// The saved columns are captured while column 0 is still in dataColumnModel, so model
		// index i and view index i agree here.
		int diff = model.getColumnCount() - startIndex;
		if (diff > 0) {
			saveColumns = new TableColumn[diff];
			for (int i = startIndex; i < model.getColumnCount(); i++) {
				saveColumns[i - startIndex] = dataColumnModel.getColumn(i);
			}//for
		}//if
		// remove column holding parameter names from the dataTable
		dataColumnModel.removeColumn(colZero);
		// add column to rowHeader table
		column2Model.addColumn(colZero);
		// setup rowHeader table to use the custom model
		table2.setColumnModel(column2Model);
		// set size of view so rowHeader is visible
		table2.setPreferredScrollableViewportSize(new Dimension(colZero.getPreferredWidth()
				+ table2.getColumnModel().getColumnMargin(), 0));
		// disable reordering of the row header columns
		table2.getTableHeader().setReorderingAllowed(false);
		// The name column keeps its own width: sized to its viewport, it would widen the viewport
		// through propertyChange until the data columns had no room left.
		table2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// add rowHeader table to the scrollPane
		tableScrollPane.setRowHeaderView(table2);
		// add column header for rowHeader
		tableScrollPane.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, table2.getTableHeader());
		// we don't want these removed from the model's perception of what
		// columns
		// it has, we just want it changed in what columns the table shows
		table.setAutoCreateColumnsFromModel(false);
		// If auto-creation stayed on, a model structure change would rebuild both column models.
		// That would put column 0 back in the data table and lose the hidden columns.
		table2.setAutoCreateColumnsFromModel(false);
		// When the user resizes the name column, propertyChange widens the row-header viewport to
		// match.
		colZero.addPropertyChangeListener(this);
		return tableScrollPane;
	}//createTable

	/**
	 * @return the index of the first column that is hidden in short mode.
	 */
	protected abstract int getSaveColumnsIndex();

	/**
	 * @return a JPanel containing all of the UI elements at the bottom of the pane.
	 */
	private JPanel createButtonBar() {
		db.fine("createButtonBar");
		JPanel mainPanel = createVerticalPanel(null);
		JPanel topPanel = createHorizontalPanel(null);
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

		controlBar = createHorizontalPanel(null);
		controlBar.add(getEndIntervalBars());
		// Records how many components come before the refresh controls, so subclasses know where
		// those controls start.
		indexOfFirstCB = controlBar.getComponentCount();

		refreshPB = new JButton(REFRESH);
		refreshPB.addActionListener(this);
		refreshPB.setAlignmentY(0.5f);
		controlBar.add(Box.createHorizontalStrut(4));
		controlBar.add(refreshPB);

		refreshComboBox = new UComboBox(rateStrs);
		refreshComboBox.addItemListener(new RefreshComboBoxListener());
		controlBar.add(Box.createHorizontalGlue());
		controlBar.add(new JLabel("Auto-refresh:"));
		controlBar.add(Box.createHorizontalStrut(4));
		controlBar.add(refreshComboBox);
		controlBar.add(Box.createHorizontalGlue());

		baselinePB = createBaselineButton();

		zeroPB = new JButton(ZERO);
		zeroPB.setMinimumSize(new Dimension(75,
											zeroPB.getPreferredSize().height));
		zeroPB.addActionListener(this);
		zeroPB.setAlignmentY(0.5f);
		zeroPB.setToolTipText(ZERO_TOOLTIP);
		enableComponent(zeroPB);
		controlBar.add(zeroPB);
		controlBar.add(Box.createHorizontalStrut(4));

		CSHelpID helpID = getHelpID();
		if (helpID != null) {
			CSHelpButton helpPB = new CSHelpButton(helpID);
			helpPB.setMinimumSize(new Dimension(75,
												helpPB.getPreferredSize().height));
			helpPB.setAlignmentY(0.5f);
			controlBar.add(helpPB);
			controlBar.add(Box.createHorizontalStrut(4));
		}//if

		dateLB = new JLabel("");
		updateTimeLabel();
		topPanel.add(dateLB);

		mainPanel.add(controlBar);
		mainPanel.add(topPanel);
		return mainPanel;
	}//createButtonBar

	/**
	 * Adds the button to controlBar as a side effect, so a subclass override decides where, or
	 * whether, it appears.
	 */
	protected JButton createBaselineButton() {
		JButton pb = new JButton("Baseline");
		pb.setMinimumSize(new Dimension(75, pb.getPreferredSize().height));
		pb.addActionListener(this);
		pb.setToolTipText("Sets a baseline for the current values - gets reset if the path through the PM data is changed at all.");
		controlBar.add(pb);
		controlBar.add(Box.createHorizontalStrut(4));
		return pb;
	}//createBaselineButton

	/**
	 * Only the 15 min and 1 day buttons are created here; oneMinuteRB and hourRB are left to
	 * subclasses. The direction panel, if any, is placed to the left of the intervals.
	 */
	protected JPanel getEndIntervalBars() {
		JPanel mainPanel = createHorizontalPanel(null);
		JPanel intervalPanel = createVerticalPanel(null);
		intervalPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
		intervalPanel.setPreferredSize(new Dimension(90, 77));
		ButtonGroup bg = new ButtonGroup();
		bg.add(minuteRB = new JRadioButton("15 min", true));
		bg.add(dayRB = new JRadioButton("1 day"));
		minuteRB.addActionListener(this);
		dayRB.addActionListener(this);
		intervalPanel.add(minuteRB);
		intervalPanel.add(dayRB);
		JPanel commandPanel = getEndBar();
		if (commandPanel != null) {
			commandPanel.setBorder(BorderFactory.createTitledBorder(" Directions "));
			commandPanel.setPreferredSize(new Dimension(90, 77));
			mainPanel.add(Box.createHorizontalStrut(4));
			mainPanel.add(commandPanel);
		}//if
		mainPanel.add(intervalPanel);
		return mainPanel;
	}//getEndIntervalBars

	protected JPanel getEndBar() {
		return null;
	}//getEndBar

	/**
	 * Shows or hides the saved columns according to the interval and
	 * notifies both tables that the model changed.
	 */ 
	public void reDraw() {
		db.fine("reDraw");
		// removes/includes the saved columns in dataColumnModel
		// depending on the current mode
		if (saveColumns != null && tableHasAllColumns != (interval == 0)) { // big data or small data?
			// if big data, include the saved columns
			if (interval == 0) {
				for (int i = 0; i < saveColumns.length; i++) {
					dataColumnModel.addColumn(saveColumns[i]);
				}//for
				tableHasAllColumns = true;
			} // if in bigData mode
			// else short data so toss the saved columns
			else {
				for (int i = 0; i < saveColumns.length; i++) {
					dataColumnModel.removeColumn(saveColumns[i]);
				}//for
				tableHasAllColumns = false;
			}//else
		}//if tableHasAllColumns
		// Both tables share the model, and table2 has its own column model, so each table is sent
		// the change event.
		TableModelEvent e = new TableModelEvent(model);
		table.tableChanged(e);
		if (table2 != null) {
			table2.tableChanged(e);
		}//if
	}//reDraw

	protected void updateTimeLabel() {
		// for the method of formating a date
		String longAndTime = DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG).format(new Date());
		// Every interval other than 0 is labelled "1-day", including the 1-minute and 1-hour
		// codes.
		String labelString = (interval == 0 ? "15-minute" : "1-day")+
				", registers at " + longAndTime;
		dateLB.setText(labelString);
	}//updateTimeLabel

	protected PmCellRenderer getPmCellRenderer() {
		PmCellRenderer pcrndr = new PmCellRenderer();
		return pcrndr;
	}//getPmCellRenderer

	/**
	 * Returns the last index whose rate equals rateTime, or 0 ("None") when nothing matches. The
	 * default preference value of 0 therefore maps to "None".
	 */
	private int getIndexForMillis(int rateTime) {
		int ret = 0;
		for (int i = 0; i < rates.length; i++) {
			if (rates[i] == rateTime) {
				ret = i;
			}//if
		}//for
		return ret;
	}//getIndexForMillis

	private void saveAutoRefreshPref(){
		// save new value of refresh time to preferencs
		if(null!=refreshComboBox){
			int i = refreshComboBox.getSelectedIndex();
			int rateTime = rates[i];
			Preferences.instance().setInt(autoRefreshPrefPath,
								autoRefreshPrefKey,rateTime);
		}//if combo box exists
	}// saveAutoRefreshPref

	/**
	 * Sets the combo box, which fires its item listener and builds the timer. Column layout is
	 * then restored, the pane refreshes once, and it starts listening for preference changes. The
	 * flag and cursor are reset even when a step throws.
	 */
	public void enteringPage() throws Exception {
		enteringPage = true;
		try {
			if (uiToolkit != null) {
				uiToolkit.setCursor(Cursor.WAIT_CURSOR);
			}//if
			int rateTime = Preferences.instance().getInt(autoRefreshPrefPath,autoRefreshPrefKey,0);
			if(null!=refreshComboBox){
					int i = getIndexForMillis(rateTime);
					refreshComboBox.setSelectedIndex(i);
				if(null!=refreshTimer){
					if(0==i){
						db.fine("Stopping auto-refresh timer : A");
						refreshTimer.stop();
					} else if(refreshTimer.isRunning() == false){
					 	if(db.isFineEnabled()) db.fine("Starting auto-refresh timer."+
					 					"B delay = "+refreshTimer.getDelay());
						refreshTimer.start();
					}else{
						// timer already running
					 	if(db.isFineEnabled()) db.fine("refreshTimer was already running with " +
					 						"delay = "+refreshTimer.getDelay());
					}
				}//if restore refresh rate
			}//if combo box exists
			// restore states of columns
			TablePropertyMgr.getColumnPrefs(table, getClass().getName());
			refreshNow();
			Preferences.instance().addPropertyChangeListener(this);
		} finally {
			if (uiToolkit != null) {
				uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
			}//if
			enteringPage = false;
		} // finally
	}//enteringPage

	/**
	 * Stops the timer, saves the column layout under the class name, and unregisters from
	 * preferences. This mirrors enteringPage.
	 */
	public void leavingPage() throws Exception {
		db.fine("AbstractPmPane.leavingPage()");
		if (null != refreshTimer) {
			db.fine("Stopping auto-refresh timer : B");
			refreshTimer.stop();
		}

		TablePropertyMgr.setColumnPrefs(table, getClass().getName());
		Preferences.instance().removePropertyChangeListener(this);
	}//leavingPage

	/**
	 * Exceptions from leavingPage are only logged, so that disposal always goes on to destroy the
	 * model.
	 */
	public void dispose() {
		db.fine("AbstractPmPane.dispose()");
		try {
			leavingPage();
		} catch (Exception ex) {
			db.finer("Exception in dispose(): "+ex);
		}
		if (table2 != null) {
			table2 = null;
		}//if
		if (colZero != null) {
			colZero = null;
		}//if
		if (model != null) {
			model.destroy();
			model = null;
		}//if
		super.dispose();
	}//dispose
	
	private class RefreshComboBoxListener implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			// Only the selection half of a change is handled; deselection events are ignored.
			if (e.SELECTED == e.getStateChange()) {
				int i = AbstractPmPane.this.refreshComboBox.getSelectedIndex();
				// displays a warning message upon first change.
				if (!(AbstractPmPane.this.enteringPage)){
						IgnorableDialog.infoDialog(AbstractPmPane.this.getParentView(),
											IGNORABLE_AUTO_REFRESH_MSG, IGNORABLE_AUTO_REFRESH_TITLE,
											IGNORABLE_AUTO_REFRESH_PREF,
											IGNORABLE_AUTO_REFRESH_DESCR);
				}
				// None
				if (i == 0) {
					// Throws if refreshTimer has never been created, which happens when "None" is
					// chosen before any other rate.
					if (true == refreshTimer.isRunning()) {
						if (db.on())
							db.println("Stopping auto-refresh timer.C");
						refreshTimer.stop();
					}//if
				}//if
				// else if refresh code is a valid index of rates[]
				// restart refreshTimer using new time for refresh
				else if ((i > 0) && (i < rates.length)) {
					if (null != refreshTimer) {
						if (db.on())
							db.println("Stopping auto-refresh timer.D");
						refreshTimer.stop();
					}//if
					// A new Timer is built for every rate change instead of calling setDelay on
					// the old one.
					refreshTimer = null;
					refreshTimer = new Timer(
							rates[i],
							refreshTimerListener);
					if (db.on())
						db.println("Starting auto-refresh timer.A");
					refreshTimer.start();
				}//else if
				// index of combobox is out of index range of rates[]
				else {
					if (db.on())
						db.println("Stopping auto-refresh timer.E");
					refreshTimer.stop();
				}//else

				saveAutoRefreshPref();
			}//if there was a change
		}//itemStateChanged
	}//RefreshComboBoxListener

	/**
	 * this class specifies what the timer does when it fires
	 */
	private class RefreshTimerListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			refreshNow();
		}//actionPerformed
	}//RefreshTimerListener

	protected void refreshNow() {
		// throw away the current data
		model.tossData();
		// and redraw the table rows
		reDraw();
		updateTimeLabel();
	}//refreshNow

    public void refresh() {
    }//refresh

    /**
     * Once the pane is disposed, table2 and colZero are null, so a late event is logged rather
     * than applied.
     */
    public void propertyChange(PropertyChangeEvent e) {
    	 if(table2 != null && colZero != null) {
		table2.setPreferredScrollableViewportSize(new Dimension(colZero.getWidth()+
								 table2.getColumnModel().getColumnMargin(), 0));
    	 }
    	 else {
    		 db.severe("propertyChange() : on disposed table model");
    	 }
    }//propertyChange

}//AbstractPmPane
