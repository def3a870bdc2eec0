/*
 * Wraps one sAlarmAdminInfo for CORBA out or inout parameters. Streaming and the TypeCode come
 * from sAlarmAdminInfoHelper, so a null value fails in _write as soon as the helper reads ifIndex.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.Streamable;

public final class sAlarmAdminInfoHolder implements Streamable
{
   public sAlarmAdminInfo value = null;

  public sAlarmAdminInfoHolder ()
  {
  }

  public sAlarmAdminInfoHolder (sAlarmAdminInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
        value = sAlarmAdminInfoHelper.read(istream); 
    }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
        sAlarmAdminInfoHelper.write(ostream, value); 
    }

  public org.omg.CORBA.TypeCode _type ()
  {
        return sAlarmAdminInfoHelper.type(); 
    }
}
