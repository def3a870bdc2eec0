/*
 * Client-side proxy for a remote EventManager object. Each interface method first tries a remote
 * call: it writes its arguments into a request in parameter order, invokes the request, and reads
 * the result and any out-parameters from the reply. A RemarshalException sends control back around
 * the while loop to rebuild and resend the request. Once the reference reports itself local, the
 * loop ends and the call goes straight to the co-located servant obtained through
 * _servant_preinvoke, always paired with _servant_postinvoke. Declared user exceptions are decoded
 * by repository id, and any other id becomes a RuntimeException.
 */
package sellatix.cms.idl.Event;

import sellatix.cms.idl.Common.tNamesListHelper;

import org.omg.CORBA.portable.InputStream;

public class _EventManagerStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.Event.EventManager
{
  /**
   * Repository id of the interface this proxy speaks for; _ids hands back this array itself rather
   * than a copy.
   */
  private String[] ids = {"IDL:Event/EventManager:1.0"};
  public String[] _ids ()
  { return ids;

  }

  /**
   * The request is built with response-expected false, so it is sent one-way: the call does not
   * wait for a reply and none is read.
   */
  public void UnRegisterClient(sellatix.cms.idl.Event.clientId CID)
  {
    // Loops only to retry the remote path: a RemarshalException falls through its empty catch and
    // restarts the loop, while success returns and an ApplicationException throws.
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("UnRegisterClient",false);
        clientIdHelper.write(_out,CID);
        _in = _invoke(_out);
        return;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        // No user exceptions are declared for this operation, so any exception id the server sends
        // is wrapped in a RuntimeException carrying that id.
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          // Runs on every exit from the try, handing the reply stream back to the ORB, including
          // the case where _in is still null because the send failed.
          this._releaseReply(_in);
        }
      }
      // Reached only when the reference is co-located; _opsClass lets the ORB check that the
      // servant implements EventManagerOperations before handing it over.
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("UnRegisterClient",_opsClass);
      // A null ServantObject means the ORB will not allow a local call, and this proxy has no
      // other path left to try.
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      // The cast relies on the _opsClass check that preinvoke has already made.
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           _self.UnRegisterClient(CID);
        }
        finally
        {
      // Paired with the preinvoke above inside a finally, so the ORB's per-call servant state is
      // released even when the servant throws.
      _servant_postinvoke(_so);
        }
  }

  /**
   * Takes no arguments, so the request carries only the operation name and the reply carries only
   * the boolean.
   */
  public boolean checkAuditTrailSeqNumWrap()
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("checkAuditTrailSeqNumWrap",true);
        _in = _invoke(_out);
        // The reply body is just the boolean result, and it must be read before the finally
        // releases the stream.
        boolean _result = _in.read_boolean();
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("checkAuditTrailSeqNumWrap",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           boolean _result = _self.checkAuditTrailSeqNumWrap();
           return _result;
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  public boolean IsClientRegistered(sellatix.cms.idl.Event.clientId CID)
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("IsClientRegistered",true);
        // The clientId goes on the wire as two strings, name then locator, following
        // clientIdHelper.write.
        clientIdHelper.write(_out,CID);
        _in = _invoke(_out);
        boolean _result = _in.read_boolean();
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("IsClientRegistered",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           boolean _result = _self.IsClientRegistered(CID);
           return _result;
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  public int getAudLogLastArchivedNumber()
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("getAudLogLastArchivedNumber",true);
        _in = _invoke(_out);
        // The value is an unsigned 32-bit number held in a signed int, so counts above 2147483647
        // show up negative; for example 4294967295 reads as -1.
        int _result = _in.read_ulong();
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAudLogLastArchivedNumber",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           int _result = _self.getAudLogLastArchivedNumber();
           return _result;
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Sends seqNum and receives two results: the return value and, through the holder, an audit
   * trail list that replaces aLs.value.
   */
  public sellatix.cms.idl.Event.AuditTrailArchiveSession getAuditTrailArchiveSessionBySeqNumber(int seqNum, sellatix.cms.idl.Event.tAuditTrailListHolder aLs)
          throws sellatix.cms.idl.Alarm.xInvalidData, sellatix.cms.idl.Event.xOperationInProgress
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("getAuditTrailArchiveSessionBySeqNumber",true);
        // Same unsigned mapping in the other direction: a negative int such as -1 goes on the wire
        // as 4294967295.
        _out.write_ulong(seqNum);
        _in = _invoke(_out);
        // The reply carries the return value first and the out parameters after it, so these two
        // reads must stay in this sequence.
        sellatix.cms.idl.Event.AuditTrailArchiveSession _result = AuditTrailArchiveSessionHelper.read(_in);
        aLs.value = tAuditTrailListHelper.read(_in);
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        // Each declared exception is matched by its exact repository id and rebuilt from the
        // exception's own stream; an id that matches neither becomes a RuntimeException.
        if (_id.equals("IDL:Alarm/xInvalidData:1.0"))
          throw sellatix.cms.idl.Alarm.xInvalidDataHelper.read(_ax.getInputStream());
          else
        if (_id.equals("IDL:Event/xOperationInProgress:1.0"))
          throw sellatix.cms.idl.Event.xOperationInProgressHelper.read(_ax.getInputStream());
          else
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAuditTrailArchiveSessionBySeqNumber",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           // On the local path the servant receives the caller's holder directly and fills
           // aLs.value itself.
           return _self.getAuditTrailArchiveSessionBySeqNumber(seqNum, aLs);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Sends five strings, a 16-bit timeout, a flag and a connection-info struct, then waits for an
   * empty reply. The caller therefore learns of completion or of an xSoftwareError before the
   * method returns.
   */
  public void ftpAuditTrail(java.lang.String URL, java.lang.String UserName, java.lang.String Password, java.lang.String Path, java.lang.String fileName, short timeOut, boolean FTPCacheOnly, sellatix.cms.idl.Node.sFttdConnInfo ni) throws sellatix.cms.idl.Node.xSoftwareError
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("ftpAuditTrail",true);
        // Arguments are written strictly in declaration order; reordering any write would shift
        // every later field for the receiver.
        _out.write_string(URL);
        _out.write_string(UserName);
        _out.write_string(Password);
        _out.write_string(Path);
        _out.write_string(fileName);
        // timeOut is an unsigned 16-bit value carried in a short, so a timeout of 40000 must be
        // passed as (short)40000, which is -25536.
        _out.write_ushort(timeOut);
        _out.write_boolean(FTPCacheOnly);
        sellatix.cms.idl.Node.sFttdConnInfoHelper.write(_out,ni);
        _in = _invoke(_out);
        return;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        if (_id.equals("IDL:Node/xSoftwareError:1.0"))
          throw sellatix.cms.idl.Node.xSoftwareErrorHelper.read(_ax.getInputStream());
          else
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ftpAuditTrail",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           _self.ftpAuditTrail(URL, UserName, Password, Path, fileName, timeOut, FTPCacheOnly, ni);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Same as the sequence-number variant but with no input argument; the reply carries the session
   * result followed by the audit trail list for aLs.
   */
  public sellatix.cms.idl.Event.AuditTrailArchiveSession getAuditTrailArchiveSession(sellatix.cms.idl.Event.tAuditTrailListHolder aLs)
          throws sellatix.cms.idl.Alarm.xInvalidData, sellatix.cms.idl.Event.xOperationInProgress
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("getAuditTrailArchiveSession",true);
        _in = _invoke(_out);
        sellatix.cms.idl.Event.AuditTrailArchiveSession _result = AuditTrailArchiveSessionHelper.read(_in);
        aLs.value = tAuditTrailListHelper.read(_in);
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        if (_id.equals("IDL:Alarm/xInvalidData:1.0"))
          throw sellatix.cms.idl.Alarm.xInvalidDataHelper.read(_ax.getInputStream());
          else
        if (_id.equals("IDL:Event/xOperationInProgress:1.0"))
          throw sellatix.cms.idl.Event.xOperationInProgressHelper.read(_ax.getInputStream());
          else
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getAuditTrailArchiveSession",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           return _self.getAuditTrailArchiveSession(aLs);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  public void ftamAuditTrail(sellatix.cms.idl.Node.sFtamResponderInfo ftamInfo, java.lang.String URL, java.lang.String UserName, java.lang.String acctName, short timeOut, java.lang.String path, java.lang.String fileName, java.lang.String vtFileName, boolean FTAMCacheOnly) throws sellatix.cms.idl.Node.xSoftwareError
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("ftamAuditTrail",true);
        // Here the responder struct goes first, ahead of the strings, and timeOut sits between
        // acctName and path, matching this operation's own parameter order.
        sellatix.cms.idl.Node.sFtamResponderInfoHelper.write(_out,ftamInfo);
        _out.write_string(URL);
        _out.write_string(UserName);
        _out.write_string(acctName);
        _out.write_ushort(timeOut);
        _out.write_string(path);
        _out.write_string(fileName);
        _out.write_string(vtFileName);
        _out.write_boolean(FTAMCacheOnly);
        _in = _invoke(_out);
        return;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        if (_id.equals("IDL:Node/xSoftwareError:1.0"))
          throw sellatix.cms.idl.Node.xSoftwareErrorHelper.read(_ax.getInputStream());
          else
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ftamAuditTrail",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           _self.ftamAuditTrail(ftamInfo, URL, UserName, acctName, timeOut, path, fileName, vtFileName, FTAMCacheOnly);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Has no return value, so the reply holds only the audit trail list, which overwrites aLs.value;
   * xInvalidData is the one declared failure.
   */
  public void GetAuditTrail(int seqNum, sellatix.cms.idl.Event.tAuditTrailListHolder aLs) throws sellatix.cms.idl.Alarm.xInvalidData
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("GetAuditTrail",true);
        _out.write_ulong(seqNum);
        _in = _invoke(_out);
        aLs.value = tAuditTrailListHelper.read(_in);
        return;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        if (_id.equals("IDL:Alarm/xInvalidData:1.0"))
          throw sellatix.cms.idl.Alarm.xInvalidDataHelper.read(_ax.getInputStream());
          else
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("GetAuditTrail",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           _self.GetAuditTrail(seqNum, aLs);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Sends an expiry value and returns two out results through holders: a flag and a list of object
   * changes, read from the reply in that order.
   */
  public void registerCachingClient(sellatix.cms.idl.Event.clientId CID, int expiresTime, org.omg.CORBA.BooleanHolder clientTimedOutAsRegUpdateHld, sellatix.cms.idl.Event.sObjectChangesListHolder ChangesHld)
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("registerCachingClient",true);
        clientIdHelper.write(_out,CID);
        // expiresTime travels as an unsigned 32-bit number, so the int's bit pattern is sent
        // unchanged.
        _out.write_ulong(expiresTime);
        _in = _invoke(_out);
        clientTimedOutAsRegUpdateHld.value = _in.read_boolean();
        ChangesHld.value = sObjectChangesListHelper.read(_in);
        return;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("registerCachingClient",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           _self.registerCachingClient(CID, expiresTime, clientTimedOutAsRegUpdateHld, ChangesHld);
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Read-only attribute accessor: the wire operation name is _get_auditOpList, and the same name
   * is used for the local preinvoke.
   */
  public sellatix.cms.idl.Common.sNames[] auditOpList()
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("_get_auditOpList",true);
        _in = _invoke(_out);
        sellatix.cms.idl.Common.sNames[] _result = tNamesListHelper.read(_in);
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_auditOpList",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           sellatix.cms.idl.Common.sNames[] _result = _self.auditOpList();
           return _result;
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Returns an unsigned 32-bit number from the server, read into an int with the same sign caveat
   * as the other ulong results.
   */
  public int RegisterClient(sellatix.cms.idl.Event.clientId CID)
  {
    while (!this._is_local())
    {
      InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request("RegisterClient",true);
        clientIdHelper.write(_out,CID);
        _in = _invoke(_out);
        int _result = _in.read_ulong();
        return _result;

      } catch(org.omg.CORBA.portable.RemarshalException _ex){
      } catch(org.omg.CORBA.portable.ApplicationException _ax){
        String _id = _ax.getId();
        throw new RuntimeException("Unexpected exception " + _id );
        } finally {
          this._releaseReply(_in);
        }
      }
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("RegisterClient",_opsClass);
      if (_so == null)
        throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
      EventManagerOperations _self = (EventManagerOperations) _so.servant;
        try
        {
           int _result = _self.RegisterClient(CID);
           return _result;
        }
        finally
        {
      _servant_postinvoke(_so);
        }
  }

  /**
   * Passed to every _servant_preinvoke call, so a co-located servant is accepted only if it
   * implements EventManagerOperations.
   */
  public static final Class _opsClass = sellatix.cms.idl.Event.EventManagerOperations.class;
}
