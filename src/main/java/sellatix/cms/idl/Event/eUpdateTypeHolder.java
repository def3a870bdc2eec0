/*
 * Mutable wrapper for passing an eUpdateType as an out or inout parameter; value begins null and
 * is read and written through eUpdateTypeHelper.
 */
package sellatix.cms.idl.Event;

public final class eUpdateTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eUpdateType value = null;

  public eUpdateTypeHolder ()
  {
  }

  public eUpdateTypeHolder (eUpdateType initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eUpdateTypeHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eUpdateTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eUpdateTypeHelper.write (o,value);
  }
}
