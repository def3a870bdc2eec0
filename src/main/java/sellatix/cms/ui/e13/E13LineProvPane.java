/*
 * Shows an editable table of line settings, one row per line model, for provisioning a group of
 * lines. The constructor builds the table from a row model, gives each column an editor, and drops
 * any column whose choices the node's attribute map lacks. The pane observes each line model, so a
 * reported change reloads only that row. Edits mark the pane dirty through the table listener or,
 * for soak time, the property change callback. Applying may first ask for confirmation, then
 * writes each dirty row back to its line model and clears the dirty bits. Column layout is loaded
 * on construction and page entry, and saved on page exit and destroy.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSignalMode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Listens to its own table model to track unsaved edits, and to the soak time editor, which gets
 * this pane as its listener.
 */
public class E13LineProvPane extends NodeProvPane implements TableModelListener,PropertyChangeListener {
   /**
    * Node the pane belongs to; it selects the attribute map for every column lookup and the admin
    * state set.
    */
   protected INodeModel node;

   /**
    * Row model that holds the edited values and a dirty bit per row; rows follow the order of
    * lineModels.
    */
   E13LineTableModel dataModel = null;


   /**
    * Row i of the table maps to lineModels[i]; may be null for a pane with no lines.
    */
   Ds123LineModel[] lineModels = null;
   UScrollPane scrollPane = null;
   Ds123ModuleModel eqpmtModel = null;
   /**
    * Stays 0 when lineModels is null, so the loops in registerWithModel, dispose and
    * applyChangesToModel do nothing then.
    */
   protected int numLines = 0;

   private static final SDebug db = new SDebug("E13LineProv");

