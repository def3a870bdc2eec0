/*
 * Edits DS1 far-end PM thresholds through the inherited pane, using a plain
 * Ds123PmThresholdsTableModel. initialize hides model columns 1 and 3 through 13, which leaves
 * column 2 and any columns outside that range visible. applyChangesToModel writes each dirty row's
 * cached thresholds to its line model and then clears the dirty bits.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123PmThresholdsPane;
import sellatix.cms.ui.ds123.Ds123PmThresholdsTableModel;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

public class Ds1FePmThresholdsPane extends Ds123PmThresholdsPane {

	public Ds1FePmThresholdsPane(String name, TabbedView parentViewArg,
			Ds123LineModel[] lineModelsArg, eThresholdType thresholdtype,
			boolean nearEnd, CSHelpID helpID) {
		super(name, parentViewArg, lineModelsArg,
				thresholdtype, nearEnd, helpID);
	}

	
  /**
   * Columns are looked up by name from the model index, so the removal order does not affect which
   * columns go. The hidden columns still exist in the data model.
   */
  protected void initialize () {
    TableColumn pseudoColumn =
      table.getColumn(dataModel.getColumnName(5));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(6));
    table.removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(7));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(8));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(9));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(10));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(11));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(12));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(1));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(3));
    table.
			removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(4));
    table.
			removeColumn(pseudoColumn);
    
    pseudoColumn = table.getColumn(dataModel.getColumnName(13));
    table.
		removeColumn(pseudoColumn);
}
	
  /**
   * Only dirty rows are written, each with this pane's nearEnd and thresholdType. If
   * setPmThresholds throws, the loop stops before resetDirtyBits runs, so rows already written
   * stay applied and the later ones stay dirty.
   */
  public void applyChangesToModel() throws
		NoSuchInterface, WrongInterfaceType, ConfigError,
			UnsupportedOperation {
		int numRows = numLines;
		int count = 0;

		for (int ii = 0; ii < numRows; ii++) {
			if (db.on()) db.println("setting at iteration " + ii);

			if (dataModel.isRowDirty(ii)) {
				printThresholds(dataModel.getThresholdsVal(ii));
				lineModels[ii].setPmThresholds(nearEnd, thresholdType,
												dataModel.getThresholdsVal(ii));
			}
		}

		// Dirty bits are cleared for all rows only after every dirty row has been written.
		dataModel.resetDirtyBits();
	}
	
	/**
	 * Builds a new base thresholds model for the node taken from uiModel. Because it is not the
	 * path model, there are no network PM columns.
	 */
	protected Ds123PmThresholdsTableModel getDataModel() {
		INodeModel model = uiModel.getNodeModel();
		return new Ds123PmThresholdsTableModel(model, lineModels, thresholdType,
											  nearEnd);
	}
	
  private static final SDebug db = new SDebug("Ds1FePmThresholdsPane");

}
