/*
 * Marshals short arrays as the sSpanningTreeList sequence, whose element TypeCode comes from
 * tSpanningTreeIdHelper. The wire form is a signed long count followed by the elements as unsigned
 * shorts, written in one bulk call. insert() and extract() pass arrays through write() and read().
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeListHelper
{

  public static void insert(org.omg.CORBA.Any any, short[] s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static short[] extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sSpanningTreeList", org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.Epos.tSpanningTreeIdHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sSpanningTreeList:1.0";
  }

  public static short[] read(org.omg.CORBA.portable.InputStream _in)
  {
    short _result[];
    // The count is compared with available() only when that call returns a positive number; for
    // example, a count of 10 with 4 bytes left raises MARSHAL.
    int _l_result11 = _in.read_long();
    try
    {
      int available = 0;
      available = _in.available();
      if (available > 0)
      {
        if (_l_result11 > available)
        {
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _l_result11);
        }
      }
    }
    catch (java.io.IOException ex)
    {
    }
    _result = new short[_l_result11];
    // Elements above 32767 come back negative in the short array, as in the struct helpers.
    _in.read_ushort_array(_result, 0, _result.length);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, short[] s)
  {
    _out.write_long(s.length);
    _out.write_ushort_array(s, 0, s.length);
  }

}
