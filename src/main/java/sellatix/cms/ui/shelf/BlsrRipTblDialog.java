package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.idl.SonetTopology.sRipTblEntry;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.UDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

/**
 * Modal, read-only view of a ring's rip table, with column names built from the node's
 * terminology.
 */
public class BlsrRipTblDialog extends UDialog implements ActionListener {
  /**
   * Static and replaced on every instance call, so all open dialogs share the most recent debug
   * object.
   */
  private static SDebug db;  
  
  public static final String CLOSE = "Close";
  
  private JButton closeButton;
  private RipTableModel tableModel;
  private INodeModel node;
  private static String[] columnNames;

  public static BlsrRipTblDialog instance(SppRingPane parent, SDebug dbg, BlsrModel rm)
  {
    BlsrRipTblDialog d;   

    // Set before the dialog is built because the table model logs through db in its constructor.
    db = dbg; 
    Frame f = JOptionPane.getFrameForComponent(parent);
    TDMTerminology tdmTerms = rm.getNodeModel().getTDMTerminology();

    // Column names are static and rebuilt on each call, so they follow the terminology of the
    // latest node.
    initColumnNames(tdmTerms);
    String title = tdmTerms.getRingTerms(1) + " Rip Table: Ring Name ";
    // Reuses a recycled dialog of this class when the base class has one; otherwise a new one is
    // built below.
    d = (BlsrRipTblDialog)getRecycledDialog(f, title,
        BlsrRipTblDialog.class, rm);
    
    if (d == null) d = new BlsrRipTblDialog(f, rm, title);
    return d;
  }
  
  private BlsrRipTblDialog(Frame f, Object constructorArg, String title) {
    super(f, title, true, constructorArg);
  }
  
  protected void initContentPane(JPanel panel, Object constructorArg)
  {
    JPanel bottom = new JPanel();

    closeButton = new JButton(CLOSE);
    closeButton.addActionListener(this);
    bottom.add(closeButton);
    
    // constructorArg is the BlsrModel passed through the base constructor.
    BlsrModel blsrModel = (BlsrModel)constructorArg;
    node = blsrModel.getNodeModel();
    
    // set title with ring name
    String ringName = blsrModel.getProvision().ringName;
    // Completes the title that instance left ending in "Ring Name ".
    setTitle(getTitle() + ringName);
    
    tableModel = new RipTableModel(blsrModel);
    
    UTable tbl = new UTable(tableModel);
    UScrollPane scroll = new UScrollPane(tbl);
    panel.add(scroll, "Center");
    panel.add(bottom, "South");
  }
  
  public void dispose() { tableModel = null; super.dispose(); }
  
  public void actionPerformed(ActionEvent evt) {
    Object src = evt.getSource();
    if (src == closeButton) dispose();
  }
  
  private static void initColumnNames(TDMTerminology tdmTerms)
  {
    columnNames = new String[9];
    String dataTerm = tdmTerms.getGeneralTerms(0);
    columnNames[0] = dataTerm + " Number";
    columnNames[1] = "East In " + dataTerm + " Pri";
    columnNames[2] = "East In " + dataTerm + " Term";
    columnNames[3] = "East Out " + dataTerm + " Pri";
    columnNames[4] = "East Out " + dataTerm + " Term";
    columnNames[5] = "West In " + dataTerm + " Pri";
    columnNames[6] = "West In " + dataTerm + " Term";
    columnNames[7] = "West Out " + dataTerm + " Pri";
    columnNames[8] = "West Out " + dataTerm + " Term";
  }
  
  /**
   * Each row shows one entry, or with framing type 1 three consecutive entries merged into one
   * row.
   */
  class RipTableModel extends AbstractTableModel {
    /**
     * Stays null, so a cell whose three entries disagree is shown empty, the same as an empty node
     * ID.
     */
    Object MISMATCH_OBJECT = null;
    private BlsrModel model;
    private sRipTblEntry ripTable[] = null;
    
