/*
 * Marshals sWaveLengthList, an unbounded sequence of eWavelength values, to and from streams and
 * Any values. After a count prefix, each element is encoded in turn through eWavelengthHelper. The
 * alias TypeCode is built once and cached.
 */
package sellatix.cms.idl.If;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Common.eWavelengthHelper;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sWaveLengthListHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, eWavelength[] that)
  {
    a.type(type());
    OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }
  public static eWavelength[] extract(Any a)
  {
    InputStream in = a.create_input_stream();
    return read(in);
  }
  public static TypeCode type()
  {
    if (_type == null)
    {
      _type = ORB.init().create_alias_tc(id(), "sWaveLengthList", ORB.init().create_sequence_tc(0, eWavelengthHelper.type()));
    }
    return _type;
  }
  public static String id()
  {
    return "IDL:If/sWaveLengthList:1.0";
  }
  public static eWavelength[] read(InputStream in)
  {
    eWavelength result[];
    // The element count is compared with the number of bytes the stream says remain, and only when
    // that figure is positive. An IOException from available() skips the check.
    int _len0 = in.read_long();
    try
    {
      int remain = in.available();
      if (remain > 0 && _len0 > remain)
      {
        throw new MARSHAL("Sequence length too large. Only " + remain + " available and trying to assign " + _len0);
      }
    }
    catch (IOException e)
    { }
    result = new eWavelength[_len0];
    // Elements are decoded in sequence order, so write must emit them in the same order.
    for (int _o0 = 0; _o0 < result.length; ++_o0)
    {
      result[_o0] = eWavelengthHelper.read(in);
    }
    return result;
  }
  public static void write(OutputStream out, eWavelength[] s)
  {
    // s must not be null; its length becomes the count that read uses to size the array.
    out.write_long(s.length);
    for (int _i0 = 0; _i0 < s.length; ++_i0)
    {
      eWavelengthHelper.write(out, s[_i0]);
    }
  }
}
