/*
 * Shows amplifier ALS maintenance panes that switch with the OSRI setting. A button bar at the top
 * holds On/Off radio buttons for OSRI plus Refresh and Manual Restart buttons; below it a
 * card-layout panel holds three AmpliAlsPane panes built over the same interface models. Refresh
 * pushes the chosen OSRI status to the optics module and then swaps cards through showPanel, which
 * saves the outgoing table's column preferences and calls its leavingPage before entering the new
 * one. currentPane tracks the visible card and is what getTable, refresh, leavingPage and
 * enteringPage forward to.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.idl.Optics.eOSRIStatus;
import sellatix.cms.model.InterfaceModel;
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

public class AmplifierAlsPane
        extends AbstractPane
{
    /**
     * Inner so its handlers can write the outer pane's selection_type and tableLabelString fields
     * and reach showPanel and model directly.
     */
    protected class AlsButtonPanel extends JPanel
    {
        public JRadioButton button15Min, button1Day;
        public JRadioButton buttonOSRIOn, buttonOSRIOff;
        public JButton showButton = new JButton("Refresh");
        public JButton ManResButton = new JButton("Manual Restart");
        public ButtonGroup periodButtonGroup, OSRIButtonGroup;
        /**
         * OSRI_MASK equals OSRI_TH (2), so an Off selection switches to the OSRI_TH card rather
         * than OSRI_OFF_TH.
         */
        protected int OSRI_MASK = 2;
        protected int ONE_DAY_MASK = 1;

        public AlsButtonPanel()
        {
            initialize();
        }

        protected void initialize()
        {
            // OSRI Button group
            buttonOSRIOn = new JRadioButton("On", true);
            buttonOSRIOff = new JRadioButton("Off");
            OSRIButtonGroup = new ButtonGroup();
            OSRIButtonGroup.add(buttonOSRIOn);
            OSRIButtonGroup.add(buttonOSRIOff);

            // Refresh button
            showButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    refreshAction();
                }
            });

            // Manual Restart button
            ManResButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                }
            });

            // OSRI State radio button
            buttonOSRIOn.addItemListener(new ItemListener()
            {
                // One listener covers both choices: in a ButtonGroup, selecting Off deselects On,
                // so this fires with On unselected and sets OSRI_TH.
                public void itemStateChanged(ItemEvent e)
                {
                    JRadioButton button = (JRadioButton) e.getSource();
                    if (button.isSelected())
                    {
                        selection_type = OSRI_ON_TH;
                    }
                    else
                    {
                        selection_type = OSRI_TH;
                    }
                }
            });

            Dimension buttonGipDim = new Dimension(90, 70);
            // GridLayout(0, 1) stacks the radio buttons in one column in add order, On above Off;
            // the BorderLayout constraints passed below are ignored by GridLayout.
            JPanel osriButtonPanel = new JPanel(new GridLayout(0, 1, 0, 0));
            osriButtonPanel.setBorder(BorderFactory.createTitledBorder(" OSRI "));
            osriButtonPanel.setPreferredSize(buttonGipDim);
            osriButtonPanel.add(buttonOSRIOn, BorderLayout.NORTH);
            osriButtonPanel.add(buttonOSRIOff, BorderLayout.SOUTH);

            setLayout(new FlowLayout(FlowLayout.LEFT));
            add(osriButtonPanel);
            add(showButton);
            add(ManResButton);
            setPreferredSize(new Dimension(800, 75));

        }

        /**
         * Reads the OSRI radio selection, pushes that status to the module, and shows the matching
         * pane. A failure while setting the status is shown, and the pane stays as it was.
         */
        public void refreshAction()
        {
            // masque is only ever 0 or OSRI_MASK (2); the switch below maps 0 to the OSRI_ON_TH
            // card and 2 to the OSRI_TH card.
            int masque = 0;
            selection_type = 0;
            //réinitialisation du label
            tableLabelString = " ";
            if (OSRIButtonGroup.getSelection() == buttonOSRIOff.getModel())
            {
                if (db.on())
                {
                    db.println("OSRI Off");
                }
                masque = OSRI_MASK;
                selection_type |= masque;
                tableLabelString += "OSRI Off";
                // selection_type and tableLabelString are already updated when this call fails,
                // though no card switch follows.
                try {model.setOSRIStatus(eOSRIStatus.OSRI_OFF);} catch (Exception e) {ErrorMsg.displayDetailed(AmplifierAlsPane.this, EMC.EID_FAIL_APPLY_OPERATION, e); return;}
            }
            else
            {
                tableLabelString += "OSRI On";
                try {model.setOSRIStatus(eOSRIStatus.OSRI_ON);} catch (Exception e) {ErrorMsg.displayDetailed(AmplifierAlsPane.this, EMC.EID_FAIL_APPLY_OPERATION, e); return;}
            }

            // Example: with Off chosen, masque is 2, so case OSRI_TH runs and showPanel receives
            // panes[2], the card named OSRI_TH.
            switch (masque)
            {
                case OSRI_ON_TH:
                    if (db.on())
                    {
                        db.println("OSRI On");
                    }
                    showPanel(panes[OSRI_ON_TH]);
                    break;
                case OSRI_OFF_TH:
                    if (db.on())
                    {
                        db.println("OSRI Off");
                    }
                    showPanel(panes[OSRI_OFF_TH] );
                    break;
                case (OSRI_TH):
                    if (db.on())
                    {
                        db.println("OSRI");
                    }
                    showPanel(panes[OSRI_TH]);
                    break;
            }
        }

        /**
         * Same selection-to-card mapping as refreshAction, but it does not send the OSRI status to
         * the module, so entering the page only restores the card for the current radio choice.
         */
        public void EnterigPageAction()
        {
            int masque = 0;
            selection_type = 0;
            //réinitialisation du label
            tableLabelString = " ";
            if (OSRIButtonGroup.getSelection() == buttonOSRIOff.getModel())
            {
                if (db.on())
                {
                    db.println("OSRI Off");
                }
                masque = OSRI_MASK;
                selection_type |= masque;
                tableLabelString += "OSRI Off";
            }
            else
            {
                tableLabelString += "OSRI On";
            }

            switch (masque)
            {
                case OSRI_ON_TH:
                    if (db.on())
                    {
                        db.println("OSRI On");
                    }
                    showPanel(panes[OSRI_ON_TH]);
                    break;
                case OSRI_OFF_TH:
                    if (db.on())
                    {
                        db.println("OSRI Off");
                    }
                    showPanel(panes[OSRI_OFF_TH]);
                    break;
                case (OSRI_TH):
                    if (db.on())
                    {
                        db.println("OSRI");
                    }
                    showPanel(panes[OSRI_TH]);
                    break;
            }
        }
    }

    /**
     * Optics module that refreshAction sends the OSRI status to and that all three table panes are
     * built over.
     */
    protected OpticsModuleModel model;

    protected AlsButtonPanel buttonPanel = null;
    protected JPanel tablePanel = null;
    /**
     * Sized for four entries, but getTablePanel fills only indexes 0 to 2; destroy skips the empty
     * slot.
     */
    protected Pane panes[] = null;
    /**
     * The card currently shown; it starts as panes[OSRI_ON_TH] and changes only through showPanel.
     */
    protected Pane currentPane = null;
    protected CardLayout cl = null;

    /**
     * Each is the CardLayout key its pane is added under and also the name passed to that pane's
     * constructor; showPanel looks the card up by panel.getName().
     */
    protected static final String OSRI_ON_TH_PANEL = "OSRI_ON_TH";
    protected static final String OSRI_OFF_TH_PANEL = "OSRI_OFF_TH";
    protected static final String OSRI_TH_PANEL = "OSRI_TH";
    /**
     * Indexes into panes, and the values selection_type takes.
     */
    protected static final int OSRI_ON_TH = 0;
    protected static final int OSRI_OFF_TH = 1;
    protected static final int OSRI_TH = 2;

    private String tableLabelString = new String();
    private JPanel labeledTablePanel = null;
    private int selection_type = 0;
    private static final SDebug db = new SDebug("AmplifierAlsPane");

    public AmplifierAlsPane(String name, TabbedView parentView,
                            OpticsModuleModel model, InterfaceModel iiModels[])
    {
        super(name, parentView);
        this.model = model;

        // panes must exist before initializeLayout, since getTablePanel stores the three panes
        // into it; model is set first because getAlsMantPane passes it to each pane.
        panes = new Pane[4];

        initializeLayout(iiModels);

    }

    protected void initializeLayout(InterfaceModel iiModels[])
    {

        setLayout(new BorderLayout());
        add(getButtonPanel(), BorderLayout.NORTH);
        add(getTablePanel(iiModels), BorderLayout.CENTER);
	}

    protected AlsButtonPanel getButtonPanel()
    {
        // Created lazily on first use and then reused.
        if (null == buttonPanel)
        {
            buttonPanel = new AlsButtonPanel();
        }

        return buttonPanel;
    }

    protected JPanel getTablePanel(InterfaceModel iiModels[])
    {
        JPanel pan = new JPanel(new BorderLayout());
        tablePanel = new JPanel();
        cl = new CardLayout();
        tablePanel.setLayout(cl);
        tablePanel.setPreferredSize(new Dimension(800, 300));
        panes[OSRI_ON_TH] = getAlsMantPane(OSRI_ON_TH_PANEL, OSRI_ON_TH, iiModels);
        tablePanel.add(panes[OSRI_ON_TH], OSRI_ON_TH_PANEL);

        panes[OSRI_OFF_TH] = getAlsMantPane(OSRI_OFF_TH_PANEL, OSRI_OFF_TH, iiModels);
        tablePanel.add(panes[OSRI_OFF_TH], OSRI_OFF_TH_PANEL);

        panes[OSRI_TH] = getAlsMantPane(OSRI_TH_PANEL, OSRI_TH, iiModels);
        tablePanel.add(panes[OSRI_TH], OSRI_TH_PANEL);

        // default Panel
        cl.show(tablePanel, OSRI_ON_TH_PANEL);
        // Kept in step with the card shown above, so the first showPanel saves preferences for,
        // and leaves, the pane actually visible.
        currentPane = panes[OSRI_ON_TH];
        pan.add(tablePanel, BorderLayout.CENTER);

        return pan;
    }

    protected AmpliAlsPane getAlsMantPane(String panelName, int panelTabIdx,
                                        InterfaceModel iiModels[])
    {
        // All three panes share the same model and interface models and differ only by name and
        // panelTabIdx.
        return new AmpliAlsPane(panelName, getParentView(),
                             model, panelTabIdx, iiModels);
    }

    protected void showPanel(Pane panel)
    {

        try
        {
            // Column preferences are keyed by class name, '_' and pane name, e.g.
            // sellatix.cms.ui.ampli.AmplifierAlsPane_OSRI_ON_TH for this class.
            sellatix.cms.ui.TablePropertyMgr.setColumnPrefs(
                    currentPane.getTable(), this.getClass().getName() + '_'
                    + currentPane.getName());
            currentPane.leavingPage();
        }
        catch (Exception excp)
        {
            if (db.on())
            {
                db.println("Error in leaving page");
                db.printStackTrace(excp);
            }
        }
        try
        {
            panel.enteringPage();
        }
        catch (Exception e)
        {
            db.finer("Exception in showPanel() " + e);
        }
        // Reached even when leaving or entering failed, since both blocks above swallow their
        // exceptions; if panel is already current, it is left and entered again.
        cl.show(tablePanel, panel.getName());
        currentPane = panel;
    }

    public JTable getTable()
    {
        // Null when no pane is current.
        JTable tab = null;
        if (currentPane != null)
        {
            tab = currentPane.getTable();
        }
        return (tab);
    }

    public void leavingPage()
            throws Exception
    {
        // Saves the visible table's column layout under the same key showPanel uses, before
        // leaving it.
        sellatix.cms.ui.TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
                this.getClass().getName() + '_' + currentPane.getName());

        if (currentPane != null)
        {
            currentPane.leavingPage();
        }
    }

    public void enteringPage()
            throws Exception
    {

        if (currentPane != null)
        {
            currentPane.enteringPage();
        }
        // Runs after the current pane is entered, then may switch to the card matching the OSRI
        // radio choice.
        getButtonPanel().EnterigPageAction();
    }

    public void refresh()
            throws Exception
    {
        if (currentPane != null)
        {
            currentPane.refresh();
        }
    }

    public void destroy()
    {

        // Each filled pane has its column preferences saved under the showPanel key before it is
        // destroyed and its slot cleared.
        for (int i = 0; i < panes.length; i++)
        {
            if (null != panes[i])
            {
                sellatix.cms.ui.TablePropertyMgr.setColumnPrefs(
                        panes[i].getTable(), this.getClass().getName() + '_'
                        + panes[i].getName());
                panes[i].destroy();
                panes[i] = null;
            }
        }

        cl = null;
        buttonPanel = null;

        super.destroy();
    }

    protected void adjustColumn(int nbColumn){
        setColumnW(7);
    }

    /**
     * Requires a current pane whose table has at least nbColumn columns, or getColumn throws;
     * column 0 gets 90, columns 1 to 6 get 120, and any column from 7 on keeps its width.
     */
    protected void setColumnW(int nbColumn) {
        TableColumn column = null;
        Object str = null;
        for (int i = 0; i < nbColumn; i++) {
            column = currentPane.getTable().getColumnModel().getColumn(i);
            switch (i) {
                case 0:
                    column.setPreferredWidth(90);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    column.setPreferredWidth(120);
                    break;
                default:
                    break;
            }
        }
    }


}