    RipTableModel(BlsrModel blsrModel) {
      model = blsrModel;
      if (model != null)
        ripTable = blsrModel.getRipTbl();
      else
        ripTable = new sRipTblEntry[0];
      if (db.on()) {
        db.println("dumping raw BLSR rip table:");
        for (int i = 0; i < ripTable.length; i++) {
          db.println(i + "\t" + 
              ripTable[i].eastInStsPri + "\t" + ripTable[i].eastInStsTerm + "\t" +
              ripTable[i].eastOutStsPri + "\t" + ripTable[i].eastOutStsTerm + "\t" +
              ripTable[i].westInStsPri + "\t" + ripTable[i].westInStsTerm + "\t" +
              ripTable[i].westOutStsPri + "\t" + ripTable[i].westOutStsTerm);
        }
      }
    }
    
    public String getColumnName(int col) { return columnNames[col]; }
    public int getColumnCount() { return columnNames.length; }
    /**
     * Framing type 1 groups entries in threes, so 12 entries give 4 rows and a remainder of 1 or 2
     * entries is not shown; any other type gives one row per entry.
     */
    public int getRowCount() {
      if (node.getFramingType() != 1)
        return ripTable.length;
      return ripTable.length / 3;
    }
    
    public Object getValueAt(int row, int col)
    {
      boolean interleaved = node.getFramingType() == 1;
      
      // When interleaved, a row covers three consecutive rip table
      // entries; otherwise a row is a single entry.
      
      // Index into ripTable for this line
      int sts = row * 3;
      int sts1 = sts + 1;
      int sts2 = sts + 2;
      
      switch (col) {
        case 0:
	  // Number is same as STS or line number, depending
          Object o;
	  // For model type 2 numbering continues after the first set of rows: with 4 rows, row 0 is
	  // shown as 5.
	  if (model.getType() == eElementType._BLSR_2_WIRE)
	    o = new Integer(getRowCount() + row + 1);
	  else
            o = new Integer(row+1);
          // In debug mode the number turns into a String with the entry indices, so the cell is no
          // longer an Integer.
          if (db.on() && interleaved)
            o = "[row = " + row + ": " + sts + " -> " + sts1 + " -> " + sts2 + "] " + o;
          return o;
        case 1:
	  // East in primary for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].eastInStsPri;
	    short sts2node = ripTable[sts1].eastInStsPri;
	    short sts3node = ripTable[sts2].eastInStsPri;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].eastInStsPri);
	case 2:
	  // East in terminal for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].eastInStsTerm;
	    short sts2node = ripTable[sts1].eastInStsTerm;
	    short sts3node = ripTable[sts2].eastInStsTerm;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].eastInStsTerm);
	case 3:
	  // East out primary for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].eastOutStsPri;
	    short sts2node = ripTable[sts1].eastOutStsPri;
	    short sts3node = ripTable[sts2].eastOutStsPri;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].eastOutStsPri);
	case 4:
	  // East out terminal for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].eastOutStsTerm;
	    short sts2node = ripTable[sts1].eastOutStsTerm;
	    short sts3node = ripTable[sts2].eastOutStsTerm;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].eastOutStsTerm);
	case 5:
	  // West in primary for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].westInStsPri;
	    short sts2node = ripTable[sts1].westInStsPri;
	    short sts3node = ripTable[sts2].westInStsPri;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].westInStsPri);
	case 6:
	  // West in terminal for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].westInStsTerm;
	    short sts2node = ripTable[sts1].westInStsTerm;
	    short sts3node = ripTable[sts2].westInStsTerm;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].westInStsTerm);
	case 7:
	  // West out primary for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].westOutStsPri;
	    short sts2node = ripTable[sts1].westOutStsPri;
	    short sts3node = ripTable[sts2].westOutStsPri;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].westOutStsPri);
	case 8:
	  // West out terminal for all 3 STS must be the same
	  if (interleaved == true) {
	    short sts1node = ripTable[sts].westOutStsTerm;
	    short sts2node = ripTable[sts1].westOutStsTerm;
	    short sts3node = ripTable[sts2].westOutStsTerm;
	    if (sts1node == sts2node && sts2node == sts3node)
	      return formatNodeId(sts1node);
	    return MISMATCH_OBJECT;
	  } 
	  return formatNodeId(ripTable[row].westOutStsTerm);
      }
      return null;
    }
    
    private Object formatNodeId(short id) {
      // 255 marks no node, shown as an empty cell.
      if (id == 255) return null;
      return new Short(id);
    }
  }
  
}
