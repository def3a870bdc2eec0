package sellatix.cms.idl.Dwdm;


/**
 * Lets an sTandemMonitor array be passed as a CORBA out or inout argument. _read replaces the
 * array wholesale, and _write and _type defer to sTandemMonitorListHelper.
 */
public final class sTandemMonitorListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sTandemMonitor value[] = null;

  public sTandemMonitorListHolder ()
  {
  }

  public sTandemMonitorListHolder (sellatix.cms.idl.Dwdm.sTandemMonitor[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sTandemMonitorListHelper.type ();
  }

}
