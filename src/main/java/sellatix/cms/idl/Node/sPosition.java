/*
 * Holds a position as three public String fields, latitude, longitude and elevation, sent as an
 * IDL struct; the no-argument constructor leaves all three null.
 */
package sellatix.cms.idl.Node;

public final class sPosition implements org.omg.CORBA.portable.IDLEntity
{
  public String latitude = null;
  public String longitude = null;
  public String elevation = null;

  public sPosition ()
  {
  } // ctor

  public sPosition (String _latitude, String _longitude, String _elevation)
  {
    latitude = _latitude;
    longitude = _longitude;
    elevation = _elevation;
  } // ctor

} // class sPosition
