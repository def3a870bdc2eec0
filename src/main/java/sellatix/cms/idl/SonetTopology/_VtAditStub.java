/*
 * Client-side proxy for a remote VtAdit object. Each public method either packs its arguments into
 * a named CORBA request, sends it and reads the reply, or, when the ORB sees the target as
 * colocated, calls the servant directly through the operations interface. Every method has the
 * same shape: a loop that resends the remote call on RemarshalException, turns the declared user
 * exception ids back into typed Java exceptions, and releases the reply in a finally block. The
 * local branch wraps the servant call between _servant_preinvoke and _servant_postinvoke. The
 * static _opsClass, loaded once through classForName, is the type handed to the ORB for that local
 * dispatch.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Circuits.xInvalidCircuitNameHelper;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eEdAdminStateCmdHelper;
import sellatix.cms.idl.Common.sAdminStateListHelper;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.OnsError.eProvDataErrorHelper;
import sellatix.cms.idl.OnsError.eProvDataErrorHolder;
import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetMedia.eVtPathWidthHelper;
import sellatix.cms.idl.SonetMedia.sStsPathDef;
import sellatix.cms.idl.SonetMedia.sStsPathDefHelper;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends ObjectImpl so that _request, _invoke, _releaseReply, _is_local and the servant hooks all
 * go through the delegate the ORB sets on this stub; without a delegate none of the methods below
 * can run.
 */
public class _VtAditStub extends ObjectImpl implements VtAdit
{

  /**
   * Repository ids reported by _ids, most derived first; the second entry marks VtAdit as also
   * being a StsCircuitPart, so a type check against either id can match. _ids returns this same
   * array, so a caller that changes an element changes what later calls see.
   */
  private String[] ids = {"IDL:SonetTopology/VtAdit:1.0", "IDL:SonetTopology/StsCircuitPart:1.0"};
  /**
   * Static fields initialise in textual order, so when this runs vtAditOperationsClass still holds
   * its default null and classForName loads the operations interface, storing it in both fields.
   * If loading fails, the NoClassDefFoundError escapes class initialisation unwrapped because it
   * is already an Error.
   */
  public static final Class _opsClass = _VtAditStub.vtAditOperationsClass != null ? _VtAditStub.vtAditOperationsClass
      : (_VtAditStub.vtAditOperationsClass = classForName("sellatix.cms.idl.SonetTopology.VtAditOperations"));
  /**
   * Cache behind _opsClass; it is written only by the initialiser above.
   */
  static Class vtAditOperationsClass;

  public String[] _ids()
  {
    return ids;
  }

  public sVtPathInfo[] getConnectedPaths()
  {
    // The loop exists only so a RemarshalException can restart the request. Each pass checks
    // _is_local again, so after a retry the call can drop through to the local branch if the ORB
    // now treats the target as colocated.
    while (!_is_local()) {
      InputStream in = null;
      try {
        // The second argument true asks for a reply. The operation name must match the server's
        // IDL operation name exactly, since dispatch is by this string.
        OutputStream out = _request("getConnectedPaths", true);
        in = _invoke(out);
        sVtPathInfo $result[];
        // The list helper reads the sequence length prefix and then each path info struct in turn.
        $result = sVtPathInfoListHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        // The ORB signals that the request has to be sent again; nothing was read, so the next
        // pass builds a fresh request from the start.
        continue;
      }
      catch (ApplicationException e) {
        // This operation declares no user exceptions, so any application exception id is reported
        // as a plain RuntimeException naming that id.
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        // Runs on success, retry and failure alike, so in can still be null here when _request or
        // _invoke threw before any reply existed.
        _releaseReply(in);
      }
    }
    // Local branch: the ORB returns a ServantObject only if the colocated servant can serve calls
    // as _opsClass; a null result means direct dispatch is not possible.
    ServantObject _so = _servant_preinvoke("getConnectedPaths", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    // The cast holds because _opsClass was passed to _servant_preinvoke as the expected servant
    // type.
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      sVtPathInfo sVtpathinfo[] = _self.getConnectedPaths();
      return sVtpathinfo;
    }
    finally {
      // Pairs with _servant_preinvoke on every exit, including when the servant throws.
      _servant_postinvoke(_so);
    }
  }

