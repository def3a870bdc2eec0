/*
 * Modal dialog listing the node ID and IP address of each used entry in a BLSR ring map. instance
 * builds a title from the node's ring terminology. initContentPane receives the model as its
 * constructor argument, appends the ring name to the title, and puts a table backed by
 * RingMapTableModel above a Close button. The table model reads the ring map once, when it is
 * built, and counts rows up to the first empty entry. Close and dispose drop the model references.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.sRingMapEntry;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.IpAddrFactory;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

public class BlsrRingMapDialog extends UDialog implements ActionListener {
  private static final String CLOSE = "Close";
  private static final Dimension TABLE_DIM_SMALL = new Dimension(300, 300);
  // Node Id value when empty
  private static final int NULL_NODEID = 255;
  
  private static final String[] columnNames = { "Node ID", "IP Address" };
  private JButton closeButton;
  private RingMapTableModel ringMapTableModel;
  private BlsrModel blsrModel;
  
  private static SDebug db = new SDebug("BlsrRingMapDialog");
      
  public static BlsrRingMapDialog instance(SppRingPane parent, BlsrModel rm) {
     
    TDMTerminology tdmTerms = rm.getNodeModel().getTDMTerminology();

    // The title ends in "Ring Name " so that initContentPane can append the actual name read from
    // the model's provisioning.
    String title = tdmTerms.getRingTerms(1) + " Ring Map: " + "Ring Name ";
    Frame f = JOptionPane.getFrameForComponent(parent);

    return new BlsrRingMapDialog(f, rm, title);
  }

  private BlsrRingMapDialog(Frame f, Object constructorArg, String title) {
    super(f, title, true, constructorArg);
  }

  protected void initContentPane(JPanel panel, Object constructorArg) {
    JPanel bottom = new JPanel();
    
    blsrModel = (BlsrModel)constructorArg;
    
    // set title with ring name
    String ringName = blsrModel.getProvision().ringName;
    setTitle(getTitle() + ringName);

    bottom.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    closeButton = makeActionButton(CLOSE);
    bottom.add(closeButton);

    // Create table model for the ringmap
    ringMapTableModel = new RingMapTableModel(blsrModel);
    
    UTable uncoloredTbl = new UTable(ringMapTableModel);
    UScrollPane scroll = new UScrollPane(uncoloredTbl);
    scroll.setPreferredSize(TABLE_DIM_SMALL);
    
    panel.add(scroll, "Center");
    panel.add(bottom, "South");
  }

  public void dispose() {
    ringMapTableModel = null;
    blsrModel = null;
    super.dispose();
  }

  /**
   * Every action event closes the dialog; the Close button is the only component registered with
   * this listener.
   */
  public void actionPerformed(ActionEvent e) { dispose(); }

  private JButton makeActionButton(String label) {
    JButton b = new JButton(label);
    b.addActionListener(this);
    return b;
  }

  class RingMapTableModel extends AbstractTableModel {
    private sRingMapEntry ringMap[];
    private int rowCount;
    private int colCount;
    
    RingMapTableModel(BlsrModel model)
    {
      int ringMapCapacity = 0;
      
      // The row count stops at the first entry whose nodeId is 255. For example, node IDs [3, 7,
      // 255, 5] give rowCount 2, and entries after the gap are never shown. With a null model,
      // colCount stays 0, so the table shows no columns.
      if (model != null) {
        ringMap = model.getRingMap();
        ringMapCapacity = ringMap.length;
        colCount = 2;
        
        // First empty is when found node ID which is NULL_NODEID
        for (rowCount = 0; rowCount < ringMapCapacity &&
        ringMap[rowCount].nodeId != NULL_NODEID ; rowCount++);
      }
      else
        ringMap = new sRingMapEntry[0];
      if (db.on)
        db.println("RingMapTableModel(): mapLength = " + ringMapCapacity + 
            ", rowCount = " + rowCount + ", colCount = " + colCount);
    }
    

    
    public String getColumnName(int col) { return columnNames[col]; }

    public int getColumnCount() { return colCount; }
    
    public int getRowCount() { return rowCount; }

    public Object getValueAt(int row, int col) {
      // This guard returns an empty string for a row past the map or an empty entry, before the
      // switch reads ringMap. A column index beyond the two names skips the guard and falls
      // through the switch to " ".
      if (col < columnNames.length && (ringMap == null || row >= ringMap.length ||
          ringMap[row].nodeId == NULL_NODEID))
        return "";
      
      switch (col) {
        case 0:
	  return new Short(ringMap[row].nodeId);
        case 1:
	  // The stored address is turned into an address object by IpAddrFactory and then rendered as
	  // a dotted string.
	  return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(ringMap[row].ipAddr));
      }
      return " ";
    }
  }
}
