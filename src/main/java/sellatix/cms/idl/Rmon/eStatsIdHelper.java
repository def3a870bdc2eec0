/*
 * Converts eStatsId enum values to and from their CORBA wire form and describes them with an enum
 * TypeCode for use inside Any values. write puts the value's integer on the stream as a 32-bit
 * long, and read turns such an integer back into a constant through eStatsId.from_int, so the two
 * must stay exact mirrors. insert and extract pass an Any's content through the same write and
 * read, and type() builds the TypeCode once, keyed by the repository id from id(). The alarm
 * struct helper calls read, write and type() of this class to handle its variable field.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

/**
 * All methods are static, and the only state is the cached TypeCode, which every caller in the JVM
 * shares.
 */
public final class eStatsIdHelper
{
   /**
    * Cached enum TypeCode, null until the first type() call; later calls return the same object.
    * The struct and list helpers share it too, because their own TypeCodes embed whatever type()
    * returns.
    */
   private static TypeCode _type = null;
    /**
     * Builds the enum TypeCode on first use from id(), the name eStatsId and the label list below,
     * then caches it in _type. ORB.init() without arguments returns the JVM-wide singleton ORB
     * meant for creating TypeCodes and Any values, so no application ORB has to be running for
     * this to work.
     */
    public static TypeCode type()
    {
        // The label order is the contract: an enum TypeCode names its members by position, so the
        // label at index n describes the enum whose wire integer is n. STATS_UNKNOWN sits at 0 and
        // STATS_IfInOctets at 1, so a peer that decodes the integer 1 with this TypeCode reports
        // STATS_IfInOctets. Adding a label anywhere but the end shifts every later label and
        // changes what each number means to anyone decoding with this TypeCode. eStatsId.from_int
        // must map the same numbers the same way. NUM_STATS_ID is last, so its position equals the
        // number of labels before it.
        if(_type == null)
            _type = ORB.init().create_enum_tc(id(),
                                              "eStatsId",
                                              new String[]
                                              { "STATS_UNKNOWN", 
                                                      "STATS_IfInOctets", 
                                                      "STATS_IfInUcastPkts", 
                                                      "STATS_IfInMulticastPkts", 
                                                      "STATS_IfInBroadcastPkts", 
                                                      "STATS_IfInDiscards", 
                                                      "STATS_IfInErrors", 
                                                      "STATS_IfOutOctets", 
                                                      "STATS_IfOutUcastPkts", 
                                                      "STATS_IfOutMulticastPkts", 
                                                      "STATS_IfOutBroadcastPkts", 
                                                      "STATS_IfOutDiscards", 
                                                      "STATS_Dot3StatsAlignmentErrors", 
                                                      "STATS_Dot3StatsFCSErrors", 
                                                      "STATS_Dot3StatsSingleCollisionFrames", 
                                                      "STATS_Dot3StatsMultipleCollisionFrames", 
                                                      "STATS_Dot3StatsDeferredTransmissions", 
                                                      "STATS_Dot3StatsLateCollisions", 
                                                      "STATS_Dot3StatsExcessiveCollisions", 
                                                      "STATS_Dot3StatsFrameTooLong", 
                                                      "STATS_Dot3StatsCarrierSenseErrors", 
                                                      "STATS_Dot3StatsSQETestErrors", 
                                                      "STATS_EtherStatsUndersizePkts", 
                                                      "STATS_EtherStatsFragments", 
                                                      "STATS_EtherStatsPkts64Octets", 
                                                      "STATS_EtherStatsPkts65to127Octets", 
                                                      "STATS_EtherStatsPkts128to255Octets", 
                                                      "STATS_EtherStatsPkts256to511Octets", 
                                                      "STATS_EtherStatsPkts512to1023Octets", 
                                                      "STATS_EtherStatsPkts1024to1518Octets", 
                                                      "STATS_EtherStatsBroadcastPkts", 
                                                      "STATS_EtherStatsMulticastPkts", 
                                                      "STATS_EtherStatsOversizePkts", 
                                                      "STATS_EtherStatsJabbers", 
                                                      "STATS_EtherStatsOctets", 
                                                      "STATS_EtherStatsCollisions", 
                                                      "STATS_EtherStatsCollisionFrames", 
                                                      "STATS_EtherStatsCRCAlignErrors", 
                                                      "STATS_EtherStatsDropEvents", 
                                                      "STATS_ReceivePauseFrames", 
                                                      "STATS_TransmitPauseFrames", 
                                                      "STATS_ReceivePktsDroppedInternalCongestion", 
                                                      "STATS_TransmitPktsDroppedInternalCongestion", 
                                                      "STATS_txTotalPkts", 
                                                      "STATS_rxTotalPkts", 
                                                      "STATS_hdlcPktDrops", 
                                                      "STATS_ReceiveControlFrames", 
                                                      "STATS_ReceiveUnknownOpcodeFrames", 
                                                      "STATS_IfInErrorBytePkts", 
                                                      "STATS_IfInFramingErrorPkts", 
                                                      "STATS_IfInJunkInterPkts", 
                                                      "STATS_IfOutErrors", 
                                                      "STATS_GfpStatsRxSBitErrors", 
                                                      "STATS_GfpStatsRxMBitErrors", 
                                                      "STATS_GfpStatsRxTypeInvalid", 
                                                      "STATS_GfpStatsRxCRCErrors", 
                                                      "STATS_GfpStatsRxCIDInvalid", 
                                                      "STATS_GfpStatsLFDRaised", 
                                                      "STATS_GfpStatsCSFRaised", 
                                                      "STATS_GfpStatsRxFrame", 
                                                      "STATS_GfpStatsTxFrame", 
                                                      "STATS_GfpStatsRxOctets", 
                                                      "STATS_GfpStatsTxOctets", 
                                                      "STATS_GfpStatsRoundTripLatency", 
                                                      "STATS_MediaIndStatsRxFramesTruncated", 
                                                      "STATS_MediaIndStatsRxFramesTooLong", 
                                                      "STATS_MediaIndStatsRxFramesBadCRC", 
                                                      "STATS_MediaIndStatsTxFramesBadCRC", 
                                                      "STATS_GfpStatsRxDistanceExtBuffers", 
                                                      "STATS_GfpStatsTxDistanceExtBuffers", 
                                                      "STATS_FibreStatsLinkRecoveries", 
                                                      "STATS_FibreStatsRXCredits", 
                                                      "STATS_FibreStatsTXCredits", 
                                                      "STATS_FibreStatsZeroTxCredits", 
                                                      "STATS_8b10bInvalidOrderedSets", 
                                                      "STATS_8b10bStatsEncodingDispErrors", 
                                                      "STATS_8b10bIdleOrderedSets", 
                                                      "STATS_8b10bNonIdleOrderedSets", 
                                                      "STATS_8b10bDataOrderedSets", 
                                                      "STATS_8b10bLossOfSync", 
                                                      "STATS_hdlcInOctets", 
                                                      "STATS_hdlcRxAborts", 
                                                      "STATS_hdlcOutOctets", 
                                                      "STATS_MediaIndStatsRxShortPkts", 
                                                      "STATS_MediaIndStatsOversizeDropped", 
                                                      "STATS_EtherStatsPkts", 
                                                      "STATS_Dot3StatsInternalMacTxErrors", 
                                                      "STATS_Dot3StatsInternalMacRxErrors", 
                                                      "STATS_Dot3StatsSymbolErrors", 
                                                      "STATS_IfOutOversizePkts", 
                                                      "STATS_GfpStatsRxSblkCRCErrors", 
                                                      "STATS_MediaIndStatsTxFramesTooLong", 
                                                      "STATS_IfInPayloadCrcErrors", 
                                                      "STATS_IfOutPayloadCrcErrors", 
                                                      "STATS_FibreStatsRxRecvrReady", 
                                                      "STATS_FibreStatsTxRecvrReady", 
                                                      "STATS_8b10bInvalidOrderedSetsDispErrorsSum", 
                                                      "STATS_rprIfStatsInOctets", 
                                                      "STATS_rprIfStatsInFrames", 
                                                      "STATS_rprIfStatsOutOctets", 
                                                      "STATS_rprIfStatsOutFrames", 
                                                      "STATS_rprPortCounterError", 
                                                      "STATS_rprSpanStatsInUcastClassCFrames", 
                                                      "STATS_rprSpanStatsOutUcastClassCFrames", 
                                                      "STATS_rprSpanStatsInUcastClassCOctets", 
                                                      "STATS_rprSpanStatsOutUcastClassCOctets", 
                                                      "STATS_rprSpanStatsInMcastClassCFrames", 
                                                      "STATS_rprSpanStatsOutMcastClassCFrames", 
                                                      "STATS_rprSpanStatsInMcastClassCOctets", 
                                                      "STATS_rprSpanStatsOutMcastClassCOctets", 
                                                      "STATS_rprSpanStatsInUcastClassBEirFrames", 
                                                      "STATS_rprSpanStatsOutUcastClassBEirFrames", 
                                                      "STATS_rprSpanStatsInUcastClassBEirOctets", 
                                                      "STATS_rprSpanStatsOutUcastClassBEirOctets", 
                                                      "STATS_rprSpanStatsInMcastClassBEirFrames", 
                                                      "STATS_rprSpanStatsOutMcastClassBEirFrames", 
                                                      "STATS_rprSpanStatsInMcastClassBEirOctets", 
                                                      "STATS_rprSpanStatsOutMcastClassBEirOctets", 
                                                      "STATS_rprSpanStatsInUcastClassBCirFrames", 
                                                      "STATS_rprSpanStatsOutUcastClassBCirFrames", 
                                                      "STATS_rprSpanStatsInUcastClassBCirOctets", 
                                                      "STATS_rprSpanStatsOutUcastClassBCirOctets", 
                                                      "STATS_rprSpanStatsInMcastClassBCirFrames", 
                                                      "STATS_rprSpanStatsOutMcastClassBCirFrames", 
                                                      "STATS_rprSpanStatsInMcastClassBCirOctets", 
                                                      "STATS_rprSpanStatsOutMcastClassBCirOctets", 
                                                      "STATS_rprSpanStatsInUcastClassAFrames", 
                                                      "STATS_rprSpanStatsOutUcastClassAFrames", 
                                                      "STATS_rprSpanStatsInUcastClassAOctets", 
                                                      "STATS_rprSpanStatsOutUcastClassAOctets", 
                                                      "STATS_rprSpanStatsInMcastClassAFrames", 
                                                      "STATS_rprSpanStatsOutMcastClassAFrames", 
                                                      "STATS_rprSpanStatsInMcastClassAOctets", 
                                                      "STATS_rprSpanStatsOutMcastClassAOctets", 
                                                      "STATS_rprSpanStatsInCtrlFrames", 
                                                      "STATS_rprSpanStatsOutCtrlFrames", 
                                                      "STATS_rprSpanStatsInOamEchoFrames", 
                                                      "STATS_rprSpanStatsOutOamEchoFrames", 
                                                      "STATS_rprSpanStatsInOamFlushFrames", 
                                                      "STATS_rprSpanStatsOutOamFlushFrames", 
                                                      "STATS_rprSpanStatsInOamOrgFrames", 
                                                      "STATS_rprSpanStatsOutOamOrgFrames", 
                                                      "STATS_rprSpanStatsInTopoAtdFrames", 
                                                      "STATS_rprSpanStatsOutTopoAtdFrames", 
                                                      "STATS_rprSpanStatsInTopoChkSumFrames", 
                                                      "STATS_rprSpanStatsOutTopoChkSumFrames", 
                                                      "STATS_rprSpanStatsInTopoTpFrames", 
                                                      "STATS_rprSpanStatsOutTopoTpFrames", 
                                                      "STATS_rprClientStatsInUcastClassCFrames", 
                                                      "STATS_rprClientStatsOutUcastClassCFrames", 
                                                      "STATS_rprClientStatsInUcastClassCOctets", 
                                                      "STATS_rprClientStatsOutUcastClassCOctets", 
                                                      "STATS_rprClientStatsInMcastClassCFrames", 
                                                      "STATS_rprClientStatsOutMcastClassCFrames", 
                                                      "STATS_rprClientStatsInMcastClassCOctets", 
                                                      "STATS_rprClientStatsOutMcastClassCOctets", 
                                                      "STATS_rprClientStatsInUcastClassBEirFrames", 
                                                      "STATS_rprClientStatsOutUcastClassBEirFrames", 
                                                      "STATS_rprClientStatsInUcastClassBEirOctets", 
                                                      "STATS_rprClientStatsOutUcastClassBEirOctets", 
                                                      "STATS_rprClientStatsInMcastClassBEirFrames", 
                                                      "STATS_rprClientStatsOutMcastClassBEirFrames", 
                                                      "STATS_rprClientStatsInMcastClassBEirOctets", 
                                                      "STATS_rprClientStatsOutMcastClassBEirOctets", 
                                                      "STATS_rprClientStatsInUcastClassBCirFrames", 
                                                      "STATS_rprClientStatsOutUcastClassBCirFrames", 
                                                      "STATS_rprClientStatsInUcastClassBCirOctets", 
                                                      "STATS_rprClientStatsOutUcastClassBCirOctets", 
                                                      "STATS_rprClientStatsInMcastClassBCirFrames", 
                                                      "STATS_rprClientStatsOutMcastClassBCirFrames", 
                                                      "STATS_rprClientStatsInMcastClassBCirOctets", 
                                                      "STATS_rprClientStatsOutMcastClassBCirOctets", 
                                                      "STATS_rprClientStatsInUcastClassAFrames", 
                                                      "STATS_rprClientStatsOutUcastClassAFrames", 
                                                      "STATS_rprClientStatsInUcastClassAOctets", 
                                                      "STATS_rprClientStatsOutUcastClassAOctets", 
                                                      "STATS_rprClientStatsInMcastClassAFrames", 
                                                      "STATS_rprClientStatsOutMcastClassAFrames", 
                                                      "STATS_rprClientStatsInMcastClassAOctets", 
                                                      "STATS_rprClientStatsOutMcastClassAOctets", 
                                                      "STATS_rprClientStatsInBcastFrames", 
                                                      "STATS_rprClientStatsOutBcastFrames", 
                                                      "STATS_rprErrorStatsBadParityFrames", 
                                                      "STATS_rprErrorStatsBadHecFrames", 
                                                      "STATS_rprErrorStatsTtlExpFrames", 
                                                      "STATS_rprErrorStatsTooLongFrames", 
                                                      "STATS_rprErrorStatsTooShortFrames", 
                                                      "STATS_rprErrorStatsBadFcsFrames", 
                                                      "STATS_rprErrorStatsSelfSrcUcastFrames", 
                                                      "STATS_rprErrorStatsPmdAbortFrames", 
                                                      "STATS_rprErrorStatsBadAddrFrames", 
                                                      "STATS_rprErrorStatsContainedFrames", 
                                                      "STATS_rprErrorStatsScffErrors", 
                                                      "NUM_STATS_ID" } );
        // After the first call this returns the cached instance without touching the ORB.
        return _type;
  }

