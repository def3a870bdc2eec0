/*
 * Counter struct pairing a 32-bit cnt with a valid flag; they default to 0 and false.
 */
package sellatix.cms.idl.Common;

public final class sPmStat implements org.omg.CORBA.portable.IDLEntity
{
  public int cnt = (int)0;
  public boolean valid = false;

  public sPmStat ()
  {
  } // ctor

  public sPmStat (int _cnt, boolean _valid)
  {
    cnt = _cnt;
    valid = _valid;
  } // ctor

} // class sPmStat
