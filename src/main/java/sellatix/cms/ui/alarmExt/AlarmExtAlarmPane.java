/*
 * External-alarm pane that picks a provisioning table model for type 0 and a maintenance one
 * otherwise. It then installs the editor keyed by the eVirtWire class name on the virtual-wire
 * column. Attribute lookups go through the alarm-extension element defaults map.
 */
package sellatix.cms.ui.alarmExt;

import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AbstractAicEnvAlarmTableModel;
import sellatix.cms.ui.aic.AicEnvAlarmPane;
import sellatix.util.SONETTDMTerminology;

public class AlarmExtAlarmPane extends AicEnvAlarmPane {
	public AlarmExtAlarmPane(String title, TabbedView parent, EnvAlarmModel[] alarms, int type) {
		// tableModel is static so the model can be built before the super constructor runs.
		super(title, parent, tableModel(parent, alarms, type), type);
		init(type);

		ElementDefaultsAlarmExt.initializeAlarmExt();

		// The virtual-wire column is 4 in the provisioning table and 5 in the maintenance one. The
		// casts require dataModel to be the model that tableModel built for this type.
		if (type == 0) {
			AlarmExtAlarmTableModel tm = (AlarmExtAlarmTableModel) dataModel;
			setColumnCellEditor(4, "AICEnvAlarm." + eVirtWire.class.getName());
		} else {
			AlarmExtAlarmMaintTableModel tm = (AlarmExtAlarmMaintTableModel) dataModel;
			setColumnCellEditor(5, "AICEnvAlarm." + eVirtWire.class.getName());
		}
	}

	private static AbstractAicEnvAlarmTableModel tableModel(TabbedView parent, EnvAlarmModel[] alarms, int type) {
		INodeModel nm = parent.getUiModel().getNodeModel();
		return (type == 0) ? (AbstractAicEnvAlarmTableModel) new AlarmExtAlarmTableModel(nm, alarms) : (AbstractAicEnvAlarmTableModel) new AlarmExtAlarmMaintTableModel(nm, alarms);
	}

	protected Attribute[] getAttributes(String className) {
		return ElementDefaultsAlarmExt.getAttributeMap(true, SONETTDMTerminology.instance()).getAttributeArray(className);

	}
}
