/*
 * Keeps a cached list of one node's virtual links, read from the node's VirtualLink CORBA
 * reference, and creates, deletes and proposes candidate end ports for links. getInstance returns
 * one manager per NodeModelDelegate, and init() sets the dispatcher used to subscribe to list and
 * per-link notifications. The cache fills lazily in getVirtualLinks() through the retriever
 * helper, and update() clears it on add, change or delete notifications, so the next read fetches
 * again. Create and delete go through creator and deletor helpers that call the node and map CORBA
 * exceptions to model exceptions. getVirtualLinkCandidates() runs the node's ports through
 * successive filters.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.OpticsTopology.VirtualLink;
import sellatix.cms.idl.OpticsTopology.sLinkEnd;
import sellatix.cms.idl.OpticsTopology.sVirtualLink;
import sellatix.cms.idl.OpticsTopology.xDuplicateLocalVlinkId;
import sellatix.cms.idl.OpticsTopology.xDuplicateRemoteVlinkId;
import sellatix.cms.idl.OpticsTopology.xEndPointInUse;
import sellatix.cms.idl.OpticsTopology.xNoSuchVirtualLink;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.omg.CORBA.UserException;

/**
 * Provides access and caching to virtual links on this node. Manages
 * creation/deletion candidates.
 * <p>
 * NOTE: A specific instance is for only one host.
 * 
 * @see sellatix.cms.model.EntityTableModel
 * @see sellatix.cms.model.IEntityModel
 */
