package sellatix.cms.idl.Event;

/**
 * An entry of the audit log
 */
public final class sAuditTrail implements org.omg.CORBA.portable.IDLEntity
{

  /**
   * operation specific
   */
  public int sequenceNumber;

  /**
   * the Unix timestamp of creation 
   */
  public int timeStamp;

  /**
   * the operation to be executed
   */
  public short operationId;

  /**
   * Trace level '0',etc 
   */
  public short level;

  /**
   * indication of success
   */
  public char succeeded;

  /**
   * the user ID 
   */
  public String userId = "";

  /**
   * the optional arguments 
   */
  public String arguments = "";

  public sAuditTrail ()
  {
  } // ctor

  /**
   * Takes the given strings as they are; a null string passed here makes write_string fail later
   * when the struct is marshalled.
   */
  public sAuditTrail (int _sequenceNumber, int _timeStamp, short _operationId, short _level, char _succeeded, String _userId, String _arguments)
  {
    sequenceNumber = _sequenceNumber;
    timeStamp = _timeStamp;
    operationId = _operationId;
    level = _level;
    succeeded = _succeeded;
    userId = _userId;
    arguments = _arguments;
  } // ctor

} // class sAuditTrail
