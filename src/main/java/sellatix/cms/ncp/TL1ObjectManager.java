/*
 * Maps each connection or VCAT termination model on a network element to the TL1 object registered
 * for it, in one shared instance obtained through instance(). The four public lookup and update
 * methods each build a key from the element's node id, the model's index and a type code, choose
 * one of two sorted maps by the model's interface, and lock that map while using it. Models that
 * are neither connections nor VCAT terminations have no map, so those calls do nothing or return
 * false or null. The element must be non-null even then, because the key is built before the map
 * check.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoVcatTermModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoVcatTermModel;
import sellatix.cms.model.IOchccConnectionModel;
import sellatix.cms.model.IOchncConnectionModel;
import sellatix.cms.model.IVcatTermModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class TL1ObjectManager {
	private static final SDebug db = new SDebug("TL1ObjectManager");
	private static TL1ObjectManager manager;

	/**
	 * Holds connection entries and vcatTerm entries in separate maps, so a connection and a VCAT
	 * termination with equal keys do not collide.
	 */
	private Map TL1Conns = new TreeMap(new TL1ObjectIdComparator());
	private Map TL1VcatTerms = new TreeMap(new TL1ObjectIdComparator());

	/**
	 * Three-int key: two models on one node with the same index stay distinct if their type codes
	 * differ, for example (5,3,1) for a high-order and (5,3,2) for a low-order connection.
	 */
	private class TL1ObjectId {
		private int nodeId;
		private int objIndex;
		private int objType;

		public TL1ObjectId(int nodeId, int objIndex, int objType) {
			this.nodeId = nodeId;
			this.objIndex = objIndex;
			this.objType = objType;
		}
	}
	
	/**
	 * Orders keys by node id, then index, then type code, and returns 0 only when all three match,
	 * which is what lets the maps treat equal keys as the same entry.
	 */
	private class TL1ObjectIdComparator implements Comparator {
		public int compare(Object obj1, Object obj2) {
			if ((obj1 == null) || (obj2 == null))
				return -1;

			TL1ObjectId id1 = ((TL1ObjectId) obj1);
			TL1ObjectId id2 = ((TL1ObjectId) obj2);

			if (id1.nodeId != id2.nodeId)
				return (ComparisonUtil.compare(id1.nodeId, id2.nodeId));
			else if (id1.objIndex != id2.objIndex)
				return (ComparisonUtil.compare(id1.objIndex, id2.objIndex));
			else if (id1.objType != id2.objType)
				return (ComparisonUtil.compare(id1.objType, id2.objType));
			else
				return 0;
		}
	}

	public static synchronized TL1ObjectManager instance() {
		if (manager == null) {
			if (dbgOn()) debug("Creating a TL1 Object Manager");
			manager = new TL1ObjectManager();
		}
		return manager;
	}

	private TL1ObjectManager() {}
	
	/**
	 * The returned maps are the live maps; anyone iterating them should lock on the map, as the
	 * methods below do.
	 */
	public Map getTL1Conns() { return TL1Conns; }
	public Map getTL1VcatTerms() { return TL1VcatTerms; }

	/**
	 * Returns 0 for objects of any other kind.
	 */
	private int getObjIndex(Object obj) {
		if (obj instanceof IConnectionModel) {
			return ((IConnectionModel) obj).getIndex();
		} else if (obj instanceof IVcatTermModel) {
			return ((IVcatTermModel) obj).getIndex();
		}
		return 0;
	}

	/**
	 * Checks are in a fixed order, so a model implementing several of these interfaces gets the
	 * code of the first match; any unlisted model gets 0.
	 */
	private int getObjType(Object obj) {
		if (obj instanceof IHoConnectionModel) {
			return 1;
		} else if (obj instanceof ILoConnectionModel) {
			return 2;
		} else if (obj instanceof IHoVcatTermModel) {
			return 3;
		} else if (obj instanceof ILoVcatTermModel) {
			return 4;
		} else if (obj instanceof IOchncConnectionModel) {
			return 5;
		} else if (obj instanceof IOchccConnectionModel) {
			return 6;
		} else {
			return 0;
		}
	}

	private TL1ObjectId createTL1ObjectId(INetElement elem, Object obj) {
		return new TL1ObjectId(elem.getNodeId(), getObjIndex(obj), getObjType(obj));
	}
	
	private Map getTL1ObjectMap(Object obj) {
		if (obj instanceof IConnectionModel) {
			return TL1Conns;
		} else if (obj instanceof IVcatTermModel) {
			return TL1VcatTerms;
		}
		return null;
	}
		
	/**
	 * Registering a second TL1 object under an equal key replaces the first.
	 */
	public void registerTL1Object(INetElement elem, Object obj, Object tl1Obj) {
		TL1ObjectId id = createTL1ObjectId(elem, obj);
		Map map = getTL1ObjectMap(obj);
		if (map == null)
			return;
		synchronized (map) {
			if (dbgOn()) debug("registerTL1Object(" + elem.getName() + ")");
			map.put(id, tl1Obj);
		}
	}
	
	public void deregisterTL1Object(INetElement elem, Object obj) {
		TL1ObjectId id = createTL1ObjectId(elem, obj);
		Map map = getTL1ObjectMap(obj);
		if (map == null)
			return;
		synchronized (map) {
			if (dbgOn()) debug("deregisterTL1Object(" + elem.getName() + ")");
			map.remove(id);
		}
	}
	
	public boolean hasTL1Object(INetElement elem, Object obj) {
		TL1ObjectId id = createTL1ObjectId(elem, obj);
		Map map = getTL1ObjectMap(obj);
		if (map == null)
			return false;
		synchronized (map) {
			return (map.containsKey(id));
		}
	}
	
	public Object getTL1Object(INetElement elem, Object obj) {
		TL1ObjectId id = createTL1ObjectId(elem, obj);
		Map map = getTL1ObjectMap(obj);
		if (map == null)
			return null;
		synchronized (map) {
			return (map.get(id));
		}
	}

  /**
   * Debug output is on when either this class's own switch or the package-wide switch is set.
   */
  private static boolean dbgOn() { return db.on() || NetCircuitManager.pkgDbgOn(); }
	private static void debug(String str) { db.println(str); }
}
