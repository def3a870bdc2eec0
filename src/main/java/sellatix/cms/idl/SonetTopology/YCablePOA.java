/*
 * Server-side skeleton for the YCable interface. The name of an incoming operation is looked up in
 * a static table to get a case number. The switch in _invoke then decodes the arguments from the
 * request stream, calls the matching abstract operation that a subclass supplies, and writes
 * either the result or a declared user exception into the reply. The table and the switch must
 * stay in step: each string key has exactly one case, and attribute accessors travel under their
 * _get_ and _set_ names. _all_interfaces reports the YCable repository id and the inherited
 * Element id.
 */
package sellatix.cms.idl.SonetTopology;

// <interface YCable>
public abstract class YCablePOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.YCableOperations
{

  /**
   * Maps operation names to the case numbers used by the switch in _invoke. It is filled once when
   * the class loads and is only read after that, so adding an operation needs both a new key here
   * and a matching case below.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "_set_protectionOp", new java.lang.Integer (0));
    m_opsHash.put ( "_get_type", new java.lang.Integer (1));
    m_opsHash.put ( "_get_name", new java.lang.Integer (2));
    m_opsHash.put ( "setBidirectional", new java.lang.Integer (3));
    m_opsHash.put ( "setReversion", new java.lang.Integer (4));
    m_opsHash.put ( "_get_protectionOp", new java.lang.Integer (5));
    m_opsHash.put ( "setProtectionOp", new java.lang.Integer (6));
    m_opsHash.put ( "destroy", new java.lang.Integer (7));
    m_opsHash.put ( "_get_provision", new java.lang.Integer (8));
    m_opsHash.put ( "_set_name", new java.lang.Integer (9));
  }
  /**
   * Repository ids handed out by _all_interfaces, most derived first, so a client can narrow this
   * servant to YCable or to Element.
   */
  private String[] ids = {"IDL:SonetTopology/YCable:1.0", "IDL:SonetTopology/Element:1.0"};
  public sellatix.cms.idl.SonetTopology.YCable _this() 
  {
    return sellatix.cms.idl.SonetTopology.YCableHelper.narrow(
    super._this_object());
  }

  public sellatix.cms.idl.SonetTopology.YCable _this(org.omg.CORBA.ORB orb) 
  {
    return sellatix.cms.idl.SonetTopology.YCableHelper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // A name with no key, such as a misspelled operation, gives null here and is answered with
    // BAD_OPERATION instead of reaching the switch.
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
    if ( __method == null )
      throw new org.omg.CORBA.BAD_OPERATION ( $method + " not found");

    switch ( __method.intValue () )
    {

       // Attribute setter: the new protection operation is decoded with eProtectionOpHelper and
       // passed to the one-argument protectionOp.
       case 0:  // SonetTopology/YCable/_set_protectionOp
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eProtectionOp newProtectOperation = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read (in);
         this.protectionOp (newProtectOperation);
         break;
       }

       case 1:  // SonetTopology/Element/_get_type
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eElementTypeHelper.write (out, this.type ());
         break;
       }

       case 2:  // SonetTopology/Element/_get_name
       {
         out = $rh.createReply();
         out.write_string (this.name ());
         break;
       }

       case 3:  // SonetTopology/YCable/setBidirectional
       {
         // The boolean is read before the reply is created. If setBidirectional throws
         // xProvisionError, the normal reply is replaced by an exception reply carrying that
         // error, which lets the caller's stub rethrow it as the same type.
         try {
           boolean newState = in.read_boolean ();
           out = $rh.createReply();
           this.setBidirectional (newState);
         } catch (sellatix.cms.idl.OnsError.xProvisionError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.OnsError.xProvisionErrorHelper.write (out, $ex);
         }
         break;
       }

       case 4:  // SonetTopology/YCable/setReversion
       {
         sellatix.cms.idl.Common.sRevertiveBehavior setting = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read (in);
         out = $rh.createReply();
         this.setReversion (setting);
         break;
       }

       case 5:  // SonetTopology/YCable/_get_protectionOp
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eProtectionOpHelper.write (out, this.protectionOp ());
         break;
       }

       case 6:  // SonetTopology/YCable/setProtectionOp
       {
         // Each of the two declared exceptions gets its own exception reply written by its own
         // helper. Any other exception thrown by the implementation is not caught here.
         try {
           sellatix.cms.idl.SonetTopology.eProtectionOp newProtcetOp = sellatix.cms.idl.SonetTopology.eProtectionOpHelper.read (in);
           out = $rh.createReply();
           this.setProtectionOp (newProtcetOp);
         } catch (sellatix.cms.idl.If.xInternalCommError $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.If.xInternalCommErrorHelper.write (out, $ex);
         } catch (sellatix.cms.idl.SonetTopology.xInvalidProtectionOp $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xInvalidProtectionOpHelper.write (out, $ex);
         }
         break;
       }

       case 7:  // SonetTopology/YCable/destroy
       {
         // destroy takes no arguments, so the reply is created first; xBusy swaps it for an
         // exception reply.
         try {
           out = $rh.createReply();
           this.destroy ();
         } catch (sellatix.cms.idl.SonetTopology.xBusy $ex) {
           out = $rh.createExceptionReply ();
           sellatix.cms.idl.SonetTopology.xBusyHelper.write (out, $ex);
         }
         break;
       }

       // The getter cases write the attribute value straight into the reply, and the matching
       // helper decides how it is encoded.
       case 8:  // SonetTopology/YCable/_get_provision
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.sYCableProvisionHelper.write (out, this.provision ());
         break;
       }

       case 9:  // SonetTopology/Element/_set_name
       {
         out = $rh.createReply();
         String newName = in.read_string ();
         this.name (newName);
         break;
       }

       // This case is not reached while every key in m_opsHash has its own case; if it were, out
       // would stay null and null would be returned.
       default:
         break;
    }

    return out;
  } // _invoke

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class YCablePOA
