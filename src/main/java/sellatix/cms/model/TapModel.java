/*
 * Base for models that each follow one test access point on the node through the event dispatcher.
 * init registers the model under its object type and tap number. update reacts to dispatched
 * object messages, removing the model on deletion and notifying its own observers on change.
 * delete takes the model out of its TapModels container before dispose deregisters it. Subclasses
 * supply the tap number and access mode, and equality compares tap numbers only.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.SonetTopology.SonetFactory;
import sellatix.cms.idl.SonetTopology.eTestAccessMode;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

public abstract class TapModel
    extends Model
{
    //~ Instance fields ========================================================
    TapModels container;

    NodeModelDelegate node;

    short tapNumber;
    private EventDispatcher dispatcher;

    //~ Methods ================================================================

    public TapModel(TapModels container,
                    NodeModelDelegate node,
                    SDebug db)
    {
        super(db);
        this.container = container;
        this.node = node;
        this.dispatcher = null;
    }

    public abstract short getTapNumber();

    public abstract eTestAccessMode getTapMode();


    public SonetFactory getSonetFactoryRef()
    {
        return node.getIorRepository().getSonetFactoryRef();
    }
    public INodeModel getNodeModel() {
        return node;
    }

    /**
     * Marks the model changed and then notifies its observers with CHANGED.
     */
    protected void updateLocal() {
      setChanged();
      notifyObservers(ModelUpdateType.CHANGED);
    }

    public void init()
    {
        super.init0();

        if (db.on) {
            db.println("Adding observer for "+this);
        }
        dispatcher = node.getDispatcher();

        if (dispatcher != null ){
            // The registration key is the pair getObjectType() and getTapNumber(). dispose removes
            // the observer with the same pair, so both must return the same values at both times.
            dispatcher.addObserver(getObjectType(), getTapNumber(), this);
        }
    }

    /**
     * The container drops the model first, and only then does dispose deregister it from the
     * dispatcher.
     */
    protected void delete() {
      container.delete(this);
      dispose();
    }

    public void dispose()
    {
        if (db.on) {
            db.println("Dispose called ");
        }
        if (dispatcher != null) {
            dispatcher.deleteObserver(getObjectType(), getTapNumber(), this);
        }
        super.dispose();
    }

    public void destroy()
    {
        super.destroy();
    }

    public TapModels getContainer()
    {
        return container;
    }

    public ObjectType getObjectType() {
      return ObjectType.ObjectTap;
    }

    public void update(final Observable arg0, final Object arg1)
    {
        // Notifications from anything other than a CmsObservable are ignored. For the others, arg1
        // is cast to IObjectMessageInfo without a check.
        if ( ! (arg0 instanceof CmsObservable)) {
            return;
        }

        IObjectMessageInfo message = ((IObjectMessageInfo)arg1);
        int updateType = message.getUpdateType();

        // update types: 0 deleted, 1 changed, 2 structure change
        switch (updateType) {
          case 0:
             if (db.on()) db.println(getClass().getName() + "::update():    this DELETED");
             // A deletion event removes this model from its container and stops further events for
             // it.
             delete();
             break;
          case 1:
            if (db.on()) db.println("Connection Model update():    this CHANGED");
            updateLocal();
            break;
          // A structure change is only logged; observers are not notified.
          case 2:
            if (db.on()) db.println("TapModel update():    STRUCTURE CHANGED");

            break;
          default:
            if (db.on()) db.println("TapModel update():    UNKNOWN NE UPDATE TYPE"
                               + updateType);
        }
    }

    /**
     * Any two TapModel instances with the same tap number are equal, whatever their subclass or
     * mode.
     */
    public boolean equals(Object otherObject)
    {
        if (otherObject instanceof TapModel) {
            return (this.getTapNumber() ==
                    ( (TapModel)otherObject).getTapNumber()
                   );
        } else {
            return false;
        }
    }

    public int hashCode()
    {
        return tapNumber;
    }

}
