package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.RPR;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.General;
import sellatix.util.SDebug;

/**
* A generic L2sc port model.
* The concrete ports are L2scEtherPortModel and L2scPosPortModel.
*/
public class L2scPortModel extends PortModel {
    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    /**
    * Normal constructor.
    * @param delegate The node delegate to use.
    * @param entity The Entity structure holding this model's data.
    * @param entityIndex The index of this model's entity.
    * @param eqType The equipment type of this port.
    * @param eClass The class type of this interface.
    * @param slot The slot this module locates in
    */
    public L2scPortModel( NodeModelDelegate delegate, Entity entity,
        int entityIndex, eEqType eqType, eClass eClass, int slot ) {
        // Uses a child debug channel keyed by this class; the seven-argument form lets subclasses
        // supply their own.
        this( delegate, entity, entityIndex, eqType, eClass, slot,
              delegate.getChildDebug( L2scPortModel.class ) );
    }

    public L2scPortModel( NodeModelDelegate delegate, Entity entity, int index,
        eEqType eqType, eClass eClass, int slot, SDebug db ) {
        super( delegate, entity, index, eqType, eClass, slot, db );
        // The index is also assigned here after passing it to super.
        this.index = index;
    }

    public void init() {
        super.init();
        // The dispatcher is taken from the node each time init() runs. Registration is keyed by
        // the entity index, so interface events for this port's entity reach it.
        if ( db.on ) {
            db.println( "L2scPortModel::init() " + this + ": Now addObserver for ObjectType.ObjectInterface" );
        }

        // Add to Node's Dispatcher(s).
        dispatcher = node.getDispatcher();

        if ( dispatcher != null ) {
            // With no dispatcher the port is never registered, and dispose() then finds nothing to
            // remove.
            dispatcher.addObserver( ObjectType.ObjectInterface, getEntityIndex(), this );
        }
    }

    public void dispose() {
        if ( db.on ) {
            db.println( "L2scPortModel::dispose() " + this + ": Now deleteObserver for ObjectType.ObjectInterface" );
        }

        // Remove from Node's Dispatcher(s).
        if ( dispatcher != null ) {
            // The type, index and observer must match those used in init() for the removal to take
            // effect. Deregistration happens before super.dispose() tears down the rest of the
            // port.
            dispatcher.deleteObserver( ObjectType.ObjectInterface, getEntityIndex(), this );
        }

        super.dispose();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessors (other attributes and associations)
    ///////////////////////////////////////////////////////////////////////////

    public L2scLineModel getL2scLineModel() {
        return (L2scLineModel) getInterfaceModel();
    }

    public String toString() {
        return "L2sc" + super.toString();
    } // toString()

    /**
    * Returns true if this port is in loopback.
    */
    public boolean isInLoopback() {
        // Delegates to the line, whose current implementation always returns 0, so this is always
        // false.
        return getL2scLineModel().getLoopbackAsInt() != 0;
    }

    public boolean supportsMonitorCircuits() {
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Action methods
    ///////////////////////////////////////////////////////////////////////////

    /**
    * Returns a reference to the RPR Ref owned by the line.
    */
    protected RPR getRPRRef() {
        // Goes through the line's model rather than asking the node directly. It fails if the
        // interface model is not an L2scLineModel.
        return getL2scLineModel().getRPRRef();
    }
    
    /**
    * Returns a reference to EtherMedia.General
    */
    protected General getEtherMediaRef() {
        return getL2scLineModel().getEtherMediaRef();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Internal actions
    ///////////////////////////////////////////////////////////////////////////
    public boolean maybeSetAdminState( int adminState, int oldOperState, int newOperState ) {
        // Only logs the port's class name; the admin state is never changed, and false is always
        // returned.
        db.info( "L2scPortModel.maybeSetAdminState(): " + this.getClass().getName() );
        return false;
    } // maybeSetAdminState( int, int, int )

    /**
    * Returns the type of this port in user readable format.
    */
    public String getPortTypeString( int portType ) {
        // Only ports on a parent card of equipment type 238 get a suffix
        if ( getParent().getEqType() != eEqType._MS_ISC_100T_CARD ) {
            // Any other parent card gets no suffix, whatever portType is.
            return "";
        }
        switch ( portType ) {
            // Types 0 and 1 share the DCN suffix; type 11 has none, and any unlisted value,
            // including a negative one, falls to SSC.
            case 0:
            case 1: return " (DCN)";
            case 9: return " (NC)";
            case 10: return " (PROT)";
            case 11: return "";
            default: return " (SSC)";
        } // switch
    } // getPortTypeString( int )
} // class L2scPortModel
