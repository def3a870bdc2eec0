/*
 * Swing dialog that sets path-selector attributes on several circuits at once: reversion
 * behaviour, SF and SD BER thresholds, and switch on PDIP. initContentPane walks each circuit's
 * nodes through characterizeCircuit and sorts the circuits into high order with selectors, low
 * order with selectors, and without selectors. It keeps only the circuits with selectors, builds
 * the panels, seeds them from readPrefs, disables controls no kept circuit can use, and writes a
 * summary. OK copies the control values into fields, stores preferences and hands this object to
 * ProgressDialog as the control. Its executeTask then applies the values to every UPSR node and
 * collects per-node failures for showResult, while stop raises an abort flag that is checked
 * between circuits.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.RevertiveBehavior;
import sellatix.cms.model.UpsrSelector;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.util.AnnotatedException;
import sellatix.util.PluralisationUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Path Selector attribute update dialog.
 *
 */
public class PathSelectorDialog extends UDialog implements ActionListener,
        ProgressDialogControl
{
    /**
     * Static, so it is shared by every instance; initContentPane reassigns it for each circuit, so
     * labels built afterwards use the terminology of the last circuit in the array.
     */
    private static TDMTerminology tdmTerm;
    private static final SDebug db = new SDebug("PathSelectorDialog");
    static final String TITLE = "Path Selector Attributes";
    /**
     * Starts as the full selection; initContentPane replaces it with only the circuits found to
     * have path selectors, and executeTask walks that reduced array.
     */
    private INetCircuit[] circuits;
    private static final int MARGIN         = 15;

    // Circuit statuses that allow the path selectors to be edited
    private static final int[] cktStatusesAllowPathSelectorEdit = new int[] {
        1,
        4,
        5,
        6,
    };

    // Instance variables:
    private int hoPSCount;
    /**
     * Each circuit adds to exactly one of hoPSCount, loPSCount and noPSCount, so their sum equals
     * the number of circuits passed in.
     */
    private int loPSCount;
    private int noPSCount;
    /**
     * Subsets of the selector counts: the PDI count is at most hoPSCount, the BLSR-DRI count is
     * counted only among PDI-supporting high order circuits, and the BER count is at most
     * loPSCount.
     */
    private int hoPDISupportedCount;
    private int hoBlsrDriNodesCount;
    private int loBerSupportedCount;

    /**
     * Created in getPanel; disableHoUI, disableLoUI and actionPerformed need them to exist first.
     */
    private RevertiveBehaviorPanel upsrRBP;
    private JComboBox loSfThCB;
    private JComboBox loSdThCB;
    private JComboBox hoSfThCB;
    private JComboBox hoSdThCB;
    private JCheckBox swOnPdipCB;

    private JButton okButton;
    private JButton cancelButton;
    private JTextArea textPane;

    /**
     * Values applied to every node: seeded by readPrefs, overwritten from the controls when OK is
     * pressed, then read by executeTask.
     */
    private IRevertiveBehavior upsrReversion;
    private Attribute upsrLoSfBerLevel;
    private Attribute upsrLoSdBerLevel;
    private Attribute upsrHoSfBerLevel;
    private Attribute upsrHoSdBerLevel;
    private boolean upsrSwitchOnPdip;

    /** For processing results */
    private StringBuffer failures = new StringBuffer();

    /**
     * Raised by stop and read between circuits by executeTask through the synchronized isAborted.
     */
    private boolean bAbort = false;
    private int adminState;

    /**
     * Constructor
     */
    private PathSelectorDialog(Frame parent, String title, boolean modal,
        INetCircuit[] circuits)
    {
        // The circuit array goes to the superclass; initContentPane casts its obj argument back to
        // an INetCircuit array.
        super(parent, title, modal, circuits);
    }


    /**
     * Create the Dialog for the given circuits.
     */
    public static PathSelectorDialog instance(Frame parent, INetCircuit[] acs)
    {
        // Always modal, always titled with TITLE.
        return new PathSelectorDialog(parent, TITLE, true, acs);
    }

    /**
     * Continues the "Number of Selected Circuits: " text set in getStatusPanel, so textPane must
     * already exist; each section appears only when its counter is positive.
     */
    private void displayCircuitInfo()
    {
        // Equals the original selection size; for example, 2 high order, 1 low order and 1 without
        // selectors appends " 4".
        int count = hoPSCount + loPSCount + noPSCount;

        textPane.append(" " + count + "\n\n");

        if (hoPSCount > 0)
        {
            // Same general term as the checkbox label in getPanel, so the summary and the control
            // use matching wording.
            String devs = tdmTerm.getGeneralTerms(9);
            String drify = tdmTerm.getRingTerms(1) + "-DRI";

            textPane.append(hoPSCount + " " +
                            tdmTerm.getGeneralTerms(0) + " " +
                            PluralisationUtil.s("circuit", hoPSCount) + " " +
                            PluralisationUtil.s("has", hoPSCount) +
                            " path selectors.\n");

            textPane.append(PluralisationUtil.ofThese("has",
                                                      hoPDISupportedCount, hoPSCount));
            textPane.append(" selectors that support switching on " +
                            devs + ".\n");
            // The ratio is taken against hoPDISupportedCount because BLSR-DRI circuits are counted
            // only among the PDI-supporting ones.
            if (hoBlsrDriNodesCount > 0)
            {
                textPane.append(PluralisationUtil.ofThese("has",
                    hoBlsrDriNodesCount, hoPDISupportedCount));
                textPane.append(" " + drify +
                                ", for which the service selectors' switch on " +
                                devs + " attribute is not configurable, " +
                                "and is always enabled.\n");
            }
            textPane.append("\n");
        }

        if (loPSCount > 0)
        {
            textPane.append(loPSCount + " " +
                            tdmTerm.getGeneralTerms(1) +
                             " " +
                            PluralisationUtil.s("circuit", loPSCount) + " " +
                            PluralisationUtil.s("has", loPSCount) +
                            " path selectors.\n");
            textPane.append(PluralisationUtil.ofThese("has",
                loBerSupportedCount, loPSCount));
            textPane.append(" selectors that support signal BER monitoring.\n\n");
        }

        // These circuits are left out of the kept array, so executeTask never touches them.
        if (noPSCount > 0)
        {
            textPane.append(noPSCount + " " +
                            PluralisationUtil.s("circuit", noPSCount) + " " +
                            PluralisationUtil.s("has", noPSCount) +
                            " no path selector.\n" +
                            "No changes will be made.");
        }
    }


    /**
     * Tell whether the network node allows service selectors to have
     * the BER thresholds changed for low and high orders.
     * 
     * @param ho true for high orders; false for low orders
     * @param node The NetCircuitNode to test
     * @return true if BER monitoring is supported; otherwise
     *              false or if no path selector.
     */
    private boolean supportsBerMonitoring(boolean ho, INetCircuitNode node)
    {
        // Any node that is not a UPSR selector gives false. For high order, any UPSR selector node
        // gives true; for low order, every UpsrSelector connection is probed, and an
        // UnsupportedOperationException from either getter sets false for good, even if later
        // connections succeed.
        boolean result = false;

        if (node.isUpsrSelector())
        {
            result = true;

            if (!ho)
            {
                for (IConnectionModel conn: (List<IConnectionModel>) node.getUpsrConns())
                {
                    if (conn instanceof UpsrSelector)
                    {
                        UpsrSelector us = (UpsrSelector)conn;

                        try
                        {
                            // The returned levels are discarded; the calls serve only as a probe.
                            us.getUpsrSfBerLevel();
                            us.getUpsrSdBerLevel();
                        }
                        catch (UnsupportedOperationException uoEx)
                        {
                            result = false;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Tell whether the network node is of the SONET type.
     * 
     * @param mod The NodeModel to test
     * @return true if the node is SONET; otherwise false.
     */
    private boolean isSonet(INodeModel mod)
    {
        // Decided entirely by the framing type of the node model.
        boolean result = false;

        if (mod.getFramingTypeObj().isSonet())
        {
            result = true;
        }

        return result;
    }


    /**
     * Tell whether the network node allows the service selector switch on PDIP
     * attribute to be set.  The attribute is applicable only to high order
     * circuits on SONET equipment.
     * 
     * @param ho true for high orders; false for low orders
     * @param node The NetCircuitNode to test
     * @return true if the switch on PDIP attribute is supported; otherwise
     *              false.
     */
    private boolean supportsPDI(boolean ho, INetCircuitNode node)
    {
        // Low order always gives false without looking at the node model; high order gives true
        // only when the node model is SONET.
        boolean result = false;

        if  (ho)
        {
            // SONET-only attribute
            if (isSonet(node.getNodeModel()))
            {
                result = true;
            }
        }

        return result;
    }


    /**
     * Determine whether further circuit nodes need to be tested.
     *
     * @param flags the circuit characterization flags
     * @param nodeTestCount the number of nodes tested so far
     * @param pdiSupportedCount the number of nodes supporting SWON PDI
     *
     * @return true if every node tested so far supports SWON PDI, or if at
     * least one characteristic from HAS_UPSR on is not yet set; otherwise false.
     */
    private boolean moreToDo(boolean[] flags, int nodeTestCount,
        int pdiSupportedCount)
    {
        // Starts true because 0 equals 0. A node without PDI support makes the counts differ for
        // the rest of the walk, since the tested count grows on every node and the PDI count at
        // most as fast. After that the walk goes on only while HAS_UPSR, HAS_BLSR_DRI or
        // HAS_BER_MONITORING is still false. For example, 2 tested, 1 PDI, UPSR and BER set but no
        // BLSR-DRI yet means the walk continues; finding BLSR-DRI ends it.
        boolean result = nodeTestCount == pdiSupportedCount;

        // Relies on the flags from HAS_UPSR to the end being the ones still worth searching for;
        // IS_LO, IS_HO and HAS_PDI are never checked here.
        for (int i = HAS_UPSR; !result && i < flags.length; i++)
        {
            result = !flags[i];
        }

        return result;
    }


    /**
     * Actually testing the characteristics of the circuit.  The characteristics
     * are conveyed by setting flags in the flags array.
     *
     * @param cc the NetCircuit from which to obtain the details
     * @param flags identify the circuit characteristics
     */
    private void characterizeCircuit(INetCircuit cc, boolean[] flags)
    {
        if (db.on) db.fine("characterizeCircuit(" + cc + ")");

        // The steps below only raise HAS_* flags, so each one must start false.
        for (int i = 0; i < flags.length; i++)
        {
            flags[i] = false;
        }

        ICircuitType cct = cc.getCircuitTypeObj();

        flags[IS_HO] = cct.isHoCircuitType();
        flags[IS_LO] = cct.isLoCircuitType();
        int protType = cc.getProtType();

        Iterator ccnIter = cc.getCircuitNodes().iterator();
        // These counters feed moreToDo, which can end the walk before the last node.
        int nodesTestedCount = 0;
        int hasSwOnPdiCount  = 0;

        // Test the circuit nodes
        while (ccnIter.hasNext() && moreToDo(flags, nodesTestedCount,
            hasSwOnPdiCount))
        {
            INetCircuitNode ccn = (INetCircuitNode)ccnIter.next();

            nodesTestedCount++;

            // The Switch on PDIP attribute is applicable for SONET systems.
            if (supportsPDI(flags[IS_HO], ccn))
            {
                hasSwOnPdiCount++;
            }

            // Once one node has set HAS_UPSR, every later node enters this branch even if it is
            // not UPSR itself, and it is probed for BER monitoring until one node reports support.
            if (flags[HAS_UPSR] ||
                (ccn.isUpsr() && protType == 12))
            {                    
                flags[HAS_UPSR] = true;

                if (!flags[HAS_BER_MONITORING] &&
                    supportsBerMonitoring(flags[IS_HO], ccn))
                {
                    flags[HAS_BER_MONITORING] = true;
                }
            }

            // OR accumulates across nodes, so a single BLSR-DRI node marks the whole circuit.
            flags[HAS_BLSR_DRI] |= CircuitMapUtil.isBlsrDriNode(ccn);
        }

        // Requires every tested node to support PDI. For example, 3 tested and 3 PDI gives true,
        // while one non-SONET node gives 3 against 2 and false. Low order circuits with nodes
        // never qualify, because supportsPDI is false for them.
        if (flags[HAS_UPSR] && nodesTestedCount == hasSwOnPdiCount)
        {
            flags[HAS_PDI] = true;
        }
    }

    /**
     * Initialization after the content pane has been initialized by super.
     */
    protected void initContentPane(JPanel cp, Object obj)
    {
        circuits = (INetCircuit[])obj;
        List intCircuits = new ArrayList(circuits.length);

        // Counters are reset before each circuit adds to exactly one selector bucket below.
        loBerSupportedCount = 0;
        hoPDISupportedCount = 0;
        hoBlsrDriNodesCount = 0;
        loPSCount = 0;
        hoPSCount = 0;
        noPSCount = 0;

        for (int i = 0; i < circuits.length; i++)
        {
            INetCircuit cc = circuits[i];
            // Overwritten on every pass; getPanel and displayCircuitInfo use whatever value
            // remains after the loop.
            tdmTerm = CircuitMapUtil.getTDMTerminology(cc);

            // Characterize the circuit
            boolean[] flags = new boolean[NUMBER_OF_CIRCUIT_CHARACTERISTICS];

            characterizeCircuit(cc, flags);

            // High order is tested first, so a type reporting both counts as high order; a type
            // reporting neither counts as having no selector.
            if (flags[IS_HO])
            {
                if (flags[HAS_UPSR])
                {
                    intCircuits.add(cc);                        
                    hoPSCount++;                        

                    if (flags[HAS_PDI])
                    {
                        hoPDISupportedCount++;

                        // Counted only inside the PDI branch, which keeps it a subset that matches
                        // the ratio in displayCircuitInfo.
                        if (flags[HAS_BLSR_DRI])
                        {
                            hoBlsrDriNodesCount++;
                        }
                    }
                }
                else
                {
                    noPSCount++;
                }
            }
            else if (flags[IS_LO])
            {
                if (flags[HAS_UPSR])
                {
                    loPSCount++;
                    intCircuits.add(cc);                        

                    if (flags[HAS_BER_MONITORING])
                    {
                        loBerSupportedCount++;
                    }
                }
                else
                {
                    noPSCount++;
                }
            }
            else
            {
                noPSCount++;
            }
        }

        // Keep only the circuits that have path selectors
        circuits = (INetCircuit[]) intCircuits.toArray(new INetCircuit[hoPSCount+loPSCount]);

        // Layout the dialog
        cp.add(getStatusPanel(), BorderLayout.WEST);
        // Both panels must be added before the steps below, which disable their controls and fill
        // the status text.
        cp.add(getPanel(), BorderLayout.CENTER);

        // if no HO circuits, disable the unwanted entities
        if (hoPSCount < 1)
        {
            // With no high order selectors, the high order thresholds and the PDIP checkbox are
            // disabled.
            disableHoUI();
        }
        else if (hoPDISupportedCount == 0)
        {
            // High order selectors exist, but none support PDI on every node, so only the checkbox
            // is disabled.
            swOnPdipCB.setEnabled(false);
        }

        if (loBerSupportedCount < 1 || loPSCount < 1)
        {
            // Low order thresholds stay usable only if at least one low order circuit supports BER
            // monitoring.
            disableLoUI();
        }

        // if no UPSR circuits, disable the OK button
        if (!hasUPSR())
        {
            // No circuit was kept, so only Cancel remains meaningful.
            upsrRBP.setRevertiveEnabled(false);
            okButton.setEnabled(false);
        }

        displayCircuitInfo();
    }

    /**
     * Provide the panel listing the selected circuits.
     */
    private JPanel getStatusPanel()
    {
        // Holds the circuit summary; the preset text is the prefix that displayCircuitInfo
        // continues.
        JPanel statusPanel = AbstractPane.createHorizontalPanel("Selected Circuits:");

        textPane = new JTextArea();
        textPane.setEditable(false);
        textPane.setLineWrap(true);
        textPane.setWrapStyleWord(true);
        textPane.setOpaque(false); // same color as panel
        textPane.setText("Number of Selected Circuits: ");

        JScrollPane scrollPane = new JScrollPane(textPane);
        scrollPane.setBorder(BorderFactory.createCompoundBorder(
                                 BorderFactory.createLoweredBevelBorder(),
                                 BorderFactory.createEmptyBorder(1, 1, 1, 1)));

        scrollPane.setPreferredSize(new Dimension(260, 120));

        statusPanel.add(scrollPane, BorderLayout.CENTER);

        return statusPanel;
    }

    /**
     * The grid has three rows, of which two threshold rows are filled here; getPanel puts the PDIP
     * checkbox in the third row of the high order panel, and the low order panel leaves it empty.
     */
    private JPanel createUpsrPanel(String tdmType, JComboBox acbThreshold,
                                  JComboBox aprs2ThresholdBox)
    {
        JPanel panel = AbstractPane.createHorizontalPanel(null);
        panel.setBorder(BorderFactory.createTitledBorder(tdmType +
            " Circuits Only"));
        panel.setLayout(new GridLayout(3, 1, 2, 2));

        JPanel threshold = AbstractPane.createHorizontalPanel(null);

        threshold.add(new JLabel("SF threshold: "));
        threshold.add(acbThreshold);
        panel.add(threshold);

        threshold = AbstractPane.createHorizontalPanel(null);
        threshold.add(new JLabel("SD threshold: "));
        threshold.add(aprs2ThresholdBox);
        panel.add(threshold);

        return panel;
    }

    private JPanel getPanel()
    {
        // Depends on tdmTerm already being set by the loop in initContentPane.
        String ringStr = tdmTerm.getRingTerms(0);
        JPanel main = AbstractPane.createHorizontalPanel(
            "Path Selectors (" + ringStr + " protection)");
        main.setLayout(new GridBagLayout());
        GridBagConstraints con = new GridBagConstraints();

        con.weightx = 0.0;
        con.gridwidth = GridBagConstraints.REMAINDER;
        main.add(Box.createVerticalStrut(MARGIN), con);
        con.weightx = 1.0;
        con.fill = GridBagConstraints.BOTH;
        main.add(upsrRBP = new RevertiveBehaviorPanel(null), con);
        con.weightx = 0.0;
        con.fill = GridBagConstraints.NONE;
        main.add(Box.createVerticalStrut(MARGIN), con);

        // High and low order get separate combo boxes over the same value lists, so their
        // thresholds are chosen independently.
        JPanel hoPanel = createUpsrPanel(tdmTerm.getGeneralTerms(0),
            hoSfThCB = new JComboBox(NetworkDefaults.getAttributeMap().
                getAttributeArray("declareSfBerLevel")),
            hoSdThCB = new JComboBox(NetworkDefaults.getAttributeMap().
            getAttributeArray("declareSdBerLevel")));
        JPanel swonPdip = AbstractPane.createHorizontalPanel(null);
        String devs = tdmTerm.getGeneralTerms(9);

        swonPdip.add(swOnPdipCB = new JCheckBox("Switch on " + devs, false));
        hoPanel.add(swonPdip);

        JPanel loPanel = createUpsrPanel(tdmTerm.getGeneralTerms(1),
            loSfThCB = new JComboBox(NetworkDefaults.getAttributeMap().
                getAttributeArray("declareSfBerLevel")),
            loSdThCB = new JComboBox(NetworkDefaults.getAttributeMap().
            getAttributeArray("declareSdBerLevel")));

        con.anchor = GridBagConstraints.CENTER;
        con.fill = GridBagConstraints.HORIZONTAL;
        con.weightx = 1.0;
        main.add(hoPanel, con);
        main.add(loPanel, con);

        JPanel but = AbstractPane.createHorizontalPanel(null);
        but.setLayout(new GridLayout(1, 2, 2, 2));
        but.add(okButton = new JButton("OK"));
        but.add(cancelButton = new JButton("Cancel"));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);

        JPanel comp = AbstractPane.createHorizontalPanel(null);
        comp.setLayout(new GridBagLayout());
        GridBagConstraints gBC = new GridBagConstraints();

        gBC.anchor = GridBagConstraints.NORTH;
        gBC.gridwidth = GridBagConstraints.REMAINDER;
        gBC.weightx = 1.0;
        comp.add(main, gBC);
        gBC.weightx = 0.0;
        comp.add(Box.createVerticalStrut(2 * MARGIN), con);
        gBC.weightx = 1.0;
        comp.add(but, gBC);

        //just call readPrefs to initialize attribs
        readPrefs();

        //initialize GUI components with attribs
        upsrRBP.setRevertiveBehavior(upsrReversion);
        // The Attributes come from the same attribute map as the box items; a non-editable
        // JComboBox keeps its current selection when given an item not in its list.
        loSfThCB.setSelectedItem(upsrLoSfBerLevel);
        loSdThCB.setSelectedItem(upsrLoSdBerLevel);
        hoSfThCB.setSelectedItem(upsrHoSfBerLevel);
        hoSdThCB.setSelectedItem(upsrHoSdBerLevel);
        swOnPdipCB.setSelected(upsrSwitchOnPdip);

        return comp;
    }

    /*---disabling the BER thresholds for HO circuits ie., SD/SF thresholds are
     * independent for LO and HO circuits, and the same is the case for the PDIP -START---------*/
    private void disableHoUI()
    {
        // SF/SD thresholds and PDIP are independent per order, so only the high order controls are
        // turned off here.
        hoSfThCB.setEnabled(false);
        hoSdThCB.setEnabled(false);
        swOnPdipCB.setEnabled(false);
    }

    private void disableLoUI()
    {
        loSfThCB.setEnabled(false);
        loSdThCB.setEnabled(false);
    }

    /*---disabling the BER thresholds for HO circuits ie., SD/SF thresholds are
     * independent for LO and HO circuits, and the same is the case for the PDIP -END---------*/

    private synchronized boolean isAborted()
    {
        return bAbort;
    }

    public void actionPerformed(ActionEvent ae)
    {
        Object source = ae.getSource();

        // Disabled controls still return their preset values, so those values are also stored and
        // applied.
        if (source == okButton)
        {
            upsrReversion = upsrRBP.getRevertiveBehavior();

            upsrLoSfBerLevel = (Attribute) loSfThCB.getSelectedItem();
            upsrLoSdBerLevel = (Attribute) loSdThCB.getSelectedItem();
            upsrHoSfBerLevel = (Attribute) hoSfThCB.getSelectedItem();
            upsrHoSdBerLevel = (Attribute) hoSdThCB.getSelectedItem();
            upsrSwitchOnPdip = swOnPdipCB.isSelected();

            // Persists reversion and, on a SONET host, PDIP; the thresholds are not saved.
            writePrefs();

            // This dialog is passed as the ProgressDialogControl, so its executeTask and stop
            // handle the work and cancellation.
            ProgressDialog.start(this, "Update Path Selector Attributes",
                                 "Path selector attributes are being updated.  Please wait...", this, true);

            // Reports whatever executeTask recorded through logFailure.
            showResult();

            super.dispose();
        }
        else if (source == cancelButton)
        {
            super.dispose();
        }
    }


    /**
     * Execute the change of path selector attributes.
     *
     * @throws Exception for any errors encountered which cannot be handled locally.
     */
    public void executeTask(Observer observer) throws Exception
    {
        // Abort is checked only before each circuit; a circuit whose nodes are already being
        // updated is finished first.
        for (int i = 0; i < circuits.length && !isAborted(); i++)
        {
            INetCircuit cc = circuits[i];
            boolean isHo = cc.getCircuitTypeObj().isHoCircuitType();
            Iterator ccnIterator = cc.getCircuitNodes().iterator();

            observer.update(null, "Updating " + cc.getCircuitName());

            while (ccnIterator.hasNext())
            {
                INetCircuitNode ccn = (INetCircuitNode) ccnIterator.next();
                String ccnName = ccn.getNodeModel().getName();

                // Nodes that are not UPSR are skipped without any record.
                if (ccn.isUpsr())
                {
                    db.info(ccnName + " is UPSR.");
                    try
                    {
                        boolean hasSecondSelector = CircuitMapUtil.
                            connectionHasSecondSelector(ccn.getConn());
                        boolean isBlsrDriNode = CircuitMapUtil.
                            isBlsrDriNode(ccn);

                        if (db.isInfoEnabled())
                        {
                            db.info(ccnName + " has second selector? "
                                + hasSecondSelector);
                            db.info(ccnName + " is BLSR-DRI node? "
                                + isBlsrDriNode);
                        }

                        ccn.getUpsrOps().setUpsrReversion(upsrReversion);

                        // Low order levels are taken by default and replaced for high order
                        // circuits, where the order is decided once per circuit.
                        short sfBerThreshold = 
                            (short)upsrLoSfBerLevel.getIntValue();
                        short sdBerThreshold = 
                            (short)upsrLoSdBerLevel.getIntValue();

                        if (isHo)
                        {
                            sfBerThreshold = (short)upsrHoSfBerLevel.
                                getIntValue();
                            sdBerThreshold = (short)upsrHoSdBerLevel.
                                getIntValue();
                        }
                        
                        ccn.getUpsrOps().setUpsrSfBerLevel(sfBerThreshold);
                        ccn.getUpsrOps().setUpsrSdBerLevel(sdBerThreshold);
                        // BLSR-DRI nodes keep their PDIP setting untouched; every other UPSR node
                        // gets the flag, low order nodes included.
                        if (!isBlsrDriNode)
                        {
                            ccn.getUpsrOps().setUpsrSwitchOnPdiP(
                                upsrSwitchOnPdip);
                        }
                        db.fine("set UPSR attribs on " + ccnName);

                        // The reverse selector gets the same reversion, thresholds and PDIP rule
                        // as the forward one.
                        if (hasSecondSelector)
                        {
                            ccn.getUpsrOps().setReverseUpsrReversion(
                                upsrReversion);

                            ccn.getUpsrOps().setReverseUpsrSfBerLevel(
                                sfBerThreshold);

                            ccn.getUpsrOps().setReverseUpsrSdBerLevel(
                                sdBerThreshold);

                            if (!isBlsrDriNode)
                            {
                                ccn.getUpsrOps().setReverseUpsrSwitchOnPdiP(
                                    upsrSwitchOnPdip);
                            }
                            db.fine("set reverse UPSR attribs on " + ccnName);
                        }
                    }
                    catch (Exception ex)
                    {
                        // The failure is recorded and the next node carries on; setters that
                        // already succeeded on this node stay applied.
                        logFailure(cc.getCircuitName() + ": " + ccnName,
                            AnnotatedException.getString(ex));
                    }
                }
            }
            // Multiplying before dividing keeps integer percentages; for 3 circuits this reports
            // 33, 66 and 100.
            observer.update(null, new Integer(((i + 1) * 100) / circuits.length));
        }
    }


    /**
     * Record a failure for the result display.
     * @param k1 message item
     * @param v1 description of message item
     */
    private void logFailure(String k1, String v1)
    {
        // Each entry goes on its own indented line, as "circuit: node: message".
        failures.append("\n    " + k1 + ": " + v1);
    }


    /**
     * Display the failures.
     */
    private void showResult()
    {
        // Shown only when something failed; the closing advice is appended to the failures buffer
        // itself.
        if (failures.length() > 0)
        {
            DetailedDialog dial = DetailedDialog.instance(
                JOptionPane.getFrameForComponent(this),
                "Failure Setting Circuit Attributes");

            dial.setText("The path selector updates have completed, but " +
                         "some changes requested were not applied.",
                         SellatixDialog.FATAL_ICON);

            failures.append("\nPlease edit the circuit to verify or fix this.");
            dial.append(failures.toString());
            dial.setSize(320, dial.getHeight());
            dial.show();
        }
    }

    public void dispose()
    {
        super.dispose();
    }

    private void readPrefs()
    {
        Preferences prefs = Preferences.instance();
        // The revertive preference maps to mode 2, otherwise 1; writePrefs maps mode 2 back to
        // true.
        int reversionMode =
            prefs.getBoolean("ctc.circuit.creation", "revertive", false) ?
            2 : 1;
        int reversionTime = prefs.getInt("ctc.circuit.creation", "revertTime",
                         300);

        // A stored time of zero is replaced with 30.
        if (reversionTime == 0)
        {
            reversionTime = 30;
        }

        upsrReversion = new RevertiveBehavior(reversionMode, reversionTime);

        INodeModel hostNode = NetworkModel.instance().getCmsHostModel();
        short hoSfBerLevel = 4;
        short hoSdBerLevel = 6;
        short loSfBerLevel = 3;
        short loSdBerLevel = 5;

        // The host is queried only when it is present and inited, with 2 for high order and 1 for
        // low order; otherwise the fixed fallbacks above remain.
        if ( (hostNode != null) && hostNode.isInited())
        {
            try
            {
                hoSfBerLevel = hostNode.getUpsrSfBerLevel(2); //DefaultSfBer;
                hoSdBerLevel = hostNode.getUpsrSdBerLevel(2); //DefaultSdBer;
                loSfBerLevel = hostNode.getUpsrSfBerLevel(1); //DefaultSfBer;
                loSdBerLevel = hostNode.getUpsrSdBerLevel(1); //DefaultSdBer;
            }
            catch (Exception ex)
            {
                db.severe("Could not get default bers:" + ex);
                // just use the defaults
                hoSfBerLevel = 4;
                hoSdBerLevel = 6;
                loSfBerLevel = 3;
                loSdBerLevel = 5;
            }
        }

        // Raw levels become Attribute objects from the same map that fills the combo boxes.
        AttributeMaps maps = NetworkDefaults.getAttributeMap();
        upsrHoSfBerLevel = maps.getAttributeForVal("declareSfBerLevel",
            hoSfBerLevel);
        upsrHoSdBerLevel = maps.getAttributeForVal("declareSdBerLevel",
            hoSdBerLevel);
        upsrLoSfBerLevel = maps.getAttributeForVal("declareSfBerLevel",
            loSfBerLevel);
        upsrLoSdBerLevel = maps.getAttributeForVal("declareSdBerLevel",
            loSdBerLevel);

        // The PDIP preference applies only to a SONET host; a null or non-SONET host forces false.
        if (hostNode != null && isSonet(hostNode))
        {
            upsrSwitchOnPdip = prefs.getBoolean("ctc.circuit.creation", "pdip",
                false);
        }
        else
        {
          upsrSwitchOnPdip = false;
        }
    }

    private void writePrefs()
    {
        Preferences prefs = Preferences.instance();
        // Stored as the same boolean that readPrefs turns back into mode 2 or 1.
        prefs.setBoolean("ctc.circuit.creation", "revertive",
            upsrReversion.getReversionMode() == 2);
        prefs.setInt("ctc.circuit.creation", "revertTime",
            upsrReversion.getReversionTime());

        INodeModel hostNode = NetworkModel.instance().getCmsHostModel();

        if (hostNode != null && isSonet(hostNode))
        {
            prefs.setBoolean("ctc.circuit.creation", "pdip",
                upsrSwitchOnPdip);
        }
    }

    private boolean hasUPSR()
    {
        // True when any circuit was kept, that is, when the kept array is non-empty.
        return (hoPSCount >= 1 || loPSCount >= 1);
    }

    public static int[] circuitStatusesAllowPathSelectorEdit()
    {
        // Returns the static array itself, so a caller's change is seen by every later caller.
        return cktStatusesAllowPathSelectorEdit;
    }

    public String getResultString(Exception ex)
    {
        // Always throws; getResult is the method that answers instead.
        throw new DeprecatedMethodCalled(
            "ProgressDialogControl.getResultString(Exception)");
    }

    public ProgressDialogResult getResult(Exception ex)
    {
        // Always null; failures are reported through showResult instead.
        return null;
    }

    public synchronized void stop()
    {
        // Synchronized with isAborted so executeTask sees the flag.
        bAbort = true;
    }

    /**
     * Has no effect; only stop influences the task.
     */
    public void suspend()
    {
    }

    public void resume()
    {
    }

    public boolean stopRequired()
    {
        // Reads the same abort flag that stop raises.
        return bAbort;
    }

    // Indexes into the circuit characterization flags
    private static final int IS_LO = 0;
    /**
     * moreToDo scans from HAS_UPSR to the end of the array, so HAS_UPSR, HAS_BLSR_DRI and
     * HAS_BER_MONITORING must stay the last indexes, and NUMBER_OF_CIRCUIT_CHARACTERISTICS must
     * equal the flag array length.
     */
    private static final int IS_HO = 1;
    private static final int HAS_PDI = 2;
    private static final int HAS_UPSR = 3;
    private static final int HAS_BLSR_DRI = 4;
    private static final int HAS_BER_MONITORING = 5;
    private static final int NUMBER_OF_CIRCUIT_CHARACTERISTICS = 6;
}
