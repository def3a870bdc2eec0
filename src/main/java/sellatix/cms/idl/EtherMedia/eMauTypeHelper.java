/*
 * Converts eMauType values to and from CORBA streams as a 32-bit long holding value(), and wraps
 * them in Any values tagged with an enum type code built once and cached.
 */
package sellatix.cms.idl.EtherMedia;

public final class eMauTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Names are listed in the same order as the int constants of eMauType, so the name at
      // position n describes the value n that write sends.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_enum_tc(
                eMauTypeHelper.id(),
                "eMauType",
                new String[]
                    {
                        "M_UNKNOWN",
                        "M_AUTO",
                        "M_10_BASE_TX_HD",
                        "M_10_BASE_TX_FD",
                        "M_100_BASE_TX_HD",
                        "M_100_BASE_TX_FD",
                        "M_1000_BASE_FX_HD",
                        "M_1000_BASE_FX_FD"
                    }
		);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eMauType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eMauType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eMauType:1.0";
  }

  public static eMauType read (org.omg.CORBA.portable.InputStream istream)
  {
    // An int outside 0 to 7 from the stream makes from_int throw BAD_PARAM.
    return eMauType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eMauType value)
  {
    ostream.write_long (value.value ());
  }

}