  /**
   * Stores that in any as an eStatsId by encoding it and letting the Any take the encoded value,
   * which replaces the Any's previous content and type. A null that makes write throw
   * NullPointerException after the Any's type has already been set.
   */
  public static void insert(Any any, eStatsId that)
  {
    // Declares the Any as eStatsId; read_value below passes the same cached TypeCode, so both
    // calls agree on one instance.
    any.type(type());
    // The scratch stream comes from the Any itself, so the encoding matches what the Any reads
    // back.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    // Writes the enum as one 32-bit integer, the same form that read expects.
    write(out, that);
    // read_value copies the encoded value out of a stream over the bytes just written, and only
    // after this call does the Any hold the value.
    any.read_value(out.create_input_stream(), type());
  }

  /**
   * Decodes an eStatsId from the Any's content with read. The Any's TypeCode is not compared with
   * type() here, so the caller must know that the Any holds an eStatsId.
   */
  public static eStatsId extract(Any any)
  {
    return read(any.create_input_stream());
  }

  /**
   * Repository id of the IDL enum Rmon::eStatsId at version 1.0, in the IDL:scoped-name:version
   * form. It uses the IDL module path Rmon, not the Java package. type() embeds it, and peers
   * match types by this string, so changing it makes this TypeCode differ from theirs.
   */
  public static String id()
  {
    return "IDL:Rmon/eStatsId:1.0";
  }

  /**
   * Inverse of write: reads one signed 32-bit integer and maps it to a constant through
   * eStatsId.from_int. For the wire integer 1 the TypeCode label is STATS_IfInOctets, so from_int
   * must give the constant that position names. What happens to a number outside the label range
   * is decided by from_int.
   */
  public static eStatsId read(org.omg.CORBA.portable.InputStream istream)
  {
        // read_long pairs with write_long in write. Reading any other width would throw off every
        // field that follows in an enclosing struct, such as alarmType after variable in the alarm
        // admin record.
        int index = istream.read_long(); 
        return eStatsId.from_int(index);
  }

  /**
   * Encodes value as the 32-bit integer returned by value.value(). The enum travels in this form
   * both as Any content and inside the alarm structs. A null value throws NullPointerException
   * before this call writes anything, though fields an enclosing helper wrote earlier stay in the
   * stream.
   */
  public static void write(org.omg.CORBA.portable.OutputStream ostream, eStatsId value)
  {
        // No range check happens here, so whatever number value() returns goes onto the wire as
        // is.
        ostream.write_long(value.value()); 
    }
}
