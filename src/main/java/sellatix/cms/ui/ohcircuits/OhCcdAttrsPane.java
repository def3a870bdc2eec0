/*
 * The circuit page of the overhead circuit creation wizard, which edits the name, type, PCM coding
 * and maximum bandwidth percent and writes them into the parent dialog's shared circuitInfo.
 * Choosing a type writes its index into circuitInfo, shows the PCM controls only for OW types and
 * the bandwidth controls only for IP tunnel types, and replaces circuitInfo with a matching
 * subclass built from the current one. validatePage checks the fields and stores them, refresh
 * loads name and type back from the parent, and getStatusText summarises what was stored.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.IpTunnelCircuitInfo;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.OwCircuitInfo;
import sellatix.cms.model.PCMCoding;
import sellatix.cms.model.UdcF1CircuitInfo;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WizardPane;
import sellatix.util.SDebug;
import sellatix.util.gui.GridPanel;
import sellatix.util.gui.IntegerDocument;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OhCcdAttrsPane extends WizardPane implements ActionListener {
    private OhCircuitCreationDialog parent;
    private JTextField nameTF;

    private JLabel pcmLB;
    private JComboBox typeCB, pcmCB;

    private JLabel maxBwLabel;
    private JLabel maxBwPercentLabel;
    private JTextField maxBwTF;
    private JPanel maxBwTP;

    /**
     * Names longer than 48 characters are rejected by validatePage; exactly 48 is accepted.
     */
    private static final int CKT_NAME_LEN = 48;
    /**
     * Accepted bandwidth percent range, checked in validatePage: 10 through 100 inclusive.
     */
    private static int defaultMinVal  = 10;
    private static int maxVal  = 100;

    private static final SDebug db = new SDebug("OhCcdAttrsPane");

    public OhCcdAttrsPane (String name, OhCircuitCreationDialog parent) {
        super(name, parent);
        this.parent = parent;
        JPanel p = createVerticalPanel("Circuit");

        GridPanel mgp = new GridPanel(10,10);
        nameTF = new JTextField();
        mgp.addRow("Name:", nameTF);

        typeCB = new UComboBox(OhCircuitType.getAllOhCktTypes());
        typeCB.addActionListener(this);
        mgp.addRow("Type:", typeCB);

        pcmCB = new UComboBox(PCMCoding.getAllPCMCodings());
        pcmLB = new JLabel("PCM:");
        mgp.addRow(pcmLB, pcmCB);

        // max Bw panel
        maxBwTP = createHorizontalPanel(null);
        maxBwTP.setAlignmentX(0);
        maxBwLabel = new JLabel("Maximum Bandwidth: ");
        maxBwPercentLabel = new JLabel(" %");

        IntegerDocument doc = new IntegerDocument(0, 100, 3);

        maxBwTF= new JTextField(4);
        maxBwTF.setDocument(doc);
        // Capping the maximum size at the preferred size keeps the four-column field from being
        // stretched by the horizontal panel.
        maxBwTF.setMaximumSize(maxBwTF.getPreferredSize());
        maxBwLabel.setLabelFor(maxBwTF);
        maxBwTP.add(maxBwLabel);
        maxBwTP.add(maxBwTF);
        maxBwTP.add(maxBwPercentLabel);

        mgp.addRow(maxBwTP, 0);

        p.add(mgp);
        p.add(Box.createVerticalGlue());

        setLayout(new BorderLayout(5,5));
        add(p,BorderLayout.WEST);
    }

    public void actionPerformed(ActionEvent e) {
        OhCircuitType ckt = (OhCircuitType)typeCB.getSelectedItem();
        // A null selection is ignored, leaving circuitInfo and the visible controls unchanged.
        if (ckt == null)
            return;
        // The type index is written first because the three type tests below read it back from
        // circuitInfo.
        parent.circuitInfo.setCircuitType(ckt.getIndex());
        boolean f1 = forOwCircuit();
        boolean ip = isIpTunnel();
        boolean udc = isF1Udc();

        pcmLB.setVisible(f1);
        pcmCB.setVisible(f1);

        maxBwTP.setVisible(ip);
        maxBwLabel.setVisible(ip);
        maxBwPercentLabel.setVisible(ip);
        maxBwTF.setVisible(ip);
        maxBwTF.setEnabled(ip);
        // Whenever the IP tunnel type is chosen, the field is reset to 10, the lowest value
        // validatePage accepts, replacing any earlier entry.
        String displayBw = Integer.toString(10);
        if (maxBwTF.isEnabled()) {
            maxBwTF.setText(displayBw);
            maxBwTF.requestFocus();
            maxBwTF.setEditable(ip);
        }

        // The OW test comes first, so a type that counted as both OW and IP tunnel would get the
        // OW subclass; a type matching none of the three keeps the current circuitInfo object.
        if (f1) {
            if (!(parent.circuitInfo instanceof OwCircuitInfo))
                parent.circuitInfo = new OwCircuitInfo(parent.circuitInfo);
        } else if (ip) {
            // ensure an IpTunnelCircuitInfo object
            if (!(parent.circuitInfo instanceof IpTunnelCircuitInfo))
                parent.circuitInfo = new IpTunnelCircuitInfo(parent.circuitInfo);
        } else if (udc) {
            if (!(parent.circuitInfo instanceof UdcF1CircuitInfo))
                parent.circuitInfo = new UdcF1CircuitInfo(parent.circuitInfo);
        }
    }

    @Override
    public void validatePage() throws Exception {
        int maxLen = CKT_NAME_LEN;
        // The name is stored before the type is checked, so it is saved even when validation then
        // fails on the type.
        if (nameTF.getText().length() > maxLen) {
            throw new Exception("Circuit name is too long (max " + maxLen + ")");
        }
        parent.circuitInfo.setCircuitName(nameTF.getText());

        if (typeCB.getSelectedItem() == null) {
            throw new Exception("Circuit Type not selected");
        }

        // The casts below rely on actionPerformed having already replaced circuitInfo with the
        // subclass for this type.
        parent.circuitInfo.setCircuitType(((OhCircuitType)typeCB.getSelectedItem()).getIndex());
        if (forOwCircuit()) {
            ((OwCircuitInfo) parent.circuitInfo).setPCMCoding(pcmCB.getSelectedIndex());
        }
        if (isIpTunnel()) {
            // Empty or non-numeric text makes parseInt throw a NumberFormatException; otherwise 9
            // is rejected while 10 and 100 are stored.
            int val = Integer.parseInt(maxBwTF.getText());
            if (val < defaultMinVal || val > maxVal) {
                throw new Exception(" Bandwidth must be between " + defaultMinVal +
                        " and " + maxVal);
            }
            ((IpTunnelCircuitInfo) parent.circuitInfo).setMaxBwPercent(val);
        }
    }

    protected String getStatusText() {
        StringBuffer sb = new StringBuffer();
        sb.append("Name: ");
        sb.append(parent.circuitInfo.getCircuitName());
        sb.append("\nType: ");
        // The long type name is looked up from the stored type index, so the summary shows what
        // validatePage saved rather than the current combo state.
        sb.append(OhCircuitType.getOhCktTypeObj(parent.circuitInfo.getCircuitType()).getLongName());
        if (isIpTunnel()) {
            sb.append("\nMax Bandwidth: ");
            sb.append(((IpTunnelCircuitInfo)parent.circuitInfo).getMaxBwPercent());
        } else {
            sb.append("\n");
        }
        return sb.toString();
    }

    public void refresh() {
        if (db.on) db.finer("refresh");
        // The name comes from the parent's circuitName field, not from circuitInfo; setting the
        // type can fire the combo's action listener, which reapplies the visibility and subclass
        // rules.
        nameTF.setText(parent.circuitName);
        typeCB.setSelectedItem(OhCircuitType.getOhCktTypeObj(parent.circuitInfo.getCircuitType()));
    }

    public void close() {
        // Closes an open type drop-down so it does not stay on screen after the page is left.
        typeCB.hidePopup();
    }

    protected boolean forOwCircuit() {
        return OhCircuitType.getOhCktTypeObj(parent.circuitInfo.getCircuitType()).isOwCircuitType();
    }

    protected boolean isIpTunnel() {
        return OhCircuitType.getOhCktTypeObj(parent.circuitInfo.getCircuitType()).isIpTunnelType();
    }

    protected boolean isF1Udc() {
        return OhCircuitType.getOhCktTypeObj(parent.circuitInfo.getCircuitType()).isF1UdcType();
    }

    protected void setPCMCoding(int val) {
        pcmCB.setSelectedIndex(val);
    }

    protected void setMaxBwPercent(int val) {
        // No range check is made here; a value outside 10 to 100 is caught only when validatePage
        // runs.
        String displayBw = Integer.toString(val);
        maxBwTF.setText(displayBw);
    }

    public CSHelpID getHelpID() { return NetCSHelpConst.OhCcdAttrsPane; }
}
