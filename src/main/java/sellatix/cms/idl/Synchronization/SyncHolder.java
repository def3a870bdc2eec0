/*
 * Streamable holder for one Sync reference, used for CORBA out and inout parameters; _type, _read
 * and _write delegate to SyncHelper.
 */
package sellatix.cms.idl.Synchronization;

public final class SyncHolder implements org.omg.CORBA.portable.Streamable
{
  public SyncHolder()
  {
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Synchronization.SyncHelper.type ();
  }

  public void _write (final org.omg.CORBA.portable.OutputStream out)
  {
    sellatix.cms.idl.Synchronization.SyncHelper.write (out,value);
  }

  public void _read (final org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Synchronization.SyncHelper.read (_in);
  }
  public SyncHolder(final sellatix.cms.idl.Synchronization.Sync __arg)
  {
    value = __arg;
  }

  /**
   * Null after the no-argument constructor; _read replaces it with the narrowed reference read
   * from the stream.
   */
  public sellatix.cms.idl.Synchronization.Sync value;
}
