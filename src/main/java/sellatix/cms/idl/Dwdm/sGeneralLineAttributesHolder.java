/*
 * Mutable box for one sGeneralLineAttributes that lets the ORB stream it in and out. It delegates
 * _read, _write and _type to sGeneralLineAttributesHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sGeneralLineAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sGeneralLineAttributes value = null;

  public sGeneralLineAttributesHolder ()
  {
  }

  public sGeneralLineAttributesHolder (sellatix.cms.idl.Dwdm.sGeneralLineAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a newly read instance rather than filling the old one.
    value = sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sGeneralLineAttributesHelper.type ();
  }

}
