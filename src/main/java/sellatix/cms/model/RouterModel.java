package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.OSI.RouterManager;
import sellatix.cms.idl.OSI.sEsiEntry;
import sellatix.cms.idl.OSI.sGriEntry;
import sellatix.cms.idl.OSI.sRouter;
import sellatix.cms.idl.OSI.xCannotRemovePaa;
import sellatix.cms.idl.OSI.xDuplicateAreaAddress;
import sellatix.cms.idl.OSI.xMaxMaa;
import sellatix.cms.idl.OSI.xNoSuchAreaAddress;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * Per-node model of the OSI routers, reached through the node's RouterManager reference; one
 * instance exists per NodeModelDelegate.
 */
public class RouterModel extends Model
{

    /**
     * Created lazily on the first getInstance call; shared by every node's RouterModel.
     */
    private static ModelSingletonCollection routerModelSingletons = null;
    
    //caches
    private Enabled enabled;
    private RemoveMAA removeMAA;
    private AddMAA addMAA;
    private HasMaa hasMaa;
    private ChangePAA changePAA;
    private RouterList routerList;
    private GriTable griTable;
    private EsiTable esiTable;

    // observable subscriptions
    private EventDispatcher dispatcher;

    /**
     * A factory method for getting the singleton instance of this class.
     * @param nodeModelDelegate The NodeModelDelegate to be associated with the singleton. Cannot be null.
     * @return The singleton instance associated with the specified NodeModelDelegate, created if it does not exist yet.
     */
    public static synchronized RouterModel getInstance(NodeModelDelegate nodeModelDelegate)
    {
        // Safe to create lazily here because the method is synchronized on the class.
        if (routerModelSingletons == null)
            routerModelSingletons = ModelSingletonCollection.getMSCInstanceByName("RouterModel");
        
         RouterModel routerModel = (RouterModel)routerModelSingletons.get(nodeModelDelegate);
        
         // Only the first caller for a delegate builds the model; later callers get the same
         // instance back.
         if (routerModel == null)
         {
             routerModel = new RouterModel(nodeModelDelegate);
             
             routerModelSingletons.add(nodeModelDelegate, routerModel);
        }
        
        return routerModel;
    }

    /**
     * Constructs a RouterModel singleton for a given NodeModelDelegate.
     */
    private RouterModel (NodeModelDelegate nodeModelDelegate)
    {
        // The debug channel is derived from the delegate, so tracing for this model follows the
        // node it belongs to.
        super(nodeModelDelegate.getChildDebug(RouterModel.class));

        this.nodeModel = nodeModelDelegate;
        enabled = new Enabled(nodeModelDelegate, "RouterModel::enabled");
        addMAA=new AddMAA(nodeModelDelegate, "RouterModel::addMAA");
        hasMaa=new HasMaa(nodeModelDelegate, "RouterModel::hasMaa");
        removeMAA=new RemoveMAA(nodeModelDelegate, "RouterModel::removeMAA");
        changePAA=new ChangePAA(nodeModelDelegate, "RouterModel::changePAA");
        // Only the router list is a CachedValue; all the other helpers go to the node on every
        // call.
        routerList=new RouterList(nodeModelDelegate, "RouterMode::routerList");
        griTable = new GriTable(nodeModelDelegate, "RouterModel::griTable");
        esiTable = new EsiTable(nodeModelDelegate, "RouterModel::esiTable");
    }

    public INodeModel getNodeModel() { return getNodeModelDelegate(); }

    public NodeModelDelegate getNodeModelDelegate() { return nodeModel; }

    private NodeModelDelegate nodeModel;

    //returns the OSIRouter interface of the node to which this object is linked
    private RouterManager getOSIRouterRef()
    { return nodeModel.getIorRepository().getOSIRouterRef(); }

    /**
     * Returns the list of routers
     */
    public String[] getOsiRouters()
    {
        // getRouterList returns an empty list on a read error, and this loop then adds nothing.
        sRouter[] routers = getRouterList();
        
        ArrayList result = new ArrayList();
        
        for (int index = 0; index < routers.length; index++)
        {
             // Router numbers are returned as decimal strings, so router 3 becomes "3".
             Integer index2 = new Integer(routers [index].routerNumber);
             
             result.add(index2.toString());
        }
        
        return (String[])result.toArray(new String[result.size()]);
    }

