/*
 * Reads and writes eTransponderMode as a 32-bit long holding value(), and moves it into and out of
 * an Any using an enum type code built on first use and cached.
 */
package sellatix.cms.idl.EtherMedia;

public final class eTransponderModeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The name order is the value order: position 0 is TRANSPONDER_NONE and position 4 is
      // TRANSPONDER_TWO_PORT_RX_ONLY, matching the constants' ints.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_enum_tc(
                eTransponderModeHelper.id(),
                "eTransponderMode",
                new String[]
                    {
                        "TRANSPONDER_NONE",
                        "TRANSPONDER_ONE_PORT_BIDIRECTIONAL",
                        "TRANSPONDER_TWO_PORT_BIDIRECTIONAL",
                        "TRANSPONDER_TWO_PORT_TX_ONLY",
                        "TRANSPONDER_TWO_PORT_RX_ONLY"
                    }
		);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, eTransponderMode that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static eTransponderMode extract (org.omg.CORBA.Any a)
  {
    // Reads the Any's contents as this enum without checking its type code, so the caller must
    // know it holds one.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eTransponderMode:1.0";
  }

  public static eTransponderMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return eTransponderMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eTransponderMode value)
  {
    ostream.write_long (value.value ());
  }

}
