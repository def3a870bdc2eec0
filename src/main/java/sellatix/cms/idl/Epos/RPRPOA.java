/*
 * Server-side skeleton for RPR. The ORB calls _invoke with an operation name, which a static table
 * maps to a case that unmarshals the arguments, calls the abstract RPROperations method a subclass
 * supplies, and marshals the result. A checked xProvisionError becomes an exception reply instead
 * of a normal one.
 */
package sellatix.cms.idl.Epos;

public abstract class RPRPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, RPROperations
{

  /**
   * Shared by all servants and filled once in the static block; the numbers only select a case in
   * _invoke.
   */
  static private final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  static
  {
    m_opsHash.put ( "getAllRPRStations", new java.lang.Integer (0));
    m_opsHash.put ( "getRPRSpanStateInfo", new java.lang.Integer (1));
    m_opsHash.put ( "getRPRStationByIndex", new java.lang.Integer (2));
    m_opsHash.put ( "getRPRStation", new java.lang.Integer (3));
  }
  private String[] ids = {"IDL:Epos/RPR:1.0"};
  public RPR _this()
  {
    return RPRHelper.narrow(super._this_object());
  }

  public RPR _this(org.omg.CORBA.ORB orb)
  {
    return RPRHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
    throws org.omg.CORBA.SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( opName );
    // Unknown names are rejected with BAD_OPERATION before any stream is touched.
    if ( null == __method )
      throw new org.omg.CORBA.BAD_OPERATION ( opName + " not found");
    switch ( __method.intValue () )
    {
      case 0:  // Epos/RPR/getAllRPRStations
      {
        out = rh.createReply();
        sRPRStationDataListHelper.write (out,getAllRPRStations());
        break;
      }

      case 1:  // Epos/RPR/getRPRSpanStateInfo
      {
        try {
          // Arguments are decoded before createReply; an unsigned value above 2147483647 arrives
          // here as a negative int.
          int i = in.read_ulong();
          out = rh.createReply();
          sRPRSpanStateInfoHelper.write (out,getRPRSpanStateInfo(i));
        }
        catch(sellatix.cms.idl.OnsError.xProvisionError $ex)
        {
          // out is reassigned to the exception reply, so the normal reply started at createReply
          // is not returned.
          out = rh.createExceptionReply();
          sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out,$ex);
        }
        break;
      }

      case 2:  // Epos/RPR/getRPRStationByIndex
      {
        try {
          int i = in.read_ulong();
          out = rh.createReply();
          sRPRStationDataHelper.write (out,getRPRStationByIndex(i));
        }
        catch(sellatix.cms.idl.OnsError.xProvisionError $ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out,$ex);
        }
        break;
      }

      case 3:  // Epos/RPR/getRPRStation
      {
        try {
          // bus is read before ring, the order in which the stub writes them.
          short bus = in.read_ushort();
          short ring = in.read_ushort();
          out = rh.createReply();
          sRPRStationDataHelper.write (out,getRPRStation(bus, ring));
        }
        catch(sellatix.cms.idl.OnsError.xProvisionError $ex)
        {
          out = rh.createExceptionReply();
          sellatix.cms.idl.OnsError.xProvisionErrorHelper.write(out,$ex);
        }
        break;
      }

      // The table holds only 0 to 3, so this branch is not reached; if it were, null would be
      // returned.
      default:
      break;
    }

    return out;
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return ids;
  }

} // class RPRPOA
