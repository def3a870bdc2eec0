/*
 * Models one SONET pool on a node by wrapping a remote Pool reference. Attribute reads go through
 * inner value holders whose getValue calls the Pool reference, and setAttributes pushes an
 * sPoolAttributes snapshot into those holders. Most public accessors run initReal first when the
 * init flag is clear. initReal registers the model with the node's event dispatcher, and
 * setContainer subscribes it to its containing ElementModel; update then reacts to container
 * changes and pool events by dropping local caches or disposing the model. Path queries combine
 * available and connected paths into a least upper bound HO, and getUcpAvailablePaths filters
 * candidate paths against UCP circuits on this pool's entity.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetMedia.Pool;
import sellatix.cms.idl.SonetMedia.sBundleInfo;
import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.cms.idl.SonetMedia.sPoolAttributes;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.model.ucp.IUcpCircuitOriginModel;
import sellatix.cms.model.ucp.IUcpCircuitTerminationModel;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Observable;
import java.util.TreeSet;

import org.omg.CORBA.UserException;

public class PoolModel extends Model implements IPoolModel {

	/**
	 * updateLocal refreshes the six attribute holders below (container name, both bundles,
	 * connected paths, biggest path and included path), and dispose releases the same six.
	 */
	private ContainerName containerName;

	private Bundle1 bundle1;

	private BundleOnePlusOne bundleOnePlusOne;

	/**
	 * Holds the pool's object index, which equals compares and initReal copies into the model
	 * index; its update and dispose do nothing, so it keeps its value across updateLocal and
	 * dispose.
	 */
	private ObjIndex objIndex = null;

	private ConnectedPaths connectedPaths;

	private BiggestPathAvailable biggestPathAvailable;

	private IncludedPath includedPath;

	/**
	 * availablePaths, availableVcatPaths, addConnectedPath and removeConnectedPath receive a
	 * parameter on each call instead of holding a fixed attribute.
	 */
	private AvailablePaths availablePaths;

	private AvailableVcatPaths availableVcatPaths;

	private AddConnectedPath addConnectedPath;

	private RemoveConnectedPath removeConnectedPath;

	/**
	 * Node delegate used to reach the dispatcher, connection models, entity table, pool list, UCP
	 * circuits and framing type.
	 */
	private NodeModelDelegate node;

	/**
	 * Replaced by every setAttributes and cleared by destroy, after which getPoolRef throws
	 * CmsObjectNotExistException for every holder.
	 */
	private Pool poolRef;

	/**
	 * Assigned only in initReal; dispose deregisters only when it is non-null.
	 */
	private EventDispatcher dispatcher;

	/**
	 * Resolved lazily by getProtectEntity and reset by updateLocal.
	 */
	private EntityModel protectEntity = null;

	/**
	 * Changed only through setContainer, so the observer subscription always follows this field.
	 */
	private ElementModel container = null;

	/**
	 * Filled by getLoAdits; cleared by initReal, updateLocal and dispose.
	 */
	private ILoAditModel[] aditModels = null;

	/**
	 * availPaths holds the getAvailablePaths result for cachedWidth, and -1 means no width is
	 * cached; every place that drops caches resets both together.
	 */
	private IPathInfo[] availPaths = null;

	private short cachedWidth = -1;

	// Ports that use this pool
	private List portsList = new LinkedList();

	/**
	 * Set at the start of initReal and cleared by dispose; every guarded accessor tests it before
	 * touching the holders.
	 */
	private boolean isInitedRealState = false;

	/**
	 * Compared against the framing type's minimum HO path width to pick the candidate step in
	 * getUcpAvailablePaths.
	 */
	private final static short UNIT_HO_WIDTH = 1;

	private final static short STS1_WIDTH = 1;

	private final static short STS3C_WIDTH = 3;

	/**
	 * Starting HO numbers that needToRemove rejects for width 6; the next two tables serve width
	 * 9, the second used when the LUB HO number is 192, and the last serves width 24.
	 */
	private final static int[] sts6cRemovals = new int[] { 10, 22, 34, 46, 58,
		70, 82, 94, 106, 118, 130, 142, 154, 166, 178, 190 };

	private final static int[] sts9cRemovals = new int[] { 7, 10, 19, 22, 31,
		34, 43, 46, 55, 58, 67, 70, 79, 82, 91, 94, 103, 106, 115, 118,
		127, 130, 139, 142, 151, 154, 163, 166, 175, 178, 187, 190 };

	private final static int[] sts9c192Removals = new int[] { 7, 22, 31, 34, 43,
		58, 67, 70, 79, 94, 103, 106, 115, 130, 139, 142, 151, 166, 175, 178,
		187, 190 };

	private final static int[] sts24cRemovals = new int[] { 28, 31, 34, 37, 40,
		43, 46, 76, 79, 82, 85, 88, 91, 94, 124, 127, 130, 133, 136, 139,
		142, 172, 175, 178, 181, 184, 187, 190 };

	/**
	 * Zero-length array given to toArray so getSizeArray returns Integer[] rather than Object[].
	 */
	protected final static Integer[] integerArrayTemplate = new Integer[0];

	protected static final HoLoComparator holoComp = HoLoComparator.instance();

	/**
	 * Every holder must exist before setAttributes, since it writes into them and, with the flag
	 * still clear, runs initReal. initReal then calls setContainer(null), so the container passed
	 * here is dropped again and getContainer looks it up on demand.
	 */
	public PoolModel(NodeModelDelegate node, sPoolAttributes attributes,
			ElementModel model) {
		super(node.getChildDebug(sellatix.cms.model.PoolModel.class));
		this.node = node;
		poolRef = attributes.poolRef;
		setContainer(model);
		containerName = new ContainerName(node, "PoolModel.containerName");
		bundle1 = new Bundle1(node, "PoolModel.bundle1");
		bundleOnePlusOne = new BundleOnePlusOne(node,
				"PoolModel.bundleOnePlusOne");
		connectedPaths = new ConnectedPaths(node, "PoolModel.connectedPaths");
		biggestPathAvailable = new BiggestPathAvailable(node,
				"PoolModel.biggestPathAvailable");
		includedPath = new IncludedPath(node, "PoolModel.includedPath");
		availablePaths = new AvailablePaths(node, "PoolModel.availablePaths");
		availableVcatPaths = new AvailableVcatPaths(node,
				"PoolModel.AvailableVcatPaths");
		addConnectedPath = new AddConnectedPath(node,
				"PoolModel.addConnectedPath");
		removeConnectedPath = new RemoveConnectedPath(node,
				"PoolModel.removeConnectedPath");
		objIndex = new ObjIndex(node, "PoolModel.ObjIndex");
		setAttributes(attributes);
	}

	/**
	 * Setup happens in initReal on first use, so this does nothing.
	 */
	public void init() {
		return;
	}

	// Deferred initialization; invoked lazily from the accessors below
	// when the model has not been initialized yet.
	private void initReal() {
		if (db.on())
			db.println("PoolModel::init() Entry");
		// The flag is set before anything else so the calls below, such as getObjIndex, do not
		// reenter initReal.
		isInitedRealState = true;
		dispatcher = node.getDispatcher();
		// Caches are cleared under the same lock that getAvailablePaths and getLoAdits hold.
		synchronized (this) {
			setContainer(null);
			aditModels = null;
			availPaths = null;
			cachedWidth = -1;
		}
		// index comes from Model and feeds debug output and toString; setAttributes fills objIndex
		// before it calls here, so the real value is read.
		index = getObjIndex();
		init0();
		try {
			// dispose removes this registration with the same object type and index.
			if (dispatcher != null)
				dispatcher.addObserver(ObjectType.ObjectSonetPool, getObjIndex(),
						this);
		} catch (AbstractCmsIOException e) {
			if (db.on())
				db.println("IO Exception while initializing Pool " + e);
		}
		if (db.on())
			db.println("PoolModel::init() Exit");
	}

	@Override
	public INodeModel getNodeModel() {
		return (node);
	}

	public NodeModelDelegate getNodeModelDelegate() {
		return node;
	}

	/**
	 * Drops local caches, including protectEntity, and then refreshes the six attribute holders so
	 * later reads see the pool's new state; objIndex is left as is.
	 */
	protected void updateLocal() {
		if (!isInitedRealState)
			initReal();
		if (db.on)
			db.println("PoolModel Update Local called:" + Integer.toHexString(index));
		synchronized (this) {
			setContainer(null);
			aditModels = null;
			availPaths = null;
			cachedWidth = -1;
			protectEntity = null;
		}
		biggestPathAvailable.update();
		bundle1.update();
		bundleOnePlusOne.update();
		connectedPaths.update();
		containerName.update();
		includedPath.update();
	}

	/**
	 * Looks the container up through the node's element models only when none is held;
	 * setContainer stores and subscribes to it, so later calls reuse it until update or
	 * updateLocal clears it.
	 */
	private ElementModel getContainer() throws AbstractCmsNoSuchElementException {
		if (db.on)
			db.println("[" + Integer.toHexString(index) + "] calling getContainer");
		if (container == null) {
			setContainer(node.getElementModelsDelegate().getElementModel(this));
			if (db.on)
				db.println("found container " + container);
		} else {
			if (db.on)
				db.println("Using cached container: " + container);
		}
		return (container);
	}

	/**
	 * All holders reach the pool through this method, so after destroy each holder read fails with
	 * this exception.
	 */
	public Pool getPoolRef() throws CmsObjectNotExistException {
		if (poolRef == null)
			throw new CmsObjectNotExistException("Pool reference is null");
		return (poolRef);
	}

	/**
	 * Converts the held sBundleInfo to IBundleInfo; a UserException from the holder is logged and
	 * the method returns null.
	 */
	public IBundleInfo bundle1() {
		if (!isInitedRealState)
			initReal();
		try {
			return (BundleInfoFactory.getIBundleInfo((sBundleInfo) bundle1.get()));
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (null);
	}

	/**
	 * Returns null after a UserException; getProtectEntity and getProtectEntityIndex treat null as
	 * having no 1+1 bundle.
	 */
	public IBundleInfo bundleOnePlusOne() {
		if (!isInitedRealState)
			initReal();
		try {
			return (BundleInfoFactory.getIBundleInfo((sBundleInfo) bundleOnePlusOne
					.get()));
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (null);
	}

	/**
	 * A BlsrModel container maps this pool to an entity itself, and any other container supplies
	 * its own entity. A missing container is rethrown as CmsNoSuchEntityException, and every
	 * successful lookup rebuilds portsList as a side effect.
	 */
	public IEntityModel getEntityModel() throws AbstractCmsNoSuchEntityException {
		IEntityModel re = null;
		ElementModel container;
		try {
			container = getContainer();
		} catch (AbstractCmsNoSuchElementException e) {
			db.printStackTrace(e);
			throw new CmsNoSuchEntityException(
					"Entity not exist because its container could not be found:"
					+ e.toString());
		}
		if (container instanceof BlsrModel) { // Pool is "contained"
			// by the BlsrModel.
			re = ((BlsrModel) container).getEntityModelForPool(this);
		} else {
			re = (EntityModel) container.getEntityModel();
		}
		// used to determine what ports use this pool
		updatePortsList((EntityModel) re);
		return (re);
	}

	/**
	 * Returns -1 when the entity cannot be found, is null, or the lookup throws
	 * IllegalArgumentException.
	 */
	public int getEntityIndex() {
		int entityIndex = -1;
		try {
			IEntityModel enModel = getEntityModel();
			if (enModel != null)
				entityIndex = enModel.getIndex();
		} catch (AbstractCmsNoSuchEntityException e) {
			if (db.on) {
				db.println("Cannot find Entity Index for pool" + this);
				db.printStackTrace(e);
			}
		} catch (IllegalArgumentException iae) {
			if (db.on) {
				db.println("Cannot find Entity Index for pool" + this);
				db.printStackTrace(iae);
			}
		}
		return entityIndex;
	}

	/*
	 * get the protect Entity of APS case
	 */
	public IEntityModel getProtectEntity() throws AbstractCmsNoSuchEntityException {
		if (!isInitedRealState)
			initReal();
		// The 1+1 bundle's index is used as an entity index in the node's entity table, and the
		// result is kept until updateLocal clears it.
		if (protectEntity == null && bundleOnePlusOne() != null) {
			protectEntity = (EntityModel) node.getEntityTableModel()
					.getEntityModelByIndex(bundleOnePlusOne().getIndex());
		}
		return protectEntity;
	}

	/**
	 * Returns -1 when no 1+1 bundle info is available.
	 */
	public int getProtectEntityIndex() {
		if (!isInitedRealState)
			initReal();
		if (bundleOnePlusOne() != null) {
			return bundleOnePlusOne().getIndex();
		}
		return -1;
	}

	/**
	 * True when entityIndex names either the working entity or the 1+1 protect entity. An argument
	 * of -1 also matches when either lookup fails, because both return -1 then.
	 */
	public boolean containsEntity(int entityIndex) {
		if (!isInitedRealState)
			initReal();
		return getEntityIndex() == entityIndex
				|| getProtectEntityIndex() == entityIndex;
	}

	/**
	 * Reads the held Integer and returns -1 after a UserException.
	 */
	public int getObjIndex() throws AbstractCmsIOException {
		if (!isInitedRealState)
			initReal();
		try {
			return ((Integer) objIndex.get());
		} catch (UserException e) {
			db.println("user exception in getObjIndex");
			db.printStackTrace(e);
		}
		return (-1);
	}

	// synchronized because we do not want ElementModel with two sets of
	// observers.
	private synchronized void setContainer(ElementModel model) {
		if (db.on)
			db.println("[" + Integer.toHexString(index) + "] setContainer(" + model + ")");
		// The old container is unsubscribed before the new one is subscribed, so the pool observes
		// at most one container; passing null only unsubscribes.
		if (container != null) {
			container.deleteObserver(this);
		}
		container = model;
		if (container != null) {
			container.addObserver(this);
		}
	}

	public void setAttributes(sPoolAttributes attributes) {
		// objIndex is filled before initReal because initReal reads it for the model index and for
		// the dispatcher registration; the other holders are then overwritten with the snapshot
		// values.
		objIndex.setValueExternally(new Integer(attributes.objIndex));
		if (!isInitedRealState)
			initReal();
		biggestPathAvailable
		.setValueExternally(new Short(attributes.biggestPathAvailable));
		bundle1.setValueExternally(attributes.bundle1);
		bundleOnePlusOne.setValueExternally(attributes.bundleOnePlusOne);
		includedPath.setValueExternally(attributes.includedPath);
		connectedPaths.setValueExternally(attributes.connectedPaths);

		// Refresh the pool reference, the object reference may have changed.
		poolRef = attributes.poolRef;
	}

	/**
	 * Converts the raw sPathInfo array using the node's framing type; returns null after a
	 * UserException, and getLUBHoSizeConnectedAvailable skips a null list.
	 */
	public IPathInfo[] connectedPaths() {
		if (!isInitedRealState)
			initReal();
		try {
			return (PathInfoFactory.getIPathInfoArray(
						(sPathInfo[]) connectedPaths.get(), getNodeModel()
						.getFramingType()));
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (null);
	} //connectedPaths()

	/**
	 * Collects HO connections with any path in this pool, then LO connections. With no port, an LO
	 * connection counts when one of its paths has its LO adit's HO in this pool, or when the
	 * path's port index equals this pool's entity index. With a port, only LO connections whose
	 * port models contain it count. The HashSet drops duplicates.
	 */
	protected List getConnectionsList(IPortModel actualPort) {
		db.info("getConns on Port = " + actualPort);
		if (!isInitedRealState)
			initReal();
		// This keeps track of the Connections that have paths in this pool.
		HashSet connList = new HashSet();
		IConnectionModels connmodel = node.getConnectionModels();
		// First check the Sts Connections.....
		IHoConnectionModel stsconn[] = connmodel.getHoConnectionModels();
		int stsl = stsconn.length;
		// For each StsConn .....
		for (int i = 0; i < stsl; i++) {
			// An error while reading one HO connection skips it so the remaining connections are
			// still checked.
			try {
				// For each Ho Path in this connection, ....
				IHoPathDefModel pdm[] = stsconn[i].getPaths();
				for (IHoPathDefModel p : pdm) {
					// check if it's in this HO pool....
					if (this.equals(p.getPool())) {
						connList.add(stsconn[i]);
					}
				}
			} catch (Exception e) {
			}
		}
		db.info("Found " + connList.size() + " STS Conns");
		// Now do the VT Connections....
		ILoConnectionModel[] vtconn = connmodel.getLoConnectionModels();
		int vtl = vtconn.length;
		// For each VtConn.....
		for (int i = 0; i < vtl; i++) {
			// In this branch a match on either test adds the connection and stops at its first
			// matching path; a failure reading the paths skips the connection.
			if (actualPort == null) {
				// For each VT Path in this connection, ....
				ILoDefModel vpdfl[] = null;
				try {
					vpdfl = vtconn[i].getPaths();
				} catch (Exception e) {
					continue;
				}
				int vtpl = vpdfl.length;
				for (int k = 0; k < vtpl; k++) {
					try { // can fail with nullpointers...
						// if it's in this ho....
						if (this.equals(vpdfl[k].getLoAdit().getHo().getPool())) {
							if (actualPort == null) {
								connList.add(vtconn[i]);
								break;
							}
							// Not found add the connection if this pool
							// belongs to the entity.
						} else if (getEntityIndex() == vpdfl[k].getPortIndex()) {
							if (actualPort == null) {
								connList.add(vtconn[i]);
								break;
							}
							IPortModel pm = null;
							try {
								pm = (PortModel) node.getEntityTableModel()
									.getEntityModelByIndex(vpdfl[k].getPortIndex());
							} catch (AbstractCmsNoSuchEntityException e) {
								connList.add(vtconn[i]);
								break; // add the connection if we can't
								// find the Port.
							}
							if (pm == null) {
								connList.add(vtconn[i]);
								break; // add the connection if we can't
								// find the Port.
							}
							if (actualPort.getPortNum().equals(pm.getPortNum())) {
								connList.add(vtconn[i]);
								break;
							}
						}
					} catch (Exception e) {
					}
				}
			} else { // This is a VCAT connection so test it to see if it
				// contains the port model.
				if (((LoConnectionModel) vtconn[i]).getPortModels()
						.contains(actualPort)) {
					db.info("VtConn contains actualPort");
					connList.add(vtconn[i]);
				}
			}
		}
		db.info("getConnectionsList returned " + connList.size());
		// The copy follows the HashSet's iteration order, not the scan order.
		return new LinkedList(connList);
	}

	/**
	 * This method will figure out the connections that touch this pool
	 *
	 * @return a List if IConnectionModel
	 */
	protected List getConnectionsList() {
		return getConnectionsList(null);
	}

	/**
	 * Returns 0 after a holder failure.
	 */
	public short biggestPathAvailable() {
		if (!isInitedRealState)
			initReal();
		try {
			return ((Short) biggestPathAvailable.get()).shortValue();
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (0);
	}

	public IPathInfo includedPath() {
		if (!isInitedRealState)
			initReal();
		try {
			sPathInfo pp = (sPathInfo) includedPath.get();
			// Shifts the start up by one before conversion, so a stored startingSts of 0 is
			// reported as 1.
			pp.startingSts++;
			return (PathInfoFactory.getIPathInfo(pp, getNodeModel()
						.getFramingType()));
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (null);
	}

	/**
	 * get the available paths for this pool.
	 *
	 * @param width
	 *            the path width to query; the result is cached per width.
	 * @return the available paths, or null if they could not be retrieved.
	 */
	public synchronized IPathInfo[] getAvailablePaths(short width) {
		if (!isInitedRealState)
			initReal();
		if (db.on)
			db.println("GetAvailablePaths called for width " + width
					+ " for Pool with Index "
					+ Integer.toHexString(getEntityIndex()));
		// The pool is queried only when the width differs from the cached one or nothing is
		// cached. For example, two calls with width 3 query once, and a following call with width
		// 1 queries again and replaces the cache. A UserException clears the cache and returns
		// null; a RuntimeException clears it and propagates.
		if (width != cachedWidth || availPaths == null) {
			try {
				sPathInfo[] pinfo = (sPathInfo[]) availablePaths.get(new Short(width));
				if (db.on)
					db.println("sPathInfo[] size = " + pinfo.length);
				availPaths = PathInfoFactory.getIPathInfoArray(pinfo, getNodeModel()
						.getFramingType());
				cachedWidth = width;
			} catch (UserException e) {
				db.printStackTrace(e);
				cachedWidth = -1;
				availPaths = null;
			} catch (RuntimeException re) {
				cachedWidth = -1;
				availPaths = null;
				throw re;
			}
		}
		return (availPaths);
	}

	/**
	 * getAvailableVcatPath Return available paths for VCAT creation.
	 *
	 * @param width the Path width for each member
	 * @param numOfMems - the number of VCAT members.
	 * @return array of available paths for the particular VCAT configuration.
	 **/
	public synchronized IPathInfo[] getAvailableVcatPaths(short width, short numOfMems)
	{
		if (!isInitedRealState)
			initReal();

		if (db.on)
			db.println("GetAvailableVcatPaths called for width " + width
					+ " and numOfMems "+ numOfMems 
					+ " for Pool with Index "
					+ Integer.toHexString(getEntityIndex()));

		// Not cached: every call queries the pool with width and member count packed as two
		// Shorts, and returns null after a UserException.
		IPathInfo[] availVcatPaths = null;
		try {
			sPathInfo[] pinfo = (sPathInfo[]) availableVcatPaths.get(new Object[] { new Short(width), new Short(numOfMems) });
			if (db.on)
				db.println("sPathInfo[] size = " + pinfo.length);
			availVcatPaths = PathInfoFactory.getIPathInfoArray(pinfo, 
					getNodeModel().getFramingType());
		} catch (UserException e) {
			db.printStackTrace(e);
		} catch (RuntimeException re) {
			throw re;
		}
		return availVcatPaths;
	}

	/**
	 * Maps a width to an HO circuit size under the node's framing type.
	 */
	protected ICircuitSize width2Size(int width) {
		return CircuitSize.width2sizeOfHoCircuit(width, getNodeModel()
				.getFramingType());
	}

	/**
	 * LUB of the Ho Path Size. When creating a circuit that uses this pool
	 * no bigger size circuits than this can be created.
	 *
	 * @return the largest ending HO of the available and connected paths.
	 */
	public IHoNum getLUBHoSize() {
		// The query width is the framing type's minimum HO path width, so this call also leaves
		// the getAvailablePaths cache set to that width.
		int wanted_hopw = FramingType.getFramingType(getNodeModel().getFramingType())
			.getMinimumHoPathWidth();
		return (getLUBHoSizeConnectedAvailable((short) wanted_hopw));
	}

	/**
	 * Calculate the lub size for a specified min size.
	 *
	 * @param width
	 *            Min size in SONET width
	 *
	 * @return The HoNum that is the lub...
	 */
	protected IHoNum getLUBHoSizeConnectedAvailable(int width) {
		IPathInfo[] available = getAvailablePaths((short) width);
		IPathInfo[] connected = connectedPaths();

		node.getUcpCircuits().getCircuitOriginList();
		node.getUcpCircuits().getCircuitTerminationList();

		// Keeps the largest ending HO across both lists. For example, available paths ending at 12
		// and 24 and a connected path ending at 48 give 48. lub stays null when both lists are
		// null or empty.
		IHoNum lub = null;
		for (int i = 0; available != null && i < available.length; i++) {
			if (holoComp.compare(available[i].getEndingHo(), lub) > 0) {
				lub = available[i].getEndingHo();
			}
		}
		for (int i = 0; connected != null && i < connected.length; i++) {
			if (holoComp.compare(connected[i].getEndingHo(), lub) > 0) {
				lub = connected[i].getEndingHo();
			}
		}
		return (lub);
	}

	/**
	 * Deprecated; always throws.
	 */
	public int getMaxStsSize() {
		throw new DeprecatedMethodCalled("FTG deprecated IPoolModel.getMaxStsSize()");
	}

	/**
	 * This method will return available CktSizes within the context of
	 * this Pool.
	 *
	 * @return the enum values of the available circuit sizes.
	 */
	public Integer[] getSizeArray() {
		// The TreeSet sorts the enum values in ascending order and drops duplicates.
		TreeSet sizes = new TreeSet();
		IHoNum lubHo = getLUBHoSize();
		// With no LUB there are no paths, so an empty array is returned.
		if (lubHo == null)
			return (Integer[]) sizes.toArray(integerArrayTemplate);

		// medType stays 1 when the entity cannot be found.
		int medType = 1;
		try {
			medType = getEntityModel().getMediumType();
		} catch (AbstractCmsNoSuchEntityException ex1) {
		} // don't worry about this one

		ICircuitSize[] cSizes = CircuitSize.getAllCircuitSizes();

		int framingType = getNodeModel().getFramingType();
		for (int i = 0; i < cSizes.length; i++) {
			ICircuitSize cSize = cSizes[i];

			// Only HO sizes are considered.
			if (cSize.isLo(framingType))
				continue;

			// A size is kept only when its termination flag matches whether medType is 1: with
			// medType 1 only termination sizes pass, and otherwise only non-termination sizes
			// pass.
			if ((medType == 1)
					^ cSize.isSonetTerminationSize()) {
				continue;
			}

			// even though the Pool must fully contain the circuit, we
			// can take advantage of the width given to us by the
			// hardware, otherwise the number of sizes is too small
			// (only STS1's and the LUB)
			if (lubHo.getHoNum() < cSize.getFramingTypeHoPathWidth(framingType)) {
				continue;
			}
			sizes.add(new Integer(cSize.getEnum()));
		}
		return (Integer[]) sizes.toArray(integerArrayTemplate);
	}

	/**
	 * Marks every available path whose span overlaps startHo through startHo + hoPathWidth - 1,
	 * where a candidate's span is its path width times minAlloc from its starting HO. The four
	 * tests catch either end of one range lying inside the other. For a circuit at 4 with width 3
	 * (4..6), a candidate at 6 is marked and one at 7 spanning 7..9 is not. toRemove is checked
	 * first so each path is added once.
	 */
	private static void removeIntersecting(List available, List toRemove,
			int startHo, int hoPathWidth, int minAlloc) {
		int endHo = startHo + hoPathWidth - 1;
		for (Iterator i = available.iterator(); i.hasNext();) {
			IPathInfo pi = (IPathInfo) i.next();
			int testStartHo = pi.getStartingHo().getIdlHoNum();
			int testEndHo = testStartHo + (pi.getPathWidth() * minAlloc) - 1;
			if (((endHo >= testStartHo) && (testStartHo >= startHo))
					|| ((endHo >= testEndHo) && (testEndHo >= startHo))
					|| ((testEndHo >= startHo) && (startHo >= testStartHo))
					|| ((testEndHo >= endHo) && (endHo >= testStartHo))) {
				if (!toRemove.contains(pi)) {
					toRemove.add(pi);
				}
			}
		}
	}

	/**
	 * Chooses the table by width: 6 and 9 have their own, the 9 table switches when the LUB HO
	 * number is 192, and any other width uses the 24 table. The method returns true when i_startHo
	 * equals an entry. Every call runs getLUBHoSize, which queries available and connected paths.
	 */
	private boolean needToRemove(int width, int i_startHo) {
		short lubHoSize = getLUBHoSize().getHoNum();
		int length, hoPathToRemove = 0, startHo = 0;
		if (width == 6) {
			length = sts6cRemovals.length;
		} else if (width == 9) {
			if (lubHoSize == 192) {
				length = sts9c192Removals.length;
			} else {
				length = sts9cRemovals.length;
			}
		} else {
			length = sts24cRemovals.length;
		}
		for (int cnt = 0; cnt < length; cnt++) {
			if (width == 6) {
				hoPathToRemove = sts6cRemovals[cnt];
			} else if (width == 9) {
				if (lubHoSize == 192) {
					hoPathToRemove = sts9c192Removals[cnt];
				} else {
					hoPathToRemove = sts9cRemovals[cnt];
				}
			} else {
				hoPathToRemove = sts24cRemovals[cnt];
			}
			startHo = hoPathToRemove;

			if (i_startHo == startHo)
				return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see sellatix.cms.model.IPoolModel#getUcpAvailablePaths(short)
	 */
	public IPathInfo[] getUcpAvailablePaths(short pathWidth) {
		List available;
		List toRemove;
		IUcpCircuitOriginModel[] poolUpdLoadList;
		IUcpCircuitTerminationModel[] lport;
		int minAlloc;
		IHoNum testHo;

		poolUpdLoadList = node.getUcpCircuits().getCircuitOriginList();
		lport = node.getUcpCircuits().getCircuitTerminationList();

		// The LUB is taken at the requested width, so getAvailablePaths is queried and cached at
		// that width.
		IHoNum lubHo = getLUBHoSizeConnectedAvailable(pathWidth);
		
		IFramingType framingTypeDelegate = node.getFramingTypeObj();
		
		int framingType = framingTypeDelegate.getEnum();
		int minHoPathWidth = framingTypeDelegate.getMinimumHoPathWidth();
		int pathSpan = framingTypeDelegate.getFramingTypeHoPathWidth(pathWidth);
        
		// Widths 12 and 48 step by their full span, so their candidates do not overlap. Other
		// widths step by 3 when the width exceeds one unit and the framing's minimum HO path width
		// is one unit, and by 1 otherwise.
		if ((pathWidth == 12) || (pathWidth == 48)) {
			minAlloc = pathSpan;
		} else {  
			minAlloc = (pathWidth > UNIT_HO_WIDTH && minHoPathWidth == UNIT_HO_WIDTH) ? 3 : 1;
		}

		available = new ArrayList();
		// The last allowed start is the LUB minus the span plus one, so no candidate starts past
		// it; a LUB of 48 with a span of 12 gives a last start of 37, covering 37..48.
		testHo = HoLoFactory.addOffset(lubHo, -pathSpan + 1);
		for (IHoNum i = HoLoFactory.createFirstHoNum(framingType); holoComp.compare(testHo, i) >= 0; i = HoLoFactory
		        .addOffset(i, minAlloc)) {
			available.add(new PathInfo((short) pathSpan, i, framingType));
		}

		// Remove paths whose start sts interferes with circuits
		// originating or terminating at this interface.
		toRemove = new ArrayList();

		// Because of this guard, needToRemove reaches its fallback table only for width 24.
		if (pathWidth == 6 || pathWidth == 9 || pathWidth == 24) {
			IPathInfo pi;
			// These widths cannot start at certain STS positions.
			for (Iterator i = available.iterator(); i.hasNext();) {
				pi = (IPathInfo) i.next();
				int start = pi.getStartingHo().getIdlHoNum();
				if (needToRemove(pathWidth, start)) {
					// somecards can't support that Size here
					toRemove.add(pi);
				}
			}
		}

		// Every UCP circuit originating on this pool's entity removes candidates that overlap its
		// label start and HO path width. The framing's minimum HO path width scales each
		// candidate's span in the overlap test, and getEntityIndex is evaluated again for every
		// circuit.
		for (int i = 0; i < poolUpdLoadList.length; i++) {
			IUcpCircuitOriginModel p = poolUpdLoadList[i];
			if (p.getOriginInterface() == getEntityIndex()) {
				removeIntersecting(
						available,
						toRemove,
						p.getLabel().getS(),
						CircuitSize.getCircuitSize(p.getCktSize()).getHoPathWidth(),
						minHoPathWidth);
			}
		}

		// Applies the same overlap removal to circuits that terminate on this entity.
		for (int i = 0; i < lport.length; i++) {
			IUcpCircuitTerminationModel t = lport[i];
			if (t.getTerminationInterface() == getEntityIndex()) {
				removeIntersecting(
						available,
						toRemove,
						t.getLabel().getS(),
						CircuitSize.getCircuitSize(t.getCktSize()).getHoPathWidth(),
						minHoPathWidth);
			}
		}

		// Removal is deferred so the candidate list is not changed while the start-position pass
		// and removeIntersecting iterate over it.
		for (Iterator i = toRemove.iterator(); i.hasNext();) {
			IPathInfo element = (IPathInfo) i.next();
			available.remove(element);
		}

		return (IPathInfo[]) available.toArray(new IPathInfo[available.size()]);
	}

	public int getStsCount() {
		return bundle1().getStsCount();
	}

	/**
	 * Packs the start index and width as two Shorts for the holder; a UserException yields false.
	 */
	public boolean addConnectedPath(short startIdx, short width) {
		if (!isInitedRealState)
			initReal();
		try {
			return ((Boolean) addConnectedPath.get(new Object[] { new Short(startIdx),
						new Short(width) })).booleanValue();
		} catch (UserException e) {
			db.printStackTrace(e);
		}
		return (false);
	}

	/**
	 * RemoveConnectedPath.setValue unpacks the pair in the same order and calls the pool; a
	 * UserException is only logged.
	 */
	public void removeConnectedPath(short startIdx, short width) {
		if (!isInitedRealState)
			initReal();
		try {
			removeConnectedPath.set(new Object[] { new Short(startIdx),
					new Short(width) });
		} catch (UserException e) {
			db.printStackTrace(e);
		}
	}

	/**
	 * A notification from an ElementModel drops the held container so the next getContainer looks
	 * it up again. From a CmsObservable, the argument's update type decides the action: 0 removes
	 * this pool from the node's pool list and disposes it, 1 and 2 refresh local state, and any
	 * other value is logged with a stack trace.
	 */
	public void update(Observable o, Object arg) {
		if (!isInitedRealState)
			initReal();
		if (o instanceof ElementModel) //
			// it's telling us that our container may of changed...
		{
			setContainer(null);
		} else if (o instanceof CmsObservable) {
			// The argument must be an IObjectMessageInfo; its update type also indexes the
			// eUpdateType name table for the debug line.
			int updateObjectType = ((IObjectMessageInfo) arg).getUpdateType();
			if (db.on())
				db.println("PoolModel::update(): Observable = " + o
						+ ", arg = "
						+ EnumStrings.getStrings(sellatix.cms.idl.Event.eUpdateType.class)[updateObjectType]);
			switch (updateObjectType) {
			case 0:
				if (db.on)
					db.println("Deleting the Pool from parent's list " + this);
				// remove from the node's pool list
				((PoolModelsDelegate) node.getPoolModels()).remove(this);
				dispose();
				break;
			case 1:
			case 2:
				updateLocal();
				break;
			default:
				String errStr = "Unknown update message (" + updateObjectType
					+ ") on a pool";
				db.println(errStr);
				db.printStackTrace(new IllegalArgumentException(errStr));
				break;
			}
		} else {
			if (db.on())
				db.println("update(): Unrecognized Observable = " + o
						+ ", arg = " + arg);
		}
	}

	public synchronized ILoAditModel[] getLoAdits() {
		if (!isInitedRealState)
			initReal();
		// The lookup runs once and the result is kept until initReal, updateLocal or dispose
		// clears it; a null result is not kept, so the lookup repeats on the next call.
		if (aditModels == null) {
			aditModels = ((ConnectionModelsDelegate) node.getConnectionModels()).loAdits
				.getAditsInPool(this);
		}
		if (aditModels != null) {
			if (db.on())
				db.println("getLoAdits(): Returning " + aditModels.length
						+ " LoAdits for Pool:" + Integer.toHexString(index));
		} else {
			if (db.on())
				db.println("getLoAdits(): Returning  NULL  LoAdits for Pool:"
						+ Integer.toHexString(index));
		}
		return (aditModels);
	}

	public void dispose() {
		if (db.on())
			db.println("dispose(): entered");
		// getObjIndex runs while the init flag is still set, so deregistering does not trigger
		// initReal; the index matches the one used at registration.
		if (dispatcher != null) {
			try {
				dispatcher.deleteObserver(ObjectType.ObjectSonetPool, getObjIndex(),
						this);
			} catch (AbstractCmsIOException e) {
				if (db.on()) {
					db.println("Exception in disposing of Pool " + e);
					db.printStackTrace(e);
				}
			}
		}
		// Releases the six attribute holders, the container subscription and the caches, then
		// clears the flag before Model's dispose; objIndex is not disposed because its dispose
		// does nothing.
		containerName.dispose();
		bundle1.dispose();
		bundleOnePlusOne.dispose();
		connectedPaths.dispose();
		biggestPathAvailable.dispose();
		includedPath.dispose();
		setContainer(null);
		aditModels = null;
		availPaths = null;
		cachedWidth = -1;
		isInitedRealState = false;
		super.dispose();
		if (db.on())
			db.println("dispose(): exited");
	}

	public void destroy() {
		if (db.on())
			db.println("destroy(): entered");
		super.destroy();
		// Cleared after Model's destroy, so later holder reads through getPoolRef throw
		// CmsObjectNotExistException.
		poolRef = null;
		if (db.on())
			db.println("destroy(): exited");
	}

	// return true if param is not this and shares bundle and starting HO with
	// this
	public boolean isSharedPool(IPoolModel param) {
		if (this.equals(param)) {
			return (false);
		}
		// param must be a PoolModel. For example, two distinct pools with bundle index 5 whose
		// included paths start at the same HO are shared, and both sides get the same one-step
		// shift from includedPath.
		if ((((PoolModel) param).bundle1().getIndex()
					== this.bundle1().getIndex())
			&& holoComp.isEqual(((PoolModel) param).includedPath().getStartingHo(),
						this.includedPath().getStartingHo())) {
			return (true);
		} else {
			return (false);
		}
	}

	// Returns another pool that shares bundle and starting HO with this one
	public PoolModel getSharedPool() {
		PoolModel othPool;
		Collection poolList = ((PoolModelsDelegate) node.getPoolModels())
			.getPoolModels();
		// Returns the first match in the node's pool collection order; isSharedPool excludes this
		// pool itself.
		for (Iterator iter = poolList.iterator(); iter.hasNext();) {
			othPool = (PoolModel) iter.next();
			if (isSharedPool(othPool)) {
				if (db.on())
					db.println("getSharedPool(): Returning Shared Pool:"
							+ Integer.toHexString(othPool.getIndex())
							+ " for Original Pool:"
							+ Integer.toHexString(index));
				return (othPool);
			}
		}
		if (db.on())
			db.println("getSharedPool(): Found no shared pool for Pool:"
					+ Integer.toHexString(index));
		return (null);
	}

	public boolean equals(Object o) {
		if (o instanceof PoolModel) {
			// Identity is the object index, so two PoolModel instances for the same pool are
			// equal; either getObjIndex call may run initReal.
			return (((PoolModel) o).getObjIndex() == getObjIndex());
		}
		return (false);
	}

	public int hashCode() {
		// A constant hash stays consistent with the index-based equals, since equal pools must
		// share a hash.
		return 0;
	}

	public String toString() {
		try {
			// The container name is used only while a container is held; otherwise, or when
			// building the text throws, the hex model index is used.
			if (container != null) {
				return ("Pool[" + container.getName() + "]" + "Entity "
						+ Integer.toHexString(getEntityIndex()));
			}
		} catch (Exception e) {
			if (db.on())
				db.printStackTrace(e);
		}
		return ("Pool[deleted/inaccessible]:" + Integer.toHexString(index));
	}

	public List getPortModels() throws AbstractCmsNoSuchEntityException {
		// Returns the list rebuilt by updatePortsList; that method assigns a new list rather than
		// clearing the old one, so a list returned earlier keeps its contents.
		getEntityModel(); // this will update the ports list of this pool
		return portsList;
	}

	/**
	 * Function used to set the portsList to the ports that use this particular pool. Search for
	 * a Port associated with the specified entity (Port or Module). The port list returned in
	 * this case is the port corresponding to the entity.
	 *
	 * @param entity The entity whose corresponding port we should list in portsList if entity is
	 * 	a Port, or use the list of all ports for the Module
	 */
	private void updatePortsList(EntityModel entity) {
		// make sure valid arguments
		IEntityModel entityModel = (IEntityModel) entity;
		// A null entity leaves portsList unchanged; any other call replaces it with a new list.
		if (entityModel == null)
			return;

		boolean portReceive = false;
		portsList = new LinkedList();

		// The entity found is the port -- add it to the list
		if (entityModel instanceof IPortModel) {
			// A port of type _DS1_VT_MAPPED is swapped for its module so that neighbouring ports
			// can be listed below; any other port becomes the only entry.
			if(entityModel.getEqType()==eEqType._DS1_VT_MAPPED)
				portReceive = true;
			else
				portReceive = false;

			if (portReceive==true) {
				entityModel = entityModel.getModuleModel();
			}
			else{
				portsList.add(entityModel);
			}	
		}

		// Reached with a module entity or with the module of a _DS1_VT_MAPPED port.
		if (entityModel instanceof IModuleModel) {
			// if entity is a Module, then add the ports of the Module
			// that use this pool to portsList
			if (portReceive==true) {

				// Takes up to 28 ports starting at the original port's position among the module's
				// _DS1_VT_MAPPED descendants. If there are 28 or fewer, or the port is not among
				// them, all are listed. With 84 such ports and the port at position 28, positions
				// 28 through 55 are listed.
				List tmpPortsList = entityModel.getDescendantsOfEqType(eEqType._DS1_VT_MAPPED);
				int offset = tmpPortsList.indexOf(entity);
				int length = 28;
				if(tmpPortsList.size()>length && offset!=-1) {
					ListIterator it = tmpPortsList.listIterator(offset);
					while (it.hasNext() && length-- > 0) {
						portsList.add(it.next());
					}
				} else {
					portsList.addAll(tmpPortsList);
				}
			}
			// all ports of module use this pool -- add all 
			else {
				// A module entity lists all its descendants of class type 7.
				portsList.addAll(entityModel.getDescendantsOfClassType(7));
			}
		}
	}

	/**
	 * The holders from here through IncludedPath each pair a pool call in getValue with an empty
	 * setValue, so they are read-only; outer returns the owning PoolModel.
	 */
	class ContainerName extends CachedValue {

		public ContainerName(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (getPoolRef().containerName());
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class Bundle1 extends CachedValue {

		public Bundle1(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (getPoolRef().bundle1());
		}

		/**
		 * Builds a new sBundleInfo field by field so the copy shares no struct with the held
		 * value.
		 */
		protected Object cloneValue() {
			sBundleInfo r = (sBundleInfo) value;
			return (new sBundleInfo(r.index, r.stsCount, r.bundleType));
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class BundleOnePlusOne extends CachedValue {

		public BundleOnePlusOne(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (getPoolRef().bundleOnePlusOne());
		}

		/**
		 * Uses the same field-by-field copy as Bundle1.
		 */
		protected Object cloneValue() {
			sBundleInfo r = (sBundleInfo) value;
			return (new sBundleInfo(r.index, r.stsCount, r.bundleType));
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class ObjIndex extends CachedValue {

		public ObjIndex(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (new Integer(getPoolRef().objIndex()));
		}

		protected Object cloneValue() {
			return (CloneHelper.clone((Integer) value));
		}

		public void update() {
		} // this table will never change

		public void dispose() {
		} // this table will never change

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class ConnectedPaths extends CachedValue {

		public ConnectedPaths(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (getPoolRef().connectedPaths());
		}

		/**
		 * Copies into a new array with new sPathInfo elements, so neither the array nor its
		 * entries are shared with the held value.
		 */
		protected Object cloneValue() {
			sPathInfo[] arr = (sPathInfo[]) value;
			sPathInfo[] r = new sPathInfo[arr.length];
			for (int i = 0; i < arr.length; i++)
				r[i] = new sPathInfo(arr[i].pathWidth, arr[i].startingSts);
			return (r);
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class BiggestPathAvailable extends CachedValue {

		public BiggestPathAvailable(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		/**
		 * Boxes the short so the holder stores an object; biggestPathAvailable unboxes it.
		 */
		protected Object getValue() throws UserException {
			return (new Short(getPoolRef().biggestPathAvailable()));
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class IncludedPath extends CachedValue {

		public IncludedPath(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected void setValue(Object _newValue) throws UserException {
		}

		protected Object getValue() throws UserException {
			return (getPoolRef().includedPath());
		}

		protected Object cloneValue() {
			sPathInfo p = (sPathInfo) value;
			return (new sPathInfo(p.pathWidth, p.startingSts));
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	/**
	 * The parameter is a boxed width passed straight to the pool; nothing is held between calls.
	 */
	class AvailablePaths extends NonCachedValue {

		public AvailablePaths(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected Object getValue(Object param) throws UserException {
			return (getPoolRef().getAvailablePaths(((Short) param).shortValue()));
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class AvailableVcatPaths extends NonCachedValue {

		public AvailableVcatPaths(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		/**
		 * Expects a two-element array of width and then member count, as built in
		 * getAvailableVcatPaths.
		 */
		protected Object getValue(Object param) throws UserException {
			Object params[] = (Object[]) param;
			return getPoolRef().getAvailableVcatPaths(((Short)params[0]).shortValue(),
					((Short)params[1]).shortValue());
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class AddConnectedPath extends NonCachedValue {

		public AddConnectedPath(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		protected Object getValue(Object param) throws UserException {
			Object[] p = (Object[]) param;
			return (null);
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

	class RemoveConnectedPath extends NonCachedValue {

		public RemoveConnectedPath(NodeModelDelegate arg0, String arg1) {
			super(arg0, arg1);
		}

		/**
		 * Works through setValue rather than getValue, unpacking start index and then width in the
		 * order removeConnectedPath packs them.
		 */
		protected void setValue(Object param) throws UserException {
			Object[] p = (Object[]) param;
			getPoolRef().removeConnectedPath(((Short) p[0]).shortValue(),
					((Short) p[1]).shortValue());
		}

		public Object outer() {
			return (PoolModel.this);
		}
	}

} // PoolModel
