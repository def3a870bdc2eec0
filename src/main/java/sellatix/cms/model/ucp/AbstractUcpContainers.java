/*
 * Base for container models that keep child items keyed by index in a synchronized map and follow
 * the node's event dispatcher. init registers the container under its object type with index 0. On
 * a change update refreshes the container, and on an addition it asks the subclass to rebuild
 * through updateStructure, notifying observers with ADDED only when that reports a difference.
 * dispose unregisters, empties the map and hands the removed items to the subclass to release. The
 * static helpers compute set differences between a fresh and a cached listing.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public abstract class AbstractUcpContainers extends sellatix.cms.model.Model
{
    protected NodeModelDelegate node;
    protected boolean         createProcessed;
    /**
     * Wrapped by Collections.synchronizedMap, so single calls are synchronized, but iterating over
     * a view needs the caller to hold the map's lock.
     */
    protected Map             itemsByIndex;
    private   EventDispatcher dispatcher;

    public AbstractUcpContainers(NodeModelDelegate delegate, SDebug db)
    {
        super(db);
        node = delegate;
        createProcessed = false;
        itemsByIndex = Collections.synchronizedMap(new HashMap());
        dispatcher = null;
    }

    public void update(Observable observable, Object obj)
    {
        // The observable is not checked, so every payload must be an IObjectMessageInfo or the
        // cast throws.
        IObjectMessageInfo info = (IObjectMessageInfo)obj;
        int update_type = info.getUpdateType();
        switch(update_type)
        {
            case 0:
            {
                // A deletion is only logged; the container neither detaches nor disposes here.
                if (db.on())  db.println("update(): this DELETED");
                break;
            }
            case 1:
            {
                if (db.on())  db.println("update(): this CHANGED");
                updateLocal();
                break;
            }
            case 2:
            {
                if (db.on())  db.println("update(): ADDED");

                try
                {
                    // setChanged and the ADDED notification run only when updateStructure returns
                    // true, so a rebuild that finds nothing new stays silent.
                    if (updateStructure())
                    {
                        setChanged();
                        notifyObservers(ModelUpdateType.ADDED);
                    }
                }
                catch( Exception e )
                {
                    // Any exception from the subclass rebuild is logged with its stack trace and
                    // not rethrown to the caller of update.
                    db.println("Caught exception in update");
                    SDebug.printStackTrace(e);
                }

                break;
            }
            default:
            {
                if (db.on())  db.println("update(): UNKNOWN NE UPDATE TYPE" +
                                                update_type);
                break;
            }
        }
    }

    public INodeModel getNodeModel()
    {
        return node;
    }

    protected abstract ObjectType getObjectType();
    protected abstract boolean updateStructure();
    protected abstract void disposeItems(ArrayList list);

    public void init()
    {
        if (db.on())
            db.println("init called");
        super.init0();
        dispatcher = node.getDispatcher();
        if (dispatcher != null)
            dispatcher.addObserver(getObjectType(), 0, this);
    }

    public void dispose()
    {
        if (db.on())
            db.println("dispose called");
        if (dispatcher != null)
            dispatcher.deleteObserver(getObjectType(), 0, this);

        // Copying the values before clearing gives disposeItems a list independent of the map,
        // which is already empty when the items are released.
        ArrayList list = new ArrayList(itemsByIndex.values());
        itemsByIndex.clear();
        disposeItems(list);
        super.dispose();
    }

    protected static Collection getAddedObjects(Collection new_objects, Collection old_objects)
    {
        // Example: new {a,b,c} and old {b,c,d} give {a}; elements are matched by equals and
        // hashCode, duplicates collapse, and order is lost.
        Set set_1 = new HashSet(new_objects);
        Set set_2 = new HashSet(old_objects);

        set_1.removeAll(set_2);

        return set_1;
    }

    protected static Collection getDeletedObjects(Collection new_objects, Collection old_objects)
    {
        // The reverse difference of getAddedObjects: new {a,b,c} and old {b,c,d} give {d}.
        Set set_1 = new HashSet(new_objects);
        Set set_2 = new HashSet(old_objects);

        set_2.removeAll(set_1);

        return set_2;
    }
}
