/*
 * Encodes sYCableItem arrays as an unbounded sequence, a 32-bit count followed by each item
 * through sYCableItemHelper. type() builds the alias type code once, and insert and extract route
 * arrays through an Any with write and read.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sYCableListHelper
{
  /**
   * Cached on first type() call.
   */
  private static TypeCode _type = null;
  public static void insert(Any any, sYCableItem[] that)
  {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, that);
    any.read_value(out.create_input_stream(), type());
  }

  public static sYCableItem[] extract(Any any)
  {
    return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null)
      _type = ORB.init().create_alias_tc(sYCableListHelper.id(), "sYCableList", ORB.init().create_sequence_tc(0, sYCableItemHelper.type()));
    return _type;
  }

  public static String id()
  {
    return "IDL:SonetTopology/sYCableList:1.0";
  }

  public static sYCableItem[] read(InputStream strm)
  {
    sYCableItem result[];

    int _len0 = strm.read_long();
    try
    {
      int available = strm.available();
      // A count above the remaining bytes throws MARSHAL, e.g. 300 with 12 available; if
      // available() gives 0 or throws, there is no check.
      if (available > 0 && _len0 > available)
      {
        throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + _len0);
      }
    }
    catch (IOException e)
    {}

    result = new sYCableItem[_len0];

    // Items are decoded in sequence, each taking exactly its own bytes.
    for(int i=0;i<result.length;i++)

    result[i]=sYCableItemHelper.read(strm);

    return result;
  }

  public static void write( OutputStream strm,sYCableItem[] val)
  {
    // The count precedes the items, so read can allocate before decoding.
    strm.write_long(val.length);
    for(int i=0;i<val.length;i++)
      sYCableItemHelper.write(strm,val[i]);
  }

}
