/*
 * Provisioning table model for external alarms whose editable cells depend on each row's setting.
 */
package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.ui.aic.AicEnvAlarmTableModel;

public class AlarmExtAlarmTableModel extends AicEnvAlarmTableModel {
	public AlarmExtAlarmTableModel(INodeModel parent, EnvAlarmModel[] models) {
		super(parent, models);
	}

	/**
	 * See superclass
	 */
	public boolean isCellEditable(int row, int column) {
		// Nothing is editable while the table is disabled, and column 0 never is. Column 1 is
		// otherwise always editable, while other columns need a non-null setting with enabled set.
		if (!enabled || column == 0)
			return false;

		if (column == 1)
			return true;

		// Other cells are editable only for enabled rows
		return settings[row] != null && settings[row].enabled;

	}

	protected ElementAlarmStore getEnvAlarmStore(EnvAlarmModel m) {  
		return (ElementAlarmStore) m.getNodeModelDelegate().getElementAlarmStore();
	}
}
