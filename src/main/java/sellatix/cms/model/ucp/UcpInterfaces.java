/*
 * Keeps the UCP interfaces of one node, one instance per node via a named
 * ModelSingletonCollection. On init it fetches every interface from the remote service and builds,
 * per index, a UcpInterfaceModel in itemsByIndex and a UcpLinkModel in linksByIndex, so both maps
 * share the same Integer keys. updateStructure later re-fetches the list and adds or drops entries
 * to match, while create only sends a new interface to the service and flags the next structure
 * pass as changed. Models call remove to drop themselves from both maps, and a dedicated debug
 * object can dump both maps.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sUcpInterface;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNoMoreUcpInterfaces;
import sellatix.cms.idl.Ucp.xObjDuplicate;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoMoreUcpInterfaces;
import sellatix.cms.model.NoSuchUcpInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ObjDuplicate;
import sellatix.util.AnnotatedException;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.omg.CORBA.UserException;

/**
 * UCP interface list
 * 
 */

public class UcpInterfaces extends AbstractUcpContainers implements IUcpLinks
{
    private static final String MY_DEBUG_KEY = "UcpInterfaces";
    private InterfacesList       interfacesList;
    private CreateInterface      createInterface;
    private UcpNodeModel         parent;

    /**
     * Synchronized map of link models, keyed by the same Integer index as itemsByIndex.
     */
    private Map                  linksByIndex;

    /* ================ singleton ================ */

    private static ModelSingletonCollection ucpInterfacesSingletons;

    /**
     * Synchronized so two callers for the same node cannot both build an instance; the singleton
     * collection is looked up by name on first use.
     */
    public static synchronized UcpInterfaces getInstance( NodeModelDelegate node)
    {
        if( ucpInterfacesSingletons == null) {
            ucpInterfacesSingletons = ModelSingletonCollection.getMSCInstanceByName( MY_DEBUG_KEY);
        }

        UcpInterfaces ucpInterfaces = (UcpInterfaces) ucpInterfacesSingletons.get(node);

        if( ucpInterfaces == null) {
            ucpInterfaces = new UcpInterfaces( node, node.getUcpNodeModel());
            ucpInterfacesSingletons.add( node,ucpInterfaces);
        }

        return ucpInterfaces;
    }

    /**
     * Replaces the debug object set by super with UcpInterfacesDebug so its dump methods can reach
     * both maps.
     */
    private UcpInterfaces( NodeModelDelegate node, UcpNodeModel parent)
    {
        super( node, node.getDebug());
        this.parent = parent;
        interfacesList = new InterfacesList( node, MY_DEBUG_KEY + "::interfacesList");
        createInterface = new CreateInterface( node, MY_DEBUG_KEY + "::createInterface");

        linksByIndex = Collections.synchronizedMap( new HashMap());
        // create special debug object for the interfaces
        db = new UcpInterfacesDebug( node.getDebug());
    }

    public INodeModel getNodeModel() { return node; }

    /**
     * No model is added here; the new interface shows up when updateStructure next fetches the
     * list. createProcessed is set even after a generic UserException was only logged.
     */
    public void create( sUcpInterface sui)
        throws ObjDuplicate, InvalidParams, NoMoreUcpInterfaces
    {
        try
        {
            createInterface.set( new Object[] { sui});
        }
        catch( xObjDuplicate xd)
        {
            throw new ObjDuplicate( AnnotatedException.getString( xd));
        }
        catch( xInvalidParams xip)
        {
            throw new InvalidParams( AnnotatedException.getString( xip));
        }
        catch( xNoMoreUcpInterfaces xnmui)
        {
            throw new NoMoreUcpInterfaces( AnnotatedException.getString( xnmui));
        }
        catch(org.omg.CORBA.UserException e)
        {
           db.printStackTrace(e);
        }
        if( db.on()) db.println( "UcpInterfaceModel created with index = "+sui.index);
        createProcessed = true;
    }

