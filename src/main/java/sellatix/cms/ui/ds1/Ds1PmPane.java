/*
 * PM pane for DS1 lines that gives the shared DS1/DS2/DS3 pane a Ds1PmTableModel and a DS1 title
 * for clearing every port's statistics.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.AbstractDs123PmPane;

/**
 * PM pane for DS1 lines.
 */
public class Ds1PmPane extends AbstractDs123PmPane {

    public Ds1PmPane(String name, TabbedView view,
    		             Ds123LineModel[] lineModels) {
        super(name, view, lineModels);
    }

    protected PmTableModel getDataModel(Ds123LineModel[] lineModels) {
        // The node model from the UI model is cast to NodeModelDelegate, which the Ds1PmTableModel
        // constructor requires.
        return new Ds1PmTableModel(lineModels, 
        		((NodeModelDelegate) getUiModel().getNodeModel()));
    }
    
    protected String getAllPortsClearStatsTitle(){
        return helpGetAllPortsClearStatsTitle(lineModels,
                                              "All statistics for all DS1 ports on card");
    }
}
