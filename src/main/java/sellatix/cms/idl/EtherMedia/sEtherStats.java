/*
 * Data holder for 26 Ethernet counters with the same field names, order and types as
 * sEtherGmacStats. Because it is a separate class, a value of one cannot be assigned to the other
 * without copying each field.
 */
package sellatix.cms.idl.EtherMedia;

/**
 * Implements IDLEntity, which marks it for the CORBA runtime as a type declared in IDL.
 */
public final class sEtherStats implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Every counter is a signed 32-bit int, so counts above 2,147,483,647 cannot be held as positive
   * values. For example, 2,147,483,648 is stored as -2,147,483,648.
   */
  public int Dot3StatsAlignmentErrors = 0;
  public int Dot3StatsFCSErrors = 0;
  public int Dot3StatsSingleCollisionFrames = 0;
  public int Dot3StatsMultipleCollisionFrames = 0;
  public int Dot3StatsDeferredTransmissions = 0;
  public int Dot3StatsLateCollisions = 0;
  public int Dot3StatsExcessiveCollisions = 0;
  public int Dot3StatsFrameTooLong = 0;
  public int Dot3StatsCarrierSenseErrors = 0;
  public int Dot3StatsSQETestErrors = 0;
  public int EtherStatsUndersizePkts = 0;
  public int EtherStatsFragments = 0;
  public int EtherStatsPkts64Octets = 0;
  public int EtherStatsPkts65to127Octets = 0;
  public int EtherStatsPkts128to255Octets = 0;
  public int EtherStatsPkts256to511Octets = 0;
  public int EtherStatsPkts512to1023Octets = 0;
  public int EtherStatsPkts1024to1518Octets = 0;
  public int EtherStatsBroadcastPkts = 0;
  public int EtherStatsMulticastPkts = 0;
  public int EtherStatsOversizePkts = 0;
  public int EtherStatsJabbers = 0;
  public int EtherStatsOctets = 0;
  public int EtherStatsCollisions = 0;
  public int EtherStatsCollisionFrames = 0;
  public int EtherStatsCRCAlignErrors = 0;

  /**
   * All counters start at zero, so a default-constructed value reads as no traffic and no errors
   * until fields are set.
   */
  public sEtherStats ()
  {
  } // ctor

  /**
   * Argument order matches the field declarations one for one. Since every parameter is an int, an
   * ordering mistake compiles and stores counts in the wrong fields.
   */
  public sEtherStats (int _Dot3StatsAlignmentErrors, int _Dot3StatsFCSErrors, int _Dot3StatsSingleCollisionFrames, int _Dot3StatsMultipleCollisionFrames, int _Dot3StatsDeferredTransmissions, int _Dot3StatsLateCollisions, int _Dot3StatsExcessiveCollisions, int _Dot3StatsFrameTooLong, int _Dot3StatsCarrierSenseErrors, int _Dot3StatsSQETestErrors, int _EtherStatsUndersizePkts, int _EtherStatsFragments, int _EtherStatsPkts64Octets, int _EtherStatsPkts65to127Octets, int _EtherStatsPkts128to255Octets, int _EtherStatsPkts256to511Octets, int _EtherStatsPkts512to1023Octets, int _EtherStatsPkts1024to1518Octets, int _EtherStatsBroadcastPkts, int _EtherStatsMulticastPkts, int _EtherStatsOversizePkts, int _EtherStatsJabbers, int _EtherStatsOctets, int _EtherStatsCollisions, int _EtherStatsCollisionFrames, int _EtherStatsCRCAlignErrors)
  {
    Dot3StatsAlignmentErrors = _Dot3StatsAlignmentErrors;
    Dot3StatsFCSErrors = _Dot3StatsFCSErrors;
    Dot3StatsSingleCollisionFrames = _Dot3StatsSingleCollisionFrames;
    Dot3StatsMultipleCollisionFrames = _Dot3StatsMultipleCollisionFrames;
    Dot3StatsDeferredTransmissions = _Dot3StatsDeferredTransmissions;
    Dot3StatsLateCollisions = _Dot3StatsLateCollisions;
    Dot3StatsExcessiveCollisions = _Dot3StatsExcessiveCollisions;
    Dot3StatsFrameTooLong = _Dot3StatsFrameTooLong;
    Dot3StatsCarrierSenseErrors = _Dot3StatsCarrierSenseErrors;
    Dot3StatsSQETestErrors = _Dot3StatsSQETestErrors;
    EtherStatsUndersizePkts = _EtherStatsUndersizePkts;
    EtherStatsFragments = _EtherStatsFragments;
    EtherStatsPkts64Octets = _EtherStatsPkts64Octets;
    EtherStatsPkts65to127Octets = _EtherStatsPkts65to127Octets;
    EtherStatsPkts128to255Octets = _EtherStatsPkts128to255Octets;
    EtherStatsPkts256to511Octets = _EtherStatsPkts256to511Octets;
    EtherStatsPkts512to1023Octets = _EtherStatsPkts512to1023Octets;
    EtherStatsPkts1024to1518Octets = _EtherStatsPkts1024to1518Octets;
    EtherStatsBroadcastPkts = _EtherStatsBroadcastPkts;
    EtherStatsMulticastPkts = _EtherStatsMulticastPkts;
    EtherStatsOversizePkts = _EtherStatsOversizePkts;
    EtherStatsJabbers = _EtherStatsJabbers;
    EtherStatsOctets = _EtherStatsOctets;
    EtherStatsCollisions = _EtherStatsCollisions;
    EtherStatsCollisionFrames = _EtherStatsCollisionFrames;
    EtherStatsCRCAlignErrors = _EtherStatsCRCAlignErrors;
  } // ctor

} // class sEtherStats
