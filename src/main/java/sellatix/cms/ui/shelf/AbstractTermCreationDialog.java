/*
 * Builds the OSI subnet and LAPD wizard pages for creating overhead-channel terminations, fills
 * them with node defaults, reads them back into sSubnet and sLapdTerm records, and applies those
 * records through the node's subnet and LAPD models. The constructor takes the models from the
 * connection model's node delegate. getSubnetPane and getLapdPane must run before any method that
 * touches their controls, because the controls are created there. Subclasses create one
 * termination per port in createTermination, and createTerms loops over the selected ports,
 * collecting successes and failures for AbstractTermPane to report. Button clicks and spinner
 * changes are forwarded to the owning pane so it can enable its OK button.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLapdMode;
import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.SonetMedia.eOverheadChannelType;
import sellatix.cms.model.AbstractTermConnectionModel;
import sellatix.cms.model.Busy;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.InvalidOhTerm;
import sellatix.cms.model.LapdTermModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OhMaxConnections;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SubnetModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.WizardDialog;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * An abstract class used to make dialog boxes like the SDCC creation dialog.
 */
public abstract class AbstractTermCreationDialog extends WizardDialog implements ActionListener, PropertyChangeListener
{
    /** Dialog sizes */
    protected int WIDTH = 400;
    /**
     * The constructor reads WIDTH and HEIGHT for setSize, so a subclass initializer that assigns
     * new values runs too late to change the initial size.
     */
    protected int HEIGHT = 420;
    /**
     * Step sizes passed to the IIH, T200, T203 and MTU spinners; the other spinners use fixed
     * steps.
     */
    protected int IIH_STEP = 1;
    protected int T200_STEP = 100;
    protected int T203_STEP = 100;
    protected int MTU_STEP = 1;

    // Terminations protocols
    protected static final String PROT_PPP = "PPP";
    protected static final String PROT_LAPD = "LAPD";

    // Components
    private SpinPropertyEditor eshSpinner;
    /**
     * The subnet controls stay null until getSubnetPane builds them. routerCB also stays null when
     * there is at most one router or the routing mode is 0, and readers then fall back to router
     * number 1.
     */
    private SpinPropertyEditor ishSpinner;
    private SpinPropertyEditor iihSpinner;
    private SpinPropertyEditor metricCostSpinner;
    private JComboBox routerCB;
    private JButton defaultSubnetB;
    /**
     * The LAPD controls exist only after getLapdPane; setEnableLapdPane, helpEnableTTimer and
     * validateWizard dereference them without a null check.
     */
    private JButton defaultLapdB;
    private JRadioButton aitsButton;
    private JRadioButton uitsButton;
    private JRadioButton netButton;
    private JRadioButton usrButton;
    private SpinPropertyEditor mtuSpinner;
    private SpinPropertyEditor t200Spinner;
    private SpinPropertyEditor t203Spinner;

    /**
     * The owning pane whose OK button is enabled on each edit; while it is null, edit
     * notifications are dropped.
     */
    AbstractTermPane _atp = null;

    /**
     * The constructor casts its Object argument to this type, so any other argument fails with
     * ClassCastException.
     */
    protected AbstractTermConnectionModel connTable;
    private NodeModelDelegate nmd;
    private LapdTermModel lapdTermModel;
    private SubnetModel subnetModel;
    private OsiModel osiModel;

    /**
     * terminationType is compared against these names to pick the link type and the IS-IS cost
     * default; the SDCC and LDCC names are looked up from the node terminology at construction.
     */
    protected static String GCC_TERM_TYPE = "GCC";
    protected static String OSC_TERM_TYPE = "OSC";
    private String SDCC_TERM_TYPE;
    private String LDCC_TERM_TYPE;

    // Current termination type
    protected String terminationType;

    /**
     * Kept so addSubnetPage and addLapdPage add each page at most once, and so the remove methods
     * know which page to take out.
     */
    LapdCreationPane lapdCreationPane;
    SubnetCreationPane subnetCreationPane;

