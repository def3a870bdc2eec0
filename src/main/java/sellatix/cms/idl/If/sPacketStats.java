/*
 * Holds nine packet counters as public int fields, paired by in and out direction except the last,
 * and has no logic of its own.
 */
package sellatix.cms.idl.If;

public final class sPacketStats implements org.omg.CORBA.portable.IDLEntity {
  public int inUcastPkts;
  public int outUcastPkts;
  public int inMcastPkts;
  public int outMcastPkts;
  public int inBcastPkts;
  public int outBcastPkts;
  public int inDiscards;
  public int outDiscards;
  public int inUnknownProtos;

  /**
   * All counters start at 0, and the other constructor sets all nine in declaration order.
   */
  public sPacketStats() {
  }

  public sPacketStats(int _inUcastPkts, int _outUcastPkts, int _inMcastPkts, int _outMcastPkts, int _inBcastPkts, int _outBcastPkts, int _inDiscards, int _outDiscards, int _inUnknownProtos) {
    inUcastPkts = _inUcastPkts;
    outUcastPkts = _outUcastPkts;
    inMcastPkts = _inMcastPkts;
    outMcastPkts = _outMcastPkts;
    inBcastPkts = _inBcastPkts;
    outBcastPkts = _outBcastPkts;
    inDiscards = _inDiscards;
    outDiscards = _outDiscards;
    inUnknownProtos = _inUnknownProtos;
  }

} // class sPacketStats
