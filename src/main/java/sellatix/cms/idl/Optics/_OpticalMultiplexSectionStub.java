/*
 * Client-side CORBA stub for optical multiplex section operations, each taking a slot or interface
 * number sent first as an IDL unsigned long. Each method loops over a remote path while the
 * reference is not co-located. On that path it writes the arguments in declaration order, invokes,
 * decodes the reply with the type's helper, and rethrows known user exception ids as their Java
 * types. A RemarshalException restarts the loop, and the locality check runs again before each
 * retry. When co-located, the call goes straight to the servant between _servant_preinvoke and
 * _servant_postinvoke, and exception helpers are named through the If, Optics and Common packages.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.Servant;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xWrongInterfaceType;

/**
 * Extends ObjectImpl, whose delegate supplies the request, invoke, reply-release and servant
 * hooks; implementing OpticalMultiplexSection lets callers use this stub wherever that interface
 * is expected.
 */
public class _OpticalMultiplexSectionStub extends org.omg.CORBA.portable.ObjectImpl implements OpticalMultiplexSection
{

  /**
   * Writes p0 as an unsigned long and decodes the reply into sOpticalMultiplexSectionAttributes.
   * Java has no unsigned int, so a negative p0 goes out as its bit pattern: -1 reaches the server
   * as 4294967295.
   */
  public sOpticalMultiplexSectionAttributes getOpticsAttributes (int p0) throws xWrongInterfaceType, xNoSuchInterface
  {
    // Checked again after each RemarshalException, so a retry can end up on the local path
    // instead.
    while (!this._is_local ())
    {
      // Stays null if _invoke throws, which is the case whenever the server reports a user
      // exception.
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsAttributes", true);
        _output.write_ulong(p0);
        // _invoke either returns the reply stream or throws; a user exception from the server
        // arrives as ApplicationException, not as data in _input.
        _input = this._invoke (_output);
        sOpticalMultiplexSectionAttributes _result = sOpticalMultiplexSectionAttributesHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // The id carries module and version, for example IDL:If/xNoSuchInterface:1.0; a reply
        // whose id matches neither branch is wrapped in a RuntimeException that includes it.
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        // Releases the reply on every exit from the pass, including the retry after a
        // RemarshalException.
        this._releaseReply (_input);
      }
    }
    // The operation name must equal the one sent remotely; _opsClass lets the delegate check the
    // servant's type.
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsAttributes", _opsClass);
    // No ServantObject from the delegate means local dispatch is unavailable, and the call fails
    // with CORBA UNKNOWN.
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      // Servant exceptions, declared or not, pass through unchanged; the id-to-type mapping is
      // only needed on the remote path.
      return _self.getOpticsAttributes (p0);
    }
    finally
    {
      // Must follow every successful _servant_preinvoke; the finally makes it run even when the
      // servant throws.
      _servant_postinvoke (_so);
    }
  }

  /**
   * Lists the attribute records for the slot in p0 as an array. No user exceptions are declared: a
   * user exception from the server becomes a RuntimeException here, and a CORBA system exception
   * propagates from _invoke.
   */
  public sOpticalMultiplexSectionAttributes[] getOpticsInterfacesOnSlot (int p0)
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsInterfacesOnSlot", true);
        _output.write_ulong(p0);
        _input = this._invoke (_output);
        // The list helper, not the single-record helper used by getOpticsAttributes, matches this
        // operation's sequence result.
        sOpticalMultiplexSectionAttributes[] _result = sOpticalMultiplexSectionAttributesListHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // With no id branches, every user exception reaches the RuntimeException; declaring one
        // would need an id test here as in the other methods.
        String _id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getOpticsInterfacesOnSlot", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getOpticsInterfacesOnSlot (p0);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the number first and then the band, and the server reads them in that order. Four ids
   * are mapped: three from If and xSettingDisabled from Optics.
   */
  public void setExpectedBand (int p0, eBand p1) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setExpectedBand", true);
        _output.write_ulong(p0);
        // The enum is encoded by eBandHelper, the same helper that decodes it in getExpectedBand
        // and getActualBand.
        sellatix.cms.idl.Optics.eBandHelper.write(_output, p1);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // The first exact match wins; since every id is distinct, the order of the tests does not
        // change which exception is thrown.
        if (_id.equals ("IDL:If/xConfigError:1.0"))
          throw sellatix.cms.idl.If.xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xSettingDisabled:1.0"))
          throw sellatix.cms.idl.Optics.xSettingDisabledHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setExpectedBand", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      // The local call passes the Java enum object straight to the servant, without encoding.
      _self.setExpectedBand (p0, p1);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the expected band for p0 with eBandHelper; only xWrongInterfaceType and
   * xNoSuchInterface, both from If, are mapped.
   */
  public eBand getExpectedBand (int p0) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getExpectedBand", true);
        _output.write_ulong(p0);
        _input = this._invoke (_output);
        eBand _result = sellatix.cms.idl.Optics.eBandHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getExpectedBand", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getExpectedBand (p0);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same wire form as getExpectedBand; only the operation name differs, and that name alone
   * selects which server operation runs. Both the _request and _servant_preinvoke strings must be
   * changed together.
   */
  public eBand getActualBand (int p0) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getActualBand", true);
        _output.write_ulong(p0);
        _input = this._invoke (_output);
        // Decoded before the finally block releases the reply stream.
        eBand _result = sellatix.cms.idl.Optics.eBandHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getActualBand", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getActualBand (p0);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends slotNumber as an unsigned long and powerCalibration as a signed long. A negative
   * calibration keeps its sign on the wire, but a negative slot does not: -5 arrives as -5 for the
   * calibration but as 4294967291 for the slot.
   */
  public void setPowerCalibration (int slotNumber, int powerCalibration) throws xWrongInterfaceType, xSettingDisabled, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setPowerCalibration", true);
        _output.write_ulong(slotNumber);
        // write_long, not write_ulong, because the calibration is signed.
        _output.write_long(powerCalibration);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        // xSettingDisabled and xProvisioningError come from the Optics module, the other two from
        // If.
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xSettingDisabled:1.0"))
          throw sellatix.cms.idl.Optics.xSettingDisabledHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setPowerCalibration", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setPowerCalibration (slotNumber, powerCalibration);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the slot, then the ring direction. It can raise xConfigError and xSettingDisabled,
   * which getDirectionality cannot.
   */
  public void setDirectionality (int slotNumber, eRingDirection ringdir) throws xConfigError, xWrongInterfaceType, xSettingDisabled, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setDirectionality", true);
        _output.write_ulong(slotNumber);
        // Encoded by eRingDirectionHelper, the helper getDirectionality decodes with.
        sellatix.cms.idl.Optics.eRingDirectionHelper.write(_output, ringdir);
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
          throw sellatix.cms.idl.If.xConfigErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xSettingDisabled:1.0"))
          throw sellatix.cms.idl.Optics.xSettingDisabledHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setDirectionality", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setDirectionality (slotNumber, ringdir);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns the slot's ring direction. It maps xInternalCommError, which setDirectionality does
   * not, and lacks that method's xConfigError and xSettingDisabled.
   */
  public eRingDirection getDirectionality (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getDirectionality", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        eRingDirection _result = sellatix.cms.idl.Optics.eRingDirectionHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // Three ids are tested; a reply carrying xConfigError here matches none and becomes a
        // RuntimeException.
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getDirectionality", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getDirectionality (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads a signed 32-bit long, the counterpart of the write_long in setPowerCalibration.
   */
  public int getPowerCalibration (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPowerCalibration", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // read_long is signed, so a negative value written by the server comes back intact.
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
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPowerCalibration", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getPowerCalibration (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Same request and reply layout as getPowerCalibration, a slot in and a signed int out; only the
   * operation name differs. The stub has no setPowerReference operation.
   */
  public int getPowerReference (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPowerReference", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // The result uses the same signed decoding as getPowerCalibration.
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
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPowerReference", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getPowerReference (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends the slot and the attenuation, the latter as a signed long. Five ids are mapped, tied
   * with setVOAPower for the most in this stub.
   */
  public void setVOAAttenuation (int slotNumber, int voaAtten) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVOAAttenuation", true);
        _output.write_ulong(slotNumber);
        // The attenuation is signed, while the slot written before it is unsigned.
        _output.write_long(voaAtten);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // Ids from both If and Optics are checked; any other id is wrapped in a RuntimeException.
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xFeatureUnsupported:1.0"))
          throw sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVOAAttenuation", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setVOAAttenuation (slotNumber, voaAtten);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Identical wire layout and exception set to setVOAAttenuation; only the operation name differs,
   * so the two are easy to confuse when copying.
   */
  public void setVOAPower (int slotNumber, int powerRef) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setVOAPower", true);
        _output.write_ulong(slotNumber);
        // powerRef is written as a signed long, just like voaAtten in setVOAAttenuation.
        _output.write_long(powerRef);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xFeatureUnsupported:1.0"))
          throw sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setVOAPower", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setVOAPower (slotNumber, powerRef);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Decodes an eLaserStatus for the slot. Besides the two interface errors, it may raise
   * xFeatureUnsupported and xInternalCommError.
   */
  public eLaserStatus getLaserStatus (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xFeatureUnsupported, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getLaserStatus", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // The stub has no method that sets a laser status; this value is only read.
        eLaserStatus _result = sellatix.cms.idl.Optics.eLaserStatusHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xFeatureUnsupported:1.0"))
          throw sellatix.cms.idl.Optics.xFeatureUnsupportedHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getLaserStatus", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getLaserStatus (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the slot and an eOSRIStatus; the three ids mapped are all from If.
   */
  public void setOSRI (int slotNumber, eOSRIStatus osri) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOSRI", true);
        _output.write_ulong(slotNumber);
        // There is no matching get method in this stub, so the value sent here cannot be read back
        // through it.
        sellatix.cms.idl.Optics.eOSRIStatusHelper.write(_output, osri);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setOSRI", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setOSRI (slotNumber, osri);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends only the slot number and reads nothing back; the local path likewise just calls the
   * servant.
   */
  public void manualRestart (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("manualRestart", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // No reply payload is read; the call is complete once _invoke returns normally.
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("manualRestart", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.manualRestart (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Returns a signed int for the slot, read with read_long; the slot is the only argument.
   */
  public int getPmValidIntervals (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPmValidIntervals", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // Decoded as signed, although the argument before it went out unsigned.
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
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getPmValidIntervals (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the slot, then the interval type, and reads no result.
   */
  public void clearOpticsStats (int slotNumber, eIntervalType pmIntervalType) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("clearOpticsStats", true);
        _output.write_ulong(slotNumber);
        // eIntervalTypeHelper comes from the Common package, and getOpticsStats and both TCA
        // threshold methods use it as well.
        sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, pmIntervalType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.clearOpticsStats (slotNumber, pmIntervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Sends three arguments in fixed order: slot as an unsigned long, interval type via
   * eIntervalTypeHelper, and interval number as a 16-bit short. The result is decoded by
   * sOpticsPmStatsHelper.
   */
  public sOpticsPmStats getOpticsStats (int slotNumber, eIntervalType pmIntervalType, short intervalNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsStats", true);
        _output.write_ulong(slotNumber);
        sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, pmIntervalType);
        // A Java short limits intervalNumber to -32768 through 32767.
        _output.write_short(intervalNumber);
        _input = this._invoke (_output);
        // The whole statistics struct is decoded before the reply is released.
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
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getOpticsStats (slotNumber, pmIntervalType, intervalNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Takes only the slot, unlike getOpticsStats, and decodes a sBulkOpticsPmStats.
   */
  public sBulkOpticsPmStats getBulkOpticsStats (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getBulkOpticsStats", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        // There is no interval type or number in this request, so the server picks what goes into
        // the bulk result.
        sBulkOpticsPmStats _result = sBulkOpticsPmStatsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getBulkOpticsStats (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes slot, threshold struct and interval type, in the Java parameter order.
   * getOpticsTCAThresholds writes the slot and interval type in the same relative order.
   */
  public void setOpticsTCAThresholds (int slotNumber, sOpticsTCAThresholds threshold, eIntervalType pmIntervalType) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOpticsTCAThresholds", true);
        _output.write_ulong(slotNumber);
        // Uses the same Optics-package helper that getOpticsTCAThresholds reads the struct with.
        sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.write(_output, threshold);
        sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, pmIntervalType);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setOpticsTCAThresholds (slotNumber, threshold, pmIntervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Asks for the thresholds of one interval type. It does not map xProvisioningError, although
   * setOpticsTCAThresholds does.
   */
  public sOpticsTCAThresholds getOpticsTCAThresholds (int slotNumber, eIntervalType pmIntervalType) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsTCAThresholds", true);
        _output.write_ulong(slotNumber);
        sellatix.cms.idl.Common.eIntervalTypeHelper.write(_output, pmIntervalType);
        _input = this._invoke (_output);
        sOpticsTCAThresholds _result = sOpticsTCAThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getOpticsTCAThresholds (slotNumber, pmIntervalType);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * The only method here that maps xReadOnlyAttr. Unlike the TCA methods, the alarm thresholds
   * take no interval type.
   */
  public void setOpticsAlmThresholds (int slotNumber, sOpticsAlmThresholds threshold) throws xWrongInterfaceType, xReadOnlyAttr, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setOpticsAlmThresholds", true);
        _output.write_ulong(slotNumber);
        sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.write(_output, threshold);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        // xReadOnlyAttr is tested second; its id sits under the If module.
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xReadOnlyAttr:1.0"))
          throw sellatix.cms.idl.If.xReadOnlyAttrHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setOpticsAlmThresholds (slotNumber, threshold);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads the alarm threshold struct for a slot; the two interface errors are the only mapped ids.
   */
  public sOpticsAlmThresholds getOpticsAlmThresholds (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getOpticsAlmThresholds", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        sOpticsAlmThresholds _result = sOpticsAlmThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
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
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getOpticsAlmThresholds (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Decodes a sActualOpticsAttributes for the slot. It can raise xInternalCommError, which
   * getGeneralOpticsAttributes cannot.
   */
  public sActualOpticsAttributes getActualOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getActualOpticsAttributes", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        sActualOpticsAttributes _result = sActualOpticsAttributesHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xInternalCommError:1.0"))
          throw sellatix.cms.idl.If.xInternalCommErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getActualOpticsAttributes", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getActualOpticsAttributes (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Decodes a sGeneralOpticsAttributes for the slot; only the two interface errors are mapped.
   */
  public sGeneralOpticsAttributes getGeneralOpticsAttributes (int slotNumber) throws xWrongInterfaceType, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getGeneralOpticsAttributes", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        sGeneralOpticsAttributes _result = sGeneralOpticsAttributesHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getGeneralOpticsAttributes", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getGeneralOpticsAttributes (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the slot and an eSwitchablePortState and maps three ids, including xProvisioningError
   * from Optics.
   */
  public void setPortState (int slotNumber, eSwitchablePortState state) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setPortState", true);
        _output.write_ulong(slotNumber);
        sellatix.cms.idl.Optics.eSwitchablePortStateHelper.write(_output, state);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setPortState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setPortState (slotNumber, state);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Unlike most get methods here, it can raise xProvisioningError; getAddPowerThreshold is the
   * only other one that can.
   */
  public eSwitchablePortState getPortState (int slotNumber) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getPortState", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        eSwitchablePortState _result = sellatix.cms.idl.Optics.eSwitchablePortStateHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getPortState", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getPortState (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Writes the slot and an sAlarmThresholds struct through sAlarmThresholdsHelper and reads no
   * result.
   */
  public void setAddPowerThreshold (int slotNumber, sAlarmThresholds pwrAdd) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("setAddPowerThreshold", true);
        _output.write_ulong(slotNumber);
        sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write(_output, pwrAdd);
        _input = this._invoke (_output);
        return;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("setAddPowerThreshold", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      _self.setAddPowerThreshold (slotNumber, pwrAdd);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Reads back the struct written by setAddPowerThreshold using the same sAlarmThresholdsHelper,
   * and maps the same three ids.
   */
  public sAlarmThresholds getAddPowerThreshold (int slotNumber) throws xWrongInterfaceType, xProvisioningError, xNoSuchInterface
  {
    while (!this._is_local ())
    {
      org.omg.CORBA.portable.InputStream _input = null;
      try
      {
        org.omg.CORBA.portable.OutputStream _output = this._request ("getAddPowerThreshold", true);
        _output.write_ulong(slotNumber);
        _input = this._invoke (_output);
        sAlarmThresholds _result = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read(_input);
        return _result;
      }
      catch (org.omg.CORBA.portable.RemarshalException _exception)
      {
      }
      catch (org.omg.CORBA.portable.ApplicationException _exception)
      {
        String _id = _exception.getId ();
        if (_id.equals ("IDL:If/xWrongInterfaceType:1.0"))
          throw sellatix.cms.idl.If.xWrongInterfaceTypeHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:Optics/xProvisioningError:1.0"))
          throw sellatix.cms.idl.Optics.xProvisioningErrorHelper.read (_exception.getInputStream ());
        else if (_id.equals ("IDL:If/xNoSuchInterface:1.0"))
          throw sellatix.cms.idl.If.xNoSuchInterfaceHelper.read (_exception.getInputStream ());
        else
          throw new RuntimeException ("Unexpected exception " + _id);
      }
      finally
      {
        this._releaseReply (_input);
      }
    }
    org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getAddPowerThreshold", _opsClass);
    if (_so == null)
      throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
    OpticalMultiplexSectionOperations _self = (OpticalMultiplexSectionOperations) _so.servant;
    try
    {
      return _self.getAddPowerThreshold (slotNumber);
    }
    finally
    {
      _servant_postinvoke (_so);
    }
  }

  /**
   * Two repository ids, OpticalMultiplexSection and the Optics General interface, listed so type
   * checks on the reference accept either.
   */
  private String[] ids = {"IDL:Optics/OpticalMultiplexSection:1.0", "IDL:Optics/General:1.0"};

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
   * OpticalMultiplexSectionOperations before the cast.
   */
  public static final Class _opsClass = OpticalMultiplexSectionOperations.class;
}
