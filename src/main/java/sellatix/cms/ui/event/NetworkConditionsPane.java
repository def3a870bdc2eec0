/*
 * Network-wide conditions tab on top of ConditionsPane. It supplies the node models of the
 * network's elements, the event panel, a condition filter dialog, the lookup of the node an event
 * affects, and the network-level retrieval error text. The NetworkModel passed in serves both as
 * the UI model given to the superclass and as the netModel field that resolves element node ids.
 * The shared debug stream goes to the superclass and also logs lookup failures.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class NetworkConditionsPane extends ConditionsPane
{
    /**
     * One debug stream for every instance, passed to the superclass constructor and used for
     * failed node lookups.
     */
    private static final SDebug db = new SDebug( "NetworkConditionsPane" );
    private NetworkModel netModel;

    public NetworkConditionsPane( String title, NetworkModel netModel, 
        TabbedView tv, IEventPanelController aperc )
    {
        super( title, netModel, tv, aperc, db );
        this.netModel = netModel;
    }

    protected List getNodeModelList()
    {
        // Each network element's node id is resolved through the network model. Elements with no
        // node model are skipped, so the list can be shorter than the element count.
        List list = new LinkedList();
        for( INetElement element : (Collection<INetElement>) Network.instance().getElements() )
        {
            INodeModel nodeModel = netModel.getNodeModel( element.getNodeId() );
            if( nodeModel != null )
                list.add( nodeModel );
        }
        return list;
    }

    protected EventPanel createEventPanel( IEventPanelController ivpc )
    {
        return new EventPanel( rowSource, ivpc, 195 );
    }

    protected void showFilterDialog()
    {
        try
        {
            // set all the models in the filter to all the nodes in the
            // network

            Network netModel = Network.instance();
            // The local Network variable named netModel hides the NetworkModel field for the rest
            // of this method, so the elements come from the topology singleton.
            Collection elts = netModel.getElements();
            INodeModel[] elements = new INodeModel[elts.size()];

            // loop through the elements, assigning their node models
            int count = 0;
            for( INetElement elt : (Collection<INetElement>) elts )
            {
                if( elt != null )
                    elements[count] = elt.getNodeModel();
                count++;
            }

            // The node models go into the inherited eventFilter, which is then given to the
            // dialog. A null element leaves a null entry in the array.
            super.eventFilter.setNodeModel( elements );
            FilterDialog df =
                new FilterDialog( this, super.eventFilter, "Condition Filter" );
            df.show();
        }
        catch( Exception e )
        {
            // Failures are only printed, and the dialog is not shown if they occur before show.
            SDebug.printStackTrace( e );
        }
    }

    public void destroy()
    {
        super.destroy();
    }

    protected INodeModel getAffectedNodeModel( EventInfo eventInfo )
    {
        INodeModel affectedNodeModel = null;

        IModel modelObject = getUiModel();
        // No lookup happens unless the UI model is a NetworkModel. A lookup failure is logged with
        // the event and yields null.
        if( modelObject instanceof NetworkModel )
        {
            NetworkModel networkModel = (NetworkModel) modelObject;
            try
            {
                affectedNodeModel = networkModel.getNodeModel( eventInfo.getNodeId() );
            }
            catch( AbstractCmsIOException cmsIOException )
            {
                db.println(
                        "AbstractCmsIOException caught trying to find the "
                        + "INodeModel affected by EventInfo=" + eventInfo );
                affectedNodeModel = null;
            }
        }
        return affectedNodeModel;
    }

    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.ConditionsPane;
    }
    
    protected String getErrorMsg()
    {
        // The text is fetched from the message table on every call.
        return ErrorMsg.getString( NEMC.EID_NET_RTRV_COND_ERROR );
    }
}
