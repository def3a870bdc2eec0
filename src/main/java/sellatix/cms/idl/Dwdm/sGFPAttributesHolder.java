/*
 * Streamable wrapper for one sGFPAttributes. _read replaces value, and _write and _type delegate
 * to sGFPAttributesHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sGFPAttributesHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write passes it to the helper unchanged.
   */
  public sellatix.cms.idl.Dwdm.sGFPAttributes value = null;

  public sGFPAttributesHolder ()
  {
  }

  public sGFPAttributesHolder (sellatix.cms.idl.Dwdm.sGFPAttributes initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sGFPAttributesHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sGFPAttributesHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sGFPAttributesHelper.type ();
  }

}
