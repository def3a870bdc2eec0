/*
 * Handles wire and Any conversion for eProtectionRole: the ordinal is written as a CORBA long and
 * read back through from_int. Its enum TypeCode is created lazily and cached.
 */
package sellatix.cms.idl.OspfTopology;

public final class eProtectionRoleHelper
{
  /**
   * Cached once built, so repeated type() calls return the same TypeCode.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // PROTECT is listed before WORKING, matching ordinals 0 and 1.
      _type = org.omg.CORBA.ORB.init().create_enum_tc
        (sellatix.cms.idl.OspfTopology.eProtectionRoleHelper.id (), "eProtectionRole", new String[] { "PROTECT", "WORKING" });
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any any, sellatix.cms.idl.OspfTopology.eProtectionRole value)
  {
    // The Any's type is set before the encoded value is loaded into it.
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, value);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.OspfTopology.eProtectionRole extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:OspfTopology/eProtectionRole:1.0";
  }

  public static sellatix.cms.idl.OspfTopology.eProtectionRole read (org.omg.CORBA.portable.InputStream in)
  {
    // Any long other than 0 or 1 makes from_int throw BAD_PARAM.
    return sellatix.cms.idl.OspfTopology.eProtectionRole.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.OspfTopology.eProtectionRole value)
  {
    out.write_long (value.value ());
  }

}
