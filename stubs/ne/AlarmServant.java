/*
 * Stand-in for a network element: its Alarm::AlarmManager object. The element's state holds no
 * alarm or condition, so every alarm and condition list it reports is empty.
 */
package ne;

import java.lang.reflect.Method;

import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Alarm.sAlarmMessageListHolder;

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
        return super.call(op, a, m);
    }
}
