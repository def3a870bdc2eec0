/*
 * Marshals VLAN info lists as a CORBA sequence: a 32-bit count, then each record through the
 * struct helper. Before allocating, read compares the count with the bytes the stream reports as
 * available. type() wraps an unbounded sequence type code in a named alias the first time it is
 * called.
 */
package sellatix.cms.idl.Vlan;

/**
 * Represents list of vlan information
 *
 */
public final class sVlanInfoListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Vlan.sVlanInfo[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Vlan.sVlanInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the wrapped sequence unbounded.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Vlan.sVlanInfoListHelper.id (), "sVlanInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Vlan.sVlanInfoHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Vlan/sVlanInfoList:1.0";
  }

  public static sellatix.cms.idl.Vlan.sVlanInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Vlan.sVlanInfo value[] = null;
    // The count comes first because write emits value.length with write_long ahead of the records.
    int _len0 = istream.read_long ();
    try {
      int tmpLen = istream.available ();
      // The check runs only when available() reports a positive number; with 0, or with an
      // IOException, the count is accepted. It compares records with bytes, so a count of 50
      // against 40 available bytes throws MARSHAL, while a count of 10 passes.
      if (tmpLen > 0) {
        if (_len0 > tmpLen)
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + tmpLen + " available and trying to assign " + _len0);
      }
    }
    catch (java.io.IOException e) { }
    // A zero count yields an empty array and reads no records; a negative count makes this
    // allocation throw NegativeArraySizeException.
    value = new sellatix.cms.idl.Vlan.sVlanInfo[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Vlan.sVlanInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Vlan.sVlanInfo[] value)
  {
    // value must be non-null, since value.length dereferences it.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sellatix.cms.idl.Vlan.sVlanInfoHelper.write (ostream, value[_i0]);
  }

}
