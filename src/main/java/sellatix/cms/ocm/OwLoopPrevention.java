package sellatix.cms.ocm;

import sellatix.cms.model.IOhCircuitInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Utility for checking the loop of orderwire circuit.
 */
public class OwLoopPrevention {

    /**
     * Add a circuit to CMS.
     */
    static final int ADD_CIRCUIT = 0; 
    /**
     * Modify a existing circuit from CMS.
     */
    static final int MODIFY_CIRCUIT = 1; 
    /**
     * Remove a existing circuit from CMS.
     */
    static final int DELETE_CIRCUIT = 2; 
    
    /**
     * Each element is a Set of Integer node ids. Two circuits' sets are merged when they share
     * exactly one node, so each set is a connected group of nodes, and a new circuit whose two end
     * nodes already fall in one set would close a loop.
     */
    private List owNodeSetList = new ArrayList(); 
    private OhCircuitManager manager;
    private int supportingType;
    
    /**
     * Constructor of OwLoopPrevention
     * @param manager An OhCircuitManager.
     * @param supportingType The type of circuit this instance supports.
     */
    public OwLoopPrevention(OhCircuitManager manager, int supportingType) {
        this.manager = manager;
        this.supportingType = supportingType;
        reCalculateNodeSets();
    }
    
    /**
     * Recaluculate the node sets that are touched by the 
     * orderwire circuit. 
     * 
     */
    private void reCalculateNodeSets() {
        if (dbgOn()) {
	        db.fine("Before recalculate: " + owNodeSetList);
        }
        
        // clear the original node sets;
        owNodeSetList.clear();
        // Only indexes 0 to 3 of the returned array are used. Index 0 holds circuits added one by
        // one; indexes 1, 3 and 2 are the pool that circuit paths are taken from.
        List cList[] = manager.getDividedCircuitLists(supportingType);
        
        // add all the basic set first
        for (Iterator iterator = cList[OhCircuitManager.AIC_2_AIC].iterator();
                iterator.hasNext();) {
            OwCircuit aCircuit = (OwCircuit) iterator.next();
            addCircuitNodes(aCircuit);
        }
        
        // Every circuit that no path below consumes is left in this list and handled as a leftover
        // afterwards.
        List leftCircuits = new ArrayList();
        leftCircuits.addAll(cList[OhCircuitManager.AIC_2_OPTICAL]);
        leftCircuits.addAll(cList[OhCircuitManager.OPTICAL_2_AIC]);
        leftCircuits.addAll(cList[OhCircuitManager.OPTICAL_2_OPTICAL]);
        
        // add all the circuit paths
        for (Iterator iterator = 
            manager.getCircuitPathList(cList, false).iterator();
            iterator.hasNext();) {
            
            List aPath = (List) iterator.next();
            leftCircuits.removeAll(aPath);
            addCircuitNodes(aPath);
        }
        
        // the left circuits are the wrong state circuits
        for (Iterator iterator = leftCircuits.iterator(); iterator.hasNext();) {
            OhCircuit leftCircuit = (OhCircuit) iterator.next();
            // State 10 is the loop state that addCircuitNodes sets. A leftover belongs to no path,
            // so any loop mark on it is cleared back to 1.
            if (leftCircuit.getState() == 10) {
                leftCircuit.setState(1);
            }
        }
        
        if (dbgOn()) {
	        db.fine("After recalculate: " + owNodeSetList);
        }
    }
    
    
    /**
     * Add the node(s) information of the given circuit to the current
     * <code>owNodeSetList</code>.
     * @param circuit an orderwire circuit or a basic path.
     * @return <code>true</code> if the circuit nodes are successully added to
     * the current <code>owNodeSetList</code>. <code>false</code> if adding of 
     * the circuit nodes results in loop formation or no circuit path is found.
     */
    private boolean addCircuitNodes(OwCircuit circuit) {
        // A terminal-to-terminal circuit supplies its own end nodes. Any other circuit is resolved
        // to the full path it belongs to, and the outer ends of that path are used.
        if (circuit.isTerm2TermCircuit()) {
            try {
                addNodeSet(circuit.getCircuitEndNodes()); 
                // States move only between 1 and 10. A circuit in any other state keeps it whether
                // or not a loop is found.
                if (circuit.getState() == 10) {
                    circuit.setState(1);
                }
                return true;
            } catch (OwLoopFoundException e) {
        		if (dbgOn()) {
	                db.fine("Fond loop on circuit " + circuit);
        		}
                if (circuit.getState() == 1) {
                    circuit.setState(10);
                }
                return false;
            }
        } else {
            List circuitPath = manager.getCircuitPath(circuit);
            // A circuit with no path adds no nodes and keeps its state.
            if (circuitPath == null) {
                return false;
            }
            return addCircuitNodes(circuitPath);
        }        
    }   
    
