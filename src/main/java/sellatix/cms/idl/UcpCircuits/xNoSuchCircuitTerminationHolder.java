/*
 * Wraps an xNoSuchCircuitTermination as a CORBA Streamable. Its _read, _write and _type calls pass
 * straight to xNoSuchCircuitTerminationHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoSuchCircuitTerminationHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination value = null;

  public xNoSuchCircuitTerminationHolder ()
  {
  }

  public xNoSuchCircuitTerminationHolder (sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTermination initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTerminationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // With value still null, the helper's write dereferences value.message and throws
    // NullPointerException, so set or read value first.
    sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTerminationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xNoSuchCircuitTerminationHelper.type ();
  }

}
