/*
 * Holds one eCircuitOrder for out or inout parameters; streaming goes through eCircuitOrderHelper,
 * so reading an unknown code raises BAD_PARAM and writing while value is null throws
 * NullPointerException.
 */
package sellatix.cms.idl.Node;

public final class eCircuitOrderHolder implements org.omg.CORBA.portable.Streamable
{
  public eCircuitOrder value = null;

  public eCircuitOrderHolder ()
  {
  }

  public eCircuitOrderHolder (eCircuitOrder initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eCircuitOrderHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eCircuitOrderHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eCircuitOrderHelper.type ();
  }

}
