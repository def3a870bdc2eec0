/*
 * Wraps an xInvalidCircuitId so it can travel as a CORBA Streamable, for example as an out or
 * inout argument. Reading, writing and the type code are all delegated to xInvalidCircuitIdHelper,
 * so the wire layout is whatever that helper defines.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xInvalidCircuitIdHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xInvalidCircuitId value = null;

  public xInvalidCircuitIdHolder ()
  {
  }

  public xInvalidCircuitIdHolder (sellatix.cms.idl.UcpCircuits.xInvalidCircuitId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.UcpCircuits.xInvalidCircuitIdHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.UcpCircuits.xInvalidCircuitIdHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xInvalidCircuitIdHelper.type ();
  }

}