    /**
     * gets a router info object
     * @param routerNumber identifies the router you're interested in
     * @return the OSI router info
     */
    public sRouter getRouter(int routerNumber)
    {
        sRouter result = null;
        // Returns null when no router matches the number or the list could not be read.
        sRouter[] routers = getRouterList();
        
        for (int index = 0; index < routers.length; index++)
        {
            if(routers[index].routerNumber == routerNumber)
            {
                result = routers[index];
                break;
            }
        }
        
        return result;
    }
    
    public void init() 
    {
        // The base init must run before the observer is registered and the router list is loaded.
        super.init0();
        
        dispatcher = nodeModel.getDispatcher();
        
        if (dispatcher != null)
        {
            // Subscribes to router-list changes, which update() handles as update type 1; dispose
            // removes the same subscription.
            dispatcher.addObserver(ObjectType.ObjectOsiRouterList, 1,this);
        }
        
        // Loads the cached router list after the subscription exists, so a change that arrives
        // after this point refreshes the cache.
        routerList.init();
    }
    
    /**
     * Reads and writes a router's enabled flag. The get parameter is a Short router number; the
     * set parameter is {Short, Boolean}.
     */
    class Enabled extends NonCachedValue
    {
        public Enabled(NodeModelDelegate nodeModel, String traceTag)
        { super(nodeModel,traceTag); }
        
        protected Object getValue(Object param) throws UserException
        { return (getOSIRouterRef().isEnabled(((Short)param).shortValue()) ? Boolean.TRUE : Boolean.FALSE);}
        
