/*
 * Builds the network-level main view with six tabs in a fixed order: alarms, conditions, history,
 * circuits, provisioning and maintenance. The constructor stores the alarm store, the event store
 * and the event controller before adding the tabs, because the tab factory methods read those
 * fields. Each get...Tab method builds a new pane on every call. update ignores notifications, and
 * displayErrorDialog shows only the exception message.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.model.event.NetworkEventStore;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.MainTabbedView;
import sellatix.cms.ui.MaintenancePane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProvisionPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.circuits.CircuitsTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.event.NetworkAlarmPane;
import sellatix.cms.ui.event.NetworkConditionsPane;
import sellatix.cms.ui.event.NetworkEventPane;
import sellatix.util.EID;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;

public class NetworkTabbedView extends MainTabbedView implements ITabName {

    private NetworkAlarmStore   alarmStore = null;
    private NetworkEventStore   eventStore = null;

    private IEventPanelController  eventController = null;

    public NetworkTabbedView(
            NetworkAlarmStore networkAlarmStore,
            NetworkEventStore networkEventStore,
            IEventPanelController eventController ) {

        // The network model singleton becomes the UI model, which getConditionTab later casts back
        // to NetworkModel.
        super(NetworkModel.instance());
        this.alarmStore = networkAlarmStore;
        this.eventStore = networkEventStore;
        this.eventController = eventController;

        // The order of these addTab calls sets the tab order, and it must follow the field
        // assignments above.
        addTab("Alarms",        getAlarmTab());
        addTab("Conditions",    getConditionTab());
        addTab("History",       getEventTab());
        addTab("Circuits",      getCircuitTab());
        addTab("Provisioning",  getProvisionTab());
        addTab("Maintenance",   getMaintenanceTab());
    }

    public Pane getAlarmTab(){
        return new NetworkAlarmPane(
                "Alarms",
                this, 
                this.alarmStore,
                this.eventController );
    }

    public Pane getConditionTab(){
        return new NetworkConditionsPane(
                "Conditions",
                (NetworkModel) this.getUiModel(),
                this, 
                this.eventController );
    }

    public Pane getEventTab(){
        return new NetworkEventPane(
                "History",
                this, 
                this.eventStore,
                this.eventController );
    }

    public Pane getCircuitTab(){
        return new CircuitsTabbedView("Circuits", null, this);
    }

    /**
     * Takes one node model from each current network element. The array is sized from the
     * collection, so the loop fills it exactly when the iterator yields size() elements.
     */
    public Pane getProvisionTab(){
        Collection       netElements = Network.instance().getElements();
        Iterator         netElIter = netElements.iterator();
        INodeModel[]     nodeModels = new INodeModel[netElements.size()];
        int              i = 0;

        while( netElIter.hasNext() ) {
            INetElement netElement = (INetElement) netElIter.next();
            nodeModels[i++] = netElement.getNodeModel();
        }

        return new ProvisionPane("Provisioning", this, nodeModels);
    }

    public Pane getMaintenanceTab(){
        return new MaintenancePane("Maintenance",this);
    }

    /**
     * Observer notifications are ignored; the view does not refresh itself here.
     */
    public void update(Observable obs, Object arg){
    }

    /**
     * Only the exception's message reaches the dialog, tagged with the given EID source.
     */
    public void displayErrorDialog(TabbedView view, Exception e, EID source) {
        ErrorMsg.displayError(view, source, e.getMessage());
    }

    protected final static SDebug db = new SDebug("NetworkTabbedView");
}
