/*
 * Defines a fixed, closed set of 194 statistic identifiers as CORBA-style enumeration objects,
 * each pairing an int code with one shared instance. Every instance is created once, during class
 * initialization, by a constructor that records it in a static array indexed by its code. from_int
 * then turns an int back into that same instance, and value() reads the code out again. Because
 * each code maps to exactly one object, callers can compare identifiers with ==, and readResolve
 * keeps that true across Java serialization. The declaration order matters: the size and array
 * fields must be initialized before any constant is constructed.
 */
package sellatix.cms.idl.Rmon;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Final, so the protected constructor can only be reached from this class or its package and no
 * subclass can add values. IDLEntity extends java.io.Serializable, which is why readResolve below
 * takes part in deserialization.
 */
public final class eStatsId implements IDLEntity
{
    /**
     * The int code of this instance, from 0 to 193. It is set only in the constructor and is the
     * only instance state written when an object is serialized. The static array is not part of
     * the stream.
     */
    private        int __value;
    /**
     * Must be one more than the highest code passed to the constructor, here 193 + 1 = 194. Static
     * fields are initialized in textual order, so this line must stay above the array declaration.
     * If it were moved below, the array would be built while __size is still 0, and the first
     * constructor call would fail with an index error.
     */
    private static int __size = 194;
    // Maps each value to its instance; filled in by the constructor.
    private static eStatsId[] __array = new eStatsId [__size];