        protected void setValue(Object param) throws UserException
        {
            Object[] args=(Object [])param;
            getOSIRouterRef().setEnabled((Short)args[0],(Boolean)args[1]);
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /**
     * Returns false when the node reports an error other than those it declares, so false can also
     * mean "unknown".
     */
    public boolean getEnabled(int routerNumber)
    {
        boolean result=false;
        
        try
        { result = ((Boolean)enabled.get(new Short((short)routerNumber))).booleanValue(); }
        catch(UserException e)
        {
            this.db.printStackTrace(e);
        }
        
        return result;
    }

    /** This method enables or disables an OSI router. Enabling a router
     * causes it to act as a plain IS.
     * @param routerNumber identifies which router will have it's status changed.
     * @param value The new state of the router
     * @throws ConfigError - Cannot enable/disable a router on a nel node.
     */
    public void setEnabled(int routerNumber,boolean value) throws ConfigError
    {
        // Only xConfigError reaches the caller; every other UserException is logged, and the
        // change may silently not happen.
        try
        {
            Object[] args={new Short((short)routerNumber),
                           value ? Boolean.TRUE : Boolean.FALSE};
            
            enabled.set(args);
        }
        catch (xConfigError e)
        { throw new ConfigError(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
    }
    
    /**
     * Queries by a {Short router number, byte[] area address} pair; the result is not cached.
     */
    class HasMaa extends NonCachedValue
    {
        public HasMaa(NodeModelDelegate nodeModel, String traceTag)
        { super(nodeModel,traceTag); }
        
        protected Object getValue(Object param) throws UserException
        {
            Object[] params = (Object[])param;
            return (getOSIRouterRef().hasMaa(((Short)params[0]).shortValue(),(byte[])params[1]) ? Boolean.TRUE : Boolean.FALSE);
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /** This method queries a router to determine if it has an
     * Area Address configured.
     * @param routerNumber identifies which router you are querying
     * @param addr the Area Address to search for.
     * @return true if the area Address is found
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     */
    public boolean hasMaa(short routerNumber,byte[] addr) throws NoSuchRouter
    {
        // Errors other than NoSuchRouter are logged and reported as false.
        boolean result = false;
        
        try
        {
            Object[] params={new Short(routerNumber),addr};
            
            result = ((Boolean)hasMaa.get(params)).booleanValue();
        }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e);  }
        catch (UserException e)
        { this.db.printStackTrace(e); }
        
        return result;
    }
    
    class AddMAA extends NonCachedValue
    {
        public AddMAA(NodeModelDelegate nodeModel, String traceTag)
        { super(nodeModel,traceTag); }
        
        protected void setValue(Object param) throws UserException
        {
            Object[] params=(Object[])param;
            
            getOSIRouterRef().addMaa((Short)params[0],(byte[])params[1]);
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /** This method adds a secondary MAA to the router.
     * @param routerNumber identifies which router you will be adding the MAA as a secondary MAA.
     * @param maa is the MAA to add
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     * @throws MaxMAA there are already the maxmimum number of MAAs allowed
     * @throws DuplicateAreaAddress An identical Area Address already exists
     */
    public void addMAA(short routerNumber, byte[] maa) throws NoSuchRouter,MaxMAA,DuplicateAreaAddress
    {
        // The parameter order {router, address} must match what AddMAA.setValue unpacks.
        try
        {
            Object[] params={new Short(routerNumber),maa};
            
            addMAA.set(params);
        }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e); }
        catch (xMaxMaa e)
        { throw new MaxMAA(e); }
        catch (xDuplicateAreaAddress e)
        { throw new DuplicateAreaAddress(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
    }
    
    class RemoveMAA extends NonCachedValue
    {
        public RemoveMAA(NodeModelDelegate nodeModel, String traceTag)
        { super(nodeModel,traceTag); }
        
        protected void setValue(Object param) throws UserException
        {
            Object[] params=(Object[])param;
            getOSIRouterRef().removeMaa((Short)params[0],(byte[])params[1]);
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /** Removes a MAA from a router.
     * @param routerNumber identifies which router has the MAA.
     * @param maa the MAA to delete.
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     * @throws CannotRemovePAA the MAA is the Primary Area Address.
     * @throws NoSuchAreaAddress the specified Area Address doesn't exist.
     */
    public void removeMAA(short routerNumber,byte[] maa) throws NoSuchRouter,CannotRemovePAA,NoSuchAreaAddress
    {
        // Any UserException not mapped below is logged and swallowed.
        try
        {
            Object[] params={new Short(routerNumber),maa};
            
            removeMAA.set(params);
        }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e); }
        catch (xCannotRemovePaa e)
        { throw new CannotRemovePAA(e); }
        catch (xNoSuchAreaAddress e)
        { throw new NoSuchAreaAddress(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
    }
    
    class ChangePAA extends NonCachedValue
    {
        public ChangePAA(NodeModelDelegate nodeModel, String traceTag)
        { super(nodeModel,traceTag); }
        
        protected void setValue(Object param) throws UserException
        {
            Object[] params = (Object[])param;
            
            getOSIRouterRef().changePaa((Short)params[0],(byte[])params[1]);
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /** This method changes the Primary Area Address. Secondary Area
     * Addresses are not affected.
     * @param routerNumber identifies the router you want to change the PAA for.
     * @param maa The new Primary Area Address.
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     * @throws DuplicateAreaAddress An identical Area Address already exists
     */
    public void changePAA(int routerNumber,byte[] maa) throws NoSuchRouter,DuplicateAreaAddress
    {
        // The int router number is narrowed to short before it is sent.
        try
        {
            Object[] params={new Short((short)routerNumber),maa};
            
            changePAA.set(params);
        }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e); }
        catch (xDuplicateAreaAddress e)
        { throw new DuplicateAreaAddress(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
    }
    
    /**
     * The router list is the one cached value; it is refreshed when update() receives a
     * router-list change.
     */
    class RouterList extends CachedValue
    {
        public RouterList(NodeModelDelegate nodeModel,String traceTag)
        { super(nodeModel,traceTag); }
        
        protected Object getValue() throws UserException
        {
            return getOSIRouterRef().getRouters();
        }

        public Object outer()
        { return RouterModel.this; }
    }
    
    /**
     * Gets a list of routers configured on this node.
     * @return The list of routers configured on this node, or an empty list if it could not be read.
     */
    public sRouter[] getRouterList()
    {
        // Stays empty if the cached read throws, so callers can iterate it without a check.
        sRouter[] result = new sRouter[0];
        
        try
        { result = (sRouter[])routerList.get(); } 
        catch(UserException e)
        { this.db.printStackTrace(e); }
        
        return result;
    }

    /**
     * Treats router numbers as 1-based positions in the router list, not as routerNumber values.
     * Router 1 is routers[0].
     */
    public boolean routersHaveSameAreaAddress(int first,int second) throws NoSuchRouter
    {
        // Address lists must match element by element in the same order; the same addresses in a
        // different order count as different.
        boolean result = true;
        sRouter[] routers = getRouterList();
        
        // Only the upper bound is checked, so a number of 0 or less gives an array index error
        // rather than NoSuchRouter.
        if((first - 1) >= routers.length)
        {
            throw new NoSuchRouter("Router #" + first + " does not exist.");
        }
        
        if((second - 1) >= routers.length)
        {
            throw new NoSuchRouter("Router #" + second+ " does not exist.");
        }
        
        byte[][] firstMaa = routers[first -1].addrList;
        byte[][] secondMaa = routers[second -1].addrList;
        
        // Lists of unequal length are never equal. Two empty lists compare as equal.
        if(firstMaa.length == secondMaa.length)
        {
            for (int index = 0; index < firstMaa.length; index++)
            {
               if(!Arrays.equals(firstMaa[index], secondMaa[index]))
               {
                  result = false;
                  break;
               }
            }
        }
        else
        {
           result = false;
        }
        
        return result;
    }

    /**
     * Fetches a router's GRI table on each call; the parameter is a Short router number.
     */
    class GriTable extends NonCachedValue
    {
        public GriTable(NodeModelDelegate nodeModelDelegate, String string)
        {
            super(nodeModelDelegate, string);
        }

        protected Object getValue(Object arguments) throws UserException
        {
            return getOSIRouterRef().getGriTable((Short)arguments);
        }

        public Object outer()
        {
            return RouterModel.this;
        }
    }
    
    /** This method returns the GRI table on a router.
     * The information returned gives the route to other
     * areas that this node can route to.
     * @param routerNumber identifies the router.
     * @return The GRI table of the router in the form of an
     * array of GRI entries.
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     * @throws InternalCommError There was an error communicating to the SNMP agent that controls this router.
     */
    public sGriEntry[] getGriTable(int routerNumber) throws NoSuchRouter,InternalCommError
    {
        // Values above 32767 wrap when cast to short; for example, 32768 becomes -32768.
        Short routerNum = new Short((short)routerNumber);
        sGriEntry[] result = null;
        
        try
        { result = (sGriEntry[])griTable.get(routerNum); }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e); }
        catch (xInternalCommError e)
        { throw new InternalCommError(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
        
        // Null if an unmapped UserException was logged.
        return result;
    }
    
    /**
     * Fetches a router's ESI table on each call; the parameter is a Short router number.
     */
    class EsiTable extends NonCachedValue
    {
        public EsiTable(NodeModelDelegate nodeModelDelegate, String string)
        {
            super(nodeModelDelegate, string);
        }

        protected Object getValue(Object arguments) throws UserException
        {
            return getOSIRouterRef().getEsiTable((Short)arguments);
        }

        public Object outer()
        {
            return RouterModel.this;
        }
    }

    /** This method returns the ESI table on a router. This ESI table
     * describes the status of the end systems connected to the router.
     * @param routerNumber identifies the router.
     * @return The ESI table of the router in the form of an
     * array of ESI entries.
     * @throws NoSuchRouter the operation was attempted on a nonexistent router.
     * @throws InternalCommError There was an error communicating to the SNMP agent that controls this router.
     */
    public sEsiEntry[] getEsiTable(int routerNumber) throws NoSuchRouter,InternalCommError
    {
        Short routerNum = new Short((short)routerNumber);
        sEsiEntry[] result = null;
        
        try
        { result = (sEsiEntry[])esiTable.get(routerNum); }
        catch (xNoSuchRouter e)
        { throw new NoSuchRouter(e); }
        catch (xInternalCommError e)
        { throw new InternalCommError(e); }
        catch (UserException e)
        { this.db.printStackTrace(e); }
        
        // Null if an unmapped UserException was logged.
        return result;
    }
    
    public void dispose()
    {
        // Undoes the registration made in init; the null check covers a dispatcher that was absent
        // when init ran.
        if(dispatcher != null)
        {
            dispatcher.deleteObserver(ObjectType.ObjectOsiRouterList,1,this);
        }
        
        super.dispose();
    }
    
    public void destroy()
    {
      super.destroy();  
    }
    
    /**
     * Reacts only to CmsObservable sources. Update type 1 reloads the router list and then tells
     * this model's observers it changed.
     */
    public void update(Observable o, Object arg) 
    {
    	if (o instanceof CmsObservable)
    	{
    		switch (((ObjectMessageInfo)arg).getUpdateType())
    		{
    			case 1:
    			{
    				// The cache is reloaded before observers are notified, so their re-reads see
    				// the new list.
    				routerList.update();
    				setChanged();
    				notifyObservers(ModelUpdateType.CHANGED);
    				break;
    			}
    			default:
    				break;
    		}
    	}
    }


}
