package sellatix.cms.ui.e13;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

/**
 * Performance pane for E1 and E3 lines. Its table shows the high-order paths without pointer
 * justification counts; subclasses give the card-specific table model.
 */
public class E13PmPane extends AbstractDs123PmPane {

    public E13PmPane(String title, TabbedView parentView, Ds123LineModel[] lineModels) {
        super(title, parentView, lineModels);
    }

    /**
     * The cast requires the UI model's node model to be a NodeModelDelegate; any other node model
     * fails here with a ClassCastException.
     */
    protected PmTableModel getDataModel(Ds123LineModel[] lineModels) {
        return new E13PmTableModel(lineModels, (NodeModelDelegate) getUiModel().getNodeModel());
    }

    protected String getAllPortsClearStatsTitle() {
        // Builds the title of the action that clears every statistic of every port on the card.
        return helpGetAllPortsClearStatsTitle(lineModels, "All statistics for all ports on card");
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.E13PmPane;
    }
}
