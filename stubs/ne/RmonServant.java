/*
 * Stand-in for a network element: its Rmon::General object, the RMON statistics and thresholds
 * of the Ethernet ports. The thresholds (RMON alarms) are the ones clients create, numbered from 1,
 * and those of the settings ("attr.Rmon.General.alarm.<number>=<port index> <variable> <alarm
 * type> <sample type> <interval> <rising> <falling>"); a port's statistics and other attributes
 * come from "attr.Rmon.General.<slot>/<port>.<attribute>" (see PortServant). Its history series are
 * those of the settings, their intervals' utilization computed from the ports' traffic (see utilization).
 */
package ne;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.sEntity;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.idl.Rmon.sAlarmCombinedInfo;
import sellatix.cms.idl.Rmon.sAlarmInfo;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sAlarmRunTimeInfo;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.Rmon.sStatsSeriesAdminInfo;
import sellatix.cms.idl.Rmon.sTimedStats;
import sellatix.cms.idl.Rmon.sTimedStatsPair;
import sellatix.cms.idl.Rmon.xNoSuchStatsSeries;

final class RmonServant extends PortServant {

    private static final String ALARM = "Rmon.General.alarm.";
    private static final String SERIES = "Rmon.General.series.";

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
        case "getStatsSeriesList": {
            List<Short> l = numbers(SERIES);
            short[] list = new short[l.size()];
            for (int i = 0; i < list.length; i++)
                list[i] = l.get(i);
            return list;
        }
        case "getStatsSeriesAdminInfo":
            return series((Short) a[0]);
        case "getTxRxUtilizationSeries":
            return utilization((Short) a[0], (Integer) a[1]);
        case "getLineStatus":
            // The link is up while the port is in service.
            if (entity((Integer) a[0]) != null && lookup((Integer) a[0], "lineStatus", a, 0, 0) == null)
                return adminState((Integer) a[0]).value() == sellatix.cms.idl.Common.eAdminState._ADMIN_IS;
            break;
        case "getStatsIdSorting": {
            // The statistics in the order of their numbers.
            List<eStatsId> l = new ArrayList<>();
            for (java.lang.reflect.Field f : eStatsId.class.getFields())
                if (f.getType() == eStatsId.class)
                    l.add((eStatsId) f.get(null));
            l.sort(java.util.Comparator.comparingInt(eStatsId::value));
            return l.toArray(new eStatsId[0]);
        }
        case "getStatsIdListStr": {
            // Each statistic's name, e.g. IfInOctets.
            eStatsId[] ids = (eStatsId[]) a[0];
            String[] names = new String[ids.length];
            for (int i = 0; i < ids.length; i++)
                names[i] = constantName(eStatsId.class, ids[i].value()).replaceFirst("^STATS_", "");
            return names;
        }
        case "getStatsSnapshotForAllCounters":
            if (entity((Integer) a[0]) != null)
                return counters(entity((Integer) a[0]));
            break;
        default:
            break;
        }
        return super.call(op, a, m);
    }

    /** A history series of the settings ("attr.Rmon.General.series.<index>=<interval (seconds)> <buckets>"). */
    private sStatsSeriesAdminInfo series(short n) throws xNoSuchStatsSeries {
        Object v = ne.attributes.get(SERIES + n);
        if (v == null)
            throw new xNoSuchStatsSeries("no RMON history series " + n);
        return (sStatsSeriesAdminInfo) value(v, sStatsSeriesAdminInfo.class);
    }

    /**
     * The transmit and receive utilization (in hundredths of a percent) of an interface in each interval of
     * a series, the latest first: its traffic over its line rate ("attr.Rmon.General.<slot>/<port>.traffic=
     * <octets sent> <octets received>" per second, ".speed" in bits per second), none while the port is out
     * of service. An Ethernet card's bridge trunk (PortServant.bridgeTrunk, its line rate the card's
     * "attr.Rmon.General.<slot>.speed") sends what the card's ports receive and receives what they send.
     */
    private sTimedStatsPair[] utilization(short n, int ifIndex) throws xNoSuchStatsSeries, xNoSuchInterface {
        sStatsSeriesAdminInfo series = series(n);
        sEntity e = entity(ifIndex);
        if (e == null)
            throw new xNoSuchInterface("no interface " + ifIndex);
        long[] octets = traffic(e);
        boolean trunk = (ifIndex & 0xff) == TRUNK;
        Object speed = lookup(trunk ? EquipmentServant.cardIndex(EquipmentServant.slotOfPort(ifIndex)) : ifIndex, "speed",
                new Object[0], 0, 0);
        long bits = speed == null ? 0 : Long.parseLong(speed.toString().trim());
        int end = (int) (System.currentTimeMillis() / 1000);
        end -= end % series.interval;
        sTimedStatsPair[] list = new sTimedStatsPair[series.maxBuckets];
        for (int i = 0; i < list.length; i++)
            list[i] = new sTimedStatsPair(new sTimedStats(bits == 0 ? 0 : Math.min(10000, octets[0] * 8 * 10000 / bits),
                    end - i * series.interval), new sTimedStats(bits == 0 ? 0 : Math.min(10000, octets[1] * 8 * 10000 / bits),
                    end - i * series.interval));
        return list;
    }

    /**
     * The counts of an interface's statistics ("attr.Rmon.General.<slot>/<port>.statsIdList", e.g.
     * STATS_IfInOctets): each from "attr.Rmon.General.<slot>/<port>.count.<statistic>", the octets
     * received and sent (STATS_IfInOctets, STATS_IfOutOctets) else computed from its traffic (see
     * utilization) since the element started.
     */
    private sIdStats[] counters(sEntity e) {
        Object ids = lookup(e.index, "statsIdList", new Object[0], 0, 0);
        eStatsId[] list = ids == null ? new eStatsId[0] : (eStatsId[]) value(ids, eStatsId[].class);
        long seconds = (System.currentTimeMillis() - ne.bootMillis) / 1000;
        sIdStats[] counts = new sIdStats[list.length];
        for (int i = 0; i < list.length; i++) {
            String id = constantName(eStatsId.class, list[i].value());
            Object count = lookup(e.index, "count." + id, new Object[0], 0, 0);
            long n = count != null ? Long.parseLong(count.toString().trim())
                    : id.equals("STATS_IfInOctets") ? traffic(e)[1] * seconds : id.equals("STATS_IfOutOctets") ? traffic(e)[0] * seconds : 0;
            counts[i] = new sIdStats(n, list[i]);
        }
        return counts;
    }

    /** The octets per second an interface sends and receives (see utilization). */
    private long[] traffic(sEntity e) {
        long[] octets = new long[2];
        if ((e.index & 0xff) == TRUNK) {
            for (sEntity port : ports(EquipmentServant.slotOfPort(e.index), p -> true)) {
                long[] t = traffic(port);
                octets[0] += t[1];
                octets[1] += t[0];
            }
            return octets;
        }
        Object v = lookup(e.index, "traffic", new Object[0], 0, 0);
        if (v == null || adminState(e.index).value() != sellatix.cms.idl.Common.eAdminState._ADMIN_IS)
            return octets;
        String[] f = v.toString().trim().split("\\s+");
        for (int i = 0; i < f.length && i < 2; i++)
            octets[i] = Long.parseLong(f[i]);
        return octets;
    }

    /** The numbers of the thresholds, in order. */
    private List<Short> alarms() {
        return numbers(ALARM);
    }

    /** The numbers of the settings named by a prefix and a number, in order. */
    private List<Short> numbers(String prefix) {
        List<Short> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : ne.attributes.entrySet())
            if (e.getKey().startsWith(prefix))
                l.add(Short.valueOf(e.getKey().substring(prefix.length())));
        l.sort(null);
        return l;
    }

    private sAlarmAdminInfo alarm(short n) {
        return (sAlarmAdminInfo) value(ne.attributes.get(ALARM + n), sAlarmAdminInfo.class);
    }
}
