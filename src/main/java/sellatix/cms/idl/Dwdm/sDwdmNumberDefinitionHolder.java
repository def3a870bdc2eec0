/*
 * Streamable wrapper that carries one sDwdmNumberDefinition where a mutable argument is needed.
 * _read replaces value with a new struct decoded from the stream, and _write and _type delegate to
 * sDwdmNumberDefinitionHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sDwdmNumberDefinitionHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set by the constructor or by _read. Calling _write while it is still null fails
   * inside the helper's write.
   */
  public sellatix.cms.idl.Dwdm.sDwdmNumberDefinition value = null;

  public sDwdmNumberDefinitionHolder ()
  {
  }

  public sDwdmNumberDefinitionHolder (sellatix.cms.idl.Dwdm.sDwdmNumberDefinition initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sDwdmNumberDefinitionHelper.type ();
  }

}
