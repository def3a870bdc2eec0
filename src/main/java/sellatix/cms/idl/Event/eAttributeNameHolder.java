/*
 * Mutable wrapper that carries an eAttributeName as an out or inout parameter; it starts as null
 * and reads and writes through eAttributeNameHelper.
 */
package sellatix.cms.idl.Event;

public final class eAttributeNameHolder implements org.omg.CORBA.portable.Streamable
{
  public eAttributeName value = null;

  public eAttributeNameHolder ()
  {
  }

  public eAttributeNameHolder (eAttributeName initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAttributeNameHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAttributeNameHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eAttributeNameHelper.write (o,value);
  }
}
