/*
 * Drives a maintenance pane that shows OSRI laser status tables and lets the user switch the
 * module's OSRI state. A button strip on top holds On/Off radio buttons, a Refresh button and a
 * Manual Restart button; below it, a CardLayout holds three OscmMaintAlsPane tables, one for each
 * OSRI selection type. Refresh first writes the chosen state to the module model through
 * setOSRIStatus and only then switches cards, while entering the page picks a card from the radio
 * buttons without writing anything. Every card switch goes through showPanel, and currentPane
 * tracks the visible card for getTable, refresh and leavingPage.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Optics.eOSRIStatus;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * This class is the controller for the maintenance
 * pane that displays the OSRI laser status with different thresholds.
 */

public class OscmAlsPane extends AbstractPane
{
	
	protected OpticsModuleModel model;
	protected AlsButtonPanel buttonPanel = null;
	protected JPanel tablePanel = null;
	/**
	 * Indexed by the OSRI_* selection constants; four slots are allocated, getTablePanel fills
	 * three of them, and destroy skips any slot that is null.
	 */
	protected Pane[] panes = null;
	/**
	 * The visible card: set to the On card by getTablePanel and changed afterwards only in
	 * showPanel.
	 */
	protected Pane currentPane = null;
	protected CardLayout cl = null;
	
	
	/* Panels names can be changed as needed */
	protected static final String OSRI_ON_TH_PANEL = "OSRI_ON_TH";
	protected static final String OSRI_OFF_TH_PANEL = "OSRI_OFF_TH";
	protected static final String OSRI_TH_PANEL = "OSRI_TH";

	/* The OSRI selection types */
	protected static final int OSRI_ON_TH = 0;
	/**
	 * These values serve both as indexes into panes and as the case labels that refreshAction and
	 * EnterigPageAction switch on.
	 */
	protected static final int OSRI_OFF_TH= 1;
	protected static final int OSRI_TH = 2;
	
	// hold the string showing what the table is currently displaying
	private String tableLabelString = new String();

	private JPanel labeledTablePanel = null;
	private int selection_type = OSRI_ON_TH;

	/**
	 *	Constructor
	 */
	public OscmAlsPane(String mod_name, TabbedView parent, OpticsModuleModel model)
	{
		super(mod_name, parent);
		// The model is taken from getUiModel() and cast, not from the constructor argument.
		this.model = (OpticsModuleModel)getUiModel();
		
		// The array must exist before initializeLayout runs, because getTablePanel stores the
		// three table panes into it.
		panes = new Pane[4];
		
		initializeLayout();
	}

