/*
 * Server-side skeleton that turns an incoming request for the General interface into a call on the
 * abstract GeneralOperations methods that a subclass supplies. _invoke looks up the operation name
 * in a static table and unmarshals the arguments in wire order. It then asks the ResponseHandler
 * for a normal reply, calls the implementation and marshals any result into that reply. If the
 * implementation throws a declared user exception, an exception reply carrying it takes the place
 * of the normal reply. _this and _all_interfaces tie the servant to its single repository id.
 */
package sellatix.cms.idl.IosConfig;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;

public abstract class GeneralPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations
{
  // Operation name to dispatch index
  private static final Hashtable m_opsHash = new Hashtable();
  /**
   * Filled once when the class loads. The numbers only label the switch cases in _invoke and must
   * stay in step with those cases, not with the declaration order in GeneralOperations.
   */
  static
  {
    m_opsHash.put ( "getSourceOriginProperties", new Integer(0));
    m_opsHash.put ( "ftamDownloadIosConfig", new Integer(1));
    m_opsHash.put ( "ftpUploadIosConfig", new Integer(2));
    m_opsHash.put ( "ftpDownloadIosConfig", new Integer(3));
    m_opsHash.put ( "saveIosConfig", new Integer(4));
    m_opsHash.put ( "ftamUploadIosConfig", new Integer(5));
    m_opsHash.put ( "retrieveIosConfig", new Integer(6));
  }
  /**
   * The one repository id this servant reports. It matches the string that GeneralHelper.id()
   * returns.
   */
  private String[] ids = {"IDL:IosConfig/General:1.0"};
  /**
   * Gets a reference for this servant from _this_object and narrows it to General through
   * GeneralHelper. That narrow throws BAD_PARAM if the reference is not a General.
   */
  public General _this()
  {
    return GeneralHelper.narrow(_this_object());
  }
  /**
   * Same as _this(), except that the given ORB supplies the reference.
   */
  public General _this(org.omg.CORBA.ORB orb)
  {
    return GeneralHelper.narrow(_this_object(orb));
  }
  /**
   * The ORB calls this for each request. method is the IDL operation name and _input holds the
   * marshalled arguments. The stream returned is whichever reply the handler created, normal or
   * exception.
   */
  public org.omg.CORBA.portable.OutputStream _invoke(String method,org.omg.CORBA.portable.InputStream _input,org.omg.CORBA.portable.ResponseHandler handler) throws SystemException
  {
    // Stays null until a case calls handler.createReply or handler.createExceptionReply.
    org.omg.CORBA.portable.OutputStream out = null;

    // The lookup matches the exact, case-sensitive name. An unknown or misspelled operation gives
    // null and becomes a BAD_OPERATION system exception.
    Integer opsIndex = (Integer)m_opsHash.get ( method );
    if ( null == opsIndex )
    throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
    // opsIndex can only come from m_opsHash, so it is always 0 to 6 and no default case is needed.
    switch ( opsIndex.intValue() )
    {
        case 0: // getSourceOriginProperties
        {
	// Each case reads every argument before creating a reply. Anything thrown while reading is not
	// among the caught user exceptions, so it propagates out of _invoke with no reply created.
	try {
          // Read arguments
          int nPortId=_input.read_ulong();
          // Create reply, then call implementation and write output
          out = handler.createReply();
          // The normal reply already exists, so the result is written into it. If the call throws,
          // the matching catch replaces out with an exception reply.
          sellatix.cms.idl.IosConfig.sSourceOriginProperties $result = getSourceOriginProperties(nPortId);
          sellatix.cms.idl.IosConfig.sSourceOriginPropertiesHelper.write(out,$result);
        }
	catch(sellatix.cms.idl.IosConfig.xNoIosConfig ex)
	{
          // Each catch list mirrors the operation's throws clause in GeneralOperations. Any other
          // exception, including runtime ones, is not caught here and leaves _invoke.
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xNoIosConfigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 0
      case 1: // ftamDownloadIosConfig
      {
	try {
          // Read arguments
          sellatix.cms.idl.Node.sFtamResponderInfo responder=sellatix.cms.idl.Node.sFtamResponderInfoHelper.read(_input);
          // read_ulong yields a Java int, so port ids above 2147483647 arrive negative. For
          // example, 4294967295 reads as -1.
          int nPortId=_input.read_ulong();
          // The stream carries no field names, so the reads must follow the parameter order
          // exactly. Swapping two read_string calls would swap user, password or host values
          // without any error.
          String user=_input.read_string();
          String password=_input.read_string();
          String host=_input.read_string();
          // read_ushort returns a Java short, so a port of 65535 arrives as -1 and 40000 arrives
          // as -25536. (port & 0xFFFF) gives back the unsigned value.
          short port=_input.read_ushort();
          String remote=_input.read_string();
          String protocol=_input.read_string();
          String profile=_input.read_string();
          // Write output
          out = handler.createReply();
          // Call implementation
          ftamDownloadIosConfig(responder,nPortId,user,password,host,port,remote,protocol,profile);
	} 
	catch(sellatix.cms.idl.IosConfig.xNoIosConfig ex)
	{
          // This replaces the normal reply created before the call. For a void operation that
          // reply held no data yet, so nothing written is lost.
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xNoIosConfigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 1
      case 2: // ftpUploadIosConfig
      {
	try {
          // Read arguments
          int nPortId=_input.read_ulong();
          // Server, user, password, serverfile and path are five strings in a row. Only their
          // position decides which is which.
          String server=_input.read_string();
          String user=_input.read_string();
          String password=_input.read_string();
          String serverfile=_input.read_string();
          String path=_input.read_string();
          short port=_input.read_ushort();
          // The route is decoded last by eIosConfigRouteHelper, matching its place as the final
          // ftpUploadIosConfig parameter.
          sellatix.cms.idl.IosConfig.eIosConfigRoute route=sellatix.cms.idl.IosConfig.eIosConfigRouteHelper.read(_input);
          // Write output
          out = handler.createReply();
          // Call implementation
          ftpUploadIosConfig(nPortId,server,user,password,serverfile,path,port,route);
	} 
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xFtpOperationFailed ex)
	{
          // Only the two FTP cases, 2 and 3, catch xFtpOperationFailed, matching their throws
          // clauses.
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xFtpOperationFailedHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xIosConfigTooBig ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xIosConfigTooBigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 2
      case 3: // ftpDownloadIosConfig
      {
	try {
          // Read arguments
          int nPortId=_input.read_ulong();
          String server=_input.read_string();
          String user=_input.read_string();
          String password=_input.read_string();
          String serverfile=_input.read_string();
          String path=_input.read_string();
          // Unlike case 2, nothing is read after the port, because ftpDownloadIosConfig takes no
          // route.
          short port=_input.read_ushort();
          // Write output
          out = handler.createReply();
          // Call implementation
          ftpDownloadIosConfig(nPortId,server,user,password,serverfile,path,port);
	} 
	catch(sellatix.cms.idl.IosConfig.xNoIosConfig ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xNoIosConfigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xFtpOperationFailed ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xFtpOperationFailedHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 3
      case 4: // saveIosConfig
      {
	try {
          // Read arguments
          int nPortId=_input.read_ulong();
          String source=_input.read_string();
          // The origin struct comes after the source text. It has the same sSourceOriginProperties
          // type that case 0 returns from getSourceOriginProperties.
          sellatix.cms.idl.IosConfig.sSourceOriginProperties origin=sellatix.cms.idl.IosConfig.sSourceOriginPropertiesHelper.read(_input);
          // Write output
          out = handler.createReply();
          // Call implementation
          saveIosConfig(nPortId,source,origin);
	} 
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xIosConfigTooBig ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xIosConfigTooBigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 4
      case 5: // ftamUploadIosConfig
      {
	try {
          // Read arguments
          sellatix.cms.idl.Node.sFtamResponderInfo responder=sellatix.cms.idl.Node.sFtamResponderInfoHelper.read(_input);
          // Reads the same nine fields in the same order as case 1, then the route. Both cases
          // must change together if the FTAM parameter list changes.
          int nPortId=_input.read_ulong();
          String user=_input.read_string();
          String password=_input.read_string();
          String host=_input.read_string();
          short port=_input.read_ushort();
          String remote=_input.read_string();
          String protocol=_input.read_string();
          String profile=_input.read_string();
          sellatix.cms.idl.IosConfig.eIosConfigRoute route=sellatix.cms.idl.IosConfig.eIosConfigRouteHelper.read(_input);
          // Write output
          out = handler.createReply();
          // Call implementation
          ftamUploadIosConfig(responder,nPortId,user,password,host,port,remote,protocol,profile,route);
	} 
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xIosConfigTooBig ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xIosConfigTooBigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 5
      case 6: // retrieveIosConfig
      {
	try {
          // Read arguments
          int nPortId=_input.read_ulong();
          // Create reply, then call implementation and write output
          out = handler.createReply();
          String $result = retrieveIosConfig(nPortId);
          // A string result is written directly onto the reply stream, whereas the struct result
          // in case 0 goes through its Helper.
          out.write_string($result);
        }
	catch(sellatix.cms.idl.IosConfig.xNoIosConfig ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xNoIosConfigHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xSoftwareError ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xSoftwareErrorHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.IosConfig.xUpdateInProgress ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.IosConfig.xUpdateInProgressHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNoSuchEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNoSuchEquipmentHelper.write(out,ex);
        }
	catch(sellatix.cms.idl.Equipment.xNotSupportedOnEquipment ex)
	{
          out = handler.createExceptionReply();
          sellatix.cms.idl.Equipment.xNotSupportedOnEquipmentHelper.write(out,ex);
        } break;
      } // End of case 6
    } // End of switch ( opsIndex.intValue() )
    // out is always set when this line is reached, holding either the normal or the exception
    // reply, because every other path leaves by throwing.
    return out;
  }
  /**
   * Ignores both arguments and returns this servant's ids array, so any object it serves reports
   * the one General repository id.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa,byte[] objectId)
  {
    return ids;
  }
}
