/*
 * Serves node-level UCP settings (node id, circuit retry config, RSVP config) through CachedValue
 * wrappers over the node's UCP node reference, with one instance per node. init registers for
 * ObjectUcpNode events and initialises the neighbor, interface and IPCC containers; dispose
 * unregisters and disposes them along with the cached values. Getters fall back to 0 or null when
 * a remote read fails. Setters turn the specific remote exceptions into model exceptions and only
 * log the others. update deletes the model on a delete message and refreshes the cached values on
 * a change message.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sCircuitRetryRw;
import sellatix.cms.idl.Ucp.sRsvpNodeRw;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNodeIdInUse;
import sellatix.cms.model.CachedValue;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeIdInUse;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class UcpNodeModel extends Model{

	private NodeId nodeId;
	private RetryConfig retryConfig;
	private RsvpConfig rsvpConfig;
	private NodeModelDelegate node;
	/**
	 * null until init; dispose removes the observer only if one was set, so dispose before init is
	 * allowed.
	 */
	private EventDispatcher dispatcher;
	
	private static ModelSingletonCollection ucpNodeModelSingletons;

	/**
	 * UcpNodeModel singleton accessor
	 */
	public static synchronized UcpNodeModel getInstance(NodeModelDelegate node){
		if (UcpNodeModel.ucpNodeModelSingletons == null){
			UcpNodeModel.ucpNodeModelSingletons = ModelSingletonCollection.getMSCInstanceByName("UcpNodeModel");
		}
		UcpNodeModel ucpNodeModel = (UcpNodeModel)UcpNodeModel.ucpNodeModelSingletons.get(node);
		if (ucpNodeModel == null){
			ucpNodeModel = new UcpNodeModel(node);
			UcpNodeModel.ucpNodeModelSingletons.add(node, ucpNodeModel);
		}
		return ucpNodeModel;
	}

	private UcpNodeModel(NodeModelDelegate node){
		// Debug output is keyed as a child of the node's debug for this class.
		super(node.getChildDebug(UcpNodeModel.class));
		this.node = node;
		this.nodeId = new NodeId(node, "UcpNodeModel.nodeId");
		this.retryConfig = new RetryConfig(node, "UcpNodeModel.retryConfig");
		this.rsvpConfig = new RsvpConfig(node, "UcpNodeModel.rsvpConfig");
		this.dispatcher =  null;
	}
	
	public INodeModel getNodeModel(){
		return this.node;
	}
	
	public int getNodeId(){
		// A failed read returns 0, which a caller cannot tell apart from a real node id of 0.
		int retValue = 0;
		try {
			retValue = ((Integer) this.nodeId.get()).intValue();
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
		return retValue;
	}
	
	public void setNodeId(int nodeId) throws NodeIdInUse, InvalidParams{
		try {
			// Only xNodeIdInUse and xInvalidParams reach the caller; any other UserException is
			// logged, and the call returns as if it had worked.
			this.nodeId.set(new Integer(nodeId));
		} catch (xNodeIdInUse e) {
			throw new NodeIdInUse(AnnotatedException.getString(e));
		} catch (xInvalidParams e) {
			throw new InvalidParams(AnnotatedException.getString(e));
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
		
	}
	
	public sCircuitRetryRw getRetryConfig(){
		// Stays null when the remote read fails.
		sCircuitRetryRw retValue = null;
		try {
			retValue = (sCircuitRetryRw)this.retryConfig.get();
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
		return retValue;
	}
	
	public void setRetryConfig(sCircuitRetryRw retryParams)throws InvalidParams{
		try {
			this.retryConfig.set(retryParams);
		} catch (xInvalidParams e) {
			throw new InvalidParams(AnnotatedException.getString(e));
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
	}
	
	public sRsvpNodeRw getRsvpConfig(){
		sRsvpNodeRw retValue = null;
		try {
			retValue = (sRsvpNodeRw)this.rsvpConfig.get();
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
		return retValue;
	}
	
	public void setRsvpConfig(sRsvpNodeRw configParams)throws InvalidParams{
		try {
			this.rsvpConfig.set(configParams);
		} catch (xInvalidParams e) {
			throw new InvalidParams(AnnotatedException.getString(e));
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
	}
	
	public UcpInterfaces getUcpInterfaces(){
		return UcpInterfaces.getInstance(node);
	}
	
	public UcpNeighbors getUcpNeighbors(){
		return UcpNeighbors.getInstance(node);	
	}
	
	public Ipccs getIpccs(){
		return Ipccs.getInstance(node);
	}
	
	protected void updateLocal(){
		// All three cached values are refreshed before the base class's own local update runs.
		this.nodeId.update();
		this.rsvpConfig.update();
		this.retryConfig.update();
		super.updateLocal();
	}
	
	/**
	 * Handles node-level update events delivered by the dispatcher.
	 */
	public void update(Observable o, Object arg) {
		if (o instanceof CmsObservable) {
			// When o is a CmsObservable, arg must be an IObjectMessageInfo. Codes 0 (deleted) and
			// 1 (changed) are acted on, 2 (structure changed) is only logged, and any other code
			// is logged as unknown.
			int objectUpdateType = ((IObjectMessageInfo) arg).getUpdateType();
			switch (objectUpdateType) {
			case 0: // deleted
				if (db.on())
					db.println(getClass().getName() + "::update():    this DELETED");
				delete();
				break;
			case 1: // object changed
				if (db.on())
					db.println(getClass().getName() + " update():    this"
							+ "CHANGED");
				// Marks this model as changed and then refreshes its cached values.
				setChanged();
				updateLocal();
				break;
			case 2: // structure changed
				if (db.on())
					db.println(getClass().getName() + " update():    "
							+ "STRUCTURE CHANGED");
				break;
			default:
				if (db.on())
					db.println(getClass().getName() + "update():    "
							+ "UNKNOWN NE UPDATE TYPE" + objectUpdateType);
				break;
			}
		}
	}
	
	public void init(){
		super.init0();
		this.dispatcher = node.getDispatcher();
		if (this.dispatcher != null){
			// The observer is registered before the child containers are initialised, always under
			// index 0.
			this.dispatcher.addObserver(ObjectType.ObjectUcpNode, 0, this);
		}
		// initialise the subordinate UCP containers
		this.getUcpNeighbors().init();
		this.getUcpInterfaces().init();
		this.getIpccs().init();
	}
	
	public void delete(){
		dispose();
	}
	
	public void dispose(){
		if (this.dispatcher != null){
			this.dispatcher.deleteObserver(ObjectType.ObjectUcpNode, 0, this);
		}
		// Child containers are disposed first, then this model's cached values, and the base class
		// last.
		this.getIpccs().dispose();
		this.getUcpNeighbors().dispose();
		this.getUcpInterfaces().dispose();
		this.nodeId.dispose();
		this.retryConfig.dispose();
		this.rsvpConfig.dispose();
		super.dispose();
	}
	
	private class NodeId extends CachedValue{
		public NodeId(NodeModelDelegate node, String label){
			super(node, label);
		}
		protected Object getValue()throws UserException{
			// Reads the id from the node reference as an int and boxes it; setValue expects the
			// same Integer form.
			return new Integer(node.getIorRepository().getUcpNodeRef().nodeId());
		}
		protected void setValue(Object value)throws UserException{
			node.getIorRepository().getUcpNodeRef().setNodeId(((Integer) value).intValue());
		}
		public Object outer(){
			return UcpNodeModel.this;
		}
	}
	
	private class RetryConfig extends CachedValue{
		public RetryConfig(NodeModelDelegate node, String label){
			super(node, label);
		}
		protected Object getValue() throws UserException{
			return node.getIorRepository().getUcpNodeRef().retryConfig();
		}
		protected void setValue(Object value)throws UserException{
			node.getIorRepository().getUcpNodeRef().setRetryConfig(((sCircuitRetryRw)value));
		}
		protected Object cloneValue() {
		    // Builds a new struct from the cached value's two retry interval fields.
		    sCircuitRetryRw orig = (sCircuitRetryRw)value;
			return new sCircuitRetryRw(orig.initialRetryInterval, orig.maxRetryInterval);
		};
		public Object outer(){
			return UcpNodeModel.this;
		}
	}
	
	private class RsvpConfig extends CachedValue{
		public RsvpConfig(NodeModelDelegate node, String label){
			super(node, label);
		}
		protected Object getValue() throws UserException{
			return node.getIorRepository().getUcpNodeRef().rsvpConfig();
		}
		protected void setValue(Object value)throws UserException{
			node.getIorRepository().getUcpNodeRef().setRsvpNodeConfig(((sRsvpNodeRw)value));
		}
		protected Object cloneValue() {
			// Builds a new struct holding all eight RSVP fields of the cached value, in
			// constructor order.
			sRsvpNodeRw orig = (sRsvpNodeRw)value;
			return new sRsvpNodeRw(orig.restartTime, orig.recoveryTime, orig.rxmtInterval, 
					orig.refreshInterval, orig.resvTimeout, orig.resvConfTimeout, orig.sourceDip, orig.destinationDip);
		};
		public Object outer(){
			return UcpNodeModel.this;
		}
	}

}
