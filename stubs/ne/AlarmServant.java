/*
 * Stand-in for a network element: its Alarm::AlarmManager object. The element's state holds no
 * alarm or condition, so every alarm and condition list it reports is empty, and so is the list
 * of the statuses its alarms give the node.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Alarm.sAlarmMessageListHolder;
import sellatix.cms.idl.Alarm.sOneNodeStatus;
import sellatix.cms.idl.Alarm.tNodeStatusListHolder;

final class AlarmServant extends Servant {

    AlarmServant(NeState ne) {
        super(ne, "alarm");
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        if (a.length > 0 && a[a.length - 1] instanceof sAlarmMessageListHolder) {
            ((sAlarmMessageListHolder) a[a.length - 1]).value = new sAlarmMessage[0];
            return null;
        }
        if (op.equals("GetNodeStatusList")) {
            ((tNodeStatusListHolder) a[0]).value = new sOneNodeStatus[0];
            return null;
        }
        return super.call(op, a, m);
    }
}
