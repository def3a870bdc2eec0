/*
 * Carries an sClientLineAttributes array as a Streamable, for out or inout use; the public value
 * field is what _write sends and what _read overwrites, both through
 * sClientLineAttributesListHelper.
 */
package sellatix.cms.idl.Dwdm;

public final class sClientLineAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sClientLineAttributes[] value = null;

  public sClientLineAttributesListHolder ()
  {
  }

  public sClientLineAttributesListHolder (sellatix.cms.idl.Dwdm.sClientLineAttributes[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sClientLineAttributesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sClientLineAttributesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sClientLineAttributesListHelper.type ();
  }

}