	protected void initializeLayout()
	{
		setLayout(new BorderLayout());
		add(getButtonPanel(), BorderLayout.NORTH);
		add(getTablePanel(), BorderLayout.CENTER);
	}
	/**
	 * Created lazily, so the same instance is returned until destroy clears the field.
	 */
	protected AlsButtonPanel getButtonPanel()
    {
        if( null == buttonPanel){
            buttonPanel = new AlsButtonPanel();
        }
        return buttonPanel;
    }
	/**
	 * Each call builds new cards and reassigns tablePanel, cl and the panes slots, so calling it a
	 * second time would replace the cards that showPanel switches between.
	 */
	protected JPanel getTablePanel() {
		JPanel tableWithLabelPanel = new JPanel( new BorderLayout() );
	
		tablePanel = new JPanel();
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(new Dimension(800,300));
		// Each card is added under the same string that is passed to its pane as the name, and
		// showPanel finds the card through p.getName().
		tablePanel.add(panes[OSRI_ON_TH] = getAlsMantPane(OSRI_ON_TH_PANEL,OSRI_ON_TH),OSRI_ON_TH_PANEL);
		tablePanel.add(panes[OSRI_OFF_TH] = getAlsMantPane(OSRI_OFF_TH_PANEL,OSRI_OFF_TH),OSRI_OFF_TH_PANEL);
		tablePanel.add(panes[OSRI_TH] = 
		      getAlsMantPane(OSRI_TH_PANEL,OSRI_TH),OSRI_TH_PANEL);
		
		// The On card starts visible, which matches the On radio button that is selected by
		// default.
		cl.show(tablePanel,OSRI_ON_TH_PANEL);
		currentPane = panes[OSRI_ON_TH];
		
		tableWithLabelPanel.add( tablePanel, BorderLayout.CENTER );
		
		return tableWithLabelPanel;
	}
	protected OscmMaintAlsPane getAlsMantPane(String name, int osri_sel_type) 
	{
		return new OscmMaintAlsPane(name,getParentView(), model, osri_sel_type);
	}
	/**
	 *	show the given panel
	 */
	protected void showPanel(Pane p)
	{
		// Column preferences are saved under the runtime class name plus the pane name, for
		// example sellatix.cms.ui.oscm.OscmAlsPane_OSRI_TH. A failure while leaving is logged only
		// when debugging is on, and the switch still goes ahead.
		try {
			TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
						getClass().getName() + "_" + currentPane.getName());
			currentPane.leavingPage();
		} catch (Exception err) {
			if (db.on()) {
				db.println("Error in leaving page");
				SDebug.printStackTrace(err);
			}
		}
		try {
			p.enteringPage();
		} catch (Exception e) {
			db.finer("Exception in showPanel() " + e);
			
		}
		// currentPane changes only after the card is shown, so the next switch saves the
		// preferences of this pane.
		cl.show(tablePanel, p.getName()); currentPane = p;
	}

	/**
	 *	returns the JTable the module uses in its current panel
	 */
	public JTable getTable()
	{
		JTable t = null;
		if (null != currentPane)
			t = currentPane.getTable();

		return t;
	}
	/**
	 *	save the column preferences and then call the leavingPage
	 *	method for the current panel
	 */
	public void leavingPage() throws Exception
	{
		// Preferences are saved under the same key showPanel uses, before the pane's own
		// leavingPage runs.
		TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
					getClass().getName() + "_" + currentPane.getName());
		if (null != currentPane)
			currentPane.leavingPage();
	}

	public void enteringPage() throws Exception
	{
		if (null != currentPane)
			currentPane.enteringPage();
		// Entering the page re-selects the visible card from the radio buttons.
		getButtonPanel().EnterigPageAction();
	}

	public void refresh() throws Exception
	{
		if (null != currentPane)
			currentPane.refresh();
	}

	/**
	 *	call destroy on all the alspanels in this pane
	 */
	public void destroy()
	{
		// Each pane's column preferences are saved before it is destroyed, and its slot is set to
		// null so that a later call skips it.
		for (int i = 0; i < panes.length; i++) {
			if (null != panes[i]) {
				TablePropertyMgr.setColumnPrefs(panes[i].getTable(),
						getClass().getName() + "_" + panes[i].getName());
				panes[i].destroy();
				panes[i] = null;
			}
		}
		cl = null;
		buttonPanel = null;
		super.destroy();
	}

	/**
	 *	set the column widths for provisioning tables with the
	 *	specified number of columns
	 */
	protected void setColumnW(int numCols)
	{
		TableColumn testColumn = null;
		// Column 0 gets 90 pixels, columns 1 to 6 get 120, and any column past 6 keeps its width.
		// The loop works on the current pane's table, so numCols must not exceed that table's
		// column count or getColumn fails.
		for (int i = 0; i < numCols; i++)
		{
			testColumn = currentPane.getTable().getColumnModel().getColumn(i);

			switch (i)
			{
				case 0:
					testColumn.setPreferredWidth(90);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					testColumn.setPreferredWidth(120);
					break;
			}
		}
		testColumn = null;
	}

	/***************************************************************************
	*   INNERcLASSES
	**************************************************************************/

	/**
	 * This is the panel that displays the OSRI selection
	 * buttons and the action buttons
	 */
	protected class AlsButtonPanel extends JPanel
	{
		public JRadioButton button15Min;
		public JRadioButton button1Day;

		public JRadioButton buttonOSRIOn;
		public JRadioButton buttonOSRIOff;

		public JButton showButton = new JButton("Refresh");
		public JButton ManResButton = new JButton("Manual Restart");

        public ButtonGroup periodButtonGroup;
        public ButtonGroup OSRIButtonGroup;

		/**
		 * OSRI_MASK is 2, the same value as OSRI_TH, so the Off branch of refreshAction lands on
		 * the OSRI_TH case; ONE_DAY_MASK is 1.
		 */
		protected int OSRI_MASK = 1 << 1;
		protected int ONE_DAY_MASK = 1 << 0;

		public AlsButtonPanel()
		{
			initialize();
		}

		protected void initialize()
		{
			buttonOSRIOn = new JRadioButton("On",true);
			buttonOSRIOff = new JRadioButton("Off");
			
			OSRIButtonGroup = new ButtonGroup();

			OSRIButtonGroup.add(buttonOSRIOn);
			OSRIButtonGroup.add(buttonOSRIOff);
			
			showButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					refreshAction();
				}
			});
			ManResButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
				}
			});
			
			// Only the On button has a listener. Because both buttons share one group, choosing
			// Off deselects On and fires this listener with isSelected false, which sets OSRI_TH.
			buttonOSRIOn.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e)
				{
					if ((((JRadioButton)e.getSource())).isSelected())
						selection_type = OSRI_ON_TH;
					else 
						selection_type = OSRI_TH;
				}
			});

			Dimension boxSize = new Dimension(90, 70);

			// put together the OSRI panel
			JPanel periodButtonPanel = new JPanel(new GridLayout(0, 1, 0, 0));
			// GridLayout ignores the BorderLayout constraints given below, so the buttons stack in
			// the order they are added, On above Off.
			periodButtonPanel.setBorder(BorderFactory.createTitledBorder(" OSRI "));
			periodButtonPanel.setPreferredSize(boxSize);
			periodButtonPanel.add(buttonOSRIOn, BorderLayout.NORTH);
			periodButtonPanel.add(buttonOSRIOff, BorderLayout.SOUTH);

			//assemble
			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(periodButtonPanel);
			add(showButton);
			add(ManResButton);

			setPreferredSize(new Dimension(800, 75));
		}

		public void refreshAction()
		{
			// selection starts at 0, which is OSRI_ON_TH, and only the Off branch changes it.
			int selection = 0;

			selection_type = OSRI_ON_TH;
			tableLabelString = " ";

			// With Off selected, the OSRI status is set to OFF and selection becomes 2; otherwise
			// the status is set to ON and selection stays 0. A failure in setting the status is
			// shown, and the pane stays as it was.
			if (OSRIButtonGroup.getSelection() == buttonOSRIOff.getModel()) {
				if (db.on())
					db.println("OSRI Off");
				selection = OSRI_MASK;
				selection_type = OSRI_TH;
				tableLabelString += "OSRI Off";
				try {
					model.setOSRIStatus(eOSRIStatus.OSRI_OFF);
				} catch (Exception e) {
					ErrorMsg.displayDetailed(OscmAlsPane.this, EMC.EID_FAIL_APPLY_OPERATION, e);
					return;
				}
			} else {
				tableLabelString += "OSRI On";
				try {
					model.setOSRIStatus(eOSRIStatus.OSRI_ON);
				} catch (Exception e) {
					ErrorMsg.displayDetailed(OscmAlsPane.this, EMC.EID_FAIL_APPLY_OPERATION, e);
					return;
				}
			}

			// Example: with Off chosen and a successful setOSRIStatus, the switch receives 2 and
			// shows panes[OSRI_TH]; with On chosen it receives 0 and shows panes[OSRI_ON_TH].
			switch (selection) {
			case OSRI_ON_TH:
				if (db.on())
					db.println("OSRI On");
				showPanel(panes[OSRI_ON_TH]);
				break;

			case OSRI_OFF_TH:
				if (db.on())
					db.println("OSRI Off");
				showPanel(panes[OSRI_OFF_TH]);
				break;
			case OSRI_TH:
				if (db.on())
					db.println("OSRI");
				showPanel(panes[OSRI_TH]);
				break;
			}
		}

		
		/**
		 * Chooses the card the same way refreshAction does but never calls setOSRIStatus, so
		 * entering the page leaves the module's OSRI state unchanged and cannot fail on it.
		 */
		public void EnterigPageAction()
		{
			int selection = 0;

			selection_type = OSRI_ON_TH;
				tableLabelString = " ";

			if (OSRIButtonGroup.getSelection() == buttonOSRIOff.getModel()) {
				if (db.on())
					db.println("OSRI Off");
				selection = OSRI_MASK;
				selection_type = OSRI_TH;
				tableLabelString += "OSRI Off";
			} else {
				tableLabelString += "OSRI On";
			}

			switch (selection) {
			case OSRI_ON_TH:
				if (db.on())
					db.println("OSRI On");
				showPanel(panes[OSRI_ON_TH]);
				break;

			case OSRI_OFF_TH:
				if (db.on())
					db.println("OSRI Off");
				showPanel(panes[OSRI_OFF_TH]);
				break;
			case OSRI_TH:
				if (db.on())
					db.println("OSRI");
				showPanel(panes[OSRI_TH]);
				break;
			}
		}

	} //end class AlsButtonPanel

    /**
     * Debug channel shared by the outer class and AlsButtonPanel.
     */
    private static final SDebug db = new SDebug("AmplifierAlsPane");
}
