/*
 * Converts eServerTrailProtection to and from CORBA streams and Any values and describes it with
 * an enum TypeCode. On the wire the value is its integer code as a 32-bit IDL long, and read goes
 * back through from_int. The TypeCode is built on first use and kept in _type.
 */
package sellatix.cms.idl.ServerTrail;

public final class eServerTrailProtectionHelper
{
  /**
   * Built once by type() and reused by insert and by the Holder.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
      // The member names are listed in code order 0, 1, 2, matching the constants in
      // eServerTrailProtection.
      _type = orb.create_enum_tc (sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.id (), "eServerTrailProtection", new String[]{"PREEMPTIBLE", "UNPROTECTED", "FULLY_PROTECTED"});
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.ServerTrail.eServerTrailProtection s)
  {
    // The Any's type is set first, then the value is written to a scratch stream and read back
    // into the Any under the same type.
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.ServerTrail.eServerTrailProtection extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id () { return "IDL:ServerTrail/eServerTrailProtection:1.0" ; }

  public static sellatix.cms.idl.ServerTrail.eServerTrailProtection read (org.omg.CORBA.portable.InputStream istream)
  {
    // An unknown code from the peer, such as 5, makes from_int throw BAD_PARAM instead of
    // returning a value.
    return sellatix.cms.idl.ServerTrail.eServerTrailProtection.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.ServerTrail.eServerTrailProtection s)
  {
    // The argument must not be null, because its value() is called to get the code.
    ostream.write_long (s.value ());
  }

}