  public sVtPathInfo[] getAvailableVts(eVtPathWidth width)
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("getAvailableVts", true);
        // Arguments are written after _request and before _invoke, in IDL parameter order; writing
        // them in any other order would corrupt the request body.
        eVtPathWidthHelper.write(out, width);
        in = _invoke(out);
        sVtPathInfo $result[];
        $result = sVtPathInfoListHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("getAvailableVts", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      // Local calls skip marshalling entirely, and anything the servant throws reaches the caller
      // unchanged rather than through ApplicationException.
      sVtPathInfo sVtpathinfo[] = _self.getAvailableVts(width);
      return sVtpathinfo;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public int objIndex()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Attribute reads go over the wire as _get_ followed by the attribute name, even though
        // the Java method has no prefix.
        OutputStream out = _request("_get_objIndex", true);
        in = _invoke(out);
        int $result;
        // The IDL unsigned long arrives in a signed int, so a wire value of 4294967295 reads back
        // as -1 here; Integer.toUnsignedLong recovers 4294967295.
        $result = in.read_ulong();
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_objIndex", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      int i = _self.objIndex();
      return i;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public sCircuitId circuitId()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Getter of the circuitId attribute; the one-argument overload further down sends the
        // matching _set_circuitId request.
        OutputStream out = _request("_get_circuitId", true);
        in = _invoke(out);
        sCircuitId $result;
        $result = sCircuitIdHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_circuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      sCircuitId scircuitid = _self.circuitId();
      return scircuitid;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public eAdminState adminState()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Reads the adminState attribute; the enum is decoded by its helper from the Common
        // module.
        OutputStream out = _request("_get_adminState", true);
        in = _invoke(out);
        eAdminState $result;
        $result = eAdminStateHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_adminState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      eAdminState eadminstate = _self.adminState();
      return eadminstate;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * def is an inout holder and provErr an out holder: only def.value is sent, and on return both
   * holders carry values from the reply.
   */
  public boolean addConnectedPath(sVtDefHolder def, eProvDataErrorHolder provErr)
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("addConnectedPath", true);
        // Only the current value inside the inout holder is marshalled; provErr contributes
        // nothing to the request.
        sVtDefHelper.write(out, def.value);
        in = _invoke(out);
        boolean $result;
        // Reply order is fixed: the return value comes first, then inout and out parameters in
        // declaration order; reading def before the boolean would misread the stream.
        $result = in.read_boolean();
        // Replaces the caller's holder content with the definition the server sent back.
        def.value = sVtDefHelper.read(in);
        provErr.value = eProvDataErrorHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("addConnectedPath", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      // Locally the holders go straight to the servant, which sets their values itself.
      boolean flag = _self.addConnectedPath(def, provErr);
      return flag;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public short pathWidth()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("_get_pathWidth", true);
        in = _invoke(out);
        short $result;
        // The IDL unsigned short arrives in a signed short, so 65535 reads back as -1;
        // Short.toUnsignedInt gives 65535 again.
        $result = in.read_ushort();
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_pathWidth", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      short width = _self.pathWidth();
      return width;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void setAdminState(eAdminState newState, eEdAdminStateCmd cmd)
      throws sellatix.cms.idl.SonetTopology.xTestAccessActive,
          sellatix.cms.idl.SonetTopology.xConnectionInLoopback, sellatix.cms.idl.If.xInvalidState,
          sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // The two arguments follow the request header in IDL order: the new state first, then the
        // command.
        OutputStream out = _request("setAdminState", true);
        eAdminStateHelper.write(out, newState);
        eEdAdminStateCmdHelper.write(out, cmd);
        in = _invoke(out);
        // A void operation has nothing to read, but _invoke still waits for the reply so that
        // declared user exceptions can arrive.
        return;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        // Each declared user exception is recognised by its repository id and rebuilt from the
        // reply body by its helper; an id the server raises that is not listed here falls through
        // to the generic RuntimeException.
        String _id = e.getId();
        if (_id.equals("IDL:SonetTopology/xTestAccessActive:1.0"))
          throw xTestAccessActiveHelper.read(e.getInputStream());
        if (_id.equals("IDL:SonetTopology/xConnectionInLoopback:1.0"))
          throw xConnectionInLoopbackHelper.read(e.getInputStream());
        // xInvalidState belongs to the If module, hence the different id prefix from the other
        // four.
        if (_id.equals("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read(e.getInputStream());
        if (_id.equals("IDL:SonetTopology/xNoSuchConnection:1.0"))
          throw xNoSuchConnectionHelper.read(e.getInputStream());
        if (_id.equals("IDL:SonetTopology/xConnectionInRoll:1.0")) {
          throw xConnectionInRollHelper.read(e.getInputStream());
        } else {
          // Reached for any id other than the five checked above.
          throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
        }
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("setAdminState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      // Locally the servant's declared exceptions propagate directly; the id checks above apply
      // only to the remote path.
      _self.setAdminState(newState, cmd);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public sStsPathDef getPathDef()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // The wire name for this getter is _get_a, so the server dispatches on that name rather
        // than on getPathDef; the local branch calls getPathDef on the servant directly.
        OutputStream out = _request("_get_a", true);
        in = _invoke(out);
        sStsPathDef $result;
        // Decoded as an STS path definition struct from the SonetMedia module.
        $result = sStsPathDefHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_a", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      sStsPathDef ssstspathdef = _self.getPathDef();
      return ssstspathdef;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public boolean inUse()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Sent as an ordinary operation rather than an attribute read, so the name carries no
        // _get_ prefix.
        OutputStream out = _request("inUse", true);
        in = _invoke(out);
        boolean $result;
        // The reply holds only the boolean result.
        $result = in.read_boolean();
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("inUse", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      boolean flag = _self.inUse();
      return flag;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public eAdminState[] validStates()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Attribute read of validStates; the reply body is a sequence of admin state enums.
        OutputStream out = _request("_get_validStates", true);
        in = _invoke(out);
        eAdminState $result[];
        // Decoded by the Common module's admin state list helper into a Java array.
        $result = sAdminStateListHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_validStates", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      eAdminState aeadminstate[] = _self.validStates();
      return aeadminstate;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Unlike addConnectedPath, def is an in parameter here, so the caller's value is only sent and
   * nothing comes back.
   */
  public void removeConnectedPath(sVtDef def)
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("removeConnectedPath", true);
        sVtDefHelper.write(out, def);
        in = _invoke(out);
        // The reply carries no data; returning ends the loop after the finally block releases it.
        return;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("removeConnectedPath", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      _self.removeConnectedPath(def);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void circuitId(sCircuitId newValue)
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Attribute write: the new circuit id is the only argument, and the reply has no value.
        OutputStream out = _request("_set_circuitId", true);
        sCircuitIdHelper.write(out, newValue);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_set_circuitId", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      _self.circuitId(newValue);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void setConnectionName(String newName)
      throws sellatix.cms.idl.Circuits.xInvalidCircuitName
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("setConnectionName", true);
        // The name is written as an IDL string.
        out.write_string(newName);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        // The only declared user exception, xInvalidCircuitName, comes from the Circuits module.
        if (_id.equals("IDL:Circuits/xInvalidCircuitName:1.0"))
          throw xInvalidCircuitNameHelper.read(e.getInputStream());
        else
          throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("setConnectionName", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      _self.setConnectionName(newName);
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public eConnectionType connectionType()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // Attribute read; the connection type enum is decoded by its helper from this module.
        OutputStream out = _request("_get_connectionType", true);
        in = _invoke(out);
        eConnectionType $result;
        $result = eConnectionTypeHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("_get_connectionType", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      eConnectionType econnectiontype = _self.connectionType();
      return econnectiontype;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public String getConnectionName()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        // The name is fetched by an operation, and set by setConnectionName, instead of through an
        // attribute pair like circuitId.
        OutputStream out = _request("getConnectionName", true);
        in = _invoke(out);
        String $result;
        $result = in.read_string();
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("getConnectionName", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      String s = _self.getConnectionName();
      return s;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public void destroy()
      throws sellatix.cms.idl.SonetTopology.xBusy
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("destroy", true);
        in = _invoke(out);
        return;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        // xBusy is the only declared failure; it is rebuilt from the reply body and thrown, which
        // also ends the loop.
        if (_id.equals("IDL:SonetTopology/xBusy:1.0"))
          throw xBusyHelper.read(e.getInputStream());
        else
          throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("destroy", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      // The servant's own destroy runs here; xBusy from it propagates unchanged.
      _self.destroy();
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public sServiceState getServiceState()
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("getServiceState", true);
        in = _invoke(out);
        sServiceState $result;
        // Decoded as a service state struct from the Common module.
        $result = sServiceStateHelper.read(in);
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("getServiceState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      sServiceState sservicestate = _self.getServiceState();
      return sservicestate;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  public boolean validateNewState(eAdminState newState)
  {
    while (!_is_local()) {
      InputStream in = null;
      try {
        OutputStream out = _request("validateNewState", true);
        // The single in argument is the proposed state; the reply holds only a boolean.
        eAdminStateHelper.write(out, newState);
        in = _invoke(out);
        boolean $result;
        $result = in.read_boolean();
        return $result;
      }
      catch (RemarshalException e) {
        continue;
      }
      catch (ApplicationException e) {
        String _id = e.getId();
        throw new RuntimeException((new StringBuilder()).append("Unexpected exception ").append(_id).toString());
      }
      finally {
        _releaseReply(in);
      }
    }
    ServantObject _so = _servant_preinvoke("validateNewState", _opsClass);
    if (_so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    VtAditOperations _self = (VtAditOperations)_so.servant;
    try {
      // Local path returns the servant's boolean directly.
      boolean flag = _self.validateNewState(newState);
      return flag;
    }
    finally {
      _servant_postinvoke(_so);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * original as its cause, so this can be called from a static field initialiser.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      // initCause returns Throwable, so the cast is needed to throw it as a NoClassDefFoundError.
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex);
    }
  }
}
