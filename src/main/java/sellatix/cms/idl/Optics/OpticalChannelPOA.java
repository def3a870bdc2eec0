/*
 * Implements the server-side CORBA skeleton for the Optics OpticalChannel interface, turning each
 * incoming request into a call on the abstract OpticalChannelOperations methods that a concrete
 * subclass provides. A request arrives at _invoke with an operation name and an input stream. The
 * name is looked up in a static table to get a case number, and that case reads the arguments from
 * the stream in IDL order and calls the matching operation. The result, or any user exception the
 * operation declares, is then written to a reply stream obtained from the ResponseHandler. The
 * operation table and the repository-id array are the only state, and neither is changed after it
 * is initialised.
 */
package sellatix.cms.idl.Optics;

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

/**
 * Abstract servant: a subclass supplies every OpticalChannelOperations method, and the ORB drives
 * it only through _invoke, _this and _all_interfaces. Registering an instance with a POA is what
 * makes the operations reachable from remote clients.
 */
public abstract class OpticalChannelPOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.Optics.OpticalChannelOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name, exactly as it arrives in the request, to the case label that handles
   * it in _invoke. The table is static, so every servant instance shares it. It is filled once
   * when the class loads and afterwards only read, and Hashtable's synchronised get lets
   * concurrent requests look names up.
   */
  private static final Hashtable m_opsHash = new Hashtable ();
  /**
   * Each Integer here must equal the label of the switch case that decodes that operation's
   * arguments. For example, "getOpticsStats" maps to 11, and case 11 reads a channel, an interval
   * and a short index. Mapping a name to the wrong number would make that case read the stream in
   * the wrong layout. Labels 0 through 29 are each used once, so adding an operation means adding
   * both an entry here and a new case.
   */
  static
  {
      m_opsHash.put ( "setVOAPower", new Integer (0));
      m_opsHash.put ( "getOChEqualizationAttributes", new Integer (1));
      m_opsHash.put ( "setExpectedWavelength", new Integer (2));
      m_opsHash.put ( "getOpticsAlmThresholds", new Integer (3));
      m_opsHash.put ( "getActualWavelength", new Integer (4));
      m_opsHash.put ( "manualRestart", new Integer (5));
      m_opsHash.put ( "getExpectedWavelength", new Integer (6));
      m_opsHash.put ( "setOpticsTCAThresholds", new Integer (7));
      m_opsHash.put ( "getPowerCalibration", new Integer (8));
      m_opsHash.put ( "setOpticsAlmThresholds", new Integer (9));
      m_opsHash.put ( "getOpticsTCAThresholds", new Integer (10));
      m_opsHash.put ( "getOpticsStats", new Integer (11));
      m_opsHash.put ( "getDirectionality", new Integer (12));
      m_opsHash.put ( "getPmValidIntervals", new Integer (13));
      m_opsHash.put ( "getOpticsInterfacesOnSlot", new Integer (14));
      m_opsHash.put ( "getPortState", new Integer (15));
      m_opsHash.put ( "getOpticsAttributes", new Integer (16));
      m_opsHash.put ( "setAddPowerThreshold", new Integer (17));
      m_opsHash.put ( "getBulkOpticsStats", new Integer (18));
      m_opsHash.put ( "setOSRI", new Integer (19));
      m_opsHash.put ( "setDirectionality", new Integer (20));
      m_opsHash.put ( "getActualOpticsAttributes", new Integer (21));
      m_opsHash.put ( "getGeneralOpticsAttributes", new Integer (22));
      m_opsHash.put ( "setPowerCalibration", new Integer (23));
      m_opsHash.put ( "getAddPowerThreshold", new Integer (24));
      m_opsHash.put ( "getPowerReference", new Integer (25));
      m_opsHash.put ( "clearOpticsStats", new Integer (26));
      m_opsHash.put ( "getLaserStatus", new Integer (27));
      m_opsHash.put ( "setVOAAttenuation", new Integer (28));
      m_opsHash.put ( "setPortState", new Integer (29));
  }
  /**
   * Repository ids this servant reports, with the most-derived interface first and the General
   * base interface after it. The ORB uses this list, via _all_interfaces, to answer type queries
   * such as is_a for both interfaces.
   */
  private String[] ids = {"IDL:Optics/OpticalChannel:1.0", "IDL:Optics/General:1.0"};
  /**
   * Returns a typed reference to this servant by narrowing the generic object reference from the
   * Servant base class. The no-argument form depends on the servant already being tied to a POA,
   * for example while it is serving a request.
   */
  public OpticalChannel _this() 
  {
    return OpticalChannelHelper.narrow(
    super._this_object());
  }
  
  /**
   * Same as the no-argument _this, but passes an ORB to the base class. Given an ORB, the standard
   * Servant behaviour can implicitly activate the servant on that ORB's root POA before the
   * reference is narrowed.
   */
  public OpticalChannel _this(org.omg.CORBA.ORB orb) 
  {
    return OpticalChannelHelper.narrow(
    super._this_object(orb));
  }
  
  
  /**
   * Dispatch entry point the ORB calls for every request on this servant. The method resolves the
   * operation name to a case number, unmarshals the arguments from in in declaration order, and
   * calls the abstract operation. It returns the reply stream that $rh created, which holds either
   * the normal result or one declared user exception. Any exception not caught in a case,
   * including runtime exceptions and CORBA system exceptions, propagates out of this method to the
   * ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    throws org.omg.CORBA.SystemException
  {
    // Every case assigns out before it leaves the switch. A null result is therefore never
    // returned for a known operation name.
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
    // An unknown name raises the BAD_OPERATION system exception before anything is read from the
    // stream. The ORB, not this method, sends that exception back to the caller.
    if ( null == __method ) throw new org.omg.CORBA.BAD_OPERATION ( $method + " not found" );
    switch ( __method.intValue () )
    {

//void setVOAPower (in unsigned long channel, in long value)
       case 0:
       {
         try {
           // An IDL unsigned long maps to a signed Java int, so channel numbers above 2147483647
           // arrive negative. For example, 4294967295 is read as -1.
           int channel = in.read_ulong ();
           int value = in.read_long ();
           // The normal reply is created before the operation runs. A void operation writes
           // nothing more, so a successful call sends an empty reply. If the call throws one of
           // the caught exceptions, out is replaced by an exception reply and this first stream is
           // not returned.
           out = $rh.createReply();
           this.setVOAPower (channel, value);
         } catch ( xWrongInterfaceType $ex ) {
            // createExceptionReply starts a user-exception reply. The helper then marshals the
            // exception's repository id and fields so the client can rebuild the same exception
            // type.
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           // This break leaves the whole switch straight from the catch block, with the same
           // effect as the break after the try. The exception reply in out is then returned.
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xFeatureUnsupported $ex ) {
            out = $rh.createExceptionReply ();
            xFeatureUnsupportedHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }           
         
         // Reached only when the operation returned normally, so out is the empty normal reply
         // created above.
         break;
       }


       // sOChEqualizationInfo getOChEqualizationAttributes (in unsigned long channel)
       case 1:
       {
         try {
           // The single argument is the channel, and the reply carries the structure that the
           // helper marshals.
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // The operation runs before anything is written to the reply. If it throws, no partial
           // result reaches out before out is swapped for the exception reply.
           sellatix.cms.idl.Optics.sOChEqualizationInfoHelper.write ( out, this.getOChEqualizationAttributes (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setExpectedWavelength (in unsigned long channel, in eWavelength wavelength)
       case 2:
       {
         try {
           int channel = in.read_ulong ();
           // The enum is read through its helper after the channel, matching the parameter order.
           // The helper decodes the enum from the stream.
           sellatix.cms.idl.Common.eWavelength wavelength = sellatix.cms.idl.Common.eWavelengthHelper.read (in);
           out = $rh.createReply();
           this.setExpectedWavelength (channel, wavelength);
         } catch ( xConfigError $ex ) {
            out = $rh.createExceptionReply ();
            xConfigErrorHelper.write ( out, $ex);
           break;
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xSettingDisabled $ex ) {
            out = $rh.createExceptionReply ();
            xSettingDisabledHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }                  
         break;
       }


       // sOpticsAlmThresholds getOpticsAlmThresholds (in unsigned long channel)
       case 3:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.write ( out, this.getOpticsAlmThresholds (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // eWavelength getActualWavelength (in unsigned long channel)
       case 4:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // The eWavelength result is marshalled with the same helper that reads it in case 2. A
           // get and set pair therefore exchange values in one encoding.
           sellatix.cms.idl.Common.eWavelengthHelper.write ( out, this.getActualWavelength (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void manualRestart (in unsigned long channel)
       case 5:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // A void operation, so success is signalled only by the empty normal reply. Clients
           // learn of failure solely through one of the three caught exceptions.
           this.manualRestart (channel);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }           
         
         break;
       }


       // eWavelength getExpectedWavelength (in unsigned long channel)
       case 6:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           sellatix.cms.idl.Common.eWavelengthHelper.write ( out, this.getExpectedWavelength (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setOpticsTCAThresholds (in unsigned long channel, in sOpticsTCAThresholds thresholds, in eIntervalType interval)
       case 7:
       {
         try {
           int channel = in.read_ulong ();
           // The threshold structure is read whole by its helper, then the interval enum, matching
           // the IDL order: channel, thresholds, interval.
           sellatix.cms.idl.Optics.sOpticsTCAThresholds thresholds = sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.read (in);
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           out = $rh.createReply();
           this.setOpticsTCAThresholds (channel, thresholds, interval);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // long getPowerCalibration (in unsigned long channel)
       case 8:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // A primitive long result needs no helper and is written directly with write_long.
           out.write_long (this.getPowerCalibration (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setOpticsAlmThresholds (in unsigned long channel, in sOpticsAlmThresholds thresholds)
       case 9:
       {
         try {
           int channel = in.read_ulong ();
           sellatix.cms.idl.Optics.sOpticsAlmThresholds thresholds = sellatix.cms.idl.Optics.sOpticsAlmThresholdsHelper.read (in);
           out = $rh.createReply();
           this.setOpticsAlmThresholds (channel, thresholds);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xReadOnlyAttr $ex ) {
            out = $rh.createExceptionReply ();
            xReadOnlyAttrHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // sOpticsTCAThresholds getOpticsTCAThresholds (in unsigned long channel, in eIntervalType interval)
       case 10:
       {
         try {
           int channel = in.read_ulong ();
           // The interval is read after the channel and selects which stored thresholds are
           // returned. The same interval type is used when setting them in case 7.
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           out = $rh.createReply();
           sellatix.cms.idl.Optics.sOpticsTCAThresholdsHelper.write ( out, this.getOpticsTCAThresholds (channel, interval));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // sOpticsPmStats getOpticsStats (in unsigned long channel, in eIntervalType interval, in short index)
       case 11:
       {
         try {
           int channel = in.read_ulong ();
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           // The third argument is an IDL short, read as a Java short after the channel and the
           // interval enum. The order is channel, interval, index.
           short index = in.read_short ();
           out = $rh.createReply();
           sellatix.cms.idl.Optics.sOpticsPmStatsHelper.write ( out, this.getOpticsStats (channel, interval, index));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // eRingDirection getDirectionality (in unsigned long channel)
       case 12:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           sellatix.cms.idl.Optics.eRingDirectionHelper.write ( out, this.getDirectionality (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // long getPmValidIntervals (in unsigned long channel)
       case 13:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // Written as a signed 32-bit long, so the client receives exactly the int the
           // implementation returned.
           out.write_long (this.getPmValidIntervals (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // sOpticalChannelAttributesList getOpticsInterfacesOnSlot (in unsigned long channel)
       case 14:
       {
         // This case has no try block, so none of the user exceptions are converted here. Anything
         // getOpticsInterfacesOnSlot throws leaves _invoke unhandled and is reported by the ORB
         // instead.
         int channel = in.read_ulong ();
         out = $rh.createReply();
         // The list result is marshalled by its helper straight into the normal reply.
         sellatix.cms.idl.Optics.sOpticalChannelAttributesListHelper.write ( out, this.getOpticsInterfacesOnSlot (channel));
         break;
       }


       // eSwitchablePortState getPortState (in unsigned long channel)
       case 15:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // The returned port-state enum uses the same helper that decodes the argument of
           // setPortState in case 29.
           sellatix.cms.idl.Optics.eSwitchablePortStateHelper.write ( out, this.getPortState (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // sOpticalChannelAttributes getOpticsAttributes (in unsigned long channel)
       case 16:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // The attribute structure is marshalled into the normal reply, and only the two
           // interface-lookup exceptions are converted for this read.
           sellatix.cms.idl.Optics.sOpticalChannelAttributesHelper.write ( out, this.getOpticsAttributes (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setAddPowerThreshold (in unsigned long channel, in sAlarmThresholds thresholds)
       case 17:
       {
         try {
           int channel = in.read_ulong ();
           // The alarm-threshold structure read here is the same type that getAddPowerThreshold
           // returns in case 24.
           sellatix.cms.idl.Optics.sAlarmThresholds thresholds = sellatix.cms.idl.Optics.sAlarmThresholdsHelper.read (in);
           out = $rh.createReply();
           this.setAddPowerThreshold (channel, thresholds);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // sBulkOpticsPmStats getBulkOpticsStats (in unsigned long channel)
       case 18:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // The bulk statistics structure is marshalled with its helper. Unlike getOpticsStats,
           // this operation takes no interval or index, only the channel.
           sellatix.cms.idl.Optics.sBulkOpticsPmStatsHelper.write ( out, this.getBulkOpticsStats (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setOSRI (in unsigned long channel, in eOSRIStatus status)
       case 19:
       {
         try {
           int channel = in.read_ulong ();
           // The OSRI status enum is decoded after the channel. It is the second and last argument
           // of setOSRI.
           sellatix.cms.idl.Optics.eOSRIStatus status = sellatix.cms.idl.Optics.eOSRIStatusHelper.read (in);
           out = $rh.createReply();
           this.setOSRI (channel, status);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // void setDirectionality (in unsigned long channel, in eRingDirection order)
       case 20:
       {
         try {
           int channel = in.read_ulong ();
           // The ring-direction argument is named order but uses the same eRingDirection type that
           // getDirectionality returns in case 12.
           sellatix.cms.idl.Optics.eRingDirection order = sellatix.cms.idl.Optics.eRingDirectionHelper.read (in);
           out = $rh.createReply();
           this.setDirectionality (channel, order);
         } catch ( xConfigError $ex ) {
            out = $rh.createExceptionReply ();
            xConfigErrorHelper.write ( out, $ex);
           break;
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xSettingDisabled $ex ) {
            out = $rh.createExceptionReply ();
            xSettingDisabledHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }                 
         
         break;
       }


       // sActualOpticsAttributes getActualOpticsAttributes (in unsigned long channel)
       case 21:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // Read-only query, though unlike getGeneralOpticsAttributes in case 22 it can also
           // report xInternalCommError.
           sellatix.cms.idl.Optics.sActualOpticsAttributesHelper.write ( out, this.getActualOpticsAttributes (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // sGeneralOpticsAttributes getGeneralOpticsAttributes (in unsigned long channel)
       case 22:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // Only xWrongInterfaceType and xNoSuchInterface are converted for this getter. Any
           // other exception propagates out of _invoke.
           sellatix.cms.idl.Optics.sGeneralOpticsAttributesHelper.write ( out, this.getGeneralOpticsAttributes (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setPowerCalibration (in unsigned long channel, in long value)
       case 23:
       {
         try {
           int channel = in.read_ulong ();
           // Both arguments are signed 32-bit values except the channel, which is read as an
           // unsigned long. The value is read after the channel.
           int value = in.read_long ();
           out = $rh.createReply();
           this.setPowerCalibration (channel, value);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xSettingDisabled $ex ) {
            out = $rh.createExceptionReply ();
            xSettingDisabledHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // sAlarmThresholds getAddPowerThreshold (in unsigned long channel)
       case 24:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // Returns the structure previously supplied through setAddPowerThreshold in case 17,
           // marshalled by the same helper.
           sellatix.cms.idl.Optics.sAlarmThresholdsHelper.write ( out, this.getAddPowerThreshold (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // long getPowerReference (in unsigned long channel)
       case 25:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // A primitive long result, written directly without a helper, as in cases 8 and 13.
           out.write_long (this.getPowerReference (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void clearOpticsStats (in unsigned long channel, in eIntervalType interval)
       case 26:
       {
         try {
           int channel = in.read_ulong ();
           // The interval enum chooses which statistics to clear. It is read after the channel,
           // and the operation returns nothing.
           sellatix.cms.idl.Common.eIntervalType interval = sellatix.cms.idl.Common.eIntervalTypeHelper.read (in);
           out = $rh.createReply();
           this.clearOpticsStats (channel, interval);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // eLaserStatus getLaserStatus (in unsigned long channel)
       case 27:
       {
         try {
           int channel = in.read_ulong ();
           out = $rh.createReply();
           // This getter can report xFeatureUnsupported, so clients must expect that exception as
           // well as the interface lookup errors.
           sellatix.cms.idl.Optics.eLaserStatusHelper.write ( out, this.getLaserStatus (channel));
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xFeatureUnsupported $ex ) {
            out = $rh.createExceptionReply ();
            xFeatureUnsupportedHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


       // void setVOAAttenuation (in unsigned long channel, in long value)
       case 28:
       {
         try {
           int channel = in.read_ulong ();
           // The value is read as a signed long after the unsigned channel, in the same layout as
           // setVOAPower in case 0.
           int value = in.read_long ();
           out = $rh.createReply();
           this.setVOAAttenuation (channel, value);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xInternalCommError $ex ) {
            out = $rh.createExceptionReply ();
            xInternalCommErrorHelper.write ( out, $ex);
           break;
         } catch ( xFeatureUnsupported $ex ) {
            out = $rh.createExceptionReply ();
            xFeatureUnsupportedHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }              
         
         break;
       }


       // void setPortState (in unsigned long channel, in eSwitchablePortState value)
       case 29:
       {
         try {
           int channel = in.read_ulong ();
           // The new port state is decoded from the stream before the reply is created. A stream
           // that cannot be decoded therefore fails before the operation runs.
           sellatix.cms.idl.Optics.eSwitchablePortState value = sellatix.cms.idl.Optics.eSwitchablePortStateHelper.read (in);
           out = $rh.createReply();
           this.setPortState (channel, value);
         } catch ( xWrongInterfaceType $ex ) {
            out = $rh.createExceptionReply ();
            xWrongInterfaceTypeHelper.write ( out, $ex);
           break;
         } catch ( xProvisioningError $ex ) {
            out = $rh.createExceptionReply ();
            xProvisioningErrorHelper.write ( out, $ex);
           break;
         } catch ( xNoSuchInterface $ex ) {
            out = $rh.createExceptionReply ();
            xNoSuchInterfaceHelper.write ( out, $ex);
           break;
         }               
         break;
       }


    } // switch

    // Holds either the normal reply or the exception reply chosen inside the case that ran.
    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Ignores both the POA and the object id, so every object this servant incarnates reports the
    // same two repository ids.
    return ids;
  }

} // class OpticalChannelPOA
