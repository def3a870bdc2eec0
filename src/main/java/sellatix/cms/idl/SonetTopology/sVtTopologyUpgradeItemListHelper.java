/*
 * Marshals arrays of sVtTopologyUpgradeItem as an unbounded CORBA sequence: a 32-bit count, then
 * each element as sVtTopologyUpgradeItemHelper encodes it. insert and extract pass an Any through
 * write and read, and type() builds the alias type code that the Any carries, once.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sVtTopologyUpgradeItemListHelper
{
  /**
   * Stays null until the first type() call builds it, and is then reused.
   */
  private static TypeCode _type = null;
  public static void insert(Any any, sVtTopologyUpgradeItem[] that)
  {
    // The Any gets its type before the value is written, so read_value reads the bytes back as
    // this sequence.
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static sVtTopologyUpgradeItem[] extract(Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
      _type = ORB.init().create_alias_tc(sVtTopologyUpgradeItemListHelper.id(), "sVtTopologyUpgradeItemList", ORB.init().create_sequence_tc(0, sVtTopologyUpgradeItemHelper.type()));
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sVtTopologyUpgradeItemList:1.0";
  }

  public static sVtTopologyUpgradeItem[] read(InputStream strm)
  {
    sVtTopologyUpgradeItem result[];

    // The count that write put first, taken from val.length.
    int _len0 = strm.read_long();
    try
    {
      int available = strm.available();
      // A count larger than the bytes left throws MARSHAL, e.g. 500 items with 40 bytes available;
      // if available() reports 0 or throws IOException, no check is made and the count is used as
      // is.
      if (available > 0 && _len0 > available)
      {
        throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      }
    }
    catch (IOException e)
    {}

    result = new sVtTopologyUpgradeItem[_len0];

    // Each read consumes one whole element, in the same index order write used.
    for (int i = 0; i < result.length; i++)

      result[i] = sVtTopologyUpgradeItemHelper.read(strm);

    return result;
  }

  public static void write(OutputStream strm, sVtTopologyUpgradeItem[] val)
  {
    // val must be non-null; its length is sent before any element so read can size the array
    // first.
    strm.write_long(val.length);
    for (int i = 0; i < val.length; i++)
      sVtTopologyUpgradeItemHelper.write(strm, val[i]);
  }
}
