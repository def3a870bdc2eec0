/*
 * Wraps one sEntity so it can be passed as a CORBA out or inout argument. Reading, writing and the
 * TypeCode all come from sEntityHelper, which fixes the wire layout.
 */
package sellatix.cms.idl.Equipment;

public final class sEntityHolder implements org.omg.CORBA.portable.Streamable
{
  public sEntity value = null;

  public sEntityHolder ()
  {
  }

  public sEntityHolder (sEntity initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEntityHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEntityHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEntityHelper.type ();
  }

}
