/*
 * Keeps, per node, the models of overhead terminations and overhead cross-connections, and turns
 * create requests into calls on the node's OverheadFactory. Each create method converts
 * interface-level ids and terms into CORBA structs and packs them into an Object[] for a
 * NonCachedValue command. It then adds the returned remote object to the OhTerms or OhXcons
 * collection, and maps CORBA user exceptions to model exceptions. After init this delegate
 * observes both collections and passes their events on to its own observers. The remaining methods
 * work out which AIC, TDM, DWDM and OSC ports can still take a channel of a given circuit type, by
 * checking the terms and cross-connects already held.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OpticsTopology.sOscPort;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;
import sellatix.cms.idl.SonetTopology.OverheadFactory;
import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.OverheadXConnection;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnel;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xInvalidOverheadTerm;
import sellatix.cms.idl.SonetTopology.xInvalidOverheadXcon;
import sellatix.cms.idl.SonetTopology.xInvalidUdcRate;
import sellatix.cms.idl.SonetTopology.xOverheadMaxConnections;
import sellatix.cms.ui.EntityComparator;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;

import org.omg.CORBA.UserException;

/**
 * One instance exists per NodeModelDelegate and is obtained through getInstance, since the
 * constructor is private.
 */
public class OhConnectionModelsDelegate extends sellatix.cms.model.Model
	implements IOhConnectionModels {
	
    /**
     * Command for a plain overhead termination. getValue expects an Object[] holding a circuit id
     * and then a term, in the order createOverheadTerm packs them. An element of the wrong type
     * becomes an IllegalArgumentException, but the cast of the argument itself sits outside the
     * try and keeps its ClassCastException.
     */
    private class CreateOhTerm extends NonCachedValue {
        public CreateOhTerm(String commandName) {
            // Binds the command to the enclosing delegate's node, so node must already be set; the
            // constructor assigns it before building any command.
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadTerm term = null;
            sCircuitId cid = null;
            Object args[] = (Object[]) argument;
            try {
                cid = (sCircuitId) args[0];
                term = (sOverheadTerm) args[1];
                // The factory reference is fetched anew through the node on each call rather than
                // held by the command.
                return getOverheadFactoryRef().createOverheadTerm(cid, term);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(
                    "Error casting class in getValue for CreateOhTerm "+e);
            }
        }                
    }

    /**
     * Same as CreateOhTerm with a third element, the OSI subnet, which is passed on to
     * createOverheadTermWithOsi.
     */
    private class CreateOhTermWithOsi extends NonCachedValue {
        public CreateOhTermWithOsi(String commandName) {
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadTerm term = null;
            sCircuitId cid = null;
            sSubnet subnet = null;
            Object args[] = (Object[]) argument;
            try {
                cid = (sCircuitId) args[0];
                term = (sOverheadTerm) args[1];
                subnet = (sSubnet) args[2];
        
                return getOverheadFactoryRef().createOverheadTermWithOsi(
                                    cid, term, subnet);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(
                    "Error casting class in getValue for CreateOhTermWithOsi "+e);
            }
        }                
    }

    /**
     * Element order is circuit id, term, LAPD termination, subnet. createOverheadTermWithLapd
     * takes subnet before lapdTerm as parameters but packs them into the array in this order.
     */
    private class CreateOhTermWithLapd extends NonCachedValue {
        public CreateOhTermWithLapd(String commandName) {
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadTerm term = null;
            sCircuitId cid = null;
            sLapdTerm lapd = null;
            sSubnet subnet = null;
            Object args[] = (Object[]) argument;
            try {
                cid = (sCircuitId) args[0];
                term = (sOverheadTerm) args[1];
                lapd = (sLapdTerm) args[2];
                subnet = (sSubnet) args[3];
        
                return getOverheadFactoryRef().createOverheadTermWithLapd(
                                    cid, term, lapd, subnet);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(
                    "Error casting class in getValue for CreateOhTermWithLapd "+e);
			} 
        }                
    }

    /**
     * Command for a cross-connection: the circuit id, then the cross-connect struct; it returns
     * whatever createOverheadXcon returns.
     */
    private class CreateOhXcon extends NonCachedValue {
        public CreateOhXcon(String commandName) {
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadXcon sObj = null;
            sCircuitId cid = null;
			Object args[] = (Object[]) argument;
			try {
				cid = (sCircuitId) args[0];
				sObj = (sOverheadXcon) args[1];
				
				return getOverheadFactoryRef().createOverheadXcon(cid, sObj);
			} catch (ClassCastException e) {
				throw new IllegalArgumentException(
					"Error casting class in getValue for CreateOhXcon "+e);
			}
        }                
    }
 
    /**
     * Takes the circuit id, term and tunnel struct, all built by createOhIpTunnelTerm from one
     * IOhIpTunnelTerm, and returns the factory's termination.
     */
    private class CreateOhIpTunnel extends NonCachedValue {
        public CreateOhIpTunnel(String commandName) {
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadIpTunnel tunnel = null;
            sOverheadTerm term = null;
            sCircuitId cid = null;
			Object args[] = (Object[]) argument;
			try {
				cid = (sCircuitId) args[0];
				term = (sOverheadTerm) args[1];
				tunnel = (sOverheadIpTunnel) args[2];
				return getOverheadFactoryRef().createOverheadIpTunnelTerm(
						cid, term, tunnel);
			} catch (ClassCastException e) {
				throw new IllegalArgumentException(
					"Error casting class in getValue"+
					"for CreateOhIpTunnelTerm "+e);
			}
        }                
    }
 
    /**
     * The third element is the eUdcRate that createUdcTerm has already converted from the term's
     * int rate.
     */
    private class CreateOhUdcTerm extends NonCachedValue {
        public CreateOhUdcTerm(String commandName) {
            super(OhConnectionModelsDelegate.this.node, commandName);
        }
        protected Object getValue(Object argument) throws UserException {
            sOverheadTerm term = null;
            sCircuitId cid = null;
            eUdcRate rate = null;
            Object args[] = (Object[]) argument;
            try {
                cid = (sCircuitId) args[0];
                term = (sOverheadTerm) args[1];
                rate = (eUdcRate) args[2];
        
                return getOverheadFactoryRef().createOverheadUdcTerm(cid, term, 
                                           rate);
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(
                    "Error casting class in getValue for CreateOhUdcTerm "+e);
            }
        }                
    }
 
    /**
     * The owning node. It is set by the constructor or by setNodeModel and cleared by destroy;
     * most methods here reach the factory, entity table and element models through it.
     */
    protected NodeModelDelegate node = null;
    /**
     * Circuit names keyed by the Long of each circuit id's longValue. setCircuitNameMap replaces
     * the map as a whole, and readers look it up under a lock on the current map.
     */
    private HashMap circuitNameMap = new HashMap();

    //Command Methods.
    CreateOhTerm createOhTerm = null;
    /**
     * One command object per create operation, built once in the constructor and reused by the
     * matching create method.
     */
    CreateOhTermWithOsi createOhTermWithOsi = null;
    CreateOhTermWithLapd createOhTermWithLapd = null;
    CreateOhXcon createOhXcon = null;
    CreateOhIpTunnel createOhIpTunnel = null;
    CreateOhUdcTerm createOhUdcTerm = null;
 
    /**
     * Every create method adds its result to one of these collections, and the port-availability
     * checks read the terms and cross-connects back from them.
     */
    OhTerms ohTerms;
    OhXcons ohXcons;
    boolean disposeCalled = false;
    /**
     * A single ordering shared by every TreeSet of entity models built here, so sets from
     * different methods agree on which entries are equal when they are merged or subtracted.
     */
    private static EntityComparator entComparator = 
        new EntityComparator();
    /**
     * Per-node registry of instances, fetched by name on first use inside the synchronized
     * getInstance.
     */
    private static ModelSingletonCollection 
        ohConnectionModelsDelegateSingletons = null;

    /**
     * Returns the one delegate for this node, creating and registering it on first request.
     * Because the method is static synchronized, two threads asking for the same node get the same
     * instance. The new instance is not initialised here; init must still be called.
     */
    public static synchronized OhConnectionModelsDelegate 
        getInstance(NodeModelDelegate node) {
			if (ohConnectionModelsDelegateSingletons == null) {
				ohConnectionModelsDelegateSingletons = 
					ModelSingletonCollection.getMSCInstanceByName(
							"OhConnectionModelsDelegate");
			}
        // The lookup is keyed by the node object itself.
        OhConnectionModelsDelegate c = (OhConnectionModelsDelegate) 
			ohConnectionModelsDelegateSingletons.get(node);
        if (c == null) {
            c = new OhConnectionModelsDelegate(node);
            ohConnectionModelsDelegateSingletons.add(node, c);
        }
        return c;
    }

    /**
     * Key under which this model's debug channel is registered.
     */
    private static final String CM_DEBUG_KEY = "OhConnectionModels";
    /**
     * Debug channel that can print the current terms and cross-connects. Its dump methods need the
     * collections, which exist once the constructor has run.
     */
    public class CmDebug extends SDebug {
        CmDebug(SDebug base) {
            super(base, CM_DEBUG_KEY);
        }

        public final void dumpOhTerms() {
            // Delegates printing to the collection, passing this channel as the output.
            OhConnectionModelsDelegate.this.ohTerms.printConnectionString(this);
        }

        public final void dumpOhXcons() {
            OhConnectionModelsDelegate.this.ohXcons.printConnectionString(this);
        }
    }

    /**
     * Builds the commands and collections but neither observes them nor notifies anyone; that is
     * left to init. db is only created when none is set yet, and it then derives from the node's
     * channel.
     */
    private OhConnectionModelsDelegate(NodeModelDelegate node) {
		super(null);
		this.node = node;
		index = 0;
        if (db == null) {
            db = new CmDebug(node.db);
        }

		//create command objects
		createOhTerm             = new CreateOhTerm      
			("OhConnectionModels::createOhTerm");
		createOhTermWithOsi = new CreateOhTermWithOsi
                        ("OhConnectionModels::createOhTermWithOsi");
		createOhTermWithLapd = new CreateOhTermWithLapd
                        ("OhConnectionModels::createOhTermWithLapd");
		createOhXcon             = new CreateOhXcon      
			("OhConnectionModels::createOhXcon");
		createOhIpTunnel         = new CreateOhIpTunnel     
			("OhConnectionModels::createOhIpTunnel");
		createOhUdcTerm         = new CreateOhUdcTerm     
			("OhConnectionModels::createOhUdcTerm");
 
		// create collection delegates
		ohTerms = new OhTerms(this);
		ohXcons = new OhXcons(this);
    }    
    
    /**
     * Order matters here. The base init0 runs first, then each collection fills itself through its
     * own init, and only after that is this model registered as their observer. Any notifications
     * the collections send during their init are therefore not relayed. One ADDED notification
     * then tells observers that the whole model is present.
     */
    public void init() {
        if (db.on()) db.finer("ConnectionModels: init entry");
        super.init0();

        ohTerms.init();
        ohXcons.init();
        ohTerms.addObserver(this);
        ohXcons.addObserver(this);

		// setChanged must come first, or notifyObservers sends nothing.
		setChanged();
        notifyObservers(ModelUpdateType.ADDED);

        if (db.on()) {
            db.finer(node.dbName()+"init() exit");
        }

    }

	/**
	 * Clears node after the base destroy. From then on getNodeModel returns null, and anything
	 * that goes through the node, such as getOverheadFactoryRef, can no longer be used.
	 */
	public void destroy() {
		super.destroy();
		node = null;
	}

    /**
     * Add an OhTermModel to the collection.
     * 
     * @param term an OverheadTermination 
     * @return an OhTermModel 
     */
    public OhTermModel add(OverheadTermination term) {

	// Wraps an existing remote termination in a model through OhTerms, the same call the create
	// methods make after the factory returns.
	return (OhTermModel) ohTerms.add(term);

    }

    /**
     * Add an OhXconModel to the collection.
     * 
     * @param xcon an OverheadXConnection 
     * @return an OhXconModel 
     */
    public OhXconModel add(OverheadXConnection xcon) {

	// Same as the termination overload, but for cross-connects held in OhXcons.
	return (OhXconModel) ohXcons.add(xcon);

    }

    /**
     * Destroy each connection in the collection.
     * 
     * @param bleh a Collection
     */ 
    private synchronized void destroyCollection(Collection bleh) {

	// Each element must be a ConnectionModel; the models are destroyed in the collection's
	// iteration order.
	for (Iterator i = bleh.iterator(); i.hasNext();) {
	    ConnectionModel model = (ConnectionModel) i.next();

	    if (db.on()) {
		db.fine("Destroying "+model);
	    }

	    model.destroy();
	}
	
    }

    /**
     * Stops relaying before the collections are disposed, so anything they notify while being
     * disposed is not forwarded to this model's observers. The base class then finishes.
     */
    public void dispose() {

	ohTerms.deleteObserver(this);
	ohXcons.deleteObserver(this);

	ohTerms.dispose();
	ohXcons.dispose();

	super.dispose();

    }

    /**
     * Destroy each connection in the collection.
     * 
     * @param bleh a Collection
     */
    private synchronized void dispose(Collection bleh) {

	// Calls destroy, not dispose, on each ConnectionModel; only the log text differs from
	// destroyCollection.
	for (Iterator i = bleh.iterator(); i.hasNext();) {
	    ConnectionModel model = (ConnectionModel) i.next();

	    if (db.on()) {
		db.fine("Disposing of "+model);
	    }

	    model.destroy();
	}
	
    }

    public IOhTermModel[] getOhTermModels() {

	// Builds the array from the values of the map returned by cloneConnectionModels, so the order
	// is that map's iteration order. The cast holds because toArray is given an IOhTermModel
	// array.
	return (IOhTermModel[]) ohTerms.cloneConnectionModels().values().toArray(
							new IOhTermModel[0]
	);

    }

    public IOhXconModel[] getOhXconModels() {

	// Same as getOhTermModels, drawn from the cross-connect collection.
	return (IOhXconModel[]) ohXcons.cloneConnectionModels().values().toArray(
							new IOhXconModel[0]
	);

    }

    /**
     * Return the collection of IOhIpTunnelTermModel.
     * 
     * Always empty; IP tunnel terminations are kept in the ohTerms
     * collection.
     */
    public IOhIpTunnelTermModel[] getOhIpTunnelTermModels() {
        return new IOhIpTunnelTermModel[0];
    }

    public INodeModel getNodeModel() {
	return node;
    }

    public NodeModelDelegate getNodeModelDelegate() {
	return node;
    }

	/**
	 * Resolved through the node's IOR repository on every call, so node must be set.
	 */
	public OverheadFactory getOverheadFactoryRef() {
		return node.getIorRepository().getOverheadFactoryRef();
	}

    /**
     * Accepts any INodeModel but casts it to NodeModelDelegate, so any other implementation throws
     * ClassCastException.
     */
    public void setNodeModel(INodeModel node) {
        this.node = (NodeModelDelegate) node;
    }

    protected void updateLocal() {
		super.updateLocal();
    }

    /**
     * Observer callback from OhTerms and OhXcons. It marks this model as changed and forwards the
     * same argument, so observers of this delegate see every collection event.
     */
    public void update(Observable o, Object arg) {
        setChanged();
        notifyObservers(arg);
    }

    //IOhConnectionModels Interface methods
    /**
     *
     * Method for creating an OH Term.
     *
     * @param circuitId ICircuitId
     * @param ohTerm IOhTerm
     * @return IOhTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception ResourceInUse
     * @exception OhMaxConnections
     * @exception InvalidUdcRate
     * @exception ProvisionError
     * @see IOhTermModel
     */
    public IOhTermModel createOhTerm(ICircuitId circuitId, IOhTerm ohTerm)
        throws InvalidOhTerm,
               Busy,
               ResourceInUse,
               OhMaxConnections,
               InvalidUdcRate,
               ProvisionError 
    {
        // The term's channel type picks the path. UDC terms go to createUdcTerm, which adds a rate
        // and uses the UDC command; all other terms go through createOverheadTerm.
        int chType = ohTerm.getChannel().getType();
        // channel type 7 is a UDC channel
        if (chType == 7)
			return createUdcTerm(circuitId, ohTerm);

        return createOverheadTerm(circuitId, ohTerm);
    }
    /**
     *
     * Method for creating an OverheadTerm with an OSI subnet.
     *
     * @param circuitId ICircuitId
     * @param ohTerm IOhTerm
     * @param subnet sSubnet
     * @return IOhTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception ResourceInUse
     * @exception OhMaxConnections
     * @exception ConfigError
     * @see IOhTermModel
     */
    protected IOhTermModel createOverheadTermWithOsi(ICircuitId circuitId,
                                           IOhTerm ohTerm, 
                                           sSubnet subnet)
        throws InvalidOhTerm,
               Busy,
               ResourceInUse,
               OhMaxConnections,
               ConfigError
    {
        // The interface-level id and term are converted into CORBA structs before packing; the
        // subnet is already a struct and goes in as it is.
        sCircuitId sCid = CircuitIdFactory.getCircuitId(circuitId);
        
		OverheadTermination obj = null;
        sOverheadTerm sOhTerm = OhTermFactory.getOhTerm(ohTerm);
        
        Object[] argument = new Object[3];
        argument[0]       = sCid;
        argument[1]       = sOhTerm;
        argument[2]       = subnet;

        // Each specific CORBA exception becomes its model counterpart with a fixed message. These
        // catches must come before the UserException catch, their superclass, which takes any
        // other user exception, logs it and throws what doUnknown returns.
        try {
            // The new termination is wrapped and added to ohTerms only after the factory call
            // succeeds, so a failed create leaves the collection unchanged.
            obj = (OverheadTermination) createOhTermWithOsi.get(argument);
   	        return (IOhTermModel) ohTerms.add(obj);
        }
        catch(xInvalidOverheadTerm e) {
            throw new InvalidOhTerm("Invalid Overhead Termination");
        }
        catch(xBusy e) {
            throw new Busy("The overhead channel is already in use");
        }
        catch(xInUse e) {
            throw new ResourceInUse("The AIC port is already in use");
        }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connection limit is exceeded");
        }
        catch (xConfigError e) {
            // ConfigError wraps the CORBA exception itself instead of a fixed message.
            throw new ConfigError(e);
        }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createOverheadTermWithOsi", e);
        }
    }


    /**
     *
     * Method for creating an OverheadTerm with a LAPD termination.
     *
     * @param circuitId ICircuitId
     * @param ohTerm IOhTerm
     * @param subnet a sSubnet
	 * @param lapdTerm a sLapdTerm
     * @return IOhTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception ResourceInUse
     * @exception OhMaxConnections
     * @exception ConfigError
     * @see sellatix.cms.model.IOhTermModel
     */
    protected IOhTermModel createOverheadTermWithLapd(ICircuitId circuitId,
		                           IOhTerm ohTerm, 
		                           sSubnet subnet,
		                           sLapdTerm lapdTerm) 
		throws InvalidOhTerm,
			   Busy,
			   ResourceInUse,
			   OhMaxConnections,
			   ConfigError
	{
        sCircuitId sCid = CircuitIdFactory.getCircuitId(circuitId);
        
		OverheadTermination obj = null;
        sOverheadTerm sOhTerm = OhTermFactory.getOhTerm(ohTerm);
        
        // Packing order must match CreateOhTermWithLapd.getValue: the LAPD termination at index 2
        // and the subnet at index 3, the reverse of this method's parameter order.
        Object[] argument = new Object[4];
        argument[0]       = sCid;
        argument[1]       = sOhTerm;
        argument[2]       = lapdTerm;
        argument[3]       = subnet;

        try {
            obj = (OverheadTermination) createOhTermWithLapd.get(argument);
   	        return (IOhTermModel) ohTerms.add(obj);
        }
        catch(xInvalidOverheadTerm e) {
            throw new InvalidOhTerm("Invalid Overhead Termination");
        }
        catch(xBusy e) {
            throw new Busy("The overhead channel is already in use");
        }
        catch(xInUse e) {
            throw new ResourceInUse("The AIC port is already in use");
        }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connection limit is exceeded");
        }
        catch (xConfigError e) {
            throw new ConfigError(e);
        }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createOverheadTermWithLapd", e);
        }
		catch(Exception e) {
			// The stack trace goes to standard error rather than through db.
			e.printStackTrace();
			// Only unchecked exceptions get here; each is passed on as it is.
			throw e;
		}
    }


    /**
     *
     * Method for creating an OverheadTerm.
     *
     * @param circuitId ICircuitId
     * @param ohTerm IOhTerm
     * @return IOhTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception ResourceInUse
     * @exception OhMaxConnections
     * @exception ProvisionError
     * @see sellatix.cms.model.IOhTermModel
     */
    protected IOhTermModel createOverheadTerm(ICircuitId circuitId,
                                              IOhTerm ohTerm)
        throws InvalidOhTerm,
               Busy,
               ResourceInUse,
               OhMaxConnections,
               ProvisionError
    {
        sCircuitId sCid = CircuitIdFactory.getCircuitId(circuitId);
        
		OverheadTermination obj = null;
        sOverheadTerm sOhTerm = OhTermFactory.getOhTerm(ohTerm);
        
        Object[] argument = new Object[2];
        argument[0]       = sCid;
        argument[1]       = sOhTerm;

        // Unlike the OSI and LAPD variants, this method maps xProvisionError to EMCProvisionError
        // with the node's platform and has no ConfigError case.
        try {
            obj = (OverheadTermination) createOhTerm.get(argument);
   	        return (IOhTermModel) ohTerms.add(obj);
        }
        catch(xInvalidOverheadTerm e) {
            throw new InvalidOhTerm("Invalid Overhead Termination");
        }
        catch(xBusy e) {
            throw new Busy("The overhead channel is already in use");
        }
        catch(xInUse e) {
            throw new ResourceInUse("The AIC port is already in use");
        }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connection limit is exceeded");
        }
        catch(xProvisionError e) {
            // The platform is read through the node at the time of the failure.
            throw new EMCProvisionError(e, 
                getNodeModelDelegate().getPlatform());
        }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createOverheadTerm", e);
        }
    }

    /**
     *
     * Method for creating an OH XCON.
     *
     * @param circuitId ICircuitId
     * @param xcon IOhXcon
     * @return the IOhXconModel
     * @exception InvalidOhXcon
     * @exception Busy
     * @exception OhMaxConnections
     * @see sellatix.cms.model.IOhXconModel
     */
    public IOhXconModel createOhXcon(ICircuitId circuitId, IOhXcon xcon) 
        throws InvalidOhXcon, Busy, OhMaxConnections
    {
        sCircuitId sCircuit = 
            CircuitIdFactory.getCircuitId(circuitId);

		OverheadXConnection obj = null;
        sOverheadXcon sObj = OhXconFactory.getOhXcon(xcon);

        // xInUse has no catch of its own here, so it goes through doUnknown like any other
        // unexpected user exception.
        try {
            Object argument[] = new Object[2];
            
            argument[0] = sCircuit;
            argument[1] = sObj;
            obj = (OverheadXConnection) createOhXcon.get(argument);
            // The new cross-connect is added to ohXcons, not ohTerms.
            return (IOhXconModel)ohXcons.add(obj);
        }
        catch(xInvalidOverheadXcon e) {
            throw new InvalidOhXcon("Invalid overhead cross connection");
        }
        catch(xBusy e) {
            throw new Busy("The ovheadhead channel is already in use");
        }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connection limit is exceeded");
        }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createOhXcon", e);
        }
    }

    /**
     *
     * Method for creating an OverheadIpTunnel.
     *
     * @param circuitId ICircuitId
     * @param ipTunnel an IOhIpTunnelTerm
     * @return the IOhIpTunnelTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception ResourceInUse
     * @exception OhMaxConnections
     * @exception ProvisionError
     * @see sellatix.cms.model.IOhIpTunnelTermModel
     */
    public IOhIpTunnelTermModel createOhIpTunnelTerm(
    		ICircuitId circuitId, IOhIpTunnelTerm ipTunnel)
        throws InvalidOhTerm,
               Busy,
               ResourceInUse,
               OhMaxConnections,
               ProvisionError {

        // Both structs come from the one IOhIpTunnelTerm: the term from its getOhTerm, and the
        // tunnel from the whole object.
        sCircuitId sCircuit = CircuitIdFactory.getCircuitId(circuitId);
		OverheadTermination obj = null;
		sOverheadTerm sOhTerm = 
			OhTermFactory.getOhTerm(ipTunnel.getOhTerm());
		sOverheadIpTunnel sOhIpTunnel = OhTermFactory.getOhIpTunnel(ipTunnel);
        
        try {
                Object argument[] = new Object[3];
                argument[0] = sCircuit;
                argument[1] = sOhTerm;
                argument[2] = sOhIpTunnel;
                obj = (OverheadTermination) 
                    createOhIpTunnel.get(argument);
                // The cast needs the model that ohTerms.add builds for this termination to
                // implement IOhIpTunnelTermModel; otherwise a ClassCastException escapes.
                return (IOhIpTunnelTermModel) ohTerms.add(obj);
        }
        catch(xInvalidOverheadTerm e) {
            throw new InvalidOhTerm("Invalid Overhead Termination");
        }
        catch(xBusy e) {
            throw new Busy("The ovheadhead channel is already in use");
        }
        catch(xInUse e) {
            throw new ResourceInUse("The AIC port is already in use");
        }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connectionlimit is exceeded");

            }
        catch(xProvisionError e) {
            throw new EMCProvisionError(e, 
                getNodeModelDelegate().getPlatform());
        }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createOhIpTunnelTerm", e);
        }
    }

    /**
     *
     * Method for creating a UDCTerm.
     *
     * @param cid an ICircuitId
     * @param term IOhTerm
     * @return IOhTermModel
     * @exception InvalidOhTerm
     * @exception Busy
     * @exception OhMaxConnections
     * @exception InvalidUdcRate
     * @see sellatix.cms.model.IOhTermModel
     */
    protected IOhTermModel createUdcTerm(ICircuitId cid,
                                         IOhTerm term)
        throws InvalidOhTerm,
               Busy,
               OhMaxConnections,
               InvalidUdcRate
    {
        sCircuitId sCircuit = 
            CircuitIdFactory.getCircuitId(cid);
			
		OverheadTermination obj = null;
        
        sOverheadTerm sOhTerm = OhTermFactory.getOhTerm(term);

        // xInUse and xProvisionError have no catch of their own here, so both end in doUnknown.
        try {
            Object argument[] = new Object[3];

            argument[0] = sCircuit;
            argument[1] = sOhTerm;
            // eUdcRate.from_int turns the term's int rate into the IDL enum. Under the standard
            // IDL mapping an out-of-range value throws BAD_PARAM, a runtime exception that none of
            // these catches takes.
            argument[2] = eUdcRate.from_int(term.getUdcRate());
            obj = (OverheadTermination) createOhUdcTerm.get(argument);
            return (IOhTermModel) ohTerms.add(obj);
        }
        catch(xInvalidOverheadTerm e) {
            throw new InvalidOhTerm("Invalid Overhead Termination");
            }
        catch(xBusy e) {
            throw new Busy("The overhead channel is already in use");
            }
        catch(xOverheadMaxConnections e) {
            throw new OhMaxConnections(
                "The overhead connection limit is exceeded");
            }
        catch(xInvalidUdcRate e) {
            throw new InvalidUdcRate("Invalid UDC rate");
            }
        catch(UserException e) {
            db.printStackTrace(e);
            throw NodeModelDelegate.doUnknown(db, "createUdcTerm", e);
        }
    }


    /**
     * List all connections.
     * 
     */
    private void printConnectionList(String task, Collection searchList) {

	Iterator list = searchList.iterator();

	if (db.on()) {
	    db.fine("Connections of "+task);
	}

	// Logs one entry per model with its circuit name from circuitNameMap; an id without an entry
	// prints as null.
	while (list.hasNext()) {
	    ConnectionModel model = (ConnectionModel) list.next();

	    db.fine(getCircuitName(model.getCircuitId())+",");
	}

	if (db.on()) {
	    db.fine("");
	}

    }

    /**
     * 
     * @param map new HashMap
     */
    public void setCircuitNameMap(HashMap map) {
        // Replaces the map with a copy of the argument, so later changes to the caller's map are
        // not seen. Observers are then told CHANGED.
        synchronized (circuitNameMap) {
            circuitNameMap = new HashMap(map);
        }
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    /**
     *
     * @param cid ICircuitId
     * @return String
     */
    public String getCircuitName(ICircuitId cid) {
        // Keys are Long values of the id's longValue; an id without an entry yields null.
        Long key = new Long(cid.longValue());

        synchronized (circuitNameMap) {
            return (String) circuitNameMap.get(key);
        }
    }

    /**
     *
     * @param cid sCircuitId
     * @return String
     */
    public String getCircuitName(sCircuitId cid) {
        // Converts the struct id to its interface form first, so both overloads look up the same
        // key.
        ICircuitId id = CircuitIdFactory.getICircuitId(cid);
        Long key = new Long(id.longValue());

        synchronized (circuitNameMap) {
            return (String) circuitNameMap.get(key);
        }
    }

    /**
     * Get the AIC ports on a particular node that are not yet used
     * by the given circuit type.
     */
    public Set getAvailAicPorts(OhCircuitType circuitType) { 
        // Get all of the AIC ports
        Set aicPorts = getAicPorts(circuitType);

        if (db.on()) {
            db.fine("All Aic ports (" + aicPorts.size() + "): " + aicPorts);
        }

        // With no AIC ports at all, the used set is never computed and the empty set is returned
        // as it is.
        if (aicPorts.isEmpty()) {
            return aicPorts;
        }

        // Get all of the used AIC ports
        Set usedAicPortsSet = getUsedAicPorts(circuitType);

        if (db.on()) {
            db.fine("Used Aic ports (" + usedAicPortsSet.size() + "): " +  
                usedAicPortsSet);
        }

        // Both sets are TreeSets on entComparator, so removal matches ports by that comparator
        // rather than by equals. Example: all ports A, B and C, with B held by a term of the
        // matching channel type, leaves A and C.
        aicPorts.removeAll(usedAicPortsSet);

        if (db.on()) {
            db.fine("Avail Aic ports (" + aicPorts.size() + "): " + aicPorts);
        }

        return aicPorts; 
    }

    /**
     *
     * Returns the available non-protected TDM ports, DWDM ports and
     * OSC ports for the circuit type.
     *
     */
    public Set getAvailOpticalPorts(OhCircuitType circuitType) 
            throws AbstractCmsNoSuchEntityException, NoSuchInterface { 
        // Adds the DWDM and OSC ports to the set that getAvailTdmPorts returned. getOscPorts has
        // already filtered the OSC ports by channel use.
        Set opticalPorts = getAvailTdmPorts(circuitType);
        opticalPorts.addAll(getAvailDwdmPorts(circuitType)); 
        opticalPorts.addAll(getOscPorts(circuitType)); 
        return opticalPorts; 
    }

	/**
	 * Starts from every unprotected optical entity and drops each port whose channel for this
	 * circuit type is taken. Removal goes through the iterator so the loop stays valid.
	 */
	public Set getAvailTdmPorts(OhCircuitType circuitType) {
		Set result = getNodeModelDelegate().getElementModelsDelegate().
			getNonProtectOpticalEntities();

        if (db.on()) {
            db.fine("Found unprotected TDM optical ports: " + result);
        }

		Iterator iter = result.iterator();
		while (iter.hasNext()) {
			IPortModel portModel = (IPortModel) iter.next();
			if (!isChannelAvailable(portModel, circuitType))
				iter.remove();		
		}

        if (db.on()) {
            db.fine("Avail optical ports (" + result.size() + "): " + result);
        }

		return result;
	}
    
    /**
     * Works in two passes. The first drops ports whose DWDM line does not support the circuit
     * type; the second drops ports whose channel is already taken.
     */
    public Set getAvailDwdmPorts(OhCircuitType circuitType) {
        Set result =
			getNodeModelDelegate().getElementModelsDelegate().
				getNonProtectDwdmEntities();
 
         if (db.on()) {
             db.fine("Found unprotected dwdm ports: " + result);
		}
 
		Iterator iter = result.iterator();
	
		while (iter.hasNext()) {
			AbstractDwdmLineModel dwdmLineModel = 
				(AbstractDwdmLineModel) 
					((IPortModel) iter.next()).getInterfaceModel();

			// An exception from the support check counts as not supported, so the port is removed
			// after the trace is logged.
			try {
				if (!dwdmLineModel.supportOHCircuitTypes(circuitType)) 
					iter.remove();
			}
			catch (Exception ex) {
				db.printStackTrace(ex);
 
				iter.remove();
			}
 		}
 
		if (db.on()) {
			db.fine("All candidate dwdm ports (" + result.size() + "): " + 
				result);
		}

		iter = result.iterator();
		while (iter.hasNext()) {
			IPortModel portModel = (IPortModel) iter.next();
			if (!isChannelAvailable(portModel, circuitType))
				iter.remove();		
		}

        if (db.on()) {
            db.fine("Avail dwdm ports (" + result.size() + "): " + result);
        }
 
		return result;
	}
 
	/**
     * Get all AIC ports on a particular node.
     *
     * @return an Set of IEntityModels of the AIC ports for the node
     */
    public Set getAicPorts(OhCircuitType circuitType) {
		// The result is ordered by entComparator and collects AIC ports from every chassis of the
		// node.
		TreeSet result = new TreeSet(entComparator); 
		int eqType = circuitType.getCorrespondingAicPortEqType();
        
		IEntityModel[] chassisModels = node.getChassisModels();

		for (int i = 0; i < chassisModels.length; i++) {
			EntityModel em = (EntityModel)chassisModels[i];
		 
			// Gets all Aic ports that have correct type under this node
			List modules = em.getDescendantsOfEqType(eqType);
		   
			// Drops modules whose module model is in DELETED state; modules with no module model
			// stay in the list.
			for (Iterator iter = modules.iterator(); iter.hasNext();) {
				EntityModel module = (EntityModel) iter.next();	
				if (module.getModuleModel() != null && 
					(((ModuleModel)module.getModuleModel()).
                        getState() == eEqState.DELETED)) {
					iter.remove();
				}
			}
			
			// For the OW, only one aic port should be selected
            if (circuitType.isOwCircuitType() && !modules.isEmpty()) {
                // Orderwire circuits need a fixed module count per chassis: one when is310ma is
                // true, two otherwise. Any other count in a non-empty list throws
                // IllegalStateException naming the required count.
                int portsRequired = 2;
                boolean goodToGo = false;
                boolean is310ma = 
					getNodeModelDelegate().getPlatform().is310ma();
                if (is310ma) {
                    goodToGo = (modules.size() == 1);
                    portsRequired = 1;
                } else {
                    goodToGo = (modules.size() == 2);
                }

				if (goodToGo) {
					if (is310ma) {
						result.add((IEntityModel)modules.get(0)); 
					} else {
						IEntityModel mod1 = (IEntityModel)modules.get(0);
						IEntityModel mod2 = (IEntityModel)modules.get(1);
						// With two modules, LOW takes the one with the lower entity index and
						// every other orderwire type takes the higher. Example: indexes 5 and 9
						// give 5 for LOW and 9 otherwise.
						if (circuitType.equals(OhCircuitType.LOW_CIRCUIT_OBJ)) {
							// Select the lower entity index
							result.add((mod1.getEntityIndex() < 
								mod2.getEntityIndex())?mod1:mod2);
						} else {
							result.add((mod1.getEntityIndex() < 
								mod2.getEntityIndex())?mod2:mod1); 
						}
					}
				} else 
					throw new IllegalStateException("Should have only " + 
					portsRequired + " Orderwire ports");
			}	
			else
				// Put the ports into result all to one set
                result.addAll(modules);
        }

        return (Set)result;
    }

    /**
     *
     * Get all used Aic ports on a particular node.
     *
     * @return a Set of IEntityModels of the used AIC ports
     */
    public Set getUsedAicPorts(OhCircuitType circuitType) {
        // Maps the circuit type to its channel type and delegates.
        return getUsedAicPorts(circuitType.getCorrespondingChannelType());
    }

    /**
     * For ordinary channel types, each term of that type contributes its AIC port. For orderwire
     * types, terms are only counted, and the first non-null AIC port among them is remembered; it
     * is reported as used only once the count reaches 4. Example: three matching terms give an
     * empty set, and a fourth adds that first port.
     */
    public Set getUsedAicPorts(OhChannelType chType) {
        TreeSet result = new TreeSet(entComparator); 
        IEntityTableModel etm = getNodeModel().getEntityTable();

        IOhTermModel[] ohTerms = getOhTermModels();
		int owChannelCount = 0;
		IEntityModel protectModule = null;

        for (int i = 0; i < ohTerms.length; i++) { 
            OhTermModel tm = (OhTermModel) ohTerms[i];

            // The channel type is matched by its index against the term's int channel type.
            if (tm.getChannelType() == chType.getIndex()) {
                if (!chType.isOwChannelType()) {
                    IEntityModel em = tm.getAicPortModel();
                    if (em != null) {
                        result.add(em);
                    }
                } else {
					if (protectModule == null) {
						protectModule = tm.getAicPortModel();
					}
					owChannelCount++;
                }
            }
        }

		if (protectModule != null && owChannelCount >= 4) {
			result.add(protectModule);
		}

        return result;
    }

    private boolean isChannelAvailable(IPortModel portModel, 
			OhCircuitType circuitType) { 
		// An SDCC tunnel can use any DCC channel type, so the port is available if at least one of
		// them is free. Every other circuit type checks only its own corresponding channel type.
		if (circuitType.equals(OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ)) {
			OhChannelType[] dccTypes = OhChannelType.DCC_CHANNEL_TYPES;
			for (int i = 0; i < dccTypes.length; i++) {
				if (isChannelAvailable(portModel, dccTypes[i]))
					return true;
			}
			return false;
		} else {
			return isChannelAvailable(portModel, 
				circuitType.getCorrespondingChannelType());
		}
	}

    /**
	 * Gets used optical ports from (1) the Oh Terms, and (2) the Oh Xcons
     *
	 */
    public Set getUsedOpticalPorts(OhChannelType chType) {
		// Adds to the TreeSet from getOpticalPortsInTerms, so a port found in both terms and
		// cross-connects appears once under entComparator.
		Set result = getOpticalPortsInTerms(chType);
		result.addAll(getOpticalPortsInXcons(chType));
		return result;
	}

	/**
	 * Gets optical ports from the OH Terms
	 */
	public Set getOpticalPortsInTerms(OhChannelType chType) {
        TreeSet result = new TreeSet(entComparator); 

        IEntityTableModel etm = getNodeModel().getEntityTable();
        IOhTermModel[] ohTerms = getOhTermModels();

        // A term counts only if its channel type matches; terms without an optical port model are
        // skipped.
        for (int i = 0; i < ohTerms.length; i++) { 
            OhTermModel tm = (OhTermModel) ohTerms[i];

            if (tm.getChannelType() == chType.getIndex()) {
                IEntityModel em = tm.getOpticalPortModel();

                if (em != null) {
                    result.add(em);
                }
            }
        }

        return result;
    }

	/**
	 * Gets optical ports from the OH Xcons
	 */
	public Set getOpticalPortsInXcons(OhChannelType chType) {
        TreeSet result = new TreeSet(entComparator); 

        IEntityTableModel etm = getNodeModel().getEntityTable();
        IOhXconModel[] ohXcons = getOhXconModels();

        for (int i = 0; i < ohXcons.length; i++) { 
            OhXconModel xm = (OhXconModel) ohXcons[i];

            // Input and output ends are checked separately. A cross-connect can contribute both of
            // its ports, or just one if only one side uses this channel type.
            if (xm.getInputChannelType() == chType.getIndex()) {
                IEntityModel em = xm.getInputPortModel();

                if (em != null) {
                    result.add(em);
                }
            }

            if (xm.getOutputChannelType() == chType.getIndex()) {
                IEntityModel em = xm.getOutputPortModel();

                if (em != null) {
                    result.add(em);
                }
            }
        }

        return result;
    }

	/**
	 * A channel counts as in use if either a term or a cross-connect holds it on that entity.
	 */
	public boolean isChannelInUse(int entityIndex, OhChannelType chType) {
		return ohTerms.isChannelInUse(entityIndex, chType) ||  
			ohXcons.isChannelInUse(entityIndex, chType);
	}

	/**
	 * Looks the entity up by index. A null entity table, an unknown index or a null result all
	 * make the channel unavailable.
	 */
	public boolean isChannelAvailable(int entityIndex, OhChannelType chType) {

		IPortModel portModel = null;
		try {
			IEntityTableModel etm = getNodeModel().getEntityTable();
			if (etm != null)
				portModel = (IPortModel) etm.getEntityModelByIndex(entityIndex);
		} 
		catch (AbstractCmsNoSuchEntityException ex) {
			if (db.on()) {
				db.warning("Enity with index " + entityIndex + 
					" does not exist.");
			}
		}

		if (portModel == null)
			return false;

		return isChannelAvailable(portModel, chType);
	}

    /**
     * A null port means unavailable, while a null channel type means no constraint and returns
     * true. Otherwise the port fails if any mutually exclusive channel type is in use on it. It
     * also fails if an LDCC channel is asked of a TDM line that does not support OH channel 4, or
     * if a BLSR extension byte claims it.
     */
    private boolean isChannelAvailable(IPortModel portModel, 
		OhChannelType chType) { 

		if (portModel == null)
			return false;
		
		if (chType == null)
			return true;

		/* 
		 Get the entityIndex to compare to OH terminations 
		 and cross connects 
		 */
		int entityIndex = portModel.getIndex();
		   
		/*
		  Check to see if the selected channel is occupied
		  by looking at all OH Terminations and Cross Connects 
		*/
		OhChannelType[] exChannelTypes  = chType.getMutualExclusiveChannelTypes();
		// The first exclusive type found in use on this port, in a term or a cross-connect,
		// returns false at once.
		for (int i = 0; i < exChannelTypes.length; i++) {
			if (isChannelInUse(entityIndex, exChannelTypes[i]))
				return false;
		}

		// Do channel type specific checking

		// For LDCC, check if the line card supports OH channel type 4
		if (chType.usingLDCC() &&
			portModel instanceof ITdmPortModel &&
			!((ITdmPortModel) portModel).getITdmLineModel().supportsOhChannel(4))
			return false;

		/*
		  Check to see if the port is used by a BLSR extension byte
		*/
		if (usedByBlsrExtByte(portModel, chType))
			return false;

		// None of the above found an error, so this is an AVAILABLE optical port
		return true;
	}

	/**
	 * Applies only when the channel type has an extension byte, -1 meaning none, and the port is a
	 * TDM port. The port and its protection peer are both checked, and a match with either line's
	 * BLSR byte marks the port as used. Lines that throw during the byte lookup count as not
	 * matching.
	 */
	private boolean usedByBlsrExtByte(IPortModel portModel, 
			OhChannelType chType) {
		if ((chType.getCorrespondingBlsrExtByte() != -1) && 
			portModel instanceof ITdmPortModel) {

			// A HashSet, so a peer equal to the port itself is checked only once.
			Set tdmPorts = new HashSet();
			tdmPorts.add(portModel);

			// Add the peer port
			TdmPortModel peerPort = getPeerPortModel((ITdmPortModel)portModel);
			if (peerPort != null) {
				tdmPorts.add(peerPort);
			}

			for (Iterator iter = tdmPorts.iterator(); iter.hasNext(); ) {
				ITdmPortModel tdmPort = (ITdmPortModel) iter.next();
				ITdmLineModel lineModel = tdmPort.getITdmLineModel();
		
				try {
					if (chType.getCorrespondingBlsrExtByte() == 
						lineModel.getBlsrByte())
						return true;	
				}
				catch (NoSuchInterface ex) {
					if (db.on())
						db.printStackTrace(ex);
				}
				catch (WrongInterfaceType ex) {
					if (db.on()) {
						db.finer("Line " + lineModel + " does not support " +
							"BLSR extension function");
					}
				} 
				catch (UnsupportedOperation ex) {
					if (db.on()) {
						db.finer("Line " + lineModel + " does not support " +
							"BLSRs");
					}
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * Finds the protection partner from the element the port belongs to: main and protect swap for
	 * 1+1, and the east or west working and protect pairs swap for BLSR. Any other element type, a
	 * port matching none of the BLSR entries, or a failed lookup yields null.
	 */
	private TdmPortModel getPeerPortModel(ITdmPortModel portModel) {

		IEntityModel peerModel = null;
		
		try {
		
			ElementModel eModel = node.getElementModelsDelegate().
				getElementModel(portModel.getIndex());

			switch (eModel.getType()) {
				case 1: // 1+1 protection
				{
					OnePlusOneModel opModel = (OnePlusOneModel) eModel;
				
					if (portModel.equals(opModel.getMainEntityModel()))
						peerModel = opModel.getProtectEntityModel();
					else
						peerModel = opModel.getMainEntityModel();
					
					break;
				}
				case 3: // BLSR
				{
					BlsrModel blsrModel = (BlsrModel) eModel;

					if (portModel.equals(blsrModel.getEastEntityModel()))
						peerModel = blsrModel.getEastProtectEntityModel();
					else if (portModel.equals(
							blsrModel.getEastProtectEntityModel()))
						peerModel = blsrModel.getEastEntityModel();
					else if (portModel.equals(
							blsrModel.getWestEntityModel())) 
						peerModel = blsrModel.getWestProtectEntityModel();
					else if (portModel.equals(
							blsrModel.getWestProtectEntityModel()))
						peerModel = blsrModel.getWestEntityModel();
		
					break;
				}
			}

		} catch (AbstractCmsNoSuchElementException ex) {
			db.printStackTrace(ex);
		} catch (AbstractCmsNoSuchEntityException ex) {
			db.printStackTrace(ex);
		}
		
		// A non-null peer must be a TdmPortModel, or the cast throws.
		if (peerModel == null) {
			return null;
		} else {
			return (TdmPortModel) peerModel;
		}
	}

	public OhTerms getOhTerms() {
		return ohTerms;
	}
			
	public OhXcons getOhXcons() {
		return ohXcons;
	}
			
	/**
	 * Add the available osc ports from dwdmOpticalSetup for F1 UDC,
	 * EOW and LOW circuits.
	 */
	private Set getOscPorts(OhCircuitType circuitType) { 
		Set servicePorts = new HashSet();

		// Only these three circuit types use OSC ports; every other type gets an empty set.
		if (circuitType.equals(OhCircuitType.F1_UDC_CIRCUIT_OBJ) ||
			circuitType.equals(OhCircuitType.EOW_CIRCUIT_OBJ) || 
			circuitType.equals(OhCircuitType.LOW_CIRCUIT_OBJ)) {

			sOscPort[] oscPortLst = null;
			// If the optical setup reports the feature as unsupported or cannot perform the call,
			// the list stays null and the result stays empty.
			try {
				oscPortLst = 
					getNodeModelDelegate().getDwdmOpticalSetupModel().getOscPortList();
			}
			catch (FeatureUnsupported notSupport) {
				db.info(notSupport.toString());
			}
			catch (CannotPerform ex) {
				db.printStackTrace(ex);
			}

			if (oscPortLst != null) { 
				IEntityModel oscPort = null;
				for (int i = 0; i < oscPortLst.length; i++) {
					oscPort = null;
					try {
						oscPort = getNodeModelDelegate().getEntityTableModel()
							.getEntityModelByIndex(oscPortLst[i].oscPort);
					}
					catch (AbstractCmsNoSuchEntityException ex) {
						if (db.on())
							db.printStackTrace(ex);
					}

					// Only entities that are TdmPortModel are kept; unknown indexes are skipped
					// after optional logging.
					if (oscPort != null && oscPort instanceof TdmPortModel) 
						servicePorts.add((TdmPortModel) oscPort);
				}	

				//for circuit use check
				Iterator iter = servicePorts.iterator();
				// Drops OSC ports whose channel for this circuit type is already taken, using the
				// same check as the TDM and DWDM ports.
				while (iter.hasNext()) {
					if (!isChannelAvailable((IPortModel) iter.next(), circuitType))
						iter.remove();		
				}
			}
		}
		return servicePorts;
	}

	public String toString() {
		return ("ConnectionModels for " + getNodeModel());
	}

}
