/*
 * Provisioning tab that builds a single "Line" sub-tab. The sub-tab is a ProtCardDualPane wrapping
 * a RanSvcLineProvPane over the line models of the card's RanSvcModuleModel.
 */
package sellatix.cms.ui.ransvc;

import sellatix.cms.model.RanSvcModuleModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

/**
 * The provisioning tab simply switches to a subtabbed view.
 */
public class RanSvcProvPane
    extends AbstractSubTabbedPane implements ITabName
{
    public RanSvcProvPane( String name, TabbedView tabbedView )
    {
        super( name, tabbedView );
    }

    /**
     * Adds the Line sub-tab for the card's line models.
     */
    protected void createSubTabs()
    {
        if( dbg.on() )
	    dbg.info( "Creating SubTabs" );

        // The cast requires the UI model to be a RanSvcModuleModel; any other model throws
        // ClassCastException here.
        RanSvcModuleModel model = (RanSvcModuleModel)getUiModel();

        subTabs.addTab( "Line", new ProtCardDualPane( subTabs,
						      model,
						      new RanSvcLineProvPane( "Line",
									      subTabs,
									      model.getLineModels() ) ) );
    }

    private static final SDebug dbg = new SDebug( "RanSvcProvPane" );
}
