package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * External Alarm Description Table
 * This class contains a common table that stores
 * all alarm codes and the descriptions of the
 * chassis' external alarms.
 */
public class EnvAlarmTable implements Observer {
	
	/**
	 * Chassis containing this alarm table
	 */
	private ChassisModel chassis;
	
	/**
	 * List of external alarm model references
	 */
	private List alarmModels;
	
	/**
	 * Slot containing External Alarm cards
	 */ 
	private EntityModel envSlotModel;
	
	/**
	 * Card housing the External Alarms
	 */
	private EntityModel cardModel;
	
	/**
	 * Alarm descriptions
	 */
	private String[] alarmDesc;
	
	/**
	 * The alarm description used when a description
	 * cannot be fetched
	 */
	private static final String DEF_ALARM_DESC = "Failure detected External to the NE";
	
	/**
	 * Environment alarm codes
	 */
	private static final String[] alarmCodes = new String [] {
		"EXTERNAL", "AIRCOMPR", "AIRCOND", "AIRDRYR", "BATDSCHRG",
		"BATTERY", "CLFAN", "CPMAJOR", "CPMINOR", "ENGINE",
		"ENGOPRG", "EXPLGS", "FIRDETR", "FIRE", "FLOOD",
		"FUSE", "GEN", "HIAIR", "HIHUM", "HITEMP",
		"HIWTR", "INTRUDER", "LWBATVG", "LWFUEL", "LWHUM",
		"LWPRES", "LWTEMP", "LWWTR", "MISC", "OPENDR",
		"POWER", "PUMP", "PWR-48", "RECT", "RECTHI",
		"RECTLO", "SMOKE", "TOXICGAS", "VENTN", "ENGTRANS",
		"FUELLEAK", "GASALARM", "HATCH", "LEVELCON", "LVDADSL",
		"LVDBYPAS", "PWR-139", "PWR-190", "PWRMJ", "PWRMN",
		"RINGGENMJ", "RINGENMN", "RTACADSL", "RTACCRIT", "RTACPWR",
		"RTACPWRENG", "RTBAYPWR", "RTRVENG", "TEMP", "TREPEATER"
	};
	
	/**
	 * Create a new EnvAlarmTable for the given chassis
	 */
	public EnvAlarmTable(ChassisModel chassis) {
		this.chassis = chassis;
	}
	
	/**
	 * Retrieves the external alarm description based on the given index
	 */
	public String getEnvAlarmDesc(int index) {
		String desc = null;
		try {
			// A null table means no alarm modules are registered, so every index gets the default
			// description.
			if (alarmDesc == null)
				return DEF_ALARM_DESC;
					
			// The index is shifted by the card offset in getIndex; a position below the start
			// gives a negative index, which the catch below turns into the default description.
			int i = getIndex(index);
			desc = alarmDesc[i];
		}
		catch (IndexOutOfBoundsException ex) {
			desc = DEF_ALARM_DESC;
			if (db.on()) db.printStackTrace(ex);
		}
		return desc;
	}
	
	/**
	 * Retrieves the external alarm code based on the given index
	 */
	public static String getEnvAlarmCode(int index) {
		String alarmCode = null;
		try {				
			// Any out-of-range index, negative included, falls back to the first code, "EXTERNAL".
			alarmCode = alarmCodes[index];
		}
		catch (Exception ex) {
			alarmCode = alarmCodes[0];
			if (db.on()) db.printStackTrace(ex);
		}
		
		return alarmCode;
	}
	
	/**
	 * Gets the length of the env alarm code array
	 */
	public static int getEnvAlarmCodeSize() {
		return alarmCodes.length;
	}
	
	/**
	 * Update env alarm description table
	 */
	public void update(Observable o, Object arg) {
		// A card appearing under the env slot changes the position offset, so the card is looked
		// up first and the modules are re-registered with the new mapping.
		if (o == envSlotModel) {
			if (arg.equals(ModelUpdateType.ADDED)) {
				findCardModel();
				unregisterAlarmModels();
				registerAlarmModels();
			}
		}
		else if (o == cardModel) {
			if (arg.equals(ModelUpdateType.ADDED)) {
				unregisterAlarmModels();
				registerAlarmModels();
			}
			
			// Dropping the card reference switches getIndex back to an offset of 1 for later
			// lookups.
			if (arg.equals(ModelUpdateType.DELETED)) {
				unregisterCardModel();
			}
		}
		else if (o instanceof EnvAlarmModel) {
			// Any update other than deletion refreshes only the description slot of the model that
			// sent it.
			if (!arg.equals(ModelUpdateType.DELETED)) {
				Iterator it = alarmModels.iterator();
				while (it.hasNext()) {
					EnvAlarmModel eaModel = (EnvAlarmModel)it.next();
					if (eaModel == o) {
						String desc = fetchDesc(eaModel);
						int posInParent = eaModel.getPositionInParent();
						int index = getIndex(posInParent);

						// This compares references, not contents, so an equal but new string is
						// still stored.
						if (desc != alarmDesc[index]) {
							alarmDesc[index] = desc;
						}
						break;
					}
				}
			}
			else {
				// Deleting one alarm module drops the whole table; it is rebuilt only on a later
				// ADDED event from the slot or card.
				unregisterAlarmModels();
			}
		}
	}
	
