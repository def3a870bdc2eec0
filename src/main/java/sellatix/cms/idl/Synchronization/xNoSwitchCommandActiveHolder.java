/*
 * Streamable wrapper used to pass an xNoSwitchCommandActive as an out or inout parameter; every
 * stream and type operation is forwarded to xNoSwitchCommandActiveHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class xNoSwitchCommandActiveHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Begins as null and is replaced by the decoded instance whenever _read runs.
   */
  public sellatix.cms.idl.Synchronization.xNoSwitchCommandActive value = null;

  public xNoSwitchCommandActiveHolder ()
  {
  }

  public xNoSwitchCommandActiveHolder (sellatix.cms.idl.Synchronization.xNoSwitchCommandActive initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSwitchCommandActiveHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSwitchCommandActiveHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSwitchCommandActiveHelper.type ();
  }

}
