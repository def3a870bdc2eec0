/*
 * Declares the seven operations of the General interface, implemented both by the General
 * reference type and by GeneralPOA servants. Each operation takes an int port id and lists the
 * user exceptions a caller may receive. Every operation may throw xNoSuchEquipment and
 * xNotSupportedOnEquipment. The downloads, retrieveIosConfig and getSourceOriginProperties may
 * also throw xNoIosConfig.
 */
package sellatix.cms.idl.IosConfig;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;

public interface GeneralOperations
{
  /**
   * Only this operation and retrieveIosConfig return a value; the other five are void.
   */
  sellatix.cms.idl.IosConfig.sSourceOriginProperties getSourceOriginProperties(int nPortId) throws xNoIosConfig, xNoSuchEquipment, xNotSupportedOnEquipment;
  String retrieveIosConfig(int nPortId) throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment;
  void saveIosConfig(int nPortId,String source,sellatix.cms.idl.IosConfig.sSourceOriginProperties origin) throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment;
  /**
   * Only the two FTP operations may throw xFtpOperationFailed. The two upload operations take an
   * eIosConfigRoute and, like saveIosConfig, may throw xIosConfigTooBig.
   */
  void ftpUploadIosConfig(int nPortId,String server,String user,String password,String serverfile,String path,short port,sellatix.cms.idl.IosConfig.eIosConfigRoute route) throws xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment;
  void ftpDownloadIosConfig(int nPortId,String server,String user,String password,String serverfile,String path,short port) throws xNoIosConfig, xSoftwareError, xFtpOperationFailed, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment;
  void ftamUploadIosConfig(sellatix.cms.idl.Node.sFtamResponderInfo responder,int nPortId,String user,String password,String host,short port,String remote,String protocol,String profile,sellatix.cms.idl.IosConfig.eIosConfigRoute route) throws xSoftwareError, xUpdateInProgress, xIosConfigTooBig, xNoSuchEquipment, xNotSupportedOnEquipment;
  void ftamDownloadIosConfig(sellatix.cms.idl.Node.sFtamResponderInfo responder,int nPortId,String user,String password,String host,short port,String remote,String protocol,String profile) throws xNoIosConfig, xSoftwareError, xUpdateInProgress, xNoSuchEquipment, xNotSupportedOnEquipment;
} // interface GeneralOperations