    /**
     * Set true when a pane is built and false when its page is removed; these flags decide whether
     * the getXFromPane methods return a record or null, and whether createTerms checks the router.
     */
    private boolean hasLapd = false;
    private boolean hasSubnet = false;

    /**
     * Assigns connTable first, because every other model reference (node delegate, subnet, LAPD,
     * OSI) is taken from its delegate.
     */
    protected AbstractTermCreationDialog(Frame f, String title, String type, Object concreteConnBody)
    {
        super(f, title);

        terminationType = type;
        connTable = (AbstractTermConnectionModel) concreteConnBody;

        SDCC_TERM_TYPE = connTable.getNodeModelDelegate().getTDMTerminology().getGeneralTerms(8);
        LDCC_TERM_TYPE = connTable.getNodeModelDelegate().getTDMTerminology().getGeneralTerms(10);

        nmd = connTable.getNodeModelDelegate();
        setSize(new Dimension(WIDTH, HEIGHT));
        setLocationRelativeTo(f);
        subnetModel = nmd.getSubnetModel();
        lapdTermModel = nmd.getLapdModel();
        osiModel = nmd.getOsiModel();
        _atp = null;
    }

    /** Enable or disable the subnetPane - dccIndex is used to pick up the corresponding
    * subnet body */
    protected void setEnableSubnetPane(boolean enable, int dccIndex)
    {
        // With routing mode 0, the ISH and IIH timers stay disabled whatever enable is.
        boolean enable_subnet = osiModel.getRoutingMode() != 0;

        // A failed lookup is only logged and leaves subnet null, so the index is then treated as
        // having no subnet yet.
        sSubnet subnet = null;
        try
        {
            subnet = subnetModel.getSubnetByIndex(dccIndex);
        }
        catch (Exception e)
        {
            db.info("Unexpected error when getting Subnet: " + e);
        }

        eshSpinner.setEnabled(enable);
        defaultSubnetB.setEnabled(enable);
        ishSpinner.setEnabled(enable && enable_subnet);
        iihSpinner.setEnabled(enable && enable_subnet);
        // Metric cost and router can be edited only while no subnet exists for this index, which
        // matches editSubnetInfo, since it updates nothing but the timers of an existing subnet.
        // Example: enable true, routing mode 0 and no subnet gives ESH and Default enabled, ISH,
        // IIH and cost disabled, and the router box enabled if it exists.
        metricCostSpinner.setEnabled(enable && enable_subnet && (subnet == null));
        if (routerCB != null)
            routerCB.setEnabled(enable && (subnet == null));
    }

    /** Edit the subnet information for the given OhTermConnId */
    protected void editSubnetInfo(boolean isAdd, int dccIndex, Object connId) throws Exception
    {
        // Four cases. No subnet and adding: checks the router and the one-subnet limit, then
        // creates. No subnet and not adding: does nothing. Existing subnet and adding: pushes each
        // changed timer. Existing subnet and not adding: removes it. pnl comes from the subnet
        // pane, so that pane must have been built.
        db.fine("Working with dccIndex " + Integer.toHexString(dccIndex));

        sSubnet pnl = getSubnetFromPane(dccIndex);
        sSubnet ex = null;
        try
        {
            ex = subnetModel.getSubnetByIndex(dccIndex);
        }
        catch (Exception e)
        {
            db.info("Unexpected error when getting Subnet: " + e);
        }
        if (ex == null)
        {
            if (isAdd == true)
            {
                // The router is checked first; with routing mode 0, a second subnet is refused
                // once the list for router 1 is non-empty.
                if (!nmd.getRouterModel().getEnabled(pnl.routerNumber))
                    ErrorMsg.displayError(this, EMC.EID_OSI_ROUTER_DISABLED);
                else if (osiModel.getRoutingMode() == 0
                        && subnetModel.getSubnetList((short) 1).length > 0)
                    ErrorMsg.displayError(this, EMC.EID_ES_ONLY_SUPPORT_ONE_SUBNET);
                else
                    subnetModel.createSubnetBody(pnl);
            }
        }
        else
        {
            if (isAdd == true)
            {
                // Each timer is sent with its own call only when it differs; metric and router
                // differences are never sent for an existing subnet.
                if (pnl.ish != ex.ish)
                    subnetModel.setISHTimer(ex.routerNumber, ex.type, ex.dccIndex, pnl.ish);
                if (pnl.esh != ex.esh)
                    subnetModel.setESHTimer(ex.routerNumber, ex.type, ex.dccIndex, pnl.esh);
                if (pnl.iih != ex.iih)
                    subnetModel.setIIHTimer(ex.routerNumber, ex.type, ex.dccIndex, pnl.iih);
            }
            else
                subnetModel.removeSubnetBody(dccIndex, ex.type);
        }
    } // End of editSubnetInfo

