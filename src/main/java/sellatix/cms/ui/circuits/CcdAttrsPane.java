/*
 * Builds the attribute page of the circuit dialog wizard as two columns of attribute widgets, and
 * keeps those widgets consistent as the user toggles options. initPane fills the left column with
 * circuit name, type, size, direction, TL1 mode, an optional diagnostic option and admin state. It
 * fills the right column with the UPSR and drop-protection settings, and registers this pane as
 * the action listener on the TL1 and diagnostic checkboxes. actionPerformed reacts to those two
 * checkboxes and hands every other event to the superclass. revalidateData reconfigures the UPSR
 * widgets for the circuit type, and removeListeners removes the TL1 listener registration.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SONETTDMTerminology;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * this panel is used for creating or editing circuits through the circuit dialog wizard
 */
public class CcdAttrsPane extends AbstractCcdAttrsPane {

    public CcdAttrsPane(AbstractCircuitDialog parent, WzDiagDebug db, String titleString) {
        super(parent, db, titleString);
    }

    protected void initPane() {
        // A 1x2 grid gives both columns equal width; the left pane is added first, so it takes the
        // first cell.
        setLayout(new GridLayout(1, 2));
        add(getLeftPane());
        add(getRightPane());
    }

    /**
     * returns the left pane
     */
    private JPanel getLeftPane() {

        JPanel lPan = createVerticalPanel(null);

        JPanel panel = createVerticalPanel("Circuit");

        circuitNameAttr = new CircuitNameAttr();
        panel.add(circuitNameAttr.getUI());
        panel.add(Box.createVerticalStrut(5));

        // The type and size widgets are both built from getCircuitType(), so they reflect the type
        // the pane was created for.
        circuitTypeAttr = new CircuitTypeAttr(getCircuitType());
        panel.add(circuitTypeAttr.getUI());
        panel.add(Box.createVerticalStrut(5));

        circuitSizeAttr = new CircuitSizeAttr(getCircuitType());
        panel.add(circuitSizeAttr.getUI());
        panel.add(Box.createVerticalStrut(5));

        biDirAttr = new BiDirAttr();
        panel.add(biDirAttr.getUI());
        panel.add(Box.createVerticalStrut(5));

        tl1ModeAttr = new TL1ModeAttr();
        panel.add(tl1ModeAttr.getUI());
        panel.add(Box.createVerticalStrut(5));
        // Only the checkbox itself is listened to; actionPerformed recognises it by comparing
        // references with ev.getSource().
        tl1ModeAttr.tl1ModeCB.addActionListener(this);

        // diagnostic option is only offered for circuit type 2
        if (getCircuitType() == 2) {
            // For any other type diagAttr is never created here, which is why actionPerformed
            // checks it for null before comparing.
            diagAttr = new DiagAttr();
            panel.add(diagAttr.getUI());
            panel.add(Box.createVerticalStrut(5));
            diagAttr.diagCB.addActionListener(this);
        }

        lPan.add(panel);

        adminStateAttr = new AdminStateAttr();
        lPan.add(adminStateAttr.getUI());

        // The glue pushes the panels to the top, so any extra height collects below them.
        lPan.add(Box.createVerticalGlue());
        return lPan;
    }

    private JPanel getRightPane() {
        JPanel rPan = createVerticalPanel(null);

        upsrAttr = new UpsrAttr();
        rPan.add(upsrAttr.getUI());

        dropProtAttr = new DropProtAttr();
        rPan.add(dropProtAttr.getUI());

        rPan.add(Box.createVerticalGlue());
        return rPan;
    }

