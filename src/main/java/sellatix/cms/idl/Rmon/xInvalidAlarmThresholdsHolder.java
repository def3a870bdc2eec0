/*
 * Holds an xInvalidAlarmThresholds in a public, replaceable field for IDL out and inout
 * parameters; type, read and write all go to xInvalidAlarmThresholdsHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidAlarmThresholdsHolder implements Streamable
{
  //instance variable
  public xInvalidAlarmThresholds value;

  // constructors
  public xInvalidAlarmThresholdsHolder() 
  { 
  }
  public xInvalidAlarmThresholdsHolder(xInvalidAlarmThresholds initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return xInvalidAlarmThresholdsHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // Replaces value with a freshly built exception, or throws MARSHAL and leaves it as it was
    // when the id differs.
    value = xInvalidAlarmThresholdsHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    xInvalidAlarmThresholdsHelper.write(o,value); 
  }
}
