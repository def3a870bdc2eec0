package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.vlan.NetVlanInfo;

import java.util.List;

/**
 * What the circuit creation wizard collects for autoranging: the circuit attributes, the route
 * preferences, and per end the node, the first endpoint and the endpoints that follow it. The
 * wizard pages fill it in; the Autoranger reads it to create the further circuits.
 */
public class AutorangeInfo {

    CircuitCreatInfo cktInfo;
    String cktBaseName;
    RoutePrefs routePrefs;

    boolean upsrSwitchOnPdip;
    IRevertiveBehavior upsrReversion;
    short upsrSfBerLevel;
    short upsrSdBerLevel;

    INodeModel sourceNode;
    INodeModel altSourceNode;
    INodeModel destNode;
    INodeModel altDestNode;

    INetCircuitEnd priSource;
    INetCircuitEnd secSource;
    INetCircuitEnd priDest;
    INetCircuitEnd secDest;

    /** Endpoints from the selected one on, per end. */
    List priSourceList;
    List secSourceList;
    List priDestList;
    List secDestList;

    /** Ports after the selected one on the same card, per end. */
    List priSourcePortList;
    List secSourcePortList;
    List priDestPortList;
    List secDestPortList;

    boolean isEther;
    boolean isTunnel;
    NetVlanInfo[] vlanSet;
    boolean enableStp;

    /**
     * Starts false, and clearLO sets it back to false.
     */
    boolean requestTransitTunnels = false;
    INodeModel lapStsGroomingNode;
    INetElement lapVtGroomingNe;

    List vtAndDs3MappedList;
    INodeModel mappedNodeModel;
    int ds3Sts;

    /** Forgets the source ends. */
    void clearSources() {
        // All source fields are reset together, including the endpoint and port lists. This way no
        // list from an earlier source choice outlives it; clearDests does the same for the
        // destination ends.
        sourceNode = null;
        altSourceNode = null;
        priSource = null;
        secSource = null;
        priSourceList = null;
        secSourceList = null;
        priSourcePortList = null;
        secSourcePortList = null;
    }

    /** Forgets the destination ends. */
    void clearDests() {
        destNode = null;
        altDestNode = null;
        priDest = null;
        secDest = null;
        priDestList = null;
        secDestList = null;
        priDestPortList = null;
        secDestPortList = null;
    }

    /** Forgets the low-order tunnel choices. */
    void clearLO() {
        // Restores the defaults the fields start with.
        requestTransitTunnels = false;
        lapStsGroomingNode = null;
        lapVtGroomingNe = null;
    }
}
