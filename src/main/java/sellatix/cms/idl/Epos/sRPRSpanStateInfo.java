/*
 * Struct describing a span's state with an index, two flags and three enum values; the enum fields
 * start null and the numeric and boolean fields start at zero and false.
 */
package sellatix.cms.idl.Epos;

public final class sRPRSpanStateInfo implements org.omg.CORBA.portable.IDLEntity
{
  public int rprStationIndex = (int)0;
  public boolean adminState = false;
  public sellatix.cms.idl.EtherMedia.ePosFramingType framingType = null;
  public boolean jumbo = false;
  public eRPRSpanType spanInterface = null;
  public eRPRTopoEdge edge = null;

  public sRPRSpanStateInfo ()
  {
  } // ctor

  /**
   * Assigns each argument to its same-named field without any checks.
   */
  public sRPRSpanStateInfo (int _rprStationIndex, boolean _adminState, sellatix.cms.idl.EtherMedia.ePosFramingType _framingType, boolean _jumbo, eRPRSpanType _spanInterface, eRPRTopoEdge _edge)
  {
    rprStationIndex = _rprStationIndex;
    adminState = _adminState;
    framingType = _framingType;
    jumbo = _jumbo;
    spanInterface = _spanInterface;
    edge = _edge;
  } // ctor

} // class sRPRSpanStateInfo
