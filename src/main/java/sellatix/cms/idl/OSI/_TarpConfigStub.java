/*
 * Client-side proxy for TarpConfig that turns each call into a two-way ORB request, or calls the
 * servant directly when the target object is in the same process. Each method loops while the
 * object is not local: it marshals its arguments, calls _invoke, and decodes the reply with the
 * matching helper. A RemarshalException sends the loop round again, and _is_local() is checked
 * again before every pass. A user exception arrives as an ApplicationException and is matched by
 * repository id to the helper that rebuilds the declared exception; any other id becomes a
 * RuntimeException. In-process calls are bracketed by _servant_preinvoke and _servant_postinvoke
 * and use the TarpConfigOperations class held in _opsClass.
 */
package sellatix.cms.idl.OSI;

/** This exports the configuration of the TARP protocol.
 **/
public class _TarpConfigStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.OSI.TarpConfig
{

  /**
   * Returns the repository ids this proxy claims, as the abstract method of ObjectImpl requires.
   */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * Holds a single entry, so this proxy reports only the TarpConfig interface id and no other.
   */
  private String[] __ids = {
    "IDL:OSI/TarpConfig:1.0"
  };

  /**
   * Takes no arguments, so the request body is empty, and the reply is decoded into an sTarpConfig
   * by its helper. No user exception is declared, so every ApplicationException becomes a
   * RuntimeException.
   */
  public sellatix.cms.idl.OSI.sTarpConfig getConfig ()
  {
            // The test runs again after every remarshal, so an object that becomes local during
            // retries leaves the loop and takes the servant path below.
            while (!_is_local())
            {
                // Declared outside the try so the finally block can reach it; it stays null if the
                // call fails before any reply arrives.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // The second argument asks for a reply, which makes this a two-way call that
                    // waits in _invoke until the server answers.
                    org.omg.CORBA.portable.OutputStream $out = _request ("getConfig", true);
                    // _invoke raises RemarshalException when the ORB wants the request sent again,
                    // and ApplicationException when the server raised a user exception; the catch
                    // blocks below handle both.
                    $in = _invoke ($out);
                    sTarpConfig $result = sTarpConfigHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    // With no user exception declared, every id ends here, and the message names
                    // it; for example, a server-raised xInternalCommError would read "Unexpected
                    // exception IDL:If/xInternalCommError:1.0".
                    String $id = $ex.getId ();
                    throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    // Runs on return, retry and throw alike, so the reply of each pass goes back
                    // to the ORB before the next request or before control leaves the method.
                    _releaseReply($in);
                }
            }
            // Reached only once _is_local() is true. The ORB is asked for the in-process servant,
            // and _opsClass tells it which operations type the servant must have.
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getConfig", _opsClass);
            // A null ServantObject means no local servant could be had. The call then fails with
            // UNKNOWN and does not fall back to a remote request.
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            // The cast relies on the servant implementing TarpConfigOperations, the type passed to
            // preinvoke through _opsClass.
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                return $self.getConfig ();
            }
            finally {
                // Must pair with the preinvoke above so the ORB can close the local call, even
                // when the servant throws.
                _servant_postinvoke ($so);
            }
        
  } // getConfig

  /**
   * Returns the route array decoded by sTarpRoutingTableHelper. xInternalCommError is the only
   * user exception rebuilt; every other id becomes a RuntimeException.
   */
  public sellatix.cms.idl.OSI.sTarpRoute[] getTarpDataCache () throws sellatix.cms.idl.If.xInternalCommError
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getTarpDataCache", true);
                    $in = _invoke ($out);
                    // The reply type is the routing-table typedef, so the helper for that typedef
                    // reads the whole array.
                    sellatix.cms.idl.OSI.sTarpRoute $result[] = sTarpRoutingTableHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    // The id must match the string the server sent exactly, version suffix
                    // included, or the exception falls through to the RuntimeException branch.
                    if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getTarpDataCache", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                // On the local path, exceptions the servant throws, including xInternalCommError,
                // reach the caller directly with no id matching.
                return $self.getTarpDataCache ();
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // getTarpDataCache

  /**
   * Follows the same pattern as the cache query, but the reply is an array of sMatEntry read
   * through sAdjacencyTableHelper.
   */
  public sellatix.cms.idl.OSI.sMatEntry[] getManualAdjacencyTable () throws sellatix.cms.idl.If.xInternalCommError
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getManualAdjacencyTable", true);
                    $in = _invoke ($out);
                    sellatix.cms.idl.OSI.sMatEntry $result[] = sAdjacencyTableHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getManualAdjacencyTable", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                return $self.getManualAdjacencyTable ();
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // getManualAdjacencyTable

  /**
   * Sends the TID string and expects an NSAP byte array back. Three user exceptions are mapped:
   * xInternalCommError, xMaxOutstandingTarpRequests and xTarpRequestInitiated, each rebuilt from
   * the exception's stream.
   */
  public byte[] resolveTid (String tid) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OSI.xMaxOutstandingTarpRequests, sellatix.cms.idl.OSI.xTarpRequestInitiated
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("resolveTid", true);
                    $out.write_string (tid);
                    $in = _invoke ($out);
                    // The NSAP typedef is decoded by its helper into a plain byte array, which is
                    // returned as is.
                    byte $result[] = sellatix.cms.idl.Common.NSAPHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    // Each branch reads the exception body from the ApplicationException stream,
                    // so the thrown exception carries the fields the server filled in.
                    if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:OSI/xMaxOutstandingTarpRequests:1.0"))
                        throw sellatix.cms.idl.OSI.xMaxOutstandingTarpRequestsHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:OSI/xTarpRequestInitiated:1.0"))
                        throw sellatix.cms.idl.OSI.xTarpRequestInitiatedHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("resolveTid", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                return $self.resolveTid (tid);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // resolveTid

  /**
   * Takes no arguments and returns nothing. The reply is still awaited, so a server-side
   * xInternalCommError reaches the caller.
   */
  public void flushTdc () throws sellatix.cms.idl.If.xInternalCommError
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("flushTdc", true);
                    $in = _invoke ($out);
                    // Returning inside the try still runs the finally block, so the empty reply is
                    // released.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("flushTdc", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                // The local call has no return inside the try, and the method ends after the
                // postinvoke call.
                $self.flushTdc ();
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // flushTdc

  /**
   * Sends one short value. The server can reject it with xInvalidRange, which is rebuilt here and
   * rethrown.
   */
  public void setLdbFlushTimer (short value) throws sellatix.cms.idl.Common.xInvalidRange
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("setLdbFlushTimer", true);
                    // write_short sends the full 16-bit value, so a negative number such as -1
                    // travels unchanged; the stub checks no range, and only the server can report
                    // one through xInvalidRange.
                    $out.write_short (value);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    // Only xInvalidRange is recognised, so any other id the server reports becomes
                    // a RuntimeException.
                    if ($id.equals ("IDL:Common/xInvalidRange:1.0"))
                        throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setLdbFlushTimer", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.setLdbFlushTimer (value);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // setLdbFlushTimer

  /**
   * Writes the TID and then the NSAP, and the server reads them in that order, so the two writes
   * cannot be swapped. A duplicate entry, a full table and an internal error each come back as
   * their own declared exception.
   */
  public void addTdcEntry (String tid, byte[] nsap) throws sellatix.cms.idl.OSI.xDuplicateTDC, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OSI.xMaxTdcEntries
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("addTdcEntry", true);
                    $out.write_string (tid);
                    // NSAP encoding is left to its helper, so this stub and resolveTid use one
                    // layout for the bytes.
                    sellatix.cms.idl.Common.NSAPHelper.write ($out, nsap);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    // The ids are compared one at a time. Since they are all distinct, the order
                    // of the checks does not change which exception is thrown.
                    if ($id.equals ("IDL:OSI/xDuplicateTDC:1.0"))
                        throw sellatix.cms.idl.OSI.xDuplicateTDCHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:OSI/xMaxTdcEntries:1.0"))
                        throw sellatix.cms.idl.OSI.xMaxTdcEntriesHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("addTdcEntry", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.addTdcEntry (tid, nsap);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // addTdcEntry

  /**
   * Has the same shape as the other short setters, and only xInvalidRange is declared.
   */
  public void setType4PduOnStartup (short value) throws sellatix.cms.idl.Common.xInvalidRange
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("setType4PduOnStartup", true);
                    $out.write_short (value);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:Common/xInvalidRange:1.0"))
                        throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setType4PduOnStartup", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.setType4PduOnStartup (value);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // setType4PduOnStartup

  /**
   * Sends one short and maps only xInvalidRange; any other user exception becomes a
   * RuntimeException.
   */
  public void setLdbEntryTimer (short value) throws sellatix.cms.idl.Common.xInvalidRange
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("setLdbEntryTimer", true);
                    $out.write_short (value);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:Common/xInvalidRange:1.0"))
                        throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setLdbEntryTimer", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.setLdbEntryTimer (value);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // setLdbEntryTimer

  /**
   * Writes the timer selector before the short value, so one operation covers every timer that
   * eTarpTimer names.
   */
  public void setTarpTimer (sellatix.cms.idl.OSI.eTarpTimer timer, short value) throws sellatix.cms.idl.Common.xInvalidRange
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("setTarpTimer", true);
                    // The enum goes first and the value second; this order fixes the request
                    // layout the server reads.
                    eTarpTimerHelper.write ($out, timer);
                    $out.write_short (value);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:Common/xInvalidRange:1.0"))
                        throw sellatix.cms.idl.Common.xInvalidRangeHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setTarpTimer", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                // Both arguments reach the servant in the same order as in the remote request.
                $self.setTarpTimer (timer, value);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // setTarpTimer

  /**
   * Adds an entry keyed by level and NSAP, with the level written before the NSAP. A duplicate, a
   * full table and an internal error each map to their declared exception.
   */
  public void addMatEntry (sellatix.cms.idl.OSI.eMatLevel level, byte[] nsap) throws sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OSI.xDuplicateMAT, sellatix.cms.idl.OSI.xMaxMatEntries
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("addMatEntry", true);
                    eMatLevelHelper.write ($out, level);
                    sellatix.cms.idl.Common.NSAPHelper.write ($out, nsap);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:OSI/xDuplicateMAT:1.0"))
                        throw sellatix.cms.idl.OSI.xDuplicateMATHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:OSI/xMaxMatEntries:1.0"))
                        throw sellatix.cms.idl.OSI.xMaxMatEntriesHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("addMatEntry", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.addMatEntry (level, nsap);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // addMatEntry

  /**
   * Reads a bare short straight from the reply with no helper, because the result type is
   * primitive. No user exception is declared, so any ApplicationException becomes a
   * RuntimeException.
   */
  public short getType4PduOnStartup ()
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("getType4PduOnStartup", true);
                    $in = _invoke ($out);
                    short $result = $in.read_short ();
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("getType4PduOnStartup", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                return $self.getType4PduOnStartup ();
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // getType4PduOnStartup

  /**
   * Unlike the setters above, which can only fail with xInvalidRange, this one can fail with
   * xConfigError or xUnsupportedOperation, and both are rebuilt from the reply.
   */
  public void setTarpFu (short value) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("setTarpFu", true);
                    $out.write_short (value);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:If/xConfigError:1.0"))
                        throw sellatix.cms.idl.If.xConfigErrorHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:If/xUnsupportedOperation:1.0"))
                        throw sellatix.cms.idl.If.xUnsupportedOperationHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("setTarpFu", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.setTarpFu (value);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // setTarpFu

  /**
   * Writes level and then NSAP, the same order as addMatEntry; an absent entry comes back as
   * xNoSuchMatEntry.
   */
  public void remMatEntry (sellatix.cms.idl.OSI.eMatLevel level, byte[] nsap) throws sellatix.cms.idl.OSI.xNoSuchMatEntry, sellatix.cms.idl.If.xInternalCommError
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("remMatEntry", true);
                    eMatLevelHelper.write ($out, level);
                    sellatix.cms.idl.Common.NSAPHelper.write ($out, nsap);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:OSI/xNoSuchMatEntry:1.0"))
                        throw sellatix.cms.idl.OSI.xNoSuchMatEntryHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("remMatEntry", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.remMatEntry (level, nsap);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // remMatEntry

  /**
   * Removes an entry by TID alone. xNoSuchTdcEntry reports an absent entry and xInternalCommError
   * a failure the server raised.
   */
  public void remTdcEntry (String tid) throws sellatix.cms.idl.OSI.xNoSuchTdcEntry, sellatix.cms.idl.If.xInternalCommError
  {
            while (!_is_local())
            {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("remTdcEntry", true);
                    $out.write_string (tid);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                    /* server busy.. try again */
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $id = $ex.getId ();
                    if ($id.equals ("IDL:OSI/xNoSuchTdcEntry:1.0"))
                        throw sellatix.cms.idl.OSI.xNoSuchTdcEntryHelper.read ($ex.getInputStream ());
                    else if ($id.equals ("IDL:If/xInternalCommError:1.0"))
                        throw sellatix.cms.idl.If.xInternalCommErrorHelper.read ($ex.getInputStream ());
                    else
                        throw new RuntimeException ("Unexpected exception "+$id);
                }
                finally {
                    _releaseReply($in);
                }
            }
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("remTdcEntry", _opsClass);
            if ($so == null)
              throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            sellatix.cms.idl.OSI.TarpConfigOperations $self = (sellatix.cms.idl.OSI.TarpConfigOperations) $so.servant;
            try {
                $self.remTdcEntry (tid);
            }
            finally {
                _servant_postinvoke ($so);
            }
        
  } // remTdcEntry

  /**
   * Looks up a class by name and turns the checked ClassNotFoundException into a
   * NoClassDefFoundError whose cause is the original. Because the checked exception is converted,
   * the method can be called from a static field initialiser.
   */
  static Class loadClass (String clsName)
	{
		try {
			return Class.forName (clsName);
		} catch (ClassNotFoundException e) {
			// initCause returns Throwable, hence the cast back to NoClassDefFoundError before
			// throwing.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
		}
	}

  /**
   * Resolved once, when this class initialises. If the operations interface cannot be found, the
   * error propagates and class initialisation fails.
   */
  public static final Class _opsClass = loadClass( "sellatix.cms.idl.OSI.TarpConfigOperations" );
}
