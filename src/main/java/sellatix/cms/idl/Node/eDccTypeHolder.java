/*
 * Holder giving eDccType out and inout parameter support: _read replaces value with what
 * eDccTypeHelper decodes, _write sends the current value, and _type returns the helper's TypeCode.
 */
package sellatix.cms.idl.Node;

//Defines DCC types
public final class eDccTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eDccType value = null;

  public eDccTypeHolder ()
  {
  }

  public eDccTypeHolder (eDccType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eDccTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eDccTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eDccTypeHelper.type ();
  }

}
