/*
 * Shows one of sixteen OTN threshold tables for an array of DWDM trunk-line models, chosen by
 * three radio-button groups: near or far end, 15-minute or 1-day interval, and section, path,
 * TCM-1 or TCM-2. All sixteen OtnThresholdProvPane cards are built up front in a CardLayout and
 * stored in panes at an index that is the bit sum of those choices. The inner button panel
 * recomputes that index in refreshAction and hands the card to showPanel. showPanel moves the page
 * lifecycle calls and the saved table column preferences from the current card to the chosen one,
 * keeping currentPane as the single card the outer page methods forward to. A new selection takes
 * effect only when Refresh is pressed or the page is entered, and destroy saves each card's column
 * settings before tearing it down.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.model.DwdmTrkLineModel;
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class OtnThresholdPane extends AbstractPane
{
    /**
     * Handed unchanged to every sub-pane built in getOtnThresholdProvPane, so all sixteen tables
     * share this one array.
     */
    protected DwdmTrkLineModel[] models;
    protected OtnThresholdButtonPanel buttonPanel = null;
    protected JPanel tablePanel = null;
    /**
     * Sixteen slots indexed by the int constants below; filled in getTablePanel and emptied slot
     * by slot in destroy.
     */
    protected Pane[] panes = null;
    /**
     * The card now on screen and the target of every forwarded page call; set to the near-end
     * section 15-minute pane in getTablePanel and replaced in showPanel.
     */
    protected Pane currentPane = null;
    /**
     * Layout of tablePanel; showPanel flips it by card key, which must equal the shown pane's
     * name.
     */
    protected CardLayout cl = null;

    /**
     * Each string is both the CardLayout key for its card and the name given to its pane, which
     * showPanel relies on when it calls cl.show with pane.getName(); it also forms part of the
     * column-preference key.
     */
    protected static final String FE_TCM2_1DAY_PANEL = "FE_TCM2_1DAY";
    protected static final String FE_TCM2_15MIN_PANEL = "FE_TCM2_15MIN";
    protected static final String NE_TCM2_1DAY_PANEL = "NE_TCM2_1DAY";
    protected static final String NE_TCM2_15MIN_PANEL = "NE_TCM2_15MIN";

    protected static final String FE_TCM1_1DAY_PANEL = "FE_TCM1_1DAY";
    protected static final String FE_TCM1_15MIN_PANEL = "FE_TCM1_15MIN";
    protected static final String NE_TCM1_1DAY_PANEL = "NE_TCM1_1DAY";
    protected static final String NE_TCM1_15MIN_PANEL = "NE_TCM1_15MIN";

    protected static final String FE_PATH_1DAY_PANEL = "FE_PATH_1DAY";
    protected static final String FE_PATH_15MIN_PANEL = "FE_PATH_15MIN";
    protected static final String NE_PATH_1DAY_PANEL = "NE_PATH_1DAY";
    protected static final String NE_PATH_15MIN_PANEL = "NE_PATH_15MIN";

    protected static final String FE_SEC_1DAY_PANEL = "FE_SEC_1DAY";
    protected static final String FE_SEC_15MIN_PANEL = "FE_SEC_15MIN";
    protected static final String NE_SEC_1DAY_PANEL = "NE_SEC_1DAY";
    protected static final String NE_SEC_15MIN_PANEL = "NE_SEC_15MIN";

    /**
     * Index into panes, built as a bit sum: 1 for the 1-day interval, 2 for the far end, 4 for
     * path, 8 for TCM-1 and 12 for TCM-2, with section and near end adding nothing. For example
     * FE_TCM1_1DAY is 8 + 2 + 1 = 11, the same value the button panel's masks produce for that
     * selection.
     */
    protected static final int FE_TCM2_1DAY = 15;
    protected static final int FE_TCM2_15MIN = 14;
    protected static final int NE_TCM2_1DAY = 13;
    protected static final int NE_TCM2_15MIN = 12;

    protected static final int FE_TCM1_1DAY = 11;
    protected static final int FE_TCM1_15MIN = 10;
    protected static final int NE_TCM1_1DAY = 9;
    protected static final int NE_TCM1_15MIN = 8;

    protected static final int FE_PATH_1DAY = 7;
    protected static final int FE_PATH_15MIN = 6;
    protected static final int NE_PATH_1DAY = 5;
    protected static final int NE_PATH_15MIN = 4;

    protected static final int FE_SEC_1DAY = 3;
    protected static final int FE_SEC_15MIN = 2;
    protected static final int NE_SEC_1DAY = 1;
    protected static final int NE_SEC_15MIN = 0;

    /**
     * Caption above the tables; its text is replaced by the selection text each time refreshAction
     * runs.
     */
    private JLabel tableLabel = new JLabel("TEST LABEL...");
    /**
     * Rebuilt from a single space by refreshAction on every call, then copied into tableLabel.
     */
    private String tableLabelString = new String();
    private JPanel labeledTablePanel = null;

    private static final SDebug db = new SDebug("Pane.OtnThresholdPane");

    /**
     * Column preferences are restored for the default card only after initializeLayout, since
     * currentPane stays null until getTablePanel sets it.
     */
    public OtnThresholdPane(String name, TabbedView parentView, DwdmTrkLineModel[] models)
    {
        super(name, parentView);

        this.models = models;
        // The array must exist before initializeLayout, because getTablePanel writes each built
        // pane into it.
        panes = new Pane[16];
        initializeLayout();

        // Set table's column widths and order to saved values...
        TablePropertyMgr.getColumnPrefs(currentPane.getTable(), 
                                        this.getClass().getName() + '_' + currentPane.getName());
    }

    protected void initializeLayout()
    {
        setLayout(new BorderLayout());

        // The button panel is created first, but its refreshAction runs only later, after the
        // table cards exist.
        add(getButtonPanel(), BorderLayout.SOUTH);
        add(getTablePanel(), BorderLayout.CENTER);
    }

    /**
     * Creates the button panel on first use; destroy clears the field, so a later call builds a
     * new one.
     */
    protected OtnThresholdButtonPanel getButtonPanel()
    {
        if (null == buttonPanel)
            buttonPanel = new OtnThresholdButtonPanel();
        return buttonPanel;
    }

    /**
     * Builds all sixteen cards at once and returns them under the caption label; each call makes a
     * new tablePanel and CardLayout and replaces every panes entry and currentPane, so it runs
     * once from initializeLayout.
     */
    protected JPanel getTablePanel()
    {
        JPanel labeledTablePanel = new javax.swing.JPanel(new java.awt.BorderLayout());

        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(new Dimension(800, 300));
        // Each line stores the pane at its bit-sum index and adds it under the matching string
        // key, keeping index, card key and pane name in step; the sixteen lines cover the four
        // types for both ends and both intervals.
        tablePanel.add(panes[NE_SEC_15MIN] = getOtnThresholdProvPane(NE_SEC_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, true, eMonitorType.MON_SECTION), NE_SEC_15MIN_PANEL);
        tablePanel.add(panes[NE_SEC_1DAY] = getOtnThresholdProvPane(NE_SEC_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, true, eMonitorType.MON_SECTION), NE_SEC_1DAY_PANEL);
        tablePanel.add(panes[FE_SEC_15MIN] = getOtnThresholdProvPane(FE_SEC_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, false, eMonitorType.MON_SECTION), FE_SEC_15MIN_PANEL);
        tablePanel.add(panes[FE_SEC_1DAY] = getOtnThresholdProvPane(FE_SEC_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, false, eMonitorType.MON_SECTION), FE_SEC_1DAY_PANEL);

        tablePanel.add(panes[NE_PATH_15MIN] = getOtnThresholdProvPane(NE_PATH_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, true, eMonitorType.MON_PATH), NE_PATH_15MIN_PANEL);
        tablePanel.add(panes[NE_PATH_1DAY] = getOtnThresholdProvPane(NE_PATH_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, true, eMonitorType.MON_PATH), NE_PATH_1DAY_PANEL);
        tablePanel.add(panes[FE_PATH_15MIN] = getOtnThresholdProvPane(FE_PATH_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, false, eMonitorType.MON_PATH), FE_PATH_15MIN_PANEL);
        tablePanel.add(panes[FE_PATH_1DAY] = getOtnThresholdProvPane(FE_PATH_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, false, eMonitorType.MON_PATH), FE_PATH_1DAY_PANEL);

        tablePanel.add(panes[NE_TCM1_15MIN] = getOtnThresholdProvPane(NE_TCM1_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, true, eMonitorType.MON_TANDEM_CONN1), NE_TCM1_15MIN_PANEL);
        tablePanel.add(panes[NE_TCM1_1DAY] = getOtnThresholdProvPane(NE_TCM1_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, true, eMonitorType.MON_TANDEM_CONN1), NE_TCM1_1DAY_PANEL);
        tablePanel.add(panes[FE_TCM1_15MIN] = getOtnThresholdProvPane(FE_TCM1_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, false, eMonitorType.MON_TANDEM_CONN1), FE_TCM1_15MIN_PANEL);
        tablePanel.add(panes[FE_TCM1_1DAY] = getOtnThresholdProvPane(FE_TCM1_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, false, eMonitorType.MON_TANDEM_CONN1), FE_TCM1_1DAY_PANEL);

        tablePanel.add(panes[NE_TCM2_15MIN] = getOtnThresholdProvPane(NE_TCM2_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, true, eMonitorType.MON_TANDEM_CONN2), NE_TCM2_15MIN_PANEL);
        tablePanel.add(panes[NE_TCM2_1DAY] = getOtnThresholdProvPane(NE_TCM2_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, true, eMonitorType.MON_TANDEM_CONN2), NE_TCM2_1DAY_PANEL);
        tablePanel.add(panes[FE_TCM2_15MIN] = getOtnThresholdProvPane(FE_TCM2_15MIN_PANEL,
                    eIntervalType.INTERVAL_15_MIN, false, eMonitorType.MON_TANDEM_CONN2), FE_TCM2_15MIN_PANEL);
        tablePanel.add(panes[FE_TCM2_1DAY] = getOtnThresholdProvPane(FE_TCM2_1DAY_PANEL,
                    eIntervalType.INTERVAL_DAY, false, eMonitorType.MON_TANDEM_CONN2), FE_TCM2_1DAY_PANEL);

        // This default matches the radio buttons' initial state (Near End, 15 Min, SM), so a first
        // refreshAction with no changes yields the same card, index 0.
        cl.show(tablePanel, NE_SEC_15MIN_PANEL); // Default panel to display.
        currentPane = panes[NE_SEC_15MIN];

        labeledTablePanel.add(tableLabel, java.awt.BorderLayout.NORTH);
        labeledTablePanel.add(tablePanel, java.awt.BorderLayout.CENTER);

        return labeledTablePanel;
    }

    /**
     * Factory for each card; the name serves as pane name and card key, and isNE false gives the
     * far-end variant.
     */
    protected OtnThresholdProvPane getOtnThresholdProvPane(String name, eIntervalType ivlType, 
                                            boolean isNE, eMonitorType pmType)
    {
        return new OtnThresholdProvPane(name, this.getParentView(), models, ivlType, isNE, pmType);
    }

    /**
     * Switches cards in a fixed order: save and leave the old pane, then enter and restore the new
     * one, then show it and update currentPane. Failures in either half are caught so the card
     * still changes; the leave failure is printed only when debug output is on. If pane is already
     * current, it is left and entered again.
     */
    protected void showPanel(Pane pane)
    {
        try
        {
            // Preferences are keyed by the runtime class name plus the pane name, e.g.
            // sellatix.cms.ui.dwdm.OtnThresholdPane_NE_PATH_1DAY, so a subclass keeps separate
            // saved settings.
            TablePropertyMgr.setColumnPrefs(currentPane.getTable(), 
                                            this.getClass().getName() + '_' + currentPane.getName());
            currentPane.leavingPage();
        } catch (Exception e) {
            if(db.on())
            {
                db.println("Error in leaving page");
                SDebug.printStackTrace(e);
            }
        }

        try
        {
            pane.enteringPage();
            TablePropertyMgr.getColumnPrefs(pane.getTable(), 
                                            this.getClass().getName() + '_' + pane.getName());
        } catch (Exception e) {
            db.finer("Exception in showPanel() " + e);
        }

        // cl.show looks up the card by key, so this works because each pane's name equals the
        // string it was added under.
        cl.show(tablePanel, pane.getName());
        currentPane = pane;
    }

    /**
     * Returns the current card's table, or null when there is no current pane.
     */
    public JTable getTable()
    {   
        JTable table = null;

        if(currentPane != null)
        {
            table = currentPane.getTable();
        }
        
        return table;
    }

    /**
     * Saves the current card's column layout before passing leavingPage down to it.
     */
    public void leavingPage() throws Exception
    {
        // Table column widths and order saved...
        TablePropertyMgr.setColumnPrefs(currentPane.getTable(), 
                                        this.getClass().getName() + '_' + currentPane.getName());

        if(currentPane != null)
            currentPane.leavingPage();
    }

    /**
     * Enters the current card, then lets refreshAction apply the radio selection, which through
     * showPanel may switch cards, so the preferences restored at the end belong to whichever card
     * is current afterwards.
     */
    public void enteringPage() throws Exception
    {
        if(currentPane != null)
            currentPane.enteringPage();

        getButtonPanel().refreshAction();

        // Table columns order and widths are set to saved values...
        TablePropertyMgr.getColumnPrefs(currentPane.getTable(), 
                                        this.getClass().getName() + '_' + currentPane.getName());
    }

    /**
     * Only the visible card is refreshed; the other fifteen are left as they are.
     */
    public void refresh() throws Exception
    {
        if(currentPane != null)
            currentPane.refresh();
    }

    /**
     * Tears down every built card after saving its column layout, disposing it first when it's an
     * OtnThresholdProvPane, and nulls each slot so a second call skips it.
     */
    public void destroy() 
    {
        for (int i=0; i<panes.length; i++)
        {
            if (null != panes[i])
            {
                // Preserve table column order and widths...
                TablePropertyMgr.setColumnPrefs(panes[i].getTable(), 
                                                this.getClass().getName() + '_' + panes[i].getName());

                if (panes[i] instanceof OtnThresholdProvPane)
                {
                    OtnThresholdProvPane otp = (OtnThresholdProvPane) panes[i];
                    otp.dispose();
                }
                panes[i].destroy();
                panes[i] = null;
            }
        }

        // The layout and button panel references are dropped before the base class does its own
        // cleanup.
        cl = null;

        buttonPanel = null;

        super.destroy();
    }

    /**
     * Radio controls that choose the card: three groups, each allowing one choice, plus a Refresh
     * button. The choice is applied only by refreshAction, which the button and enteringPage call;
     * the radio buttons carry no listeners of their own.
     */
    protected class OtnThresholdButtonPanel extends JPanel 
    {

        public JRadioButton button15Min;
        public JRadioButton button1Day;
        public JRadioButton buttonNE;
        public JRadioButton buttonFE;
        public JRadioButton buttonSection;
        public JRadioButton buttonPath;
        public JRadioButton buttonTCM1;
        public JRadioButton buttonTCM2;
        public JButton showButton = new JButton("Refresh");

        public ButtonGroup periodButtonGroup;
        public ButtonGroup endButtonGroup;
        public ButtonGroup secPathButtonGroup;

        /**
         * Bits OR-ed into panelID by refreshAction. TCM2_MASK is 12, the TCM-1 and path bits
         * together, so TCM-2 maps to indexes 12 to 15 after TCM-1's 8 to 11; section has no mask
         * and leaves the bits at 0.
         */
        protected int TCM2_MASK = 0x08|0x04;
        protected int TCM1_MASK = 0x08;
        protected int PATH_MASK = 0x04;
        protected int FE_MASK   = 0x02;
        protected int ONE_DAY_MASK = 0x01;

        public OtnThresholdButtonPanel()
        {
            initialize();
        }

        protected void initialize()
        {
            // Initial selections Near End, 15 Min and SM (OTUk) match the default card shown by
            // getTablePanel.
            button15Min = new JRadioButton("15 Min", true);
            button1Day = new JRadioButton("1 Day");
            buttonNE = new JRadioButton("Near End", true);
            buttonFE = new JRadioButton("Far End");
            buttonSection = new JRadioButton("SM (OTUk)",true);
            buttonPath = new JRadioButton("PM (ODUk)");
            buttonTCM1 = new JRadioButton("TCM-1");
            buttonTCM2 = new JRadioButton("TCM-2");
            periodButtonGroup = new ButtonGroup();
            periodButtonGroup.add(button15Min);
            periodButtonGroup.add(button1Day);
            endButtonGroup = new ButtonGroup();
            endButtonGroup.add(buttonNE);
            endButtonGroup.add(buttonFE);
            secPathButtonGroup = new ButtonGroup();
            secPathButtonGroup.add(buttonSection);
            secPathButtonGroup.add(buttonPath);
            secPathButtonGroup.add(buttonTCM1);
            secPathButtonGroup.add(buttonTCM2);

            // Refresh reads the current radio selection and switches to its card.
            showButton.addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e)
                {
                    refreshAction();
                }
            });

            // Each group is 90 wide and 70 high; the Types group is twice as wide for its 2 by 2
            // grid.
            Dimension btnPanelSizeEach = new Dimension(90,70);

            JPanel dirPanel = new JPanel(new GridLayout(0,1,0,0));
            dirPanel.setBorder(BorderFactory.createTitledBorder(" Directions "));
            dirPanel.setPreferredSize(btnPanelSizeEach);
            dirPanel.add(buttonNE);
            dirPanel.add(buttonFE);

            JPanel intPanel = new JPanel(new GridLayout(0,1,0,0));
            intPanel.setBorder(BorderFactory.createTitledBorder(" Intervals "));
            intPanel.setPreferredSize(btnPanelSizeEach);
            intPanel.add(button15Min, BorderLayout.NORTH);
            intPanel.add(button1Day, BorderLayout.SOUTH);

            JPanel pathPanel = new JPanel(new GridLayout(2,2,0,0));
            pathPanel.setBorder(BorderFactory.createTitledBorder(" Types "));
            pathPanel.setPreferredSize(new Dimension(2*btnPanelSizeEach.width, btnPanelSizeEach.height));
            pathPanel.add(buttonSection);
            pathPanel.add(buttonPath);
            pathPanel.add(buttonTCM1);
            pathPanel.add(buttonTCM2);

            // Groups are laid out left to right: Directions, Intervals, Types, then Refresh.
            this.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.add(dirPanel);
            this.add(intPanel);
            this.add(pathPanel);
            this.add(showButton);

            this.setPreferredSize(new Dimension(800,75));
        }

        /**
         * Turns the three radio groups into a card index and caption, then calls showPanel. For
         * example Far End, 1 Day and PM (ODUk) give 2 | 1 | 4 = 7, FE_PATH_1DAY, with the caption
         * " Far End, 1 Day, Path".
         */
        public void refreshAction() 
        {
            // Starts at 0, the near-end 15-minute section card, and gains a bit for each
            // non-default choice.
            int panelID = 0;
            tableLabelString = " ";

            // Compares against button models because ButtonGroup.getSelection returns the selected
            // ButtonModel.
            if(endButtonGroup.getSelection() == buttonFE.getModel()) 
            {
                if (db.on())
                    db.println("FE");

                panelID |= FE_MASK;
                tableLabelString = tableLabelString + "Far End";
            } 
            else
                tableLabelString = tableLabelString + "Near End";

            if(periodButtonGroup.getSelection() == button1Day.getModel()) 
            {
                if (db.on())
                    db.println("1 Day");

                panelID |= ONE_DAY_MASK;
                tableLabelString = tableLabelString + ", 1 Day";
            } 
            else
                tableLabelString = tableLabelString + ", 15 Min";    

            // Any type selection other than path, TCM-1 or TCM-2, including no selection, falls to
            // the section case and adds no bit.
            if(secPathButtonGroup.getSelection() == buttonPath.getModel()) 
            {
                if (db.on())
                    db.println("Path pressed");

                tableLabelString = tableLabelString + ", Path";
                panelID |= PATH_MASK;
            }
            else if(secPathButtonGroup.getSelection() == buttonTCM1.getModel())
            {
                if (db.on())
                    db.println("TCM-1 pressed");

                tableLabelString = tableLabelString + ", TCM1";
                panelID |= TCM1_MASK;
            }
            else if(secPathButtonGroup.getSelection() == buttonTCM2.getModel())
            {
                if (db.on())
                    db.println("TCM-2 pressed");

                tableLabelString = tableLabelString + ", TCM2";
                panelID |= TCM2_MASK;
            }
            else 
            {
                if (db.on())
                    db.println("Section pressed");
                
                tableLabelString = tableLabelString + ", Section";
            }

            // Each case hands the pane at the same index to showPanel; cases 0 to 15 match the int
            // constants one to one.
            switch(panelID)
            {
                case 0:     // "NE_SEC_15MIN":
                    if (db.on())
                        db.println("NE SEC 15MIN");

                    showPanel(panes[NE_SEC_15MIN]);
                    break;
                case 1:     // "NE_SEC_1DAY":
                    if (db.on())
                        db.println("NE SEC 1DAY");

                    showPanel(panes[NE_SEC_1DAY]);
                    break;
                case 2:     // "FE_SEC_15MIN":
                    if (db.on())
                        db.println("FE SEC 15MIN");

                    showPanel(panes[FE_SEC_15MIN]);
                    break;
                case 3:     // "FE_SEC_1DAY":
                    if (db.on())
                        db.println("FE SEC 1DAY");

                    showPanel(panes[FE_SEC_1DAY]);
                    break;

                case 4:     // "NE_PATH_15MIN":
                    if (db.on())
                        db.println("NE PATH 15MIN");

                    showPanel(panes[NE_PATH_15MIN]);
                    break;

                case 5:     // "NE_PATH_1DAY":
                    if (db.on())
                        db.println("NE PATH 1DAY");

                    showPanel(panes[NE_PATH_1DAY]);
                    break;
                case 6:     // "FE_PATH_15MIN":
                    if (db.on())
                        db.println("FE PATH 15MIN");

                    showPanel(panes[FE_PATH_15MIN]);
                    break;
                case 7:     // "FE_PATH_1DAY":
                    if (db.on())
                        db.println("FE PATH 1DAY");

                    showPanel(panes[FE_PATH_1DAY]);
                    break;

                case 8:     // "NE_TCM1_15MIN":
                    if (db.on())
                        db.println("NE TCM1 15MIN");

                    showPanel(panes[NE_TCM1_15MIN]);
                    break;

                case 9:     // "NE_TCM1_1DAY":
                    if (db.on())
                        db.println("NE TCM1 1DAY");

                    showPanel(panes[NE_TCM1_1DAY]);
                    break;
                case 10:     // "FE_TCM1_15MIN":
                    if (db.on())
                        db.println("FE TCM1 15MIN");

                    showPanel(panes[FE_TCM1_15MIN]);
                    break;
                case 11:     // "FE_TCM1_1DAY":
                    if (db.on())
                        db.println("FE TCM1 1DAY");

                    showPanel(panes[FE_TCM1_1DAY]);
                    break;

                case 12:     // "NE_TCM2_15MIN":
                    if (db.on())
                        db.println("NE TCM2 15MIN");

                    showPanel(panes[NE_TCM2_15MIN]);
                    break;

                case 13:     // "NE_TCM2_1DAY":
                    if (db.on())
                        db.println("NE TCM2 1DAY");

                    showPanel(panes[NE_TCM2_1DAY]);
                    break;
                case 14:     // "FE_TCM2_15MIN":
                    if (db.on())
                        db.println("FE TCM2 15MIN");

                    showPanel(panes[FE_TCM2_15MIN]);
                    break;
                case 15:     // "FE_TCM2_1DAY":
                    if (db.on())
                        db.println("FE TCM2 1DAY");

                    showPanel(panes[FE_TCM2_1DAY]);
                    break;

                // With the masks as set here panelID can't exceed 15, so this branch is reached
                // only if those masks are altered, and then no card switch happens.
                default:
                    break;
            }

            // The caption updates even when showPanel caught an exception.
            tableLabel.setText(tableLabelString);
        }
    }
}
