/*
 * Wraps an xDuplicateAlarm in a public, replaceable field for use as an IDL out or inout argument;
 * all marshalling goes to xDuplicateAlarmHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateAlarmHolder implements Streamable
{
  //instance variable
  public xDuplicateAlarm value;

  // constructors
  public xDuplicateAlarmHolder() 
  { 
  }
  public xDuplicateAlarmHolder(xDuplicateAlarm initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return xDuplicateAlarmHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // If the stream's id does not match, MARSHAL is thrown and value keeps its old content.
    value = xDuplicateAlarmHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    xDuplicateAlarmHelper.write(o,value); 
  }
}
