/*
 * Streamable wrapper that carries one sDwdmNumberDefinition array where a mutable argument is
 * needed. _read replaces value with a new array from sDwdmNumberDefinitionListHelper, and _write
 * and _type delegate to that helper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmNumberDefinitionListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set. _write with a null array fails when the helper reads its length.
   */
  public sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] value = null;

  public sDwdmNumberDefinitionListHolder ()
  {
  }

  public sDwdmNumberDefinitionListHolder (sellatix.cms.idl.Dwdm.sDwdmNumberDefinition[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionListHelper.type ();
  }

}
