/*
 * Wraps an sAuditTrail array as a Streamable parameter; _read swaps in a newly decoded array, and
 * _write and _type delegate to tAuditTrailListHelper.
 */
package sellatix.cms.idl.Event;

/**
 * a list of audit trails 
 */
public final class tAuditTrailListHolder implements org.omg.CORBA.portable.Streamable
{
  public sAuditTrail value[] = null;

  public tAuditTrailListHolder ()
  {
  }

  public tAuditTrailListHolder (sAuditTrail[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = tAuditTrailListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    tAuditTrailListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return tAuditTrailListHelper.type ();
  }

}
