/*
 * Serves as a base for models that act on behalf of one InterfaceModel. These models reuse its
 * index, slot number, node model and persistence type mapping instead of keeping their own. On
 * construction it subscribes to interface events for that index through the node's dispatcher,
 * when one exists, and registers the interface model as its own observer so changes propagate to
 * it. stopObserving undoes both registrations.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetMedia.General;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * Base for models that delegate to an InterfaceModel: they share its index, node model and
 * persistence handling, observe interface events and forward their changes to it.
 */
abstract class InterfaceDelegateModel extends SingleStateTypePersistableModel implements ISlotNumAccessor {
    private InterfaceModel ifModel;
    private EventDispatcher dispatcher;
    protected InterfaceDelegateModel(Class clazz, InterfaceModel ifModel) {
        // ifModel must be non-null, because it is dereferenced here before any field is set.
        super(((NodeModelDelegate)ifModel.getNodeModel()).getChildDebug(clazz));

        NodeModelDelegate nodeModel = (NodeModelDelegate)ifModel.getNodeModel();
        // ifModel is assigned before subscribing because getIndex reads it.
        this.ifModel = ifModel;
        dispatcher = nodeModel.getDispatcher();
        if ( dispatcher != null )
            dispatcher.addObserver(ObjectType.ObjectInterface, getIndex(), this);

        addObserver(ifModel);
    }

    /**
     * Unsubscribes from the event dispatcher and stops notifying the interface model.
     */
    protected final void stopObserving() {
        // Unsubscribes under the same object type and index used at construction.
        if ( dispatcher != null )
            dispatcher.deleteObserver(ObjectType.ObjectInterface, getIndex(), this);
        this.deleteObserver(ifModel);
    }

    protected final EventDispatcher getDispatcher() {
        return dispatcher;
    }

    protected final InterfaceModel getIfModel() {
        return ifModel;
    }

    public final int getIndex() {
        return getIfModel().getIndex();
    }

    public final INodeModel getNodeModel() {
        return getIfModel().getNodeModel();
    }

    final General getSonetRef() {
        return ((NodeModelDelegate)getNodeModel()).getIorRepository().getSonetRef();
    }

    /**
     * Logs the failure and returns the UNKNOWN rather than throwing it, leaving the throw to the
     * caller.
     */
    protected UNKNOWN doUnknown(String methodName, UserException uex) {
        db.println(new StringBuffer().append("Caught unexpected exception in ").append(methodName).toString());
        return new UNKNOWN(new StringBuffer().append("Caught unexpected exception in ").append(methodName).append(" : ").append(uex).toString());
    }

    /* the following methods delegate to InterfaceModel */
    protected final int getPersistTypeFromModelType(int modelType) {
        // Type mapping and the LRU handler come from the interface model, so a delegate shares its
        // persistence space.
        return ifModel.getPersistTypeFromModelType(modelType);
    }
    protected final LRUManager.LRUObjectHandler getHandler() {
        return ifModel.getHandler();
    }
    protected final int getModelType(int persistType) {
        return ifModel.getModelType(persistType);
    }

    static final short NO_SLOT = -1;
    public final short getSlotNum() { return ifModel.getSlotNum(); }
}
