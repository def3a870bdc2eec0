/*
 * Modal dialog that lets a user enable, edit or disable an OSI subnet through the node's subnet
 * model. The static factory stores the parent pane's model in a static field, and the constructor
 * turns the action code into a title. initContentPane then works the action back out of that title
 * to build the inner OsiSubnetPane and the button row. The pane keeps a working sSubnet copy and
 * spinners for the ESH, ISH and IIH timers, DIS priority and IS-IS cost. On OK the dialog runs
 * onValidate, then apply, then dispose, and apply routes by action to provisioning, timer updates
 * or removal.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IOsiConstants;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NoSuchSubnet;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OsiModel;
import sellatix.cms.model.RouterModel;
import sellatix.cms.model.SubnetModel;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;
import sellatix.util.gui.SpinPropertyEditor;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A UDialog for editing/creating/deleting a subnet.
 * 
 * @see sellatix.util.gui.UDialog
 */
public class OsiSubnetDialog extends UDialog implements ActionListener {

    /**
     * Action codes. titleToAction also returns -1 for a title that matches none of them.
     */
    public static final int CREATING = 0;
    public static final int EDITING = 1;
    public static final int DELETING = 2;

    /**
     * Set in the constructor and read by getButtonPanel and by the OK error message.
     * initContentPane does not read it; it works the action out of the title.
     */
    private int action;
    /**
     * titleToAction compares the current title against these strings. Every edit title built here
     * starts with EDIT_TITLE, for example "Edit LAN Subnet" or "Edit GCC Subnet ...".
     */
    public static final String CREATE_TITLE = "Enable LAN Subnet";
    public static final String EDIT_TITLE = "Edit";
    public static final String EDIT_TITLE_LAN = "Edit LAN Subnet";
    public static final String DELETE_TITLE = "Disable LAN Subnet";
    public static final String DEFAULT = "Default";

    private JButton okButton;
    private JButton defaultButton;
    private JButton cancelButton;
    OsiSubnetPane attributesPane;
    /**
     * Static, so it is shared by every dialog. Each instance() call overwrites it and dispose sets
     * it to null. setTitle(sSubnet) and the pane's default lookup cast it to IChassisModel, so
     * they need it set.
     */
    static Object model;

    /**
     * Finds the frame that owns the parent pane and keeps that pane's UI model in the static field
     * before building the dialog.
     */
    public static OsiSubnetDialog instance(Pane parent, int action) {
        Frame parentFrame = JOptionPane.getFrameForComponent(parent);
        model = parent.getUiModel();
        return new OsiSubnetDialog(parentFrame, model, action);
    }

    private OsiSubnetDialog(Frame parent, Object model, int action) {
        super(parent, actionToTitle(action), true, model);
        this.action = action;
    }

    /**
     * An unknown action gives an empty title, which titleToAction maps back to -1.
     */
    private static String actionToTitle(int action) {
        switch (action) {
        case CREATING:
            return CREATE_TITLE;

        case EDITING:
            return EDIT_TITLE_LAN;

        case DELETING:
            return DELETE_TITLE;

        default:
            return "";
        }
    }

    /**
     * Uses startsWith for EDITING so that retitled edit dialogs, such as "Edit OSC Subnet ...",
     * still map to EDITING.
     */
    private int titleToAction() {
        String title = getTitle();
        if (title.equals(CREATE_TITLE)) {
            return CREATING;
        } else if (title.startsWith(EDIT_TITLE)) {
            return EDITING;
        } else if (title.equals(DELETE_TITLE)) {
            return DELETING;
        } else {
            return -1;
        }
    }

    // UDialog methods

    /** UDialog method */
    protected void initContentPane(JPanel contentPane, Object model) {
        // The attributes pane is built before the button panel, so it receives whatever okButton
        // holds at that moment.
        contentPane.add(createAttributesPanel(model, titleToAction()), BorderLayout.CENTER);
        contentPane.add(getButtonPanel(), BorderLayout.SOUTH);
    }

