/*
 * Performance pane for an ML2 card's Ethernet lines. It gathers the RMON model of each line and
 * shows them in Statistics, Utilization and History sub-tabs, inside a single-cell grid so the
 * sub-tabbed view fills the pane.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;

import java.awt.GridLayout;

public class ML2EtherPortPmPane extends
AbstractPane implements ITabName{

    public ML2EtherPortPmPane( String tabName,
                             TabbedView parentView,
                             ML2EtherLineModel lineModels[] )
    {
        super( tabName, parentView );

        // The parent view's UI model must be an ML2ModuleModel; the utilization and history panes
        // receive it along with the RMON models.
        ML2ModuleModel eqptModel = (ML2ModuleModel)getParentView().getUiModel();
        IRmonModel[] rmonModels = new IRmonModel[lineModels.length];
        // rmonModels[i] is the RMON model of lineModels[i], so the sub-panes see the lines in the
        // same order.
        for(int i=0; i<lineModels.length; i++){
        	rmonModels[i] =lineModels[i].getRmonModel();
        }
        subTabs = new SubTabbedView( parentView.getUiModel(), parentView );
        subTabs.setTabPlacement( javax.swing.SwingConstants.TOP );

        subTabs.add( new RmonPmStatPane("Statistics", subTabs, rmonModels) );
        subTabs.add( new RmonPmUtilPane("Utilization", subTabs, eqptModel, rmonModels) );
        subTabs.add( new RmonPmHistPane("History", subTabs, eqptModel, rmonModels) );

        setLayout( new GridLayout( 1, 1 ) );
        add( subTabs );
    }

    public void refresh() {
    }

    public void enteringPage() {}

    public void leavingPage() {}

    protected void displayErrorDialog(Pane pane, Exception exception, String title) {}
}