    /** Looks up the node default for the given key, falling back to defValue */
    private String helpHelpPutDefaultData(String suffix, String defValue)
    {
        // Returns the node default for the key; if the key is missing or the lookup throws, it
        // logs and returns defValue. The log text names putDefaultSubnet even when the LAPD
        // defaults call it.
        String ret = defValue;
        try
        {
            ret = nmd.getDefaultValue(suffix);
        }
        catch (NoSuchDefault nsf)
        {
            db.severe("putDefaultSubnet(): NoSuchDefault " + suffix);
        }
        catch (Exception e)
        {
            db.severe("putDefaultSubnet():unexpected exception from getDefaultValue():" + e);
        }
        return ret;
    }

    private void helpPutDefaultData(String suffix, String defValue, SpinPropertyEditor spinner)
    {
        // The default must parse as an int, otherwise the Integer constructor throws
        // NumberFormatException to the caller.
        spinner.setValue(new Integer(helpHelpPutDefaultData(suffix, defValue)));
    }

    private void helpPutDefaultData(String suffix, String defValue, JRadioButton button)
    {
        String s = helpHelpPutDefaultData(suffix, defValue);
        // Selects the button when the default equals its own label, ignoring case. Example: a mode
        // default of "uits" leaves the AITS call unselected and selects UITS on the following
        // call.
        button.setSelected(s.equalsIgnoreCase(defValue));
    }

    private void putDefaultSubnet()
    {
        // Key and fallback default to SDCC values, and any type not matched below keeps them. LDCC
        // falls back to 40, and GCC and OSC to 60.
        String costSuffix = "NODE.osi.subnet.SDCCISISCost";
        String costDefaultValue = "60";

        if (terminationType != null)
        {
            if (terminationType.equals(GCC_TERM_TYPE))
            {
                costSuffix = "NODE.osi.subnet.GCCISISCost";
                costDefaultValue = "60";
            }
            else if (terminationType.equals(LDCC_TERM_TYPE))
            {
                costSuffix = "NODE.osi.subnet.LDCCISISCost";
                costDefaultValue = "40";
            }
            else if (terminationType.equals(OSC_TERM_TYPE))
            {
                costSuffix = "NODE.osi.subnet.OSCISISCost";
                costDefaultValue = "60";
            }
        }

        // Only enabled spinners are reset, so a disabled cost or timer keeps the value already
        // shown, for example the cost of an existing subnet.
        if (eshSpinner.isEnabled())
            helpPutDefaultData("NODE.osi.subnet.ESH", "10", eshSpinner);
        if (ishSpinner.isEnabled())
            helpPutDefaultData("NODE.osi.subnet.ISH", "10", ishSpinner);
        if (iihSpinner.isEnabled())
            helpPutDefaultData("NODE.osi.subnet.IIH", "3", iihSpinner);
        if (metricCostSpinner.isEnabled())
            helpPutDefaultData(costSuffix, costDefaultValue, metricCostSpinner);
    }

    private JComboBox helpAddComboBox(GridBagPanel p, JComboBox box, String label, int row)
    {
        box.addActionListener(this);

        // Each row has three columns: label, control, and an empty filler label.
        int col = 0;
        p.add(new JLabel(label), col++, row, 1, 1);
        p.add(box, col++, row, 1, 1);
        p.add(new JLabel(""), col, row, 1, 1);
        return box;
    }

