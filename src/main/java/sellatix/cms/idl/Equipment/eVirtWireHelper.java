/*
 * Marshals eVirtWire values as CORBA enums, writing each as a single long from value() and
 * decoding it through eVirtWire.from_int. type() builds the enum TypeCode on first use and caches
 * it in _type. insert and extract carry a value through an Any by way of write and read.
 */
package sellatix.cms.idl.Equipment;

public final class eVirtWireHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          // Seventeen names in code order, so VIRT_WIRE_NONE is member 0 and VIRT_WIRE_16 is
          // member 16, matching the longs write produces.
          _type = orb.create_enum_tc (sellatix.cms.idl.Equipment.eVirtWireHelper.id (), "eVirtWire", new String[] { "VIRT_WIRE_NONE", "VIRT_WIRE_1", "VIRT_WIRE_2", "VIRT_WIRE_3", "VIRT_WIRE_4", "VIRT_WIRE_5", "VIRT_WIRE_6", "VIRT_WIRE_7", "VIRT_WIRE_8", "VIRT_WIRE_9", "VIRT_WIRE_10", "VIRT_WIRE_11", "VIRT_WIRE_12", "VIRT_WIRE_13", "VIRT_WIRE_14", "VIRT_WIRE_15", "VIRT_WIRE_16"} );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eVirtWire that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the marshalled bytes into the Any under the same TypeCode, leaving the encoded long
    // in the Any.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eVirtWire extract (org.omg.CORBA.Any a)
  {
    // No TypeCode check is made; a long above 16 or below 0 in the Any makes from_int throw
    // BAD_PARAM.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/eVirtWire:1.0";
  }

  public static sellatix.cms.idl.Equipment.eVirtWire read (org.omg.CORBA.portable.InputStream istream)
  {
    return sellatix.cms.idl.Equipment.eVirtWire.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eVirtWire value)
  {
    // A null value throws NullPointerException here, before any byte is written.
    ostream.write_long (value.value ());
  }

}
