/*
 * Swing pane that shows performance-monitoring threshold tables for an array of TDM line models,
 * one table at a time, chosen by direction (near or far end), interval (15 min or 1 day) and type
 * (section, line, path or VT). The inner button panel's refreshAction adds bit weights into a
 * code, switches on it and hands the matching sub-pane to showPanel. showPanel saves the outgoing
 * pane's column preferences through TablePropertyMgr, tears that pane down, then enters the new
 * one and restores its preferences. The constructor must set the platform flag and terminology
 * before building the layout, because the button panel and the default table read them. Each
 * sub-pane gets the models array that is current when the sub-pane is created.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.BorderLayout;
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

public class TdmThresholdProvPane extends AbstractPane {
	/**
	 * Passed to every sub-pane factory; when refreshMyLines replaces it, only panes created
	 * afterwards see the new array.
	 */
	protected TdmLineModel[] models;

	//----------------------------------------------------------------------
	// put all the panels here.
	//----------------------------------------------------------------------
	protected TdmThresholdButtonPanel buttonPanel = null;
	/**
	 * Holds exactly the current sub-pane; showPanel removes the old child and adds the new one.
	 */
	protected JPanel tablePanel = null;
	/**
	 * Set by getTablePanel during construction, so it is non-null from then on; every later swap
	 * goes through showPanel.
	 */
	protected AbstractPane currentPane = null;

	/**
	 * These strings become pane names, and showPanel joins them with the class name and '_' to
	 * form the column preference key, e.g.
	 * "sellatix.cms.ui.sonet.TdmThresholdProvPane_NE_LIN_15MIN" for this class.
	 */
	protected static final String FE_SEC_1DAY_PANEL = "FE_SEC_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String FE_SEC_15MIN_PANEL = "FE_SEC_15MIN";//used by TablePropertyMgr as key to store data
	protected static final String NE_SEC_1DAY_PANEL = "NE_SEC_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String NE_SEC_15MIN_PANEL = "NE_SEC_15MIN";//used by TablePropertyMgr as key to store data
	protected static final String FE_LIN_1DAY_PANEL = "FE_LIN_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String FE_LIN_15MIN_PANEL = "FE_LIN_15MIN"; //used by TablePropertyMgr as key to store data
	protected static final String NE_LIN_1DAY_PANEL = "NE_LIN_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String NE_LIN_15MIN_PANEL = "NE_LIN_15MIN"; //used by TablePropertyMgr as key to store data
	protected static final String FE_PATH_1DAY_PANEL = "FE_PATH_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String FE_PATH_15MIN_PANEL = "FE_PATH_15MIN"; //used by TablePropertyMgr as key to store data
	protected static final String NE_PATH_1DAY_PANEL = "NE_PATH_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String NE_PATH_15MIN_PANEL = "NE_PATH_15MIN"; //used by TablePropertyMgr as key to store data
	protected static final String FE_VT_1DAY_PANEL = "FE_VT_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String FE_VT_15MIN_PANEL = "FE_VT_15MIN"; //used by TablePropertyMgr as key to store data
	protected static final String NE_VT_1DAY_PANEL = "NE_VT_1DAY"; //used by TablePropertyMgr as key to store data
	protected static final String NE_VT_15MIN_PANEL = "NE_VT_15MIN"; //used by TablePropertyMgr as key to store data

	/**
	 * Bit weights, each a distinct power of two, so every selector combination sums to a unique
	 * code. Near End, 15 Min and Line each add nothing. Example: Far End + 1 Day + Path gives 4 +
	 * 1 + 8 = 13 = FE_PATH_1DAY.
	 */
	protected static final int VT = 16;	
	protected static final int PATH = 8;
	protected static final int FE = 4;
	protected static final int SEC = 2;
	protected static final int ONE_DAY = 1;
	
	/**
	 * Codes range from 0 to 21 (FE_VT_1DAY = 4 + 16 + 1). They serve as switch case labels in
	 * refreshAction, so they must stay distinct.
	 */
	protected static final int FE_VT_1DAY = (FE + VT + ONE_DAY);
	protected static final int FE_VT_15MIN = (FE + VT);
	protected static final int NE_VT_1DAY = (VT + ONE_DAY);
	protected static final int NE_VT_15MIN = VT;
	protected static final int FE_PATH_1DAY = (PATH + FE + ONE_DAY);
	protected static final int FE_PATH_15MIN = (PATH + FE);
	protected static final int NE_PATH_1DAY = (PATH + ONE_DAY);
	protected static final int NE_PATH_15MIN = PATH;
	protected static final int FE_SEC_1DAY = (SEC + FE + ONE_DAY);
	protected static final int FE_SEC_15MIN = (SEC + FE);
	protected static final int NE_SEC_1DAY = (SEC + ONE_DAY);
	protected static final int NE_SEC_15MIN = SEC;
	protected static final int FE_LIN_1DAY = (FE + ONE_DAY);
	protected static final int FE_LIN_15MIN = FE;
	protected static final int NE_LIN_1DAY = ONE_DAY;
	/**
	 * Zero is the code when nothing adds weight, which matches the default Near End, 15 Min, Line
	 * selection.
	 */
	protected static final int NE_LIN_15MIN = 0;

	/**
	 * Shows the current selection above the table; refreshAction rebuilds tableLabelString from
	 * scratch on each click.
	 */
	protected JLabel tableLabel = new JLabel();
	protected String tableLabelString = new String();
	//----------------------------------------------------------------------
	// Constructors:
	//----------------------------------------------------------------------
	public TdmThresholdProvPane(String title, TabbedView parent, TdmLineModel[] model) {
		super(title, parent);
		this.models = model;
		// The platform is fetched through NodeModelDelegate, so the node model must be that type
		// or the cast fails.
		pci = ((NodeModelDelegate)uiModel.getNodeModel()).getPlatform();

// Determine and save frame type
		ft = uiModel.getNodeModel().getFramingTypeObj();
		// The terminology must be set before initializeLayout runs: the button panel labels its
		// type buttons with it, and the default table label uses term 2.
		terms=getUiModel().getNodeModel().getTDMTerminology();
				
		// Also needed before initializeLayout, since the default table is built through
		// getSonetLinePmThresholdsPane, which branches on is15600(). The field initializer runs
		// before this body, so this assignment is the one that stays.
		is600 = ((NodeModelDelegate)uiModel.getNodeModel()).getPlatform().is600();

		// Creates the button panel and the default table, which leaves currentPane set before the
		// column preferences are read on the next line.
		initializeLayout();

		// NOTE:  This assumes that the name passed in to this class
		// will also be the name we are given at construction time (within the
		// TabbedView)
		TablePropertyMgr.getColumnPrefs( currentPane.getTable(), getClass().getName() + '_' + currentPane.getName());
		registerWithModel();
	}

	//----------------------------------------------------------------------
	//  Create the panels and put them on the pane.
	//----------------------------------------------------------------------
	protected void initializeLayout() {
		this.setLayout(new BorderLayout());
		// The buttons go south and the table centre; getButtonPanel creates the panel only on
		// first use.
		this.add(getButtonPanel(), BorderLayout.SOUTH);
		this.add(getTablePanel(), BorderLayout.CENTER);
	}

	/**
	 * Created lazily and cached; dispose clears the field again.
	 */
	protected TdmThresholdButtonPanel getButtonPanel() {
		if (null == this.buttonPanel) {
			this.buttonPanel = new TdmThresholdButtonPanel();
		}
		return this.buttonPanel;
	}

	//----------------------------------------------------------------------
	// Set up table panel with default table to display, NearEnd 15 Min Line
	//----------------------------------------------------------------------   
	protected JPanel getTablePanel() {
	  // Each call makes a fresh tablePanel and default pane and overwrites both fields. It is
	  // called only from initializeLayout.
	  JPanel whole= new JPanel(new BorderLayout()); 
		this.tablePanel = new JPanel();
		this.tablePanel.setLayout(new BorderLayout());
		this.tablePanel.setPreferredSize(new Dimension(800, 300));
		// The default table matches the radio defaults (Near End, 15 Min, Line), so the buttons,
		// the label and the shown table agree before the first Refresh.
		this.currentPane = getSonetLinePmThresholdsPane(NE_LIN_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true);
		this.tablePanel.add(this.currentPane);
        // 2 = line term
        this.tableLabelString=" Near End, " + "15 Min, "+terms.getGeneralTerms(2);
	
	this.tableLabel.setText(tableLabelString);        
	
	whole.add(tableLabel,BorderLayout.NORTH);
	whole.add(tablePanel,BorderLayout.CENTER);
		return (whole);
	}

	/**
	 * This and the next two factories return a Cxc variant when is15600() is true and the other
	 * class otherwise. They pass the current models array along with the interval and direction.
	 */
	protected AbstractPane getSonetLinePmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		if (is15600()) {
			return new CxcTdmLinePmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		} else {
			return new TdmLinePmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		}
	}	
	
	protected AbstractPane getSonetSectionPmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		if (is15600()) {
			return new CxcTdmSectionPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		} else {
			return new TdmSectionPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		}

	}	
	
	protected AbstractPane getSonetPathPmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		if (is15600()) {
			return new CxcHoPathPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd, 1);
		} else {
			return new HoPathPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd, 1);
		}

	}	
	
	/**
	 * Returns the same pane class on every platform.
	 */
	protected AbstractPane getSonetPhysicalPmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		return new TdmPhysicalPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
	}	
	
	protected LoPathPmThresholdsPane getLoPathPmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		return new LoPathPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd, 2);
	}
	
	/**
	 * For far-end line data, the 15600 platform reuses the same Cxc line pane as near end, told
	 * apart only by nearEnd = false.
	 */
	protected AbstractPane getSonetFELinePmThresholdsPane(String name, eIntervalType intervalType, boolean nearEnd) {
		if (is15600()) {
			return new CxcTdmLinePmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		} else {
			return new SonetFEPmThresholdsPane(name, getParentView(), models, intervalType, nearEnd);
		}
	}



	//======================================================================================
	// Panel with the direction, interval and type selectors
	//======================================================================================
	protected class TdmThresholdButtonPanel extends JPanel {
		// Buttons
		public JRadioButton button15Min;
		public JRadioButton button1Day;
		public JRadioButton buttonNE;
		public JRadioButton buttonFE;
		public JRadioButton buttonSection;
		public JRadioButton buttonLine;
		public JRadioButton buttonPath;
		public JRadioButton buttonVt ;
        /**
         * Created at field initialization, before the constructor calls initialize, so initialize
         * can attach its listener.
         */
        public JButton showButton = new JButton("Refresh");

		// Button Group
		public ButtonGroup periodButtonGroup;
		/**
		 * Each group keeps its choices mutually exclusive; refreshAction reads a group's selected
		 * ButtonModel and compares it with each button's model.
		 */
		public ButtonGroup endButtonGroup;
		public ButtonGroup secLineButtonGroup;
		

		//----------------------------------------------------------------------
		// Constructor:
		//----------------------------------------------------------------------
		public TdmThresholdButtonPanel() {
			initialize();
		}

		/**
		 * Keeps the type buttons consistent with the chosen direction. Only a selection changes
		 * what is enabled; the table itself changes only on Refresh.
		 */
		protected void initButtonListeners() {
			// ItemListeners
			buttonNE.addItemListener(
				new ItemListener() {
					public void itemStateChanged(ItemEvent ie) {
						// itemStateChanged fires on deselection too, so the check limits the work
						// to the button that was just selected.
						if (((JRadioButton) ie.getSource()).isSelected()) {
							buttonSection.setEnabled(true);
							buttonLine.setEnabled(true);
							buttonPath.setEnabled(true);
							// VT stays disabled unless the module model supports VT PM, even for
							// near end.
							buttonVt.setEnabled(supportsVtIppm());
						}
					}
				}
			);

			buttonFE.addItemListener(
				new ItemListener() {
					public void itemStateChanged(ItemEvent ie) {
						if (((JRadioButton) ie.getSource()).isSelected()) {
							// Section cannot be chosen from these controls while Far End is
							// selected.
							buttonSection.setEnabled(false);
							buttonLine.setEnabled(true);
							buttonPath.setEnabled(supportsFePathPm());
							buttonVt.setEnabled(supportsVtIppm());
							// fall back to Line when the current type is not available for far end
							if (buttonSection.isSelected() || (buttonPath.isSelected() && !buttonPath.isEnabled()) || (buttonVt.isSelected() && !buttonVt.isEnabled())) {
								buttonLine.setSelected(true);
							}
						}
					}
				}
			);
		}


		protected void initialize() {


			// RadioButtons
			button15Min = new JRadioButton("15 Min", true);
			button1Day = new JRadioButton("1 Day");

			buttonNE = new JRadioButton("Near End", true);
			buttonFE = new JRadioButton("Far End");

			// terms: 2 = line, 3 = section, 0 = path, 1 = VT
			buttonLine = new JRadioButton(terms.getGeneralTerms(2), true);
			buttonSection = new JRadioButton(terms.getGeneralTerms(3));
			buttonPath = new JRadioButton(terms.getGeneralTerms(0));
			buttonVt = new JRadioButton(terms.getGeneralTerms(1));	
			// Set once here because the Near End listener only runs on a later change, not for the
			// initial selection.
			buttonVt.setEnabled(supportsVtIppm());
			// Button Group
			secLineButtonGroup = new ButtonGroup();
			secLineButtonGroup.add(buttonSection);
			secLineButtonGroup.add(buttonLine);
			secLineButtonGroup.add(buttonPath);
			secLineButtonGroup.add(buttonVt);

			periodButtonGroup = new ButtonGroup();
			periodButtonGroup.add(button15Min);
			periodButtonGroup.add(button1Day);

			endButtonGroup = new ButtonGroup();
			endButtonGroup.add(buttonNE);
			endButtonGroup.add(buttonFE);

			// Buttons
			showButton.addActionListener (
				new ActionListener () {
					public void actionPerformed (ActionEvent ae) {
						// Radio changes alone never swap the table; this button is the only path
						// to refreshAction.
						refreshAction();
					}
				}
			);

			// ItemListeners
			initButtonListeners();		

			JPanel intPanel, typePanel, dirPanel;
			// Base size for the selector boxes: 90 x 70 for directions, 80 x 70 for intervals.
			Dimension dim = new Dimension(90,70);

			dirPanel = new JPanel(new GridLayout(0,1,0,0));
			dirPanel.setBorder(BorderFactory.createTitledBorder(" Directions "));
			dirPanel.setPreferredSize(dim);
			dirPanel.add(buttonNE);
			dirPanel.add(buttonFE);

			intPanel = new JPanel(new GridLayout(0,1,0,0));
			intPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
			intPanel.setPreferredSize(new Dimension(dim.width-10, dim.height));
			// With a GridLayout the BorderLayout constraints have no effect; add order alone puts
			// 15 Min above 1 Day.
			intPanel.add(button15Min, BorderLayout.NORTH);
			intPanel.add(button1Day, BorderLayout.SOUTH);

			typePanel = new JPanel(new GridLayout(2, 2, 0, 0));
			typePanel.setBorder(BorderFactory.createTitledBorder(" Types "));
			// SONET framing gives a 160 px wide type box; other framings give 360 px (90 * 4).
			if (ft.isSonet()) {
				typePanel.setPreferredSize(new Dimension(dim.width + 70, dim.height));
			} else {
				typePanel.setPreferredSize(new Dimension(dim.width * 4, dim.height));
			}

			// The 2 x 2 grid fills row by row: Line and Path on top, Section and VT below.
			typePanel.add(buttonLine);
			typePanel.add(buttonPath);
 		  typePanel.add(buttonSection);
			typePanel.add(buttonVt);

			this.setLayout(new FlowLayout(FlowLayout.LEFT));
			this.add(dirPanel);
			this.add(intPanel);
			this.add(typePanel);
			this.add(showButton);
			//Make the whole thing a bit bigger
            this.setPreferredSize(new Dimension(800, 75));
		}

		/**
		 * Builds the selection code and label text in the same pass, then swaps the pane and
		 * updates the label.
		 */
		public void refreshAction() {

			int panel_opt = 0;
            // Starts with a space so the label reads like the constructor's default " Near End, 15
            // Min, ...".
            tableLabelString=" ";

			// Near End is the else branch, so it adds nothing to the code.
			if (endButtonGroup.getSelection() == buttonFE.getModel()) {
				if (db.on()) db.println("FE");
				panel_opt += FE;
				tableLabelString=tableLabelString+"Far End";
			}else{
	            tableLabelString=tableLabelString+"Near End";
            }
			
			if (periodButtonGroup.getSelection() == button1Day.getModel()) {
				if (db.on()) db.println("1 Day");
	
				panel_opt += ONE_DAY;
				tableLabelString=tableLabelString+", 1 Day";
		        }else{
				tableLabelString=tableLabelString+", 15 Min";
	        }	
			if (secLineButtonGroup.getSelection() == buttonSection.getModel()) {
				if (db.on()) db.println("Section pressed");
				panel_opt += SEC;
				tableLabelString=tableLabelString+", "+(terms.getGeneralTerms(3));
			} else if (secLineButtonGroup.getSelection() == buttonPath.getModel()) {
				if (db.on()) db.println("STS pressed");
				panel_opt += PATH;
				// The path label uses a fixed "STS" rather than a terminology lookup.
				tableLabelString=tableLabelString+", STS";
			}else if (secLineButtonGroup.getSelection() == buttonLine.getModel()) {
				if (db.on()) db.println("Line pressed");
				// Line adds no weight, so Near End + 15 Min + Line stays 0.
				tableLabelString=tableLabelString+", "+(terms.getGeneralTerms(2));
		}else if (secLineButtonGroup.getSelection() == buttonVt.getModel()) {
				if (db.on()) db.println("VT pressed");
				panel_opt += VT;
				tableLabelString=tableLabelString+", VT";
		}
			
			// A code with no matching case leaves the current pane in place, while the label below
			// is still updated.
			switch (panel_opt) {
				case NE_LIN_15MIN: {
						if (db.on()) db.println("NE LIN 15MIN");
						showPanel(getSonetLinePmThresholdsPane(NE_LIN_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true));	
						break;
											   } 
				case NE_LIN_1DAY: {
						if (db.on()) db.println("NE LIN 1 Day");
						showPanel(getSonetLinePmThresholdsPane(NE_LIN_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true));
						break;
							      } 
				case NE_SEC_15MIN: {
						if (db.on()) db.println("NE SEC 15MIN");
						showPanel(getSonetSectionPmThresholdsPane(NE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true));
						break;	
							       } 
				case NE_SEC_1DAY: {
						if (db.on()) db.println("NE SEC 1DAY");
						showPanel(getSonetSectionPmThresholdsPane(NE_SEC_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true));
						break;
							      } 
				case FE_LIN_15MIN: {
						if (db.on()) db.println("FE LIN 15MIN");
						showPanel(getSonetFELinePmThresholdsPane(FE_LIN_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false));
						break;
							       } 
				case FE_LIN_1DAY: {
						if (db.on()) db.println("FE LIN 1DAY");
						showPanel(getSonetFELinePmThresholdsPane(FE_LIN_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false));
						break;
							      } 
				case FE_SEC_15MIN: {
						if (db.on()) db.println("FE SEC 15MIN");
						showPanel(getSonetSectionPmThresholdsPane(FE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false));
						break;
							       } 
				case FE_SEC_1DAY: {
						if (db.on()) db.println("FE SEC 1DAY");
						showPanel(getSonetSectionPmThresholdsPane(FE_SEC_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false));
						break;
							      }		
				case NE_PATH_15MIN: {
						if (db.on()) db.println("NE PATH 15MIN");
						showPanel(getSonetPathPmThresholdsPane(NE_PATH_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true));	
						break;
											   } 
				case NE_PATH_1DAY: {
						if (db.on()) db.println("NE PATH 1DAY");
						showPanel(getSonetPathPmThresholdsPane(NE_PATH_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true));	
						break;
											   } 
				case FE_PATH_15MIN: {
						if (db.on()) db.println("FE PATH 15MIN");
						showPanel(getSonetPathPmThresholdsPane(FE_PATH_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false));	
						break;
											   } 
				case FE_PATH_1DAY: {
						if (db.on()) db.println("FE PATH 1DAY");
						showPanel(getSonetPathPmThresholdsPane(FE_PATH_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false));	
						break;
											   } 
					
				case NE_VT_15MIN: {
						if (db.on()) db.println("NE VT 15MIN");

						showPanel(getLoPathPmThresholdsPane(NE_VT_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true));	
						break;
											   } 
				case NE_VT_1DAY: {
						if (db.on()) db.println("NE VT 1DAY");

						showPanel(getLoPathPmThresholdsPane(NE_VT_1DAY_PANEL, eIntervalType.INTERVAL_DAY, true));	
						break;
											   } 
				case FE_VT_15MIN: {
						if (db.on()) db.println("FE VT 15MIN");

						showPanel(getLoPathPmThresholdsPane(FE_VT_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false));	
						break;
											   } 
				case FE_VT_1DAY: {
						if (db.on()) db.println("FE VT 1DAY");

						showPanel(getLoPathPmThresholdsPane(FE_VT_1DAY_PANEL, eIntervalType.INTERVAL_DAY, false));	
						break;
					}
			}
            // Set after showPanel, so the label changes even if the pane swap logged an exception.
            tableLabel.setText(tableLabelString);
		}

	    /**
	     * Casts the shared UI model to ModuleModel; a model of any other type throws
	     * ClassCastException here.
	     */
	    protected  ModuleModel getEntityModel()
	    {
	      return (ModuleModel)uiModel;
	    }

		protected boolean supportsVtIppm() {
           return  getEntityModel().supportsVtIppm();
        }

		protected boolean supportsFePathPm() {
			// The 15600 platform always offers far-end path; other platforms ask the module model.
			return (is15600() ? true : getEntityModel().supportsFarEndPathPm());
		}
	}

	/**
	 * Returns the flag cached in the constructor rather than asking the platform again.
	 */
	protected boolean is15600(){
	    return is600;
	}


	/**
	 * Swaps sub-panes in a fixed order: save the old pane's column preferences, leave it, destroy
	 * it and remove it, then enter the new one and load its preferences. The preferences are saved
	 * before destroy because destroy may discard the table.
	 */
	protected void showPanel(AbstractPane currPane) {
			try
			{
			 // Keyed by the outgoing pane's name, so each direction/interval/type table keeps its
			 // own column layout.
			 TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass().getName() + '_' + currentPane.getName());
			currentPane.leavingPage();
                currentPane.destroy();
			 tablePanel.remove(currentPane);
			}
			catch (Exception e)
			{
			 // Teardown failures are reported only when debug is on; the new pane is still shown.
			 if (db.on())
			 {
			  db.println("Error in leaving page");
			  db.printStackTrace(e);
			 }
			}
			try
			{
			// Entered before its preferences are loaded, matching enteringPage below.
			currPane.enteringPage();
			TablePropertyMgr.getColumnPrefs(currPane.getTable(), getClass().getName() + '_' + currPane.getName());
			}
			catch (Exception e)
			{
			 db.finer("Exception in showPanel() " + e);
			}
			// Assigned even when entering failed, so currentPane always points at the pane that
			// was just added.
			currentPane = currPane;
			tablePanel.add(currentPane);
			// Lays out the new child; without it the swapped table may not appear until the next
			// layout pass.
			validate();
	}

	//----------------------------------------------------------------------
	// Table of the currently shown pane, if any.
	//----------------------------------------------------------------------
	public JTable getTable() {
		JTable table = null;
		if (currentPane!=null)
			table = currentPane.getTable();
		return table;
	}

	//----------------------------------------------------------------------
	// Save off the column info.
	//----------------------------------------------------------------------
	public void leavingPage()
		throws Exception {
		// Preferences are saved before the pane is left, the reverse of enteringPage, so the saved
		// layout is the one the user last saw.
		TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass().getName() + '_' + currentPane.getName());
		if (currentPane != null) {
			currentPane.leavingPage();
		}
	}

	//----------------------------------------------------------------------
	// Restore the saved off the column info and restart the query
	//----------------------------------------------------------------------
	public void enteringPage()
		throws Exception {
		if (currentPane != null) {
			currentPane.enteringPage();
		}
		// Restored after the pane is entered, under the same class-plus-pane-name key used when
		// saving.
		TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName() + '_' + currentPane.getName());
	}

	/**
	 * Only the two update types shown replace the array; anything else is ignored. The visible
	 * pane keeps its old array, and the new one reaches only panes created by later Refresh
	 * clicks.
	 */
	protected void refreshMyLines(Object updtModel) {
		if (updtModel instanceof OcnLineUpdate) {
			models = (TdmLineModel[])((OcnLineUpdate)updtModel).getModels();
		} else if (updtModel instanceof DwdmLineUpdate) {
			models = ((DwdmLineUpdate)updtModel).getTdmLineModels();
		}
	}

	//----------------------------------------------------------------------
	//Also call refresh on the visible panel
	//----------------------------------------------------------------------
	public void refresh() throws Exception {
		// Only the visible sub-pane is refreshed; earlier panes were destroyed in showPanel.
		if (currentPane != null)
			currentPane.refresh();
	}

	//----------------------------------------------------------------------
	// Clean up
	//----------------------------------------------------------------------
	public void dispose () {
		// The visible pane is destroyed before the superclass dispose runs; earlier panes were
		// already destroyed when they were swapped out.
		currentPane.destroy();
		buttonPanel = null;
		super.dispose ();
	}

	//----------------------------------------------------------------------
	// init vars:
	//----------------------------------------------------------------------
	protected IPlatform pci;
	/**
	 * Framing type, read once in the constructor; initialize uses it to size the type box.
	 */
	private IFramingType ft = null;
	private TDMTerminology terms;
        /**
         * Cached platform flag read through is15600(); it selects the Cxc pane variants.
         */
        private boolean is600 = false;
	/**
	 * Most debug output is gated by db.on(), except the finer call in showPanel's second catch.
	 */
	protected static final SDebug db = new SDebug("TdmThresholdProvPane");
}
