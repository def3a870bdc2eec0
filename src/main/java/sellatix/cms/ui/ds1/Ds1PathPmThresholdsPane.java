/*
 * Shows DS1 path PM thresholds as four tables (near end and far end, each for 15-minute and 1-day
 * periods) stacked in a CardLayout under a row of radio buttons. The user picks end and period and
 * presses "Show Thresholds"; refreshAction maps the choice to one of the four panes, and showPanel
 * switches to it. Column settings for each table are saved through TablePropertyMgr when a pane is
 * left or destroyed, and restored when one is entered, keyed by this class name and the pane name.
 * currentPane tracks the visible card and drives getTable, refresh and getHelpID.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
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
 * Specialized PmThresholdsPane for DS1 paths.
 */
public class Ds1PathPmThresholdsPane extends AbstractPane {
    /**
     * Line models handed to each of the four threshold panes.
     */
    protected Ds123LineModel[]           models = null;
    /** contains the boolean button group */
    protected Ds1ThresholdButtonPanel  buttonPanel = null;
    protected JPanel                     tablePanel = null;
    /**
     * Indexed by the pane constants below and filled by getTablePanel.
     */
    protected Pane[]                     panes = null;
    protected Pane                       currentPane = null;
    protected CardLayout                 cl = null;

    // Constants to access the panes
    public static final int FE_ONE_DAY      = 3;
    /**
     * Indexes into panes; NE_MIN_15 is the card shown first.
     */
    public static final int FE_MIN_15       = 2;
    public static final int NE_ONE_DAY      = 1;
    public static final int NE_MIN_15       = 0;
    // Card names
    public static final String FE_ONE_DAY_PANEL = "Far End 1Day";
    /**
     * Each name is both the card key in the CardLayout and the name given to its pane, which
     * showPanel relies on when it calls cl.show with pane.getName().
     */
    public static final String FE_MIN_15_PANEL   = "Far End 15Min";
    public static final String NE_ONE_DAY_PANEL = "Near End 1Day";
    public static final String NE_MIN_15_PANEL  = "Near End 15Min";
    private CSHelpID helpID = null;
    /**
     * Constructs a new Ds1PathPmThresholdsPane.
     */
    public Ds1PathPmThresholdsPane(String name, TabbedView tabbedView,
    		                     Ds123LineModel[] mnlModels, CSHelpID helpID) {
        super(name, tabbedView);
        models = mnlModels;
        this.helpID = helpID;
        // The array must exist before initializeLayout, whose getTablePanel fills it and sets
        // currentPane. The column settings restored next need currentPane, so this order cannot
        // change.
        panes  = new Pane[4];
        initializeLayout();
        //restore properties
        TablePropertyMgr.getColumnPrefs(currentPane.getTable(), 
        		this.getClass().getName() + "_" + currentPane.getName());
    }

    /**
     * Initializes the layout of the Ds1PathPmThresholdsPane.
     */
    protected void initializeLayout() {
        setLayout(new BorderLayout());
        // add buttons
        add(getButtonPanel(), BorderLayout.NORTH);
        // add table
        add(getTablePanel(), BorderLayout.CENTER);
    }

    /**
     * Returns a JPanel that contains the buttons for this PmThresholdsPane.
     */
    protected Ds1ThresholdButtonPanel getButtonPanel() {
        // Each call builds a new panel and replaces the one held in buttonPanel.
        buttonPanel = new Ds1ThresholdButtonPanel();
        return buttonPanel;
    }

    /**
     * Returns a JPanel that contains the table for this pane.
     * The returned JPanel uses a CardLayout to display all the threshold panes.
     */
    protected JPanel getTablePanel() {
        // add table
        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);

