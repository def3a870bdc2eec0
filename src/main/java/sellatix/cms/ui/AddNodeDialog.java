/*
 * Modal dialog that adds a network node by name or address. On OK it rejects an empty name, an
 * unresolvable host, or a node already present (matched by host address or secure-mode address).
 * It then adds the resolved address through NetworkModel and, if requested, appends the typed name
 * to the current login node group in preferences, remembering the checkbox choice. Cancel only
 * disposes.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.UDialog;

import com.cisco.ctc.CtcApplication;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddNodeDialog extends UDialog implements ActionListener {
  private static final SDebug db = new SDebug("AddNodeDialog");
    
  private JTextField nodeTF;
  private JCheckBox addToLoginCB;
  private JLabel label;
  private JButton okButton;
  private JButton cancelButton;

  /**
   * Group entries live under PATH with ids "0", "1", ...; the checkbox choice is kept under
   * ADD_NODE_PATH/ADD_TO_LOGIN.
   */
  private Preferences prefs = Preferences.instance();
  private static final String DIALOG_TITLE = "Add Node";
  private static final String PATH = "ctc.nodes";
  private static final String ADD_NODE_PATH = "ctc.addNode";
  private static final String ADD_TO_LOGIN = "addToLogin";
    
  /**
   * Creates the Add Node dialog.
   *
   * @param frame the frame
   */
  public static AddNodeDialog instance(Frame frame) {
    return new AddNodeDialog(frame, DIALOG_TITLE);
  }
    
  /**
   * Creates the Add Node dialog.
   *
   * @param frame the frame
   */
  private AddNodeDialog(Frame frame, String title) {
    super(frame, title, true); // modal		
  }	
    
  protected void initContentPane(JPanel cp, Object layoutO) {
    cp.setLayout(new BorderLayout());
		
    JPanel enterNodePanel = new JPanel(new FlowLayout());
    label = new JLabel("Enter node name: ");
    nodeTF = new JTextField(20);
    enterNodePanel.add(label);
    enterNodePanel.add(nodeTF);
    cp.add(enterNodePanel, BorderLayout.NORTH);
		

    addToLoginCB = new JCheckBox("Add to current login node group");
    String addGroup = CtcApplication.instance().getAdditionalNodeGroup();

    // Enabled only when an additional node group is set (not "(None)") and is a known group name;
    // the saved checkbox state is restored only in that case.
    addToLoginCB.setEnabled(!"(None)".equals(addGroup) && PrefsNodesPropertyPane.getGroupNames().contains(addGroup));
    if (addToLoginCB.isEnabled())
        addToLoginCB.setSelected(Preferences.instance().getBoolean(ADD_NODE_PATH, ADD_TO_LOGIN, false));
    cp.add(addToLoginCB, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel(new FlowLayout());
    okButton = new JButton("OK");
    getRootPane().setDefaultButton(okButton);
    okButton.addActionListener(this);
    buttonPanel.add(okButton);
    cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(this);
    buttonPanel.add(cancelButton);
    cp.add(buttonPanel, BorderLayout.SOUTH);
  }
	
  /**
   * Invoked when an action occurs.
   *
   */
  public void actionPerformed(ActionEvent e) {
      
    // Events arriving while the dialog is hidden are ignored.
    if(!isVisible()) return;
      
    Object source = e.getSource();
    if (source == okButton) {
        
      if (getNodeName().equals("")) {
        ErrorMsg.displayError(null, NEMC.EID_NODE_NAME_CANNOT_BE_EMPTY);
        return;
      }
      String ipAddr=null;
        
      try {
        // The typed name is resolved to a dotted address; this address, not the typed name, is
        // what gets compared and added.
        ipAddr = InetAddress.getByName(getNodeName()).getHostAddress().trim();
      }
      catch (UnknownHostException ee) {
        ErrorMsg.displayError(null, NEMC.EID_ERROR_ADDING_UNKNOWN_HOST_PARAM_1, getNodeName());
        return;
      }
      if (db.on()) db.println("Looking for node to match " + ipAddr);
	
      // Each existing element's host name is compared with the resolved address; the secure-mode
      // address is the fallback check.
      for (NetElement netElem : (Collection<NetElement>) Network.instance().getElements()) {
          if (db.on()) db.println("   found " + netElem.getHostName());
          boolean match = false;
          if (netElem.getHostName().equals(ipAddr)) {
              match = true; // matched by IP address
          } else if (checkIfMatchesSecureIP(netElem,ipAddr)) {
              match = true; // matched by secure way
          }

          if (match) {
              ErrorMsg.displayError(null, NEMC.EID_NODE_ALREADY_IN_THE_NETWORK_PARAM_1, getNodeName());
              return;           
          }
      }
      try {
          // The address was already resolved above, so the exception is ignored here.
          NetworkModel.instance().addNetElement(ipAddr, null, null);
      }
      catch (UnknownHostException ee) {
          // Should never get here
      }
        
      // When storing to the group fails (name already a member), the dialog stays open and the
      // checkbox preference is not saved.
      if (addToLoginCB.isSelected() && !storeNodeToGroup())
          return;

      // The choice is saved only while the checkbox is enabled, so a disabled checkbox never
      // overwrites the stored preference.
      if (addToLoginCB.isEnabled()) {
          prefs.setBoolean(ADD_NODE_PATH, ADD_TO_LOGIN, addToLoginCB.isSelected());
      }
      dispose();
    }
    else if (source == cancelButton) {
      dispose();
    }
  }

  /**
   * Checks only node models that are already initialised. The element matches when the node
   * provides the secure mode feature, secure mode is on, and the dotted form of its secure IP
   * equals ipAddr.
   */
  private boolean checkIfMatchesSecureIP(NetElement netElem, String ipAddr) {
		
      // Add network check via Secure Network Mode address
      INodeModel nm = netElem.getNodeModel();
      // don't initialize node model just for name-resolve check
      if(nm != null && nm.isInited())  {
          if (nm.provides(Feature.TCC2P_SECURITY_MODE)) {
              ISecureIpConfig s = nm.getSecureIpConfig();
              if (s.isSecureMode()) {
                  String secureAddr = InetUtil.makeDottedString(s.getIpAddress());
                  if (db.on()) db.println("Secure: " + secureAddr + "Name: " + ipAddr);
                  if (secureAddr.equals(ipAddr))
                      return true;
              }
          }
		}
        return false;
	}
	

  /**
   * Trimmed, so a name of only spaces counts as empty.
   */
  public String getNodeName() {
    return nodeTF.getText().trim();
  }
    
  /**
   * Scans ids 0, 1, 2 ... under PATH until an entry equals the login node group, for example id
   * "2" gives key "2.members". If no entry matches before a missing id, it returns true without
   * storing anything. Otherwise it copies the members into an array one longer and appends the
   * node.
   */
  private boolean storeNodeToGroup() {
        
      String nodeGroup;       
      String[] members = null;
      String[] newMembers;
      String id;
      int i = 0;
      
      while (true) {
          id = Integer.toString(i);
          nodeGroup = prefs.getProperty(PATH, id, null);
          if (nodeGroup == null)
              return true;
          if (nodeGroup.equals(CtcApplication.instance().getAdditionalNodeGroup()))
              break;
          i++;
      }

      members = PrefsNodesPropertyPane.getGroupMembers(nodeGroup);
      newMembers = new String[members.length+1];
      
      for ( i = 0; i < members.length; i++) {
          // Duplicates are found by comparing with the typed name, not the resolved address.
          if(members[i].equals(getNodeName())) {
              ErrorMsg.displayError(null, NEMC.EID_NODE_ALREADY_IN_LOGIN_GRP);
              return false;
          }
          newMembers[i] = members[i];
      }
      
      // The typed, trimmed name is stored in the group, not the IP address.
      newMembers[newMembers.length-1] = getNodeName();

      prefs.setPropertyArray(PATH, id + ".members",
                             newMembers);

      return true;
  }
}
