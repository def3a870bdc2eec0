/*
 * Shows far end path PM thresholds for DS1/E1 lines in a table whose model comes from
 * getDataModel, hides some of the parent pane's columns, and writes each edited row back to its
 * line model in applyChangesToModel before clearing the dirty flags.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NotT1403Mode;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1FePathPmThresholdsTableModel;
import sellatix.cms.ui.ds1.Ds1FePathThresholdsPane;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * Presentation/control class defining panel which permit viewing/editing far end path PM thresholds 
 * of DS1/E1 lines 
 */
public class Ds1E1FePathThresholdsPane extends Ds1FePathThresholdsPane  {

public Ds1E1FePathThresholdsPane(String title, TabbedView parentView, Ds123LineModel lineModels[], eThresholdType thresholdType, boolean isMainThresh, CSHelpID helpID) {
        super(title, parentView, lineModels, thresholdType, isMainThresh, helpID);
    }

    /**
     * Place holder for subclass specific initialization 
     */
    @Override
    protected void initialize() {
        // Columns are found by the name the data model gives each model index, so removing one
        // view column does not shift the lookups that follow; column 4 is always hidden.
        TableColumn column = table.getColumn(dataModel.getColumnName(4));
        table.removeColumn(column);
        
        // Column 8 is hidden only when the node's framing type is SONET.
        if (FramingType.getFramingType(uiModel.getNodeModel().getFramingType()).isSonet()) {
            column = table.getColumn(dataModel.getColumnName(8));
            table.removeColumn(column);
        }
        
        column = table.getColumn(dataModel.getColumnName(6));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(5));
        table.removeColumn(column);
        
    }
    
    
    @Override
    protected Ds123PmThresholdsTableModel getDataModel() {
        INodeModel  nodeModel  = uiModel.getNodeModel();
        // applyChangesToModel casts dataModel to this type, so this method must keep returning a
        // Ds1FePathPmThresholdsTableModel.
        return new Ds1FePathPmThresholdsTableModel(nodeModel,lineModels, thresholdType, nearEnd);
    }

    public void applyChangesToModel() throws NoSuchInterface, WrongInterfaceType, NotT1403Mode, ConfigError, UnsupportedOperation {
        for (int i =0; i < numLines; i++) {
            if (db.on())
                db.println("setting at iteration "+i);
            // Only rows flagged dirty are written, and each such row sets both the path and the
            // network path thresholds of its line.
            if (dataModel.isRowDirty(i)) {
                printThresholds(dataModel.getThresholdsVal(i));
                lineModels[i].setPmPathThresholds(false, thresholdType, dataModel.getThresholdsVal(i));
                lineModels[i].setNetworkPmPathThresholds(thresholdType, 
                   ((Ds1FePathPmThresholdsTableModel)dataModel).getNetworkPmPathThresholdsVal(i));
            }

        }
        // Reached only after every dirty row was written; if a setter throws, the flags stay set
        // and the edits remain pending.
        dataModel.resetDirtyBits();     
    }
    
    private static final SDebug db = new SDebug("Ds1FePathThresholdsPane");
}