    /**
     * Add the source and final destination nodes information of the given list
     * of circuits to the current <code>owNodeSetList</code>.
     * @param list a list of circuits that form a complete circuit path.
     * @return <code>true</code> if the circuit nodes are successully added to
     * the current <code>owNodeSetList</code>. <code>false</code> if adding of 
     * the circuit nodes results in loop formation.
     */
    private boolean addCircuitNodes(List list) {
        // The list must be non-empty, or get(0) throws. The first source and the last
        // first-destination are the two ends of the path.
        OwCircuit firstCircuit, finalCircuit;
        firstCircuit = (OwCircuit) list.get(0);
        finalCircuit = (OwCircuit) list.get(list.size() - 1);        
        // If both ends are the same node, the set holds one id. It then merges with at most one
        // group and can never be reported as a loop.
        Set nodesSet = new HashSet();
        nodesSet.add(new Integer(firstCircuit.getSource().getNodeId()));
        nodesSet.add(new Integer(
                finalCircuit.getFirstDestination().getNodeId()));
        
        try {
            addNodeSet(nodesSet);
            if (firstCircuit.getState() == 10) {
                firstCircuit.setState(1);
            }
            if (finalCircuit.getState() == 10) {
                finalCircuit.setState(1);
            }
            return true;
        } catch (OwLoopFoundException e) {
    		if (dbgOn()) {
	            db.fine("Fond loop on circuit " + finalCircuit);
    		}
            // Only the last circuit of the path takes the loop mark. The first circuit is left
            // unchanged.
            if (finalCircuit.getState() == 1) {
                finalCircuit.setState(10);
            }
            return false;
        }
    }
    
    /**
     * Add a set of nodes into the list of node sets (<code>owNodeSetList</code>).
     * When a set of nodes has one common node in another existing set, these two 
     * sets are combined. 
     * @param newNodeSet a set of nodes representing the nodes of an orderwire  
     * circuit.
     * @throws OwLoopFoundException if a loop will be formed when this set
     * of nodes are added to <code>owNodeSetList</code>.
     */
    private void addNodeSet(Set newNodeSet) throws OwLoopFoundException {
        // Groups sharing one node are collected first and removed after the scan, because removing
        // them during iteration over owNodeSetList would throw.
        List merginList = new ArrayList();
        
        if (dbgOn()) {
	        db.fine("Call addNodeSet: newSet=" + newNodeSet);
        }
        for (Iterator iterator = owNodeSetList.iterator(); 
        		iterator.hasNext();) {
            Set owNodeSet = (Set) iterator.next();
            if (dbgOn()) {
	            db.fine("owNodeSet=" + owNodeSet +
                    ", newNodeSet=" + newNodeSet);
            }
            
            // Two or more shared nodes means both ends are already connected. Example: groups
            // {1,2,3} and new set {1,3} share 2 nodes, so a loop is found. Nothing has been
            // changed when the exception is thrown.
            int numOfCommon = numOfCommonElements(owNodeSet, newNodeSet);
            if (numOfCommon >= 2) {
                // loop will be formed
                if (dbgOn()) {
	                db.fine("Will form a loop");
                }
                throw new OwLoopFoundException("An orderwire loop is found");
            } else if (numOfCommon == 1) {
                if (dbgOn()) {
                    db.fine("Set " + newNodeSet + 
                            " has intersection with a node set " + owNodeSet);
                }
                merginList.add(owNodeSet);
            }
        }
        
        // merging
        if (!merginList.isEmpty()) {
            // A new set can bridge several groups. Example: {1,2} and {3,4} plus new {2,3} become
            // one group {1,2,3,4}.
            for (Iterator iterator = merginList.iterator(); iterator.hasNext();) {
                Set aNodeSet = (Set) iterator.next();
                owNodeSetList.remove(aNodeSet);
                // The caller's set is changed here and then stored, so the caller must not reuse
                // it.
                newNodeSet.addAll(aNodeSet);
            }
        }
        
        // add the set
        if (dbgOn()) {
	        db.fine("The new add node set is: " + newNodeSet);
        }
        owNodeSetList.add(newNodeSet);
    }
    
    /**
     * This method can be used to add a new orderwire circuit to <code>
     * OwLoopPrevention</code>. The nodes information of the new circuit
     * is added to the list of nodes sets, <code>owNodeSetList</code>.
     * @param circuit an orderwire circuit or basic path.
     */
    public void addCircuit(OwCircuit circuit) {
        if (dbgOn()) {
	        db.fine("Add a circuit to OwLoopPrevention - " + circuit);
        }
        addCircuitNodes(circuit);
    }
    
