/*
 * Displays and edits CP-bit path thresholds for the card's lines, reusing the path thresholds pane
 * with its own table model. getDataModel supplies the model whose columns initialize then trims.
 * applyChangesToModel writes each edited row back to its line model with setPmCPBitThresholds and
 * then clears the dirty flags.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PathThresholdsPane;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class Ds3CPBitThresholdsPane extends Ds123PathThresholdsPane {
  public Ds3CPBitThresholdsPane(String paneName, TabbedView parent,
    Ds123LineModel[] lineModels, eThresholdType thresholdType, boolean nearEnd,
    CSHelpID helpID) {

      super(paneName, parent, lineModels, thresholdType, nearEnd, helpID);
  }

  protected void initialize() {
    super.initialize();

    // Hide column 6, and column 5 as well for near end

    try {
      // Columns are looked up by the model's column name; if a lookup throws, the catch logs it
      // and skips the rest, so column 5 stays visible when column 6 was not found.
      TableColumn col = table.getColumn(dataModel.getColumnName(6));
      table.removeColumn(col);

      if (nearEnd) {
        TableColumn col2 = table.getColumn(dataModel.getColumnName(5));
        table.removeColumn(col2);
      }

    } catch (Exception ex) {
      db.finer("Exception in initialize() " + ex);
    }
  }

  protected Ds123PmThresholdsTableModel getDataModel() {
    return new Ds3CPBitThresholdsTableModel(
      uiModel.getNodeModel(), lineModels, thresholdType, nearEnd);
  }

  public void applyChangesToModel() throws NoSuchInterface, WrongInterfaceType,
    ConfigError, UnsupportedOperation {
    for (int r=0; r<lineModels.length; r++) {
      // Only rows marked dirty are written, and table row r maps to lineModels[r].
      if (dataModel.isRowDirty(r)) {
	printThresholds(dataModel.getThresholdsVal(r));
	lineModels[r].setPmCPBitThresholds(nearEnd, thresholdType, dataModel.getThresholdsVal(r));
      }
    }
    // Reached only when every write succeeded; a thrown exception leaves all dirty flags set,
    // including those of rows already written.
    dataModel.resetDirtyBits();
  }


  private static final SDebug db = new SDebug("Ds3CPBitThresholdsPane");

}
