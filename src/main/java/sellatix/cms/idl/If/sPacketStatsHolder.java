/*
 * Wraps an sPacketStats in a mutable holder so it can be passed as an out or inout argument. Its
 * TypeCode and stream handling are delegated to sPacketStatsHelper.
 */
package sellatix.cms.idl.If;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sPacketStatsHolder
  implements Streamable
{
  /**
   * Null until set by a constructor or by _read.
   */
  public sPacketStats value;
  public sPacketStatsHolder()
  {
  }
  public sPacketStatsHolder(sPacketStats initialValue)
  {
    value = initialValue;
  }
  public TypeCode _type()
  {
    return sPacketStatsHelper.type();
  }
  public void _read(InputStream i)
  {
    value = sPacketStatsHelper.read(i);
  }
  public void _write(OutputStream o)
  {
    sPacketStatsHelper.write(o, value);
  }
}
