/*
 * Client proxy for one VT trail connection point: reads its data and its start and end VT
 * definitions, asks whether it is in use, and destroys it. Every method follows the same two
 * paths: a remote request through _request and _invoke with the reply decoded by a helper, or a
 * direct call on a local VtTrailCTPOperations servant framed by _servant_preinvoke and
 * _servant_postinvoke. _opsClass is resolved once at class load and shared by every local call,
 * and none of the operations declare user exceptions.
 */
package sellatix.cms.idl.ServerTrail;

public class _VtTrailCTPStub
       extends org.omg.CORBA.portable.ObjectImpl
       implements sellatix.cms.idl.ServerTrail.VtTrailCTP
{
  /**
   * Two IDs are listed, so this reference claims both the VtTrailCTP interface and the TrailCTP
   * interface.
   */
  private String[] ids = {"IDL:ServerTrail/VtTrailCTP:1.0", "IDL:ServerTrail/TrailCTP:1.0"};

  public String[] _ids()
  {
    return ids;
  } 

  /**
   * vtTrailCTPOperationsClass is declared later and is still null at this point, so the class is
   * always loaded here and then cached in both fields.
   */
  public final static java.lang.Class _opsClass =
    sellatix.cms.idl.ServerTrail._VtTrailCTPStub.vtTrailCTPOperationsClass != null ?
    sellatix.cms.idl.ServerTrail._VtTrailCTPStub.vtTrailCTPOperationsClass :
    (sellatix.cms.idl.ServerTrail._VtTrailCTPStub.vtTrailCTPOperationsClass = sellatix.cms.idl.ServerTrail._VtTrailCTPStub.loadClass ("sellatix.cms.idl.ServerTrail.VtTrailCTPOperations"));

  static java.lang.Class vtTrailCTPOperationsClass;

  /**
   * Returns the connection point's data structure, decoded by sTrailCTPDataHelper from the nested
   * TrailCTPPackage.
   */
  public sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData getTrailCTPData ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getTrailCTPData", true);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData _result = sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        // Retry on RemarshalException by calling the whole method again, which builds a fresh
        // request.
        return getTrailCTPData ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTrailCTPData", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.VtTrailCTPOperations _self = (sellatix.cms.idl.ServerTrail.VtTrailCTPOperations) _so.servant;
      try {
        return _self.getTrailCTPData ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getTrailCTPData

  /**
   * The end and start getters both return a VT definition decoded by sVtDefHelper; they differ
   * only in the operation name sent.
   */
  public sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPEnd ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getTrailCTPEnd", true);
        _in = _invoke(_out);
        sellatix.cms.idl.SonetTopology.sVtDef _result = sellatix.cms.idl.SonetTopology.sVtDefHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getTrailCTPEnd ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTrailCTPEnd", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.VtTrailCTPOperations _self = (sellatix.cms.idl.ServerTrail.VtTrailCTPOperations) _so.servant;
      try {
        return _self.getTrailCTPEnd ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getTrailCTPEnd

  /**
   * Asks the server to destroy this connection point. A reply is still requested, so the call
   * waits for the server to finish, but the reply holds no value to read.
   */
  public void destroyVtTrailCTP ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("destroyVtTrailCTP", true);
        _in = _invoke(_out);
        // The reply is not read; the finally block still hands it back to the ORB.
        return;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        // After the retried call completes, control falls out of the catch, runs the finally block
        // and returns normally.
        destroyVtTrailCTP ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("destroyVtTrailCTP", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.VtTrailCTPOperations _self = (sellatix.cms.idl.ServerTrail.VtTrailCTPOperations) _so.servant;
      try {
        // The local servant is called directly, with no reply stream, and postinvoke still runs in
        // finally.
        _self.destroyVtTrailCTP ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // destroyVtTrailCTP

  public sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPStart ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getTrailCTPStart", true);
        _in = _invoke(_out);
        sellatix.cms.idl.SonetTopology.sVtDef _result = sellatix.cms.idl.SonetTopology.sVtDefHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getTrailCTPStart ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTrailCTPStart", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.VtTrailCTPOperations _self = (sellatix.cms.idl.ServerTrail.VtTrailCTPOperations) _so.servant;
      try {
        return _self.getTrailCTPStart ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getTrailCTPStart

  /**
   * Asks whether this connection point is in use; the reply is a single IDL boolean.
   */
  public boolean inUse ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("inUse", true);
        _in = _invoke(_out);
        boolean _result = _in.read_boolean ();
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return inUse ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("inUse", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.VtTrailCTPOperations _self = (sellatix.cms.idl.ServerTrail.VtTrailCTPOperations) _so.servant;
      try {
        return _self.inUse ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // inUse

  /**
   * Loads the operations class by name and rethrows a missing class as a NoClassDefFoundError that
   * keeps the cause.
   */
  static java.lang.Class loadClass(String className)
  {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause (e);
    }
  }
}
