/*
 * Read-only table model listing each termination of one circuit as a row of node, group name, end,
 * mode and member count. The constructor takes a snapshot through initModelData. The table
 * therefore shows later changes to the circuit only after initModelData is called again and a
 * change event is fired. dispose drops both the circuit and the rows.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetVcatTermination;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ncp.NetVcatTermination;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class VcgTableModel extends AbstractTableModel
{

  final String[] columnNames = { "Node", "VCG Name",
                                 "VCG End", " Mode ",
                                 "Number of Members"  };

   /**
    * Holds VcgTableData rows in the order getAllVcatTerms returns the terminations.
    */
   ArrayList      tabData    = new ArrayList();
   NetVcatCircuit vcatCircuit;

   final int COL0 = 0; // Node
   final int COL1 = 1; // VCG Name
   final int COL2 = 2; // VCG End
   final int COL3 = 3; // MODE
   final int COL4 = 4; // Number of Members

    class VcgTableData
    {
        String  node;
        String  vcgName;
        String  vcgEnd;
        Integer vcgMode;
        Integer memberCount;

        /**
         * Values are copied once at construction. Every termination must be a NetVcatTermination,
         * or the casts throw ClassCastException.
         */
        public VcgTableData(INetVcatTermination vcatTerm)
        {
            this.node   = vcatTerm.getNetElement().getName();
            this.vcgName  =
                        ((NetVcatTermination)vcatTerm).getVcatName();
            this.vcgEnd = CircuitEndCellRenderer.asSlashSeparatedString(
                        ((NetVcatTermination)vcatTerm).getNetCktEnd());

            this.vcgMode = new Integer(vcatTerm.getLcasMode());
            this.memberCount = new Integer(
                ((NetVcatTermination)vcatTerm).getConfiguredNumOfMembers(2));
        }
    }


    public VcgTableModel(NetVcatCircuit vcatCircuit)
    {
        this.vcatCircuit = vcatCircuit;
		initModelData();
    }

	public void initModelData()
	{
		  // Clearing first makes repeated calls rebuild the rows instead of appending duplicates;
		  // with no circuit the table stays empty.
		  tabData.clear();
          if(vcatCircuit == null)
            return;

           for (INetVcatTermination vcatTerm :
                 (List<INetVcatTermination>)vcatCircuit.getAllVcatTerms())
            {
             VcgTableData vcgTableData = new VcgTableData(vcatTerm);
             tabData.add(vcgTableData);
            }
	}

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
		return tabData.size();
    }

    public String getColumnName(int column)
    {
        return columnNames[column];
    }

    public Object getValueAt(int row, int column)
    {
		// An empty table yields null for any cell.
		if(tabData.size() == 0)
          return null;

        // Rows are copied into an array on each call and indexed by row. A column outside 0 to 4
        // falls through the switch and returns null.
        Object[] os = tabData.toArray();

        Object ret = null;

          switch (column)
          {
            case COL0:
              ret = ((VcgTableData)os[row]).node;
              break;
            case COL1:
              ret = ((VcgTableData)os[row]).vcgName;
              break;
            case COL2:
              ret = ((VcgTableData)os[row]).vcgEnd;
              break;
            case COL3:
              // The stored mode number is shown as its text label rather than as the Integer.
              ret = getVcatModeString(
                         ((VcgTableData)os[row]).vcgMode.intValue());
              break;
            case COL4:
              ret = ((VcgTableData)os[row]).memberCount;
              break;
          }
        return ret;
    }

	/**
	 * Edits are ignored; isCellEditable also reports every cell as read-only.
	 */
	public void setValueAt(Object value, int row, int column)
	{
	}

    public boolean isCellEditable(int row, int column)
    {
        return false;
    }

    /**
     * The columns map to String, String, String, Integer and Integer, and anything else to
     * Object.
     */
    public Class getColumnClass(int column)
    {
        Class cls;
        switch(column)
        {
		  case COL0 :
          cls = String.class;
          break;
		  case COL1 :
          cls = String.class;
          break;
		  case COL2 :
          cls = String.class;
          break;
		  case COL3 :
          cls = Integer.class;
          break;
          case COL4 :
          cls = Integer.class;
          break;
          default:
          cls = Object.class;
          break;
        }
        return cls;
    }

    public void dispose()
    {
        if(vcatCircuit != null)
            vcatCircuit = null;
        tabData.clear();
    }


   /**
    * Maps 0, 1 and 2 to their mode labels; any other value gives an empty string.
    */
   public static String getVcatModeString(int vcatMode)
    {
        String rc = "";
        switch(vcatMode)
        {
          case 0 :
                 rc = "NO-LCAS";
                 break;
          case 1 :
                 rc = "SW-LCAS";
                 break;
          case 2 :
                 rc = "LCAS"   ;
                 break;
        }
        return rc;
   }

}