    /**
     * Checks only the local cache; no remote call is made.
     */
    public boolean isUcpInterface( int ifIndex)
    {
        UcpInterfaceModel     ifm = (UcpInterfaceModel) 
                                     itemsByIndex.get( new Integer(ifIndex));

        if( ifm == null) return false;

        return true;
    }
	 
    /**
     * Unlike isUcpInterface, a miss throws NoSuchUcpInterface instead of returning a flag.
     */
    public UcpInterfaceModel getByIndex( int ifIndex)
         throws NoSuchUcpInterface
    {
        UcpInterfaceModel      ifm = (UcpInterfaceModel) 
                                     itemsByIndex.get( new Integer(ifIndex));

        if( ifm == null) throw new NoSuchUcpInterface( "ifIndex = " + ifIndex + " not found.");

        return ifm;
    }

    /**
     * Returns a snapshot array in the map's value iteration order; later map changes do not affect
     * it.
     */
    public UcpInterfaceModel[] getInterfacesList( )
    {
        UcpInterfaceModel[] ifms = new UcpInterfaceModel[itemsByIndex.values().size()];
        return (UcpInterfaceModel[]) itemsByIndex.values().toArray(ifms); 
    }
    
    /* (non-Javadoc)
     * @see sellatix.cms.model.ucp.IUcpLinks#getLinks()
     */
    public IUcpLinkModel[] getLinks( )
    {
        UcpLinkModel[] models = new UcpLinkModel[linksByIndex.values().size()];
        return (UcpLinkModel[]) linksByIndex.values().toArray(models);
    }

    /**
     * Order matters: both maps are filled first, then each model's init registers it with the
     * dispatcher, and only then are observers told the list was added.
     */
    public void init()
    {
		 super.init();
        discover( itemsByIndex, linksByIndex);
        Iterator ifmsList = itemsByIndex.values().iterator();
        while( ifmsList.hasNext())
        	((UcpInterfaceModel)ifmsList.next()).init();
        Iterator linksList = linksByIndex.values().iterator();
        while( linksList.hasNext())
        	((UcpLinkModel)linksList.next()).init();
        setChanged();
        notifyObservers( ModelUpdateType.ADDED);
    }

    /**
     * A null list means the fetch failed; it is logged and both maps are left untouched. Null
     * entries are skipped, and a repeated index replaces the earlier pair in both maps.
     */
    private void discover( Map map, Map linkMap)
    {
        sUcpInterface              sui = null; 
        sUcpInterface[]            suiL = null; 
        suiL = getUcpInterfaces();
        if( suiL == null) {
        	db.println("Error in getting UcpInterfaces (null) "+MY_DEBUG_KEY+"::discover");
        	return;
        }
        for(int ctr=0; ctr<suiL.length; ctr++)
        {
            sui = suiL[ctr];
         	if(sui == null) continue;
            Integer         key = new Integer(sui.index);
            map.put( key, new UcpInterfaceModel( node, this, sui, null));
            linkMap.put( key, new UcpLinkModel( node, this, sui, null));
        }
    }

    /**
     * Returns null only when the fetch throws; otherwise it returns whatever the service gave,
     * replacing the empty initial array.
     */
    private sUcpInterface[] getUcpInterfaces()
    {
        sUcpInterface[]        suiL = new sUcpInterface[0];
        try
        {
        	suiL = (sUcpInterface[])interfacesList.get();
        }
        catch(org.omg.CORBA.UserException e)
        {
            db.printStackTrace(e);
            return null;
        }
        return suiL;
    }

    /**
     * Fills index to raw struct for comparison with the cache; a repeated index keeps the last
     * entry. Returns false only when the fetch failed.
     */
    private boolean discoverInterfaces( HashMap map)
    {
        sUcpInterface[]            suiL = null; 
        suiL = getUcpInterfaces();
        if( suiL == null) {
            return false;
        }
        for(int ctr=0; ctr<suiL.length; ctr++)
            map.put( new Integer( suiL[ctr].index), suiL[ctr]);
        return true;
    }

