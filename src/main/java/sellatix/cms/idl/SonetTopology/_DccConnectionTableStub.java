/*
 * Client-side proxy for the DccConnectionTable interface. Each method marshals its argument, sends
 * the named operation through the ORB and decodes the reply; when the target object lives in the
 * same process, it calls the servant directly instead. The remote path loops so that a
 * RemarshalException resends the request. It also maps a user exception's repository id back to
 * the typed exception the method declares, and it releases the reply stream whichever way it ends.
 * The local path borrows the servant through _servant_preinvoke, typed against _opsClass, and
 * returns it with _servant_postinvoke whether the call returns or throws.
 */
package sellatix.cms.idl.SonetTopology;

// <interface DccConnectionTable>
public class _DccConnectionTableStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.SonetTopology.DccConnectionTable
{

  /**
   * Leaves the ORB delegate unset. It has to be set on the stub before any operation is called,
   * because every method starts by asking _is_local.
   */
  public  _DccConnectionTableStub () { super (); }

	/**
	 * <b>_ids</b>
	 *
	 * @return 	String[]	the repository ids
	 */
  public String[] _ids ()
  {
    return __ids;
  }

  /**
   * The single repository id this stub claims. _ids returns this array itself, so a caller that
   * changes it changes the stub's answer.
   */
  private String[] __ids = {
    "IDL:SonetTopology/DccConnectionTable:1.0"};

