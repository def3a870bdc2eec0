/*
 * Holds a time as six public short fields plus the boolean dstInEffect, sent as an IDL struct; the
 * no-argument constructor leaves every number zero and the flag false.
 */
package sellatix.cms.idl.Node;

public final class sTime implements org.omg.CORBA.portable.IDLEntity
{
  public short second = 0;
  public short minute = 0;
  public short hour = 0;
  public short day = 0;
  public short month = 0;
  public short year = 0;
  public boolean dstInEffect = false;

  public sTime ()
  {
  } // ctor

  public sTime (short _second, short _minute, short _hour, short _day, short _month, short _year, boolean _dstInEffect)
  {
    second = _second;
    minute = _minute;
    hour = _hour;
    day = _day;
    month = _month;
    year = _year;
    dstInEffect = _dstInEffect;
  } // ctor

} // class sTime
