/*
 * Builds a threshold-provisioning view that keeps twelve performance-monitoring threshold tables
 * as cards in a CardLayout and shows one at a time. The card is chosen with radio buttons for
 * direction (near or far end), interval (15 minutes or 1 day) and type (Line, Section or Path).
 * The inner button panel ORs the selections into a bitmask, and that value is the card's index in
 * panes. showPanel saves the outgoing table's column preferences, switches cards and loads the
 * incoming table's preferences. Page lifecycle calls go to the current card, and destroy saves
 * preferences for every created card and tears it down.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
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

public class OscmThresholdProvPane extends AbstractPane {
	/**
	 * Line models shared by every card; the button panel reads models[0] for its captions, so the
	 * array must hold at least one element.
	 */
	protected TdmLineModel[] models;

    protected TdmThresholdButtonPanel buttonPanel = null;
    protected JPanel tablePanel = null;
    
    /**
     * Indexed by the constants below, which equal the button bitmask. Its 14 slots reach
     * FE_PATH_1DAY (13); slots 10 and 11 are never filled, because Section and Path share one
     * button group and cannot both be set.
     */
    protected Pane[] panes = null;
    /**
     * Set by getTablePanel; the constructor, the page lifecycle methods and showPanel all work
     * through it.
     */
    protected Pane currentPane = null;
    protected CardLayout cl = null;

    /**
     * Card names, each also passed as the pane's name; they form the second half of the column
     * preference key.
     */
    protected static final String FE_SEC_1DAY_PANEL = "FE_SEC_1DAY";
    protected static final String FE_SEC_15MIN_PANEL = "FE_SEC_15MIN";
    protected static final String FE_LIN_1DAY_PANEL = "FE_LIN_1DAY";
    protected static final String FE_LIN_15MIN_PANEL = "FE_LIN_15MIN";

    protected static final String NE_SEC_1DAY_PANEL = "NE_SEC_1DAY";
    protected static final String NE_SEC_15MIN_PANEL = "NE_SEC_15MIN";
    protected static final String NE_LIN_1DAY_PANEL = "NE_LIN_1DAY";
    protected static final String NE_LIN_15MIN_PANEL = "NE_LIN_15MIN";

    protected static final String NE_PATH_15MIN_PANEL = "NE_PATH_15MIN";
    protected static final String FE_PATH_15MIN_PANEL = "FE_PATH_15MIN";
    protected static final String NE_PATH_1DAY_PANEL = "NE_PATH_1DAY";
    protected static final String FE_PATH_1DAY_PANEL = "FE_PATH_1DAY";
    
    
    /**
     * Each index is the OR of PATH_MASK 8, FE_MASK 4, SEC_MASK 2 and ONE_DAY_MASK 1. For example,
     * far end + Path + 1 Day gives 8|4|1 = 13 = FE_PATH_1DAY, and near end + Line + 15 Min gives 0
     * = NE_LIN_15MIN.
     */
    protected static final int NE_PATH_15MIN = 8;
    protected static final int FE_PATH_15MIN = 12;
    protected static final int NE_PATH_1DAY = 9;
    protected static final int FE_PATH_1DAY = 13;
    
    protected static final int FE_SEC_1DAY = 7;
    protected static final int FE_SEC_15MIN = 6;
    protected static final int FE_LIN_1DAY = 5;
    protected static final int FE_LIN_15MIN = 4;
    protected static final int NE_SEC_1DAY = 3;
    protected static final int NE_SEC_15MIN = 2;
    protected static final int NE_LIN_1DAY = 1;
    protected static final int NE_LIN_15MIN = 0;
    /**
     * Placeholder text, shown until the first refreshAction sets the real description.
     */
    private JLabel tableLabel = new JLabel("TEST LABEL...");
    private String tableLabelString = new String();

    private JPanel labeledTablePanel = null;

    private static final SDebug db = new SDebug("Pane.OscmThresholdProvPane");

    public OscmThresholdProvPane(String paneName, TabbedView parentView,
            TdmLineModel[] models) {
        super(paneName, parentView);
        this.models = models;
        panes = new Pane[14];
        // models is assigned first because the button panel reads models[0], and initializeLayout
        // must run before the preferences call below because getTablePanel is what sets
        // currentPane.
        initializeLayout();
        // call it the first time to set the defualt view in the table
        TablePropertyMgr.getColumnPrefs(currentPane.getTable(),
                getClass().getName() + "_" + currentPane.getName());
    }

    protected void initializeLayout() {
        setLayout(new BorderLayout());
        // The button panel is built before any card exists; it only reaches panes from
        // refreshAction, which nothing calls during construction.
        add(getButtonPanel(), BorderLayout.SOUTH);
        add(getTablePanel(), BorderLayout.CENTER);        
    }

    protected TdmThresholdButtonPanel getButtonPanel() {
        // enteringPage also comes through here, so after destroy has cleared the field a later
        // call would build a fresh panel.
        if (null == buttonPanel) {
            buttonPanel = new TdmThresholdButtonPanel();
        }
        return buttonPanel;
    }

    protected JPanel getTablePanel() {
    	
    	// Wraps the card container with the label above it; the tablePanel field keeps the inner
    	// container, because cl.show needs the container that owns the CardLayout, not this
    	// wrapper.
    	JPanel localPanel = new JPanel(new BorderLayout());
    	
        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(new Dimension(800, 300));

        // Each card is added under the same string passed as its pane name, since showPanel looks
        // cards up by pane.getName(). The boolean argument is true for near-end cards and false
        // for far-end ones.
        panes[FE_SEC_1DAY] = getSonetSectionPmThresholdsPane(FE_SEC_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, false);
        tablePanel.add(panes[FE_SEC_1DAY], FE_SEC_1DAY_PANEL);
        
        panes[FE_SEC_15MIN] = getSonetSectionPmThresholdsPane(
                FE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, false);
        tablePanel.add(panes[FE_SEC_15MIN], FE_SEC_15MIN_PANEL);

        // Far-end Line cards come from the FE factory, while near-end Line cards come from
        // getSonetPmThresholdsPane.
        panes[FE_LIN_15MIN] = getSonetFEPmThresholdsPane(FE_LIN_15MIN_PANEL,
                eIntervalType.INTERVAL_15_MIN, false);
        tablePanel.add(panes[FE_LIN_15MIN], FE_LIN_15MIN_PANEL);

        panes[FE_LIN_1DAY] = getSonetFEPmThresholdsPane(FE_LIN_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, false);
        tablePanel.add(panes[FE_LIN_1DAY], FE_LIN_1DAY_PANEL);

        panes[NE_SEC_1DAY] = getSonetSectionPmThresholdsPane(NE_SEC_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, true);
        tablePanel.add(panes[NE_SEC_1DAY], NE_SEC_1DAY_PANEL);

        panes[NE_SEC_15MIN] = getSonetSectionPmThresholdsPane(
                NE_SEC_15MIN_PANEL, eIntervalType.INTERVAL_15_MIN, true);
        tablePanel.add(panes[NE_SEC_15MIN], NE_SEC_15MIN_PANEL);

        panes[NE_LIN_15MIN] = getSonetPmThresholdsPane(NE_LIN_15MIN_PANEL,
                eIntervalType.INTERVAL_15_MIN, true);
        tablePanel.add(panes[NE_LIN_15MIN], NE_LIN_15MIN_PANEL);

        panes[NE_LIN_1DAY] = getSonetPmThresholdsPane(NE_LIN_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, true);
        tablePanel.add(panes[NE_LIN_1DAY], NE_LIN_1DAY_PANEL);
        
        //NE_PATH
        panes[NE_PATH_15MIN] = getSonetPathPmThresholdsPane(NE_PATH_15MIN_PANEL,
                eIntervalType.INTERVAL_15_MIN, true);
        tablePanel.add(panes[NE_PATH_15MIN], NE_PATH_15MIN_PANEL);
        //FE_PATH
        panes[FE_PATH_15MIN] = getSonetPathPmThresholdsPane(FE_PATH_15MIN_PANEL,
                eIntervalType.INTERVAL_15_MIN, false);
        tablePanel.add(panes[FE_PATH_15MIN], FE_PATH_15MIN_PANEL);

        //NE_PATH
        panes[NE_PATH_1DAY] = getSonetPathPmThresholdsPane(NE_PATH_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, true);
        tablePanel.add(panes[NE_PATH_1DAY], NE_PATH_1DAY_PANEL);
        //FE_PATH
        panes[FE_PATH_1DAY] = getSonetPathPmThresholdsPane(FE_PATH_1DAY_PANEL,
                eIntervalType.INTERVAL_DAY, false);
        tablePanel.add(panes[FE_PATH_1DAY], FE_PATH_1DAY_PANEL);
    	
        // the first panel to show
        cl.show(tablePanel, NE_LIN_15MIN_PANEL);
        // Shown directly instead of through showPanel, so no enteringPage call or preference load
        // happens here; the constructor loads this card's column preferences right afterwards.
        currentPane = panes[NE_LIN_15MIN];
        
        localPanel.add(tableLabel, BorderLayout.NORTH);
        localPanel.add(tablePanel, BorderLayout.CENTER);
        
        return localPanel;
    }

    /**
     * The four factories are called only from getTablePanel. Each one passes the parent view and
     * the shared models, so a subclass can override one to supply a different pane class for that
     * group of cards.
     */
    protected OscmLinePmThresholdsPane getSonetPmThresholdsPane(String paneName,
            eIntervalType intervalType, boolean nearEnd) {
        return new OscmLinePmThresholdsPane(paneName, getParentView(),
        		models, intervalType, nearEnd);
    }

    protected OscmFEPmThresholdsPane getSonetFEPmThresholdsPane(
            String paneName, eIntervalType intervalType, boolean nearEnd) {
        return new OscmFEPmThresholdsPane(paneName, getParentView(),
        		models, intervalType, nearEnd);
    }

    protected OscmOcSectionPmThresholdsPane getSonetSectionPmThresholdsPane(
            String paneName, eIntervalType intervalType, boolean nearEnd) {
        return new OscmOcSectionPmThresholdsPane(paneName, getParentView(),
        		models, intervalType, nearEnd);
    }

    protected OscmHoPathPmThresholdsPane getSonetPathPmThresholdsPane(
            String paneName, eIntervalType intervalType, boolean nearEnd) {
        return new OscmHoPathPmThresholdsPane(paneName, getParentView(),
        		models, intervalType, nearEnd, 1);
    }


    /**
     * Switches the visible card to pane. No check is made against currentPane, so picking the card
     * already shown leaves it and enters it again.
     */
    protected void showPanel(Pane pane) {

        // Saving and leaving the outgoing card sit in their own try, so a failure there is only
        // logged (when debug output is on) and the switch still goes ahead.
        try {
            // The key is the runtime class name, "_" and the pane name, e.g.
            // "sellatix.cms.ui.oscm.OscmThresholdProvPane_NE_LIN_15MIN", so a subclass keeps
            // separate preferences.
            TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass()
                    .getName()
                    + "_" + currentPane.getName());
            currentPane.leavingPage();
        }
        catch (Exception leaveError) {
            if (db.on()) {
                db.println("Error in leaving page");
                SDebug.printStackTrace(leaveError);
            }
        }

        // If enteringPage throws, the incoming card's preferences are not loaded, but the card is
        // still shown and currentPane is still updated below.
        try {
            pane.enteringPage();
            TablePropertyMgr.getColumnPrefs(pane.getTable(), getClass()
                    .getName()
                    + "_" + pane.getName());
        }
        catch (Exception eee) {
            db.finer("Exception in showPanel() " + eee);
        }
        cl.show(tablePanel, pane.getName());
        // this method just shows selected PM panel.
        currentPane = pane;
    }

    // Accessors

    public JTable getTable() {
    	// Returns the table of the card on show, or null while currentPane is unset.
    	JTable table = null;
    	if (currentPane != null) {
    		table = currentPane.getTable();
    	}
    	return table;
    }

    /**
     * Saves the current card's column preferences under the same key showPanel uses, then forwards
     * the leave call; unlike showPanel, any exception reaches the caller.
     */
    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass()
                .getName()
                + "_" + currentPane.getName());
        if (currentPane != null) {
            currentPane.leavingPage();
        }
    }

    /**
     * Enters the current card, then refreshAction reads the buttons again and, through showPanel,
     * leaves the current card and enters the selected one (the same card if nothing changed). It
     * also replaces the placeholder label text.
     */
    public void enteringPage() throws Exception {
        if (currentPane != null) {
            currentPane.enteringPage();
        }
        getButtonPanel().refreshAction();
        // Runs after refreshAction, so it loads preferences for whichever card refreshAction left
        // current.
        TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass()
                .getName()
                + "_" + currentPane.getName());
    }

    /**
     * Only the card on show is refreshed; hidden cards keep their data until they are shown and
     * refreshed.
     */
    public void refresh() throws Exception {
        if (currentPane != null) {
            currentPane.refresh();
        }
    }

    public void destroy() {
        // Null slots are skipped: 10 and 11 are never filled, and slots already destroyed have
        // been cleared.
        for (int i = 0; i < panes.length; i++) {
            if (null != panes[i]) {
                TablePropertyMgr.setColumnPrefs(panes[i].getTable(), getClass()
                        .getName()
                        + "_" + panes[i].getName());
                // The first matching instanceof branch, in the order shown, calls dispose before
                // the general destroy below.
                if (panes[i] instanceof OscmHoPathPmThresholdsPane) {
                	((OscmHoPathPmThresholdsPane)panes[i]).dispose();
                } else if (panes[i] instanceof OscmLinePmThresholdsPane) {
                	((OscmLinePmThresholdsPane)panes[i]).dispose();
                } else if (panes[i] instanceof OscmOcSectionPmThresholdsPane) {
                	((OscmOcSectionPmThresholdsPane)panes[i]).dispose();
                }
                panes[i].destroy();
                // Clearing the slot makes a second destroy call skip this card.
                panes[i] = null;
            }
        }
        cl = null;
        buttonPanel = null;
        super.destroy();
    }

    /**
     * Strip of radio buttons whose refreshAction turns the three button groups into a card index;
     * it uses the outer panes, tableLabel and showPanel.
     */
    protected class TdmThresholdButtonPanel extends JPanel {

        public JRadioButton button15Min, button1Day;
        public JRadioButton buttonNE, buttonFE;
        public JRadioButton buttonSection, buttonLine;
        public JRadioButton buttonPath;
        public JButton showButton = new JButton("Refresh");
        public ButtonGroup periodButtonGroup, endButtonGroup, secLineButtonGroup;
        /**
         * Bit values that refreshAction ORs together. They line up with the outer index constants,
         * e.g. SEC_MASK|ONE_DAY_MASK = 3 = NE_SEC_1DAY.
         */
        protected int PATH_MASK = 8, FE_MASK = 4, SEC_MASK = 2, ONE_DAY_MASK = 1;

        public TdmThresholdButtonPanel() {
            initialize();
        }

        protected void initButtonListeners() {
            // Only near-end selection changes are listened for. Section and Path can be chosen
            // only with Near End.
            this.buttonNE.addItemListener(new ItemListener() {

                @Override
				public void itemStateChanged(
                        ItemEvent itemEvent) {
                    JRadioButton selected = ((JRadioButton) itemEvent
                            .getSource());
                    // Selecting Near End again only re-enables Section and Path; the chosen type
                    // stays as it was.
                    if (selected.isSelected()) {
                        buttonSection.setEnabled(true);
                        buttonPath.setEnabled(true);                     
                    } else {
                        // Selecting buttonLine is what moves the type group's choice, so Line
                        // takes over before Section and Path are disabled.
                        if (buttonSection.isSelected() || buttonPath.isSelected()) {
                            buttonSection.setSelected(false);
                            buttonPath.setSelected(false);
                            buttonLine.setSelected(true);
                        }
                        buttonSection.setEnabled(false);
                        buttonPath.setEnabled(false);                     
                    }
                }
            });
        }

        protected void initialize() {

            button15Min = new JRadioButton("15 Min", true);
            button1Day = new JRadioButton("1 Day");
            
            buttonNE = new JRadioButton("Near End", true);
            buttonFE = new JRadioButton("Far End");

            String sectionString = "Section";
            String lineString = "Line";
            // A non-zero framing type only relabels the Section and Line buttons as RS and MS; the
            // masks and cards stay the same.
            if(models[0] != null) {
            	if(models[0].getNodeModel().getFramingType() != 0) {
            		sectionString = "RS";
            		lineString = "MS";
            	}
            }
            buttonSection = new JRadioButton(sectionString);
            // The defaults 15 Min, Near End and Line give a bitmask of 0, which matches the
            // NE_LIN_15MIN card getTablePanel shows first.
            buttonLine = new JRadioButton(lineString, true);
            buttonPath = new JRadioButton("Path", false);
                        
            secLineButtonGroup = new ButtonGroup();
            secLineButtonGroup.add(buttonSection);
            secLineButtonGroup.add(buttonLine);
            secLineButtonGroup.add(buttonPath);
                                   
            periodButtonGroup = new ButtonGroup();
            periodButtonGroup.add(button15Min);
            periodButtonGroup.add(button1Day);

            endButtonGroup = new ButtonGroup();
            endButtonGroup.add(buttonNE);
            endButtonGroup.add(buttonFE);

            showButton.addActionListener(new ActionListener() {

                @Override
				public void actionPerformed(ActionEvent actionEvent) {
                    refreshAction();
                }
            });

            // Added after all buttons exist, because the listener refers to buttonSection,
            // buttonPath and buttonLine.
            initButtonListeners();

            Dimension tpDim = new Dimension(90, 70);
            JPanel endPanel = new JPanel(new GridLayout(0, 1, 0, 0));
            endPanel.setBorder(BorderFactory.createTitledBorder(" Directions "));
            endPanel.setPreferredSize(tpDim);
            endPanel.add(buttonNE);
            endPanel.add(buttonFE);

            JPanel intPanel = new JPanel(new GridLayout(0, 1, 0, 0));
            intPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
            intPanel.setPreferredSize(tpDim);
            // GridLayout places components in the order added, one per row, so 15 Min sits above 1
            // Day.
            intPanel.add(button15Min, BorderLayout.NORTH);
            intPanel.add(button1Day, BorderLayout.SOUTH);

            // The 2x2 grid fills row by row: Line and Path on top, Section at bottom left.
            JPanel typePanel = new JPanel(new GridLayout(2, 2, 0, 0));
            typePanel.setBorder(BorderFactory.createTitledBorder(" Types "));
            typePanel.setPreferredSize(new Dimension(tpDim.width * 2,
                    tpDim.height));
            typePanel.add(buttonLine);
            typePanel.add(buttonPath);
            typePanel.add(buttonSection);
            
            setLayout(new FlowLayout(FlowLayout.LEFT));
            add(endPanel);
            add(intPanel);
            add(typePanel);
            add(showButton);

            // Matches the 800-pixel preferred width given to the card container.
            setPreferredSize(new Dimension(800, 75));

        }

        public void refreshAction() {
            int result = 0;
            
            // Built up with a leading space; e.g. Far End, 1 Day, Line gives " Far End, 1 Day,
            // Line" and a bitmask of 4|1 = 5 = FE_LIN_1DAY.
            tableLabelString = " ";
            if (endButtonGroup.getSelection() == buttonFE.getModel()) {
                if (db.on()) {
                    db.println("FE");
                }
                result |= FE_MASK;
                tableLabelString += "Far End";
            } else {
            	tableLabelString += "Near End";
            }

            if (periodButtonGroup.getSelection() == button1Day.getModel()) {
                if (db.on()) {
                    db.println("1 Day");
                }
                result |= ONE_DAY_MASK;
                tableLabelString += ", 1 Day";
            } else {
            	tableLabelString += ", 15 Min";
            }
            // The label text for the type is chosen here, apart from the mask bits set below; any
            // selection other than Section or Path reads as Line.
            if(secLineButtonGroup.getSelection() == buttonSection.getModel()) {
            	tableLabelString += ", Section";
            	} else if (secLineButtonGroup.getSelection() == buttonPath.getModel()) {
            		tableLabelString += ", Path";
            	}  else {
            		tableLabelString += ", Line";
            	}
            // Section and Path share one group, so at most one of SEC_MASK and PATH_MASK is set
            // and the result is never 10 or 11.
            if (secLineButtonGroup.getSelection() == buttonSection.getModel()) {
                if (db.on()) {
                    db.println("Section pressed");
                }
                result |= SEC_MASK;
            }
            if (secLineButtonGroup.getSelection() == buttonPath.getModel()) {
                if (db.on()) {
                    db.println("Path pressed");
                }
                result |= PATH_MASK;
            }
            
            
            // Each case shows panes[result]. With no default branch, a value without a case leaves
            // the card unchanged, though the label is still updated below.
            switch (result) {
            case NE_LIN_15MIN:
                if (db.on()) {
                    db.println("NE LIN 15MIN");
                }
                showPanel(panes[NE_LIN_15MIN]);
                break;
            case NE_LIN_1DAY:
                if (db.on()) {
                    db.println("NE LIN 1 Day");
                }
                showPanel(panes[NE_LIN_1DAY]);
                break;
            case NE_SEC_15MIN:
                if (db.on()) {
                    db.println("NE SEC 15MIN");
                }
                showPanel(panes[NE_SEC_15MIN]);
                break;
            case NE_SEC_1DAY:
                if (db.on()) {
                    db.println("NE SEC 1DAY");
                }
                showPanel(panes[NE_SEC_1DAY]);
                break;

            case FE_LIN_15MIN:
                if (db.on()) {
                    db.println("FE LIN 15MIN");
                }
                showPanel(panes[FE_LIN_15MIN]);
                break;
            case FE_LIN_1DAY:
                if (db.on()) {
                    db.println("FE LIN 1DAY");
                }
                showPanel(panes[FE_LIN_1DAY]);
                break;
            case FE_SEC_15MIN:
                if (db.on()) {
                    db.println("FE SEC 15MIN");
                }
                showPanel(panes[FE_SEC_15MIN]);
                break;
            case FE_SEC_1DAY:
                if (db.on()) {
                    db.println("FE SEC 1DAY");
                }
                showPanel(panes[FE_SEC_1DAY]);
                break;
            case NE_PATH_15MIN:
                if (db.on()) {
                    db.println("NE PATH 15MIN");
                }
                showPanel(panes[NE_PATH_15MIN]);
                break;
            case NE_PATH_1DAY:
                if (db.on()) {
                    db.println("NE PATH 1DAY");
                }
                showPanel(panes[NE_PATH_1DAY]);
                break;
            case FE_PATH_15MIN:
                if (db.on()) {
                    db.println("FE PATH 15MIN");
                }
                showPanel(panes[FE_PATH_15MIN]);
                break;
            case FE_PATH_1DAY:
                if (db.on()) {
                    db.println("FE PATH 1DAY");
                }
                showPanel(panes[FE_PATH_1DAY]);
                break;
            }
            // Runs after showPanel, so the label changes even if entering the new card threw
            // inside showPanel.
            tableLabel.setText(tableLabelString);
        }

    }

}
