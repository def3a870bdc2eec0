/*
 * Wraps one eStatsId in a mutable field so it can be passed as a CORBA out or inout argument;
 * _read, _write and _type all delegate to eStatsIdHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.Streamable;

public final class eStatsIdHolder implements Streamable
{
   public eStatsId value = null;

  public eStatsIdHolder ()
  {
  }

  public eStatsIdHolder (eStatsId initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
        value = eStatsIdHelper.read(istream); 
    }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
        eStatsIdHelper.write(ostream, value); 
    }

  public org.omg.CORBA.TypeCode _type ()
  {
        return eStatsIdHelper.type(); 
    }
}
