/*
 * Receives remote calls for the optical line interface over CORBA and hands each one to an
 * abstract operation that a concrete subclass supplies. The ORB passes _invoke an operation name,
 * an input stream holding the marshalled arguments, and a response handler. The name becomes an
 * index through a static table, and the matching switch branch reads the arguments, creates a
 * normal reply, calls the operation and writes its result. Declared user exceptions replace that
 * reply with an exception reply that carries the marshalled exception. _all_interfaces reports the
 * repository IDs in ids, and _this narrows the object reference to the typed interface.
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

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;


/**
 * Subclasses implement the OpticalLineOperations methods, while dispatch, marshalling and
 * exception replies all happen here, so an implementation never reads or writes streams itself.
 */
public abstract class OpticalLinePOA extends Servant
 implements OpticalLineOperations, InvokeHandler
{


  /**
   * Maps each operation name, as the client sends it, to the case number of the switch in _invoke.
   * It is filled once in the static block and only read afterwards, so all servants share it. A
   * name missing here is rejected with BAD_OPERATION even if the subclass implements the method.
   */
  private static final Hashtable m_opsHash = new Hashtable ();
  static
  {
    // The 26 entries use the indices 0 to 25 with no repeats. Adding an operation needs both an
    // entry here and a case with the same number in _invoke, and each key must match the operation
    // name exactly, case included.
    m_opsHash.put ("setVOAPower", new java.lang.Integer(0));
    m_opsHash.put ("getOpticsAlmThresholds", new java.lang.Integer(1));
    m_opsHash.put ("manualRestart", new java.lang.Integer(2));
    m_opsHash.put ("setOpticsTCAThresholds", new java.lang.Integer(3));
    m_opsHash.put ("getPowerCalibration", new java.lang.Integer(4));
    m_opsHash.put ("setOpticsAlmThresholds", new java.lang.Integer(5));
    m_opsHash.put ("getOpticsTCAThresholds", new java.lang.Integer(6));
    m_opsHash.put ("getOpticsStats", new java.lang.Integer(7));
    m_opsHash.put ("getDirectionality", new java.lang.Integer(8));
    m_opsHash.put ("getPmValidIntervals", new java.lang.Integer(9));
    m_opsHash.put ("getOpticsInterfacesOnSlot", new java.lang.Integer(10));
    m_opsHash.put ("getPortState", new java.lang.Integer(11));
    m_opsHash.put ("getOpticsAttributes", new java.lang.Integer(12));
    m_opsHash.put ("setAddPowerThreshold", new java.lang.Integer(13));
    m_opsHash.put ("getBulkOpticsStats", new java.lang.Integer(14));
    m_opsHash.put ("setOSRI", new java.lang.Integer(15));
    m_opsHash.put ("setDirectionality", new java.lang.Integer(16));
    m_opsHash.put ("getActualOpticsAttributes", new java.lang.Integer(17));
    m_opsHash.put ("getGeneralOpticsAttributes", new java.lang.Integer(18));
    m_opsHash.put ("setPowerCalibration", new java.lang.Integer(19));
    m_opsHash.put ("getAddPowerThreshold", new java.lang.Integer(20));
    m_opsHash.put ("getPowerReference", new java.lang.Integer(21));
    m_opsHash.put ("clearOpticsStats", new java.lang.Integer(22));
    m_opsHash.put ("getLaserStatus", new java.lang.Integer(23));
    m_opsHash.put ("setVOAAttenuation", new java.lang.Integer(24));
    m_opsHash.put ("setPortState", new java.lang.Integer(25));
  }
  /**
   * Repository IDs, most-derived interface first, then General. _all_interfaces returns them for
   * every object this servant incarnates.
   */
  private String[] ids = {"IDL:Optics/OpticalLine:1.0", "IDL:Optics/General:1.0"};
  /**
   * Obtains the reference for this servant through the inherited _this_object and narrows it to
   * OpticalLine, so callers get the typed interface rather than a plain CORBA object.
   */
  public OpticalLine _this() 
  {
    return OpticalLineHelper.narrow(
    super._this_object());
  }
  /**
   * Same as the no-argument form, but passes the given ORB to the inherited _this_object before
   * narrowing the result.
   */
  public OpticalLine _this(ORB orb) 
  {
    return OpticalLineHelper.narrow(
    super._this_object(orb));
  }
  /**
   * The ORB calls this for each incoming request. For example, a request named getPortState maps
   * to 11. The slot is read as an unsigned long, a normal reply is created, and getPortState runs.
   * Its eSwitchablePortState result is then marshalled into that reply, which is returned for the
   * ORB to send.
   */
  public OutputStream _invoke (String $method, InputStream in, ResponseHandler $rh) throws SystemException
  {
    // Stays null only when no case matches, and every index in the table has a case, so a known
    // name never returns null.
    org.omg.CORBA.portable.OutputStream out = null;
    // Lookup is by exact operation name, and the raw Hashtable returns Object, hence the cast to
    // Integer.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ($method);
    // Unknown names end here as a CORBA system exception, which the ORB reports to the client in
    // place of any reply stream.
    if (null == __method) {
      throw new BAD_OPERATION (
        $method + " not found");
      }
    // In each case the arguments are read in the exact order the client marshalled them. All of
    // them are read before createReply, so the reply is created only after the whole request has
    // been consumed.
    switch (__method.intValue ())
    {
      // setVOAPower: the slot is a CORBA unsigned long held in a Java int, so values above
      // 2147483647 arrive negative, for example 4294967295 reads as -1. voaPower is a signed long
      // and is passed on unchanged.
      case 0:
      {
        try {
          int slot = in.read_ulong ();
          int voaPower = in.read_long ();
          // The normal reply is created before the operation runs. If the operation throws one of
          // the caught exceptions, the catch branch overwrites out with an exception reply, and
          // the first reply is not returned.
          out = $rh.createReply();
          // This operation is void, so nothing is written into the reply, and its empty body tells
          // the client the call succeeded.
          this.setVOAPower (slot, voaPower);
        } catch (xWrongInterfaceType $ex) {
          // Every catch follows the same pattern: a fresh exception reply, then the helper writes
          // the exception's repository ID and fields into it. Exceptions a branch does not list,
          // such as runtime errors, leave _invoke and are handled by the ORB.
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xFeatureUnsupported $ex) {
          out = $rh.createExceptionReply ();
          xFeatureUnsupportedHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        // Without this break, control would fall into the next case and read arguments that are
        // not in the stream.
        break;
      }

      // getOpticsAlmThresholds takes only the slot and returns a struct, which
      // sOpticsAlmThresholdsHelper marshals into the reply.
      case 1:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          // The operation is called inside the write argument, so it runs after createReply but
          // before anything is written. If it throws, the normal reply stays empty and unused.
          sOpticsAlmThresholdsHelper.write (out, this.getOpticsAlmThresholds (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      case 2:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          this.manualRestart (slot);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setOpticsTCAThresholds reads three arguments in wire order: slot, the threshold struct,
      // then the interval type enum. Swapping the reads would misparse the stream.
      case 3:
      {
        try {
          int slot = in.read_ulong ();
          sOpticsTCAThresholds TCAThresholds = sOpticsTCAThresholdsHelper.read (in);
          eIntervalType intervalType = eIntervalTypeHelper.read (in);
          out = $rh.createReply();
          this.setOpticsTCAThresholds (slot, TCAThresholds, intervalType);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      case 4:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          // getPowerCalibration returns a signed long, which write_long writes directly because a
          // primitive needs no helper.
          out.write_long (this.getPowerCalibration (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setOpticsAlmThresholds is the only branch that catches xReadOnlyAttr, alongside the common
      // xWrongInterfaceType and xNoSuchInterface.
      case 5:
      {
        try {
          int slot = in.read_ulong ();
          sOpticsAlmThresholds almThresholds = sOpticsAlmThresholdsHelper.read (in);
          out = $rh.createReply();
          this.setOpticsAlmThresholds (slot, almThresholds);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xReadOnlyAttr $ex) {
          out = $rh.createExceptionReply ();
          xReadOnlyAttrHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getOpticsTCAThresholds reads the slot and then the interval type, the same argument list
      // clearOpticsStats uses in case 22.
      case 6:
      {
        try {
          int slot = in.read_ulong ();
          eIntervalType intervalType = eIntervalTypeHelper.read (in);
          out = $rh.createReply();
          sOpticsTCAThresholdsHelper.write (out, this.getOpticsTCAThresholds (slot, intervalType));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getOpticsStats reads three arguments: the slot, an interval enum, and opticType as a
      // signed 16-bit short.
      case 7:
      {
        try {
          int slot = in.read_ulong ();
          eIntervalType interval = eIntervalTypeHelper.read (in);
          short opticType = in.read_short ();
          out = $rh.createReply();
          sOpticsPmStatsHelper.write (out, this.getOpticsStats (slot, interval, opticType));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getDirectionality returns an eRingDirection. setDirectionality in case 16 takes the same
      // type, so both use eRingDirectionHelper, one to write and one to read.
      case 8:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          eRingDirectionHelper.write (out, this.getDirectionality (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      case 9:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          out.write_long (this.getPmValidIntervals (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getOpticsInterfacesOnSlot has no try block, so any exception it throws leaves _invoke
      // without becoming an exception reply. Its argument is devIdx rather than slot, and its
      // result is a list marshalled by sGeneralOpticsAttributesListHelper.
      case 10:
      {
        int devIdx = in.read_ulong ();
        out = $rh.createReply();
        sGeneralOpticsAttributesListHelper.write (out, this.getOpticsInterfacesOnSlot (devIdx));
        break;
      }

      // getPortState and setPortState in case 25 share eSwitchablePortState and catch the same
      // three exceptions.
      case 11:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          eSwitchablePortStateHelper.write (out, this.getPortState (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getOpticsAttributes and getGeneralOpticsAttributes in case 18 both return
      // sGeneralOpticsAttributes and catch the same two exceptions. They are still separate
      // operations calling separate methods.
      case 12:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          sGeneralOpticsAttributesHelper.write (out, this.getOpticsAttributes (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setAddPowerThreshold reads an sAlarmThresholds struct after the slot, the same type that
      // getAddPowerThreshold in case 20 returns.
      case 13:
      {
        try {
          int slot = in.read_ulong ();
          sAlarmThresholds addPowerThreshold = sAlarmThresholdsHelper.read (in);
          out = $rh.createReply();
          this.setAddPowerThreshold (slot, addPowerThreshold);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getBulkOpticsStats takes only the slot and returns a bulk statistics struct through
      // sBulkOpticsPmStatsHelper.
      case 14:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          sBulkOpticsPmStatsHelper.write (out, this.getBulkOpticsStats (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setOSRI reads an eOSRIStatus enum after the slot and writes nothing back on success.
      case 15:
      {
        try {
          int slot = in.read_ulong ();
          eOSRIStatus OSRI = eOSRIStatusHelper.read (in);
          out = $rh.createReply();
          this.setOSRI (slot, OSRI);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setDirectionality is the only branch that catches xConfigError. It is one of two branches
      // that catch xSettingDisabled, the other being setPowerCalibration in case 19.
      case 16:
      {
        try {
          int slot = in.read_ulong ();
          eRingDirection direction = eRingDirectionHelper.read (in);
          out = $rh.createReply();
          this.setDirectionality (slot, direction);
        } catch (xConfigError $ex) {
          out = $rh.createExceptionReply ();
          xConfigErrorHelper.write (out, $ex);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xSettingDisabled $ex) {
          out = $rh.createExceptionReply ();
          xSettingDisabledHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getActualOpticsAttributes returns sActualOpticsAttributes, a different struct from the
      // general attributes of cases 12 and 18.
      case 17:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          sActualOpticsAttributesHelper.write (out, this.getActualOpticsAttributes (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      case 18:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          sGeneralOpticsAttributesHelper.write (out, this.getGeneralOpticsAttributes (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setPowerCalibration mirrors getPowerCalibration in case 4: it reads a signed long value
      // after the slot.
      case 19:
      {
        try {
          int slot = in.read_ulong ();
          int powerCalibration = in.read_long ();
          out = $rh.createReply();
          this.setPowerCalibration (slot, powerCalibration);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xSettingDisabled $ex) {
          out = $rh.createExceptionReply ();
          xSettingDisabledHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      case 20:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          sAlarmThresholdsHelper.write (out, this.getAddPowerThreshold (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getPowerReference returns a signed long, written directly like the results of cases 4 and
      // 9.
      case 21:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          out.write_long (this.getPowerReference (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // clearOpticsStats is void and takes the slot plus an interval type, so the stats it clears
      // are chosen per interval.
      case 22:
      {
        try {
          int slot = in.read_ulong ();
          eIntervalType intervalType = eIntervalTypeHelper.read (in);
          out = $rh.createReply();
          this.clearOpticsStats (slot, intervalType);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // getLaserStatus is one of three branches that catch xFeatureUnsupported, with setVOAPower
      // and setVOAAttenuation.
      case 23:
      {
        try {
          int slot = in.read_ulong ();
          out = $rh.createReply();
          eLaserStatusHelper.write (out, this.getLaserStatus (slot));
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xFeatureUnsupported $ex) {
          out = $rh.createExceptionReply ();
          xFeatureUnsupportedHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setVOAAttenuation catches the same five exceptions as setVOAPower in case 0 and likewise
      // reads a signed long after the slot.
      case 24:
      {
        try {
          int slot = in.read_ulong ();
          int attenuation = in.read_long ();
          out = $rh.createReply();
          this.setVOAAttenuation (slot, attenuation);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xInternalCommError $ex) {
          out = $rh.createExceptionReply ();
          xInternalCommErrorHelper.write (out, $ex);
        } catch (xFeatureUnsupported $ex) {
          out = $rh.createExceptionReply ();
          xFeatureUnsupportedHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

      // setPortState reads the eSwitchablePortState enum after the slot and writes nothing back on
      // success.
      case 25:
      {
        try {
          int slot = in.read_ulong ();
          eSwitchablePortState portState = eSwitchablePortStateHelper.read (in);
          out = $rh.createReply();
          this.setPortState (slot, portState);
        } catch (xWrongInterfaceType $ex) {
          out = $rh.createExceptionReply ();
          xWrongInterfaceTypeHelper.write (out, $ex);
        } catch (xProvisioningError $ex) {
          out = $rh.createExceptionReply ();
          xProvisioningErrorHelper.write (out, $ex);
        } catch (xNoSuchInterface $ex) {
          out = $rh.createExceptionReply ();
          xNoSuchInterfaceHelper.write (out, $ex);
        }
        break;
      }

    }
// Returns either the normal reply or the exception reply that replaced it, and the ORB sends
// whichever stream it gets.
return out;
  }
  /**
   * Ignores both arguments and returns the same array for every POA and object ID. Because the
   * array itself is returned, a caller that changes it changes what later calls return.
   */
  public String[] _all_interfaces(POA poa, byte[] objectId) 
  {
    return ids;
  }
}
