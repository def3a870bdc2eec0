/*
 * Provisioning pane for an ML2 card's Ethernet ports. It holds a sub-tabbed view with a "Line"
 * provisioning pane chosen by card type and mode, followed by an RMON thresholds pane built from
 * the card's Ethernet line models.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;

import java.awt.GridLayout;

public class ML2EtherPortProvTabbedPane extends AbstractPane implements ITabName
{


    public ML2EtherPortProvTabbedPane( String title, TabbedView tabbedView )
    {
        super( title, tabbedView );

        ML2ModuleModel eqpmtModel = (ML2ModuleModel)getUiModel();
        subTabs = new SubTabbedView( eqpmtModel, tabbedView );
        subTabs.setTabPlacement( javax.swing.SwingConstants.TOP );

        // The CE1000_4 card type is tested first, so it gets the GigE line pane whatever its
        // mapper mode. Other cards get the mapper pane in mapper mode and the Lx pane otherwise.
        if (eqpmtModel.getEqType() == eEqType._CE1000_4_CARD) {
            subTabs.add( new ML2MapGigEPortProvPane("Line", getParentView(), eqpmtModel) );
        }
        else if ( eqpmtModel.isInMapperMode() ) {
            subTabs.add( new ML2MapEtherPortProvPane("Line", getParentView(), eqpmtModel) );
        }
        else {
            subTabs.add( new ML2LxEtherPortProvPane("Line", getParentView(), eqpmtModel) );
        }

        subTabs.add(new RmonThresholdPane("RMON Thresholds", 
        		getParentView(),
        		RmonModel.getRmonModels(eqpmtModel.getEtherLineModels())));

        // A one-by-one grid makes the sub-tabs fill the whole pane.
        setLayout( new GridLayout( 1, 1 ) );
        add( subTabs );
    }

    public void refresh() {
    }

    public void enteringPage() {
    }

    public void leavingPage() {
    }


    protected void displayErrorDialog( Pane pane, Exception exception, String string )
    {
    }

}
