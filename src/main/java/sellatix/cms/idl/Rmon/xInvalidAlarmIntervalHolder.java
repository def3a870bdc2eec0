/*
 * Wraps an xInvalidAlarmInterval in a public, replaceable field so it can be an IDL out or inout
 * argument, with all marshalling delegated to xInvalidAlarmIntervalHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidAlarmIntervalHolder implements Streamable
{
  //instance variable
  public xInvalidAlarmInterval value;

  // constructors
  public xInvalidAlarmIntervalHolder() 
  { 
  }
  public xInvalidAlarmIntervalHolder(xInvalidAlarmInterval initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return xInvalidAlarmIntervalHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // The old value is replaced only after the id check in the helper passes; a mismatch throws
    // MARSHAL first.
    value = xInvalidAlarmIntervalHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    xInvalidAlarmIntervalHelper.write(o,value); 
  }
}
