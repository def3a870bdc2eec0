/*
 * Server-side skeleton that turns incoming requests into calls on the abstract operations a
 * subclass implements. _invoke looks up the operation name in a static table to get a case number.
 * It then unmarshals any argument from the request stream and calls the operation. Finally it
 * writes either the result or a declared exception into a reply stream from the ResponseHandler.
 * IDL attribute access arrives under _get_ and _set_ names, for example "_get_objIndex" leads to
 * case 2 and objIndex().
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitIdHelper;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.Equipment.ePCMCoding;
import sellatix.cms.idl.Equipment.ePCMCodingHelper;
import sellatix.cms.idl.If.eUdcRateHelper;
import sellatix.cms.idl.OSI.sLapdTermHelper;
import sellatix.cms.idl.OSI.sSubnetHelper;
import sellatix.cms.idl.OSI.xNoSuchLapdTermHelper;
import sellatix.cms.idl.OSI.xNoSuchSubnetHelper;
import sellatix.cms.idl.SonetMedia.sOverheadTermHelper;

public abstract class OverheadTerminationPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, OverheadTerminationOperations
{
  /**
   * Filled once at class load and shared by every servant instance, then only read. The keys must
   * match operation names on the wire exactly. The integers are used only as case labels in
   * _invoke.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "getLapdInfo", new java.lang.Integer (0));
    m_opsHash.put ( "isOspfEnable", new java.lang.Integer (1));
    m_opsHash.put ( "_get_objIndex", new java.lang.Integer (2));
    m_opsHash.put ( "_get_circuitId", new java.lang.Integer (3));
    m_opsHash.put ( "getOrderwireTermPCMCoding", new java.lang.Integer (4));
    m_opsHash.put ( "_set_term", new java.lang.Integer (5));
    m_opsHash.put ( "getFarEndIpAddress", new java.lang.Integer (6));
    m_opsHash.put ( "setOrderwireTermPCMCoding", new java.lang.Integer (7));
    m_opsHash.put ( "setFarEndIpAddress", new java.lang.Integer (8));
    m_opsHash.put ( "_get_term", new java.lang.Integer (9));
    m_opsHash.put ( "setFarEndIsForeign", new java.lang.Integer (10));
    m_opsHash.put ( "getUdcRate", new java.lang.Integer (11));
    m_opsHash.put ( "setIpTunnel", new java.lang.Integer (12));
    m_opsHash.put ( "isFarEndForeign", new java.lang.Integer (13));
    m_opsHash.put ( "_set_circuitId", new java.lang.Integer (14));
    m_opsHash.put ( "setOspfEnable", new java.lang.Integer (15));
    m_opsHash.put ( "getIpTunnel", new java.lang.Integer (16));
    m_opsHash.put ( "destroy", new java.lang.Integer (17));
    m_opsHash.put ( "getSubnetInfo", new java.lang.Integer (18));
  }
  /**
   * The only repository id this servant reports; it matches OverheadTerminationHelper.id().
   */
  private String[] ids = {"IDL:SonetTopology/OverheadTermination:1.0"};
  public OverheadTermination _this()
  {
    // Gets this servant's reference through the Servant base class and narrows it, giving a stub
    // that shares that reference's delegate.
    return OverheadTerminationHelper.narrow(_this_object());
  }

  public OverheadTermination _this(org.omg.CORBA.ORB orb)
  {
    // Same as _this(), except the reference is obtained with the given ORB.
    return OverheadTerminationHelper.narrow(_this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String method,
                                org.omg.CORBA.portable.InputStream _input,
                                org.omg.CORBA.portable.ResponseHandler handler)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream _out = null;
    // An unknown name throws BAD_OPERATION as a system exception, before any reply stream is
    // created.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get (method);
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION (method + " not found");

    switch (__method.intValue ())
    {
       // sLapdTerm getLapdInfo ()  raises ( xNoSuchLapdTerm )
       case 0:
       {
         try {
         // The normal reply is created before the call. If the operation throws the declared
         // exception, _out is replaced by an exception reply and the normal reply is dropped.
         // Undeclared runtime exceptions propagate out of _invoke.
         _out = handler.createReply();
         sLapdTermHelper.write (_out, this.getLapdInfo ());
         }
         catch (sellatix.cms.idl.OSI.xNoSuchLapdTerm __ex){
           _out = handler.createExceptionReply ();
           xNoSuchLapdTermHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // boolean isOspfEnable ()  raises ( xUnsupportedOperation )
       case 1:
       {
         try {
	         _out = handler.createReply();
	         _out.write_boolean (isOspfEnable ());
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // int _get_objIndex ()
       case 2:
       {
         _out = handler.createReply();
         // The Java int goes out as an IDL unsigned long, so a negative value reaches peers as a
         // large unsigned number: -1 arrives as 4294967295.
         _out.write_ulong (this.objIndex ());
         break;
       }

       // sCircuitId _get_circuitId ()
       case 3:
       {
         _out = handler.createReply();
         sCircuitIdHelper.write (_out, this.circuitId ());
         break;
       }

       // ePCMCoding getOrderwireTermPCMCoding ()
       case 4:
       {
         try {
         _out = handler.createReply();
         ePCMCodingHelper.write (_out, this.getOrderwireTermPCMCoding ());
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // void _set_term (in sOverheadTerm newVal)
       case 5:
       {
         _out = handler.createReply();
         // A _set_ operation returns nothing, so the reply made first carries no body; the
         // argument is read from _input only when term is called.
         this.term(sOverheadTermHelper.read (_input));
         break;
       }

       // sIpAddr getFarEndIpAddress ()
       case 6:
       {
         _out = handler.createReply();
         sIpAddrHelper.write (_out, this.getFarEndIpAddress ());
         break;
       }

       // void setOrderwireTermPCMCoding (in ePCMCoding pcmCoding)
       case 7:
       {
         try {
           // The argument is unmarshalled before the reply is created. The setter then runs, and
           // on failure its exception replaces the empty reply.
           ePCMCoding pcmCoding=ePCMCodingHelper.read (_input);
           _out = handler.createReply();
           this.setOrderwireTermPCMCoding(pcmCoding);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // void setFarEndIpAddress (in sIpAddr ipAddr)
       case 8:
       {
         try {
           sIpAddr ipAddr=sIpAddrHelper.read (_input);
           _out = handler.createReply();
           this.setFarEndIpAddress(ipAddr);
         }
         catch (sellatix.cms.idl.If.xConfigError __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xConfigErrorHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // sOverheadTerm _get_term ()
       case 9:
       {
         _out = handler.createReply();
         sOverheadTermHelper.write (_out, this.term ());
        break;
       }

       // void setFarEndIsForeign (in boolean isForeign)
       case 10:
       {
         // The input is read before the call, and the empty reply is sent back even though no
         // exception is declared.
         boolean isForeign=_input.read_boolean ();
         _out = handler.createReply();
         this.setFarEndIsForeign(isForeign);
         break;
       }

       // eUdcRate getUdcRate ()
       case 11:
       {
         try {
         _out = handler.createReply();
         eUdcRateHelper.write (_out, this.getUdcRate ());
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // void setIpTunnel (in sOverheadIpTunnel ipTunnel)
       case 12:
       {
         try {
           sOverheadIpTunnel ipTunnel=sOverheadIpTunnelHelper.read (_input);
           _out = handler.createReply();
           this.setIpTunnel(ipTunnel);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // boolean isFarEndForeign ()
       case 13:
       {
         _out = handler.createReply();
         _out.write_boolean (isFarEndForeign ());
         break;
       }

       // void _set_circuitId (in sCircuitId circuitId)
       case 14:
       {
         _out = handler.createReply();
         this.circuitId(sCircuitIdHelper.read (_input));
         break;
       }

       // void setOspfEnable (in boolean enable)  raises ( xUnsupportedOperation, xDuplicateDcc )
       case 15:
       {
         try {
           // The two declared exceptions each get their own catch and helper, so the client can
           // tell them apart by repository id.
           boolean enable=_input.read_boolean ();
           _out = handler.createReply();
           this.setOspfEnable(enable);
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         catch (sellatix.cms.idl.Node.xDuplicateDcc __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.Node.xDuplicateDccHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // sOverheadIpTunnel getIpTunnel ()
       case 16:
       {
         try {
         _out = handler.createReply();
         sOverheadIpTunnelHelper.write (_out, this.getIpTunnel ());
         }
         catch (sellatix.cms.idl.If.xUnsupportedOperation __ex){
           _out = handler.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // void destroy ()  raises ( xNoLanAccess, xBusy )
       case 17:
       {
         try {
         _out = handler.createReply();
         // Only xNoLanAccess and xBusy are encoded as replies. Any other failure of destroy leaves
         // _invoke as an exception.
         this.destroy();
         }
         catch (xNoLanAccess __ex){
           _out = handler.createExceptionReply ();
           xNoLanAccessHelper.write (_out, __ex);
           break;
         }
         catch (xBusy __ex){
           _out = handler.createExceptionReply ();
           xBusyHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // sSubnet getSubnetInfo ()  raises ( xNoSuchSubnet )
       case 18:
       {
         try {
         _out = handler.createReply();
         sSubnetHelper.write (_out, this.getSubnetInfo ());
         }
         catch (sellatix.cms.idl.OSI.xNoSuchSubnet __ex){
           _out = handler.createExceptionReply ();
           xNoSuchSubnetHelper.write (_out, __ex);
           break;
         }
         break;
       }

       // Every value in m_opsHash has its own case, so this branch runs only if a table entry
       // gains no case; _invoke would then return null.
       default:
         break;
    } // switch

    // This is the reply stream the ORB sends back. For void operations that succeed, it has no
    // body.
    return _out;
  } // _invoke

  // Type-specific CORBA::Object operations
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // Returns the same single id whatever POA or object id is passed.
    return ids;
  }

} // class OverheadTerminationPOA
