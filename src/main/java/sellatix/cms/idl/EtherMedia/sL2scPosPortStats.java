/*
 * Carries fifteen counters as Java longs, all marshalled by sL2scPosPortStatsHelper as unsigned
 * 64-bit values in declaration order. The class only stores values: it does no arithmetic and does
 * not check that related counters agree with one another. Callers that compare or add counters
 * must treat them as unsigned, because counts past 9223372036854775807 come back negative.
 */
package sellatix.cms.idl.EtherMedia;

final public class sL2scPosPortStats implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Like every counter below, this one is unsigned on the wire; 18446744073709551615 reads back
     * as -1, and Long.compareUnsigned orders such values correctly.
     */
    public long PosStatsRxPreHdlcBytes;
    public long PosStatsRxPostHdlcBytes;
    public long PosStatsRxPackets;
    public long PosStatsRxNormalPackets;
    public long PosStatsRxShorts;
    public long PosStatsRxRunts;
    public long PosStatsRxLongs;
    public long PosStatsRxTotalErrors;
    public long PosStatsRxCrcErrors;
    public long PosStatsRxInputDropPackets;
    public long PosStatsRxInputAbortPackets;
    public long PosStatsTxPreHdlcBytes;
    public long PosStatsTxPostHdlcBytes;
    public long PosStatsTxPackets;
    public long PosStatsPortDropCounts;

    public sL2scPosPortStats() {
    }

    /**
     * The parameter order matches the field order and the helper's wire order. Every parameter is
     * a long, so swapped arguments still compile but store counts in the wrong fields.
     */
    public sL2scPosPortStats(long _PosStatsRxPreHdlcBytes,
                             long _PosStatsRxPostHdlcBytes,
                             long _PosStatsRxPackets,
                             long _PosStatsRxNormalPackets,
                             long _PosStatsRxShorts,
                             long _PosStatsRxRunts,
                             long _PosStatsRxLongs,
                             long _PosStatsRxTotalErrors,
                             long _PosStatsRxCrcErrors,
                             long _PosStatsRxInputDropPackets,
                             long _PosStatsRxInputAbortPackets,
                             long _PosStatsTxPreHdlcBytes,
                             long _PosStatsTxPostHdlcBytes,
                             long _PosStatsTxPackets,
                             long _PosStatsPortDropCounts) {
        PosStatsRxPreHdlcBytes = _PosStatsRxPreHdlcBytes;
        PosStatsRxPostHdlcBytes = _PosStatsRxPostHdlcBytes;
        PosStatsRxPackets = _PosStatsRxPackets;
        PosStatsRxNormalPackets = _PosStatsRxNormalPackets;
        PosStatsRxShorts = _PosStatsRxShorts;
        PosStatsRxRunts = _PosStatsRxRunts;
        PosStatsRxLongs = _PosStatsRxLongs;
        PosStatsRxTotalErrors = _PosStatsRxTotalErrors;
        PosStatsRxCrcErrors = _PosStatsRxCrcErrors;
        PosStatsRxInputDropPackets = _PosStatsRxInputDropPackets;
        PosStatsRxInputAbortPackets = _PosStatsRxInputAbortPackets;
        PosStatsTxPreHdlcBytes = _PosStatsTxPreHdlcBytes;
        PosStatsTxPostHdlcBytes = _PosStatsTxPostHdlcBytes;
        PosStatsTxPackets = _PosStatsTxPackets;
        PosStatsPortDropCounts = _PosStatsPortDropCounts;
    }
}
