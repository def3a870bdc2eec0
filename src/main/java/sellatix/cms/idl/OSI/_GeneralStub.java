/*
 * Client-side CORBA stub that turns each General operation into a request on an object reference.
 * Each method loops over a remote path while the reference is not co-located. On that path it
 * writes the arguments into the request in declaration order, invokes, decodes the reply with the
 * matching helper, and turns a user exception's repository id back into its Java exception type. A
 * RemarshalException restarts the loop, and the locality check runs again before each retry. When
 * the reference is co-located, the call goes straight to the servant between _servant_preinvoke
 * and _servant_postinvoke, and _opsClass and the ids list tie the stub to the interface type.
 */
package sellatix.cms.idl.OSI;

import java.util.Hashtable;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.Common.NSAPHelper;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xUnsupportedOperationHelper;
import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.Node.xInvalidMaskHelper;

/**
 * Extends ObjectImpl so the delegate set by the ORB supplies _request, _invoke, _releaseReply and
 * the servant pre/post hooks that every method below relies on.
 */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General
{

  /**
   * Returns the system NSAP bytes decoded from the reply by NSAPHelper. No user exceptions are
   * declared, so any ApplicationException from the server ends as a RuntimeException that names
   * the id.
   */
  public byte[] getSystemNsap ()
  {
    // The locality test runs again on every pass, so after a RemarshalException the call can move
    // from this remote loop to the local dispatch below.
    while (!this._is_local ())
    {
      // Starts null so the finally block has something to release even when _invoke throws before
      // any reply stream exists.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        // The operation name must match the server's operation exactly; true asks for a response,
        // which the decoding of the result needs.
        org.omg.CORBA.portable.OutputStream _output = this._request ("getSystemNsap", true);
        _input = this._invoke (_output);
        // Decoding happens inside the try, before the finally block releases the reply stream.
        byte[] _result = NSAPHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no declared user exceptions, every id ends here; for example an id of IDL:X:1.0
        // gives the message "Unexpected exception IDL:X:1.0".
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Runs on return, on throw and on remarshal, so each pass releases its own reply before
        // the loop retries.
        this._releaseReply (_input);
      }
    }
    // Reached only once the reference is co-located; _opsClass tells the delegate which operations
    // type the servant must implement.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getSystemNsap", _opsClass);
    // A null ServantObject means no local servant was handed out, and the call fails with CORBA
    // UNKNOWN instead of going remote again.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    // The cast relies on the servant implementing GeneralOperations, the type passed as _opsClass.
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // Exceptions from the servant propagate unchanged; the id-to-type mapping applies only on
      // the remote path.
      return _self.getSystemNsap ();
    }
    finally
    {
      // Paired with the successful _servant_preinvoke above and runs even when the servant throws.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the mode and reads no result. Only xConfigError is mapped from a reply; any other user
   * exception id becomes a RuntimeException.
   */
  public void setRoutingMode (eOsiMode mode) throws xConfigError
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setRoutingMode", true);
        // The enum is encoded by eOsiModeHelper, the same helper getRoutingMode decodes with, so
        // values round-trip through one mapping.
        eOsiModeHelper.write(_output, mode);
        _input = this._invoke (_output);
        // A void operation returns right after _invoke; _input is still assigned, so the finally
        // block releases the empty reply.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The exception body is read from the ApplicationException's own stream, because _input
        // was never assigned when _invoke threw.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setRoutingMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      // The local path falls through after the call since there is no result to return.
      _self.setRoutingMode (mode);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the routing mode decoded from the reply by eOsiModeHelper; no user exceptions are
   * declared.
   */
  public eOsiMode getRoutingMode ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getRoutingMode", true);
        _input = this._invoke (_output);
        // Decoded before the finally releases the reply stream.
        eOsiMode _result = eOsiModeHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getRoutingMode", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getRoutingMode ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the size as a 16-bit IDL short and reads no result. Of the two mapped ids,
   * xInvalidRange comes from the Common module and xLspSizeExceedsMtu from OSI, as the id prefixes
   * show.
   */
  public void setL1LspBufSize (short a_l1LspBufSize) throws xInvalidRange, xLspSizeExceedsMtu
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setL1LspBufSize", true);
        // A Java short covers -32768 to 32767, so that is the full range this argument can carry.
        _output.write_short(a_l1LspBufSize);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // Ids are tested in order and the first exact match wins; an id must match including its
        // version suffix, or it falls through to the RuntimeException.
        if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xLspSizeExceedsMtu:1.0"))
          throw xLspSizeExceedsMtuHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setL1LspBufSize", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setL1LspBufSize (a_l1LspBufSize);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the size with read_short, the counterpart of write_short in setL1LspBufSize; unlike
   * getL2LspBufSize it declares no user exception.
   */
  public short getL1LspBufSize ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getL1LspBufSize", true);
        _input = this._invoke (_output);
        short _result = _input.read_short();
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getL1LspBufSize", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getL1LspBufSize ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same wire form as setL1LspBufSize, but with xUnsupportedOperation added and tested first; a
   * reply carrying any of the three ids is rethrown as that type.
   */
  public void setL2LspBufSize (short a_l2LspBufSize) throws xUnsupportedOperation, xInvalidRange, xLspSizeExceedsMtu
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setL2LspBufSize", true);
        _output.write_short(a_l2LspBufSize);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xUnsupportedOperation comes from the If module, while the other two come from Common and
        // OSI.
        if (_id.equals ("IDL:If/xUnsupportedOperation:1.0"))
          throw xUnsupportedOperationHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Common/xInvalidRange:1.0"))
          throw xInvalidRangeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xLspSizeExceedsMtu:1.0"))
          throw xLspSizeExceedsMtuHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setL2LspBufSize", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setL2LspBufSize (a_l2LspBufSize);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The only get method in this stub that can raise a user exception, xUnsupportedOperation, so
   * callers must handle it even on a read.
   */
  public short getL2LspBufSize () throws xUnsupportedOperation
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getL2LspBufSize", true);
        _input = this._invoke (_output);
        short _result = _input.read_short();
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
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getL2LspBufSize", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getL2LspBufSize ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends one boolean with write_boolean. No exceptions are declared, so every user exception id
   * ends as a RuntimeException.
   */
  public void setPartitionRepair (boolean partRepairOn)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setPartitionRepair", true);
        _output.write_boolean(partRepairOn);
        _input = this._invoke (_output);
        return;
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setPartitionRepair", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setPartitionRepair (partRepairOn);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the flag with read_boolean; an empty request body is sent, since there are no arguments.
   */
  public boolean isPartitionRepairEnabled ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("isPartitionRepairEnabled", true);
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
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("isPartitionRepairEnabled", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.isPartitionRepairEnabled ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Encodes the byte array through sLinkMetricsHelper, the same helper getIsIsLinkMetrics decodes
   * with. xConfigError is tested before xInvalidRange.
   */
  public void setIsIsLinkMetrics (byte[] isisLinkMetrics) throws xConfigError, xInvalidRange
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setIsIsLinkMetrics", true);
        sLinkMetricsHelper.write(_output, isisLinkMetrics);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setIsIsLinkMetrics", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.setIsIsLinkMetrics (isisLinkMetrics);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the byte array decoded by sLinkMetricsHelper from the reply.
   */
  public byte[] getIsIsLinkMetrics ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getIsIsLinkMetrics", true);
        _input = this._invoke (_output);
        byte[] _result = sLinkMetricsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getIsIsLinkMetrics", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getIsIsLinkMetrics ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Decodes the reply with sValidNselsHelper into a byte array; no arguments are written, so the
   * request carries only the operation name.
   */
  public byte[] getValidGreNsels ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getValidGreNsels", true);
        _input = this._invoke (_output);
        byte[] _result = sValidNselsHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getValidGreNsels", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getValidGreNsels ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes src, dst, nsel and systemTunnel in that order, and the server reads them in the same
   * order. Swapping two writes would shift every later field on the wire.
   */
  public boolean hasGreTunnel (sIpAddr src, sIpAddr dst, byte[] nsel, int systemTunnel)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("hasGreTunnel", true);
        sIpAddrHelper.write(_output, src);
        sIpAddrHelper.write(_output, dst);
        // The nsel bytes go through NSAPHelper, the helper that also decodes getSystemNsap's
        // result.
        NSAPHelper.write(_output, nsel);
        // systemTunnel travels as a signed 32-bit IDL long.
        _output.write_long(systemTunnel);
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
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("hasGreTunnel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.hasGreTunnel (src, dst, nsel, systemTunnel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Uses the same four-argument wire layout as hasGreTunnel and returns the sGreTunnel decoded by
   * sGreTunnelHelper. Each of its 17 declared exceptions has one id branch below. Adding an
   * exception needs both a throws entry and a matching id test, or that exception arrives as a
   * RuntimeException.
   */
  public sGreTunnel createGreTunnel (sIpAddr srcIp, sIpAddr destIp, byte[] nsel, int systemTunnel) throws xInvalidGreTunnelRouteToInternalNet, xInvalidGreTunnelRouteToClassDE, xDuplicateGreTunnel, xInvalidStaticRouteOrGateway, xInvalidGreTunnelDefaultRouteMask, xMaxGreTunnels, xInvalidGreTunnelRouteToBroadcast, xInvalidMask, xInvalidGreTunnelRouteToLocalNet, xConfigError, xInvalidGreTunnelRouteToClassC, xInvalidGreTunnelRouteToClassB, xInvalidGreTunnelRouteToClassA, xInvalidGreTunnelRouteToSelf, xInvalidGreTunnelRouteToAllOnes, xInvalidNsel, xInvalidGreTunnelRouteToSelfSubnet
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("createGreTunnel", true);
        sIpAddrHelper.write(_output, srcIp);
        sIpAddrHelper.write(_output, destIp);
        NSAPHelper.write(_output, nsel);
        _output.write_long(systemTunnel);
        _input = this._invoke (_output);
        sGreTunnel _result = sGreTunnelHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // The ids span three modules, so each prefix must name the module that declares the
        // exception: xInvalidMask is under Node, xConfigError under If, and the rest under OSI.
        String _id = _exception.getId ();
        if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToInternalNet:1.0"))
          throw xInvalidGreTunnelRouteToInternalNetHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToClassDE:1.0"))
          throw xInvalidGreTunnelRouteToClassDEHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xDuplicateGreTunnel:1.0"))
          throw xDuplicateGreTunnelHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidStaticRouteOrGateway:1.0"))
          throw xInvalidStaticRouteOrGatewayHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelDefaultRouteMask:1.0"))
          throw xInvalidGreTunnelDefaultRouteMaskHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xMaxGreTunnels:1.0"))
          throw xMaxGreTunnelsHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToBroadcast:1.0"))
          throw xInvalidGreTunnelRouteToBroadcastHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Node/xInvalidMask:1.0"))
          throw xInvalidMaskHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToLocalNet:1.0"))
          throw xInvalidGreTunnelRouteToLocalNetHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToClassC:1.0"))
          throw xInvalidGreTunnelRouteToClassCHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToClassB:1.0"))
          throw xInvalidGreTunnelRouteToClassBHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToClassA:1.0"))
          throw xInvalidGreTunnelRouteToClassAHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToSelf:1.0"))
          throw xInvalidGreTunnelRouteToSelfHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToAllOnes:1.0"))
          throw xInvalidGreTunnelRouteToAllOnesHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidNsel:1.0"))
          throw xInvalidNselHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:OSI/xInvalidGreTunnelRouteToSelfSubnet:1.0"))
          throw xInvalidGreTunnelRouteToSelfSubnetHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createGreTunnel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.createGreTunnel (srcIp, destIp, nsel, systemTunnel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Identifies the tunnel by src, dest and nsel only, with no systemTunnel value. A missing tunnel
   * is reported as xNoSuchGreTunnel.
   */
  public void removeGreTunnel (sIpAddr src, sIpAddr dest, byte[] nsel) throws xNoSuchGreTunnel
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("removeGreTunnel", true);
        sIpAddrHelper.write(_output, src);
        sIpAddrHelper.write(_output, dest);
        NSAPHelper.write(_output, nsel);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:OSI/xNoSuchGreTunnel:1.0"))
          throw xNoSuchGreTunnelHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("removeGreTunnel", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      _self.removeGreTunnel (src, dest, nsel);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Decodes the whole tunnel sequence with sGreTunnelListHelper into an array; no arguments are
   * written.
   */
  public sGreTunnel[] getGreTunnels ()
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getGreTunnels", true);
        _input = this._invoke (_output);
        sGreTunnel[] _result = sGreTunnelListHelper.read(_input);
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
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getGreTunnels", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    GeneralOperations _self = (GeneralOperations) _so.servant;
    try
    {
      return _self.getGreTunnels ();
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Repository ids this stub claims; the single entry is the id of General.
   */
  private String[] ids = {"IDL:OSI/General:1.0"};

  /**
   * Required by ObjectImpl; the ORB compares these ids when checking or narrowing the reference's
   * type.
   */
  public String[] _ids ()
  {
    return ids;
  }

  /**
   * Passed to every _servant_preinvoke so the delegate can check that a local servant implements
   * GeneralOperations before the cast.
   */
  public static final Class _opsClass = GeneralOperations.class;
}
