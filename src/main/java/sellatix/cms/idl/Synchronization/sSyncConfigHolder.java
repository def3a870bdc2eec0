/*
 * Holds one sSyncConfig for out and inout parameters, handing all marshalling to
 * sSyncConfigHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class sSyncConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Synchronization.sSyncConfig value = null;

  public sSyncConfigHolder ()
  {
  }

  public sSyncConfigHolder (sellatix.cms.idl.Synchronization.sSyncConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sSyncConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // value must be non-null here, since the helper reads each of its fields.
    sSyncConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sSyncConfigHelper.type ();
  }

}
