/*
 * Converts sPasswordFlippingPolicy values to and from CORBA streams and Any containers, and
 * describes the struct to the ORB through a type code. read and write carry enforce and then
 * minDaysBetweenChanges as a boolean and a short. type() lists the same two members in the same
 * order, so all three must change together. insert and extract are built on write and read.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

/** Password flipping
 */
public final class sPasswordFlippingPolicyHelper
{
  /**
   * Stays null until the first type() call builds the type code, which is then reused.
   */
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_struct_tc 
             (
              sPasswordFlippingPolicyHelper.id (),
             "sPasswordFlippingPolicy",
              new org.omg.CORBA.StructMember []
              {
               new org.omg.CORBA.StructMember ("enforce", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8)), null),
               new org.omg.CORBA.StructMember ("minDaysBetweenChanges", org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (2)), null)
              }
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sPasswordFlippingPolicy s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    // Reading the encoded bytes back under the type code leaves the Any holding the marshalled
    // value rather than the Java object.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sPasswordFlippingPolicy extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/sPasswordFlippingPolicy:1.0";
  }

  public static sPasswordFlippingPolicy read (org.omg.CORBA.portable.InputStream istream)
  {
    sPasswordFlippingPolicy value = new sPasswordFlippingPolicy ();
    value.enforce = istream.read_boolean ();
    value.minDaysBetweenChanges = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sPasswordFlippingPolicy value)
  {
    ostream.write_boolean (value.enforce);
    ostream.write_short (value.minDaysBetweenChanges);
  }
}
