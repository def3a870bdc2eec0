package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.route.RoutePrefs;
import sellatix.util.SDebug;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Represents all vcat related info for all diferent vcat terms on a vcat circuit.
 **/
public class NetVcatGroup implements INetVcatGroup {


    private static final SDebug db = new SDebug("NetVcatGroup");

    private NetVcatCircuit circuit;
    private Map memberCircuits;
    private Map vcatTerms;

    /**
     * Create a vcat group for circuit.
     **/
    protected NetVcatGroup(NetVcatCircuit ckt) {
        this.circuit = ckt;
        this.memberCircuits = Collections.synchronizedMap(new HashMap());
        this.vcatTerms = Collections.synchronizedMap(new HashMap());
    }

    protected boolean dbgOn() {
        return db.on() || NetCircuitManager.pkgDbgOn();
    }

    protected void addCreatedVcatTerm(CircuitCreatInfo c, int numOfMembers, 
                                      INetCircuitEnd ourEnd,
                                      INetCircuitEnd remEnd, 
                                      NetVcatTermination vcatTerm) {
        createMemberCircuit(c, numOfMembers, ourEnd, remEnd);
        insertVcatTermination(vcatTerm);
    }
    
    protected void addDiscoveredVcatTerm(NetVcatTermination term) {
        // Put all the circuits on this group and directly on the circuit
        if (dbgOn()) db.println("addDiscoveredVcatTerm() for node " + term.getNodeName());
        // Discovered terminations already carry their member drops, so they are attached to the
        // circuit before the termination is indexed by its end.
        term.addAllMembers();
        insertVcatTermination(term);
    }
    
    /**
     * Create x number of member circuits.  Add them to the vcat object.
     **/
    protected INetCircuit[] createMemberCircuit(CircuitCreatInfo creatInfo,
                                                int numOfMembers,
                                                INetCircuitEnd ourEnd,
                                                INetCircuitEnd remEnd) {
        // Every member is built from one CircuitCreatInfo, so all members share size, direction,
        // monitor, admin state and traffic direction; only the circuit type is replaced by the
        // owning circuit's member type.
        INetCircuit[] newMembers = new INetCircuit[numOfMembers];
        
        int circuitType = this.circuit.getMemberCktType();

        CircuitCreatInfo ci = new CircuitCreatInfo(circuitType,
                                                   creatInfo.size(),
                                                   creatInfo.dir(),
                                                   creatInfo.monitor(),
                                                   "", // VCAT circuits don't have names
                                                   creatInfo.adminState(),
                                                   creatInfo.tl1Compatible(),
						   creatInfo.getTrafficDir());

        // A numOfMembers of zero returns an empty array and adds nothing; a negative count fails
        // when the array is allocated.
        for (int i = 0; i < numOfMembers; ++i) {
            NetCcatCircuit c = 
                (NetCcatCircuit)NetCircuitFactory.newCircuit(ci,
                                                             ourEnd,
                                                             remEnd);
            // The back link to this group is set before the member is inserted, so the member
            // already knows its group once it can be seen in the list.
            c.initVcatGroup(this);
            
            insertMemberCircuit(c);
            newMembers[i] = c;
        }

        return newMembers;
    }

    /**
     * Add a member circuit to the vcat member list.
     */
    protected void insertMemberCircuit(NetCcatCircuit cc) {
        synchronized(memberCircuits) {
            // Members are keyed by circuit, so inserting the same circuit again replaces its
            // status map instead of adding a second entry.
            memberCircuits.put(cc, cc.getMemberStatusMap());
        }
        this.circuit.setChanged();
    }

    /**
     * Remove a member circuit from the group member list.
     */
    protected void removeMemberCircuit(NetCcatCircuit cc) {
        synchronized(memberCircuits) {
            memberCircuits.remove(cc);
        }
        this.circuit.setChanged();
    }
    
    public List getAllMemberCircuits() {
        synchronized(memberCircuits) {
            // A copy is returned so callers can iterate, and even add or remove members, without
            // holding the map lock or hitting a ConcurrentModificationException.
            return new LinkedList(memberCircuits.keySet());
        }
    }

    public int getMemberCircuitsSize() {
        return memberCircuits.size();
    }

    /**
     * Add a driver into the termination list.
     */
    protected void insertVcatTermination(NetVcatTermination vTerm) {
        synchronized(vcatTerms) {
            // Terminations are keyed by circuit end, so there is at most one per end; a second
            // termination on the same end replaces the first.
            vcatTerms.put(vTerm.getNetCktEnd(), vTerm);
        }
        circuit.setChanged();
    }