    private SpinPropertyEditor helpAddSpinner(GridBagPanel p, SpinPropertyEditor spinner,
            String label, int row)
    {
        spinner.addPropertyChangeListener(this);

        int col = 0;
        // Moves the spinner's own label into column 0 with a colon and clears it on the spinner so
        // it is not shown twice; for example "ESH" becomes "ESH:", with "sec" in column 2.
        p.add(new JLabel(spinner.getLabelText() + ":"), col++, row, 1, 1);
        spinner.setLabelText("");
        p.add(spinner, col++, row, 1, 1);
        p.add(new JLabel(label), col, row, 1, 1);

        return spinner;
    }

    private void helpAddRadioButtonPair(GridBagPanel p, JRadioButton rb1, JRadioButton rb2,
            String label, int row)
    {
        ButtonGroup bg = new ButtonGroup();
        bg.add(rb1);
        bg.add(rb2);
        rb1.addActionListener(this);
        // Preselecting the first button makes sure each group starts with one choice before any
        // defaults are applied.
        rb1.setSelected(true);
        rb2.addActionListener(this);

        int col = 0;
        p.add(new JLabel(label), col++, row, 1, 1);
        p.add(rb1, col++, row, 1, 1);
        p.add(rb2, col, row, 1, 1);
    }

    private JButton helpAddButton(GridBagPanel p, JButton button, int row)
    {
        button.addActionListener(this);

        p.add(button, 0, row, 1, 1);
        return button;
    }

    protected JPanel getSubnetPane(AbstractTermPane atp)
    {
        _atp = atp;
        hasSubnet = true;

        GridBagPanel q = new GridBagPanel();
        q.anchorWest();
        q.inset(4, 1);
        int row = 0;

        // The router box is offered only when there is more than one router and the routing mode
        // is not 0; otherwise router number 1 is assumed everywhere.
        String[] routers = nmd.getRouterModel().getOsiRouters();
        int _routingMode = osiModel.getRoutingMode();
        if (routers.length > 1 && _routingMode != 0)
            routerCB = helpAddComboBox(q, new JComboBox(routers), "Router:", row++);

        // The spinners take a step, a minimum and a maximum: ESH and ISH run 10–1000 in steps of
        // 10, IIH 1–600, and the cost 1–63.
        eshSpinner = helpAddSpinner(q, new SpinPropertyEditor("ESH", 10, 10, 1000), "sec", row++);
        ishSpinner = helpAddSpinner(q, new SpinPropertyEditor("ISH", 10, 10, 1000), "sec", row++);
        iihSpinner = helpAddSpinner(q, new SpinPropertyEditor("IIH", IIH_STEP, 1, 600), "sec",
                row++);
        metricCostSpinner = helpAddSpinner(q, new SpinPropertyEditor("IS-IS Cost",
                Integer.parseInt("1"), 1, 63), "", row++);

        defaultSubnetB = helpAddButton(q, new JButton("Default"), row);

        // All spinners are still enabled here, so every default is loaded.
        putDefaultSubnet();
        return q;
    }

    protected JPanel getSubnetPane()
    {
        // Without an owning pane, edits on this page never enable an OK button.
        return getSubnetPane(null);
    }

    protected void setEnableLapdPane(boolean enable)
    {
        aitsButton.setEnabled(enable);
        uitsButton.setEnabled(enable);
        netButton.setEnabled(enable);
        usrButton.setEnabled(enable);
        mtuSpinner.setEnabled(enable);
        defaultLapdB.setEnabled(enable);
        // The T200 and T203 timers apply only in AITS mode, so they stay disabled under UITS even
        // when the pane is enabled.
        t200Spinner.setEnabled(enable && aitsButton.isSelected());
        t203Spinner.setEnabled(enable && aitsButton.isSelected());
    }

