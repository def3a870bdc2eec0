/*
 * Fills in the Ethernet bridge hooks that HoCircuitEnd leaves empty, for one terminal end of a
 * point-to-point Ethernet service, by handing a circuit id and a VLAN array to the ether bridge
 * model of this end's node. Creation passes every bridge exception through to the caller. Deletion
 * and VLAN-set changes each have a test method that reports whether the bridge would allow the
 * step, and an action method that performs it. The test methods turn bridge refusals into a thrown
 * SanityCheckFailed or a false result. Debug output goes through a per-class SDebug and is also
 * enabled whenever the parent class's debugging is on.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.DuplicateCircuit;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.NoMoreEtherCircuit;
import sellatix.cms.model.NoMoreSpanningTree;
import sellatix.cms.model.NoSuchCircuit;
import sellatix.cms.model.NoSuchVlan;
import sellatix.cms.model.VlanInUse;
import sellatix.cms.model.VlanSpanningTreeViolation;
import sellatix.cms.topo.INetElement;
import sellatix.cms.vlan.IoError;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.SDebug;

/** This class represents one terminal stub of a point-to-point
 * Ethernet service.
 */
public class EtherP2PCircuitEnd extends HoCircuitEnd {

    /**
     * One debug channel shared by every instance of this class; dbgOn also consults the parent's
     * channel.
     */
    static private SDebug db = new SDebug("EtherP2PCircuitEnd");
    /** Default constructor does nothing */
    public EtherP2PCircuitEnd() {
    }

    /** Create an object using two CMS based sources of information */
    public EtherP2PCircuitEnd(INodeModel nm, ICircuitEnd ce) {
        super(nm, ce);
    }
    /** Create an object using current best information. An
     * important note is to never record information obtained from
     * 'this' across network transactions.
     */
    public EtherP2PCircuitEnd(INetCircuitEnd ce) {
        super (ce);
    }

    /** Create an object from a net element and its ethernet entity index */
    public EtherP2PCircuitEnd(INetElement ne, int entityIndex) {
        // Builds an end from only the node id and entity index, with no HO or LO number and path
        // id 0, and marks it ACTIVE at once.
        super();
        // such things are necessary to make this object valid.
        setCircuitEnd(new CircuitEnd(ne.getNodeModel().getNodeId(), entityIndex, null, null, false, 0));
        setStage(INetCircuitCreatStage.ACTIVE);
    }

    // =============== ABSTRACT INTERNAL VIRTUAL FUNCTIONS =================
    //
    protected void createEtherBridge(ICircuitId circuitId, IVlanModel[] vlans) throws NoMoreEtherCircuit, NoMoreSpanningTree, NoSuchVlan, VlanSpanningTreeViolation, DuplicateCircuit, AbstractCmsIOException {
        INodeModel nm = getNodeModel();
        
        IEtherBridgeModel etherBridge = nm.getEtherBridgeModel();

        // With debugging off the bridge call is made bare; with it on, each of the six declared
        // exception types is caught, logged with the node name, and rethrown unchanged, so callers
        // see the same exceptions either way. The I/O case logs no pretty message.
        if (!dbgOn())
            etherBridge.createCircuit( circuitId, vlans );
        else {
            try {
                debug("bridge.createCircuit() at node " + nm.getName());
                etherBridge.createCircuit( circuitId, vlans );
            } catch (NoMoreEtherCircuit e) {
                debug("Got exception from etherBridge at NE " + nm.getName());
                debug(e.getPrettyMessage());
                throw e;
            } catch (NoMoreSpanningTree e) {
                debug("Got exception from etherBridge at NE " + nm.getName());
                debug(e.getPrettyMessage());
                throw e;
            } catch (NoSuchVlan e) {
                debug("Got exception from etherBridge at NE " + nm.getName());
                debug(e.getPrettyMessage());
                throw e;
            } catch (VlanSpanningTreeViolation e) {
                debug("Got exception from etherBridge at NE " + nm.getName());
                debug(e.getPrettyMessage());
                throw e;
            } catch (DuplicateCircuit e) {
                debug("Got exception from etherBridge at NE " + nm.getName());
                debug(e.getPrettyMessage());
                throw e;
            } catch (AbstractCmsIOException e) {
                debug("Got I/O exception at " + nm.getName());
                throw e;
            }
        }
    }

    protected void destroySanityCheck(ICircuitId circuitId) throws SanityCheckFailed {
        boolean test = false;
        INodeModel nm = getNodeModel();
        
        IEtherBridgeModel etherBridge = nm.getEtherBridgeModel();
        // A null bridge model is reported as being unable to reach the node, so the deletion is
        // refused rather than assumed harmless.
        if (etherBridge == null)
            throw( new SanityCheckFailed("Unable to contact " + nm.getName() +
                                         " to approve deletion of " + "Ethernet circuit "));

        try {
            if (dbgOn())
                debug("bridge.deleteCircuitTest() at node " + nm.getName());
            test = etherBridge.deleteCircuitTest(circuitId);
        } catch (VlanInUse e) {
            test = false;
        } catch (NoSuchCircuit e) {
            test = false;
        }
        if (!test)
            throw( new SanityCheckFailed("Deleting Ethernet Circuit disallowed at " + nm.getName() +
                                         ".\n VLANs may be in use at this node"));
    }

