/*
 * Carries one eDbType for out and inout parameters, streaming it with eDbTypeHelper; value starts
 * null and must be set before _write, which calls value() on it.
 */
package sellatix.cms.idl.Node;

public final class eDbTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eDbType value = null;

  public eDbTypeHolder ()
  {
  }

  public eDbTypeHolder (eDbType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eDbTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eDbTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eDbTypeHelper.type ();
  }

}
