/*
 * Shows DS1 far-end path thresholds through the inherited pane, hiding the columns that do not
 * apply. initialize removes the columns at model indices 4, 6 and 5, and also 8 when the node's
 * framing is SONET. Only the table view changes: the data model keeps every column and its values.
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

public class Ds1FePathThresholdsPane extends Ds123PathThresholdsPane {

	public Ds1FePathThresholdsPane(String name, TabbedView parentViewArg, Ds123LineModel[] lineModelsArg,
								   eThresholdType thresholdtype, boolean nearEnd,
								   CSHelpID helpID) {
		super(name, parentViewArg, lineModelsArg, thresholdtype, nearEnd, helpID);
	}

	/**
	 * Each column is found by its name rather than by view position, so earlier removals, which
	 * shift view positions, do not change which column is removed. This relies on column names
	 * being unique.
	 */
	protected void initialize() {
    // Hide columns that do not apply to this pane
    TableColumn pseudoColumn = table.getColumn(dataModel.getColumnName(4));
    table.removeColumn(pseudoColumn);

    // The framing type is read from the node model each time initialize runs, so column 8 is
    // hidden only for SONET framing.
    boolean framingIsSonet = FramingType.getFramingType(uiModel.getNodeModel().
                                                        getFramingType()).
                             isSonet();
    if (framingIsSonet) {
      pseudoColumn = table.getColumn(dataModel.getColumnName(8));
      table.removeColumn(pseudoColumn);
    }
    pseudoColumn = table.getColumn(dataModel.getColumnName(6));
    table.removeColumn(pseudoColumn);

    pseudoColumn = table.getColumn(dataModel.getColumnName(5));
    table.removeColumn(pseudoColumn);
  }
  private static final SDebug db = new SDebug("Ds1FePathThresholdsPane");

}
