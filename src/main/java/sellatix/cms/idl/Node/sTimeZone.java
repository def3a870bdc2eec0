/*
 * Plain data struct for a time zone: offsets from UTC in seconds for standard and daylight time,
 * the two zone names, DST start and end strings, and a zone id. Strings default to "" rather than
 * null, and sTimeZoneHelper marshals the fields in declaration order.
 */
package sellatix.cms.idl.Node;

public final class sTimeZone implements org.omg.CORBA.portable.IDLEntity
{
  public int secondsBehindUtc = (int)0;
  public int secondsDstBehindUtc = (int)0;
  public String standardTzName = "";
  public String dstTzName = "";
  public String dstStart = "";
  public String dstEnd = "";
  public String timeZoneID = "";

  public sTimeZone ()
  {
  }

  public sTimeZone (int _secondsBehindUtc, int _secondsDstBehindUtc, String _standardTzName, String _dstTzName, String _dstStart, String _dstEnd, String _timeZoneID)
  {
    secondsBehindUtc = _secondsBehindUtc;
    secondsDstBehindUtc = _secondsDstBehindUtc;
    standardTzName = _standardTzName;
    dstTzName = _dstTzName;
    dstStart = _dstStart;
    dstEnd = _dstEnd;
    timeZoneID = _timeZoneID;
  }

}
