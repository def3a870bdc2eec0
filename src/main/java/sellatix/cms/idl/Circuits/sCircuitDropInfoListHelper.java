/*
 * Marshals sCircuitDropInfoList, an aliased sequence of sCircuitDropInfo held as a Java array. On
 * the wire it is a length followed by each element in index order, and each element is encoded by
 * sCircuitDropInfoHelper.
 */
package sellatix.cms.idl.Circuits;

public final class sCircuitDropInfoListHelper
{
  private static String  _id = "IDL:Circuits/sCircuitDropInfoList:1.0";

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.sCircuitDropInfo[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.sCircuitDropInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias wraps it under this type's own
      // repository id.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Circuits.sCircuitDropInfoListHelper.id (), "sCircuitDropInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.type ()));
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static sellatix.cms.idl.Circuits.sCircuitDropInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.sCircuitDropInfo value[] = null;
    int _len0 = istream.read_long ();

    // Reject a sequence length larger than the bytes left in the stream
    try
    {
      int count_ = istream.available ();
      // A length greater than available() cannot fit. For example, 3 bytes left and a length of 10
      // throws MARSHAL. When available() reports 0, no check is made.
      if (count_ > 0 && _len0 > count_)
      {
        throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + count_ + " available and trying to assign " + _len0);
      }
    } catch (java.io.IOException ex) {} ;

    // A negative length makes this allocation throw NegativeArraySizeException, and a length of
    // zero yields an empty array.
    value = new sellatix.cms.idl.Circuits.sCircuitDropInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.sCircuitDropInfo[] value)
  {
    // value must be non-null. An empty array writes only a zero length.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Circuits.sCircuitDropInfoHelper.write (ostream, value[_i0]);
  }

}
