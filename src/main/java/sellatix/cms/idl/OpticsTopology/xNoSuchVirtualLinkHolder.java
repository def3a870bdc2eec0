/*
 * Carries one xNoSuchVirtualLink through out and inout arguments; value starts null with the empty
 * constructor, _read replaces it, and _write and _type delegate to xNoSuchVirtualLinkHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchVirtualLinkHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchVirtualLink value;

  public xNoSuchVirtualLinkHolder ()
  {
  }

  public xNoSuchVirtualLinkHolder (xNoSuchVirtualLink initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchVirtualLinkHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchVirtualLinkHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchVirtualLinkHelper.write (o, value);
  }
}
