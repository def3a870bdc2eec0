/*
 * Builds the attributes page of a circuit creation dialog for VCAT circuits, in two columns:
 * general circuit attributes on the left, and a VCAT member panel plus UPSR attributes on the
 * right. revalidateData fills the VCAT panel with member size, member count and mode. It takes
 * these from the pane's own fields when there is no circuit info, or from the circuit info when
 * there is, and it forces both bidirectional and symmetric on. validatePage reads the panel back
 * and stores the values both in the pane's fields and in the circuit info. getAttrPairs,
 * getStatusText and getDiagString report the same values as text.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzPane;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UComboBox;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *  Attributes page of the circuit creation dialog for VCAT circuits
 */

public class CcdVcatAttrsPane extends AbstractCcdAttrsPane {
    /**
     * Starting value of lcasMode until validatePage first runs; setVcatMode turns it into the None
     * button because only 1 and 2 select another button.
     */
    public final static int LCASMODE_UNDEFINED = -1;
    private VcatMemberAttr vcatMemberAttr;
    /**
     * Mode codes 0, 1 and 2 also index MODE_STRS ("None", "SW-LCAS", "LCAS"), so both must keep
     * the same order.
     */
    private final int MODE_NONE = 0;
    private final int MODE_SWLCAS = 1;
    private final int MODE_LCAS = 2;

    private static final String VCAT_TITLE = "VCAT Circuit Creation";
    /**
     * Preference key and description are passed with the warning text to
     * IgnorableDialog.infoDialog when the mode is None.
     */
    private static final String PREF_LCAS_MODE_VALUE = "warnLcasModeNone";
    private static final String PREF_LCAS_MODE_DESCR = "VCAT: In none VCAT mode, one member goes down, "
        + "all members will go down";
    private static final String LCAS_MODE_WARN_MSG = "If VCAT mode is set to none and traffic on\n"
        + "one member goes down, all members will go down.";

    /**
     * These three fields are written only by validatePage; in creation mode revalidateData reads
     * them back, so returning to the page restores the last accepted entries.
     */
    private int vcatTxMembers = 0;
    private int vcatRxMembers = 0;
    private int lcasMode = LCASMODE_UNDEFINED;

    public int getVcatTxMembers() {
        return vcatTxMembers;
    }

    public CcdVcatAttrsPane(CircuitCreationDialog cktDlg, WzDiagDebug db, String pageId) {
        super(cktDlg, db, pageId);
    }

    protected void initPane() {
        this.setLayout(new GridLayout(1, 2));
        this.add(getLeftPane());
        this.add(getRightPane());
    }

    private JPanel getLeftPane() {
        JPanel left = createVerticalPanel(null);
        JPanel temp = createVerticalPanel("Circuit");
        super.circuitNameAttr = new CircuitNameAttr();
        temp.add(super.circuitNameAttr.getUI());
        temp.add(Box.createVerticalStrut(5));
        super.circuitTypeAttr = new CircuitTypeAttr(getCircuitType());
        temp.add(super.circuitTypeAttr.getUI());
        temp.add(Box.createVerticalStrut(5));
        super.biDirAttr = new BiDirAttr();
        temp.add(super.biDirAttr.getUI());
        temp.add(Box.createVerticalStrut(5));
        super.tl1ModeAttr = new TL1ModeAttr();
        temp.add(super.tl1ModeAttr.getUI());
        temp.add(Box.createVerticalStrut(5));
        // The pane itself listens to the TL1 checkbox; removeListeners detaches it again.
        super.tl1ModeAttr.tl1ModeCB.addActionListener(this);
        left.add(temp);
        super.adminStateAttr = new AdminStateAttr();
        left.add(super.adminStateAttr.getUI());
        left.add(Box.createVerticalGlue()); // used to fill the space.
        return left;
    }

