/*
 * Wraps one eNeType so it can be returned through an out or inout parameter; _read, _write and
 * _type all defer to eNeTypeHelper, so an unknown code read in raises BAD_PARAM.
 */
package sellatix.cms.idl.Node;

public final class eNeTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eNeType value = null;

  public eNeTypeHolder ()
  {
  }

  public eNeTypeHolder (eNeType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eNeTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eNeTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eNeTypeHelper.type ();
  }

}
