/*
 * Marshals ePosFramingType as a 32-bit long holding its value(), unmarshals it through from_int,
 * and wraps it in an Any tagged with a lazily built enum type code.
 */
package sellatix.cms.idl.EtherMedia;

public final class ePosFramingTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The five names must stay in the order of the constants 0 to 4, because a peer maps the
      // integer on the wire to the name at that position.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_enum_tc(
                ePosFramingTypeHelper.id(),
                "ePosFramingType",
                new String[]
                    {
                        "GFP_F",
                        "HDLC",
                        "X86",
                        "GFP_NOCRC",
                        "RPR_802_17"
                    }
		);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, ePosFramingType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ePosFramingType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/ePosFramingType:1.0";
  }

  public static ePosFramingType read (org.omg.CORBA.portable.InputStream istream)
  {
    // A stream value outside 0 to 4 results in BAD_PARAM from from_int.
    return ePosFramingType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ePosFramingType value)
  {
    ostream.write_long (value.value ());
  }

}
