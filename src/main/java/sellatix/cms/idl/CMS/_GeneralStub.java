/*
 * Client-side CORBA stub for the General interface. Each method either marshals its arguments into
 * a request, invokes it on the remote object and unmarshals the reply, or, when the object is
 * co-located, calls the servant directly. Remote calls loop while the ORB asks for the request to
 * be remarshalled, and they map each declared IDL user exception by repository id through its
 * helper. Any other id becomes a RuntimeException. The local path brackets the servant call with
 * preinvoke and postinvoke. ids and _opsClass give the repository id and the interface that a
 * local servant must implement.
 */
package sellatix.cms.idl.CMS;


/**
 * ObjectImpl supplies _request, _invoke, _releaseReply, _is_local and the servant hooks used by
 * every method below.
 */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General
{

  /**
   * Reads the elements attribute. The operation name uses the CORBA _get_ prefix for attribute
   * reads, and the reply body is a sequence decoded by sNetElementListHelper.
   */
  public sNetElement[] elements ()
  {
    // _is_local is checked again on every pass, so a request that must be remarshalled can fall
    // through to the local path if the object has become co-located in the meantime.
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The true argument asks for a response. _request returns the stream that arguments are
        // written to; this attribute read has none.
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_elements", true);
        // _invoke sends the request and waits for the reply. It throws RemarshalException when the
        // request must be sent again, which restarts the loop, and ApplicationException when the
        // server raised a user exception.
        _input = this._invoke (_output);
        sNetElement[] _result = sNetElementListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // This attribute declares no user exceptions, so every id that comes back is reported as
        // unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on every exit, including return and throw, so the reply stream goes back to the
        // ORB. _input is still null here when _invoke itself failed.
        this._releaseReply (_input);
      }
    }
    // Local path: the ORB hands out the servant for this operation, checked against _opsClass.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_elements", _opsClass);
    // A null ServantObject means the servant cannot be used locally, and this is reported as CORBA
    // UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The cast holds because preinvoke checked the servant against GeneralOperations.
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.elements ();
    }
    finally
    {
      // Paired with the successful preinvoke and runs even when the servant throws, so the ORB's
      // per-call bookkeeping is always released.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the lastTopologyChangeTime attribute, again through its _get_ operation name.
   */
  public int lastTopologyChangeTime ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("_get_lastTopologyChangeTime", true);
        _input = this._invoke (_output);
        // An IDL unsigned long goes into a Java int, so values above 2147483647 arrive negative.
        // For example, 0x80000000 on the wire reads as -2147483648.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("_get_lastTopologyChangeTime", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.lastTopologyChangeTime ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Remote login. Only xLoginError is declared, so any other application exception id becomes a
   * RuntimeException.
   */
  public void login (String userName, String password) throws xLoginError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("login", true);
        // Arguments are marshalled by position: the user name first, then the password. Swapping
        // the two writes would swap them at the server.
        _output.write_string(userName);
        _output.write_string(password);
        _input = this._invoke (_output);
        // A void operation returns as soon as the reply arrives; there is no body to read.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The typed exception is rebuilt from the body of the application exception's stream and
        // thrown as the declared xLoginError.
        if (_id.equals ("IDL:CMS/xLoginError:1.0"))
          throw xLoginErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("login", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.login (userName, password);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the tab enum through eTabIdHelper. Two user exceptions can come back: a bad tab id, or
   * a modal dialog already showing.
   */
  public void showNetworkView (eTabId tabType) throws xBadTabId, xModalDialogShowing
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("showNetworkView", true);
        eTabIdHelper.write(_output, tabType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Ids are compared as exact strings, one after another. An id that matches none of them
        // becomes a RuntimeException.
        if (_id.equals ("IDL:CMS/xBadTabId:1.0"))
          throw xBadTabIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xModalDialogShowing:1.0"))
          throw xModalDialogShowingHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("showNetworkView", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.showNetworkView (tabType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Marshals the node id, then the tab. The ids of the three declared exceptions are tried before
   * falling back to RuntimeException.
   */
  public void showNodeView (int neId, eTabId tabType) throws xBadNeId, xBadTabId, xModalDialogShowing
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("showNodeView", true);
        // A Java int goes out as an unsigned long. A negative id such as -1 reaches the server as
        // 4294967295.
        _output.write_ulong(neId);
        eTabIdHelper.write(_output, tabType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:CMS/xBadNeId:1.0"))
          throw xBadNeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadTabId:1.0"))
          throw xBadTabIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xModalDialogShowing:1.0"))
          throw xModalDialogShowingHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("showNodeView", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.showNodeView (neId, tabType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Marshals the node id, the shelf number and the tab in that order. Four declared exceptions are
   * mapped, including a bad shelf number.
   */
  public void showShelfView (int neId, short shelfNumber, eTabId tabType) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("showShelfView", true);
        _output.write_ulong(neId);
        // A Java short goes out as an unsigned short, so -1 arrives as 65535. Values from 0 to
        // 32767 pass through unchanged.
        _output.write_ushort(shelfNumber);
        eTabIdHelper.write(_output, tabType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:CMS/xBadNeId:1.0"))
          throw xBadNeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadTabId:1.0"))
          throw xBadTabIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadShelfNumber:1.0"))
          throw xBadShelfNumberHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xModalDialogShowing:1.0"))
          throw xModalDialogShowingHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("showShelfView", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.showShelfView (neId, shelfNumber, tabType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Shelf and slot are both written as unsigned shorts, after the node id and before the tab. Five
   * user exceptions are mapped, with a bad slot number checked last.
   */
  public void showCardView (int neId, short shelfNumber, short slotNumber, eTabId tabId) throws xBadNeId, xBadTabId, xBadShelfNumber, xModalDialogShowing, xBadSlotNumber
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("showCardView", true);
        _output.write_ulong(neId);
        _output.write_ushort(shelfNumber);
        _output.write_ushort(slotNumber);
        eTabIdHelper.write(_output, tabId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The order of these checks does not matter, because each id matches at most one branch.
        if (_id.equals ("IDL:CMS/xBadNeId:1.0"))
          throw xBadNeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadTabId:1.0"))
          throw xBadTabIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadShelfNumber:1.0"))
          throw xBadShelfNumberHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xModalDialogShowing:1.0"))
          throw xModalDialogShowingHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadSlotNumber:1.0"))
          throw xBadSlotNumberHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("showCardView", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.showCardView (neId, shelfNumber, slotNumber, tabId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes the same node, shelf and slot arguments as showCardView, but names the tab by a string
   * sequence instead of the tab enum.
   */
  public void showTab (int neId, short shelfNumber, short slotNumber, String[] tabSpec) throws xBadNeId, xBadShelfNumber, xModalDialogShowing, xBadTabSpec, xBadSlotNumber
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("showTab", true);
        _output.write_ulong(neId);
        _output.write_ushort(shelfNumber);
        _output.write_ushort(slotNumber);
        // sTabSpecHelper writes the array as an IDL sequence of strings, element order kept.
        sTabSpecHelper.write(_output, tabSpec);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:CMS/xBadNeId:1.0"))
          throw xBadNeIdHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadShelfNumber:1.0"))
          throw xBadShelfNumberHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xModalDialogShowing:1.0"))
          throw xModalDialogShowingHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadTabSpec:1.0"))
          throw xBadTabSpecHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:CMS/xBadSlotNumber:1.0"))
          throw xBadSlotNumberHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("showTab", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.showTab (neId, shelfNumber, slotNumber, tabSpec);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * An operation, not an attribute, so its name has no _get_ prefix.
   */
  public String[][] getCurViewTabSpecs ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getCurViewTabSpecs", true);
        _input = this._invoke (_output);
        // The reply is a sequence of tab specs, each one itself a string array, decoded by
        // sTabSpecListHelper.
        String[][] _result = sTabSpecListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getCurViewTabSpecs", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getCurViewTabSpecs ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the silent flag. The server can refuse with xBackgroundProcessingActive, which is
   * rebuilt here and thrown to the caller.
   */
  public void terminate (boolean silent) throws xBackgroundProcessingActive
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("terminate", true);
        _output.write_boolean(silent);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The single declared exception for terminate; every other id is unexpected.
        if (_id.equals ("IDL:CMS/xBackgroundProcessingActive:1.0"))
          throw xBackgroundProcessingActiveHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("terminate", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.terminate (silent);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the two booleans in the order maximized, minimized.
   */
  public void setWindowState (boolean maximized, boolean minimized)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setWindowState", true);
        _output.write_boolean(maximized);
        _output.write_boolean(minimized);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // setWindowState declares no user exceptions, so every application exception ends up here.
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setWindowState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setWindowState (maximized, minimized);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Asks for the window title and reads one IDL string from the reply.
   */
  public String getWindowTitle ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getWindowTitle", true);
        _input = this._invoke (_output);
        // The title comes back as the only value in the reply body.
        String _result = _input.read_string();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getWindowTitle", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getWindowTitle ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends a path and a list of proxy clients. A server-side xIoException is rebuilt and thrown to
   * the caller.
   */
  public void setProxyClients (String path, sProxyClient[] clients) throws xIoException
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setProxyClients", true);
        _output.write_string(path);
        // sProxyClientListHelper writes the client array as an IDL sequence after the path string.
        sProxyClientListHelper.write(_output, clients);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:CMS/xIoException:1.0"))
          throw xIoExceptionHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setProxyClients", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setProxyClients (path, clients);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids of the one interface this stub implements.
   */
  private String[] ids = {"IDL:CMS/General:1.0"};

  public String[] _ids ()
  {
    // Returns the stored array itself, not a copy.
    return ids;
  }

  /**
   * _servant_preinvoke checks a local servant against this class before the local path casts it to
   * GeneralOperations.
   */
  public static final Class _opsClass = GeneralOperations.class;
}
