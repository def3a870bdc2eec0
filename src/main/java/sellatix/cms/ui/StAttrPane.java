/*
 * Wizard page that collects the attributes of a server trail: circuit type, circuit size,
 * protection type, number of trails and an optional SRLG. The widgets are built only on the first
 * entry to the page. Picking a type reloads the size list with the sizes that type allows across
 * the network's supported framing types. When the page is validated, the choices are copied into
 * the parent dialog's shared circuitInfo and stPrefs, which are created if they do not exist yet.
 * The endpoint pages later read these values.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.ServerTrailPrefs;
import sellatix.util.gui.DigitTextField;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StAttrPane extends WizardPane {
    private ServerTrailDialog parent;
    /**
     * Guards initPane so the widgets are built only once. getStatusText and validatePage read the
     * combo boxes, so they need enteringPage to have run first.
     */
    private boolean inited = false;

    protected UComboBox typeCB, sizeCB, protectionCB;
    protected DigitTextField numberOfTrailsTF;
    protected JTextField srlgIdTF;

    public StAttrPane(String name, ServerTrailDialog parent) {
        super(name, parent);
        this.parent = parent;
    }

    public void enteringPage() throws Exception {
        if (!inited) {
            initPane();
            inited = true;
        }
    }

    protected void initPane() {
        JPanel leftPanel, rightPanel;
        JPanel panel = new JPanel(new BorderLayout());
        // Labels go in the left grid and their fields in the right one, one row per field. A label
        // lines up with its field only while both are added in the same order.
        panel.add((leftPanel = new JPanel(new GridLayout(0, 1))), BorderLayout.CENTER);
        leftPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add((rightPanel = new JPanel(new GridLayout(0, 1))), BorderLayout.EAST);
        rightPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        leftPanel.add(new JLabel("Type:"));
        typeCB = new UComboBox(new DefaultComboBoxModel(getCircuitTypes()));
        rightPanel.add(typeCB);
        // Replaces the size model whenever the type changes, so the size list always belongs to
        // the selected type.
        typeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                ICircuitType type = (ICircuitType) typeCB.getSelectedItem();
                sizeCB.setModel(new DefaultComboBoxModel(getCircuitSizes(type)));
            }
        });
        // A DefaultComboBoxModel built from a non-empty array selects its first item, so the first
        // size list matches the type shown by default.
        ICircuitType type = (ICircuitType) typeCB.getSelectedItem();
        leftPanel.add(new JLabel("Size:"));
        sizeCB = new UComboBox(new DefaultComboBoxModel(getCircuitSizes(type)));
        rightPanel.add(sizeCB);
        leftPanel.add(new JLabel("Protection Type:"));
        protectionCB = new UComboBox(new DefaultComboBoxModel(getProtectionTypes()));
        rightPanel.add(protectionCB);
        leftPanel.add(new JLabel("Number of Trails:"));
        numberOfTrailsTF = new DigitTextField(4);
        // Defaults to one trail.
        numberOfTrailsTF.setText("1");
        rightPanel.add(numberOfTrailsTF);
        leftPanel.add(new JLabel("SRLG (optional):"));
        srlgIdTF = new JTextField(10);
        rightPanel.add(srlgIdTF);
        add(panel);
    }

    protected String getStatusText() {
        ICircuitType type = (ICircuitType) typeCB.getSelectedItem();
        ICircuitSize size = (ICircuitSize) sizeCB.getSelectedItem();
        StringBuffer sb = new StringBuffer();
        sb.append("Type: " + type.getProtocolIndepCktTypeStr());
        sb.append("\nSize: " + size.getCircuitSizeString());
        Attribute attr = (Attribute) protectionCB.getSelectedItem();
        sb.append("\nProtection Type: " + attr);
        // Number of trails and SRLG come from stPrefs, not from the text fields, so they show what
        // the last validatePage stored. stPrefs must already exist at this point.
        sb.append("\nNumber of Trails:  " + parent.stPrefs.getNx());
        sb.append("\nSRLG:  " + parent.stPrefs.getSrlg());
        return sb.toString();
    }

    public void refresh() {
    }

    public void validatePage() throws Exception {
        ICircuitType type = (ICircuitType) typeCB.getSelectedItem();
        ICircuitSize size = (ICircuitSize) sizeCB.getSelectedItem();
        // Every circuit created here uses direction 1.
        int direction = 1;
        int pType = ((Attribute) protectionCB.getSelectedItem()).getIntValue();
        // Integer.parseInt throws NumberFormatException on empty text, and that exception
        // propagates out of validatePage.
        int nx = Integer.parseInt(numberOfTrailsTF.getText());
        String srlg = srlgIdTF.getText();
        parent.circuitType = type;
        parent.circuitSize = size;
        // An existing circuitInfo is updated in place instead of replaced, so revisiting the page
        // keeps the same object the other panes hold.
        if (parent.circuitInfo == null)
            parent.circuitInfo = new CircuitCreatInfo(type.getEnum(), size.getEnum(), direction);
        else {
            parent.circuitInfo.setType(type.getEnum());
            parent.circuitInfo.setSize(size.getEnum());
            parent.circuitInfo.setDir(direction);
        }
        if (parent.stPrefs == null)
            parent.stPrefs = new ServerTrailPrefs();
        parent.stPrefs.setCircuitType(type);
        parent.stPrefs.setCircuitSize(size);
        // The LO trail flag follows the chosen type and is reset when an HO type is chosen.
        if (type.isLoCircuitType()) {
            parent.stPrefs.setLoTrail();
        } else {
            parent.stPrefs.resetLoTrail();
        }
        parent.stPrefs.setProtectionType(pType);
        parent.stPrefs.setNx(nx);
        parent.stPrefs.setSrlg(srlg);
    }

    private ICircuitType[] getCircuitTypes() {
        // the HO and LO circuit types of every framing type supported by the network
        ArrayList typeList = new ArrayList();
        FramingType[] framingTypes = Network.instance().getSupportedFramingTypes();
        for (int i = 0; i < framingTypes.length; i++) {
            FramingType framingType = framingTypes[i];
            // Each framing type adds two entries, HO first and then LO. Because an ArrayList keeps
            // duplicates, a type shared by two framing types is listed twice.
            typeList.add(CircuitType.getCircuitType(framingType.getHoCircuitType()));
            typeList.add(CircuitType.getCircuitType(framingType.getLoCircuitType()));
        }
        return (ICircuitType[]) typeList.toArray(new ICircuitType[0]);
    }

    private ICircuitSize[] getCircuitSizes(ICircuitType chosenType) {
        FramingType[] allEquipFramingTypes = Network.instance().getSupportedFramingTypes();
        // Sizes are gathered for the chosen type over all supported framing types. Arrays.sort
        // then orders them in place by their natural ordering.
        ICircuitSize[] vetSizes = CircuitSize.getCircuitSizes(chosenType.getEnum(), allEquipFramingTypes);
        Arrays.sort(vetSizes);
        return vetSizes;

    }

    private Attribute[] getProtectionTypes() {
        // Array order sets the display order, so FULLY PROTECTED is the default selection. The
        // integer value of each entry (2, 1, 0) is what validatePage stores as the protection
        // type.
        Attribute[] vet = new Attribute[3];
        vet[0] = new Attribute("FULLY PROTECTED", new Integer(2));
        vet[1] = new Attribute("UNPROTECTED", new Integer(1));
        vet[2] = new Attribute("PREEMPTIBLE", new Integer(0));
        return vet;
    }

    public CSHelpID getHelpID() {
        return NetCSHelpConst.StAttrPane;
    }
}
