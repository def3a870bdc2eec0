/*
 * Network-wide alarm tab built on the shared AlarmPane behaviour, working through the inherited
 * alarmStore. Removing cleared alarms, resynchronising and filtering all act on that store, and
 * the filter is first loaded with the node model of every element in the network topology. Errors
 * from the store are printed to the debug stream and shown to the user as a communication error
 * with the exception text. Errors while preparing the filter dialog are only printed.
 * Affected-node lookup resolves an event's node id through the UI model when that model is a
 * NetworkModel.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.awt.Cursor;
import java.util.Collection;

public class NetworkAlarmPane extends AlarmPane
{
    public NetworkAlarmPane( String paneName, TabbedView tv,
            NetworkAlarmStore networkAlarmStore,
            IEventPanelController aperc )
    {
        // The UI model comes from the tabbed view, so getAffectedNodeModel can resolve nodes only
        // when that view's model is a NetworkModel.
        super( paneName, tv.getUiModel(), tv, networkAlarmStore, aperc );
    }

    protected EventPanel createEventPanel( IEventPanelController ivpc )
    {
        return new EventPanel( alarmStore, ivpc, 0 );
    }

    protected void removeClearedAlarms()
    {
        try
        {
            alarmStore.removeClearedAlarms();
        }
        catch( Exception ex )
        {
            SDebug.printStackTrace( ex );
            ErrorMsg.displayError( this, NEMC.
                    EID_COMMUNICATION_ERROR_PARAM_1, ex.getMessage() );
        }
    }

    protected void syncAlarms()
    {
        // The cast relies on the inherited store being a NetworkAlarmStore, as the constructor's
        // parameter type requires.
        NetworkAlarmStore nalarmStore = (NetworkAlarmStore) alarmStore;
        try
        {
            // The store is flushed before the pending alarms are fetched again, and the wait
            // cursor covers both calls.
            setCursor( Cursor.WAIT_CURSOR );
            nalarmStore.flushAlarmStore();
            nalarmStore.getAllPendingAlarms();
        }
        catch( Exception ex )
        {
            SDebug.printStackTrace( ex );
            ErrorMsg.displayError( this, NEMC.
                    EID_COMMUNICATION_ERROR_PARAM_1, ex.getMessage() );
        }
        finally
        {
            // Runs in finally so the default cursor comes back even when the flush or the fetch
            // throws.
            setCursor( Cursor.DEFAULT_CURSOR );
        }
    }

    protected void showFilterDialog()
    {
        try
        {
            // set all the models in the filter to all the nodes in the
            // network

            Network netModel = Network.instance();
            Collection elts = netModel.getElements();
            // One slot per topology element. A null element leaves its slot null, but count still
            // advances, so every element keeps its iteration position.
            INodeModel[] elements = new INodeModel[elts.size()];

            // loop through the elements, assigning their node models
            int count = 0;
            for( INetElement elt : (Collection<INetElement>) elts )
            {
                if( elt != null )
                    elements[count] = elt.getNodeModel();
                count++;
            }

            // The filter holds every node model of the network before the dialog is built on it.
            alarmStore.getEventFilter().setNodeModel( elements );
            FilterDialog df =
                    new FilterDialog( this, alarmStore.getEventFilter(), "Alarm Filter" );
            df.show();
        }
        catch( Exception e )
        {
            // Any failure while collecting node models or building the dialog is only printed, and
            // no dialog appears if it happens before show.
            SDebug.printStackTrace( e );
        }
    }

    protected INodeModel getAffectedNodeModel( EventInfo eventInfo )
    {
        // Returns null when the pane's UI model is not a NetworkModel, or when the lookup throws
        // AbstractCmsIOException. That exception is logged together with the event and not
        // rethrown.
        INodeModel affectedNodeModel = null;

        NetworkModel networkModel = null;

        IModel modelObject = getUiModel();
        if( modelObject instanceof NetworkModel )
        {
            networkModel = (NetworkModel) modelObject;
        }

        // Find the NodeModel that has the potential to be affected
        // by the event
        if( null != networkModel )
        {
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
        return NetCSHelpConst.AlarmPane;
    }
}
