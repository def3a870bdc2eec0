/*
 * Model of one overhead cross connection on a node, backed by a CORBA OverheadXConnection
 * reference. The circuit id, object index and channel pair are read through CachedValue helpers,
 * which setAttributes can seed from an sOverheadXconItem; destroy goes through a NonCachedValue.
 * The input end is channel A of the pair and the output end is channel B. Port indexes, channel
 * types, used ports, shelf and circuit type are all derived from those two ends. Admin state is
 * fixed: it reports in service and ignores changes.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;
import sellatix.cms.idl.SonetTopology.OverheadXConnection;
import sellatix.cms.idl.SonetTopology.sOverheadXconItem;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.UserException;

/**
 * Represents a one Overhead Cross Connection.
 *
 */
public class OhXconModel extends ConnectionModel implements IOhXconModel {

    public OhXconModel(NodeModelDelegate nmd, OverheadXConnection ohXconnectionRef, Connections container) {
        super(nmd, container, nmd.getChildDebug(OhXconModel.class));
        this.ohXconnectionRef = ohXconnectionRef;
        // The helpers read the remote reference through getOhXconRef, which returns the field
        // assigned just above.
        circuitId = new CircuitId(nmd, "OhXconModel.circuitId");
        objIndex = new ObjIndex(nmd, "OhXconModel.objIndex");
        ohXcon = new OhXcon(nmd, "OhXconModel.ohXcon");
        destroy = new Destroy(nmd, "OhXconModel.destroy");
        myString = null;
    }
    
    public OhXconModel(NodeModelDelegate nmd, sOverheadXconItem item, Connections container) {
        // Builds the model around the item's reference, then seeds the cached helpers from the
        // item's fields.
        this(nmd, item.xconnection, container);
        setAttributes(item);
    }

    public OverheadXConnection getOhXconRef() {
        return ohXconnectionRef;
    }

    public void init() {
        super.init();
    }

    protected ObjectType getObjectType() {
        return ObjectType.ObjectOverheadXcon;
    }

    public int getObjIndex() {
        try {
            // Returns -1 when the lookup raises a user exception.
            return ((Integer)objIndex.get()).intValue();
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in getObjIndex");
            db.printStackTrace(e);
            return -1;
        }
    }

    protected void updateLocal() {
        // Refreshes the circuit id and the channel pair, then marks the model changed before the
        // base update; the object index is not refreshed here.
        circuitId.update();
        ohXcon.update();
        setChanged();
        super.updateLocal();
    }

    public void dispose() {       
        // Releases the circuit id helper and clears the cached toString text.
        circuitId.dispose();   myString = null;
        super.dispose();
    }
   
    public void destroy() {
        super.destroy();
    }
    
    ////////////////////////////////////////////////////////////////////////////
    
    public ICircuitId getCircuitId() {
        try {
            // Converts the CORBA circuit id struct to the model interface, returning null on a
            // user exception.
            return CircuitIdFactory.getICircuitId((sCircuitId)circuitId.get());
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in getCircuitId");
            db.printStackTrace(e);
            return null;
        }
    }

