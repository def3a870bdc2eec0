/*
 * Wraps an xDuplicateCircuit for CORBA out and inout parameters, forwarding type, read and write
 * to xDuplicateCircuitHelper.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xDuplicateCircuitHolder implements Streamable
{
  public xDuplicateCircuit value;

  public xDuplicateCircuitHolder ()
  {
  }

  public xDuplicateCircuitHolder (xDuplicateCircuit initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xDuplicateCircuitHelper.type ();
  }

  public void _read (InputStream i)
  {
    value = xDuplicateCircuitHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    // The helper writes only the repository id, so a null value still marshals without touching
    // value.
    xDuplicateCircuitHelper.write (o,value);
  }

}
