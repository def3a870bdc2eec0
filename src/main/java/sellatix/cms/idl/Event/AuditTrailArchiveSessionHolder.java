/*
 * Streamable box for an archive-session reference, used where one is an out or inout parameter.
 * Reads and writes go through the helper, and _read narrows the incoming reference to the stub
 * type.
 */
package sellatix.cms.idl.Event;

public final class AuditTrailArchiveSessionHolder implements org.omg.CORBA.portable.Streamable
{
  public AuditTrailArchiveSession value;

  public AuditTrailArchiveSessionHolder() {}

  public AuditTrailArchiveSessionHolder(AuditTrailArchiveSession _value) {
    this.value = _value;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return AuditTrailArchiveSessionHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = AuditTrailArchiveSessionHelper.read (in);
  }

  public void _write (org.omg.CORBA.portable.OutputStream out)
  {
    AuditTrailArchiveSessionHelper.write (out, value);
  }
}
