/*
 * Lets an xSyncProvError, including its reason, be passed as an out or inout argument through
 * xSyncProvErrorHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xSyncProvErrorHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set; _write needs it non-null because the helper reads its reason field.
   */
  public sellatix.cms.idl.Synchronization.xSyncProvError value = null;

  public xSyncProvErrorHolder ()
  {
  }

  public xSyncProvErrorHolder (sellatix.cms.idl.Synchronization.xSyncProvError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xSyncProvErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xSyncProvErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xSyncProvErrorHelper.type ();
  }

}
