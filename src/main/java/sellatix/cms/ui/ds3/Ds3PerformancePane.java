/*
 * Performance monitoring pane for the card's DS3 lines: it backs its table with Ds3PmTableModel,
 * disables far-end selection on some platforms and titles the clear-all-statistics action for DS3
 * ports.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

public class Ds3PerformancePane extends AbstractDs123PmPane {

  public Ds3PerformancePane(String paneName, TabbedView parent,
    Ds123LineModel[] lineModels) {

    super(paneName, parent, lineModels);
  }

    protected PmTableModel getDataModel(Ds123LineModel[] fModels) {
	// The node model must be a NodeModelDelegate, or the cast throws ClassCastException.
	return new Ds3PmTableModel(fModels, (NodeModelDelegate) getUiModel().getNodeModel());
    }

  protected void setupControlBar(int numFastModels, int numModels) {
    // The superclass builds the control bar, including farRB, so it must run before the button is
    // disabled.
    super.setupControlBar(numFastModels, numModels);

    // Far end selection is disabled on 455 and 600
    if (pci.is455() || pci.is600()) {
      farRB.setEnabled(false);
    }

  }

  protected String getAllPortsClearStatsTitle() {
    return helpGetAllPortsClearStatsTitle(
      lineModels, "All statistics for all DS3 ports on card");
  }
}
