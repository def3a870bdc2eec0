/*
 * Stand-in for a network element: its Rmon::General object, the RMON statistics and thresholds
 * of the Ethernet ports. The thresholds (RMON alarms) are the ones clients create, numbered from 1,
 * and those of the settings ("attr.Rmon.General.alarm.<number>=<port index> <variable> <alarm
 * type> <sample type> <interval> <rising> <falling>"); a port's statistics and other attributes
 * come from "attr.Rmon.General.<slot>/<port>.<attribute>" (see PortServant).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmCombinedInfo;
import sellatix.cms.idl.Rmon.sAlarmInfo;
import sellatix.cms.idl.Rmon.sAlarmRunTimeInfo;

final class RmonServant extends PortServant {

    private static final String ALARM = "Rmon.General.alarm.";

    RmonServant(NeState ne, EntityTableOperations table) {
        super(ne, "Rmon.General", table);
    }

    @Override
    protected boolean serves(sEntity port) {
        return false;
    }

    @Override
    protected Object call(String op, Object[] a, Method m) throws Exception {
        switch (op) {
        case "getAlarmList": {
            List<Short> l = alarms();
            short[] list = new short[l.size()];
            for (int i = 0; i < list.length; i++)
                list[i] = l.get(i);
            return list;
        }
        case "getNextAlarmIndex": {
            for (short n : alarms())
                if (n > (Short) a[0])
                    return n;
            return (short) 0;
        }
        case "createAlarm": {
            short n = 1;
            while (ne.attributes.containsKey(ALARM + n))
                n++;
            ne.attributes.put(ALARM + n, a[0]);
            ne.changed("Rmon.General");
            return n;
        }
        case "deleteAlarm":
            if (ne.attributes.remove(ALARM + a[0]) == null)
                break;
            ne.changed("Rmon.General");
            return null;
        case "getAlarmAdminInfo":
            if (ne.attributes.containsKey(ALARM + a[0]))
                return alarm((Short) a[0]);
            break;
        case "getAlarmRunTimeInfo":
            if (ne.attributes.containsKey(ALARM + a[0]))
                return new sAlarmRunTimeInfo(0, 0, false);
            break;
        case "getAlarmInfoList": {
            List<sAlarmInfo> l = new ArrayList<>();
            for (short n : alarms())
                l.add(new sAlarmInfo(n, alarm(n)));
            return l.toArray(new sAlarmInfo[0]);
        }
        case "getAlarmCombinedInfoList":
        case "getAlarmThresholds": {
            // All thresholds, or those of one port.
            List<sAlarmCombinedInfo> l = new ArrayList<>();
            for (short n : alarms())
                if (a.length == 0 || alarm(n).ifIndex == (Integer) a[0])
                    l.add(new sAlarmCombinedInfo(n, alarm(n), new sAlarmRunTimeInfo(0, 0, false)));
            return l.toArray(new sAlarmCombinedInfo[0]);
        }
        default:
            break;
        }
        return super.call(op, a, m);
    }

    /** The numbers of the thresholds, in order. */
    private List<Short> alarms() {
        List<Short> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().startsWith(ALARM))
                l.add(Short.valueOf(e.getKey().substring(ALARM.length())));
        l.sort(null);
        return l;
    }

    private sAlarmAdminInfo alarm(short n) {
        return (sAlarmAdminInfo) value(ne.attributes.get(ALARM + n), sAlarmAdminInfo.class);
    }
}