    /**
     * Remove a driver from the termination list.
     */
    protected void removeVcatTermination(NetVcatTermination vTerm) {
        synchronized(vcatTerms) {
            vcatTerms.remove(vTerm.getNetCktEnd());
        }
        circuit.setChanged();
    }

    public List getAllVcatTerms() {
        synchronized(vcatTerms) {
            return new LinkedList(vcatTerms.values());
        }
    }

    public int getVcatTermsSize() {
        return vcatTerms.size();
    }
    
    protected NetVcatTermination getVcatTermFromCktEnd(INetCircuitEnd ckt) {
        // Returns null when no termination is registered for this end.
        return (NetVcatTermination)vcatTerms.get(ckt);
    }


    /**
     * Name of the owning vcat circuit.
     **/
    protected String getCircuitName() {
        return circuit.getCircuitName();
    }

    protected void addDrop(INetCircuitEnd cktEnd, RoutePrefs pref) 
        throws AllocFailed, CircuitDropOutstanding, ObjNotFound, SanityCheckFailed, IncorrectCircuitState {

        // Works on a snapshot. If one member throws, the members already handled keep the new drop
        // and the rest do not, so the group can be left partly updated.
        List cktList = getAllMemberCircuits();
        for (Iterator it = cktList.iterator(); it.hasNext();) {
            NetCcatCircuit cc = (NetCcatCircuit)it.next();
            cc.addDrop(cktEnd, pref);
        }
    }

    protected void deleteDrop(INetCircuitEnd cktEnd) 
        throws CircuitDropOutstanding, ObjNotFound, CannotDeleteLastDrop, 
               IncorrectCircuitState, SanityCheckFailed, DeletionError,
               AbstractCmsIOException {

        // Works on a snapshot as addDrop does, and the same partial result applies if a member
        // throws.
        List cktList = getAllMemberCircuits();
        for (Iterator it = cktList.iterator(); it.hasNext();) {
            NetCcatCircuit cc = (NetCcatCircuit)it.next();
            cc.deleteDrop(cktEnd);
        }
    }

    protected void dispose() {
        synchronized(memberCircuits) {
            // The iterator's remove is used so entries can be dropped while iterating inside the
            // lock; calling the map's own remove here would throw ConcurrentModificationException.
            for (Iterator it = memberCircuits.keySet().iterator(); it.hasNext();) {
                NetCcatCircuit c = (NetCcatCircuit)it.next();
                c.dispose();
                it.remove();
            }
        }

        synchronized(vcatTerms) {
            for (Iterator it = vcatTerms.values().iterator(); it.hasNext();) {
                NetVcatTermination t = (NetVcatTermination)it.next();
                t.dispose();
                it.remove();
            }
        }
    }

    /**
     * Unlike dispose, this only empties the maps and does not dispose the members or terminations
     * it held.
     */
    protected void finalDispose() {
        memberCircuits.clear();
        vcatTerms.clear();
        circuit.setChanged();
    }

    
    /**
     * How many member drops are _supposed_ to be on this term.
     **/
    protected int getConfiguredNumOfMembers(NetVcatTermination v) {
        // Direction 1 uses slot 2 no matter which group this is. For other directions the slot
        // depends on whether the end is a source or a drop and on whether this is the forward or
        // reverse group: source/forward and drop/reverse use 0, source/reverse and drop/forward
        // use 1.
        if (v.getDirection() == 1) {
            return v.getConfiguredNumOfMembers(2);
        }

        if (circuit.getCktSources().contains((NetCircuitEnd)v.getNetCktEnd())) { 
            if (this == circuit.getForwardVcatGroup()) {
                return v.getConfiguredNumOfMembers(0);
            } else if (this == circuit.getReverseVcatGroup()) {
                return v.getConfiguredNumOfMembers(1);
            }
        } else if (circuit.isDrop((NetCircuitEnd)v.getNetCktEnd())) {
            if (this == circuit.getForwardVcatGroup()) {
                return v.getConfiguredNumOfMembers(1);
            } else if (this == circuit.getReverseVcatGroup()) {
                return v.getConfiguredNumOfMembers(0);
            }
        }
        
        // An end that is neither a source nor a drop, or a group that is neither the forward nor
        // the reverse group, counts as zero members.
        return 0;
    }


    protected int getActualNumOfMembers(NetVcatTermination v) {
        if (v.getDirection() == 1) {
            // Mirrors getConfiguredNumOfMembers slot for slot, so configured and actual counts for
            // one termination are always read from the same slot.
            return v.getAllMemberNodes(2).size();
        }
        if (circuit.getCktSources().contains((NetCircuitEnd)v.getNetCktEnd())) {
            if (this == circuit.getForwardVcatGroup()) {
                return v.getAllMemberNodes(0).size();
            } else if (this == circuit.getReverseVcatGroup()) {
                return v.getAllMemberNodes(1).size();
            }
        } else if (circuit.isDrop((NetCircuitEnd)v.getNetCktEnd())) {
            if (this == circuit.getForwardVcatGroup()) {
                return v.getAllMemberNodes(1).size();
            } else if (this == circuit.getReverseVcatGroup()) {
                return v.getAllMemberNodes(0).size();
            }
        }
        
        return 0;
    }
    
