package sellatix.cms.model;

import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Singleton that moves circuit references from a node id that has been merged away to the node id
 * that replaces it.
 */
public class CircuitRepairManager
implements ICircuitRepairManager
{
    private static final SDebug db = new SDebug("CircuitRepairManager");
    
    private static CircuitRepairManager repairManager;
    
    
    /**
     * @return the manager
     */
    public synchronized static CircuitRepairManager instance() {
        if (repairManager == null) {
            repairManager = new CircuitRepairManager();
        }
        return repairManager;
    }
    
    /**
     * Returns true if all circuits that match the pre and post merged nodes can be repaired
     *  
     * @param preMergedNodeId the node id that no longer exists in topology
     * @param postMergedNodeId the node id that replaces the old node in topology
     * @return true if circuits can be repaired. false otherwise
     */
    public boolean allCktsRepairable(int preMergedNodeId, int postMergedNodeId)
    {
        
        Set nodes = getEnhancedCircuitRepairNodes(preMergedNodeId, postMergedNodeId);
        
        if (nodes == null) { //at least one of the nodes does not support enhanced circuit repair
            if (dbgOn()) {
                debug("allCktsRepairable: Not all nodes support new functionality");
            }
            return false;
        }
        
        //all nodes support enhanced circuit repair
        if (dbgOn()) {
            debug("allCktsRepairable: all nodes support new functionality");
        }
        return true;
        
    }
	
	
	/**
	 * Remove all circuits matching the preMerge nodeId and replace
	 * the matching postMerge nodeId
	 * 
	 * @param preMergedNodeId the node id that no longer exists in topology
	 * @param postMergedNodeId the node id that replaces the old node in topology
	 */
	public void repairCircuits(int preMergedNodeId, int postMergedNodeId)
	throws CircuitProvError
	{
		
		if (dbgOn())
			debug("repairCircuits: oldNodeId = "+preMergedNodeId + " newNodeId = "+postMergedNodeId);
		
		// Zero is rejected as a node id for either argument.
		if (preMergedNodeId == 0 ||
				postMergedNodeId == 0 ) {
			throw new CircuitProvError(" Invalid Parameter ");
		}
		
		Set nodes = getEnhancedCircuitRepairNodes(preMergedNodeId, postMergedNodeId);
        // Nodes repair themselves only when all of them support enhanced repair. If even one does
        // not, the managers repair every circuit instead, so the two paths are never mixed.
        if (nodes != null) {            
            //all nodes support enhanced circuit repair. process them
            Iterator it = nodes.iterator();
            while (it.hasNext()) {
                INodeModel node = (INodeModel)it.next();
                if (dbgOn())
                    debug("repairCircuits: Updating on node " + node.getName());
                
                node.updateCircuitIds(preMergedNodeId, postMergedNodeId);
            }
        }
        else {
            NetCircuitManager.instance().repairCircuits(preMergedNodeId, postMergedNodeId);

            // Update OCM information
            OhCircuitManager.instance().repairCircuits(preMergedNodeId, postMergedNodeId);
        }

		// update model of the surviving node
		NodeModel  masternode =  (NodeModel)Network.instance().getNodeModel(postMergedNodeId);
		masternode.updateLocal();
	}
    
    /*
     * Retrieves the set of NodeModels that can repair their circuits.
     * Returns null if at least one of the nodes in the set does not support
     * enhanced circuit repair functionality
     * 
     */
    private Set getEnhancedCircuitRepairNodes(int preMergedNodeId, int postMergedNodeId)
    {
        Set ret = new HashSet();
        
        Set ncmNodes = NetCircuitManager.instance().getAffectedNodes(preMergedNodeId, postMergedNodeId);
        ret.addAll(ncmNodes);
        
        Set ocmNodes = OhCircuitManager.instance().getAffectedNodes(preMergedNodeId);
        ret.addAll(ocmNodes);
        
        Iterator it = ret.iterator();
        
        while (it.hasNext()) {
            INodeModel node = (INodeModel)it.next();
            if (!node.provides(Feature.ENHANCED_CIRCUIT_REPAIR)) {
                //found one node that does not support enhanced circuit repair
                //return nothing
                if (dbgOn()) {
                    debug("getEnhancedCircuitRepairNodes: node " + node.getName() + " does not support new functionality");
                }
                return null;
            }
        }
        
        //all nodes can repair themselves
        if (dbgOn()) {
            debug("getEnhancedCircuitRepairNodes: all nodes support new functionality");
        }
        return ret;
    }
    
    
    private static boolean dbgOn() {
        return db.on();
    }
    
    private static void debug(String s) {
        db.println(s);
    }
}
