/*
 * Client-side proxy for the remote CircuitInfo object: each method either marshals its arguments
 * into a request, sends it through the ORB and unmarshals the reply, or, when the target servant
 * lives in the same process, calls the servant's operations directly. Every method has the same
 * shape: a loop runs the remote path while the object is not colocated and the ORB asks for
 * remarshalling, followed by the local path. Declared IDL user exceptions are rebuilt from the
 * reply stream by their helpers, and any other application exception id becomes a
 * RuntimeException. _opsClass tells the local path which operations interface the servant must
 * implement.
 */
package sellatix.cms.idl.Circuits;

import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.idl.Vlan.sVlanInfoHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _CircuitInfoStub extends ObjectImpl
  implements CircuitInfo
{
  /**
   * Repository id list returned by _ids; the replace call turns the literal into
   * "IDL:Circuits/CircuitInfo:1.0", the type id this stub reports to the ORB.
   */
  private String[] ids = { "IDL:Circuits/CircuitInfoa:1.0".replace("CircuitInfoa", "CircuitInfo") };

  /**
   * Computed once during class initialisation. circuitInfoOperationsClass is declared below and
   * has no initializer, so it is still null here. The conditional therefore loads the class
   * through classForName and caches it in that field as well.
   */
  public static final Class _opsClass = (_CircuitInfoStub.circuitInfoOperationsClass != null) ? _CircuitInfoStub.circuitInfoOperationsClass : (_CircuitInfoStub.circuitInfoOperationsClass = classForName("sellatix.cms.idl.Circuits.CircuitInfoOperations"));
  /**
   * Cache for the operations interface class, filled by the _opsClass initializer above.
   */
  static Class circuitInfoOperationsClass;

  /**
   * ObjectImpl calls this to answer type queries such as _is_a. It returns the instance array
   * itself, not a copy.
   */
  public String[] _ids()
  {
    return this.ids;
  }

  /**
   * Asks the server for a circuit id and returns the one it sends back. The server can refuse with
   * xIdAlreadyPresent or xCouldNotGenerateUniqueId; these arrive as an ApplicationException and
   * are rethrown as those typed exceptions.
   */
  public sCircuitId setCircuitId() throws xIdAlreadyPresent, xCouldNotGenerateUniqueId {
    InputStream _input = null;
    // The remote path runs only while the object is not colocated. A RemarshalException is
    // swallowed so the loop starts over with a fresh request, and a normal reply returns from
    // inside the try.
    while (!_is_local()) try
    {
      // The second argument is true because a reply is expected and its body is read below.
      OutputStream _output = _request("setCircuitId", true);
      _input = _invoke(_output);
      sCircuitId __result = sCircuitIdHelper.read(_input);
      return __result;
    }
    catch (ApplicationException _exception)
    {
      // The repository id in the reply selects the helper that reads the exception body. For
      // example, "IDL:Circuits/xIdAlreadyPresent:1.0" is decoded by xIdAlreadyPresentHelper.
      String _exception_id = _exception.getId();
      if (_exception_id.equals("IDL:Circuits/xIdAlreadyPresent:1.0"))
        throw xIdAlreadyPresentHelper.read(_exception.getInputStream());

      if (_exception_id.equals("IDL:Circuits/xCouldNotGenerateUniqueId:1.0")) {
        throw xCouldNotGenerateUniqueIdHelper.read(_exception.getInputStream());
      }
      // Any id not declared for this operation cannot be mapped to a typed exception, so only the
      // id is kept in the message.
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      // Runs after every attempt, including the one that returns, so each reply stream goes back
      // to the ORB before the next retry or the return.
      _releaseReply(_input);
    }

    // Reached only once _is_local is true. The ORB hands out the in-process servant checked
    // against _opsClass, and a null result means the ORB will not serve this call locally.
    ServantObject _so = _servant_preinvoke("setCircuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    // The servant is called through the operations interface, so no marshalling happens on this
    // path.
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      return _self.setCircuitId();
    }
    finally {
      // Must pair with _servant_preinvoke even when the servant throws, which is why it sits in a
      // finally.
      _servant_postinvoke(_so);
    }
  }

  /**
   * No result is read from the reply; a normal return means the server finished. A failed database
   * write comes back as xErrorWritingToDb.
   */
  public void deleteCircuit() throws xErrorWritingToDb {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("deleteCircuit", true);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      if (_exception_id.equals("IDL:Circuits/xErrorWritingToDb:1.0"))
        throw xErrorWritingToDbHelper.read(_exception.getInputStream());

      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("deleteCircuit", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.deleteCircuit();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The new end is marshalled after the request header and before _invoke. No user exceptions are
   * declared, so any ApplicationException becomes a RuntimeException.
   */
  public void changeSecondarySrc(sCircuitEnd newEnd) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("changeSecondarySrc", true);
      sCircuitEndHelper.write(_output, newEnd);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("changeSecondarySrc", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.changeSecondarySrc(newEnd);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Reads the cktInfo attribute. Following the CORBA convention, the operation name is "_get_"
   * plus the attribute name, and the same name is used on the local path.
   */
  public sCircuitInfo cktInfo() {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("_get_cktInfo", true);
      _input = _invoke(_output);
      sCircuitInfo __result = sCircuitInfoHelper.read(_input);
      return __result;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("_get_cktInfo", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      return _self.cktInfo();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The server rejects removing the final drop with xCannotDeleteLastDrop, which is rethrown here
   * as a typed exception.
   */
  public void delDrop(sCircuitEnd end) throws xCannotDeleteLastDrop {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("delDrop", true);
      sCircuitEndHelper.write(_output, end);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      if (_exception_id.equals("IDL:Circuits/xCannotDeleteLastDrop:1.0"))
        throw xCannotDeleteLastDropHelper.read(_exception.getInputStream());

      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("delDrop", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.delDrop(end);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Attribute read sent as "_get_circuitId". It only fetches the current id, whereas setCircuitId
   * is a separate operation that makes the server produce one.
   */
  public sCircuitId circuitId() {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("_get_circuitId", true);
      _input = _invoke(_output);
      sCircuitId __result = sCircuitIdHelper.read(_input);
      return __result;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("_get_circuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      return _self.circuitId();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The new name goes over the wire as a CORBA string. A name the server refuses comes back as
   * xInvalidCircuitName.
   */
  public void renameCircuit(String newName) throws xInvalidCircuitName {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("renameCircuit", true);
      _output.write_string(newName);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      if (_exception_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
        throw xInvalidCircuitNameHelper.read(_exception.getInputStream());

      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("renameCircuit", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.renameCircuit(newName);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends no arguments and reads no result; success is signalled only by a normal reply.
   */
  public void freeCircuitId() {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("freeCircuitId", true);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("freeCircuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.freeCircuitId();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Argument order matters: the old drop is written before the new one, and the receiving side
   * reads them in that same order.
   */
  public void changeDrop(sCircuitDropInfo oldDropInfo, sCircuitDropInfo newDropInfo) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("changeDrop", true);
      sCircuitDropInfoHelper.write(_output, oldDropInfo);
      sCircuitDropInfoHelper.write(_output, newDropInfo);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("changeDrop", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.changeDrop(oldDropInfo, newDropInfo);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The VLAN record is marshalled with sVlanInfoHelper from the Vlan package. addVlan, delVlan and
   * renameVlan follow this same pattern.
   */
  public void addVlan(sVlanInfo vlanInfo) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("addVlan", true);
      sVlanInfoHelper.write(_output, vlanInfo);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("addVlan", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.addVlan(vlanInfo);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void delVlan(sVlanInfo vlanInfo) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("delVlan", true);
      sVlanInfoHelper.write(_output, vlanInfo);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("delVlan", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.delVlan(vlanInfo);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void changePrimarySrc(sCircuitEnd newEnd) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("changePrimarySrc", true);
      sCircuitEndHelper.write(_output, newEnd);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("changePrimarySrc", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.changePrimarySrc(newEnd);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Sends the whole sVlanInfo record; no user exceptions are declared for this operation.
   */
  public void renameVlan(sVlanInfo vlanInfo) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("renameVlan", true);
      sVlanInfoHelper.write(_output, vlanInfo);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("renameVlan", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.renameVlan(vlanInfo);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * The whole array is marshalled in one piece by sVlanInfoListHelper rather than element by
   * element here.
   */
  public void updateVlanList(sVlanInfo[] vlanList) {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("updateVlanList", true);
      sVlanInfoListHelper.write(_output, vlanList);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("updateVlanList", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.updateVlanList(vlanList);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Adding a drop that is not allowed on a bidirectional circuit is reported as
   * xOnlyOneDropPerBidirCktAllowed.
   */
  public void addDrop(sCircuitDropInfo newDropInfo) throws xOnlyOneDropPerBidirCktAllowed {
    InputStream _input = null;
    while (!_is_local()) try
    {
      OutputStream _output = _request("addDrop", true);
      sCircuitDropInfoHelper.write(_output, newDropInfo);
      _input = _invoke(_output);
      return;
    }
    catch (ApplicationException _exception)
    {
      String _exception_id = _exception.getId();
      if (_exception_id.equals("IDL:Circuits/xOnlyOneDropPerBidirCktAllowed:1.0"))
        throw xOnlyOneDropPerBidirCktAllowedHelper.read(_exception.getInputStream());

      throw new RuntimeException("Unexpected exception " + _exception_id);
    }
    catch (RemarshalException _exception)
    {
    }
    finally {
      _releaseReply(_input);
    }

    ServantObject _so = _servant_preinvoke("addDrop", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    CircuitInfoOperations _self = (CircuitInfoOperations)_so.servant;
    try
    {
      _self.addDrop(newDropInfo);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Used by the _opsClass initializer. It turns the checked ClassNotFoundException into a
   * NoClassDefFoundError, with the original exception as the cause, so that it can escape a static
   * initializer.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw ((NoClassDefFoundError)new NoClassDefFoundError().initCause(ex));
    }
  }
}
