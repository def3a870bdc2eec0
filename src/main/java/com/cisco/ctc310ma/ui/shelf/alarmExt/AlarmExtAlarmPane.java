package com.cisco.ctc310ma.ui.shelf.alarmExt;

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
     * Cached class handle, filled lazily on first use by loadClass.
     */
    static Class class$sellatix$cms$idl$Equipment$eVirtWire;

    /**
     * Mode 0 selects the plain alarm table model; any other mode value selects the maintenance
     * variant.
     */
    private static AbstractAicEnvAlarmTableModel tableModel(TabbedView view, EnvAlarmModel[] models, int mode) {
        INodeModel nodeModel = view.getUiModel().getNodeModel();
        return (mode == 0 ? new AlarmExtAlarmTableModel(nodeModel, models) : new AlarmExtAlarmMaintTableModel(nodeModel, models)); }

    protected Attribute[] getAttributes(String name) {
        return ElementDefaults.getAttributeMap(true, SONETTDMTerminology.instance()).getAttributeArray(name); }

    public AlarmExtAlarmPane(String title, TabbedView view, EnvAlarmModel[] models, int mode) {
        super(title, view, tableModel(view, models, mode), mode);
        this.init(mode);
        // The editable column differs by mode, 4 for mode 0 and 5 otherwise, because the
        // maintenance table carries one extra leading column.
        if (mode == 0) { this.setColumnCellEditor(4, "AICEnvAlarm." + (class$sellatix$cms$idl$Equipment$eVirtWire == null ? (class$sellatix$cms$idl$Equipment$eVirtWire = loadClass("sellatix.cms.idl.Equipment.eVirtWire")) : class$sellatix$cms$idl$Equipment$eVirtWire).getName()); }
        else { this.setColumnCellEditor(5, "AICEnvAlarm." + (class$sellatix$cms$idl$Equipment$eVirtWire == null ? (class$sellatix$cms$idl$Equipment$eVirtWire = loadClass("sellatix.cms.idl.Equipment.eVirtWire")) : class$sellatix$cms$idl$Equipment$eVirtWire).getName()); }
    }

    /**
     * Resolves a class by name, turning a missing class into NoClassDefFoundError so the lookup
     * can sit inside an expression.
     */
    static Class loadClass(String className) {
        try { return Class.forName(className); } catch(ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
    }
}
