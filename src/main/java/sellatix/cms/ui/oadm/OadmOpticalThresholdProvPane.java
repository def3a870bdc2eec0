/*
 * Shows optical threshold settings for an array of optics line models in an editable table, with
 * one row per array slot. The table and its data model are built on the first entry to the page,
 * and the pane then observes each non-null model. A CHANGED update queues a refresh of only the
 * row whose index matches the model's position in the array. Table edits set or clear the pane's
 * dirty state, and applyChangesToModel writes them back. Column widths are restored at init and
 * saved on leaving or destroying the page.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * This class will supply nodes that are OpticalModules with Optical Thresholds
 * When there are Lines, Bands, and Channels all the same time, a <code>thresholdLayer</code>
 * needs to be specified to determine which models are being displayed.
 */
public class OadmOpticalThresholdProvPane extends NodeProvPane implements TableModelListener
  {

    /**
     * Row index equals array index; null slots are allowed and are skipped when adding or removing
     * observers.
     */
    protected AbstractOpticsLineModel models[];
    protected OpticalTableModel dataModel;
    /**
     * numLines is copied from models.length in init, so the observer loops cover the array as it
     * was when the table was built.
     */
    protected int numLines, thresholdLayer;
    /**
     * True until init finishes; destroy sets it back, so the next enteringPage rebuilds the table.
     */
    private boolean notInited = true;
    protected OpticsModuleModel eqpmtModel;

    /**
     * The first layer optic models should be passed as models,
     * thresholdLayer determines which layer of OpticsLineModels
     * to show.
     */
    public OadmOpticalThresholdProvPane(String name, TabbedView view, AbstractOpticsLineModel models[], int thresholdLayer)
      {
        super(name, view);
        this.models = models;
        this.thresholdLayer = thresholdLayer;
      }

    protected void init()
      {
        numLines = models.length;
        // The data model must exist before the JTable and the listener use it; the protected
        // factory lets subclasses supply another table model for the same layer.
        dataModel = getDataModel(thresholdLayer);
        dataModel.addTableModelListener(this);
        eqpmtModel = (OpticsModuleModel)getUiModel();
        table = new JTable(dataModel);
        UScrollPane pane = new UScrollPane(table);

        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled(true);
        // The column is looked up by its header text, so the data model must use this name;
        // JTable.getColumn throws IllegalArgumentException if no column matches.
        TableColumn c = table.getColumn(OadmOpticalThresholdTableModel.columnNames[OadmOpticalThresholdTableModel.LINENUMBER_INDEX]);
        c.setPreferredWidth(90);
        c.setCellRenderer(PORT_CELL_RENDERER);
        registerWithModel();
        add(pane, BorderLayout.CENTER);
        // Saved widths are applied only after the columns exist. Auto-resize is then turned off so
        // the table keeps those widths.
        TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        notInited = false;
      }

    /**
     * Add itself as an observer to all its models.
     */
    protected void registerWithModel()
      {
        for (int i = 0; i < numLines; i++)
          {
            if (models[i] != null)
                models[i].addObserver(this);
          }
      }

    public void dispose()
      {
        for (int i = 0; i < numLines; i++)
          if (models[i] != null)
              models[i].deleteObserver(this);
      }


    public void leavingPage() throws Exception
      {
        if (table != null) // only if inited
            TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        super.leavingPage();
      }
    public void enteringPage() throws Exception
      {
        //first time in, init the ui
        if (notInited)
            init();
        // This line has no null check because init has already run by this point. The whole table
        // is reloaded on every entry to the page.
        dataModel.refreshFromModel();
      }
    public void refreshFromModel() throws Exception
      {
        if (db.on())
            db.println("refreshing ");

        dataModel.refreshFromModel();
        resetDirty();
      }

    public void destroy()
      {
        //save the table column sizes so they can be loaded later
        if (table != null) // only if inited
            TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
        notInited = true;
        super.destroy();
      }

    public void tableChanged(TableModelEvent e)
      {
        // The pane's dirty flag follows the data model on every table event, so an event can clear
        // it as well as set it.
        if (dataModel.isDirty())
          {
            setDirty();
          }
        else
          {
            resetDirty();
          }
      }
    public void update(Observable o, Object arg)
      {
        // Only an Integer argument equal to CHANGED starts a refresh; any other notification is
        // ignored.
        if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED))
          {
            if (db.on())
                db.println("Got an Update Message for " + o);
            requestRefresh(o, getRefreshThread(o));
          }
      }

    private Runnable getRefreshThread(final Observable o)
      {
        return new Runnable()
        {
          public void run()
             {
               refreshLine(o);
             }
        };
      }


    protected void refreshLine(Observable o)
      {
        // indexOf matches with equals, so a model that appears twice refreshes only its first row.
        // For example, with models {A, B, C}, an update from B gives lineNum 1.
        int lineNum = Arrays.asList(models).indexOf(o);
        if (lineNum != -1)
          {
            if (db.on())
                db.println("Refreshing Line " + lineNum);
            try
              {
                dataModel.refreshLineFromModel(lineNum);
              }
            catch (Exception ex)
              {
                SDebug.printStackTrace(ex);
                ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH_ROW_PARAM_1, Integer.toString(lineNum + 1));
              }
          }
        else if (db.on())
            db.println("changeMessage cannot find Model " + o);
      }

    public void applyChangesToModel() throws Exception
      {
        dataModel.applyToModel();
        resetDirty();
      }

    protected OpticalTableModel getDataModel(int thresholdLayer)
      {
        return new OadmOpticalThresholdTableModel(models, thresholdLayer);
      }

  
    protected static final SDebug db = new SDebug("OadmOpticalThresholdProvPane");

    public CSHelpID getHelpID() {
        // The help topic is picked by the runtime type of the first model. A null or empty array
        // falls back to the line topic, and any other model type gives null.
        if (models != null && models.length > 0) {
            if (models[0] instanceof OpticsLineModel)
               return CSHelpConst.OadmLineThresholdProvPane;
            else if (models[0] instanceof OpticsMultiplexSectionModel)
               return CSHelpConst.OadmBandThresholdProvPane;
            else if (models[0] instanceof OpticsChannelModel)
               return CSHelpConst.OadmChannelThresholdProvPane;
            else
               return null;
        }
        else
           return CSHelpConst.OadmLineThresholdProvPane;
    }
    
    
  }
