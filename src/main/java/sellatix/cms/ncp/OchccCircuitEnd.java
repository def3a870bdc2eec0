/*
 * Represents one end of an OCHCC circuit on a node. Its circuit end comes from a node and end,
 * another end, or an element plus an OCHCC path definition. getPathDef looks up the node's OCH
 * trail ADIT model whose first path carries this end's entity index, creating one when none is
 * found, and wraps it in an OchccPathDefModel. cleanupOchTrailAdit later destroys a found trail
 * only when its unique id is 0. getEntityModel resolves through OchTrailHelper when the entity
 * index is zero.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchTrailAditModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.OchccPathDefModel;
import sellatix.cms.model.OchncPathDefModel;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

public class OchccCircuitEnd extends NetCircuitEnd {
    /**
     * One debug channel shared by every instance; dbgOn checks it together with the superclass
     * switch.
     */
    private static SDebug db = new SDebug("OchccCircuitEnd");

    public OchccCircuitEnd() {    
    }
    public OchccCircuitEnd(INodeModel node, ICircuitEnd end) {
        super(node, end);
    }
    public OchccCircuitEnd(INetCircuitEnd cktEnd) {
        super(cktEnd);
    }
    /**
     * With an IOchccPathDefModel the port comes from its port entity index and the stage becomes
     * ACTIVE. Any other object leaves port 0 and stage INIT, so the end later reports isNodeDrop
     * true.
     */
    public OchccCircuitEnd(INetElement element, Object obj) {
        int stage = INetCircuitCreatStage.INIT;
        int port = 0;
        INodeModel node = element.getNodeModel();
        if (obj instanceof IOchccPathDefModel) {
            IOchccPathDefModel pathDefModel = (IOchccPathDefModel)obj;
            port = pathDefModel.getPortEntityIdx();
            if (dbgOn()) db.println("OchccCircuitEnd ctor with path: port = " + Integer.toHexString(port));
            stage = INetCircuitCreatStage.ACTIVE;
        } else {
            if (dbgOn()) db.println("Warning! OchccCircuitEnd constructor unknown object type");
        }

        ICircuitEnd circuitEnd = new CircuitEnd(node.getNodeId(),
                                                port, //portNum
                                                null, //interfaceId,
                                                null, //augmented circuit id
                                                false, //isWorker
                                                0 //subRate
                                                );
        setCircuitEnd(circuitEnd);
        setStage(stage);
    }
    /**
     * sid is used twice: as the entity index passed to createOchTrailAdit, and as the last
     * argument of the returned OchccPathDefModel. PathInUse and InvalidPath from creation
     * propagate to the caller.
     */
    public Object getPathDef(short sid) throws ObjNotFound,PathInUse,InvalidPath {
        if (dbgOn()) debug("getPathDef: EntIdx " + Integer.toHexString(getEntityIndex()) + " on " + getNodeModel().getName());  
        CircuitId circuitId = new CircuitId(getNodeModel().getNodeId(), 0);
        IOchTrailAditModel trailAdit = getOchTrailAdit();
        if (trailAdit == null) {
            try {
                trailAdit = createOchTrailAdit(circuitId, sid);
                if (dbgOn()) db.println("OchccCircuitEnd: auto-created OchTrailAdit on " + 
                                        getNodeModel().getName() + " EntIdx " + 
                                        Integer.toHexString(getEntityIndex()));
            } catch (InvalidState ex) {
                if (dbgOn()) db.println("OchccCircuitEnd: unable to create OchTrailAdit, InvalidState");
            }
            // An InvalidState during creation is only logged, so trailAdit is still null here and
            // the caller gets ObjNotFound instead.
            if (trailAdit == null) {
                if (dbgOn()) db.println("OchccCircuitEnd: unable to create OchTrailAdit");
                throw new ObjNotFound("unable to find OchTrailAdit model");
            }
        } else {
            if (dbgOn()) db.println("OchccCircuitEnd: found an auto-created OchTrail idx: " + trailAdit.getObjIndex());
        }
        return new OchccPathDefModel(getNodeModel(), trailAdit, getEntityIndex(), sid); 
    }

    /**
     * Two ends are equal when their circuit ends share node id and port number; stage and the
     * other circuit end fields are ignored. Null or any other type gives false.
     */
    public boolean equals(Object obj) {
        boolean rc = false;
        if (obj != null && obj instanceof OchccCircuitEnd) {
            OchccCircuitEnd netEnd = (OchccCircuitEnd)obj;
            rc = netEnd.getCircuitEnd().getNodeId() == getCircuitEnd().getNodeId() &&
                 netEnd.getCircuitEnd().getPortNum() == getCircuitEnd().getPortNum();
        }
        return rc;
    }
    public IEntityModel getEntityModel() throws ObjNotFound {
        if (getEntityIndex() != 0) return super.getEntityModel();
        // no entity index: resolve the model through the OCH trail
        try {
            return OchTrailHelper.getEntityModel(this);
        } catch (AbstractCmsNoSuchEntityException ex) {
            throw new ObjNotFound(ex.getMessage());
        } catch (SanityCheckFailed sc) {
            throw new ObjNotFound(sc.getMessage());
        }

    }
    /**
     * Both slots of links refer to the same path def, built from this node, port 0, this end's
     * entity index and entIdx narrowed to short. For example, an entIdx of 0x10005 is narrowed to
     * 0x0005.
     */
    private IOchTrailAditModel createOchTrailAdit(ICircuitId cktId, int entIdx) 
        throws PathInUse, InvalidPath, InvalidState {
        INodeModel node = getNodeModel();
        IConnectionModels connModels = node.getConnectionModels();
        IOchncPathDefModel[] links = new IOchncPathDefModel[2];
        // build path def models
        links[0] = new OchncPathDefModel(getNodeModel(), 
                                               0, 
                                               getEntityIndex(),
                                               (short)entIdx);
        links[1] = links[0];
        return connModels.createOchTrailAdit(cktId, links, 3);
    }
    /**
     * Linear scan that returns the first trail whose path at index 0 has this end's entity index.
     * It returns null when the node, the model array or every match is missing. Null entries and
     * entries that throw object-not-exist are skipped rather than ending the scan.
     */
    private IOchTrailAditModel getOchTrailAdit()  {
        INodeModel node = getNodeModel();
        if (node == null) return null;
        IOchTrailAditModel[] trailAdits = node.getConnectionModels().getOchTrailAditModels();
        if (trailAdits == null) return null;

        for ( int i = 0; i < trailAdits.length; i++) {
            try {
                IOchTrailAditModel trailAdit = trailAdits[i];
                if (trailAdit == null) continue;
                if (trailAdit.getPaths()[0].getPortEntityIdx() == getEntityIndex()) return trailAdit;
            } catch (AbstractCmsObjectNotExistException ex) {
            }
        }
        return null;
    }
    public void cleanupOchTrailAdit() {
        IOchTrailAditModel trailAdit = getOchTrailAdit();
        if (trailAdit == null) {
            if (dbgOn()) debug("cleanupOchTrailAdit: OchTrailAdit on " + 
                    getNodeModel().getName() + " EntIdx " + 
                    Integer.toHexString(getEntityIndex()) + " NOT found - assume deleted");
            return;
        }
        try {
            // A trail whose unique id is not zero is left untouched.
            int uid = trailAdit.getCircuitId().getUniquePart().getUniqueId();
            if (uid != 0) return; // only auto-created trails (unique id 0) are destroyed
            if (dbgOn()) debug("cleanupOchTrailAdit: destroying OchTrailAdit on " + 
                               getNodeModel().getName() + " EntIdx " + 
                               Integer.toHexString(getEntityIndex()));
            trailAdit.localDestroy();
        } catch (sellatix.cms.model.Busy busy) {
            if (dbgOn()) debug("cleanupOchTrailAdit: OchTrailAdit in use");
        } catch (AbstractCmsObjectNotExistException ex) {
            if (dbgOn()) debug("cleanupOchTrailAdit: OchTrailAdit object does not exist; Assume deleted");
        }
    }

    /**
     * Port 0 marks a node drop. That is the port set when the element constructor is not given an
     * OCHCC path definition.
     */
    public boolean isNodeDrop() {
        if (getCircuitEnd().getPortNum() == 0) return true;
        return false;
    }
    public String prettyString() {
        String str = "Unknown::";
        if (getNodeModel() == null) return str;
        str = getNodeModel().getName() + "::" ;
        // The port is printed in hex with a "c" suffix. For example, port 26 on a node named N
        // gives "N::1ac (sellatix.cms.ncp.OchccCircuitEnd)".
        str = str + Integer.toHexString(getCircuitEnd().getPortNum()) + "c"; //OCHCC AID entity part
        str = str + " (" + getClass().getName() + ")";
        return str;
    }
    /**
     * Debug output is on when either this class's channel or the superclass's switch is enabled.
     */
    protected boolean dbgOn() {
        return db.on() || super.dbgOn();
    }
    private void debug(String msg) {
        db.println(msg);
    }
}
