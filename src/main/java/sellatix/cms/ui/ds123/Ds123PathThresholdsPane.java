/*
 * Shows a thresholds table for path-level PM counters of a set of lines, reusing the parent pane
 * but hiding several columns. initialize removes the columns from the table view and lowers the
 * data model's column count by one for each removal, taking out one more column on SONET nodes.
 * getDataModel supplies a Ds123PathThresholdsTableModel, and applyChangesToModel writes each dirty
 * row's thresholds to its line model.
 */
package sellatix.cms.ui.ds123;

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
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * The major difference in this class and the
 * line threshold pane is that the table on this pane
 * has fewer columns
 *
 */
public class Ds123PathThresholdsPane extends Ds123PmThresholdsPane {

    public Ds123PathThresholdsPane(String name,TabbedView tv, Ds123LineModel[] model,
                                     eThresholdType thresholdType, boolean nearEndEntity,
                                     CSHelpID helpID) {

        super(name, tv, model, thresholdType, nearEndEntity, helpID);
     }


    /**
     * Columns are looked up by the data model's column names; the SONET check decides whether five
     * or six columns are removed, so numCols falls by the same amount.
     */
    protected void initialize() {
        //we need minimum columns for this table
        TableColumn col = table.getColumn(dataModel.getColumnName(4));
        // removeColumn only hides the column in the table's view, so later getColumnName(n) calls
        // still resolve against the unchanged model indices.
        table.removeColumn(col);
        dataModel.numCols--;
        //column 8 is removed only on SONET nodes
        if (FramingType.getFramingType(uiModel.getNodeModel().getFramingType()).isSonet()) {
            // Column 8 is removed only when the node's framing type is SONET, so on other nodes it
            // remains visible and numCols is one higher.
            col = table.getColumn(dataModel.getColumnName(8));
            table.removeColumn(col);
            dataModel.numCols--;
        }

        col = table.getColumn(dataModel.getColumnName(9));
        table.removeColumn(col);
        dataModel.numCols--;
        col = table.getColumn(dataModel.getColumnName(10));
        table.removeColumn(col);
        dataModel.numCols--;
        col = table.getColumn(dataModel.getColumnName(11));
        table.removeColumn(col);
        dataModel.numCols--;
        col = table.getColumn(dataModel.getColumnName(12));
        table.removeColumn(col);
        dataModel.numCols--;
        col = table.getColumn(dataModel.getColumnName(13));
        table.removeColumn(col);

        dataModel.numCols--;
         }

    /**
     * Supplies the table model used by this pane, built from the node, the line models, the
     * threshold type and the near-end flag.
     */
    protected Ds123PmThresholdsTableModel getDataModel() {
        INodeModel node = uiModel.getNodeModel();
        return new Ds123PathThresholdsTableModel(node, lineModels,
                                                 9,
                                                 thresholdType, nearEnd);
    }


    /** applies the path thresholds of each dirty table row to its line model */
    public void applyChangesToModel()
        throws NoSuchInterface, WrongInterfaceType, NotT1403Mode, ConfigError,
               UnsupportedOperation {
        // Table row i corresponds to lineModels[i]; rows with no dirty cell are skipped.
        for (int i = 0; i < lineModels.length; i++) {
            if (dataModel.isRowDirty(i)) {
                // Thresholds are printed for debugging before being written to the line with the
                // same near-end flag and threshold type this pane was created with.
                printThresholds(dataModel.getThresholdsVal(i));
                lineModels[i].setPmPathThresholds(nearEnd, thresholdType,
                                                  dataModel.getThresholdsVal(i));
            }
        }
        // Only reached when every write succeeds; if a setter throws, the exception propagates and
        // the dirty flags are kept.
        dataModel.resetDirtyBits();
     }



   private static final SDebug db = new SDebug("Ds123PathThresholdsPane");


}
