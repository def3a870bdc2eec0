/*
 * Wraps one IHoRollModel for routing. The constructor copies the model's from, to and roll paths
 * and its modes into fields, builds a circuit end for each path, looks up the roll's HO connection
 * and its circuit size, registers this object as an observer of the model, and then calls
 * discoverCircuitInfo. If any of those steps throws, the constructor catches it, sets
 * isRollRefValid to false, and removes whichever observers were registered. A failed roll
 * therefore still exists but is flagged invalid.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoRollModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

/** The logical representation of a HO Roll for routing.
 * Essentially a one-to-one mapping of IHoRollModel. 
 */
public class HoRoll extends NetRoll {

    /*-----------------------  MEMBER VARIABLES --------------------- */

    private       IHoPathDefModel rollFromPath;
    private       IHoPathDefModel rollToPath;
    private       IHoPathDefModel rollPath;
    private       IHoRollModel    rollModel;
    
    /**
     * Shared by all HoRoll instances; dbgOn also honours the NetRoll setting.
     */
    private static final SDebug db = new SDebug("HoRoll");
    
    protected boolean dbgOn() { return db.on() || super.dbgOn(); }
    
    /*---------------------------- METHODS ------------------------- */
    
    public HoRoll(INodeModel node, IHoRollModel rmodel) {
        
        try {
            this.node = node;
            this.ne = Network.instance().getNetElem(node.getNodeId());
            this.rollModel = rmodel;
            this.rollFromPath = rmodel.getRollFromPath();
            this.rollToPath = rmodel.getRollToPath();
            this.rollPath = rmodel.getRollPath();
            this.rollMode = rmodel.getRollMode();
            this.rollCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne, rmodel.getRollPath());
            this.rollFromCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne, rmodel.getRollFromPath());
            this.rollToCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne, rmodel.getRollToPath());
            this.connIndex = rmodel.getConnectionIndex();
            // Nodes with BNR_CONN_RTRV find the connection by the model's connection index. Other
            // nodes look it up by the roll path, where a NoSuchConnection lands in the catch below
            // and leaves the roll invalid.
            if (node.provides(Feature.BNR_CONN_RTRV))
                this.conn = getConnection(node, connIndex);
            else
                this.conn = getConnection(node, rollPath);
            this.rollCircuitSize = NetCircuitManager.instance().connCircuitSize(conn);
            this.circuitRollNumber = rmodel.getCircuitRollNumber();
            
            // A circuit roll number of 0 makes the circuit roll mode copy this roll's own mode;
            // otherwise the model supplies it.
            if (circuitRollNumber == 0) {
                this.circuitRollMode = (short)(rollMode);
            } else {
                this.circuitRollMode = rmodel.getCircuitRollMode();
            }
            


            // add it to the static well-known list of observers
            ModelIndirectObservable.instance().addObserver(rollModel, this);
            
            // Set to true before discoverCircuitInfo, so an exception thrown from that call still
            // resets the flag to false in the catch.
            isRollRefValid = true;
            discoverCircuitInfo();
        } catch (Exception e) {
            // basically, deconstruct if the roll didn't get created
            isRollRefValid = false;
            try {
                // Observer cleanup depends on how far construction got, so each removal is guarded
                // by a null check. A model already deleted from the observable list is ignored.
                if (rollModel != null) ModelIndirectObservable.instance().deleteObserver(rollModel, this);
            } catch (AbstractCmsObjectNotExistException od) {
                // do nothing
            }
            if (rollFromCircuit != null) rollFromCircuit.deleteObserver(this);
            if (rollToCircuit != null) rollToCircuit.deleteObserver(this);
            if (rfCircuitBirthObserver != null) NetCircuitManager.instance().deleteObserver(rfCircuitBirthObserver);
            if (rtCircuitBirthObserver != null) NetCircuitManager.instance().deleteObserver(rtCircuitBirthObserver);
            if (dbgOn()) {
                db.println("Error creating roll");
                db.printStackTrace(e);
            }
        }
    }
    
    protected IConnectionModel getConnection (INodeModel node, Object ref) throws NoSuchConnection {
        // The ref must be an IHoPathDefModel, otherwise the cast throws ClassCastException.
        return node.getConnectionModels().getHoConnection((IHoPathDefModel)ref);
    }
    
    protected IConnectionModel getConnection (INodeModel node, int idx) {
        return node.getConnectionModels().findHoConnectionModel(idx);
    }
    
    /** Returns the underlying CMS roll model this wrapper is based on. */
    public IRollModel getRollModel() { return rollModel; }
    /**
     * The argument must be an IHoRollModel, otherwise the cast throws ClassCastException.
     * setChanged flags the new model for observers.
     */
    public void setRollModel(IRollModel rollModel) { this.rollModel = (IHoRollModel)rollModel; setChanged(); }
    
    public Object  getRollFromPath() {return this.rollFromPath; }
    public Object  getRollToPath() {return this.rollToPath; }
    
}