    /**
     * Each identifier is declared as a pair: a compile-time int constant, usable in switch labels,
     * followed by the shared instance built from it. Code 0 is the first slot of the array. The
     * codes run from 0 upward by one with no gaps, so every array slot ends up filled and from_int
     * never returns null for an in-range code.
     */
    public static final int _STATS_UNKNOWN = 0;
    /**
     * Building the instance here registers it in __array at index 0. Every later instance line
     * does the same for its own code. All of these run in textual order after __array exists; if
     * the array were declared after them, the constructor would find it null.
     */
    public static final eStatsId STATS_UNKNOWN = new eStatsId(_STATS_UNKNOWN);
    /**
     * Codes 1 to 11 form the run whose names start with If, with input counters (1 to 6) before
     * output counters (7 to 11). For example, STATS_IfOutOctets.value() returns 7, and from_int(7)
     * returns the same STATS_IfOutOctets object.
     */
    public static final int _STATS_IfInOctets = 1;
    public static final eStatsId STATS_IfInOctets = new eStatsId(_STATS_IfInOctets);
    public static final int _STATS_IfInUcastPkts = 2;
    public static final eStatsId STATS_IfInUcastPkts = new eStatsId(_STATS_IfInUcastPkts);
    public static final int _STATS_IfInMulticastPkts = 3;
    public static final eStatsId STATS_IfInMulticastPkts = new eStatsId(_STATS_IfInMulticastPkts);
    public static final int _STATS_IfInBroadcastPkts = 4;
    public static final eStatsId STATS_IfInBroadcastPkts = new eStatsId(_STATS_IfInBroadcastPkts);
    public static final int _STATS_IfInDiscards = 5;
    public static final eStatsId STATS_IfInDiscards = new eStatsId(_STATS_IfInDiscards);
    public static final int _STATS_IfInErrors = 6;
    public static final eStatsId STATS_IfInErrors = new eStatsId(_STATS_IfInErrors);
    public static final int _STATS_IfOutOctets = 7;
    public static final eStatsId STATS_IfOutOctets = new eStatsId(_STATS_IfOutOctets);
    public static final int _STATS_IfOutUcastPkts = 8;
    public static final eStatsId STATS_IfOutUcastPkts = new eStatsId(_STATS_IfOutUcastPkts);
    public static final int _STATS_IfOutMulticastPkts = 9;
    public static final eStatsId STATS_IfOutMulticastPkts = new eStatsId(_STATS_IfOutMulticastPkts);
    public static final int _STATS_IfOutBroadcastPkts = 10;
    public static final eStatsId STATS_IfOutBroadcastPkts = new eStatsId(_STATS_IfOutBroadcastPkts);
    public static final int _STATS_IfOutDiscards = 11;
    public static final eStatsId STATS_IfOutDiscards = new eStatsId(_STATS_IfOutDiscards);
    /**
     * Codes 12 to 21 form the first run with the Dot3Stats prefix. More Dot3Stats codes appear
     * later, at 86 to 88, so names sharing a prefix are not always numbered together.
     */
    public static final int _STATS_Dot3StatsAlignmentErrors = 12;
    public static final eStatsId STATS_Dot3StatsAlignmentErrors = new eStatsId(_STATS_Dot3StatsAlignmentErrors);
    public static final int _STATS_Dot3StatsFCSErrors = 13;
    public static final eStatsId STATS_Dot3StatsFCSErrors = new eStatsId(_STATS_Dot3StatsFCSErrors);
    public static final int _STATS_Dot3StatsSingleCollisionFrames = 14;
    public static final eStatsId STATS_Dot3StatsSingleCollisionFrames = new eStatsId(_STATS_Dot3StatsSingleCollisionFrames);
    public static final int _STATS_Dot3StatsMultipleCollisionFrames = 15;
    public static final eStatsId STATS_Dot3StatsMultipleCollisionFrames = new eStatsId(_STATS_Dot3StatsMultipleCollisionFrames);
    public static final int _STATS_Dot3StatsDeferredTransmissions = 16;
    public static final eStatsId STATS_Dot3StatsDeferredTransmissions = new eStatsId(_STATS_Dot3StatsDeferredTransmissions);
    public static final int _STATS_Dot3StatsLateCollisions = 17;
    public static final eStatsId STATS_Dot3StatsLateCollisions = new eStatsId(_STATS_Dot3StatsLateCollisions);
    public static final int _STATS_Dot3StatsExcessiveCollisions = 18;
    public static final eStatsId STATS_Dot3StatsExcessiveCollisions = new eStatsId(_STATS_Dot3StatsExcessiveCollisions);
    public static final int _STATS_Dot3StatsFrameTooLong = 19;
    public static final eStatsId STATS_Dot3StatsFrameTooLong = new eStatsId(_STATS_Dot3StatsFrameTooLong);
    public static final int _STATS_Dot3StatsCarrierSenseErrors = 20;
    public static final eStatsId STATS_Dot3StatsCarrierSenseErrors = new eStatsId(_STATS_Dot3StatsCarrierSenseErrors);
    public static final int _STATS_Dot3StatsSQETestErrors = 21;
    public static final eStatsId STATS_Dot3StatsSQETestErrors = new eStatsId(_STATS_Dot3StatsSQETestErrors);
    /**
     * Codes 22 to 38 carry the EtherStats prefix. The octet-range names from 24 to 29 are
     * consecutive, so a caller iterating over those sizes can step from 24 to 29. EtherStatsPkts
     * itself sits far away at 85.
     */
    public static final int _STATS_EtherStatsUndersizePkts = 22;
    public static final eStatsId STATS_EtherStatsUndersizePkts = new eStatsId(_STATS_EtherStatsUndersizePkts);
    public static final int _STATS_EtherStatsFragments = 23;
    public static final eStatsId STATS_EtherStatsFragments = new eStatsId(_STATS_EtherStatsFragments);
    public static final int _STATS_EtherStatsPkts64Octets = 24;
    public static final eStatsId STATS_EtherStatsPkts64Octets = new eStatsId(_STATS_EtherStatsPkts64Octets);
    public static final int _STATS_EtherStatsPkts65to127Octets = 25;
    public static final eStatsId STATS_EtherStatsPkts65to127Octets = new eStatsId(_STATS_EtherStatsPkts65to127Octets);
    public static final int _STATS_EtherStatsPkts128to255Octets = 26;
    public static final eStatsId STATS_EtherStatsPkts128to255Octets = new eStatsId(_STATS_EtherStatsPkts128to255Octets);
    public static final int _STATS_EtherStatsPkts256to511Octets = 27;
    public static final eStatsId STATS_EtherStatsPkts256to511Octets = new eStatsId(_STATS_EtherStatsPkts256to511Octets);
    public static final int _STATS_EtherStatsPkts512to1023Octets = 28;
    public static final eStatsId STATS_EtherStatsPkts512to1023Octets = new eStatsId(_STATS_EtherStatsPkts512to1023Octets);
    public static final int _STATS_EtherStatsPkts1024to1518Octets = 29;
    public static final eStatsId STATS_EtherStatsPkts1024to1518Octets = new eStatsId(_STATS_EtherStatsPkts1024to1518Octets);
    public static final int _STATS_EtherStatsBroadcastPkts = 30;
    public static final eStatsId STATS_EtherStatsBroadcastPkts = new eStatsId(_STATS_EtherStatsBroadcastPkts);
    public static final int _STATS_EtherStatsMulticastPkts = 31;
    public static final eStatsId STATS_EtherStatsMulticastPkts = new eStatsId(_STATS_EtherStatsMulticastPkts);
    public static final int _STATS_EtherStatsOversizePkts = 32;
    public static final eStatsId STATS_EtherStatsOversizePkts = new eStatsId(_STATS_EtherStatsOversizePkts);
    public static final int _STATS_EtherStatsJabbers = 33;
    public static final eStatsId STATS_EtherStatsJabbers = new eStatsId(_STATS_EtherStatsJabbers);
    public static final int _STATS_EtherStatsOctets = 34;
    public static final eStatsId STATS_EtherStatsOctets = new eStatsId(_STATS_EtherStatsOctets);
    public static final int _STATS_EtherStatsCollisions = 35;
    public static final eStatsId STATS_EtherStatsCollisions = new eStatsId(_STATS_EtherStatsCollisions);
    public static final int _STATS_EtherStatsCollisionFrames = 36;
    public static final eStatsId STATS_EtherStatsCollisionFrames = new eStatsId(_STATS_EtherStatsCollisionFrames);
    public static final int _STATS_EtherStatsCRCAlignErrors = 37;
    public static final eStatsId STATS_EtherStatsCRCAlignErrors = new eStatsId(_STATS_EtherStatsCRCAlignErrors);
    public static final int _STATS_EtherStatsDropEvents = 38;
    public static final eStatsId STATS_EtherStatsDropEvents = new eStatsId(_STATS_EtherStatsDropEvents);
    /**
     * Codes 39 to 42 are the Receive/Transmit pairs that follow the EtherStats run. Each receive
     * code is one below its transmit partner: 39 and 40, then 41 and 42.
     */
    public static final int _STATS_ReceivePauseFrames = 39;
    public static final eStatsId STATS_ReceivePauseFrames = new eStatsId(_STATS_ReceivePauseFrames);
    public static final int _STATS_TransmitPauseFrames = 40;
    public static final eStatsId STATS_TransmitPauseFrames = new eStatsId(_STATS_TransmitPauseFrames);
    public static final int _STATS_ReceivePktsDroppedInternalCongestion = 41;
    public static final eStatsId STATS_ReceivePktsDroppedInternalCongestion = new eStatsId(_STATS_ReceivePktsDroppedInternalCongestion);
    public static final int _STATS_TransmitPktsDroppedInternalCongestion = 42;
    public static final eStatsId STATS_TransmitPktsDroppedInternalCongestion = new eStatsId(_STATS_TransmitPktsDroppedInternalCongestion);
    /**
     * Codes 43 to 51 mix several prefixes, with the tx total at 43 before the rx total at 44. Code
     * 45 (hdlcPktDrops) is separate from the later hdlc run at 80 to 82, so range checks by prefix
     * cannot assume contiguity.
     */
    public static final int _STATS_txTotalPkts = 43;
    public static final eStatsId STATS_txTotalPkts = new eStatsId(_STATS_txTotalPkts);
    public static final int _STATS_rxTotalPkts = 44;
    public static final eStatsId STATS_rxTotalPkts = new eStatsId(_STATS_rxTotalPkts);
    public static final int _STATS_hdlcPktDrops = 45;
    public static final eStatsId STATS_hdlcPktDrops = new eStatsId(_STATS_hdlcPktDrops);
    public static final int _STATS_ReceiveControlFrames = 46;
    public static final eStatsId STATS_ReceiveControlFrames = new eStatsId(_STATS_ReceiveControlFrames);
    public static final int _STATS_ReceiveUnknownOpcodeFrames = 47;
    public static final eStatsId STATS_ReceiveUnknownOpcodeFrames = new eStatsId(_STATS_ReceiveUnknownOpcodeFrames);
    public static final int _STATS_IfInErrorBytePkts = 48;
    public static final eStatsId STATS_IfInErrorBytePkts = new eStatsId(_STATS_IfInErrorBytePkts);
    public static final int _STATS_IfInFramingErrorPkts = 49;
    public static final eStatsId STATS_IfInFramingErrorPkts = new eStatsId(_STATS_IfInFramingErrorPkts);
    public static final int _STATS_IfInJunkInterPkts = 50;
    public static final eStatsId STATS_IfInJunkInterPkts = new eStatsId(_STATS_IfInJunkInterPkts);
    public static final int _STATS_IfOutErrors = 51;
    public static final eStatsId STATS_IfOutErrors = new eStatsId(_STATS_IfOutErrors);
    /**
     * Codes 52 to 63 carry the GfpStats prefix, with receive-side codes (52 to 56) first. More
     * GfpStats codes appear at 68, 69 and 90, so the prefix again spans several separate ranges.
     */
    public static final int _STATS_GfpStatsRxSBitErrors = 52;
    public static final eStatsId STATS_GfpStatsRxSBitErrors = new eStatsId(_STATS_GfpStatsRxSBitErrors);
    public static final int _STATS_GfpStatsRxMBitErrors = 53;
    public static final eStatsId STATS_GfpStatsRxMBitErrors = new eStatsId(_STATS_GfpStatsRxMBitErrors);
    public static final int _STATS_GfpStatsRxTypeInvalid = 54;
    public static final eStatsId STATS_GfpStatsRxTypeInvalid = new eStatsId(_STATS_GfpStatsRxTypeInvalid);
    public static final int _STATS_GfpStatsRxCRCErrors = 55;
    public static final eStatsId STATS_GfpStatsRxCRCErrors = new eStatsId(_STATS_GfpStatsRxCRCErrors);
    public static final int _STATS_GfpStatsRxCIDInvalid = 56;
    public static final eStatsId STATS_GfpStatsRxCIDInvalid = new eStatsId(_STATS_GfpStatsRxCIDInvalid);
    public static final int _STATS_GfpStatsLFDRaised = 57;
    public static final eStatsId STATS_GfpStatsLFDRaised = new eStatsId(_STATS_GfpStatsLFDRaised);
    public static final int _STATS_GfpStatsCSFRaised = 58;
    public static final eStatsId STATS_GfpStatsCSFRaised = new eStatsId(_STATS_GfpStatsCSFRaised);
    public static final int _STATS_GfpStatsRxFrame = 59;
    public static final eStatsId STATS_GfpStatsRxFrame = new eStatsId(_STATS_GfpStatsRxFrame);
    public static final int _STATS_GfpStatsTxFrame = 60;
    public static final eStatsId STATS_GfpStatsTxFrame = new eStatsId(_STATS_GfpStatsTxFrame);
    public static final int _STATS_GfpStatsRxOctets = 61;
    public static final eStatsId STATS_GfpStatsRxOctets = new eStatsId(_STATS_GfpStatsRxOctets);
    public static final int _STATS_GfpStatsTxOctets = 62;
    public static final eStatsId STATS_GfpStatsTxOctets = new eStatsId(_STATS_GfpStatsTxOctets);
    public static final int _STATS_GfpStatsRoundTripLatency = 63;
    public static final eStatsId STATS_GfpStatsRoundTripLatency = new eStatsId(_STATS_GfpStatsRoundTripLatency);
    /**
     * Codes 64 to 67 carry the MediaIndStats prefix. Three receive codes (64 to 66) come before
     * one transmit code (67), and more MediaIndStats codes follow at 83, 84 and 91.
     */
    public static final int _STATS_MediaIndStatsRxFramesTruncated = 64;
    public static final eStatsId STATS_MediaIndStatsRxFramesTruncated = new eStatsId(_STATS_MediaIndStatsRxFramesTruncated);
    public static final int _STATS_MediaIndStatsRxFramesTooLong = 65;
    public static final eStatsId STATS_MediaIndStatsRxFramesTooLong = new eStatsId(_STATS_MediaIndStatsRxFramesTooLong);
    public static final int _STATS_MediaIndStatsRxFramesBadCRC = 66;
    public static final eStatsId STATS_MediaIndStatsRxFramesBadCRC = new eStatsId(_STATS_MediaIndStatsRxFramesBadCRC);
    public static final int _STATS_MediaIndStatsTxFramesBadCRC = 67;
    public static final eStatsId STATS_MediaIndStatsTxFramesBadCRC = new eStatsId(_STATS_MediaIndStatsTxFramesBadCRC);
    /**
     * Codes 68 and 69 continue the GfpStats prefix as a receive/transmit pair, placed after the
     * first MediaIndStats run rather than next to code 63.
     */
    public static final int _STATS_GfpStatsRxDistanceExtBuffers = 68;
    public static final eStatsId STATS_GfpStatsRxDistanceExtBuffers = new eStatsId(_STATS_GfpStatsRxDistanceExtBuffers);
    public static final int _STATS_GfpStatsTxDistanceExtBuffers = 69;
    public static final eStatsId STATS_GfpStatsTxDistanceExtBuffers = new eStatsId(_STATS_GfpStatsTxDistanceExtBuffers);
    /**
     * Codes 70 to 73 carry the FibreStats prefix. Two more FibreStats codes, 94 and 95, are
     * defined much later as a receive/transmit pair.
     */
    public static final int _STATS_FibreStatsLinkRecoveries = 70;
    public static final eStatsId STATS_FibreStatsLinkRecoveries = new eStatsId(_STATS_FibreStatsLinkRecoveries);
    public static final int _STATS_FibreStatsRXCredits = 71;
    public static final eStatsId STATS_FibreStatsRXCredits = new eStatsId(_STATS_FibreStatsRXCredits);
    public static final int _STATS_FibreStatsTXCredits = 72;
    public static final eStatsId STATS_FibreStatsTXCredits = new eStatsId(_STATS_FibreStatsTXCredits);
    public static final int _STATS_FibreStatsZeroTxCredits = 73;
    public static final eStatsId STATS_FibreStatsZeroTxCredits = new eStatsId(_STATS_FibreStatsZeroTxCredits);
    /**
     * Codes 74 to 79 carry the 8b10b prefix. Java identifiers cannot start with a digit, which is
     * why the STATS_ prefix comes first here. A further 8b10b code, 96, sits after the FibreStats
     * pair.
     */
    public static final int _STATS_8b10bInvalidOrderedSets = 74;
    public static final eStatsId STATS_8b10bInvalidOrderedSets = new eStatsId(_STATS_8b10bInvalidOrderedSets);
    public static final int _STATS_8b10bStatsEncodingDispErrors = 75;
    public static final eStatsId STATS_8b10bStatsEncodingDispErrors = new eStatsId(_STATS_8b10bStatsEncodingDispErrors);
    public static final int _STATS_8b10bIdleOrderedSets = 76;
    public static final eStatsId STATS_8b10bIdleOrderedSets = new eStatsId(_STATS_8b10bIdleOrderedSets);
    public static final int _STATS_8b10bNonIdleOrderedSets = 77;
    public static final eStatsId STATS_8b10bNonIdleOrderedSets = new eStatsId(_STATS_8b10bNonIdleOrderedSets);
    public static final int _STATS_8b10bDataOrderedSets = 78;
    public static final eStatsId STATS_8b10bDataOrderedSets = new eStatsId(_STATS_8b10bDataOrderedSets);
    public static final int _STATS_8b10bLossOfSync = 79;
    public static final eStatsId STATS_8b10bLossOfSync = new eStatsId(_STATS_8b10bLossOfSync);
    /**
     * Codes 80 to 82 continue the hdlc prefix, in the order input octets, receive aborts, output
     * octets. The hdlc code 45 defined earlier is not adjacent to these.
     */
    public static final int _STATS_hdlcInOctets = 80;
    public static final eStatsId STATS_hdlcInOctets = new eStatsId(_STATS_hdlcInOctets);
    public static final int _STATS_hdlcRxAborts = 81;
    public static final eStatsId STATS_hdlcRxAborts = new eStatsId(_STATS_hdlcRxAborts);
    public static final int _STATS_hdlcOutOctets = 82;
    public static final eStatsId STATS_hdlcOutOctets = new eStatsId(_STATS_hdlcOutOctets);
    /**
     * Codes 83 to 96 are a mixed run, each extending a prefix already seen (MediaIndStats,
     * EtherStats, Dot3Stats, If, GfpStats, FibreStats, 8b10b). Any code that groups identifiers by
     * family must list these individually rather than by range.
     */
    public static final int _STATS_MediaIndStatsRxShortPkts = 83;
    public static final eStatsId STATS_MediaIndStatsRxShortPkts = new eStatsId(_STATS_MediaIndStatsRxShortPkts);
    public static final int _STATS_MediaIndStatsOversizeDropped = 84;
    public static final eStatsId STATS_MediaIndStatsOversizeDropped = new eStatsId(_STATS_MediaIndStatsOversizeDropped);
    public static final int _STATS_EtherStatsPkts = 85;
    public static final eStatsId STATS_EtherStatsPkts = new eStatsId(_STATS_EtherStatsPkts);
    public static final int _STATS_Dot3StatsInternalMacTxErrors = 86;
    public static final eStatsId STATS_Dot3StatsInternalMacTxErrors = new eStatsId(_STATS_Dot3StatsInternalMacTxErrors);
    public static final int _STATS_Dot3StatsInternalMacRxErrors = 87;
    public static final eStatsId STATS_Dot3StatsInternalMacRxErrors = new eStatsId(_STATS_Dot3StatsInternalMacRxErrors);
    public static final int _STATS_Dot3StatsSymbolErrors = 88;
    public static final eStatsId STATS_Dot3StatsSymbolErrors = new eStatsId(_STATS_Dot3StatsSymbolErrors);
    public static final int _STATS_IfOutOversizePkts = 89;
    public static final eStatsId STATS_IfOutOversizePkts = new eStatsId(_STATS_IfOutOversizePkts);
    public static final int _STATS_GfpStatsRxSblkCRCErrors = 90;
    public static final eStatsId STATS_GfpStatsRxSblkCRCErrors = new eStatsId(_STATS_GfpStatsRxSblkCRCErrors);
    public static final int _STATS_MediaIndStatsTxFramesTooLong = 91;
    public static final eStatsId STATS_MediaIndStatsTxFramesTooLong = new eStatsId(_STATS_MediaIndStatsTxFramesTooLong);
    public static final int _STATS_IfInPayloadCrcErrors = 92;
    public static final eStatsId STATS_IfInPayloadCrcErrors = new eStatsId(_STATS_IfInPayloadCrcErrors);
    public static final int _STATS_IfOutPayloadCrcErrors = 93;
    public static final eStatsId STATS_IfOutPayloadCrcErrors = new eStatsId(_STATS_IfOutPayloadCrcErrors);
    public static final int _STATS_FibreStatsRxRecvrReady = 94;
    public static final eStatsId STATS_FibreStatsRxRecvrReady = new eStatsId(_STATS_FibreStatsRxRecvrReady);
    public static final int _STATS_FibreStatsTxRecvrReady = 95;
    public static final eStatsId STATS_FibreStatsTxRecvrReady = new eStatsId(_STATS_FibreStatsTxRecvrReady);
    public static final int _STATS_8b10bInvalidOrderedSetsDispErrorsSum = 96;
    public static final eStatsId STATS_8b10bInvalidOrderedSetsDispErrorsSum = new eStatsId(_STATS_8b10bInvalidOrderedSetsDispErrorsSum);
    /**
     * Codes 97 to 101 begin the long rpr block that runs to 192. Here the rprIfStats codes go
     * input octets, input frames, output octets, output frames, and then a single port counter
     * code at 101.
     */
    public static final int _STATS_rprIfStatsInOctets = 97;
    public static final eStatsId STATS_rprIfStatsInOctets = new eStatsId(_STATS_rprIfStatsInOctets);
    public static final int _STATS_rprIfStatsInFrames = 98;
    public static final eStatsId STATS_rprIfStatsInFrames = new eStatsId(_STATS_rprIfStatsInFrames);
    public static final int _STATS_rprIfStatsOutOctets = 99;
    public static final eStatsId STATS_rprIfStatsOutOctets = new eStatsId(_STATS_rprIfStatsOutOctets);
    public static final int _STATS_rprIfStatsOutFrames = 100;
    public static final eStatsId STATS_rprIfStatsOutFrames = new eStatsId(_STATS_rprIfStatsOutFrames);
    public static final int _STATS_rprPortCounterError = 101;
    public static final eStatsId STATS_rprPortCounterError = new eStatsId(_STATS_rprPortCounterError);
    /**
     * Codes 102 to 147 carry the rprSpanStats prefix and strictly alternate In then Out. An even
     * code is always In, and the next odd code is its Out partner, e.g. 102 and 103. Within each
     * traffic class, the order is unicast frames, unicast octets, multicast frames, multicast
     * octets.
     */
    public static final int _STATS_rprSpanStatsInUcastClassCFrames = 102;
    public static final eStatsId STATS_rprSpanStatsInUcastClassCFrames = new eStatsId(_STATS_rprSpanStatsInUcastClassCFrames);
    public static final int _STATS_rprSpanStatsOutUcastClassCFrames = 103;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassCFrames = new eStatsId(_STATS_rprSpanStatsOutUcastClassCFrames);
    public static final int _STATS_rprSpanStatsInUcastClassCOctets = 104;
    public static final eStatsId STATS_rprSpanStatsInUcastClassCOctets = new eStatsId(_STATS_rprSpanStatsInUcastClassCOctets);
    public static final int _STATS_rprSpanStatsOutUcastClassCOctets = 105;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassCOctets = new eStatsId(_STATS_rprSpanStatsOutUcastClassCOctets);
    public static final int _STATS_rprSpanStatsInMcastClassCFrames = 106;
    public static final eStatsId STATS_rprSpanStatsInMcastClassCFrames = new eStatsId(_STATS_rprSpanStatsInMcastClassCFrames);
    public static final int _STATS_rprSpanStatsOutMcastClassCFrames = 107;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassCFrames = new eStatsId(_STATS_rprSpanStatsOutMcastClassCFrames);
    public static final int _STATS_rprSpanStatsInMcastClassCOctets = 108;
    public static final eStatsId STATS_rprSpanStatsInMcastClassCOctets = new eStatsId(_STATS_rprSpanStatsInMcastClassCOctets);
    public static final int _STATS_rprSpanStatsOutMcastClassCOctets = 109;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassCOctets = new eStatsId(_STATS_rprSpanStatsOutMcastClassCOctets);
    /**
     * Codes 110 to 117 are the ClassBEir group of the span block, and 118 to 125 are the ClassBCir
     * group. Both keep the same eight-step pattern as ClassC at 102 to 109, so each group starts 8
     * codes after the previous one: 102, 110, 118, 126.
     */
    public static final int _STATS_rprSpanStatsInUcastClassBEirFrames = 110;
    public static final eStatsId STATS_rprSpanStatsInUcastClassBEirFrames = new eStatsId(_STATS_rprSpanStatsInUcastClassBEirFrames);
    public static final int _STATS_rprSpanStatsOutUcastClassBEirFrames = 111;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassBEirFrames = new eStatsId(_STATS_rprSpanStatsOutUcastClassBEirFrames);
    public static final int _STATS_rprSpanStatsInUcastClassBEirOctets = 112;
    public static final eStatsId STATS_rprSpanStatsInUcastClassBEirOctets = new eStatsId(_STATS_rprSpanStatsInUcastClassBEirOctets);
    public static final int _STATS_rprSpanStatsOutUcastClassBEirOctets = 113;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassBEirOctets = new eStatsId(_STATS_rprSpanStatsOutUcastClassBEirOctets);
    public static final int _STATS_rprSpanStatsInMcastClassBEirFrames = 114;
    public static final eStatsId STATS_rprSpanStatsInMcastClassBEirFrames = new eStatsId(_STATS_rprSpanStatsInMcastClassBEirFrames);
    public static final int _STATS_rprSpanStatsOutMcastClassBEirFrames = 115;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassBEirFrames = new eStatsId(_STATS_rprSpanStatsOutMcastClassBEirFrames);
    public static final int _STATS_rprSpanStatsInMcastClassBEirOctets = 116;
    public static final eStatsId STATS_rprSpanStatsInMcastClassBEirOctets = new eStatsId(_STATS_rprSpanStatsInMcastClassBEirOctets);
    public static final int _STATS_rprSpanStatsOutMcastClassBEirOctets = 117;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassBEirOctets = new eStatsId(_STATS_rprSpanStatsOutMcastClassBEirOctets);
    public static final int _STATS_rprSpanStatsInUcastClassBCirFrames = 118;
    public static final eStatsId STATS_rprSpanStatsInUcastClassBCirFrames = new eStatsId(_STATS_rprSpanStatsInUcastClassBCirFrames);
    public static final int _STATS_rprSpanStatsOutUcastClassBCirFrames = 119;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassBCirFrames = new eStatsId(_STATS_rprSpanStatsOutUcastClassBCirFrames);
    public static final int _STATS_rprSpanStatsInUcastClassBCirOctets = 120;
    public static final eStatsId STATS_rprSpanStatsInUcastClassBCirOctets = new eStatsId(_STATS_rprSpanStatsInUcastClassBCirOctets);
    public static final int _STATS_rprSpanStatsOutUcastClassBCirOctets = 121;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassBCirOctets = new eStatsId(_STATS_rprSpanStatsOutUcastClassBCirOctets);
    public static final int _STATS_rprSpanStatsInMcastClassBCirFrames = 122;
    public static final eStatsId STATS_rprSpanStatsInMcastClassBCirFrames = new eStatsId(_STATS_rprSpanStatsInMcastClassBCirFrames);
    public static final int _STATS_rprSpanStatsOutMcastClassBCirFrames = 123;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassBCirFrames = new eStatsId(_STATS_rprSpanStatsOutMcastClassBCirFrames);
    public static final int _STATS_rprSpanStatsInMcastClassBCirOctets = 124;
    public static final eStatsId STATS_rprSpanStatsInMcastClassBCirOctets = new eStatsId(_STATS_rprSpanStatsInMcastClassBCirOctets);
    public static final int _STATS_rprSpanStatsOutMcastClassBCirOctets = 125;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassBCirOctets = new eStatsId(_STATS_rprSpanStatsOutMcastClassBCirOctets);
    /**
     * Codes 126 to 133 are the ClassA group of the span block, the last of the four eight-code
     * class groups. 126 = 102 + 3 × 8, which matches the stride noted above.
     */
    public static final int _STATS_rprSpanStatsInUcastClassAFrames = 126;
    public static final eStatsId STATS_rprSpanStatsInUcastClassAFrames = new eStatsId(_STATS_rprSpanStatsInUcastClassAFrames);
    public static final int _STATS_rprSpanStatsOutUcastClassAFrames = 127;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassAFrames = new eStatsId(_STATS_rprSpanStatsOutUcastClassAFrames);
    public static final int _STATS_rprSpanStatsInUcastClassAOctets = 128;
    public static final eStatsId STATS_rprSpanStatsInUcastClassAOctets = new eStatsId(_STATS_rprSpanStatsInUcastClassAOctets);
    public static final int _STATS_rprSpanStatsOutUcastClassAOctets = 129;
    public static final eStatsId STATS_rprSpanStatsOutUcastClassAOctets = new eStatsId(_STATS_rprSpanStatsOutUcastClassAOctets);
    public static final int _STATS_rprSpanStatsInMcastClassAFrames = 130;
    public static final eStatsId STATS_rprSpanStatsInMcastClassAFrames = new eStatsId(_STATS_rprSpanStatsInMcastClassAFrames);
    public static final int _STATS_rprSpanStatsOutMcastClassAFrames = 131;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassAFrames = new eStatsId(_STATS_rprSpanStatsOutMcastClassAFrames);
    public static final int _STATS_rprSpanStatsInMcastClassAOctets = 132;
    public static final eStatsId STATS_rprSpanStatsInMcastClassAOctets = new eStatsId(_STATS_rprSpanStatsInMcastClassAOctets);
    public static final int _STATS_rprSpanStatsOutMcastClassAOctets = 133;
    public static final eStatsId STATS_rprSpanStatsOutMcastClassAOctets = new eStatsId(_STATS_rprSpanStatsOutMcastClassAOctets);
    /**
     * Codes 134 to 147 close the span block with seven In/Out pairs for control, OAM and topology
     * frame names. Each still puts In on the even code, e.g. 146 In and 147 Out.
     */
    public static final int _STATS_rprSpanStatsInCtrlFrames = 134;
    public static final eStatsId STATS_rprSpanStatsInCtrlFrames = new eStatsId(_STATS_rprSpanStatsInCtrlFrames);
    public static final int _STATS_rprSpanStatsOutCtrlFrames = 135;
    public static final eStatsId STATS_rprSpanStatsOutCtrlFrames = new eStatsId(_STATS_rprSpanStatsOutCtrlFrames);
    public static final int _STATS_rprSpanStatsInOamEchoFrames = 136;
    public static final eStatsId STATS_rprSpanStatsInOamEchoFrames = new eStatsId(_STATS_rprSpanStatsInOamEchoFrames);
    public static final int _STATS_rprSpanStatsOutOamEchoFrames = 137;
    public static final eStatsId STATS_rprSpanStatsOutOamEchoFrames = new eStatsId(_STATS_rprSpanStatsOutOamEchoFrames);
    public static final int _STATS_rprSpanStatsInOamFlushFrames = 138;
    public static final eStatsId STATS_rprSpanStatsInOamFlushFrames = new eStatsId(_STATS_rprSpanStatsInOamFlushFrames);
    public static final int _STATS_rprSpanStatsOutOamFlushFrames = 139;
    public static final eStatsId STATS_rprSpanStatsOutOamFlushFrames = new eStatsId(_STATS_rprSpanStatsOutOamFlushFrames);
    public static final int _STATS_rprSpanStatsInOamOrgFrames = 140;
    public static final eStatsId STATS_rprSpanStatsInOamOrgFrames = new eStatsId(_STATS_rprSpanStatsInOamOrgFrames);
    public static final int _STATS_rprSpanStatsOutOamOrgFrames = 141;
    public static final eStatsId STATS_rprSpanStatsOutOamOrgFrames = new eStatsId(_STATS_rprSpanStatsOutOamOrgFrames);
    public static final int _STATS_rprSpanStatsInTopoAtdFrames = 142;
    public static final eStatsId STATS_rprSpanStatsInTopoAtdFrames = new eStatsId(_STATS_rprSpanStatsInTopoAtdFrames);
    public static final int _STATS_rprSpanStatsOutTopoAtdFrames = 143;
    public static final eStatsId STATS_rprSpanStatsOutTopoAtdFrames = new eStatsId(_STATS_rprSpanStatsOutTopoAtdFrames);
    public static final int _STATS_rprSpanStatsInTopoChkSumFrames = 144;
    public static final eStatsId STATS_rprSpanStatsInTopoChkSumFrames = new eStatsId(_STATS_rprSpanStatsInTopoChkSumFrames);
    public static final int _STATS_rprSpanStatsOutTopoChkSumFrames = 145;
    public static final eStatsId STATS_rprSpanStatsOutTopoChkSumFrames = new eStatsId(_STATS_rprSpanStatsOutTopoChkSumFrames);
    public static final int _STATS_rprSpanStatsInTopoTpFrames = 146;
    public static final eStatsId STATS_rprSpanStatsInTopoTpFrames = new eStatsId(_STATS_rprSpanStatsInTopoTpFrames);
    public static final int _STATS_rprSpanStatsOutTopoTpFrames = 147;
    public static final eStatsId STATS_rprSpanStatsOutTopoTpFrames = new eStatsId(_STATS_rprSpanStatsOutTopoTpFrames);
    /**
     * Codes 148 to 181 carry the rprClientStats prefix. They repeat the span block's class layout
     * with an offset of 46: client ClassC starts at 148 = 102 + 46, and ClassA at 172 = 126 + 46.
     * Two broadcast codes, 180 In and 181 Out, replace the span block's control and topology tail.
     */
    public static final int _STATS_rprClientStatsInUcastClassCFrames = 148;
    public static final eStatsId STATS_rprClientStatsInUcastClassCFrames = new eStatsId(_STATS_rprClientStatsInUcastClassCFrames);
    public static final int _STATS_rprClientStatsOutUcastClassCFrames = 149;
    public static final eStatsId STATS_rprClientStatsOutUcastClassCFrames = new eStatsId(_STATS_rprClientStatsOutUcastClassCFrames);
    public static final int _STATS_rprClientStatsInUcastClassCOctets = 150;
    public static final eStatsId STATS_rprClientStatsInUcastClassCOctets = new eStatsId(_STATS_rprClientStatsInUcastClassCOctets);
    public static final int _STATS_rprClientStatsOutUcastClassCOctets = 151;
    public static final eStatsId STATS_rprClientStatsOutUcastClassCOctets = new eStatsId(_STATS_rprClientStatsOutUcastClassCOctets);
    public static final int _STATS_rprClientStatsInMcastClassCFrames = 152;
    public static final eStatsId STATS_rprClientStatsInMcastClassCFrames = new eStatsId(_STATS_rprClientStatsInMcastClassCFrames);
    public static final int _STATS_rprClientStatsOutMcastClassCFrames = 153;
    public static final eStatsId STATS_rprClientStatsOutMcastClassCFrames = new eStatsId(_STATS_rprClientStatsOutMcastClassCFrames);
    public static final int _STATS_rprClientStatsInMcastClassCOctets = 154;
    public static final eStatsId STATS_rprClientStatsInMcastClassCOctets = new eStatsId(_STATS_rprClientStatsInMcastClassCOctets);
    public static final int _STATS_rprClientStatsOutMcastClassCOctets = 155;
    public static final eStatsId STATS_rprClientStatsOutMcastClassCOctets = new eStatsId(_STATS_rprClientStatsOutMcastClassCOctets);
    public static final int _STATS_rprClientStatsInUcastClassBEirFrames = 156;
    public static final eStatsId STATS_rprClientStatsInUcastClassBEirFrames = new eStatsId(_STATS_rprClientStatsInUcastClassBEirFrames);
    public static final int _STATS_rprClientStatsOutUcastClassBEirFrames = 157;
    public static final eStatsId STATS_rprClientStatsOutUcastClassBEirFrames = new eStatsId(_STATS_rprClientStatsOutUcastClassBEirFrames);
    public static final int _STATS_rprClientStatsInUcastClassBEirOctets = 158;
    public static final eStatsId STATS_rprClientStatsInUcastClassBEirOctets = new eStatsId(_STATS_rprClientStatsInUcastClassBEirOctets);
    public static final int _STATS_rprClientStatsOutUcastClassBEirOctets = 159;
    public static final eStatsId STATS_rprClientStatsOutUcastClassBEirOctets = new eStatsId(_STATS_rprClientStatsOutUcastClassBEirOctets);
    public static final int _STATS_rprClientStatsInMcastClassBEirFrames = 160;
    public static final eStatsId STATS_rprClientStatsInMcastClassBEirFrames = new eStatsId(_STATS_rprClientStatsInMcastClassBEirFrames);
    public static final int _STATS_rprClientStatsOutMcastClassBEirFrames = 161;
    public static final eStatsId STATS_rprClientStatsOutMcastClassBEirFrames = new eStatsId(_STATS_rprClientStatsOutMcastClassBEirFrames);
    public static final int _STATS_rprClientStatsInMcastClassBEirOctets = 162;
    public static final eStatsId STATS_rprClientStatsInMcastClassBEirOctets = new eStatsId(_STATS_rprClientStatsInMcastClassBEirOctets);
    public static final int _STATS_rprClientStatsOutMcastClassBEirOctets = 163;
    public static final eStatsId STATS_rprClientStatsOutMcastClassBEirOctets = new eStatsId(_STATS_rprClientStatsOutMcastClassBEirOctets);
    public static final int _STATS_rprClientStatsInUcastClassBCirFrames = 164;
    public static final eStatsId STATS_rprClientStatsInUcastClassBCirFrames = new eStatsId(_STATS_rprClientStatsInUcastClassBCirFrames);
    public static final int _STATS_rprClientStatsOutUcastClassBCirFrames = 165;
    public static final eStatsId STATS_rprClientStatsOutUcastClassBCirFrames = new eStatsId(_STATS_rprClientStatsOutUcastClassBCirFrames);
    public static final int _STATS_rprClientStatsInUcastClassBCirOctets = 166;
    public static final eStatsId STATS_rprClientStatsInUcastClassBCirOctets = new eStatsId(_STATS_rprClientStatsInUcastClassBCirOctets);
    public static final int _STATS_rprClientStatsOutUcastClassBCirOctets = 167;
    public static final eStatsId STATS_rprClientStatsOutUcastClassBCirOctets = new eStatsId(_STATS_rprClientStatsOutUcastClassBCirOctets);
    public static final int _STATS_rprClientStatsInMcastClassBCirFrames = 168;
    public static final eStatsId STATS_rprClientStatsInMcastClassBCirFrames = new eStatsId(_STATS_rprClientStatsInMcastClassBCirFrames);
    public static final int _STATS_rprClientStatsOutMcastClassBCirFrames = 169;
    public static final eStatsId STATS_rprClientStatsOutMcastClassBCirFrames = new eStatsId(_STATS_rprClientStatsOutMcastClassBCirFrames);
    public static final int _STATS_rprClientStatsInMcastClassBCirOctets = 170;
    public static final eStatsId STATS_rprClientStatsInMcastClassBCirOctets = new eStatsId(_STATS_rprClientStatsInMcastClassBCirOctets);
    public static final int _STATS_rprClientStatsOutMcastClassBCirOctets = 171;
    public static final eStatsId STATS_rprClientStatsOutMcastClassBCirOctets = new eStatsId(_STATS_rprClientStatsOutMcastClassBCirOctets);
    public static final int _STATS_rprClientStatsInUcastClassAFrames = 172;
    public static final eStatsId STATS_rprClientStatsInUcastClassAFrames = new eStatsId(_STATS_rprClientStatsInUcastClassAFrames);
    public static final int _STATS_rprClientStatsOutUcastClassAFrames = 173;
    public static final eStatsId STATS_rprClientStatsOutUcastClassAFrames = new eStatsId(_STATS_rprClientStatsOutUcastClassAFrames);
    public static final int _STATS_rprClientStatsInUcastClassAOctets = 174;
    public static final eStatsId STATS_rprClientStatsInUcastClassAOctets = new eStatsId(_STATS_rprClientStatsInUcastClassAOctets);
    public static final int _STATS_rprClientStatsOutUcastClassAOctets = 175;
    public static final eStatsId STATS_rprClientStatsOutUcastClassAOctets = new eStatsId(_STATS_rprClientStatsOutUcastClassAOctets);
    public static final int _STATS_rprClientStatsInMcastClassAFrames = 176;
    public static final eStatsId STATS_rprClientStatsInMcastClassAFrames = new eStatsId(_STATS_rprClientStatsInMcastClassAFrames);
    public static final int _STATS_rprClientStatsOutMcastClassAFrames = 177;
    public static final eStatsId STATS_rprClientStatsOutMcastClassAFrames = new eStatsId(_STATS_rprClientStatsOutMcastClassAFrames);
    public static final int _STATS_rprClientStatsInMcastClassAOctets = 178;
    public static final eStatsId STATS_rprClientStatsInMcastClassAOctets = new eStatsId(_STATS_rprClientStatsInMcastClassAOctets);
    public static final int _STATS_rprClientStatsOutMcastClassAOctets = 179;
    public static final eStatsId STATS_rprClientStatsOutMcastClassAOctets = new eStatsId(_STATS_rprClientStatsOutMcastClassAOctets);
    public static final int _STATS_rprClientStatsInBcastFrames = 180;
    public static final eStatsId STATS_rprClientStatsInBcastFrames = new eStatsId(_STATS_rprClientStatsInBcastFrames);
    public static final int _STATS_rprClientStatsOutBcastFrames = 181;
    public static final eStatsId STATS_rprClientStatsOutBcastFrames = new eStatsId(_STATS_rprClientStatsOutBcastFrames);
    /**
     * Codes 182 to 192 carry the rprErrorStats prefix. They are single counters with no In/Out
     * pairing, so the even/odd rule of the span and client blocks does not apply here.
     */
    public static final int _STATS_rprErrorStatsBadParityFrames = 182;
    public static final eStatsId STATS_rprErrorStatsBadParityFrames = new eStatsId(_STATS_rprErrorStatsBadParityFrames);
    public static final int _STATS_rprErrorStatsBadHecFrames = 183;
    public static final eStatsId STATS_rprErrorStatsBadHecFrames = new eStatsId(_STATS_rprErrorStatsBadHecFrames);
    public static final int _STATS_rprErrorStatsTtlExpFrames = 184;
    public static final eStatsId STATS_rprErrorStatsTtlExpFrames = new eStatsId(_STATS_rprErrorStatsTtlExpFrames);
    public static final int _STATS_rprErrorStatsTooLongFrames = 185;
    public static final eStatsId STATS_rprErrorStatsTooLongFrames = new eStatsId(_STATS_rprErrorStatsTooLongFrames);
    public static final int _STATS_rprErrorStatsTooShortFrames = 186;
    public static final eStatsId STATS_rprErrorStatsTooShortFrames = new eStatsId(_STATS_rprErrorStatsTooShortFrames);
    public static final int _STATS_rprErrorStatsBadFcsFrames = 187;
    public static final eStatsId STATS_rprErrorStatsBadFcsFrames = new eStatsId(_STATS_rprErrorStatsBadFcsFrames);
    public static final int _STATS_rprErrorStatsSelfSrcUcastFrames = 188;
    public static final eStatsId STATS_rprErrorStatsSelfSrcUcastFrames = new eStatsId(_STATS_rprErrorStatsSelfSrcUcastFrames);
    public static final int _STATS_rprErrorStatsPmdAbortFrames = 189;
    public static final eStatsId STATS_rprErrorStatsPmdAbortFrames = new eStatsId(_STATS_rprErrorStatsPmdAbortFrames);
    public static final int _STATS_rprErrorStatsBadAddrFrames = 190;
    public static final eStatsId STATS_rprErrorStatsBadAddrFrames = new eStatsId(_STATS_rprErrorStatsBadAddrFrames);
    public static final int _STATS_rprErrorStatsContainedFrames = 191;
    public static final eStatsId STATS_rprErrorStatsContainedFrames = new eStatsId(_STATS_rprErrorStatsContainedFrames);
    public static final int _STATS_rprErrorStatsScffErrors = 192;
    public static final eStatsId STATS_rprErrorStatsScffErrors = new eStatsId(_STATS_rprErrorStatsScffErrors);
    /**
     * Code 193 equals the number of codes declared before it, 0 to 192. It is still a real
     * instance with its own array slot, so from_int(193) returns NUM_STATS_ID rather than
     * throwing. That is why __size is 194, not 193.
     */
    public static final int _NUM_STATS_ID = 193;
    /**
     * The last constructor call. It fills the final slot, index 193, and completes the array
     * before any caller can reach from_int, since class initialization finishes only after this
     * line.
     */
    public static final eStatsId NUM_STATS_ID = new eStatsId(_NUM_STATS_ID);

