/*
 * Resolves OCH ports on a node. Given a channel and a starting port, it asks the node's optics
 * topology model for the path entities, decides from card and port equipment types whether the
 * port is on the add or the drop side, and picks the matching line, protected or reverse port from
 * the entity table. It also classifies ports as add, optic, OTS or OCH, and lists the add and drop
 * ports available for an OCHNC. Most lookups absorb exceptions and answer null, false or an empty
 * list, tracing only while debugging is on.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

public class OchPortsHelper {

	/**
	 * Debug channel: every trace and most stack traces below are printed only while db.on() is
	 * true.
	 */
	private static final SDebug db = new SDebug("OchPortsHelper");

	/**
	 * Index 0 selects the working entry of the outpoint array, and the protected variant passes 1.
	 */
	public static IEntityModel getOutLinePort(int ochChannel, IEntityModel fromPort) {
		return getOutLinePort(0, ochChannel, fromPort);
	}

	public static IEntityModel getProtectedOutLinePort(int ochChannel, IEntityModel fromPort) {
		return getOutLinePort(1, ochChannel, fromPort);
	}

	/**
	 * 
	 * Returns outPoints[nOutPoint] for an add port, otherwise the line port
	 * of the reverse pair; null on any error.
	 */
	public static IEntityModel getOutLinePort(int nOutPoint, int ochChannel, IEntityModel fromPort) {

		// These lookups sit outside the try, so a failure here reaches the caller instead of
		// becoming null.
		INodeModel node = fromPort.getNodeModel();
		IEntityTableModel table = node.getEntityTable();

		/*
		 * Find the outpoint port(s) for the given OCHC channel and input port
		 * (this returns an array of pairs for ochnc line/add).
		 */
		try {
			int[] inPoints, outPoints;

			outPoints = getOutPoints(ochChannel, fromPort, node);

			if (db.on()) {
				db.println("Found " + outPoints.length + " outpoints for channel " + ochChannel + ", port 0x"
						+ Integer.toHexString(fromPort.getEntityIndex()));
				for (int i = 0; i < outPoints.length; i++)
					db.println(i + ": 0x" + Integer.toHexString(outPoints[i]));
			}

			/*
			 * If the given port is an add port, return that; otherwise, use
			 * the INodeTopology interface method to find the corresponding line
			 * port.
			 */
			if (isAddPort(fromPort))
				return table.getEntityModelByIndex(outPoints[nOutPoint]);
			else {
				// For a non-add port the pair passed to the topology model is outpoint first and
				// given port second, and entry 1 of the answer is taken as the line port.
				int outPort = outPoints[nOutPoint];
				int inPort = fromPort.getEntityIndex();

				inPoints = node.getINodeOpticsTopologyModel().getOchncLineReverseEntitiesPair(outPort, inPort);
				if (db.on()) {
					db.println("Found " + inPoints.length + " reverse pairs for 0x" + Integer.toHexString(outPort)
							+ ", 0x" + Integer.toHexString(inPort));
					for (int i = 0; i < inPoints.length; i++)
						db.println(i + ": 0x" + Integer.toHexString(inPoints[i]));
				}
				return table.getEntityModelByIndex(inPoints[1]);
			}
		} catch (Exception e) {
			// Any failure ends here as null. For example, nOutPoint 1 against the single outpoint
			// left by the AlreadyInUse fallback goes out of range.
			if (db.on())
				SDebug.printStackTrace(e);

			return null;
		}
	}

	/**
	 * Working (0) and protected (1) variants of the in-line lookup, which mirrors getOutLinePort
	 * with the add and non-add branches swapped.
	 */
	public static IEntityModel getInLinePort(int ochChannel, IEntityModel fromPort) {
		return getInLinePort(0, ochChannel, fromPort);
	}

	public static IEntityModel getProtectedInLinePort(int ochChannel, IEntityModel fromPort) {
		return getInLinePort(1, ochChannel, fromPort);
	}

	/**
	 * 
	 * Returns outPoints[nOutPoint] for a non-add port, otherwise the port
	 * of the reverse pair; null on any error.
	 */
	private static IEntityModel getInLinePort(int nOutPoint, int ochChannel, IEntityModel fromPort) {
		INodeModel node = fromPort.getNodeModel();
		IEntityTableModel table = node.getEntityTable();

		/*
		 * Find the outpoint port(s) for the given OCHC channel and input port
		 * (this returns an array of pairs for ochnc line/add).
		 */
		try {
			int[] inPoints, outPoints;

			outPoints = getOutPoints(ochChannel, fromPort, node);
			if (db.on()) {
				db.println("Found " + outPoints.length + " outpoints for channel " + ochChannel + ", port 0x"
						+ Integer.toHexString(fromPort.getEntityIndex()));
				for (int i = 0; i < outPoints.length; i++)
					db.println(i + ": 0x" + Integer.toHexString(outPoints[i]));
			}

			/*
			 * If the given port is an add port, use the INodeTopology interface
			 * method to find the corresponding line port; otherwise, return
			 * that.
			 */
			if (!isAddPort(fromPort))
				return table.getEntityModelByIndex(outPoints[nOutPoint]);
			else {
				// Here the given add port goes first in the pair and the outpoint second, the
				// opposite of getOutLinePort, and entry 0 of the answer is returned.
				int inPort = fromPort.getEntityIndex();
				int outPort = outPoints[nOutPoint];

				inPoints = node.getINodeOpticsTopologyModel().getOchncLineReverseEntitiesPair(inPort, outPort);
				if (db.on()) {
					db.println("Found " + inPoints.length + " reverse pairs for 0x" + Integer.toHexString(inPort)
							+ ", 0x" + Integer.toHexString(outPort));
					for (int i = 0; i < inPoints.length; i++)
						db.println(i + ": 0x" + Integer.toHexString(inPoints[i]));
				}
				return table.getEntityModelByIndex(inPoints[0]);
			}
		} catch (Exception e) {
			if (db.on())
				SDebug.printStackTrace(e);

			return null;
		}
	}

	/**
	 *
	 * Returns the other port on the same channel.
	 */
	public static IEntityModel getReversePort(int ochChannel, IEntityModel fromPort) {
		INodeModel node = fromPort.getNodeModel();
		IEntityTableModel table = node.getEntityTable();

		/*
		 * Find the outpoint port(s) for the given OCHC channel and input port
		 * (this returns an array of pairs for ochnc line/add).
		 */
		try {
			// Unlike the line-port lookups, this always uses outPoints[0], so the protected entry
			// is never consulted.
			int inPort = -1, outPort = -1;
			int[] inPoints, outPoints;

			outPoints = getOutPoints(ochChannel, fromPort, node);
			if (db.on()) {
				db.println("Found " + outPoints.length + " outpoints for channel " + ochChannel + ", port 0x"
						+ Integer.toHexString(fromPort.getEntityIndex()));
				for (int i = 0; i < outPoints.length; i++)
					db.println(i + ": 0x" + Integer.toHexString(outPoints[i]));
			}
			
			// The pair is ordered add side first: an add port supplies the first index itself,
			// otherwise the first outpoint takes that place.
			if (isAddPort(fromPort)) {
				inPort = fromPort.getEntityIndex();
				outPort = outPoints[0];
			} else {
				inPort = outPoints[0];
				outPort = fromPort.getEntityIndex();
			}

			inPoints = node.getINodeOpticsTopologyModel().getOchncLineReverseEntitiesPair(inPort, outPort);
			if (db.on()) {
				db.println("Found " + inPoints.length + " reverse pairs for 0x" + Integer.toHexString(inPort) + ", 0x"
						+ Integer.toHexString(outPort));
				for (int i = 0; i < inPoints.length; i++)
					db.println(i + ": 0x" + Integer.toHexString(inPoints[i]));
			}

			IEntityModel revPort = null;

			// The reverse of an add port is entry 1 of the answer, and the reverse of any other
			// port is entry 0.
			if (isAddPort(fromPort))
				revPort = table.getEntityModelByIndex(inPoints[1]);
			else
				revPort = table.getEntityModelByIndex(inPoints[0]);

			if (db.on())
				db.println("Reverse channel for port " + fromPort + " is " + revPort);

			return revPort;
		} catch (Exception e) {
			if (db.on())
				SDebug.printStackTrace(e);

			return null;
		}
	}

	/**
	 * An index with no entity in the table counts as not an add port instead of raising.
	 */
	public static boolean isAddPort(INodeModel model, int index) {
		try {
			IEntityModel address = model.getEntityTable().getEntityModelByIndex(index);
			return isAddPort(address);
		} catch (AbstractCmsNoSuchEntityException ncse) {
			if (db.on())
				SDebug.printStackTrace(ncse);

			return false;
		}
	}

	public static boolean isAddPort(IEntityModel entity) {
		int eqType = entity.getEqType();
		IModuleModel card = entity.getModuleModel();

		// An entity that matches none of the branches below stays false.
		boolean isAddPort = false;

		int cardEqType = card.getEqType();
		// The card type is tested before the port's own type, so an OADM port on a MUX32_O or WSS
		// card is add-side and one on a DMX32 card is drop-side, whatever its index parity.
		if ((cardEqType == eEqType._MUX32_O_CARD) || (cardEqType == eEqType._WSS32_L_CARD) || (cardEqType == eEqType._WSS_32_CARD)) {
			isAddPort = true;
		} else if ((cardEqType == eEqType._DMX32_O_CARD) || (cardEqType == eEqType._DMX32_L_CARD) || (cardEqType == eEqType._DMX32_R_CARD)) {
			isAddPort = false;
		} else if ((cardEqType == eEqType._MUX_DMX4_CARD) || (eqType == eEqType._OADM_PORT)) {
			// even entity indexes are add ports, odd ones drop ports
			if ((entity.getEntityIndex() % 2) == 0)
				isAddPort = true;
			else
				isAddPort = false;

		} else if (isOtsPort(entity)) {
			// An OTS port counts as add when its optics interface is of receive type; the casts
			// require an IPortModel whose interface is an IOpticsModel.
			IPortModel port = (IPortModel) entity;
			IOpticsModel iface = (IOpticsModel) port.getInterfaceModel();
			// Without OCH_TRAIL_PROVISIONING the receive type is not read, and FeatureNotSupported
			// is thrown instead of a guessed answer.
			if (Feature.provides(entity.getNodeModel(), Feature.OCH_TRAIL_PROVISIONING))
				isAddPort = iface.isPortTypeRX();
			else
				throw new FeatureNotSupported("IOpticsModel.isPortTypeRX() is not supported");
		}

		if (db.on())
			db.println("isAddPort: " + entity + ", card " + card + ", eqType " + eqType + ": "
					+ isAddPort);

		return isAddPort;
	}

	/**
	 * True only when the index resolves to a port with an optical interface model. Lookup errors
	 * give false, and the trace then shows a null entity.
	 */
	public static boolean isOpticPort(INodeModel model, int index) {
		boolean bRet = false;
		IEntityModel entity = null;
		try {
			entity = model.getEntityTable().getEntityModelByIndex(index);
			if (entity instanceof IPortModel)
				bRet = ((IPortModel) entity).getInterfaceModel() instanceof IOpticsModel;
		} catch (Exception e) {
			if (db.on())
				db.println("isOpticPort: exception getting entity model" + e);
		}
		if (db.on())
			db.println("isOpticPort(" + model.getName() + ", " + Integer.toHexString(index) + " [" + entity + "]: "
					+ bRet);
		return bRet;
	}

	/**
	 * OTS ports are exactly the OSCM and AMP port equipment types.
	 */
	public static boolean isOtsPort(IEntityModel entity) {
		int eqType = entity.getEqType();
		boolean port = (eqType == eEqType._OSCM_PORT) || (eqType == eEqType._AMP_PORT);

		if (db.on())
			db.println("isOtsPort: " + entity + ", eqType " + eqType + ": " + port);

		return port;
	}

	/**
	 * Every entity that is not an OTS port counts as OCH, regardless of its card.
	 */
	public static boolean isOchPort(IEntityModel entity) {
		return !isOtsPort(entity);
	}

	public static boolean isOchPort(INodeModel model, int index) {
		boolean res = false;
		try {
			IEntityModel entity = model.getEntityTable().getEntityModelByIndex(index);
			res = isOchPort(entity);
		} catch (Exception e) {
			if (db.on())
				db.println("isOchPort: exception getting entity model" + e);
		}
		return res;
	}

	/**
	 * A source needs at least one add port, and revertive mode also needs a drop port. For
	 * example, 3 add and 0 drop ports give true when not revertive and false when revertive.
	 */
	public static boolean isAvailableForOchncSource(INodeModel model, int eqType, boolean isRevertive) {
		boolean res = false;

		List addPorts = OchPortsHelper.getAddPortsForOchnc(model, eqType);

		if (isRevertive == false)
			res = addPorts.size() > 0;
		else {
			List dropPorts = OchPortsHelper.getDropPortsForOchnc(model, eqType);
			res = (addPorts.size() > 0) && (dropPorts.size() > 0);
		}

		if (db.on())
			db.println("isAvailableForOchncSource(" + model + ") :" + res);

		return res;
	}

	/**
	 * Mirror of the source check: one drop port is enough unless revertive, which needs both
	 * kinds.
	 */
	public static boolean isAvailableForOchncDrop(INodeModel model, int eqType, boolean isRevertive) {
		boolean res = false;

		List dropPorts = OchPortsHelper.getDropPortsForOchnc(model, eqType);

		if (isRevertive == false)
			res = dropPorts.size() > 0;
		else {
			List addPorts = OchPortsHelper.getAddPortsForOchnc(model, eqType);
			res = (addPorts.size() > 0) && (dropPorts.size() > 0);
		}

		if (db.on())
			db.println("isAvailableForOchncDrop(" + model + ") :" + res);

		return res;

	}

	/**
	 * A failure in the topology model leaves the empty default, so callers get an empty list
	 * rather than an exception.
	 */
	public static List getAddPortsForOchnc(INodeModel model, int eqType) {
		IEntityTableModel table = model.getEntityTable();
		List res = new LinkedList();

		int[] addEntities = new int[0];
		try {
			// 0 selects add entities
			addEntities = model.getINodeOpticsTopologyModel().getAvailEntitiesForOchnc(eqType, 0);
		} catch (Exception e) {
			if (db.on()) {
				db.println("Cannot get available entities for OCHNC: " + e.getMessage());
				SDebug.printStackTrace(e);
			}
		}

		if (db.on()) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < addEntities.length; i++) {
				buf.append(" ");
				buf.append(Integer.toHexString(addEntities[i]));
			}
			db.println("Node " + model + " - ADD entities for " + eqType + ": [" + buf + "]");
		}

		// Indexes the table cannot resolve are skipped, so the list may be shorter than the index
		// array. Their stack traces print even with debugging off.
		for (int i = 0; (addEntities != null) && (i < addEntities.length); i++)
			try {
				res.add(table.getEntityModelByIndex(addEntities[i]));
			} catch (AbstractCmsNoSuchEntityException ex) {
				SDebug.printStackTrace(ex);
			}

		return res;
	}

	/**
	 * Same as getAddPortsForOchnc(model, eqType) but with selector 1, and with the same failure
	 * handling.
	 */
	public static List getDropPortsForOchnc(INodeModel model, int eqType) {
		IEntityTableModel table = model.getEntityTable();
		List res = new LinkedList();

		int[] dropEntities = new int[0];
		try {
			// 1 selects drop entities
			dropEntities = model.getINodeOpticsTopologyModel().getAvailEntitiesForOchnc(eqType, 1);

		} catch (Exception e) {
			if (db.on()) {
				db.println("Cannot get available entities for OCHNC: " + e.getMessage());
				SDebug.printStackTrace(e);
			}
		}

		if (db.on()) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < dropEntities.length; i++) {
				buf.append(" ");
				buf.append(Integer.toHexString(dropEntities[i]));
			}
			db.println("Node " + model + " - DROP entities for " + eqType + ": [" + buf + "]");
		}

		for (int i = 0; (dropEntities != null) && (i < dropEntities.length); i++)
			try {
				res.add(table.getEntityModelByIndex(dropEntities[i]));
			} catch (AbstractCmsNoSuchEntityException ex) {
				SDebug.printStackTrace(ex);
			}

		return res;
	}

	/**
	 * Lists every available add entity regardless of equipment type. It works only when the node
	 * provides OCH_TRAIL_PROVISIONING and throws FeatureNotSupported otherwise.
	 */
	public static List getAddPortsForOchnc(INodeModel model) {
		List res = new LinkedList();
		if (model.provides(Feature.OCH_TRAIL_PROVISIONING) == true) {
			IEntityTableModel table = model.getEntityTable();
			int[] addEntities = new int[0];
			try {
				addEntities = model.getINodeOpticsTopologyModel().getAvailAddEntitiesForOchnc();
			} catch (Exception e) {
				if (db.on()) {
					db.println("Cannot get available entities for OCHNC: " + e.getMessage());
					SDebug.printStackTrace(e);
				}
			}

			if (db.on()) {
				StringBuffer buf = new StringBuffer();
				for (int i = 0; i < addEntities.length; i++) {
					buf.append(" ");
					buf.append(Integer.toHexString(addEntities[i]));
				}
				db.println("Node " + model + " - ADD entities for " + ": [" + buf + "]");
			}

			for (int i = 0; (addEntities != null) && (i < addEntities.length); i++)
				try {
					res.add(table.getEntityModelByIndex(addEntities[i]));
				} catch (AbstractCmsNoSuchEntityException ex) {
					SDebug.printStackTrace(ex);
				}
			return res;
		}
		throw new FeatureNotSupported("OchPortsHelper.getAddPortsForOchnc() is not supported");
	}

	/**
	 * Shared first step of the port lookups: asks the topology for the path entities of the
	 * channel starting at fromPort.
	 */
	private static int[] getOutPoints(int ochChannel, IEntityModel fromPort, INodeModel node) throws NoSuchEquipment {
		int[] outPoints = new int[0];
		try {
			outPoints = node.getINodeOpticsTopologyModel().getAvailOchncPathEntities(ochChannel, fromPort.getEntityIndex());
		} catch (AlreadyInUse ex) {
			if (db.on())
				db.println("The OCHNC Path for channel " + fromPort + " is already in use");

			// the path is taken: fall back to the entity already using it
			if (ex.hasEntityIndex())
				outPoints = new int[] { ex.getEntityIndex() };
			else if (db.on())
				db.println("AlreadyInUse exception did not report the index " + "of the entity using the OCHNC path!");
		}

		// The result is the full path, a single in-use index, or empty when AlreadyInUse reported
		// no index. An empty array makes the callers' outPoints access fail, so they return null.
		return outPoints;
	}
}
