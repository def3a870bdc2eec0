package sellatix.cms.idl.SonetMedia;

import java.util.Hashtable;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Common.sStsInfoHelper;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.sLineSyncConfigHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xInvalidStateHelper;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xLoopbackActiveHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xRollsOnPortHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.idl.Synchronization.eTimingSystemHelper;

/**
 * Client proxy for the General interface, repository id IDL:SonetMedia/General:1.0. Every
 * operation has the same two paths. While the reference is remote, it writes the arguments to a
 * request, sends it and reads the reply. Once the reference is colocated, it calls the servant
 * directly. Request and reply are positional streams with no field names, so the argument order
 * and wire type in each method must match the server's operation signature exactly.
 */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General
{

  /**
   * Returns the SONET line attributes for one slot. The slot goes out as an unsigned 32-bit long,
   * so a negative int such as -1 reaches the server as 4294967295. No user exceptions are
   * declared, so any user exception reply becomes a RuntimeException naming its repository id.
   */
  public sSonetLineAttributes[] getLineInterfacesOnSlot (int slot)
  {
    // This loop runs again only after a RemarshalException, whose catch is empty. Every successful
    // pass returns and every user exception throws. Because the condition is tested on each pass,
    // a reference that has become colocated during a retry drops through to the servant path
    // below.
    while (!this._is_local ())
    {
      // Declared outside the try so the finally block can see it. It stays null when _request or
      // _invoke throws before a reply stream exists.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The true argument asks for a reply. The operation name must equal the server's operation
        // name character for character, because that string is all the server dispatches on.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineInterfacesOnSlot", true);
        // Only argument. Its position in the request must match the server's single in parameter.
        _output.write_ulong(slot);
        // Blocks until the reply arrives. A user exception raised by the server surfaces here as
        // ApplicationException, and a location forward as RemarshalException.
        _input = this._invoke (_output);
        // Read before return so that a failure while unmarshalling still passes through the
        // finally block and releases the reply.
        sSonetLineAttributes[] _result = sSonetLineAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // Repository id of the user exception the server raised. This operation declares none, so
        // every id ends in the RuntimeException below and the exception body is never read from
        // the stream.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs after every attempt, whether the attempt returned a value, threw, or is about to
        // retry. Each reply stream is therefore handed back to the ORB before the next request
        // goes out or control leaves the method.
        this._releaseReply (_input);
      }
    }
    // Colocated path. _opsClass is passed so the ORB returns only a servant that implements
    // GeneralOperations, which the cast below relies on.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineInterfacesOnSlot", _opsClass);
    // A null ServantObject means the ORB will not hand out the servant for this call. There is no
    // fallback to the remote path here, so the call fails with UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // From here the servant receives the caller's own Java argument objects, because this is a
    // direct method call with no marshalling between the two sides.
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // The servant's exceptions propagate unchanged. Only the remote path converts unlisted ids
      // into RuntimeException.
      return _self.getLineInterfacesOnSlot (slot);
    }
    finally
    {
      // Must pair with the _servant_preinvoke above even when the servant throws, which is why it
      // sits in finally.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the POS line attributes for one slot. It has the same wire shape as
   * getLineInterfacesOnSlot and differs only in the operation name sent to the server.
   */
  public sSonetLineAttributes[] getPosLineInterfacesOnSlot (int slot)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // This name, not the Java method name, selects the server operation, so renaming the
        // method alone changes nothing on the wire.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPosLineInterfacesOnSlot", true);
        _output.write_ulong(slot);
        _input = this._invoke (_output);
        sSonetLineAttributes[] _result = sSonetLineAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // No user exceptions are declared for this operation, so every application exception reply
        // is reported as unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    // The operation name given here must match the one sent remotely so that the ORB applies the
    // same per-operation policy on both paths.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPosLineInterfacesOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getPosLineInterfacesOnSlot (slot);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the status word of one line interface. It can raise xWrongInterfaceType or
   * xNoSuchInterface, both defined in the If module.
   */
  public int getLineStatus (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineStatus", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The status travels as an unsigned 32-bit long read into a signed int. Values of 2^31 and
        // above come back negative; for example 0x80000000 returns -2147483648.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Each declared user exception is matched by its full repository id. The helper then reads
        // the exception body from the reply so it can be thrown as the typed Java exception. Ids
        // not listed here become a RuntimeException.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    // The colocated call throws the same checked exceptions declared on this method, directly from
    // the servant.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineStatus", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineStatus (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the line information struct for one interface. It raises the same two If exceptions as
   * getLineStatus.
   */
  public sLineInfo getLineInfo (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineInfo", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The whole struct is read by its helper. The helper's field order must match the server's
        // struct definition.
        sLineInfo _result = sLineInfoHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Both ids start with IDL:If/. The module is part of the id, so an exception with the same
        // name from another module would not match.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineInfo", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineInfo (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the medium type of a line. xConfigError is declared alongside the two interface lookup
   * exceptions.
   */
  public void setMediumType (int intfId, eMediumType mediumType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setMediumType", true);
        _output.write_ulong(intfId);
        // Written after the interface id. The server reads its parameters in declaration order, so
        // swapping these two calls would corrupt the request.
        eMediumTypeHelper.write(_output, mediumType);
        _input = this._invoke (_output);
        // A void operation has no reply body to read. Reaching this line means the server raised
        // no exception.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, one per declared exception. Their order does not matter because
        // the ids are distinct.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setMediumType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // The colocated servant call has no return value, so the method ends after postinvoke.
      _self.setMediumType (intfId, mediumType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the loopback setting of a line as the eLoopback enum. It uses the shared If enum
   * helper.
   */
  public eLoopback getLineLoopback (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineLoopback", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Enum read through its helper, which maps the wire value back to the Java enum object.
        eLoopback _result = eLoopbackHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for reading loopback.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineLoopback (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets line loopback. Seven user exceptions are declared, more than any other line setter here.
   * Six belong to the If module and xProvisionError belongs to OnsError.
   */
  public void setLineLoopback (int intfId, eLoopback loopback) throws xWrongInterfaceType, xUnsupportedOperation, xRollsOnPort, xLoopbackActive, xInvalidState, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineLoopback", true);
        _output.write_ulong(intfId);
        // The enum follows the interface id, matching the server's parameter order.
        eLoopbackHelper.write(_output, loopback);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The chain covers all seven declared ids. Note that xProvisionError is looked up under
        // IDL:OnsError/, not IDL:If/.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xRollsOnPort:1.0"))
          throw xRollsOnPortHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xLoopbackActive:1.0"))
          throw xLoopbackActiveHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInvalidState:1.0"))
          throw xInvalidStateHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // The servant may throw any of the seven declared exceptions directly.
      _self.setLineLoopback (intfId, loopback);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the line build-out value. The interface id is unsigned but the build-out value is a
   * signed 32-bit long.
   */
  public void setLineBuildout (int intfId, int buildout) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineBuildout", true);
        _output.write_ulong(intfId);
        // Written as a signed long, so negative build-out values keep their sign on the wire.
        _output.write_long(buildout);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Same three exceptions as setMediumType.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineBuildout", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLineBuildout (intfId, buildout);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the line build-out value as a signed int.
   */
  public int getLineBuildout (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineBuildout", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed long, matching the signed write in setLineBuildout, so a value of -5
        // round-trips as -5.
        int _result = _input.read_long();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    // The colocated path returns the servant's int unchanged.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineBuildout", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineBuildout (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether the line is currently active, as a boolean.
   */
  public boolean getLineCurrentlyActive (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineCurrentlyActive", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The wire boolean is a single octet. The ORB maps it to true or false.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineCurrentlyActive", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineCurrentlyActive (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the line bit error rate level as a signed 16-bit short.
   */
  public short getLineBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, so values run from -32768 to 32767.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal fail BER threshold of a line as a signed short.
   */
  public short getLineDeclareSfBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that setLineDeclareSfBerLevel writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineDeclareSfBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal fail BER threshold of a line. The server may reject it with xConfigError or
   * xProvisionError as well as the lookup exceptions.
   */
  public void setLineDeclareSfBerLevel (int intfId, short bitErrorRateLevel) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short after the interface id.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked. xProvisionError uses the OnsError module prefix.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLineDeclareSfBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal degrade BER threshold of a line as a signed short.
   */
  public short getLineDeclareSdBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that setLineDeclareSdBerLevel writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineDeclareSdBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal degrade BER threshold of a line. It has the same exceptions and wire types as
   * the signal fail setter.
   */
  public void setLineDeclareSdBerLevel (int intfId, short bitErrorRateLevel) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short after the interface id.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLineDeclareSdBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether the line is used as a synchronization source.
   */
  public boolean getLineUsedForSynchronization (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineUsedForSynchronization", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // A single boolean is read, and nothing else is expected in the reply.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineUsedForSynchronization", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineUsedForSynchronization (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Marks a line as used, or not used, for synchronization. No configuration or provisioning
   * exceptions are declared for this setter.
   */
  public void setLineUsedForSynchronization (int intfId, boolean useForSync) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineUsedForSynchronization", true);
        _output.write_ulong(intfId);
        // The boolean follows the interface id.
        _output.write_boolean(useForSync);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared, so a provisioning failure would
        // arrive as an unexpected id.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineUsedForSynchronization", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLineUsedForSynchronization (intfId, useForSync);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the BLSR extension byte setting of a line. xUnsupportedOperation is declared in
   * addition to the lookup exceptions.
   */
  public eBlsrExtensionByte getLineBlsrExtensionByte (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineBlsrExtensionByte", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Enum read through its helper.
        eBlsrExtensionByte _result = eBlsrExtensionByteHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked: wrong type, unsupported operation and no such interface.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineBlsrExtensionByte", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLineBlsrExtensionByte (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the BLSR extension byte setting. Its declared exceptions are xConfigError plus the lookup
   * exceptions, and do not include xUnsupportedOperation.
   */
  public void setLineBlsrExtensionByte (int intfId, eBlsrExtensionByte extByte) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineBlsrExtensionByte", true);
        _output.write_ulong(intfId);
        // The enum follows the interface id.
        eBlsrExtensionByteHelper.write(_output, extByte);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked here, and they differ from those of the getter above.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineBlsrExtensionByte", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLineBlsrExtensionByte (intfId, extByte);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches section, line and physical statistics for one interval into three holders. The
   * interval is chosen by the current flag, the interval type and the interval number.
   */
  public void getLineStats (int intfId, boolean current, eIntervalType intervalType, short intervalNumber, sSectionStatsHolder sectionStats, sLineStatsHolder lineStats, sPhysicalStatsHolder physicalStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineStats", true);
        // The four in parameters are written in declaration order: id, current flag, interval
        // type, interval number.
        _output.write_ulong(intfId);
        _output.write_boolean(current);
        eIntervalTypeHelper.write(_output, intervalType);
        // The interval number is a signed 16-bit short on the wire.
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // Out values are assigned as each one is read. If reading lineStats or physicalStats
        // fails, the earlier holders have already been overwritten with values from this reply.
        sectionStats.value = sSectionStatsHelper.read(_input);
        lineStats.value = sLineStatsHelper.read(_input);
        physicalStats.value = sPhysicalStatsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Six declared exceptions are checked. xInvalidRange comes from the Common module and
        // xProvisionError from OnsError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // On the colocated path the servant fills the three holders itself. Which holders are set
      // when it throws is up to the servant, not this method.
      _self.getLineStats (intfId, current, intervalType, intervalNumber, sectionStats, lineStats, physicalStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears line statistics for the chosen interval type. xClearPMStatsError is declared by this
   * package's own IDL module.
   */
  public void clearLineStats (int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearLineStats", true);
        _output.write_ulong(intfId);
        // The boolean selects current or past performance data, ahead of the interval type.
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The xClearPMStatsError id uses the SonetMedia prefix. Its helper lives in this package,
        // so no import is needed for it.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetMedia/xClearPMStatsError:1.0"))
          throw xClearPMStatsErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearLineStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearLineStats (intfId, currentPerformance, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears a single statistics register for a line. The register is selected by a signed 32-bit
   * number.
   */
  public void clearLineStatsByRegister (int intfId, boolean currentPerformance, eIntervalType intervalType, int pmPerfRegister) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearLineStatsByRegister", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The register number is written as a signed long, after the interval type.
        _output.write_long(pmPerfRegister);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked. xClearPMStatsError is not declared for this variant.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearLineStatsByRegister", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearLineStatsByRegister (intfId, currentPerformance, intervalType, pmPerfRegister);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the received path trace of a BLSR protect STS. The STS is identified by an sStsInfo
   * struct rather than an interface id, so the interface lookup exceptions do not apply.
   */
  public void getBlsrProtectStsReceivedPathTrace (sStsInfo stsInfo, tPathTraceArrayHolder pathTrace) throws xUnsupportedOperation, xInternalCommError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsReceivedPathTrace", true);
        // The struct is the only argument. Its helper writes every field in struct order.
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // The trace array arrives in the reply body and is stored in the caller's holder.
        pathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xUnsupportedOperation and xInternalCommError are declared for this operation.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsReceivedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getBlsrProtectStsReceivedPathTrace (stsInfo, pathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the expected path trace of a BLSR protect STS. It has the same wire shape as the
   * received trace, under a different operation name.
   */
  public void getBlsrProtectStsExpectedPathTrace (sStsInfo stsInfo, tPathTraceArrayHolder pathTrace) throws xUnsupportedOperation, xInternalCommError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsExpectedPathTrace", true);
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // The holder is replaced, not filled in place, so arrays the caller read from the holder
        // earlier are not changed.
        pathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xUnsupportedOperation and xInternalCommError are declared for this operation.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsExpectedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getBlsrProtectStsExpectedPathTrace (stsInfo, pathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the path trace mode of a BLSR protect STS as an enum.
   */
  public ePathTraceMode getBlsrProtectStsReceivedPathTraceMode (sStsInfo stsInfo) throws xUnsupportedOperation, xInternalCommError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsReceivedPathTraceMode", true);
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // Enum read through its helper.
        ePathTraceMode _result = ePathTraceModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xUnsupportedOperation and xInternalCommError are declared for this operation.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsReceivedPathTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getBlsrProtectStsReceivedPathTraceMode (stsInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches path statistics for a BLSR protect STS and one interval. xInvalidRange is declared in
   * addition to the usual two exceptions.
   */
  public void getBlsrProtectStsPathStats (sStsInfo stsInfo, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStatsHolder stsPathStats) throws xUnsupportedOperation, xInternalCommError, xInvalidRange
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsPathStats", true);
        // The struct goes first, followed by the flag, interval type and interval number.
        sStsInfoHelper.write(_output, stsInfo);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        stsPathStats.value = sPathStatsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xInvalidRange under the Common module.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsPathStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getBlsrProtectStsPathStats (stsInfo, currentPerformance, intervalType, intervalNumber, stsPathStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches the PM thresholds of a BLSR protect STS for one interval type. No interval number is
   * sent.
   */
  public void getBlsrProtectStsTermPmThresholds (sStsInfo stsInfo, boolean currentPerformance, eIntervalType intervalType, sPathThresholdsHolder thresholds) throws xUnsupportedOperation, xInternalCommError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsTermPmThresholds", true);
        sStsInfoHelper.write(_output, stsInfo);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The thresholds struct is the only item in the reply body.
        thresholds.value = sPathThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xUnsupportedOperation and xInternalCommError are declared for this operation.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getBlsrProtectStsTermPmThresholds (stsInfo, currentPerformance, intervalType, thresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the current payload label of a BLSR protect STS as one octet.
   */
  public byte getBlsrProtectStsTermCurrentPayloadLabel (sStsInfo stsInfo) throws xUnsupportedOperation, xInternalCommError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBlsrProtectStsTermCurrentPayloadLabel", true);
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // The label travels as an unsigned octet read into a signed byte. Values above 127 come
        // back negative; for example 200 returns -56.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xUnsupportedOperation and xInternalCommError are declared for this operation.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBlsrProtectStsTermCurrentPayloadLabel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getBlsrProtectStsTermCurrentPayloadLabel (stsInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Lists the STS path trace entries for one port.
   */
  public sStsPathTraceInfo[] getStsPathTracesForPort (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPathTracesForPort", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The list helper reads the element count followed by that many entries.
        sStsPathTraceInfo[] _result = sStsPathTraceInfoListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPathTracesForPort", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsPathTracesForPort (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS number used for pointer monitoring on a line.
   */
  public short getLinePointerMonitorStsNumber (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLinePointerMonitorStsNumber", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The number travels as an unsigned 16-bit short read into a signed short. Values above
        // 32767 come back negative; for example 40000 returns -25536.
        short _result = _input.read_ushort();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLinePointerMonitorStsNumber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLinePointerMonitorStsNumber (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the STS number used for pointer monitoring on a line.
   */
  public void setLinePointerMonitorStsNumber (int intfId, short stsNumber) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLinePointerMonitorStsNumber", true);
        _output.write_ulong(intfId);
        // Written as an unsigned 16-bit short, so a Java short of -1 reaches the server as 65535.
        _output.write_ushort(stsNumber);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLinePointerMonitorStsNumber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLinePointerMonitorStsNumber (intfId, stsNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets section and line PM thresholds together for one interval type.
   */
  public void setLinePmThresholds (int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds sectionThresholds, sLineThresholds lineThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLinePmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The section thresholds are written before the line thresholds, matching the server's
        // parameter order.
        sSectionThresholdsHelper.write(_output, sectionThresholds);
        sLineThresholdsHelper.write(_output, lineThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Same three exceptions as the other line configuration setters.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLinePmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLinePmThresholds (intfId, currentPerformance, intervalType, sectionThresholds, lineThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads section and line PM thresholds for one interval type into two holders.
   */
  public void getLinePmThresholds (int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholdsHolder sectionThresholds, sLineThresholdsHolder lineThresholds) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLinePmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // Section values are read before line values. If the second read fails, the section holder
        // has already been updated.
        sectionThresholds.value = sSectionThresholdsHelper.read(_input);
        lineThresholds.value = sLineThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLinePmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getLinePmThresholds (intfId, currentPerformance, intervalType, sectionThresholds, lineThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the STM-1e mode of an interface.
   */
  public void setStm1eMode (int intfId, eStm1eMode stm1eMode) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStm1eMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        eStm1eModeHelper.write(_output, stm1eMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked: wrong type, unsupported, provisioning and no such interface.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStm1eMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStm1eMode (intfId, stm1eMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STM-1e mode of an interface as an enum.
   */
  public eStm1eMode getStm1eMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStm1eMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        eStm1eMode _result = eStm1eModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with no provisioning error for the read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStm1eMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStm1eMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the section trace string to send. Five user exceptions are declared for this setter.
   */
  public void setSendSectionTrace (int intfId, String sendSectionTrace) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSendSectionTrace", true);
        _output.write_ulong(intfId);
        // Sent as a CORBA string after the interface id.
        _output.write_string(sendSectionTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSendSectionTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setSendSectionTrace (intfId, sendSectionTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the configured send section trace as an sSectionTrace struct, not as the plain string
   * the setter takes.
   */
  public sSectionTrace getSendSectionTrace (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSendSectionTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Struct read through its helper.
        sSectionTrace _result = sSectionTraceHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSendSectionTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSendSectionTrace (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the expected section trace string. It has the same exceptions and wire shape as
   * setSendSectionTrace.
   */
  public void setExpectedSectionTrace (int intfId, String expectedSectionTrace) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setExpectedSectionTrace", true);
        _output.write_ulong(intfId);
        // Sent as a CORBA string after the interface id.
        _output.write_string(expectedSectionTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setExpectedSectionTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setExpectedSectionTrace (intfId, expectedSectionTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the expected section trace as an sSectionTrace struct.
   */
  public sSectionTrace getExpectedSectionTrace (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getExpectedSectionTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        sSectionTrace _result = sSectionTraceHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getExpectedSectionTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getExpectedSectionTrace (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the section trace actually received on the line. xInternalCommError is declared in
   * addition to the read exceptions.
   */
  public sSectionTrace getReceivedSectionTrace (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getReceivedSectionTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Struct read through its helper.
        sSectionTrace _result = sSectionTraceHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getReceivedSectionTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getReceivedSectionTrace (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the section level signal degrade BER threshold.
   */
  public void setSectionDeclareSdBerLevel (int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSectionDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSectionDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setSectionDeclareSdBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the section level signal degrade BER threshold.
   */
  public short getSectionDeclareSdBerLevel (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSectionDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that the setter writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSectionDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSectionDeclareSdBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the section trace mode.
   */
  public void setSectionTraceMode (int intfId, eSectionTraceMode sectionTraceMode) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSectionTraceMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        eSectionTraceModeHelper.write(_output, sectionTraceMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSectionTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setSectionTraceMode (intfId, sectionTraceMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the section trace mode as an enum.
   */
  public eSectionTraceMode getSectionTraceMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSectionTraceMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        eSectionTraceMode _result = eSectionTraceModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSectionTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSectionTraceMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the section trace format. No provisioning error is declared for this setter.
   */
  public void setSectionTraceFormat (int intfId, eSectionTraceFormat sectionTraceFormat) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSectionTraceFormat", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        eSectionTraceFormatHelper.write(_output, sectionTraceFormat);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSectionTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setSectionTraceFormat (intfId, sectionTraceFormat);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the section trace format as an enum.
   */
  public eSectionTraceFormat getSectionTraceFormat (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSectionTraceFormat", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        eSectionTraceFormat _result = eSectionTraceFormatHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSectionTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSectionTraceFormat (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches lists of line, section and physical statistics for one interval into three holders.
   */
  public void getLineStats600 (int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sLineStats600ListHolder lineStats, sSectionStats600ListHolder sectionStats, sPhysicalStats600ListHolder physicalStats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineStats600", true);
        _output.write_ulong(intfId);
        // The in parameters follow the same order as getLineStats: id, flag, interval type,
        // interval number.
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // Read order is line, then section, then physical, matching this method's parameter order.
        // A failure partway leaves the earlier holders already updated.
        lineStats.value = sLineStats600ListHelper.read(_input);
        sectionStats.value = sSectionStats600ListHelper.read(_input);
        physicalStats.value = sPhysicalStats600ListHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xInvalidRange under Common.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineStats600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getLineStats600 (intfId, currentPerformance, intervalType, intervalNumber, lineStats, sectionStats, physicalStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears the named statistics parameters for a line. The names go out as a sequence of strings.
   */
  public void clearLineStatsPerParam (int intfId, boolean currentPerformance, eIntervalType intervalType, String[] clearParams) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearLineStatsPerParam", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The names are written through the sRegisterNameList helper after the interval type. An
        // empty array sends an empty sequence.
        sRegisterNameListHelper.write(_output, clearParams);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xClearPMStatsError under SonetMedia.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetMedia/xClearPMStatsError:1.0"))
          throw xClearPMStatsErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearLineStatsPerParam", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearLineStatsPerParam (intfId, currentPerformance, intervalType, clearParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the line PM thresholds in the sLineThresholds600 layout for one interval type.
   */
  public void setLinePmThresholds600 (int intfId, boolean currentPerformance, eIntervalType intervalType, sLineThresholds600 lineParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLinePmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sLineThresholds600Helper.write(_output, lineParams);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLinePmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setLinePmThresholds600 (intfId, currentPerformance, intervalType, lineParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the sLineThresholds600 line thresholds into a holder. The boolean goes in the same
   * request position as the current flag in the setter.
   */
  public void getLinePmThresholds600 (int intfId, boolean inputParams, eIntervalType intervalType, sLineThresholds600Holder lineParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLinePmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        lineParams.value = sLineThresholds600Helper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLinePmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getLinePmThresholds600 (intfId, inputParams, intervalType, lineParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the section PM thresholds in the sSectionThresholds600 layout for one interval type.
   */
  public void setSectionPmThresholds600 (int intfId, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds600 sectionParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setSectionPmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sSectionThresholds600Helper.write(_output, sectionParams);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setSectionPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setSectionPmThresholds600 (intfId, currentPerformance, intervalType, sectionParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the sSectionThresholds600 section thresholds into a holder.
   */
  public void getSectionPmThresholds600 (int intfId, boolean inputParams, eIntervalType intervalType, sSectionThresholds600Holder sectionParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSectionPmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        sectionParams.value = sSectionThresholds600Helper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSectionPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getSectionPmThresholds600 (intfId, inputParams, intervalType, sectionParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the physical PM thresholds for one interval type.
   */
  public void setPhysicalPmThresholds (int intfId, boolean currentPerformance, eIntervalType intervalType, sPhysicalThresholds physicalThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setPhysicalPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct follows the interval type.
        sPhysicalThresholdsHelper.write(_output, physicalThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xConfigError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setPhysicalPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setPhysicalPmThresholds (intfId, currentPerformance, intervalType, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the physical PM thresholds for one interval type into a holder.
   */
  public void getPhysicalPmThresholds (int intfId, boolean inputParams, eIntervalType intervalType, sPhysicalThresholdsHolder physicalThresholds) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPhysicalPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        physicalThresholds.value = sPhysicalThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPhysicalPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getPhysicalPmThresholds (intfId, inputParams, intervalType, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the physical alarm thresholds. Unlike the PM variant, it sends no interval type or
   * current flag.
   */
  public void setPhysicalAlmThresholds (int intfId, sPhysicalThresholds physicalThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setPhysicalAlmThresholds", true);
        _output.write_ulong(intfId);
        // The thresholds struct directly follows the interface id.
        sPhysicalThresholdsHelper.write(_output, physicalThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xConfigError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setPhysicalAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setPhysicalAlmThresholds (intfId, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the physical alarm thresholds into a holder. Only the interface id is sent.
   */
  public void getPhysicalAlmThresholds (int intfId, sPhysicalThresholdsHolder physicalThresholds) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPhysicalAlmThresholds", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        physicalThresholds.value = sPhysicalThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPhysicalAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getPhysicalAlmThresholds (intfId, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Invokes the OPR operation on one interface. The interface id is the only argument and nothing
   * comes back.
   */
  public void setOPR (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOPR", true);
        _output.write_ulong(intfId);
        // A normal empty reply means the server accepted the operation.
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setOPR", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setOPR (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the laser parameters of an interface as a struct.
   */
  public sLaserParams getLaserParams (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLaserParams", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Struct read through its helper.
        sLaserParams _result = sLaserParamsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLaserParams", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getLaserParams (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears all statistics of one line.
   */
  public void clearAllStatsForLine (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearAllStatsForLine", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearAllStatsForLine", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearAllStatsForLine (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears all statistics of a card. The card is identified by an interface id, not by a slot
   * number.
   */
  public void clearAllStatsForCard (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearAllStatsForCard", true);
        // The id is sent as an unsigned long, like every other interface id here.
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearAllStatsForCard", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearAllStatsForCard (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS attributes for one slot. No user exceptions are declared.
   */
  public sStsAttributes[] getStsInterfacesOnSlot (int slot)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsInterfacesOnSlot", true);
        _output.write_ulong(slot);
        _input = this._invoke (_output);
        // The list helper reads the element count followed by the entries.
        sStsAttributes[] _result = sStsAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no declared exceptions, any user exception id is reported as unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsInterfacesOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsInterfacesOnSlot (slot);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the path definition of an STS termination.
   */
  public sStsPathDef getStsTermPathDef (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermPathDef", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Struct read through its helper.
        sStsPathDef _result = sStsPathDefHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermPathDef", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermPathDef (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the status word of an STS termination.
   */
  public int getStsTermStatus (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermStatus", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Unsigned 32-bit value read into an int. Values of 2^31 and above come back negative.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermStatus", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermStatus (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the current payload label of an STS termination as one octet.
   */
  public byte getStsTermCurrentPayloadLabel (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermCurrentPayloadLabel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Octet values above 127 come back as negative bytes; for example 0x80 returns -128.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermCurrentPayloadLabel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermCurrentPayloadLabel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the send payload code of an STS termination as one octet.
   */
  public byte getStsTermSendPayloadCode (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermSendPayloadCode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Octet values above 127 come back as negative bytes.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermSendPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermSendPayloadCode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the send payload code of an STS termination.
   */
  public void setStsTermSendPayloadCode (int intfId, byte sendPayloadCode) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermSendPayloadCode", true);
        _output.write_ulong(intfId);
        // Written as an octet, so a byte of -1 reaches the server as 255.
        _output.write_octet(sendPayloadCode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermSendPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermSendPayloadCode (intfId, sendPayloadCode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the expected payload code of an STS termination as one octet.
   */
  public byte getStsTermExpectedPayloadCode (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermExpectedPayloadCode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Octet values above 127 come back as negative bytes.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermExpectedPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermExpectedPayloadCode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the expected payload code of an STS termination.
   */
  public void setStsTermExpectedPayloadCode (int intfId, byte expectedPayloadCode) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermExpectedPayloadCode", true);
        _output.write_ulong(intfId);
        // Written as an octet, so a byte of -1 reaches the server as 255.
        _output.write_octet(expectedPayloadCode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermExpectedPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermExpectedPayloadCode (intfId, expectedPayloadCode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the path trace that an STS termination sends, as a plain string.
   */
  public void setStsTermSendPathTrace (int intfId, String sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermSendPathTrace", true);
        _output.write_ulong(intfId);
        // CORBA string written after the interface id.
        _output.write_string(sendPathTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermSendPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermSendPathTrace (intfId, sendPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the send path trace of an STS into a StringHolder rather than returning it.
   */
  public void getStsSendPathTrace (int intfId, StringHolder sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsSendPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The holder receives the string only after a normal reply. On any exception it keeps its
        // previous value.
        sendPathTrace.value = _input.read_string();
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsSendPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsSendPathTrace (intfId, sendPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the expected path trace of an STS as a plain string.
   */
  public void setStsExpectedPathTrace (int intfId, String expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsExpectedPathTrace", true);
        _output.write_ulong(intfId);
        // CORBA string written after the interface id.
        _output.write_string(expectedPathTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsExpectedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsExpectedPathTrace (intfId, expectedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the expected path trace of an STS. The setter takes a string, but this value comes back
   * as a tPathTraceArray through a holder.
   */
  public void getStsExpectedPathTrace (int intfId, tPathTraceArrayHolder expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsExpectedPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The array type is read through its own helper, not as a string.
        expectedPathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsExpectedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsExpectedPathTrace (intfId, expectedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the STS path trace mode.
   */
  public void setStsPathTraceMode (int intfId, ePathTraceMode pathTraceMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsPathTraceMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        ePathTraceModeHelper.write(_output, pathTraceMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsPathTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsPathTraceMode (intfId, pathTraceMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS path trace mode as an enum.
   */
  public ePathTraceMode getStsPathTraceMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPathTraceMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        ePathTraceMode _result = ePathTraceModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPathTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsPathTraceMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the STS path trace format.
   */
  public void setStsPathTraceFormat (int intfId, ePathTraceFormat pathTraceFormat) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsPathTraceFormat", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        ePathTraceFormatHelper.write(_output, pathTraceFormat);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsPathTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsPathTraceFormat (intfId, pathTraceFormat);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS path trace format as an enum.
   */
  public ePathTraceFormat getStsPathTraceFormat (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPathTraceFormat", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        ePathTraceFormat _result = ePathTraceFormatHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPathTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsPathTraceFormat (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the path trace received on an STS into a holder.
   */
  public void getStsReceivedPathTrace (int intfId, tPathTraceArrayHolder receivedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsReceivedPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The tPathTraceArray is read through its helper and assigned to the holder.
        receivedPathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsReceivedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsReceivedPathTrace (intfId, receivedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the STS payload mode using the eConsAction enum.
   */
  public void setStsPayloadMode (int intfId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsPayloadMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        eConsActionHelper.write(_output, payloadMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsPayloadMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsPayloadMode (intfId, payloadMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the STS payload mode as an eConsAction.
   */
  public eConsAction getStsPayloadMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPayloadMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        eConsAction _result = eConsActionHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPayloadMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsPayloadMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether IPPM is enabled on an STS termination.
   */
  public boolean getStsTermIPPMEnabled (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermIPPMEnabled", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // A single boolean is read.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermIPPMEnabled (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Enables or disables IPPM on an STS termination.
   */
  public void setStsTermIPPMEnabled (int intfId, boolean enableIPPM) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermIPPMEnabled", true);
        _output.write_ulong(intfId);
        // The boolean follows the interface id.
        _output.write_boolean(enableIPPM);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermIPPMEnabled (intfId, enableIPPM);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal fail BER threshold of an STS termination as a signed short.
   */
  public short getStsTermDeclareSfBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that the setter writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermDeclareSfBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal fail BER threshold of an STS termination.
   */
  public void setStsTermDeclareSfBerLevel (int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermDeclareSfBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal degrade BER threshold of an STS termination as a signed short.
   */
  public short getStsTermDeclareSdBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that the setter writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsTermDeclareSdBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal degrade BER threshold of an STS termination.
   */
  public void setStsTermDeclareSdBerLevel (int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermDeclareSdBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches STS path statistics for one interval into a holder. Six user exceptions are declared.
   */
  public void getStsPathStats (int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStatsHolder stsPathStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPathStats", true);
        // The in parameters are written in declaration order: id, flag, interval type, interval
        // number.
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        stsPathStats.value = sPathStatsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Six ids are checked, across the If, Common and OnsError modules.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPathStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsPathStats (intfId, currentPerformance, intervalType, intervalNumber, stsPathStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears STS path statistics for an interval type. Six user exceptions are declared, including
   * xClearPMStatsError.
   */
  public void clearStsPathStats (int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xClearPMStatsError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearStsPathStats", true);
        _output.write_ulong(intfId);
        // The flag is written before the interval type.
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Six ids are checked. xClearPMStatsError uses the SonetMedia prefix.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetMedia/xClearPMStatsError:1.0"))
          throw xClearPMStatsErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearStsPathStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearStsPathStats (intfId, currentPerformance, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears one STS path statistics register, selected by a signed 32-bit number.
   */
  public void clearStsPathStatsByRegister (int intfId, boolean currentPerformance, eIntervalType intervalType, int regId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearStsPathStatsByRegister", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The register number is written as a signed long after the interval type.
        _output.write_long(regId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked. xClearPMStatsError is not declared for this variant.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearStsPathStatsByRegister", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearStsPathStatsByRegister (intfId, currentPerformance, intervalType, regId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the PM thresholds of an STS termination into a holder. The parameter named input holds
   * the boolean flag sent in the request.
   */
  public void getStsTermPmThresholds (int intfId, boolean input, eIntervalType intervalType, sPathThresholdsHolder pathThresholds) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(input);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        pathThresholds.value = sPathThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsTermPmThresholds (intfId, input, intervalType, pathThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the PM thresholds of an STS termination for one interval type.
   */
  public void setStsTermPmThresholds (int intfId, boolean current, eIntervalType intervalType, sPathThresholds pathThresholds) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(current);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sPathThresholdsHelper.write(_output, pathThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xConfigError and xProvisionError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermPmThresholds (intfId, current, intervalType, pathThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Enables or disables high order path monitoring on an interface.
   */
  public void setHpMonitor (int intfId, boolean enable) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setHpMonitor", true);
        _output.write_ulong(intfId);
        // The boolean follows the interface id.
        _output.write_boolean(enable);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setHpMonitor", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setHpMonitor (intfId, enable);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether high order path monitoring is enabled.
   */
  public boolean getHpMonitor (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getHpMonitor", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // A single boolean is read.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getHpMonitor", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getHpMonitor (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Enables or disables AIS insertion on PLM for an interface.
   */
  public void setAisInsertionPlm (int intfId, boolean enabled) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setAisInsertionPlm", true);
        _output.write_ulong(intfId);
        // The boolean follows the interface id.
        _output.write_boolean(enabled);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setAisInsertionPlm", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setAisInsertionPlm (intfId, enabled);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether AIS insertion on PLM is enabled.
   */
  public boolean getAisInsertionPlm (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getAisInsertionPlm", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // A single boolean is read.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getAisInsertionPlm", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getAisInsertionPlm (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches the list of STS path statistics for one interval into a holder.
   */
  public void getStsPathStats600 (int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sPathStats600ListHolder stsPathStats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsPathStats600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // The list helper reads the element count followed by the entries.
        stsPathStats.value = sPathStats600ListHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xInvalidRange under Common.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsPathStats600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsPathStats600 (intfId, currentPerformance, intervalType, intervalNumber, stsPathStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears the named STS statistics parameters, given as a sequence of strings.
   */
  public void clearStsStatsPerParam (int intfId, boolean currentPerformance, eIntervalType intervalType, String[] clearParams) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearStsStatsPerParam", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The names are written last, through the sRegisterNameList helper.
        sRegisterNameListHelper.write(_output, clearParams);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xClearPMStatsError under SonetMedia.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:SonetMedia/xClearPMStatsError:1.0"))
          throw xClearPMStatsErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearStsStatsPerParam", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearStsStatsPerParam (intfId, currentPerformance, intervalType, clearParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the sPathThresholds600 STS thresholds into a holder.
   */
  public void getStsTermPmThresholds600 (int intfId, boolean inputParams, eIntervalType intervalType, sPathThresholds600Holder stsParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsTermPmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        stsParams.value = sPathThresholds600Helper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTermPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getStsTermPmThresholds600 (intfId, inputParams, intervalType, stsParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the sPathThresholds600 STS thresholds for one interval type.
   */
  public void setStsTermPmThresholds600 (int intfId, boolean currentPerformance, eIntervalType intervalType, sPathThresholds600 stsParams) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setStsTermPmThresholds600", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sPathThresholds600Helper.write(_output, stsParams);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setStsTermPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setStsTermPmThresholds600 (intfId, currentPerformance, intervalType, stsParams);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the VT attributes for one slot. No user exceptions are declared.
   */
  public sVtAttributes[] getVtInterfacesOnSlot (int slot)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtInterfacesOnSlot", true);
        _output.write_ulong(slot);
        _input = this._invoke (_output);
        // The list helper reads the element count followed by the entries.
        sVtAttributes[] _result = sVtAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no declared exceptions, any user exception id is reported as unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtInterfacesOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtInterfacesOnSlot (slot);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the container number of a VT termination.
   */
  public int getVtTermContainer (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermContainer", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Unsigned 32-bit value read into an int. Values of 2^31 and above come back negative.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermContainer", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermContainer (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the status word of a VT termination.
   */
  public int getVtTermStatus (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermStatus", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Unsigned 32-bit value read into an int. Values of 2^31 and above come back negative.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermStatus", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermStatus (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the current payload label of a VT termination as one octet.
   */
  public byte getVtTermCurrentPayloadLabel (int intfId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermCurrentPayloadLabel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Octet values above 127 come back as negative bytes.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermCurrentPayloadLabel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermCurrentPayloadLabel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the send payload code of a VT termination as a signed 16-bit short.
   */
  public short getVtTermSendPayloadCode (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermSendPayloadCode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, so the full range is -32768 to 32767.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermSendPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermSendPayloadCode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the send payload code of a VT termination.
   */
  public void setVtTermSendPayloadCode (int intfId, short sendPayloadCode) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermSendPayloadCode", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(sendPayloadCode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermSendPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermSendPayloadCode (intfId, sendPayloadCode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the expected payload code of a VT termination as one octet.
   */
  public byte getVtTermExpectedPayloadCode (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermExpectedPayloadCode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Octet values above 127 come back as negative bytes.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermExpectedPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermExpectedPayloadCode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the expected payload code of a VT termination.
   */
  public void setVtTermExpectedPayloadCode (int intfId, short expectedPayloadCode) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermExpectedPayloadCode", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(expectedPayloadCode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermExpectedPayloadCode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermExpectedPayloadCode (intfId, expectedPayloadCode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal fail BER threshold of a VT termination as a signed short.
   */
  public short getVtTermDeclareSfBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that the setter writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermDeclareSfBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal fail BER threshold of a VT termination.
   */
  public void setVtTermDeclareSfBerLevel (int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermDeclareSfBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermDeclareSfBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the signal degrade BER threshold of a VT termination as a signed short.
   */
  public short getVtTermDeclareSdBerLevel (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // Read as a signed short, the same wire type that the setter writes.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermDeclareSdBerLevel (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the signal degrade BER threshold of a VT termination.
   */
  public void setVtTermDeclareSdBerLevel (int intfId, short bitErrorRateLevel) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermDeclareSdBerLevel", true);
        _output.write_ulong(intfId);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermDeclareSdBerLevel (intfId, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the expected VT path trace as a tPathTraceArray through a holder.
   */
  public void getVtExpectedPathTrace (int intfId, tPathTraceArrayHolder expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtExpectedPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The array is read through its helper and assigned to the holder.
        expectedPathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtExpectedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getVtExpectedPathTrace (intfId, expectedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the expected VT path trace as a plain string. xProvisionError is declared here.
   */
  public void setVtExpectedPathTrace (int intfId, String expectedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtExpectedPathTrace", true);
        _output.write_ulong(intfId);
        // CORBA string written after the interface id.
        _output.write_string(expectedPathTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtExpectedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtExpectedPathTrace (intfId, expectedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the path trace that a VT sends, as a plain string.
   */
  public void setVtSendPathTrace (int intfId, String sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtSendPathTrace", true);
        _output.write_ulong(intfId);
        // CORBA string written after the interface id.
        _output.write_string(sendPathTrace);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtSendPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtSendPathTrace (intfId, sendPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the VT send path trace into a StringHolder.
   */
  public void getVtSendPathTrace (int intfId, StringHolder sendPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtSendPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The holder receives the string only after a normal reply.
        sendPathTrace.value = _input.read_string();
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtSendPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getVtSendPathTrace (intfId, sendPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the VT path trace mode.
   */
  public void setVtPathTraceMode (int intfId, ePathTraceMode pathTraceMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtPathTraceMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        ePathTraceModeHelper.write(_output, pathTraceMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtPathTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtPathTraceMode (intfId, pathTraceMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the VT path trace mode as an enum.
   */
  public ePathTraceMode getVtPathTraceMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtPathTraceMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        ePathTraceMode _result = ePathTraceModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtPathTraceMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtPathTraceMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the path trace received on a VT into a holder.
   */
  public void getVtReceivedPathTrace (int intfId, tPathTraceArrayHolder receivedPathTrace) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtReceivedPathTrace", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // The array is read through its helper and assigned to the holder.
        receivedPathTrace.value = tPathTraceArrayHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, including xInternalCommError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtReceivedPathTrace", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getVtReceivedPathTrace (intfId, receivedPathTrace);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the VT payload mode using the eConsAction enum.
   */
  public void setVtPayloadMode (int intfId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtPayloadMode", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        eConsActionHelper.write(_output, payloadMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtPayloadMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtPayloadMode (intfId, payloadMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the VT payload mode as an eConsAction.
   */
  public eConsAction getVtPayloadMode (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtPayloadMode", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        eConsAction _result = eConsActionHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtPayloadMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtPayloadMode (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the VT path trace format.
   */
  public void setVtPathTraceFormat (int intfId, ePathTraceFormat pathTraceFormat) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtPathTraceFormat", true);
        _output.write_ulong(intfId);
        // Enum written after the interface id.
        ePathTraceFormatHelper.write(_output, pathTraceFormat);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xUnsupportedOperation.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtPathTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtPathTraceFormat (intfId, pathTraceFormat);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the VT path trace format as an enum.
   */
  public ePathTraceFormat getVtPathTraceFormat (int intfId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtPathTraceFormat", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        ePathTraceFormat _result = ePathTraceFormatHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtPathTraceFormat", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtPathTraceFormat (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether IPPM is enabled on a VT termination.
   */
  public boolean getVtTermIPPMEnabled (int intfId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermIPPMEnabled", true);
        _output.write_ulong(intfId);
        _input = this._invoke (_output);
        // A single boolean is read.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermIPPMEnabled (intfId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Enables or disables IPPM on a VT termination.
   */
  public void setVtTermIPPMEnabled (int intfId, boolean ipPmEnabled) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermIPPMEnabled", true);
        _output.write_ulong(intfId);
        // The boolean follows the interface id.
        _output.write_boolean(ipPmEnabled);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this setter.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermIPPMEnabled (intfId, ipPmEnabled);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default VT IPPM flag for a pair of local and remote equipment types. No interface id
   * is involved, so a lookup failure is reported as xNoSuchEquipment instead.
   */
  public void setDefaultVtTermIPPMEnabled (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean ipPmEnabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultVtTermIPPMEnabled", true);
        // The local type is written before the remote type. Swapping the two arguments addresses a
        // different pair on the server.
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(ipPmEnabled);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked. xNoSuchEquipment uses the Equipment module prefix.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultVtTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultVtTermIPPMEnabled (localEquipmentType, remoteEquipmentType, ipPmEnabled);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default VT IPPM flag for a local and remote equipment type pair.
   */
  public boolean getDefaultVtTermIPPMEnabled (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultVtTermIPPMEnabled", true);
        // Local type first, then remote type, the same order as the setter.
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultVtTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultVtTermIPPMEnabled (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches VT termination statistics for one interval into a holder. Six user exceptions are
   * declared.
   */
  public void getVtTermStats (int intfId, boolean currentPerformance, eIntervalType intervalType, short intervalNumber, sVtStatsHolder vtStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermStats", true);
        // The in parameters are written in declaration order: id, flag, interval type, interval
        // number.
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        vtStats.value = sVtStatsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Six ids are checked, across the If, Common and OnsError modules.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getVtTermStats (intfId, currentPerformance, intervalType, intervalNumber, vtStats);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears VT termination statistics for an interval type.
   */
  public void clearVtTermStats (int intfId, boolean currentPerformance, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearVtTermStats", true);
        _output.write_ulong(intfId);
        // The flag is written before the interval type.
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Five ids are checked. xClearPMStatsError is not declared for VT clears.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearVtTermStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearVtTermStats (intfId, currentPerformance, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears one VT statistics register, selected by a signed 32-bit number.
   */
  public void clearVtTermStatsByRegister (int intfId, boolean currentPerformance, eIntervalType intervalType, int regId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearVtTermStatsByRegister", true);
        _output.write_ulong(intfId);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The register number is written as a signed long after the interval type.
        _output.write_long(regId);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked. xProvisionError is not declared for this variant.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearVtTermStatsByRegister", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.clearVtTermStatsByRegister (intfId, currentPerformance, intervalType, regId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the VT termination PM thresholds into a holder.
   */
  public void getVtTermPmThresholds (int intfId, boolean input, eIntervalType intervalType, sVtThresholdsHolder pathThresholds) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(input);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The single out value is read only after a normal reply.
        pathThresholds.value = sVtThresholdsHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.getVtTermPmThresholds (intfId, input, intervalType, pathThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the VT termination PM thresholds for one interval type.
   */
  public void setVtTermPmThresholds (int intfId, boolean current, eIntervalType intervalType, sVtThresholds pathThresholds) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVtTermPmThresholds", true);
        _output.write_ulong(intfId);
        _output.write_boolean(current);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sVtThresholdsHelper.write(_output, pathThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, including xConfigError.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVtTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setVtTermPmThresholds (intfId, current, intervalType, pathThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns all SONET pools. The operation takes no arguments and declares no user exceptions.
   */
  public sPoolAttributes[] getSonetPools ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The request carries no arguments, only the operation name.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSonetPools", true);
        _input = this._invoke (_output);
        sPoolAttributes[] _result = sPoolAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no declared exceptions, any user exception id is reported as unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSonetPools", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSonetPools ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the SES threshold set in use. The operation takes no arguments and declares no user
   * exceptions.
   */
  public eSonetSESThresholdSet getSonetSESThresholdSet ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSonetSESThresholdSet", true);
        _input = this._invoke (_output);
        // Enum read through its helper.
        eSonetSESThresholdSet _result = eSonetSESThresholdSetHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no declared exceptions, any user exception id is reported as unexpected.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSonetSESThresholdSet", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getSonetSESThresholdSet ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the path width of a VT termination as an enum.
   */
  public eVtPathWidth getVtTermPathWidth (int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtTermPathWidth", true);
        // The parameter name differs from other methods, but it is the same unsigned 32-bit
        // interface id.
        _output.write_ulong(interfaceId);
        _input = this._invoke (_output);
        eVtPathWidth _result = eVtPathWidthHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the two interface lookup exceptions are declared for this read.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTermPathWidth", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtTermPathWidth (interfaceId);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Converts a VT description struct into an interface index.
   */
  public int getVtIndex (sVtInfo vtInfo) throws xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getVtIndex", true);
        sVtInfoHelper.write(_output, vtInfo);
        _input = this._invoke (_output);
        // Unsigned 32-bit index read into an int. Indexes of 2^31 and above come back negative.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchInterface.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getVtIndex (vtInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Converts an STS description struct into an interface index. Only xNoSuchInterface is declared.
   */
  public int getStsIndex (sStsInfo stsInfo) throws xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getStsIndex", true);
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // Unsigned 32-bit index read into an int. Indexes of 2^31 and above come back negative.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // A single id is checked. Every other user exception becomes a RuntimeException.
        if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getStsIndex (stsInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Converts a VT description struct into the index of its working VT.
   */
  public int getWorkingVtIndex (sVtInfo vtInfo) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getWorkingVtIndex", true);
        sVtInfoHelper.write(_output, vtInfo);
        _input = this._invoke (_output);
        // Unsigned 32-bit index read into an int.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked for this lookup.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getWorkingVtIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getWorkingVtIndex (vtInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Converts an STS description struct into the index of its working STS.
   */
  public int getWorkingStsIndex (sStsInfo stsInfo) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getWorkingStsIndex", true);
        sStsInfoHelper.write(_output, stsInfo);
        _input = this._invoke (_output);
        // Unsigned 32-bit index read into an int.
        int _result = _input.read_ulong();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the wrong type and no such interface ids are declared.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getWorkingStsIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getWorkingStsIndex (stsInfo);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the number of valid PM intervals for one interval type, as a signed int.
   */
  public int getPmValidIntervals (int intfId, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPmValidIntervals", true);
        _output.write_ulong(intfId);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // Read as a signed long, so negative counts keep their sign.
        int _result = _input.read_long();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Four ids are checked, with xProvisionError under OnsError.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw xProvisionErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPmValidIntervals", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getPmValidIntervals (intfId, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default line build-out for a local and remote equipment type pair.
   */
  public void setDefaultLineBuildout (eEqType localEquipmentType, eEqType remoteEquipmentType, int buildout) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLineBuildout", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Written as a signed long after the two equipment types.
        _output.write_long(buildout);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLineBuildout", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLineBuildout (localEquipmentType, remoteEquipmentType, buildout);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default line build-out for an equipment type pair, as a signed int.
   */
  public int getDefaultLineBuildout (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLineBuildout", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // Read as a signed long, matching the setter's wire type.
        int _result = _input.read_long();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLineBuildout", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLineBuildout (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default STS IPPM flag for a local and remote equipment type pair.
   */
  public void setDefaultStsTermIPPMEnabled (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean ippmEnabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultStsTermIPPMEnabled", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The boolean follows the two equipment types.
        _output.write_boolean(ippmEnabled);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultStsTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultStsTermIPPMEnabled (localEquipmentType, remoteEquipmentType, ippmEnabled);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default STS IPPM flag for an equipment type pair.
   */
  public boolean getDefaultStsTermIPPMEnabled (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultStsTermIPPMEnabled", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // A single boolean is read.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultStsTermIPPMEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultStsTermIPPMEnabled (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default line signal fail BER threshold for an equipment type pair.
   */
  public void setDefaultLineDeclareSfBerLevel (eEqType localEquipmentType, eEqType remoteEquipmentType, short bitErrorRateLevel) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLineDeclareSfBerLevel", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLineDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLineDeclareSfBerLevel (localEquipmentType, remoteEquipmentType, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default line signal fail BER threshold for an equipment type pair.
   */
  public short getDefaultLineDeclareSfBerLevel (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLineDeclareSfBerLevel", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // Read as a signed short, matching the setter.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLineDeclareSfBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLineDeclareSfBerLevel (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default line signal degrade BER threshold for an equipment type pair.
   */
  public void setDefaultLineDeclareSdBerLevel (eEqType localEquipmentType, eEqType remoteEquipmentType, short bitErrorRateLevel) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLineDeclareSdBerLevel", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Written as a signed 16-bit short.
        _output.write_short(bitErrorRateLevel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLineDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLineDeclareSdBerLevel (localEquipmentType, remoteEquipmentType, bitErrorRateLevel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default line signal degrade BER threshold for an equipment type pair.
   */
  public short getDefaultLineDeclareSdBerLevel (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLineDeclareSdBerLevel", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // Read as a signed short, matching the setter.
        short _result = _input.read_short();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLineDeclareSdBerLevel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLineDeclareSdBerLevel (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default line sync configuration for an equipment type pair and one timing system.
   */
  public void setDefaultLineSyncConfig (eEqType localEquipmentType, eEqType remoteEquipmentType, eTimingSystem timingSystem, sLineSyncConfig syncConfig) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLineSyncConfig", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The timing system enum comes from the Synchronization module and is written before the
        // config struct.
        eTimingSystemHelper.write(_output, timingSystem);
        sLineSyncConfigHelper.write(_output, syncConfig);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLineSyncConfig", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLineSyncConfig (localEquipmentType, remoteEquipmentType, timingSystem, syncConfig);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default line sync configuration for an equipment type pair and timing system.
   */
  public sLineSyncConfig getDefaultLineSyncConfig (eEqType localEquipmentType, eEqType remoteEquipmentType, eTimingSystem timingSystem) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLineSyncConfig", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Three in parameters, in order: local type, remote type, timing system.
        eTimingSystemHelper.write(_output, timingSystem);
        _input = this._invoke (_output);
        sLineSyncConfig _result = sLineSyncConfigHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLineSyncConfig", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLineSyncConfig (localEquipmentType, remoteEquipmentType, timingSystem);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default pointer monitoring STS number for an equipment type pair.
   */
  public void setDefaultLinePointerMonStsNumber (eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLinePointerMonStsNumber", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Written as an unsigned 16-bit short, so a Java short of -1 reaches the server as 65535.
        _output.write_ushort(stsNumber);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLinePointerMonStsNumber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLinePointerMonStsNumber (localEquipmentType, remoteEquipmentType, stsNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default pointer monitoring STS number for an equipment type pair.
   */
  public short getDefaultLinePointerMonStsNumber (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLinePointerMonStsNumber", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // Unsigned 16-bit value read into a short. Values above 32767 come back negative.
        short _result = _input.read_ushort();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLinePointerMonStsNumber", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLinePointerMonStsNumber (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default line PM thresholds for an equipment type pair and one interval type.
   */
  public void setDefaultLinePmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sLineThresholds lineThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLinePmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The flag and interval type follow the equipment types, and the thresholds struct comes
        // last.
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        sLineThresholdsHelper.write(_output, lineThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLinePmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLinePmThresholds (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, lineThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default line PM thresholds for an equipment type pair and interval type.
   */
  public sLineThresholds getDefaultLinePmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean inputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLinePmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sLineThresholds _result = sLineThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLinePmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLinePmThresholds (localEquipmentType, remoteEquipmentType, inputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default physical PM thresholds for an equipment type pair and one interval type.
   */
  public void setDefaultPhysicalPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sPhysicalThresholds physicalThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultPhysicalPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sPhysicalThresholdsHelper.write(_output, physicalThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultPhysicalPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultPhysicalPmThresholds (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default physical PM thresholds for an equipment type pair and interval type.
   */
  public sPhysicalThresholds getDefaultPhysicalPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean inputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultPhysicalPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(inputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sPhysicalThresholds _result = sPhysicalThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultPhysicalPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultPhysicalPmThresholds (localEquipmentType, remoteEquipmentType, inputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default physical alarm thresholds for an equipment type pair. No interval type or
   * flag is sent.
   */
  public void setDefaultPhysicalAlmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, sPhysicalThresholds physicalThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultPhysicalAlmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The thresholds struct directly follows the two equipment types.
        sPhysicalThresholdsHelper.write(_output, physicalThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultPhysicalAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultPhysicalAlmThresholds (localEquipmentType, remoteEquipmentType, physicalThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default physical alarm thresholds for an equipment type pair.
   */
  public sPhysicalThresholds getDefaultPhysicalAlmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultPhysicalAlmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sPhysicalThresholds _result = sPhysicalThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultPhysicalAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultPhysicalAlmThresholds (localEquipmentType, remoteEquipmentType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default section PM thresholds for an equipment type pair and one interval type.
   */
  public void setDefaultSectionPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds sectionThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultSectionPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sSectionThresholdsHelper.write(_output, sectionThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultSectionPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultSectionPmThresholds (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, sectionThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default section PM thresholds for an equipment type pair and interval type.
   */
  public sSectionThresholds getDefaultSectionPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultSectionPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(InputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sSectionThresholds _result = sSectionThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultSectionPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultSectionPmThresholds (localEquipmentType, remoteEquipmentType, InputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default STS termination PM thresholds for an equipment type pair, one STS number and
   * one interval type.
   */
  public void setDefaultStsTermPmThresholdsCmn (eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType, sPathThresholds pathThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultStsTermPmThresholdsCmn", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // Here the STS number is written as a signed 16-bit short, directly after the equipment
        // types.
        _output.write_short(stsNumber);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        sPathThresholdsHelper.write(_output, pathThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultStsTermPmThresholdsCmn", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultStsTermPmThresholdsCmn (localEquipmentType, remoteEquipmentType, stsNumber, currentPerformance, intervalType, pathThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default STS termination PM thresholds for an equipment type pair, STS number and
   * interval type.
   */
  public sPathThresholds getDefaultStsTermPmThresholdsCmn (eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultStsTermPmThresholdsCmn", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The STS number is a signed short, written before the flag, in the same order as the
        // setter.
        _output.write_short(stsNumber);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        sPathThresholds _result = sPathThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultStsTermPmThresholdsCmn", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultStsTermPmThresholdsCmn (localEquipmentType, remoteEquipmentType, stsNumber, currentPerformance, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default sLineThresholds600 line thresholds for an equipment type pair and one
   * interval type.
   */
  public void setDefaultLinePmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sLineThresholds600 lineThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLinePmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sLineThresholds600Helper.write(_output, lineThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLinePmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultLinePmThresholds600 (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, lineThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default sLineThresholds600 line thresholds for an equipment type pair and interval
   * type.
   */
  public sLineThresholds600 getDefaultLinePmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLinePmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(InputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sLineThresholds600 _result = sLineThresholds600Helper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLinePmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultLinePmThresholds600 (localEquipmentType, remoteEquipmentType, InputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default sSectionThresholds600 section thresholds for an equipment type pair and one
   * interval type.
   */
  public void setDefaultSectionPmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sSectionThresholds600 sectionThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultSectionPmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sSectionThresholds600Helper.write(_output, sectionThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultSectionPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultSectionPmThresholds600 (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, sectionThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default sSectionThresholds600 section thresholds for an equipment type pair and
   * interval type.
   */
  public sSectionThresholds600 getDefaultSectionPmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultSectionPmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(InputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sSectionThresholds600 _result = sSectionThresholds600Helper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultSectionPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultSectionPmThresholds600 (localEquipmentType, remoteEquipmentType, InputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default sPathThresholds600 STS thresholds for an equipment type pair, STS number and
   * interval type.
   */
  public void setDefaultStsTermPmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean currentPerformance, eIntervalType intervalType, sPathThresholds600 pathThresholds600) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultStsTermPmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        // The STS number is written as a signed short, before the flag.
        _output.write_short(stsNumber);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        sPathThresholds600Helper.write(_output, pathThresholds600);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultStsTermPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultStsTermPmThresholds600 (localEquipmentType, remoteEquipmentType, stsNumber, currentPerformance, intervalType, pathThresholds600);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default sPathThresholds600 STS thresholds for an equipment type pair, STS number
   * and interval type.
   */
  public sPathThresholds600 getDefaultStsTermPmThresholds600 (eEqType localEquipmentType, eEqType remoteEquipmentType, short stsNumber, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultStsTermPmThresholds600", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_short(stsNumber);
        _output.write_boolean(InputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sPathThresholds600 _result = sPathThresholds600Helper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultStsTermPmThresholds600", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultStsTermPmThresholds600 (localEquipmentType, remoteEquipmentType, stsNumber, InputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the default VT termination PM thresholds for an equipment type pair and one interval
   * type.
   */
  public void setDefaultVtTermPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean currentPerformance, eIntervalType intervalType, sVtThresholds vtThresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultVtTermPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(currentPerformance);
        eIntervalTypeHelper.write(_output, intervalType);
        // The thresholds struct is the last argument.
        sVtThresholdsHelper.write(_output, vtThresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Three ids are checked, with xNoSuchEquipment under Equipment.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultVtTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setDefaultVtTermPmThresholds (localEquipmentType, remoteEquipmentType, currentPerformance, intervalType, vtThresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the default VT termination PM thresholds for an equipment type pair and interval type.
   */
  public sVtThresholds getDefaultVtTermPmThresholds (eEqType localEquipmentType, eEqType remoteEquipmentType, boolean InputParams, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultVtTermPmThresholds", true);
        eEqTypeHelper.write(_output, localEquipmentType);
        eEqTypeHelper.write(_output, remoteEquipmentType);
        _output.write_boolean(InputParams);
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The struct is returned directly rather than through a holder.
        sVtThresholds _result = sVtThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Two ids are checked: xUnsupportedOperation and xNoSuchEquipment.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Equipment/xNoSuchEquipment:1.0"))
          throw xNoSuchEquipmentHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultVtTermPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getDefaultVtTermPmThresholds (localEquipmentType, remoteEquipmentType, InputParams, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The single repository id this proxy claims. It must equal the id the server registers for the
   * interface.
   */
  private String[] ids = {"IDL:SonetMedia/General:1.0",};

  /**
   * Returns the internal array itself, so callers must not modify it. A change would alter the ids
   * reported by every later call on this object.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call so the ORB only returns a servant that implements
   * GeneralOperations. That guarantee is what keeps the casts in the colocated paths valid.
   */
  public static final Class _opsClass = GeneralOperations.class;
}
