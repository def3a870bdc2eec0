/*
 * Dispatches incoming CORBA requests for the amplified optical line interface to abstract
 * operations that a subclass implements. A static table maps each operation name to a case index.
 * _invoke looks the name up, reads the arguments from the request stream in their declared order,
 * creates a normal reply, calls the operation and writes any result. If the operation raises one
 * of the user exceptions listed for that case, an exception reply carrying it replaces the normal
 * reply; _all_interfaces reports the repository ids served, and _this narrows this servant's
 * reference to the typed interface.
 */
package sellatix.cms.idl.Optics;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eIntervalTypeHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInternalCommErrorHelper;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xReadOnlyAttr;
import sellatix.cms.idl.If.xReadOnlyAttrHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

import java.util.Hashtable;

import org.omg.CORBA.portable.InvokeHandler;
import org.omg.PortableServer.Servant;

/**
 * Subclasses supply the bodies of the AmplifiedOpticalLineOperations methods; the Servant base and
 * InvokeHandler let the POA route every request on this object through _invoke to those methods.
 */
public abstract class AmplifiedOpticalLinePOA extends Servant
	implements InvokeHandler, AmplifiedOpticalLineOperations
{
  /**
   * Static and shared by every servant of this class, filled once when the class loads and only
   * read afterwards, so concurrent requests can look names up without extra locking; keys are
   * exact, case-sensitive operation names and values are the switch labels in _invoke.
   */
  private static final Hashtable m_opsHash = new Hashtable();
  static {
    // Each index must equal the case label in _invoke that handles this name; reusing an index or
    // renumbering one side only would send requests to another operation's handler with the wrong
    // argument layout.
    m_opsHash.put ( "setVOAPower", new Integer(0));
    m_opsHash.put ( "getDcuLoss", new Integer(1));
    m_opsHash.put ( "getOpticsAlmThresholds", new Integer(2));
    m_opsHash.put ( "setAmpliRole", new Integer(3));
    m_opsHash.put ( "setGainSetPoint", new Integer(4));
    m_opsHash.put ( "manualRestart", new Integer(5));
    m_opsHash.put ( "setOpticsTCAThresholds", new Integer(6));
    m_opsHash.put ( "setControlMode", new Integer(7));
    m_opsHash.put ( "getPowerCalibration", new Integer(8));
    m_opsHash.put ( "setOpticsAlmThresholds", new Integer(9));
    m_opsHash.put ( "getOpticsTCAThresholds", new Integer(10));
    m_opsHash.put ( "getOpticsStats", new Integer(11));
    m_opsHash.put ( "getActualAmplifierOpticsAttributes", new Integer(12));
    m_opsHash.put ( "getPmValidIntervals", new Integer(13));
    m_opsHash.put ( "getDirectionality", new Integer(14));
    m_opsHash.put ( "getOpticsInterfacesOnSlot", new Integer(15));
    m_opsHash.put ( "getAmpliRole", new Integer(16));
    m_opsHash.put ( "getPortState", new Integer(17));
    m_opsHash.put ( "getOpticsAttributes", new Integer(18));
    m_opsHash.put ( "setAddPowerThreshold", new Integer(19));
    m_opsHash.put ( "getBulkOpticsStats", new Integer(20));
    m_opsHash.put ( "setOSRI", new Integer(21));
    m_opsHash.put ( "setDirectionality", new Integer(22));
    m_opsHash.put ( "getActualOpticsAttributes", new Integer(23));
    m_opsHash.put ( "getGeneralOpticsAttributes", new Integer(24));
    m_opsHash.put ( "setPowerCalibration", new Integer(25));
    m_opsHash.put ( "getControlMode", new Integer(26));
    m_opsHash.put ( "getAddPowerThreshold", new Integer(27));
    m_opsHash.put ( "getPowerReference", new Integer(28));
    m_opsHash.put ( "clearOpticsStats", new Integer(29));
    m_opsHash.put ( "getLaserStatus", new Integer(30));
    m_opsHash.put ( "setVOAAttenuation", new Integer(31));
    m_opsHash.put ( "setPortState", new Integer(32));
    // Indices run from 0 to 33 without gaps, one per case label, so a new operation needs the next
    // free index plus a matching case.
    m_opsHash.put ( "setTiltCalibration", new Integer(33));
  }
  /**
   * Repository ids returned by _all_interfaces, the most derived interface first and the General
   * base after it; clients use them when checking which types this object supports.
   */
  private String[] ids = {"IDL:Optics/AmplifiedOpticalLine:1.0","IDL:Optics/General:1.0"};
  public AmplifiedOpticalLine _this()
  {
    // Gets this servant's object reference and narrows it to the typed AmplifiedOpticalLine
    // interface so callers can invoke operations on it directly.
    return AmplifiedOpticalLineHelper.narrow(_this_object());
  }
  public AmplifiedOpticalLine _this(org.omg.CORBA.ORB orb)
  {
    // Same as the no-argument form, except that _this_object(orb) first ties the servant to the
    // given ORB before the reference is produced.
    return AmplifiedOpticalLineHelper.narrow(_this_object(orb));
  }
  /**
   * Called by the POA once per request: opName selects the handler, in holds the marshalled
   * arguments and rh produces the reply stream that is handed back.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String opName, 
                                                     org.omg.CORBA.portable.InputStream in,
                                                     org.omg.CORBA.portable.ResponseHandler rh)
    throws org.omg.CORBA.SystemException
  {
    // Every case assigns out before it breaks and unknown names throw first, so the value returned
    // is never this initial null on a normal path.
    org.omg.CORBA.portable.OutputStream out = null;
      // For example, a request named "getDcuLoss" yields Integer 1 and runs case 1, while a
      // misspelt "getdculoss" yields null.
      Integer opsIndex = (Integer)m_opsHash.get ( opName );
    if ( null == opsIndex )
      throw new org.omg.CORBA.BAD_OPERATION(opName + " not found");
    // The switch has no default branch because the null check above rules out any index the table
    // does not contain.
    switch ( opsIndex.intValue() )
    {
      case 0:
      {
        try {
          // Arguments are read in the order the client wrote them, the position first as an
          // unsigned 32-bit value and then the signed power. read_ulong yields a Java int, so a
          // position above 2147483647 arrives negative; for example 4294967295 becomes -1.
          int vPosition = in.read_ulong(  );
          int vPower = in.read_long(  );
          // The normal reply is created before the call, so an operation that returns without
          // throwing answers with an empty reply body. If a listed exception is thrown, this
          // stream is dropped in favour of the exception reply below.
          out = rh.createReply();
	  this.setVOAPower (vPosition, vPower);
        }
        
        catch(xWrongInterfaceType ex) {
            // createExceptionReply starts a new stream flagged as a user exception, and the helper
            // writes the exception into it so the client can rebuild and rethrow the same type.
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xFeatureUnsupported ex ) {
            out = rh.createExceptionReply();
            xFeatureUnsupportedHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        // Each case needs its break; without it control would fall into the next case and try to
        // read that operation's arguments from a stream already consumed.
        break;
      }
      case 1:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // getDcuLoss returns a plain int, which is written as a signed 32-bit value straight
          // after the reply header with no helper.
          out.write_long(this.getDcuLoss (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            // The set of exceptions caught differs from case to case, so a handler block copied
            // for a new operation needs its catch list adjusted.
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 2:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The call is evaluated before the helper writes anything, so if getOpticsAlmThresholds
          // throws, nothing has yet been written to the normal reply that gets discarded.
          sOpticsAlmThresholdsHelper.write ( out, this.getOpticsAlmThresholds (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 3:
      {
        try {
          int vPosition = in.read_ulong(  );
          // Enum arguments are decoded by their helper from the same stream and must follow the
          // position exactly as the client wrote them.
          eOpticalAmplifierRole vAmpliRole = eOpticalAmplifierRoleHelper.read ( in );
          out = rh.createReply();
	  this.setAmpliRole (vPosition, vAmpliRole);
        }
        
        catch(xConfigError ex) {
            out = rh.createExceptionReply();
            xConfigErrorHelper.write ( out, ex);
        } catch ( xWrongInterfaceType ex ) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 4:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The gain set point is read as a signed 32-bit value, so negative values pass through
          // unchanged.
          int vGainSetPoint = in.read_long(  );
          out = rh.createReply();
	  this.setGainSetPoint (vPosition, vGainSetPoint);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 5:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
	  // Only the position is sent; on success the client receives an empty reply.
	  this.manualRestart (vPosition);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 6:
      {
        try {
          int vPosition = in.read_ulong(  );
          // Three arguments are read in a fixed order: position, the threshold structure and then
          // the interval enum. Reading the interval before the structure would misinterpret the
          // bytes of both.
          sOpticsTCAThresholds vTCAThresholds = sOpticsTCAThresholdsHelper.read ( in );
          eIntervalType vInterval = eIntervalTypeHelper.read ( in );
          out = rh.createReply();
	  this.setOpticsTCAThresholds (vPosition, vTCAThresholds, vInterval);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 7:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The mode enum that is read here is the same type that getControlMode writes back in
          // case 26.
          eOpticalAmplifierControlMode vMode = eOpticalAmplifierControlModeHelper.read ( in );
          out = rh.createReply();
	  this.setControlMode (vPosition, vMode);
        }
        
        catch(xConfigError ex) {
            out = rh.createExceptionReply();
            xConfigErrorHelper.write ( out, ex);
        } catch ( xWrongInterfaceType ex ) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 8:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The calibration comes back as a signed 32-bit value written directly;
          // setPowerCalibration in case 25 takes the same int type.
          out.write_long(this.getPowerCalibration (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 9:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The structure is read whole by its helper before the reply is created, so a malformed
          // body fails before any reply exists.
          sOpticsAlmThresholds vAlmThresholds = sOpticsAlmThresholdsHelper.read ( in );
          out = rh.createReply();
	  this.setOpticsAlmThresholds (vPosition, vAlmThresholds);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xReadOnlyAttr ex ) {
            out = rh.createExceptionReply();
            xReadOnlyAttrHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 10:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The interval enum is passed through unchanged, so thresholds are read back for the
          // same interval value that setOpticsTCAThresholds was given.
          eIntervalType vInterval = eIntervalTypeHelper.read ( in );
          out = rh.createReply();
          sOpticsTCAThresholdsHelper.write ( out, this.getOpticsTCAThresholds (vPosition, vInterval));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 11:
      {
        try {
          int vPosition = in.read_ulong(  );
          eIntervalType vInterval = eIntervalTypeHelper.read ( in );
          // The direction is the third argument, a signed 16-bit value read after the interval
          // enum; the result is written as an sOpticsPmStats structure.
          short vDirection = in.read_short(  );
          out = rh.createReply();
          sOpticsPmStatsHelper.write ( out, this.getOpticsStats (vPosition, vInterval, vDirection));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 12:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The result type here differs from the one getActualOpticsAttributes returns in case
          // 23, and each is written by its own helper.
          sActualOpticalLineAmplifierAttributesHelper.write ( out, this.getActualAmplifierOpticsAttributes (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 13:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The number of valid intervals is returned as a signed 32-bit value written directly.
          out.write_long(this.getPmValidIntervals (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 14:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The ring direction is written with the same enum helper that setDirectionality reads
          // in case 22.
          eRingDirectionHelper.write ( out, this.getDirectionality (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 15:
      {
          // This case has no try block and translates no user exception; any unchecked exception
          // from getOpticsInterfacesOnSlot leaves _invoke and is left to the ORB. The single
          // argument is a slot number rather than a position.
          int vSlotNumber = in.read_ulong(  );
          out = rh.createReply();
          // The result is a list type, written in one call by its list helper.
          sOpticalLineAmplifierAttributesListHelper.write ( out, this.getOpticsInterfacesOnSlot (vSlotNumber));
        
        break;
      }
      case 16:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // Writes back the role enum that setAmpliRole accepts in case 3.
          eOpticalAmplifierRoleHelper.write ( out, this.getAmpliRole (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 17:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The port state is written with the same enum helper that setPortState reads in case
          // 32.
          eSwitchablePortStateHelper.write ( out, this.getPortState (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            // This getter, like getAddPowerThreshold, translates xProvisioningError as well as the
            // two exceptions that every handler with a try block catches.
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 18:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The attribute structure is written by its helper only after the call returns.
          sOpticalLineAmplifierAttributesHelper.write ( out, this.getOpticsAttributes (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 19:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The argument uses sAlarmThresholds, a different structure from the
          // sOpticsAlmThresholds read in case 9, and getAddPowerThreshold in case 27 returns the
          // same type.
          sAlarmThresholds vAlmThresholds = sAlarmThresholdsHelper.read ( in );
          out = rh.createReply();
	  this.setAddPowerThreshold (vPosition, vAlmThresholds);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 20:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // Only the position is read; the bulk statistics structure is written whole by its
          // helper.
          sBulkOpticsPmStatsHelper.write ( out, this.getBulkOpticsStats (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 21:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The OSRI status enum is read after the position and passed straight to setOSRI.
          eOSRIStatus vControl = eOSRIStatusHelper.read ( in );
          out = rh.createReply();
	  this.setOSRI (vPosition, vControl);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 22:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The ring direction enum follows the position; the same type is returned by
          // getDirectionality in case 14.
          eRingDirection vRingDirection = eRingDirectionHelper.read ( in );
          out = rh.createReply();
	  this.setDirectionality (vPosition, vRingDirection);
        }
        
        catch(xConfigError ex) {
            out = rh.createExceptionReply();
            xConfigErrorHelper.write ( out, ex);
        } catch ( xWrongInterfaceType ex ) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 23:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The actual-attributes structure is written by its own helper, distinct from the
          // amplifier-specific result of case 12.
          sActualOpticsAttributesHelper.write ( out, this.getActualOpticsAttributes (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 24:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // Catches only the two exceptions that every handler with a try block translates.
          sGeneralOpticsAttributesHelper.write ( out, this.getGeneralOpticsAttributes (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 25:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The calibration constant is read as a signed 32-bit value and passed unchanged to
          // setPowerCalibration.
          int vConstant = in.read_long(  );
          out = rh.createReply();
	  this.setPowerCalibration (vPosition, vConstant);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 26:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // Writes back the mode enum that setControlMode accepts in case 7.
          eOpticalAmplifierControlModeHelper.write ( out, this.getControlMode (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 27:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The result is written with the same sAlarmThresholds helper that setAddPowerThreshold
          // reads from in case 19.
          sAlarmThresholdsHelper.write ( out, this.getAddPowerThreshold (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 28:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          // The power reference is returned as a signed 32-bit value written directly.
          out.write_long(this.getPowerReference (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 29:
      {
        try {
          int vPosition = in.read_ulong(  );
          // Statistics are cleared for the interval read here, the same enum type used by
          // getOpticsStats in case 11.
          eIntervalType vInterval = eIntervalTypeHelper.read ( in );
          out = rh.createReply();
	  this.clearOpticsStats (vPosition, vInterval);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 30:
      {
        try {
          int vPosition = in.read_ulong(  );
          out = rh.createReply();
          eLaserStatusHelper.write ( out, this.getLaserStatus (vPosition));
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xFeatureUnsupported ex ) {
            // A getter that translates xFeatureUnsupported, unlike the other read-only operations
            // in this switch.
            out = rh.createExceptionReply();
            xFeatureUnsupportedHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 31:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The attenuation is read as a signed 32-bit value; this case translates five
          // exceptions, the most of any handler.
          int vAttenuation = in.read_long(  );
          out = rh.createReply();
	  this.setVOAAttenuation (vPosition, vAttenuation);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xInternalCommError ex ) {
            out = rh.createExceptionReply();
            xInternalCommErrorHelper.write ( out, ex);
        } catch ( xFeatureUnsupported ex ) {
            out = rh.createExceptionReply();
            xFeatureUnsupportedHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 32:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The port state enum follows the position, and the same type is returned by
          // getPortState in case 17.
          eSwitchablePortState vPortState = eSwitchablePortStateHelper.read ( in );
          out = rh.createReply();
	  this.setPortState (vPosition, vPortState);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
      case 33:
      {
        try {
          int vPosition = in.read_ulong(  );
          // The tilt constant is read as a signed 32-bit value and passed unchanged to
          // setTiltCalibration.
          int vConstant = in.read_long(  );
          out = rh.createReply();
	  this.setTiltCalibration (vPosition, vConstant);
        }
        
        catch(xWrongInterfaceType ex) {
            out = rh.createExceptionReply();
            xWrongInterfaceTypeHelper.write ( out, ex);
        } catch ( xSettingDisabled ex ) {
            out = rh.createExceptionReply();
            xSettingDisabledHelper.write ( out, ex);
        } catch ( xProvisioningError ex ) {
            out = rh.createExceptionReply();
            xProvisioningErrorHelper.write ( out, ex);
        } catch ( xNoSuchInterface ex ) {
            out = rh.createExceptionReply();
            xNoSuchInterfaceHelper.write ( out, ex);
        }
        
        break;
      }
    }
    // Holds the normal reply with any result, or the exception reply that replaced it when a
    // listed exception was caught.
    return out;
  }
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // The POA and object id are ignored, so every object served by this class reports the same two
    // ids.
    return ids;
  }
} // class AmplifiedOpticalLinePOA
