/*
 * Marshals tsPasswordExprList, an unbounded sequence of sPasswordExpr. write sends the element
 * count as a long and then each element through sPasswordExprHelper, and read rebuilds an array of
 * that count the same way. type() wraps a sequence type code with bound 0, meaning unbounded, in
 * an alias.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;

/** list of password expressions */
public final class tsPasswordExprListHelper
{
  private static TypeCode _type = null;

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init ().create_alias_tc
             (
              tsPasswordExprListHelper.id (),
             "tsPasswordExprList",
              org.omg.CORBA.ORB.init ().create_sequence_tc (0, sPasswordExprHelper.type ())
             );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sPasswordExpr[] s)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, s);
    a.read_value (out.create_input_stream (), type ());
  }

  public static sPasswordExpr[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Security/tsPasswordExprList:1.0";
  }

  public static sPasswordExpr[] read (org.omg.CORBA.portable.InputStream istream)
  {
    sPasswordExpr value[] = null;
    // Before allocating, the count is checked against the stream's available bytes; with 40 bytes
    // left and a count of 1000, MARSHAL is thrown. The check is skipped when available() reports 0
    // or throws IOException, and a negative count makes the array allocation throw.
    int _len0 = istream.read_long ();
    try
    {
      int available = istream.available ();
      if (available > 0 && _len0 > available)
        throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
    }
    catch (java.io.IOException e)
    {
    }
    value = new sPasswordExpr[_len0];
    for (int _o2 = 0;_o2 < value.length; ++_o2)
      value[_o2] = sPasswordExprHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sPasswordExpr[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      sPasswordExprHelper.write (ostream, value[_i0]);
  }

}
