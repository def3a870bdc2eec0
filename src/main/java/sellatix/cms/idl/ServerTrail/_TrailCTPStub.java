/*
 * Client-side proxy for the base TrailCTP interface, with getTrailCTPData as its only operation.
 * It follows the same remote-or-local pattern as the more specific proxies: it either sends a
 * request and decodes an sTrailCTPData reply, or calls a servant in the same process directly.
 */
package sellatix.cms.idl.ServerTrail;

public class _TrailCTPStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.ServerTrail.TrailCTP
{
  /**
   * Lets the ORB check that a local servant implements TrailCTPOperations before the servant is
   * cast.
   */
  public static final java.lang.Class _opsClass = TrailCTPOperations.class;

  public sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData getTrailCTPData ()
  {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getTrailCTPData", true);
                    $in = _invoke ($out);
                    sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData $result = sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // Sends the whole call again when the ORB asks for remarshalling.
                    return getTrailCTPData (        );
                } finally {
                    _releaseReply ($in);
                }
            }
            else
            {
                // A null result means no local servant is available, so UNKNOWN is raised.
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTrailCTPData", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                TrailCTPOperations $self = (TrailCTPOperations) $so.servant;
                try
                {
                    return $self.getTrailCTPData ();
                }
                finally
                {
                    _servant_postinvoke ($so);
                }
            }
  } // getTrailCTPData

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:ServerTrail/TrailCTP:1.0"};

  /**
   * Lists only the base repository id, so this proxy claims no derived interface.
   */
  public String[] _ids ()
  {
    return __ids;
  }
} // class _TrailCTPStub
