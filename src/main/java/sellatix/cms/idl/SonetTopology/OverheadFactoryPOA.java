/*
 * Serves CORBA requests for the overhead factory by turning each incoming request into a call on
 * the Java operations that a subclass implements. _invoke looks up the operation name in a static
 * table to get a case number. It then reads the arguments from the request stream in their
 * declared order and calls the matching abstract method. Finally it writes either the result or
 * one of the operation's declared exceptions into the reply stream. _this gives a typed
 * OverheadFactory reference for the servant, and _all_interfaces reports the single repository id
 * it supports.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xInUseHelper;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.OSI.xExistingLapdTerm;
import sellatix.cms.idl.OSI.xExistingLapdTermHelper;
import sellatix.cms.idl.OSI.xExistingSubnet;
import sellatix.cms.idl.OSI.xExistingSubnetHelper;
import sellatix.cms.idl.OSI.xMaxSubnets;
import sellatix.cms.idl.OSI.xMaxSubnetsHelper;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OSI.xNoSuchRouterHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

/**
 * Left abstract because every operation of OverheadFactoryOperations must come from a subclass,
 * such as the tie class; implementing InvokeHandler is what lets the ORB hand requests to _invoke.
 */
public abstract class OverheadFactoryPOA extends org.omg.PortableServer.Servant
 implements OverheadFactoryOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name as it arrives on the wire to a case label in _invoke; it is filled
   * once by the static block and only read afterwards.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    // The numbers only have to agree with the case labels in _invoke; changing one side without
    // the other would send requests to the wrong method and misread their arguments.
    _methods.put ("createOverheadTermWithLapd", new java.lang.Integer (0));
    _methods.put ("createOverheadIpTunnelTerm", new java.lang.Integer (1));
    _methods.put ("createOverheadTermWithOsi", new java.lang.Integer (2));
    _methods.put ("getOverheadIpTunnelTermList", new java.lang.Integer (3));
    _methods.put ("createOverheadXcon", new java.lang.Integer (4));
    _methods.put ("getOverheadXConnection", new java.lang.Integer (5));
    // Attribute reads arrive under names prefixed with _get_, so these two entries route to the
    // argument-less overheadTermItemList and overheadXconItemList methods.
    _methods.put ("_get_overheadTermItemList", new java.lang.Integer (6));
    _methods.put ("_get_overheadXconItemList", new java.lang.Integer (7));
    _methods.put ("getOverheadTermination", new java.lang.Integer (8));
    _methods.put ("createOverheadUdcTerm", new java.lang.Integer (9));
    _methods.put ("createOverheadTerm", new java.lang.Integer (10));
  }

  /**
   * Narrows the servant's generic object reference to OverheadFactory so callers get a typed
   * reference.
   */
  public OverheadFactory _this() 
  {
    return OverheadFactoryHelper.narrow(
    super._this_object());
  }

  /**
   * Same as the no-argument form, but passes an ORB to _this_object so the reference is obtained
   * with that ORB.
   */
  public OverheadFactory _this(org.omg.CORBA.ORB orb) 
  {
    return OverheadFactoryHelper.narrow(
    super._this_object(orb));
  }


  /**
   * Returns the reply stream for one request; system exceptions and any undeclared exception
   * thrown by an operation leave this method and are left to the ORB.
   */
  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
                                throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name missing from the table, for example a misspelled operation, is answered with
    // BAD_OPERATION before any arguments are read.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       // Arguments must be read in the IDL order circuit id, overhead term, LAPD term, subnet;
       // reading them in any other order would misparse the stream.
       case 0:  // SonetTopology/OverheadFactory/createOverheadTermWithLapd
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           sellatix.cms.idl.OSI.sLapdTerm lapdTerm = sellatix.cms.idl.OSI.sLapdTermHelper.read (in);
           sellatix.cms.idl.OSI.sSubnet osiSubnet = sellatix.cms.idl.OSI.sSubnetHelper.read (in);
           OverheadTermination $result = null;
           // The normal reply is created before the call, so if the operation throws, the catch
           // clause replaces out with an exception reply and the normal one is never returned.
           out = $rh.createReply();
           $result = this.createOverheadTermWithLapd (circuitId, overheadTerm, lapdTerm, osiSubnet);
           OverheadTerminationHelper.write (out, $result);
         } catch (xInvalidOverheadTerm $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadTermHelper.write (out, $ex);
         } catch (xNoSuchRouter $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchRouterHelper.write (out, $ex);
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         } catch (xInUse $ex) {
           out = $rh.createExceptionReply ();
           xInUseHelper.write (out, $ex);
         } catch (xExistingSubnet $ex) {
           out = $rh.createExceptionReply ();
           xExistingSubnetHelper.write (out, $ex);
         } catch (xMaxSubnets $ex) {
           out = $rh.createExceptionReply ();
           xMaxSubnetsHelper.write (out, $ex);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xExistingLapdTerm $ex) {
           out = $rh.createExceptionReply ();
           xExistingLapdTermHelper.write (out, $ex);
         }
         break;
       }

       // Unlike the other create operations, the IP tunnel case has no xInUse handler, because
       // that exception is not declared for createOverheadIpTunnelTerm.
       case 1:  // SonetTopology/OverheadFactory/createOverheadIpTunnelTerm
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           // The tunnel description is read last, after the circuit id and overhead term, to match
           // the parameter order.
           sellatix.cms.idl.SonetTopology.sOverheadIpTunnel ipTunnel = sellatix.cms.idl.SonetTopology.sOverheadIpTunnelHelper.read (in);
           OverheadTermination $result = null;
           out = $rh.createReply();
           $result = this.createOverheadIpTunnelTerm (circuitId, overheadTerm, ipTunnel);
           OverheadTerminationHelper.write (out, $result);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xInvalidOverheadTerm $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadTermHelper.write (out, $ex);
         } catch (xProvisionError $ex) {
           out = $rh.createExceptionReply ();
           xProvisionErrorHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         }
         break;
       }

       // Reads the subnet directly after the overhead term; with no LAPD term in between, this
       // layout differs from case 0.
       case 2:  // SonetTopology/OverheadFactory/createOverheadTermWithOsi
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           sellatix.cms.idl.OSI.sSubnet osiSubnet = sellatix.cms.idl.OSI.sSubnetHelper.read (in);
           OverheadTermination $result = null;
           out = $rh.createReply();
           $result = this.createOverheadTermWithOsi (circuitId, overheadTerm, osiSubnet);
           OverheadTerminationHelper.write (out, $result);
         } catch (xConfigError $ex) {
           out = $rh.createExceptionReply ();
           xConfigErrorHelper.write (out, $ex);
         } catch (xExistingSubnet $ex) {
           out = $rh.createExceptionReply ();
           xExistingSubnetHelper.write (out, $ex);
         } catch (xNoSuchRouter $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchRouterHelper.write (out, $ex);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xInvalidOverheadTerm $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadTermHelper.write (out, $ex);
         } catch (xInUse $ex) {
           out = $rh.createExceptionReply ();
           xInUseHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         } catch (xMaxSubnets $ex) {
           out = $rh.createExceptionReply ();
           xMaxSubnetsHelper.write (out, $ex);
         }
         break;
       }

       // There is no try block because the list operation declares no user exceptions; anything it
       // throws leaves _invoke.
       case 3:  // SonetTopology/OverheadFactory/getOverheadIpTunnelTermList
       {
         sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItem $result[] = null;
         out = $rh.createReply();
         $result = this.getOverheadIpTunnelTermList ();
         // The whole array goes through the list helper; whatever the implementation returns, null
         // included, is handed to it unchanged.
         sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemListHelper.write (out, $result);
         break;
       }

       // Cross-connect creation takes an sOverheadXcon rather than an sOverheadTerm and reports
       // invalid input as xInvalidOverheadXcon.
       case 4:  // SonetTopology/OverheadFactory/createOverheadXcon
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadXcon overheadXcon = sellatix.cms.idl.SonetMedia.sOverheadXconHelper.read (in);
           OverheadXConnection $result = null;
           out = $rh.createReply();
           $result = this.createOverheadXcon (circuitId, overheadXcon);
           OverheadXConnectionHelper.write (out, $result);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xInvalidOverheadXcon $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadXconHelper.write (out, $ex);
         } catch (xInUse $ex) {
           out = $rh.createExceptionReply ();
           xInUseHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         }
         break;
       }

       // A lookup that finds nothing is reported to the client as xNoSuchConnection rather than as
       // a null reference.
       case 5:  // SonetTopology/OverheadFactory/getOverheadXConnection
       {
         try {
           sellatix.cms.idl.SonetMedia.sOverheadXcon overheadXcon = sellatix.cms.idl.SonetMedia.sOverheadXconHelper.read (in);
           OverheadXConnection $result = null;
           out = $rh.createReply();
           $result = this.getOverheadXConnection (overheadXcon);
           OverheadXConnectionHelper.write (out, $result);
         } catch (xNoSuchConnection $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchConnectionHelper.write (out, $ex);
         }
         break;
       }

       // Attribute read for the termination list: there are no arguments to read, and no user
       // exception can be returned.
       case 6:  // SonetTopology/OverheadFactory/_get_overheadTermItemList
       {
         sellatix.cms.idl.SonetTopology.sOverheadTermItem $result[] = null;
         out = $rh.createReply();
         $result = this.overheadTermItemList ();
         sellatix.cms.idl.SonetTopology.sOverheadTermItemListHelper.write (out, $result);
         break;
       }

       // Attribute read for the cross-connect list, handled the same way as case 6.
       case 7:  // SonetTopology/OverheadFactory/_get_overheadXconItemList
       {
         sellatix.cms.idl.SonetTopology.sOverheadXconItem $result[] = null;
         out = $rh.createReply();
         $result = this.overheadXconItemList ();
         sellatix.cms.idl.SonetTopology.sOverheadXconItemListHelper.write (out, $result);
         break;
       }

       // Looks up an existing termination from its sOverheadTerm; there is no circuit id argument
       // here, unlike the create cases.
       case 8:  // SonetTopology/OverheadFactory/getOverheadTermination
       {
         try {
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           OverheadTermination $result = null;
           out = $rh.createReply();
           $result = this.getOverheadTermination (overheadTerm);
           OverheadTerminationHelper.write (out, $result);
         } catch (xNoSuchConnection $ex) {
           out = $rh.createExceptionReply ();
           xNoSuchConnectionHelper.write (out, $ex);
         }
         break;
       }

       // The UDC rate enum is read third, after the circuit id and term, and a rejected rate is
       // answered with xInvalidUdcRate.
       case 9:  // SonetTopology/OverheadFactory/createOverheadUdcTerm
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           sellatix.cms.idl.If.eUdcRate udcRate = sellatix.cms.idl.If.eUdcRateHelper.read (in);
           OverheadTermination $result = null;
           out = $rh.createReply();
           $result = this.createOverheadUdcTerm (circuitId, overheadTerm, udcRate);
           OverheadTerminationHelper.write (out, $result);
         } catch (xInvalidUdcRate $ex) {
           out = $rh.createExceptionReply ();
           xInvalidUdcRateHelper.write (out, $ex);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xInvalidOverheadTerm $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadTermHelper.write (out, $ex);
         } catch (xInUse $ex) {
           out = $rh.createExceptionReply ();
           xInUseHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         }
         break;
       }

       // Plain termination creation is the only create case besides the IP tunnel case that can
       // return xProvisionError.
       case 10:  // SonetTopology/OverheadFactory/createOverheadTerm
       {
         try {
           sellatix.cms.idl.Circuits.sCircuitId circuitId = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
           sellatix.cms.idl.SonetMedia.sOverheadTerm overheadTerm = sellatix.cms.idl.SonetMedia.sOverheadTermHelper.read (in);
           OverheadTermination $result = null;
           out = $rh.createReply();
           $result = this.createOverheadTerm (circuitId, overheadTerm);
           OverheadTerminationHelper.write (out, $result);
         } catch (xBusy $ex) {
           out = $rh.createExceptionReply ();
           xBusyHelper.write (out, $ex);
         } catch (xInvalidOverheadTerm $ex) {
           out = $rh.createExceptionReply ();
           xInvalidOverheadTermHelper.write (out, $ex);
         } catch (xInUse $ex) {
           out = $rh.createExceptionReply ();
           xInUseHelper.write (out, $ex);
         } catch (xProvisionError $ex) {
           out = $rh.createExceptionReply ();
           xProvisionErrorHelper.write (out, $ex);
         } catch (xOverheadMaxConnections $ex) {
           out = $rh.createExceptionReply ();
           xOverheadMaxConnectionsHelper.write (out, $ex);
         }
         break;
       }

       // Every name in _methods has its own case, so a successful lookup never reaches this
       // branch; if it were reached, out would still be null.
       default:
         break;
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:SonetTopology/OverheadFactory:1.0"};

  /**
   * Ignores both arguments and returns the shared __ids array itself, not a copy, for every object
   * served.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

} // class OverheadFactoryPOA
