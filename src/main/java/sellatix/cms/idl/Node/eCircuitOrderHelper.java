/*
 * Marshals eCircuitOrder for CORBA: write sends the int code as a long, read decodes it with
 * eCircuitOrder.from_int, and insert and extract apply these to an Any, with insert first fixing
 * the Any's TypeCode.
 */
package sellatix.cms.idl.Node;

public final class eCircuitOrderHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eCircuitOrder that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eCircuitOrder extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Order must match the codes: NO_ORDER is 0, LO_ORDER 1 and HI_ORDER 2; the TypeCode is
      // built on the first call and reused after that.
      _type = org.omg.CORBA.ORB.init ().create_enum_tc (sellatix.cms.idl.Node.eCircuitOrderHelper.id (), "eCircuitOrder", new String[] { "NO_ORDER", "LO_ORDER", "HI_ORDER"} );    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eCircuitOrder:1.0";
  }

  public static eCircuitOrder read (org.omg.CORBA.portable.InputStream istream)
  {
    return eCircuitOrder.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eCircuitOrder value)
  {
    ostream.write_long (value.value ());
  }

}
