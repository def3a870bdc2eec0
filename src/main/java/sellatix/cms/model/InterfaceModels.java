/*
 * Keeps one cache of interface models per node, keyed by interface index, and fills it either one
 * index at a time or for a whole card at once. A single lookup asks the NE for the interface's
 * descriptor, picks a model class from its numeric type, caches the model and links it to its
 * neighbours. A card fill picks retriever threads from the card's equipment type; each thread
 * fetches one kind of per-slot interface list, creates or reuses cached models, and hands its map
 * back. getAllInterfaces counts the retrievers in, blocks until all have reported, and then runs
 * the interconnect step on every model they returned. Further helpers walk the layer links to find
 * STS and VT tributaries, list a port's interfaces, or delete a slot's models.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Ds123Media.sDs123Attributes;
import sellatix.cms.idl.Dwdm.sClientLineAttributes;
import sellatix.cms.idl.Dwdm.sGFPAttributes;
import sellatix.cms.idl.Dwdm.sPassThruAttributes;
import sellatix.cms.idl.Dwdm.sTrunkLineAttributes;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sEtherAttributes;
import sellatix.cms.idl.FCMedia.sFCAttributes;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Optics.sGeneralOpticsAttributes;
import sellatix.cms.idl.Optics.sOpticalChannelAttributes;
import sellatix.cms.idl.Optics.sOpticalLineAmplifierAttributes;
import sellatix.cms.idl.Optics.sOpticalMultiplexSectionAttributes;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.sSonetLineAttributes;
import sellatix.cms.idl.SonetMedia.sStsAttributes;
import sellatix.cms.idl.SonetMedia.sVtAttributes;
import sellatix.cms.idl.SonetMedia.sVtInfo;
import sellatix.util.KDebug;
import sellatix.util.LongHolder;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * The InterfaceModels serves as a repository for the InterfaceModel objects of a node.
 */
public class InterfaceModels extends Model implements IInterfaceModels, IfModels {

	private static boolean VERSION_2_1 = true;


	/** indicates that the interface was not obtained with a sequence number indicating stable state */
	private static final long UNINITIALIZED_SEQ_NUM = -1L;
	private static final short NO_SLOT = -1;
    /**
     * Registry of per-node instances; getInstance fetches it by name on its first call and then
     * maps each node to its own InterfaceModels.
     */
    private static ModelSingletonCollection interfaceModelsSingletons = null;
    /**
     * Child debug channel passed to every TdmHoModel this class builds, whether it comes from a
     * numeric interface type or from the STS retriever.
     */
    private SDebug tdmHoDebug;
	/**
	 * Static debug channel that every retriever thread uses as its db field, so retriever output
	 * is switched apart from this model's own db.
	 */
	private static final SDebug ifDb = new SDebug("IfRetriever");

    private NodeModelDelegate node;
	private String hostName;
	private EventDispatcher dispatcher;

    /**
     * Cache keyed by Integer ifIndex. Every read and write synchronizes on this map's own monitor,
     * and outside callers get copies rather than the map itself.
     */
    private Map ifModels = new HashMap();
    /**
     * Fetches the NE descriptor for one ifIndex; getNewInterfaceModel reads its ifType to choose
     * the model class.
     */
    private Info info;

// Only valid while getAllInterfaces runs the retrievers
    private HashMap ifCache;
    /**
     * Counts the retrievers of the running getAllInterfaces call that have been constructed but
     * have not reported back. Each retriever's constructor raises it and retrieverStopped lowers
     * it, both under the ifCache monitor, and waitTillDone loops until it is zero.
     */
    protected int waitCount;


// These are the Non-Cached value tables
    private SonetLineInterfaces sonetIf;
    /**
     * Each table here wraps one remote per-slot query: a get with an Integer slot returns that
     * slot's attribute array, which the matching retriever casts and indexes.
     */
    private TrunkLineInterfaces dwdmTrunkIf;
    private ClientLineInterfaces dwdmClientIf;
    private GFPInterfaces gfpIf;
    private DwdmPayloadInterfaces dwdmPayloadIf;
    private Ds123LineInterfaces ds123If;
    private VtInterfaces vtIf;
    private StsInterfaces stsIf;
    private EtherInterfaces etherIf;
    private FCInterfaces fcIf;
	/**
	 * Translate an STS or VT info structure into its ifIndex through the SONET reference;
	 * getSTSIndex and getVTIndex use them.
	 */
	private GetStsIndex getStsIndex;
	private GetVtIndex getVtIndex;
	private PosInterfaces posIf;

	private static final String IFS_DEBUG_KEY = "Ifs";


	/**
	 * Returns the one InterfaceModels for this node, creating and registering it on the first
	 * request; the class-wide lock stops two threads from building two instances for the same
	 * node. The dispatcher is only used on that first call, because later calls return the stored
	 * instance.
	 */
	public static synchronized InterfaceModels getInstance(NodeModelDelegate node, EventDispatcher dispatcher) {
		// first call to getInstace will create the collection
		if (interfaceModelsSingletons == null) {
			interfaceModelsSingletons = ModelSingletonCollection.getMSCInstanceByName("InterfaceModels");
		}

		InterfaceModels im = (InterfaceModels)interfaceModelsSingletons.get(node);
		if (im == null) {
			// no model found, so create a new one
			im = new InterfaceModels(node, dispatcher);
			interfaceModelsSingletons.add(node, im);
		}
		return im;
	}

	private InterfaceModels(NodeModelDelegate node, EventDispatcher dispatcher) {
		super(null);

		setDebug(node.getChildDebug(InterfaceModels.class, InterfaceModels.Debug.class, this));
		tdmHoDebug = node.getChildDebug(TdmHoModel.class);

		index = 0;
		this.node = node;
		this.dispatcher = dispatcher;
		hostName = node.getHostName();
		info = new Info(node, "InterfaceModels::info");

		// The shared query tables are built once here, and every later card fill reads through
		// these same instances; the optics retrievers are the exception and build their own.
		sonetIf = new SonetLineInterfaces("InterfaceModels::SonetLineInterfaces");
		dwdmTrunkIf= new TrunkLineInterfaces("InterfaceModels::TrunkLineInterfaces");
		gfpIf = new GFPInterfaces("InterfaceModels.GFPInterfaces");
		dwdmPayloadIf = new DwdmPayloadInterfaces("InterfaceModels.DwdmPayloadInterfaces");
		dwdmClientIf= new ClientLineInterfaces("InterfaceModels::ClientLineInterfaces");
		ds123If = new Ds123LineInterfaces("InterfaceModels::Ds123LineInterfaces");
		vtIf = new VtInterfaces("InterfaceModels::VtInterfaces");
		stsIf = new StsInterfaces("InterfaceModels::StsInterfaces");
		etherIf = new EtherInterfaces("InterfaceModels::EtherInterfaces");
		fcIf = new FCInterfaces("InterfaceModels::FCInterfaces");
		getStsIndex = new GetStsIndex(node, "InterfaceModels::getStsIndex");
		getVtIndex = new GetVtIndex(node, "InterfaceModels::getVtIndex");
		posIf = new PosInterfaces("InterfaceModels::PosInterfaces");

		// The base initialisation runs only once every table above exists.
		init0();

		// The Ifs debug commands are attached to the node's debug tree only when no child with
		// that key exists yet.
		if (null == node.db.getChild(IFS_DEBUG_KEY)) {
			new IfsDebug(node.db);
		}
	}

    /**
     * Get this objects map of Interface model objects
     */
    public Map getIfModels(){
		// Returns a shallow copy taken under the cache lock, so callers can iterate or change it
		// without touching the cache or racing the retriever threads that fill it.
		Map ret = null;
		synchronized(ifModels) {
			ret = new HashMap(ifModels);
		}
        return ret;
    }


    /**
     * Attempt to find an InterfaceModel in the local cache of interface models.
     *
     * This function may return null if there is no interface model in the cache
     * that maps to the given PortModel object.
     *
     * @param portModel - the PortModel for which you want the IfModel
     *
     */
    public IInterfaceModel findInterfaceModelInCache(IPortModel portModel) {
    	// The cast requires every IPortModel passed in to be a PortModel.
    	return findInterfaceModelInCache((PortModel) portModel);
    }

    /*
     * Attempt to get an InterfaceModel for a port object, if one is not in the
     * cache of models, then try and query the NE to get one.
     *
     * This function may return null if there is no interface model
     * associated with the given port.
     *
     * @param portModel - the PortModel for which you want the IfModel
     */
    public IInterfaceModel getInterfaceModel(IPortModel portModel)
	{
		return getInterfaceModel((PortModel) portModel);
	}

	/**
	 *
	 * Get the InterfaceModel given an interface index
	 *
	 * This function will try and query the NE to get the interface model if it is not found.
	 *
	 * @param i - the interface index
	 *
	 * @exception NoSuchInterface is thrown if an interface model cannot be created for the ifindex
	 */
	public IInterfaceModel getInterfaceModelByIndex(int i)
		throws NoSuchInterface {
		// Delegates to the int overload, which checks the cache and otherwise queries the NE with
		// no sequence number.
		return getInterfaceModel(i);
	 }

	/**
	 * Get the node model
	 */
	public INodeModel getNodeModel() {
		return getNodeModelDelegate();
	}

    /**
     * Get the node model
     */
    protected NodeModelDelegate getNodeModelDelegate() {
    	return node;
    }

	protected EventDispatcher getDispatcher()
	{
		return dispatcher;
	}


    /**
     * Find the interface that matches PortModel.getEntityIndex in this cache
     *
     * @return the interfaceModel that matches the port models entity index
     */
    public InterfaceModel findInterfaceModelInCache(PortModel p) {
        // The port's entity index is used directly as the cache key.
        return findInterfaceModelInCache(p.getEntityIndex());
    }

    /**
     * Find the interface that matches the interface index
     *
     * @return the interfaceModel that matches that index
     */
    public InterfaceModel findInterfaceModelInCache(int index) {
    	// Reads the cache only and never queries the NE, so null just means no model is cached for
    	// this index yet.
    	final Integer ix = new Integer(index);
    	InterfaceModel retVal = null;

		synchronized(ifModels) {
			if (ifModels.containsKey(ix)){
				if (db.on()) {
					db.println("findInterfaceModelInCache("+Integer.toHexString(index)+"): InterfaceModel in cache.");
				}
				retVal = (InterfaceModel)ifModels.get(ix);
			}
		}

		if (db.on() && retVal == null) {
			db.println("findInterfaceModelInCache("+Integer.toHexString(index)+"): InterfaceModel not in cache.");
		}

        return retVal;
    }

