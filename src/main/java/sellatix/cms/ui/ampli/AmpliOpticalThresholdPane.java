/*
 * Shows amplifier optical threshold tables in one of three stacked views (15-minute warning, 1-day
 * warning, alarm), chosen with radio buttons and a Refresh button along the bottom. The
 * constructor builds a CardLayout with one MuxDmuxOpticalThresholdProvPane per layer, all sharing
 * the same line models, and starts on the 15-minute warning card. Pressing Refresh or entering the
 * page runs refreshAction, which turns the radio state into a layer number, switches cards through
 * showPanel, then rebuilds the visible columns of the new table for that layer. Column preferences
 * are saved through TablePropertyMgr when a pane is left or destroyed and reloaded when one is
 * entered, keyed by this class name plus "_" plus the pane name.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.muxdemux.MuxDmuxOpticalThresholdProvPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Extension of AbstractPane that holds the appropriate
 * model & view to display and alter the Amplifier Optical Threshold information.
 */
public class AmpliOpticalThresholdPane extends AbstractPane
{
	/**
	 * One array of line models, handed unchanged to every threshold pane so all three layers read
	 * and write the same lines.
	 */
	protected AbstractOpticsLineModel[] models;

	/** Buttons for obtaining different optical threshold sets */
	protected MuxDmuxOpticalThresholdButtonPanel buttonPanel = null;

	/** Panel that holds the table to display */
	protected JPanel tablePanel = null;

	/** Panes that hold each possible table view */
	protected Pane[] panes = null;

	/** Currently selected Pane */
	protected Pane currentPane = null;

	/** CardLayout that manages View switching */
	protected CardLayout cl = null;

	/** Identifiers for Pane located in CardLayout */
	protected static final String
		WARNING_15MIN_TH_PANEL = "WARN_15MIN_TH",
		WARNING_1DAY_TH_PANEL  = "WARN_1DAY_TH",
		ALARM_TH_PANEL         = "ALARM_TH";

	/**
	 * Layer numbers that double as slots in panes and as the layer argument given to each table
	 * pane; the button panel's masks reuse 1 and 2 for the same layers.
	 */
	protected static final int
		WARNING_15MIN_TH = 0,
		WARNING_1DAY_TH  = 1,
		ALARM_TH         = 2;

	/**
	 * The text is replaced by refreshAction each time the page is entered or Refresh is pressed.
	 */
	private JLabel tableLabel =  new JLabel("TEST LABEL...");
	private String tableLabelString = new String("");
	private JPanel labeledTablePanel = null;

	/**
	 * Written by the Warning button listener and by refreshAction with layer numbers (0, 1 or 2).
	 */
	private int selection_type = 0 ;

	private static final SDebug db = new SDebug("AmpliOpticalThresholdPane");


