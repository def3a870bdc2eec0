package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.aic.AicEnvControlTableModel;

/**
 * @see AicEnvControlTableModel
 */

public class AlarmExtControlTableModel extends AicEnvControlTableModel {

	public AlarmExtControlTableModel(EnvControlModel[] models) {
		super(models, 1);
		// Create CtrlSetting extension
		settings = new AlarmExtCtrlSetting[numLines];
		for (int i = 0; i < numLines; i++)
			settings[i] = new AlarmExtCtrlSetting(models[i]);
	}

	/**
	 * See superclass
	 */
	public boolean isCellEditable(int row, int column) {
		// Column 1 stays editable even when the output is disabled, so the output can be enabled
		// again.
		if (!enabled || column == 0)
			return false;

		if (column == 1)
			return true;

		// Other cells are editable only if the row's output is enabled
		return settings[row] != null && settings[row].outputConfig.enabled;

	}
}
