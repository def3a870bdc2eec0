/*
 * Marshals uSecurityLevelOpt as a boolean discriminator, followed by an eSecurityLevel only when
 * it is true. write sends the discriminator every time and the level only when present, and read
 * mirrors that, so an absent level costs just the boolean. type() describes the same shape as a
 * union with one member labelled true.
 */
package sellatix.cms.idl.Security;

/** Optional security strength
 */
public final class uSecurityLevelOptHelper
{
  /**
   * Null by default, and filled on the first type() call.
   */
  private static org.omg.CORBA.TypeCode _type;
  public static void insert (org.omg.CORBA.Any a, uSecurityLevelOpt s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static uSecurityLevelOpt extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/uSecurityLevelOpt:1.0";
  }

  public static uSecurityLevelOpt read (org.omg.CORBA.portable.InputStream istream)
  {
    uSecurityLevelOpt value = new uSecurityLevelOpt ();
    boolean _disc_value0 = istream.read_boolean ();
    // When false, the fresh object keeps its default discriminator of false and no level is read.
    if (_disc_value0)
      value.value (eSecurityLevelHelper.read (istream));
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, uSecurityLevelOpt value)
  {
    ostream.write_boolean (value.discriminator ());
    if (value.discriminator ())
      eSecurityLevelHelper.write (ostream, value.value ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.UnionMember[] _members0 = new org.omg.CORBA.UnionMember[1];
      org.omg.CORBA.Any _anyOf0 = org.omg.CORBA.ORB.init ().create_any ();
      // The label true ties the single member to the present case, so the false case carries no
      // data.
      _anyOf0.insert_boolean (true);
      _members0[0] = new org.omg.CORBA.UnionMember
                     (
                      "value",
                      _anyOf0,
                      eSecurityLevelHelper.type (),
                     null
                     );
      _type = org.omg.CORBA.ORB.init ().create_union_tc
              (
               uSecurityLevelOptHelper.id (),
              "uSecurityLevelOpt",
               org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int(8)),
               _members0
              );
    }
    return _type;
  }
}