	/**
	 *  Constructor
	 */
	public AmpliOpticalThresholdPane(String title, TabbedView parentView, AbstractOpticsLineModel[] models)
	{
		super(title,parentView);
		this.models = models;
		// Four slots, but getTablePanel fills only indices 0 to 2; destroy skips the null slot.
		panes = new Pane[4];

		// Must run before loading column preferences, because getTablePanel is what sets
		// currentPane.
		initializeLayout();
		
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + "_" + currentPane.getName());


	}


	/**
	 * Initializes the user interface layout
	 */
	protected void initializeLayout()
	{
		setLayout(new BorderLayout());
		add(getButtonPanel(), BorderLayout.SOUTH);
		add(getTablePanel(), BorderLayout.CENTER);
	}


	/**
	 * Lazily instantiate results button panel
	 **/
	protected MuxDmuxOpticalThresholdButtonPanel getButtonPanel()
	{
		// Created on first call, which is initializeLayout; later calls from enteringPage reuse
		// the same panel.
		if(null == buttonPanel)
			this.buttonPanel = new MuxDmuxOpticalThresholdButtonPanel();

		return this.buttonPanel;
	}


	/**
	 * Create the three table panes and add them to a CardLayout panel
	 **/
	protected JPanel getTablePanel()
	{

		JPanel tablePanelWrapper = new JPanel(new BorderLayout());

		tablePanel = new JPanel();
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(new Dimension(800,300));
		// Each pane is stored in its slot and added under the same string it was built with, so
		// showPanel can switch cards by the pane's name.
		tablePanel.add(panes[WARNING_15MIN_TH] = getOpticalThresholdProvPane(WARNING_15MIN_TH_PANEL,WARNING_15MIN_TH),WARNING_15MIN_TH_PANEL);
		tablePanel.add(panes[WARNING_1DAY_TH]  = getOpticalThresholdProvPane(WARNING_1DAY_TH_PANEL,WARNING_1DAY_TH),WARNING_1DAY_TH_PANEL);
		tablePanel.add(panes[ALARM_TH]         = getOpticalThresholdProvPane(ALARM_TH_PANEL,ALARM_TH),ALARM_TH_PANEL);

		// The 15-minute card is shown first, matching the radio buttons' initial selection.
		cl.show(tablePanel, WARNING_15MIN_TH_PANEL);
		currentPane = panes[WARNING_15MIN_TH];
		tablePanelWrapper.add(tableLabel, BorderLayout.NORTH);
		tablePanelWrapper.add(tablePanel, BorderLayout.CENTER);

		return tablePanelWrapper;
	}


	/**
	 * Creates the table pane for one threshold layer
	 **/
	protected
	MuxDmuxOpticalThresholdProvPane getOpticalThresholdProvPane(String name, int layer)
	{
		// Every layer gets the full models array; only the layer number differs.
		return new MuxDmuxOpticalThresholdProvPane(name,getParentView(),models,layer);
	}


	/**
	 * Show the given pane
	 **/
	protected void showPanel(Pane currentPane)
	{
		// Leave old page...
		try
		{

		// Saves the outgoing table's column layout before it is hidden, under the key the
		// constructor and the entering step use to load it.
		TablePropertyMgr.setColumnPrefs(this.currentPane.getTable(), this.getClass().getName() + "_" + this.currentPane.getName());

		this.currentPane.leavingPage();
		}
		catch(Exception ex)
		{
			if(db.on())
			{
				db.println("Error in leaving page");
				db.printStackTrace(ex);
			}
		}

		// Enter new page...
		try
		{currentPane.enteringPage();

		// Failures while entering are logged only at finer level, and the card still switches and
		// becomes current.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + "_" + currentPane.getName());

		}
		catch(Exception ex)
		{
			db.finer("Exception in showPanel() " + ex);
		}


		// Looks up the card by the pane's name, then records the argument as current so the next
		// switch saves and leaves it.
		cl.show(tablePanel,currentPane.getName());

		// Mark it as the new current pane
		this.currentPane = currentPane;
	}


	public JTable getTable()
	{
		// Null until a pane is current; after construction currentPane is always the 15-minute
		// pane.
		JTable table = null;

		if(currentPane != null)
			table = currentPane.getTable();

		return table;
	}




	public void leavingPage() throws Exception
	{
		// Saves this pane's column layout under the same key the constructor loaded it from.
		TablePropertyMgr.setColumnPrefs(this.currentPane.getTable(), this.getClass().getName() + "_" + this.currentPane.getName());

		if (currentPane != null)
		currentPane.leavingPage();
	}


	public void enteringPage() throws Exception
	{
		if (currentPane != null)
			currentPane.enteringPage();

		// Re-selects the pane from the radio buttons, which goes through showPanel and rebuilds
		// the columns, so the table matches the controls on every entry.
		getButtonPanel().refreshAction();
	}


	public void refresh() throws Exception
	{
		if (currentPane != null)
			currentPane.refresh();
	}


	public void destroy()
	{
		// For each built pane: save its column layout, dispose it when it is a
		// MuxDmuxOpticalThresholdProvPane, destroy it, and clear the slot; null slots are skipped.
		for(int i=0;i<panes.length;i++)
		{
			if(null != panes[i])
			{

				TablePropertyMgr.setColumnPrefs(panes[i].getTable(), this.getClass().getName() + "_" + panes[i].getName());
				if(panes[i] instanceof MuxDmuxOpticalThresholdProvPane)
					((MuxDmuxOpticalThresholdProvPane)panes[i]).dispose();

				panes[i].destroy();
				panes[i] = null;
			}
		}

		cl = null;
		buttonPanel = null;
		super.destroy();
	}

	/**
	 * Shows the columns that belong to the selected threshold type
	 **/
	protected void adjustColumn(int mode)
	{
		// Any layer other than ALARM_TH gets the warning layout. All thirteen threshold columns
		// are removed first so columns from the previous layer never pile up; any column not in
		// this list, such as Port, keeps its place at the left.
		if(mode != ALARM_TH )
		{
			removeColumn(AmpliOpticalThresholdTableModel.POWER_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_DEGRADE_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.ADD_POWER_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_HIGH_INDEX);

			// Warning layout: the two power columns, added after whatever remains, giving three
			// columns with Port, which setColumnW(3) sizes.
			addColumn(AmpliOpticalThresholdTableModel.POWER_LOW_INDEX);
			addColumn(AmpliOpticalThresholdTableModel.POWER_HIGH_INDEX);
			setColumnW(3);
		}
		else
		{
			removeColumn(AmpliOpticalThresholdTableModel.POWER_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_DEGRADE_HIGH_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.VOA_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.ADD_POWER_FAILURE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_LOW_INDEX);
			removeColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_HIGH_INDEX);

			// Alarm layout: five columns for power failure, power degrade and gain degrade;
			// setColumnW(5) sizes the first five view columns.
			addColumn(AmpliOpticalThresholdTableModel.POWER_FAILURE_LOW_INDEX);
			addColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_HIGH_INDEX);
			addColumn(AmpliOpticalThresholdTableModel.POWER_DEGRADE_LOW_INDEX);
			addColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_LOW_INDEX);
			addColumn(AmpliOpticalThresholdTableModel.GAIN_DEGRADE_HIGH_INDEX);

			setColumnW(5);

		}
	}

	/**
	 *  Remove the column from column identifier
	 **/
	protected void removeColumn(int column)
	{
		String columnString = AmpliOpticalThresholdTableModel.columnNames[column];

		// JTable.getColumn finds a column by identifier and throws when none matches; the empty
		// catch makes removing an absent column a no-op, which adjustColumn relies on.
		try
		{	TableColumn tc    = currentPane.getTable().getColumn(columnString);
			currentPane.getTable().removeColumn(tc);
		}
		catch(Exception e) {}
	}

	/**
	 * Sets a column identifier
	 **/
	protected void addColumn(int column)
	{
		// The model index is the column constant, so the cell data still comes from that model
		// column. With no identifier set, TableColumn falls back to the header value, which lets
		// removeColumn find this column later by its name.
		TableColumn tc = new TableColumn(column);
		tc.setHeaderValue(AmpliOpticalThresholdTableModel.columnNames[column]);
		currentPane.getTable().getColumnModel().addColumn(tc);
	}


	/**
	 * Sets the column set width
	 **/
	protected void setColumnW(int eofT)
	{
		TableColumn tc = null;
		// Walks view columns 0 to eofT-1: column 0 gets 140 and columns 1 to 6 get 120. With eofT
		// = 3 that is 140, 120, 120.
		for(int j = 0; j < eofT; j++)
		{	tc = currentPane.getTable().getColumnModel().getColumn(j);
			switch(j)
			{	case 0: tc.setPreferredWidth(140); break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6: tc.setPreferredWidth(120); break;
			}
		}
	}



	/**
	 *  A simple button panel to select the threshold set that will be displayed.
	 **/
	protected class MuxDmuxOpticalThresholdButtonPanel extends JPanel
	{
		/** Initial sets show the 15 Minute TCA */
		public JRadioButton
			button15Min, button1Day,
			buttonWarning,buttonAlarm ;

		public JButton showButton  = new JButton("Refresh");

		public ButtonGroup periodButtonGroup;
		public ButtonGroup warningAlarmButtonGroup;

		/**
		 * Mask bits combined in refreshAction; the values equal ALARM_TH and WARNING_1DAY_TH, so
		 * the mask is also the layer number.
		 */
		protected int ALARM_MASK = 2;
		protected int ONE_DAY_MASK = 1;




		/**
		 * Constructor builds the layout
		 **/

		public MuxDmuxOpticalThresholdButtonPanel()
		{
			initialize();
		}


		/**
		 * Add radio buttons to the panel; ensure that only one period button
		 * can be selected at one time.
		 **/

		protected void initialize()
		{
			button15Min = new JRadioButton("15 Min",true);
			button1Day	= new JRadioButton("1 Day");
			buttonWarning	= new JRadioButton("Warning",true);
			buttonAlarm		= new JRadioButton("Alarm");


			// Two separate groups, so one type and one interval are each selected at a time,
			// independently of each other.
			warningAlarmButtonGroup = new ButtonGroup();
			warningAlarmButtonGroup.add(buttonWarning);
			warningAlarmButtonGroup.add(buttonAlarm);

			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

			showButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					refreshAction();
				}
			});


			// Intervals only apply to warning thresholds
			buttonWarning.addItemListener(new ItemListener()
			{
				// A ButtonGroup deselects Warning when Alarm is chosen, so this fires for both
				// changes: the interval buttons are enabled only while Warning is selected.
				public void itemStateChanged(ItemEvent e)
				{
					JRadioButton jtgb = (JRadioButton)e.getSource();
					if(jtgb.isSelected())
					{
						button15Min.setEnabled(true);
						button1Day.setEnabled(true);
						selection_type = WARNING_15MIN_TH;
					}
					else
					{
						button15Min.setEnabled(false);
						button1Day.setEnabled(false);
						selection_type = ALARM_TH;
					}
				}
			});

			Dimension d = new Dimension(90,70);
			JPanel buttonPanelWarningAlarm = new JPanel(new GridLayout(0,1,0,0));

			buttonPanelWarningAlarm.setBorder(BorderFactory.createTitledBorder(" Types "));

			buttonPanelWarningAlarm.setPreferredSize(d);
			// GridLayout ignores the BorderLayout constraint; buttons stack in the order they are
			// added.
			buttonPanelWarningAlarm.add(buttonWarning,BorderLayout.NORTH);
			buttonPanelWarningAlarm.add(buttonAlarm, BorderLayout.SOUTH);

			JPanel buttonPanelPeriod = new JPanel(new GridLayout(0,1,0,0));

			buttonPanelPeriod.setBorder(BorderFactory.createTitledBorder(" Intervals "));

			buttonPanelPeriod.setPreferredSize(d);
			buttonPanelPeriod.add(button15Min,BorderLayout.NORTH);
			buttonPanelPeriod.add(button1Day, BorderLayout.SOUTH);

			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(buttonPanelWarningAlarm);
			add(buttonPanelPeriod);
			add(showButton);
			setPreferredSize(new Dimension(800,75));

		}





		public void refreshAction()
		{
			int mask = 0;
			// Defaults to the 15-minute warning layer; the branches below override it.
			selection_type = WARNING_15MIN_TH ;

			tableLabelString = " ";


			// The type is checked first. With Alarm selected, the interval choice is ignored and
			// mask = 2.
			if(warningAlarmButtonGroup.getSelection() == buttonAlarm.getModel())
			{
				if(db.on())db.println("Alarm Thresholds");
				mask = ALARM_MASK;
				selection_type = ALARM_MASK;
				tableLabelString = tableLabelString + "Alarm Thresholds";
			}
			else
			{
				tableLabelString = tableLabelString + "Warning Thresholds";
				// Warning with 1 Day gives mask 0 | 1 = 1 and the label " Warning Thresholds, 1
				// Day"; with 15 Min, mask stays 0.
				if(periodButtonGroup.getSelection() == button1Day.getModel())
				{
					if(db.on())db.println("1 Day");
					mask |= ONE_DAY_MASK;
					selection_type = ONE_DAY_MASK;
					tableLabelString = tableLabelString + ", 1 Day";
				}
				else
				{
					tableLabelString = tableLabelString + ", 15 Min";
				}
			}

			// The mask picks the pane slot: 0 is 15-minute warning, 1 is 1-day warning, 2 is
			// alarm.
			switch(mask)
			{
				case 0:
					if(db.on())db.println("WARNING 15MIN");
					showPanel(panes[WARNING_15MIN_TH]);break;
				case 1:
					if(db.on())db.println("WARNING 1DAY");
					showPanel(panes[WARNING_1DAY_TH]);break;
				case 2:
					if(db.on())db.println("ALARM TH");
					showPanel(panes[ALARM_TH]);break;
			}

			tableLabel.setText(tableLabelString);
			// Runs after showPanel, so the column changes apply to the newly current pane's table.
			adjustColumn(mask);
		}

	} // end MuxDmuxOpticalThresholdButtonPanel
} // end AmpliOpticalThresholdPane