    public void removeCircuit(OwCircuit circuit) {
        if (dbgOn()) {
	        db.fine("Remove a circuit from OwLoopPrevention");
        }
        // The removed circuit is not used. All groups are rebuilt from the manager, which is taken
        // to no longer hold the circuit.
        reCalculateNodeSets();
    }
    
    /**
     * Queries whether the given circuit can be added to the current circuit set 
     * without forming orderwire loop.  
     * @param circuitInfo A circuit information object under investigation
     * @return <code>true</code> if loop will be formed.
     * @throws IllegalArgumentException if the type of the given circuit information
     * is different from what this instance can support.
     */
    public boolean formingLoop(IOhCircuitInfo circuitInfo) {
        if (circuitInfo.getCircuitType() != supportingType) {
            throw new IllegalArgumentException(
                    "The given circuit info is not supported."); 
        }
        
        OhNetCircuitEnd srcCircuit = 
            new OhNetCircuitEnd(circuitInfo.getSrcPoint());
        
        OhNetCircuitEnd dstCircuit = 
            new OhNetCircuitEnd(circuitInfo.getDestPoints()[0]);
        
        // Only the first destination point is checked.
        if (srcCircuit.isPortOptical() || dstCircuit.isPortOptical()) {
            // optical circuit, no loop will be formed
            return false;
        }
            
        return formingLoop(circuitInfo.getCircuitEndNodes());
    }
    
    
    /**
     * Queries whether the given set of nodes measged to <code>nodeSetList
     * </code> forms any loop. 
     * @param nodeSet A set of nodes representing the nodes on an orderwire
     * circuit.
     * @return <code>true</code> if loop will be formed.
     */
    public boolean formingLoop(Set nodeSet) {
        for (Iterator iterator = owNodeSetList.iterator(); iterator.hasNext(); ) {
            Set owNodeSet = (Set) iterator.next();
            // This gives the same result as addNodeSet's loop test but changes nothing.
            if (numOfCommonElements(nodeSet, owNodeSet) >= 2) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Computes the number of common elements between two sets.
     * @return the number of common elements between two sets.
     */
    private static int numOfCommonElements(Set c1, Set c2) {
        Set sSet = new HashSet(c1);
        sSet.retainAll(c2);
        return sSet.size();
    }
    
    /**
     * Queries whether adding of a new node to an existing orderwire circuit 
     * results a loop. 
     * @param circuit An existing orderwire circuit
     * @param newNodeId The new node to be checked.
     * @return <code>true</code> if adding the given node forms a loop. 
     * @throws IllegalArgumentException if the type of the given circuit information
     * is different from what this instance can support.
     */
    public boolean formingLoop(OwCircuit circuit, Integer newNodeId) {
        if (circuit.getCircuitType() != supportingType) {
            throw new IllegalArgumentException(
                    "The given circuit info is not supported."); 
        }
        
        Set circuitNodes = circuit.getCircuitEndNodes();
        
        // The node is already an end of this circuit, so that counts as a loop.
        if (circuitNodes.contains(newNodeId)) {
            return true;
        }
            
        // Find the existing set of OW nodes that contains the circuit nodes
        Set owNodes = getOwNodeSet(circuitNodes);
        if (owNodes == null) {
            return false;
        }
         
        // A null result means the circuit's ends are not grouped together, so adding the node
        // cannot close a loop here.
        return owNodes.contains(newNodeId);
    }
    
    /**
     * Returns the node set in the current <code>owNodeSetList</code> which 
     * contains all given nodes. 
     * @param s the set of nodes
     * @return the node set in the current owNodeSetList which contains
     * all given nodes. If there is no such a node set, return <code>null</code>.  
     */
    private Set getOwNodeSet(Set s) {
        if (dbgOn()) {
	        db.fine("All node sets=" + owNodeSetList + ", s=" + s);
        }
        for (Iterator iterator = owNodeSetList.iterator(); 
        		iterator.hasNext();) {
            Set aSet = (Set) iterator.next();
            if (aSet.containsAll(s)) {
                return aSet;
            }
        } 
        if (dbgOn()) {
	        db.fine("Can't find a existing owNodeSet contains all given nodes");
        }
        return null;
    }
    
    
    private static final SDebug db = new SDebug("OwLoopPrevention");
    
    private boolean dbgOn() {
        return db.on() || OhCircuitManager.pkgDbgOn();
    }
}
