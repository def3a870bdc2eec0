/*
 * Client-side proxy for StsTrailCTP. Each method either sends a request through the ORB and
 * decodes the reply, or, when the servant is reachable in the same process, calls it directly. On
 * the remote path a request is built, invoked and decoded, and the reply stream is released on
 * every exit. On the local path the servant is borrowed from the ORB and handed back afterwards.
 * Start and end come back as sStsPathDef values.
 */
package sellatix.cms.idl.ServerTrail;

public class _StsTrailCTPStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.ServerTrail.StsTrailCTP
{
  /**
   * Passed to _servant_preinvoke so that the ORB only hands back a servant implementing
   * StsTrailCTPOperations.
   */
  public static final java.lang.Class _opsClass = StsTrailCTPOperations.class;

  public sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData getTrailCTPData ()
  {
            // _is_local is true when the ORB can reach the servant inside this process; then the
            // call skips marshalling altogether.
            if (!_is_local())
            {
                // Declared outside the try so the finally block can release it; it stays null if
                // the request fails before a reply arrives.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // true asks for a reply; the operation name must match an entry in the
                    // server's dispatch table.
                    org.omg.CORBA.portable.OutputStream $out = _request ("getTrailCTPData", true);
                    $in = _invoke ($out);
                    // The helper decodes the struct from the reply stream, in the same field order
                    // the server wrote it.
                    sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData $result = sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPDataHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    // No user exceptions are declared for this call, so any application exception
                    // becomes a RuntimeException that carries its repository id.
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // RemarshalException means the ORB wants the request sent again; the method
                    // simply calls itself, with no limit on the number of retries.
                    return getTrailCTPData (        );
                } finally {
                    // Runs on every exit path, including the retry, so each reply stream is handed
                    // back to the ORB.
                    _releaseReply ($in);
                }
            }
            else
            {
                // When this gives null the call cannot be served locally, and UNKNOWN is raised
                // instead of falling back to a remote request.
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTrailCTPData", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                StsTrailCTPOperations $self = (StsTrailCTPOperations) $so.servant;
                try
                {
                    // The servant's result is returned as it is, with no marshalling step in
                    // between.
                    return $self.getTrailCTPData ();
                }
                finally
                {
                    // Runs even if the servant throws, so the ORB can undo whatever preinvoke set
                    // up.
                    _servant_postinvoke ($so);
                }
            }
  } // getTrailCTPData

  /**
   * Follows the getTrailCTPData pattern, but nothing is read from the reply.
   */
  public void destroyStsTrailCTP ()
  {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("destroyStsTrailCTP", true);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    // The retry is a recursive call; afterwards control leaves the try and the
                    // method ends normally.
                    destroyStsTrailCTP (        );
                } finally {
                    _releaseReply ($in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("destroyStsTrailCTP", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                StsTrailCTPOperations $self = (StsTrailCTPOperations) $so.servant;
                try
                {
                    $self.destroyStsTrailCTP ();
                }
                finally
                {
                    _servant_postinvoke ($so);
                }
            }
  } // destroyStsTrailCTP

  /**
   * Returns the end point as an sStsPathDef decoded by its helper.
   */
  public sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPEnd ()
  {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getTrailCTPEnd", true);
                    $in = _invoke ($out);
                    sellatix.cms.idl.SonetMedia.sStsPathDef $result = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    return getTrailCTPEnd (        );
                } finally {
                    _releaseReply ($in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTrailCTPEnd", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                StsTrailCTPOperations $self = (StsTrailCTPOperations) $so.servant;
                try
                {
                    return $self.getTrailCTPEnd ();
                }
                finally
                {
                    _servant_postinvoke ($so);
                }
            }
  } // getTrailCTPEnd

  /**
   * Returns the start point as an sStsPathDef, mirroring getTrailCTPEnd.
   */
  public sellatix.cms.idl.SonetMedia.sStsPathDef getTrailCTPStart ()
  {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getTrailCTPStart", true);
                    $in = _invoke ($out);
                    sellatix.cms.idl.SonetMedia.sStsPathDef $result = sellatix.cms.idl.SonetMedia.sStsPathDefHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    return getTrailCTPStart (        );
                } finally {
                    _releaseReply ($in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTrailCTPStart", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                StsTrailCTPOperations $self = (StsTrailCTPOperations) $so.servant;
                try
                {
                    return $self.getTrailCTPStart ();
                }
                finally
                {
                    _servant_postinvoke ($so);
                }
            }
  } // getTrailCTPStart

  /**
   * Follows the same pattern, but decodes a single boolean straight from the reply.
   */
  public boolean inUse ()
  {
            if (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("inUse", true);
                    $in = _invoke ($out);
                    boolean $result = $in.read_boolean ();
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new RuntimeException("Unexpected exception " + $_id);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    return inUse (        );
                } finally {
                    _releaseReply ($in);
                }
            }
            else
            {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("inUse", _opsClass);
                if ($so == null)
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                StsTrailCTPOperations $self = (StsTrailCTPOperations) $so.servant;
                try
                {
                    return $self.inUse ();
                }
                finally
                {
                    _servant_postinvoke ($so);
                }
            }
  } // inUse

  // Type-specific CORBA::Object operations
  private String[] __ids = {
    "IDL:ServerTrail/StsTrailCTP:1.0",
    "IDL:ServerTrail/TrailCTP:1.0"};

  /**
   * Reports the repository ids this proxy stands for, with StsTrailCTP first and its parent
   * TrailCTP second.
   */
  public String[] _ids ()
  {
    return __ids;
  }
} // class _StsTrailCTPStub
