/*
 * Keeps one xUnsupportedOperMode in value so CORBA out and inout parameters can return it; all
 * three Streamable methods delegate to xUnsupportedOperModeHelper.
 */
package sellatix.cms.idl.Equipment;

public final class xUnsupportedOperModeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.xUnsupportedOperMode value = null;

  public xUnsupportedOperModeHolder ()
  {
  }

  public xUnsupportedOperModeHolder (sellatix.cms.idl.Equipment.xUnsupportedOperMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // The MARSHAL from a mismatched ID propagates, and value keeps its previous contents.
    value = sellatix.cms.idl.Equipment.xUnsupportedOperModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Since only the ID is written, a null value still marshals.
    sellatix.cms.idl.Equipment.xUnsupportedOperModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.xUnsupportedOperModeHelper.type ();
  }

}