   public E13LineProvPane(String titleName, TabbedView ui, Ds123LineModel[] lineModels) {
      super(titleName, ui);
      
      this.node = ui.getUiModel().getNodeModel();

      JComboBox tempCombo = null;
      JTextField tempField = null;
      
      this.lineModels = lineModels;
      if (lineModels != null)
         numLines = lineModels.length;

      // The row model is built through an overridable factory, so a subclass can supply its own
      // row model before any column is set up.
      dataModel = getDataModel(lineModels);
      dataModel.addTableModelListener(this);
      table = new UTable(dataModel);
      scrollPane = new UScrollPane(table);

      FixedLengthField nameField = new FixedLengthField(32);
      SoakTimeCellEditor soakEditor = new SoakTimeCellEditor(this);

      Attribute[] clockSourceAtts = null;
      Attribute[] lineTypeAtts = null;
      Attribute[] fmcStateAtts = null;
      Attribute[] sdBerAtts = null;
      Attribute[] sfBerAtts = null;
      Attribute[] lineCodingArray = null;
      Attribute[] signalModeAtts = null;
      Attribute[] lineLengthAtts = null;

      // Render the Port Number column
      TableColumn col1 = table.getColumn(E13LineTableModel.columnNames[0]);
      DefaultCellEditor portEditor = new DefaultCellEditor(new JTextField());
      col1.setCellEditor(portEditor);
      col1.setPreferredWidth(90);
      col1.setCellRenderer(PORT_CELL_RENDERER);
      
      // Render the Port Name column
      TableColumn col2 = table.getColumn(E13LineTableModel.columnNames[1]);
      DefaultCellEditor nameEditor = new DefaultCellEditor(nameField);
      col2.setCellEditor(nameEditor);
      col2.setPreferredWidth(150);

      
      // Render the Clock Source column
      final TableColumn col3 = table.getColumn(E13LineTableModel.columnNames[6]);

      // A missing attribute set takes the column out of the view, so the user never sees a column
      // with no choices. If the lookup returns null without throwing, the column stays but keeps
      // its default editor.
      try {
         // The lookup key is "DS123." plus the fully qualified class name.
         clockSourceAtts = getAttributeArray(eClockSource.class);
      } catch (NoSuchElementException nse) {
         clockSourceAtts = null;
         table.removeColumn(col3); 
      }

      if (clockSourceAtts != null) {
         tempCombo = getComboBoxFor(clockSourceAtts);
         col3.setCellEditor(new DefaultCellEditor(tempCombo));
         col3.sizeWidthToFit();
      }


      // Render the Line Type column
      final TableColumn col4 = table.getColumn(E13LineTableModel.columnNames[7]);

      try {
         lineTypeAtts = getAttributeArray(eLineType.class);
      } catch (NoSuchElementException nse) {
         lineTypeAtts = null;
         table.removeColumn(col4); 
      }

      if (lineTypeAtts != null) {
         tempCombo = getComboBoxFor(lineTypeAtts);
         col4.setCellEditor(new DefaultCellEditor(tempCombo));
         col4.sizeWidthToFit();
      }


      // Render the SD Ber Level column
      final TableColumn sdBerCol = table.getColumn(E13LineTableModel.columnNames[5]);

      try {
         // The argument is the column index of the matching BER level column: 5 for SD, 4 for SF.
         sdBerAtts = getBerLevelAttributeArray(5);
      } catch (NoSuchElementException nse) {
         sdBerAtts = null;
         table.removeColumn(sdBerCol); 
      }

      if (sdBerAtts != null) {
         tempCombo = getComboBoxFor(sdBerAtts);
         sdBerCol.setCellEditor(new DefaultCellEditor(tempCombo));
         sdBerCol.sizeWidthToFit();
      }

      // Render the SF Ber Level column
      final TableColumn sfBerCol = table.getColumn(E13LineTableModel.columnNames[4]);

      try {
         sfBerAtts = getBerLevelAttributeArray(4);
      } catch (NoSuchElementException nse) {
         sfBerAtts = null;
         table.removeColumn(sfBerCol); 
      }

      if (sfBerAtts != null) {
         tempCombo = getComboBoxFor(sfBerAtts);
         sfBerCol.setCellEditor(new DefaultCellEditor(tempCombo));
         sfBerCol.sizeWidthToFit();
      }

      // Render the detected Line Type column
      final TableColumn col5 = table.getColumn(E13LineTableModel.columnNames[8]);

      try {
         // Uses the eLineType class like the Line Type column, but looks up the ".detected"
         // attribute set.
         fmcStateAtts = getDetectedAttributeArray(eLineType.class);
      } catch (NoSuchElementException nse) {
         fmcStateAtts = null;
         table.removeColumn(col5); 
      }

      // The attribute set only decides whether the column is kept; its cells are edited as plain
      // text, not chosen from a combo box.
      if (fmcStateAtts != null) {
         tempField = new JTextField();
         col5.setCellEditor(new DefaultCellEditor(tempField));
         col5.sizeWidthToFit();
      }
      
      // Render the Line Coding column
      final TableColumn col6 = table.getColumn(E13LineTableModel.columnNames[9]);

      try {
         lineCodingArray = getAttributeArray(eLineCoding.class);
      } catch (NoSuchElementException nse) {
         lineCodingArray = null;
         table.removeColumn(col6); 
      }

      if (lineCodingArray != null) {
         tempCombo = getComboBoxFor(lineCodingArray);
         col6.setCellEditor(new DefaultCellEditor(tempCombo));
         col6.sizeWidthToFit();
      }

      
      
      JComboBox box;
      // Render the Admin State column
      TableColumn col8 = table.getColumn(E13LineTableModel.columnNames[2]);
      // Which admin states are offered depends on whether the node's framing type counts as ANSI,
      // and this column is never removed.
      AdminState[] adminStateAtts = AdminState.getDefaultAdminStates(AdminState.isANSI(node.getFramingType()));
      box = new JComboBox(adminStateAtts);
      box.setEditable(false);
      col8.setCellEditor(new DefaultCellEditor(box));
      col8.sizeWidthToFit();

      // Render the Signal Mode column
      final TableColumn col7 = table.getColumn(E13LineTableModel.columnNames[10]);

      try {
         signalModeAtts = getAttributeArray(eSignalMode.class);
      } catch (NoSuchElementException nse) {
         signalModeAtts = null;
         table.removeColumn(col7); 
      }

      if (signalModeAtts != null) {
         tempCombo = getComboBoxFor(signalModeAtts);
         col7.setCellEditor(new DefaultCellEditor(tempCombo));
         col7.sizeWidthToFit();
      }
      
      
      // Render the Line Length column
      final TableColumn col9 = table.getColumn(E13LineTableModel.columnNames[11]);

      try {
         lineLengthAtts = getAttributeArray("Line Length");
      } catch (NoSuchElementException nse) {
         lineLengthAtts = null;
         table.removeColumn(col9); 
      }

      if (lineLengthAtts != null) {
         tempCombo = getComboBoxFor(lineLengthAtts);
         col9.setCellEditor(new DefaultCellEditor(tempCombo));
         col9.sizeWidthToFit();
      }
      
      // Render the Soak Timer column
      TableColumn col10 = table.getColumn(E13LineTableModel.columnNames[12]);
      col10.setCellEditor(soakEditor);
      // Keeps 10 pixels of slack over the editor's preferred width; an editor preferring 60 gives
      // a minimum of 70.
      col10.setMinWidth(soakEditor.getPreferredWidth() + 10);

      add(scrollPane);

      // Observers are added only after the table exists, since an update triggers a row refresh in
      // dataModel.
      registerWithModel(); 
      
      // Column preferences are keyed by the runtime class name, so a subclass keeps its layout
      // apart from this class.
      TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
   }

   
   /**
    * Any other argument yields null rather than an exception, which leaves the column in place
    * without a combo editor.
    */
   Attribute[] getBerLevelAttributeArray(int ftu){
      if(ftu==5){
         return getAttributeMap().getAttributeArray("declareSdBerLevel");
      }else if(ftu==4){
         return getAttributeMap().getAttributeArray("declareSfBerLevel");
      }
      return null;  
   }

