/*
 * Shows SONET path performance-monitoring threshold tables one at a time, chosen with three
 * radio-button pairs: near or far end, 15-minute or 1-day interval, and STS or VT path. The button
 * panel turns the selection into an index from 0 to 7. showPanel then builds the matching
 * high-order (STS) or low-order (VT) pane the first time that index is shown, caches it in panes,
 * adds it to a CardLayout under its name and shows it. On each switch the outgoing table's column
 * preferences are saved and the incoming one's are loaded. Entering, leaving and refresh calls are
 * forwarded to the current pane, and subclasses supply the STS and VT levels.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;
import sellatix.cms.ui.sonet.LoPathPmThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public abstract class Ds123SonetPmThresholdsPane extends AbstractPane
	{
	private static final SDebug db = new SDebug("Pane.Ds123SonetPmThresholdsPane");
	
	/**
	 * Interface models handed unchanged to every threshold pane this class creates.
	 */
	protected InterfaceModel[] models;
	protected SonetThresholdButtonPanel buttonPanel = null;
	protected JPanel tablePanel = null;
	/**
	 * Cache of created panes indexed by the 0–7 panel constants; a slot stays null until that
	 * combination is first shown.
	 */
	protected Pane[] panes = null;
	/**
	 * The pane now visible in the card layout; showPanel sets it and the forwarding lifecycle
	 * methods use it.
	 */
	protected Pane currentPane = null;
	protected CardLayout cl = null;

	
	/**
	 * Names given to the created panes; each is also that pane's CardLayout key and part of its
	 * column-preference key.
	 */
	protected static final String FE_VT_1DAY_PANEL = "FE_VT_1DAY";
	protected static final String FE_VT_15MIN_PANEL = "FE_VT_15MIN";
	protected static final String FE_STS_1DAY_PANEL = "FE_STS_1DAY";
	protected static final String FE_STS_15MIN_PANEL = "FE_STS_15MIN";
	protected static final String NE_VT_1DAY_PANEL = "NE_VT_1DAY";
	protected static final String NE_VT_15MIN_PANEL = "NE_VT_15MIN";
	protected static final String NE_STS_1DAY_PANEL = "NE_STS_1DAY";
	protected static final String NE_STS_15MIN_PANEL = "NE_STS_15MIN";

	/**
	 * Panel indexes are built from bits: 4 for far end, 2 for VT and 1 for 1 day, so FE_VT_1DAY is
	 * 4+2+1 = 7. They must match the masks in SonetThresholdButtonPanel.
	 */
	protected static final int FE_VT_1DAY = 7;
	protected static final int FE_VT_15MIN = 6;
	protected static final int FE_STS_1DAY = 5;
	protected static final int FE_STS_15MIN = 4;
	protected static final int NE_VT_1DAY = 3;
	protected static final int NE_VT_15MIN = 2;
	protected static final int NE_STS_1DAY = 1;
	protected static final int NE_STS_15MIN = 0;

	public Ds123SonetPmThresholdsPane(String name,  TabbedView parentView,
		InterfaceModel[] cardModels)
		{
		super(name, parentView);
		if (db.on()) db.println("<init>( " + name + ", "
			+ parentView.getClass().getName() + ", "
			+ "InterfaceModels[ " + cardModels.length + "] )");

		// models and the panes array are set before initializeLayout, and initializeLayout must
		// run before showPanel, because showPanel adds cards to tablePanel and switches them
		// through cl.
		models = cardModels;
		panes = new Pane[8];
		initializeLayout();
		
		//display the default, NE_STS_15MIN
		showPanel(0);
		// Index 0 has just built the near-end STS 15-minute pane, so currentPane is non-null and
		// its saved column preferences can be applied.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
		    getClass().getName() + '_' + currentPane.getName());
		}


	protected void initializeLayout()
		{
		setLayout(new BorderLayout());
		add(getButtonPanel(), BorderLayout.NORTH);
		add(getTablePanel(), BorderLayout.CENTER);
		}

	protected SonetThresholdButtonPanel getButtonPanel()
		{
		// Builds a new panel on every call and overwrites the field; initializeLayout calls it
		// once.
		buttonPanel = new SonetThresholdButtonPanel();
		return buttonPanel;
		}

	protected JPanel getTablePanel()
		{
		tablePanel = new JPanel();
		// cl is kept in a field because showPanel needs it to switch cards inside tablePanel.
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(new Dimension(800,300));
		return tablePanel;
		}

	/**
	 * Factory for STS tables: a high-order path pane at the subclass's STS level for the given
	 * interval, with nearEnd true for the near end.
	 */
	protected HoPathPmThresholdsPane getHoPathPmThresholdsPane(
	    String neStsName, eIntervalType interval, boolean nearEnd)
		{
		return new HoPathPmThresholdsPane(neStsName, getParentView(), models,
			interval, nearEnd, getStsLevel(), true);
		}
		
	/**
	 * Factory for VT tables: a low-order path pane at the subclass's VT level.
	 */
	protected LoPathPmThresholdsPane getLoPathPmThresholdsPane(
	    String neVtName, eIntervalType interval, boolean nearEnd)
		{
		return new LoPathPmThresholdsPane(neVtName, getParentView(), models,
			interval, nearEnd, getVtLevel());
		}
		
	/**
	 * Return the SONET level of VTs.
	 *  
	 */
	abstract protected int getVtLevel();

	/**
	 * Return the SONET level of STSs.
	 *  
	 */
	abstract protected int getStsLevel();
	
	/**
	 * A subclass returns false to disable the VT button; since STS starts selected, the VT bit is
	 * then never set.
	 */
	protected boolean showVts()
		{
		return true;
		}
	
	/**
	 * Works like showVts for the Far End button and the far-end bit.
	 */
	protected boolean showFarEnd()
		{
		return true;
		}
		


	/** Display the panel associated with the numeric identifier
	 * that is passed in.  This method uses the methods with
	 * the 8 static integer constants to find the correct
	 * configuration information for the Pane, creates it if necessary
	 * then requests it be displayed by the Card Layout.
	 *
	 */
	protected void showPanel(int paneToDisplay)
		{
		if (db.on()) db.println("showPanel( " + paneToDisplay + " )");
		try
			{
			// Before switching, the outgoing pane's column preferences are saved and it is told it
			// is leaving; any failure is logged and the switch still goes ahead.
			if (currentPane != null)
				{
				TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
				    getClass().getName() + '_' + currentPane.getName());
				currentPane.leavingPage();
				}
			}
		catch (Exception e)
			{
			if (db.on()) db.println("Error in showPanel "+e);
			db.printStackTrace(e);
			//we got an exception leaving the page, the info is probably invalid,
			//but we still need to try and get rid of this thing
			}

		//check for an existing panel
		Pane nextPane = panes[paneToDisplay];

		//create the new Pane if necessary then add it and show it.
		if (nextPane == null)
			{
			// An index outside 0–7 fails on the array lookup above before it gets here, so the
			// default branch serves only index 0, NE_STS_15MIN.
			switch(paneToDisplay)
				{
				case NE_STS_1DAY:
					nextPane = getHoPathPmThresholdsPane(NE_STS_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true);
					break;
				case NE_VT_15MIN:
					nextPane = getLoPathPmThresholdsPane(NE_VT_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true);
					break;
				case NE_VT_1DAY:
					nextPane = getLoPathPmThresholdsPane(NE_VT_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true);
					break;
				case FE_STS_15MIN:
					nextPane = getHoPathPmThresholdsPane(FE_STS_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false);
					break;
				case FE_STS_1DAY:
					nextPane = getHoPathPmThresholdsPane(FE_STS_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false);
					break;
				case FE_VT_15MIN:
					nextPane = getLoPathPmThresholdsPane(FE_VT_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false);
					break;
				case FE_VT_1DAY:
					nextPane = getLoPathPmThresholdsPane(FE_VT_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false);
					break;
				default:
					nextPane = getHoPathPmThresholdsPane(NE_STS_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true);
					break;
				}
			// Caching and adding happen once per index, so later visits reuse the same card.
			panes[paneToDisplay] = nextPane;
			if (db.on()) db.println("adding " + nextPane);
			tablePanel.add(nextPane, nextPane.getName());
			}
		try
			{
			// Errors from entering the page or loading preferences are only logged, so the card is
			// still shown and becomes current.
			nextPane.enteringPage();
			TablePropertyMgr.getColumnPrefs(nextPane.getTable(),
			    getClass().getName() + nextPane.getName());
			}
		catch (Exception ee)
			{
			db.printStackTrace(ee);
			}
		// The card key is the pane's name, the same string used when the pane was added.
		cl.show(tablePanel, nextPane.getName());
		currentPane = nextPane;
		}

	/**
	 * Returns null while no pane is current.
	 */
	public JTable getTable()
		{
		JTable ret = null;
		if (currentPane != null)
			{
			ret = currentPane.getTable();
			}
		return ret;
		}

	public void leavingPage() throws Exception
		{
		// Saves the current table's column preferences before forwarding leavingPage.
		TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
		    getClass().getName() + '_' + currentPane.getName());
		if (currentPane != null)
			{
			currentPane.leavingPage();
			}
		}

	public void enteringPage() throws Exception
		{
		if (currentPane != null)
			{
			currentPane.enteringPage();
			}
		// Reloads the current table's column preferences after the pane has entered.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
		    getClass().getName() + '_' + currentPane.getName());
		}

	public void refresh() throws Exception
		{
		if (currentPane != null)
			{
			currentPane.refresh();
			}
		}

	/**
	 * Saves preferences for every pane created so far, destroys it and clears its cache slot, then
	 * runs the superclass teardown.
	 */
	public void destroy()
		{
		for (int i = 0; i < panes.length; i++)
			{
			if (panes[i] != null)
				{
				TablePropertyMgr.setColumnPrefs(panes[i].getTable(),
						getClass().getName() + panes[i].getName());
				panes[i].destroy();
				panes[i] = null;
				}
			}

		cl = null;
		buttonPanel = null;
		super.destroy();
		}


	/**
	 * The button panel shown above the CardLayout of this object.
	 * Responsible for listening to the buttons and showing the
	 * table for the selected combination of buttons.
	 *
	 */
	protected class SonetThresholdButtonPanel extends JPanel
		{
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JRadioButton buttonVt;
		public JRadioButton buttonSts;
		public JButton showButton;
		public ButtonGroup periodButtonGroup;
		public ButtonGroup endButtonGroup;
		public ButtonGroup secStsButtonGroup;

		/**
		 * Bit weights that refreshAction combines into the showPanel index; changing them breaks
		 * the mapping to the outer constants.
		 */
		protected int FE_MASK= (1<<2);
		protected int VT_MASK = (1<<1);
		protected int ONE_DAY_MASK = 1;

		public SonetThresholdButtonPanel()
			{
			super();
			showButton = new JButton("Show Thresholds");
			initialize();
			
			// The inner class calls the outer pane's overridable showVts and showFarEnd, so these
			// run during the outer constructor's initializeLayout.
			if (!showVts())
				{
				buttonVt.setEnabled(false);
				}
			if (!showFarEnd())
				{
				buttonFE.setEnabled(false);
				}
			}

		protected void initialize()
			{
			// The defaults are 15 Min, Near End and STS, which together give index 0, the pane the
			// outer constructor shows first.
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");
			buttonNE = new JRadioButton("Near End", true);
			buttonFE = new JRadioButton("Far End");
			buttonVt = new JRadioButton("VT");
			buttonSts = new JRadioButton("STS", true);

			// Each ButtonGroup makes its pair mutually exclusive, so refreshAction gets exactly
			// one choice per dimension.
			secStsButtonGroup = new ButtonGroup();
			secStsButtonGroup.add(buttonVt);
			secStsButtonGroup.add(buttonSts);

			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

			endButtonGroup = new ButtonGroup();
			endButtonGroup.add(buttonNE);
			endButtonGroup.add(buttonFE);

			// Changing a selection does nothing by itself; the table switches only when Show
			// Thresholds is pressed.
			showButton.addActionListener(new ActionListener()
				{
				public void actionPerformed(ActionEvent arg0)
					{
					refreshAction();
					}
				});

			JPanel buttonRightPanelYAxis = new JPanel(new BorderLayout());
			buttonRightPanelYAxis.add(buttonNE, BorderLayout.NORTH);
			buttonRightPanelYAxis.add(buttonFE, BorderLayout.SOUTH);

			JPanel buttonRightPanelXAxis = new JPanel(new BorderLayout());
			buttonRightPanelXAxis.add(button15Min, BorderLayout.NORTH);
			buttonRightPanelXAxis.add(button1Day, BorderLayout.SOUTH);

			JPanel buttonRightPanelZAxis = new JPanel(new BorderLayout());
			buttonRightPanelZAxis.add(buttonSts, BorderLayout.NORTH);
			buttonRightPanelZAxis.add(buttonVt, BorderLayout.SOUTH);

			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(buttonRightPanelYAxis);
			add(buttonRightPanelXAxis);
			add(buttonRightPanelZAxis);
			add(showButton);

			setPreferredSize(new Dimension(800,50));
			}


		protected void refreshAction()
			{
			int panelToShow = 0;
			// getSelection returns the selected button's ButtonModel, so it is compared with each
			// button's model. For example, Far End, 1 Day and STS give 4|1 = 5, which is
			// FE_STS_1DAY.
			if (endButtonGroup.getSelection() == buttonFE.getModel())
				{
				panelToShow |= FE_MASK;
				}

			if (periodButtonGroup.getSelection() == button1Day.getModel())
				{
				panelToShow |= ONE_DAY_MASK;
				}

			if (secStsButtonGroup.getSelection() == buttonVt.getModel())
				{
				panelToShow |= VT_MASK;
				}

			showPanel(panelToShow);
			}
		}	////end SonetThresholdButtonPanel class

	} //end Ds123SonetPmThresholdsPane class
