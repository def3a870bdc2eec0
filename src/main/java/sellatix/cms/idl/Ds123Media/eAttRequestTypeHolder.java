/*
 * Holds an eAttRequestType for CORBA out and inout parameters, reading and writing it through
 * eAttRequestTypeHelper.
 */
package sellatix.cms.idl.Ds123Media;

public final class eAttRequestTypeHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until assigned or read from a stream.
   */
  public eAttRequestType value = null;

  public eAttRequestTypeHolder ()
  {
  }

  public eAttRequestTypeHolder (eAttRequestType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eAttRequestTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Fails with NullPointerException if value is still null.
    eAttRequestTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eAttRequestTypeHelper.type ();
  }

}
