/*
 * Lets an xNoMoreCircuitOrigins be read from or written to a CORBA stream as a Streamable,
 * forwarding each operation to xNoMoreCircuitOriginsHelper.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xNoMoreCircuitOriginsHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins value = null;

  public xNoMoreCircuitOriginsHolder ()
  {
  }

  public xNoMoreCircuitOriginsHolder (sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOrigins initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // _read replaces value with a fresh exception from the stream rather than filling the old one;
    // a wrong repository id makes the helper throw MARSHAL.
    value = sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOriginsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOriginsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.UcpCircuits.xNoMoreCircuitOriginsHelper.type ();
  }

}
