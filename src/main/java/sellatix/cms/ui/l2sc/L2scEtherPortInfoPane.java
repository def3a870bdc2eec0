/*
 * Editable table of an L2SC card's Ethernet ports, backed by L2scEtherPortInfoTableModel built
 * from the given port and line models. The pane observes the card model and each line model; a
 * CHANGED update queues a refresh of just that line's row, or of the whole table for other
 * sources. Row dirty flags in the table model drive the pane's dirty flag, and applying writes
 * every row back and clears them.
 */
package sellatix.cms.ui.l2sc;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.L2scPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class L2scEtherPortInfoPane
   extends NodeProvPane
   implements TableModelListener {

   private L2scEtherPortInfoTableModel dataModel = null;
   private L2scPortModel[] portModels = null;
   private EtherLineModel[] lineModels = null;
   private L2scModuleModel eqpmtModel = null;
   /**
    * Counts taken from the arrays, with a null array counting as zero.
    */
   private int numLines = 0, numPorts = 0;

   public L2scEtherPortInfoPane(
      String title,
      TabbedView parent,
      L2scPortModel[] portModels,
      EtherLineModel[] lineModels) {

      super(title, parent);
      eqpmtModel = null;

      this.portModels = portModels;
      this.lineModels = lineModels;

      numPorts = (portModels == null ? 0 : portModels.length);
      numLines = (lineModels == null ? 0 : lineModels.length);

      // When the parent's model is not an L2scModuleModel, eqpmtModel stays null; the table model
      // receives null and every column is kept.
      if (getParentView().getUiModel() instanceof L2scModuleModel)
         eqpmtModel = (L2scModuleModel) getParentView().getUiModel();
      else if (db.on())
         db.println("Equipment Model is not L2scModuleModel");

      dataModel = new L2scEtherPortInfoTableModel(eqpmtModel, portModels, lineModels);

      dataModel.addTableModelListener(this);

      table = new UTable(dataModel);
      JScrollPane scrollPane = new JScrollPane(table);

      // Some equipment types do not show all columns
      if (eqpmtModel == null) {
         // No equipment model, so all columns are shown.
      } else if (eqpmtModel.getEqType() == eEqType._L2SC_100_LINE_CARD) {
         // Columns are looked up by the table model's column names, not view positions, so
         // removing 5 before 6 still hides the intended two.
         removeColumn(8);
      } else if (eqpmtModel.getEqType() == eEqType._L2SC_GIG_LINE_CARD) {
         removeColumn(5);
         removeColumn(6);
      }

      table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // Column 1 gets an editor built on a FixedLengthField of 32 and a wider preferred width of
      // 150.
      TableColumn aCol =
         table.getColumn(L2scEtherPortInfoTableModel.columnNames[1]);

      aCol.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
      aCol.setPreferredWidth(150);

      table.sizeColumnsToFit(-1);

      registerForUpdates();
      add(scrollPane);
   }

   private void removeColumn(int colIdx) {
      // Out-of-range indexes are ignored instead of failing.
      if (colIdx < 0 || colIdx >= L2scEtherPortInfoTableModel.columnNames.length)
         return;

      String colName = L2scEtherPortInfoTableModel.columnNames[colIdx];

      TableColumn col = table.getColumn(colName);
      if (col != null)
         table.removeColumn(col);
   }

   private void registerForUpdates() {

      registerWithModel();

      if (lineModels == null) return;

      // Null entries are skipped with a log line; destroy skips the same entries.
      for (int i = 0; i < numLines; i++) {
         if (null != lineModels[i]) {
            lineModels[i].addObserver(this);
            if (db.on)
               db.finest(
                  "L2scEtherPortInfoPane added as observer for lineModel: " + lineModels[i]);
         } else {
            db.println(
               "Could not add observer for line="
                  + i
                  + " because the lineModel is null!");
         }
      }

   }

   public void update(final Observable obj, Object arg) {
      if (db.on)
         db.finest("ob:" + obj + ", o:" + arg);

      // Only an Integer argument equal to ModelUpdateType.CHANGED triggers a refresh; other
      // notifications are ignored.
      if (arg instanceof Integer && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
         if (db.on())
            db.println("Got an Update Message for " + obj);

         requestRefresh(obj, getRefreshThread(obj));
      }
   }

   /**
    * Captures the observable so the deferred refresh knows which line changed.
    */
   private Runnable getRefreshThread(final Observable obj) {
      return new Runnable() {
         public void run() {
            refreshLine(obj);
         }
      };
   }

   protected void refreshLine(Observable obj) {

      // A null table model means destroy has run, so late refreshes do nothing.
      if (dataModel == null)
         return;
      // The index is the observable's position in lineModels, matched by equals: the third line
      // model passes index 2. Any other source, such as the card model, or a null lineModels
      // array, leads to a full table refresh.
      int portNum = (lineModels == null ? -1 : Arrays.asList(lineModels).indexOf(obj));

      if (portNum != -1) {
         if (db.on())
            db.println("Refreshing Line " + portNum);
         dataModel.refreshLineFromModel(portNum);
      } else {
         dataModel.refresh();

         if (db.on())
            db.println("Do full refresh on table");

      }
   }

   public void destroy() {

      if (lineModels != null) {
         for (int i = 0; i < numLines; i++) {
            if (lineModels[i] == null)
               continue;
            lineModels[i].deleteObserver(this);
            if (db.on)
               db.finest("L2scEtherPortInfoPane deleted as observer for lineModel: " + lineModels[i]);
         }
         lineModels = null;
      }

      if (dataModel != null) {
         // The listener is removed before the table model is destroyed so events raised during
         // teardown do not reach tableChanged.
         dataModel.removeTableModelListener(this);
         dataModel.destroy();
         dataModel = null;
      }

      super.destroy();
   }

   public void tableChanged(TableModelEvent evt) {
      // With no ports the dirty flag is left untouched.
      if (numPorts == 0)
         return;

      boolean dirty = false;
      // See if any row is still dirty
      for (int i = 0; i < numPorts; i++) {
         if (dataModel.isRowDirty(i)) {
            dirty = true;
            break;
         }
      }
      if (dirty) {
         setDirty();
      } else {
         resetDirty();
      }
   }

   /**
    * Notify pane that a refresh is being done so one knows
    * either not to ask the user or to reset the flag.
    */
   protected boolean queryRemainDirty() {
      return true;
   }
   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#applyChangesToModel()
   */
   public void applyChangesToModel() throws AnnotatedException {
      // If writing to the models throws, the row and pane flags are not cleared, so the edits
      // remain marked.
      dataModel.applyToModels();
      dataModel.resetRowDirty();
      setDirty(false);
   }
   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.NodeProvPane#refreshFromModel()
   */
   public void refreshFromModel() throws Exception {

      dataModel.refresh();
      // Row flags are cleared after reloading so stale marks do not survive the refresh.
      dataModel.resetRowDirty();
   }
   /*
   * (non-Javadoc)
   * @see sellatix.cms.ui.Pane#getHelpID()
   */
   public CSHelpID getHelpID() {
      CSHelpID id = CSHelpConst.L2scEtherPortInfoPane;

      // Same help-topic choice as the card provisioning pane: _MS_ISC_100T_CARD gets its own
      // entry.
      if (eqpmtModel != null && eqpmtModel.getEqType() == eEqType._MS_ISC_100T_CARD) {
         id = CSHelpConst.MSISC100TEtherPortProvPane;
      }
      return id;
   }

   /**
    * Static, so it is initialized before any constructor uses it despite being declared last.
    */
   private static final SDebug db = new SDebug("L2scEtherPortInfoPane");
}
