/*
 * Provides the threshold pane for DS1 path PM thresholds on this card. initialize hides six table
 * columns, and getDataModel supplies the DS3XM DS1 path threshold table model over the pane's line
 * models. refreshMyLines swaps in new DS1 lines when the card reports a Ds3xmLineUpdate.
 */
package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.cms.ui.ds3xm.Ds3xmDs1PathThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * The PM threshold pane for DS1 path thresholds.
 */
public class Ds3xm12Ds1ThresholdProvPane extends Ds123PathThresholdsPane
{

    public Ds3xm12Ds1ThresholdProvPane(String name, TabbedView frame,
                                     Ds123LineModel[] models, eThresholdType intervalType,
                                     boolean myNeFlag, CSHelpID helpId)
    {
        super(name, frame, models, intervalType, myNeFlag, helpId);
    }

    protected void initialize()
    {
        // Columns are fetched by model column name, so removal order does not change which columns
        // disappear. A subclass that overrides initialize replaces this set entirely.
        TableColumn column = table.getColumn(dataModel.getColumnName(4));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(9));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(10));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(11));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(12));
        table.removeColumn(column);
        column = table.getColumn(dataModel.getColumnName(8));
        table.removeColumn(column);

    }

    protected Ds123PmThresholdsTableModel getDataModel()
    {
        INodeModel model = uiModel.getNodeModel();
        return new Ds3xmDs1PathThresholdsTableModel(model, lineModels,
                thresholdType, nearEnd);
    }

    protected void refreshMyLines(Object arg)
    {
        // Any other update argument is ignored and the current lines stay in place.
        if (arg instanceof Ds3xmLineUpdate)
        {
            if (db.on())
                db.info("Received Ds3xmLineUpdate...");
            Ds3xmLineUpdate gmup = (Ds3xmLineUpdate) arg;
            // The line array, its row count and the table model change together, so numLines
            // matches the rows the table model shows.
            lineModels = gmup.getDs1s();
            numLines = lineModels.length;
            dataModel.refreshMyLines(lineModels);
        }
    }

    private static final SDebug db = new SDebug("Ds3xmDs1ThresholdProvPane");
}