	/**
	 * Gathers the interface models of the card's descendants of type 7, cast as ports. It then
	 * climbs their higher layers one layer per pass until a pass yields nothing. The set drops
	 * models reached more than once, and the array follows the set's iteration order.
	 */
	public synchronized InterfaceModel[] getAllInterfaceModels(ModuleModel cardModel) {
		final Set retainSet = new HashSet();

		final Iterator portsIter = cardModel.getDescendantsOfClassType(7).iterator();

		Collection currentLayerModels = new ArrayList();
		for (; portsIter.hasNext(); ) {
			// Ports that yield no interface model are skipped.
			final IInterfaceModel interfaceModel = ((PortModel)portsIter.next()).getInterfaceModel();
			if (interfaceModel != null) {
				currentLayerModels.add(interfaceModel);
			}
		}

		retainSet.addAll(currentLayerModels);

		// Example: if each port model has one higher layer and nothing sits above it, the first
		// pass adds that layer and the second returns empty, which ends the loop.
		do {
			currentLayerModels = InterfaceModel.getHigherLayerModels(currentLayerModels);
			retainSet.addAll(currentLayerModels);
		} while (currentLayerModels.size() != 0);

		return (InterfaceModel[]) retainSet.toArray(new InterfaceModel[0]);
	}

    /**
     * Attempt to find an InterfaceModel instance for a PortModel.
     *
     * If the interface model is not in the local cache,
     * then an attempt will be made to query the NE to get it.
     *
     * This function may return null if there is no interface model
     * associated with the given port.
	 *
	 * @synchronized
     */
    public synchronized InterfaceModel getInterfaceModel(PortModel p)
	{
		// The method is synchronized on this object, so two port lookups that miss cannot run card
		// fills through it at the same time. On a miss the whole card holding the port is
		// retrieved, not just this port.
		InterfaceModel retVal = findInterfaceModelInCache(p);

		if (retVal == null) {
			long startMillis = 0;
			// The card comes from the port itself; if it is null, getAllInterfaces returns at once
			// and the second lookup below fails.
			final IModuleModel card = ((IPortModel)p).getModuleModel();

			if (db.on()) {
				db.println("Time Before getAll " + (startMillis=System.currentTimeMillis()) );
			}
			getAllInterfaces(card);
			if (db.on()) {
				db.println("Total time for get all " + (System.currentTimeMillis() - startMillis));
			}
			// The second lookup sees whatever the retrievers put into the cache during the fill.
			retVal = findInterfaceModelInCache(p);
		} //if

		if (retVal == null) {
			db.finest("Tried Searching still can't find interface for " + p.getEqTypeName() + "!!");
			return null;
		}

		// Wakes every thread waiting on this object's monitor before a found model is returned;
		// nothing is woken when null is returned.
		this.notifyAll();
		return retVal;
	}

	/**
	 * Get the InterfaceModel from the cache
	 * given the ifindex. Query the NE to get
	 * the interface model if it is not in cache.
	 *
	 * @param index - the interface index that maps to an interface model
	 *
	 * @exception NoSuchInterface is thrown if an interface model cannot be created using the ifindex
	 */
    public InterfaceModel getInterfaceModel(int index)
        throws NoSuchInterface {
		// UNINITIALIZED_SEQ_NUM tells a newly built model that it was not read at a known stable
		// change sequence.
		return getInterfaceModel(index, UNINITIALIZED_SEQ_NUM);
    }
	
	/**
	 * A cache hit returns the cached model unchanged and ignores seqNum; only a miss passes seqNum
	 * to the model that getNewInterfaceModel builds.
	 */
	public InterfaceModel getInterfaceModel(final int index, final long seqNum) throws NoSuchInterface {
		Integer ix = new Integer(index);
		String iXstr = Integer.toHexString(index);

		InterfaceModel retVal = null;

		if (db.on()) {
			db.println("getInterfaceModel("+iXstr+"): entry");
		}

		synchronized(ifModels) {
			if (ifModels.containsKey(ix)) {
				if (db.on()) {
					db.println("getInterfaceModel("+iXstr+"): InterfaceModel in cache.");
				}

				retVal = (InterfaceModel)ifModels.get(ix);
			}
		}

		if (retVal != null) {
			return retVal;
		}

		if (db.on()) {
			db.println("getInterfaceModel("+iXstr+"): InterfaceModel not in cache. Creating a new model.");
		}

		return getNewInterfaceModel(index, seqNum);
	}

	/**
	 * Builds one model from a single NE query: the descriptor's ifType selects the class, then the
	 * model is cached, linked to its neighbours and given the sequence number. xNoSuchInterface
	 * becomes NoSuchInterface, and any other UserException becomes a CORBA UNKNOWN through
	 * doUnknown.
	 */
	private InterfaceModel getNewInterfaceModel(int index, long seqNum)
        throws NoSuchInterface {

        Integer ix = new Integer(index);
        String iXstr = Integer.toHexString(index);
        InterfaceModel retVal = null;

        sInterface iHndl=null;

        try {
            iHndl = (sInterface) info.get(ix);
        } catch (xNoSuchInterface si) {
            throw new NoSuchInterface(si);
        } catch(UserException e) {
            throw doUnknown("getNewInterfaceModel", e);
        }

        // An ifType with no case in createInterfaceModel yields null, which is reported as
        // NoSuchInterface below, so nothing is cached for it.
        retVal = createInterfaceModel(iHndl.ifType.value(), index);

		if (retVal == null) {
            throw new NoSuchInterface("Cannot find Interface model for "+ iHndl.ifType.value() + ", index "+index);
        }

        // The model is cached before the interconnect step, so it can already be found by index
        // while its layer links are set up.
        synchronized(ifModels) {
           ifModels.put(ix, retVal);
        }

		retVal.handleIfModelInterconnect();

		if (db.on()) {
			db.println("getNewInterfaceModel(): created " + retVal);
		}

		// if seq number is not uninitialized then go from there
		retVal.allAttributesIndicateWriteAccess(seqNum);

        return retVal;
	}

	/**
	 * Maps a numeric interface type to a model class; several numbers share one class. Type 0
	 * defers to getEtherInterfaceModel, which inspects the port entity at that index. Unknown
	 * types return null and, with debug on, print a stack trace that shows the caller.
	 */
	private InterfaceModel createInterfaceModel(int ifType, int index) {
		if (db.on()) {
			db.println("createInterfaceModel( " + hostName + ", " + ifType + ", " + index + ")");
		}

		InterfaceModel retVal = null;

		switch (ifType) {
			case 0:
				retVal = getEtherInterfaceModel(index); break;
			case 1:
			case 12:
			case 13:
			case 14:
				retVal = new Ds1LineModel(getNodeModelDelegate(), index); break;
			case 2:
				retVal = new Ds123LineModel(getNodeModelDelegate(),index); break;
			case 5:
				retVal = new TdmLineModel(getNodeModelDelegate(),index); break;
			case 6:
				retVal = new TdmHoModel(getNodeModelDelegate(),index, tdmHoDebug); break;
			case 7:
				retVal = new TdmLoModel(getNodeModelDelegate(),index); break;
            case 16:
				retVal = new DwdmCliLineModel(getNodeModelDelegate(),index); break;
            case 17:
				retVal = new DwdmTrkLineModel(getNodeModelDelegate(),index); break;
			case 18:
				retVal = new OpticsLineModel(getNodeModelDelegate(),index); break;
			case 19:
				retVal = new OpticsAmplifiedLineModel(getNodeModelDelegate(),index); break;
			case 20:
				retVal = new OpticsMultiplexSectionModel(getNodeModelDelegate(),index); break;
			case 21:
				retVal = new OpticsChannelModel(getNodeModelDelegate(),index); break;
            case 22:
				retVal = new FcmrLineModel(getNodeModelDelegate(), index); break;
            case 23:
				retVal = new GfpLineModel(getNodeModelDelegate(), index); break;
			case 24:
			case 25:
				retVal = new DwdmPayloadLineModel(getNodeModelDelegate(), index); break;
			default:
				if (db.on()) {
					Exception e = new Exception();
					db.println("no specific type found for " + ifType);
					SDebug.printStackTrace(e);
				}
		}
		return retVal;
	}

    private InterfaceModel[] getModels(int [] list)
        throws NoSuchInterface{
        InterfaceModel retval[] = new InterfaceModel[list.length];
        if (db.on()) {
            db.println("getModels(): list.length = "+list.length);
        }
        for (int i=0; i<list.length; i++) {
            retval[i] = getInterfaceModel(list[i]);
            if (db.on()) {
                db.println("list["+i+"] = "+Integer.toHexString(list[i]));
                db.println("    "+retval[i].toString());
                db.println("    ----------");
            }
        }
        return retval;
    }

    /**
     * Drops only the cache entry and does not destroy the model; a later getInterfaceModel for the
     * same index queries the NE again.
     */
    public void remove(int i) {
        if (db.on()) {
            db.println("remove("+Integer.toHexString(i)+")");
        }
        synchronized (ifModels) {
            ifModels.remove(new Integer(i));
        }
    }

    public void remove(InterfaceModel m) {
        remove(m.getIndex());
    }

	/**
	 * Returns the cached interface models in the given slot of the given shelf.
	 */
	public Collection findAllInSlot(IChassisModel chassis, short slotNum) {
		if (db.on()) {
			db.println("findAllInSlot: slotNum = " + slotNum + " shelfId = " + chassis.getShelfId());
		}

		ArrayList retval;

		synchronized (ifModels) {
			retval = new ArrayList(ifModels.values()); // copy to prevent ConcurrentModificationExceptions
		}

		// The values are copied under the lock and filtered outside it, so retriever threads can
		// keep adding models meanwhile. The result is a new ArrayList holding only models whose
		// slot and shelf both match.
		Iterator itr = retval.iterator();
		while (itr.hasNext())
		{
			InterfaceModel ifModel = (InterfaceModel) itr.next();
			if ((ifModel.getSlotNum() != slotNum) || (ifModel.getShelfNum() != chassis.getShelfId())) {
				itr.remove();
			}
		}
		return retval;
	}

    /**
     * Print the contents of this class
     */
    private void dumpInterfaceModels() {
        try {
            db.println("InterfaceModel list for node ");
            db.println("\tIndex\tHigher\tLower\tDescription");

			// Sorted by index so the dump reads in order; the comparator places any entry that is
			// not an InterfaceModel ahead of the models.
			List ifModelsList = new ArrayList();
			synchronized(ifModels) {
				ifModelsList.addAll(ifModels.values());
				Collections.sort(ifModelsList,  new Comparator() { 

					public int compare(Object o1, Object o2) {
						if (o1 instanceof InterfaceModel) {
							InterfaceModel i1 = (InterfaceModel) o1;
							InterfaceModel i2;
							if (o2 instanceof InterfaceModel) {
								i2 = (InterfaceModel) o2;
							} else {
								return 1;
							}
							return new Integer(i1.getIndex()).compareTo(new Integer(i2.getIndex()));
						} else {
							return -1;
						}
					}
				});
			}

			Iterator iterator = ifModelsList.iterator();
			while (iterator.hasNext()) {
				InterfaceModel ifm = (InterfaceModel)iterator.next();
				int index = ifm.getIndex();
                // Layer indexes are refreshed before they are read; only the first higher and
                // first lower index are printed, and the column is blank when there is none.
                ifm.updateLayerIndexes();
                int indexes[] = ifm.getHigherLayerIndexes();
                int lindexes[] = ifm.getLowerLayerIndexes();
                db.print("\t"+Integer.toHexString(index));
                if (indexes != null && indexes.length > 0) {
                    db.print("\t"+Integer.toHexString(indexes[0]));
                } else {
                    db.print("\t");
                }
                if (lindexes != null && lindexes.length > 0) {
                    db.print("\t"+Integer.toHexString(lindexes[0]));
                } else {
                    db.print("\t");
                }
                db.println("\t"+ifm.toString());
            }
        } catch (Exception e) {
            db.println("Caught unexpected Exception in InterfaceModels.dumpInterfaceModels...");
            SDebug.printStackTrace(e);
        }
    }

