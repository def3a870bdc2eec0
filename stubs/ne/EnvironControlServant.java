/*
 * Stand-in for a network element: one of its environmental control outputs
 * (Equipment::EnvironControlOutput), an entity of the entity table (see EquipmentServant). Its
 * configuration and manual override are kept when a client sets them; until then the output is
 * disabled, of no type, triggered by the local alarm level and in automatic mode. The contact is
 * closed while a manual override closes it; the alarm trigger never closes it here.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Equipment.eAlarmSeverityRank;
import sellatix.cms.idl.Equipment.eEnvCtrlMode;
import sellatix.cms.idl.Equipment.eEnvCtrlType;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEnvCtrlManOverRide;
import sellatix.cms.idl.Equipment.sEnvCtrlOutputConfig;
import sellatix.cms.idl.Equipment.uTriggerInfo;

final class EnvironControlServant extends EquipmentServant.EntityServant {

    EnvironControlServant(NeState ne, sEntity data) {
        super(ne, data, null);
    }

    private sEnvCtrlManOverRide override() {
        Object v = ne.attributes.get(object() + ".manOverRide");
        return v instanceof sEnvCtrlManOverRide ? (sEnvCtrlManOverRide) v : new sEnvCtrlManOverRide(eEnvCtrlMode.ENV_CTRL_AUTO, false);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "setEnvCtrlSettings":
        case "setEnvCtrlOvrRide":
            ne.attributes.put(object() + (op.equals("setEnvCtrlSettings") ? ".settings" : ".manOverRide"), a[0]);
            ne.changed(object());
            return null;
        case "settings": {
            Object v = ne.attributes.get(object() + ".settings");
            if (v instanceof sEnvCtrlOutputConfig)
                return v;
            uTriggerInfo trigger = new uTriggerInfo();
            trigger.localAlrmRank(eAlarmSeverityRank.from_int(0));
            return new sEnvCtrlOutputConfig(false, eEnvCtrlType.ENV_CTL_NONE, "", trigger);
        }
        case "manOverRide":
            return override();
        case "autoClosed":
            return Boolean.FALSE;
        case "currClosed":
            return override().manOvrActive && override().mode.value() == eEnvCtrlMode._ENV_CTRL_MAN_CLOSE;
        default:
            return super.call(op, a, m);
        }
    }
}
