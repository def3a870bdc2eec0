/*
 * Client-side proxy for the CircuitOrigin interface. While the reference is remote, each operation
 * writes the operation name and arguments into a request, invokes it and reads the result. A
 * returned user exception is turned into the matching typed Java exception by its repository id.
 * When the reference is local, the same operation is instead called directly on the servant
 * obtained from _servant_preinvoke, checked against the operations interface held in _opsClass.
 * That call is always paired with _servant_postinvoke, and the remote path is retried whenever the
 * ORB asks for remarshalling.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xInvalidParamsHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CircuitOriginStub extends ObjectImpl
    implements CircuitOrigin {
  /**
   * Repository ids this reference reports through _ids.
   */
  private String[] ids = {"IDL:UcpCircuits/CircuitOrigin:1.0"};

  public String[] _ids() {
    return ids;
  }

  public sCircuitOrigin getByLabel(int circuitOriginId, sLabel label) throws
      xNoSuchCircuitOrigin {
    // The loop runs only while the reference is remote. A remarshal restarts it, and if the
    // reference has become local by then, control drops to the direct-call path below.
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        // true asks for a reply, so _invoke waits for the result rather than sending a one-way
        // request.
        OutputStream _output = this._request("getByLabel", true);
        // The id goes first and the label second, and the server must read them in that same
        // order.
        _output.write_ulong(circuitOriginId);
        sLabelHelper.write(_output, label);
        _input = this._invoke(_output);
        return sCircuitOriginHelper.read(_input);
      }
      catch (RemarshalException _ex) {
        // The request is rebuilt from scratch on the next pass, so nothing from this attempt is
        // reused.
        continue;
      }
      catch (ApplicationException _ex) {
        // The id tells which declared exception the server sent. Its body is then read from the
        // exception's own stream.
        String _id = _ex.getId();
        if (_id.equals(
          "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0")) {
          throw xNoSuchCircuitOriginHelper.read(_ex.getInputStream());
        }
        // An exception id this operation does not declare is reported as a plain RuntimeException
        // carrying that id.
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        // Runs on every exit, whether return, throw or continue, so each attempt hands its reply
        // stream back to the ORB.
        this._releaseReply(_input);
      }
    }
    // Local path: the ORB hands over the servant for this operation, checked against the type in
    // _opsClass.
    ServantObject so = this._servant_preinvoke("getByLabel", _opsClass);
    if (so == null) {
      // A null ServantObject means no local servant is available. That is reported as UNKNOWN
      // rather than falling back to a remote call.
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      return _delegate.getByLabel(circuitOriginId, label);
    }
    finally {
      // Pairs with the preinvoke above and runs even when the servant throws. The servant's
      // exceptions reach the caller unchanged.
      this._servant_postinvoke(so);
    }
  }

  public sCircuitOrigin get(int circuitOriginId) throws xNoSuchCircuitOrigin {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = this._request("get", true);
        _output.write_ulong(circuitOriginId);
        _input = this._invoke(_output);
        return sCircuitOriginHelper.read(_input);
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        if (_id.equals(
          "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0")) {
          throw xNoSuchCircuitOriginHelper.read(_ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("get", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      return _delegate.get(circuitOriginId);
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  public int create(sCircuitOrigin sCircuitOrigin) throws xCircuitIdInUse,
      xInvalidParams, xLabelInUse, xNoMoreCircuitOrigins {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = this._request("create", true);
        sCircuitOriginHelper.write(_output, sCircuitOrigin);
        _input = this._invoke(_output);
        // The new origin's id comes back as an unsigned long in a signed int, so values above
        // 2147483647 appear negative.
        return _input.read_ulong();
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        // The four declared exceptions are checked in turn. xInvalidParams carries a Ucp module
        // id, not a UcpCircuits one.
        if (_id.equals(
          "IDL:UcpCircuits/xCircuitIdInUse:1.0")) {
          throw xCircuitIdInUseHelper.read(_ex.getInputStream());
        }
        else if (_id.equals(
          "IDL:Ucp/xInvalidParams:1.0")) {
          throw xInvalidParamsHelper.read(_ex.getInputStream());
        }
        else if (_id.equals(
          "IDL:UcpCircuits/xLabelInUse:1.0")) {
          throw xLabelInUseHelper.read(_ex.getInputStream());
        }
        else if (_id.equals(
          "IDL:UcpCircuits/xNoMoreCircuitOrigins:1.0")) {
          throw xNoMoreCircuitOriginsHelper.read(_ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("create", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      return _delegate.create(sCircuitOrigin);
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  public void setCircuitId(int circuitOriginId, sCircuitId circuitId) throws
      xNoSuchCircuitOrigin {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = this._request("setCircuitId", true);
        _output.write_ulong(circuitOriginId);
        sCircuitIdHelper.write(_output, circuitId);
        _input = this._invoke(_output);
        // setCircuitId has no result, so a reply without an exception means success.
        return;
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        if (_id.equals(
          "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0")) {
          throw xNoSuchCircuitOriginHelper.read(_ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("setCircuitId", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      _delegate.setCircuitId(circuitOriginId, circuitId);
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  public sCircuitOrigin getByCircuitId(sCircuitId circuitId) throws
      xInvalidCircuitId, xNoSuchCircuitOrigin {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = this._request("getByCircuitId", true);
        sCircuitIdHelper.write(_output, circuitId);
        _input = this._invoke(_output);
        return sCircuitOriginHelper.read(_input);
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        if (_id.equals(
          "IDL:UcpCircuits/xInvalidCircuitId:1.0")) {
          throw xInvalidCircuitIdHelper.read(_ex.getInputStream());
        }
        else if (_id.equals(
          "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0")) {
          throw xNoSuchCircuitOriginHelper.read(_ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("getByCircuitId", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      return _delegate.getByCircuitId(circuitId);
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  public void delete(int circuitOriginId) throws xNoSuchCircuitOrigin {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        OutputStream _output = this._request("delete", true);
        _output.write_ulong(circuitOriginId);
        _input = this._invoke(_output);
        return;
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        String _id = _ex.getId();
        if (_id.equals(
          "IDL:UcpCircuits/xNoSuchCircuitOrigin:1.0")) {
          throw xNoSuchCircuitOriginHelper.read(_ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("delete", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      _delegate.delete(circuitOriginId);
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  public sCircuitOrigin[] getCircuitOrigins() {
    while (!this._is_local()) {
      InputStream _input = null;
      try {
        // With no arguments, the freshly created request goes straight to _invoke.
        _input = this._invoke(this._request("getCircuitOrigins", true));
        return sCircuitOriginListHelper.read(_input);
      }
      catch (RemarshalException _ex) {
        continue;
      }
      catch (ApplicationException _ex) {
        // getCircuitOrigins declares no user exception, so every application exception becomes a
        // RuntimeException.
        String _id = _ex.getId();
        throw new RuntimeException("Unexpected exception " + _id);
      }
      finally {
        this._releaseReply(_input);
      }
    }
    ServantObject so = this._servant_preinvoke("getCircuitOrigins", _opsClass);
    if (so == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    CircuitOriginOperations _delegate = (CircuitOriginOperations) so.servant;
    try {
      return _delegate.getCircuitOrigins();
    }
    finally {
      this._servant_postinvoke(so);
    }
  }

  /**
   * Resolved once while the class initialises. cachedOpsClass has no initializer of its own, so it
   * is still null here; loadClass runs, and the assignment inside the expression keeps the result
   * in it.
   */
  public static final Class _opsClass = _CircuitOriginStub.cachedOpsClass == null ? (_CircuitOriginStub.cachedOpsClass = loadClass("sellatix.cms.idl.UcpCircuits.CircuitOriginOperations")): _CircuitOriginStub.cachedOpsClass;
  static Class cachedOpsClass;

  /**
   * Turns a missing class into NoClassDefFoundError with the original exception as its cause. This
   * makes class initialisation fail rather than leaving _opsClass null.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError)
      (new NoClassDefFoundError()).initCause(ex);
    }
  }

}