    public void actionPerformed(ActionEvent ev) {
        Object source = ev.getSource();

        // Selecting TL1 mode shows a dialog; clearing it does nothing extra.
        if (tl1ModeAttr != null && source == tl1ModeAttr.tl1ModeCB) {
            if (tl1ModeAttr.tl1ModeCB.isSelected()) {
                tl1ModeAttr.displayIgnorableDialog();
            }
        } else if (diagAttr != null && source == diagAttr.diagCB) {
            //disable operations that diagnostic circuits don't support
            if (diagAttr.diagCB.isSelected()) {
                // Selecting the diagnostic option forces bidirectional and TL1 mode on, and forces
                // revertive UPSR, go-and-return routing and drop protection off. It then locks all
                // of these, plus the admin state controls, so the user cannot change them.
                biDirAttr.bidirCB.setSelected(true);
                biDirAttr.bidirCB.setEnabled(false);
                tl1ModeAttr.tl1ModeCB.setSelected(true);
                tl1ModeAttr.tl1ModeCB.setEnabled(false);
                upsrAttr.upsrRBP.setRevertive(false);
                upsrAttr.upsrRBP.setRevertiveEnabled(false);
                upsrAttr.goReturnRoutingCB.setSelected(false);
                upsrAttr.goReturnRoutingCB.setEnabled(false);
                dropProtAttr.dropProtCB.setSelected(false);
                dropProtAttr.dropProtCB.setEnabled(false);
                adminStateAttr.adminStatePanel.disableAll();
            } else {
                // Clearing the option only re-enables the controls; the values forced above stay
                // as they are until the user changes them.
                biDirAttr.bidirCB.setEnabled(true);
                tl1ModeAttr.tl1ModeCB.setEnabled(true);
                upsrAttr.upsrRBP.setRevertiveEnabled(true);
                upsrAttr.goReturnRoutingCB.setEnabled(true);
                dropProtAttr.dropProtCB.setEnabled(true);
                adminStateAttr.adminStatePanel.enableAll();
            }
        } else {
            super.actionPerformed(ev);
        }

    }

    /** 
     * Called when the page is entered.
     */
    public void enteringPane() {
        super.enteringPane();
    }

    public void validatePage() throws Exception {
        super.validatePage();
    }

    /**
     * determines the upsr component according to the type of the circuit
     */
    public void revalidateData() {
        if (db.on) db.println("revalidata");

        super.revalidateData();

        boolean thresholdSupported;
        int ckt_type;
        // In the creation dialog the type comes from getCircuitType(); under any other parent it
        // is read from the dialog's circuit (ckt).
        if (parent instanceof CircuitCreationDialog) {
            ckt_type = getCircuitType();
        } else {
            ckt_type = getAbstractCktDlg().ckt.getCircuitType();
        }
        INodeModel CMSHostModel = (NetworkModel.instance()).getCmsHostModel();
        // Types 1 and 2 use SONET terminology, and types 4 and 5 use SDH. Types 2 and 5 enable the
        // threshold setting only when the CMS host model provides UPSR_VT_THRESH, while types 1
        // and 4 always enable it. Only type 1 passes true as the last argument. Any other type
        // matches no case and leaves the UPSR components unchanged.
        switch (ckt_type) {
            case 2:
                thresholdSupported = (NetworkModel.instance()).getCmsHostModel().provides(Feature.UPSR_VT_THRESH);
                upsrAttr.setUpsrComponents(SONETTDMTerminology.instance(), true, thresholdSupported, false);
                break;
            case 1:
                upsrAttr.setUpsrComponents(SONETTDMTerminology.instance(), true, true, true);
                break;
            case 4:
                upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, true, false);
                break;
            case 5:
                thresholdSupported = CMSHostModel.provides(Feature.UPSR_VT_THRESH);
                upsrAttr.setUpsrComponents(SDHTDMTerminology.instance(), true, thresholdSupported, false);
                break;
        }
    }

    /**
     * returns the help context ID associated to this page
     */
    public CSHelpID getHelpID() {
        int ckt_type = getCircuitType();
        // Types 1 and 4 map to the CcdHoAttrsPane help topic and every other type to
        // CcdLoAttrsPane; for example, type 5 gets CcdLoAttrsPane.
        if (ckt_type == 1 || ckt_type == 4) return NetCSHelpConst.CcdHoAttrsPane;
        else return NetCSHelpConst.CcdLoAttrsPane;
    }

    public void removeListeners() {
        // The null check covers a call made before initPane has created the TL1 widget.
        if (tl1ModeAttr != null) tl1ModeAttr.tl1ModeCB.removeActionListener(this);
        super.removeListeners();
    }

}