    /**
     * Type value 0 keeps the LAN edit title. Values 1 and 2 take a term from the node's TDM
     * terminology, 3 and 4 use GCC and OSC, and any other value adds no term. Example: type 3 with
     * a successful slot/port lookup gives "Edit GCC Subnet " followed by the slot/port text.
     */
    private void setTitle(sSubnet subnet) {
        if (subnet.type.value() == 0) {
            setTitle(EDIT_TITLE_LAN);
        } else {
            String prefix = "";
            String typeTerm = "";
            TDMTerminology terms = ((IChassisModel) model).getNodeModelDelegate().getTDMTerminology();

            switch (subnet.type.value()) {
            case 1:
                typeTerm = " " + terms.getGeneralTerms(10) + " ";
                break;

            case 2:
                typeTerm = " " + terms.getGeneralTerms(8) + " ";
                break;

            case 3:
                typeTerm = " GCC ";
                break;

            case 4:
                typeTerm = " OSC ";
                break;
            default:
                break;
            }
            String title = null;
            try {
                title = "Edit" + typeTerm + "Subnet " + OsiHelper.dccIndexToSlotPort(((IChassisModel) model).getNodeModelDelegate(), subnet.dccIndex, true);
            } catch (AbstractCmsNoSuchEntityException ce) {
                // If the DCC index cannot be resolved to a slot and port, the title still names
                // the type but shows a fixed unavailable suffix.
                title = "Edit" + typeTerm + "Subnet SLOT/PORT unavailable";
            }
            setTitle(title);
        }
    }

    /**
     * Needs attributesPane to exist, so it can only be used after the content pane has been built.
     * The title is changed before the values are loaded.
     */
    public void setSelectedSubnet(sSubnet subnet) {
        setTitle(subnet);
        attributesPane.setSelectedSubnet(subnet);
    }

    /** override dispose to release attributesPane */
    public void dispose() {
        // Releases the pane before the window is disposed. Clearing the static model afterwards
        // also affects any other open dialog, because the field is shared.
        if (attributesPane != null) {
            attributesPane.destroy();
            attributesPane = null;
        }
        super.dispose();
        model = null;
    }

    // Committing methods

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();

