/*
 * Provides the threshold pane for DS1 far end path PM thresholds on this card. It reuses the DS1
 * path threshold pane with its own table model and columns. getDataModel supplies a far end path
 * table model and initialize hides unwanted columns. applyChangesToModel writes each edited row
 * back to its line model as both path and network thresholds, then clears the table's dirty flags.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NotT1403Mode;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1FePathPmThresholdsTableModel;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * The PM threshold pane for DS1 far end path thresholds.
 */
public class Ds3xm12Ds1FEThresholdProvPane extends Ds3xm12Ds1ThresholdProvPane
{
    private static final SDebug db = new SDebug("Ds3xm12Ds1FEThresholdProvPane");

    public Ds3xm12Ds1FEThresholdProvPane(String name, TabbedView frame,
            Ds123LineModel[] models, eThresholdType intervalType,
            boolean myNeFlag, CSHelpID helpId)
    {
        super(name, frame, models, intervalType, myNeFlag, helpId);
    }

    /**
     * Overrides the parent's column hiding without calling it, so only these four columns are
     * removed. Each is looked up by its model column name, not its view position, so removing one
     * does not shift which column the next lookup finds.
     */
    protected void initialize()
    {
        TableColumn column = table.getColumn(dataModel
                .getColumnName(4));
        table.removeColumn(column);
        column = table.getColumn(dataModel
                .getColumnName(13));
        table.removeColumn(column);
        column = table.getColumn(dataModel
                .getColumnName(5));
        table.removeColumn(column);
        column = table.getColumn(dataModel
                .getColumnName(8));
        table.removeColumn(column);
    }

    
    /**
     * applyChangesToModel depends on this model, since it casts dataModel to
     * Ds1FePathPmThresholdsTableModel to read the network values.
     */
    protected Ds123PmThresholdsTableModel getDataModel()
    {
        INodeModel model = uiModel.getNodeModel();
        return new Ds3xm12Ds1FEPathThresholdTableModel(model, lineModels, 
        		thresholdType, nearEnd);
    }

    /**
     * This method applies changes from the table to the model objects.
     */
    public void applyChangesToModel() throws NoSuchInterface,
            WrongInterfaceType, NotT1403Mode, ConfigError, UnsupportedOperation
    {
        for (int i = 0; i < numLines; ++i)
        {
            if (db.on())
            {
                db.println("setting at iteration " + i);
            }
            // Only rows marked dirty are written, so untouched lines make no model calls.
            if (dataModel.isRowDirty(i))
            {
                printThresholds(dataModel.getThresholdsVal(i));
                lineModels[i].setPmPathThresholds(false, thresholdType, dataModel
                        .getThresholdsVal(i));
                // Network values
                lineModels[i]
                        .setNetworkPmPathThresholds(
                                thresholdType,
                                ((Ds1FePathPmThresholdsTableModel) dataModel).
                                getNetworkPmPathThresholdsVal(i));
            } // end of if row is dirty
        } // end of for each line
        // Reached only after the loop finishes; if a setter throws, every row keeps its dirty
        // flag, including rows already written.
        dataModel.resetDirtyBits();

    }
}
