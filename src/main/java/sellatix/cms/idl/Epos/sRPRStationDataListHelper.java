/*
 * Marshals arrays of sRPRStationData as an unbounded CORBA sequence: a signed long count followed
 * by each element, written in array order through sRPRStationDataHelper. type() describes the
 * sequence as a named alias. insert() and extract() move whole arrays in and out of an Any through
 * write() and read().
 */
package sellatix.cms.idl.Epos;

public final class sRPRStationDataListHelper
{

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sRPRStationData[] s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sRPRStationData[] extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      // A bound of 0 makes the sequence unbounded, and the alias gives it its own repository id.
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sRPRStationDataList", org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.Epos.sRPRStationDataHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sRPRStationDataList:1.0";
  }

  public static sellatix.cms.idl.Epos.sRPRStationData[] read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sRPRStationData[] _result;
    int _l_result10 = _in.read_long();
    try
    {
      int available = 0;
      // The count is checked against available() only when that call returns a positive number; if
      // it returns 0 or throws an IOException, the array is allocated at the claimed length. For
      // example, a count of 50 with 20 bytes available throws MARSHAL.
      available = _in.available();
      if (available > 0)
      {
        if (_l_result10 > available)
        {
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _l_result10);
        }
      }
    }
    catch (java.io.IOException ex)
    {
    }
    _result = new sellatix.cms.idl.Epos.sRPRStationData[_l_result10];
    for (int _o1 = 0; _o1 < _result.length; ++_o1)
      _result[_o1] = sellatix.cms.idl.Epos.sRPRStationDataHelper.read(_in);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sRPRStationData[] s)
  {
    _out.write_long(s.length);
    for (int _i0=0;_i0<s.length;_i0++) 
      sellatix.cms.idl.Epos.sRPRStationDataHelper.write(_out,s[_i0]);
  }

}
