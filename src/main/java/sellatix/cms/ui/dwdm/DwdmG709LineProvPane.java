/*
 * Shows a table of DWDM lines whose cells can be edited with combo boxes of allowed attribute
 * values, and writes the edits back to the line models. init() builds the table from
 * DwdmLineTableModel, picks which columns get editors from the card's equipment type, and observes
 * each line. Line updates are queued through requestRefresh and refresh only the matching row. The
 * pane is set up lazily on entering the page, then stops observing and saves column preferences on
 * leaving it.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/********************************************************
 DwdmG709LineProvPane provides user interface for provisioning of
 multiple TXPs or trunks
 *******************************************************/
public class DwdmG709LineProvPane extends NodeProvPane implements TableModelListener
{
   public DwdmG709LineProvPane(String name, TabbedView parent,
                               AbstractDwdmLineModel[] ama)
   {
      super(name, parent);
      lineModels = ama;
   }

   /************************************************
    **********     Internal Methods
    *************************************************/
   protected void init()
   {
      // Runs once, from enteringPage when dataModel is still null; it builds the table, attaches
      // editors, starts observing the lines and restores saved column preferences.
      eqpmtModel = (DwdmModuleModel) getUiModel();
      numLines = lineModels.length;
      dataModel = getDataModel();
      dataModel.addTableModelListener(this);
      table = new UTable(dataModel);
      UScrollPane sp = new UScrollPane(table);
      table.setColumnSelectionAllowed(false);
      table.setRowSelectionAllowed(false);
      table.setCellSelectionEnabled(true);
      
      prepareColumns();
      registerWithModel();
      add(sp, BorderLayout.CENTER);
      TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
   }

   protected void prepareColumns()
   {
      // Equipment types 181, 182 and 243 get "EFec" in column 2 and a mapping editor in column 5;
      // e.g. 243 gives "mappingTypeSynch". Any other type gets "Fec", and column 5 is removed.
      int equipmentType = eqpmtModel.getEqType();
      String deafultAttribute = "EFec";
      String mappingAttribute = null;
      switch (equipmentType)
      {
         case 181:
            mappingAttribute = "txpMappingType";
            break;

         case 182:
            mappingAttribute = "mxpMappingType";
            break;

         case 243:
            mappingAttribute = "mappingTypeSynch";
            break;

         default:
            deafultAttribute = "Fec";
            break;
      }

      // Override Label Cell Default ToolTipRenderer with PortCellRenderer
      TableColumn tc = table.getColumn(DwdmLineTableModel.columnNames[0]);

      tc.setPreferredWidth(90);
      tc.setCellRenderer(PORT_CELL_RENDERER);

      // Columns are looked up by name, not by view position, so removing column 5 does not shift
      // the columns set after it.
      setAttrCellEditor(2, deafultAttribute);
      if (mappingAttribute == null)
      {
         // cards without a mapping type do NOT have this column in the table
         // cannot call setAttrCellEditor(5,mappingAttribute);
         removeColumn(5);
      }
      else
      {
         setAttrCellEditor(5, mappingAttribute);
      }
      // G709 column
      setAttrCellEditor(1, "G%7%0%9OTN");
      
      //set editor for sdber level col
      setAttrCellEditor(4, "declareSdBerLevel");      
   }//prepare columns

   protected void setAttrCellEditor(int col, String attrName)
   {
      // -1 means the preferred width follows the width after sizeWidthToFit.
      setAttrCellEditor(col,attrName,-1);
   }
   
   
   protected void setAttrCellEditor(int col, String attrName, int defaultWidth)
   {
      TableColumn tc = table.getColumn(DwdmLineTableModel.columnNames[col]);
      try
      {
         // When no attribute list exists for attrName, the column is hidden rather than left
         // without an editor.
         Attribute[] list = getAttributeArray(attrName);
         tc.setCellEditor(new DefaultCellEditor(getComboBoxFor(list)));
         tc.sizeWidthToFit();
         // Any value other than -1 leaves the preferred width as it was.
         if (defaultWidth == -1)
            tc.setPreferredWidth(tc.getWidth());
      }
      catch (NoSuchElementException e)
      {
         db.println("WARNING: cannot find attributes for " + attrName +
                    "\nPlease edit ElementDefaults.java");
         table.removeColumn(tc);
      }
   }


   protected void removeColumn(int col)
   {
      TableColumn tcRemove = table.getColumn(DwdmLineTableModel.columnNames[col]);
      table.removeColumn(tcRemove);
   }

   protected JComboBox getComboBoxFor(Attribute[] list)
   {
      JComboBox c = new JComboBox(list);
      c.setEditable(false);
      return c;
   }

   /************************************************
    Empty implementation
    *************************************************/
   protected JComboBox getPJMonitorCombo()
   {
      return new JComboBox();
   }

   protected DwdmLineTableModel getDataModel()
   {
      return new DwdmLineTableModel(lineModels);
   }

