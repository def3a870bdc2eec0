/*
 * Streamable wrapper for one sGFPAttributes array. _read replaces value with a new array from
 * sGFPAttributesListHelper, and _write and _type delegate to that helper.
 */
package sellatix.cms.idl.Dwdm;

public final class sGFPAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write with a null array fails inside the helper.
   */
  public sellatix.cms.idl.Dwdm.sGFPAttributes[] value = null;

  public sGFPAttributesListHolder ()
  {
  }

  public sGFPAttributesListHolder (sellatix.cms.idl.Dwdm.sGFPAttributes[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sGFPAttributesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sGFPAttributesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sGFPAttributesListHelper.type ();
  }

}
