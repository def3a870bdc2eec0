/*
 * CORBA user exception carrying the offending sDccId; its messages start with the repository id,
 * and any reason is appended directly after it with no separator.
 */
package sellatix.cms.idl.SonetMedia;

public final class xInvalidDcc extends org.omg.CORBA.UserException
{
  public sDccId dccId = null;

  public xInvalidDcc ()
  {
    super(xInvalidDccHelper.id ());
  } // ctor

  public xInvalidDcc (String $reason, sDccId _dccId)
  {
    super(xInvalidDccHelper.id () + $reason);
    dccId = _dccId;
  } // ctor

  public xInvalidDcc (sDccId _dccId)
  {
    super(xInvalidDccHelper.id ());
    dccId = _dccId;
  } // ctor


} // class xInvalidDcc