        // FE 1-Day
        tablePanel.add(panes[FE_ONE_DAY] =
                       getDs1PathPmThresholdsPane(FE_ONE_DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, false, helpID),
                       FE_ONE_DAY_PANEL);
        // FE 15 Min
        tablePanel.add(panes[FE_MIN_15] =
        		getDs1PathPmThresholdsPane(FE_MIN_15_PANEL, eThresholdType.THRESHOLD_15_MIN, false, helpID),
        		FE_MIN_15_PANEL);
        // NE 1-Day
        tablePanel.add(panes[NE_ONE_DAY] =
                       getDs1PathPmThresholdsPane(NE_ONE_DAY_PANEL, eThresholdType.THRESHOLD_1_DAY, true, helpID),
                       NE_ONE_DAY_PANEL);
        // NE 15 Min
        tablePanel.add(panes[NE_MIN_15] =
                       getDs1PathPmThresholdsPane(NE_MIN_15_PANEL, eThresholdType.THRESHOLD_15_MIN, true, helpID),
                       NE_MIN_15_PANEL);

        // show default as Near End
        cl.show(tablePanel, NE_MIN_15_PANEL);
        currentPane = panes[NE_MIN_15];
        return tablePanel;
    }

    /**
     * Returns a specific Ds1PathPmThresholdsPane.
     */
    protected Ds123PathThresholdsPane getDs1PathPmThresholdsPane(String   name,
                                                               eThresholdType type,
                                                               boolean nearEnd,
                                                               CSHelpID helpID) {
    	// Near-end panes use Ds1PathThresholdsPane and far-end panes use Ds1FePathThresholdsPane.
    	// Both receive the same line models, threshold type and help ID.
    	if ( nearEnd )
    		return new Ds1PathThresholdsPane(name, getParentView(), models, type, nearEnd, helpID);
    	else
    		return new Ds1FePathThresholdsPane(name, getParentView(), models, type, nearEnd, helpID);
    	
    }

    /**
     * Selects the appropriate pane to be displayed.
     */
    protected void showPanel(Pane pane) {
        try {
	    //save properties
	    TablePropertyMgr.setColumnPrefs (currentPane.getTable(), 
		    this.getClass().getName() + "_" + currentPane.getName());
	    currentPane.leavingPage();
        } catch (Exception e) {
            // Failures while leaving the old pane are only logged, and only when debugging is on,
            // so the switch still goes ahead.
            if (db.on()) {
		    db.println ("Error in leaving page");
		    db.printStackTrace (e);
	    }
	}
		
        try {

	    pane.enteringPage();

	    //restore properties
	    TablePropertyMgr.getColumnPrefs (pane.getTable(), 
	    		this.getClass().getName() + pane.getName());
	    
        } catch (Exception e) {
            // A failure entering the new pane is logged at finer level; the card below is still
            // shown and becomes current.
            db.finer ("Exception in showPanel() " + e);
        }
	
        // currentPane is updated only after the card is shown, so leavingPage, refresh and
        // getHelpID then act on the newly visible pane.
        cl.show(tablePanel, pane.getName());
        currentPane = pane;
    }

    /**
     * Returns the table of the current pane.
     *
     * @return  The table of the current pane, or null if there is none.
     */
    public JTable getTable() {
        // Stays null when no pane is current.
        JTable result = null;
        if (currentPane != null) {
            result = currentPane.getTable();
        }
        return result;
    }
    
    public void leavingPage() throws Exception {

	//save properties under the old view
	TablePropertyMgr.setColumnPrefs (currentPane.getTable(), 
			this.getClass().getName() + "_" + currentPane.getName());
    	
	if (currentPane != null) {
	    currentPane.leavingPage();
	}
    }
    
    public void enteringPage () throws Exception {
	if (currentPane != null) {
	    currentPane.enteringPage();
	}
	
	//restore properties of new view
	TablePropertyMgr.getColumnPrefs (currentPane.getTable(), 
			this.getClass().getName() + "_" + currentPane.getName());
				
    }
    
    public void refresh() throws Exception {
        if (currentPane != null) {
           // Only the visible pane is refreshed; the other three are left as they are.
           currentPane.refresh();
    	}
    }

    public void destroy() {

	//save properties on all pages
	for (int i=0; i<(panes.length); i++) {
		// Column settings of all four tables are saved, including tables that were never shown.
		TablePropertyMgr.setColumnPrefs (panes[i].getTable(), 
    			this.getClass().getName() + panes[i].getName());
	}
	
	//save properties again and destroy all pages
	for (int i=0; i<(panes.length); i++) {
		TablePropertyMgr.setColumnPrefs (panes[i].getTable(), 
    			this.getClass().getName() + panes[i].getName());
	
		panes[i].destroy();
		// After this every panes entry is null, so the pane must not be shown, refreshed or
		// destroyed again.
		panes[i] = null;
	}
	
	cl = null;
	buttonPanel = null;
	super.destroy();
    }
        
    /**
     * An inner class for the Ds1PathPmThresholdsPane Button Panel
     */
    protected class Ds1ThresholdButtonPanel extends JPanel {
        public JRadioButton button15Min;
        public JRadioButton button1Day;
        public JRadioButton buttonNE;
        public JRadioButton buttonFE;
        public JButton    showButton = new JButton("Show Thresholds");
        public ButtonGroup periodButtonGroup;
        public ButtonGroup nefeButtonGroup;

        /**
         * Constructs a Ds1PathPmThresholdsPane ButtonPanel object.  The "Near End" button
         * is selected by default.
         */
        public Ds1ThresholdButtonPanel() {
            initialize();
        }

        /**
         * Performs initializations for the Ds1PathPmThresholdsPane ButtonPanel.
         */
        protected void initialize() {
            // create buttons
            button15Min = new JRadioButton("15 Min", true);
            button1Day = new JRadioButton("1 Day");
            buttonNE = new JRadioButton("Near End", true);
            buttonFE = new JRadioButton("Far End");

            // Each ButtonGroup keeps one of its two buttons selected. The radio buttons have no
            // listeners of their own, so a change takes effect only when Show is pressed.
            periodButtonGroup = new ButtonGroup();
            periodButtonGroup.add(button15Min);
            periodButtonGroup.add(button1Day);

            nefeButtonGroup = new ButtonGroup();
            nefeButtonGroup.add(buttonNE);
            nefeButtonGroup.add(buttonFE);

            // add listeners
            showButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    refreshAction();
                }
            });

            // GUI Construction
            JPanel nefePanel = new JPanel(new BorderLayout());
            nefePanel.add(buttonNE, BorderLayout.NORTH);
            nefePanel.add(buttonFE, BorderLayout.SOUTH);

            JPanel periodPanel = new JPanel(new BorderLayout());
            periodPanel.add(button15Min, BorderLayout.NORTH);
            periodPanel.add(button1Day, BorderLayout.SOUTH);

            setLayout(new FlowLayout(FlowLayout.LEFT));
            add(nefePanel);
            add(periodPanel);
            add(showButton);
            setPreferredSize(new Dimension(800, 50));
        }

        /**
         * Selects the proper pane in the table panel.
         */
        protected void refreshAction() {
        	
            // Compares each group's selected ButtonModel with a button's model. For example, "1
            // Day" with "Far End" selects panes[FE_ONE_DAY], index 3.
            if (periodButtonGroup.getSelection() == button1Day.getModel()) {
                if (nefeButtonGroup.getSelection() == buttonNE.getModel()) {
                    showPanel(panes[NE_ONE_DAY]);
                }
                else {
                    showPanel(panes[FE_ONE_DAY]);
                }
            } else {
                if (nefeButtonGroup.getSelection() == buttonNE.getModel()) {
                    showPanel(panes[NE_MIN_15]);
                }
                else {
                    showPanel(panes[FE_MIN_15]);
                }
            }
        }
    }
    
    public CSHelpID getHelpID() {
        // Help comes from the visible pane when it is an AbstractPane; otherwise, or when no pane
        // is current, none is returned.
        if (currentPane != null && currentPane instanceof AbstractPane) {
            return ((AbstractPane)currentPane).getHelpID();
        } 
        return null;
    }

    private static final SDebug db = new SDebug("Pane.Ds1PathPmThresholdPane");
}
