/*
 * Carries one eAlarmSeverityRank through out or inout parameters, and each Streamable method
 * passes through to eAlarmSeverityRankHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eAlarmSeverityRankHolder
  implements Streamable
{
  public eAlarmSeverityRank value;
  
  public eAlarmSeverityRankHolder() {}
  
  public eAlarmSeverityRankHolder(eAlarmSeverityRank value)
  {
    this.value = value;
  }
  
  public TypeCode _type()
  {
    return eAlarmSeverityRankHelper.type();
  }
  
  public void _read(InputStream stream)
  {
    // Replaces any earlier value with the rank decoded from the stream.
    this.value = eAlarmSeverityRankHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    // Requires a non-null value, since the helper writes its value().
    eAlarmSeverityRankHelper.write(stream, this.value);
  }
}
