/*
 * DS1 path thresholds pane for a DS3XM card. It keeps the base pane's behaviour but uses
 * Ds3xmDs1PathThresholdsTableModel as its data model and hides the second column once the table is
 * built.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class Ds3xmDs1ThresholdProvPane extends Ds123PathThresholdsPane
{
    private static final SDebug db = new SDebug("Ds3xmDs1ThresholdProvPane");

    public Ds3xmDs1ThresholdProvPane( String name, TabbedView parentTV, Ds123LineModel[] lineModels, eThresholdType type, boolean nearEnd, CSHelpID cSHelpID )
    {
        super(name, parentTV, lineModels, type, nearEnd, cSHelpID );
    }
    protected void initialize()
    {
        super.initialize();
        try
        {
            // This runs after super.initialize() so the base table setup comes first. The column
            // leaves only the view, and a failure is logged at finer level without stopping the
            // pane.
            TableColumn col = table.getColumn(dataModel.getColumnName(1));
            table.removeColumn( col );
        }
        catch( Exception e )
        {
            db.finer("Exception in initialize() " + e);
        }
    }
    protected Ds123PmThresholdsTableModel getDataModel()
    {
        INodeModel node = uiModel.getNodeModel();
        // A new table model is built on each call, with the node taken from the UI model.
        return new Ds3xmDs1PathThresholdsTableModel(node, lineModels, thresholdType, nearEnd);
    }
}
