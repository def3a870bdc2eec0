/*
 * Server-side skeleton that dispatches Tap requests by operation name to the abstract
 * TapOperations methods. The attribute reads arrive as _get_ prefixed names, while destroy keeps
 * its own name. Each case opens a normal reply and calls the operation. Any result is written into
 * that reply, because none of these operations declares a user exception.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public abstract class TapPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.SonetTopology.TapOperations
{

  // Maps operation names to their dispatch index in _invoke
  private static final java.util.Hashtable m_opsHash = new java.util.Hashtable ();
  /**
   * The attribute reads testAccessMode and tapNumber are registered under their wire names with
   * the _get_ prefix, not under the Java method names.
   */
  static
  {
    m_opsHash.put ("_get_testAccessMode", Integer.valueOf (0));
    m_opsHash.put ("destroy", Integer.valueOf (1));
    m_opsHash.put ("_get_tapNumber", Integer.valueOf (2));
  }
  /**
   * Holds only the Tap repository id, which _all_interfaces returns.
   */
  private String[] ids = {"IDL:SonetTopology/Tap:1.0"};
  public sellatix.cms.idl.SonetTopology.Tap _this()
  {
    return sellatix.cms.idl.SonetTopology.TapHelper.narrow(
    super._this_object());
  }

  public sellatix.cms.idl.SonetTopology.Tap _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.TapHelper.narrow(
    super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    Integer __method = (Integer)m_opsHash.get ($method);
    if (null == __method)
      throw new org.omg.CORBA.BAD_OPERATION (""+$method+" not found");

    switch (__method.intValue ())
    {
       case 0:  // SonetTopology/Tap/_get_testAccessMode
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.eTestAccessMode $result = null;
         $result = this.testAccessMode ();
         eTestAccessModeHelper.write (out, $result);
         break;
       }

       case 1:  // SonetTopology/Tap/destroy
       {
         out = $rh.createReply();
         this.destroy ();
         break;
       }

       case 2:  // SonetTopology/Tap/_get_tapNumber
       {
         out = $rh.createReply();
         short $result = (short)0;
         $result = this.tapNumber ();
         // The tap number is sent as an unsigned short, so negative Java values reach the client
         // as values above 32767.
         out.write_ushort ($result);
         break;
       }

       // All three table indices have cases, so this branch is not reached. If it were, out would
       // stay null.
       default:
         break;
    }

    return out;
  } // _invoke

  public String[] _all_interfaces (POA poa, byte[] objectId)
  {
    return ids;
  }
} // class TapPOA