   protected E13LineTableModel getDataModel(Ds123LineModel[] lineModels) {
      return new E13LineTableModel(node,lineModels);
   }


   /**
    * Each call to this must be matched by dispose; otherwise the line models keep a reference to
    * this pane.
    */
   protected void registerWithModel() {
      for (int i = 0; i < numLines; i++)
         lineModels[i].addObserver(this);
   }

   public void dispose() {
      if (db.on())
         db.println("Called dispose");
      for (int i = 0; i < numLines; i++)
         lineModels[i].deleteObserver(this);
   }

   // Changes which the model reports.
   public void update(Observable o, Object arg) {
       
       // Only a CHANGED notification triggers a refresh; any other argument, including a
       // non-Integer one, is ignored.
       if ((arg instanceof Integer) && (((Integer)arg).equals(ModelUpdateType.CHANGED))) {
          if (db.on())
             db.println("Got an Update Message for " + o);
          requestRefresh(o, getRefreshThread(o) );
       }
   }


   /* Builds the task that refreshes the line belonging to the given model. */
   private java.lang.Runnable getRefreshThread(final Observable ob) {
      // Wraps the refresh in a Runnable so requestRefresh decides when and where the row reload
      // runs.
      return new Runnable() {
         public void run() {
            refreshLine(ob);
         }
      };
   }

   protected void refreshLine(Observable o) {
      // Finds the row by equals against each line model; a model that is not in this pane gives -1
      // and only a debug line.
      int lineIndex = Arrays.asList(lineModels).indexOf(o);
      if (lineIndex != -1) {
         if (db.on())
            db.println("Refreshing Line " + lineIndex);
         dataModel.refreshLineFromModel(lineIndex);
      } else {
         if (db.on())
            db.println("In E13LineProvPane changeMessage cannot find Model " + o);
      }
   }


    /* Passes back a ComboBox for a group of attributes */
    private JComboBox getComboBoxFor(Attribute[] atts) {
        JComboBox tempCombo;
        // Each column gets its own combo box, because a Swing component can belong to only one
        // cell editor.
        tempCombo = new JComboBox(atts);
        tempCombo.setEditable(false);
        return tempCombo;
    }


    /**
     * Every element should have a way of getting the attributeMap for the
     * parent equiptment.
     */
    protected AttributeMaps getAttributeMap() {
        // Each lookup goes through the node, so the choices follow the equipment the node belongs
        // to.
        return ElementDefaults.getAttributeMap(node);
    }


    protected Attribute[] getAttributeArray(Class cls) {
        // Every class lookup uses the "DS123." prefix, so an attribute map must store its sets
        // under that prefix.
        return getAttributeMap().getAttributeArray("DS123." + cls.getName());
    }


    /* Class is used since we index by class name. */
    protected Attribute[] getDetectedAttributeArray(Class cls) {
        return getAttributeMap().getAttributeArray(
            "DS123." + cls.getName() + ".detected");
    }


    /* Looks up attributes by enum name. */
    protected Attribute[] getAttributeArray(String enumName) {
        return getAttributeMap().getAttributeArray("DS123." + enumName);
    }

    protected Attribute[] getDetectedAttributeArray(String enumName) {
        // Same key as the string lookup above, with ".detected" appended for the set of detected
        // values.
        return getAttributeMap().getAttributeArray(
            "DS123." + enumName + ".detected");
    }



