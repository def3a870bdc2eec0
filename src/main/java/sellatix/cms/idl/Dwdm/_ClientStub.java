/*
 * Client-side proxy for the Dwdm Client interface. Each public method either turns the call into a
 * CORBA request on the wrapped object reference or, when the target servant sits in the same ORB,
 * calls that servant directly through ClientOperations. Every method has the same two paths. The
 * first is a loop that marshals arguments in declared order, invokes, and unmarshals the reply,
 * retrying whenever the ORB raises RemarshalException. The second is a collocated call bracketed
 * by _servant_preinvoke and _servant_postinvoke. Remote user exceptions arrive as
 * ApplicationException and are matched by repository id to the helper that rebuilds the declared
 * checked exception; any unlisted id becomes a RuntimeException. The only state is the ids array
 * reported by _ids and the _opsClass constant used for collocated dispatch.
 */
package sellatix.cms.idl.Dwdm;

import java.util.Hashtable;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.Common.sEtherMacAddr;
import sellatix.cms.idl.Common.sEtherMacAddrHelper;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eEqTypeHelper;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.eLoopbackHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholdsHelper;

/**
 * Extends ObjectImpl, so the ORB delegate behind this reference supplies _request, _invoke,
 * _releaseReply, _is_local and the servant pre/post hooks. Implementing Client lets callers use
 * this object wherever the interface is expected, without knowing whether the target is remote or
 * collocated.
 */
public class _ClientStub extends org.omg.CORBA.portable.ObjectImpl implements Client
{

