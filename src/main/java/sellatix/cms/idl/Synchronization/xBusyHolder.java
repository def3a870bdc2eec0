/*
 * Streamable wrapper for an xBusy value; all reading, writing and typing go to xBusyHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xBusyHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts out null; _read overwrites it with a decoded instance.
   */
  public sellatix.cms.idl.Synchronization.xBusy value = null;

  public xBusyHolder ()
  {
  }

  public xBusyHolder (sellatix.cms.idl.Synchronization.xBusy initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xBusyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xBusyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xBusyHelper.type ();
  }

}
