package sellatix.cms.model.blsr;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrSpanSwitched;
import sellatix.cms.model.Busy;
import sellatix.cms.model.DuplicateNodeId;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IElementModels;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IRipTblEntry;
import sellatix.cms.model.ISquelchTblEntry;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.UObservable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * This represents a node that participates in a BLSR.  This node has an overloaded constructor
 * which allows you to create an unprovisioned BlsrNode. A provisioned BlSRNode wraps to the
 * IBlsrModel and a NodeModel.  This wraps a NetElement as well (if the topology can be built)
 * These BlsrNode objects are also observable, that is you can observe the important changes such
 * as node swap, a changed protection operation, and the like.<p>
 *
 * It is important to understand the lifespan of this node as well as to know the starting
 * state of the node when it was retrieved from the ring.<p>
 *
 * Several public attributes are copied from the BlsrRingInfo.  See that javadoc.
 */

public class BlsrNode extends UObservable implements Observer, IObserver
{
	/** The underlying BlsrModel for this node */
	private IBlsrModel blsrModel;
	/** The links that connect this node with the others on this ring */
	private BlsrSpan westSpan;
	private BlsrSpan eastSpan;

	private int eastPortIndex;
	private int westPortIndex;
	private int eastProtectIndex;
	private int westProtectIndex;

	/** The RingInfo object for this node */
	private BlsrRingInfo ringInfo;
	/** The NodeModel associated with this node. */
	private NodeModel nodeModel;
	/** The NetElement wrapped by this node. This retrieved from the Network */
	private NetElement netElem;
	private IBlsrProtectionOp westOp;
	private IBlsrProtectionOp eastOp;
	private short eastChannelState;
	private short eastProtectChannelState;
	private short westChannelState;
	private short westProtectChannelState;
	private short nodeId;

	private boolean alreadyDestroyed = false;
	private static Map provisionedBlsrMap = Collections.synchronizedMap(new HashMap());
	/** Taken while a model update is handled or the node is torn down, one at a time. */
	private final Object changeLock = new Object();

	private static final sellatix.util.SDebug db = new sellatix.util.SDebug("BlsrNode");

	// Notifications about various things
	public static final short EXTENDED_RING_CHANGED = 1;
	public static final short NODE_ID_CHANGED = 2;
	public static final short RING_ID_CHANGED = 3;
	public static final short RING_REVERSION_CHANGED = 4;
	public static final short SPAN_REVERSION_CHANGED = 5;
	public static final short UPGRADE_2_TO_4 = 6;
	public static final short WEST_PROTECTION_OP_CHANGED = 7;
	public static final short EAST_PROTECTION_OP_CHANGED = 8;
	public static final short EAST_CHANNEL_STATE_CHANGED = 9;
	public static final short EAST_PROTECT_CHANNEL_STATE_CHANGED = 10;
	public static final short WEST_CHANNEL_STATE_CHANGED = 11;
	public static final short WEST_PROTECT_CHANNEL_STATE_CHANGED = 12;
	public static final short BLSR_SPEED_CHANGED = 13;
	public static final short DEAD = 666;

	private PortChangeObserver portChangeObserver = new PortChangeObserver();
	private NetElementChangeObserver netElemChangeObserver = new NetElementChangeObserver();

	/**
	 * Nodes are treated as the same when their node ids match; a null model or a failed read
	 * counts as different.
	 */
	public static boolean compareNodeModels(INodeModel nm1, INodeModel nm2)
	{
		if (nm1 == null || nm2 == null)
		{
			return false;
		}
		try
		{
			return (nm1.getNodeId() == nm2.getNodeId());
		}
		catch (AbstractCmsIOException e)
		{
			return false;
		}
	}

	/**
	 * Constructs an unprovisioned node.  No ports are set!  These can not be
	 * set until a BlsrRing is created or retrieved.  This allows modification
	 * of the BlsrRingInfo object and the node strings.
	 *
	 @param nm The NodeModel wrapped by this BlsrNode
	 @param ri The Blsr Ring Info block for this node
	 */
	BlsrNode(NodeModel nm, BlsrRingInfo ri)
	{
		db.fine("special ctor (ringInfo is null? " + (ri == null) + ")");
		nodeModel = nm;
		ringInfo = ri;
	}

	/**
	 * Constructs a new BlsrNode using the blsrModel.
	 */
	private BlsrNode(IBlsrModel im, NodeModel nm)
	{
		db.fine("ctor (blsrModel is null? " + (im == null) + ")");
		init(im, nm);
	}

