/*
 * Holds an xNoMoreCircuitTerminations as a CORBA Streamable. The stream and type work is done by
 * xNoMoreCircuitTerminationsHelper, so this class only keeps the current value.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitTerminationsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations value = null;

  public xNoMoreCircuitTerminationsHolder ()
  {
  }

  public xNoMoreCircuitTerminationsHolder (sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminationsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // If value has not been set or read, it is still null, and the helper's write throws
    // NullPointerException when it reads value.message.
    sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminationsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminationsHelper.type ();
  }

}
