/*
 * Shows a read-only table of the LO squelch entries for one node, with one row per LO number found
 * in either the west or the east map, and columns for the west and east source node lists. The
 * constructor reads the node's terminology first, because both the title and the column names
 * built by the inner table model depend on it, and then builds and lays out the table. The inner
 * model keeps both maps and a sorted key list, and it looks up both maps on every cell read.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.ILoSquelchTblEntry;
import sellatix.cms.model.INodeModel;
import sellatix.util.ILoNum;
import sellatix.util.SonetLoNum;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class LoSquelchTableDialog extends TablePrintPane implements ActionListener {
   // button labels
   public static final String CLOSE = "Close";

   private JButton closeButton;

   private DefaultTableModel tableModel;
   private INodeModel node;
   private TDMTerminology terms;

   public LoSquelchTableDialog(SquelchTableDialog parent,
                               INodeModel node,
                               int squelchTblIndex,
                               IBlsrProvision blsrProv,
                               Map westSquelchMap,
                               Map eastSquelchMap)
   {
      super("");
      terms = node.getTDMTerminology();
      // The table index is shown one-based, so squelchTblIndex 0 appears as 1 in the title.
      setTitle(terms.getGeneralTerms(1) + " Squelch Table: " +
               terms.getGeneralTerms(0) + " " + (squelchTblIndex+1) +
               ", " + node.getName()+
               " (Ring " + blsrProv.getRingName() +
               ", Node " + blsrProv.getNodeId() + ")");
      this.node = node;
      initContentPane(this.getContentPane(), westSquelchMap, eastSquelchMap);
      this.setSize(320, 400);
      this.setLocationRelativeTo(parent);
   }

   private void initContentPane(Container contentPane, Map westSquelchMap, Map eastSquelchMap) {
      // add button panel at the bottom
      JPanel buttonPanel = new JPanel();

      // add table in a scroll pane
      tableModel = new LoSquelchTableModel(westSquelchMap, eastSquelchMap);
      UTable tab = new UTable(tableModel);
      setTable(tab);
      setAdapter(new TableModelAdapter(tableModel, tab));
      UScrollPane scrollPane = new UScrollPane(tab);
      // With cell selection off and a model that refuses every edit, the table can only be viewed.
      tab.setCellSelectionEnabled(false);
      tab.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      // Looks up the renderer registered for JLabel; the cast requires the table's default
      // renderer to be a DefaultTableCellRenderer.
      DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer)tab.getDefaultRenderer(JLabel.class);
      dtcr.setHorizontalAlignment(JLabel.CENTER);

      // add the two panels
      int gap = 5;
      contentPane.setLayout(new BorderLayout(gap, gap));
      ((JComponent)contentPane).setBorder(BorderFactory.createEmptyBorder(gap, gap, gap, gap));
      contentPane.add(scrollPane, BorderLayout.CENTER);
      contentPane.add(buttonPanel, BorderLayout.SOUTH);

   }

   /**
    * Drops the model reference before the parent disposes the window.
    */
   public void dispose() {
      tableModel = null;
      super.dispose();
   }

    // TableModel for the squelch table
    class LoSquelchTableModel extends DefaultTableModel {
        private Map westLoSquelchMap = null;
        private Map eastLoSquelchMap = null;
        /**
         * Sorted union of the keys of both maps; its order fixes the row order.
         */
        private List keyList;
        private String[] columnNames;

        private void initColumnNames() {
           columnNames = new String[3]; // first one is key (LO#)
           columnNames[0] = terms.getGeneralTerms(1); // LO#
           columnNames[1] = "West Source";
           columnNames[2] = "East Source";
        }
        /**
         * Both maps must be non-null. The keys go into a TreeSet, so they must be comparable by
         * natural ordering, and a key present in both maps yields only one row.
         */
        public LoSquelchTableModel(Map westMap, Map eastMap) {
            super();
            initColumnNames();
            // create sorted set of LO#s
            westLoSquelchMap = westMap;
            eastLoSquelchMap = eastMap;
            Set loNumSet = new TreeSet(westLoSquelchMap.keySet());
            loNumSet.addAll(eastLoSquelchMap.keySet());
            keyList = new ArrayList(loNumSet);
        }
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        public String getColumnName(int col) {
            return columnNames[col];
        }
        public int getColumnCount() {
            return columnNames.length;
        }
        public int getRowCount() {
            // keyList is assigned only at the end of the constructor, after super() has run, so
            // this guard reports zero rows for any call made before then.
            if (keyList == null) return 0;
            else return keyList.size();
        }
        /**
         * A key missing from one map makes that side's cell return null; for example, a key only
         * in the west map shows west sources and an empty east cell.
         */
        public Object getValueAt(int row, int col) {
            ILoNum loNum = (ILoNum)keyList.get(row);
            ILoSquelchTblEntry westSquelchEntry = (ILoSquelchTblEntry)westLoSquelchMap.get(loNum);
            ILoSquelchTblEntry eastSquelchEntry = (ILoSquelchTblEntry)eastLoSquelchMap.get(loNum);

            switch (col) {
               case 0: // LO#
                  return getLoNumDisplayString(loNum);
               case 1: // col 1 = west source
                  if (westSquelchEntry != null) return getNodeIdString(westSquelchEntry.getSourceNodes());
                  break;
               case 2: // col 2 = east source
                  if (eastSquelchEntry != null) return getNodeIdString(eastSquelchEntry.getSourceNodes());
                  break;
            }
            return null;
        }
        /**
         * Only SonetLoNum keys are formatted, as group-number such as "2-3"; any other ILoNum type
         * yields null.
         */
        private String getLoNumDisplayString(ILoNum loNum) {
           String loNumStr = null;

           if (loNum instanceof SonetLoNum) {
              SonetLoNum sonetLoNum = (SonetLoNum)loNum;
              loNumStr = sonetLoNum.getGroupNum() + "-" + sonetLoNum.getNumInGroup();
           }
           return loNumStr;
        }
        /**
         * Requires at least one element. Entries equal to 0xFF are skipped and the rest are joined
         * with ", ", so {3, 0xFF, 5} gives "3, 5".
         */
        private String getNodeIdString(short[] nodeIds) {
           StringBuffer buf = new StringBuffer();
           if (nodeIds[0] != 0xFF) buf.append(nodeIds[0]);
           for (int i = 1; i < nodeIds.length; i++) {
              if (nodeIds[i] != 0xFF) buf.append(", " + nodeIds[i]);
           }
           return buf.toString();
        }

    }
}