    protected ObjectType getObjectType() { return ObjectType.ObjectUcpInterfaceList; }

    /**
     * Reconciles the cache with a fresh list; returns true when anything was added or removed or a
     * create was pending since the last pass.
     */
    protected boolean updateStructure()
    {
        HashMap                           discoveredItems = new HashMap();
        boolean                           structureChanged = false;

        // A failed fetch leaves the cached interfaces as they are.
        if( !discoverInterfaces( discoveredItems))
            return false;

        /* loop for added interfaces */
        Iterator                          discoveredIter;
        Integer                           objIdx;
        UcpInterfaceModel                 newItem;
        UcpLinkModel                      newLink;
        sUcpInterface                     discoveredItem;
        Collection                        deletedItems, addedItems;

        // For each index reported as added, a fresh model pair is built from the fetched struct,
        // stored in both maps and initialised.
        addedItems = getAddedObjects( discoveredItems.keySet(), itemsByIndex.keySet());
        discoveredIter = addedItems.iterator();
        if( addedItems.size() > 0) {
            structureChanged = true;
            while( discoveredIter.hasNext()) {
                objIdx = (Integer) discoveredIter.next();
                discoveredItem = (sUcpInterface) discoveredItems.get(objIdx);
                newItem = new UcpInterfaceModel( node, this, discoveredItem, null);
                newLink = new UcpLinkModel( node, this, discoveredItem, null);
                itemsByIndex.put( objIdx, newItem);              
                linksByIndex.put( objIdx, newLink);
                // Init runs after the puts so each new model registers with the dispatcher and can
                // receive its own events.
                newItem.init();
                newLink.init();
            }
        }
        // A create since the last pass counts as a change even if no index was added; clearing the
        // flag makes it count once.
        if( createProcessed) {
            createProcessed = false;
            structureChanged = true;
        }
        
        /* loop for deleted items */
        deletedItems = getDeletedObjects( discoveredItems.keySet(), itemsByIndex.keySet());
        // Example: nothing added, no pending create and nothing deleted returns false; any
        // deletion below makes the result true.
        if( deletedItems.size() <= 0)
            return structureChanged;

        UcpInterfaceModel     oldItem;
        UcpLinkModel          linksMd;
        Iterator              deletedIter = deletedItems.iterator();
        while( deletedIter.hasNext()) {
            objIdx = (Integer) deletedIter.next();
            // Either entry may already be gone because a model removed itself through remove or
            // removeLink, hence the null checks.
            oldItem = (UcpInterfaceModel) itemsByIndex.get((Object)objIdx);
            linksMd = (UcpLinkModel) linksByIndex.get((Object)objIdx);
            if (oldItem != null)
                itemsByIndex.remove( (Object) objIdx);
            if (linksMd != null)
                linksByIndex.remove( (Object) objIdx);
        }
        return true;
    }

    /**
     * Called by UcpInterfaceModel on delete or a deleted event; drops both the interface and the
     * link stored under its index.
     */
    public void remove( UcpInterfaceModel model) {
        itemsByIndex.remove( new Integer(model.getIndex()));
        linksByIndex.remove( new Integer(model.getIndex()));
    }

    /**
     * Drops only the link entry, leaving any interface model under that index in place.
     */
    public void removeLink( UcpLinkModel model) {
        linksByIndex.remove( new Integer(model.getIndex()));
    }

    /**
     * Looks in the link map, not the interface map, though both are normally keyed alike.
     */
    public boolean isUcpPortIndex(int ifIndex) {
        UcpLinkModel linkm = (UcpLinkModel) linksByIndex.get( new Integer(ifIndex));
        if (linkm == null)
            return false;
        return true;
    }
    
