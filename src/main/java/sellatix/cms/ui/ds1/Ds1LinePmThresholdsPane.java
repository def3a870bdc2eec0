/*
 * Shows PM threshold tables for a set of DS1 lines as one of four cards, chosen by a near/far-end
 * choice and a 15-minute/1-day choice. The constructor builds the radio-button bar and a
 * CardLayout panel of four threshold panes, stored in panes at the slots named by the index
 * constants. The Show button maps the two selections to one pane and calls showPanel, which saves
 * and leaves the old pane and then enters the new one and loads its column preferences. Pane
 * lifecycle calls are forwarded to currentPane.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.Ds123PmThresholdsPane;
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

/**
 * Panel to set PM Thresholds for all of the DS1 Lines
 */
public class Ds1LinePmThresholdsPane extends AbstractPane
{
	Ds123LineModel [] models = null;
	protected Ds1LineThresholdButtonPanel buttonPanel = null;
	protected JPanel tablePanel = null;
	protected Pane [] panes = null;
	protected Pane currentPane = null;
	protected CardLayout cl = null;
	
	/**
	 * Indexes into panes; each must match the slot getTablePanel fills for that card, since
	 * refreshAction picks panes by these values.
	 */
	public static final int FE_ONE_DAY   = 3;
	public static final int FE_MIN_15    = 2;
	public static final int NE_ONE_DAY   = 1;
	public static final int NE_MIN_15 	 = 0;
	
	/**
	 * Each string is both a card key and a pane name; showPanel finds the card by pane.getName(),
	 * so the two must agree.
	 */
	public static final String FE_ONE_DAY_PANEL = "Far End 1Day";
	public static final String FE_MIN_15_PANEL = "Far End 15Min";
	public static final String NE_ONE_DAY_PANEL = "Near End 1Day";
	public static final String NE_MIN_15_PANEL = "Near End 15Min";
	
	private CSHelpID helpID = null;

	public Ds1LinePmThresholdsPane(String name, 
							  TabbedView parentView,	
							  Ds123LineModel [ ] lineModels,
							  CSHelpID helpID)
	{
		super(name, parentView);	
		this.models = lineModels;
		this.helpID = helpID;
		// Must be allocated before initializeLayout, because getTablePanel stores the four panes
		// into it.
		panes = new Pane[4];
		initializeLayout();
		
		// getTablePanel sets currentPane during initializeLayout, so it is non-null here; column
		// preferences are keyed by this class name followed by the pane name.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName() + currentPane.getName());
	}
	
	protected void initializeLayout()
	{		
		setLayout(new BorderLayout());		
		add(getButtonPanel(), BorderLayout.NORTH);
		add(getTablePanel(), BorderLayout.CENTER);	
	}
	
	/**
	 * Builds a new button panel on each call and keeps it in buttonPanel.
	 */
	protected Ds1LineThresholdButtonPanel getButtonPanel()
	{
		buttonPanel = new Ds1LineThresholdButtonPanel();
		return buttonPanel;
	}
	
