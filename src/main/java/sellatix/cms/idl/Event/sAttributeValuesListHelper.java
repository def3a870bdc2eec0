/*
 * Marshals an array of uAttributeValue unions as an aliased IDL sequence. write sends a 32-bit
 * element count and then each element through uAttributeValueHelper, and read takes them back in
 * the same order. insert and extract move an array through a CORBA Any with the same pair, and
 * type() builds the TypeCode on its first call and keeps it in the static _type.
 */
package sellatix.cms.idl.Event;

public final class sAttributeValuesListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public sAttributeValuesListHelper ()
  {
  }
  public static void insert (org.omg.CORBA.Any a, uAttributeValue[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }
  public static uAttributeValue[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    // Aliases an unbounded sequence (bound 0) of the union's TypeCode under this repository id, so
    // the union's own TypeCode is built first.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Event.sAttributeValuesListHelper.id (), "sAttributeValuesList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Event.uAttributeValueHelper.type ()));
    return _type;
  }
  public static String id ()
  {
    return "IDL:Event/sAttributeValuesList:1.0";
  }
  public static uAttributeValue[] read (org.omg.CORBA.portable.InputStream istream)
    {   
      uAttributeValue value[] = null;
    // The count is checked against available() before allocating: a count of 500 with 40 bytes
    // reported throws MARSHAL. A zero report or an IOException skips the check, and the array is
    // then sized from the count alone.
    int _len0 = istream.read_long ();
    try {
        int available = istream.available();
        if (available > 0) {
            if (_len0 > available) {
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+_len0);
            }
        }
    } catch (java.io.IOException e) {
        /* in case the stream cant tell */
    }
    value = new uAttributeValue[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Event.uAttributeValueHelper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, uAttributeValue[] value)
  {   
  ostream.write_long (value.length);  
      for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Event.uAttributeValueHelper.write (ostream, value[_i0]);  
  }
}
