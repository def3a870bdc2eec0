/*
 * Shows every shelf the node reports in a sortable three-column table (shelf ID, rack number, rack
 * position) and opens a layout edit dialog from an Edit button. The constructor picks up the
 * node's ChassisModels, and initModels wires a SortableRowTableModel to ShelfRowSource, which
 * reads the shared tableData list that populateTableData refills from getShelfInfoList. The
 * InnerDsc data source control registers the chassis models with the observable manager on its
 * first refresh, and each refresh or model notification then runs repopulateTable. Within this
 * class, every access to tableData except getAllObjects locks the list itself.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.idl.Equipment.sShelfInfoSubset;
import sellatix.cms.model.ChassisModels;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractRoDataSourceControl;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfTablePane;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.WindowHelper;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

public class NppMultishelfLayoutPane extends AbstractShelfTablePane implements ActionListener {

   private final static SDebug db = new SDebug("NppMultishelfLayoutPane");

   /**
    * Column indices shared by initModels, which places each renderer at its index, and
    * getStringValue, which switches on them; the two must stay in agreement.
    */
   private final int SHELF_ID_IDX = 0;
   private final int RACK_NUM_IDX = 1;
   private final int RACK_POS_IDX = 2;

   protected ChassisModels chassisModels;

   // action buttons
   private JButton editB;
   
  
   public NppMultishelfLayoutPane(String name, TabbedView parent) {
      super(name, parent);
      setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
      // The node model is cast to NodeModelDelegate to reach its ChassisModels instance, and the
      // inherited tvObs is pointed at that same object.
      chassisModels = ((NodeModelDelegate)getUiModel().getNodeModel()).getChassisModelsInstance();
      tvObs = chassisModels;
   }
   

   private JPanel getButtonBar() {
      JPanel butnPnl = new JPanel(new BorderLayout());
      JPanel rightBtnPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
      JPanel leftBtnPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
      rightBtnPnl.add(new CSHelpButton(CSHelpConst.NppMultishelfLayoutPane));
      
      // The button reports to actionPerformed on this pane, and it is enabled only if
      // isUserAuthorized returns true at the moment the bar is built.
      editB = new JButton("Edit");
      editB.addActionListener(this);
      leftBtnPnl.add(editB);
      // enable or disable the button based on user authorization
      WindowHelper.setEnabled(editB, isUserAuthorized());
      
      butnPnl.add(leftBtnPnl, BorderLayout.WEST);
      butnPnl.add(rightBtnPnl, BorderLayout.EAST);
      return butnPnl;
   }
    
   protected void initModels() {
      // The array length matches the three column indices; a fourth column would need a larger
      // array, a new index and a case in getStringValue.
      ColumnRenderer[] cr = new ColumnRenderer[3];
      cr[SHELF_ID_IDX] = new ShelfIdColumnRenderer();
      cr[RACK_NUM_IDX] = new RackNumColumnRenderer();
      cr[RACK_POS_IDX] = new RackPosColumnRenderer();
      model = new SortableRowTableModel(new ShelfRowSource(), cr);
   }
 
   protected void refreshMyLines(Object subject) {
      repopulateTable();
   }
   
   protected void populateTableData() {
      // Holds the lock of the current list object and refills that same list in place, so readers
      // that lock the list are excluded from this block.
      synchronized(tableData) {
         tableData.clear();
         // The list is cleared before the refill, so an empty array from getShelfInfoList leaves
         // the table with no rows.
         sShelfInfoSubset[] shelfInfoList = chassisModels.getShelfInfoList();
         for (int i=0;i < shelfInfoList.length;i++)
            tableData.add(shelfInfoList[i]);
      }
   }
   
   public void repopulateTable() {
      super.repopulateTable();
      // After the rows are rebuilt the old selection index may no longer fit; a negative index (no
      // selection) or one greater than the new row count clears the selection.
      int selRow = table.getSelectedRow();
      if (selRow < 0 || selRow > model.getRowCount())
         clearTableSelection();
   }

   protected void registerWithModels() {
      getObservableManager().addObservable(chassisModels);
      // Each chassis model is cast to java.util.Observable, so every IChassisModel returned here
      // must be an Observable subclass or the cast throws ClassCastException.
      IChassisModel[] chassisModelsArray = chassisModels.getChassisModelsArray();
      for (int i = 0;i < chassisModelsArray.length;i++)
         getObservableManager().addObservable((Observable)chassisModelsArray[i]);
   }

   /**
    * Initializes the GUI components and layout of this panel.
    */
   protected void localInit() {
      this.setLayout(new BorderLayout());
      add(new UScrollPane(table), BorderLayout.CENTER);
      add(getButtonBar(), BorderLayout.SOUTH);
      setDataSourceControl();
   }

   protected void setDataSourceControl() {
      setDataSourceControl(new InnerDsc());
   }

   // There should be some way to create an AbstractTablePaneDsc that can
   // provide the methods for the populating the table, creating the table,
   // ect.
   public class InnerDsc extends AbstractRoDataSourceControl {
      /**
       * Stays false until the first refreshFromModel completes registration, so the models are
       * registered once per control rather than on every refresh.
       */
      boolean initedOM = false;

      private void initObservableManager() {
         // The order is reset, register, then activate; initedOM is set last, so if registration
         // throws part way the next refresh tries again.
         getObservableManager().reset();
         registerWithModels();
         getObservableManager().setActive(true);
         initedOM = true;
         db.fine("initObservabledManager() done");
      }

      public void refreshFromModel() throws Exception {
         db.fine("InnerDsc::refreshFromModel()");
         if (!initedOM)
            initObservableManager();
         repopulateTable();
      }

      public IObservableManager getObservableManager() {
         // Created on first call and kept in the inherited dscObservableManager field, so later
         // calls return the same manager, built with this pane as its first argument.
         if (dscObservableManager == null)
            dscObservableManager = new ObservableManager(NppMultishelfLayoutPane.this, true);
         return dscObservableManager;
      }
   }

   public void valueChanged(ListSelectionEvent e) {
   }
      
   class ShelfRowSource extends AbstractRowDataSource {
      /**
       * Each row access locks tableData so it cannot interleave with the clear-and-refill in
       * populateTableData.
       */
      public Object getObjectAtRow(int i) {
         synchronized(tableData) {
            return tableData.get(i);
         }
      }
      public int getRowCount() {
         synchronized(tableData) {
            return tableData.size();
         }
      }
      public Collection getAllObjects() {
         // Returns the live list itself without taking the lock, so callers see later refills.
         return tableData;
      }
      public Class getRowObjectClass() { return sShelfInfoSubset.class; }
   }

   public Short[] getRacks() {
      // Rack numbers 1 through 8 as boxed Shorts, a fixed list rather than one read from the
      // models.
      return new Short[] {new Short((short)1),
                          new Short((short)2),
                          new Short((short)3),
                          new Short((short)4),
                          new Short((short)5),
                          new Short((short)6),
                          new Short((short)7),
                          new Short((short)8)};
   }

   public sShelfInfoSubset[] getShelfLayoutInfo() {
      sShelfInfoSubset [] shelfLayout;
      synchronized(tableData) {
         // The copy is taken under the lock, so the returned array is a snapshot that later
         // refills do not change.
         shelfLayout = (sShelfInfoSubset[])tableData.toArray(new sShelfInfoSubset[tableData.size()]);
      }
      return shelfLayout;
   }
   
   public void actionPerformed(ActionEvent e) {   
      Object obj = e.getSource();
      if (obj.equals(editB)) {
         // The dialog comes from its static instance factory given this pane, is shown, and is
         // disposed once show returns.
         MultishelfLayoutEditDialog dialog = MultishelfLayoutEditDialog.instance(this);           
         dialog.show();
         dialog.dispose();
      }
   }

   abstract class BaseColumnRenderer implements ColumnRenderer {
      protected BaseColumnRenderer() {}
      public boolean isResizable() { return true; }
      public int getAlignment() { return 0; }
      /**
       * Builds one cell's text: rack number and position print as plain integers, the shelf column
       * as "Shelf " plus the ID ChassisModels maps from the chassis index, and any other column as
       * "???". For example a shelf at rack 2, position 3 gives "2" and "3".
       */
      protected String getStringValue(sShelfInfoSubset shelf, int col) {
         String rval = "???";
         switch(col) {
            case RACK_NUM_IDX:
               rval = Integer.toString(shelf.position.rackNumber);
               break;
            case RACK_POS_IDX:
               rval = Integer.toString(shelf.position.positionInRack);
               break;
            case SHELF_ID_IDX:
               rval = "Shelf " + chassisModels.getShelfIdByChassisIndex(shelf.chassisIndex);
               break;
         }
         return rval;
      }

      public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int col) {
         // The shelf is read from column 0 of the row whatever column is being drawn, so this
         // relies on the table model returning the row's sShelfInfoSubset there.
         sShelfInfoSubset shelf = (sShelfInfoSubset)table.getValueAt(row, 0);
         String label = getStringValue(shelf, col);
         JLabel l = new JLabel(label);
         if (isSelected) {
            l.setBackground(table.getSelectionBackground());
            l.setForeground(Color.black);
         } else {
            l.setBackground(table.getBackground());
            l.setForeground(Color.black);
         }
         return l;
      }

      public int compareColumn(Object obj1, Object obj2, int column) {
         // Sorting compares the rendered strings with String.compareTo, so order is textual: "10"
         // sorts before "9", and "Shelf 10" before "Shelf 2".
         return getStringValue((sShelfInfoSubset)obj1, column).compareTo(
                    getStringValue((sShelfInfoSubset)obj2, column));
      }
   }

   class ShelfIdColumnRenderer extends BaseColumnRenderer {
      ShelfIdColumnRenderer() { super(); }
      public String getName() { return "Shelf ID"; }
      public int getWidth() { return 100; }
   }

   class RackNumColumnRenderer extends BaseColumnRenderer {
      RackNumColumnRenderer() { super(); }
      public String getName() { return "Rack Number"; }
      public int getWidth() { return 150; }
   }

   class RackPosColumnRenderer extends BaseColumnRenderer {
      RackPosColumnRenderer() { super(); }
      public String getName() { return "Rack Position"; }
      public int getWidth() { return 150; }
   }

   public void destroy() {
      db.info("destroy");
      // The reference is dropped before the superclass teardown, so no renderer or table refresh
      // may run on this pane after destroy.
      chassisModels = null;
      super.destroy();
   }
   
}
