/*
 * Lets an object that does not extend GeneralPOA serve General requests. GeneralPOA's _invoke
 * unmarshals each call and invokes one of the forwarding methods here. Each of these passes its
 * arguments unchanged to the GeneralOperations delegate and returns the delegate's result or
 * exception. The delegate can be swapped at runtime, and a POA given at construction overrides the
 * inherited default POA.
 */
package sellatix.cms.idl.IosConfig;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.Node.sFtamResponderInfo;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA
{
  /**
   * Set by either constructor or by the setter. If it is null, every forwarded call throws
   * NullPointerException, which _invoke does not catch.
   */
  private GeneralOperations _delegate;
  /**
   * Null when the one-argument constructor is used, which makes _default_POA fall back to the
   * inherited default.
   */
  private POA _poa;
  public GeneralPOATie(GeneralOperations delegate)
  {
    _delegate = delegate;
  }
  public GeneralPOATie(GeneralOperations delegate,POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public General _this()
  {
    return GeneralHelper.narrow(_this_object());
  }
  public General _this(org.omg.CORBA.ORB orb)
  {
    return GeneralHelper.narrow(_this_object(orb));
  }
  public GeneralOperations _delegate()
  {
    return _delegate;
  }
  /**
   * Changes which object later forwarded calls reach. The POA held in _poa is left as it is.
   */
  public void _delegate(GeneralOperations delegate)
  {
    _delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  /**
   * Each forwarding method is a single direct call. Exceptions from the delegate pass through
   * unchanged, for GeneralPOA._invoke to marshal if declared or to propagate otherwise.
   */
  public sSourceOriginProperties getSourceOriginProperties(int nPortId) throws xNoIosConfig, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    return _delegate.getSourceOriginProperties( nPortId);
  }
  public void ftamDownloadIosConfig(sFtamResponderInfo responder,int nPortId,String user,String password,String host,short port,String remote,String protocol,String profile) throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.ftamDownloadIosConfig( responder, nPortId, user, password, host, port, remote, protocol, profile);
  }
  public void ftpUploadIosConfig(int nPortId,String server,String user,String password,String serverfile,String path,short port,eIosConfigRoute route) throws xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.ftpUploadIosConfig( nPortId, server, user, password, serverfile, path, port, route);
  }
  public void ftpDownloadIosConfig(int nPortId,String server,String user,String password,String serverfile,String path,short port) throws xNoIosConfig, xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.ftpDownloadIosConfig( nPortId, server, user, password, serverfile, path, port);
  }
  public void saveIosConfig(int nPortId,String source,sSourceOriginProperties origin) throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.saveIosConfig( nPortId, source, origin);
  }
  public void ftamUploadIosConfig(sFtamResponderInfo responder,int nPortId,String user,String password,String host,short port,String remote,String protocol,String profile,eIosConfigRoute route) throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    _delegate.ftamUploadIosConfig( responder, nPortId, user, password, host, port, remote, protocol, profile, route);
  }
  public String retrieveIosConfig(int nPortId) throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment
  {
    return _delegate.retrieveIosConfig( nPortId);
  }
}
