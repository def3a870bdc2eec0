/*
 * Marshals eAccessMechanism as a CORBA long holding its ordinal. write sends value(); read passes
 * the received integer to from_int, so an out-of-range value raises BAD_PARAM. insert and extract
 * reuse the same pair through an Any, and type() lazily builds and caches the enum TypeCode.
 */
package sellatix.cms.idl.Security;

public final class eAccessMechanismHelper
{
  private static String  _id = "IDL:Security/eAccessMechanism:1.0";

  public static void insert (org.omg.CORBA.Any a, eAccessMechanism that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eAccessMechanism extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The member names are listed in ordinal order, 0 to 3, matching the integers that write
      // puts on the wire.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (eAccessMechanismHelper.id (), "eAccessMechanism", new String[] { "SHELL_ACCESS", "EMS_ACCESS", "SNMP_ACCESS", "TL1_ACCESS"} );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static eAccessMechanism read (org.omg.CORBA.portable.InputStream istream)
  {
    // An incoming 3 becomes TL1_ACCESS; an incoming 7 throws BAD_PARAM from from_int.
    return eAccessMechanism.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eAccessMechanism value)
  {
    ostream.write_long (value.value ());
  }

}
