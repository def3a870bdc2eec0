/*
 * Gives callers a PluggableModule reference that either sends each operation to a remote server
 * through the ORB or, when the target is in the same process, calls the servant directly. Every
 * operation follows the same two-branch routine. While the reference is not local, it builds a
 * request named after the operation, writes the arguments in declaration order, invokes it, and
 * decodes either the reply or a declared user exception. Once the reference reports itself local,
 * it borrows the servant through preinvoke and hands it back through postinvoke. Requests named
 * with a "_get_" or "_set_" prefix read or write an attribute, and the rest are plain operations.
 * The static operations-class field is filled during class initialization, and the local branch
 * uses it to ask for a matching servant.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.Common.xInvalidUpperBound;
import sellatix.cms.idl.Common.xInvalidUpperBoundHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl, so the delegate the ORB attaches to this object supplies _request, _invoke,
 * _releaseReply, _is_local and the servant pre- and post-invoke calls used by every method below;
 * until a delegate is attached these inherited calls have nothing to forward to.
 */
public class _PluggableModuleStub extends ObjectImpl implements PluggableModule {

  /**
   * Repository IDs of the interfaces this reference reports supporting, this interface first and
   * then Entity and IModule; they must match the IDs the server uses, since type checks on the
   * reference compare against these strings.
   */
  private String[] ids = {
    "IDL:Equipment/PluggableModule:1.0",
    "IDL:Equipment/Entity:1.0",
    "IDL:Equipment/IModule:1.0"
  };
  /**
   * Returns the field itself rather than a copy, so writing into the returned array changes the
   * IDs that every later caller sees.
   */
  public String[] _ids() {
    return ids;
  }

