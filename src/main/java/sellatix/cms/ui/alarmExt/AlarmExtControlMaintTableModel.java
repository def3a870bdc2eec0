package sellatix.cms.ui.alarmExt;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.aic.AicEnvControlMaintTableModel;

/**
 * @see AicEnvControlMaintTableModel
 */
public class AlarmExtControlMaintTableModel extends AicEnvControlMaintTableModel {

	public AlarmExtControlMaintTableModel(EnvControlModel[] models) {
		super(models, 1);
		// Replaces the settings the superclass built with AlarmExtCtrlSetting, one per line;
		// models needs at least numLines entries.
		settings = new AlarmExtCtrlSetting[numLines];
		for (int i = 0; i < numLines; i++)
			settings[i] = new AlarmExtCtrlSetting(models[i]);

	}

	/**
	 * Only column 6 is editable, and only if the row's output is enabled
	 * 
	 * @param row  Row of table
	 * @param col  Column of table
	 * @return  True if the cell is editable
	 */
	public boolean isCellEditable(int row, int col) {
		if (!enabled || col == 0)
			return false;
		// Only column 6 is editable, and only while the table is enabled and the row's output is
		// enabled.
		return settings[row].outputConfig.enabled && (col == 6);
	}
}
