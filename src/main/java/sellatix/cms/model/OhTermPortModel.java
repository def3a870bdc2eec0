/*
 * Port model for an overhead termination channel whose admin and service state depend on whether
 * the node's overhead connection models report its channel as in use. Each subclass supplies a
 * channel type code through getOhChannelType. That code is turned into an OhChannelType object
 * both for the in-use check and for finding the matching termination model among the node's
 * OhTerms.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

public abstract class OhTermPortModel extends PortModel {
    public OhTermPortModel(NodeModelDelegate container, Entity idl_entity, int myId, eEqType type, eClass equipClass, int state) {
        // The shorter constructor takes its debug channel from the container, keyed by this class.
        this(container, idl_entity, myId, type, equipClass, state, 
             container.getChildDebug(OhTermPortModel.class)
            );
    }

    public OhTermPortModel(NodeModelDelegate container, Entity idl_entity, int myId, eEqType type, eClass equipClass, int state, SDebug db) {
        super(container, idl_entity, myId, type, equipClass, state, db);
    }

    protected abstract int getOhChannelType();

    public IInterfaceModel getInterfaceModel() {
        return null;
    }

    public int getAdminState() {
        OhChannelType ct = OhChannelType.getOhChannelTypeObj(getOhChannelType());
        // A channel in use gives admin state 0; a free channel gives 1.
        if (node.getOhConnectionModels().isChannelInUse(getEntityIndex(), ct)) {
            return 0;
        }
        return 1;
    }

    public int getServiceStateType() {
        // Service state follows admin state: 0 maps to 102, and any other value maps to 104.
        return (getAdminState() == 0)
               ? 102
               : 104;
    }

    public IOhTermModel getOhTermModel() {
        OhTerms ohTerms = ((OhConnectionModelsDelegate)node.getOhConnectionModels()).getOhTerms();
        OhChannelType ct = OhChannelType.getOhChannelTypeObj(getOhChannelType());
        // Looks up by this port's entity index and channel type, and casts whatever model is found
        // to IOhTermModel.
        return (IOhTermModel)ohTerms.findConnectionModel(entityIndex, ct);
    }

    public boolean maybeSetAdminState(int newState, int virtAdminState, int index) {
        // Only logs the call and always reports that no change was made.
        db.info("OhTermPortModel.maybeSetAdminState()");
        return false;
    }
}
