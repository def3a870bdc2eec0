package sellatix.cms.model;

import sellatix.cms.idl.Alarm.sOneNodeStatus;

/**
 * The alarm status of one node of the ring as the node's alarm manager reports it: the count of
 * alarms per severity and the virtual wires the node has set.
 */
public class OneNodeStatus
{
    public int nodeId;
    public int countCritical;
    public int countMajor;
    public int countMinor;
    public int countNotAlarm;
    public int countNotReport;
    public int virtualWire;

    /**
     * Copies each count as received; a null s throws NullPointerException.
     */
    public OneNodeStatus(sOneNodeStatus s) {
        nodeId = s.nodeId;
        countCritical = s.countCritical;
        countMajor = s.countMajor;
        countMinor = s.countMinor;
        countNotAlarm = s.countNotAlarm;
        countNotReport = s.countNotReport;
        // unsigned short on the wire
        virtualWire = s.virtualWire & 0xFFFF;
    }

    /**
     * A null list gives an empty array.
     */
    public static OneNodeStatus[] getOneNodeStatusArray(sOneNodeStatus[] list) {
        if (list == null)
            return new OneNodeStatus[0];
        OneNodeStatus[] ret = new OneNodeStatus[list.length];
        // One model object per IDL entry, in the same order; a null entry throws
        // NullPointerException.
        for (int i = 0; i < list.length; i++)
            ret[i] = new OneNodeStatus(list[i]);
        return ret;
    }

    /**
     * The virtual wires print in hex, so 65535 shows as ffff.
     */
    public String toString() {
        return "node " + nodeId + ": CR " + countCritical + ", MJ " + countMajor + ", MN " + countMinor
            + ", NA " + countNotAlarm + ", NR " + countNotReport + ", VW " + Integer.toHexString(virtualWire);
    }
}
