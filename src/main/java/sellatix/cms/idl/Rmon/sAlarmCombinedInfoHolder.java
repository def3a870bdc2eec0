/*
 * Wraps an sAlarmCombinedInfo so it can be used as a CORBA out or inout argument. _read replaces
 * value with a newly decoded object, and _write and _type delegate to sAlarmCombinedInfoHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.Streamable;

public final class sAlarmCombinedInfoHolder implements Streamable
{
   public sAlarmCombinedInfo value = null;

  public sAlarmCombinedInfoHolder ()
  {
  }

  public sAlarmCombinedInfoHolder (sAlarmCombinedInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
        value = sAlarmCombinedInfoHelper.read(istream); 
    }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
        sAlarmCombinedInfoHelper.write(ostream, value); 
    }

  public org.omg.CORBA.TypeCode _type ()
  {
        return sAlarmCombinedInfoHelper.type(); 
    }
}
