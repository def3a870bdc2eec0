/*
 * Modal dialog that collects a VLAN name, a numeric id and a topology host, validates them, and
 * asks the shared VlanSetManager to create the VLAN. Each call to instance builds a new dialog,
 * records the host to preselect in a static field, and then clears the fields. The host combo box
 * lists topologies other than id zero that have nodes and a host element, sorted by host name.
 * Pressing OK runs apply; any exception it throws is shown in an error dialog and leaves the
 * dialog open, while success closes it.
 */
package sellatix.cms.ui.vlan;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DuplicateVlan;
import sellatix.cms.model.VlanIdOutOfRange;
import sellatix.cms.model.VlanNameTooLong;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.ITopology;
import sellatix.cms.topo.Network;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * VLAN creation dialog.
 */
public class VlanCreationDialog extends UDialog implements ActionListener {

    public static final String TITLE    = "Define New VLAN";
    public static final String NAME_LABEL = "VLAN Name";
    public static final String ID_LABEL = "VLAN Id";
    
    private static final String TOPO_LABEL = "Topology Host";
    
    JTextField nameTF;
    JTextField idTF;
    JComboBox  topoCB;

    private JButton okButton, applyButton, cancelButton;

    /**
     * Shared by all dialog instances; the same manager supplies the node counts used to filter
     * topologies and also performs the creation.
     */
    private static VlanSetManager vsm = VlanSetManager.instance();
    
    private static final String UNKNOWN_TOPO_HOST_NAME = "";
    
    /**
     * Static, so it holds the host from the most recent instance call; resetMainPanel reads it to
     * choose the selected combo entry.
     */
    private static String currentTopoHost = UNKNOWN_TOPO_HOST_NAME;
    
    public static VlanCreationDialog instance(Component parentComponent){
        return instance(parentComponent, UNKNOWN_TOPO_HOST_NAME);
    }
    
    public static VlanCreationDialog instance(Component parentComponent, String currentHostName){
        Frame frame = JOptionPane.getFrameForComponent(parentComponent);
        VlanCreationDialog vcd = new VlanCreationDialog(frame);
        // Must be set before resetMainPanel, which compares it against the combo keys;
        // resetMainPanel also needs the fields built by getMainPanel to exist already.
        currentTopoHost = currentHostName;
        vcd.resetMainPanel();
        return vcd;
    }
    
    private VlanCreationDialog(Frame frame){
        super(frame, TITLE, true);
    }

    protected void initContentPane(JPanel mainPanel, Object windowPlacement){
        mainPanel.add(getMainPanel(), BorderLayout.CENTER);
        mainPanel.add(getButtonPanel(), BorderLayout.SOUTH);
    }

    private JComponent getMainPanel(){
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridLayout(3,2));
        
        mainPanel.add(new JLabel(NAME_LABEL + ": ", JLabel.RIGHT));
        mainPanel.add (nameTF = new JTextField(10));
        
        mainPanel.add(new JLabel(ID_LABEL + ": ", JLabel.RIGHT));
        mainPanel.add (idTF = new JTextField(10));
        
        mainPanel.add(new JLabel(TOPO_LABEL + ": ", JLabel.RIGHT));
        // Copies the map's keys, so removing ids below changes only this list and not the
        // network's topology map.
        List<Integer> topoList = new ArrayList<Integer>(Network.instance().getTopologyMap().keySet());
        topoList.remove(new Integer(0));    // remove topoId zero
        Iterator<Integer> topoIter = topoList.iterator();
        // Keyed by host name, so combo entries appear in alphabetical host order, and topologies
        // whose hosts share a name keep only the last one put.
        TreeMap<String, Attribute> topoAndNames = new TreeMap<String, Attribute>();
        while(topoIter.hasNext()){
            Integer topoId = topoIter.next();
            // Skip topologies that have no nodes
            if(vsm.getNodesWithTopoId(topoId.intValue()).size() == 0){
                topoIter.remove();
                continue;
            }
            // Topologies without a host element get no entry in the combo box.
            INetElement topoHost = Network.instance().getTopoHost(topoId);
            if(topoHost != null){
                topoAndNames.put(topoHost.getName(), new Attribute(topoHost.getName(), topoId));
            }
        }
        // Each item is an Attribute whose key is the host name and whose value is the topology id,
        // which apply uses to look the topology up.
        mainPanel.add(topoCB = new JComboBox(topoAndNames.values().toArray()));
        return mainPanel;
    }

    private void resetMainPanel(){
        nameTF.setText("");
        idTF.setText("");
        // The combo box holds Attribute items keyed by host name; the one of the current host is
        // selected, and with no such host the selection stays as it is.
        for (int i = 0; i < topoCB.getItemCount(); i++)
            if (((Attribute) topoCB.getItemAt(i)).getKey().equals(currentTopoHost))
                topoCB.setSelectedIndex(i);
        nameTF.requestFocus();
    }
    
    private JPanel getButtonPanel(){
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        p.add (okButton     = makeActionButton("OK"));
        p.add (cancelButton = makeActionButton("Cancel"));
        return p;
    }

    private JButton makeActionButton(String buttonName){
        JButton button = new JButton(buttonName);
        button.addActionListener(this);
        return button;
    }

    public void actionPerformed (ActionEvent ev) {
        Object source = ev.getSource();
        try{
            if    (source == okButton) {
                apply();
                // dispose runs only if apply returned normally, so a validation failure keeps the
                // dialog open with the entered values.
                dispose();
            }
            else if (source == applyButton) {
                apply();
                resetMainPanel();
            }
            else if (source == cancelButton) {
                dispose();
            } 
        }
        catch(Exception e) { 
            // Messages thrown by apply are written for the user, so they go straight into the
            // error dialog.
            SDebug.printStackTrace(e);
            SellatixDialog.errorDialog(this, e.getMessage());
        }
    }

    private void apply() throws Exception{
        String vlanName = nameTF.getText();
        if(vlanName.length() == 0){
            throw new Exception("VLAN Name must not be empty");
        }
        if(vlanName.length() > VlanSetManager.MAX_VLAN_NAME_LEN){
            throw new Exception("VLAN Name is too long (max " + VlanSetManager.MAX_VLAN_NAME_LEN + ")");
        }

        int i;
        try{
            i = Integer.parseInt(idTF.getText());
        }
        catch(NumberFormatException ee){
            throw new Exception("VLAN Id must be an integer");
        }
        // Only ids from 2 up to MAX_VLAN_ID pass; for example "1" fails here, and "abc" already
        // failed at the parse above.
        if(i <= 1)
            throw new Exception("VLAN Id must be greater than 1");
        if(i > VlanSetManager.MAX_VLAN_ID)
            throw new Exception("VLAN Id must be less than " + (VlanSetManager.MAX_VLAN_ID+1));
        
        try{
            Attribute selAtt = (Attribute)topoCB.getSelectedItem();
            // The selected item's value is the topology id stored by getMainPanel, used as the key
            // into the topology map.
            ITopology topo = (ITopology)Network.instance().getTopologyMap().get(selAtt.getValue());
            vsm.createVlan((short)i, vlanName, topo);
        }
        catch(DuplicateVlan dee){
            throw new Exception("VLAN Name or Id is already used");
        }
        catch(VlanIdOutOfRange voor){
            throw new Exception("VLAN Id must be greater than 1 and less than " + (VlanSetManager.MAX_VLAN_ID+1));
        }
        catch(VlanNameTooLong vnt){
            throw new Exception("VLAN Name is too long (max " + VlanSetManager.MAX_VLAN_NAME_LEN + ")");
        }
    }
}
