/*
 * Shows a modal dialog for clearing learned MAC entries from an Ethernet MAC table: the rows
 * selected in the table, every entry for one chosen VLAN, or every entry for one chosen port. The
 * constructor builds the radio buttons and two combo boxes, then packs and shows itself; because
 * the dialog is modal, setVisible blocks until it is disposed. actionPerformed enables the combo
 * box that matches the chosen radio button. OK runs apply, which hands the choice to the table's
 * model and keeps the dialog open when a needed selection is missing.
 */
package sellatix.cms.ui.ether;

import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

public class MacAddrClrDialog
    extends JDialog
    implements ActionListener {
  
  private static final String TITLE = "Clear MAC Address";
  
  private static final String OK = "OK";
  private static final String CANCEL = "Cancel";
  
  public static final int MARGIN = 5;
  
  private JButton okButton;
  private JButton cancelButton;
  private JTable table;
  private EtherMacAddrTableModel dataModel;
  
  private JRadioButton byPairRB;
  private JRadioButton byVlanRB;
  private JRadioButton byPortRB;
  
  private JComboBox vlanCB;
  private JComboBox portCB;

  /**
   * The table's model must be an EtherMacAddrTableModel whose data source is a MacAddrDataSource,
   * or the casts here and in the list builders throw ClassCastException; table and dataModel are
   * set before the panels are built because those panels read both.
   */
  public MacAddrClrDialog(Frame f, JTable table) {
    super(f, TITLE, true);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });
    this.table = table;
    dataModel = (EtherMacAddrTableModel)table.getModel();
    
    Container cp = getContentPane();
    cp.add(createAttributesPanel(), BorderLayout.CENTER);
    cp.add(getButtonPanel(), BorderLayout.SOUTH);
    pack();
    setLocationRelativeTo(f);
    setVisible(true);
  }
  
  private JPanel createAttributesPanel() {
    JPanel p = new JPanel(new GridLayout(0, 2));
    p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(byPairRB = makeActionRadioButton("Clear selected VLAN/MAC pairs", true));
    buttonGroup.add(byVlanRB = makeActionRadioButton("Clear by VLAN", false));
    buttonGroup.add(byPortRB = makeActionRadioButton("Clear by Port", false));
    // check if anything is selected - if not, change the option to all (vlan or port)
    if (table.getSelectedRowCount() == 0) {
      // Selecting the VLAN button through the ButtonGroup deselects the pair button, so with no
      // selected rows the dialog opens in VLAN mode.
      byPairRB.setEnabled(false);
      byVlanRB.setSelected(true);
    }

    vlanCB = new JComboBox(getVlanList());
    vlanCB.setRenderer(new VlanRenderer());
    portCB = new JComboBox(getPortList());
    portCB.setRenderer(new MacAddrPortRenderer());
    // Enabled state is read after the empty-selection check, so with no selected rows the VLAN
    // combo starts enabled.
    vlanCB.setEnabled(byVlanRB.isSelected());
    portCB.setEnabled(byPortRB.isSelected());
    p.add(byPairRB);
    // Fills the second grid cell so each later radio button lines up with its combo box in the
    // two-column grid.
    p.add(new JLabel(""));
    p.add(byVlanRB);
    p.add(vlanCB);
    p.add(byPortRB);
    p.add(portCB);
    
    return p;
  }
  
  /**
   * Each combo item is a {key, value} pair from the VLAN TreeMap, in ascending key order;
   * VlanRenderer shows element 0 and apply casts element 1 to Short. An empty map gives an empty
   * combo, so OK in VLAN mode reports an error.
   */
  private Object[][] getVlanList() {
    TreeMap vlanMap = ((MacAddrDataSource)dataModel.getDataSource()).getVlanTreeMap();
    Object[] vlanIds = vlanMap.keySet().toArray();
    Object[][] values = new Object[vlanMap.size()][2];
    for (int i = 0; i < vlanIds.length; i++) {
      values[i][0] = vlanIds[i];
      values[i][1] = vlanMap.get(vlanIds[i]);
    }
    return values;
  }
  
  /**
   * Same layout as the VLAN list: element 0 is rendered as a MacAddrSourceInfo and element 1 is
   * cast to Integer for clearByPort.
   */
  private Object[][] getPortList() {
    TreeMap portMap = ((MacAddrDataSource)dataModel.getDataSource()).getPortTreeMap();
    Object[] portIds = portMap.keySet().toArray();
    Object[][] values = new Object[portMap.size()][2];
    for (int i = 0; i < portIds.length; i++) {
      values[i][0] = portIds[i];
      values[i][1] = portMap.get(portIds[i]);
    }
    return values;
  }
  
  
  private JPanel getButtonPanel() {
    JPanel p = new JPanel();
    p.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    p.add(okButton = makeActionButton(OK));
    p.add(cancelButton = makeActionButton(CANCEL));
    return p;
  }
  
  private JRadioButton makeActionRadioButton (String s, boolean selected) {
    JRadioButton rb = new JRadioButton(s, selected);
    rb.addActionListener(this);
    return rb;
  }
  
  private JButton makeActionButton(String s) {
    JButton button = new JButton(s);
    button.addActionListener(this);
    return button;
  }
  
  /**
   * Dispatches on the identity of the source; any other component that registers this listener
   * must get its own branch or it hits the IllegalArgumentException.
   */
  public void actionPerformed(ActionEvent evt) {
    Object source = evt.getSource();
    if (source == okButton) {
      if (apply()) {
        dispose();
      }
    }
    else if (source == cancelButton) {
      dispose();
    }
    else if (source == byPairRB) {
      vlanCB.setEnabled(false);
      portCB.setEnabled(false);
    }
    else if (source == byVlanRB) {
      vlanCB.setEnabled(true);
      portCB.setEnabled(false);
    }
    else if (source == byPortRB) {
      vlanCB.setEnabled(false);
      portCB.setEnabled(true);
    }
    else throw new IllegalArgumentException("actionPerformed: unexpected source " + source);
  }
  
  
  /**
   * Returns false only when VLAN or port mode has no combo selection, after showing an error,
   * which keeps the dialog open; pair mode passes the indices from getSelectedRows unchanged.
   */
  private boolean apply() {
    if (byPairRB.isSelected()) {
      dataModel.clearSelectedRows(table.getSelectedRows());
    }
    else if (byVlanRB.isSelected()) {
      if (vlanCB.getSelectedIndex() == -1) {
        ErrorMsg.displayError(this, EMC.EID_NOT_SELECTED_PARAM_1, "VLAN");
        return false;
      }
      Object[] sel = (Object[])vlanCB.getSelectedItem();
      dataModel.clearByVlan((Short)sel[1]);
    }
    else if (byPortRB.isSelected()) {
      if (portCB.getSelectedIndex() == -1) {
        ErrorMsg.displayError(this, EMC.EID_NOT_SELECTED_PARAM_1, "port");
        return false;
      }
      Object[] sel = (Object[])portCB.getSelectedItem();
      dataModel.clearByPort((Integer)sel[1]);
    }
    return true;
  }
  
  public void dispose() {
    super.dispose();
  }
  
  /**
   * The dialog builds one instance per combo box, and it reuses this single label for every cell;
   * if an entry's element 0 is not a MacAddrSourceInfo, the exception is ignored and the label
   * keeps its previous text.
   */
  class MacAddrPortRenderer extends JLabel implements ListCellRenderer {
    public MacAddrPortRenderer() {
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
      Object[] entry = (Object[])value;
      try {
        setText(((MacAddrSourceInfo)entry[0]).toString());
      }
      catch (Exception ex) {
      }
      // Selected cells take the list's selection background with white text; all others are black
      // on white.
      setBackground(isSelected ? list.getSelectionBackground() : Color.white);
      setForeground(isSelected ? Color.white : Color.black);
      return this;
    }
  }
  
  /**
   * Expects element 0 of each entry to be a String; on a failed cast it keeps the previous text,
   * as the port renderer does.
   */
  class VlanRenderer extends JLabel implements ListCellRenderer {
    public VlanRenderer() {
      setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
      Object[] entry = (Object[])value;
      try {
        setText((String)entry[0]);
      }
      catch (Exception ex) {
      }
      setBackground(isSelected ? list.getSelectionBackground() : Color.white);
      setForeground(isSelected ? Color.white : Color.black);
      return this;
    }
  }
}