	/**
	 * Can be called again on a destroyed node, and it clears alreadyDestroyed at the end; port
	 * lookups that fail leave their indexes unchanged.
	 */
	private void init(IBlsrModel im, NodeModel nm)
	{
		db.fine("init(" + im + ", " + nm + ")");
		blsrModel = im;
		nodeModel = nm;
		ringInfo = new BlsrRingInfo(im);
		// netElem may be null when the topology has no element for this node model; then no net
		// element observer is added.
		netElem = (NetElement) Network.instance().findNetElem(nodeModel);

		// attempt to find the ports. this might throw a no such entity exception
		try
		{
			westPortIndex  = ((ITdmPortModel)(im.getWestEntityModel())).getEntityIndex();
			eastPortIndex = ((ITdmPortModel)(im.getEastEntityModel())).getEntityIndex();
			db.fine("...east/west port indicies are: " + eastPortIndex + "/" + westPortIndex);

			ModelIndirectObservable.instance().addObserver( (IObservable)(ITdmPortModel)(im.getWestEntityModel()), (IObserver) portChangeObserver);
			ModelIndirectObservable.instance().addObserver( (IObservable)(ITdmPortModel)(im.getEastEntityModel()), (IObserver) portChangeObserver);

			db.fine("West and East ports extracted from " + im.getNodeModel().getName());
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			db.fine("The blsrModel passed in the constructor is missing one or both " +
				 	"westEntity or eastEntity Models");
		}

		// check to see if this is a 2 or 4 Fiber blsrModel. If this is a four Fiber
		// blsrModel, then assign the correct entity variables
		try
		{
			if (isFourFiber())
			{
				westProtectIndex = ((ITdmPortModel)(im.getWestProtectEntityModel())).getEntityIndex();
				eastProtectIndex = ((ITdmPortModel)(im.getEastProtectEntityModel())).getEntityIndex();
				db.fine("The BlsrModel for " + im.getNodeModel().getName() +
						 " passed in the constructor is a four-Fiber blsr");
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			db.fine("The BlsrModel passed in the constructor is a two-Fiber blsr");
		}

		nodeId = im.getBlsrProvision().getNodeId() ;
		westOp = im.getBlsrWestProtectionOp();
		eastOp = im.getBlsrEastProtectionOp();
		eastChannelState = (short)(im.getEastMainState().intValue());
		eastProtectChannelState = (short)(im.getEastProtState().intValue());
		westChannelState = (short)(im.getWestMainState().intValue());
		westProtectChannelState = (short)(im.getWestProtState().intValue());

		// From here the node reacts to model updates through _update and findChange.
		ModelIndirectObservable.instance().addObserver((IObservable) im, (IObserver) this);
		// add the netElement
		if (netElem != null)
		{
			ModelIndirectObservable.instance().addObserver((IObservable) netElem, (IObserver) netElemChangeObserver);
		}
		alreadyDestroyed = false;
		db.fine("NodeModel is null? " + (nodeModel == null));
	}

	/**
	 * Returns the cached BlsrNode wrapping the given blsrModel, re-initializing it if it
	 * was destroyed, or builds and caches a new one.
	 */
	static BlsrNode provisionedInstance(IBlsrModel im, NodeModel nm)
	{
		BlsrNode temp = null;
		if (provisionedBlsrMap.containsKey(im))
		{
			temp = (BlsrNode)provisionedBlsrMap.get(im);
			db.fine("(provisioned) found " + temp +
				" in my map. Returning it.\n");
			if (temp.isDestroyed()) {
				temp.init(im, nm);
			}
			return temp;
		}
		db.fine("(provisioned) Could not find the BlsrNode.  Building a new one.\n");
		temp = new BlsrNode(im, nm);
		provisionedBlsrMap.put(im, temp);
		return temp;
	}

	/**
	 * Determines whether or not this BlsrNode actually wraps to a BlsrModel
	 @return true if it wraps a BlsrModel, false if it does not
	 */
	public boolean isProvisioned() {
		return (blsrModel != null);
	}

	/**
	 * This returns the squelch data for this node.
	 *
	 @return an array with squelch data
	 @throws java.lang.IllegalStateException If the BlsrNode is unprovisioned
	 */
	public ISquelchTblEntry [] getSquelchData () throws IllegalStateException
	{
		if (!isProvisioned())
		{
			db.fine("Attempted to get squelch data on an unprovisioned BlsrNode.\n" +
					"\t\tThrowing IllegalStateException");
			throw new IllegalStateException("This method is only supported on a provisioned BLSR node");
		}

		return blsrModel.getISquelchTbl();
	}

	/**
	 * This method returns the RIP (Ring Interconnect Protection) data
	 * for this BlsrNode.
	 *
	 @return an array containing RIP data
	 @throws java.lang.IllegalStateException If the BlsrNode is unprovisioned
	 */
	public IRipTblEntry [] getRipData () throws IllegalStateException
	{
		if (!isProvisioned())
		{
			db.fine("Attempted to get RIP data on an unprovisioned BlsrNode.\n" +
					"\t\tThrowing IllegalStateException");
			throw new IllegalStateException("This method is only supported on a provisioned BLSR node");
		}

		return blsrModel.getIRipTbl();
	}

	/**
	 * This method returns true only if this BlsrModel has PCA connections
	 *
	 @return <code>true</code> if it posses any PCA connections
	 @throws java.lang.IllegalStateException if the BlsrNode is unprovisioned
	 */
	public boolean hasPCAConnections() throws IllegalStateException
	{
		if (!isProvisioned())
		{
			db.fine("Attempted to call hasPCAConnections() on an unprovisioned BlsrNode.\n" +
					"\t\tThrowing IllegalStateException");
			throw new IllegalStateException("This method is only supported on a provisioned BLSR node");
		}

		return blsrModel.hasPCAConnections();
	}

	/**
	 * This method returns true only if this BlsrModel has DRI connections.  This
	 * method only checks node for support of DRI before returning.
	 *
	 @return <code>true</code> if it posses any DRI connections
	 @throws java.lang.IllegalStateException if the BlsrNode is unprovisioned
	 */
	public boolean hasDriConnections() throws IllegalStateException
	{
		if (!isProvisioned())
		{
			db.fine("Attempted to call hasDriConnections() on an unprovisioned BlsrNode.\n" +
					"\t\tThrowing IllegalStateException");
			throw new IllegalStateException("This method is only supported on a provisioned BLSR node");
		}

		INodeModel nodeModel = blsrModel.getNodeModel();
		if (nodeModel != null && nodeModel.provides(Feature.BLSR_UPSR_DRI)) {
			return blsrModel.hasDriConnections();
		}
		else {
			db.fine("BlsrModel " + blsrModel + " failed feature check");
			return false;
		}
	}

	/** This method provides direct access to the underlying BlsrModel
	 *
	 @return The underlying BlsrModel wrapped by this node.
	 */
	public IBlsrModel getBlsrModel ()
	{
		return blsrModel;
	}

	/** This method provides direct access to the underlying NodeModel
	 *
	 @return The underlying NodeModel wrapped by this node.
	 @see NodeModel
	 */
	public NodeModel getNodeModel ()
	{
		return nodeModel;
	}

	/** This method is a shortcut determining if this BlsrNode is on a 15600
	 *
	 @return <code>true</code> if the chassis is a 15600, <code>false</code> otherwise
	 */
	public boolean is15600Node ()
	{
		return (getNodeModel().getChassis().getEqType() == eEqType._CHASSIS_600);
	}

	/** This sets the east span to be this span.  Care should be taken
	 * to keep the RingModel in sync.
	 *
	 * Package access only.
	 */
	void setEastMain (BlsrSpan span)
	{
		eastSpan = span;
	}

	/** Returns the east Main span for this node
	 *
	 @return The east MAIN Span for this node
	 @see #setEastMain
	 */
	public BlsrSpan getEastMain ()
	{
		return eastSpan;
	}

	/** This sets the west span to be this span.  Care should be taken
	 * to keep the RingModel in sync.
	 *
	 * Package access only.
	 */
	void setWestMain (BlsrSpan span)
	{
		westSpan = span;
	}

	/** Returns the west Main span for this node
	 *
	 @return The west MAIN Span for this node
	 @see #setWestMain
	 */
	public BlsrSpan getWestMain ()
	{
		return westSpan;
	}

	/** Returns the east protect span for this node
	 *
	 @return The east protect span for this node, or <code>null</code> if there is no east span.
	 @see #getEastMain()
	 */
	public BlsrSpan getEastProtect ()
	{
		if(eastSpan == null) {return null;}
		return eastSpan.getParallelProtectSpan();
	}

	/** Returns the west protect span for this node
	 *
	 @return The west protect span for this node, or <code>null</code> if there is no west span.
	 @see #getWestMain()
	 */
	public BlsrSpan getWestProtect ()
	{
		if(westSpan == null) {return null;}
		return westSpan.getParallelProtectSpan();
	}

	/** Returns the ports (by index) for this device.  The User Interface
	 * may require the specific port model.  Based on provisioning, it
	 * returns the correct port model.
	 *
	 @return the TdmPortModel requested, or null.
	 */
	public ITdmPortModel getWestPort ()
	{
		ITdmPortModel modelToReturn = null;
		try
		{
			if (isProvisioned())
			{
				modelToReturn = (ITdmPortModel)blsrModel.getWestEntityModel();
			}
			else
			{
				if ( nodeModel != null && nodeModel.isInited() )
				{
					// Index 0 means not set, so no lookup is done.
					if ( westPortIndex > 0 )
					{
						modelToReturn = (ITdmPortModel)
							(nodeModel.getEntityTable().getEntityModelByIndex(westPortIndex));
					}
					else //  westPortIndex not set
					{
						db.fine("eastPortIndex is " + westPortIndex + ". Would return NULL east port.");
					}
				}
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			if (db.on())
			 SDebug.printStackTrace(e);
		}
		return modelToReturn;
	}

	/** Returns the ports (by index) for this device.  The User Interface
	 * may require the specific port model.  Based on provisioning, it
	 * returns the correct port model.
	 *
	 @return the TdmPortModel requested, or null.
	 */
	public ITdmPortModel getEastPort ()
	{
		ITdmPortModel modelToReturn = null;
		try
		{
			if (isProvisioned())
			{
				modelToReturn = (ITdmPortModel)blsrModel.getEastEntityModel();
			}
			else
			{
				if ( nodeModel != null && nodeModel.isInited() )
				{
					if ( eastPortIndex > 0 )
					{
						modelToReturn = (ITdmPortModel)
							(nodeModel.getEntityTable().getEntityModelByIndex(eastPortIndex));
					}
					else //  eastPortIndex not set
					{
						db.fine("eastPortIndex is " + eastPortIndex + ". Would return NULL east port.");
					}
				}
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			if (db.on())
			 SDebug.printStackTrace(e);
		}
		return modelToReturn;
	}


	/** Returns the ports (by index) for this device.  The User Interface
	 * may require the specific port model.  Based on provisioning, it
	 * returns the correct port model.
	 *
	 @return the TdmPortModel requested, or null.
	 */
	public ITdmPortModel getWestProtectPort ()
	{
		ITdmPortModel modelToReturn = null;
		try
		{
			// A provisioned node uses the model's protect entity only while no protect index has
			// been set; a nonzero index, set through setWestProtectPort on a two fiber node, takes
			// precedence.
			if (westProtectIndex == 0 && isProvisioned())
			{
				modelToReturn = (ITdmPortModel)blsrModel.getWestProtectEntityModel();
			}
			else
			{
				if ( nodeModel != null && nodeModel.isInited() )
				{
					if ( westProtectIndex > 0 )
					{
						modelToReturn = (ITdmPortModel)
							(nodeModel.getEntityTable().getEntityModelByIndex(westProtectIndex));
					}
					else //  westProtectIndex not set
					{
						db.fine("westProtectIndex is " + westProtectIndex +
						 ". Would return NULL west protect port.");
					}
				}
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			if (db.on())
			 SDebug.printStackTrace(e);
		}
		return modelToReturn;
	}

	/** Returns the ports (by index) for this device.  The User Interface
	 * may require the specific port model.  Based on provisioning, it
	 * returns the correct port model.
	 *
	 @return the TdmPortModel requested, or null.
	 */
	public ITdmPortModel getEastProtectPort ()
	{
		ITdmPortModel modelToReturn = null;
		try
		{
			// Same rule as getWestProtectPort: a nonzero eastProtectIndex overrides the model's
			// entity.
			if (eastProtectIndex == 0 && isProvisioned())
			{
				modelToReturn = (ITdmPortModel)blsrModel.getEastProtectEntityModel();
			}
			else
			{
				if ( nodeModel != null && nodeModel.isInited() )
				{
					if ( eastProtectIndex > 0 )
					{
						modelToReturn = (ITdmPortModel)
							(nodeModel.getEntityTable().getEntityModelByIndex(eastProtectIndex));
					}
					else //  eastProtectIndex not set
					{
						db.fine("eastProtectIndex is " + eastProtectIndex +
						 ". Would return NULL east protect port.");
					}
				}
			}
		}
		catch (AbstractCmsNoSuchEntityException e)
		{
			if (db.on())
			 SDebug.printStackTrace(e);
		}
		return modelToReturn;
	}

	/** Changes the WEST port used by this node.  This can only be
	 * called on an unprovisioned node!  If this is a two fiber node, the
	 * west protect port is set to the same port.
	 *
	 * An <code>IlleglalStateException</code> is thrown if the node is already provisioned.
	 *
	 * @throws IllegalStateException if the node is provisioned, no change allowed
	 * @throws IllegalArgumentException if the node is not the same as the others in the blsrModel.
	 */
	void setWestPort (ITdmPortModel port)
		throws IllegalArgumentException, IllegalStateException
	{
		if (isProvisioned())
		{
			db.fine("Trying to change a port on a provisioned BlsrNode. Exception thrown.");
			throw new IllegalStateException( "This BLSR node is" +
				" provisioned. Changing a port is not permitted");
		}
		if (port != null) {
			if (! compareNodeModels(port.getNodeModel(), nodeModel)) {
				db.fine("Trying to set a port on a node different form the the other port(s).");
				throw new IllegalArgumentException("The port supplied is on a different node");
			}
			westPortIndex = port.getEntityIndex();
		}

		// this is a 2-fiber ring, the setXXXProtectPort will properly set the others as well
		if (!(isFourFiber()))
		try {
		  setWestProtectPort(port);
		}
		catch (PortAlreadyAssignedException e) {
			 SDebug.printStackTrace(e);
		}
	}

	/** Changes the EAST port used by this node.  This can only be
	 * called on an unprovisioned node!  If this is a two fiber node, the
	 * east protect port is set to the same port.
	 *
	 * An <code>IlleglalStateException</code> is thrown if the node is already
	 * provisioned.<p>
	 *
	 @throws IllegalStateException if the node is provisioned, no change allowed
	 @throws IllegalArgumentException if the node is not the same as the others in the blsrModel.
	 */
	void setEastPort (ITdmPortModel port)
		throws IllegalArgumentException, IllegalStateException
	{
		if (isProvisioned())
		{
			db.fine("Trying to change a port on a provisioned BlsrNode. Exception thrown.");
			throw new IllegalStateException( "This BLSR node is" +
				" provisioned. Changing a port is not permitted");
		}

		if (port != null) {
			if (! compareNodeModels(port.getNodeModel(), nodeModel)) {
				db.fine("Trying to set a port on a node different form the the other port(s).");
				throw new IllegalArgumentException("The SONET port supplied is on a different node");
			}
			eastPortIndex = port.getEntityIndex();
		}

		// this is a 2-fiber ring, the setXXXProtectPort will properly set the others as well
		if (!(isFourFiber()))
		try {
		  setEastProtectPort(port);
		}
		catch (PortAlreadyAssignedException e) {
			 SDebug.printStackTrace(e);
		}
	}

	/**
	 * Sets the WEST PROTECT port used by this node <b>ONLY</b>.
	 *
	 * @param port The ITdmPortModel that is the PROTECT port for the WEST span.
	 * @throws IllegalArgumentException if the node is not the same as the others in the blsrModel.
	 * @throws IllegalStateException if the node is provisioned as a 4-fiber ring.
	 * @throws PortAlreadyAssignedException if the port is used as the East protect port.
	 */
	public void setWestProtectPort (ITdmPortModel port)
		throws IllegalArgumentException, IllegalStateException,
			   PortAlreadyAssignedException
	{
		if (isProvisioned() && isFourFiber())
		{
			db.fine("Trying to change a port on a provisioned four fiber BlsrNode. Exception thrown.");
			throw new IllegalStateException( "This BLSR node is" +
				" provisioned four fiber. Changing a port is not permitted");
		}

		// Null clears the index to 0, which means not set to the port getters.
		if (port != null) {
			// Checked before the node check, so a port already used as east protect is rejected
			// even if it is on another node.
			if (port.equals(getEastProtectPort()) ) {
				throw new PortAlreadyAssignedException
					("The west and east protect ports must be different!");
			}
			if (! compareNodeModels(port.getNodeModel(), nodeModel)) {
				db.fine("Trying to set a port on a node different form the the other port(s).");
				throw new IllegalArgumentException("The SONET port supplied is on a different node");
			}
			westProtectIndex = port.getEntityIndex();
		} else {
			db.fine("Got null west port. Setting westProtectIndex to zero.");
			westProtectIndex = 0;
		}
	}

	/**
	 * Sets the EAST PROTECT port used by this node <b>ONLY</b>.
	 *
	 * @param port The ITdmPortModel that is the PROTECT port for the EAST span.
	 * @throws IllegalArgumentException if the node is not the same as the others in the blsrModel.
	 * @throws IllegalStateException if the node is provisioned as a 4-fiber ring.
	 * @throws PortAlreadyAssignedException if the port is used as the West protect port.
	 */
	public void setEastProtectPort (ITdmPortModel port)
		throws IllegalArgumentException, IllegalStateException,
			   PortAlreadyAssignedException
	{
		if (isProvisioned() && isFourFiber())
		{
			db.fine("Trying to change a port on a provisioned four fiber BlsrNode. Exception thrown.");
			throw new IllegalStateException( "This BLSR node is" +
				" a provisioned four fiber. Changing a port is not permitted");
		}

		if (port != null) {
			if (port.equals(getWestProtectPort()) ) {
				throw new PortAlreadyAssignedException
					("The west and east protect ports must differ.");
			}
			if (! compareNodeModels(port.getNodeModel(), nodeModel)) {
				db.fine("Trying to set a port on a node different form the the other port(s).");
				throw new IllegalArgumentException("The SONET port supplied is on a different node");
			}
			eastProtectIndex = port.getEntityIndex();
		} else {
			db.fine("Got null east port. Setting eastProtectIndex to zero.");
			eastProtectIndex = 0;
		}
	}

	/** Determines if all of the working ports are clear.
	 *
	 @return <code>true</code> if all of the working ports are clear, false otherwise
	 */
	boolean areAllWorkingPortsClear ()
	{
		return (isWestProtOpClear() &&
				isEastProtOpClear());
	}

	/** Determines if all of the working ports are locked out.
	 *
	 @return <code>true</code> if all of the working ports are locked out, false otherwise
	 */
	boolean areAllWorkingPortsLockedout ()
	{
		return (isWestProtOpLockedout() &&
				isEastProtOpLockedout());
	}

	/** Determines if all of the working ports are in a state that allows for a lockout.
	 * Essentially, this is a check for all ports being in a CLEAR or LOCKOUT state.
	 *
	 @return <code>true</code> if all of the working ports support a lockout, false otherwise
	 */
	boolean canPortsBeLockedout ()
	{
		return (isEastProtOpLockedout() || isEastProtOpClear()) &&
			   (isWestProtOpLockedout() || isWestProtOpClear());
	}

	/** Determines if the west port is currently operating in a non-blocking state.
	 *
	 @return <code>true</code> if the west port is in a CLEAR state, false if blocking.
	 */
	public boolean isWestProtOpClear()
	{
		// getWestProtectionOp returns a copy, so reading it here has no effect on the cached op.
		final int kOpByte = getWestProtectionOp().getKOp();
		return (kOpByte == 0 || kOpByte == 8);
	}

	/** Determines if the west port is currently operating in a blocking state.
	 *
	 @return <code>true</code> if the west port is in a BLOCK state, false if not blocking.
	 */
	boolean isWestProtOpLockedout()
	{
		final int kOpByte = getWestProtectionOp().getKOp();
		return (kOpByte == 1);
	}

	/** Determines if the east port is currently operating in a non-blocking state.
	 *
	 @return <code>true</code> if the east port is in a CLEAR state, false if blocking.
	 */
	public boolean isEastProtOpClear()
	{
		final int kOpByte = getEastProtectionOp().getKOp();
		return (kOpByte == 0 || kOpByte == 8);
	}

	/** Determines if the east port is currently operating in a blocking state.
	 *
	 @return <code>true</code> if the east port is in a BLOCK state, false if not blocking.
	 */
	boolean isEastProtOpLockedout()
	{
		final int kOpByte = getEastProtectionOp().getKOp();
		return (kOpByte == 1);
	}

	/**
	 * Determines if the any main channel is a STANDBY state.
	 *
	 @return <code>true</code> if there is atleast one STANDBY state, false otherwise.
	 */
	boolean anyChannelStateOnStandby()
	{
		return (getWestChannelState() == 1 || getEastChannelState() == 1);
	}

	/** This method makes all the working ports CLEAR
	 * This code does not check for existing EQUIPMENT on
	 * the ports prior to the attempt.  If this operation
	 * fails, the exception is caught and logged.
	 */
	void clearWorkingPorts()
	{
		try
		{
			setWestProtectionOp(0);
			setEastProtectionOp(0);
		}
		catch (InvalidProtectionOp e)
		{
			db.fine("Unable to set protection op");
		}
		catch (InternalCommError e)
		{
			db.fine("Unable to set protection op, card communication failure");
		}
	}

	/** This method makes all the working ports locked out
	 * This code does not check for existing EQUIPMENT on
	 * the ports prior to the attempt.  If this operation
	 * fails, the exception is caught and logged.
	 */
	 void lockoutPorts()
	{
		clearWorkingPorts();
		try
		{
			setWestProtectionOp(1);
			setEastProtectionOp(1);
		}
		catch (InvalidProtectionOp e)
		{
			db.fine("Unable to set protection op");
		}
		catch (InternalCommError e)
		{
			db.fine("Unable to set protection op, card communication failure");
		}
	}

	/* ---------------------------------------------- EAST --------------------------------------- */

	/** this returns the RESULTING east protection operation.  A call to <code>setEastProtectionOp</code>
	 * <b> does not guarantee success.</b>
	 @return a duplicate of the rsulting protection operation
	 */
	public IBlsrProtectionOp getEastProtectionOp()
	{
		// A copy is returned so callers can change it, as setEastProtectionOp(int) does, without
		// changing the cached op; the cached op is only updated by findChange.
		return eastOp.duplicate();
	}

	/** This method sets the east protection operation for this node by
	 * passing it to the blsrModel.
	 *
	 * <p>If the node is <b>not</b> provisioned, an <code>IllegalStateException</code> is thrown.
	 *
	 * @throws InvalidProtectionOp This operation is invalid! See operation for details.
	 * @throws InternalCommError An internal communications error occured.
	 */
	public void setEastProtectionOp(IBlsrProtectionOp prot)
		throws InvalidProtectionOp, InternalCommError
	{
		if (!isProvisioned()) {

			db.fine("Trying to set a protection operation on an unprovisioned node " + this);
			throw new IllegalStateException("BLSR node not provisioned " + this);
		}
		blsrModel.setBlsrEastProtectionOp(prot);
	}

	/** This method sets the east protection operation for this node using the
	 * given k-op on a copy of the current operation
	 * (<code>IBlsrProtectionOp.setKOp</code>).
	 *
	 * <p>If the node is <b>not</b> provisioned, an <code>IllegalStateException</code> is thrown.
	 *
	 * @throws InvalidProtectionOp This operation is invalid! See operation for details.
	 * @throws InternalCommError An internal communications error occured.
	 */
	public void setEastProtectionOp(int kOpByte)
			throws InvalidProtectionOp, InternalCommError
	{
		// Changes only the k-op on a copy of the current op, keeping its other fields.
		IBlsrProtectionOp blsrpo = getEastProtectionOp();
		blsrpo.setKOp(kOpByte);
		setEastProtectionOp(blsrpo);
	}

	/* ---------------------------------------------- WEST --------------------------------------- */

	/** this returns the RESULTING west protection operation.  A call to <code>setWestProtectionOp</code>
	 * <b> does not guarantee success.</b>
	 @return a duplicate of the resulting protection operation
	 */
	public IBlsrProtectionOp getWestProtectionOp()
	{
		return westOp.duplicate();
	}

	/** This method sets the west protection operation for this node by
	 * passing it to the blsrModel.
	 *
	 * <p>If the node is <b>not</b> provisioned, an <code>IllegalStateException</code> is thrown.
	 *
	 * @throws InvalidProtectionOp This operation is invalid! See operation for details.
	 * @throws InternalCommError An internal communications error occured.
	 */
	public void setWestProtectionOp(IBlsrProtectionOp prot)
		throws InvalidProtectionOp, InternalCommError
	{
		if (!isProvisioned()) {

			db.fine("Trying to set a protection operation on an unprovisioned node " + this);
			throw new IllegalStateException("BLSR node not provisioned " + this);
		}
		blsrModel.setBlsrWestProtectionOp(prot);
	}

	/** This method sets the west protection operation for this node using the
	 * given k-op on a copy of the current operation
	 * (<code>IBlsrProtectionOp.setKOp</code>).
	 *
	 * <p>If the node is <b>not</b> provisioned, an <code>IllegalStateException</code> is thrown.
	 *
	 * @throws InvalidProtectionOp This operation is invalid! See operation for details.
	 * @throws InternalCommError An internal communications error occured.
	 */
	public void setWestProtectionOp(int kOpByte)
			throws InvalidProtectionOp, InternalCommError
	{
		// Changes only the k-op on a copy of the current op, keeping its other fields.
		IBlsrProtectionOp blsrpo = getWestProtectionOp();
		blsrpo.setKOp(kOpByte);
		setWestProtectionOp(blsrpo);
	}

	/** Returns the node id in use on this node.  If this node is provisioned,
	 * the value is kept in sync with the <code>BlsrModel</code> stored within.
	 *
	 @return node id for this node
	 */
	public short getNodeId()
	{
		return nodeId;
	}

	/** Modifies the node id for this node.  If the node is provisioned, this change is sent
	 * to the blsrModel immediately.  Otherwise, an unprovsioned node is simply changed.
	 *
	 @throws DuplicateNodeId If the node id is a duplicate for the target node.
	 @throws BlsrSpanSwitched If the node is provisioned and a span switch is in progress.
	 */
	public void setNodeId(short node)
		throws DuplicateNodeId, BlsrSpanSwitched
	{
		// On a provisioned node the cached nodeId is not changed here; findChange updates it and
		// notifies once the model reports the new id.
		if (isProvisioned()) {
			blsrModel.setNodeId(node);
		} else {
			nodeId = node;
			setChanged();
			db.fine ("NODE_ID_CHANGED for BlsrNode:" +this.toString());
			notifyObservers(new Short(NODE_ID_CHANGED));
		}
	}

	synchronized void delete()
		throws Busy, IllegalStateException
	{
		if (!isProvisioned()) {
			throw new IllegalStateException("Can not unprovision an unprovisioned BLSR node!");
		}
		blsrModel.delete();
	}

	// returns the global ringId by parsing the string getRingName() to a short. If it is not
	// a number in 0..9999, then return -1.
	private short _getGlobalRingId()
	{
		short ret = -1;

		try {
			ret = Short.parseShort(getRingName());
			if (ret < 0 || ret > 9999) {
				ret = -1;
			}
		} catch (NumberFormatException e) {
			db.finest("Caught "+e+" because "+getRingName()+" must be alphanumeric.");
		}
		return ret;
	}

	/**
	 * This method provisions the current BlsrNode only.
	 *
	 * The RingId is filled based upon the name of the ring. If it is not a number of
	 * at most four digits, then -1 is used.
	 *
	 @throws ProvisionError if the blsrModel could not be provisioned.
	 @throws Busy If the TDM card is busy.
	 @throws IllegalStateException If the BLSR node was already provisioned
	 */
	synchronized void provision()
		throws IllegalStateException, Busy, ProvisionError
	{
		if (isProvisioned())
		{
			db.fine("Can not provision a provisioned BlsrNode!!  Exception thrown.");
			throw new IllegalStateException("Can not provision a provisioned BLSR node!");
		}

		// setup all the needed provisioning information; 3 is four fiber, 2 is two fiber
		final int blsrType = isFourFiber()
			? 3
			: 2;

		IElementModels emi = nodeModel.getIElementModels();
		final TDMTerminology terms = nodeModel.getTDMTerminology();
		final String ringVcName = terms.getRingTerms(1)
			+ " Ring";
		final BlsrRingInfo ri = getBlsrRingInfo();
		// Both working ports must already be set, or getEastPort/getWestPort return null and this
		// throws NullPointerException; protect indexes are sent as 0 on two fiber rings.
		emi.createBlsr (new BlsrProvision (
				getEastPort().getEntityIndex (),
				getWestPort().getEntityIndex (),
				isFourFiber() ? getEastProtectPort().getEntityIndex () : 0,
				isFourFiber() ? getWestProtectPort().getEntityIndex () : 0,
				_getGlobalRingId(),
				ri.getRingName (),
				ri.getRingId (),
				true, true,
				getNodeId(),
				ri.getRingReversion (),
				ri.getSpanReversion ()),
			blsrType,
			ringVcName);
	}

	/** This method tears down this node for cleanup. All fields are reset or
	 * nulled to allow for garbage collection.
	 *
	 * This method is very dangerous.  Use it only to tear down the BLSR
	 * appropriately.
	 */
	private void destroy()
	{
		db.fine(this + " destroy");
		alreadyDestroyed = true;
		provisionedBlsrMap.remove(blsrModel);
		// stop observing the model, the west and east ports and the net element
		try {
			ITdmPortModel eastEntity = (ITdmPortModel)(nodeModel.getEntityTable().getEntityModelByIndex(eastPortIndex));
			ITdmPortModel westEntity = (ITdmPortModel)(nodeModel.getEntityTable().getEntityModelByIndex(westPortIndex));
			ModelIndirectObservable.instance().deleteObserver((IObservable) blsrModel, (IObserver) this);
			ModelIndirectObservable.instance().deleteObserver((IObservable) eastEntity, (IObserver) portChangeObserver);
			ModelIndirectObservable.instance().deleteObserver((IObservable) westEntity, (IObserver) portChangeObserver);
			if (netElem != null)
			{
				ModelIndirectObservable.instance().deleteObserver((IObservable) netElem, (IObserver) netElemChangeObserver);
			}
		}
		catch(Exception e1) {
			if (db.on()) {
				SDebug.printStackTrace(e1);
			}
		}

		blsrModel = null;

		// Each main span destroys its parallel protect span, if it has one (four fiber), itself.
		if (westSpan != null) {
			westSpan.destroy();
			westSpan = null;
		}
		if (eastSpan != null) {
			eastSpan.destroy();
			eastSpan = null;
		}
		westPortIndex = 0;
		eastPortIndex = 0;
		westProtectIndex = 0;
		eastProtectIndex = 0;
		ringInfo = null;
		nodeModel = null;
		// nodeId -1 marks a node whose fields have been reset.
		nodeId = -1;
		// clean up any observables
		deleteObservers();
	}

	/** Used to see if this node was destroyed.
	 *
	 @return <code>true</code> if the node was destroyed, <code>false</code> otherwise
	 */
	public boolean isDestroyed ()
	{
		return alreadyDestroyed;
	}

	/** provides how this node identifes the ring
	 *
	 @return The ring name
	 */
	public String getRingName ()
	{
		return ringInfo.getRingName();
	}

	/** provides how this node identifies the ring
	 *
	 @return the blsr ring info for this node
	 @see sellatix.cms.model.blsr.BlsrRingInfo
	 */
	BlsrRingInfo getBlsrRingInfo ()
	{
		return ringInfo;
	}

	/** This method allows one to test if this node is a four fiber node.
	 *
	 *
	 @return true if this is a four fiber node, false if it is two fiber
	 @see #upgradeTo4Fiber
	 */
	public boolean isFourFiber ()
	{
		// Ring type 3 means four fiber; any other value is treated as two fiber.
		return ( ringInfo.getRingType() == 3 );
	}

	/**
	 * This will upgrade the ring from 2 Fiber to 4 Fiber.  This method requires two
	 * ports, WPP and EPP as the ports on this node (ie this.WPP and this.EPP in BLSR terminology).
	 *
	 * @throw Busy if the TDM is busy
	 * @throw ProvisionError if the blsrModel failed to be provisioned
	 * @throw IllegalStateExceptioin if this BlsrNode is not provisioned or if the two protect ports have not been specified
	 */
	protected void upgradeTo4Fiber (IRevertiveBehavior rb)
			throws Busy, ProvisionError, IllegalStateException
	{
		if (!isProvisioned())
		{

			db.fine("Throwing an IllegalStatException:  Can not upgrade an unprovisioned BlsrNode");
			throw new IllegalStateException("Can not upgrade an unprovisioned BLSR node");
		}
		// Protect ports must be set first, through setWestProtectPort/setEastProtectPort, which
		// are allowed on a provisioned two fiber node.
		if (getWestProtectPort() == null || getEastProtectPort() == null)
		{

			db.fine("Throwing an IllegalStatException:  Can not upgrade as one, or both protect ports have not been set.");
			throw new IllegalStateException("Can not upgrade as one, or both protect ports have not been set.");
		}
		// delegate to the blsrModel for the upgrade
		blsrModel.upgrade2FiberTo4Fiber (getEastProtectPort().getEntityIndex (),
										 getWestProtectPort().getEntityIndex (),
										 rb);
	}

	/**
	 * This will perform a check for atleast one orderwire turned on among the
	 * protect ports.
	 */
	protected boolean isOrderwireOnProtectPorts ( )
	{
		boolean isOrderwire = false;
		// Returns false unless both protect ports are set, even if one of them has orderwire on.
		if (getWestProtectPort() != null && getEastProtectPort() != null )
		{
			isOrderwire = (getWestProtectPort().isOrderwireOn() ||
					getEastProtectPort().isOrderwireOn());
		}
		return isOrderwire;
	}

	// -----------------------------------------------
	// Checking on protect port setup
	protected boolean isProtectPortsSpecified()
	{
		return (getWestProtectPort() != null && getEastProtectPort() != null);
	}

	/**
	 * Both protect ports must be set and in service; a NoSuchInterface counts as not enabled.
	 */
	protected boolean isProtectPortsEnabled()
	{
		try {
			if( getWestProtectPort() == null || getEastProtectPort() == null ) {
				return false;
			}

			return (BlsrRingModel.isPortIS(getWestProtectPort()) &&
						BlsrRingModel.isPortIS(getEastProtectPort()));
		}
		catch (NoSuchInterface nsi) {
			db.fine("NoSuchInterface exception thown!");
			if (db.on()) {
				SDebug.printStackTrace(nsi);
			}
		}
		return false;
	}

	boolean isProtectPortsSdccEnabled()
	{
		boolean isSdcc = false;
		if (getWestProtectPort() != null && getEastProtectPort() != null )
		{
			isSdcc = (getWestProtectPort().isSonetDccTermination() ||
					getEastProtectPort().isSonetDccTermination());
		}
		return isSdcc;
	}

	/**
	 * Both protect ports must be non-null, as isEntityTimingReference dereferences the port.
	 */
	boolean isProtectPortsTimingReference()
	{
		return isEntityTimingReference(getWestProtectPort()) ||
			   isEntityTimingReference(getEastProtectPort());
	}

	static boolean isEntityTimingReference(IPortModel ipm)
	{
		// Checks membership in the node's timing reference list using equals.
		return Arrays.asList(ipm.getNodeModel().getTimingRefEntities()).contains(ipm);
	}

	// -----------------------------------------------
	// Checking on existing working ports
	protected boolean isWorkingPortsInProtectionGroup()
	{
		boolean inProtectionGroup = false;
		if (getEastPort() != null && getWestPort() != null )
		{
			inProtectionGroup = (getEastPort().hasOpticalProtection() ||
									getWestPort().hasOpticalProtection());
		}
		return inProtectionGroup;
	}

	/** This represents the channel state for the east MAIN
	* span.
	*
	@return channel state for the east MAIN port
	*/
	public short getEastChannelState()
	{
		return eastChannelState;
	}

	/** This represents the channel state for the east PROTECT
	* span.
	*
	@return channel state for the east PROTECT port
	*/
	public short getEastProtectChannelState()
	{
		return eastProtectChannelState;
	}

	/** This represents the channel state for the west MAIN
	* span.
	*
	@return channel state for the west MAIN port
	*/
	public short getWestChannelState()
	{
		return westChannelState;
	}

	/** This represents the channel state for the west Protrect
	* span.
	*
	@return channel state for the west protect port
	*/
	public short getWestProtectChannelState()
	{
		return westProtectChannelState;
	}

	/** Returns a description of this node in the following format:
	 *     NODE [W-sX/pZZ] [E-sX/pZZ] [WP-sX/pZZ] [EP-sX/pZZ]
	 *
	 @return The String reprentation of this node's west and east ports
	 */
	public String toString ()
	{
		StringBuffer retStr = new StringBuffer ();
		// A destroyed node has a null nodeModel unless it is already being re-inited, so that case
		// is handled separately.
		if (isDestroyed())
		{
			retStr.append ((nodeModel == null ? "<NULL> NodeModel":
							nodeModel.getName().toUpperCase()) + " is destroyed!");
		}
		else
		{
			retStr.append (nodeModel.getName().toUpperCase());

			if (getWestPort() != null)
			{
				retStr.append (" ");
				retStr.append ("[W-s" + getWestPort().getSlot() + "/");
				retStr.append ("p" + PortHelper.getPortNumString(getWestPort()) + "]");
			}
			if (getEastPort() != null)
			{
				retStr.append (" ");
				retStr.append ("[E-s" + getEastPort().getSlot() + "/");
				retStr.append ("p" + PortHelper.getPortNumString(getEastPort()) + "]");
			}
			if (isFourFiber())
			{
				if (getWestProtectPort() != null)
				{
					retStr.append (" ");
					retStr.append ("[WP-s" + getWestProtectPort().getSlot() + "/");
					retStr.append ("p" + PortHelper.getPortNumString(getWestProtectPort()) + "]");
				}
				if (getEastProtectPort() != null)
				{
					retStr.append (" ");
					retStr.append ("[EP-s" + getEastProtectPort().getSlot() + "/");
					retStr.append ("p" + PortHelper.getPortNumString(getEastProtectPort()) + "]");
				}
			}
		}
		return retStr.toString();
	}

	/**
	 * This will reverse the direction of the current blsr node: the east and west
	 * ports, protect ports and spans are exchanged.
	 *
	 @throws IllegalStateException if this BlsrNode is already provisioned
	 */
	void reverseDirection ()
		throws IllegalStateException
	{
		if (isProvisioned())
		{
			throw new IllegalStateException (
					"East/West changes can not be performed on provsisioned BLSRs.");
		}

		try
		{
			ITdmPortModel oldEastProt = getEastProtectPort();
			ITdmPortModel oldWestProt = getWestProtectPort();

			// set the protect ports null before switching
			setEastProtectPort (null);
			setWestProtectPort (null);

			// set the east port to be the west and the west port to the east
			ITdmPortModel oldEast = getEastPort();
			// On two fiber rings setEastPort/setWestPort also set the matching protect port, and
			// the following explicit protect settings then overwrite them with the swapped values.
			setEastPort (getWestPort());
			setWestPort (oldEast);

			setEastProtectPort (oldWestProt);
			setWestProtectPort (oldEastProt);

			// reverse the spans around
			BlsrSpan temp = eastSpan;
			setEastMain (westSpan);
			setWestMain (temp);
		}
		catch (IllegalArgumentException e)
		{
			db.fine (e.toString());
		}
		catch (PortAlreadyAssignedException e)
		{
			db.fine (e.toString());
		}
		db.fine(this.toString() + " - direction reversed.");
	}

	private void findChange(Integer arg)
	{
		db.fine("In method find change with message -- " + arg);
		if (blsrModel == null)
		{
			return;
		}
		// Compared by reference, so this branch is taken only when the same Integer instance as
		// ModelUpdateType.DELETED is passed in.
		if (ModelUpdateType.DELETED == arg)  // if this model was deleted ...
		{
			alreadyDestroyed = true;
			setChanged();
			db.fine ("DEAD for BlsrNode:" +this.toString());
			notifyObservers(new Short(DEAD));
			destroy();
		}
		else  // search for changes
		{
			db.fine ("The underlying BlsrModel has changed.");
			BlsrRingInfo ri = new BlsrRingInfo (blsrModel);
			// The old ring info is kept in info so later checks still compare against the state
			// from before this update, even after ringInfo is replaced.
			BlsrRingInfo info = ringInfo;

			// test to see if this IDs have changed
			if ( ! (ri.getRingName () .equals(info.getRingName ()) ) )
			{
				db.fine ("Ring Id has changed");
				ringInfo = ri;
				setChanged();
				db.fine ("RING_ID_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(RING_ID_CHANGED));
			}
			if (! ( (blsrModel.getRingReversion()).equals(
					info.getRingReversion())))
			{
				db.fine ("Ring Reversion changed");
				ringInfo = ri;
				setChanged();
				db.fine ("RING_REVERSION_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(RING_REVERSION_CHANGED));
			}
			// Span reversion is only compared when the cached ring type is 3, which isFourFiber
			// treats as four fiber.
			if ( ( info.getRingType() == 3 ) &&
				! ( (blsrModel.getSpanReversion()).equals(
					info.getSpanReversion())) )
			{
				db.fine ("Span Reversion changed");
				ringInfo = ri;
				setChanged();
				db.fine ("SPAN_REVERSION_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(SPAN_REVERSION_CHANGED));
			}
			// The model's node id is read into tempNodeId and compared with the cached one in a
			// single step.
			short tempNodeId = 0;
			if ( (tempNodeId = blsrModel.getBlsrProvision().getNodeId()) != nodeId )
			{
				db.fine("NodeId has changed");
				nodeId = tempNodeId;
				setChanged();
				db.fine ("NODE_ID_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(NODE_ID_CHANGED));
			}
			// need now to test the west and east protection ops to determine if they have changed
			// first get the IBlsrProtectionOp and then compare them
			IBlsrProtectionOp temp = null;
			if ( ! westOp.equals(temp = blsrModel.getBlsrWestProtectionOp()) )
			{
				db.fine("The west IBlsrProtectionOp has changed.");
				westOp = temp;
				setChanged();
				db.fine ("WEST_PROTECTION_OP_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(WEST_PROTECTION_OP_CHANGED));
			}
			if ( ! eastOp.equals(temp = blsrModel.getBlsrEastProtectionOp()) )
			{
				db.fine("The east IBlsrProtectionOp has changed.");
				eastOp = temp;
				setChanged();
				db.fine ("EAST_PROTECTION_OP_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(EAST_PROTECTION_OP_CHANGED));
			}
			// test to see if this is now a four-fiber ring. If the original was two-fiber and the new one is four-fiber.
			if ( (info.getRingType() == 2) && (ri.getRingType() == 3) )
			{
				db.fine("This is now a four fiber ring.");
				ringInfo = ri;
				// change the west and east protect ports
				try
				{
					westProtectIndex  = ((ITdmPortModel)(blsrModel.getWestProtectEntityModel())).getEntityIndex();
					eastProtectIndex = ((ITdmPortModel)(blsrModel.getEastProtectEntityModel())).getEntityIndex();
				}
				catch (AbstractCmsNoSuchEntityException e)
				{
				  db.println("Error setting protect ports for node " + this);
				}
				setChanged();
				db.fine ("UPGRADE_2_TO_4 for BlsrNode:" +this.toString());
				notifyObservers(new Short(UPGRADE_2_TO_4));
			}

			// compare the channel states - notify if changed
			short temp1;
			if( (temp1 = (short)(blsrModel.getEastMainState ()).intValue()) != eastChannelState  )
			{
				db.fine("East eBlsrChannelState has changed.");
				eastChannelState = temp1;
				setChanged();
				db.fine ("EAST_CHANNEL_STATE_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(EAST_CHANNEL_STATE_CHANGED));
			}
			if( (temp1 = (short)(blsrModel.getEastProtState ()).intValue()) != eastProtectChannelState  )
			{
				db.fine("East Protect eBlsrChannelState has changed.");
				eastProtectChannelState = temp1;
				setChanged();
				db.fine ("EAST_PROTECT_CHANNEL_STATE_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(EAST_PROTECT_CHANNEL_STATE_CHANGED));
			}
			if( (temp1 = (short)(blsrModel.getWestMainState ()).intValue()) != westChannelState )
			{
				db.fine("West eBlsrChannelState has changed.");
				westChannelState = temp1;
				setChanged();
				db.fine ("WEST_CHANNEL_STATE_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(WEST_CHANNEL_STATE_CHANGED));
			}
			if( (temp1 = (short)(blsrModel.getWestProtState ()).intValue()) != westProtectChannelState )
			{
				db.fine(" West Protect eBlsrChannelState has changed.");
				westProtectChannelState = temp1;
				setChanged();
				db.fine ("WEST_PROTECT_CHANNEL_STATE_CHANGED for BlsrNode:" +this.toString());
				notifyObservers(new Short(WEST_PROTECT_CHANNEL_STATE_CHANGED));
			}
		}
	}

	public void update(final Observable o, final Object arg)
	{
		_update(o, arg);
	}

	public void update(final IObservable obs, Object arg)
	{
		_update(obs, arg);
	}

	/**
	 * Model updates from the IBlsrModel are handled on a new thread per message, so findChange
	 * runs off the notifying thread; the threads take changeLock, so updates are handled one at a
	 * time; other sources are ignored here. changeLock is not the node's own monitor, which other
	 * nodes' spans take while this node tears down its spans.
	 */
	private void _update(Object o, Object arg)
	{
		// IndirectObservables
		if (o instanceof IBlsrModel)
		{
			final Integer message = (Integer)arg;
			new Thread( new Runnable() {
				public void run()
				{
					synchronized (changeLock) {
						BlsrNode.this.findChange( message );
					}
				}
			}).start();
		}
	}

	/**
	 * Watches the west and east working ports that init() registers it on.
	 */
	private class PortChangeObserver implements Observer, IObserver {
		public void update (Observable obs, Object arg) {
		  _update(obs, arg);
		}

		public void update (IObservable obs, Object arg) {
		  _update(obs, arg);
		}

		/**
		 * On a CHANGED update from either working port the ring speed is worked out again and
		 * BLSR_SPEED_CHANGED is always sent, even if the speed did not change.
		 */
		private void _update(Object obs, Object arg) {
			Integer type = (Integer)arg;
			// Speed 5 is kept when the west and east equipment types differ or the type is not one
			// of the listed ones; for example, both ports of type 30 give speed 2.
			int newSpeed = 5;

			// Compared by reference against ModelUpdateType.CHANGED.
			if (type == ModelUpdateType.CHANGED) {
				// Only derive the speed from the equipment type if both ports match
			  	if (getWestPort().getEqType() == getEastPort().getEqType()) {
					switch (getWestPort().getEqType()) {
						case eEqType._OC12_PORT:
							newSpeed = 1;
							break;
						case eEqType._OC48_PORT:
							newSpeed = 2;
							break;
						case eEqType._OC192_PORT:
							newSpeed = 3;
							break;
						default:
							break;
					}
				}
				ringInfo.setRingSpeed(newSpeed);
				setChanged();
				notifyObservers(new Short(BLSR_SPEED_CHANGED));
			}
		}
	}

	/**
	 * Watches the NetElement found for the node model, registered only when one was found.
	 */
	private class NetElementChangeObserver implements Observer, IObserver {
		public void update (Observable obs, Object arg) {
		  _update(obs, arg);
		}

		public void update (IObservable obs, Object arg) {
		  _update(obs, arg);
		}

		/**
		 * Once the net element reports it is not connected, the node marks itself destroyed,
		 * notifies DEAD and tears down; a later provisionedInstance call will re-init it.
		 */
		private void _update(Object netElem, Object arg) {
			if ( !((NetElement)netElem).getConnectionState() ) {
				alreadyDestroyed = true;
				setChanged();
				notifyObservers(new Short(DEAD));
				synchronized (changeLock) {
					destroy();
				}
			}
		}
	}
}
