/*
 * Puts an xInvalidSampleType in a public, replaceable field for IDL out and inout arguments, with
 * marshalling handed to xInvalidSampleTypeHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xInvalidSampleTypeHolder implements Streamable
{
  //instance variable
  public xInvalidSampleType value;

  // constructors
  public xInvalidSampleTypeHolder() 
  { 
  }
  public xInvalidSampleTypeHolder(xInvalidSampleType initialValue) 
  { 
    value = initialValue; 
  }

  // type method
  public TypeCode _type() 
  { 
    return xInvalidSampleTypeHelper.type(); 
  }

  // read and write methods
  public void _read(InputStream i)
  {
    // The helper checks the id first; on MARSHAL the previously held value stays in place.
    value = xInvalidSampleTypeHelper.read(i);
  }
  public void _write(OutputStream o) 
  { 
    xInvalidSampleTypeHelper.write(o,value); 
  }
}
