/*
 * Data struct for one node's summary: a node id, five int counters and a virtualWire short, all
 * public.
 */
package sellatix.cms.idl.Alarm;

public final class sOneNodeStatus implements org.omg.CORBA.portable.IDLEntity {

    public int nodeId;
    public int countCritical;
    public int countMajor;
    public int countMinor;
    public int countNotAlarm;
    public int countNotReport;
    public short virtualWire;

    /**
     * All counters start at zero until they are set by read or by the caller.
     */
    public sOneNodeStatus() {
    }

    public sOneNodeStatus(int nodeId, int countCritical, int countMajor, int countMinor, int countNotAlarm, int countNotReport, short virtualWire) {
        this.nodeId = nodeId;
        this.countCritical = countCritical;
        this.countMajor = countMajor;
        this.countMinor = countMinor;
        this.countNotAlarm = countNotAlarm;
        this.countNotReport = countNotReport;
        this.virtualWire = virtualWire;
    }
}
