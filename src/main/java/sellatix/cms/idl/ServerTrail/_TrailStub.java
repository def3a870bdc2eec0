/*
 * Client proxy for the remote Trail interface, used to look up, list and create STS and VT trail
 * connection points. Each method checks _is_local(). For a remote object it writes the arguments
 * into a request, sends it with _invoke and reads the reply through the matching helper class. For
 * an object in the same process it gets the servant through _servant_preinvoke with the shared
 * _opsClass, calls TrailOperations directly and then calls _servant_postinvoke. A
 * RemarshalException repeats the whole call, and declared user exceptions are rebuilt from the
 * reply by their repository ID.
 */
package sellatix.cms.idl.ServerTrail;

public class _TrailStub
       extends org.omg.CORBA.portable.ObjectImpl
       implements sellatix.cms.idl.ServerTrail.Trail
{
  /**
   * The repository IDs this reference claims to support; this stub lists only the Trail interface.
   */
  private String[] ids = {"IDL:ServerTrail/Trail:1.0"};

  /**
   * Returns the field's array itself, not a copy, so a change made to the returned array changes
   * what this stub reports.
   */
  public String[] _ids()
  {
    return ids;
  } 

  /**
   * Static fields are initialised in textual order, so trailOperationsClass is still null when
   * this runs. loadClass therefore always runs here, and the loaded class ends up stored in both
   * fields. A missing TrailOperations class makes the stub's class initialisation fail.
   */
  public final static java.lang.Class _opsClass =
    sellatix.cms.idl.ServerTrail._TrailStub.trailOperationsClass != null ?
    sellatix.cms.idl.ServerTrail._TrailStub.trailOperationsClass :
    (sellatix.cms.idl.ServerTrail._TrailStub.trailOperationsClass = sellatix.cms.idl.ServerTrail._TrailStub.loadClass ("sellatix.cms.idl.ServerTrail.TrailOperations"));

  /**
   * Cache that _opsClass fills during class initialisation; it has no initializer, so that
   * assignment is not overwritten afterwards.
   */
  static java.lang.Class trailOperationsClass;

  /**
   * Returns every STS trail connection point the server reports, decoded as one list by
   * sStsTrailCTPListHelper.
   */
  public sellatix.cms.idl.ServerTrail.StsTrailCTP[] getStsTrailCTPs ()
  {
    // The remote branch marshals a request; the local branch calls the servant object in this
    // process without any marshalling.
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        // True asks for a reply; this operation sends no arguments, so the request is sent as soon
        // as it is built.
        org.omg.CORBA.portable.OutputStream _out = _request ("getStsTrailCTPs", true);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.StsTrailCTP _result[] = sellatix.cms.idl.ServerTrail.sStsTrailCTPListHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        // The ORB asks for the request to be sent again, for example to a forwarded location, so
        // the whole method is called again from the start.
        return getStsTrailCTPs ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        // This operation declares no user exceptions, so every application exception ID ends as a
        // RuntimeException that carries the ID.
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        // Runs after a return or a throw alike, so the reply stream goes back to the ORB on every
        // path. _in is still null if _invoke threw before a reply arrived.
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTrailCTPs", _opsClass);
      // _servant_preinvoke returns null when the local servant cannot serve this operation, and
      // that case is reported as a CORBA UNKNOWN system exception.
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getStsTrailCTPs ();
      }
      finally {
        // Placed in finally so the preinvoke is always matched, even when the servant throws.
        _servant_postinvoke (_so);
      }
    }
  } // getStsTrailCTPs

  /**
   * Resolves one STS path definition to its trail connection point. A path the server rejects
   * comes back as xInvalidPath.
   */
  public sellatix.cms.idl.ServerTrail.StsTrailCTP getStsTrail (sellatix.cms.idl.SonetMedia.sStsPathDef pathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getStsTrail", true);
        // The path definition is the only argument; it is written by its helper in the layout the
        // server expects to read.
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_out, pathDef);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.StsTrailCTP _result = sellatix.cms.idl.ServerTrail.StsTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getStsTrail (pathDef);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        // The ID must match exactly, including the version suffix; the exception body is then
        // decoded from the exception's own stream and rethrown as the declared type.
        if (_exception_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_exception.getInputStream());
        else
          throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTrail", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getStsTrail (pathDef);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getStsTrail

  /**
   * Asks the server to create an STS trail between two path ends with the given grouping, ID,
   * label, protection, advertised size and route cost. The new connection point is returned as a
   * remote reference read from the reply.
   */
  public sellatix.cms.idl.ServerTrail.StsTrailCTP createStsTrailCTP (sellatix.cms.idl.SonetMedia.sStsPathDef pathA, sellatix.cms.idl.SonetMedia.sStsPathDef pathZ, String nativeGroupName, sellatix.cms.idl.ServerTrail.sServerTrailId trailId, String shortUserLabel, sellatix.cms.idl.ServerTrail.eServerTrailProtection protection, sellatix.cms.idl.Circuits.eCircuitSize advertisedSize, short advertisedRouteCost) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.OnsError.xProvisionError
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("createStsTrailCTP", true);
        // The eight arguments are written in declaration order, and the server reads them in that
        // same order. Reordering these writes would make the server misread every field after the
        // change.
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_out, pathA);
        sellatix.cms.idl.SonetMedia.sStsPathDefHelper.write (_out, pathZ);
        _out.write_string (nativeGroupName);
        sellatix.cms.idl.ServerTrail.sServerTrailIdHelper.write (_out, trailId);
        _out.write_string (shortUserLabel);
        sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.write (_out, protection);
        sellatix.cms.idl.Circuits.eCircuitSizeHelper.write (_out, advertisedSize);
        // The Java short is sent as an IDL unsigned short with the same 16 bits. For example, a
        // cost of -1 arrives at the receiver as 65535.
        _out.write_ushort (advertisedRouteCost);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.StsTrailCTP _result = sellatix.cms.idl.ServerTrail.StsTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return createStsTrailCTP (pathA, pathZ, nativeGroupName, trailId, shortUserLabel, protection, advertisedSize, advertisedRouteCost);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        // The three declared exceptions are tested in turn by repository ID; an ID that matches
        // none of them becomes a RuntimeException.
        if (_exception_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_exception.getInputStream());
        else if (_exception_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_exception.getInputStream());
        else if (_exception_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream());
        else
          throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createStsTrailCTP", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.createStsTrailCTP (pathA, pathZ, nativeGroupName, trailId, shortUserLabel, protection, advertisedSize, advertisedRouteCost);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // createStsTrailCTP

  /**
   * Same request layout and exception mapping as createStsTrailCTP, but both path ends are VT
   * definitions and the result is a VT trail connection point.
   */
  public sellatix.cms.idl.ServerTrail.VtTrailCTP createVtTrailCTP (sellatix.cms.idl.SonetTopology.sVtDef pathA, sellatix.cms.idl.SonetTopology.sVtDef pathZ, String nativeGroupName, sellatix.cms.idl.ServerTrail.sServerTrailId trailId, String shortUserLabel, sellatix.cms.idl.ServerTrail.eServerTrailProtection protection, sellatix.cms.idl.Circuits.eCircuitSize advertisedSize, short advertisedRouteCost) throws sellatix.cms.idl.SonetTopology.xPathInUse, sellatix.cms.idl.SonetTopology.xInvalidPath, sellatix.cms.idl.OnsError.xProvisionError
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("createVtTrailCTP", true);
        // The A end goes before the Z end; swapping these two writes would swap the trail's ends
        // on the server.
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write (_out, pathA);
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write (_out, pathZ);
        _out.write_string (nativeGroupName);
        sellatix.cms.idl.ServerTrail.sServerTrailIdHelper.write (_out, trailId);
        _out.write_string (shortUserLabel);
        sellatix.cms.idl.ServerTrail.eServerTrailProtectionHelper.write (_out, protection);
        sellatix.cms.idl.Circuits.eCircuitSizeHelper.write (_out, advertisedSize);
        // A negative short such as -2 reaches the server as 65534 because the field is unsigned.
        _out.write_ushort (advertisedRouteCost);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.VtTrailCTP _result = sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return createVtTrailCTP (pathA, pathZ, nativeGroupName, trailId, shortUserLabel, protection, advertisedSize, advertisedRouteCost);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        if (_exception_id.equals ("IDL:SonetTopology/xPathInUse:1.0"))
          throw sellatix.cms.idl.SonetTopology.xPathInUseHelper.read (_exception.getInputStream());
        else if (_exception_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_exception.getInputStream());
        else if (_exception_id.equals ("IDL:OnsError/xProvisionError:1.0"))
          throw sellatix.cms.idl.OnsError.xProvisionErrorHelper.read (_exception.getInputStream());
        else
          throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("createVtTrailCTP", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.createVtTrailCTP (pathA, pathZ, nativeGroupName, trailId, shortUserLabel, protection, advertisedSize, advertisedRouteCost);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // createVtTrailCTP

  /**
   * Lists the IDs of all server trails, each a node ID and unique ID pair, decoded by
   * sTrailIdListHelper.
   */
  public sellatix.cms.idl.ServerTrail.sServerTrailId[] getServerTrailIds ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getServerTrailIds", true);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.sServerTrailId _result[] = sellatix.cms.idl.ServerTrail.sTrailIdListHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getServerTrailIds ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getServerTrailIds", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getServerTrailIds ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getServerTrailIds

  /**
   * Fetches one VT trail connection point by its server trail ID. Nothing marks a missing ID as a
   * declared exception, so any application error ends as a RuntimeException.
   */
  public sellatix.cms.idl.ServerTrail.VtTrailCTP getVtTrailCTP (sellatix.cms.idl.ServerTrail.sServerTrailId ctpId)
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getVtTrailCTP", true);
        // The trail ID is sent as two unsigned longs, nodeId first, through sServerTrailIdHelper.
        sellatix.cms.idl.ServerTrail.sServerTrailIdHelper.write (_out, ctpId);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.VtTrailCTP _result = sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getVtTrailCTP (ctpId);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTrailCTP", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getVtTrailCTP (ctpId);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getVtTrailCTP

  /**
   * Returns every VT trail connection point the server reports, as one list.
   */
  public sellatix.cms.idl.ServerTrail.VtTrailCTP[] getVtTrailCTPs ()
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getVtTrailCTPs", true);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.VtTrailCTP _result[] = sellatix.cms.idl.ServerTrail.sVtTrailCTPListHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getVtTrailCTPs ();
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTrailCTPs", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getVtTrailCTPs ();
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getVtTrailCTPs

  /**
   * STS counterpart of getVtTrailCTP: it looks up by the same ID type but decodes the reply as an
   * STS trail connection point.
   */
  public sellatix.cms.idl.ServerTrail.StsTrailCTP getStsTrailCTP (sellatix.cms.idl.ServerTrail.sServerTrailId ctpId)
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getStsTrailCTP", true);
        sellatix.cms.idl.ServerTrail.sServerTrailIdHelper.write (_out, ctpId);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.StsTrailCTP _result = sellatix.cms.idl.ServerTrail.StsTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getStsTrailCTP (ctpId);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getStsTrailCTP", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getStsTrailCTP (ctpId);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getStsTrailCTP

  /**
   * Resolves one VT definition to its trail connection point. A rejected definition is rethrown as
   * the declared xInvalidPath; any other application error becomes a RuntimeException.
   */
  public sellatix.cms.idl.ServerTrail.VtTrailCTP getVtTrail (sellatix.cms.idl.SonetTopology.sVtDef pathDef) throws sellatix.cms.idl.SonetTopology.xInvalidPath
  {
    if (!_is_local ())
    {
      org.omg.CORBA.portable.InputStream _in = null;
      try {
        org.omg.CORBA.portable.OutputStream _out = _request ("getVtTrail", true);
        sellatix.cms.idl.SonetTopology.sVtDefHelper.write (_out, pathDef);
        _in = _invoke(_out);
        sellatix.cms.idl.ServerTrail.VtTrailCTP _result = sellatix.cms.idl.ServerTrail.VtTrailCTPHelper.read (_in);
        return _result;
      } catch (org.omg.CORBA.portable.RemarshalException _exception) {
        return getVtTrail (pathDef);
      } catch (org.omg.CORBA.portable.ApplicationException _exception) {
        String _exception_id = _exception.getId ();
        if (_exception_id.equals ("IDL:SonetTopology/xInvalidPath:1.0"))
          throw sellatix.cms.idl.SonetTopology.xInvalidPathHelper.read (_exception.getInputStream());
        else
          throw new RuntimeException ("Unexpected exception " + _exception_id);
      } finally {
        _releaseReply (_in);
      }
    } else {
      org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("getVtTrail", _opsClass);
      if (_so == null) throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
      sellatix.cms.idl.ServerTrail.TrailOperations _self = (sellatix.cms.idl.ServerTrail.TrailOperations) _so.servant;
      try {
        return _self.getVtTrail (pathDef);
      }
      finally {
        _servant_postinvoke (_so);
      }
    }
  } // getVtTrail

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError that keeps the original as its
   * cause. It is an Error, so the static initializer that calls this does not have to declare it.
   */
  static java.lang.Class loadClass(String className)
  {
    try {
      return java.lang.Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError ().initCause (e);
    }
  }
}
