/*
 * Shows and edits section PM thresholds of the module's line for one interval type and for either
 * near or far end. The constructor builds a TdmSectionPmThresholdsTableModel, hides column 2
 * unless framing is SDH, and observes the line models. Model notifications queue a per-row
 * refresh, and table events set or clear the dirty flag from row dirty bits. applyChangesToModel
 * sends dirty rows' thresholds to the line models, and dispose removes the observers.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmSectionPmThresholdsTableModel;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class OscmOcSectionPmThresholdsPane extends NodeProvPane
    implements TableModelListener
{
    TdmSectionPmThresholdsTableModel dataModel=null;
    TdmLineModel[] lineModels=null;
    OpticsModuleModel eqpmtModel=null;
    eIntervalType intervalType=null;
    boolean nearEnd=false;

    /**
     * 0 when no line models are given, otherwise 1, so only the first line is observed, checked
     * and applied.
     */
    protected int numLines = 0;

    public OscmOcSectionPmThresholdsPane(String tabName,
                                       TabbedView parentTV,
                                       TdmLineModel[] linemodels,
                                       eIntervalType type, boolean nearEnd) 
    {
        super(tabName, parentTV);

        this.lineModels=linemodels;
        // A null array gives 0 lines, so the loops do nothing and tableChanged returns early.
        if (lineModels == null) {
            numLines = 0;
        } else {
            numLines = 1;
        }
        intervalType=type;
        this.nearEnd=nearEnd;
        INodeModel nodeModel=
            parentTV.getUiModel().getNodeModel();
        int framingType = nodeModel.getFramingType();

        dataModel=new TdmSectionPmThresholdsTableModel(nodeModel,
                                                       lineModels,
                                                       intervalType,
                                                       nearEnd);
        dataModel.addTableModelListener(this);
        table=new UTable(dataModel);
        UScrollPane sp=new UScrollPane(table);

        TableColumn col = table.getColumn(dataModel.columnNames[0]);
        col.setPreferredWidth(150);

        // Column 2 stays visible only for SDH framing.
        if (!FramingType.getFramingType(framingType).isSdh()) {
            col = table.getColumn(dataModel.getColumnName(2));
            table.removeColumn(col);
        }

        registerWithModel();
        add(sp);
    }

    protected void registerWithModel()
    {
        for (int i = 0; i < numLines; i++) {
            lineModels[i].addObserver(this);
        }
    }

    /**
     * Undoes registerWithModel over the same numLines bound.
     */
    public void dispose() {
        for (int i = 0; i < numLines; i++) {
            lineModels[i].deleteObserver(this);
        }
    }

    public void update(Observable _ieqpmtModel,Object obj){
         // Only an Integer equal to ModelUpdateType.CHANGED queues a refresh.
         if (obj instanceof Integer && ((Integer)obj).equals(ModelUpdateType.CHANGED)){
             if (db.on()){
                 db.println("Got an Update Message for " + _ieqpmtModel);
             }
             requestRefresh(_ieqpmtModel, getRefreshThread( _ieqpmtModel));
         }
     }

    private Runnable getRefreshThread( final Observable _ieqpmtModel) {
        return new Runnable() {
            public void run() {
                refreshLine(_ieqpmtModel);
            }
        };
    }

    protected void refreshLine(Observable _model) {
        // The row is the notifying model's position in lineModels; an unknown model is only
        // logged.
        int modelIdx = Arrays.asList( lineModels ).indexOf( _model );
        if ( modelIdx != -1 ) {

            if ( db.on() ) db.println( "Refreshing Line " + modelIdx );

            dataModel.refreshLineFromModel( modelIdx );
        } else {
           if ( db.on() ) db.println( "In TdmSectionPmThresholdsPane changeMessage cannot find Model " + _model );
        }
    }

    public void applyChangesToModel() throws Exception
    {
        // Declared outside the try so the catch can report the failing row 1-based: a failure at
        // idx 0 reports "row 1".
        int idx = 0;
        try {
            for(idx=0;idx<numLines;idx++) {
                if(db.on()) {
                    db.println("setting at iteration " + idx);
                }
                // Only dirty rows are sent, so unchanged lines get no set call.
                if(dataModel.isRowDirty(idx)) {
                    printThresholds(dataModel.getThresholdsVal(idx));
                    lineModels[idx].setSectionPmThresholds(intervalType,
                                                          nearEnd,
                                                          dataModel.getThresholdsVal(idx));
                }
            }
            // Reached only when every row succeeds; after an exception the dirty bits remain and
            // the edits can be retried.
            dataModel.resetDirtyBits();
        } catch (Exception ex) {
            // Any failure is wrapped with the row number and the original exception.
            throw new AnnotatedException("Error applying changes to row " +
                                         (idx+1), ex);
        }
    }

    public void tableChanged(TableModelEvent evt){
        if (lineModels == null){
            return;
        }
        int eval=evt.getLastRow();
        // Clamps the last row to numLines-1; an all-rows event whose last row is Integer.MAX_VALUE
        // becomes 0 when there is one line.
        eval=eval>numLines-1?numLines-1:eval;
        if(db.on())db.println("Got a table changed message val = "+eval);

        // The first dirty row marks the pane dirty and stops; if no row in range is dirty the flag
        // is cleared.
        for(int i=evt.getFirstRow();i<=eval;i++)
        {
            if(dataModel.isRowDirty(i))
            {
                setDirty();
                return;
            }
        }
        resetDirty();
    }

    public void refreshFromModel() throws Exception {
        if (db.on()){
            db.println("refreshing ");
        }
        dataModel.refreshFromModel();
        resetDirty();
    }

    /**
     * Logs the thresholds being sent, only when debug output is on.
     */
    private void printThresholds(sSectionThresholds thresholds){
        if (db.on()){
            db.println("===============================================");
            db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
            db.println("CV " +thresholds.cv);
            db.println("ES " +thresholds.es);
            db.println("SES "+thresholds.ses);
            db.println("BBE "+thresholds.bbe);
            db.println("SEFS "+thresholds.sefs);
            db.println("===============================================");
        }
     }


    private static final SDebug db=new SDebug("TdmSectionPmThresholdsPane");

    public CSHelpID getHelpID(){
        return CSHelpConst.OscmOcSectionPmThresholdsPane;

    }

}
