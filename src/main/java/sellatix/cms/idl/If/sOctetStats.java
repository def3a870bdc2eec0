/*
 * Holds interface byte and error counters plus a discontinuity tick value, as the fields that
 * sOctetStatsHelper moves.
 */
package sellatix.cms.idl.If;

public final class sOctetStats implements org.omg.CORBA.portable.IDLEntity {
  /**
   * An unsigned 32-bit value held in an int, so 3000000000 octets reads back as -1294967296.
   */
  public int inOctets;
  public int outOctets;
  public int inErrors;
  public int outErrors;
  public long ifCounterDiscontinuity;

  public sOctetStats() {
  }

  public sOctetStats(int _inOctets, int _outOctets, int _inErrors, int _outErrors, long _ifCounterDiscontinuity) {
    inOctets = _inOctets;
    outOctets = _outOctets;
    inErrors = _inErrors;
    outErrors = _outErrors;
    ifCounterDiscontinuity = _ifCounterDiscontinuity;
  }

} // class sOctetStats
