/*
 * Shows and edits performance-monitoring line thresholds for an array of TDM line models, for one
 * interval type and for either near or far end. The table model is SDH or SONET depending on the
 * node's framing type, and the pane observes each line model directly rather than through a
 * manager. Line changes reach changeMessage and refresh the matching row; an OcnLineUpdate or
 * DwdmLineUpdate replaces the whole line array, unregistering from the old models before
 * registering with the new ones. Applying writes the thresholds of each dirty row to its line
 * model, with no confirmation step.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

public class TdmLinePmThresholdsPane extends NodeProvPane implements 
  TableModelListener
{
  // This model based on sLineThresholds
  protected TdmLinePmThresholdsTableModel dataModel = null;

  protected TdmLineModel[] lineModels = null; 
  protected TdmModuleModel eqpmtModel = null;
  /**
   * Fixed at construction; every threshold read and write for this pane uses this interval and the
   * nearEnd flag.
   */
  protected eIntervalType intervalType = null;
  protected boolean nearEnd = false;

  public TdmLinePmThresholdsPane(String newLabel, TabbedView cont, 
      TdmLineModel[] lineModels, eIntervalType intervalType, boolean nearEnd)
  {
    super(newLabel, cont);
    this.lineModels = lineModels;
    this.intervalType = intervalType;
    this.nearEnd = nearEnd;

    dataModel = getTableModel();
    dataModel.addTableModelListener((TableModelListener)this);
    table = new UTable(dataModel);
    UScrollPane sp = new UScrollPane(table);
    add(sp);
    TableColumnModel colModel = table.getColumnModel();
    // Column 0 gets a wide column and every other column 50, before the subclass hook may adjust
    // them.
    colModel.getColumn(0).setPreferredWidth(225);

    int i, n;
    for (i = 1, n = colModel.getColumnCount(); i < n; i++)
    {
      colModel.getColumn(i).setPreferredWidth(50);
    }
    
    prepareColumns();  // hook for subclasses
    
    // Runs after the table is built, since registration adds this pane as observer to each line
    // model.
    registerWithModel();
  }

    /**
     * Factory method to create the table model for the pane
     */
    protected TdmLinePmThresholdsTableModel getTableModel() {
        // Both variants receive the same node, lines, interval, near-end flag and module model;
        // only the framing type chooses between them.
        TdmLinePmThresholdsTableModel tModel = null;
        INodeModel nodeModel = uiModel.getNodeModel();
        int framingType = nodeModel.getFramingType();
        ModuleModel moduleModel = (ModuleModel)getUiModel();
        if (FramingType.getFramingType(framingType).isSdh()) {
            tModel = new SdhLinePmThresholdsTableModel(nodeModel,
                                  lineModels,intervalType,nearEnd,
                                  moduleModel);
        }
        else {
            tModel = new SonetLinePmThresholdsTableModel(nodeModel,lineModels,
                         intervalType,nearEnd,moduleModel);
        }
        return tModel;
    }

    /**
     *
     * Overridden to register a single observer with multiple 
     * models
     */
    protected void registerWithModel() {
        // Observers are added per model, so this must be paired with unregisterWithModel before
        // the array is replaced.
        super.registerWithModel();
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].addObserver(this);
        }

    }

    public void unregisterWithModel() {
        for (int i = 0; i < lineModels.length; i++) {
            lineModels[i].deleteObserver(this);
        }
    }
  
    public void dispose()
    {
        unregisterWithModel();
        super.dispose();
    }

  protected void changeMessage(Observable ob, Object arg)
  {
      requestRefresh(ob, getRefreshThread(ob));
  }

    private Runnable getRefreshThread(final Observable ob) 
    {
        return new Runnable() 
        {
            public void run(){
                refreshLine(ob);
            }	  
        };    
    }

    protected void refreshMyLines(Object update) 
    {
        if (update instanceof OcnLineUpdate) 
        {
            // Detaching from the old models first stops stale notifications for lines that are no
            // longer shown; update types other than these two are ignored.
            unregisterWithModel();
            lineModels = 
                (TdmLineModel[])((OcnLineUpdate)update).getModels();
            registerWithModel();
            dataModel.refreshMyLines(lineModels);
        }
        else if (update instanceof DwdmLineUpdate)
        {
            unregisterWithModel();
            DwdmLineUpdate dwdmUpdate = (DwdmLineUpdate) update;
            lineModels = dwdmUpdate.getTdmLineModels();
            registerWithModel();
            dataModel.refreshMyLines(lineModels);
        }
    }

  protected void refreshLine(Observable ob)
  {
    // Returns -1 for a model that is not in the current array, for example one dropped by a line
    // update; that case is only logged.
    int index = Arrays.asList(lineModels).indexOf(ob);
    if (index != -1)
    {
      if (db.on()) db.println("Refreshing Line "+index);
      dataModel.refreshLineFromModel(index);
    }
    else
    {
        if (db.on()) db.println("In TdmLinePmThresholdsPane changeMessage cannot find Model "+ob);
    }
  }

  public void applyChangesToModel() throws Exception
  {
    // Kept outside the loop so the exception message can name the failing row as i + 1.
    int i = 0;
    try
    {
      for (i = 0; i < lineModels.length; i++)
      {
          if (db.on()) db.println("setting at iteration "+i);
          if (dataModel.isRowDirty(i)) 
          {
              printThresholds(dataModel.getThresholdsVal(i));
              lineModels[i].setLinePmThresholds(intervalType, nearEnd, 
                     dataModel.getThresholdsVal(i));
          }
      }
      // Dirty bits are cleared only after all dirty rows were written; a failure leaves earlier
      // rows applied and all bits set.
      dataModel.resetDirtyBits();
    }
    catch (Exception e)
    {      
        throw new AnnotatedException("Error applying changes to row " + (i + 1),
                                   e);
    }    
  }

  public void tableChanged(TableModelEvent tableModelEvent)
  {
      if (lineModels == null) return; // constructor not complete yet!
    // The pane is dirty if any row is dirty, and clean only when none is.
    for (int i = 0; i < lineModels.length; i++)
    {
      if (dataModel.isRowDirty(i))
      {
        setDirty(); // if at least one row is dirty set dirty
        return;
      }
    }
    resetDirty(); // Otherwise it's not dirty
  }

  public void refreshFromModel() throws Exception
  {
        if (db.on()) db.println("refreshing "); 
    dataModel.refreshFromModel();
    resetDirty();
  }
	
  // Hook for subclasses; nothing to prepare here
  protected void prepareColumns() 
  {
	  
  }
  
  /**
   * Dumps the eight threshold fields of one row, each line written only when debugging is on.
   */
  private void printThresholds(sLineThresholds cur)
  {
	if (db.on()) db.println("Near End = "+nearEnd+
			" Interval Type = "+EnumStrings.getString(intervalType,intervalType.value()));
	  if (db.on()) db.println("===============================================");
	if (db.on()) db.println("CV "+cur.cv);      
	if (db.on()) db.println("ES "+cur.es);      
	if (db.on()) db.println("SES "+cur.ses);
	if (db.on()) db.println("BBE "+cur.bbe);
	if (db.on()) db.println("FC "+cur.fc);
	if (db.on()) db.println("PSC "+cur.psc);      
	if (db.on()) db.println("PSD "+cur.psd);      
	if (db.on()) db.println("UAS "+cur.uas); 
	  if (db.on()) db.println("===============================================");
  }
  public CSHelpID getHelpID() 
  {
	return CSHelpConst.TdmLinePmThresholdsPane;
  }
  
  private static final SDebug db = new SDebug("TdmLinePmThresholdsPane");
}
