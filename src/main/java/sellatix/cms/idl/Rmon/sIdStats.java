/*
 * Plain data struct pairing a statistics identifier with its count; sIdStatsHelper writes count as
 * an unsigned 64-bit value ahead of statId.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

//----------------------------------------------------------------
//        sIdStats
public final class sIdStats implements IDLEntity {

    public sIdStats() {
    }

    public sIdStats(long count, eStatsId statId) {
        this.count = count;
        this.statId = statId;
    }

    public long count;
    public eStatsId statId;
}
