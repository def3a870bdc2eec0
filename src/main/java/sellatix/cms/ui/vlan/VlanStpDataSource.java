package sellatix.cms.ui.vlan;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.ncp.EtherNodeDropCircuitEnd;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.util.IAsyncObserver;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Data source for the vlan/Stp pane
 * 
 */
public class VlanStpDataSource extends AbstractRowDataSource implements
        Runnable {
    /**
     * Debug channel; the println calls guarded by db.on() only build their strings when it is on.
     */
    private static final SDebug db = new SDebug("VlanStpDataSource");

    private IEtherBridgeModel etherbridge;

    /**
     * Replaced whole by run() rather than modified in place, so readers on other threads see
     * either the old list or the new one.
     */
    private ArrayList rows = new ArrayList();

    /**
     * Async observer who gets the refreshed data
     */
    private IAsyncObserver refreshObserver = null;

    public VlanStpDataSource(IEtherBridgeModel etherbridge) {
        this.etherbridge = etherbridge;
    }

    public int getRowCount() {
        return rows.size();
    }

    /**
     * Returns null for any index outside the current list; a refresh may shrink the list between
     * getRowCount and this call.
     */
    public Object getObjectAtRow(int row) {
        try {
            return rows.get(row);
        } catch (Exception ex) {
            // ignore
        }

        return null;
    }

    /**
     * Returns a copy, so callers can iterate while a refresh swaps in a new list.
     */
    public Collection getAllObjects() {
        return new ArrayList(rows);
    }

    /**
     * Refreshes data source. Refresh is done asynchronously and the observer
     * must be interested in the non-error JobStatus.JOB_COMPLETE event (table
     * model will be updated at that point) (observer is notified from another
     * thread)
     * 
     * @param observer object notified about data refresh
     * @see sellatix.util.IAsyncObserver
     */
    public void refresh(IAsyncObserver observer) {
        // Only one observer is kept; a second refresh before the first finishes redirects both
        // notifications to the latest observer.
        this.refreshObserver = observer;
        // Each call starts a new thread, so overlapping refreshes may finish in any order and the
        // last to finish wins.
        new Thread(this).start();
    }

    /**
     * Retrieve SONET/SDH VLANS
     * 
     * @param newRows list of entries to add stp entries to...
     */
    private void retrieveCkts(ArrayList newRows) {
        
        // retrieve all circuits
        INodeModel node = etherbridge.getNodeModel();
        List ckts = NetCircuitManager.instance().getCircuits(node);
        
        for(int i=0; i<ckts.size(); i++) {
            INetCircuit ckt = (INetCircuit)ckts.get(i);
            if (db.on())
                db.println("Evaluating ckt=" + ckt.getCircuitName() + " stp=" + ckt.isStpEnabled() +
                " src=" + ckt.getPrimarySource());
            
            
            // Skips circuits whose reference is not valid or that have STP off; only STP circuits
            // get a row.
            if (ckt.isCircuitRefValid() && ckt.isStpEnabled()) {
                try {
                    // Circuits that are not VLAN capable are skipped here so they are not listed
                    // twice; a state error also skips the circuit.
                    if (!ckt.isVlanCapable()) {
                        // already included into the ports below...
                        continue;
                    }
                } catch(IncorrectCircuitState ex) {
                    if (db.on())
                        SDebug.printStackTrace(ex);
                    continue;
                }
                
                // retrieve vlans
                IVlanModel[] vlans = ckt.getVlans();
                
                // retrieve spt id
                int stpId = -1;
                // If the lookup fails the row is still added, with stpId left at -1.
                try {
                    stpId = etherbridge.getCircuitStpId(ckt.getCircuitId());
                } catch (Exception ex) {
                    db.println("While retrieving SPT ID for ckt=" + ckt.getCircuitName());
                    SDebug.printStackTrace(ex);
                }
                
                String typeStr = "";
                // A node-drop primary source marks a group circuit; any other source is listed as
                // point-to-point.
                if (ckt.getPrimarySource() instanceof EtherNodeDropCircuitEnd) 
                    typeStr = "EtherSwitch group";
                else
                    typeStr = "EtherSwitch point-to-point"; 
                
                newRows.add(new VlanStpEntry(typeStr, ckt.getCircuitName(), stpId, vlans));
            }
        }
    }
    
    /**
     * Notification from the outside world that circuits have been changed...
     *
     */
    public void changed() {
        // Only tells listeners to redraw; it does not reload the rows.
        fireDataSourceChanged();
    }
    
    /**
     * Retrieve SONET/SDH Ports
     * 
     * @param newRows list of entries to add stp entries to...
     */
    private void retrievePorts(ArrayList newRows) {
        IPortModel[] ports = etherbridge.getStpFrontPorts();
        
        for(int i=0; i<ports.length; i++) {
            IPortModel port = ports[i];
            
            int stpId = etherbridge.getPortStpId(port);
            // Ports with an STP id of zero or less are not listed.
            if (stpId > 0) {
                IVlanModel[] vlans = etherbridge.getPortVlanList(port);
                
                String type = port.getEqTypeName();
                int[] portIds;
                
                // Nodes with the expanded port numbering feature give a port number array; others
                // give a single port wrapped in a one-element array.
                if (port.getNodeModel().provides(Feature.EXP_PORT_NUM))
                    portIds = port.getPortNum();
                else 
                    portIds = new int[] { port.getPort() };
                
                // A port row has no name, which is how VlanStpEntry tells port rows from circuit
                // rows in sorting and in getVlanList.
                newRows.add(new VlanStpEntry(type, port.getSlot(), portIds, stpId, vlans));
            }
        }
    }

    /**
     * Retrieves the active vlans.
     */
    public void run() {
        // Rows are built in a new list and published only after sorting, so the table never sees a
        // partial list.
        ArrayList newRows = new ArrayList();
        
        retrieveCkts(newRows);
        retrievePorts(newRows);
        
        // After sorting, circuit rows come first by name, then port rows by slot and port.
        Collections.sort(newRows);
        rows = newRows;
        
        // Listeners are told about the change before the observer, so the table holds the new rows
        // by the time the observer updates the selection.
        fireDataSourceChanged();
        
        if (refreshObserver != null) 
            refreshObserver.asyncUpdate(this, JobStatus.JOB_COMPLETE);
        
    }
}