  /**
   * Returns the line interface attribute records for one slot. No checked exceptions are declared,
   * so any user exception reply, whatever its id, reaches the caller as an unchecked
   * RuntimeException whose message holds the id.
   */
  public sellatix.cms.idl.Dwdm.sClientLineAttributes[] getLineInterfacesOnSlot (int Slot)
  {
    // A loop rather than a single branch: a RemarshalException leaves the body without returning
    // and _is_local is checked again. A reference that turns collocated between attempts therefore
    // drops out of the loop into the direct servant call below.
    while (!this._is_local ())
    {
      // Declared outside the try so the finally block can see it. It stays null when _request or
      // _invoke throws before a reply stream exists.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The true flag requests a two-way call, so _invoke waits for a reply or an exception. The
        // operation name string is what identifies the method to the server, so it must match the
        // server-side operation exactly.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineInterfacesOnSlot", true);
        // Slot goes out as an IDL unsigned long, which sends the same 32 bits unchanged. A Java
        // value of -1 is therefore read by an unsigned receiver as 4294967295.
        _output.write_ulong(Slot);
        // On a normal reply this returns the stream positioned at the result. A user exception
        // reply is thrown as ApplicationException, and a condition that requires resending is
        // thrown as RemarshalException.
        _input = this._invoke (_output);
        // The whole reply body is the encoded list, decoded by sClientLineAttributesListHelper
        // into the returned array; nothing else follows it in the stream.
        sellatix.cms.idl.Dwdm.sClientLineAttributes[] _result = sClientLineAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // This operation declares no user exceptions, so every id ends here as a RuntimeException.
        // The raised exception's data members are never read from its stream.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on every exit: after the normal return, after the rethrow, and before a remarshal
        // retry. Each loop pass therefore hands back the reply it got before a new request is
        // built.
        this._releaseReply (_input);
      }
    }
    // Collocated path: asks the ORB for the local servant for this operation. _opsClass tells the
    // ORB the servant is expected to implement ClientOperations.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineInterfacesOnSlot", _opsClass);
    // A null ServantObject means the ORB refused local dispatch. The method does not fall back to
    // a remote request here; it fails with the unchecked CORBA UNKNOWN system exception.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // Nothing is marshalled on this path: the servant receives the caller's own Java argument
    // values, and its return value is passed back as is.
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // Exceptions thrown by the servant propagate unchanged. They are not mapped by repository id
      // as on the remote path.
      return _self.getLineInterfacesOnSlot (Slot);
    }
    finally
    {
      // Pairs with the successful _servant_preinvoke. It sits in finally so it also runs when the
      // servant throws; otherwise the ORB's per-call servant bookkeeping would never be closed.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches one octet value for one interface. Unlike the slot listings, this can raise
   * xWrongInterfaceType or xNoSuchInterface, and both are rebuilt from the reply.
   */
  public byte getCurrentPayloadLabel (int InterfaceNumber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getCurrentPayloadLabel", true);
        // The interface number uses the same unsigned 32-bit encoding as the slot number in the
        // listing calls.
        _output.write_ulong(InterfaceNumber);
        _input = this._invoke (_output);
        // An IDL octet is unsigned but Java byte is signed: a label of 200 arrives as -56, and
        // (_result & 0xFF) recovers 200.
        byte _result = _input.read_octet();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // At this point _input is still null because _invoke threw before assigning it. The
        // exception body is decoded from the ApplicationException's own stream instead.
        String _id = _exception.getId ();
        // Ids are compared by exact string equality, version suffix included, in the order
        // written. An id matching neither entry, such as one with a different version number, is
        // not decoded and becomes a RuntimeException.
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
    // The operation name passed here matches the remote request's name; only the servant lookup
    // uses it on this path.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getCurrentPayloadLabel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The cast depends on the servant implementing ClientOperations, which _servant_preinvoke was
    // told to expect through _opsClass.
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getCurrentPayloadLabel (InterfaceNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same request shape as getLineInterfacesOnSlot, but it names a different operation and decodes
   * pass-through attribute records. Again no user exception is mapped.
   */
  public sPassThruAttributes [] getPassThruInterfacesOnSlot (int slotID)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPassThruInterfacesOnSlot", true);
        // slotID is sent unsigned exactly like Slot in the line listing; only the parameter name
        // differs.
        _output.write_ulong(slotID);
        _input = this._invoke (_output);
        // If decoding the list throws, control leaves the try immediately and the finally still
        // releases the reply.
        sPassThruAttributes [] _result = sPassThruAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only the repository id survives into the message; the exception's fields are discarded.
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPassThruInterfacesOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // Collocated servant lookup, identical to the other listing calls apart from the operation
    // string.
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getPassThruInterfacesOnSlot (slotID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Per-slot query for GFP interface attribute records, built like the two other slot listings:
   * one unsigned slot argument, one list result, and no mapped user exceptions.
   */
  public sGFPAttributes[] getGFPInterfacesOnSlot (int slotID)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getGFPInterfacesOnSlot", true);
        _output.write_ulong(slotID);
        _input = this._invoke (_output);
        // sGFPAttributesListHelper consumes the entire reply body; no separate status value
        // precedes or follows the list.
        sGFPAttributes[] _result = sGFPAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Because no checked exceptions are declared, a caller that wants to react to a
        // server-side error must catch RuntimeException and inspect the id in its message.
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getGFPInterfacesOnSlot", _opsClass);
    // UNKNOWN is an unchecked system exception, so this failure also escapes without appearing in
    // the throws clause.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getGFPInterfacesOnSlot (slotID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the full card configuration structure for one interface, decoded in one piece by
   * sDwdmCardConfigHelper. It maps the two If-module interface exceptions.
   */
  public sDwdmCardConfig getDwdmCardConfig (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDwdmCardConfig", true);
        // interfaceID is the only argument; the same unsigned encoding as the other per-interface
        // calls applies.
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The structure is rebuilt field by field from the reply in the order its helper defines.
        sDwdmCardConfig _result = sDwdmCardConfigHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Only xWrongInterfaceType and xNoSuchInterface are recognised for this read. A
        // configuration-error id from the server would fall through to RuntimeException.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDwdmCardConfig", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // The servant's returned structure reaches the caller without this method copying it.
      return _self.getDwdmCardConfig (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes a complete configuration structure to one interface and can raise three exceptions. The
   * arguments go on the wire in declaration order, interface id then structure, and are decoded by
   * position, so reordering the write calls would garble the request.
   */
  public void setDwdmCardConfig (int interfaceID, sDwdmCardConfig cardConfig) throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDwdmCardConfig", true);
        _output.write_ulong(interfaceID);
        // The structure follows the interface id in the request body, encoded by the same helper
        // that getDwdmCardConfig uses to decode it.
        sDwdmCardConfigHelper.write(_output, cardConfig);
        // A void operation has an empty reply body; the returned stream is kept only so the
        // finally block can release it.
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xDetailedConfigError belongs to the Dwdm module, so its id carries the Dwdm prefix while
        // the other two ids come from If. A module name spelled differently in either string would
        // send that exception to the RuntimeException branch.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Dwdm/xDetailedConfigError:1.0"))
          throw xDetailedConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Released after the plain return as well, because a void reply still holds a stream.
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDwdmCardConfig", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // On the collocated path the servant gets the caller's cardConfig object itself, not a
      // decoded copy.
      _self.setDwdmCardConfig (interfaceID, cardConfig);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Marshals the same arguments and maps the same three exceptions as setDwdmCardConfig. The only
   * difference visible here is the operation name, so the server chooses its behaviour from that
   * string alone.
   */
  public void setDwdmCardConfigWithPeerIndex (int interfaceID, sDwdmCardConfig config) throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDwdmCardConfigWithPeerIndex", true);
        _output.write_ulong(interfaceID);
        // The parameter is called config rather than cardConfig, but it is written with the same
        // helper and in the same position.
        sDwdmCardConfigHelper.write(_output, config);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Checked in this order: wrong interface type, then Dwdm detailed configuration error,
        // then no such interface; the first exact match is decoded and thrown.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Dwdm/xDetailedConfigError:1.0"))
          throw xDetailedConfigErrorHelper.read (_exception.getInputStream ());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDwdmCardConfigWithPeerIndex", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // The local servant is reached through its own setDwdmCardConfigWithPeerIndex method, not
      // through setDwdmCardConfig.
      _self.setDwdmCardConfigWithPeerIndex (interfaceID, config);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the line-type enum for one interface. The enum is read as a single IDL enum value and
   * mapped to its eDwdmLineType constant by the helper.
   */
  public eDwdmLineType getLineType (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineType", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // A value the helper cannot map to a known constant fails inside the try, and the reply is
        // still released by the finally.
        eDwdmLineType _result = eDwdmLineTypeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // This uses the same two-exception mapping as the other per-interface getters.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getLineType (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the payload-type enum for one interface. The request is built the same way as
   * getLineType; only the operation name and the enum helper differ.
   */
  public ePayloadType getPayloadType (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPayloadType", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // ePayloadTypeHelper decodes the single enum that makes up the reply body.
        ePayloadType _result = ePayloadTypeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xWrongInterfaceType is tested before xNoSuchInterface; the two ids are distinct, so the
        // order affects only which comparison runs first.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPayloadType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getPayloadType (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the data-rate enum for one interface. The same eDataRate type also serves as a lookup
   * key in the default-threshold calls further down.
   */
  public eDataRate getDataRate (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDataRate", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The reply body is just the encoded enum value.
        eDataRate _result = eDataRateHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDataRate", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDataRate (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reports whether the line on the interface is currently active. The answer is a single IDL
   * boolean in the reply.
   */
  public boolean getLineCurrentlyActive (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineCurrentlyActive", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // An IDL boolean travels as one octet, 0 for false and 1 for true, and read_boolean turns
        // it into the Java value.
        boolean _result = _input.read_boolean();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // An unknown or wrongly typed interface raises a checked exception instead of returning
        // false, so false always comes from a successful reply.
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
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getLineCurrentlyActive (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears line performance counters for one interface. The two flags in the request choose which
   * counters and which interval are cleared; the method can raise the two interface exceptions or
   * xInternalCommError.
   */
  public void clearLineStats (int interfaceID, boolean clearActiveLinePm, eIntervalType interval) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearLineStats", true);
        // The body is ordered: unsigned interface id, boolean flag, then interval enum. Changing
        // the order here would desynchronise the request from the operation's parameter list.
        _output.write_ulong(interfaceID);
        // Sent as a one-octet boolean directly after the 32-bit interface id.
        _output.write_boolean(clearActiveLinePm);
        eIntervalTypeHelper.write(_output, interval);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // This is the first operation in the file to map xInternalCommError as well, between the
        // wrong-type and no-such-interface checks.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearLineStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // The local servant receives the three arguments unmarshalled, in the same order they would
      // be written remotely.
      _self.clearLineStats (interfaceID, clearActiveLinePm, interval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears optical counters for one interface and one interval type, with the same three exception
   * mappings as clearLineStats but no boolean selector.
   */
  public void clearOpticsStats (int interfaceID, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearOpticsStats", true);
        _output.write_ulong(interfaceID);
        // The interval enum immediately follows the interface id; there is no flag argument
        // between them as there is in clearLineStats.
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
        // Same exception mapping as clearLineStats, so a caller can handle both clear calls with
        // one set of catch blocks.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearOpticsStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.clearOpticsStats (interfaceID, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Like clearOpticsStats, but it adds a bitmask that narrows which measurement registers are
   * cleared.
   */
  public void clearOpticsStatsByRegister (int interfaceID, eIntervalType intervalType, int measureTypeBitmask) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearOpticsStatsByRegister", true);
        _output.write_ulong(interfaceID);
        eIntervalTypeHelper.write(_output, intervalType);
        // The mask goes out as a signed IDL long, so all 32 bits are sent as they are. For
        // example, a mask with only bit 31 set is the Java int -2147483648 and reaches the server
        // as the bit pattern 0x80000000.
        _output.write_long(measureTypeBitmask);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The exception mapping is identical to the non-register variant.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clearOpticsStatsByRegister", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // Locally, the int bitmask is passed through untouched, exactly as the remote path sends it.
      _self.clearOpticsStatsByRegister (interfaceID, intervalType, measureTypeBitmask);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Clears 8B10B counters for one interface and interval type. It takes the same arguments and
   * maps the same exceptions as clearOpticsStats, but names a different operation.
   */
  public void clear8B10BStats (int interfaceID, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clear8B10BStats", true);
        _output.write_ulong(interfaceID);
        // Interval enum after the interface id, the same two-argument layout as clearOpticsStats.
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
        // The exception mapping is shared with the optics clear operations.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clear8B10BStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.clear8B10BStats (interfaceID, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Register-selective form of clear8B10BStats, with an extra signed 32-bit mask after the
   * interval.
   */
  public void clear8B10BStatsByRegister (int interfaceID, eIntervalType intervalType, int measureTypeBitmask) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clear8B10BStatsByRegister", true);
        _output.write_ulong(interfaceID);
        eIntervalTypeHelper.write(_output, intervalType);
        // The mask uses write_long, signed, while the interface id before it uses write_ulong,
        // unsigned; both carry 32 bits, but the server reads them with different signedness.
        _output.write_long(measureTypeBitmask);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The same three-exception mapping as the other clear operations.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("clear8B10BStatsByRegister", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.clear8B10BStatsByRegister (interfaceID, intervalType, measureTypeBitmask);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches line performance statistics with four request arguments, returning one decoded
   * sLinePmStats structure. It raises the interface exceptions or xInternalCommError.
   */
  public sLinePmStats getLineStats (int interfaceID, boolean getActiveLinePm, eIntervalType intervalType, short measureCountsBack) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineStats", true);
        _output.write_ulong(interfaceID);
        // The boolean sits between the interface id and the interval enum, mirroring the argument
        // order of clearLineStats.
        _output.write_boolean(getActiveLinePm);
        eIntervalTypeHelper.write(_output, intervalType);
        // measureCountsBack is an IDL short, 16 bits signed, so only -32768 to 32767 can be
        // expressed; the server receives the value unchanged.
        _output.write_short(measureCountsBack);
        _input = this._invoke (_output);
        // The whole statistics structure is decoded from the reply by its helper before the method
        // returns.
        sLinePmStats _result = sLinePmStatsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Same mapping as clearLineStats, so reading and clearing line statistics fail in the same
        // ways.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getLineStats (interfaceID, getActiveLinePm, intervalType, measureCountsBack);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches optical statistics for one interface, interval type and history depth, following the
   * same layout as getLineStats minus the boolean.
   */
  public sOpticsPmStats getOpticsStats (int interfaceID, eIntervalType intervalType, short measureCountsBack) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsStats", true);
        _output.write_ulong(interfaceID);
        eIntervalTypeHelper.write(_output, intervalType);
        // The history depth is again a signed 16-bit short placed last.
        _output.write_short(measureCountsBack);
        _input = this._invoke (_output);
        // sOpticsPmStatsHelper decodes the reply into a new structure object.
        sOpticsPmStats _result = sOpticsPmStatsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getOpticsStats (interfaceID, intervalType, measureCountsBack);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Fetches 8B10B statistics with the same three-argument layout and exception mapping as
   * getOpticsStats.
   */
  public s8B10BPmStats get8B10BStats (int interfaceID, eIntervalType intervalType, short measureCountsBack) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("get8B10BStats", true);
        _output.write_ulong(interfaceID);
        eIntervalTypeHelper.write(_output, intervalType);
        // The short is written last, after the interval enum.
        _output.write_short(measureCountsBack);
        _input = this._invoke (_output);
        // The result type differs from getOpticsStats; only the helper call and the operation name
        // distinguish the two methods.
        s8B10BPmStats _result = s8B10BPmStatsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get8B10BStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.get8B10BStats (interfaceID, intervalType, measureCountsBack);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Stores 8B10B threshold-crossing values for one interface and interval. It maps xConfigError
   * together with the interface exceptions.
   */
  public void set8B10BThresholds (int interfaceID, s8B10BPmThresholds tca, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("set8B10BThresholds", true);
        _output.write_ulong(interfaceID);
        // The threshold structure is written before the interval enum, which is the reverse of the
        // getters, where the interval comes right after the id and the structure comes back in the
        // reply.
        s8B10BPmThresholdsHelper.write(_output, tca);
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
        // xConfigError is tested first here, so a rejected threshold set is decoded as that
        // checked type.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("set8B10BThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // Locally, the tca object is handed to the servant itself; the helper does not serialise it.
      _self.set8B10BThresholds (interfaceID, tca, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads back 8B10B thresholds for one interface and interval. Only the two interface exceptions
   * are mapped, so configuration errors are not expected on reads.
   */
  public s8B10BPmThresholds get8B10BThresholds (int interfaceID, eIntervalType intervalType) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("get8B10BThresholds", true);
        _output.write_ulong(interfaceID);
        // The interval selects which threshold set the server returns, so the same interface can
        // yield different structures per interval.
        eIntervalTypeHelper.write(_output, intervalType);
        _input = this._invoke (_output);
        // The reply holds only the threshold structure, decoded by the same helper
        // set8B10BThresholds uses for writing.
        s8B10BPmThresholds _result = s8B10BPmThresholdsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("get8B10BThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.get8B10BThresholds (interfaceID, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns bulk optical statistics for a whole subrack through an out-parameter holder instead of
   * a return value. It maps xInternalCommError and xNoSuchInterface.
   */
  public void getBulkOpticsStats (int subrackID, sBulkOpticsPmStatsListHolder statsList) throws xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBulkOpticsStats", true);
        // Only the subrack id is sent; the holder's previous value is never written to the
        // request.
        _output.write_ulong(subrackID);
        _input = this._invoke (_output);
        // The holder is assigned only after the full list decodes successfully. If _invoke or the
        // read throws, statsList.value keeps whatever it held before the call.
        statsList.value = sBulkOpticsPmStatsListHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // This maps no xWrongInterfaceType, since the call is addressed by subrack rather than by
        // interface.
        if (_id.equals ("IDL:If/xInternalCommError:1.0"))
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBulkOpticsStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // The same holder object is passed to the local servant, which is responsible for filling
      // its value.
      _self.getBulkOpticsStats (subrackID, statsList);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The 8B10B counterpart of getBulkOpticsStats: same subrack argument, holder-based result and
   * exception mapping.
   */
  public void getBulk8B10BStats (int subrackID, sBulk8B10BPmStatsListHolder statsList) throws xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBulk8B10BStats", true);
        _output.write_ulong(subrackID);
        _input = this._invoke (_output);
        // The holder is assigned only after a complete decode; a failed read leaves the earlier
        // value in place.
        statsList.value = sBulk8B10BPmStatsListHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The same two mappings as the optics bulk query.
        if (_id.equals ("IDL:If/xInternalCommError:1.0"))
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getBulk8B10BStats", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.getBulk8B10BStats (subrackID, statsList);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns a count for an interface's optical performance intervals as a signed 32-bit value,
   * with the three-exception mapping used by the statistics calls.
   */
  public int getOpticsPmValidIntervals (int interfaceID) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsPmValidIntervals", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // Read as a signed IDL long, so the full range of a Java int is possible in the reply.
        int _result = _input.read_long();
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The statistics-style mapping, including xInternalCommError, even though the result is a
        // single integer.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsPmValidIntervals", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getOpticsPmValidIntervals (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Stores line thresholds for one interface. The unqualified sLineThresholds resolves to this
   * package's type, not to the SonetMedia type of the same name used by the default-threshold
   * methods below.
   */
  public void setLineThresholds (int interfaceID, sLineThresholds tca) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLineThresholds", true);
        _output.write_ulong(interfaceID);
        // The structure follows the interface id; it is encoded by this package's
        // sLineThresholdsHelper.
        sLineThresholdsHelper.write(_output, tca);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Configuration error first, then the two interface errors, the same order as the other
        // threshold setters.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLineThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setLineThresholds (interfaceID, tca);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads back this package's sLineThresholds for one interface. It takes no interval argument,
   * unlike the 8B10B and optics TCA getters.
   */
  public sLineThresholds getLineThresholds (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLineThresholds", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // Decoded with the same helper setLineThresholds writes with, so the two calls round-trip
        // the same structure type.
        sLineThresholds _result = sLineThresholdsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLineThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getLineThresholds (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Stores optical threshold-crossing values for one interface and interval, using
   * sLaserThresholds. The alarm-threshold setter below takes the same structure type.
   */
  public void setOpticsTCAThresholds (int interfaceID, sLaserThresholds tca, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOpticsTCAThresholds", true);
        _output.write_ulong(interfaceID);
        // As in set8B10BThresholds, the structure precedes the interval enum on the wire.
        sLaserThresholdsHelper.write(_output, tca);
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
        // The same three mappings as the other threshold setters.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setOpticsTCAThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setOpticsTCAThresholds (interfaceID, tca, intervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads optical TCA thresholds for one interface and interval. The parameter name intervalTyp is
   * used as written.
   */
  public sLaserThresholds getOpticsTCAThresholds (int interfaceID, eIntervalType intervalTyp) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsTCAThresholds", true);
        _output.write_ulong(interfaceID);
        // The interval enum directly follows the interface id.
        eIntervalTypeHelper.write(_output, intervalTyp);
        _input = this._invoke (_output);
        // The reply decodes into the same sLaserThresholds type used by the alarm getter.
        sLaserThresholds _result = sLaserThresholdsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsTCAThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getOpticsTCAThresholds (interfaceID, intervalTyp);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Stores optical alarm thresholds for one interface. Unlike setOpticsTCAThresholds, no interval
   * is sent with it.
   */
  public void setOpticsAlmThresholds (int interfaceID, sLaserThresholds alm) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOpticsAlmThresholds", true);
        _output.write_ulong(interfaceID);
        // The structure is the final argument; the request body ends after it.
        sLaserThresholdsHelper.write(_output, alm);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The mapping matches setOpticsTCAThresholds.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setOpticsAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setOpticsAlmThresholds (interfaceID, alm);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads optical alarm thresholds for one interface; there is no interval key, as in the matching
   * setter.
   */
  public sLaserThresholds getOpticsAlmThresholds (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsAlmThresholds", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The same helper decodes both TCA and alarm threshold replies; only the operation name
        // tells the server which set to return.
        sLaserThresholds _result = sLaserThresholdsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getOpticsAlmThresholds (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns a list of this package's line threshold structures through a holder, addressed by an
   * interface id. Only xNoSuchInterface is mapped.
   */
  public void getCardThresholds (int interfaceID, sLineThresholdsListHolder lineTcaList) throws xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getCardThresholds", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The holder is assigned only after the full list is decoded, so a failing call leaves
        // lineTcaList.value unchanged.
        lineTcaList.value = sLineThresholdsListHelper.read(_input);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // A single mapped id; any other user exception, including a wrong-interface-type reply,
        // becomes RuntimeException here.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getCardThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      // The local servant fills the caller's holder object directly.
      _self.getCardThresholds (interfaceID, lineTcaList);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the loopback mode for one interface, using the If module's eLoopback enum. Failures can
   * come back as xDetailedConfigError rather than the plainer xConfigError.
   */
  public void setLoopback (int interfaceID, eLoopback loopback) throws xWrongInterfaceType, xDetailedConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setLoopback", true);
        _output.write_ulong(interfaceID);
        // Encoded with the If-module helper imported at the top, immediately after the interface
        // id.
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
        // Same three-exception order as setDwdmCardConfig: wrong type, Dwdm detailed configuration
        // error, no such interface.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Dwdm/xDetailedConfigError:1.0"))
          throw xDetailedConfigErrorHelper.read (_exception.getInputStream ());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setLoopback (interfaceID, loopback);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the loopback mode currently set on one interface as an eLoopback enum.
   */
  public eLoopback getLoopback (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLoopback", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The single enum in the reply is decoded by eLoopbackHelper.
        eLoopback _result = eLoopbackHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLoopback", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getLoopback (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the termination mode for one interface and maps the If module's xConfigError, not the
   * Dwdm detailed variant used by setLoopback.
   */
  public void setTermMode (int interfaceID, eTermMode termMode) throws xWrongInterfaceType, xConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setTermMode", true);
        _output.write_ulong(interfaceID);
        // The enum follows the interface id; eTermModeHelper is resolved from this package without
        // an import.
        eTermModeHelper.write(_output, termMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xWrongInterfaceType is checked before xConfigError here, the reverse of the threshold
        // setters, though with distinct ids the order does not change the outcome.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setTermMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setTermMode (interfaceID, termMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the termination mode for one interface as an eTermMode enum.
   */
  public eTermMode getTermMode (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getTermMode", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The fully qualified helper name refers to the same class as the unqualified
        // eTermModeHelper used elsewhere in this file.
        eTermMode _result = sellatix.cms.idl.Dwdm.eTermModeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getTermMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getTermMode (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets the AIS squelch mode for one interface, with the same exception mapping as setTermMode.
   */
  public void setAisSquelchMode (int interfaceID, eAisSquelchMode aisSquelchMode) throws xWrongInterfaceType, xConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setAisSquelchMode", true);
        _output.write_ulong(interfaceID);
        // Enum argument placed after the interface id, as in the other per-interface setters.
        eAisSquelchModeHelper.write(_output, aisSquelchMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Wrong type, configuration error, then no such interface.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setAisSquelchMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setAisSquelchMode (interfaceID, aisSquelchMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the AIS squelch mode for one interface.
   */
  public eAisSquelchMode getAisSquelchMode (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getAisSquelchMode", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The reply body holds just the squelch-mode enum.
        eAisSquelchMode _result = eAisSquelchModeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getAisSquelchMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getAisSquelchMode (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets a MAC address on one interface using the Common module's sEtherMacAddr structure.
   */
  public void setMacAddress (int interfaceID, sEtherMacAddr address) throws xWrongInterfaceType, xConfigError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setMacAddress", true);
        _output.write_ulong(interfaceID);
        // The address structure is encoded by the Common helper after the interface id.
        sEtherMacAddrHelper.write(_output, address);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The mapping matches the other mode setters: wrong type, configuration error, no such
        // interface.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setMacAddress", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setMacAddress (interfaceID, address);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the MAC address of one interface as a freshly decoded sEtherMacAddr.
   */
  public sEtherMacAddr getMacAddress (int interfaceID) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getMacAddress", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // Decoded by the same Common helper setMacAddress writes with.
        sEtherMacAddr _result = sEtherMacAddrHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getMacAddress", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getMacAddress (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default optical TCA thresholds keyed by equipment types, line type and interval rather
   * than by a live interface. That is why the exceptions are xConfigError, xUnsupportedOperation
   * and the Equipment module's xNoSuchEquipment.
   */
  public void setDefaultOpticsTCAThresholds (eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, eIntervalType pmInterval, sLaserThresholds alm) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultOpticsTCAThresholds", true);
        // Two eEqType values go first, card type then chassis type. They are the same enum type,
        // so swapping the arguments still compiles but produces a different key on the server.
        eEqTypeHelper.write(_output, cardType);
        eEqTypeHelper.write(_output, chassisType);
        // The line-type enum is named lineTermMode here but is an eDwdmLineType and is written
        // with that helper.
        eDwdmLineTypeHelper.write(_output, lineTermMode);
        eIntervalTypeHelper.write(_output, pmInterval);
        // The threshold structure is the final argument, after all four key values.
        sLaserThresholdsHelper.write(_output, alm);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xNoSuchEquipment comes from the Equipment module, so its id carries that prefix rather
        // than If.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultOpticsTCAThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultOpticsTCAThresholds (cardType, chassisType, lineTermMode, pmInterval, alm);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads default optical TCA thresholds for the same four-part key the setter uses: card type,
   * chassis type, line type and interval.
   */
  public sLaserThresholds getDefaultOpticsTCAThresholds (eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultOpticsTCAThresholds", true);
        eEqTypeHelper.write(_output, cardType);
        eEqTypeHelper.write(_output, chassisType);
        eDwdmLineTypeHelper.write(_output, lineTermMode);
        // The key ends with the interval enum; nothing else is sent.
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        sLaserThresholds _result = sLaserThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Reads map only xUnsupportedOperation and xNoSuchEquipment; a configuration-error id is
        // not expected here and would become RuntimeException.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultOpticsTCAThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultOpticsTCAThresholds (cardType, chassisType, lineTermMode, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default optical alarm thresholds keyed by card type, chassis type and line type, with no
   * interval, matching the per-interface alarm setter.
   */
  public void setDefaultOpticsAlmThresholds (eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode, sLaserThresholds alm) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultOpticsAlmThresholds", true);
        eEqTypeHelper.write(_output, cardType);
        eEqTypeHelper.write(_output, chassisType);
        // After the two equipment types, the line-type enum is the last key field before the
        // structure.
        eDwdmLineTypeHelper.write(_output, lineTermMode);
        sLaserThresholdsHelper.write(_output, alm);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Uses the same three-way mapping as the TCA default setter.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultOpticsAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultOpticsAlmThresholds (cardType, chassisType, lineTermMode, alm);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads default alarm thresholds for the three-part key used by setDefaultOpticsAlmThresholds.
   */
  public sLaserThresholds getDefaultOpticsAlmThresholds (eEqType cardType, eEqType chassisType, eDwdmLineType lineTermMode) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultOpticsAlmThresholds", true);
        eEqTypeHelper.write(_output, cardType);
        eEqTypeHelper.write(_output, chassisType);
        eDwdmLineTypeHelper.write(_output, lineTermMode);
        _input = this._invoke (_output);
        // The reply decodes into sLaserThresholds, the same type as every other optics threshold
        // call in this file.
        sLaserThresholds _result = sLaserThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultOpticsAlmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultOpticsAlmThresholds (cardType, chassisType, lineTermMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default line PM thresholds keyed by two equipment types, a minimum data rate, a boolean
   * and an interval. The threshold type is the SonetMedia sLineThresholds, written fully qualified
   * because the plain name means this package's type.
   */
  public void setDefaultLinePmThresholdsByPayloadDataType (eEqType eqType, eEqType otherEqType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sellatix.cms.idl.SonetMedia.sLineThresholds thresholds) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLinePmThresholdsByPayloadDataType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // The data-rate key is the same eDataRate enum that getDataRate returns for a live
        // interface.
        eDataRateHelper.write(_output, minimumAllowedInterfaceRate);
        // The boolean sits between the rate and the interval, matching the order in the getter and
        // the section-threshold variants.
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        // Encoded by the SonetMedia helper; this package's sLineThresholdsHelper would describe a
        // different type.
        sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_output, thresholds);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The same default-setter mapping: configuration error, unsupported operation, no such
        // equipment.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLinePmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultLinePmThresholdsByPayloadDataType (eqType, otherEqType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval, thresholds);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the SonetMedia line thresholds for the five-part key used by the setter. The second
   * equipment type is named chassisType here and otherEqType in the setter, but it occupies the
   * same position.
   */
  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByPayloadDataType (eEqType eqType, eEqType chassisType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLinePmThresholdsByPayloadDataType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, chassisType);
        // The rate, boolean and interval are written in the same order as in
        // setDefaultLinePmThresholdsByPayloadDataType.
        eDataRateHelper.write(_output, minimumAllowedInterfaceRate);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        // Decoded with the SonetMedia helper to match the declared return type.
        sellatix.cms.idl.SonetMedia.sLineThresholds _result = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLinePmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultLinePmThresholdsByPayloadDataType (eqType, chassisType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default 8B10B thresholds keyed by two equipment types, a data rate and an interval. The
   * threshold structure comes last.
   */
  public void setDefault8B10BPmThresholds (eEqType eqType, eEqType otherEqType, eDataRate rate, eIntervalType pmInterval, s8B10BPmThresholds tca) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefault8B10BPmThresholds", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // The rate is written directly after the two equipment types; there is no boolean in this
        // key, unlike the line and section defaults.
        eDataRateHelper.write(_output, rate);
        eIntervalTypeHelper.write(_output, pmInterval);
        // The structure uses the same helper as the per-interface set8B10BThresholds.
        s8B10BPmThresholdsHelper.write(_output, tca);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefault8B10BPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefault8B10BPmThresholds (eqType, otherEqType, rate, pmInterval, tca);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads default 8B10B thresholds for the same four-part key. The third parameter is named
   * eDataRate, so inside this method that name refers to the variable, not the type.
   */
  public s8B10BPmThresholds getDefault8B10BPmThresholds (eEqType eqType, eEqType otherEqType, eDataRate eDataRate, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefault8B10BPmThresholds", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // This writes the parameter value; the helper class is still reached through its own name,
        // eDataRateHelper.
        eDataRateHelper.write(_output, eDataRate);
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        // The reply decodes into the same structure type the setter sends.
        s8B10BPmThresholds _result = s8B10BPmThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefault8B10BPmThresholds", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefault8B10BPmThresholds (eqType, otherEqType, eDataRate, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default SonetMedia line thresholds keyed by line type instead of data rate. Otherwise it
   * has the same argument layout and exceptions as the payload-data-type variant.
   */
  public void setDefaultLinePmThresholdsByLineType (eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sellatix.cms.idl.SonetMedia.sLineThresholds tca) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultLinePmThresholdsByLineType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // The line-type enum takes the position the rate occupies in the payload-data-type
        // variant.
        eDwdmLineTypeHelper.write(_output, lineType);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        // The final structure is again the SonetMedia type, written with its fully qualified
        // helper.
        sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.write(_output, tca);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultLinePmThresholdsByLineType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultLinePmThresholdsByLineType (eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval, tca);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads default line thresholds by line type. Despite its name, the parameter rate holds an
   * eDwdmLineType and is written with eDwdmLineTypeHelper.
   */
  public sellatix.cms.idl.SonetMedia.sLineThresholds getDefaultLinePmThresholdsByLineType (eEqType eqType, eEqType otherEqType, eDwdmLineType rate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultLinePmThresholdsByLineType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // The third key field is the line type passed in rate.
        eDwdmLineTypeHelper.write(_output, rate);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        // The SonetMedia structure is decoded to match the return type.
        sellatix.cms.idl.SonetMedia.sLineThresholds _result = sellatix.cms.idl.SonetMedia.sLineThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultLinePmThresholdsByLineType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultLinePmThresholdsByLineType (eqType, otherEqType, rate, providePayloadTypeLevelPm, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default section PM thresholds keyed by equipment types, minimum data rate, boolean and
   * interval. sSectionThresholds is the SonetMedia type imported at the top.
   */
  public void setDefaultSectionPmThresholdsByPayloadDataType (eEqType eqType, eEqType otherEqType, eDataRate minimumAllowedInterfaceRate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sSectionThresholds tca) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultSectionPmThresholdsByPayloadDataType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        eDataRateHelper.write(_output, minimumAllowedInterfaceRate);
        // The boolean is placed after the rate and before the interval, as in the line-threshold
        // defaults.
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        // The structure goes last, encoded by sSectionThresholdsHelper.
        sSectionThresholdsHelper.write(_output, tca);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The standard default-setter mapping.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultSectionPmThresholdsByPayloadDataType (eqType, otherEqType, minimumAllowedInterfaceRate, providePayloadTypeLevelPm, pmInterval, tca);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads section thresholds for the five-part key used by the matching setter; the rate parameter
   * here really is an eDataRate.
   */
  public sSectionThresholds getDefaultSectionPmThresholdsByPayloadDataType (eEqType eqType, eEqType otherEqType, eDataRate rate, boolean providePayloadTypeLevelPm, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultSectionPmThresholdsByPayloadDataType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // Rate, boolean and interval follow the two equipment types in setter order.
        eDataRateHelper.write(_output, rate);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        sSectionThresholds _result = sSectionThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultSectionPmThresholdsByPayloadDataType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultSectionPmThresholdsByPayloadDataType (eqType, otherEqType, rate, providePayloadTypeLevelPm, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default section thresholds keyed by line type rather than data rate. This is the section
   * counterpart of setDefaultLinePmThresholdsByLineType.
   */
  public void setDefaultSectionPmThresholdsByLineType (eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval, sSectionThresholds tca) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultSectionPmThresholdsByLineType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        // The line type replaces the rate in the third position.
        eDwdmLineTypeHelper.write(_output, lineType);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        sSectionThresholdsHelper.write(_output, tca);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The same three exceptions as the other default setters.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultSectionPmThresholdsByLineType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultSectionPmThresholdsByLineType (eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval, tca);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads section thresholds for the line-type key.
   */
  public sSectionThresholds getDefaultSectionPmThresholdsByLineType (eEqType eqType, eEqType otherEqType, eDwdmLineType lineType, boolean providePayloadTypeLevelPm, eIntervalType pmInterval) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultSectionPmThresholdsByLineType", true);
        eEqTypeHelper.write(_output, eqType);
        eEqTypeHelper.write(_output, otherEqType);
        eDwdmLineTypeHelper.write(_output, lineType);
        _output.write_boolean(providePayloadTypeLevelPm);
        eIntervalTypeHelper.write(_output, pmInterval);
        _input = this._invoke (_output);
        // Decoded into the same sSectionThresholds type the setter writes.
        sSectionThresholds _result = sSectionThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultSectionPmThresholdsByLineType", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultSectionPmThresholdsByLineType (eqType, otherEqType, lineType, providePayloadTypeLevelPm, pmInterval);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sets default termination mode and AIS squelch mode for one equipment type in a single request.
   * The matching reads are two separate calls, getDefaultTermMode and getDefaultAisSquelchMode.
   */
  public void setDefaultDwdmConfigData (eEqType eqType, eTermMode termMode, eAisSquelchMode aisSquelchMode) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDefaultDwdmConfigData", true);
        eEqTypeHelper.write(_output, eqType);
        // The termination mode comes before the squelch mode; both follow the equipment type.
        eTermModeHelper.write(_output, termMode);
        eAisSquelchModeHelper.write(_output, aisSquelchMode);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Same mapping as the default threshold setters.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDefaultDwdmConfigData", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      _self.setDefaultDwdmConfigData (eqType, termMode, aisSquelchMode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the default termination mode stored for one equipment type by setDefaultDwdmConfigData.
   */
  public eTermMode getDefaultTermMode (eEqType eqType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultTermMode", true);
        eEqTypeHelper.write(_output, eqType);
        _input = this._invoke (_output);
        // The reply holds a single eTermMode enum.
        eTermMode _result = eTermModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultTermMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultTermMode (eqType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the default AIS squelch mode for one equipment type; this is the second half of what
   * setDefaultDwdmConfigData writes.
   */
  public eAisSquelchMode getDefaultAisSquelchMode (eEqType eqType) throws xUnsupportedOperation, xNoSuchEquipment
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDefaultAisSquelchMode", true);
        eEqTypeHelper.write(_output, eqType);
        _input = this._invoke (_output);
        // A single enum decoded from the reply.
        eAisSquelchMode _result = eAisSquelchModeHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDefaultAisSquelchMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getDefaultAisSquelchMode (eqType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads current optical values for one interface. It is the only interface-addressed operation
   * here that also maps xUnsupportedOperation, giving four checked exception types.
   */
  public sOpticsCurrentValues getOpticsCurrentValues (int interfaceID) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsCurrentValues", true);
        _output.write_ulong(interfaceID);
        _input = this._invoke (_output);
        // The reply decodes into one sOpticsCurrentValues structure.
        sOpticsCurrentValues _result = sOpticsCurrentValuesHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // There are four exact-id checks; anything else, including an Equipment-module id, becomes
        // RuntimeException.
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsCurrentValues", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    ClientOperations _self = (ClientOperations) _so.servant;
    try
    {
      return _self.getOpticsCurrentValues (interfaceID);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this reference reports, Client first, then General. The second entry lets the
   * object also be recognised as a General reference.
   */
  private String[] ids = {"IDL:Dwdm/Client:1.0","IDL:Dwdm/General:1.0"};

  /**
   * ObjectImpl consults this when the reference is asked which interfaces it supports.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke call as the type a collocated servant must implement; the
   * ClientOperations cast on each local path relies on it.
   */
  public static final Class _opsClass = ClientOperations.class;
}
