package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class represents card containers with pluggable port support.
 */
public class PluggableCarrierModel extends ModuleModel implements IPluggableCarrierModel
{

	public PluggableCarrierModel(NodeModelDelegate nodeDelegate, Entity entityRef, int entityIndex,
								 eEqType eqType, eClass eqClass, int eqCount) {
		this(nodeDelegate, entityRef, entityIndex, eqType, eqClass, eqCount,
			 nodeDelegate.getChildDebug(PluggableCarrierModel.class));
	}

	public PluggableCarrierModel(NodeModelDelegate nodeDelegate, Entity entityRef, int entityIndex,
								 eEqType eqType, eClass eqClass, int eqCount, SDebug debug) {
		super(nodeDelegate, entityRef, entityIndex, eqType, eqClass, eqCount, debug);
	}

	/**
	 * Get all PPM modules provisioned for this PPMC.
	 */
	public PpmModel[] getPpmModels() {
		// 150: PPM equipment type
		return (PpmModel[])getDescendantsOfEqType(eEqType._PPM_1_PORT).toArray(new PpmModel[0]);
	}

	/**
	 * Returns the list of PIM modules provisioned for this PIMC.
	 */
	public PimModel[] getPimModels()
	{
		// 148 and 250: equipment types of PIM modules
		List pims = getDescendantsOfEqType(eEqType._PIM_4_PPM);
		List combos = getDescendantsOfEqType(eEqType._PIM_1_PPM);

		// Appends to the list returned for 148, so PIMs come first and combo modules follow.
		pims.addAll(combos);
		return (PimModel[])pims.toArray(new PimModel[0]);
	}

	public PluggableSlotModel[] getPimSlots()
	{
		// 147: PIM slot equipment type
		return (PluggableSlotModel[])getDescendantsOfEqType(eEqType._PIM_SLOT).toArray(new PluggableSlotModel[0]);
	}

	public PluggableSlotModel[] getPpmSlots()
	{
		// 149: PPM slot equipment type
		return (PluggableSlotModel[])getDescendantsOfEqType(eEqType._PPM_SLOT).toArray(new PluggableSlotModel[0]);
	}

	/**
	 * Get a list of the PPM ports provisioned for this PPMC.
	 * The returned list contains the children of the PPM modules.
	 *
	 * @return ports provisioned for container
	 */
	public List getPpmPortModels()
	{
		PpmModel[] ppms = new PpmModel[0];
		List retList = new ArrayList();

		ppms = getPpmModels();

		for (int i=0;i < ppms.length;i++)
		{
			for (Iterator iter=ppms[i].getChildren().iterator();iter.hasNext();)
			{
				retList.add(iter.next());
			}
		}
		return retList;
	}

	public List getEmptyPpmSlots()
	{
		List freeSlots = new ArrayList();

		PluggableSlotModel[] ppmSlots = getPpmSlots();

		for (int i=0;i < ppmSlots.length;i++) {
			if (ppmSlots[i].getChildren().isEmpty()) {
				freeSlots.add(ppmSlots[i]);
			}
		}
		return freeSlots;
	}

	/**
	 * Get the list of available slots associated with this item container.
	 *
	 * @return empty list if no available slots
	 */
	public List getAvailablePpmSlots()
	{
		List freeSlots = new ArrayList();

		PluggableSlotModel[] ppmSlots = getPpmSlots();

		for (int i=0;i < ppmSlots.length;i++) {

			// Slots whose parent is DELETED are never offered; otherwise a slot is free when it is
			// empty or when its module is DELETED.
			if (((PluggableModel)ppmSlots[i].getParent()).getState() != eEqState.DELETED) {

				if (ppmSlots[i].getChildren().isEmpty()) {
					freeSlots.add(ppmSlots[i]);
				}
				else {
					PluggableModel childModel = (PluggableModel)ppmSlots[i].getChildren().get(0);

					if (childModel.getState() == eEqState.DELETED)
                    {
						freeSlots.add(ppmSlots[i]);
					}
				}
			}
		}
		return freeSlots;
	}

	/**
	 * Get the list of available slot numbers associated with this item container.
	 *
	 * @return empty list if no available slots
	 */
	public int[] getAvailablePpmSlotNumbers() throws CTCUserException
	{
		List availPppSlots = getAvailablePpmSlots();

		int[] slotNums = new int[availPppSlots.size()];

		for (int i=0;i < availPppSlots.size();i++)
		{
			PluggableSlotModel slotModel = (PluggableSlotModel)availPppSlots.get(i);

			int[] hierarchy = slotModel.getHierarchyNums();

			// On a carrier, a PPM slot must report exactly one hierarchy number, which is the slot
			// number itself; this differs from PimModel, which expects two.
			if (hierarchy.length == 1)
			{
				slotNums[i] = hierarchy[0];
			}
			else {
				throw new CTCUserException("PluggableSlotModel's getHierarchyNums() returned "+
										   "int[] of length != 1.  This is unsupported by the "+
										   "XML architecture.  Contact the XML team for assistance.");
			}
		}
		return slotNums;
	}

	public List getConnectionsList() {
		List retList = new LinkedList();
		// 7: class type of the pluggable ports
		List ports = getDescendantsOfClassType(7);

		for (Iterator iter=ports.iterator();iter.hasNext();) {
			retList.addAll(((IPortModel)iter.next()).getConnectionsList());
		}
		return retList;
	}

	/**
	 * Does this node model have ports provisioned?
	 */
	public boolean hasPpmPorts()
	{
		boolean result = false;
		List ppms = getDescendantsOfEqType(eEqType._PPM_1_PORT);

		for (Iterator iter=ppms.iterator();iter.hasNext();)
		{
			EntityModel ppm = (EntityModel)iter.next();

			// True as soon as one PPM has any children.
			if (!ppm.getChildren().isEmpty()) {
				result = true;
				break;
			}
		}
		return result;
	}

	public boolean isPpmProvisionable()
	{
		// Uses the availability rules of getAvailablePpmSlots, so a slot holding a DELETED module
		// still counts as provisionable.
		return !getAvailablePpmSlots().isEmpty();
	}

	public boolean isComboModule()
	{
		return true;
	}
}
