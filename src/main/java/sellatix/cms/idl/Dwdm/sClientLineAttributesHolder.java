package sellatix.cms.idl.Dwdm;

/**
 * This Holder carries sClientLineAttributes through out and inout parameters, and _read always
 * replaces the held reference.
 */
public final class sClientLineAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sClientLineAttributes value = null;

  public sClientLineAttributesHolder ()
  {
  }

  public sClientLineAttributesHolder (sellatix.cms.idl.Dwdm.sClientLineAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sClientLineAttributesHelper.type ();
  }

}
