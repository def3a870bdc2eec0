/*
 * Abstract base for models of a SONET roll on a node. Subclasses supply the object type,
 * connection index, roll mode and the remote Roll reference. Complete, cancel and destroy run
 * through non-cached values whose setValue calls that reference, and acknowledge runs through a
 * cached value that calls setRollControlled. Selected CORBA exceptions are turned into local
 * exception types, and the remaining UserExceptions are swallowed, with logging only when
 * debugging is on. init registers the model with the dispatcher under its object type and
 * connection index; a delete update removes the model from its Rolls container and disposes it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.Roll;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.xConnectionInRoll;
import sellatix.cms.idl.SonetTopology.xNoRollCondition;
import sellatix.cms.idl.SonetTopology.xNoRollValidSignal;
import sellatix.cms.idl.SonetTopology.xRollNotConnected;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public abstract class RollModel extends Model implements IRollModel {

    /* CMS CORBA proxies */
    protected NodeModelDelegate node;

    protected int connectionIndex;
    /**
     * Owning collection; delete removes this model from it by connection index.
     */
    protected Rolls container;    

    protected RollComplete rollComplete;
    protected RollCancel rollCancel;
    protected RollDestroy rollDestroy;
    protected RollAcknowledge rollAcknowledge;

    public abstract ObjectType getObjectType();
    public abstract int getRollMode();
    public abstract int getConnectionIndex();
    /**
     * Every remote roll operation here calls this afresh, so subclasses decide how the reference
     * is obtained.
     */
    protected abstract Roll getRollReference();    

    private EventDispatcher dispatcher;

    public SonetFactory getSonetFactoryRef() {
	return node.getIorRepository().getSonetFactoryRef();
    }

    /**
     * The dispatcher stays null until init is called, so a model that is built but never
     * initialised gets no updates, and dispose skips deregistration.
     */
    public RollModel(NodeModelDelegate node, Rolls container, SDebug db) {
	super(db);
	this.node = node;
	this.container = container;
	this.rollComplete =
	    new RollComplete(node, "RollModel::rollComplete");
	this.rollDestroy =
	    new RollDestroy(node, "RollModel::rollDestroy");
	this.rollCancel =
	    new RollCancel(node, "RollModel::rollCancel");
	this.rollAcknowledge =
	    new RollAcknowledge(node, "RollModel::rollAcknowledge");
	this.dispatcher = null;
    }

    /**
     * Maps xNoRollCondition, xNoRollValidSignal and xRollNotConnected to the local
     * NoRollCondition, NoRollValidSignal and RollNotConnected exceptions.
     */
    public void rollComplete() 
	throws InvalidRollMode, NoRollValidSignal, RollNotConnected, NoRollCondition { 
	try {        
	    rollComplete.set();
	} catch ( xNoRollCondition ex ) {
	    if (db.on()) {
		db.println("RollModel.rollComplete(): caught NoRollCondition Exception");
		db.printStackTrace(ex);
	    }
	    throw new NoRollCondition( ex );
	} catch ( xNoRollValidSignal ex ) {
	    if (db.on()) {
		db.println("RollModel.rollComplete(): caught No Roll Valid Signal Exception");
		db.printStackTrace(ex);
	    }
	    throw new NoRollValidSignal( ex );
	} catch ( xRollNotConnected ex ) {
	    if ( db.on() ) {
		db.println("RollModel.rollComplete(): roll not connected");
		db.printStackTrace(ex);
	    }
	    throw new RollNotConnected(ex);
	} catch (UserException ex) {
	    if (db.on()) {
		db.println("RollModel.rollComplete(): caught CORBA UserException");
		db.printStackTrace(ex);
	    }
	}
    }

    public void rollCancel() 
	throws RollNotConnected { 
	try {	    
	    rollCancel.set();

	} catch ( xRollNotConnected ex ) {
	    if ( db.on() ) {
		db.println("RollModel.rollCancel(): roll is not connected");
		db.printStackTrace(ex);
	    }
	    throw new RollNotConnected(ex);

	} catch (UserException ex) {
	    if (db.on()) {
		db.println("RollModel.rollCancel(): caught CORBA UserException");
		db.printStackTrace(ex);
	    }
	}
    }

    /**
     * Returns the result of setRollControlled on the roll reference, or false if a UserException
     * occurs.
     */
    public boolean acknowledgeRoll() {
	try {
	    return ((Boolean) rollAcknowledge.get()).booleanValue();

	} catch (UserException ex) {
	    if (db.on()) {
		db.println("RollModel.acknowledgeRoll(): caught CORBA UserException");
		db.printStackTrace(ex);
	    }
	    return false;
	}
    }

    /**
     * xConnectionInRoll becomes ConnectionInRoll; xRollNotConnected is printed through db without
     * checking db.on() and then swallowed, like other UserExceptions.
     */
    public void rollDestroy() 
	throws ConnectionInRoll { 
	try {	    
	    rollDestroy.set();

	} catch ( xConnectionInRoll ex ) {
	    if ( db.on() ) {
		db.println("RollModel.rollDestroy(): caught xConnectionInRoll Exception");
		db.printStackTrace(ex);
	    }
	    throw new ConnectionInRoll( ex );
	} catch ( xRollNotConnected ex ) {
	    db.printStackTrace(ex);

	} catch (UserException ex) {
	    if (db.on()) {
		db.println("RollModel.rollDestroy(): caught CORBA UserException");
		db.printStackTrace(ex);
	    }
	}
    }

    protected class RollComplete extends NonCachedValue {
	public RollComplete(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

	protected void setValue() throws UserException {
	    getRollReference().rollComplete();
	}
    }

    protected class RollCancel extends NonCachedValue {
	public RollCancel(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

	protected void setValue() throws UserException {
	    getRollReference().rollCancel();
	}
    }

    protected class RollDestroy extends NonCachedValue {
	public RollDestroy(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

	protected void setValue() throws UserException {
	    getRollReference().destroyRoll();
	}
    }

    /**
     * setValue does nothing, so this value only supports reading the acknowledge result.
     */
    private class RollAcknowledge extends CachedValue {
	public RollAcknowledge(NodeModelDelegate node, String name)  {
	    super(node, name);
	}

	protected Object getValue() throws UserException {
	    return new Boolean(getRollReference().setRollControlled());
	}

	protected void setValue(Object arg) throws UserException {
	}
    }


    protected void updateLocal() 
    {
        setChanged();
        notifyObservers( ModelUpdateType.CHANGED );
    }

    public void init() {
	super.init0();
        if ( db.on ) {
            db.println( "Adding observer for " + this );
        }

        dispatcher = node.getDispatcher();
        if ( dispatcher != null) {
            // The registration key is the object type plus getIndex; dispose must use the same
            // pair to unregister.
            dispatcher.addObserver( getObjectType(), getIndex(), this );
        }
    }

    public void dispose() {
        if (db.on) {
            db.println("Dispose called ");
        }

        if (dispatcher!=null)
          dispatcher.deleteObserver( getObjectType(), getIndex(), this );

	super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

    public int getIndex() {
        return getConnectionIndex();
    }

    public Rolls getContainer() {
	return container;
    }

    /**
     * Only CmsObservable sources are handled; updates from other observables are ignored silently.
     */
    public void update(Observable obj, Object arg) {
	if ( obj instanceof CmsObservable ) {
	    int updateType = ((IObjectMessageInfo)arg).getUpdateType();

	    switch (updateType) {
	    case 0: // object deleted
		if ( db.on() ) {
		    db.println(this.getClass().getName() + "::update():    this DELETED");
		}
		// delete removes the model from its container and then disposes it, which unregisters it
		// from the dispatcher.
		delete();
		break;
	    case 1: // local data changed
		if (db.on() ) {
		    db.println("Connection Model update():    this CHANGED");
		}	
		updateLocal();
		break;			
	    // Structure changes are only logged; observers are not notified.
	    case 2: // structure changed
		if ( db.on() ) {
		    db.println("RollModel update():    STRUCTURE CHANGED");
		}
		break;
	    default:
		if ( db.on() ) {
		    db.println( "RollModel update():"
		        + "    UNKNOWN NE UPDATE TYPE" 
			+ updateType);
		}
		break;
	    }
	}
    }

    /**
     * Two rolls are equal when object type, index and node id all match, even when their concrete
     * classes differ.
     */
    public boolean equals(Object obj) {

        if (obj instanceof RollModel) {
            RollModel m = (RollModel) obj;
            return ((m.getObjectType() == this.getObjectType()) &&
                (m.getIndex() == this.getIndex()) &&
                (m.getNodeModel().getNodeId() == this.
                 getNodeModel().getNodeId()));
        }

        return false;
    }

    /**
     * Node id is left out, which stays consistent with equals. Example: type value 2, index 5
     * gives 37*17+2 = 631, then 37*631+5 = 23352.
     */
    public int hashCode() {
        int hashCode = 17;
        hashCode = 37 * hashCode + this.getObjectType().value();
        hashCode = 37 * hashCode + this.getIndex();

        return hashCode;
    }

    /**
     * Removal comes before dispose, so the container no longer holds a model that has been
     * disposed.
     */
    protected void delete() {
        container.delete(this);
        dispose();
    }

    public INodeModel getNodeModel() {
        return node;
    }
}
