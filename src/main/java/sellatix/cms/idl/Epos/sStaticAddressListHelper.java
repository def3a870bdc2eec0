/*
 * Marshals sStaticAddress arrays as an unbounded CORBA sequence aliased as sStaticAddressList: a
 * signed long count, then each element through sStaticAddressHelper in array order. type() wraps
 * the element TypeCode in that alias, and insert() and extract() use write() and read().
 */
package sellatix.cms.idl.Epos;

public final class sStaticAddressListHelper
{

  public static void insert(org.omg.CORBA.Any any, sellatix.cms.idl.Epos.sStaticAddress[] s)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, s);
    any.read_value(out.create_input_stream(), type());
  }

  public static sellatix.cms.idl.Epos.sStaticAddress[] extract(org.omg.CORBA.Any any)
  {
    return read(any.create_input_stream());
  }

  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type()
  {
    if (_type == null)
    {
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sStaticAddressList", org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.Epos.sStaticAddressHelper.type()));
    }
    return _type;
  }

  public static String id()
  {
    return "IDL:Epos/sStaticAddressList:1.0";
  }

  public static sellatix.cms.idl.Epos.sStaticAddress[] read(org.omg.CORBA.portable.InputStream _in)
  {
    sellatix.cms.idl.Epos.sStaticAddress[] _result;
    // If available() is positive and smaller than this count, MARSHAL is thrown before any
    // allocation. Otherwise, including when available() throws, an array of exactly this length is
    // created and filled.
    int _l_result13 = _in.read_long();
    try
    {
      int available = 0;
      available = _in.available();
      if (available > 0)
      {
        if (_l_result13 > available)
        {
          throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _l_result13);
        }
      }
    }
    catch (java.io.IOException ex)
    {
    }
    _result = new sellatix.cms.idl.Epos.sStaticAddress[_l_result13];
    for (int _o1 = 0; _o1 < _result.length; ++_o1)
      _result[_o1] = sellatix.cms.idl.Epos.sStaticAddressHelper.read(_in);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, sellatix.cms.idl.Epos.sStaticAddress[] s)
  {
    // The count goes first so that read() can size its array before decoding the elements.
    _out.write_long(s.length);
    for (int _i0=0;_i0<s.length;_i0++) 
      sellatix.cms.idl.Epos.sStaticAddressHelper.write(_out,s[_i0]);
  }

}