    /**
     * Each model is disposed in its own try block, so one failure does not stop the rest; elements
     * are cast to UcpInterfaceModel.
     */
    protected void disposeItems(ArrayList alItems)
    {
        UcpInterfaceModel ifm;
        
        for (Iterator iter = alItems.iterator(); iter.hasNext();) {
            try {
                ifm = (UcpInterfaceModel)iter.next();
                ifm.dispose();
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Link models are disposed from a copied list, so the map can change during disposal; the map
     * is then cleared before super.dispose runs.
     */
    public void dispose()
    {
        if( db.on()) db.println( "UcpInterfaces dispose called");

        ArrayList alLinkModels = new ArrayList( linksByIndex.values());
        for( Iterator iter = alLinkModels.iterator(); iter.hasNext();) {
            try { ((UcpLinkModel)iter.next()).dispose();} catch( Exception e){}
        }
        
        linksByIndex.clear();        
        super.dispose();
    }

    /**
     * An exception while printing one model is reported and logged, and the loop moves on to the
     * next.
     */
    protected void printUcpInterfaceString( SDebug dbg)
    {
        if( itemsByIndex == null || itemsByIndex.size() == 0)
        {
            dbg.println( "No UcpInterfaceModel's contained in UcpInterfaces");
            return;
        }
        else
        {
            dbg.println( "UCPINTERFACES total size: " + itemsByIndex.values().size());

            Iterator iter = itemsByIndex.values().iterator();
            UcpInterfaceModel ifm;
            while( iter.hasNext())
            {
                try
                {
                    ifm = (UcpInterfaceModel) iter.next();
                    dbg.println( "===============================================\n");
                    ifm.printString( dbg);
                }
                catch( Exception e)
                {
                    dbg.println( "Got Exception " + e);
                    db.printStackTrace( e);
                }
            }
        }
    }

    /**
     * Same dump as printUcpInterfaceString but over the link map.
     */
    protected void printUcpLinkString( SDebug dbg)
    {
        if( linksByIndex == null || linksByIndex.size() == 0)
        {
            dbg.println( "No UcpLinkModel's contained in UcpInterfaces");
            return;
        }
        else
        {
            dbg.println( "UCPLINKS total size: " + linksByIndex.values().size());

            Iterator iter = linksByIndex.values().iterator();
            UcpLinkModel linkm;
            while( iter.hasNext())
            {
                try
                {
                	linkm = (UcpLinkModel) iter.next();
                    dbg.println( "===============================================\n");
                    linkm.printString( dbg);
                }
                catch( Exception e)
                {
                    dbg.println( "Got Exception " + e);
                    db.printStackTrace( e);
                }
            }
        }
    }

    /**
     * An inner class so its dump methods can call the enclosing collection's print methods,
     * passing itself as the output.
     */
    public class UcpInterfacesDebug extends SDebug
    {
        UcpInterfacesDebug( KDebug parent)
        {
            super( parent, MY_DEBUG_KEY);
        }

        public final void dumpAllUcpInterfaceModels()
        {
            printUcpInterfaceString( this);
        }

        public final void dumpAllUcpLinkModels()
        {
            printUcpLinkString( this);
        }

    }

    /**
     * Read-only helper; getUcpInterfaces casts its value to sUcpInterface[].
     */
    private class InterfacesList extends NonCachedValue
    {
        public InterfacesList( NodeModelDelegate node, String name) { super( node, name); }
        protected Object getValue() throws UserException
        {
            return node.getIorRepository().getUcpInterfacesRef().getUcpInterfaces();
        }
        
        public Object outer() { return UcpInterfaces.this; }
    }

    /**
     * Write-only helper; setValue expects an Object[] whose first element is the sUcpInterface to
     * create.
     */
    private class CreateInterface extends NonCachedValue
    {
        public CreateInterface( NodeModelDelegate node, String name) { super( node, name); }
        protected void setValue( Object obj) throws UserException
        {
            Object[] args = (Object[]) obj;
            node.getIorRepository().getUcpInterfacesRef().create( (sUcpInterface)args[0]);
        }
        
        public Object outer() { return UcpInterfaces.this; }
    }
}
