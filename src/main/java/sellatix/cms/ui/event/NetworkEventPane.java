/*
 * Network-wide event history tab built on EventPane and driven by the inherited eventStore, which
 * is a NetworkEventStore. It creates the event panel over that store and opens a History Filter
 * dialog. Before the dialog opens, the store's filter receives the node model of every element in
 * the network topology. The pane reports the network history help topic.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.NetworkEventStore;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.util.Collection;

public class NetworkEventPane extends EventPane implements ITabName
{
    public NetworkEventPane( String paneName, TabbedView tv,
            NetworkEventStore networkEventStore,
            IEventPanelController aperc )
    {
        super( "Session", tv.getUiModel(), tv, networkEventStore, aperc );
    }

    protected EventPanel createEventPanel( IEventPanelController ivpc )
    {
        return new EventPanel( eventStore, ivpc, 1 );
    }

    protected void showFilterDialog()
    {
        try
        {
            // set all the models in the filter to all the nodes in the
            // network

            Network netModel = Network.instance();
            Collection elts = netModel.getElements();
            // One slot per element. A null element leaves its slot null while the index still
            // advances, so positions match the iteration order.
            INodeModel[] elements = new INodeModel[elts.size()];

            // loop through the elements, assigning their node models
            int count = 0;
            for( INetElement elt : (Collection<INetElement>) elts )
            {
                if( elt != null )
                    elements[count] = elt.getNodeModel();
                count++;
            }

            // The store's filter is loaded with the node models and is then fetched again to build
            // the dialog.
            super.eventStore.getEventFilter().setNodeModel( elements );
            FilterDialog df =
                    new FilterDialog( this,
                        super.eventStore.getEventFilter(), "History Filter" );
            df.show();
        }
        catch( Exception e )
        {
            // Errors are only printed, and no dialog appears if they occur before show.
            SDebug.printStackTrace( e );
        }
    }

    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.HistoryPane;
    }
}
