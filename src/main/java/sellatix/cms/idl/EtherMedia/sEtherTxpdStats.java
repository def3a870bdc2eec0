/*
 * Plain data object holding 19 Ethernet counters, exchanged through sEtherTxpdStatsHelper, which
 * marshals every field as an unsigned 64-bit value. Compared with sEtherStats, it has no collision
 * or most Dot3Stats error counters, and it adds three Receive*Frames counts.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.portable.IDLEntity;

public final class sEtherTxpdStats
    implements IDLEntity
{

	/**
	 * Java long is signed, but the helper sends these fields as unsigned 64-bit values, so counts
	 * at or above 2^63 appear negative here. Long.toUnsignedString and Long.compareUnsigned read
	 * them correctly.
	 */
	public long Dot3StatsFCSErrors;
	public long Dot3StatsFrameTooLong;
	public long EtherStatsUndersizePkts;
	public long EtherStatsFragments;
	public long EtherStatsPkts64Octets;
	public long EtherStatsPkts65to127Octets;
	public long EtherStatsPkts128to255Octets;
	public long EtherStatsPkts256to511Octets;
	public long EtherStatsPkts512to1023Octets;
	public long EtherStatsPkts1024to1518Octets;
	public long EtherStatsBroadcastPkts;
	public long EtherStatsMulticastPkts;
	public long EtherStatsOversizePkts;
	public long EtherStatsJabbers;
	public long EtherStatsOctets;
	public long EtherStatsCRCAlignErrors;
	public long ReceivePauseFrames;
	public long ReceiveControlFrames;
	public long ReceiveUnknownOpcodeFrames;

    /**
     * Leaves every counter at 0.
     */
    public sEtherTxpdStats()
    {
    }

    /**
     * Stores its arguments as given, with no checks. All 19 parameters are long, so type checking
     * cannot catch two swapped arguments; callers must follow the parameter order, which matches
     * the field declarations.
     */
    public sEtherTxpdStats(long Dot3StatsFCSErrors, long Dot3StatsFrameTooLong, long EtherStatsUndersizePkts, long EtherStatsFragments, 
    		long EtherStatsPkts64Octets, long EtherStatsPkts65to127Octets, long EtherStatsPkts128to255Octets, long EtherStatsPkts256to511Octets, 
    		long EtherStatsPkts512to1023Octets, long EtherStatsPkts1024to1518Octets, long EtherStatsBroadcastPkts, long EtherStatsMulticastPkts, 
    		long EtherStatsOversizePkts, long EtherStatsJabbers, long EtherStatsOctets, long EtherStatsCRCAlignErrors,  long ReceivePauseFrames, 
    		long ReceiveControlFrames, long ReceiveUnknownOpcodeFrames)
    {
        this.Dot3StatsFCSErrors = Dot3StatsFCSErrors;
        this.Dot3StatsFrameTooLong = Dot3StatsFrameTooLong;
        this.EtherStatsUndersizePkts = EtherStatsUndersizePkts;
        this.EtherStatsFragments = EtherStatsFragments;
        this.EtherStatsPkts64Octets = EtherStatsPkts64Octets;
        this.EtherStatsPkts65to127Octets = EtherStatsPkts65to127Octets;
        this.EtherStatsPkts128to255Octets = EtherStatsPkts128to255Octets;
        this.EtherStatsPkts256to511Octets = EtherStatsPkts256to511Octets;
        this.EtherStatsPkts512to1023Octets = EtherStatsPkts512to1023Octets;
        this.EtherStatsPkts1024to1518Octets = EtherStatsPkts1024to1518Octets;
        this.EtherStatsBroadcastPkts = EtherStatsBroadcastPkts;
        this.EtherStatsMulticastPkts = EtherStatsMulticastPkts;
        this.EtherStatsOversizePkts = EtherStatsOversizePkts;
        this.EtherStatsJabbers = EtherStatsJabbers;
        this.EtherStatsOctets = EtherStatsOctets;
        this.EtherStatsCRCAlignErrors = EtherStatsCRCAlignErrors;
        this.ReceivePauseFrames = ReceivePauseFrames;
        this.ReceiveControlFrames = ReceiveControlFrames;
        this.ReceiveUnknownOpcodeFrames = ReceiveUnknownOpcodeFrames;
    }
}