	/**
	 * <b>createDccTunnelXc</b><br/>Create a new xcon
	 * <br/>
	 * <br/><b>Throws:</b>
	 * <br/>	xDccMaxConnections - if max connections is reached
	 * <br/>	xDccInUse - if dcc is busy
	 * <br/>	xInvalidDcc - if dcc is invalid
	 *
	 * @param	newXcon	sDccTunnelXc| A new provision for <i>sDccTunnelXc</i>
	 */
  public void createDccTunnelXc (sellatix.cms.idl.SonetMedia.sDccTunnelXc newXcon) throws sellatix.cms.idl.SonetTopology.xDccMaxConnections, sellatix.cms.idl.SonetTopology.xDccInUse, sellatix.cms.idl.SonetMedia.xInvalidDcc
  {
            // The loop runs only while the target is remote, and each pass is one attempt. Leaving
            // the loop without a return means the object is now local, so the direct servant call
            // below is used.
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    // The true flag asks for a reply, so _invoke waits for the server and any user
                    // exception can come back as an ApplicationException.
                    org.omg.CORBA.portable.OutputStream $out = _request ("createDccTunnelXc", true);
                    sellatix.cms.idl.SonetMedia.sDccTunnelXcHelper.write ($out, newXcon);
                    // $in is assigned only after _invoke returns, so the finally block may release
                    // null when the attempt failed before that point.
                    $in = _invoke ($out);
                    return;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      // The id decides which helper reads the exception body. For example, the id
                      // IDL:SonetTopology/xDccInUse:1.0 is read by xDccInUseHelper and thrown as
                      // xDccInUse. An id that this operation does not declare becomes a
                      // RuntimeException naming that id.
                      String _id = $ex.getId ();
                      if (_id.equals ("IDL:SonetTopology/xDccMaxConnections:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccMaxConnectionsHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetTopology/xDccInUse:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccInUseHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetMedia/xInvalidDcc:1.0"))
                          throw sellatix.cms.idl.SonetMedia.xInvalidDccHelper.read ($ex.getInputStream ());
                                  else
                              throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       // Runs on return, on retry and on throw alike, so each attempt frees its
                       // reply before the next pass or the exit.
                       _releaseReply ($in);
                    }
            }
            // Local path: asks the ORB for the servant behind this operation, checked against the
            // DccConnectionTableOperations class.
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("createDccTunnelXc", _opsClass);
            // Null means the ORB will not lend the servant. The call then fails with UNKNOWN and
            // does not fall back to a remote request.
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              $self.createDccTunnelXc (newXcon);
            } finally {
              // Always paired with the preinvoke above, even when the servant throws one of the
              // declared exceptions; those exceptions pass straight through to the caller.
              _servant_postinvoke ($so);
            }
  } // createDccTunnelXc


	/**
	 * <b>createSdccTermination</b><br/>
	 *<br/><b>Throws:</b>
	 *<br/>	xDccMaxConnections - if max connections is reached
	 *<br/>	xDccInUse - if dcc is busy
	 *<br/>	xInvalidDcc - if dcc is invalid
	 *
	 * @param	newDcc	sDccId| A new id
	 */
  public void createSdccTermination (sellatix.cms.idl.SonetMedia.sDccId newDcc) throws sellatix.cms.idl.SonetTopology.xDccMaxConnections, sellatix.cms.idl.SonetTopology.xDccInUse, sellatix.cms.idl.SonetMedia.xInvalidDcc
  {
            // Same remote-then-local pattern as createDccTunnelXc, but the value sent is an sDccId
            // identifying the termination instead of a cross-connection.
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("createSdccTermination", true);
                    sellatix.cms.idl.SonetMedia.sDccIdHelper.write ($out, newDcc);
                    $in = _invoke ($out);
                    return;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                      // Decodes the same three declared exceptions as createDccTunnelXc, in the
                      // same order and with the same helpers.
                      if (_id.equals ("IDL:SonetTopology/xDccMaxConnections:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccMaxConnectionsHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetTopology/xDccInUse:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccInUseHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetMedia/xInvalidDcc:1.0"))
                          throw sellatix.cms.idl.SonetMedia.xInvalidDccHelper.read ($ex.getInputStream ());
                                  else
                              throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("createSdccTermination", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              $self.createSdccTermination (newDcc);
            } finally {
              _servant_postinvoke ($so);
            }
  } // createSdccTermination


	/**
	 * <b>deleteSdccTermination</b><br/>
	 *<br/><b>Throws:</b>
	 *<br/>	xDccNotConnected - if dcc is not connected
	 *<br/>	xInvalidDcc - if dcc is invalid
	 *
	 * @param	toBeDeletedDcc	sDccId| the id to delete
	 */
  public void deleteSdccTermination (sellatix.cms.idl.SonetMedia.sDccId toBeDeletedDcc) throws sellatix.cms.idl.SonetTopology.xDccNotConnected, sellatix.cms.idl.SonetMedia.xInvalidDcc
  {
            // Removing a termination sends only its sDccId, written with the same helper that
            // createSdccTermination uses.
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("deleteSdccTermination", true);
                    sellatix.cms.idl.SonetMedia.sDccIdHelper.write ($out, toBeDeletedDcc);
                    $in = _invoke ($out);
                    return;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                      // Only xDccNotConnected and xInvalidDcc are declared for this operation, so
                      // any other user exception id ends as a RuntimeException.
                      if (_id.equals ("IDL:SonetTopology/xDccNotConnected:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccNotConnectedHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetMedia/xInvalidDcc:1.0"))
                          throw sellatix.cms.idl.SonetMedia.xInvalidDccHelper.read ($ex.getInputStream ());
                                  else
                              throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("deleteSdccTermination", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              $self.deleteSdccTermination (toBeDeletedDcc);
            } finally {
              _servant_postinvoke ($so);
            }
  } // deleteSdccTermination


	/**
	 * <b>dccTunnelXcList</b><br/>
	 *
	 * @return 	The list of dcc sDccTunnelXc
	 */
  public sellatix.cms.idl.SonetMedia.sDccTunnelXc[] dccTunnelXcList ()
  {
            // Read-only attribute. The operation sent is _get_dccTunnelXcList, and the server
            // dispatches it by that exact name, not by the Java method name.
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_dccTunnelXcList", true);
                    $in = _invoke ($out);
                    // The array is decoded here, inside the try, so that it is fully read before
                    // the finally block releases the reply stream.
                    sellatix.cms.idl.SonetMedia.sDccTunnelXc $result[] = sellatix.cms.idl.SonetMedia.sDccTunnelXcListHelper.read ($in);
                    return $result;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      // This getter declares no user exceptions, so any ApplicationException
                      // becomes a RuntimeException that carries its id.
                      String _id = $ex.getId ();
                            throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("_get_dccTunnelXcList", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              // The servant's array is returned as it stands, and _servant_postinvoke still runs
              // before the caller receives it.
              return $self.dccTunnelXcList ();
            } finally {
              _servant_postinvoke ($so);
            }
  } // dccTunnelXcList


	/**
	 * <b>deleteDccTunnelXc</b><br/>
	 *<br/><b>Throws:</b>
	 *<br/>	xDccNotConnected - if dcc is not connected
	 *<br/>	xInvalidDcc - if dcc is invalid
	 * <p>
	 * <b>Description:</b><br/>
	 * <br/>Called to remove a managed dccConnection.
	 *</p>
	 *
	 * @param	toBeDeletedXcon	sDccTunnelXc| the sDccTunnelXc to be deleted
	 */
  public void deleteDccTunnelXc (sellatix.cms.idl.SonetMedia.sDccTunnelXc toBeDeletedXcon) throws sellatix.cms.idl.SonetTopology.xDccNotConnected, sellatix.cms.idl.SonetMedia.xInvalidDcc
  {
            // Deletion passes a whole sDccTunnelXc value, marshalled with the same helper that
            // createDccTunnelXc uses, and returns nothing on success.
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("deleteDccTunnelXc", true);
                    sellatix.cms.idl.SonetMedia.sDccTunnelXcHelper.write ($out, toBeDeletedXcon);
                    $in = _invoke ($out);
                    return;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                      // Same two declared exceptions as deleteSdccTermination, matched by
                      // repository id.
                      if (_id.equals ("IDL:SonetTopology/xDccNotConnected:1.0"))
                          throw sellatix.cms.idl.SonetTopology.xDccNotConnectedHelper.read ($ex.getInputStream ());
                                  else if (_id.equals ("IDL:SonetMedia/xInvalidDcc:1.0"))
                          throw sellatix.cms.idl.SonetMedia.xInvalidDccHelper.read ($ex.getInputStream ());
                                  else
                              throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("deleteDccTunnelXc", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              $self.deleteDccTunnelXc (toBeDeletedXcon);
            } finally {
              _servant_postinvoke ($so);
            }
  } // deleteDccTunnelXc


	/**
	 * <b>sdccTerminationList</b><br/>
	 *
	 * @return 	The list of sSdccTermination ids
	 */
  public sellatix.cms.idl.SonetMedia.sDccId[] sdccTerminationList ()
  {
            while (!this._is_local ()) {
                  org.omg.CORBA.portable.InputStream $in = null;
                  try {
                    // Getter for the termination list. Its reply is decoded with
                    // sSdccTerminationListHelper into an sDccId array.
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_sdccTerminationList", true);
                    $in = _invoke ($out);
                    sellatix.cms.idl.SonetMedia.sDccId $result[] = sellatix.cms.idl.SonetMedia.sSdccTerminationListHelper.read ($in);
                    return $result;
                   } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                      // Retry the request.
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                      String _id = $ex.getId ();
                            throw new RuntimeException ("Unexpected exception " + _id);
                    } finally {
                       _releaseReply ($in);
                    }
            }
            org.omg.CORBA.portable.ServantObject $so =
                      _servant_preinvoke ("_get_sdccTerminationList", _opsClass);
            if ($so == null)
                  throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
            DccConnectionTableOperations $self = (DccConnectionTableOperations) $so.servant;
            try {
              return $self.sdccTerminationList ();
            } finally {
              _servant_postinvoke ($so);
            }
  } // sdccTerminationList

  /**
   * Resolved once while the class initializes. dccConnectionTableOperationsClass is declared below
   * and is still null at this point, so loadClass runs and its result is stored in both fields.
   */
  public static final Class _opsClass = (_DccConnectionTableStub.dccConnectionTableOperationsClass == null ? (_DccConnectionTableStub.dccConnectionTableOperationsClass = loadClass ("sellatix.cms.idl.SonetTopology.DccConnectionTableOperations")) : _DccConnectionTableStub.dccConnectionTableOperationsClass);
  static Class dccConnectionTableOperationsClass;
  /**
   * Looks up the class by name with Class.forName. A missing class is rethrown as
   * NoClassDefFoundError with the ClassNotFoundException kept as its cause, because this runs from
   * a static initializer, which cannot throw a checked exception.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e)
    {
      NoClassDefFoundError error = new NoClassDefFoundError ();
      error.initCause (e);
      throw error;
    }
  }

} // class _DccConnectionTableStub
