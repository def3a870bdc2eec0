package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class MicModuleModel extends ModuleModel 
	implements IModuleModel
{

	private static final SDebug db = new SDebug("MicModuleModel");
	/**
	 * Caches the first active XTC card found. Once set it is never searched for again, so a later
	 * change of active card is not picked up.
	 */
	ModuleModel activeXtcCard = null;

	/** Creates a new instance of MicModuleModel */
	public MicModuleModel(
		NodeModelDelegate md, 
		Entity entity, 
		int pos, 
		eEqType eqtype, 
		eClass eqclass, 
		int nchildren)
	{
		super(md, entity, pos, eqtype, eqclass, nchildren);
	}

	/**
	 * returns the sellatix.cms.model.ModuleModel of the active
	 * XTC corresponding to this MicModuleModel.
	 * Returns null, if unable to get active XTC.
	 * @return sellatix.cms.model.ModuleModel
	 */
	public ModuleModel getActiveXtcCard()
	{
		if (activeXtcCard != null)
		{
			return activeXtcCard;
		}

		try
		{
			setupActiveXtcCard();
		}
		catch (Exception ex)
		{
			if (db.on()) 
			{
				db.println("failed to setup active XTC");
				db.printStackTrace(ex);
			}
			// Nothing is cached on failure, so the next call runs the full search again.
			return null;
		}

		return activeXtcCard;
	}
	
	protected void setupActiveXtcCard() throws Exception
	{
		Iterator xssIter;
		EntityModel eqmd;
		List modelList;
		ModuleModel tempmd;

		eqmd = (EntityModel) getChassis();

		// Visits XTC slots in the order the chassis returns them and stops at the first slot
		// holding an active card.
		for (xssIter = eqmd.getDescendantsOfType(eEqType.XTC_SLOT).iterator();
			xssIter.hasNext() && (activeXtcCard == null); )
		{
			modelList = ((EntityModel) xssIter.next()).getChildrenOfType(eClass.E_MODULE);
			for (Iterator cardIter = modelList.iterator(); cardIter.hasNext(); )
			{
				tempmd = (ModuleModel) cardIter.next();
				// state value 5 marks the active card
				if (tempmd.getState().value() == 5)
				{
					activeXtcCard = tempmd;
					// This leaves only the inner loop. The outer loop condition then sees
					// activeXtcCard set and ends the search.
					break;
				}
			}
		}

		if (activeXtcCard == null)
		{
			if (db.on())
			{
				db.println("Couldn't find Active Xtc Card");
			}
			// Thrown so getActiveXtcCard can turn a missing active card into a null return.
			throw new Exception("MicModuleModel: Couldn't find Active XTC card");
		}
	}

	/**
	 * returns all the Ds1 lines from the Mic.
	 * calls getActiveXtcCard
	 */
	public Ds123LineModel[] getDs1Lines()
	{
		return getDs123Lines(eEqType.DS1_VT_MAPPED);
	}

	/**
	 * returns all the Ds3 lines from the Mic.
	 * @return sellatix.cms.model.Ds123LineModel[] 
	 */
	public Ds123LineModel[] getDs3Lines()
	{
		return getDs123Lines(eEqType.DS3);
	}

	/**
	 *
	 * @return sellatix.cms.model.EnvAlarmModel input.
	 */
	public EnvAlarmModel[] getAlarmInput()
	{
		List envs = getEnvModels(eEqType.ENVIRONMENT_ALARM);
		if (db.on()) db.println("MicCardTabbedView getAlarmInput="+envs.size());
		// Every descendant of this type must be an EnvAlarmModel, or the toArray call throws.
		return (EnvAlarmModel[])envs.toArray(new EnvAlarmModel[0]);
	}

	/**
	 *
	 * @return sellatix.cms.model.EnvControlModel output.
	 */
	public EnvControlModel[] getControlOutput()
	{
		List envs = getEnvModels(eEqType.ENVIRONMENT_CONTROL);
		if (db.on()) db.println("MicCardTabbedView getControlOutput="+envs.size());
		return (EnvControlModel[])envs.toArray(new EnvControlModel[0]);
	}
	
	/**
	 * returns an array of Ds123Line Models corresponding to the 
	 * Ds123Port models of the eqtype in the active XTC card.
	 */
	protected Ds123LineModel[] getDs123Lines(eEqType eqtype)
	{
		ModuleModel xtc = getActiveXtcCard();
		if (xtc == null)
		{
			return new Ds123LineModel[0];
		}
		// The typed zero-length array makes toArray return a Ds123PortModel[]. A child of another
		// class would raise ArrayStoreException.
		Ds123PortModel[] ds123s = (Ds123PortModel[])xtc.getChildrenOfType(eqtype).toArray(new Ds123PortModel[0]);
	
		// Each line sits at the same index as its port, so ports and lines stay paired.
		Ds123LineModel[] lines = new Ds123LineModel[ds123s.length];
	
		for (int i = 0; i < ds123s.length; ++i)
		{
			lines[i] = ds123s[i].getDs123LineModel();
		}
		return lines;
	}

	/**
	 * returns the descendants of the given type in the active XTC card.
	 */
	protected List getEnvModels(eEqType type)
	{
		ModuleModel xtc = getActiveXtcCard();
		if (xtc == null)
		{
			return Collections.EMPTY_LIST;
		}
		return xtc.getDescendantsOfType(type);
	}

	public String toString()
	{
		return "Mic"+super.toString();
	}
}
