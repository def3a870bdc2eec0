/*
 * Models three route preferences as codes 0 to 2, each with one shared instance. value yields the
 * code, from_int returns the shared instance, and readResolve keeps deserialized objects identical
 * to the shared ones.
 */
package sellatix.cms.idl.Circuits;

public final class eVcatRoutePreference implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  /**
   * Code 0, ROUTE_PREF_NOT_USED, is a real member, so a zeroed int decodes to it rather than
   * failing.
   */
  public static final int _ROUTE_PREF_NOT_USED = 0;
  public static final sellatix.cms.idl.Circuits.eVcatRoutePreference ROUTE_PREF_NOT_USED = new sellatix.cms.idl.Circuits.eVcatRoutePreference(_ROUTE_PREF_NOT_USED);
  public static final int _COMMON_FIBER_ROUTE = 1;
  public static final sellatix.cms.idl.Circuits.eVcatRoutePreference COMMON_FIBER_ROUTE = new sellatix.cms.idl.Circuits.eVcatRoutePreference(_COMMON_FIBER_ROUTE);
  public static final int _INDEPENDENT_ROUTE = 2;
  public static final sellatix.cms.idl.Circuits.eVcatRoutePreference INDEPENDENT_ROUTE = new sellatix.cms.idl.Circuits.eVcatRoutePreference(_INDEPENDENT_ROUTE);

  public int value ()
  {
    return __value;
  }

  public static eVcatRoutePreference from_int (int value)
  {
    switch (value) {
    
    case _ROUTE_PREF_NOT_USED:
      return ROUTE_PREF_NOT_USED;
    case _COMMON_FIBER_ROUTE:
      return COMMON_FIBER_ROUTE;
    case _INDEPENDENT_ROUTE:
      return INDEPENDENT_ROUTE;
  // Any other code throws BAD_PARAM; for example, from_int(3) throws.
  default:
      throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eVcatRoutePreference (int value)
  {
    __value = value;
  }

  Object readResolve() throws java.io.ObjectStreamException 
  {
    return from_int(value());
  } 
} // class eVcatRoutePreference
