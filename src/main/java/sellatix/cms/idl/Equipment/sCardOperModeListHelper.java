/*
 * Marshals arrays of eCardOperMode as an unbounded CORBA sequence registered under an alias
 * TypeCode. write puts the element count as a long and then each element through
 * eCardOperModeHelper. read reads the count, checks it against the bytes the stream reports as
 * available, allocates the array and decodes the elements in order. insert and extract carry a
 * whole array through an Any by way of write and read.
 */
package sellatix.cms.idl.Equipment;

public final class sCardOperModeListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.eCardOperMode[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.eCardOperMode[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // Bound 0 makes the sequence unbounded; the alias wraps it so the TypeCode carries the
      // sCardOperModeList id and name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Equipment.sCardOperModeListHelper.id (), "sCardOperModeList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Equipment.eCardOperModeHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Equipment/sCardOperModeList:1.0";
  }

  public static sellatix.cms.idl.Equipment.eCardOperMode[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Equipment.eCardOperMode value[] = null;
    // The element count precedes the elements, mirroring the first write_long in write.
    int _len0 = istream.read_long ();
    try {
        int remainingLength = istream.available ();
        // Example: a count of 50 with 20 bytes remaining raises MARSHAL. When available() reports
        // 0 or throws IOException, the check is skipped and allocation proceeds on the count
        // alone.
        if ((remainingLength > 0) && (_len0 > remainingLength))
                throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "
                    + remainingLength + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e){}
    // A negative count passes the check above and makes this allocation throw
    // NegativeArraySizeException; a count of 0 yields an empty array and reads no elements.
    value = new sellatix.cms.idl.Equipment.eCardOperMode[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Equipment.eCardOperModeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.eCardOperMode[] value)
  {
    // A null array throws NullPointerException here before anything is written.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Equipment.eCardOperModeHelper.write (ostream, value[_i0]);
  }

}
