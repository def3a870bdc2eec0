package sellatix.cms.ui;

import sellatix.cms.model.AddNode2OnePlusOneModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Step 1 of the add-node-to-1+1 wizard: the node to put between the two terminal nodes. It is
 * either a node of the network with four free ports of the link's rate, or a node not reachable
 * from this computer, named by its IP address, whose protection is then provisioned on site.
 */
public class AndNodePane extends WizardPane implements ActionListener {

    private final AddNode2OnePlusOneDialog parent;
    private final JRadioButton reachableRB = new JRadioButton("Node reachable from this computer:", true);
    private final JRadioButton unreachableRB = new JRadioButton("Node not reachable, IP address:");
    private final DefaultListModel nodeListModel = new DefaultListModel();
    private final JList nodeList = new JList(nodeListModel);
    private final JTextField addressTF = new JTextField(16);

    /** Candidate nodes by name. */
    private final TreeMap nodesByName = new TreeMap();

    /**
     * The address field starts disabled because the reachable choice starts selected. From then
     * on, actionPerformed keeps each input enabled only while its radio button is selected.
     */
    public AndNodePane(String name, AddNode2OnePlusOneDialog parent) {
        super(name, parent);
        this.parent = parent;
        setLayout(new BorderLayout(5, 5));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        ButtonGroup g = new ButtonGroup();
        g.add(reachableRB);
        g.add(unreachableRB);
        reachableRB.addActionListener(this);
        unreachableRB.addActionListener(this);
        nodeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        add(new JLabel("Select the node to add between " + parent.getSrcNodeName() + " and "
                + parent.getDstNodeName() + "."), BorderLayout.NORTH);
        JPanel center = new JPanel(new BorderLayout());
        center.add(reachableRB, BorderLayout.NORTH);
        center.add(new UScrollPane(nodeList), BorderLayout.CENTER);
        add(center, BorderLayout.CENTER);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.LEFT));
        bottom.add(unreachableRB);
        bottom.add(addressTF);
        add(bottom, BorderLayout.SOUTH);
        addressTF.setEnabled(false);
    }

    /** Lists the nodes of the network, other than the two terminals, that can be added. */
    public void refresh() {
        // Both are cleared first, so calling refresh again, as on coming back to this page, does
        // not list a node twice.
        nodesByName.clear();
        nodeListModel.clear();
        AddNode2OnePlusOneModel model = AddNode2OnePlusOneModel.instance();
        for (Iterator it = Network.instance().getElements().iterator(); it.hasNext();) {
            INetElement ne = (INetElement) it.next();
            INodeModel nm = ne.getNodeModel();
            // Elements without a node model are skipped. The two terminal nodes are matched by
            // identity, not by name.
            if (nm == null || nm == parent.srcNodeModel || nm == parent.dstNodeModel) {
                continue;
            }
            if (model.isNodeValidForUpgrade(nm, parent.linkModel)) {
                // Keyed by name, so the list comes out sorted by name. Of two elements with the
                // same name, only the last one put is kept.
                nodesByName.put(ne.getName(), ne);
            }
        }
        for (Iterator it = nodesByName.keySet().iterator(); it.hasNext();) {
            nodeListModel.addElement(it.next());
        }
        parent.setBackEnabled(true);
        parent.setCancelEnabled(true);
        parent.setNextEnabled(true);
        parent.setFinishEnabled(false);
    }

    /**
     * Both radio buttons report here. Whichever is selected, only its input stays enabled.
     */
    public void actionPerformed(ActionEvent e) {
        nodeList.setEnabled(reachableRB.isSelected());
        addressTF.setEnabled(unreachableRB.isSelected());
    }

    /**
     * Records the chosen node in the dialog and adds the next page: the port selection for a
     * reachable node, the on-site provisioning notes for an unreachable one.
     */
    public void validatePage() throws Exception {
        if (reachableRB.isSelected()) {
            Object sel = nodeList.getSelectedValue();
            if (sel == null) {
                throw new Exception("Select the node to add.");
            }
            // The list holds only keys of nodesByName, so the lookup finds the element that was
            // listed.
            INetElement ne = (INetElement) nodesByName.get(sel);
            parent.newNetElement = ne;
            parent.newNodeName = ne.getName();
            parent.newHostName = ne.getHostName();
            parent.setNodeUnreachable(false);
            parent.addPortPane();
        } else {
            // Only blank text is rejected. The trimmed text serves as both node name and host
            // name.
            String address = addressTF.getText().trim();
            if (address.length() == 0) {
                throw new Exception("Enter the IP address of the node to add.");
            }
            // Cleared so that a node picked earlier on this page does not stay recorded after
            // switching to an address.
            parent.newNetElement = null;
            parent.newNodeName = address;
            parent.newHostName = address;
            parent.setNodeUnreachable(true);
            parent.addUnreachableInfoPane("Provision " + address + " On Site");
        }
    }
}
