/*
 * Table model for external controls that keeps one EnvCtrlSetting per line and decides editing
 * cell by cell.
 */
package com.cisco.ctc310ma.ui.shelf.alarmExt;

import sellatix.cms.model.EnvControlModel;
import sellatix.cms.ui.aic.AicEnvControlTableModel;
import sellatix.cms.ui.aic.EnvCtrlSetting;

public class AlarmExtControlTableModel extends AicEnvControlTableModel {
    public AlarmExtControlTableModel(EnvControlModel[] models) {
        super(models, 1);
        this.settings = new EnvCtrlSetting[this.numLines];

        // Expects models to hold at least numLines entries.
        for (int line = 0; line < this.numLines; ++line) this.settings[line] = new EnvCtrlSetting(models[line]);
    }

    public boolean isCellEditable(int row, int column) {
        // When enabled, column 1 is always editable; the other non-zero columns need the row's
        // setting with output enabled.
        if (this.enabled && column != 0) return column == 1 ? true : this.settings[row] != null && this.settings[row].outputConfig.enabled;
        else return false;
    }
}