    public void setCircuitId(ICircuitId circuitId) {
        try {
            // Converts to the CORBA struct before handing it to the helper, whose setValue writes
            // it to the remote reference; user exceptions are only logged.
            this.circuitId.set(CircuitIdFactory.getCircuitId(circuitId));
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in setCircuitId");
            db.printStackTrace(e);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    
    public IOhXcon getOhXcon() {
        try {
            // Reads the channel pair and converts it to the model interface, returning null on a
            // user exception.
            return OhXconFactory.getIOhXcon((sOverheadXcon)ohXcon.get());
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in getOhXcon");
            db.printStackTrace(e);
            return null;
        }
    }

    public void setOhXcon(IOhXcon ohXcon) {
        try {
            // Converts the model pair to the CORBA struct before handing it to the helper; user
            // exceptions are only logged.
            this.ohXcon.set(OhXconFactory.getOhXcon(ohXcon));
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in setOhXcon");
            db.printStackTrace(e);
        }
    }


    public void localDestroy() throws Busy {
        try {
            // Remote destroy: an xBusy is rethrown as Busy, and any other user exception is only
            // logged.
            destroy.get();
        } catch (xBusy b) {
            throw new Busy(b);
        } catch (UserException e) {
            db.severe("OhXconModel: user exception in destroy");
            db.printStackTrace(e);
        }
    }

    /**
     * Used by @see OhXcons during object creation.
     *
     * @param item The idl representation when creating the model.
     */
    public void setAttributes(sOverheadXconItem item) {
        // Seeds each cached helper with the matching item field.
        objIndex.setValueExternally(new Integer(item.objIndex));
        circuitId.setValueExternally(item.circuitId);
        ohXcon.setValueExternally(item.xcon);
    }
    
    ////////////////////////////////////////////////////////////////////////////

    private class CircuitId extends CachedValue {

        public CircuitId(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        protected Object getValue() throws UserException {
            // The message is only built and logged when the debug channel is on.
            if (OhXconModel.this.db.on()) OhXconModel.this.db.finer("Making CORBA call for circuitId");
            return OhXconModel.this.getOhXconRef().circuitId();
        }

        protected void setValue(Object value) throws UserException {
            OhXconModel.this.getOhXconRef().circuitId((sCircuitId)value);
        }

    }

    private class ObjIndex extends CachedValue {

        public ObjIndex(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        protected Object getValue() throws UserException {
            int result = OhXconModel.this.getOhXconRef().objIndex();
            return new Integer(result);
        }

        protected void setValue(Object value) throws UserException {
            // The object index is read-only, so a write is rejected.
            throw new IllegalStateException("Should not be called");
        }

    }

    private class OhXcon extends CachedValue {

        public OhXcon(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        protected Object getValue() throws UserException {
            if (OhXconModel.this.db.on()) OhXconModel.this.db.finer("Making CORBA call for overhead xconination");
            return OhXconModel.this.getOhXconRef().xcon();
        }

        protected void setValue(Object value) throws UserException {
            // The channel pair is read-only here as well, so a write is rejected.
            throw new IllegalStateException("Should not be called");
        }
    }

    private class Destroy extends NonCachedValue {

        public Destroy(NodeModelDelegate container, String debugString) {
            super(container, debugString);
        }

        protected Object getValue() throws UserException {
            // Calls destroy on the remote reference; with no value to give back, it returns null.
            OhXconModel.this.getOhXconRef().destroy();
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    
    private CircuitId circuitId = null;
    private ObjIndex objIndex = null;
    private OhXcon ohXcon = null;
    private OverheadXConnection ohXconnectionRef = null;
    private Destroy destroy = null;
    
    /**
     * Port models are looked up lazily and kept once found.
     */
    private IEntityModel inputPortModel, outputPortModel;
    
    /**
     * Holds the built toString text; dispose clears it.
     */
    private String myString;
    
    public int getConnectionType() {
        // No connection type applies here, so the result is always -1.
        return -1;
    }

    public String getName() {
        // The name is the circuit name that the node's overhead connection models give for this
        // circuit id.
        return ((OhConnectionModelsDelegate)nmd.getOhConnectionModels()).getCircuitName(getCircuitId());
    }


    public boolean usingEntity(int entityIndex) {
        // True when either end's port index matches.
        return getInputPortIndex() == entityIndex || getOutputPortIndex() == entityIndex;
    }

    /**
     * A connection on another node never uses the entity; on the given node the index is
     * compared.
     */
    public boolean usingEntity(int nodeId, int entityIndex) {
        // A missing node model counts as not using the entity.
        if (getNodeModel() == null) {
            return false;
        } else if (getNodeModel().getNodeId() != nodeId) {
            return false;
        }
        return usingEntity(entityIndex);
    }

    /**
     * Two ports are used by this connection. The input model and the output model.
     *
     * @see getInputPortIndex
     * @see getOutputPortIndex
     * @see OhChannelType
     * @return Always input port first; Output port second.
     */
    public int[] getUsedOpticalPorts() {
        return new int[] {getInputPortIndex(), getOutputPortIndex()};
    }

    public int[] getUsedOpticalPorts(OhChannelType oct) {
        // If oct matches A's type and also B's, both ports are returned; if only A's type matches,
        // just the input port; if only B's, just the output port; if neither, null.
        if (getInputChannelType() == oct.getIndex()) {
            int opct = getOhXcon().getB().getType();
            if (opct == oct.getIndex()) {
                return new int[] {getInputPortIndex(), getOutputPortIndex()};
            } else {
                return new int[] {getInputPortIndex()};
            }
        } else if (getOutputChannelType() == oct.getIndex()) {
            return new int[] {getOutputPortIndex()};
        } else {
            return null;
        }
    }

    public boolean usedChannel(int portIndex, OhChannelType oct) {
        // A port counts only when its index and channel type match on the same end; for example,
        // with input port 5 of another type and output port 7 of type oct, port 5 does not match.
        if ( (getInputPortIndex() == portIndex && getInputChannelType() == oct.getIndex()) ||
             (getOutputPortIndex() == portIndex && getOutputChannelType() == oct.getIndex())
           ) {
            return true;
        }
        return false;
    }

    public int getCircuitType() {
        // Derived from the input end's channel type only.
        OhChannelType oct = OhChannelType.getOhChannelTypeObj(getInputChannelType());
        return oct.getCorrespondingCircuitType().getIndex();
    }

    protected void printString(SDebug db) {
        db.fine("OhXcon : " + getOhXcon());
        db.fine("Circuit Name " + getName());
        db.fine("Observers are :");
        printObservers();
    }

    public String toString() {
        // Only a successful build is cached, so after a failure the next call tries again.
        if (myString != null) {
            return myString;
        }
        try {
            // The node id is shown in hex, so 255 prints as ff.
            myString = "Info on Overhead Cross Connection: " +
                    "NodeId=" + Integer.toHexString(getNodeModel().getNodeId()) + ' ' +
                    "OhXcon=" + getOhXcon() + ' ' +
                    "CircuitName=" + getName();
        } catch (Exception e) {
            if (db.on()) {
                db.printStackTrace(e);
            }
            return "DELETED";
        }
        return myString;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof OhXconModel)) {
            return false;
        }
        OhXconModel o = (OhXconModel)obj;
        // Equal when both sit on equal node models and have the same index.
        return getNodeModel().equals(o.getNodeModel()) && getIndex() == o.getIndex();
    }

    public int getInputPortIndex() {
        return getOhXcon().getA().getPortIndex();
    }

    public int getInputChannelType() {
        return getOhXcon().getA().getType();
    }

    public int getOutputPortIndex() {
        return getOhXcon().getB().getPortIndex();
    }

    public int getOutputChannelType() {
        return getOhXcon().getB().getType();
    }

    /**
     * Returns the port model of the input channel.
     *
     * @return The input port model; Or null if not present.
     */
    public IEntityModel getInputPortModel() {
        // A failed lookup is logged and leaves the field null, so the next call tries again.
        if (inputPortModel == null) {
            try {
                inputPortModel = getNodeModel().getEntityTable().getEntityModelByIndex(getInputPortIndex());
            } catch (AbstractCmsNoSuchEntityException ane) {
                db.printStackTrace(ane);
            }
        }
        return inputPortModel;
    }

    /**
     * Returns the port model of the output channel.
     *
     * @return The output port model; Or null if not present.
     */
    public IEntityModel getOutputPortModel() {
        if (outputPortModel == null) {
            try {
                // Same lazy lookup as the input side, using the output port index.
                outputPortModel = getNodeModel().getEntityTable().getEntityModelByIndex(getOutputPortIndex());
            } catch (AbstractCmsNoSuchEntityException e) {
                db.printStackTrace(e);
            }
        }
        return outputPortModel;
    }

    /**
     *
     * @return 1 if shelf is not found.
     */
    public int getShelfId() {
        // the shelfId of two end points should always be the same
        // it was implemented this way just in case it's not...
        if (getInputPortModel() != null) {
            // The input side wins; the output side is consulted only when no input port model is
            // found.
            return inputPortModel.getShelfId();
        }
        if (getOutputPortModel() != null) {
            return outputPortModel.getShelfId();
        }
        return 1;
    }

    public List getPortModels() {
        List list = new ArrayList();
        // The list always holds two entries, input first, and either may be null when its lookup
        // failed.
        list.add(this.getInputPortModel());
        list.add(this.getOutputPortModel());
        return list;
    }

    public boolean inRoll() {
        // This connection never reports being in a roll.
        return false;
    }

    public boolean validateNewAdminState(int newState) {
        // can't set admin state?
        return false;
    }

    public eAdminState getAdminStateEnum() {
        // Always reports in service, since setAdminState does nothing.
        return eAdminState.ADMIN_IS;
    }

    public void setAdminState(eAdminState newState) {
        /* cannot set admin state ?? */
    }

}
