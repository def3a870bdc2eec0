/*
 * Builds a panel where the user picks one node from a list and then sees that node's profiles in a
 * second list. The node list is filled once from the ProvNodeProfile names passed to the
 * constructor. Selecting a node triggers valueChanged, which asks the ProvAlarmsTableModel for a
 * current node list, copies and sorts the matching node's profiles, and swaps a new profile JList
 * into the scroll pane. setEnabled switches the panel and its parts on or off together.
 */
package sellatix.cms.ui.provalarms;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Class ProvNodeProfileSelector.
 */
class ProvNodeProfileSelector implements ListSelectionListener {

    // attributes
    protected ProvAlarmsPane parent;
    /**
     * Source of verified node profile data on each node selection; parent is used as the owner of
     * error dialogs.
     */
    protected ProvAlarmsTableModel model;
    protected JList nodeList;
    protected JList availableProfiles;
    protected JPanel nodeProfSelPanel;
    protected UScrollPane profileScrollPane;
    protected UScrollPane nodeScrollPane;
    protected GridBagLayout gridbag = new GridBagLayout();
    protected GridBagConstraints gbc = new GridBagConstraints();
    protected boolean state;
    /**
     * Replaced by the model's result on every node selection, so it holds whatever list was last
     * returned.
     */
    protected ArrayList nodeInfoList;

    /**
     * Needs the constructor to have run, since it touches every component the constructor builds;
     * state records the last value applied.
     */
    void setEnabled(boolean s) {
        state = s;
        nodeProfSelPanel.setEnabled(state);
        nodeList.setEnabled(state);
        availableProfiles.setEnabled(state);
        nodeScrollPane.setEnabled(state);
        profileScrollPane.setEnabled(state);
    }

    /**
     * arr must hold ProvNodeProfile objects, whose names fill the node list in list order; the
     * profile list starts empty until a node is chosen.
     */
    ProvNodeProfileSelector(ArrayList arr, ProvAlarmsPane prov, ProvAlarmsTableModel mResource, Component adder) {
        parent = prov;
        model = mResource;
        nodeInfoList = arr;
        
        ArrayList nodeNames = new ArrayList();
        for (int i = 0; i < arr.size(); i++) {
            ProvNodeProfile provNodeProfile = (ProvNodeProfile) arr.get(i);
            nodeNames.add(provNodeProfile.getNodeName());
        }
        nodeList = new JList(nodeNames.toArray());
        nodeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        nodeList.setBorder(BorderFactory.createLoweredBevelBorder());

        nodeProfSelPanel = new JPanel();
        nodeScrollPane = new UScrollPane();
        nodeScrollPane.getViewport().setView(nodeList);
        nodeList.addListSelectionListener(this);

        availableProfiles = new JList(new String[0]);
        availableProfiles.setBorder(BorderFactory.createLoweredBevelBorder());
        profileScrollPane = new UScrollPane();
        profileScrollPane.getViewport().setView(availableProfiles);
        nodeScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Node Names"));
        profileScrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Profile Names"));
        nodeScrollPane.setPreferredSize(ProvAlarmsPane.SELECTIONBOX_DIM);
        profileScrollPane.setPreferredSize(ProvAlarmsPane.SELECTIONBOX_DIM);
        nodeProfSelPanel.setLayout(gridbag);
        // adder, when given, takes grid column 0, while the node and profile lists take columns 1
        // and 2, so they keep the same columns whether or not adder is present.
        gbc.anchor = GridBagConstraints.NORTHWEST;
        
        // if there is a choice adder for selection method, use it, if not, dont.
        if (adder != null) {
            gbc.gridx  = 0;
            gbc.gridy = 0;
            gridbag.setConstraints(adder, gbc);
            nodeProfSelPanel.add(adder);
        }
        
        gbc.gridx = 1;
        gridbag.setConstraints(nodeScrollPane, gbc);
        nodeProfSelPanel.add(nodeScrollPane);
        gbc.gridx = 2;
        gridbag.setConstraints(profileScrollPane, gbc);
        nodeProfSelPanel.add(profileScrollPane);
    }

    public JPanel getPanel() {
        return nodeProfSelPanel;
    }

    public JList getNodeList() {
        return nodeList;
    }

    public JList getAvailableProfiles() {
        return availableProfiles;
    }

    public void valueChanged(ListSelectionEvent e) {
        // Reacts only to finished selections on the node list.
        if (!e.getValueIsAdjusting() && e.getSource() == nodeList) {
            String node = (String) nodeList.getSelectedValue();
            ArrayList profileList = null;
            
            if (node != null) {
                String nodeName = node;
                // Rereads node data from the model so the profiles shown reflect its current
                // state, not the list given at construction.
                nodeInfoList = model.verifyProfilesMatchNode(nodeName);

                // update selected box to contain profile names based on selected node name.
                for (int i = 0; i < nodeInfoList.size(); i++) {
                    ProvNodeProfile provNodeProfile = (ProvNodeProfile) nodeInfoList.get(i);
                    if (nodeName.equals(provNodeProfile.getNodeName())) {
                        // Clones so that the sort below does not reorder the profile list owned by
                        // the ProvNodeProfile.
                        profileList = (ArrayList) provNodeProfile.getProfileList().clone();
                        break;
                    }
                }
                // A node with no match or an empty profile list shows an error naming the node,
                // and the profile list is then shown empty.
                if (profileList == null || profileList.size() == 0) {
                    // node chosen had no profiles available
                    ErrorMsg.displayError(parent, NEMC.EID_NO_PROFILES_PARAM_1, nodeName);
                } else {
                    // sort profiles for picker for ease of selection
                    Collections.sort(profileList);
                }
            }
            // A new JList replaces the old one, so getAvailableProfiles returns a different object
            // after each selection and callers must fetch it again rather than keep a reference.
            if (profileList == null || node == null) {
                availableProfiles = new JList(new String[0]);
            } else {
                availableProfiles = new JList(profileList.toArray());
            }
            availableProfiles.setBorder(BorderFactory.createLoweredBevelBorder());
            profileScrollPane.getViewport().setView(availableProfiles);
        }
    }
}
