/*
 * Server-side skeleton for OnePlusOne that turns incoming requests into calls on the
 * OnePlusOneOperations methods, including the inherited Element ones. The _invoke method looks up
 * the operation name in a static table and picks a case by its index. Each case reads the
 * arguments from the request stream, creates a reply, calls the method and writes any result.
 * Declared user exceptions are caught and marshalled into an exception reply instead. Concrete
 * servants subclass this or use OnePlusOnePOATie.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class OnePlusOnePOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.SonetTopology.OnePlusOneOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps wire operation names to switch indices; attribute accessors appear with _get_ or _set_
   * prefixes. The table is filled once in the static block and only read afterwards, and all
   * servants share it.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    // Indices 0 to 14 each have a matching case in _invoke, so renaming or adding an operation
    // means changing both places.
    _methods.put ("_set_protectionOp", new java.lang.Integer (0));
    _methods.put ("_get_type", new java.lang.Integer (1));
    _methods.put ("_get_name", new java.lang.Integer (2));
    _methods.put ("setBidirectional", new java.lang.Integer (3));
    _methods.put ("getOptimized1P1Side", new java.lang.Integer (4));
    _methods.put ("setReversion", new java.lang.Integer (5));
    _methods.put ("_get_protectionOp", new java.lang.Integer (6));
    _methods.put ("setRecoveryGuardTimer", new java.lang.Integer (7));
    _methods.put ("setDetectionGuardTimer", new java.lang.Integer (8));
    _methods.put ("setVerifyGuardTimer", new java.lang.Integer (9));
    _methods.put ("_get_pool", new java.lang.Integer (10));
    _methods.put ("setProtectionOp", new java.lang.Integer (11));
    _methods.put ("destroy", new java.lang.Integer (12));
    _methods.put ("_get_provision", new java.lang.Integer (13));
    _methods.put ("_set_name", new java.lang.Integer (14));
  }

  /**
   * Narrows the reference returned by _this_object, which ties this servant to a POA as that call
   * provides, into a typed OnePlusOne.
   */
  public sellatix.cms.idl.SonetTopology.OnePlusOne _this ()
  {
    return sellatix.cms.idl.SonetTopology.OnePlusOneHelper.narrow(_this_object());
  }

  public sellatix.cms.idl.SonetTopology.OnePlusOne _this (org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.OnePlusOneHelper.narrow(_this_object (orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // The name is the operation string from the request, for example "_get_pool", which looks up
    // index 10.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Operation names missing from the table are reported to the client as the BAD_OPERATION
    // system exception.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       // Attribute setter with no result; the reply carries no body.
       case 0:  // SonetTopology/OnePlusOne/protectionOp/_set
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eProtectionOp _id = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read (in);
         this.protectionOp (_id);
         break;
       }

       // Cases 1, 2 and 14 serve the attributes inherited from Element, dispatched here because
       // the servant implements them too.
       case 1:  // SonetTopology/Element/type/_get
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eElementTypeHelper.write (out, this.type ());
         break;
       }

       case 2:  // SonetTopology/Element/name/_get
       {
         out = $rh.createReply();
         out.write_string (this.name ());
         break;
       }

       case 3:  // SonetTopology/OnePlusOne/setBidirectional
       {
         // The argument is read before the normal reply is created. If the method throws the
         // declared exception, out is replaced by an exception reply holding the marshalled
         // exception.
         try {
           boolean bidirectional = in.read_boolean ();
           out = $rh.createReply();
           this.setBidirectional (bidirectional);
         } catch (sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupported $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xUniDirectionalNotSupportedHelper.write (out, $_ex);
         }
         break;
       }

       case 4:  // SonetTopology/OnePlusOne/getOptimized1P1Side
       {
         try {
           // An unsigned value such as 4294967295 reads into the int as -1 because of two's
           // complement.
           int sonetInterface = in.read_ulong ();
           out = $rh.createReply();
           // The result is written only if the call returns. Each of the three declared exceptions
           // has its own handler, which swaps in an exception reply.
           sellatix.cms.idl.SonetMedia.eOnePlusOneOptimizedSideHelper.write (out, this.getOptimized1P1Side (sonetInterface));
         } catch (sellatix.cms.idl.If.xWrongInterfaceType $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xWrongInterfaceTypeHelper.write (out, $_ex);
         } catch (sellatix.cms.idl.If.xUnsupportedOperation $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xUnsupportedOperationHelper.write (out, $_ex);
         } catch (sellatix.cms.idl.If.xNoSuchInterface $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xNoSuchInterfaceHelper.write (out, $_ex);
         }
         break;
       }

       case 5:  // SonetTopology/OnePlusOne/setReversion
       {
         try {
           sellatix.cms.idl.Common.sRevertiveBehavior reversion = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (in);
           out = $rh.createReply();
           this.setReversion (reversion);
         } catch (sellatix.cms.idl.SonetTopology.xRevertiveNotAllowed $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xRevertiveNotAllowedHelper.write (out, $_ex);
         }
         break;
       }

       case 6:  // SonetTopology/OnePlusOne/protectionOp/_get
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write (out, this.protectionOp ());
         break;
       }

       case 7:  // SonetTopology/OnePlusOne/setRecoveryGuardTimer
       {
         try {
           sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer recoveryGuard = sellatix.cms.idl.SonetTopology.eRecoveryGuardTimerHelper.read (in);
           out = $rh.createReply();
           this.setRecoveryGuardTimer (recoveryGuard);
         } catch (sellatix.cms.idl.OnsError.xProvisionError $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.OnsError.xProvisionErrorHelper.write (out, $_ex);
         }
         break;
       }

       case 8:  // SonetTopology/OnePlusOne/setDetectionGuardTimer
       {
         try {
           sellatix.cms.idl.SonetTopology.eDetectionGuardTimer dectecionGuard = sellatix.cms.idl.SonetTopology.eDetectionGuardTimerHelper.read (in);
           out = $rh.createReply();
           this.setDetectionGuardTimer (dectecionGuard);
         } catch (sellatix.cms.idl.OnsError.xProvisionError $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.OnsError.xProvisionErrorHelper.write (out, $_ex);
         }
         break;
       }

       case 9:  // SonetTopology/OnePlusOne/setVerifyGuardTimer
       {
         try {
           sellatix.cms.idl.SonetTopology.eVerifyGuardTimer verifyGuard = sellatix.cms.idl.SonetTopology.eVerifyGuardTimerHelper.read (in);
           out = $rh.createReply();
           this.setVerifyGuardTimer (verifyGuard);
         } catch (sellatix.cms.idl.OnsError.xProvisionError $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.OnsError.xProvisionErrorHelper.write (out, $_ex);
         }
         break;
       }

       case 10:  // SonetTopology/OnePlusOne/pool/_get
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetMedia.PoolHelper.write (out, this.pool ());
         break;
       }

       case 11:  // SonetTopology/OnePlusOne/setProtectionOp
       {
         try {
           sellatix.cms.idl.SonetTopology.eProtectionOp operationReq = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read (in);
           out = $rh.createReply();
           // Three declared exceptions can come back here; each is written with its own helper, so
           // the client can tell them apart.
           this.setProtectionOp (operationReq);
         } catch (sellatix.cms.idl.If.xInternalCommError $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $_ex);
         } catch (sellatix.cms.idl.SonetTopology.xInvalidProtectionOp $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.write (out, $_ex);
         } catch (sellatix.cms.idl.SonetTopology.xForceToPrimaryNotAllowed $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xForceToPrimaryNotAllowedHelper.write (out, $_ex);
         }
         break;
       }

       case 12:  // SonetTopology/OnePlusOne/destroy
       {
         try {
           // The reply is created before destroy runs and is replaced if destroy throws xBusy.
           out = $rh.createReply();
           this.destroy ();
         } catch (sellatix.cms.idl.SonetTopology.xBusy $_ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xBusyHelper.write (out, $_ex);
         }
         break;
       }

       // Read-only attribute; no _set_provision entry exists in the table.
       case 13:  // SonetTopology/OnePlusOne/provision/_get
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.sOnePlusOneProvisionHelper.write (out, this.provision ());
         break;
       }

       case 14:  // SonetTopology/OnePlusOne/name/_set
       {
         out = $rh.createReply();
         // Reuses the name _id locally; it shadows nothing here, since this class has no field of
         // that name.
         String _id = in.read_string ();
         this.name (_id);
         break;
       }

       // Not reached while every table index has a case; it would return a null reply.
       default:
         break;
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:SonetTopology/OnePlusOne:1.0", 
    "IDL:SonetTopology/Element:1.0"};

  /**
   * Returns the repository ids of this interface and its base, most derived first, whatever the
   * POA or object id.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }


} // class OnePlusOnePOA
