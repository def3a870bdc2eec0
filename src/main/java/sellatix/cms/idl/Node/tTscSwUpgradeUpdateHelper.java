/*
 * Defines tTscSwUpgradeUpdate as an alias for sSwUpgradeUpdate. read and write hand the value to
 * sSwUpgradeUpdateHelper unchanged, so the wire form equals the underlying struct. type() wraps
 * that helper's TypeCode under this alias's id and name, and insert stamps an Any with the alias
 * type.
 */
package sellatix.cms.idl.Node;

public final class tTscSwUpgradeUpdateHelper
{
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sSwUpgradeUpdate that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sSwUpgradeUpdate extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.tTscSwUpgradeUpdateHelper.id (), "tTscSwUpgradeUpdate", sellatix.cms.idl.Node.sSwUpgradeUpdateHelper.type ());
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/tTscSwUpgradeUpdate:1.0";
  }

  public static sellatix.cms.idl.Node.sSwUpgradeUpdate read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Node.sSwUpgradeUpdate value = sellatix.cms.idl.Node.sSwUpgradeUpdateHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sSwUpgradeUpdate value)
  {
    sellatix.cms.idl.Node.sSwUpgradeUpdateHelper.write (ostream, value);
  }

}
