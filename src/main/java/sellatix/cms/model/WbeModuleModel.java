/*
 * Models a combined card whose DS1, DS3 and EC1 ports sit under BBE and WBE child slots.
 * getPortModels picks descendant ports by equipment type, getLineModels turns those ports into
 * their interface (line) models, and the per-kind line getters and getJ1PathTraceInfo build on
 * that pair. Circuit grouping and low-order path lookup work on flat DS1 port numbers, taken in
 * blocks of 28 per STS. The slot getters require exactly one child slot of each kind.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.AnnotatedException;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WbeModuleModel extends Ds123ModuleModel implements IDs1Timing, IDs1Retiming {
	public WbeModuleModel(NodeModelDelegate nm, Entity moduleEntity, int index, eEqType type, eClass objClass, int containerIndex) {
		super(nm, moduleEntity, index, type, objClass, containerIndex);
	}
	private Ds123PortModel[] toDs123PortArray(List l) {
		return (Ds123PortModel[]) l.toArray(new Ds123PortModel[l.size()]);
	}
	private PortModel[] toPortArray(List l) {
		return (PortModel[]) l.toArray(new PortModel[l.size()]);
	}
	private TdmPortModel[] toTdmPortArray(List l) {
		return (TdmPortModel[]) l.toArray(new TdmPortModel[l.size()]);
	}
	/**
	 * The array is created with the element type for the requested kind, TdmLineModel[] or
	 * Ds123LineModel[], so the typed getters below can cast the whole result. A null type is
	 * handled by the superclass, and an unmatched type or a null result becomes an empty array
	 * rather than null.
	 */
	protected InterfaceModel[] getLineModels(eEqType objectType) {
		InterfaceModel[] lines = null;
		if (objectType == null) {
			lines = super.getLineModels(objectType);
		} else {
			PortModel[] portModels = getPortModels(objectType);
			if (db.on()) db.println("Found " + portModels.length + " ports");
			switch (objectType.value()) {
			case 31: // TDM ports
				if (db.on()) db.println("Finding lines for Tdm ports...");
				lines = new TdmLineModel[portModels.length];
				for (int i = 0; i < portModels.length; i++) {
					lines[i] = (TdmLineModel) portModels[i].getInterfaceModel();
				}
				break;
			case 32: // DS1/DS3 ports
			case 34:
				if (db.on()) db.println("Finding lines for Ds123 ports...");
				lines = new Ds123LineModel[portModels.length];
				for (int i = 0; i < portModels.length; i++) {
					lines[i] = (Ds123LineModel) portModels[i].getInterfaceModel();
				}
				break;
			default:
				db.println("Could not get lines for WBE Card!");
				if (db.on()) db.printStackTrace(new Exception());
				break;
			}
		}
		if (lines == null) {
			lines = new InterfaceModel[0];
		}
		return lines;
	}

	/**
	 * A null type collects every descendant of class type 7 as plain PortModels. A known type
	 * yields an array typed to its port class, and an unknown type is logged and returns an empty
	 * array, so callers never get null.
	 */
	protected PortModel[] getPortModels(eEqType objectType) {
		PortModel[] modArray = null;
		if (objectType == null) {
			List modelList = getDescendantsOfClassType(7);
			modArray = toPortArray(modelList);
		} else {
			switch (objectType.value()) {
			case 31: // TDM ports
				modArray = toTdmPortArray(getDescendantsOfType(objectType));
				break;
			case 32: // DS1/DS3 ports
			case 34:
				modArray = toDs123PortArray(getDescendantsOfType(objectType));
				break;
			default:
				db.println("Could not get ports for WBE Card!");
				if (db.on()) db.printStackTrace(new Exception());
				break;
			}
		}
		if (modArray == null) modArray = new PortModel[0];
		return modArray;
	}

	public Ds123LineModel[] getDs1Lines() {
		return (Ds123LineModel[]) getLineModels(eEqType.DS1_VT_MAPPED);
	}

	public Ds123LineModel[] getDs3Lines() {
		return (Ds123LineModel[]) getLineModels(eEqType.DS3);
	}

	public TdmLineModel[] getEc1Lines() {
		return (TdmLineModel[]) getLineModels(eEqType.EC1_PORT);
	}
	/**
	 * Maps a one-element flat DS1 port number to its 1-based STS: ports 1 to 28 give 1, and port
	 * 30 gives (29 / 28) + 1 = 2. A null or multi-element number gives 0.
	 */
	private int getStsNumFromDs1PortNum(int[] ds1PortNum) {
		int stsNum = 0;
		if (ds1PortNum != null && ds1PortNum.length == 1) {
			int flatStsNum = ((ds1PortNum[0] - 1) / 28) + 1; // Numbering starts with 1.
			stsNum = flatStsNum;
		}
		return stsNum;
	}
	public List getPortsInGroup(IPortModel origin, int wSize) {
		List list = new ArrayList();
		try {
			int originType = origin.getEqType();
			// Only high-order DS1 circuits are grouped here. Sizes that are low-order under the
			// node's framing, and any origin that is not DS1_VT_MAPPED, go to the superclass.
			if (CircuitSize.getCircuitSize(wSize).isLo(getFramingType(getNodeModel()).getEnum()) || originType != eEqType._DS1_VT_MAPPED) {
				list = super.getPortsInGroup(origin, wSize);
			} else {
				// Find the ds1 lines with ids within a 28 ds1 range
				int originStsNum = getStsNumFromDs1PortNum(((PortModel) origin).getPortNum());
				// For STS 2 the window starts at 28 and ends at 57, and the exclusive comparisons
				// keep ports 29 to 56, the 28 ports of that STS.
				int startPortNum = 28 * (originStsNum - 1);
				int afterLastPortNum = startPortNum + 28 + 1;
				PortModel[] portModels = getPortModels(eEqType.DS1_VT_MAPPED);
				for (int i = 0; i < portModels.length; i++) {
					PortModel portModel = portModels[i];
					int[] po = portModel.getPortNum();
					if (po != null && po.length == 1) {
						int portNum = po[0];
						if (portNum > startPortNum && portNum < afterLastPortNum) {
							list.add(portModel);
						}
					}
				}
			}
		} catch (AnnotatedException ce) {
			// If the framing type cannot be read, the list is returned empty.
			db.println("In getPortsInGroup, could not get framing type!");
			if (db.on()) db.printStackTrace(ce);
		}
		return list;
	}
	public String toString() {
		return "DS1_N_DS3_EC1_3" + super.toString();
	}
	protected IPortModel getPortModelForHoPath(IEntityModel entity, IHoNum index) {
		return (IPortModel) entity;
	}
	/**
	 * The low-order path's flat number is an offset from the container's port number: port 5 with
	 * path 3 gives DS1 port 5 + 3 - 1 = 7. If the container has no single port number, null is
	 * passed as the number.
	 */
	protected IPortModel getPortModelForLoPath(IEntityModel container, IHoNum hoPathId, ILoNum loPathId) {
		int[] portNums = ((IPortModel) container).getPortNum();
		int[] loPortNums = null;
		if (portNums != null && portNums.length == 1) {
			loPortNums = new int[] { portNums[0] + loPathId.getIdlFlatNum() - 1};
		}
		return getPortByNumberAndType(eEqType.DS1_VT_MAPPED, loPortNums);
	}
	public boolean isComboModule() {
		return true;
	}
	boolean isPortNumUnique(int idlPort) {
		return false;
	}
	public BbeSlot getBbeSlot() throws CmsNoSuchEntityException {
		return (BbeSlot) getSlot(eEqType.BBE_SLOT);
	}

	public WbeSlot getWbeSlot() throws CmsNoSuchEntityException {
		return (WbeSlot) getSlot(eEqType.WBE_SLOT);
	}

	public int getMaxBbePorts() {
		int max = 0;
		try {
			BbeSlot bbeSlot = getBbeSlot();
			max = bbeSlot.getMaxPorts();
		} catch (CmsNoSuchEntityException ce) {
			db.println("getMaxBbePorts(): caught CmsNoSuchEntityException");
			if (db.on()) db.printStackTrace(ce);
		}
		return max;
	}

	public int getMaxWbePorts() {
		int max = 0;
		try {
			WbeSlot wbeSlot = getWbeSlot();
			max = wbeSlot.getMaxPorts();
		} catch (CmsNoSuchEntityException ce) {
			db.println("getMaxWbePorts(): caught CmsNoSuchEntityException");
			if (db.on()) db.printStackTrace(ce);
		}
		return max;
	}

	/**
	 * Exactly one child of the slot type must exist; none or several throw
	 * CmsNoSuchEntityException, which getMaxBbePorts and getMaxWbePorts turn into a result of 0.
	 */
	private EntityContainer getSlot(eEqType slotType) throws CmsNoSuchEntityException {
		List slots = getChildrenOfType(slotType);
		if (slots.size() != 1) {
			db.println("Found " + slots.size() + " Slots!");
			throw new CmsNoSuchEntityException("Wrong number of Slots!");
		}
		return (EntityContainer) slots.get(0);
	}
	public boolean supportsLoopbackAis() {
		return true;
	}
	public boolean supportsTermLoopbackAis(IPortModel port) {
		return true;
	}
	/**
	 * Joins the trace entries of the DS1 lines, then the DS3 lines, then the EC1 lines into one
	 * array.
	 */
	public PathTraceInfo[] getJ1PathTraceInfo() throws CTCUserException{
		List l = new ArrayList();
		l.addAll(Arrays.asList(getJ1PathTraceInfo(getDs1Lines())));
		l.addAll(Arrays.asList(getJ1PathTraceInfo(getDs3Lines())));
		l.addAll(Arrays.asList(getJ1PathTraceInfo(getEc1Lines())));
		return (PathTraceInfo[]) l.toArray(new PathTraceInfo[l.size()]);
	}
	public boolean supportsAutoTrace() {
		return true;
	}

	public boolean supportsDs1Timing() {
		return true;
	}

	/**
	 * Only the 84-port DS1 card reports no DS1 retiming.
	 */
	public boolean supportsDs1Retiming() {
		return (getEqType() != eEqType._DS1_84_DS3_EC1_3_LINE_CARD);
	}
}