   public Attribute[] getAttributeArray(String attrName) throws NoSuchElementException
   {
      // A null attribute array becomes NoSuchElementException, which setAttrCellEditor catches to
      // drop the column.
      Attribute[] retval = ElementDefaults.getAttributeMap(eqpmtModel).getAttributeArray(attrName);
      if (retval == null)
      {
         throw new NoSuchElementException();
      }
      else
         return retval;
   }

   protected boolean queryRemainDirty()
   {
      return true;
   }

   public void applyChangesToModel() throws Exception
   {
      // If applyToModel throws, resetDirty is not reached and the pane stays dirty.
      dataModel.applyToModel();
      resetDirty();
   }


   public void tableChanged(TableModelEvent e)
   {
      // Only for the _TXP_MR_10E_LINE_CARD type, an edit in column 1 updates how column 5 is drawn
      // for the row being edited.
      if (eqpmtModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD &&
          e.getColumn() == 1)
      {
         enableAySyMapColumn(table.getEditingRow());
      }
      // The pane's dirty flag follows the table model's after every change.
      if (dataModel.isDirty())
         setDirty();
      else
         resetDirty();
   }

   private void enableAySyMapColumn(int row)
   {
      // The renderer is set on the whole column 5, so the most recent row checked decides whether
      // the column looks enabled.
      DefaultTableCellRenderer aySyMapDisableRenderer = new DefaultTableCellRenderer();
      TableColumn tcRemove = table.getColumn(DwdmLineTableModel.columnNames[5]);

      // Column 5 looks disabled when the row's column 1 value matches the first allowed value of
      // the column 1 attribute list, and enabled otherwise.
      if (dataModel.getValueAt(row, 1).toString().equals(
          getAttributeArray("G%7%0%9OTN")[0].toString()))
      {
         aySyMapDisableRenderer.setEnabled(false);
      }
      else
      {
         aySyMapDisableRenderer.setEnabled(true);
      }
      tcRemove.setCellRenderer(aySyMapDisableRenderer);
      table.updateUI();
   }

   protected void changeMessage(Observable ob, Object msg)
   {
      db.info("Got an Update Message for " + ob);
      // The refresh runs through requestRefresh as a Runnable instead of updating the table
      // directly in this call.
      requestRefresh(ob, getRefreshThread(ob));
   }

   private Runnable getRefreshThread(final Observable thisModel) {
      return new Runnable()
      {
         public void run() {
          refreshLine(thisModel);
         }
      };
   }
   
   protected void refreshLine(Observable ob)
   {
      // A line's index in lineModels is used as its table row; a model not in the array is only
      // logged.
      int row = Arrays.asList(lineModels).indexOf(ob);
      if (row != -1)
      {
         if (db.on())
            db.println("Refreshing Line " + row);
         dataModel.refreshLineFromModel(row);
      }
      else
      {
         if (db.on())
         {
            db.println("In DwdmLineProvPane changeMessage cannot find Model " + ob);
         }
      }
   }

   protected void registerWithModel()
   {
      // Null entries are skipped here and in unregisterWithModel.
      for (int i = 0; i < numLines; i++)
      {
         if (lineModels[i] != null)
            lineModels[i].addObserver(this);
      }
   }

   protected void unregisterWithModel()
   {
      for (int i = 0; i < numLines; i++)
      {
         if (lineModels[i] != null)
            lineModels[i].deleteObserver(this);
      }
   }

   public void dispose()
   {
      db.info("Called dispose");
      unregisterWithModel();
      super.dispose();
   }

   public void destroy()
   {
      TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
      super.destroy();
   }

 public void refreshFromModel() throws Exception {
  if (db.on()){
   db.println("refreshing ");
  }
  // After the table reloads, every row is rechecked for column 5 when the card is of the
  // _TXP_MR_10E_LINE_CARD type, and the pane is marked clean.
  dataModel.refreshFromModel();
  if (eqpmtModel.getEqType() == eEqType._TXP_MR_10E_LINE_CARD) {
   for (int i = 0; i < numLines; i++) {
    enableAySyMapColumn(i);
   }
  }
  resetDirty();
 }

   public void enteringPage()
           throws Exception
   {
      // A null dataModel marks a pane that has not been built yet.
      if (dataModel == null) // Lazy Init
         init();
      super.enteringPage();
      registerWithModel();
      TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
   }

   public void leavingPage()
           throws Exception
   {
      // Stops observing the lines and saves the current column layout before leaving.
      unregisterWithModel();
      TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
      super.leavingPage();
   }

   /**
    * Stays null until init() runs.
    */
   protected DwdmLineTableModel dataModel;
   protected int numLines;
   /**
    * Stored as passed to the constructor; row i of the table corresponds to entry i.
    */
   protected AbstractDwdmLineModel[] lineModels;
   protected DwdmModuleModel eqpmtModel;

   protected static final SDebug db = new SDebug("DwdmLineProvPane");

   public CSHelpID getHelpID()
   {
      return CSHelpConst.DwdmG709LineProvPane;
   }
}
