/*
 * Turns incoming Roll requests into calls on the abstract RollOperations methods of a subclass.
 * _invoke maps the operation name to a case number through a static table and calls the method. It
 * writes either the result or a caught user exception into a reply from the response handler, and
 * unknown names raise BAD_OPERATION. The _this methods narrow this servant's reference through
 * RollHelper.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class RollPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.RollOperations
{
  /**
   * Static and shared by every RollPOA servant. connectionIndex is a read-only attribute, so only
   * _get_connectionIndex is listed, and each number must match a case in _invoke.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "rollCancel", new Integer(0));
    m_opsHash.put ( "destroyRoll", new Integer(1));
    m_opsHash.put ( "_get_connectionIndex", new Integer(2));
    m_opsHash.put ( "rollComplete", new Integer(3));
    m_opsHash.put ( "setRollControlled", new Integer(4));
  }
  /**
   * Returned unchanged by _all_interfaces for any POA and object id.
   */
  private String[] ids = {"IDL:SonetTopology/Roll:1.0"};
  public sellatix.cms.idl.SonetTopology.Roll _this() 
  {
    return sellatix.cms.idl.SonetTopology.RollHelper.narrow(super._this_object());
  }
  
  public sellatix.cms.idl.SonetTopology.Roll _this(org.omg.CORBA.ORB orb) 
  {
    return sellatix.cms.idl.SonetTopology.RollHelper.narrow(super._this_object(orb));
  }
  
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
      if ( null == __method )
      {
        // For example, a request named "foo" fails with the message "foo not found".
        throw new org.omg.CORBA.BAD_OPERATION(
          $method + " not found");
      }

    switch ( __method.intValue () )
    {
      
       case 0: // SonetTopology/Roll/rollCancel
       {
         try {
           // The normal reply is created first and is replaced by an exception reply only if
           // rollCancel throws xRollNotConnected.
           out = $rh.createReply();
           rollCancel();
         }
         catch (sellatix.cms.idl.SonetTopology.xRollNotConnected ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xRollNotConnectedHelper.write (out,ex);
         }
         break;
       }

       case 1: // SonetTopology/Roll/destroyRoll
       {
         try {
           out = $rh.createReply();
           destroyRoll();
         }
         catch (sellatix.cms.idl.SonetTopology.xConnectionInRoll ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xConnectionInRollHelper.write (out,ex);
         }
         break;
       }

       case 2: // SonetTopology/Roll/_get_connectionIndex
       {
         out = $rh.createReply();
         int result = connectionIndex();
         // Sent as an unsigned long, so an index of -1 would arrive as 4294967295.
         out.write_ulong (result);
         break;
       }

       case 3: // SonetTopology/Roll/rollComplete
       {
         // Each of the four declared exceptions has its own catch, so its helper writes the
         // matching type into the exception reply; any other exception leaves _invoke uncaught.
         try {
           out = $rh.createReply();
           rollComplete();
         }
         catch (sellatix.cms.idl.SonetTopology.xNoRollCondition ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xNoRollConditionHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xNoRollValidSignal ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xNoRollValidSignalHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xInvalidRollMode ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xInvalidRollModeHelper.write (out,ex);
         }
         catch (sellatix.cms.idl.SonetTopology.xRollNotConnected ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xRollNotConnectedHelper.write (out,ex);
         }
         break;
       }

       case 4: // SonetTopology/Roll/setRollControlled
       {
         out = $rh.createReply();
         boolean result = setRollControlled();
         // The boolean result forms the whole reply body.
         out.write_boolean (result);
         break;
       }

       default:
       {
         break;
       }
    }
    return out;
  }


   // ids accessor
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }
}