    /**
     * Are we complete?
     **/
    protected boolean completeCheck() {
        int numOfVcatTerms = getVcatTermsSize();
        int numOfMemberCkts = getMemberCircuitsSize();
        
        // An empty group is never complete.
        if (numOfVcatTerms == 0 ||
            numOfMemberCkts == 0) {
            if (dbgOn()) {
                db.println("completeCheck: number of vcat term is " + numOfVcatTerms +
                           ", number of member circuits is " + numOfMemberCkts);
            }
            return false;
        }
        
        // Does our circuit and vcat drops have the same number of terminations.
        if (circuit.getSourcesSize() + circuit.getDropsSize() != numOfVcatTerms) {
            return false;
        }

        // Are the correct number of drops on each vcat term for this
        // group.  This group could be either the forward or reverse
        // group.

        Iterator it = getAllVcatTerms().iterator();

        if (numOfVcatTerms == 1) {         
            // numOfMemberCkts refers to the number of member circuits in the
            // ckt.  numOfActual is the number of actual members
            // (drops) on a vcat term for _this_ group.
            NetVcatTermination v = (NetVcatTermination)it.next();
            int numOfConfigured = getConfiguredNumOfMembers(v);
            int numOfActual = getActualNumOfMembers(v);

            // A termination passes only when all three counts agree. For example, 4 configured, 4
            // actual and 4 member circuits passes, but 4 configured with 3 actual fails.
            if (numOfConfigured != numOfMemberCkts ||
                numOfConfigured != numOfActual) {
                if (dbgOn()) {
                    db.println("completeCheck: vcat term at " + v.getNodeName() +
                               " is configured with " + numOfConfigured + " members" +
                               ", but vcat term only has " + numOfActual + " members" +
                               ", and there are " + numOfMemberCkts + " circuits in vcat group"
                               );
                }
                return false;
            }
        } else {  // multi-drop
            while(it.hasNext()) {
                NetVcatTermination v = (NetVcatTermination)it.next();
                int numOfConfigured = getConfiguredNumOfMembers(v);
                int numOfActual = getActualNumOfMembers(v);

                if (numOfConfigured != numOfMemberCkts ||
                    numOfConfigured != numOfActual) {
                    if (dbgOn()) {
                        db.println("completeCheck: vcat term at " + v.getNodeName() +
                                   " is configured with " + numOfConfigured + " members" +
                                   ", but vcat term only has " + numOfActual + " members" +
                                   ", and there are " + numOfMemberCkts + " circuits in vcat group"
                                   );
                    }
                    return false;
                }
            }
        }

        // Are member circuits complete.
        List mCircuits = getAllMemberCircuits();
        for (Iterator mIt = mCircuits.iterator(); mIt.hasNext();) {
            NetCcatCircuit c = (NetCcatCircuit)mIt.next();
            // Members without active circuit info are checked with the TL1 completeness rule
            // instead of the regular one.
            if (!c.circuitInfoActive()) {
                if (!c.tl1CircuitCompleteCheck()) {
                    if (dbgOn()) {
                        db.println("completeCheck: Tl1 circuit completeness failed");
                    }
                    return false;
                }
            } else if (!c.completeCheck()) {
                if (dbgOn()) {
                    db.println("completeCheck: CTC circuit completeness failed");
                }
                return false;
            }
        }
        return true;
    }
    

