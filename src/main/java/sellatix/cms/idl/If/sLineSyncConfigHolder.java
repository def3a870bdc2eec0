/*
 * Boxes an sLineSyncConfig for stream-based passing and hands reading, writing and its type code
 * to sLineSyncConfigHelper.
 */
package sellatix.cms.idl.If;

public final class sLineSyncConfigHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until the constructor or _read sets it, and _write passes it to the helper as it
   * is.
   */
  public sellatix.cms.idl.If.sLineSyncConfig value = null;

  public sLineSyncConfigHolder ()
  {
  }

  public sLineSyncConfigHolder (sellatix.cms.idl.If.sLineSyncConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = sellatix.cms.idl.If.sLineSyncConfigHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sellatix.cms.idl.If.sLineSyncConfigHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.If.sLineSyncConfigHelper.type ();
  }

}
