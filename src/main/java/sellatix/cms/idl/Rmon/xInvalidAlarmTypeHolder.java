/*
 * Keeps an xInvalidAlarmType in a public, replaceable field for IDL out and inout use, delegating
 * type, read and write to xInvalidAlarmTypeHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidAlarmTypeHolder implements Streamable
{
  //instance variable
  public xInvalidAlarmType value;

  // constructors
  public xInvalidAlarmTypeHolder() 
  { 
  }
  public xInvalidAlarmTypeHolder(xInvalidAlarmType initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return xInvalidAlarmTypeHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // Throws MARSHAL without touching value if the stream does not begin with the expected id.
    value = xInvalidAlarmTypeHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    xInvalidAlarmTypeHelper.write(o,value); 
  }
}