    private JPanel getRightPane() {
        JPanel right = createVerticalPanel(null);
        this.vcatMemberAttr = new VcatMemberAttr(getCircuitType());
        right.add(vcatMemberAttr.getUI());
        super.upsrAttr = new UpsrAttr();
        right.add(super.upsrAttr.getUI());
        right.add(Box.createVerticalGlue()); // used to fill the space.
        return right;
    }

    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        // TL1 checkbox events are consumed here and never reach the base handler; all other events
        // go to super.actionPerformed.
        if (super.tl1ModeAttr != null && src == super.tl1ModeAttr.tl1ModeCB) {
            if (super.tl1ModeAttr.tl1ModeCB.isSelected())
                super.tl1ModeAttr.displayIgnorableDialog();
            return;
        }
        super.actionPerformed(e);
    }

    /**
     * Steps run in order: the None-mode warning, base validation, then reading the panel.
     * getMemSize and getTxMembers throw with a message when nothing is selected, which stops the
     * remaining updates; a missing member count still leaves the size already stored.
     */
    public void validatePage() throws Exception {
        if (vcatMemberAttr.getVcatMode() == MODE_NONE)
            IgnorableDialog.infoDialog(this, LCAS_MODE_WARN_MSG, VCAT_TITLE, PREF_LCAS_MODE_VALUE, PREF_LCAS_MODE_DESCR);
        super.validatePage();
        // The member size goes both to the dialog's circuit size and to the circuit info.
        super.setCircuitSize(vcatMemberAttr.getMemSize());
        super.getCircuitInfo().setSize(vcatMemberAttr.getMemSize());
        vcatTxMembers = vcatMemberAttr.getTxMembers();
        // The page is always symmetric, so the reverse member count copies the forward one; for
        // example, 4 TX members also give 4 RX members.
        vcatRxMembers = vcatTxMembers;
        super.getCircuitInfo().setForwardMembers(this.vcatTxMembers);
        super.getCircuitInfo().setReverseMembers(this.vcatRxMembers);
        lcasMode = vcatMemberAttr.getVcatMode();
        super.getCircuitInfo().setLcasMode(vcatMemberAttr.getVcatMode());
    }

    /**
     * The four VCAT lines are added after the base pairs, and only once the member panel has been
     * built.
     */
    protected ArrayList getAttrPairs() {
        ArrayList list = super.getAttrPairs();
        if (vcatMemberAttr != null) {
            list.add(super.parseAttr(vcatMemberAttr.getSymString()));
            list.add(super.parseAttr(vcatMemberAttr.getMemSizeString()));
            list.add(super.parseAttr(vcatMemberAttr.getNumMembersString()));
            list.add(super.parseAttr(vcatMemberAttr.getModeString()));
        }
        return list;
    }

    protected String getStatusText() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.getStatusText());
        // Appends the multi-line VCAT summary from VcatMemberAttr.toString after the base status
        // text.
        sb.append(vcatMemberAttr.toString());
        return sb.toString();
    }

    public void revalidateData() {
        if (db.on)
            db.println("revalidateData");
        super.revalidateData();
        if (super.biDirAttr != null) {
            // VCAT circuits here are always bidirectional, so the checkbox is set and locked.
            super.biDirAttr.bidirCB.setSelected(true);
            super.biDirAttr.bidirCB.setEnabled(false);
        }
        int circuitSize;
        int fwdMembers;
        int revMembers;
        int lcasmode;
        // Before the first validatePage in creation mode, the fields still hold 0 members and mode
        // -1, so the mode shows None.
        if (super.getCircuitInfo() == null) // Circuit creation mode
        {
            circuitSize = super.getCircuitSize();
            fwdMembers = this.vcatTxMembers;
            revMembers = this.vcatRxMembers;
            lcasmode = this.lcasMode;
        } else // Edit Circuit mode
        {
            circuitSize = super.getCircuitInfo().size();
            fwdMembers = super.getCircuitInfo().forwardMembers();
            revMembers = super.getCircuitInfo().reverseMembers();
            lcasmode = super.getCircuitInfo().lcasMode();
        }
        // Symmetric is fixed on and disabled, which matches validatePage copying TX members to RX.
        vcatMemberAttr.symmetricCB.setSelected(true);
        vcatMemberAttr.symmetricCB.setEnabled(false);
        vcatMemberAttr.setMemSize(circuitSize);
        vcatMemberAttr.setTxMembers(fwdMembers);
        vcatMemberAttr.setVcatMode(lcasmode);
        // The circuit type code picks the terminology and flags for the UPSR components; type 11
        // asks the host model whether Feature.UPSR_VT_THRESH is provided for its third flag. Other
        // codes leave the UPSR attributes as they are.
        switch (super.getAbstractCktDlg().getCircuitType()) {
        case 10:
            super.upsrAttr.setUpsrComponents(SONETTDMTerminology.instance(), true, true, true);
            break;
        case 11: {
            NetworkModel model = NetworkModel.instance();
            boolean showVC3ConfigPoss = model.getCmsHostModel().provides(Feature.UPSR_VT_THRESH);
            super.upsrAttr.setUpsrComponents(SONETTDMTerminology.instance(), true, showVC3ConfigPoss, false);
            break;
        }
        case 12:
            super.upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, true, false);
            break;
        case 13:
            super.upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, false, false);
            break;
        default:
            break;
        }
    }

    /**
     * Panel holding the VCAT controls; its getters turn the selections into the int codes and
     * strings the outer pane stores and reports.
     */
    class VcatMemberAttr {

        protected UComboBox sizeCB;
        protected UComboBox memSizeCB;
        protected UComboBox txMemCB;
        protected JCheckBox symmetricCB;
        protected JRadioButton modeNoneRB;
        protected JRadioButton modeSwLcasRB;
        protected JRadioButton modeLcasRB;
        protected ButtonGroup modeGroup;
        private JPanel p;

        VcatMemberAttr(int circuitType) {
            p = createVerticalPanel("VCAT");
            p.setAlignmentX(Component.LEFT_ALIGNMENT);
            JPanel tempPanel;

            // symmetric checkbox
            tempPanel = createHorizontalPanel(null);
            tempPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            symmetricCB = new JCheckBox("Symmetric", true);
            tempPanel.add(symmetricCB);
            p.add(tempPanel);

            p.add(Box.createVerticalStrut(5));

            // memSize
            tempPanel = createHorizontalPanel(null);
            tempPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            tempPanel.add(new JLabel("Member size: "));
            memSizeCB = new UComboBox();
            // Size choices come from getCircuitSizeCBModel for the circuit type, and setMemSize
            // relies on that model being a DefaultComboBoxModel.
            memSizeCB.setModel(getCircuitSizeCBModel(circuitType));
            memSizeCB.setRenderer(new CircuitSizeCBRenderer());
            tempPanel.add(memSizeCB);
            p.add(tempPanel);
            p.add(Box.createVerticalStrut(5));

            // num members
            tempPanel = createHorizontalPanel(null);
            tempPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            tempPanel.add(new JLabel("Num. of Members: "));
            txMemCB = new UComboBox();
            // Offers counts 1 through 256 as Integer objects; setTxMembers selects by Integer
            // equality against these.
            for (int i = 1; i < 257; i++)
                txMemCB.addItem(Integer.valueOf(i));
            tempPanel.add(txMemCB);
            p.add(tempPanel);
            p.add(Box.createVerticalStrut(5));

            tempPanel = createHorizontalPanel(null);
            tempPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            modeGroup = new ButtonGroup();
            // None starts selected, and the ButtonGroup keeps only one mode button selected at a
            // time.
            modeGroup.add(modeNoneRB = new JRadioButton("None", true));
            modeGroup.add(modeSwLcasRB = new JRadioButton("SW-LCAS"));
            modeGroup.add(modeLcasRB = new JRadioButton("LCAS"));
            tempPanel.add(new JLabel("Mode:      "));
            tempPanel.add(modeNoneRB);
            tempPanel.add(modeSwLcasRB);
            tempPanel.add(modeLcasRB);
            p.add(tempPanel);
            p.add(Box.createVerticalStrut(5));
        }

        /**
         * UNDEFINED_TYPE clears the selection. Any other code is looked up and selected only if
         * the model contains the result; otherwise the previous selection stays.
         */
        public void setMemSize(int memSize) {
            if (memSize == CircuitSize.UNDEFINED_TYPE)
                memSizeCB.setSelectedItem(null);
            else {
                ICircuitSize cktSize = CircuitSize.getCircuitSize(memSize);
                if (((DefaultComboBoxModel)memSizeCB.getModel()).getIndexOf(cktSize) >= 0) // cktSize could be null
                    memSizeCB.setSelectedItem(cktSize);
            }
        }

        /**
         * The selected item is cast to CircuitSize and its enum code is returned, so this is the
         * reverse of setMemSize.
         */
        public int getMemSize() throws Exception {
            if (memSizeCB.getSelectedItem() == null)
                throw new Exception("Member Size not specified.");
            return ((CircuitSize)memSizeCB.getSelectedItem()).getEnum();
        }

        private Integer[] allowedMemNums = new Integer[] {
            Integer.valueOf(2),
            Integer.valueOf(8)
        };

        public void setTxMembers(int numMembers) {
            txMemCB.setSelectedItem(Integer.valueOf(numMembers));
        }

        /**
         * Any value other than MODE_SWLCAS or MODE_LCAS, including LCASMODE_UNDEFINED, selects
         * None.
         */
        public void setVcatMode(int mode) {
            if (mode == MODE_SWLCAS)
                modeSwLcasRB.setSelected(true);
            else if (mode == MODE_LCAS)
                modeLcasRB.setSelected(true);
            else
                modeNoneRB.setSelected(true);
        }

        public int getTxMembers() throws Exception {
            if (txMemCB.getSelectedItem() == null)
                throw new Exception("Number of members not selected.");
            return ((Integer)txMemCB.getSelectedItem()).intValue();
        }

        /**
         * Buttons are checked in order, and it falls back to MODE_NONE, so the result is always 0,
         * 1 or 2.
         */
        public int getVcatMode() {
            if (modeNoneRB.isSelected())
                return MODE_NONE;
            if (modeSwLcasRB.isSelected())
                return MODE_SWLCAS;
            if (modeLcasRB.isSelected())
                return MODE_LCAS;
            return MODE_NONE;
        }

        public JPanel getUI() {
            return p;
        }

        /**
         * Each line starts with a newline and a final newline closes the block, giving four
         * labelled lines for the status text and the diagnostics.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("\n" + getSymString());
            sb.append("\n" + getMemSizeString());
            sb.append("\n" + getNumMembersString());
            sb.append("\n" + getModeString());
            sb.append("\n");
            return sb.toString();
        }

        /**
         * Fixed text, since the symmetric checkbox is forced on by revalidateData.
         */
        public String getSymString() {
            return "Symmetric: true";
        }

        public String getMemSizeString() {
            // Any exception, whether from an empty selection or from a null size lookup, is turned
            // into the ERROR text instead of being thrown.
            try {
                return "Member Size: " + CircuitSize.getCircuitSize(getMemSize()).getCircuitSizeString();
            } catch (Exception e) {
                return "Member Size: ERROR";
            }
        }

        public String getNumMembersString() {
            try {
                return "# Members: " + getTxMembers();
            } catch (Exception e) {
                return "# Members: " + " + ERROR";
            }
        }

        private String[] MODE_STRS = new String[] {
            "None",
            "SW-LCAS",
            "LCAS"
        };

        /**
         * getVcatMode only returns 0 to 2, so the index stays within the three strings.
         */
        public String getModeString() {
            return "Mode: " + MODE_STRS[getVcatMode()];
        }
    }

    /**
     * Detaches the listener added in getLeftPane before the base class removes its own.
     */
    public void removeListeners() {
        if (super.tl1ModeAttr != null) {
            super.tl1ModeAttr.tl1ModeCB.removeActionListener(this);
        }
        super.removeListeners();
    }

    /**
     * The member panel reference is dropped before base cleanup; getAttrPairs checks it for null.
     */
    public void dispose() {
        vcatMemberAttr = null;
        super.dispose();
    }

    public String getDiagString() {
        StringBuffer sb = new StringBuffer(super.getDiagString());
        // String concatenation calls VcatMemberAttr.toString, or prints "null" after dispose.
        sb.append("VCAT Member Attr: " + this.vcatMemberAttr + "\n");
        sb.append("VCAT TX Members: " + this.vcatTxMembers + "\n");
        sb.append("VCAT RX Members: " + this.vcatRxMembers + "\n");
        // lcasMode is printed as its raw code (-1, 0, 1 or 2), not as a mode name.
        sb.append("LCAS Mode: " + this.lcasMode + "\n");
        return sb.toString();
    }

    public CSHelpID getHelpID() {

        // The help topic depends only on whether the dialog's circuit type reports
        // isHoVcatCircuitType; every other type gets the Lo VCAT topic.
        CircuitType cType = CircuitType.getCircuitType(getAbstractCktDlg().getCircuitType());

        if (cType.isHoVcatCircuitType()) {
            return NetCSHelpConst.CcdHoVcatAttrsPane;
        }

        return NetCSHelpConst.CcdLoVcatAttrsPane;
    }
}
