package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds3.Ds3CPBitThresholdsPane;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class Ds3xmPathThresholdProvPane extends AbstractPane {
        private static final SDebug db = new SDebug("Pane.Ds3xmPathThresholdProvPane");
	/** List of all Ds3xm Models in this group
         */
	protected Ds123LineModel[] models;
	/** List of all Ds1 models grouped into their ds3xm lines
         */
	protected Ds123LineModel[] ds1Models = null;
	/** List of panes which show the main part of the screen.
         */
	protected Pane[] panes = null;
	/** The current pane being displayed.
         */
	protected Pane currentPane = null;
	/** The panel holding all of the panes in panes.
         */
	protected JPanel tablePanel = null;
	/** The panel holding the display button and the screen combinations
         */
	protected Ds3xmThresholdButtonPanel buttonPanel = null;
	/** The card layout used by panel
         */
	protected CardLayout cl = null;
	
	/** Strings to identify cards
         */
	protected static final String FE_DS1_1DAY_PANEL      = "FE_DS1_1DAY";
	protected static final String FE_DS1_15MIN_PANEL     = "FE_DS1_15MIN";
	protected static final String FE_DS3_CPBIT_1DAY_PANEL = "FE_DS3_CPBIT_1DAY";
	protected static final String FE_DS3_CPBIT_15MIN_PANEL = "FE_DS3_CPBIT_15MIN";
	protected static final String FE_DS3_PBIT_1DAY_PANEL = "FE_DS3_PBIT_1DAY";
	protected static final String FE_DS3_PBIT_15MIN_PANEL = "FE_DS3_PBIT_15MIN";
	protected static final String NE_DS1_1DAY_PANEL = "NE_DS1_1DAY";
	protected static final String NE_DS1_15MIN_PANEL = "NE_DS1_15MIN";
	protected static final String NE_DS3_CPBIT_1DAY_PANEL = "NE_DS3_CPBIT_1DAY";
	protected static final String NE_DS3_CPBIT_15MIN_PANEL = "NE_DS3_CPBIT_15MIN";
	protected static final String NE_DS3_PBIT_1DAY_PANEL = "NE_DS3_PBIT_1DAY";
	protected static final String NE_DS3_PBIT_15MIN_PANEL = "NE_DS3_PBIT_15MIN";
	
	
	/** Constansts to identify tables in the panes array
         */
	protected static final int FE_DS1_1DAY = 11;
	protected static final int FE_DS1_15MIN = 10;
	protected static final int NE_DS1_1DAY = 9;
	protected static final int NE_DS1_15MIN = 8;
	protected static final int FE_DS3_CPBIT_1DAY = 7;
	protected static final int FE_DS3_CPBIT_15MIN = 6;
	protected static final int FE_DS3_PBIT_1DAY = 5;
	protected static final int FE_DS3_PBIT_15MIN = 4;
	protected static final int NE_DS3_CPBIT_1DAY = 3;
	protected static final int NE_DS3_CPBIT_15MIN = 2;
	protected static final int NE_DS3_PBIT_1DAY = 1;
	protected static final int NE_DS3_PBIT_15MIN = 0;
	
        private CSHelpID helpID=null;
	/** Construct Ds3xmPathThresholdProvPane, init superclass and fields
         * @param name name to include in CardLayout and TabbedView
         * @param parent TabbedView for border
         * @param ds3s list of all ds3xms in group
         * @param helpID help ID to help user with this screen
         */	
	public Ds3xmPathThresholdProvPane(String name, TabbedView parent, Ds123LineModel[] ds3s, CSHelpID helpID){
		super(name, parent);
		models = ds3s;
                this.helpID = helpID;
		// Twelve slots, one per index constant 0..11. Every slot is filled in getTablePanel;
		// destroy walks all of them and would fail on a null slot.
		panes = new Pane[12];
		initializeLayout();
		// initializeLayout must run first, because it is what sets currentPane to the NE DS3 PBit
		// 15 min pane. Otherwise this line throws.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + currentPane.getName());
	}

	/** Set up this Pane to display the proper names and set defaults.
         */	
	protected void initializeLayout(){
		setLayout( new BorderLayout() );
		add ( getButtonPanel(), BorderLayout.NORTH);
		add ( getTablePanel(), BorderLayout.CENTER);
	}

	/**
         * @return a JPanel to switch between the different pane
         */	
	protected Ds3xmThresholdButtonPanel getButtonPanel(){
		buttonPanel = new Ds3xmThresholdButtonPanel();
		return buttonPanel;
	}
	
	/**
         * @return a JPanel with the proper CardLayout set up to display various Panes
         */	
	protected JPanel getTablePanel(){
		tablePanel = new JPanel();
		cl = new CardLayout();
		tablePanel.setLayout(cl);
		tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
		// ds1Models must be fetched before any DS1 pane is built, since getDs1ThresholdsPane
		// passes the field. getDs1 casts the parent view to Ds3xmCardTabbedView, so this pane only
		// works under that view.
		ds1Models = getDs1();
		panes[FE_DS1_1DAY]      = getDs1ThresholdsPane("FE_DS1_1DAY", eThresholdType.THRESHOLD_1_DAY, false, helpID);	
		tablePanel.add(panes[FE_DS1_1DAY], FE_DS1_1DAY_PANEL);
		panes[FE_DS1_15MIN]     = getDs1ThresholdsPane("FE_DS1_15MIN", eThresholdType.THRESHOLD_15_MIN, false, helpID);	
		tablePanel.add(panes[FE_DS1_15MIN], FE_DS1_15MIN_PANEL);
		panes[FE_DS3_CPBIT_15MIN] = getDs3CPBitThresholdsPane("FE_DS3_CPBIT_15MIN", eThresholdType.THRESHOLD_15_MIN, false, helpID);	
		tablePanel.add(panes[FE_DS3_CPBIT_15MIN], FE_DS3_CPBIT_15MIN_PANEL);
		panes[FE_DS3_CPBIT_1DAY] = getDs3CPBitThresholdsPane("FE_DS3_CPBIT_1DAY", eThresholdType.THRESHOLD_1_DAY, false, helpID);	
		tablePanel.add(panes[FE_DS3_CPBIT_1DAY], FE_DS3_CPBIT_1DAY_PANEL);
		panes[FE_DS3_PBIT_15MIN] = getDs3PBitThresholdsPane("FE_DS3_PBIT_15MIN", eThresholdType.THRESHOLD_15_MIN, false, helpID);	
		tablePanel.add(panes[FE_DS3_PBIT_15MIN], FE_DS3_PBIT_15MIN_PANEL);
		panes[FE_DS3_PBIT_1DAY] = getDs3PBitThresholdsPane("FE_DS3_PBIT_1DAY", eThresholdType.THRESHOLD_1_DAY, false, helpID);	
		tablePanel.add(panes[FE_DS3_PBIT_1DAY], FE_DS3_PBIT_1DAY_PANEL);
		panes[NE_DS1_1DAY]      = getDs1ThresholdsPane("NE_DS1_1DAY", eThresholdType.THRESHOLD_1_DAY, true, helpID);	
		tablePanel.add(panes[NE_DS1_1DAY], NE_DS1_1DAY_PANEL);
		panes[NE_DS1_15MIN]     = getDs1ThresholdsPane("NE_DS1_15MIN", eThresholdType.THRESHOLD_15_MIN, true, helpID);	
		tablePanel.add(panes[NE_DS1_15MIN], NE_DS1_15MIN_PANEL);
		panes[NE_DS3_CPBIT_15MIN] = getDs3CPBitThresholdsPane("NE_DS3_CPBIT_15MIN", eThresholdType.THRESHOLD_15_MIN, true, helpID);	
		tablePanel.add(panes[NE_DS3_CPBIT_15MIN], NE_DS3_CPBIT_15MIN_PANEL);
		panes[NE_DS3_CPBIT_1DAY] = getDs3CPBitThresholdsPane("NE_DS3_CPBIT_1DAY", eThresholdType.THRESHOLD_1_DAY, true, helpID);	
		tablePanel.add(panes[NE_DS3_CPBIT_1DAY], NE_DS3_CPBIT_1DAY_PANEL);
		panes[NE_DS3_PBIT_15MIN] = getDs3PBitThresholdsPane("NE_DS3_PBIT_15MIN", eThresholdType.THRESHOLD_15_MIN, true, helpID);	
		tablePanel.add(panes[NE_DS3_PBIT_15MIN], NE_DS3_PBIT_15MIN_PANEL);
		panes[NE_DS3_PBIT_1DAY] = getDs3PBitThresholdsPane("NE_DS3_PBIT_1DAY", eThresholdType.THRESHOLD_1_DAY, true, helpID);	
		tablePanel.add(panes[NE_DS3_PBIT_1DAY], NE_DS3_PBIT_1DAY_PANEL);
		
		// The initial card matches the button panel defaults (15 Min, Near End, DS3 PBit).
		// currentPane has to point at the same pane that is shown.
		cl.show(tablePanel, NE_DS3_PBIT_15MIN_PANEL);
		currentPane = panes[NE_DS3_PBIT_15MIN];
		return tablePanel;
	}
	
	/**Default for pane to show when DS3 PBit Threshold button is pressed
          * @param name card name of the pane
          * @param rate set to THRESHOLD_1_DAY for day and THRESHOLD_15_MIN for 15Min
          * @param nearEnd true for near end, false for far end
          * @param helpID help ID for this pane
          * @return a JPanel to display the Ds3 PBit Thresholds table
          */
	protected Ds123PathThresholdsPane getDs3PBitThresholdsPane(String name, eThresholdType rate, boolean nearEnd, CSHelpID helpID){
                return new Ds123PathThresholdsPane(name, getParentView(), models, rate, nearEnd, helpID);
	}

	/**
	 * @param name card name of the pane
	 * @param rate set to THRESHOLD_1_DAY for day and THRESHOLD_15_MIN for 15MIN
	 * @return a JPanel to display the Ds3 CPBit Thresholds table
	 */
	protected Ds123PathThresholdsPane getDs3CPBitThresholdsPane(String name, eThresholdType rate, boolean nearEnd, CSHelpID helpID){
                // Uses the same models as the PBit pane. Only the pane class differs.
                return new Ds3CPBitThresholdsPane(name, getParentView(), models, rate, nearEnd, helpID);
	}
	
	/**
	 * @param name card name of the pane
	 * @param rate set to THRESHOLD_1_DAY for day and THRESHOLD_15_MIN for 15MIN
	 * @return a JPanel to display the Ds1 Thresholds table
	 */
	protected Ds123PathThresholdsPane getDs1ThresholdsPane(String name, eThresholdType rate, boolean nearEnd, CSHelpID helpID){
                // Unlike the DS3 panes, this takes the DS1 lines grouped under the DS3XM lines,
                // not the DS3XM models.
                return new Ds3xmDs1ThresholdProvPane(name, getParentView(), ds1Models, rate, nearEnd, helpID);
	}
	
	/** This subclass returns a grouping of Ds1 models from a ds3xmCardTabbedView
          */
        protected Ds123LineModel[] getDs1(){
            return ((Ds3xmCardTabbedView)getParentView()).getDs1Lines();
        }

	// ** Pane methods *******
        
        /** Method to set the panel being displayed
         * @param p Pane to display, must be in panes array
         */
	protected void showPanel(Pane p){
		// Each half has its own try, so a failure while leaving the old pane still lets the new
		// pane be entered and shown. Failures are only logged when debug is on.
		try{
			// The column layout of the outgoing table is saved under class name plus pane name.
			// That key is the same one read back in the constructor and in enteringPage.
			TablePropertyMgr.setColumnPrefs(this.currentPane.getTable(), this.getClass().getName() + this.currentPane.getName());
			this.currentPane.leavingPage();
		}catch (Exception e){
			if (db.on()){
				db.println("Error in leaving page " + e.toString());
				SDebug.printStackTrace(e);
			}
		}
		try{
			p.enteringPage();
			TablePropertyMgr.getColumnPrefs(p.getTable(), this.getClass().getName() + p.getName());
		}catch (Exception e){
			if (db.on()){
				db.println("Error in entering page " + e.toString());
				SDebug.printStackTrace(e);
			}
		}
		// The card is looked up by the pane's name. It works only because each pane is built with
		// the same string used as its card key, for example "FE_DS1_1DAY".
		cl.show(tablePanel, p.getName());
		currentPane = p;
	}
	
	public JTable getTable(){
		JTable tab = null;
		if (currentPane!=null) tab = currentPane.getTable();
		return tab;
	}
	
    public void leavingPage() throws Exception {
		// currentPane is dereferenced here before the null check on the next line.
		TablePropertyMgr.setColumnPrefs(currentPane.getTable(), this.getClass().getName() + currentPane.getName());
		if (currentPane != null) currentPane.leavingPage();
	}
	public void enteringPage() throws Exception {
		if (currentPane != null) currentPane.enteringPage();
		// Column prefs are restored after the pane is entered, using the same key that leavingPage
		// saved under.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), this.getClass().getName() + currentPane.getName());
	}
	
	public void refresh() throws Exception {
		if (currentPane != null) currentPane.refresh();
	}
	
	public void destroy(){
		for (int i=0; i < panes.length; i++){
			// Column prefs are saved for every pane, not just the visible one, before it is
			// destroyed.
			TablePropertyMgr.setColumnPrefs(panes[i].getTable(), this.getClass().getName() + panes[i].getName());
			panes[i].destroy();
			panes[i] = null;
		}
		panes = null;
		super.destroy();
	}
	
	// ** Inner Class ********
	
	/** This class implements a button panel with the appropriate radio buttons
          */
	protected class Ds3xmThresholdButtonPanel extends JPanel{
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JRadioButton buttonDs1;
		public JRadioButton buttonDs3PBit;
		public JRadioButton buttonDs3CPBit;
		public JButton showButton = new JButton("Show Thresholds");
		public ButtonGroup periodButtonGroup;
		public ButtonGroup endButtonGroup;
		public ButtonGroup secDs3ButtonGroup;
		
		/**
		 * Bit values that refreshAction ORs together into a panes index. DS3 index = FE(4) |
		 * CPBIT(2) | 1DAY(1), giving 0..7. DS1 index = 8 | FE(2) | 1DAY(1), giving 8..11.
		 * DS1_FE_MASK reuses the value 2 because the CPBit bit never applies to DS1.
		 */
		public int FE_MASK = 4;
		public int CPBIT_MASK = 2;
		public int ONE_DAY_MASK = 1;
		public int DS1_MASK = 8;
		public int DS1_FE_MASK = 2;
		
		public Ds3xmThresholdButtonPanel(){
			super();
			initialize();
		}
		
		protected void initialize(){
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day", false);
			buttonNE = new JRadioButton("Near End", true);
			buttonFE = new JRadioButton("Far End", false);
			buttonDs1  = new JRadioButton("DS1", false);
			buttonDs3PBit = new JRadioButton("DS3 PBit", true);
			buttonDs3CPBit = new JRadioButton("DS3 CPBit", false);
			
			secDs3ButtonGroup = new ButtonGroup();
			secDs3ButtonGroup.add(buttonDs1);
			secDs3ButtonGroup.add(buttonDs3PBit);
			secDs3ButtonGroup.add(buttonDs3CPBit);
			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);
			
			endButtonGroup = new ButtonGroup();
			endButtonGroup.add(buttonNE);
			endButtonGroup.add(buttonFE);
			
			showButton.addActionListener( new ActionListener(){
				public void actionPerformed(ActionEvent e){
					refreshAction();
				}
			});
			
			// Only buttonNE has a listener. Deselecting it, which happens when Far End is chosen,
			// disables PBit and DS1 and forces CPBit. So Far End can only produce CPBit choices,
			// even though FE PBit and FE DS1 panes are built.
			buttonNE.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
					JRadioButton prov = (JRadioButton)e.getSource();
					if (prov.isSelected()){
						buttonDs3PBit.setEnabled(true);
						buttonDs1.setEnabled(true);
					} else {
						// far end only offers CPBit, so switch away from PBit or Ds1
						if (buttonDs3PBit.isSelected() || buttonDs1.isSelected()){
							// setSelected(false) on a ButtonGroup member does not clear the group.
							// It is selecting CPBit on the next line that moves the group's
							// selection.
							buttonDs1.setSelected(false);
							buttonDs3PBit.setSelected(false);
							buttonDs3CPBit.setSelected(true);
						}
						buttonDs3PBit.setEnabled(false);
						buttonDs1.setEnabled(false);
						
					}
				}
			});
			
			JPanel png = new JPanel( new BorderLayout());
			png.add(buttonNE, BorderLayout.NORTH);
			png.add(buttonFE, BorderLayout.SOUTH);
			
			JPanel pngrp = new JPanel( new BorderLayout());
			pngrp.add(button15Min, BorderLayout.NORTH);
			pngrp.add(button1Day, BorderLayout.SOUTH);
			
			JPanel psngrp = new JPanel ( new BorderLayout());
			psngrp.add(buttonDs3PBit, BorderLayout.NORTH);
			psngrp.add(buttonDs3CPBit, BorderLayout.SOUTH);
			
			JPanel ptngrp = new JPanel ( new BorderLayout());
			ptngrp.add(buttonDs1, BorderLayout.NORTH);
			
			setLayout(new FlowLayout(FlowLayout.LEFT));
			
			add(png);
			add(pngrp);
			add(psngrp);
			add(ptngrp);
			add(showButton);
                        setPreferredSize(new Dimension(800,50));
		}
		
		protected void refreshAction(){
			// Example: 1 Day + Far End + DS3 CPBit gives 1|2|4 = 7, which is FE_DS3_CPBIT_1DAY. 15
			// Min + Near End + DS1 gives 8, which is NE_DS1_15MIN.
			int chanAndRate = 0;
			// Set the base rate
			if (periodButtonGroup.getSelection() == button1Day.getModel()){
				if (db.on()) db.println("1Day");
				chanAndRate |= ONE_DAY_MASK;
			}
			// Figure out if it's a DS1, DS3 PBit, or DS3 CPBit
			boolean ds3 = true;
			if (secDs3ButtonGroup.getSelection() == buttonDs1.getModel()){
				if (db.on()) db.println("Ds1 pressed");
				ds3 = false;
				chanAndRate  |= DS1_MASK;
				if ( endButtonGroup.getSelection() == buttonFE.getModel() ){
					if(db.on()) db.println("FE");
					chanAndRate |= DS1_FE_MASK;
				}
			} else if (secDs3ButtonGroup.getSelection() == buttonDs3CPBit.getModel()){
				if (db.on()) db.println("Ds3 CPBit pressed");
				chanAndRate |= CPBIT_MASK;
			} 
			// Figure out NE or FE
			if (ds3){
				if ( endButtonGroup.getSelection() == buttonFE.getModel() ){
					if(db.on()) db.println("FE");
					chanAndRate |= FE_MASK;
				} 
			}
			// Display the correct panel
			switch (chanAndRate){
				case NE_DS3_PBIT_15MIN:
					if (db.on()) db.println("NE DS3 PBIT 15MIN");
					showPanel(panes[NE_DS3_PBIT_15MIN]);
					break;
				case NE_DS3_PBIT_1DAY:
					if (db.on()) db.println("NE DS3 PBIT 1 Day");
					showPanel(panes[NE_DS3_PBIT_1DAY]);
					break;
				case NE_DS3_CPBIT_15MIN:
					if (db.on()) db.println("NE DS3 CPBIT 15MIN");
					showPanel(panes[NE_DS3_CPBIT_15MIN]);
					break;
				case NE_DS3_CPBIT_1DAY:
					if (db.on()) db.println("NE DS3 CPBIT 1 Day");
					showPanel(panes[NE_DS3_CPBIT_1DAY]);
					break;
				case FE_DS3_PBIT_15MIN:
					if (db.on()) db.println("FE DS3 PBIT 15MIN");
					showPanel(panes[FE_DS3_PBIT_15MIN]);
					break;
				case FE_DS3_PBIT_1DAY:
					if (db.on()) db.println("FE DS3 PBIT 1DAY");
					showPanel(panes[FE_DS3_PBIT_1DAY]);
					break;
				case FE_DS3_CPBIT_15MIN:
					if (db.on()) db.println("FE DS3 CPBIT 15MIN");
					showPanel(panes[FE_DS3_CPBIT_15MIN]);
					break;
				case FE_DS3_CPBIT_1DAY:
					if (db.on()) db.println("FE DS3 CPBIT 1DAY");
					showPanel(panes[FE_DS3_CPBIT_1DAY]);
					break;
				case NE_DS1_15MIN:
					if (db.on()) db.println("NE DS1 15MIN");
					showPanel(panes[NE_DS1_15MIN]);
					break;
				case NE_DS1_1DAY:
					if (db.on()) db.println("NE DS1 1DAY");
					showPanel(panes[NE_DS1_1DAY]);
					break;
				case FE_DS1_15MIN:
					if (db.on()) db.println("FE DS1 15MIN");
					showPanel(panes[FE_DS1_15MIN]);
					break;
				case FE_DS1_1DAY:
					if (db.on()) db.println("FE DS1 1DAY");
					showPanel(panes[FE_DS1_1DAY]);
					break;
			}
		}
	}

	 public sellatix.cms.ui.CSHelpID getHelpID(){
        // Returns null when no pane is shown or the shown pane is not an AbstractPane. The helpID
        // passed to the constructor is not used here.
        if(currentPane!=null && currentPane instanceof AbstractPane)
        {
            return ((AbstractPane)currentPane).getHelpID();
        }
        return null;
    }
}
