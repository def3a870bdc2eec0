/*
 * Encodes an array of sAlarmCombinedInfo as a CORBA sequence: a signed 32-bit count followed by
 * each element, written through sAlarmCombinedInfoHelper. type() wraps an unbounded sequence
 * TypeCode, bound 0, in an alias named by id(). insert and extract pass Any content through write
 * and read.
 */
package sellatix.cms.idl.Rmon;

import java.io.IOException;
import java.util.ArrayList;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAlarmCombinedInfoListHelper
{
  private static String  _id = "IDL:Rmon/sAlarmCombinedInfoList:1.0";

  public static void insert (Any any, sAlarmCombinedInfo[] that)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  public static sAlarmCombinedInfo[] extract (Any any)
  {
    return read (any.create_input_stream ());
  }

  private static TypeCode _type;
  public static TypeCode type ()
  {
    if (_type == null)
    {
      _type = ORB.init().create_alias_tc (sellatix.cms.idl.Rmon.sAlarmCombinedInfoListHelper.id (), "sAlarmCombinedInfoList", ORB.init ().create_sequence_tc (0, sellatix.cms.idl.Rmon.sAlarmCombinedInfoHelper.type ()));
    }
    return _type;
  }

  public static String id ()
  {
    return _id;
  }

  public static sAlarmCombinedInfo[] read (InputStream istream)
  {
    sAlarmCombinedInfo value[] = null;
    // A negative count fails with MARSHAL. So does a count larger than the bytes the stream
    // reports, since each element takes at least two bytes; 10 elements with 4 bytes left is
    // refused. When available() reports 0 or throws IOException, this size check is skipped.
    int length = istream.read_long ();
    // verify length
    if (length < 0)
      throw new MARSHAL("Negative sequence length " + length);
    try
    {
      int available = istream.available ();
      if (available > 0 && length > available)
        throw new MARSHAL("Sequence length too large. Only " + available + " available and trying to assign " + length);
    } catch (IOException ex) {
    }
    ArrayList<sAlarmCombinedInfo> elements = new ArrayList<sAlarmCombinedInfo>();
    for (int i = 0;i < length; ++i)
      elements.add (sellatix.cms.idl.Rmon.sAlarmCombinedInfoHelper.read (istream));
    value = elements.toArray (new sAlarmCombinedInfo[elements.size ()]);
    return value;
  }

  public static void write (OutputStream ostream, sAlarmCombinedInfo[] value)
  {
    // A null array throws NullPointerException before the count is written.
    ostream.write_long (value.length);
    for (int i = 0;i < value.length; ++i)
      sellatix.cms.idl.Rmon.sAlarmCombinedInfoHelper.write (ostream, value[i]);
  }

}
