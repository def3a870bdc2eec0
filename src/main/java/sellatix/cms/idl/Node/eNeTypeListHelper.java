/*
 * Marshals eNeTypeList, an alias for an unbounded sequence of eNeType: write sends the length as a
 * long followed by each element's code, and read reverses this, checking the length against the
 * bytes left before allocating. insert and extract carry the same encoding inside an Any.
 */
package sellatix.cms.idl.Node;

//lists of enum
public final class eNeTypeListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, eNeType[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eNeType[] extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.eNeTypeListHelper.id (), "eNeTypeList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Node.eNeTypeHelper.type ()));
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/eNeTypeList:1.0";
  }

  public static eNeType[] read (org.omg.CORBA.portable.InputStream istream)
  {
        eNeType value[] = null;
        int _len0 = istream.read_long ();
        // Stays 0 if available() throws or reports nothing, which skips the length check below.
        int bytesAvail = 0;
        try {
          bytesAvail = istream.available();
        } catch (java.io.IOException e) {}
        // reject a length larger than what the stream still holds
        if (bytesAvail > 0 && _len0 > bytesAvail) {
            throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + bytesAvail
              + " available and trying to assign " + _len0);
        }
    // Example: with 40 bytes available, a length of 10 passes and 50 throws MARSHAL; a negative
    // length fails here with NegativeArraySizeException.
    value = new eNeType[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Node.eNeTypeHelper.read (istream);
  return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eNeType[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Node.eNeTypeHelper.write (ostream, value[_i0]);
  }

}
