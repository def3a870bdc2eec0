/*
 * Holds an xNoMoreEtherCircuit for CORBA out and inout parameters and delegates the Streamable
 * methods to xNoMoreEtherCircuitHelper.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xNoMoreEtherCircuitHolder implements Streamable
{
  public xNoMoreEtherCircuit value;

  public xNoMoreEtherCircuitHolder ()
  {
  }

  public xNoMoreEtherCircuitHolder (xNoMoreEtherCircuit initialValue)
  {
    value = initialValue;
  }

  public TypeCode _type ()
  {
    return xNoMoreEtherCircuitHelper.type ();
  }

  public void _read (InputStream i)
  {
    // A stream that does not start with the matching id makes this throw MARSHAL and leaves value
    // as it was.
    value = xNoMoreEtherCircuitHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    xNoMoreEtherCircuitHelper.write (o,value);
  }

}
