/*
 * Counter struct with a 64-bit cnt and a valid flag, defaulting to 0 and false; sPmStat64Helper
 * marshals it.
 */
package sellatix.cms.idl.Common;

public final class sPmStat64 implements org.omg.CORBA.portable.IDLEntity
{
  public long cnt = (long)0;
  public boolean valid = false;

  public sPmStat64 ()
  {
  } // ctor

  public sPmStat64 (long _cnt, boolean _valid)
  {
    cnt = _cnt;
    valid = _valid;
  } // ctor

} // class sPmStat64