	/**
	 * Register Alarm Modules
	 */
	private void registerAlarmModels() {
		// An empty result keeps the previous list and table, which update() clears before calling
		// this.
		List l = envSlotModel.getDescendantsOfType(eEqType.ENVIRONMENT_ALARM);
		if (l.size() > 0) {
			alarmModels = l;
			// The table is sized by module count and filled by position, so positions must run in
			// a contiguous range starting at the offset from getIndex; otherwise an index can fall
			// outside the array.
			alarmDesc = new String[alarmModels.size()];
			Iterator it = alarmModels.iterator();
			while (it.hasNext()) {
				EnvAlarmModel eaModel = (EnvAlarmModel)it.next();
				eaModel.addObserver(this);
				int posInParent = eaModel.getPositionInParent();
				int index = getIndex(posInParent);
				String desc = fetchDesc(eaModel);
				alarmDesc[index] = desc;
			}
		}
	}
	
	/**
	 * Stops observing the stored alarm models and clears
	 * them together with their descriptions
	 */
	private void unregisterAlarmModels() {
		if (alarmModels != null) {
			for (int i = 0; i < alarmModels.size(); i++) {
				EnvAlarmModel eaModel = (EnvAlarmModel)alarmModels.get(i);
				eaModel.deleteObserver(this);
			}
			
			// Nulling both fields together makes getEnvAlarmDesc return the default until
			// registration runs again.
			alarmModels = null;
			alarmDesc = null;
		}
	}
	
	/**
	 * Removes the reference to the external alarm cards. This
	 * should be called when one of the external alarm cards 
	 * are removed from the system
	 */
	private void unregisterCardModel() {
		if (cardModel != null) {
			cardModel.deleteObserver(this);
			cardModel = null;
		}
	}
	
	/**
	 * Fetch an External Alarm's description. If the description
	 * cannot be fetched for whatever reason, a default description
	 * is returned
	 */
	private String fetchDesc(EnvAlarmModel mod) {
		String desc = null;
		try {
			desc = mod.settings().description;
		}
		catch (Exception e) {
			desc = DEF_ALARM_DESC;
			if (db.on()) db.printStackTrace(e);
		}
		return desc;
	}
	
	/**
	 * Initializes the environment alarm table and 
	 * find external alarm cards and their modules
	 */
	public void init() {
		List envSlots = null;
		EntityModel envSlot = null;
		IPlatform platform = chassis.getPlatform();
		
		/* Get external alarm slots per chassis type */
		if (platform.is600()) {
			// Each platform keeps its external alarm slot under a different equipment type; the
			// last branch covers every other platform.
			envSlots = chassis.getDescendantsOfType(eEqType.CAP);
		}
		else if (platform.is310cl()) {
			envSlots = chassis.getDescendantsOfType(eEqType.CTX_SLOT);
		}
		else if (platform.is310ma()) {
			envSlots = chassis.getDescendantsOfType(eEqType.BIC_CMN);
		}
		else {
			envSlots = chassis.getDescendantsOfType(eEqType.AIC_SLOT);
		}
		
		/* Check for redundant AIC cards, only take non-protect */
		if (envSlots.size() == 1) {
			envSlot = (EntityModel)envSlots.get(0);
		} 
		else {
			Iterator it = envSlots.iterator();
			while (it.hasNext()) {
				// Every entry is assumed to be a ModuleModel when there is more than one, and the
				// first non-protect one is taken.
				ModuleModel modModel = (ModuleModel)it.next();
				if (modModel.isProtectModule())	continue;
				envSlot = modModel;
				break;
				
			}
		}
		
		envSlotModel = envSlot;
		// The card must be found before registering, because getIndex depends on whether cardModel
		// is set.
		findCardModel();
		
		if (envSlotModel != null) {
			envSlotModel.addObserver(this);
			
			/* Register the common alarm modules */
			registerAlarmModels();
		}
	}
	
	/**
	 * Disposes the Environmental Alarm Table
	 */
	public void dispose() {
		unregisterAlarmModels();
		unregisterCardModel();
		if (envSlotModel != null) {
			envSlotModel.deleteObserver(this);
			envSlotModel = null;
		}
	}
	
	/**
	 * Find AICi Card
	 */
	private void findCardModel() {
		/* Don't find a card model if it's already been found
		 * or the env slot model doesn't exist.
		 */
		if (cardModel != null || envSlotModel == null)
			return;
		
		// Only the first child is checked; a card is recognised only when it is an
		// AiciModuleModel.
		if (envSlotModel.getChildren() != null && !envSlotModel.getChildren().isEmpty()) {
			EntityModel mod = (EntityModel)envSlotModel.getChildren().get(0);
			/* 
			 * If the alarm modules are child to a card, add an observer
			 * so they can be updated accordingly.
			 */
			if (mod instanceof AiciModuleModel) {
				cardModel = mod;
				cardModel.addObserver(this);
			}
		}
	}
	
	// debug 
	private final static SDebug db = new SDebug("EnvAlarmTable");
	

	/**
	 * Calculates where in the description array the
	 * alarm description is, based on the alarm's
	 * position in parent.
	 * @param posInParent The alarm's position in parent
	 * @return Index in the alarm description table
	 */
	private int getIndex(int posInParent) {
		int index = -1;
		/* 
		 * If a card is present under the env slot, the
		 * env alarms start at position 19; otherwise
		 * they start at position 1. Either way the first
		 * one maps to index 0 in the description table.
		 */
		if (cardModel != null)
			index = posInParent - 19;
		else
			index = posInParent - 1;
		
		return index;
	}
}