    /**
     * Print the access counts of the persistable attributes of each model
     */
    private void dumpAccessCounts() {
        try {
            db.println("InterfaceModel access counts for node ");
            synchronized(ifModels) {
				for (Iterator iterator = ifModels.values().iterator(); iterator.hasNext(); ) {
                    InterfaceModel ifm = (InterfaceModel) iterator.next();
                    int index = ifm.getIndex();
                    db.println(ifm.getClass().getName() + " - " + index);
                    for (Iterator attributes = ifm.getAttributeNames(); attributes.hasNext();) {
						String name = (String)attributes.next();

                        NonCachedValue ncv = (NonCachedValue) ifm.getAttributeByName(name);

						// Only persistable attributes are listed, and negative access counts are
						// skipped.
						if (ncv instanceof PersistableCachedValue) {
						   long accesses = ((PersistableCachedValue) ncv).getAccessCount();

							if (accesses >= 0) {
								db.println("  " + name + ": " + accesses);
							}
						}
					}
                }
            }
        } catch (Exception e) {
            db.println("Caught unexpected Exception in InterfaceModels.dumpAccessCounts...");
            SDebug.printStackTrace(e);
        }
    }

    public void destroy() {
		super.destroy();
	}

    /**
     * Runs the same base initialisation that the constructor ran.
     */
    public void init() {
        super.init0();
    }

    /**
     * Cleanup all of the models contained in this cache
     *
     */
    public void dispose() {
		if (db.on()) {
			db.println("dispose(): local cache cleanup");
        }
		synchronized (ifModels) {
			// Each model is taken out through the iterator before it is destroyed, all under the
			// cache lock, so a destroyed model is never left in the cache; the base class is
			// disposed last.
			for (Iterator itr = ifModels.values().iterator(); itr.hasNext(); ) {
				InterfaceModel ifModel = (InterfaceModel) itr.next();
				itr.remove();
				ifModel.destroy();
			}
		}
		super.dispose();
	}

    /**
     * Retrieve Interface information for a card.
     *
     * Each retriever runs in its own thread and calls retrieverStopped
     * to signal it's done.
     *
     * @param card is the card in node for which interfaces are retrieved
     */
    protected void getAllInterfaces(IEntityModel card) {
		if (card == null) {
			if (db.isFinerEnabled()) {
				db.finer("card passed to getAllInterfaces was null");
			}
			return;
		}

        // Saves NonCachedValue's global counter and restores it in the finally block, so whatever
        // the retriever threads do to it is undone whether or not the fill succeeds.
        int i = NonCachedValue.getCounter();
        try {
            // A fresh ifCache and a zero waitCount must exist before getRetrievers runs, because
            // each retriever's constructor increments waitCount under the ifCache monitor.
            ifCache = new HashMap();
            waitCount = 0;
			ModuleModel eModel = (ModuleModel) card.getModuleModel();
			if (eModel != null) {
				// The card is marked as inited before the retrievers start; the Throwable handler
				// below clears the mark if the fill fails.
				eModel.setInterfacesInited(true);
			} else {
				if (db.on()) {
					db.println("Unable call setInterfacesInited(true),becuase ModuleModel ref was null");
                }
			}

			try {
				for (Iterator iter = getRetrievers(card).iterator(); iter.hasNext(); ) {
					IfRetriever ir = (IfRetriever)iter.next();
					ir.start();
				}
				// Blocks until every constructed retriever has called retrieverStopped, so every
				// retriever built in getRetrievers must also be started and reach its finally
				// block.
				waitTillDone(); //block 'till all dem thar threads finish
				// Interconnect runs only after all threads finish, so it runs when every
				// retriever's models are already in the cache.
				secondParse();
				// Cleared after the fill; retrieverStarted, retrieverStopped and waitTillDone only
				// work while it is set.
				ifCache = null;

			} catch (Throwable th) {
				if (eModel != null) {
					eModel.setInterfacesInited(false);
				} else {
					if (db.on()) {
						db.println("Unable call setInterfacesInited(false),becuase ModuleModel ref was null");
					}
				}

				if (db.on()) {
                    db.println("Throwable caught in getAllInterface() on" + eModel);
					SDebug.printStackTrace(th);
                }
			}
        } finally {
            NonCachedValue.setCounter(i);
        }
    }

	/**
	 * Selects the interface retrievers needed for the card's equipment type.
	 */
	protected Set getRetrievers(IEntityModel card) {
		// Retrievers receive the index of the card's parent entity; IfRetriever.init later looks
		// that entity up and uses its position as slotNum.
		final int moduleSlot = card.getParent().getIndex();

        final int eqType = card.getEqType();
		Set retrieverSet = new HashSet();
		// Several groups below have no break and fall through. An MXP_MR card gets the GFP,
		// payload, FC, Ethernet, trunk, client and SONET line retrievers, and a TXP_MR_2_5G card
		// gets all of those except GFP. TXP_MR_10E starts at FC and TXP_MR_10G at Ethernet. The
		// MXP_2_5G cases get only trunk, client and SONET line. ASAP_4 adds its own two retrievers
		// and then falls into default.
		switch (card.getEqType()) {
			case eEqType._G1000_LINE_CARD:
			case eEqType._ETHER_1000_HDGE:
			case eEqType._L2SC_100_LINE_CARD:
			case eEqType._L2SC_GIG_LINE_CARD:
			case eEqType._L2SC_ETHER_PORT:
			case eEqType._L2SC_POS_PORT:
			case eEqType._ML2_MAPPER_LINE_CARD:
			case eEqType._ML2_L2L3_LINE_CARD:
			case eEqType._L1P_POS_PORT:
			case eEqType._L1P_ETHER_PORT:
			case eEqType._ML2_EXIGE_MAPPER_CARD:
			case eEqType._ML_FX_100_LINE_CARD:
			case eEqType._MS_ISC_100T_CARD:
				retrieverSet.add(new EthIfRetriever(moduleSlot));
				break;
			case eEqType._MXP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXP_MR_10DME_LINE_CARD:
				retrieverSet.add(new GfpIfRetriever(moduleSlot));
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
				retrieverSet.add(new DwdmPayloadIfRetriever(moduleSlot));
			case eEqType._TXP_MR_10E_LINE_CARD:
				retrieverSet.add(new FCIfRetriever(moduleSlot));
			case eEqType._TXP_MR_10G_LINE_CARD:
				retrieverSet.add(new EthIfRetriever(moduleSlot));
			case eEqType._MXP_2_5G_10G_LINE_CARD:
			case eEqType._MXP_2_5G_10E_LINE_CARD:
				retrieverSet.add(new DwdmTrkIfRetriever(moduleSlot));
				retrieverSet.add(new DwdmCliIfRetriever(moduleSlot));
				retrieverSet.add(new SonetLineIfRetriever(moduleSlot));
				break;
			case eEqType._OSCM_CARD:
			case eEqType._OSC_CSM_CARD:
				retrieverSet.add(new LineIfRetriever(moduleSlot));
				retrieverSet.add(new SonetLineIfRetriever(moduleSlot));
				break;
			case eEqType._OPT_PRE:
			case eEqType._OPT_BST:
			case eEqType._OPT_BST_E:
			case eEqType._OPT_BST_L:
			case eEqType._OPT_AMP_L:
				retrieverSet.add(new AmplifiedLineIfRetriever(moduleSlot));
				retrieverSet.add(new LineIfRetriever(moduleSlot));
				break;
			case eEqType._MUX32_O_CARD:
			case eEqType._DMX32_O_CARD:
			case eEqType._MUX_DMX4_CARD:
			case eEqType._WSS_32_CARD:
			case eEqType._DMX32_R_CARD:
			case eEqType._DMX32_L_CARD:
			case eEqType._WSS32_L_CARD:
				retrieverSet.add(new ChannelIfRetriever(moduleSlot));
				retrieverSet.add(new LineIfRetriever(moduleSlot));
				retrieverSet.add(new OMSIfRetriever(moduleSlot));
				break;
			case eEqType._AD_1C_CARD:
			case eEqType._AD_2C_CARD:
			case eEqType._AD_4C_CARD:
			case eEqType._AD_1B_CARD:
			case eEqType._AD_4B_CARD:
				retrieverSet.add(new AmplifiedLineIfRetriever(moduleSlot));
				retrieverSet.add(new ChannelIfRetriever(moduleSlot));
				retrieverSet.add(new LineIfRetriever(moduleSlot));
				retrieverSet.add(new OMSIfRetriever(moduleSlot));
				break;
			case eEqType._FCMR_LINE_CARD:
			case eEqType._FCMR_PORT:
				retrieverSet.add(new FCIfRetriever(moduleSlot));
				break;
			case eEqType._MMU_CARD:
				retrieverSet.add(new LineIfRetriever(moduleSlot));
				retrieverSet.add(new OMSIfRetriever(moduleSlot));
				break;
			case eEqType._ASAP_4_LINE_CARD:
				retrieverSet.add(new AsapEthIfRetriever(moduleSlot));
				retrieverSet.add(new AsapPosIfRetriever(moduleSlot));
			// Any other card type gets SONET line and STS retrievers. It may also get at most one
			// DS retriever, an Ethernet retriever and a VT retriever, depending on platform and
			// slot policy. For DS, the type-based Xtc retriever is preferred, then the DS1-only
			// one, then the general DS123 one.
			default:
				retrieverSet.add(new SonetLineIfRetriever(moduleSlot));
				IPlatform platform = node.getPlatform();
				if (!platform.suppressDsIface()) {
					if (node.getSlotPolicy().needInterfaceTypeBasedDs123Ifs(eqType)) {
						retrieverSet.add(new XtcIfRetriever(moduleSlot));
					} else if (node.getSlotPolicy().needDs1Ifs(eqType)) {
						retrieverSet.add(new Ds1IfRetriever(moduleSlot));
					} else {
						retrieverSet.add(new Ds123IfRetriever(moduleSlot));
					}
				}
				retrieverSet.add(new StsIfRetriever(moduleSlot));
				// Ether interfaces are not requested on the 600 platform.
				if (!platform.is600()) {
					retrieverSet.add(new EthIfRetriever(moduleSlot));
				}
				if (!platform.suppressVtIface()) {
					retrieverSet.add(new VtIfRetriever(moduleSlot));
				}
		}
		return retrieverSet;
	}

    /**
     * block till all the retrievers finish
     *
     */
    private void waitTillDone() {
        // Waits on ifCache, which retrieverStopped notifies after each decrement. The loop
        // rechecks the count after every wake-up, and an interrupt is only logged before it waits
        // again.
        synchronized (ifCache) {
            while (waitCount != 0) {
                try {
                    ifCache.wait();
                } catch (InterruptedException e) {
                    db.println("Exception in waitTillDone(): "+e);
                }
            }
        }
    }

