/*
 * Table pane for editing FEC thresholds of one interval type across DWDM trunk lines. Nothing is
 * built until the first enteringPage: init then creates a FECThresholdTableModel, wraps it in a
 * UTable and observes each non-null line model. Table edits keep the pane's dirty flag in step
 * with the data model, and applyChangesToModel writes the edits back. A CHANGED update from a line
 * model refreshes only that line's row. dispose removes the observers.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class FECThresholdProvPane
  extends NodeProvPane
  implements TableModelListener
{
  DwdmTrkLineModel[] models;

  FECThresholdTableModel dataModel;
  eIntervalType intervalType = null;

  /**
   * Fixed at init from models.length; the registration and dispose loops use it, so before init it
   * is 0 and dispose removes nothing.
   */
  int numLines;
  /**
   * True until init runs; destroy sets it back so the next enteringPage builds again.
   */
  boolean notInited=true;

  /** Constructs a FECThresholdProvPane */
  public FECThresholdProvPane(String name, TabbedView parentView, DwdmTrkLineModel[] models, eIntervalType it) {
    super(name, parentView);
    this.models=models;
    this.intervalType = it;
  }

  /** Initialize */
  protected void init() {
    numLines = models.length;
    
    dataModel = getDataModel();
    // The listener is attached before the table is created, so every table event updates the dirty
    // state.
    dataModel.addTableModelListener(this);
    table = new UTable(dataModel);
    UScrollPane uscrollPane=new UScrollPane(table);
    // Only single cells can be selected, not whole rows or columns.
    table.setColumnSelectionAllowed(false);
    table.setRowSelectionAllowed(false);    
    table.setCellSelectionEnabled(true);

    registerWithModel();

    add(uscrollPane, BorderLayout.CENTER);
    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    notInited = false;
  }

  /** Register as observer of each line model */
  protected void registerWithModel() {
    for (int port=0; port < numLines; port++) {
      // Null slots are skipped here and in dispose.
      if (models[port] != null)
      models[port].addObserver(this);
    }
  }

  /** Free resouces */
  public void dispose() {
    for ( int port=0; port < numLines; port++) {
      if ( models[port] != null )
        models[port].deleteObserver(this);
    }
  }

  /** Called when leaving page
    * @throws Exception 
    */
  public void leavingPage() throws Exception {
    //Save column preferences
    if ( table != null ) {
      TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    }
    super.leavingPage();
  }

  /** Called when entering page
    * @throws Exception
    */
  public void enteringPage() throws Exception {
    // The first entry, or the first after destroy, builds the table before the superclass handles
    // entering.
    if ( notInited ) {
      init();
    }
    super.enteringPage();
  }

  public void refreshFromModel() throws Exception {
    dataModel.refreshFromModel();
  }

  /** Called to free up memory */
  public void destroy() {
    //Make sure columns are saved.
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    notInited = true;
    super.destroy();
  }

  /**  Called when table changes --from TableModelListener */
  public void tableChanged(TableModelEvent e) {
    // The pane's dirty flag follows dataModel.isDirty() after every table event.
    if ( dataModel.isDirty() ) {
      setDirty();
    } else {
      resetDirty();
    }
  }

  /** Called when model changes
    * @param observable Observable
    * @param updateMessage Object
    */
  public void update(Observable observable, Object updateMessage) {
    // Only an Integer equal to CHANGED triggers a refresh; a null or any other message is ignored.
    if ( (updateMessage instanceof Integer) && 
         (((Integer)updateMessage).equals(ModelUpdateType.CHANGED)) ) {

      if ( db.on() ) db.println("Got an Update Message for " + observable);

      requestRefresh(observable, getRefreshThread(observable));
    }
  }

  private Runnable getRefreshThread(final Observable observable) {
    return new Runnable() {
      public void run() {
        refreshLine(observable);
      }
    };
  }

  /**
   * Refresh a particular line with new data
   */
  protected void refreshLine(Observable observable) {
    // The row is the observable's position in models, or -1 if it is not found. For example, an
    // update from models[2] refreshes row 2, and a failure reports line "3".
    int slot =  Arrays.asList(models).indexOf(observable);
    if (slot != -1){

      if( db.on() ) { db.println("Refreshing Line " + slot);
      }
      try {
        dataModel.refreshLineFromModel(slot);
      }
      catch( Exception ex ) {
        SDebug.printStackTrace(ex);
        // The line number in the message is one-based.
        ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1,
                              Integer.toString(slot+1));
      }
    }
    else {
      if( db.on() ) { db.println("changeMessage cannot find Model " + observable);
      }
    }
  }

  /** Apply any changed cells in table to model */
  public void applyChangesToModel() throws Exception {
    // If applyToModel throws, resetDirty is skipped and the pane stays dirty.
    dataModel.applyToModel();
    resetDirty();
  }

  protected FECThresholdTableModel getDataModel() {
    // Returns a new model on each call; init calls it once per build.
    return new FECThresholdTableModel(models, this.intervalType);
  }

  protected static final SDebug db = new SDebug("FECThresholdProvPane");

  public CSHelpID getHelpID() {
    return CSHelpConst.FECThresholdProvPane;
  }
}
