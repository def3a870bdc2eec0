/*
 * Carries one xSwitchMatrixFailure in a public field for CORBA out and inout parameters; _read,
 * _write and _type forward to xSwitchMatrixFailureHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xSwitchMatrixFailureHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xSwitchMatrixFailure value = null;

  public xSwitchMatrixFailureHolder ()
  {
  }

  public xSwitchMatrixFailureHolder (sellatix.cms.idl.Equipment.xSwitchMatrixFailure initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read replaces value with a new instance; if the helper throws MARSHAL, the assignment
    // does not happen and value is left unchanged.
    value = sellatix.cms.idl.Equipment.xSwitchMatrixFailureHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Only the repository ID is written, whatever value holds, null included.
    sellatix.cms.idl.Equipment.xSwitchMatrixFailureHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xSwitchMatrixFailureHelper.type ();
  }

}
