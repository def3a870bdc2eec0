/*
 * Lets an sTandemMonitor be passed as a CORBA out or inout argument. _read replaces value with a
 * newly decoded struct, and _write and _type defer to sTandemMonitorHelper.
 */
package sellatix.cms.idl.Dwdm;


/** Generic Tandem Monitor section - OH data */
public final class sTandemMonitorHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Dwdm.sTandemMonitor value = null;

  public sTandemMonitorHolder ()
  {
  }

  public sTandemMonitorHolder (sellatix.cms.idl.Dwdm.sTandemMonitor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Dwdm.sTandemMonitorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Dwdm.sTandemMonitorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Dwdm.sTandemMonitorHelper.type ();
  }

}
