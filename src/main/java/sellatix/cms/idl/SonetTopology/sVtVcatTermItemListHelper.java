/*
 * Encodes sVtVcatTermItem arrays as an unbounded sequence: a 32-bit length, then each element
 * through sVtVcatTermItemHelper. type() builds and caches an alias over that sequence, and insert
 * and extract move arrays in and out of an Any using write and read.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sVtVcatTermItemListHelper
{
  /**
   * Built on the first type() call and reused after that.
   */
  private static TypeCode _type = null;
  public static void insert(Any any, sVtVcatTermItem[] that)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static sVtVcatTermItem[] extract(Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
      _type = ORB.init().create_alias_tc(sVtVcatTermItemListHelper.id(),"sVtVcatTermItemList", ORB.init().create_sequence_tc(0, sVtVcatTermItemHelper.type()));
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sVtVcatTermItemList:1.0";
  }

  public static sVtVcatTermItem[] read(InputStream strm)
  {
    sVtVcatTermItem result[];

    int _len0 = strm.read_long();
    try
    {
      int available = strm.available();
      // For example, a length of 1000 with 200 bytes available throws MARSHAL; with available() at
      // 0 or failing, no check is made.
      if (available > 0 && _len0 > available)
      {
        throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      }
    }
    catch (IOException e)
    {}

    result = new sVtVcatTermItem[_len0];

    // The element count comes only from the length prefix; items are decoded back to back in
    // stream order.
    for (int i = 0; i < result.length; i++)

      result[i] = sVtVcatTermItemHelper.read(strm);

    return result;
  }

  public static void write(OutputStream strm, sVtVcatTermItem[] val)
  {
    // The length goes first so read can size its array before decoding any element.
    strm.write_long(val.length);
    for (int i = 0; i < val.length; i++)
      sVtVcatTermItemHelper.write(strm, val[i]);
  }

}