   //Put data into the line models.
   public void applyChangesToModel() throws Exception {
       int i = 0;
       boolean oos = false;
       boolean removeLpbk = false;
       StringBuffer warningMessage = new StringBuffer();
       
       try{
           // The warnings are built before any change is written, so declining the dialog leaves
           // every line model and every dirty bit as it was.
           oos = AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels);
           if(oos){
               warningMessage.append(AdminState.getBaseOosWarning(terms)).append('\n');
           }
           removeLpbk = AdminState.needRemoveLoopback(dataModel, lineModels);
           if(removeLpbk){
               warningMessage.append("Some lines will be removed from loopback since their new state " +
               "does not allow loopback.").append('\n');
           }
       }catch(Exception e){
           throw e;
       }
       // When a row goes out of service, the severity text and the apply prompt follow the base
       // warning. With only a loopback removal, just the apply prompt is added.
       if(oos || removeLpbk){
           if(oos){
               warningMessage.append(AdminState.getSevWarningMsg(dataModel, lineModels, removeLpbk)).
               append("\n\n").append(getApplyString(false));
           }else{
               warningMessage.append(getApplyString());
           }
           if(!SellatixDialog.yesNoDialog(this, warningMessage.toString(), "Confirmation Dialog")){
               return;
           }
       }
       
      try {
         for (i = 0; i < numLines; i++) {
            if (db.on())
               db.println("setting at iteration " + i);
            // Rows the user did not touch are skipped entirely, so their models get no set calls
            // at all.
            if (dataModel.isRowDirty(i)) 
            {
                printConfig(dataModel.getConfig(i));//For testing
                
                lineModels[i].setConfig(dataModel.getConfig(i));
                lineModels[i].setAlias(dataModel.getPortName(i));
                Attribute ba = dataModel.getSdBerLevelIndex(i);
                Attribute fa = dataModel.getSfBerLevelIndex(i);
                // Both BER levels are written together and only when both rows hold a choice; if
                // either is null, neither level is changed.
                if(ba!=null && fa!=null){
                   lineModels[i].setSdBerLevel((short)(ba.getValue()).intValue());
                   lineModels[i].setSfBerLevel((short)(fa.getValue()).intValue());
                }
                lineModels[i].setSoakTime(dataModel.getSoakTime(i));
                // Admin state is set last, after config, alias, BER levels and soak time.
                lineModels[i].setAdminStateNoLpbk(dataModel.getAdminStateFor(i));
            } else {
                db.fine("Row " + i + " is not dirty: adminState is " +
                        dataModel.getAdminState(i).toString());
            }
         }
         // Dirty bits are cleared only after every row succeeded. A failure part way leaves
         // earlier rows written but all rows still dirty, so a retry writes them again.
         dataModel.resetDirtyBits();
      } catch (Exception ex) {
         // The loop index is zero-based, so a failure at index 2 is reported as row 3.
         throw new  AnnotatedException("Error applying changes to row " + (i + 1), ex);
      } 
   }
  


   public void tableChanged(TableModelEvent e){
      int i = 0;
      // An empty port pane has no line models; there is nothing to check then.
      if (lineModels == null) {
         return;
      }
      // The pane stays dirty while any single row is dirty, and turns clean only once every row is
      // clean.
      for (i = 0; i < numLines; i++) {
         if (dataModel.isRowDirty(i)) {
            setDirty();
            return;
         }
      }
      resetDirty();
   }

   public void refreshFromModel() throws Exception {
      if (db.on())
         db.println("refreshing ");
      // Reloads every row from its line model, which discards unapplied edits, so clearing the
      // pane's dirty flag afterwards matches the table.
      dataModel.refreshFromModel();
      resetDirty();
   }



    /*
     * Saves the column preferences before the pane is destroyed.
     */
    public void destroy(){
      // Saves the layout before the superclass tears the pane down, while the table still holds
      // its current columns.
      TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());
       super.destroy();
    }
    /**
     * Called upon entering and leaving page.
     */
    public void enteringPage() throws Exception{
       super.enteringPage();
       // Reloads the saved layout each time the page is shown, so changes saved on leaving another
       // instance are picked up.
       TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
    }
    public void leavingPage() throws Exception{
      TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());  
      super.leavingPage();
    
    }
    /*   Called from the SoakTimeCellEditor when changed, used to set the dirty bit. */
    public void propertyChange(PropertyChangeEvent e){
       // A soak time edit goes through its own editor rather than a plain cell edit, so this
       // callback is what marks the pane dirty for it.
       setDirty();
    }
   
   /**
    * Writes the config fields to the debug log only when debugging is on; otherwise nothing is
    * printed.
    */
   private void printConfig(sConfig config){
      if (db.on())
         db.println("===============================================");
      if (db.on())
         db.println("Clock Source " + config.clockSource.value());
      if (db.on())
         db.println("Line Type " + config.lineType.value());
      if (db.on())
         db.println("Line Coding " +config.lineCoding.value());
      if (db.on())
         db.println("Signal Mode " +config.signalMode.value());
      if (db.on())
         db.println("Line Length " +config.lineLength);
      if (db.on())
         db.println("FDL Mode Mask " +config.fdlModeMask);
      if (db.on())
         db.println("===============================================");
   }
   

}
