/*
 * Wraps an sAlarmCombinedInfo array for CORBA out or inout parameters. _read replaces the array
 * with a newly decoded one, _write sends the current array as a sequence, and the TypeCode is the
 * alias from sAlarmCombinedInfoListHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.Streamable;

public final class sAlarmCombinedInfoListHolder implements Streamable
{
   public sAlarmCombinedInfo value[] = null;

  public sAlarmCombinedInfoListHolder ()
  {
  }

  public sAlarmCombinedInfoListHolder (sAlarmCombinedInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
        value = sAlarmCombinedInfoListHelper.read(istream); 
    }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
        sAlarmCombinedInfoListHelper.write(ostream, value); 
    }

  public org.omg.CORBA.TypeCode _type ()
  {
        return sAlarmCombinedInfoListHelper.type(); 
    }
}
