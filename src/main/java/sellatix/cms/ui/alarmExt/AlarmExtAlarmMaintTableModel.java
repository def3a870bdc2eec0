/*
 * Maintenance table model for external alarms that reads each alarm's store from the model's node
 * delegate.
 */
package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.ui.aic.AicEnvAlarmMaintTableModel;

/**
 * @see AicEnvAlarmMaintTableModel
 */

public class AlarmExtAlarmMaintTableModel extends AicEnvAlarmMaintTableModel {

	public AlarmExtAlarmMaintTableModel(INodeModel parent, EnvAlarmModel[] amodels) {
		super(parent, amodels);
	}

	protected ElementAlarmStore getEnvAlarmStore(EnvAlarmModel m) {
		// The cast means a store of any other type raises ClassCastException.
		return (ElementAlarmStore) m.getNodeModelDelegate().getElementAlarmStore();
	}
}
