package sellatix.cms.ui.provalarms;

import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

// Represents a set of nodes displayed on screen. Nodes may be selected
// and synchronized with the given set of profiles.
public class ProvNodeSelector implements ActionListener {
    protected JPanel nodePanel;

    protected JButton allButton;
    protected JButton noneButton;
    protected JButton syncButton;
    /**
     * This only records the last value passed to setEnabled. Nothing in this class reads it.
     */
    protected boolean state;

    protected GridBagLayout gridbag = new GridBagLayout();
    protected GridBagConstraints gbc = new GridBagConstraints();

    // Node names and the associated profiles.
    protected ArrayList nodeInfoList;

    // The currently selected set of profiles.
    protected ArrayList selectedProfilesList;

    // Node names.
    protected JList nodeList;

    // Sets the enabled state on currently displayed GUI.
    void setEnabled(boolean state) {
        this.state = state;
        nodePanel.setEnabled(state);
        nodeList.setEnabled(state);
        allButton.setEnabled(state);
        noneButton.setEnabled(state);
        syncButton.setEnabled(state);
    }

    // Returns the panel containg this GUI.
    public JPanel getPanel() {
        return nodePanel;
    }

    // Returns the list of node names.
    public JList getNodeList() {
        return nodeList;
    }

    // Creates an instance of this class using the given info. The third
    // param is an optional extra component placed to the left of this GUI.
    ProvNodeSelector(ArrayList nodeInfoList, ArrayList selectedProfilesList,
            Component com) {
        this.nodeInfoList = nodeInfoList;
        this.selectedProfilesList = selectedProfilesList;

        // Define two panels, one a left panel
        // and the other a right panel.
        nodePanel = new JPanel();

        gbc.anchor = GridBagConstraints.NORTHWEST;

        // A null com leaves column 0 empty, so the list is the left-most component.
        if (com != null) {
            gbc.gridx = 0;
            gbc.gridy = 0;
            gridbag.setConstraints(com, gbc);
            nodePanel.add(com);
        }

        // Draw the left part of the node panel.
        Vector names = new Vector();
        // Every element must be a ProvNodeProfile, otherwise a ClassCastException is thrown here.
        for (int i = 0; i < nodeInfoList.size(); i++)
            names.add(((ProvNodeProfile) nodeInfoList.get(i)).getNodeName());
        nodeList = new JList(names);
        nodeList.setBorder(BorderFactory.createLoweredBevelBorder());
        UScrollPane scrp = new UScrollPane();
        scrp.getViewport().setView(nodeList);

        // The layout is set only after com has been added. This is harmless because the
        // constraints were registered on the same gridbag before the add.
        nodePanel.setLayout(gridbag);
        gbc.gridx = 1;
        gbc.gridy = 0;
        gridbag.setConstraints(scrp, gbc);
        nodePanel.add(scrp);
        scrp.setBorder(BorderFactory.createTitledBorder(
                BorderFactory.createEtchedBorder(), "Node Names"));
        scrp.setPreferredSize(ProvAlarmsPane.SELECTIONBOX_DIM);

        // The buttons of panel 1.
        ButtonGroup buttonGroup = new ButtonGroup();
        JPanel panel1 = new JPanel();
        panel1.setLayout(gridbag);

        allButton = new JButton("Select All");
        noneButton = new JButton("Select None");
        syncButton = new JButton("(Synchronize)");

        allButton.setPreferredSize(ProvAlarmsPane.BUTTON1_DIM);
        noneButton.setPreferredSize(ProvAlarmsPane.BUTTON1_DIM);
        syncButton.setPreferredSize(ProvAlarmsPane.BUTTON1_DIM);

        // The ButtonGroup has no visible effect on plain JButtons. The three buttons act
        // independently through actionPerformed.
        buttonGroup.add(allButton);
        buttonGroup.add(noneButton);
        buttonGroup.add(syncButton);

        // gbc is shared and mutated in sequence. These insets, and the later anchor and ipad
        // values, also apply to every component registered after this point.
        gbc.insets = new Insets(2, 0, 2, 0);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gridbag.setConstraints(allButton, gbc);
        panel1.add(allButton);

        gbc.gridx = 0;
        gbc.gridy = 1;
        gridbag.setConstraints(noneButton, gbc);
        panel1.add(noneButton);

        gbc.gridx = 0;
        gbc.gridy = 2;
        gridbag.setConstraints(syncButton, gbc);
        panel1.add(syncButton);

        allButton.addActionListener(this);
        noneButton.addActionListener(this);
        syncButton.addActionListener(this);

        // panel1 is registered on the shared gridbag at column 2 of nodePanel, to the right of the
        // list in column 1. com, if given, is in column 0.
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.ipadx = 5;
        gbc.ipady = 5;
        gridbag.setConstraints(panel1, gbc);
        nodePanel.add(panel1);
    }

    // Handles the Select All, Select None and Synchronize buttons.
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == allButton) {
            // With zero rows this builds an empty array, so nothing is selected.
            int es = nodeList.getModel().getSize();
            int[] indices = new int[es];
            for (int i = 0; i < es; i++)
                indices[i] = i;
            nodeList.setSelectedIndices(indices);
        }

        if (evt.getSource() == noneButton)
            nodeList.clearSelection();

        if (evt.getSource() == syncButton) {
            // Get the names with currently selected profiles.
            ArrayList sendNames = new ArrayList();
            for (int i = 0; i < nodeInfoList.size(); i++) {
                ProvNodeProfile npo = (ProvNodeProfile) nodeInfoList.get(i);
                // A node counts as in sync only if it holds every profile in selectedProfilesList.
                // What happens with an empty list depends on containsAllProfiles.
                if (npo.containsAllProfiles(selectedProfilesList))
                    sendNames.add(npo.getNodeName());
            }

            // Get the indices of corresponding nodes.
            ArrayList indicesList = new ArrayList();
            // Selecting each row in turn only reads back its name, and it wipes out the current
            // selection, which the final setSelectedIndices call then replaces. The list rows were
            // built in the same order as nodeInfoList, so index i matches entry i.
            for (int i = 0; i < nodeInfoList.size(); i++) {
                nodeList.setSelectedIndex(i);
                String name = (String) nodeList.getSelectedValue();
                if (sendNames.contains(name))
                    indicesList.add(new Integer(i));
            }
            // Indices are in ascending order. If none match, the empty array leaves nothing
            // selected.
            int[] indices = new int[indicesList.size()];
            for (int i = 0; i < indicesList.size(); i++)
                indices[i] = ((Integer) indicesList.get(i)).intValue();

            // Select these nodes.
            nodeList.setSelectedIndices(indices);
        }
    }
}