    protected void destroyEtherBridge(ICircuitId circuitId) throws SanityCheckFailed {
        if (dbgOn())
            debug("destroyEtherBridge() called");
        INodeModel nm = getNodeModel();
        
        IEtherBridgeModel etherBridge = nm.getEtherBridgeModel();

        // Unlike destroySanityCheck, a missing bridge model here ends quietly with no exception,
        // so the caller cannot tell that nothing was deleted.
        if (etherBridge == null) {
            if (dbgOn())
                debug("destroyEtherBridge: FAILURE- unable to get EtherBridgeModel");
            return;
        }

        try {
            if (dbgOn())
                debug("bridge.deleteCircuit() at node " + nm.getName());
            etherBridge.deleteCircuit( circuitId );
        } catch (VlanInUse e) {
            if (dbgOn())
                debug("bridge.deleteCircuit() failed (VlanInUse) at node " + nm.getName());
            // Only a VLAN still in use is turned into SanityCheckFailed; the caller sees it as a
            // failed check on this node.
            throw( new SanityCheckFailed("VLAN is in use at node " + nm.getName()));
        } catch (NoSuchCircuit e) {
            if (dbgOn())
                debug("bridge.deleteCircuit() failed (NoSuchCircuit) at node " + nm.getName());
            // A circuit the bridge does not know is treated as already gone, so destroy succeeds
            // without error.
            return;
        }
    }

    protected void changeVlanSet(ICircuitId circuitId, IVlanModel[] vlans) {
        INodeModel nm = getNodeModel();
        // With no node model the change is skipped and only logged.
        if (nm == null) {            
            if (dbgOn())
                debug("bridge.changeVlanSet for cktEnd " + prettyString() + " could not find node model");
            return;
        }
        
        IEtherBridgeModel etherBridge = nm.getEtherBridgeModel();
                   
        if (dbgOn())
            debug("bridge.changeCircuit() at node " + nm.getName());
        // Any CTCUserException from the bridge is swallowed, so the caller gets no signal that the
        // VLAN set stayed unchanged.
        try {
            etherBridge.changeCircuit( circuitId, vlans );
        } catch (CTCUserException e) {
            if (dbgOn())
                debug("Warning! unable to change VLAN set at " + nm.getName());
            // do nothing
        }
    }
    
    protected boolean changeVlanSetCheck(ICircuitId circuitId, IVlanModel[] vlans) {
        INodeModel nm = getNodeModel();
        if (nm == null) {
            if (dbgOn())
                debug("bridge.changeVlanSetCheck for cktEnd " + prettyString() + " could not find node model");
            // A missing node model answers true, which lets the change go ahead even though
            // nothing here was tested.
            return true;
        }

        VlanSetManager vsm;

        /*
          The step to ensure all the vlans requested to be in the change circuit set
          exist. The VLANs not already present are created by the VlanSetManager.
         */
        if (null != (vsm = VlanSetManager.instance())) {
            // The VLANs are created before the bridge test runs, so the test is not failed by
            // VLANs that can still be added. If VlanSetManager.instance() is null this step is
            // skipped. An IoError returns false before the bridge is ever asked.
            try {
                if (dbgOn())
                    debug("vsm.ensureVlansExist() at " + nm.getName());
                vsm.ensureVlansExist( nm, vlans );
            } catch (IoError e) {
                if (dbgOn())
                    debug("IO error ensuring VLAN set at " + nm.getName());
                return false;
            }
        }

        IEtherBridgeModel etherBridge = nm.getEtherBridgeModel();
        if (etherBridge == null) {
            if (dbgOn())
                debug("Null bridge!!");
            return false;
        }
        boolean test = false;
        // The four bridge exceptions all collapse into false, so callers learn only yes or no, not
        // the reason.
        try {
                  if (dbgOn())
                      debug("bridge.changeCircuitTest() at node " + nm.getName());
                  test = etherBridge.changeCircuitTest(circuitId, vlans);
        } catch (NoSuchVlan e) {
            test = false;
        } catch (NoSuchCircuit e) {
            test = false;
        } catch (NoMoreSpanningTree e) {
            test = false;
        } catch (VlanSpanningTreeViolation e) {
            test = false;
        }
        return test;
    }
    
    // ================== INTERNAL VIRTUAL FUNCTIONS ===================
	
    /** Returns true to indicate that this class can use the supplied ethernet pools */
    protected boolean isEtherP2PCircuitEnd() {
        return true;
    }

    /* ================== END OF "core members" methods ================== */

    ////////////////////////////////
    /// PRIVATE AND PRIVATE-LIKE METHODS
    ////////////////////////////////

    protected boolean dbgOn() { return db.on() || super.dbgOn(); }
    /**
     * Prints unconditionally; each call site checks dbgOn first so that message strings are only
     * built when debugging is on.
     */
    private void debug(String s) { db.println(s); }
}