  /**
   * Reads the state attribute as an eEqState and serves as the pattern for every later method. The
   * loop below handles the remote call and the code after it the local one. Later methods differ
   * only in the request name, the argument writes, the reply decoder, the user exception IDs they
   * recognise, whether a value is returned, and which servant method is called.
   */
  public eEqState state() {
    // This is a loop rather than an if because a RemarshalException sends control back here.
    // _is_local() is then asked again, so a reference that has been forwarded to a colocated
    // object switches to the local branch instead of retrying remotely.
    while (!_is_local()) {
      InputStream _input = null;
      try {
        // The second argument, true, asks for a reply. The name must match the server's operation
        // name exactly, including the "_get_" prefix used for attribute reads, or the server
        // cannot dispatch it.
        OutputStream out = _request("_get_state", true);
        // If _invoke throws, _input stays null. That is why it is declared outside the try, and
        // why the finally block can still run with no reply in hand.
        _input = _invoke(out);
        // The reply is decoded inside the try, so the finally block releases it after the value is
        // read but before the method actually returns.
        return eEqStateHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        // An ApplicationException carries the repository ID of the user exception the server
        // raised. state declares none, so any ID becomes a RuntimeException whose message holds
        // the ID, and the exception body in the stream is never read.
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        // Runs on every exit from the try, including the normal return and both throws, so each
        // reply is handed back to the ORB exactly once per attempt.
        _releaseReply(_input);
      }
    }
    // Local branch: asks the delegate for the servant that serves this operation, checked against
    // the operations interface held in _opsClass.
    ServantObject servantObject = _servant_preinvoke("_get_state", _opsClass);
    // A null result means the colocated servant cannot take this call. The stub reports that as
    // CORBA UNKNOWN instead of falling back to a remote request.
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    // The cast depends on preinvoke having matched _opsClass. From here the servant is called as a
    // plain Java method, so arguments and results are passed as Java references and not
    // marshalled.
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.state();
    } finally {
      // postinvoke sits in finally so the servant is released even when the servant method throws;
      // each successful preinvoke is paired with exactly one postinvoke.
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the lastInterfaceChange attribute as a CORBA long long. That 64-bit type maps to Java
   * long, so the full range survives the trip back.
   */
  public long lastInterfaceChange() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_lastInterfaceChange", true);
        _input = _invoke(out);
        // read_longlong consumes eight bytes of the reply and is the only read in the method, so
        // the reply must contain just this value.
        return _input.read_longlong();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_lastInterfaceChange", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.lastInterfaceChange();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the everPluggedIn attribute as one boolean. Like state, it recognises no user
   * exceptions, so a server-side exception with any ID reaches the caller as RuntimeException.
   */
  public boolean everPluggedIn() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_everPluggedIn", true);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_everPluggedIn", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.everPluggedIn();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * First method here with a declared user exception. When the reply carries the
   * xNotSupportedOnEquipment repository ID, the helper rebuilds that exception from the reply
   * stream and throws it, so callers see the typed exception instead of RuntimeException.
   */
  public boolean getCardRetimingEnabled() throws xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getCardRetimingEnabled", true);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        // Matching uses exact string equality, so an ID that differs by even one character falls
        // through to the RuntimeException below.
        if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          // The helper reads from the exception's own stream, not from _input, which is still null
          // on this path because _invoke threw.
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getCardRetimingEnabled", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getCardRetimingEnabled();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the backplane rate enum. Two exception IDs are recognised, and whichever one matches
   * decides which helper decodes the body; each helper must read exactly the layout the server
   * wrote for that exception.
   */
  public eBackPlaneRate getBackPlaneRate() throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getBackPlaneRate", true);
        _input = _invoke(out);
        return eBackPlaneRateHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getBackPlaneRate", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getBackPlaneRate();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Returns the mfgData attribute decoded by sMfgDataHelper. mfgData_2_01 further down reads a
   * different structure under its own attribute name.
   */
  public sMfgData mfgData() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_mfgData", true);
        _input = _invoke(out);
        return sMfgDataHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_mfgData", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.mfgData();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * x is written with write_ushort, so the 16 bits of the Java short go out as an unsigned value.
   * Passing (short) -1 sends 65535, and a server-side group number above 32767 must be passed as
   * its negative Java equivalent.
   */
  public boolean isPortGroupStateClosed(short x) throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("isPortGroupStateClosed", true);
        // Arguments are written after _request and before _invoke, in the order the server reads
        // them; here there is a single ushort.
        out.write_ushort(x);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("isPortGroupStateClosed", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.isPortGroupStateClosed(x);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * The reply holds an object reference, which ProtectionGroupHelper turns into a ProtectionGroup
   * reference. Calls made on that result go to whatever object the server named, not through this
   * stub.
   */
  public ProtectionGroup protectionGrp() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_protectionGrp", true);
        _input = _invoke(out);
        return ProtectionGroupHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_protectionGrp", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.protectionGrp();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Void operation with one string argument. Once _invoke returns there is no value to decode, so
   * the method returns straight away and the finally block releases the empty reply;
   * xProvisionError is the only error translated.
   */
  public void setInventoryCode(String code) throws xProvisionError {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setInventoryCode", true);
        out.write_string(code);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setInventoryCode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setInventoryCode(code);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the alarm profile name as a string. It is paired with setAlarmProfileName, the only
   * method here that recognises a user exception from the Common module.
   */
  public String getAlarmProfileName() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getAlarmProfileName", true);
        _input = _invoke(out);
        return _input.read_string();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getAlarmProfileName", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getAlarmProfileName();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * The slot count arrives as an unsigned short in a Java short. A count of 40000 would come back
   * as 40000 - 65536 = -25536; widening with & 0xFFFF recovers the unsigned value.
   */
  public short getSlotsOccupied() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getSlotsOccupied", true);
        _input = _invoke(out);
        return _input.read_ushort();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getSlotsOccupied", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getSlotsOccupied();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * The reply is a sequence that sCardOperModeListHelper decodes into an eCardOperMode array.
   * Compare getCardOperMode, which returns just the current single value.
   */
  public eCardOperMode[] getCardOperModeList() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getCardOperModeList", true);
        _input = _invoke(out);
        return sCardOperModeListHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getCardOperModeList", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getCardOperModeList();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes both enum arguments in declaration order, the admin state first and then the edit
   * command. Swapping the two writes would make the server decode each value as the other type.
   * Recognises xInvalidState and xNotSupportedOnEquipment.
   */
  public void setAdminState(eAdminState as, eEdAdminStateCmd eas) throws xInvalidState, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setAdminState", true);
        eAdminStateHelper.write(out, as);
        eEdAdminStateCmdHelper.write(out, eas);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xInvalidState:1.0")) {
          throw xInvalidStateHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setAdminState", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setAdminState(as, eas);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the unprovisionOnExtract attribute. The attribute is read-only through this stub, since
   * no "_set_unprovisionOnExtract" request is sent anywhere in it.
   */
  public boolean unprovisionOnExtract() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_unprovisionOnExtract", true);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_unprovisionOnExtract", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.unprovisionOnExtract();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Sends the new card type and then the sub-entity array. The array goes through
   * sCarrierSubEntityListHelper even though its Java type, eEqType[], is the same one other
   * methods return. The helper, not the Java type, fixes the wire layout, so it must match the
   * server's parameter type. Refusals come back as xInUse or xProvisionError.
   */
  public void changeCardEqType(eEqType cardType, eEqType[] subEntityTypes) throws xInUse, xProvisionError {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("changeCardEqType", true);
        eEqTypeHelper.write(out, cardType);
        sCarrierSubEntityListHelper.write(out, subEntityTypes);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xInUse:1.0")) {
          throw xInUseHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("changeCardEqType", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.changeCardEqType(cardType, subEntityTypes);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the transport mode enum. setCardTransportMode writes the same type with the same helper,
   * so a value read here can be sent back unchanged.
   */
  public eCardTransportMode getCardTransportMode() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getCardTransportMode", true);
        _input = _invoke(out);
        return eCardTransportModeHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getCardTransportMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getCardTransportMode();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the serviceState attribute, a Common-module structure decoded by sServiceStateHelper.
   */
  public sServiceState serviceState() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_serviceState", true);
        _input = _invoke(out);
        return sServiceStateHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_serviceState", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.serviceState();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Recognises twelve user exceptions, the longest chain in this stub. The repository ID is
   * compared against each in turn, and the first equal string picks the helper that decodes and
   * throws. The op enum is the single argument.
   */
  public void doCommand(eModuleOp op) throws xWorkingLocked, xProtectFailedOrMissing, xDuplexLocked, xProtectActive, xWorkingFailedOrMissing, xSwitchMatrixFailure, xAlreadyLocked, xProtectLocked, xBusy, xProvisionError, xDuplexUnlocked, xInvalidState {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("doCommand", true);
        // The enum is written by its helper, so only values the helper can encode reach the
        // server.
        eModuleOpHelper.write(out, op);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xWorkingLocked:1.0")) {
          throw xWorkingLockedHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xProtectFailedOrMissing:1.0")) {
          throw xProtectFailedOrMissingHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xDuplexLocked:1.0")) {
          throw xDuplexLockedHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xProtectActive:1.0")) {
          throw xProtectActiveHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xWorkingFailedOrMissing:1.0")) {
          throw xWorkingFailedOrMissingHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xSwitchMatrixFailure:1.0")) {
          throw xSwitchMatrixFailureHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xAlreadyLocked:1.0")) {
          throw xAlreadyLockedHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xProtectLocked:1.0")) {
          throw xProtectLockedHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xBusy:1.0")) {
          throw xBusyHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xDuplexUnlocked:1.0")) {
          throw xDuplexUnlockedHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xInvalidState:1.0")) {
          throw xInvalidStateHelper.read(ex.getInputStream());
        }
        // Reached only when none of the twelve IDs matched, so an exception outside that list
        // still stops the call, as an unchecked RuntimeException.
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("doCommand", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.doCommand(op);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * p is written with write_ulong, so the Java int goes out as an unsigned 32-bit value: -1 is
   * sent as 4294967295. The returned array is decoded by sPluggableTypeListHelper.
   */
  public eEqType[] getPluggableTypeList(int p) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getPluggableTypeList", true);
        out.write_ulong(p);
        _input = _invoke(out);
        return sPluggableTypeListHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getPluggableTypeList", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getPluggableTypeList(p);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes the port index p as an unsigned long and then the new type. Uses the same exception
   * pair as changeCardEqType: xInUse first, then xProvisionError.
   */
  public void changePPMPortType(int p, eEqType t) throws xInUse, xProvisionError {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("changePPMPortType", true);
        out.write_ulong(p);
        eEqTypeHelper.write(out, t);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xInUse:1.0")) {
          throw xInUseHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("changePPMPortType", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.changePPMPortType(p, t);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Here p goes out with write_long, a signed 32-bit CORBA long, so -1 arrives at the server as
   * -1. The array comes back through sPPMPortTypeListHelper.
   */
  public eEqType[] getAllPPMPortTypeList(int p) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getAllPPMPortTypeList", true);
        out.write_long(p);
        _input = _invoke(out);
        return sPPMPortTypeListHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getAllPPMPortTypeList", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getAllPPMPortTypeList(p);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Sends the new profile name. xInvalidUpperBound, from the Common module, is the only error
   * translated, so any other kind of rejection reaches the caller as RuntimeException.
   */
  public void setAlarmProfileName(String s) throws xInvalidUpperBound {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setAlarmProfileName", true);
        out.write_string(s);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Common/xInvalidUpperBound:1.0")) {
          throw xInvalidUpperBoundHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setAlarmProfileName", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setAlarmProfileName(s);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Takes no arguments, so the request carries only the operation name. A server refusal arrives
   * as xInUse or xProvisionError.
   */
  public void unprovision() throws xInUse, xProvisionError {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("unprovision", true);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xInUse:1.0")) {
          throw xInUseHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("unprovision", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.unprovision();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the admin state through a plain operation rather than an attribute. It decodes with the
   * same eAdminStateHelper that setAdminState uses to write its first argument.
   */
  public eAdminState getAdminState() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getAdminState", true);
        _input = _invoke(out);
        return eAdminStateHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getAdminState", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getAdminState();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Recognises three typed errors: xProvisionError, xNotSupportedOnEquipment and
   * xUnsupportedTransportMode. The mode enum is the only argument.
   */
  public void setCardTransportMode(eCardTransportMode m) throws xProvisionError, xNotSupportedOnEquipment, xUnsupportedTransportMode {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setCardTransportMode", true);
        eCardTransportModeHelper.write(out, m);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xUnsupportedTransportMode:1.0")) {
          throw xUnsupportedTransportModeHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setCardTransportMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setCardTransportMode(m);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Returns the string sent by the server's getFpgaVersion operation unchanged; no user exceptions
   * are recognised.
   */
  public String getFpgaVersion() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getFpgaVersion", true);
        _input = _invoke(out);
        return _input.read_string();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getFpgaVersion", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getFpgaVersion();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the current oper mode as one enum value, where getCardOperModeList returns a sequence.
   * setCardOperMode writes the same enum type.
   */
  public eCardOperMode getCardOperMode() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getCardOperMode", true);
        _input = _invoke(out);
        return eCardOperModeHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getCardOperMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getCardOperMode();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the mapping mode enum through the same helper that setPortToVtMappingMode uses for
   * writing.
   */
  public ePortToVtMappingMode getPortToVtMappingMode() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getPortToVtMappingMode", true);
        _input = _invoke(out);
        return ePortToVtMappingModeHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getPortToVtMappingMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getPortToVtMappingMode();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Sends i as an unsigned long and then x as an unsigned short, in that order, and reads back an
   * unsigned short. With i = 1 and x = 2, the server sees 1 then 2, and a returned group number of
   * 65535 appears in Java as -1.
   */
  public short getOcnPortGroupNumber(int i, short x) throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("getOcnPortGroupNumber", true);
        out.write_ulong(i);
        out.write_ushort(x);
        _input = _invoke(out);
        return _input.read_ushort();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("getOcnPortGroupNumber", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.getOcnPortGroupNumber(i, x);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the entityInfo attribute as an sEntity structure through sEntityHelper.
   */
  public sEntity entityInfo() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_entityInfo", true);
        _input = _invoke(out);
        return sEntityHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_entityInfo", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.entityInfo();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes the whole sMfgData_2_01 structure in one request. No user exceptions are declared, so
   * on the remote path any server-side rejection surfaces as RuntimeException; on the local path
   * the same object is handed to the servant.
   */
  public void programMfgData(sMfgData_2_01 mfgData) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("programMfgData", true);
        sMfgData_2_01Helper.write(out, mfgData);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("programMfgData", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.programMfgData(mfgData);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * inUse is sent as a plain operation name, not "_get_inUse", so on the server it must be an
   * operation rather than an attribute; the result is one boolean.
   */
  public boolean inUse() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("inUse", true);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("inUse", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.inUse();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the protectionState attribute as an eProtectionState enum through
   * eProtectionStateHelper.
   */
  public eProtectionState protectionState() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_protectionState", true);
        _input = _invoke(out);
        return eProtectionStateHelper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_protectionState", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.protectionState();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Getter half of the suppressAlarms attribute. The Java name is overloaded, and the request name
   * "_get_suppressAlarms" versus "_set_suppressAlarms" tells the server which direction is meant.
   */
  public boolean suppressAlarms() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_suppressAlarms", true);
        _input = _invoke(out);
        return _input.read_boolean();
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_suppressAlarms", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.suppressAlarms();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes the boolean flag and is paired with getCardRetimingEnabled. This setter also recognises
   * xProvisionError, which the getter does not.
   */
  public void setCardRetimingEnabled(boolean x) throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setCardRetimingEnabled", true);
        out.write_boolean(x);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setCardRetimingEnabled", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setCardRetimingEnabled(x);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Setter half of suppressAlarms. It sends "_set_suppressAlarms" with the boolean and returns
   * once the reply arrives. The reply carries no value, and this attribute write recognises no
   * user exceptions.
   */
  public void suppressAlarms(boolean value) {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_set_suppressAlarms", true);
        out.write_boolean(value);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_set_suppressAlarms", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.suppressAlarms(value);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Reads the mfgData_2_01 attribute. Its structure type is the one programMfgData writes, so a
   * value read here can be programmed back.
   */
  public sMfgData_2_01 mfgData_2_01() {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("_get_mfgData_2_01", true);
        _input = _invoke(out);
        return sMfgData_2_01Helper.read(_input);
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("_get_mfgData_2_01", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      return servant.mfgData_2_01();
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * The only method here that recognises xNoSuchEquipment, alongside xProvisionError and
   * xNotSupportedOnEquipment; the three IDs are tested in that order.
   */
  public void setPortToVtMappingMode(ePortToVtMappingMode m) throws xProvisionError, xNoSuchEquipment, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setPortToVtMappingMode", true);
        ePortToVtMappingModeHelper.write(out, m);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNoSuchEquipment:1.0")) {
          throw xNoSuchEquipmentHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setPortToVtMappingMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setPortToVtMappingMode(m);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes the rate enum with the same helper getBackPlaneRate reads it with, and recognises the
   * same two exceptions as that getter.
   */
  public void setBackPlaneRate(eBackPlaneRate r) throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setBackPlaneRate", true);
        eBackPlaneRateHelper.write(out, r);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setBackPlaneRate", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setBackPlaneRate(r);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes the oper mode. xUnsupportedOperMode appears only in this method, next to xInUse and
   * xProvisionError.
   */
  public void setCardOperMode(eCardOperMode m) throws xInUse, xProvisionError, xUnsupportedOperMode {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setCardOperMode", true);
        eCardOperModeHelper.write(out, m);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:Equipment/xInUse:1.0")) {
          throw xInUseHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xUnsupportedOperMode:1.0")) {
          throw xUnsupportedOperModeHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setCardOperMode", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setCardOperMode(m);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  /**
   * Writes group g as an unsigned short and then the boolean state. isPortGroupStateClosed
   * identifies a group with the same ushort encoding, so g values above 32767 are passed as
   * negative shorts in both.
   */
  public void setPortGroupState(short g, boolean b) throws xProvisionError, xNotSupportedOnEquipment {
    while (!_is_local()) {
      InputStream _input = null;
      try {
        OutputStream out = _request("setPortGroupState", true);
        out.write_ushort(g);
        out.write_boolean(b);
        _input = _invoke(out);
        return;
      } catch (org.omg.CORBA.portable.RemarshalException remarshalEx) {
      } catch (org.omg.CORBA.portable.ApplicationException ex) {
        String id = ex.getId();
        if (id.equals("IDL:OnsError/xProvisionError:1.0")) {
          throw xProvisionErrorHelper.read(ex.getInputStream());
        } else if (id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0")) {
          throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
        }
        throw new RuntimeException("Unexpected exception " + id);
      } finally {
        _releaseReply(_input);
      }
    }
    ServantObject servantObject = _servant_preinvoke("setPortGroupState", _opsClass);
    if (servantObject == null) {
      throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
    }
    PluggableModuleOperations servant = (PluggableModuleOperations) servantObject.servant;
    try {
      servant.setPortGroupState(g, b);
    } finally {
      _servant_postinvoke(servantObject);
    }
  }

  // Operations interface used to look up a colocated servant for local calls.
  public static final Class _opsClass = (_PluggableModuleStub.pluggableModuleOperationsClass = (_PluggableModuleStub.pluggableModuleOperationsClass == null) ? classForName("sellatix.cms.idl.Equipment.PluggableModuleOperations") : _PluggableModuleStub.pluggableModuleOperationsClass);
  /**
   * Cache for the Class object of PluggableModuleOperations. The _opsClass initializer above runs
   * first in textual order, finds this field still null, loads the class by name and stores it
   * here too. Because this declaration has no initializer of its own, the stored value is not
   * overwritten.
   */
  static Class pluggableModuleOperationsClass;

  /**
   * Loads a class by name with Class.forName, using the loader that defined this stub class. A
   * missing class turns the checked ClassNotFoundException into NoClassDefFoundError, with the
   * original exception as cause, so it can escape a static field initializer.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // NoClassDefFoundError is an Error, so class initialization rethrows it as is rather than
      // wrapping it in ExceptionInInitializerError. This stub class is then marked erroneous, and
      // later attempts to use it fail with NoClassDefFoundError.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
}
