/*
 * Wraps an eServiceState in a public field so CORBA streaming can fill or send it as a Streamable
 * through eServiceStateHelper.
 */
package sellatix.cms.idl.Equipment;

public final class eServiceStateHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.eServiceState value = null;

  public eServiceStateHolder ()
  {
  }

  public eServiceStateHolder (sellatix.cms.idl.Equipment.eServiceState initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Equipment.eServiceStateHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be set first, because a null field fails when the helper calls value().
    sellatix.cms.idl.Equipment.eServiceStateHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Equipment.eServiceStateHelper.type ();
  }

}
