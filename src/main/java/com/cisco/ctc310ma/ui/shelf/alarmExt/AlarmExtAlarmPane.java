/*
 * Builds the external-alarm pane on top of AicEnvAlarmPane, choosing its table model and one
 * column's cell editor from the mode argument. A static helper picks the model before the
 * superclass constructor runs, and init and the editor setup follow.
 */
package com.cisco.ctc310ma.ui.shelf.alarmExt;

import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.aic.AbstractAicEnvAlarmTableModel;
import sellatix.cms.ui.aic.AicEnvAlarmPane;
import sellatix.cms.ui.alarmExt.AlarmExtAlarmMaintTableModel;
import sellatix.cms.ui.alarmExt.AlarmExtAlarmTableModel;
import sellatix.util.SONETTDMTerminology;

public class AlarmExtAlarmPane extends AicEnvAlarmPane {
    /**
     * Runs before the superclass exists, so it reads the node model through the view; mode 0 gets
     * AlarmExtAlarmTableModel and any other mode gets AlarmExtAlarmMaintTableModel.
     */
    private static AbstractAicEnvAlarmTableModel tableModel(TabbedView view, EnvAlarmModel[] models, int mode) {
        INodeModel nodeModel = view.getUiModel().getNodeModel();
        return (mode == 0 ? new AlarmExtAlarmTableModel(nodeModel, models) : new AlarmExtAlarmMaintTableModel(nodeModel, models)); }

    protected Attribute[] getAttributes(String name) {
        return ElementDefaults.getAttributeMap(true, SONETTDMTerminology.instance()).getAttributeArray(name); }

    public AlarmExtAlarmPane(String title, TabbedView view, EnvAlarmModel[] models, int mode) {
        super(title, view, tableModel(view, models, mode), mode);
        // Mode 0 puts the editor on column 4 and other modes on column 5, both under the same key
        // built from eVirtWire's class name.
        this.init(mode);
        if (mode == 0) { this.setColumnCellEditor(4, "AICEnvAlarm." + eVirtWire.class.getName()); }
        else { this.setColumnCellEditor(5, "AICEnvAlarm." + eVirtWire.class.getName()); }
    }

}
