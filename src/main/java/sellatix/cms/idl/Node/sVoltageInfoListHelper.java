/*
 * Marshals sVoltageInfoList, an unbounded sequence of sVoltageInfo that Java sees as an array.
 * type() caches an alias TypeCode over a sequence TypeCode. write sends a 32-bit length followed
 * by each element through sVoltageInfoHelper, and read rebuilds the array the same way. insert and
 * extract wrap the array in an Any.
 */
package sellatix.cms.idl.Node;

public final class sVoltageInfoListHelper
{
  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Node.sVoltageInfo[] that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Node.sVoltageInfo[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded. The alias wraps it so the TypeCode carries the
      // list's own id and name.
      _type = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.Node.sVoltageInfoListHelper.id (), "sVoltageInfoList", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Node.sVoltageInfoHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return "IDL:Node/sVoltageInfoList:1.0";
  }

  public static sellatix.cms.idl.Node.sVoltageInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    int _len0 = istream.read_long ();
    // Check input buffer to see if it contains the correct number of elements
    // before attempting to read them. Throw MARSHAL if not enough elements.
    try
    {
      int _avail = istream.available ();
      // The length is compared with bytes available only when the stream reports more than zero.
      // For example, a length of 50 with 40 bytes available throws MARSHAL. When available()
      // reports 0 or throws IOException, the check is skipped and the array is allocated at the
      // full length.
      if (_avail > 0 && _len0 > _avail)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + _avail + " available and trying to assign " + _len0);
     }
    catch (java.io.IOException _ex) {}

    sellatix.cms.idl.Node.sVoltageInfo value[] = new sellatix.cms.idl.Node.sVoltageInfo[_len0];
    for (int _o1 = 0; _o1 < value.length; ++_o1)
      value[_o1] = sellatix.cms.idl.Node.sVoltageInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Node.sVoltageInfo[] value)
  {
    // value must be a non-null array whose elements are non-null. An empty array writes only a
    // length of 0.
    ostream.write_long (value.length);
    for (int _i0 = 0; _i0 < value.length; ++_i0)
      sellatix.cms.idl.Node.sVoltageInfoHelper.write (ostream, value[_i0]);
  }

}
