/*
 * Holds an eCardOperMode array in a mutable Streamable box for out and inout arguments; _read
 * replaces the whole array, and _write and _type delegate to sCardOperModeListHelper.
 */
package sellatix.cms.idl.Equipment;

public final class sCardOperModeListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set or read; _write on a null array fails when the helper takes its length.
   */
  public sellatix.cms.idl.Equipment.eCardOperMode value[] = null;

  public sCardOperModeListHolder ()
  {
  }

  public sCardOperModeListHolder (sellatix.cms.idl.Equipment.eCardOperMode[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.sCardOperModeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Equipment.sCardOperModeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.sCardOperModeListHelper.type ();
  }

}
