package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Объект sL2scEtherPortStats содержит статистику Ethernet-порта. <br><BR>
 * <b>Информация включает:</b><br>
 * <font color="#AA0000">EtherStatsRxBytes</font> - количество принятых байт.<br>
 * <font color="#AA0000">EtherStatsRxPackets</font> - количество принятых фреймов.<br>
 * <font color="#AA0000">EtherStatsRxUnicastPackets</font> - количество принятых unicast фреймов.<br>
 * <font color="#AA0000">EtherStatsRxMulticastPackets </font> - количество принятых multicast фреймов.<br>
 * <font color="#AA0000">EtherStatsRxBroadcastpackets</font> - количество принятых broadcast фреймов.<br>
 * <font color="#AA0000">EtherStatsRxGiants</font> - количество принятых giant фреймов.<br>
 * <font color="#AA0000">EtherStatsRxTotalErrors</font> - количество ошибок приема.<br>
 * <font color="#AA0000">EtherStatsRxFCSErrors</font> - количество ошибок по контрольной сумме.<br>
 * <font color="#AA0000">EtherStatsRxRunts</font> - количество принятых runt фреймов.<br>
 * <font color="#AA0000">EtherStatsRxJabbers</font> - количество принятых jabber фреймов.<br>
 * <font color="#AA0000">EtherStatsRxAlignErrors</font> - количество ошибок выравнивания.<br>
 * <font color="#AA0000">EtherStatsTxBytes</font> - количество переданных байт.<br>
 * <font color="#AA0000">EtherStatsTxPackets</font> - количество переданных фреймов.<br>
 * <font color="#AA0000">EtherStatsTxUnicastPackets</font> - количество переданных unicast фреймов.<br>
 * <font color="#AA0000">EtherStatsTxMulticastPackets</font> -  количество переданных multicast фреймов.<br>
 * <font color="#AA0000">EtherStatsTxBroadcastPackets</font> - количество переданных broadcast фреймов.<br>
 * <font color="#AA0000">EtherStatsTxGiants</font> -  количество переданных giant фреймов. <br>
 * <font color="#AA0000">EtherStatsTxCollisions</font> - количество коллизий.<br>
 * <font color="#AA0000">EtherStatsPortDropCounts</font> - количество потерянных фреймов.<br>
 * <font color="#AA0000">EtherStatsRxPauseFrames</font> - количество принятых фреймов flow control.<br>
 * <font color="#AA0000">EtherStatsRxThresholdOversizes</font> -  количество фреймов принятых больше чем установленный размер.<br>
 * <font color="#AA0000">EtherStatsRxGmacDropCounts</font> - количество фреймов, отброшенных GMAC.<br>
 * <font color="#AA0000">EtherStatsTxPauseFrames</font> - количество переданных фреймов flow control.<br>
 * <br><br>
 */

public final class sL2scEtherPortStats implements IDLEntity
{
	/**
	 * Every counter is an unsigned 64-bit value on the wire held in a signed Java long. Counts at
	 * or above 2^63 read as negative; for example, 18446744073709551615 reads as -1.
	 */
	public long EtherStatsRxBytes;
	public long EtherStatsRxPackets;
	public long EtherStatsRxUnicastPackets;
	public long EtherStatsRxMulticastPackets;
	/**
	 * The lowercase "packets" in this name is part of the field name itself. Renaming it changes
	 * the Java API.
	 */
	public long EtherStatsRxBroadcastpackets;
	public long EtherStatsRxGiants;
	public long EtherStatsRxTotalErrors;
	public long EtherStatsRxFCSErrors;
	public long EtherStatsRxRunts;
	public long EtherStatsRxJabbers;
	public long EtherStatsRxAlignErrors;
	public long EtherStatsTxBytes;
	public long EtherStatsTxPackets;
	public long EtherStatsTxUnicastPackets;
	public long EtherStatsTxMulticastPackets;
	public long EtherStatsTxBroadcastPackets;
	public long EtherStatsTxGiants;
	public long EtherStatsTxCollisions;
	public long EtherStatsPortDropCounts;
	public long EtherStatsRxPauseFrames;
	public long EtherStatsRxThresholdOversizes;
	public long EtherStatsRxGmacDropCounts;
	public long EtherStatsTxPauseFrames;
	/**
	 * All counters start at zero. Because there are no object fields, a default instance can
	 * always be written.
	 */
	public sL2scEtherPortStats()
	{
	}
	/**
	 * Arguments are positional and all of the same type, so swapping two of them compiles
	 * silently. They must follow the declared field order.
	 */
	public sL2scEtherPortStats(long EtherStatsRxBytes, 
					    long EtherStatsRxPackets, 
					    long EtherStatsRxUnicastPackets, 
					    long EtherStatsRxMulticastPackets, 
					    long EtherStatsRxBroadcastpackets, 
					    long EtherStatsRxGiants, 
					    long EtherStatsRxTotalErrors, 
					    long EtherStatsRxFCSErrors, 
					    long EtherStatsRxRunts, 
					    long EtherStatsRxJabbers, 
					    long EtherStatsRxAlignErrors, 
					    long EtherStatsTxBytes, 
					    long EtherStatsTxPackets, 
					    long EtherStatsTxUnicastPackets, 
					    long EtherStatsTxMulticastPackets, 
					    long EtherStatsTxBroadcastPackets, 
					    long EtherStatsTxGiants, 
					    long EtherStatsTxCollisions, 
					    long EtherStatsPortDropCounts, 
					    long EtherStatsRxPauseFrames, 
					    long EtherStatsRxThresholdOversizes, 
					    long EtherStatsRxGmacDropCounts, 
					    long EtherStatsTxPauseFrames)
	{
		this.EtherStatsRxBytes = EtherStatsRxBytes;
		this.EtherStatsRxPackets = EtherStatsRxPackets;
		this.EtherStatsRxUnicastPackets = EtherStatsRxUnicastPackets;
		this.EtherStatsRxMulticastPackets = EtherStatsRxMulticastPackets;
		this.EtherStatsRxBroadcastpackets = EtherStatsRxBroadcastpackets;
		this.EtherStatsRxGiants = EtherStatsRxGiants;
		this.EtherStatsRxTotalErrors = EtherStatsRxTotalErrors;
		this.EtherStatsRxFCSErrors = EtherStatsRxFCSErrors;
		this.EtherStatsRxRunts = EtherStatsRxRunts;
		this.EtherStatsRxJabbers = EtherStatsRxJabbers;
		this.EtherStatsRxAlignErrors = EtherStatsRxAlignErrors;
		this.EtherStatsTxBytes = EtherStatsTxBytes;
		this.EtherStatsTxPackets = EtherStatsTxPackets;
		this.EtherStatsTxUnicastPackets = EtherStatsTxUnicastPackets;
		this.EtherStatsTxMulticastPackets = EtherStatsTxMulticastPackets;
		this.EtherStatsTxBroadcastPackets = EtherStatsTxBroadcastPackets;
		this.EtherStatsTxGiants = EtherStatsTxGiants;
		this.EtherStatsTxCollisions = EtherStatsTxCollisions;
		this.EtherStatsPortDropCounts = EtherStatsPortDropCounts;
		this.EtherStatsRxPauseFrames = EtherStatsRxPauseFrames;
		this.EtherStatsRxThresholdOversizes = EtherStatsRxThresholdOversizes;
		this.EtherStatsRxGmacDropCounts = EtherStatsRxGmacDropCounts;
		this.EtherStatsTxPauseFrames = EtherStatsTxPauseFrames;
	}
}
