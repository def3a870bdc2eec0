/*
 * Server-side skeleton for an archive session. The ORB calls _invoke with an operation name, which
 * is mapped to an index and dispatched to the abstract complete method that a subclass implements.
 */
package sellatix.cms.idl.Event;

public abstract class AuditTrailArchiveSessionPOA extends org.omg.PortableServer.Servant
  implements org.omg.CORBA.portable.InvokeHandler, AuditTrailArchiveSessionOperations {

  public AuditTrailArchiveSession _this() {
    return AuditTrailArchiveSessionHelper.narrow(_this_object());
  }

  public AuditTrailArchiveSession _this(org.omg.CORBA.ORB orb) {
    return AuditTrailArchiveSessionHelper.narrow(_this_object(orb));
  }

  /**
   * Maps each operation name to its case in _invoke; complete is the only entry.
   */
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();

  static {
    m_opsHash.put ( "complete", new Integer(0));
  }

  public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler) throws org.omg.CORBA.SystemException {
    org.omg.CORBA.portable.OutputStream _out = null;
    Integer _opsIndex = (Integer)m_opsHash.get ( opName );
    // Names not in the table raise BAD_OPERATION before anything is read from the stream.
    if ( null == _opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(opName +" not found");
    switch ( _opsIndex.intValue () )
    {
      case 0: // Event/AuditTrailArchiveSession/complete
      {
        boolean doArchive = _is.read_boolean();
        // The reply is created before complete runs, and it carries no results because the
        // operation returns nothing.
        _out = handler.createReply();
        complete(doArchive);
        break;
      }

    }
    return _out;
  }

  private static final String[] _type_ids = {
    "IDL:Event/AuditTrailArchiveSession:1.0"};

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return _type_ids;
  }

}
