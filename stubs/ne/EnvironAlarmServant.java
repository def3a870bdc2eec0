/*
 * Stand-in for a network element: one of its environmental alarm inputs (Equipment::EnvironAlarmInput),
 * an entity of the entity table (see EquipmentServant). Its configuration is kept when a client sets
 * it; until then the input is disabled, of the normal type, described by its number, with no virtual wire.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Equipment.eEnvAlrmType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Equipment.sEnvAlrmInputConfig;

final class EnvironAlarmServant extends EquipmentServant.EntityServant {

    EnvironAlarmServant(NeState ne, sEntity data) {
        super(ne, data, null);
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (!op.equals("settings"))
            return super.call(op, a, m);
        if (a.length == 1) {
            ne.attributes.put(object() + ".settings", a[0]);
            ne.changed(object());
            return null;
        }
        Object v = ne.attributes.get(object() + ".settings");
        // The default description names the input: the ORB's stream fails to write the severity
        // character right after an empty string.
        return v instanceof sEnvAlrmInputConfig ? v
                : new sEnvAlrmInputConfig(false, eEnvAlrmType.ENV_ALM_NORMAL, "Alarm input " + data.posInParent,
                        eVirtWire.VIRT_WIRE_NONE, false, 'N');
    }
}
