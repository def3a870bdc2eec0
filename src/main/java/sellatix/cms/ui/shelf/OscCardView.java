/*
 * Builds the face of an OSC card from captions and port graphics placed with GridBagConstraints.
 * The constructor loads the card's child models into portModels and numPorts before calling
 * addLabels, since both addLabels and addPorts read them. It then refreshes alarm data. The
 * caption set is STM-1 when the platform's is455 check is true and OC3 otherwise. Port 0 sits near
 * the top of column 1, and further ports alternate between column 1 (odd) and column 2 (even),
 * three rows apart. When ports stack vertically, each port sits one row below its caption.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Display an OSC Card
 *
 */
public class OscCardView extends CardView {
    private static final SDebug db = new SDebug("OscCardView");

    private JLabel[] labels;
    /**
     * Captions indexed by port number: port 1 gets RX and port 2 gets TX. The other 27 entries are
     * blank but still take a grid cell, so this length caps how many port captions addLabels can
     * place.
     */
    private static final String[] RX_LABELS = {
        "","RX",
        "TX","", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "",
        "", "", ""};

    /**
     * Only index 1 of this array or of ETSI_LABELS_EXT is placed, as the caption in column 0, row
     * 1.
     */
    private static final String[] LABELS_EXT = {
        "",
        "OC3:",
        ""};

    private static final String[] ETSI_LABELS_EXT = {
        "",
        "STM-1:",
        ""};

    /**
     * Stacked in column 0 from row 2 down, so COM: lands on row 3, LINE: on row 6 and OSC: on row
     * 9. These are the rows where vertically placed ports 1, 3 and 5 go.
     */
    private static final String[] OSC_CSM_LABELS = {
        "", "COM:",
        "", "", "LINE:", "",
        "","OSC:"};

    /**
     * Each card view holds its own JLabel objects. A Swing component has only one parent, so
     * these labels are not shared between views.
     */
    private JLabel[] rxLabels = new JLabel[RX_LABELS.length];
    private JLabel[] extLabels = new JLabel[LABELS_EXT.length];
    private JLabel[] etsi_extLabels = new JLabel[ETSI_LABELS_EXT.length];
    private JLabel[] OSCCSMLabels = new JLabel[OSC_CSM_LABELS.length];

    {
        // Runs after the superclass constructor and before the constructor body, so addLabels
        // finds these labels built.
        for (int i = 0; i < RX_LABELS.length; i++) {
            rxLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(RX_LABELS[i], SwingConstants.LEFT));
        }

