/*
 * Acts as the client-side CORBA proxy for the SubnetManager interface, so callers use its methods
 * as if they were local. Each operation either marshals its arguments into an ORB request and
 * unmarshals the reply, or, when the target servant lives in the same ORB process, calls that
 * servant directly through SubnetManagerOperations. Every operation runs inside an endless loop so
 * that a RemarshalException makes the ORB build and send the request again; a return or a throw is
 * the only way out of the loop. Server-side user exceptions come back as ApplicationException and
 * are matched by repository id to the declared typed exceptions, and any other id becomes a
 * RuntimeException. The static _opsClass is resolved once, when the class is initialized, and is
 * the type a local servant must implement.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.xInvalidRangeHelper;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.SonetMedia.xInvalidDccHelper;

import org.omg.CORBA.UNKNOWN;

/**
 * Every call goes through the delegate held by ObjectImpl, so a delegate must be attached before
 * any operation is used.
 */
public class _SubnetManagerStub extends org.omg.CORBA.portable.ObjectImpl 
  implements sellatix.cms.idl.OSI.SubnetManager
{
  // Constructors
  public _SubnetManagerStub ()
  { 
    // No delegate is attached here; it has to be set with _set_delegate before any operation is
    // called, or the ObjectImpl methods those operations rely on cannot work.
    super(); 
  }

  // Type-specific CORBA::Object operations
  private String[] ids = {
    "IDL:OSI/SubnetManager:1.0"};

  /**
   * The repository ids returned here let ObjectImpl answer _is_a checks; the single entry names
   * the one interface this proxy represents.
   */
  public String[] _ids()
  { return ids; }


// Operation  getInfo


  public sellatix.cms.idl.OSI.sSubnet getInfo (short rid, sellatix.cms.idl.OSI.eLinkType iType, int trk) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.OSI.xNoSuchSubnet {
// The loop only repeats when the remote branch swallows a RemarshalException; every other path
// returns or throws on its first pass.
while(true) {
// _is_local asks the delegate whether the servant is in this ORB, which decides between wire
// marshalling and a direct Java call.
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    // Passing true asks for a reply, so the caller blocks until the server answers or raises an
    // exception.
    org.omg.CORBA.portable.OutputStream $out = _request ("getInfo", true);
   // Arguments must be written in the exact IDL order and types the server reads them in. trk goes
   // out as a 32-bit unsigned long, so values above 2147483647 show up as negative Java ints.
   $out.write_short(rid);
   eLinkTypeHelper.write($out,iType);
   $out.write_ulong(trk);
    // _invoke sends the request and returns the reply stream, or throws RemarshalException to ask
    // for a retry, or ApplicationException for a declared server exception.
    $in = _invoke ($out);
    // The reply body holds only the returned struct, which the helper decodes field by field.
    sellatix.cms.idl.OSI.sSubnet $result = sSubnetHelper.read ($in);
    return $result;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
// The repository id picks which helper decodes the exception body from the stream carried by the
// ApplicationException.
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    // Reached only for an id this operation does not declare, which most likely points to a
    // mismatch between client and server interface definitions.
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    // The reply stream is released on every exit, including retries and throws; $in stays null
    // when _invoke never returned.
    this._releaseReply ($in);
  };
} else {
  // _servant_preinvoke yields null when the local servant cannot be used with _opsClass, which
  // leads to the UNKNOWN below instead of a remote call.
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("getInfo", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  // The cast holds because preinvoke checked the servant against _opsClass.
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    return $self.getInfo ( rid,iType,trk);
  }
  finally {
    // Every successful preinvoke must be matched by exactly one postinvoke, even when the servant
    // throws, so the ORB can release what it reserved for the call.
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  removeSubnetByIndex


  public void removeSubnetByIndex (int trk, sellatix.cms.idl.OSI.eLinkType iType) throws sellatix.cms.idl.OSI.xNoSuchSubnet {
// The wire order is trk then iType, the reverse of the relative order those two values have in
// getInfo.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("removeSubnetByIndex", true);
   $out.write_ulong(trk);
   eLinkTypeHelper.write($out,iType);
    // A void operation still waits for the reply, so server exceptions reach the caller instead of
    // being lost.
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("removeSubnetByIndex", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.removeSubnetByIndex ( trk,iType);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  setIsh


  public void setIsh (short rid, sellatix.cms.idl.OSI.eLinkType lType, int sub, short val) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.OSI.xNoSuchSubnet {
// Four values go out in order: rid as short, the link type enum, sub as unsigned long, then val as
// short.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setIsh", true);
   $out.write_short(rid);
   eLinkTypeHelper.write($out,lType);
   $out.write_ulong(sub);
   $out.write_short(val);
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
// setIsh declares three exception ids; each maps to its own helper, and ids are unique, so the
// order of the checks does not change the outcome.
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:Common/xInvalidRange:1.0"))
  throw xInvalidRangeHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("setIsh", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.setIsh ( rid,lType,sub,val);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  removeLanSubnet


  public void removeLanSubnet () throws sellatix.cms.idl.OSI.xNoSuchSubnet {
// The request carries no arguments, so its body holds only the operation name and header.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("removeLanSubnet", true);
    // A void reply has no body to read, so the stream is kept only so that finally can release it.
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("removeLanSubnet", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.removeLanSubnet ();
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  getLanSubnet


  public sellatix.cms.idl.OSI.sSubnet getLanSubnet () throws sellatix.cms.idl.OSI.xNoSuchSubnet {
// The result is decoded the same way as in getInfo, just with no input arguments.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getLanSubnet", true);
    $in = _invoke ($out);
    sellatix.cms.idl.OSI.sSubnet $result = sSubnetHelper.read ($in);
    return $result;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("getLanSubnet", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    return $self.getLanSubnet ();
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  setIih


  public void setIih (short rid, sellatix.cms.idl.OSI.eLinkType lType, int sub, short val) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.OSI.xNoSuchSubnet {
// Same wire layout and exception set as setIsh; only the operation name sent to the server tells
// the two apart.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setIih", true);
   $out.write_short(rid);
   eLinkTypeHelper.write($out,lType);
   $out.write_ulong(sub);
   $out.write_short(val);
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:Common/xInvalidRange:1.0"))
  throw xInvalidRangeHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("setIih", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.setIih ( rid,lType,sub,val);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  setEsh


  public void setEsh (short rid, sellatix.cms.idl.OSI.eLinkType lType, int sub, short val) throws sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.Common.xInvalidRange, sellatix.cms.idl.OSI.xNoSuchSubnet {
// Same layout again as setIsh and setIih, with the operation name alone selecting the server-side
// handler.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("setEsh", true);
   $out.write_short(rid);
   eLinkTypeHelper.write($out,lType);
   $out.write_ulong(sub);
   $out.write_short(val);
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:Common/xInvalidRange:1.0"))
  throw xInvalidRangeHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xNoSuchSubnet:1.0"))
  throw xNoSuchSubnetHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("setEsh", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.setEsh ( rid,lType,sub,val);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  provisionLanSubnet


  public void provisionLanSubnet (sellatix.cms.idl.OSI.sSubnet sn) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.OSI.xRouterNotEnabled, sellatix.cms.idl.Common.xInvalidRange {
// The whole struct is marshalled by its helper in one step, so any field change in the IDL must be
// matched in sSubnetHelper on both ends.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("provisionLanSubnet", true);
   sSubnetHelper.write($out,sn);
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
// The declared exceptions here differ from createSubnet's: xInvalidRange can be thrown, while
// xExistingSubnet and xMaxSubnets cannot.
if ($_id.equals ("IDL:If/xConfigError:1.0"))
  throw xConfigErrorHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xRouterNotEnabled:1.0"))
  throw xRouterNotEnabledHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:Common/xInvalidRange:1.0"))
  throw xInvalidRangeHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("provisionLanSubnet", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.provisionLanSubnet (sn);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  createSubnet


  public void createSubnet (sellatix.cms.idl.OSI.sSubnet sn) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.OSI.xExistingSubnet, sellatix.cms.idl.OSI.xRouterNotEnabled, sellatix.cms.idl.OSI.xNoSuchRouter, sellatix.cms.idl.SonetMedia.xInvalidDcc, sellatix.cms.idl.OSI.xMaxSubnets {
// Six user exceptions are declared, more than any other operation here; the two imported helpers
// from other modules are used in its handler.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("createSubnet", true);
   sSubnetHelper.write($out,sn);
    $in = _invoke ($out);
    return;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:If/xConfigError:1.0"))
  throw xConfigErrorHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xExistingSubnet:1.0"))
  throw xExistingSubnetHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xRouterNotEnabled:1.0"))
  throw xRouterNotEnabledHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
// An id from the SonetMedia module is decoded by that module's helper.
if ($_id.equals ("IDL:SonetMedia/xInvalidDcc:1.0"))
  throw xInvalidDccHelper.read ($ex.getInputStream ());
if ($_id.equals ("IDL:OSI/xMaxSubnets:1.0"))
  throw xMaxSubnetsHelper.read ($ex.getInputStream ());
    // Any id outside the six above falls through to this generic exception.
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("createSubnet", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    $self.createSubnet (sn);
    return;
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


// Operation  getSubnetList


  public sellatix.cms.idl.OSI.sSubnet[] getSubnetList (short rid) throws sellatix.cms.idl.OSI.xNoSuchRouter {
// Only the router id goes out; the reply is a sequence that sSubnetListHelper turns into an array.
while(true) {
if(!this._is_local()) {
  org.omg.CORBA.portable.InputStream $in = null;
  try {
    org.omg.CORBA.portable.OutputStream $out = _request ("getSubnetList", true);
   $out.write_short(rid);
    $in = _invoke ($out);
    sellatix.cms.idl.OSI.sSubnet[] $result = sSubnetListHelper.read ($in);
    return $result;
  } catch (org.omg.CORBA.portable.RemarshalException $ex) {
  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
String $_id = $ex.getId ();
if ($_id.equals ("IDL:OSI/xNoSuchRouter:1.0"))
  throw xNoSuchRouterHelper.read ($ex.getInputStream ());
    throw new RuntimeException ("Unexpected exception " + $_id);
  } finally  {
    this._releaseReply ($in);
  };
} else {
  org.omg.CORBA.portable.ServantObject $so =
    _servant_preinvoke ("getSubnetList", _opsClass);
  if ($so == null)
    throw new UNKNOWN ("local invocations not supported!");
  sellatix.cms.idl.OSI.SubnetManagerOperations $self =
    (sellatix.cms.idl.OSI.SubnetManagerOperations) $so.servant;
  try {
    // On the local path the array comes straight from the servant without being marshalled.
    return $self.getSubnetList ( rid);
  }
  finally {
    _servant_postinvoke ($so);
  }
}
}
}


  // Operations interface used for local servant invocations
  public static final Class _opsClass = 
  loadClass("sellatix.cms.idl.OSI.SubnetManagerOperations");

  /**
   * Called from the static initializer of _opsClass, so a failure here stops this stub class from
   * initializing at all.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch(java.lang.ClassNotFoundException ex) {
      // The checked ClassNotFoundException becomes an Error with the original exception as its
      // cause, which a static initializer is allowed to throw.
      throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
    } 
  } 
}
