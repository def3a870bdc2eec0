/*
 * Marshals tTicket, an alias over a primitive type code whose Java form is a plain int, written
 * and read as a CORBA unsigned long.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

public final class tTicketHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc 
             (
              tTicketHelper.id (),
             "tTicket",
              org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (5))
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, int s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/tTicket:1.0";
  }

  public static int read (org.omg.CORBA.portable.InputStream istream)
  {
    int value = 0;
    // Java has no unsigned int, so wire values above 2147483647 arrive as negative ints; for
    // example, 4294967295 reads as -1. write sends the same 32 bits back.
    value = istream.read_ulong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}