        for (int i = 0; i < OSC_CSM_LABELS.length; i++) {
            OSCCSMLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(OSC_CSM_LABELS[i], SwingConstants.LEFT));
        }

        for (int i=0; i< LABELS_EXT.length; i++) {
            extLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(LABELS_EXT[i], SwingConstants.LEFT));
        }
        for (int i=0; i< ETSI_LABELS_EXT.length; i++) {
            etsi_extLabels[i] = AbstractShelfLayout.formatLabel(
                    new JLabel(ETSI_LABELS_EXT[i], SwingConstants.LEFT));
        }
    }

    public OscCardView(ModuleModel model) {
        super(model);
        
        portModels = model.getChildren();
        numPorts = portModels.size();
        addLabels(model.getNodeModelDelegate().getPlatform().is455());
        refreshAlarmInfo();
    }

    protected void addLabels(boolean etsi) {
        GridBagConstraints gbc_label = new GridBagConstraints();
        Insets i = new Insets(2,3,2,2);

        gbc_label.gridx = 1;
        gbc_label.gridy = 0;
        gbc_label.gridwidth = 1;
        gbc_label.gridheight = 1;
        gbc_label.weightx = 1.0;
        gbc_label.weighty = 1.0;
        gbc_label.insets = i;
        //labels on left
        for (int p = 0; p < numPorts; p++) {
            labels = rxLabels;
        }

        gbc_label.gridy = 0;
        add(labels[0], gbc_label);

        int yCount=2;
        // Odd captions go in column 1 at row portNum + yCount - 1, with yCount rising each pass:
        // port 1 lands on row 2, port 3 on row 5 and port 5 on row 8.
        for (int portNum=1; portNum < numPorts; portNum = portNum + 2){
            gbc_label.gridy = portNum + yCount - 1;
            yCount++;
            add(labels[portNum], gbc_label);
        }

        int xCount=1;
        // Even captions go in column 2 at row 3*xCount - 1: port 2 on row 2 and port 4 on row 5,
        // level with the odd captions.
        for (int portNum=2; portNum < numPorts; portNum = portNum + 2){
            gbc_label.gridy = (3*xCount) - 1;
            gbc_label.gridx = 2;
            xCount++;
            add(labels[portNum], gbc_label);
        }
        
        GridBagConstraints gbc_extlabel = new GridBagConstraints();
        Insets i2 = new Insets(2,3,2,2);
        gbc_extlabel.gridx = 0;
        gbc_extlabel.gridy = 0;
        gbc_extlabel.gridwidth = 1;
        gbc_extlabel.gridheight = 1;
        gbc_extlabel.weightx = 1.0;
        gbc_extlabel.weighty = 1.0;
        gbc_extlabel.insets = i2;
        gbc_extlabel.fill = GridBagConstraints.HORIZONTAL;
        gbc_extlabel.gridx = 0;
        gbc_extlabel.gridy = 1;
        if (etsi)
                add(etsi_extLabels[1], gbc_extlabel);
        else
            add(extLabels[1], gbc_extlabel);
        // Reassigns labels, so after an OSC CSM card the field points at OSCCSMLabels rather than
        // rxLabels.
        if(model.getEqType() == eEqType._OSC_CSM_CARD) {
            labels = OSCCSMLabels;
            gbc_extlabel.gridx = 0;
            gbc_extlabel.gridy = 2;
            for (int ind = 0; ind < labels.length; ind++) {
                add(labels[ind], gbc_extlabel);
                gbc_extlabel.gridy++;
            }
        }
    }

    protected void addPorts(boolean etsi) {
        GridBagConstraints gbc = new GridBagConstraints();
        GridBagConstraints gbc_ext_oc3 = new GridBagConstraints();

        Insets i = new Insets(2,3,2,2);

        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = i;
        gbc_ext_oc3.gridx = 1;
        gbc_ext_oc3.gridy = 0;
        gbc_ext_oc3.gridwidth = 1;
        gbc_ext_oc3.gridheight = 1;
        gbc_ext_oc3.weightx = 1.0;
        gbc_ext_oc3.weighty = 1.0;
        gbc_ext_oc3.insets = i;

        for (int p = 0; p < numPorts; p++) {
            labels = rxLabels;
        }
        // Only children that are PortModel get a graphic; other slots of ports are left as they
        // were.
        if (portModels.get(0) instanceof PortModel) {
            PortModel portModel = (PortModel) portModels.get(0);
            ports[0] =
                    new GenericPortGraphic(this,
                    portModel,
                    portModel.getPort(),
                    portModel.isSpecial());

            // Port 0 goes to column 1, row 1 for ETSI and to column 1, row 0 otherwise.
            if(etsi){
                gbc_ext_oc3.gridy=1;
                gbc.gridy = 0;
            } else
                gbc_ext_oc3.gridx = 1;
            add(ports[0], gbc_ext_oc3);
        }

        int yCount=2;
        for (int portNum=1; portNum < numPorts; portNum = portNum + 2){
            if (portModels.get(portNum) instanceof PortModel) {
                PortModel portModel = (PortModel) portModels.get(portNum);
                ports[portNum] =
                        new GenericPortGraphic(this,
                        portModel,
                        portModel.getPort(),
                        portModel.isSpecial());

                // Vertically, odd ports go at row portNum + yCount: port 1 at 3, port 3 at 6 and
                // port 5 at 9. Otherwise they spread across column portNum + 1 on the row last
                // set.
                if (pci.positionPortsVertically()) {
                    gbc_ext_oc3.gridy = portNum + yCount;
                    gbc.gridy = portNum + yCount - 1;
                    yCount++;
                } else
                    gbc_ext_oc3.gridx = portNum +1;
                add(ports[portNum], gbc_ext_oc3);
            }
        }
        // From here the even-port loop is bounded by the length of ports rather than by the child
        // count.
        numPorts = ports.length;
        repaint();

        GridBagConstraints gbc1 = new GridBagConstraints();
        GridBagConstraints gbc1_ext_oc3 = new GridBagConstraints();

        Insets i1 = new Insets(2,3,2,2);
        gbc1.gridx = 1;
        gbc1.gridy = 0;
        gbc1.gridwidth = 1;
        gbc1.gridheight = 1;
        gbc1.weightx = 1.0;
        gbc1.weighty = 1.0;
        gbc1.insets = i1;
        gbc1_ext_oc3.gridx = 1;
        gbc1_ext_oc3.gridy = 0;
        gbc1_ext_oc3.gridwidth = 1;
        gbc1_ext_oc3.gridheight = 1;
        gbc1_ext_oc3.weightx = 1.0;
        gbc1_ext_oc3.weighty = 1.0;
        gbc1_ext_oc3.insets = i1;

        int xCount=1;
        for (int portNum=2; portNum < numPorts; portNum = portNum + 2){
            if (portModels.get(portNum) instanceof PortModel) {
                PortModel portModel = (PortModel) portModels.get(portNum);
                ports[portNum] =
                        new GenericPortGraphic(this,
                        portModel,
                        portModel.getPort(),
                        portModel.isSpecial());

                // Even ports go in column 2 at row 3*xCount: port 2 at row 3 and port 4 at row 6,
                // one row below their captions.
                gbc1_ext_oc3.gridy = (3*xCount);
                gbc1_ext_oc3.gridx = 2;
                gbc1.gridy = (3*xCount) - 1;
                gbc1.gridx = 2;
                xCount++;
                add(ports[portNum], gbc1_ext_oc3);
            }
        }
        numPorts = ports.length;
        repaint();
     }
}
