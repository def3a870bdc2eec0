/*
 * Server-side base for VtTrailCTP objects. The ORB hands each incoming request to _invoke, which
 * looks the operation name up in a static table, calls the matching method that a subclass
 * supplies, and writes the result into the reply. _all_interfaces tells the POA which repository
 * ids the servant supports. _this turns the servant into a narrowed object reference.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.SystemException;

public abstract class VtTrailCTPPOA extends org.omg.PortableServer.Servant
 implements sellatix.cms.idl.ServerTrail.VtTrailCTPOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps operation names to the switch cases in _invoke; the names must match the request names
   * sent by clients exactly, and the table is filled once when the class loads.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getTrailCTPData", new java.lang.Integer (0));
    _methods.put ("getTrailCTPEnd", new java.lang.Integer (1));
    _methods.put ("destroyVtTrailCTP", new java.lang.Integer (2));
    _methods.put ("getTrailCTPStart", new java.lang.Integer (3));
    _methods.put ("inUse", new java.lang.Integer (4));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
				org.omg.CORBA.portable.InputStream in,
				org.omg.CORBA.portable.ResponseHandler $rh) throws SystemException
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name raises BAD_OPERATION before any reply is created.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ($method + " not found");

    switch (__method.intValue ())
    {
       case 0:
       {
         // The reply is created before the implementation runs, so an exception from the
         // implementation leaves it unwritten and propagates out of _invoke.
         out = $rh.createReply();
         sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper.write (out, this.getTrailCTPData ());
         break;
       }

       case 1:
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.sVtDefHelper.write (out, this.getTrailCTPEnd ());
         break;
       }

       case 2:
       {
         // The destroy call returns nothing, so its reply carries no data.
         out = $rh.createReply();
         this.destroyVtTrailCTP ();
         break;
       }

       case 3:
       {
         out = $rh.createReply();
         sellatix.cms.idl.SonetTopology.sVtDefHelper.write (out, this.getTrailCTPStart ());
         break;
       }

       case 4:
       {
         out = $rh.createReply();
         out.write_boolean (this.inUse ());
         break;
       }

       default:
         break;
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:ServerTrail/VtTrailCTP:1.0",
    "IDL:ServerTrail/TrailCTP:1.0"};

  /**
   * Ignores both arguments and returns the same array each time, with VtTrailCTP first and its
   * parent TrailCTP second.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Narrowing finds that the reference already implements VtTrailCTP in most cases; otherwise it
   * is checked and wrapped in a stub.
   */
  public VtTrailCTP _this ()
  {
    return VtTrailCTPHelper.narrow(super._this_object());
  }

  public VtTrailCTP _this (org.omg.CORBA.ORB orb)
  {
    return VtTrailCTPHelper.narrow(super._this_object(orb));
  }


} // class VtTrailCTPPOA
