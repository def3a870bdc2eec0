/*
 * Dispatches incoming OverheadXConnection requests to the abstract operation methods that a
 * subclass implements. _invoke looks the operation name up in a static table and reads any
 * argument from the request stream. It then calls the matching method and writes the result, or a
 * declared exception, into a reply obtained from the response handler. The _this methods turn the
 * servant into a typed reference through OverheadXConnectionHelper.
 */
package sellatix.cms.idl.SonetTopology;

public abstract class OverheadXConnectionPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.OverheadXConnectionOperations
{
  /**
   * Shared by every servant of this class. Attribute reads and writes arrive under _get_ and _set_
   * names, and each number must match a case in _invoke.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "_get_circuitId", new Integer(0));
    m_opsHash.put ( "_get_objIndex", new Integer(1));
    m_opsHash.put ( "_get_xcon", new Integer(2));
    m_opsHash.put ( "_set_xcon", new Integer(3));
    m_opsHash.put ( "_set_circuitId", new Integer(4));
    m_opsHash.put ( "destroy", new Integer(5));
  }
  /**
   * Repository ids reported by _all_interfaces.
   */
  private String[] ids = {"IDL:SonetTopology/OverheadXConnection:1.0"};
  public sellatix.cms.idl.SonetTopology.OverheadXConnection _this() 
  {
    // _this_object yields a reference for this servant, which narrow wraps as an
    // OverheadXConnection.
    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(super._this_object());
  }
  
  public sellatix.cms.idl.SonetTopology.OverheadXConnection _this(org.omg.CORBA.ORB orb) 
  {
    return sellatix.cms.idl.SonetTopology.OverheadXConnectionHelper.narrow(super._this_object(orb));
  }
  
  public org.omg.CORBA.portable.OutputStream _invoke(String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
      // Unknown operation names raise BAD_OPERATION carrying the name, for example "_get_foo not
      // found".
      if ( null == __method )
      {
        throw new org.omg.CORBA.BAD_OPERATION(
          $method + " not found");
      }

    switch ( __method.intValue () )
    {
      
       case 0: // SonetTopology/OverheadXConnection/_get_circuitId
       {
         out = $rh.createReply();
         sellatix.cms.idl.Circuits.sCircuitId result = circuitId();
         sellatix.cms.idl.Circuits.sCircuitIdHelper.write (out,result);
         break;
       }

       case 1: // SonetTopology/OverheadXConnection/_get_objIndex
       {
         out = $rh.createReply();
         int result = objIndex();
         // The int travels as an unsigned long, so a negative value such as -1 reaches the caller
         // as 4294967295.
         out.write_ulong (result);
         break;
       }

       case 2: // SonetTopology/OverheadXConnection/_get_xcon
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetMedia.sOverheadXcon result = xcon();
         sellatix.cms.idl.SonetMedia.sOverheadXconHelper.write (out,result);
         break;
       }

       case 3: // SonetTopology/OverheadXConnection/_set_xcon
       {
         out = $rh.createReply();
         // Setters read the new value from the request and send back a reply with no body.
         sellatix.cms.idl.SonetMedia.sOverheadXcon _value = sellatix.cms.idl.SonetMedia.sOverheadXconHelper.read (in);
         xcon(_value);
         break;
       }

       case 4: // SonetTopology/OverheadXConnection/_set_circuitId
       {
         out = $rh.createReply();
         sellatix.cms.idl.Circuits.sCircuitId _value = sellatix.cms.idl.Circuits.sCircuitIdHelper.read (in);
         circuitId(_value);
         break;
       }

       case 5: // SonetTopology/OverheadXConnection/destroy
       {
         try {
           // If destroy throws xBusy, the normal reply is replaced by an exception reply carrying
           // the marshalled xBusy.
           out = $rh.createReply();
           destroy();
         }
         catch (sellatix.cms.idl.SonetTopology.xBusy ex)
         {
           out = $rh.createExceptionReply();
           sellatix.cms.idl.SonetTopology.xBusyHelper.write (out,ex);
         }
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
    // Returns the same array for every POA and object id.
    return ids;
  }
}