    protected void editLapdInfo(boolean isAdd, int dccIndex, Object connId) throws Exception
    {
        // Only edits an existing LAPD record: a missing one is logged, and with isAdd false
        // nothing happens. The pane record is sent whole if any field differs, and range
        // exceptions from getLapdTermFromPane propagate to the caller.
        db.fine("Working with dccIndex " + Integer.toHexString(dccIndex));

        sLapdTerm pnl = getLapdTermFromPane(dccIndex);
        sLapdTerm ex = lapdTermModel.getLapdByIndex(dccIndex);

        if (ex == null)
            db.severe("No LAPD  for " + dccIndex);
        else
        {
            if (isAdd == true
                    && (ex.acknowledged != pnl.acknowledged || ex.mode != pnl.mode
                            || ex.t200 != pnl.t200 || ex.t203 != pnl.t203 || ex.mtu != pnl.mtu))
                lapdTermModel.editLapdTerm(pnl);
        }
    } // End of editLapdInfo

    private void putDefaultLapdData()
    {
        // Both buttons of a pair read the same key, so the one whose label matches the default
        // ends up selected.
        if (aitsButton.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.Mode", "AITS", aitsButton);
        if (uitsButton.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.Mode", "UITS", uitsButton);
        if (netButton.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.Role", "Network", netButton);
        if (usrButton.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.Role", "User", usrButton);
        if (mtuSpinner.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.MTU", "512", mtuSpinner);
        if (t200Spinner.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.T200", "200", t200Spinner);
        if (t203Spinner.isEnabled())
            helpPutDefaultData("NODE.osi.lapd.T203", "10000", t203Spinner);
    }

    protected JPanel getLapdPane()
    {
        hasLapd = true;

        GridBagPanel p = new GridBagPanel();
        p.anchorWest();
        p.inset(4, 1);
        int row = 0;

        aitsButton = new JRadioButton("AITS");
        uitsButton = new JRadioButton("UITS");
        helpAddRadioButtonPair(p, aitsButton, uitsButton, "Mode:", row++);

        netButton = new JRadioButton("Network");
        usrButton = new JRadioButton("User");
        helpAddRadioButtonPair(p, netButton, usrButton, "Role:", row++);

        // Ranges here match the checks in getLapdTermFromPane: MTU 512–1500, T200 200–20000 ms,
        // T203 4000–120000 ms.
        mtuSpinner = helpAddSpinner(p, new SpinPropertyEditor("MTU", MTU_STEP, 512, 1500), "", row++);
        t200Spinner = helpAddSpinner(p, new SpinPropertyEditor("T200", T200_STEP, 200, 20000),
                "ms", row++);
        t200Spinner.setEditorSize(4);
        t203Spinner = helpAddSpinner(p, new SpinPropertyEditor("T203", T203_STEP, 4000, 120000),
                "ms", row++);
        t203Spinner.setEditorSize(5);

        defaultLapdB = helpAddButton(p, new JButton("Default"), row);

        // Defaults load while every control is still enabled, so T200 and T203 get defaults even
        // in UITS mode. Only after that does helpEnableTTimer disable them according to the chosen
        // mode.
        putDefaultLapdData();
        helpEnableTTimer();
        return p;
    }

    protected JPanel getLapdPane(AbstractTermPane atp)
    {
        // Stores the owning pane before building, so the built controls notify it.
        _atp = atp;
        return getLapdPane();
    }

    protected boolean hasSubnetPage()
    {
        return hasSubnet;
    }

    protected boolean hasLapdPage()
    {
        return hasLapd;
    }

    protected sSubnet getSubnetFromPane(int dccIndex)
    {
        if (hasSubnetPage())
        {
            // Router number is the combo index plus one, or 1 when there is no combo; the link
            // type defaults to SDCC for unmatched types.
            int routerNumber = 1;
            if (routerCB != null)
                routerNumber = routerCB.getSelectedIndex() + 1;

            eLinkType type = eLinkType.LINK_TYPE_SDCC;
            if (terminationType.equals(LDCC_TERM_TYPE))
                type = eLinkType.LINK_TYPE_LDCC;
            else if (terminationType.equals(GCC_TERM_TYPE))
                type = eLinkType.LINK_TYPE_GCC;
            else if (terminationType.equals(OSC_TERM_TYPE))
                type = eLinkType.LINK_TYPE_OSC;

            // Spinner values are read as strings and parsed to short, so a non-numeric value
            // throws NumberFormatException.
            short ishTime = Short.parseShort((String) ishSpinner.getValue());
            short eshTime = Short.parseShort((String) eshSpinner.getValue());
            short iihTime = Short.parseShort((String) iihSpinner.getValue());
            short iisTime = Short.parseShort((String) metricCostSpinner.getValue());
            short isCost = iisTime;

            // The fourth field is always the constant 0x3f, and the metric takes the cost
            // spinner's value.
            return new sSubnet(ishTime, eshTime, iihTime, (short) 0x3f, isCost, type,
                    (short) routerNumber, dccIndex);
        }
        db.fine("getSubnetFromPane: no pane");
        return null;
    }

    protected void fillSubnetPane(sSubnet s)
    {
        // Reverses getSubnetFromPane: router number 1 maps back to combo index 0.
        if (routerCB != null)
            routerCB.setSelectedIndex(s.routerNumber - 1);

        ishSpinner.setValue(new Short(s.ish));
        eshSpinner.setValue(new Short(s.esh));
        iihSpinner.setValue(new Short(s.iih));
        // Unlike the timers, the metric is set as a String.
        metricCostSpinner.setValue((new Short(s.metric)).toString());
    }

    protected sLapdTerm getLapdTermFromPane(int dccIndex) throws Exception
    {
        if (hasLapdPage())
        {
            // Network maps to mode value 0 and User to 1, which fillLapdPane reverses.
            int role = 1;
            if (netButton.isSelected())
                role = 0;

            short t200 = Short.parseShort((String) t200Spinner.getValue());
            int t203 = Integer.parseInt((String) t203Spinner.getValue());
            short mtu = Short.parseShort((String) mtuSpinner.getValue());

            // MTU is always range-checked, while the T timers are checked only in AITS mode
            // because they are unused otherwise. Example: UITS with T200 at 100 passes.
            if (mtu < 512 || mtu > 1500)
                throw new Exception("MTU can only have value between 512 and 1500");
            if (aitsButton.isSelected() && (t200 < 200 || t200 > 20000))
                throw new Exception("T200 can only have value between 200 and 20000");
            if (aitsButton.isSelected() && (t203 < 4000 || t203 > 120000))
                throw new Exception("T203 can only have value between 4000 and 120000");
            return new sLapdTerm(dccIndex, eOverheadChannelType.from_int(0),
                    aitsButton.isSelected(), eLapdMode.from_int(role), // Role
                    t200, t203, mtu);
        }
        else
        {
            db.fine("getLapdTermFromPane: no pane");
            return null;
        }
    }

    protected void fillLapdPane(sLapdTerm l)
    {
        // Mode value 0 selects Network and any other value selects User; helpEnableTTimer then
        // updates the timer enablement for the loaded mode.
        if (l.mode.value() == 0)
            netButton.setSelected(true);
        else
            usrButton.setSelected(true);

        if (l.acknowledged)
            aitsButton.setSelected(true);
        else
            uitsButton.setSelected(true);

        t200Spinner.setValue(new Short(l.t200));
        t203Spinner.setValue(new Integer(l.t203));
        mtuSpinner.setValue(new Short(l.mtu));
        helpEnableTTimer();
    }

    protected void addSubnetPage()
    {
        // hasSubnet is set only when getSubnetPane runs, not here.
        if (subnetCreationPane == null)
        {
            subnetCreationPane = new SubnetCreationPane("OSI Subnet", this);
            addPage(subnetCreationPane);
        }
    }

    protected void addLapdPage()
    {
        if (lapdCreationPane == null)
        {
            lapdCreationPane = new LapdCreationPane("LAPD", this);
            addPage(lapdCreationPane);
        }
    }

    protected void removeLapdPage()
    {
        if (lapdCreationPane != null)
        {
            removePage(lapdCreationPane);
            // Clearing the flag makes getLapdTermFromPane return null; the old controls remain
            // referenced.
            hasLapd = false;
            lapdCreationPane = null;
        }
    }

    protected void removeSubnetPage()
    {
        if (subnetCreationPane != null)
        {
            removePage(subnetCreationPane);
            // Clearing the flag also makes createTerms skip its router check.
            hasSubnet = false;
            subnetCreationPane = null;
        }
    }

    public void actionPerformed(ActionEvent ae)
    {
        // The Default buttons reload defaults and then notify the pane. The mode buttons also
        // recompute the timer enablement, and unrecognised sources go to the wizard base class.
        Object source = ae.getSource();

        if (source == defaultSubnetB)
        {
            putDefaultSubnet();
            enableEditOk();
        }
        else if (source == defaultLapdB)
        {
            putDefaultLapdData();
            enableEditOk();
            helpEnableTTimer();
        }
        else if (source == routerCB || source == netButton || source == usrButton)
            enableEditOk();
        else
            if (source == uitsButton || source == aitsButton)
            {
                enableEditOk();
                helpEnableTTimer();
            }
            else
                super.actionPerformed(ae);
    }

    private void enableEditOk()
    {
        if (_atp != null)
            _atp.enableEditOkButton();
    }

    private void helpEnableTTimer()
    {
        t200Spinner.setEnabled(aitsButton.isSelected());
        t203Spinner.setEnabled(aitsButton.isSelected());
    }

    public void propertyChange(PropertyChangeEvent pce)
    {
        // Any spinner change counts as an edit for the owning pane.
        if (pce.getSource() instanceof SpinPropertyEditor)
            if (_atp != null)
                _atp.enableEditOkButton();
    }

    public void dispose()
    {
        // Drops model and page references; nmd and osiModel stay set.
        connTable = null;
        lapdCreationPane = null;
        subnetCreationPane = null;
        subnetModel = null;
        lapdTermModel = null;
        super.dispose();
    }

    /**
     * Subclasses throw the typed exceptions that createTerms maps to specific failure messages.
     */
    protected abstract void createTermination(IEntityModel selectedDmp) throws Exception;

    /**
     * Creates a termination for each selected port, and sets admin state if needed.
     */
    protected void createTerms(Object[] selectedDmps, int adminState)
    {
        // An adminState of -1 means no admin state is set, and the admin failure list then stays
        // null.
        ArrayList created = new ArrayList();
        ArrayList failureReasons = new ArrayList();
        ArrayList failures = (adminState == -1) ? null : new ArrayList();

        EntityCellRenderer e = new EntityCellRenderer("slot ");
        if (hasSubnetPage())
        {
            // The router is checked once before the loop; if it is disabled, an error is shown and
            // nothing is created.
            short routerNumber = 1;
            if (routerCB != null)
                routerNumber = (short) (routerCB.getSelectedIndex() + 1);
            if (nmd.getRouterModel().getEnabled(routerNumber) == false)
            {
                ErrorMsg.displayError(this, EMC.EID_OSI_ROUTER_DISABLED);
                return;
            }
        }
        for (int i = 0; i < selectedDmps.length; i++)
        {
            IEntityModel selectedDmp = (IEntityModel) selectedDmps[i];

            if (hasSubnetPage() && osiModel.getRoutingMode() == 0)
                try
                {
                    // With routing mode 0, an existing subnet or more than one selected port
                    // records a failure for the current port and stops the loop, so no port at all
                    // is created. If this lookup throws, the exception is only logged and creation
                    // goes ahead.
                    if (subnetModel.getSubnetList((short) 1).length > 0
                            || (selectedDmps.length > 1))
                    {
                        AbstractTermPane.addFailureReason(EMC.EID_ES_ONLY_SUPPORT_ONE_SUBNET,
                                selectedDmp, e, failureReasons);
                        break;
                    }
                }
                catch (Exception ex)
                {
                    if (db.on())
                        SDebug.printStackTrace(ex);
                }

            // Example: for three ports where the second throws Busy, created holds ports one and
            // three and failureReasons holds port two.
            try
            {
                createTermination(selectedDmp);
                created.add(selectedDmp);
            }
            catch (InvalidOhTerm e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                AbstractTermPane.addFailureReason(EMC.EID_INVALID_OH_TERM, selectedDmp, e,
                        failureReasons);
                // These handlers use continue, so a failed port skips the admin-state step.
                continue;
            }
            catch (Busy e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                AbstractTermPane.addFailureReason(EMC.EID_TERM_TYPE_IN_USE_PARAM_1,
                        terminationType, selectedDmp, e, failureReasons);
                continue;
            }
            catch (ResourceInUse e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                AbstractTermPane.addFailureReason(EMC.EID_OH_TERM_PORT_IN_USE_PARAM_1,
                        terminationType, selectedDmp, e, failureReasons);
                continue;
            }
            catch (OhMaxConnections e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                AbstractTermPane.addFailureReason(EMC.EID_OH_MAX_CONNECTIONS, selectedDmp, e,
                        failureReasons);
                continue;
            }
            catch (ConfigError e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                // Unlike the other handlers, ConfigError and ProvisionError fall through, so the
                // admin-state step is still attempted for that port.
                AbstractTermPane.addFailureReason(EMC.EID_TERM_TYPE_CREATE_FAIL_PARAM_2,
                        terminationType, AnnotatedException.getString(e2), selectedDmp, e,
                        failureReasons);
            }
            catch (ProvisionError pe)
            {
                if (db.on())
                    SDebug.printStackTrace(pe);
                AbstractTermPane.addFailureReason(pe.getEID(), selectedDmp, e, failureReasons);
            }
            catch (Exception e2)
            {
                if (db.on())
                    SDebug.printStackTrace(e2);
                AbstractTermPane.addFailureReason(EMC.EID_TERM_TYPE_CREATE_FAIL_PARAM_2,
                        terminationType, AnnotatedException.getString(e2), selectedDmp, e,
                        failureReasons);
                continue;
            }

            // Set the admin state of the port when one was requested
            if ((adminState != -1)
                    && ((selectedDmp instanceof TdmPortModel) || (selectedDmp instanceof DwdmPortModel)))
            {
                AbstractTermPane.maybeSetAdminState((PortModel) selectedDmp, adminState, failures,
                        e, db);
            }
        }

        // Report the created terminations and any failures
        AbstractTermPane.handleFailures(this, terminationType, "create", created, failureReasons,
                failures, e);
    }

    // Checks the MTU value against the LSP buffer size of the OSI routing mode
    void validateWizard() throws Exception
    {
        // Routing mode 1 compares the MTU with the L1 LSP buffer size, mode 2 compares it with the
        // max LSP, and other modes skip the check. Example: mode 1, buffer 1492 and MTU 512 throws
        // with "L1", "1492" and "512".
        short temp_MTU = Short.parseShort((String) mtuSpinner.getValue());

        if (osiModel.getRoutingMode() == 1
                && temp_MTU < osiModel.getL1LspBufferSize())
            throw new Exception(ErrorMsg.getString(EMC.EID_LSP_EXCEED_MTU_PARAM_3, "L1",
                    new Short(osiModel.getL1LspBufferSize()).toString(), new Short(temp_MTU)
                            .toString()));

        if (osiModel.getRoutingMode() == 2 && temp_MTU < osiModel.getMaxLsp())
            throw new Exception(ErrorMsg.getString(EMC.EID_LSP_EXCEED_MTU_PARAM_3, "Max",
                    String.valueOf(osiModel.getMaxLsp()), new Short(temp_MTU)
                            .toString()));
    }

    public String getSdccTerm()
    {
        // Returns the name looked up at construction, not a live value.
        return SDCC_TERM_TYPE;
    }

    public String getLdccTerm()
    {
        return LDCC_TERM_TYPE;
    }

    /**
     * A static logger shared by all dialogs; being static, it is initialised before any
     * constructor uses it.
     */
    protected static final SDebug db = new SDebug("TermCreationDialog");

} // End of AbstractTermCreationDialog
