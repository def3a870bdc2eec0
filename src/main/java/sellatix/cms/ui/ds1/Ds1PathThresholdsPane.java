/*
 * A near-end DS1 path thresholds table that hides the threshold columns DS1 paths do not use.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class Ds1PathThresholdsPane extends Ds123PathThresholdsPane {
    public Ds1PathThresholdsPane(String name, TabbedView tabbedView,
    		                   Ds123LineModel[] lineModels, eThresholdType type,
    		                   boolean nearEnd, CSHelpID helpID) {
        super(name, tabbedView, lineModels, type, nearEnd, helpID);
    }

    protected void initialize() {
        // hide the columns not used for DS1 path thresholds;
        // column 8 is hidden only on SONET nodes
        TableColumn col = table.getColumn(dataModel.getColumnName(4));
        table.removeColumn(col);

        // Column 8 is removed only when the node's framing type is SONET.
        if(FramingType.getFramingType(uiModel.getNodeModel().getFramingType()).isSonet()) {
            col = table.getColumn(dataModel.getColumnName(8));
            table.removeColumn(col);
        }

        col = table.getColumn(dataModel.getColumnName(9));
        table.removeColumn(col);
        col = table.getColumn(dataModel.getColumnName(10));
        table.removeColumn(col);
        col = table.getColumn(dataModel.getColumnName(11));
        table.removeColumn(col);
        col = table.getColumn(dataModel.getColumnName(12));
        table.removeColumn(col);
    }

    private static final SDebug db = new SDebug("Ds1PathThresholdsPane");
}