	protected JPanel getTablePanel()
	{
		tablePanel = new JPanel();	
		cl = new CardLayout();		
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);	
		tablePanel.add((panes[3] = getDs1PmThresholdsPane(FE_ONE_DAY_PANEL, 
															eThresholdType.THRESHOLD_1_DAY,
															false, helpID)), FE_ONE_DAY_PANEL);
		tablePanel.add((panes[2] = getDs1PmThresholdsPane(FE_MIN_15_PANEL, 
															eThresholdType.THRESHOLD_15_MIN,
															false, helpID)), FE_MIN_15_PANEL);
		tablePanel.add((panes[1] = getDs1PmThresholdsPane(NE_ONE_DAY_PANEL, 
															eThresholdType.THRESHOLD_1_DAY,
															true, helpID)), NE_ONE_DAY_PANEL);
		tablePanel.add((panes[0] = getDs1PmThresholdsPane(NE_MIN_15_PANEL, 
															eThresholdType.THRESHOLD_15_MIN,
															true, helpID)), NE_MIN_15_PANEL);
		// Near End 15 Min starts visible, matching the radio buttons that start selected, so the
		// table and the controls agree before any click.
		cl.show(tablePanel, NE_MIN_15_PANEL);		
		currentPane = panes[0];				
		return tablePanel;		
	}
	
	/**
	 * Near-end panes use the shared Ds123PmThresholdsPane and far-end panes use
	 * Ds1FePmThresholdsPane; both get the same line models and the near-end flag.
	 */
	protected Ds123PmThresholdsPane getDs1PmThresholdsPane(String name, eThresholdType period, boolean nearEndSelected, CSHelpID helpID)
	{
		if (nearEndSelected)
		{
			return new Ds123PmThresholdsPane( name, getParentView(), 
											  models, period, nearEndSelected, helpID);
		}
		else
		{
			return new Ds1FePmThresholdsPane( name, getParentView(), 
											  models, period, nearEndSelected, helpID);
		}
	}
		
	/**
	 * Leaving and entering are in separate try blocks. A failure with the old pane still lets the
	 * new pane be entered, and the card switches even if entering fails; errors are only logged.
	 */
	protected void showPanel(Pane pane)
	{
		// leave old page
		try
		{	
			TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass().getName() + currentPane.getName());
			currentPane.leavingPage();
		}
		catch (Exception e) 
		{
			if (db.on())
			{
				db.println("Error in leaving page");
				db.printStackTrace(e);
			}
		}
			
		// enter new page
		try	
		{
			pane.enteringPage();
			TablePropertyMgr.getColumnPrefs(pane.getTable(), getClass().getName() + pane.getName());
		}
		catch (Exception e)
		{
			db.finer("Exception in showPanel() " + e);
		}	
		
		cl.show(tablePanel, pane.getName());
		// Set last, so the next switch or leavingPage saves preferences for the pane now shown.
		currentPane = pane;
	}
	
	/**
	 * Returns null only when no pane is current.
	 */
	public JTable getTable()
	{
		JTable table = null;
		
		if (currentPane != null)
		{
			table = currentPane.getTable();
		}
		
		return table;
	}
		
	/**
	 * @see sellatix.cms.ui.Pane
	 */
	public void leavingPage() throws Exception
	{
		TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass().getName() + currentPane.getName());
		if (currentPane != null)
		{
			currentPane.leavingPage();
		}
	}

	/**
	 * @see sellatix.cms.ui.Pane
	 */		
	public void enteringPage() throws Exception
	{	
		if (currentPane != null)
		{
			currentPane.enteringPage();
		}
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName() + currentPane.getName());	
	}
	
	/** 
	 * @see sellatix.cms.ui.Pane
	 */
	public void refresh() throws Exception
	{
		if (currentPane != null)
		{
			currentPane.refresh();
		}
	}
	
	/** 
	 * @see sellatix.cms.ui.Pane
	 */
	public void destroy()
	{		
		// Saves each pane's column preferences before destroying it, then clears its slot.
		for (int i = 0; i < panes.length; i++)
		{			
			TablePropertyMgr.setColumnPrefs(panes[i].getTable(), getClass().getName() + panes[i].getName());		
			panes[i].destroy();
			panes[i] = null;
		}		
		
		cl = null;
		buttonPanel = null;
		super.destroy();			
	}

	protected class Ds1LineThresholdButtonPanel extends JPanel
	{
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JButton showButton = new JButton("Show Thresholds");
		public ButtonGroup periodButtonGroup;
		public ButtonGroup nefeButtonGroup;
			
		public Ds1LineThresholdButtonPanel()
		{
			initialize();
		}
		
		protected void initialize()
		{
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");
			buttonNE = new JRadioButton("Near End", true);
			buttonFE = new JRadioButton("Far End");
			
			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);
			nefeButtonGroup = new ButtonGroup();
			nefeButtonGroup.add(buttonNE);
			nefeButtonGroup.add(buttonFE);
			
			showButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					refreshAction();
				}
			});

			JPanel pfAdd = new JPanel(new BorderLayout());
			pfAdd.add(buttonNE, BorderLayout.NORTH);
			pfAdd.add(buttonFE, BorderLayout.SOUTH);
			JPanel periodAdd = new JPanel(new BorderLayout());
			periodAdd.add(button15Min, BorderLayout.NORTH);
			periodAdd.add(button1Day, BorderLayout.SOUTH);
				
			setLayout(new FlowLayout(FlowLayout.LEFT));
			add(pfAdd);
			add(periodAdd);
			add(showButton);
			setPreferredSize(new Dimension(800, 50));
		}
		
		/**
		 * Maps the two radio groups to a pane index. For example, 1 Day with Far End selects
		 * panes[FE_ONE_DAY], which is panes[3], the Far End 1Day card.
		 */
		protected void refreshAction()
		{
			if (periodButtonGroup.getSelection() == button1Day.getModel())
			{
				if ( nefeButtonGroup.getSelection() == buttonNE.getModel() )
				{
					showPanel(panes[NE_ONE_DAY]);
				}
				else
				{
					showPanel(panes[FE_ONE_DAY]);
				}
			}
			else
			{
				if ( nefeButtonGroup.getSelection() == buttonNE.getModel() )
				{
					showPanel(panes[NE_MIN_15]);
				}
				else
				{
					showPanel(panes[FE_MIN_15]);
				}
			}
		}
	}
	
	/**
	 * showPanel prints leave failures only when this channel is on, and logs enter failures at
	 * finer level.
	 */
	private static final SDebug db = new SDebug("Pane.Ds1LinePmThresholdsPane");
}