        // Validate, apply and close run in that order. Any exception skips dispose and leaves the
        // dialog open with an error message.
        if (src == okButton) {
            try {
                onValidate();
                apply();
                dispose();
            } catch (NoSuchSubnet nss) {
                SellatixDialog.errorDialog(this, "This subnet no longer exists");
                SDebug.printStackTrace(nss);
            } catch (Exception nf) {
                // Any action other than CREATING or EDITING is reported as "delete".
                String cr = "";
                if (action == CREATING)
                    cr = "create";
                else if (action == EDITING)
                    cr = "edit";
                else
                    cr = "delete";
                SellatixDialog.errorDialog(this, "Failed to  " + cr + " subnet:" + nf);
                SDebug.printStackTrace(nf);
            }
        } else if (src == defaultButton) {
            // The Default button exists only when the action is not DELETING. It reloads
            // configured defaults only into spinners that are enabled.
            if (attributesPane != null) {
                attributesPane.putDefaultSubnet();
            }
        } else if (src == cancelButton) {
            dispose();
        } else {
            // Only the three buttons built by makeActionButton register this listener, so any
            // other source is rejected.
            throw new IllegalArgumentException("actionPerformed: unexpected source " + src);
        }
    }

    // throws any exception which should not be
    // handled, ie cancels application of changes
    protected void onValidate() throws Exception {
        // Throwing here stops the OK sequence before apply, which keeps the model unchanged.
        attributesPane.onValidate();
    }

    // applies any edits to model
    protected void apply() throws Exception {
        attributesPane.applyChangesToModel();
    }

    // Internal component creation methods

    private JPanel createAttributesPanel(Object model, int action) {
        // Casts the dialog model to IChassisModel to reach the node delegate; the pane takes its
        // subnet, router and OSI models from that delegate.
        attributesPane = new OsiSubnetPane(okButton, ((IChassisModel) model).getNodeModelDelegate(), action);

        return attributesPane;
    }

    public JPanel getAttributesPanel() {
        return attributesPane;
    }

    /** helper method for button creation */
    private JPanel getButtonPanel() {
        // Buttons are centred with 5-pixel gaps. The Default button is left out for DELETING, so
        // defaultButton stays null in that case.
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        okButton = makeActionButton("OK");
        p.add(okButton);
        if (action != DELETING) {
            defaultButton = makeActionButton(DEFAULT);
            p.add(defaultButton);
        }
        cancelButton = makeActionButton("Cancel");
        p.add(cancelButton);
        return p;
    }

    private JButton makeActionButton(String label) {
        JButton b = new JButton(label);
        b.addActionListener(this);
        return b;
    }

    // Inner class for presenting subnet attributes.
    public class OsiSubnetPane extends JPanel implements IOsiConstants, ActionListener, PropertyChangeListener {

        /** The subnet set by <code>setSelectedSubnet</code> */
        private sSubnet mySubnet;
        /**
         * The three models are taken from the delegate once, at construction, and used for all
         * later reads and writes.
         */
        private SubnetModel subnetModel;
        private RouterModel routerModel;
        private OsiModel osiModel;

        private JLabel routerL;
        /**
         * Holds the label, spinner and units label for DIS priority. They are kept apart so
         * setSelectedSubnet can remove the whole row.
         */
        JComponent[] disPrioComponents;

        GridBagPanel gridBagPanel;

        private SpinPropertyEditor eshSpinner;
        private SpinPropertyEditor ishSpinner;
        private SpinPropertyEditor iihSpinner;

        /**
         * Built in its own list so that its three components do not join the three-column spinner
         * loops.
         */
        private SpinPropertyEditor disPrioSpinner;

        private SpinPropertyEditor metricCostSpinner;

        JButton okButton;
        private int action;

        /**
         * The working subnet starts as DCC index 0, router 1, SDCC type until setSelectedSubnet
         * copies a real subnet over it.
         */
        public OsiSubnetPane(JButton okButton, NodeModelDelegate model, int action) {
            this.okButton = okButton;
            subnetModel = model.getSubnetModel();
            routerModel = model.getRouterModel();
            osiModel = model.getOsiModel();
            this.action = action;
            mySubnet = new sSubnet();
            mySubnet.dccIndex = 0;
            mySubnet.routerNumber = 1;
            mySubnet.type = eLinkType.LINK_TYPE_SDCC;

            db.fine("Action is " + this.action + "/" + action);
            init();

        }

        /**
         * Create and edit modes build the spinner grid and start with OK disabled until a spinner
         * fires a change. Delete mode only shows a confirmation label with OK enabled and never
         * creates the spinners.
         */
        private void init() {
            if ((action == CREATING) || (action == EDITING)) {
                db.fine("Creating subnet enable/edit pane");
                add(createSubnetPane());
                helpEnable(true);
                if (okButton != null)
                    okButton.setEnabled(false);
            } else if (action == DELETING) {
                db.fine("Creating subnet disable pane");
                add(createSubnetDeletionPane());
                if (okButton != null)
                    okButton.setEnabled(true);
            }
        }

        /** sets the currently edited subnet */
        public void setSelectedSubnet(sSubnet subnet) {
            // Copies the fields one by one into mySubnet, so edits read back from the pane land in
            // this working copy, not in the caller's object.
            mySubnet.esh = subnet.esh;
            mySubnet.ish = subnet.ish;
            mySubnet.iih = subnet.iih;
            mySubnet.routerNumber = subnet.routerNumber;
            mySubnet.disPrio = subnet.disPrio;
            mySubnet.metric = subnet.metric;
            mySubnet.dccIndex = subnet.dccIndex;
            mySubnet.type = subnet.type;
            // link types other than 0 and 5 have no DIS priority row
            if (gridBagPanel != null && subnet.type.value() != 0 && subnet.type.value() != 5) {
                gridBagPanel.remove(disPrioComponents[0]);
                gridBagPanel.remove(disPrioComponents[1]);
                gridBagPanel.remove(disPrioComponents[2]);
                // Revalidates the dialog's content pane so the grid lays itself out again without
                // the removed row.
                OsiSubnetDialog.this.getContentPane().validate();
            }
            // The spinners exist only in create and edit modes, so they are filled only then.
            if ((action == CREATING) || (action == EDITING)) {
                putSubnetToPane(subnet);
                helpEnable(true);
            }
        }

        // Display control methods

        private void helpEnable(boolean tf) {
            // Routing mode 0 turns off ISH and IIH. Cost and DIS priority can be edited only while
            // creating with routing on, and DIS priority is changed only for LAN subnets. Example:
            // editing a LAN with routing on enables ESH, ISH and IIH but disables cost and DIS
            // priority.
            eshSpinner.setEnabled(tf);
            ishSpinner.setEnabled(tf && (osiModel.getRoutingMode() != 0));
            iihSpinner.setEnabled(tf && (osiModel.getRoutingMode() != 0));

            boolean routingOff = (osiModel.getRoutingMode() == 0);
            boolean creating = (action == CREATING);
            metricCostSpinner.setEnabled(creating && !routingOff);
            if (mySubnet.type.equals(eLinkType.LINK_TYPE_LAN)) {
                disPrioSpinner.setEnabled(creating && !routingOff);
            }
        }

        private JPanel createSubnetDeletionPane() {
            JPanel pane = new JPanel(new BorderLayout());
            pane.add(new JLabel("Really disable subnet?"), BorderLayout.CENTER);
            return pane;
        }

        /**
         * helper method for content creation. Sets up spin for add to panel
         */
        private SpinPropertyEditor helpAddSpinner(ArrayList list, SpinPropertyEditor spin, String units) {
            // Moves the spinner's label text into its own JLabel and clears it on the spinner.
            // Each call adds three components (label, spinner, units), which is the stride the
            // grid loops below rely on.
            spin.addPropertyChangeListener(this);
            list.add(new JLabel(spin.getLabelText()));
            spin.setLabelText("");
            list.add(spin);
            list.add(new JLabel(units));
            return spin;
        }

        private JPanel createSubnetPane() {
            JPanel pane = new JPanel(new BorderLayout());
            JPanel topP = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));

            routerL = new JLabel("");
            topP.add(routerL);

            pane.add(topP, BorderLayout.NORTH);

            ArrayList list = new ArrayList();

            eshSpinner = helpAddSpinner(list, new SpinPropertyEditor("ESH", Integer.parseInt("10"), 10, 1000), "sec");
            ishSpinner = helpAddSpinner(list, new SpinPropertyEditor("ISH", Integer.parseInt("10"), 10, 1000), "sec");
            iihSpinner = helpAddSpinner(list, new SpinPropertyEditor("IIH", Integer.parseInt("1"), 1, 600), "sec");
            metricCostSpinner = helpAddSpinner(list, new SpinPropertyEditor("IS-IS Cost", Integer.parseInt("1"), 1, 63), "");

            gridBagPanel = new GridBagPanel();

            ArrayList disList = new ArrayList();

            disPrioSpinner = helpAddSpinner(disList, new SpinPropertyEditor("DIS Priority", Integer.parseInt("1"), 1, 127), "");
            gridBagPanel.anchorWest();
            gridBagPanel.inset(4, 1);

            // Four spinners give 12 components. Column 0 takes indexes 0, 3, 6 and 9 in rows 0 to
            // 3, and the loop ends at i = 12, where 12 % 3 = 0. That puts the DIS label in column
            // 0, row 4, and the later loops end at 13 and 14 for columns 1 and 2.
            JComponent[] spins = (JComponent[]) list.toArray(new JComponent[0]);
            disPrioComponents = (JComponent[]) disList.toArray(new JComponent[0]);

            // first column
            int row = 0;
            int i;
            for (i = 0; i < spins.length; i += 3) {
                gridBagPanel.add(spins[i], i % 3, row++, 1, 1);
            }
            gridBagPanel.add(disPrioComponents[0], i % 3, row, 1, 1);

            gridBagPanel.fillBoth(100, 0);
            // second column
            row = 0;
            for (i = 1; i < spins.length; i += 3) {
                gridBagPanel.add(spins[i], i % 3, row++);
            }
            gridBagPanel.add(disPrioComponents[1], i % 3, row, 1, 1);

            // third colum
            row = 0;
            for (i = 2; i < spins.length; i += 3) {
                gridBagPanel.add(spins[i], i % 3, row++);
            }
            gridBagPanel.add(disPrioComponents[2], i % 3, row, 1, 1);

            pane.add(gridBagPanel, BorderLayout.CENTER);

            // Fills the spinners with configured defaults while the pane is being built.
            putDefaultSubnet();

            return pane;
        }

        public void actionPerformed(ActionEvent ae) {
        }

        /**
         * Any spinner change enables OK. Events from other sources are ignored.
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            /*
             * Property editors are firing property change events. Check here if
             * any property has changed in order to enable the Ok button.
             */
            if (evt.getSource() instanceof SpinPropertyEditor && okButton != null)
                okButton.setEnabled(true);
        }

        private String getRouterId(int routerNum) {
            sRouter router = routerModel.getRouter(routerNum);
            // Passes the router's first address, or an empty byte array when its address list is
            // empty.
            return OsiHelper.getRouterId(router.routerNumber, (router.addrList.length > 0) ? router.addrList[0] : new byte[] {}, router.sysId);
        }

        // Functional methods

        /**
         * Validates the subnet attributes; currently accepts everything.
         */
        public void onValidate() throws Exception {
        }

        /**
         * Starts from the fallback text and replaces it with the configured default if the lookup
         * succeeds. The finally block sets the spinner in every case. Example: if
         * "NODE.osi.subnet.IIH" has no default, the IIH spinner gets 3.
         */
        private void helpPutDefaultSubnet(String prop, String defaultString, SpinPropertyEditor spin) {
            String stringValue = defaultString;
            try {
                stringValue = ((IChassisModel) OsiSubnetDialog.model).getNodeModelDelegate().getDefaultValue(prop);
            } catch (NoSuchDefault nd) {
                db.severe("putDefaultSubnet(): NoSuchDefault " + prop);
            } catch (Exception ee) {
                if (db.isSevereEnabled()) {
                    db.severe("putDefaultSubnet()" + ":unexpected exception from getDefaultValue():" + ee);
                    SDebug.printStackTrace(ee);
                }
            } finally {
                // new Integer throws NumberFormatException if the default text is not a decimal
                // integer.
                spin.setValue(new Integer(stringValue));
            }
        }

        private void putDefaultSubnet() {
            // The router label always shows router 1 here, whatever router the working subnet
            // holds.
            routerL.setText(getRouterId(1));
            if (eshSpinner.isEnabled()) {
                helpPutDefaultSubnet("NODE.osi.subnet.ESH", "10", eshSpinner);
            }
            if (ishSpinner.isEnabled()) {
                helpPutDefaultSubnet("NODE.osi.subnet.ISH", "10", ishSpinner);
            }
            if (iihSpinner.isEnabled()) {
                helpPutDefaultSubnet("NODE.osi.subnet.IIH", "3", iihSpinner);
            }
            if (disPrioSpinner.isEnabled()) {
                helpPutDefaultSubnet("NODE.osi.subnet.DISPriority", "63", disPrioSpinner);
            }
            if (metricCostSpinner.isEnabled()) {
                helpPutDefaultSubnet("NODE.osi.subnet.LANISISCost", "20", metricCostSpinner);
            }
        }

        /**
         * A null subnet is only logged, and the spinners keep their current values.
         */
        private void putSubnetToPane(sSubnet subnet) {
            if (subnet != null) {
                routerL.setText(getRouterId(subnet.routerNumber));
                eshSpinner.setValue(new Integer(subnet.esh));
                ishSpinner.setValue(new Integer(subnet.ish));
                iihSpinner.setValue(new Integer(subnet.iih));
                disPrioSpinner.setValue(new Integer(subnet.disPrio));
                metricCostSpinner.setValue(new Integer(subnet.metric));
            } else {
                db.severe("putSubnetToPane(): null subnet");
            }
        }

        /**
         * Each spinner value is cast to String and parsed as a short. Non-string values or numbers
         * outside the short range throw, and the OK handler reports that. The DCC index, router
         * and type in mySubnet stay unchanged.
         */
        private sSubnet getSubnetFromPane() {
            db.fine("getSubnetFromPane(): begin " + Integer.toString(mySubnet.dccIndex));
            mySubnet.ish = Short.parseShort((String) ishSpinner.getValue());
            mySubnet.esh = Short.parseShort((String) eshSpinner.getValue());
            mySubnet.iih = Short.parseShort((String) iihSpinner.getValue());
            mySubnet.disPrio = Short.parseShort((String) disPrioSpinner.getValue());
            mySubnet.metric = Short.parseShort((String) metricCostSpinner.getValue());
            db.fine("getSubnetFromPane(): end " + "DCC=" + mySubnet.dccIndex + "ISH=" + mySubnet.ish + "ESH=" + mySubnet.esh + "IIH=" + mySubnet.iih + "DISPRIO=" + mySubnet.disPrio
                    + "METRIC" + mySubnet.metric);
            return mySubnet;
        }

        /**
         * Reads the saved subnet again (the LAN one for LAN type, otherwise by DCC index). It then
         * sends only the timers that differ, keyed by the saved router, type and index. DIS
         * priority and cost are never sent in edit mode. Example: saved ISH 10 and pane ISH 20
         * causes one setISHTimer call with 20.
         */
        private void applyChangesToSubnet(sSubnet subnet) throws Exception {
            db.fine("Applying changes to subnet (1)");
            if (subnet != null) {
                db.fine("Applying changes to subnet (2)");
                sSubnet savedSubnet = null;

                try {
                    if (mySubnet.type.equals(eLinkType.LINK_TYPE_LAN)) {
                        db.fine("Getting lan subnet");
                        savedSubnet = subnetModel.getLanSubnet();
                    } else {
                        db.fine("Getting non lan subnet");
                        savedSubnet = subnetModel.getSubnetByIndex(mySubnet.dccIndex);
                    }

                } catch (Exception ed) {
                    db.severe("Exception when getting Subnet: " + mySubnet.dccIndex + " " + ed);
                    // Rethrown after logging, so a NoSuchSubnet from the lookup reaches the OK
                    // handler's "no longer exists" message.
                    throw ed;
                }
                if (savedSubnet != null) {

                    // Apply ISH time
                    if (mySubnet.ish != savedSubnet.ish) {
                        db.fine("ISH Timer");
                        subnetModel.setISHTimer(savedSubnet.routerNumber, savedSubnet.type, savedSubnet.dccIndex, mySubnet.ish);
                    }

                    // Apply ESH time
                    if (mySubnet.esh != savedSubnet.esh) {
                        db.fine("ESH Timer");
                        subnetModel.setESHTimer(savedSubnet.routerNumber, savedSubnet.type, savedSubnet.dccIndex, mySubnet.esh);
                    }

                    // Apply IIH Timer
                    if (mySubnet.iih != savedSubnet.iih) {
                        db.fine("IIH Timer");
                        subnetModel.setIIHTimer(savedSubnet.routerNumber, savedSubnet.type, savedSubnet.dccIndex, mySubnet.iih);
                    }

                } else {
                    // A missing saved subnet only logs, so OK still closes the dialog without
                    // applying anything.
                    db.severe("applyChangesToSubnet(): null subnet");
                }
            }
        }

        /**
         * Applies the pane's values to the model according to the current
         * action: provisions, edits or removes the subnet.
         */
        public void applyChangesToModel() throws Exception {
            // Creating provisions a LAN subnet from the pane values, editing updates timers and
            // deleting removes the subnet. A disabled router only shows an error and returns
            // normally, so the OK handler still closes the dialog.
            db.fine("applyChanges action is " + action);
            switch (action) {
            case CREATING:
                sSubnet sSubnet = getSubnetFromPane();
                if (!routerModel.getEnabled(sSubnet.routerNumber)) {
                    ErrorMsg.displayError(this, EMC.EID_OSI_ROUTER_DISABLED);
                } else {
                    subnetModel.provisionLanSubnet(sSubnet);
                }
                break;

            case EDITING:
                applyChangesToSubnet(getSubnetFromPane());
                break;

            case DELETING:

                // LAN subnets use the dedicated deprovision call. Other types are removed by the
                // DCC index and type copied in setSelectedSubnet.
                if (mySubnet.type.equals(eLinkType.LINK_TYPE_LAN)) {
                    subnetModel.deprovisionLanSubnet();
                } else {
                    subnetModel.removeSubnetBody(mySubnet.dccIndex, mySubnet.type);
                }
                break;
            default:
                // An unknown action is only logged, and the OK handler still disposes the dialog.
                db.println("Unknown action() " + action);
            }
        }

        /**
         * To be overridden to remove any references to objects which would
         * prevent the garbage collection of this.
         */
        public void destroy() {
        }

    };

    /**
     * Debug logger used by both the dialog and its inner pane, created from
     * AbstractShelfProvPane.db.
     */
    private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "OsiSubnetDialog");
}
