/*
 * External-control pane that picks a provisioning table model for type 0 and a maintenance one
 * otherwise. It reads its attribute definitions from the alarm-extension element defaults map.
 * When the class loads, a static initializer registers the trigger key names in that map, so the
 * names are present before any pane asks for attributes.
 */
package sellatix.cms.ui.alarmExt;

import sellatix.cms.idl.Equipment.uTriggerInfo;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AicEnvControlPane;
import sellatix.util.SONETTDMTerminology;

public class AlarmExtControlPane extends AicEnvControlPane {

	/**
	 * Trigger keys for the outputs
	 * 0-5 = local and remote alarms
	 * 6-21 = Virtual wires
	 */
	protected static final String[] uTriggerInfoKeys = {"Local Minor Alrm","Local Major Alrm","Local Critical Alrm", "Remote Minor Alrm", "Remote Major Alrm", "Remote Critical Alrm", "Virtual wire 1", "Virtual Wire 2",
																							 "Virtual wire 3", "Virtual Wire 4", "Virtual wire 5", "Virtual Wire 6", "Virtual wire 7", "Virtual Wire 8",
																							 "Virtual wire 9", "Virtual Wire 10", "Virtual Wire 11", "Virtual Wire 12", "Virtual Wire 13", "Virtual Wire 14",
																							 "Virtual Wire 15", "Virtual Wire 16"};  

	/**
	 * Indexes into uTriggerInfoKeys, where entries 6 to 21 are virtual wires 1 to 16. For example,
	 * 10 is Virtual wire 5 and 21 is Virtual Wire 16.
	 */
	public static final int VIRTUAL_WIRE_5    =10;
	public static final int VIRTUAL_WIRE_6 =11;
	public static final int VIRTUAL_WIRE_7 =12;
	public static final int VIRTUAL_WIRE_8 =13;
	public static final int VIRTUAL_WIRE_9 =14;
	public static final int VIRTUAL_WIRE_10 =15;
	public static final int VIRTUAL_WIRE_11 =16;
	public static final int VIRTUAL_WIRE_12 =17;
	public static final int VIRTUAL_WIRE_13 =18;
	public static final int VIRTUAL_WIRE_14 =19;
	public static final int VIRTUAL_WIRE_15 =20;
	public static final int VIRTUAL_WIRE_16 =21;

	/**
	 * @see AicEnvControlPane 
	 */
	public AlarmExtControlPane(String title, TabbedView parent, EnvControlModel[] cmodels, int type) {
		// Unlike the AICI pane, this passes the int type straight to the base pane.
		super(title, parent, (type == 0) ? new AlarmExtControlTableModel(cmodels) : new AlarmExtControlMaintTableModel(cmodels), type);
		init(type);
	}

	/**
	 * Add info to the Element Defaults Map for the AIC
	 */
	public static void initElementDefaults() {
		// Stores the trigger key names under AICControl plus the uTriggerInfo class name, in the
		// same map that getAttributes reads.
		ElementDefaultsAlarmExt.addMap(ElementDefaultsAlarmExt.getAttributeMap(true, SONETTDMTerminology.instance()), "AICControl." + uTriggerInfo.class.getName(), uTriggerInfoKeys);
	}

	static {
		initElementDefaults();
	}

	protected Attribute[] getAttributes(String className) {
		return ElementDefaultsAlarmExt.getAttributeMap(true, SONETTDMTerminology.instance()).getAttributeArray(className);
	}
}
