/*
 * Wraps one eAiciExtAlarms so it can be passed as an out or inout argument, and delegates type,
 * read and write to eAiciExtAlarmsHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eAiciExtAlarmsHolder
  implements Streamable
{
  public eAiciExtAlarms value;
  
  public eAiciExtAlarmsHolder() {}
  
  public eAiciExtAlarmsHolder(eAiciExtAlarms value)
  {
    this.value = value;
  }
  
  public TypeCode _type()
  {
    return eAiciExtAlarmsHelper.type();
  }
  
  public void _read(InputStream stream)
  {
    this.value = eAiciExtAlarmsHelper.read(stream);
  }
  
  public void _write(OutputStream stream)
  {
    // value must be set first, because the helper calls value() on it.
    eAiciExtAlarmsHelper.write(stream, this.value);
  }
}