    protected boolean unify(NetVcatGroup c, boolean updateState) { 
        NetVcatCircuit thisCkt = circuit;
        NetVcatCircuit cktCkt = c.circuit;
        
        // check if we need to swap thisCkt and cktCkt
        NetVcatCircuit sourceCkt = thisCkt;
        NetVcatCircuit matchCkt = cktCkt;

        // The circuit with active circuit info becomes the source, so it survives the unify and
        // the other circuit is the one merged into it.
        if (!thisCkt.circuitInfoActive() && cktCkt.circuitInfoActive()) {
            if (dbgOn()) db.println("Unify: swapping source ckt "
                                    + NetVcatCircuit.prettyString(thisCkt.getCircuitId())
                                    + " with matchCkt " + NetVcatCircuit.prettyString(cktCkt.getCircuitId()));
            sourceCkt = cktCkt;
            matchCkt = thisCkt;

            if (dbgOn()) db.println("After the SWAP: source ckt " + 
                                    NetVcatCircuit.prettyString(sourceCkt.getCircuitId()) + 
                                    " with matchCkt " + NetVcatCircuit.prettyString(matchCkt.getCircuitId()));
        }

        boolean foundMatch = false;

        // Virtual unify could unify circ and vcat.
        foundMatch = sourceCkt.unify(matchCkt);
        if (!foundMatch) {
            return false;
        }

        if (updateState) {

            // Do we need to update any .state
            if (!sourceCkt.circuitInfoActive()) {
                if (!sourceCkt.tl1CircuitCompleteCheck()) {
                    // A circuit that is in a roll gets state 8 whether the TL1 check or the
                    // regular check failed; otherwise the state depends on which check failed.
                    if (sourceCkt.inRoll()) {
                        sourceCkt.setState(8);
                    } else {
                        sourceCkt.setState(6);
                    }
                } 
            } else {
                if (!sourceCkt.completeCheck()) {
                    if (sourceCkt.inRoll()) {
                        sourceCkt.setState(8);
                    } else {
                        sourceCkt.setState(4);
                    }
                }
            } 
            
            sourceCkt.setChanged();
        }
        
        // Get rid of this unmapped for update ckt, so we don't have
        // two ckts pointing to same VCAT.
        if (matchCkt != thisCkt) {
            c.circuit.notifyDeleted();
        }
        
        return true;
    }
    
    protected void setMemberStatus(NetCircuitEnd cktEnd, int memberStatus)
        throws CTCUserException {
        NetVcatTermination vcatTerm = getVcatTermFromCktEnd(cktEnd);
        
        // Nothing happens when this group has no termination registered for the given end.
        if (vcatTerm != null) {
            vcatTerm.setMemberStatus(cktEnd, memberStatus);
            circuit.setChanged();
        }
    }
    

    /**
     * Put VCAT member circuits into inactive mode and make VCAT circuit
     * scheduled for deletion.
     **/
    protected void convertMemberCircuits() {
        if (dbgOn()) {
            db.println("convertMemberCircuits: convert member circuit back to CCAT circuit");
        }
        List l = getAllMemberCircuits();
        for (Iterator it = l.iterator(); it.hasNext();) {
            NetCcatCircuit c = (NetCcatCircuit)it.next();

            // Remove it from group and group from it.
            removeMemberCircuit(c);
            c.deleteVcatGroup();
            
            // Register it as a CCAT circuit.
            circuit.ncMgr.convertMemberToCcat(c);
        }
    }
    
    /**
     * A member circuit has changed.
     **/
    protected void memberChanged() {
        // Holding the circuit's monitor makes the completeness check and the update one step for
        // other threads that also lock the circuit.
        synchronized(circuit) { 
            // Check the entire circuit completeness and bring down
            // the VCAT circuit if it is not complete.
            if (dbgOn()) {
                db.println("memberChanged: check circuit's completeness");
            }
            if (!circuit.circuitInfoActive()) {
                if (!circuit.tl1CircuitCompleteCheck()) {
                    circuit.checkAndUpdateCircuit();
                }
            } else if (!circuit.completeCheck()) {
                circuit.checkAndUpdateCircuit();
            }
            
            // give clients a chance to know about updated circuit.
            circuit.setChanged();
        }
        
        // make sure we are still valid
        if (!circuit.isCircuitRefValid()) {
            circuit.notifyDeleted();
        } else {
            circuit.notifyChanged();
        }
    }
    
    // Check if NetCcatCircuit c matches this group's routing perference
    protected void sanityCheckVcatRoutingPref(NetCcatCircuit c, List sourceSpan) 
        throws SanityCheckFailed {
        // VCAT sanity check.
        List linkList = new LinkedList(); 
        for (Iterator spanIt = sourceSpan.iterator(); spanIt.hasNext();) {
            NetCircuitSpan cSpan = (NetCircuitSpan)spanIt.next();
            linkList.add(cSpan.getLink());
        }
        
        // Sanity check.  If this is common fiber routed, then every
        // member should be fiber routed across the same path.
        if (circuit.getVcatRoutingPref() == 1) {
            // check common fiber path
            if (!circuit.isCommonFiberRouted(c, linkList)) {
                throw new SanityCheckFailed("Common fiber routing requires " +
                                            "all member circuits to traverse through same sets of fibers.");
            }
        } else {
            // Member may or may not be fiber routed accross the same
            // paths.  If not, split routing must be enabled.
            if (!circuit.isCommonFiberRouted(c, linkList)) {
                if (!circuit.isSplitRoutingEnabled()) {
                    throw new SanityCheckFailed("Split fiber routing is not enabled");
                }
            }
        }
    }
}