    /**
     * Called from each IfRetriever constructor, so it runs on the thread that builds the
     * retrievers, before any of them starts.
     */
    protected void retrieverStarted() {
        synchronized (ifCache) {
            waitCount++;
        }
    }

    /**
     * Called once per retriever from its finally block. It merges that retriever's models into
     * ifCache by ifIndex, where a later map with the same key overwrites an earlier one, then
     * wakes waitTillDone.
     */
    protected void retrieverStopped(HashMap m) {
        synchronized (ifCache) {
            waitCount--;
            ifCache.putAll(m);
            ifCache.notifyAll();
        }
    }

    /**
     * Runs on the caller's thread after all retrievers are done, and covers only models that a
     * retriever registered in this fill, not every cached model.
     */
    private void secondParse() {
        Iterator itr = ifCache.values().iterator();
        while (itr.hasNext()) {
            ((InterfaceModel)itr.next()).handleIfModelInterconnect();
        }
    }

	/**
	 * Chooses an Ethernet-family model from the port entity at the same index. The tests run in
	 * order and the first match wins, so the specific equipment-type checks come before the
	 * general EtherPortModel test. A lookup failure is logged and treated as a missing entity.
	 */
	protected InterfaceModel getEtherInterfaceModel(int ifIndex) {
		EntityModel portEntity;
		try {
			portEntity = (EntityModel) getNodeModelDelegate().getEntityTableModel().getEntityModelByIndex(ifIndex);
		} catch (AbstractCmsNoSuchEntityException e) {
			if (db.on()) {
				db.println("Failed to get entity model by ifIndex=" + ifIndex);
			}
			portEntity = null;
		}

		InterfaceModel ifm;
		if (portEntity != null && portEntity instanceof HdGePortModel &&
			portEntity.getEqType() == eEqType._ETHER_1000_HDGE)
		{
			if (db.on()) {
				db.println("Creating HdgeLine for " + ifIndex);
			}
			ifm = new HdGeLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null && portEntity instanceof L2scPortModel &&
			portEntity.getEqType() == eEqType._L2SC_ETHER_PORT)
		{
			if (db.on()) {
				db.println("Creating L2scEtherLine for " + ifIndex);
			}
			ifm = new L2scEtherLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null && portEntity instanceof L2scPortModel &&
			portEntity.getEqType() == eEqType._L2SC_POS_PORT)
		{
			if (db.on()) {
				db.println("Creating L2scPosLine for " + ifIndex);
			}
			ifm = new L2scPosLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null &&
			portEntity.getEqType() == eEqType._L1P_ETHER_PORT)
		{
			if (db.on()) {
				db.println("Creating ML2FastELine for " + ifIndex);
			}
			ifm = new ML2FastELineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null &&
			portEntity.getEqType() == eEqType._CE_1000_ETHER_PORT)
		{
			if (db.on()) {
				db.println("Creating ML2GigELineModel for " + ifIndex);
			}
			ifm = new ML2GigELineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null && (
			portEntity.getEqType() == eEqType._L1P_POS_PORT ||
			portEntity.getEqType() == eEqType._CE_1000_POS_PORT))
		{
			if (db.on()) {
				db.println("Creating ML2PosLine for " + ifIndex);
			}
			ifm = new ML2PosLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null && portEntity instanceof EtherPortModel) {
			if (db.on()) {
				db.println("Creating EtherLine for " + ifIndex);
			}
			ifm = new EtherLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity != null && (
			portEntity.getEqType() == eEqType._ONE_GE_PORT ||
			portEntity.getEqType() == eEqType._TEN_GE_PORT))
		{
			if (db.on()) {
				db.println("Creating DWDM EtherLine for " + ifIndex);
			}
			ifm = new HdGeLineModel(this.getNodeModelDelegate(), ifIndex);
		} else if (portEntity == null) {
			// Treat the interface as a DWDM ether line if the card entity is a DwdmModuleModel
			int parentIndex = (ifIndex/4096)*4096 + 1;
			// parentIndex rounds ifIndex down to a multiple of 4096 and adds one: 0x2005 (8197)
			// gives 0x2001 (8193). If that entity is missing or is not a DwdmModuleModel, a
			// backplane model is made instead.
			EntityModel parent;
			try {
				parent = (EntityModel) getNodeModelDelegate().getEntityTableModel().getEntityModelByIndex(parentIndex);
			} catch (AbstractCmsNoSuchEntityException e) {
				if (db.on()) {
					db.println("Failed to get entity model by index " + ifIndex);
				}
				parent = null;
			}
			if (parent != null && parent instanceof DwdmModuleModel) {
				if (db.on()) {
					db.println("Creating DWDM EtherLine for " + ifIndex);
				}
				ifm = new HdGeLineModel(this.getNodeModelDelegate(), ifIndex);
			} else {
				if (db.on()) {
					db.println("Creating EtherBackplane for " + ifIndex);
				}
				ifm = new EtherBackPlaneModel(this.getNodeModelDelegate(), ifIndex);
			}
		} else {
			if (db.on()) {
				db.println("Creating EtherBackplane for " + ifIndex);
			}
			ifm = new EtherBackPlaneModel(this.getNodeModelDelegate(), ifIndex);
		}
		return ifm;
	}




	/**
	 * Finds the port from shelf, slot and port path, takes its line model, and searches that model
	 * and its higher layers depth first for the STS model whose starting number is stsNum. Returns
	 * null when the port is unknown or nothing matches.
	 */
	public IInterfaceModel getSts(IChassisModel shelfModel, int slot, int[] portList, int stsNum)
	{
		IInterfaceModel retval = null;
		IEntityModel portModel = findPort(shelfModel, slot, portList);

		if (portModel != null) {
			retval = findSts((InterfaceModel)getLineModel((IPortModel) portModel), stsNum);
		}
		return retval;
	}

