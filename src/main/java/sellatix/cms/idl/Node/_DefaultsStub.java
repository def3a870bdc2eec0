/*
 * Client-side proxy for the Node Defaults interface. Each method either marshals its arguments
 * into a CORBA request and reads the reply, or, when the target is in the same ORB, calls the
 * servant directly. Every method has the same shape. A loop retries the remote path while the
 * object is not local; after it, a local path runs between _servant_preinvoke and
 * _servant_postinvoke. Declared user exceptions are rebuilt from the reply by matching repository
 * ids against their helpers, and any other id becomes a RuntimeException. The static _opsClass is
 * passed to every _servant_preinvoke call as the expected operations type.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.sNamesWithType;
import sellatix.cms.idl.Common.tNamesListWithTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _DefaultsStub extends ObjectImpl implements Defaults {
  /**
   * Single repository id this stub reports through _ids.
   */
  private String[] ids = {"IDL:Node/Defaults:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * Setter for the allowUpsrOverOnePlusOne attribute, sent under the CORBA accessor name
   * _set_allowUpsrOverOnePlusOne. The no-argument overload further down is the matching getter.
   */
  public void allowUpsrOverOnePlusOne(boolean param) {
    // _is_local is checked again on each pass, so after a RemarshalException the call may leave
    // the loop and take the in-process path below instead of resending.
    while (!_is_local()) {
      InputStream $in = null;
      try {
        // Passing true asks for a reply, so _invoke waits until the server answers normally or
        // raises an exception.
        OutputStream $out = _request("_set_allowUpsrOverOnePlusOne", true);
        $out.write_boolean(param);
        // $in is set before return so the finally block releases this reply; if _invoke throws,
        // $in stays null when _releaseReply runs.
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        // This attribute declares no user exceptions, so any application exception that arrives is
        // reported as unchecked, with its id in the message.
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        // Runs on return, on retry and on throw, so each reply stream goes back to the ORB.
        _releaseReply($in);
      }
    }
    // Reached only once the reference is local; _opsClass tells the ORB which operations interface
    // the servant must implement.
    ServantObject $so = _servant_preinvoke("_set_allowUpsrOverOnePlusOne", _opsClass);
    // A null ServantObject means the ORB cannot hand out the servant in-process, and the call
    // fails with a system exception rather than being marshalled.
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.allowUpsrOverOnePlusOne(param);
    } finally {
      // postinvoke pairs with the successful preinvoke, so it sits in finally and runs even when
      // the servant throws.
      _servant_postinvoke($so);
    }
  }

  /**
   * Marshals the default's name as one string; both declared exceptions can be decoded from the
   * reply.
   */
  public void removeClientDefault(String _default) throws xProvisionError, xNoSuchDefault {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("removeClientDefault", true);
        $out.write_string(_default);
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        // Repository ids are compared exactly. For example, a reply raised with
        // IDL:Node/xNoSuchDefault:1.0 fails this test and is decoded by xNoSuchDefaultHelper from
        // the exception's input stream.
        if ($id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read($ex.getInputStream());
        } else if ($id.equals("IDL:Node/xNoSuchDefault:1.0")) {
          throw xNoSuchDefaultHelper.read($ex.getInputStream());
        }
        // Any other id is not one of the checked exceptions this method declares, so it becomes an
        // unchecked error.
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("removeClientDefault", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.removeClientDefault(_default);
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Same one-boolean request shape as the attribute setter above, but sent under an ordinary
   * operation name instead of a _set_ accessor.
   */
  public void setShowLoopbackAlarmsOnPortsUndergoingMaintenance(boolean param) {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("setShowLoopbackAlarmsOnPortsUndergoingMaintenance", true);
        $out.write_boolean(param);
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("setShowLoopbackAlarmsOnPortsUndergoingMaintenance", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.setShowLoopbackAlarmsOnPortsUndergoingMaintenance(param);
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * The result string is read from $in only after _invoke returns normally; the local path returns
   * whatever the servant returns.
   */
  public String getClientDefault(String _default) throws xProvisionError, xNoSuchDefault {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("getClientDefault", true);
        $out.write_string(_default);
        $in = _invoke($out);
        String $result = $in.read_string();
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read($ex.getInputStream());
        } else if ($id.equals("IDL:Node/xNoSuchDefault:1.0")) {
          throw xNoSuchDefaultHelper.read($ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("getClientDefault", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      // Returning from inside try still runs finally, so postinvoke happens after the servant's
      // result is computed.
      return $self.getClientDefault(_default);
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Sends a request with no arguments; the reply carries a sequence that tNamesListWithTypeHelper
   * decodes into an sNamesWithType array.
   */
  public sNamesWithType[] getClientDefaults() {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("getClientDefaults", true);
        $in = _invoke($out);
        sNamesWithType[] $result = tNamesListWithTypeHelper.read($in);
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("getClientDefaults", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      return $self.getClientDefaults();
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Reads a single boolean from the reply; setRaiseConditionOnEmptySlot further down is the
   * matching setter.
   */
  public boolean getRaiseConditionOnEmptySlot() {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("getRaiseConditionOnEmptySlot", true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("getRaiseConditionOnEmptySlot", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      return $self.getRaiseConditionOnEmptySlot();
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Getter matching setShowLoopbackAlarmsOnPortsUndergoingMaintenance; returns the boolean read
   * from the reply.
   */
  public boolean getShowLoopbackAlarmsOnPortsUndergoingMaintenance() {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("getShowLoopbackAlarmsOnPortsUndergoingMaintenance", true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("getShowLoopbackAlarmsOnPortsUndergoingMaintenance", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      return $self.getShowLoopbackAlarmsOnPortsUndergoingMaintenance();
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Only xInvalidOperation is mapped back from the reply; any other application exception id
   * becomes a RuntimeException.
   */
  public void setRaiseConditionOnEmptySlot(boolean raiseCondition) throws xInvalidOperation {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("setRaiseConditionOnEmptySlot", true);
        $out.write_boolean(raiseCondition);
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals("IDL:Node/xInvalidOperation:1.0")) {
          throw xInvalidOperationHelper.read($ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("setRaiseConditionOnEmptySlot", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.setRaiseConditionOnEmptySlot(raiseCondition);
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * The enum argument is written through eAdminStateHelper rather than by a primitive stream
   * write.
   */
  public void setDefaultCircuitAdminState(eAdminState defaultState) throws xConfigError, xInvalidOperation {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("setDefaultCircuitAdminState", true);
        eAdminStateHelper.write($out, defaultState);
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        // The two declared ids are checked in turn; because they differ, the order of the checks
        // does not change which exception is thrown.
        if ($id.equals("IDL:Node/xConfigError:1.0")) {
          throw xConfigErrorHelper.read($ex.getInputStream());
        } else if ($id.equals("IDL:Node/xInvalidOperation:1.0")) {
          throw xInvalidOperationHelper.read($ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("setDefaultCircuitAdminState", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.setDefaultCircuitAdminState(defaultState);
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Decodes the enum reply through eAdminStateHelper and declares the same two exceptions as the
   * setter.
   */
  public eAdminState getDefaultCircuitAdminState() throws xConfigError, xInvalidOperation {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("getDefaultCircuitAdminState", true);
        $in = _invoke($out);
        eAdminState $result = eAdminStateHelper.read($in);
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals("IDL:Node/xConfigError:1.0")) {
          throw xConfigErrorHelper.read($ex.getInputStream());
        } else if ($id.equals("IDL:Node/xInvalidOperation:1.0")) {
          throw xInvalidOperationHelper.read($ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("getDefaultCircuitAdminState", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      return $self.getDefaultCircuitAdminState();
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * Getter for the attribute, requested as _get_allowUpsrOverOnePlusOne; it overloads the setter
   * by taking no argument.
   */
  public boolean allowUpsrOverOnePlusOne() {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("_get_allowUpsrOverOnePlusOne", true);
        $in = _invoke($out);
        boolean $result = $in.read_boolean();
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("_get_allowUpsrOverOnePlusOne", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      return $self.allowUpsrOverOnePlusOne();
    } finally {
      _servant_postinvoke($so);
    }
  }

  /**
   * The name is written before the value; swapping the two writes would swap them for the
   * receiver.
   */
  public void setClientDefault(String _default, String value) throws xProvisionError {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("setClientDefault", true);
        $out.write_string(_default);
        $out.write_string(value);
        $in = _invoke($out);
        return;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        if ($id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read($ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("setClientDefault", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    DefaultsOperations $self = (DefaultsOperations)$so.servant;
    try {
      $self.setClientDefault(_default, value);
    } finally {
      _servant_postinvoke($so);
    }
  }
  /**
   * Static fields initialize in textual order, so defaultsOperationsClass is still null here and
   * loadClass runs during class initialization. The conditional also stores the loaded class in
   * that field.
   */
  public static final Class _opsClass = (_DefaultsStub.defaultsOperationsClass == null ? (_DefaultsStub.defaultsOperationsClass = loadClass("sellatix.cms.idl.Node.DefaultsOperations")) : _DefaultsStub.defaultsOperationsClass);
  static Class defaultsOperationsClass;

  /**
   * Turns a missing class into a NoClassDefFoundError with the ClassNotFoundException as its
   * cause, so a failed lookup appears as an Error while the stub class initializes.
   */
  static Class loadClass(String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex);
    }
  }

}
