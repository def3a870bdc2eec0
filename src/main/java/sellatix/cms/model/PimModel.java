/*
 * Models a PIM card on top of a CORBA PluggableModule reference. reset and changeCardEqType pass
 * their arguments to inner value objects, whose setValue sends the remote command. Those methods
 * turn CORBA x* exceptions into this package's model exceptions. The query methods gather the
 * card's OC3, OC12, OC48 and OC192 port descendants through getTdmPorts. They then match those
 * ports against chassis-wide models for BLSR, GCC/SDCC/LDCC terminations, sync references and
 * overhead connections. The slot methods report which PPM slots can take a new module.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.PluggableModule;
import sellatix.cms.idl.Equipment.PluggableModuleHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eModuleOp;
import sellatix.cms.idl.Equipment.xAlreadyLocked;
import sellatix.cms.idl.Equipment.xDuplexLocked;
import sellatix.cms.idl.Equipment.xDuplexUnlocked;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInvalidState;
import sellatix.cms.idl.Equipment.xProtectActive;
import sellatix.cms.idl.Equipment.xProtectFailedOrMissing;
import sellatix.cms.idl.Equipment.xProtectLocked;
import sellatix.cms.idl.Equipment.xWorkingFailedOrMissing;
import sellatix.cms.idl.Equipment.xWorkingLocked;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.sBlsrProvision;
import sellatix.cms.idl.Synchronization.eRef;
import sellatix.cms.idl.Synchronization.sInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.omg.CORBA.UserException;

public class PimModel extends PluggableModel implements IEntityModel
{
	/**
	 * Narrowed once in the constructor; PerformModuleOp sends its commands through it.
	 */
	private PluggableModule pluggableModuleRef = null;

	/**
	 * Created once in the constructor; reset and changeCardEqType hand their arguments to these
	 * through set().
	 */
	private PerformModuleOp performModuleOp = null;
	private ChangeCardEqType changeCardEqType = null;

	public PimModel(NodeModelDelegate nodeDbg, Entity entityRef, int entityIndex, eEqType eqType, eClass eqClass, int eqCount)
	{
		super(nodeDbg, entityRef, entityIndex, eqType, eqClass, eqCount);
		super.index = entityIndex;

		// narrow casts the generic Entity to a PluggableModule.
		pluggableModuleRef = PluggableModuleHelper.narrow(entityRef);

		// initialize value objects
		performModuleOp = new PerformModuleOp(nodeDbg, "PimModel.performModuleOperation");
		changeCardEqType = new ChangeCardEqType(node, "PimModel.changeCardEqType");
	}

	public PluggableModule getPluggableModuleRef()
	{
		return pluggableModuleRef;
	}

	public void reset(eModuleOp moduleOp) throws
		ProtectFailedOrMissing,
		WorkingFailedOrMissing,
		AlreadyLocked,
		ProtectLocked,
		WorkingLocked,
		ProtectActive,
		InvalidState,
		DuplexLocked,
		DuplexUnlocked,
		ProvisionError
	{
		// Only HARD_RESET is accepted; any other operation throws IllegalArgumentException.
		if (moduleOp == eModuleOp.HARD_RESET)
			{
				try {
					if (db.on()) {
						db.println("reset(): "+ EnumStrings.getStrings(eModuleOp.class)[moduleOp.value()] +
								 " for "+ Integer.toHexString(getEntityIndex()));
					}
					// Each CORBA x* exception is rethrown as the model exception of the same name.
					// The specific catches must stay ahead of the UserException catch, which wraps
					// anything else through doUnknown.
					performModuleOp.set(moduleOp);
				}
				catch (xProtectFailedOrMissing ex) { throw new ProtectFailedOrMissing(ex); }
				catch (xWorkingFailedOrMissing ex) { throw new WorkingFailedOrMissing(ex); }
				catch (xAlreadyLocked ex) { throw new AlreadyLocked(ex); }
				catch (xProtectLocked ex) { throw new ProtectLocked(ex); }
				catch (xWorkingLocked ex) { throw new WorkingLocked(ex); }
				catch (xProtectActive ex) { throw new ProtectActive(ex); }
				catch (xInvalidState ex) { throw new InvalidState(ex); }
				catch (xDuplexLocked ex) { throw new DuplexLocked(ex); }
				catch (xDuplexUnlocked ex) { throw new DuplexUnlocked(ex); }
				catch (xProvisionError ex) { throw new ProvisionError(ex); }
				catch (UserException ex) { throw doUnknown("doCommand", ex); }
			}
		else {
			throw new IllegalArgumentException("Unsupported module operation for PIM, eModuleOp= "+
											   EnumStrings.getStrings(eModuleOp.class)[moduleOp.value()]);
		}
	}

	/**
	 * Collects OC3, OC12, OC48 and OC192 port descendants in that order; each port query below
	 * scans this list.
	 */
	protected List getTdmPorts()
	{
		List retList = new ArrayList();

		retList.addAll(getDescendantsOfType(eEqType.OC3_PORT));
		retList.addAll(getDescendantsOfType(eEqType.OC12_PORT));
		retList.addAll(getDescendantsOfType(eEqType.OC48_PORT));
		retList.addAll(getDescendantsOfType(eEqType.OC192_PORT));

		return retList;
	}

	public boolean isInProtectionGroup()
	{
		boolean result = false;
		Iterator iter = getTdmPorts().iterator();

		// Stops at the first TDM port with optical protection; entries that are not TdmPortModel
		// are skipped.
		while (!result && iter.hasNext()) {
			EntityModel obj = (EntityModel)iter.next();

			if (obj instanceof TdmPortModel) {
				TdmPortModel tdm = (TdmPortModel)obj;

				if (tdm.hasOpticalProtection()) {
					result = true;
				}
			}
		}
		return result;
	}

	public boolean isSupportingBLSR()
	{
		boolean result = false;

		// A port counts if its entity index equals the east, west, east protect or west protect
		// port of any chassis BLSR element. Both loops stop at the first match, and with no BLSR
		// elements the result is false.
		Set blsrModels = getChassis().getElementModels().getBlsrElements();
		BlsrModel[] blsrMods = (BlsrModel[])blsrModels.toArray(new BlsrModel[blsrModels.size()]);

		Iterator iter = getTdmPorts().iterator();

		while (!result && iter.hasNext())
		{
			EntityModel entity = (EntityModel)iter.next();

			for (int i=0;!result && i < blsrMods.length;i++)
			{
				sBlsrProvision prov = blsrMods[i].getProvision();

				if (entity.getEntityIndex() == prov.eastPort ||
					entity.getEntityIndex() == prov.westPort ||
					entity.getEntityIndex() == prov.eastProtectPort ||
					entity.getEntityIndex() == prov.westProtectPort) {
					result = true;
				}
			}
		}

		return result;
	}

	public boolean isSupportingGCC()
	{
		boolean result = false;
		IChassisModel chassis = getChassis();

		Iterator iter = getTdmPorts().iterator();

		while (!result && iter.hasNext())
		{
			EntityModel entity = (EntityModel) iter.next();

			// True once any TDM port is found among the chassis GCC terminations; the SDCC and
			// LDCC checks below follow the same pattern.
			if (chassis.getGccTermConnectionModel().entityExistsInTerminations(entity)) {
				result = true;
			}
		}
		return result;
	}

	public boolean isSupportingSDCC()
	{
		boolean result = false;
		IChassisModel chassis = getChassis();

		Iterator iter = getTdmPorts().iterator();

		while (!result && iter.hasNext())
		{
			EntityModel entity = (EntityModel)iter.next();

			if (chassis.getSdccTermConnectionModel().entityExistsInTerminations(entity)) {
				result = true;
			}
		}
		return result;
	}

	public boolean isSupportingLDCC()
	{
		boolean result = false;
		IChassisModel chassis = getChassis();

		Iterator iterator = getTdmPorts().iterator();

		while (!result && iterator.hasNext()) {
			EntityModel entity = (EntityModel)iterator.next();

			if (chassis.getLdccTermConnectionModel().entityExistsInTerminations(entity)) {
				result = true;
			}
		}
		return result;
	}

	public boolean isTimingSource()
	{
		// Asks about the NE reference; the EXT_1 and EXT_2 variants ask the same question for
		// those references.
		return isTimingSource(eRef.NE);
	}

	public boolean isEXT_1TimingSource()
	{
		return isTimingSource(eRef.EXT_1);
	}

	public boolean isEXT_2TimingSource()
	{
		return isTimingSource(eRef.EXT_2);
	}

	public boolean isTimingSource(eRef ref)
	{
		boolean result = false;
		SynchronizationModel syncModel = getChassis().getSyncModel();

		try {
			// Compares each TDM port's entity index against the line of every source for this
			// reference.
			sInfo[] refSources = syncModel.getRefSources(ref);
			Iterator iterator = getTdmPorts().iterator();

			while (!result && iterator.hasNext())
			{
				EntityModel entity = (EntityModel)iterator.next();

				for (int i=0;!result && i < refSources.length;i++)
				{
					if (entity.getEntityIndex() == refSources[i].line) result = true;
				}
			}
		}
		catch (NoSuchInterface ex) {
			// On NoSuchInterface the match found so far is returned, which is false if none; the
			// stack trace prints only with debug on.
			db.println("Caught unexpected exception in isTimingSource");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}
		return result;
	}

	public boolean hasCircuits()
	{
		boolean result = false;

		Iterator iter = getTdmPorts().iterator();

		while (!result && iter.hasNext())
		{
			EntityModel entity = (EntityModel)iter.next();

			// Plain assignment is enough because the loop exits as soon as one port has a nonempty
			// connection list.
			result = !entity.getConnectionsList().isEmpty();
		}
		return result;
	}

	public boolean hasOhCircuits()
	{
		// Intersects this card's TDM ports with the port models of every overhead termination and
		// cross-connect on the chassis; any overlap means true. Set membership relies on the
		// models' equals and hashCode.
		Set tdms = new HashSet();
		tdms.addAll(getTdmPorts());

		Set pims = new HashSet();
		IChassisModel chassis = getChassis();

		OhConnectionModelsDelegate delegate = chassis.getOhConnectionModels();

		List connModels = new ArrayList();
		connModels.addAll(delegate.getOhTerms().getConnectionModels(chassis));
		connModels.addAll(delegate.getOhXcons().getConnectionModels(chassis));

		for (Iterator i=connModels.iterator();i.hasNext();) {
			ConnectionModel model = (ConnectionModel)i.next();

			pims.addAll(model.getPortModels());
		}
		pims.retainAll(tdms);
		return !pims.isEmpty();
	}

	public void changeCardEqType(eEqType equip, eEqType[] backup) throws
		ProvisionError,
		ResourceInUse
	{
		try {
			// Both values travel as one Object array. ChangeCardEqType.setValue reads index 0 as
			// the type and index 1 as the backup list, so this order must match.
			Object[] hack = new Object[] { equip, backup };

			changeCardEqType.set(hack);
		}
		catch (xProvisionError ex) {
			// The CORBA exception detail is dropped and replaced by a fixed message.
			throw new ProvisionError("New type is invalid or incompatible.");
		}
		catch (xInUse ex) {
			throw new ResourceInUse("Resources still in use.");
		}
		catch (UserException ex) { throw doUnknown("changeCardEqType", ex); }
	}

	public boolean isSoftResettable()
	{
		return false;
	}

	/**
	 * Get a list of the slots used to hold and provision PPMs in this PIM. This
	 * may or may not be all the slots supported by this PIM.
	 *
	 * @return empty array if none
	 */
	public PluggableSlotModel[] getPpmSlots()
	{
		// Every child must be a PluggableSlotModel, or toArray throws ArrayStoreException; no
		// children gives an empty array.
		return (PluggableSlotModel[])getChildren().toArray(new PluggableSlotModel[0]);
	}

	/**
	 * Get the list of available slots associated with this PIM.
	 *
	 * @return empty list if no available slots
	 */
	public List getAvailablePpmSlots()
	{
		List freeSlots = new ArrayList();

		PluggableSlotModel[] ppmSlots = getPpmSlots();

		for (int i=0;i < ppmSlots.length;i++) {
			// A slot is free when it is empty, or when its first child is DELETED while the slot's
			// own parent is not DELETED.
			if (ppmSlots[i].getChildren().isEmpty()) {
				freeSlots.add(ppmSlots[i]);
			}
			else {
				PluggableModel childModel = (PluggableModel)ppmSlots[i].getChildren().get(0);

				if (childModel.getState() == eEqState.DELETED &&
					((PluggableModel)childModel.getParent().getParent()).getState() != eEqState.DELETED) {
					freeSlots.add(ppmSlots[i]);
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

			// Only two-level numbers are accepted, and the second one is the slot number: {3, 2}
			// gives 2. Any other length throws CTCUserException and discards the numbers already
			// collected.
			if (hierarchy.length == 2)
			{
				slotNums[i] = hierarchy[1];
			}
			else {
				throw new CTCUserException("PluggableSlotModel's getHierarchyNums() returned "+
										   "int[] of length != 2.  This is unsupported by the "+
										   "XML architecture.  Contact the XML team for assistance.");
			}
		}
		return slotNums;
	}

	/********** Value objects **********/

	/*
	 * Performs a module operation on the PIM.
	 */
	private class PerformModuleOp extends NonCachedValue
	{
		public PerformModuleOp(NodeModelDelegate nodeDbg, String name) {
			super(nodeDbg, name);
		}

		protected void setValue(Object newValue) throws UserException {
			// The value must be an eModuleOp, which is sent as a command on the narrowed
			// PluggableModule reference.
			getPluggableModuleRef().doCommand(( eModuleOp)newValue);
		}

		public Object outer() {
			return PimModel.this;
		}
	}

	/**
	 * This inner class is for the changeCardEqType command.
	 */
	private class ChangeCardEqType extends NonCachedValue
	{
		public ChangeCardEqType(NodeModelDelegate nodeDbg, String name) {
			super(nodeDbg, name);
		}

		protected void setValue(Object newValue) throws UserException {
			Object[] hack = (Object[])newValue;

			eEqType oldEqType = (eEqType)hack[0];
			eEqType[] backup = (eEqType[])hack[1];

			// This command goes through getIModuleRef rather than the PluggableModule reference
			// that PerformModuleOp uses.
			getIModuleRef().changeCardEqType(oldEqType, backup);
		}

		public Object outer() {
			return PimModel.this;
		}
	}
}