	/**
	 * Lookup failures are swallowed, with the stack printed only when debug is on, so callers just
	 * see null.
	 */
	protected IEntityModel findPort(IChassisModel shelfModel, int slot, int[] portList) {
		IEntityModel portModel = null;
		try {
			portModel = getNodeModelDelegate().getEntityTableModel().getPort(shelfModel, slot, portList);
		} catch (AbstractCmsNoSuchEntityException e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		return portModel;
	}

	/**
	 * Checks the given model before recursing into its higher layers; a null model falls through
	 * to findStsInHighers, which returns null.
	 */
	protected IInterfaceModel findSts(InterfaceModel lm, int stsNum)
	{

		IInterfaceModel retval = null;

		IInterfaceModel candidate = doesMatchSts(lm, stsNum) ? lm : null;

		if (candidate != null) {
			retval = candidate;
		} else {
			retval = findStsInHighers(lm, stsNum);
		}
		return retval;
	}



	/**
	 * Tries each higher layer in array order and stops at the first branch that yields a match, so
	 * when two branches match the earlier one wins.
	 */
	IInterfaceModel findStsInHighers(InterfaceModel candidate, int stsNum)
	{
		if (candidate == null) {
			return null;
		}

		InterfaceModel[] higherModels = candidate.getHigherLayerModels();

		IInterfaceModel retval = null;

		for (int k=0; k<higherModels.length; k++) {
			if ((retval = findSts(higherModels[k], stsNum)) != null) {
				break;
			}
		}

		return retval;
	}


	/**
	 * Looks only one layer away from the STS, up first and then down, and does not recurse
	 * further; the first TDM LO model with the requested starting number wins.
	 */
	public IInterfaceModel getVt(IChassisModel shelfModel, int slot, int[] portList, int stsNum, int vtNum)
	{
		InterfaceModel parentSts = (InterfaceModel)getSts(shelfModel, slot, portList, stsNum);

		IInterfaceModel retval = null;

		if (parentSts == null) {
			return null;
		}

		// Looks at the higher layers first, then the lower ones. This returns null
		// when getSts finds no STS.
		retval = findVtInInterfaces(parentSts.getHigherLayerModels(), vtNum);

		if (retval == null) {
			retval = findVtInInterfaces(parentSts.getLowerLayerModels(), vtNum);
		}

		return retval;
	}


	/**
	 * Linear scan that returns null when no entry matches or the array is empty.
	 */
	IInterfaceModel findVtInInterfaces(InterfaceModel[] models, int vtNum)
	{
		InterfaceModel vtModel = null;

		for (int k=0; k<models.length; k++) {
			InterfaceModel candidate = models[k];
			if (doesMatchVt(candidate, vtNum)) {
				vtModel = candidate;
				break;
			}
		}

		return vtModel;
	}

	/**
	 * Returns a new list in depth-first pre-order: the port's line model, then each higher model
	 * followed by its own highers. A model reachable along two paths is added once per path,
	 * because nothing checks for repeats.
	 */
	public java.util.List getInterfacesInPort(IChassisModel shelfModel, int slot, int[] portList)
	{
		IEntityModel portModel = findPort(shelfModel, slot, portList);

		final java.util.ArrayList retval = new java.util.ArrayList();

		if (portModel != null) {

			addAllHighers((InterfaceModel)getLineModel((IPortModel) portModel), retval);
		}
		return retval;
	}

	void addAllHighers(InterfaceModel[] tributaries, List retval)
	{
		for (int k=0; k<tributaries.length; k++) {
			addAllHighers(tributaries[k], retval);
		}
	}

	void addAllHighers(InterfaceModel ifModel, List retval)
	{
		retval.add(ifModel);

		addAllHighers(ifModel.getHigherLayerModels(), retval);
	}

	IInterfaceModel getLineModel(IPortModel portModel) {
		return getNodeModelDelegate().getIfModels().getInterfaceModel((PortModel)portModel);
	}


	/**
	 * Only TdmHoModel instances can match; any other model, and null, gives false.
	 */
	boolean doesMatchSts(InterfaceModel ifModel, int stsNum)
	{
		return ((ifModel != null) && (ifModel instanceof TdmHoModel)) ?
		((TdmHoModel)ifModel).getStartingHoNumber() == stsNum : false;
	}

	/**
	 * Only TdmLoModel instances can match, compared on their starting LO number.
	 */
	boolean doesMatchVt(InterfaceModel ifModel, int vtNum)
	{
		return ((ifModel != null) && (ifModel instanceof TdmLoModel)) ?
		((TdmLoModel)ifModel).getStartingLoNumber() == vtNum : false;
	}


    public void update(Observable o, Object arg) {}


  /**
   * These accessors fetch the remote references from the node's repository on each call instead of
   * keeping them.
   */
  private General getSonetRef() {
    return getNodeModelDelegate().getIorRepository().getSonetRef();
  }

 private sellatix.cms.idl.If.General getIfRef() {
    return getNodeModelDelegate().getIorRepository().getIfRef();
  }

 private sellatix.cms.idl.Ds123Media.General getDs123Ref() {
    return getNodeModelDelegate().getIorRepository().getDs123Ref();
  }

 private sellatix.cms.idl.EtherMedia.General getEtherMediaRef() {
   return getNodeModelDelegate().getIorRepository().getEtherMediaRef();
 }

  private sellatix.cms.idl.FCMedia.General getFCMediaRef() {
    return getNodeModelDelegate().getIorRepository().getFCMediaRef();
  }

  /**
   * Returns the CORBA UNKNOWN rather than throwing it, so callers write throw doUnknown(...). The
   * original exception survives only in the message text and, with debug on, in a printed stack
   * trace.
   */
  private UNKNOWN doUnknown(String name, UserException e) {
    if (db.on()) {
      SDebug.printStackTrace(e);
    }

    return new UNKNOWN("Caught unexpected exception in "+name+" : "+e);
  }

  /**
   * Gets the index of the STS interface described by the given sts info
   * structure from the NE.
   */
  public Integer getSTSIndex(sStsInfo info)
                                           throws NoSuchInterface {
    Integer retval = null;

    // Queries the NE on every call through getStsIndex. xNoSuchInterface maps to NoSuchInterface,
    // and other user exceptions map to CORBA UNKNOWN through the node delegate's helper.
    try {
	  retval = (Integer) getStsIndex.get(info);
	} catch (xNoSuchInterface e) {
	  throw new NoSuchInterface(e);
	} catch(UserException e) {
	  throw NodeModelDelegate.doUnknown(db, "getSTSIndex", e);
	}
    return retval;
  }

  public Integer getVTIndex(sVtInfo info)
                                         throws  NoSuchInterface,
           UnsupportedOperation {
   Integer retval = null;

	// Same mapping as getSTSIndex, plus xUnsupportedOperation becomes UnsupportedOperation; the
	// specific catches must stay ahead of the UserException catch.
	try {
	  retval = (Integer) getVtIndex.get(info);
	} catch (xNoSuchInterface e) {
	  throw new NoSuchInterface(e);
	} catch (xUnsupportedOperation e) {
	  throw new UnsupportedOperation(e);
	} catch(UserException e) {
	  throw NodeModelDelegate.doUnknown(db, "getVTIndex", e);
	}
    return retval;
  }

  /**
   * delete the ifmodels in the slot of the port that belong
   * to the port or have no port
   */

	public void deleteInterfaces(IChassisModel cModel, PortModel pModel) {
		// Candidates are all cached models in the port's slot on that chassis. A model is kept
		// only when it reports a different, non-null port, so models with no port, or whose
		// getPortModel throws, are deleted along with the port's own.
		Iterator iter = findAllInSlot(cModel, (short)pModel.getSlot()).iterator();
		while (iter.hasNext()) {
			InterfaceModel ifm = (InterfaceModel) iter.next();
			if (ifm == null) {
				continue;
			}

			try {
				PortModel curPort = (PortModel)ifm.getPortModel();
				if ((curPort != null) && (curPort != pModel)) {
					continue;
				}
			} catch (Exception e) {
				// no port model
			}

			try {
				// Swallowing the failure lets the loop go on to the remaining models.
				ifm.delete();
			} catch (Exception e) {
				// failures are ignored
			}
		}
	}

	// An InterfaceModel debugger class
	public class IfsDebug extends InterfaceModels.Debug {

		/**
		 * Attaches under the Ifs key of the node's debug channel; dump and accessCounts print this
		 * instance's cache.
		 */
		IfsDebug(KDebug db) {
			super(db, IFS_DEBUG_KEY);
		}

		public final void dump()
		{
			dumpInterfaceModels();
		}

		public final void accessCounts()
		{
			dumpAccessCounts();
		}
	}// end Ifs Debug class


    /**
     * Reads POS line attributes for the slot through the SONET reference. It builds
     * AsapPosLineModel only for indexes that exist in the entity table; the others yield null and
     * are skipped.
     */
    private class AsapPosIfRetriever extends IfRetriever {

        private sSonetLineAttributes lineAttr[];

        AsapPosIfRetriever(int slot) {
            super(slot, "AsapPos");
        }

        int getIfAttributes() {
            try {
                // The fetched array is kept for the index-based methods, so getIfAttributes must
                // run before getIfIndex, createIfModel or setAttributes, which all index into it.
                lineAttr = (sSonetLineAttributes[]) posIf.get(
																new Integer(slot));
                return lineAttr.length;
            }
			catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
			return lineAttr[i].base.ifIndex;
		}

		InterfaceModel createIfModel(int i) {
			if (entityExists(lineAttr[i].base.ifIndex) == false) {
                return null;
			}

			db.fine("InterfaceModels::AsapPosIfRetriever::createIfModel() creating AsapPosLineModel, index = "+ Integer.toHexString(lineAttr[i].base.ifIndex));
			return new AsapPosLineModel(getNodeModelDelegate(),lineAttr[i].base.ifIndex);
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((AsapPosLineModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }

    /**
     * Same pattern as the POS retriever over the shared Ethernet table, building
     * AsapEtherLineModel only for indexes that have a matching entity.
     */
    private class AsapEthIfRetriever extends IfRetriever {

        private sEtherAttributes etherAttr[];

        AsapEthIfRetriever(int slot) {
            super(slot, "AsapEther");
        }

        int getIfAttributes() {
            try {
                etherAttr = (sEtherAttributes[]) etherIf.get(
																new Integer(slot));

                return etherAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
			return etherAttr[i].base.ifIndex;
		}

		InterfaceModel createIfModel(int i) {
			if (entityExists(etherAttr[i].base.ifIndex) == false) {
                return null;
			}

			db.fine("InterfaceModels::AsapEtherIfRetriever::createIfModel() creating AsapEtherLineModel, index = "+ Integer.toHexString(etherAttr[i].base.ifIndex));
			return new AsapEtherLineModel(getNodeModelDelegate(),getIfIndex(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((EtherMediaModel)m).setAttributes(etherAttr[i],seqNum);
		}
    }

    /**
     * Fetches the slot's Ethernet attributes and leaves the choice of model class to
     * getEtherInterfaceModel, which looks at the port entity for each index.
     */
    private class EthIfRetriever extends IfRetriever {

        private sEtherAttributes etherAttr[];

        EthIfRetriever(int slot) {
            super(slot, "ETH");
        }

        int getIfAttributes() {
            try {
                etherAttr = (sEtherAttributes[]) etherIf.get(
																new Integer(slot));

                return etherAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
			return etherAttr[i].base.ifIndex;
		}

		InterfaceModel createIfModel(int i) {
			return getEtherInterfaceModel(etherAttr[i].base.ifIndex);
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((EtherMediaModel)m).setAttributes(etherAttr[i],seqNum);
		}
    }

    /**
     * Retrieve the STS interface information for the slot on
     * the node...
     */
    protected class StsIfRetriever extends PersistIfRetriever {

        /**
         * As a PersistIfRetriever, this retriever can restore STS models from stored indexes
         * without asking the NE when persistence is active.
         */
        private sStsAttributes stsAttr[];

        StsIfRetriever(int slot) {
            super(slot, "STS");
        }

        int getIfAttributes() {
            try {
                stsAttr = (sStsAttributes[]) stsIf.get(
															  new Integer(slot));
                return stsAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

        int getIfIndex(int i) {
            return stsAttr[i].base.ifIndex;
        }

        InterfaceModel createIfModel(int i) {
			db.fine("InterfaceModels::StsIfRetriever::createIfModel() creating TdmHoModel, index = "+ Integer.toHexString(stsAttr[i].base.ifIndex));
            return new TdmHoModel(getNodeModelDelegate(),stsAttr[i].base.ifIndex,stsAttr[i].base.info, tdmHoDebug);
        }

		/**
		 * Restores a model from a stored index alone: there is no NE descriptor, so null info and
		 * the slotNum from init are passed instead.
		 */
		InterfaceModel createIfModel(Integer i) {
			db.fine("InterfaceModels::StsIfRetriever::createIfModel() creating TdmHoModel, index = "+ Integer.toHexString(i.intValue()));
			return new TdmHoModel(getNodeModelDelegate(),i.intValue(), null, tdmHoDebug, slotNum);
		}

        void setAttributes(InterfaceModel m, int i, long seqNum) {
            ((TdmHoModel)m).setAttributes(stsAttr[i],seqNum);
        }

		/**
		 * Selects which stored index list PersistIfRetriever.run reads for this slot; it must
		 * match the type these models are stored under.
		 */
		int getExpectedPersistType()
		{
			return 2;
		}
    }

    /**
     * Same flow as the STS retriever for VT interfaces, building TdmLoModel from the attributes in
     * the outer vtIf table.
     */
    private class VtIfRetriever extends PersistIfRetriever {

        private sVtAttributes vtAttr[];


        class VtInterfaces extends NonCachedValue {
           public VtInterfaces(String pn) {
              super(InterfaceModels.this.node,pn);
           }

           protected Object getValue(Object index) throws UserException{
				VtIfRetriever.this.db.fine("VtInterfaces::getValue() inner, call getVtInterfacesOnSlot() ...");
              int slot = ((Integer)index).intValue();

              return (Object)getSonetRef().getVtInterfacesOnSlot(slot);
           }

           public Object outer() { return InterfaceModels.this; }
		}



        VtIfRetriever(int slot) {
            super(slot, "VT");
			db.fine("InterfaceModels::VtIfRetriever ctor creating retriever...");
        }

        int getIfAttributes() {
            try {
                vtAttr = (sVtAttributes[]) vtIf.get(new Integer(slot));
                return vtAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

        int getIfIndex(int i) {
			return vtAttr[i].base.ifIndex;
        }

        InterfaceModel createIfModel(int i) {
			db.fine("InterfaceModels::VtIfRetriever::createIfModel() creating TdmLoModel, index = "+ Integer.toHexString(vtAttr[i].base.ifIndex));
            return new TdmLoModel(getNodeModelDelegate(),vtAttr[i].base.ifIndex,vtAttr[i].base.info);
        }

		InterfaceModel createIfModel(Integer i) {
			db.fine("InterfaceModels::VtIfRetriever::createIfModel() creating TdmLoModel, index = "+ Integer.toHexString(i.intValue()));
			return new TdmLoModel(getNodeModelDelegate(),i.intValue(), null, slotNum);
		}

        void setAttributes(InterfaceModel m, int i, long seqNum) {
            ((TdmLoModel)m).setAttributes(vtAttr[i],seqNum);
        }

		int getExpectedPersistType()
		{
			return 3;
		}
    }

    /*
     * Create Interface Models for the DS1, DS3, and Optics interfaces based on interface type
     */
    private class XtcIfRetriever extends Ds123IfRetriever {
        XtcIfRetriever(int slot) {
            super(slot);
        }

        /**
         * Only descriptors whose ifType is DS1 become Ds1LineModel; everything else goes through
         * the parent's framing-based choice. Restores from stored indexes still use the inherited
         * Integer overload, which builds Ds123LineModel.
         */
        InterfaceModel createIfModel(int i) {
            if (ds123Attr[i].base.info.ifType == eIfType.DS1 ) {
                return new Ds1LineModel(getNodeModelDelegate(),ds123Attr[i].base.ifIndex,ds123Attr[i].base.info);
            } else {
                return super.createIfModel(i);
            }
        }
    }

    /**
     * Create Interface Models for the DS1 interfaces
     */
    private class Ds1IfRetriever extends Ds123IfRetriever {
        Ds1IfRetriever(int slot) {
            super(slot);
        }

        /**
         * Every NE descriptor becomes a Ds1LineModel whatever its ifType; restores from stored
         * indexes use the inherited Integer overload.
         */
        InterfaceModel createIfModel(int i) {
            return new Ds1LineModel(getNodeModelDelegate(),ds123Attr[i].base.ifIndex,ds123Attr[i].base.info);
        }
    }

    private class Ds123IfRetriever extends PersistIfRetriever {

		/**
		 * Protected so the Xtc and DS1 subclasses can read the descriptors fetched here.
		 */
		protected sDs123Attributes ds123Attr[];

		Ds123IfRetriever(int slot) {
			super(slot, "DS123");
		}

		int getIfAttributes() {
			try {
				ds123Attr = (sDs123Attributes[]) ds123If.get(new Integer(slot));
				return ds123Attr.length;
			} catch (BAD_PARAM e) {
				db.println("Bad param calling getInterfacesOnSlot("+Integer.toHexString(slot)+"): "+e);
				SDebug.printStackTrace(e);
				throw e;
			} catch(UserException e) {
				throw doUnknown("getIfAttributes", e);
			}
		}

		int getIfIndex(int i) {
			return ds123Attr[i].base.ifIndex;
		}

		/**
		 * With SONET framing every descriptor becomes Ds123LineModel. Otherwise the numeric ifType
		 * goes through createInterfaceModel, which returns null for an unlisted type, and that
		 * index is then skipped.
		 */
		InterfaceModel createIfModel(int i) {

			if (FramingType.getFramingType(getNodeModel().getFramingType()).isSonet()) {
				return new Ds123LineModel(getNodeModelDelegate(), ds123Attr[i].base.ifIndex, ds123Attr[i].base.info);
			} else {
				final InterfaceModel retModel = InterfaceModels.this.createInterfaceModel(ds123Attr[i].base.info.ifType.value(), ds123Attr[i].base.ifIndex);
				return retModel;
			}
		}

		/**
		 * Restoring from stored indexes is allowed only under SONET framing; otherwise
		 * PersistIfRetriever.run always asks the NE, even when stored indexes exist.
		 */
		boolean canIfModelBeCreatedWithoutState()
		{
			if (FramingType.getFramingType(getNodeModel().getFramingType()).isSonet()) {
				return true;
			} else {
				return false;
			}
		}

		InterfaceModel createIfModel(Integer i) {
			return new Ds123LineModel(getNodeModelDelegate(), i.intValue(), null);
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((Ds123LineModel)m).setAttributes(ds123Attr[i], seqNum);
		}

        int getExpectedPersistType()
        {
        	return 5;
        }
	}

    /**
     * Fetches pass-through interfaces through the DWDM client reference; every descriptor becomes
     * a DwdmPayloadLineModel built with its info.
     */
    private class DwdmPayloadIfRetriever extends IfRetriever {

        private sPassThruAttributes payloadAttr[];

        DwdmPayloadIfRetriever(int slot) {
            super(slot, "DwdmPayloadLine");
        }

        int getIfAttributes() {
            try {
                payloadAttr = (sPassThruAttributes[]) dwdmPayloadIf.get(
																new Integer(slot));
                return payloadAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return payloadAttr[i].base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return payloadAttr[i].base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new DwdmPayloadLineModel(getNodeModelDelegate(), getIfIndex(i), getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((DwdmPayloadLineModel)m).setAttributes(payloadAttr[i],seqNum);
		}
    }

    /**
     * GFP interfaces also come from the DWDM client reference and become GfpLineModel instances.
     */
    private class GfpIfRetriever extends IfRetriever {

        private sGFPAttributes gfpAttr[];

        GfpIfRetriever(int slot) {
            super(slot, "GFPLine");
        }

        int getIfAttributes() {
            try {
                gfpAttr = (sGFPAttributes[]) gfpIf.get(
																new Integer(slot));
                return gfpAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return gfpAttr[i].base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return gfpAttr[i].base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new GfpLineModel(getNodeModelDelegate(), getIfIndex(i), getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((GfpLineModel)m).setAttributes(gfpAttr[i],seqNum);
		}
    }

    /**
     * Client line attributes nest the common base one level deeper, under general, which is why
     * the index and info accessors read general.base.
     */
    private class DwdmCliIfRetriever extends IfRetriever {

        private sClientLineAttributes lineAttr[];

        DwdmCliIfRetriever(int slot) {
            super(slot, "ClientLine");
        }

        int getIfAttributes() {
            try {
                lineAttr = (sClientLineAttributes[]) dwdmClientIf.get(
																new Integer(slot));
                return lineAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].general.base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].general.base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new DwdmCliLineModel(getNodeModelDelegate(), getIfIndex(i), getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((DwdmCliLineModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }

    /**
     * Persistable SONET line retriever. Both creation paths skip indexes with no entity in the
     * entity table, so only entity-backed lines become TdmLineModel.
     */
    private class SonetLineIfRetriever extends PersistIfRetriever {

        private sSonetLineAttributes lineAttr[];

        SonetLineIfRetriever(int slot) {
            super(slot, "SonetLine");
        }

        int getIfAttributes() {
            try {
                lineAttr = (sSonetLineAttributes[]) sonetIf.get(
																new Integer(slot));
                return lineAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }


        int getIfIndex(int i) {
            return lineAttr[i].base.ifIndex;
        }

        InterfaceModel createIfModel(int i) {
			if (entityExists(lineAttr[i].base.ifIndex) == false) {
                return null;
			}

			db.fine("InterfaceModels::SonetLineIfRetriever::createIfModel() creating TdmLineModel, index = "+ Integer.toHexString(lineAttr[i].base.ifIndex));
            return new TdmLineModel(getNodeModelDelegate(),lineAttr[i].base.ifIndex,lineAttr[i].base.info);
        }

        InterfaceModel createIfModel(Integer i) {

			if (entityExists(i) == false) {
                return null;
			}

			db.fine("InterfaceModels::SonetLineIfRetriever::createIfModel() creating TdmLineModel, index = "+ Integer.toHexString(i.intValue()));
			return new TdmLineModel(getNodeModelDelegate(), i.intValue(), null);
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((TdmLineModel)m).setAttributes(lineAttr[i],seqNum);
		}

		int getExpectedPersistType()
		{
			return 4;
		}
    }



    /**
     * Trunk lines come from the DWDM trunk reference; like client lines, their base sits under
     * general.
     */
    private class DwdmTrkIfRetriever extends IfRetriever {

        private sTrunkLineAttributes lineAttr[];

        DwdmTrkIfRetriever(int slot) {
            super(slot, "DwdmLine");
        }

        int getIfAttributes() {
            try {
                lineAttr = (sTrunkLineAttributes[]) dwdmTrunkIf.get(
																new Integer(slot));
                return lineAttr.length;
            }
					catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].general.base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].general.base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new DwdmTrkLineModel(getNodeModelDelegate(), getIfIndex(i), getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((DwdmTrkLineModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }


    /**
    *  Retrieve the LINE interface information for the slot on
    *  the node...
    *
    */

    private class LineIfRetriever extends IfRetriever {

        private sGeneralOpticsAttributes lineAttr[];

		/**
		 * Unlike the shared tables made in the outer constructor, each optics retriever builds its
		 * own query table, so every card fill creates new ones.
		 */
		private LineInterfaces lineIf = new LineInterfaces(GETOPTICSATTRIBUTELIST);

		private final static String GETOPTICSATTRIBUTELIST = "OpticalLine::getOpticsInterfaceOnSlot";

  		class LineInterfaces extends NonCachedValue {
		    public LineInterfaces(String pn) {
			    super(InterfaceModels.this.node,pn);
		    }

		    protected Object getValue(Object index) throws UserException{
			    int slot = ((Integer)index).intValue();

			    // Queries the optics line reference with the slot unboxed from the Integer key.
			    return (Object) (node.getIorRepository().getOpticsLineRef().getOpticsInterfacesOnSlot(slot));
		    }
  		}


        LineIfRetriever(int slot) {
        	super(slot, "Line");
		}


		int getIfAttributes() {
        	try {
                lineAttr = (sGeneralOpticsAttributes[]) lineIf.get(new Integer(slot));
                return lineAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new OpticsLineModel(getNodeModelDelegate(),getIfIndex(i),getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((OpticsLineModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }
	
	/**
    *  Retrieve the Amplified LINE interface information for the slot on
    *  the node...
    *
    */

    private class AmplifiedLineIfRetriever extends IfRetriever {

        /**
         * Amplifier attributes also place the base under general; the models built are
         * OpticsAmplifiedLineModel.
         */
        private sOpticalLineAmplifierAttributes lineAttr[];

		private AmplifiedLineInterfaces ampLineIf = new AmplifiedLineInterfaces(GETOPTICSATTRIBUTELIST);

		private final static String GETOPTICSATTRIBUTELIST = "AmplifiedOpticalLine::getOpticsInterfaceOnSlot";

  		class AmplifiedLineInterfaces extends NonCachedValue {
		    public AmplifiedLineInterfaces(String pn) {
			    super(InterfaceModels.this.node,pn);
		    }

		    protected Object getValue(Object index) throws UserException{
			    int slot = ((Integer)index).intValue();

			    return (Object) (node.getIorRepository().getOpticsAmpliRef().getOpticsInterfacesOnSlot(slot));
		    }
  		}


        AmplifiedLineIfRetriever(int slot) {
        	super(slot, "AmplifiedLine");
		}


		int getIfAttributes() {
        	try {
                lineAttr = (sOpticalLineAmplifierAttributes[]) ampLineIf.get(new Integer(slot));
                return lineAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].general.base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].general.base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new OpticsAmplifiedLineModel(getNodeModelDelegate(),getIfIndex(i),getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((OpticsAmplifiedLineModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }
	
	/**
    *  Retrieves the Optical Multiplex Section interfaces information for the slot on
    *  the node...
    *
    */
    private class OMSIfRetriever extends IfRetriever {

        private sOpticalMultiplexSectionAttributes lineAttr[];

	/**
	 * Own query table over the optics mux reference, made fresh for each retriever like the other
	 * optics tables.
	 */
	private OMSInterfaces omsIf = new OMSInterfaces(GETOPTICSATTRIBUTELIST);

	private final static String GETOPTICSATTRIBUTELIST = "OpticalMultiplexSection::getOpticsInterfaceOnSlot";

  	class OMSInterfaces extends NonCachedValue {
		    public OMSInterfaces(String pn) {
			    super(InterfaceModels.this.node,pn);
		    }

		    protected Object getValue(Object index) throws UserException{
			    int slot = ((Integer)index).intValue();

			    return (Object) (node.getIorRepository().getOpticsMuxRef().getOpticsInterfacesOnSlot(slot));
		    }
  	}


        OMSIfRetriever(int slot) {
        	super(slot, "OMS");
		}


	int getIfAttributes() {
        	try {
                lineAttr = (sOpticalMultiplexSectionAttributes[]) omsIf.get(new Integer(slot));
                return lineAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].general.base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].general.base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new OpticsMultiplexSectionModel(getNodeModelDelegate(),getIfIndex(i),getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((OpticsMultiplexSectionModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }
	
	/**
    *  Retrieves the Optical Channel interfaces information for the slot on
    *  the node...
    *
    */
    private class ChannelIfRetriever extends IfRetriever {

        private sOpticalChannelAttributes lineAttr[];

		/**
		 * Own query table over the optics channel reference; descriptors become
		 * OpticsChannelModel.
		 */
		private ChannelInterfaces chIf = new ChannelInterfaces(CH_GETOPTICSATTRIBUTELIST);

		private final static String CH_GETOPTICSATTRIBUTELIST = "OpticalChannel::getOpticsInterfaceOnSlot";

		class ChannelInterfaces extends NonCachedValue {
			public ChannelInterfaces(String pn) {
				super(InterfaceModels.this.node,pn);
			}

			protected Object getValue(Object index) throws UserException{
				int slot = ((Integer)index).intValue();

				return (Object) (node.getIorRepository().getOpticsChannelRef().getOpticsInterfacesOnSlot(slot));
			}
		}


        ChannelIfRetriever(int slot) {
        	super(slot, "Channel");
		}

		int getIfAttributes() {
        	try {
                lineAttr = (sOpticalChannelAttributes[]) chIf.get(new Integer(slot));
                return lineAttr.length;
            } catch(UserException e) {
                throw doUnknown("getIfAttributes", e);
            }
        }

	    int getIfIndex(int i) {
		    return lineAttr[i].general.base.ifIndex;
	    }

	    sInterface getIfInfo(int i) {
		    return lineAttr[i].general.base.info;
	    }

		InterfaceModel createIfModel(int i) {
			return new OpticsChannelModel(getNodeModelDelegate(),getIfIndex(i),getIfInfo(i));
		}

		void setAttributes(InterfaceModel m, int i, long seqNum) {
			((OpticsChannelModel)m).setAttributes(lineAttr[i],seqNum);
		}
    }

    /**
     * Fetches Fibre Channel attributes through the shared fcIf table, logging the slot in hex when
     * debug is on; the models built are FcmrLineModel.
     */
    private class FCIfRetriever extends IfRetriever {

	private sFCAttributes fcAttr[];

	FCIfRetriever(int slot) {
	    super(slot, "FCLine");
	}

	int getIfAttributes() {
	    try {
			if (db.on()) {
				db.println("FCIfRetriever getting attrs for 0x" +Integer.toHexString(slot));
			}

			fcAttr = (sFCAttributes[]) fcIf.get(new Integer(slot));
			return fcAttr.length;
	    }
	    catch(UserException e) {
		throw doUnknown("getIfAttributes", e);
	    }
	}

	int getIfIndex(int i) {
	    return fcAttr[i].base.ifIndex;
	}

	sInterface getIfInfo(int i) {
	    return fcAttr[i].base.info;
	}

	InterfaceModel createIfModel(int i) {
	    return new FcmrLineModel(getNodeModelDelegate(),getIfIndex(i),getIfInfo(i) );
	}

	void setAttributes(InterfaceModel m, int i, long seqNum) {
	    ((FcmrLineModel)m).setAttributes(fcAttr[i],seqNum);
	}
    }




    /**
     * Per-slot query: the Integer key is unboxed to a slot number and sent to the FC media
     * reference, and outer exposes the owning InterfaceModels.
     */
    private class FCInterfaces extends NonCachedValue {
      public FCInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
        int slot = ((Integer)index).intValue();

        return (Object) getFCMediaRef().getInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }


    /**
     * Shared by the plain and ASAP Ethernet retrievers, both of which read through this one table.
     */
    private class EtherInterfaces extends NonCachedValue {
      public EtherInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
        int slot = ((Integer)index).intValue();

        return (Object) getEtherMediaRef().getInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }



    private class StsInterfaces extends NonCachedValue {
      public StsInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
        int slot = ((Integer)index).intValue();

       return (Object) getSonetRef().getStsInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }




    private class VtInterfaces extends NonCachedValue {
       public VtInterfaces(String pn) {
          super(InterfaceModels.this.node,pn);
       }

       protected Object getValue(Object index) throws UserException{
			InterfaceModels.this.db.fine("VtInterfaces::getValue() outer, call getVtInterfacesOnSlot() ...");
          int slot = ((Integer)index).intValue();

          return (Object)getSonetRef().getVtInterfacesOnSlot(slot);
       }
       public Object outer() { return InterfaceModels.this; }
    }

    private class Ds123LineInterfaces extends NonCachedValue {
      public Ds123LineInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
        int slot = ((Integer)index).intValue();

        return (Object)getDs123Ref().getInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }


    /**
     * Pass-through, GFP and client line lists all come from the same DWDM client reference,
     * through different calls.
     */
    private class DwdmPayloadInterfaces extends NonCachedValue {
		public DwdmPayloadInterfaces(String pn) {
			super(InterfaceModels.this.node,pn);
		}

		protected Object getValue(Object index) throws UserException{
			int slot = ((Integer)index).intValue();

			return (Object)(node.getIorRepository().getDwdmCliRef().getPassThruInterfacesOnSlot(slot));
		}
    }


    private class GFPInterfaces extends NonCachedValue {
		public GFPInterfaces(String pn) {
			super(InterfaceModels.this.node,pn);
		}

		protected Object getValue(Object index) throws UserException{
			int slot = ((Integer)index).intValue();

			return (Object)(node.getIorRepository().getDwdmCliRef().getGFPInterfacesOnSlot(slot));
		}
    }


    private class ClientLineInterfaces extends NonCachedValue {
		public ClientLineInterfaces(String pn) {
			super(InterfaceModels.this.node,pn);
		}

		protected Object getValue(Object index) throws UserException{
			int slot = ((Integer)index).intValue();

			return (Object)(node.getIorRepository().getDwdmCliRef().getLineInterfacesOnSlot(slot));
		}
    }


    private class TrunkLineInterfaces extends NonCachedValue {
		public TrunkLineInterfaces(String pn) {
			super(InterfaceModels.this.node,pn);
		}

		protected Object getValue(Object index) throws UserException{
			int slot = ((Integer)index).intValue();

			return (Object)(node.getIorRepository().getDwdmTrkRef().getLineInterfacesOnSlot(slot));
		}
    }


    /**
     * POS lines for the ASAP retriever come from the SONET reference, not the Ethernet one.
     */
    private class PosInterfaces extends NonCachedValue {
      public PosInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
        int slot = ((Integer)index).intValue();

        return (Object)getSonetRef().getPosLineInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }



    private class SonetLineInterfaces extends NonCachedValue {
      public SonetLineInterfaces(String pn) {
        super(InterfaceModels.this.node,pn);
      }

      protected Object getValue(Object index) throws UserException{
          int slot = ((Integer)index).intValue();

          return (Object)getSonetRef().getLineInterfacesOnSlot(slot);
      }
      public Object outer() { return InterfaceModels.this; }
    }

    /**
     * Per-index descriptor query keyed by an Integer ifIndex. Only xNoSuchInterface is declared,
     * and getNewInterfaceModel maps it to NoSuchInterface. setValue does nothing.
     */
    class Info extends NonCachedValue {
      public Info(NodeModelDelegate node, String name) {
        super(node, name);
      }

      protected Object getValue(Object index) throws xNoSuchInterface {
          return getIfRef().getInfo(((Integer)index).intValue());
      }

      protected void setValue(Object obj) {}

      public Object outer() { return InterfaceModels.this; }
    }

	/**
	 * Keyed by an sVtInfo rather than a slot; the NE's int answer is boxed for the caller to cast
	 * back.
	 */
	private class GetVtIndex extends NonCachedValue {
		public GetVtIndex(NodeModelDelegate node, String name)
		{
			super(node,name);
		}

		protected Object getValue(Object info) throws xNoSuchInterface ,
                xUnsupportedOperation {
			return new Integer(getNodeModelDelegate().getIorRepository().getSonetRef().getVtIndex((sVtInfo) info));
		}

		protected void setValue(Object obj) {}

		public Object outer() { return InterfaceModels.this; }
	}

	/**
	 * Keyed by an sStsInfo; the boxed result is what getSTSIndex returns.
	 */
	private class GetStsIndex extends NonCachedValue {
		public GetStsIndex(NodeModelDelegate node, String name)
		{
			super(node,name);
		}

		protected Object getValue(Object info) throws xNoSuchInterface {
			return new Integer(getNodeModelDelegate().getIorRepository().getSonetRef().getStsIndex((sStsInfo) info));
		}

		protected void setValue(Object obj) {}

		public Object outer() { return InterfaceModels.this; }
	}

	/**
	 * A retriever that can restore the interface models of a slot from the
	 * persistent store instead of the NE.
	 */
	protected abstract class PersistIfRetriever extends IfRetriever {

		public PersistIfRetriever(int slot, String name) {
			super(slot, name);
		}

		/**
		 * Default store type for subclasses that do not override it; the STS, VT, SONET line and
		 * DS123 retrievers each return their own value.
		 */
		int getExpectedPersistType()
		{
			return 0;
		}

		/**
		 * When the strategy says models are not really persisted, this runs exactly like
		 * IfRetriever.run. Otherwise, if stateless creation is allowed and the store lists indexes
		 * for this slot and type, models are created or reused from those indexes without touching
		 * the NE. If not, the NE is read at a stable sequence number and attributes are applied.
		 */
		public void run() {
			if (!getNodeModelDelegate().getModelPersistenceStrategy(InterfaceModel.class).doesGetReallyPersisted(null)) {
				super.run();
				return;
			}
			init();
			if (db.on()) {
				db.println("now running: " + getClass().getName() + " for slot " + slotNum + " for thread: " + Thread.currentThread());
			}
			try {
				int persistType = getExpectedPersistType();
				// The store is consulted only when stateless creation is allowed, and a null list
				// counts as zero entries.
				List indexList = !canIfModelBeCreatedWithoutState() ? null
					: InterfaceModel.getListOfModelIndiciesForSlot(getNodeModel(), slotNum, persistType);
				int persistCount = indexList == null ? 0 : indexList.size();
				long seqNum = UNINITIALIZED_SEQ_NUM;
				if (db.on()) {
					db.println(getClass().getName() + " persistent attr count for slot " + slotNum + ": " + persistCount);
				}
				int ifAttrCount;
				// Example: three stored indexes with stateless creation allowed give ifAttrCount
				// 3, and seqNum stays -1. With no stored indexes, the count comes from the NE and
				// seqNum from its stable read.
				if (persistCount != 0 && canIfModelBeCreatedWithoutState()) {
					ifAttrCount = persistCount;
					if (db.on()) {
						db.println(getClass().getName() + " for slot " + slotNum
							+ " to rely-on persistent store for restoring state. Attribute count in the store is: " + ifAttrCount);
					}
				} else {
					final LongHolder stableSeqNumHolder = new LongHolder(seqNum);
					ifAttrCount = getIfAttributesWithStableSeqNum(stableSeqNumHolder);
					seqNum = stableSeqNumHolder.longValue();
					if (db.on()) {
						db.println(getClass().getName() + " for slot " + slotNum
							+ " to rely-on ne for restoring state. Attribute count from the ne is: " + ifAttrCount
							+ " - seq number is now: " + seqNum);
					}
				}
				// The same condition chooses the loop, so the index list is non-null whenever the
				// first branch runs.
				if (persistCount != 0 && canIfModelBeCreatedWithoutState()) {
					for (int i=0; i<ifAttrCount; i++) {
						Integer key = (Integer) indexList.get(i);
						// Restored models get no setAttributes call and are registered under the
						// stored key.
						InterfaceModel im = cacheIfModel(key);
						if (im != null) {
							registerModel(key, im);
						}
					}
				} else {
					for (int i=0; i<ifAttrCount; i++) {
						InterfaceModel im = cacheIfModel(i);
						if (im != null) {
							setAttributes(im, i, seqNum);
							registerModel(new Integer(im.getIndex()), im);
						}
					}
				}
			} catch (AbstractCmsIOException e) {
				if (db.on()) {
	                SDebug.printStackTrace(e);
				}
			} catch (UNKNOWN e) {
				if (db.on()) {
	                SDebug.printStackTrace(e);
				}
			} catch (Exception e) {
				db.println("Error: "+e+" in InterfaceModels.IfRetriever::"+ifName);
				if (db.on()) {
					SDebug.printStackTrace(e);
				}
			} finally {
				// Always reports back, even after an error, so waitTillDone can reach zero.
				_retrieverStopped();
			}
		}

		/**
		 * Unlike the int overload, a new model is cached under the stored key itself rather than
		 * under the model's own getIndex.
		 */
		protected InterfaceModel cacheIfModel(Integer index) {

			InterfaceModel retval = findInterfaceModelInCache(index.intValue());

			if (retval == null) {
				retval = createIfModel(index);

				if (retval != null) {
					retval.setSlotNum(slotNum);
					synchronized (ifModels) {
						ifModels.put(index, retval);
					}
				}
			}

			return retval;
		}

		/**
		 * The default allows restoring from the store; Ds123IfRetriever narrows it by framing
		 * type.
		 */
		boolean canIfModelBeCreatedWithoutState()
		{
			return true;
		}

		abstract InterfaceModel createIfModel(Integer i);

		abstract void setAttributes(InterfaceModel m, int i, long seqNum);
	}

	/**
	 * Retrieves the interfaces of one kind for a slot in its own thread.
	 */
	protected abstract class IfRetriever extends Thread {
		protected final SDebug db = ifDb;
        protected final String ifName;
        /**
         * Entity index passed in by getRetrievers and used as the key for every per-slot table.
         * slotNum is the position that init works out from it, and stays 0 when that entity cannot
         * be found.
         */
        protected int slot;
		protected short slotNum;
        /**
         * Models this retriever created or reused, keyed by ifIndex; handed to retrieverStopped at
         * the end and merged into ifCache.
         */
        private HashMap map = new HashMap();

        /**
         * Counting starts in the constructor, not in run, so waitTillDone already accounts for a
         * retriever before it starts.
         */
        public IfRetriever(int slot, String name) {
            ifName = name;
            this.slot = slot;
            retrieverStarted();
        }

        /**
         * Looks up the entity at slot and takes its position in its parent as the short slotNum
         * given to new models; a missing entity is ignored.
         */
        protected void init()
        {

			EntityTableModel entityModelByIndexTable = ((NodeModelDelegate)getNodeModel()).getEntityTableModel();
			IEntityModel cardModel = null;

			try {
				cardModel = entityModelByIndexTable.getEntityModelByIndex(slot);
			} catch (AbstractCmsNoSuchEntityException e) {
				cardModel = null;
			}

			if (cardModel != null) {
				slotNum = (short)cardModel.getPositionInParent();
			}
		}


        /**
         * Non-persistent fills read the NE once; persistent fills repeat the read until the card's
         * last-change value is stable and pass that value to setAttributes. Each descriptor
         * becomes a cached or new model, which is updated and recorded. IO and UNKNOWN errors
         * print only with debug on, while other errors always log a line.
         */
        public void run() {
        	init();
            boolean usePersist = getNodeModelDelegate().getModelPersistenceStrategy(InterfaceModel.class).doesGetReallyPersisted(null);
			long seqNum = UNINITIALIZED_SEQ_NUM;
			try {
				int ifAttrCount = 0;
				final boolean VERSION_2_1_PERSISTENCE = !usePersist ? false : true;
				if (!VERSION_2_1_PERSISTENCE) {
					ifAttrCount = getIfAttributes();
				} else {
					final LongHolder stableSeqNumHolder = new LongHolder(seqNum);
					ifAttrCount = getIfAttributesWithStableSeqNum(stableSeqNumHolder);
					seqNum = stableSeqNumHolder.longValue();
				}
				for (int i=0; i<ifAttrCount; i++) {
					InterfaceModel im = cacheIfModel(i);
					if (im != null) {
						setAttributes(im, i, seqNum);
						registerModel(new Integer(im.getIndex()), im);
					}
				}
			} catch (AbstractCmsIOException e) {
				if (db.on()) {
	                SDebug.printStackTrace(e);
				}
			} catch (UNKNOWN e) {
				if (db.on()) {
	                SDebug.printStackTrace(e);
				}
			} catch (Exception e) {
				db.println("Error: "+e+" in InterfaceModels.IfRetriever::"+ifName);
				if (db.on()) {
					SDebug.printStackTrace(e);
				}
			} finally {
				_retrieverStopped();
			}
		}

        protected void _retrieverStopped() {
            retrieverStopped(map);
        }

		abstract int getIfAttributes();

		/**
		 * A cached model for the descriptor's ifIndex is reused as is, and createIfModel is not
		 * called. A new model gets slotNum and goes into the shared cache under its own index. A
		 * null from createIfModel leaves the cache untouched.
		 */
		protected InterfaceModel cacheIfModel(int i) {

			InterfaceModel retval = findInterfaceModelInCache(getIfIndex(i));

			if (retval == null) {
				retval = createIfModel(i);

				if (retval != null) {
					retval.setSlotNum(slotNum);
					synchronized (ifModels) {
						ifModels.put(new Integer(retval.getIndex()), retval);
					}
				}
			}

			return retval;
		}

		abstract void setAttributes(InterfaceModel m, int i, long seqNum);

		abstract int getIfIndex(int i);

		abstract InterfaceModel createIfModel(int i);

		/**
		 * Records into this retriever's own map only; cacheIfModel has already updated the shared
		 * cache.
		 */
		protected void registerModel(Integer key, InterfaceModel model) {
			map.put(key, model);
		}


		/**
		 * Fetches the attributes again until the card's last interface change
		 * is the same before and after a fetch, then stores it in the holder.
		 *
		 * @throws UNKNOWN
		 */
		int getIfAttributesWithStableSeqNum(LongHolder stableSeqNumholder)
		{
			// When the entity at slot is missing or is not a ModuleModel, there is no change
			// counter to compare, so attributes are read once and the holder keeps its starting
			// value.
			int ifAttrCount = 0;

			EntityTableModel entityModelByIndexTable = ((NodeModelDelegate)getNodeModel()).getEntityTableModel();
			IEntityModel cardModel = null;

			try {
				cardModel = entityModelByIndexTable.getEntityModelByIndex(slot);
			} catch (AbstractCmsNoSuchEntityException e) {
				cardModel = null;
			}

			ModuleModel moduleModel = null;
			if ((cardModel != null) && (cardModel instanceof ModuleModel)) {
				moduleModel = (ModuleModel) cardModel;
			}

			if (moduleModel == null) {
				ifAttrCount = getIfAttributes();

				return ifAttrCount;
			}

			long seqNum = 0;
			final int MAX_NE_RETRY_COUNT = IModelPersistenceConstants.NE_RETRY_COUNT;

			// Example: the counter reads 5 before the first fetch and 6 after it, so the fetch is
			// retried after a delay. If it still reads 6 after the second fetch, 6 goes into the
			// holder and the loop ends.
			long lastKnownChange = moduleModel.getLastInterfaceChange();

			long changeFromNe = -1L;

			for (int i = 0; i<MAX_NE_RETRY_COUNT; i++) {
				ifAttrCount = getIfAttributes();

				changeFromNe = moduleModel.getLastInterfaceChange();

				if (lastKnownChange == changeFromNe) {
					seqNum = lastKnownChange;
					stableSeqNumholder.setValue(seqNum);
					break;
				}

				lastKnownChange = changeFromNe;

				// This test is always true inside the loop, so a sleep follows every unstable
				// attempt, including the last. If no attempt is stable, the holder keeps its
				// starting value and the count from the final fetch is returned.
				if (i < IModelPersistenceConstants.NE_RETRY_COUNT) {
					try {
						Thread.sleep(IModelPersistenceConstants.NE_RETRY_DELAY);
					} catch (InterruptedException e) {
					}
				}// if
			}// for

			//We are here only when we have exceeded the retry limits for an attr+model fetch or totally successful

			return ifAttrCount;
		}

		/**
		 * Used by retrievers that build models only for entity-backed indexes. A missing entity is
		 * logged at fine level and reported as false; any other failure propagates.
		 */
		protected boolean entityExists(int ifIndex)
		{
		  try {
			  getNodeModelDelegate().getEntityTableModel().getEntityModelByIndex(ifIndex);
		  } catch (AbstractCmsNoSuchEntityException e) {
			  db.fine("InterfaceModels::IfRetriever::createIfModel() no such entity exp, index = "+ Integer.toHexString(ifIndex));
			  return false;
		  }

		  return true;
		}
    } //IfRetriever class


	public class Debug extends sellatix.util.SDebug {

		public Debug(KDebug parent, String child)
		{
			super(parent, child);
		}

		/**
		 * Counts cached models whose getAttrFieldsInMemory(0) mask is non-zero, under the cache
		 * lock, and shows the total through the outer model's channel.
		 */
		public final void countModelsWithStateInMemory()
		{
			if (ifModels == null) {
				return;
			}

			int count = 0;

			synchronized (ifModels) {
				for (Iterator iter = ifModels.keySet().iterator(); iter.hasNext(); )
				{
					Integer key = (Integer)iter.next();
					InterfaceModel ifm = (InterfaceModel)ifModels.get(key);
					if (ifm.getAttrFieldsInMemory(0) != 0x00) {
					++count;
					}
				}// for
			}// synchronized

			InterfaceModels.this.db.display("count: " + count);
		}


		/**
		 * Same scan, but displays each such model's class, key and mask in hex on this channel.
		 */
		public final void reportModelsWithStateInMemory() {

			if (ifModels == null) {
				return;
			}

			synchronized (ifModels) {
				for (Iterator iter = ifModels.keySet().iterator(); iter.hasNext(); )
				{
					Integer key = (Integer)iter.next();
					InterfaceModel ifm = (InterfaceModel)ifModels.get(key);
					int bool=0x00;
					if ((bool=ifm.getAttrFieldsInMemory(0)) != 0x00)
					{
						display(ifm.getClass().getName()+" " + key +" 0x"+Integer.toHexString(bool));
					}
				}// for
			}// synchronized
		}
	}

} // InterfaceModels
