/*
 * Modal dialog for adding one node to an existing circuit. The constructor builds a combo box of
 * candidate nodes and shows the dialog; because it is modal, setVisible blocks until the dialog is
 * disposed. Pressing OK routes the selected network element into the circuit, then runs
 * sanityCheck and provision, deleting the element again if either of those fails. A failure keeps
 * the dialog open and shows an error, while success or Cancel disposes it. Candidates are gathered
 * only for Ethernet circuits, so any other circuit type yields an empty list.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.NodeCellRenderer;
import sellatix.cms.ui.WzDialog;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CircuitNodeAdditionDialog extends JDialog
                                  implements ActionListener {
  private final static SDebug db = new SDebug("CircuitNodeAdditionDialog");

  private static final String OK = "OK";
  private static final String CANCEL = "Cancel";

  private static final int MARGIN = 10;

  public static final String TITLE = "Add Circuit Node";

  private JButton okButton, cancelButton;
  private JComboBox nodeCB;

  private INetCircuit ckt;

  public CircuitNodeAdditionDialog(Component parent, INetCircuit ckt) {
    super(JOptionPane.getFrameForComponent(parent),
          TITLE, true);
    // Closing the window disposes the dialog without applying anything, the same as Cancel.
    addWindowListener(new WindowAdapter () {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

    this.ckt = ckt;

    Container	contentPane = getContentPane();
    // getMainPanel fills the combo box from getNodeList, which reads ckt, so ckt has to be
    // assigned before this.
    contentPane.add(getMainPanel(), BorderLayout.CENTER);
    contentPane.add(getButtonPanel(), BorderLayout.SOUTH);

    pack();
    setLocationRelativeTo(JOptionPane.getFrameForComponent(parent));

    // After pack, the width is fixed at 250 while the packed height is kept.
    setSize(new Dimension(250, getHeight()));

    setVisible(true);
  }

  private JPanel  getMainPanel() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER,
                                                  MARGIN, MARGIN));
    panel.add(new JLabel("Node: "));

    nodeCB = new JComboBox();
    nodeCB.setRenderer(new NodeCellRenderer());
    nodeCB.setModel(new DefaultComboBoxModel(getNodeList().toArray()));
    panel.add(nodeCB);

    return panel;
  }


  private List getNodeList() {
    // Sorted by node name through NodeComparator; two nodes with the same name count as one, so
    // only the first one added is kept.
    Set s = new TreeSet(new NodeComparator());

    if (ckt.getCircuitTypeObj().isEthernetCircuitType()) {

      List circuitNodeList = null;
      // Nodes already in the Ethernet node list are removed; if the circuit is in an incorrect
      // state, the candidate list is simply empty.
      try {
        circuitNodeList = ckt.getCircuitNodes();
        circuitNodeList.removeAll(ckt.getEtherCircuitNodes());
      } catch (IncorrectCircuitState e) {
        circuitNodeList = new ArrayList();
      }
      Iterator i = circuitNodeList.iterator();
      while (i.hasNext()) {
        INetCircuitNode node = (INetCircuitNode) i.next();

        INodeModel nodeModel = node.getNodeModel();
        // Only initialised, non-UPSR nodes are checked, each against a CircuitCreatInfo built from
        // the circuit's type, size and direction.
        if (nodeModel.isInited() && !node.isUpsr()) {
          CircuitCreatInfo circuitCreaInfo = new CircuitCreatInfo(
                             ckt.getCircuitType(),
                             ckt.getCircuitSize(),
                             ckt.getCircuitDir());
          // check if we can create joint circuit ...
          if (NetCircuitManager.instance().canCreateStitchedCircuit(
                                               nodeModel,
                                               circuitCreaInfo))
            s.add(nodeModel);
        }
      }

    }

    return new ArrayList(s);
  }

  private class NodeComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      INodeModel  node1 = (INodeModel) o1;
      INodeModel  node2 = (INodeModel) o2;
      // Ordering is by name alone, which also decides what the TreeSet treats as a duplicate.
      return node1.getName().compareTo(node2.getName());
    }
  }   // NodeComparator

  private JPanel  getButtonPanel() {
    JPanel    panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
 
    panel.add(okButton = makeActionButton(OK));
    panel.add(cancelButton = makeActionButton(CANCEL));

    return  panel;
  }

  private JButton makeActionButton(String label) {
    JButton   button = new JButton(label);
    button.addActionListener(this);
    return  button;
  }

  public void actionPerformed(ActionEvent evt) {
    Object	source = evt.getSource();

    // dispose is reached only when no exception is thrown, so a failed OK leaves the dialog open
    // for another attempt; Cancel skips apply and disposes.
    try {
      if (source == okButton)
        apply();

      dispose();
    } catch (Exception e) {
      db.printStackTrace(e);
      // A sanity failure shows the objects involved plus the closed-off message; every other
      // exception gets the generic add-node error.
      if (e instanceof SanityCheckException)
        ErrorMsg.displayError(this, NEMC.EID_SANITY_CHECK_FAILED_PARAM_2,
               ((SanityCheckException)e).getSanityObjects(),
               WzDialog.closeSentence(e.getMessage()));
      else
        ErrorMsg.displayError(this, NEMC.EID_ERROR_ADDING_NODE);
    }
  }

  private void apply() throws Exception {

    // With no candidates there is no selection, so this cast gives null and the call throws, which
    // actionPerformed reports as the generic add-node error.
    int nodeId = ((INodeModel) nodeCB.getSelectedItem()).getNodeId();
    INetElement netElement = Network.instance().findNetElem(nodeId);

    RoutePrefs prefs = new RoutePrefs();
    prefs.setPathProt(2);
    prefs.setDiversityOption(2);

    // This call is outside the try below, so a routing failure is thrown without the
    // deleteNetElement rollback.
    ckt.routeNetElement(netElement, prefs);
    if (db.on) db.println("apply: routeNetElement() succeeded");

    try {
      ckt.sanityCheck();
      if (db.on) db.println("apply: sanityCheck() succeeded");

      ckt.provision();
      if (db.on) db.println("apply: provision() succeeded");
    } catch (Exception e) {
      // undo the routing before reporting the failure
      ckt.deleteNetElement(netElement);
      // Wrapping SanityCheckFailed as a SanityCheckException with the "spans are" phrase sends it
      // to the sanity-check branch in actionPerformed; other exceptions are rethrown unchanged
      // after the rollback.
      if (e instanceof SanityCheckFailed)
        throw new SanityCheckException("", "spans are", e);
      else
        throw e;
    }
  }
}

// vim:ts=2:et:sw=2
