/*
 * Wraps one sAuditTrail as a Streamable parameter; _read replaces value with a freshly read
 * record, and _write and _type go through sAuditTrailHelper.
 */
package sellatix.cms.idl.Event;

/**
 * An entry of the audit log
 */
public final class sAuditTrailHolder implements org.omg.CORBA.portable.Streamable
{
  public sAuditTrail value = null;

  public sAuditTrailHolder ()
  {
  }

  public sAuditTrailHolder (sAuditTrail initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sAuditTrailHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sAuditTrailHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sAuditTrailHelper.type ();
  }

}