    /**
     * Returns the code stored at construction, equal to the matching underscore-prefixed int
     * constant. For example, STATS_EtherStatsOctets.value() is 34. The result is always a valid
     * argument for from_int.
     */
    public int value ()
    {
        return __value;
    }

    /**
     * Looks up the shared instance by code. A direct array index is used rather than a search, so
     * every lookup costs the same no matter which code is asked for. Since each slot holds the
     * only object built for that code, callers can compare the result with == instead of equals.
     */
    public static eStatsId from_int (int value)
    {
        // Bounds test against __size rather than the array length. Both are 194 here, and the test
        // keeps negative and oversized codes from reaching the array. For example, from_int(193)
        // passes because 193 < 194, while from_int(194) and from_int(-1) fail and go to the else
        // branch.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new BAD_PARAM ();
    }

    /**
     * Stores the code and registers this instance in the lookup array. Values must lie in 0 to
     * __size - 1, or the array store throws an index exception. If a value is passed twice, the
     * later instance replaces the earlier one in the array, and from_int would no longer return
     * the public constant for that code. Each code should therefore be used once.
     */
    protected eStatsId (int value)
    {
        __value = value;
        // This publishes the instance through the static array before any constructor caller sees
        // it. For the constants above, it runs under class initialization, so every slot is filled
        // before other code can call from_int.
        __array[__value] = this;
    }

    /**
     * Java serialization calls this after reading an object, and uses its result in place of the
     * freshly read copy. Without it, deserializing would yield a new object with the same code,
     * and == checks against the constants would fail. For example, a stream carrying code 45
     * resolves back to STATS_hdlcPktDrops.
     */
    Object readResolve () throws ObjectStreamException
    {
        // Routes the read code through from_int, so a stream carrying a code outside 0 to 193
        // fails with BAD_PARAM during deserialization instead of producing an unregistered
        // instance.
        return from_int (value ());
    }
} // class eStatsId
