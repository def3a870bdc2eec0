/*
 * Plain data struct of bulk statistics keyed by ifIndex: four arrays of sTimedStats, plus a start
 * and a last sample index matching each array's period suffix. sBulkRmonPmStatsHelper requires
 * pm1min, pm15min, pm1hour and pm1day to hold at least 60, 32, 24 and 7 entries, and it reads back
 * arrays of exactly those sizes.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

//----------------------------------------------------------------
//         sBulkRmonPmStats
public final class sBulkRmonPmStats implements IDLEntity {

    public sBulkRmonPmStats() {
    }

    public sBulkRmonPmStats(
            int ifIndex, sTimedStats[] pm1min, sTimedStats[] pm15min, sTimedStats[] pm1hour, sTimedStats[] pm1day,
            long startSampleIndex1min, long lastSampleIndex1min, long startSampleIndex15min, long lastSampleIndex15min,
            long startSampleIndex1hour, long lastSampleIndex1hour, long startSampleIndex1day, long lastSampleIndex1day) {
        this.ifIndex = ifIndex;
        this.pm1min = pm1min;
        this.pm15min = pm15min;
        this.pm1hour = pm1hour;
        this.pm1day = pm1day;
        this.startSampleIndex1min = startSampleIndex1min;
        this.lastSampleIndex1min = lastSampleIndex1min;
        this.startSampleIndex15min = startSampleIndex15min;
        this.lastSampleIndex15min = lastSampleIndex15min;
        this.startSampleIndex1hour = startSampleIndex1hour;
        this.lastSampleIndex1hour = lastSampleIndex1hour;
        this.startSampleIndex1day = startSampleIndex1day;
        this.lastSampleIndex1day = lastSampleIndex1day;
    }

    /**
     * Encoded as an unsigned 32-bit value, so numbers above Integer.MAX_VALUE appear negative in
     * Java.
     */
    public int ifIndex;
    public sTimedStats[] pm1min;
    public sTimedStats[] pm15min;
    public sTimedStats[] pm1hour;
    public sTimedStats[] pm1day;
    /**
     * These eight indexes travel as unsigned 64-bit values in the order declared here.
     */
    public long startSampleIndex1min;
    public long lastSampleIndex1min;
    public long startSampleIndex15min;
    public long lastSampleIndex15min;
    public long startSampleIndex1hour;
    public long lastSampleIndex1hour;
    public long startSampleIndex1day;
    public long lastSampleIndex1day;
}