public class VirtualLinksManager extends Model implements IVirtualLinksManager,
		Observer {
	public static synchronized VirtualLinksManager getInstance(
			NodeModelDelegate nodeModelDelegate) {
		// Fetches the shared registry by name on first use, then returns the manager stored for
		// this delegate or creates and stores one; being synchronized, two callers cannot both
		// create a manager for the same delegate.
		if (vlmModelSingletons == null) {
			vlmModelSingletons = ModelSingletonCollection
					.getMSCInstanceByName("VirtualLinksManager");
		}

		VirtualLinksManager vlm = (VirtualLinksManager) vlmModelSingletons
				.get(nodeModelDelegate);
		if (vlm == null) {
			vlm = new VirtualLinksManager(nodeModelDelegate);
			vlmModelSingletons.add(nodeModelDelegate, vlm);
		}
		return vlm;
	}

	private VirtualLinksManager(NodeModelDelegate nodeModelDelegate) {
		super(nodeModelDelegate.getChildDebug(VirtualLinksManager.class));
		index = 1;
		nmd = nodeModelDelegate;
		dumpDebug = new VlinkDebug(nmd.db, "VirtualLinks");
		// Each of the three helpers wraps one node call: retrieve all links, delete by id, or
		// create from an entity index and two ends.
		virtualLinkCreator = new VirtualLinkCreator("virtualLinkCreator", nmd);
		virtualLinkDeletor = new VirtualLinkDeletor("virtualLinkDeletor", nmd);
		virtualLinkRetriever = new VirtualLinkRetriever(
				"virtualLinkRetriever", nmd);
	}

	public INodeModel getNodeModel() {
		return nmd;
	}

	public String toString() {
		return "VLM:" + nmd.getHostName();
	}

	private VirtualLink getVirtualLinkRef() {
		return nmd.getIorRepository().getVirtualLinkRef();
	}

	public void init() {
		super.init0();
		// cacheAdd and cacheDelete use this field directly, so init() must run before the cache is
		// filled.
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null) {
			dispatcher.addObserver(ObjectType.ObjectVirtualLinkList, getIndex(),
					this);
		}
	}

	public void dispose() {
		// Clears the cache before unsubscribing and disposing the helpers, then lets the base
		// class dispose.
		clearCache();
		if (dispatcher != null) {
			dispatcher.deleteObserver(ObjectType.ObjectVirtualLinkList,
					getIndex(), this);
		}

		virtualLinkCreator.dispose();
		virtualLinkDeletor.dispose();
		virtualLinkRetriever.dispose();
		super.dispose();
	}

	public void destroy() {
		super.destroy();
	}

	/*
	 * Keeps the cache in step with virtual link notifications from the node.
	 */
	public void update(Observable observable, Object object) {
		db.fine("update from " + observable + " regarding " + object);
		// Only CmsObservable sources are handled; their payload is cast to IObjectMessageInfo,
		// whose update type 0, 1 or 2 selects the deleted, changed or added branch.
		if (observable instanceof CmsObservable) {
			// we know it is CMS notification
			IObjectMessageInfo omi = (IObjectMessageInfo) object;
			switch (omi.getUpdateType()) {
			case 0:
				db.fine("\tObjectDeleted");
				cacheDelete((short) omi.getIndex());
			// Case 0 has no break, so a deletion also runs this branch: the cache is cleared and
			// observers are told CHANGED.
			case 1:
				db.fine("\tObjectChanged");
				// Clearing the cache instead of patching it makes the next getVirtualLinks() fetch
				// the full list from the node again.
				clearCache();
				setChanged();
				notifyObservers(ModelUpdateType.CHANGED);
				break;
			case 2:
				db.fine("\tObjectAdded");
				clearCache();
				setChanged();
				notifyObservers(ModelUpdateType.ADDED);
				break;
			default:
				db.warning("\tWARNING: Unknown eUpdateType ("
						+ omi.getUpdateType() + ")");
				break;
			}
		}
	}

	public IVirtualLinkModel[] getVirtualLinks() {
		// An empty cache triggers a fetch, so a node with no links is queried on every call; the
		// returned array is a new copy of the cache list.
		if (cache.isEmpty()) {
			db.fine("getVirtualLinks from node ...");
			updateCache();
		} else {
			db.fine("getVirtualLinks from cache ...");
		}
		return cache.toArray(new IVirtualLinkModel[0]);
	}

	/**
	 * Other UserExceptions are logged and rethrown as NodeModelDelegate.doUnknown gives them.
	 */
	public void deleteVirtualLink(short vlinkId) throws FeatureUnsupported,
			NoSuchVirtualLink {
		try {
			// The id is boxed for the deletor, whose setValue unboxes it for removeByVlinkId; the
			// cache is not touched here and only changes when a notification reaches update().
			virtualLinkDeletor.set(new Short(vlinkId));
		} catch (xFeatureUnsupported e) {
			throw new FeatureUnsupported(e);
		} catch (xNoSuchVirtualLink e) {
			throw new NoSuchVirtualLink(e);
		} catch (UserException uex) {
			db.printStackTrace(uex);
			throw NodeModelDelegate.doUnknown(db, "deleteVirtualLink", uex);
		}
	}

	public void createVirtualLink(IEntityModel localIndex, short a1, IIpAddr a2,
			short z1, IIpAddr z2) throws FeatureUnsupported, NoSuchInterface,
			EndPointInUse, DuplicateLocalVlinkId, DuplicateRemoteVlinkId,
			ProvisionError {
		try {
			// The a-side address and id become the origin end and the z-side ones the termination
			// end; the array order of entity index, origin, termination must match what
			// VirtualLinkCreator.setValue unpacks.
			sLinkEnd origEnd = new sLinkEnd(
					IpAddrFactory.getIpAddr(a2), a1);
			sLinkEnd termEnd = new sLinkEnd(
					IpAddrFactory.getIpAddr(z2), z1);
			virtualLinkCreator.set(new Object[] {
					new Integer(localIndex.getIndex()), origEnd, termEnd });
		} catch (xFeatureUnsupported e) {
			throw new FeatureUnsupported(e);
		} catch (xNoSuchInterface e) {
			throw new NoSuchInterface(e);
		} catch (xEndPointInUse e) {
			throw new EndPointInUse(e);
		} catch (xDuplicateLocalVlinkId e) {
			throw new DuplicateLocalVlinkId(e);
		} catch (xDuplicateRemoteVlinkId e) {
			throw new DuplicateRemoteVlinkId(e);
		} catch (xProvisionError e) {
			throw new ProvisionError(e);
		} catch (UserException uex) {
			// Unlike deleteVirtualLink, any other user exception becomes a ProvisionError with a
			// fixed message after the trace is logged.
			db.printStackTrace(uex);
			throw new ProvisionError("Failure creating virtual link.");
		}
	}

	public IEntityModel[] getVirtualLinkCandidates() {
		// Each filter removes entries in place from this one set, starting from the ports that
		// getValidEntities() collects.
		Set<EntityModel> candidateSet = getValidEntities();
		filterOutExistingVlinks(candidateSet);
		filterOutNonTransparentCli(candidateSet);
		filterOutNonOCH(candidateSet);
		filterOutPpm(candidateSet);
		return candidateSet.toArray(new IEntityModel[0]);
	}

	protected void filterOutExistingVlinks(Set<EntityModel> candidates) {
		// May fetch from the node if the cache is empty; removing a null termination entity, which
		// links built by updateCache() carry, leaves the set unchanged.
		IVirtualLinkModel[] vlinks = getVirtualLinks();
		if (vlinks == null || vlinks.length <= 0) {
			return;
		}

		for (int i = 0; i < vlinks.length; i++) {
			IEntityModel origEntity = vlinks[i].getOrigEntity();
			IEntityModel termEntity = vlinks[i].getTermEntity();

			candidates.remove(origEntity);
			candidates.remove(termEntity);
		}
	}

	protected void filterOutNonTransparentCli(Set<EntityModel> candidates) {
		for (Iterator<EntityModel> iter = candidates.iterator(); iter.hasNext();) {
			EntityModel candidate = iter.next();
			// Only DWDM client ports are checked; the casts assume such a port is a DwdmPortModel
			// on a DwdmModuleModel, and ports on non-transparent cards are dropped.
			if (candidate.getEqType() != eEqType._DWDM_CLIENT_PORT) {
				continue;
			}
			// Check to make sure card is transparent
			DwdmModuleModel dwdm = (DwdmModuleModel) ((DwdmPortModel) candidate)
					.getModuleModel();
			if (!dwdm.isTransparent()) {
				iter.remove();
			}
		}
	}

	protected void filterOutNonOCH(Set<EntityModel> candidates) {
		for (Iterator<EntityModel> iter = candidates.iterator(); iter.hasNext();) {
			EntityModel candidate = iter.next();
			// OC3 ports are dropped when their card is an OSCM or OSC-CSM card; other OC ports
			// pass untouched.
			if (candidate.getEqType() == eEqType._OC3_PORT) {
				int eqType = candidate.getModuleModel().getEqType();
				if (eqType == eEqType._OSCM_CARD
						|| eqType == eEqType._OSC_CSM_CARD) {
					iter.remove();
				}
			} else if (candidate.getEqType() == eEqType._MUX_DMX_PORT
					|| candidate.getEqType() == eEqType._OADM_PORT) {
				// Mux/demux and OADM ports stay only if their interface is an OCH line, its port
				// type value is not 14, and its actual wavelength is 0 or equals the expected one.
				AbstractOpticsLineModel interfase = (AbstractOpticsLineModel) ((PortModel) candidate)
						.getInterfaceModel();

				try {
					eIfType ifType = interfase.getInfo().ifType;
					if (ifType != eIfType.OCH) {
						iter.remove();
					} else {
						if (interfase.getPortType().value() == 14) {
							iter.remove();
						} else {
							// drop ports whose actual wavelength mismatches the expected one
							IOpticsChannelModel och = (IOpticsChannelModel) interfase;
							int actualWaveLength = och.getActualWaveLength();
							int expectedWaveLength = och
									.getExpectedWaveLength();
							// An actual wavelength of 0 keeps the port; for example actual 1550
							// against expected 1530 removes it, while 1530 against 1530 keeps it.
							if (actualWaveLength != 0
									&& actualWaveLength != expectedWaveLength) {
								if (db.on()) {
									db.println("MEA found for port "
											+ candidate + ":\n"
											+ actualWaveLength + " != "
											+ expectedWaveLength);
								}

								iter.remove();
							}
						}
					}
				} catch (NoSuchInterface e) {
				} catch (WrongInterfaceType e) {
					db.printStackTrace(e);
				}

			}
		}
	}

	protected void filterOutPpm(Set<EntityModel> candidates) {
		for (Iterator<EntityModel> iter = candidates.iterator(); iter.hasNext();) {
			EntityModel candidate = iter.next();
			ModuleModel module = (ModuleModel) candidate.getModuleModel();
			// we want to know only about DwdmModule.
			if (module instanceof DwdmModuleModel) {
				int cliType = candidate.getEqType();
				if (cliType != eEqType._DWDM_CLIENT_PORT
						&& cliType != eEqType._DWDM_TRUNK_PORT) {
					if (db.on()) {
						db.println("Removed port " + candidate + " from card "
								+ module);
					}
					
					iter.remove();
				}
			}
		}
	}

	protected Set<EntityModel> getValidEntities() {

		Set<EntityModel> validEntities = new HashSet<EntityModel>();

		EntityTableModel entityTableModel = nmd.getEntityTableModel();
		// A missing entity table yields an empty set, and so no candidates.
		if (null == entityTableModel) {
			return validEntities;
		}
		Iterator<EntityModel> entities = entityTableModel.getModuleEntities()
				.iterator();
		while (entities.hasNext()) {
			EntityModel entity = entities.next();
			// Non-module entities and deleted modules contribute no ports.
			if (!(entity instanceof ModuleModel)) {
				continue;
			}
			ModuleModel cardModule = (ModuleModel) entity;
			if (cardModule.isDeleted()) {
				continue;
			}

			PortModel[] ports = cardModule.getPortModels();
			// G1000 line card ports count only when their interface, cast to HdGeLineModel, is a
			// transponder; ports on every other card count by their own equipment type in the
			// switch below.
			if (cardModule.getEqType() == eEqType._G1000_LINE_CARD) {
				for (int i = 0; i < ports.length; i++) {
					HdGeLineModel hgeLine = (HdGeLineModel) ports[i]
							.getInterfaceModel();
					if (hgeLine.isTransponder()) {
						validEntities.add(ports[i]);
					}
				}
			} else {
				for (int i = 0; i < ports.length; i++) {
					EntityModel port = ports[i];
					int type = port.getEqType();
					switch (type) {
					case eEqType._MUX_DMX_PORT:
					case eEqType._OADM_PORT:
					case eEqType._DWDM_CLIENT_PORT:
					case eEqType._DWDM_TRUNK_PORT:
					case eEqType._OC3_PORT:
					case eEqType._OC12_PORT:
					case eEqType._OC48_PORT:
					case eEqType._OC192_PORT:
						validEntities.add(port);
						break;
					default:
						break;
					}
				}
			}
		}
		return validEntities;
	}

	private IEntityModel indexToEntity(int entityIndex) {
		IEntityModel entity = null;
		try {
			// Returns null when the table has no entity for the index, after logging the index in
			// hex; updateCache() stores that null as the link's origin entity.
			entity = nmd.getEntityTableModel().getEntityModelByIndex(
					entityIndex);
		} catch (AbstractCmsNoSuchEntityException authe) {
			db.fine("No entity model for "
					+ Integer.toHexString(entityIndex));
			if (db.on()) {
				db.printStackTrace(authe);
			}
		}
		return entity;
	}

	private void clearCache() {
		cache.clear();
	}

	private void cacheAdd(IVirtualLinkModel vLink) {
		// Each cached link also subscribes to per-link notifications keyed by its origin id, which
		// cacheDelete() uses to unsubscribe.
		dispatcher.addObserver(ObjectType.ObjectVirtualLink, vLink.getOrigVLID(),
				this);
		cache.add(vLink);
	}

	private void cacheDelete(short vlinkId) {
		// Removes at most the first link whose origin id matches, then unsubscribes it.
		for (Iterator<IVirtualLinkModel> iter = cache.iterator(); iter.hasNext();) {
			IVirtualLinkModel vLinkModel = iter.next();
			if (vLinkModel.getOrigVLID() == vlinkId) {
				iter.remove();
				dispatcher.deleteObserver(ObjectType.ObjectVirtualLink,
						vLinkModel.getOrigVLID(), this);
				break;
			}
		}
	}

	private void updateCache() {
		try {
			// The local link end becomes the origin and the remote end the termination, with a
			// null termination entity. If the node call throws, the trace is logged, nothing is
			// added and the cache stays empty.
			sVirtualLink[] vlinks = (sVirtualLink[]) virtualLinkRetriever.get();
			// don't try to cache null vLinks
			if (vlinks != null) {
				for (int i = 0; i < vlinks.length; i += 1) {
					cacheAdd(new VirtualLinkModel(
							vlinks[i].localLinkEnd.vlinkId,
							IpAddrFactory.getIIpAddr(vlinks[i].localLinkEnd.ipAdd),
							indexToEntity(vlinks[i].localIndex),
							vlinks[i].remoteLinkEnd.vlinkId, IpAddrFactory
									.getIIpAddr(vlinks[i].remoteLinkEnd.ipAdd),
							null));
				}
			}
		} catch (xFeatureUnsupported fex) {
			db.printStackTrace(fex);
		} catch (CmsCommFailException cex) {
			db.printStackTrace(cex);
		} catch (CmsObjectNotExistException cex) {
			db.printStackTrace(cex);
		} catch (UserException uex) {
			db.printStackTrace(uex);
		}
	}

	protected class VlinkDebug extends SDebug {

		public VlinkDebug(SDebug par, String comp) {
			super(par, comp);
		}

		public final void dumpLinks() {
			println("Known Links [" + VirtualLinksManager.this.toString() + "]:");
			try {
				// Reading the links may query the node; a CmsCommFailException is printed instead
				// of being thrown on.
				IVirtualLinkModel[] links = getVirtualLinks();
				for (int i = 0; i < links.length; i++) {
					println("\t" + links[i]);
				}
			} catch (CmsCommFailException ex) {
				println("\tEncountered " + ex.getMessage());
			}
		}
	}

	private class VirtualLinkRetriever extends NonCachedValue {

		public VirtualLinkRetriever(String name, NodeModelDelegate nmd) {
			super(nmd, name);
		}

		@SuppressWarnings("synthetic-access")
		protected Object getValue() throws UserException {
			// Returns the node's full virtual link list from getAllVirtualLinks.
			return getVirtualLinkRef().getAllVirtualLinks();
		}

		public Object outer() {
			return VirtualLinksManager.this;
		}
	}

	private class VirtualLinkDeletor extends NonCachedValue {

		public VirtualLinkDeletor(String name, NodeModelDelegate nmd) {
			super(nmd, name);
		}

		protected void setValue(Object obj) throws UserException {
			Short vlinkId = (Short) obj;
			// The Short is unboxed for removeByVlinkId.
			getVirtualLinkRef().removeByVlinkId(vlinkId);
		}

		public Object outer() {
			return VirtualLinksManager.this;
		}
	}

	private class VirtualLinkCreator extends NonCachedValue {

		public VirtualLinkCreator(String name, NodeModelDelegate nmd) {
			super(nmd, name);
		}

		@SuppressWarnings("synthetic-access")
		protected void setValue(Object obj) throws UserException {
			// Unpacks the array in the order createVirtualLink builds it: entity index, local end,
			// remote end.
			Object[] param = (Object[]) obj;
			int localEntityIndex = ((Integer) param[0]).intValue();
			sLinkEnd localLinkEnd = (sLinkEnd) param[1];
			sLinkEnd remoteLinkEnd = (sLinkEnd) param[2];
			getVirtualLinkRef().add(localEntityIndex, localLinkEnd,
					remoteLinkEnd);
		}

		public Object outer() {
			return VirtualLinksManager.this;
		}
	}
	/**
	 * Virtual links last read from the node; empty means not yet fetched or cleared by a
	 * notification.
	 */
	private ArrayList<IVirtualLinkModel> cache = new ArrayList<IVirtualLinkModel>();

	private VirtualLinkCreator virtualLinkCreator;
	private VirtualLinkDeletor virtualLinkDeletor;
	private VirtualLinkRetriever virtualLinkRetriever;

	private NodeModelDelegate nmd;
	private EventDispatcher dispatcher;
	private VlinkDebug dumpDebug;
	/**
	 * Registry of managers keyed by NodeModelDelegate, shared by all instances and fetched on the
	 * first getInstance call.
	 */
	private static ModelSingletonCollection vlmModelSingletons;
}
