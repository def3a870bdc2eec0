/*
 * Streamable holder for a uDriNodeTypeOpt out or inout argument; value starts null, and _write
 * passes it to the helper, which calls discriminator() on it, so a null value fails there.
 */
package sellatix.cms.idl.SonetMedia;

public final class uDriNodeTypeOptHolder implements org.omg.CORBA.portable.Streamable
{
  public uDriNodeTypeOpt value = null;

  public uDriNodeTypeOptHolder ()
  {
  }

  public uDriNodeTypeOptHolder (uDriNodeTypeOpt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = uDriNodeTypeOptHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    uDriNodeTypeOptHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return uDriNodeTypeOptHelper.type ();
  }

}
