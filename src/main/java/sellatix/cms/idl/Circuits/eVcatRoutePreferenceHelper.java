/*
 * Marshals eVcatRoutePreference as one CORBA long holding its code. read maps incoming longs
 * through from_int, and write sends value(). insert and extract apply the same pair to an Any
 * under the cached enum TypeCode.
 */
package sellatix.cms.idl.Circuits;

public final class eVcatRoutePreferenceHelper
{
  private static String  _id = "IDL:Circuits/eVcatRoutePreference:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.eVcatRoutePreference that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the written stream back into the Any with the TypeCode is the step that stores the
    // value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.eVcatRoutePreference extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Built once with the singleton ORB and then cached. Names are listed in code order, so
      // index 2 is INDEPENDENT_ROUTE.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Circuits.eVcatRoutePreferenceHelper.id (), "eVcatRoutePreference", new String[] { "ROUTE_PREF_NOT_USED", "COMMON_FIBER_ROUTE", "INDEPENDENT_ROUTE"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.eVcatRoutePreference read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Circuits.eVcatRoutePreference.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.eVcatRoutePreference value)
  {
    ostream.write_long (value.value ());
  }

}
