/*
 * Server-side skeleton for NetworkConfig. The ORB hands each incoming request to _invoke, which
 * looks up the operation name in a static table to get a case number. It then unmarshals the
 * arguments from the request stream, calls the matching abstract method from
 * NetworkConfigOperations, and marshals either the result or a declared exception into the reply.
 * A concrete subclass supplies the method bodies, while this class handles only the wire format.
 * The name table is built once at class load and only read afterwards, so all servants share it.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.sIpAddrHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.PortableServer.POA;

/**
 * Abstract because it implements none of the NetworkConfigOperations methods; extending Servant
 * and implementing InvokeHandler is what lets a POA route requests to _invoke.
 */
public abstract class NetworkConfigPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, sellatix.cms.idl.Node.NetworkConfigOperations
{
	/**
	 * Keys are operation names as they arrive on the wire, and values are the case labels in
	 * _invoke's switch. Attribute reads arrive as _get_ plus the attribute name under the CORBA
	 * Java mapping, so routingTable(), for example, is keyed as _get_routingTable. Each index from
	 * 0 to 38 appears once, in no alphabetical order, so a new operation needs an unused number
	 * here and a matching case below.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "setRadiusClientConfig", new java.lang.Integer(0));
		m_opsHash.put ( "addTidAddress", new java.lang.Integer(1));
		m_opsHash.put ( "_get_addressSummaryTable", new java.lang.Integer(2));
		m_opsHash.put ( "getDccMetric", new java.lang.Integer(3));
		m_opsHash.put ( "setRipAddressSummary", new java.lang.Integer(4));
		m_opsHash.put ( "deleteRadiusServerList", new java.lang.Integer(5));
		m_opsHash.put ( "setOspfVLink", new java.lang.Integer(6));
		m_opsHash.put ( "getTidAddressesByTid", new java.lang.Integer(7));
		m_opsHash.put ( "appendToRadiusServerList", new java.lang.Integer(8));
		m_opsHash.put ( "setUseDbIfNoRemoteServer", new java.lang.Integer(9));
		m_opsHash.put ( "setLanOspfConfig", new java.lang.Integer(10));
		m_opsHash.put ( "_get_areaRangeTable", new java.lang.Integer(11));
		m_opsHash.put ( "setLanRipConfig", new java.lang.Integer(12));
		m_opsHash.put ( "setAaaServerAuthentication", new java.lang.Integer(13));
		m_opsHash.put ( "deleteOspfVLink", new java.lang.Integer(14));
		m_opsHash.put ( "_get_lanRipConfig", new java.lang.Integer(15));
		m_opsHash.put ( "_get_lanOspfConfig", new java.lang.Integer(16));
		m_opsHash.put ( "setRadiusServerList", new java.lang.Integer(17));
		m_opsHash.put ( "getAaaServerAuthentication", new java.lang.Integer(18));
		m_opsHash.put ( "_get_ospfVlink", new java.lang.Integer(19));
		m_opsHash.put ( "getUseDbIfNoRemoteServer", new java.lang.Integer(20));
		m_opsHash.put ( "setOspfAreaRange", new java.lang.Integer(21));
		m_opsHash.put ( "setAaaServerAccounting", new java.lang.Integer(22));
		m_opsHash.put ( "setDccOspfAreaId", new java.lang.Integer(23));
		m_opsHash.put ( "getTidAddressByTid", new java.lang.Integer(24));
		m_opsHash.put ( "getAllTidAddress", new java.lang.Integer(25));
		m_opsHash.put ( "deleteRipAddressSummary", new java.lang.Integer(26));
		m_opsHash.put ( "getRadiusServerList", new java.lang.Integer(27));
		m_opsHash.put ( "getAaaServerAccounting", new java.lang.Integer(28));
		m_opsHash.put ( "_get_dccOspfAreaIdTable", new java.lang.Integer(29));
		m_opsHash.put ( "setDccMetric", new java.lang.Integer(30));
		m_opsHash.put ( "getTidAddressByAddress", new java.lang.Integer(31));
		m_opsHash.put ( "deleteOspfAreaRange", new java.lang.Integer(32));
		m_opsHash.put ( "_get_ripRoutingTable", new java.lang.Integer(33));
		m_opsHash.put ( "setDhcpServerAddr", new java.lang.Integer(34));
		m_opsHash.put ( "_get_dhcpServerAddr", new java.lang.Integer(35));
		m_opsHash.put ( "getRadiusClientConfig", new java.lang.Integer(36));
		m_opsHash.put ( "_get_routingTable", new java.lang.Integer(37));
		m_opsHash.put ( "deleteTidAddress", new java.lang.Integer(38));
	}

	/**
	 * Repository ID list for this interface; _all_interfaces hands out this array itself, not a
	 * copy.
	 */
	private String[] ids = { "IDL:Node/NetworkConfig:1.0"};

	/**
	 * Narrows the generic reference from _this_object to a typed NetworkConfig through the helper.
	 */
	public NetworkConfig _this()
	{
		return NetworkConfigHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but passes the given ORB to _this_object.
	 */
	public NetworkConfig _this(org.omg.CORBA.ORB orb)
	{
		return NetworkConfigHelper.narrow(_this_object(orb));
	}

	/**
	 * An unknown name raises BAD_OPERATION before anything is read from _input. For a known name,
	 * the case reads the in-arguments in declared order, calls createReply, invokes the operation
	 * and writes any return value. A declared user exception replaces out with
	 * createExceptionReply and writes the exception with its helper. Runtime exceptions are not
	 * caught here and pass from _invoke to the ORB. Example: _get_dhcpServerAddr maps to 35, which
	 * reads nothing and writes dhcpServerAddr() through sIpAddrHelper.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
			  throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// The lookup is by exact string, so case and the _get_ prefix must match the key.
		java.lang.Integer	__method = (java.lang.Integer)m_opsHash.get ( method );
		if ( null == __method )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");

		switch (__method.intValue())
		{
			case 0:  // Node/NetworkConfig/setRadiusClientConfig
			{
				// setRadiusClientConfig declares no exceptions, so there is no try block and the
				// reply body stays empty.
				sRadiusClient radiusConfig = sRadiusClientHelper.read(_input);
				out = handler.createReply();
				this.setRadiusClientConfig(radiusConfig);
				break;
			}

			case 1:  // Node/NetworkConfig/addTidAddress
			{
				// The reply is created before the call even though the call may fail; the catch
				// then swaps out for an exception reply, and only that is returned.
				try
				{
					String tidName = _input.read_string();
					// The name is read before the endpoint, matching the parameter order; reading
					// them the other way round would misparse the request.
					uServiceEndpoint serviceEndpoint = uServiceEndpointHelper.read(_input);
					out = handler.createReply();
					this.addTidAddress(tidName,serviceEndpoint);
				}
				catch(xTidAddressMapProvError ex)
				{
					out = handler.createExceptionReply();
					xTidAddressMapProvErrorHelper.write ( out, ex );
				}
				break;
			}

			case 2:  // Node/NetworkConfig/_get_addressSummaryTable
			{
				// Attribute getter: there is nothing to unmarshal, so the reply is created at once
				// and filled with the returned array.
				out = handler.createReply();
				sRipAddressSummaryListHelper.write ( out, this.addressSummaryTable() );
				break;
			}

			case 3:  // Node/NetworkConfig/getDccMetric
			{
				eDccType dccType = eDccTypeHelper.read(_input);
				out = handler.createReply();
				// The short from getDccMetric is written as an IDL unsigned short, so a negative
				// Java value goes out as its 16-bit pattern; for example, -1 becomes 65535.
				out.write_ushort(this.getDccMetric(dccType));
				break;
			}

			case 4:  // Node/NetworkConfig/setRipAddressSummary
			{
				// One catch per exception that setRipAddressSummary declares; each is written with
				// its own helper, so the client receives the specific exception type, not a
				// generic error.
				try
				{
					sRipAddressSummary newRipSummary = sRipAddressSummaryHelper.read(_input);
					out = handler.createReply();
					this.setRipAddressSummary(newRipSummary);
				}
				catch(xInvalidRipCost ex)
				{
					out = handler.createExceptionReply();
					xInvalidRipCostHelper.write ( out, ex );
				}
				catch(xMaxRipSummaryAddress ex)
				{
					out = handler.createExceptionReply();
					xMaxRipSummaryAddressHelper.write ( out, ex );
				}
				catch(xInvalidMask ex)
				{
					out = handler.createExceptionReply();
					xInvalidMaskHelper.write ( out, ex );
				}
				catch(xInvalidRipSummaryAddress ex)
				{
					out = handler.createExceptionReply();
					xInvalidRipSummaryAddressHelper.write ( out, ex );
				}
				break;
			}

			case 5:  // Node/NetworkConfig/deleteRadiusServerList
			{
				try
				{
					// No arguments, so the reply is created at once; a thrown xEmptyAaaServerList
					// still replaces it with an exception reply.
					out = handler.createReply();
					this.deleteRadiusServerList();
				}
				catch(xEmptyAaaServerList ex)
				{
					out = handler.createExceptionReply();
					xEmptyAaaServerListHelper.write ( out, ex );
				}
				break;
			}

			case 6:  // Node/NetworkConfig/setOspfVLink
			{
				try
				{
					// xProvisionError comes from the OnsError package and is also declared by
					// setLanOspfConfig, setLanRipConfig and setDhcpServerAddr, so the same helper
					// serves all four cases.
					sOspfVirtualLink vlinkConfig = sOspfVirtualLinkHelper.read(_input);
					out = handler.createReply();
					this.setOspfVLink(vlinkConfig);
				}
				catch(xLanOspfNotConfigured ex)
				{
					out = handler.createExceptionReply();
					xLanOspfNotConfiguredHelper.write ( out, ex );
				}
				catch(xInvalidVlinkNeighborAddress ex)
				{
					out = handler.createExceptionReply();
					xInvalidVlinkNeighborAddressHelper.write ( out, ex );
				}
				catch(xProvisionError ex)
				{
					out = handler.createExceptionReply();
					xProvisionErrorHelper.write ( out, ex );
				}
				break;
			}

			case 7:  // Node/NetworkConfig/getTidAddressesByTid
			{
				try
				{
					String tidName = _input.read_string();
					out = handler.createReply();
					// The list helper writes the array from getTidAddressesByTid only if the call
					// returns; if it throws, the unused normal reply is dropped for the exception
					// reply.
					sTidAddressListHelper.write ( out, this.getTidAddressesByTid(tidName) );
				}
				catch(xTidAddressMapProvError ex)
				{
					out = handler.createExceptionReply();
					xTidAddressMapProvErrorHelper.write ( out, ex );
				}
				break;
			}

			case 8:  // Node/NetworkConfig/appendToRadiusServerList
			{
				try
				{
					// Appends a single server; unlike case 17, it cannot raise
					// xEmptyAaaServerList.
					sRadiusServer newRadiusServer = sRadiusServerHelper.read(_input);
					out = handler.createReply();
					this.appendToRadiusServerList(newRadiusServer);
				}
				catch(xMaxRadiusServers ex)
				{
					out = handler.createExceptionReply();
					xMaxRadiusServersHelper.write ( out, ex );
				}
				catch(xDupRadiusServer ex)
				{
					out = handler.createExceptionReply();
					xDupRadiusServerHelper.write ( out, ex );
				}
				catch(xConfigError ex)
				{
					out = handler.createExceptionReply();
					xConfigErrorHelper.write ( out, ex );
				}
				break;
			}

			case 9:  // Node/NetworkConfig/setUseDbIfNoRemoteServer
			{
				// Booleans are read and written directly on the stream, without a helper.
				boolean useDbifNoRemoteServer = _input.read_boolean();
				out = handler.createReply();
				this.setUseDbIfNoRemoteServer(useDbifNoRemoteServer);
				break;
			}

			case 10:  // Node/NetworkConfig/setLanOspfConfig
			{
				try
				{
					// setLanOspfConfig declares seven exceptions, more than any other operation
					// here, and each needs its own catch so it reaches the client.
					sOspfLanConfig lanOspfConfig = sOspfLanConfigHelper.read(_input);
					out = handler.createReply();
					this.setLanOspfConfig(lanOspfConfig);
				}
				catch(xDuplicateOspfId ex)
				{
					out = handler.createExceptionReply();
					xDuplicateOspfIdHelper.write ( out, ex );
				}
				catch(xInvalidOspfTransitDelay ex)
				{
					out = handler.createExceptionReply();
					xInvalidOspfTransitDelayHelper.write ( out, ex );
				}
				catch(xStandbyTccNotReady ex)
				{
					out = handler.createExceptionReply();
					xStandbyTccNotReadyHelper.write ( out, ex );
				}
				catch(xOspfMetricZero ex)
				{
					out = handler.createExceptionReply();
					xOspfMetricZeroHelper.write ( out, ex );
				}
				catch(xProvisionError ex)
				{
					out = handler.createExceptionReply();
					xProvisionErrorHelper.write ( out, ex );
				}
				catch(xLanRipAlreadyRun ex)
				{
					out = handler.createExceptionReply();
					xLanRipAlreadyRunHelper.write ( out, ex );
				}
				catch(xLanDifferent ex)
				{
					out = handler.createExceptionReply();
					xLanDifferentHelper.write ( out, ex );
				}
				break;
			}

			case 11:  // Node/NetworkConfig/_get_areaRangeTable
			{
				out = handler.createReply();
				sOspfAreaRangeTableHelper.write ( out, this.areaRangeTable() );
				break;
			}

			case 12:  // Node/NetworkConfig/setLanRipConfig
			{
				try
				{
					// Same pattern as case 10: read the struct, create the reply, call, and swap
					// to an exception reply on any of four declared exceptions.
					sLanRipConfig lanRip = sLanRipConfigHelper.read(_input);
					out = handler.createReply();
					this.setLanRipConfig(lanRip);
				}
				catch(xLanOspfAlreadyRun ex)
				{
					out = handler.createExceptionReply();
					xLanOspfAlreadyRunHelper.write ( out, ex );
				}
				catch(xInvalidRipCost ex)
				{
					out = handler.createExceptionReply();
					xInvalidRipCostHelper.write ( out, ex );
				}
				catch(xProvisionError ex)
				{
					out = handler.createExceptionReply();
					xProvisionErrorHelper.write ( out, ex );
				}
				catch(xNotSupportedInSecureMode ex)
				{
					out = handler.createExceptionReply();
					xNotSupportedInSecureModeHelper.write ( out, ex );
				}
				break;
			}

			case 13:  // Node/NetworkConfig/setAaaServerAuthentication
			{
				try
				{
					// The flag is read inside the try, but only the call below can throw
					// xEmptyAaaServerList.
					boolean aaaServerAuthentication = _input.read_boolean();
					out = handler.createReply();
					this.setAaaServerAuthentication(aaaServerAuthentication);
				}
				catch(xEmptyAaaServerList ex)
				{
					out = handler.createExceptionReply();
					xEmptyAaaServerListHelper.write ( out, ex );
				}
				break;
			}

			case 14:  // Node/NetworkConfig/deleteOspfVLink
			{
				// deleteOspfVLink takes no arguments and declares no exceptions, so the reply
				// stays empty.
				out = handler.createReply();
				this.deleteOspfVLink();
				break;
			}

			case 15:  // Node/NetworkConfig/_get_lanRipConfig
			{
				out = handler.createReply();
				sLanRipConfigHelper.write ( out, this.lanRipConfig() );
				break;
			}

			case 16:  // Node/NetworkConfig/_get_lanOspfConfig
			{
				out = handler.createReply();
				sOspfLanConfigHelper.write ( out, this.lanOspfConfig() );
				break;
			}

			case 17:  // Node/NetworkConfig/setRadiusServerList
			{
				try
				{
					// Replaces the whole list at once; compare case 8, which adds one server.
					sRadiusServer[] newRadiusServerList = sRadiusServerListHelper.read(_input);
					out = handler.createReply();
					this.setRadiusServerList(newRadiusServerList);
				}
				catch(xEmptyAaaServerList ex)
				{
					out = handler.createExceptionReply();
					xEmptyAaaServerListHelper.write ( out, ex );
				}
				catch(xMaxRadiusServers ex)
				{
					out = handler.createExceptionReply();
					xMaxRadiusServersHelper.write ( out, ex );
				}
				catch(xDupRadiusServer ex)
				{
					out = handler.createExceptionReply();
					xDupRadiusServerHelper.write ( out, ex );
				}
				catch(xConfigError ex)
				{
					out = handler.createExceptionReply();
					xConfigErrorHelper.write ( out, ex );
				}
				break;
			}

			case 18:  // Node/NetworkConfig/getAaaServerAuthentication
			{
				out = handler.createReply();
				// The boolean result is written straight into the reply created just above.
				out.write_boolean(this.getAaaServerAuthentication());
				break;
			}

			case 19:  // Node/NetworkConfig/_get_ospfVlink
			{
				out = handler.createReply();
				sOspfVirtualLinkHelper.write ( out, this.ospfVlink() );
				break;
			}

			case 20:  // Node/NetworkConfig/getUseDbIfNoRemoteServer
			{
				out = handler.createReply();
				out.write_boolean(this.getUseDbIfNoRemoteServer());
				break;
			}

			case 21:  // Node/NetworkConfig/setOspfAreaRange
			{
				try
				{
					// Catches the four exceptions declared by setOspfAreaRange;
					// deleteOspfAreaRange in case 32 declares none and so has no try block.
					sOspfAreaRange newOspfAreaRange = sOspfAreaRangeHelper.read(_input);
					out = handler.createReply();
					this.setOspfAreaRange(newOspfAreaRange);
				}
				catch(xUnknownAreaId ex)
				{
					out = handler.createExceptionReply();
					xUnknownAreaIdHelper.write ( out, ex );
				}
				catch(xInvalidMask ex)
				{
					out = handler.createExceptionReply();
					xInvalidMaskHelper.write ( out, ex );
				}
				catch(xMaxOspfAreaRanges ex)
				{
					out = handler.createExceptionReply();
					xMaxOspfAreaRangesHelper.write ( out, ex );
				}
				catch(xInvalidOspfRangeAddress ex)
				{
					out = handler.createExceptionReply();
					xInvalidOspfRangeAddressHelper.write ( out, ex );
				}
				break;
			}

			case 22:  // Node/NetworkConfig/setAaaServerAccounting
			{
				try
				{
					// setAaaServerAccounting declares xInvalidOperation rather than
					// xEmptyAaaServerList, unlike the authentication setter in case 13.
					boolean aaaServerAccounting = _input.read_boolean();
					out = handler.createReply();
					this.setAaaServerAccounting(aaaServerAccounting);
				}
				catch(xInvalidOperation ex)
				{
					out = handler.createExceptionReply();
					xInvalidOperationHelper.write ( out, ex );
				}
				break;
			}

			case 23:  // Node/NetworkConfig/setDccOspfAreaId
			{
				try
				{
					// Uses the same table helper as the read in case 29, so a table read from
					// _dccOspfAreaIdTable has the same wire shape that setDccOspfAreaId accepts.
					sDccOspfArea[] dccOspfAreaIdTbl = sDccOspfAreaIdTableHelper.read(_input);
					out = handler.createReply();
					this.setDccOspfAreaId(dccOspfAreaIdTbl);
				}
				catch(xdccHasBlsr ex)
				{
					out = handler.createExceptionReply();
					xdccHasBlsrHelper.write ( out, ex );
				}
				catch(xDuplicateOspfAreaId ex)
				{
					out = handler.createExceptionReply();
					xDuplicateOspfAreaIdHelper.write ( out, ex );
				}
				catch(xStandbyTccNotReady ex)
				{
					out = handler.createExceptionReply();
					xStandbyTccNotReadyHelper.write ( out, ex );
				}
				catch(xDuplicateDcc ex)
				{
					out = handler.createExceptionReply();
					xDuplicateDccHelper.write ( out, ex );
				}
				catch(xDccBackBoneArea ex)
				{
					out = handler.createExceptionReply();
					xDccBackBoneAreaHelper.write ( out, ex );
				}
				catch(xDccNumOutOfRange ex)
				{
					out = handler.createExceptionReply();
					xDccNumOutOfRangeHelper.write ( out, ex );
				}
				break;
			}

			case 24:  // Node/NetworkConfig/getTidAddressByTid
			{
				try
				{
					String tidName = _input.read_string();
					// Arguments are read name first, then address type, in parameter order, before
					// the reply is created.
					eAddressType addrType = eAddressTypeHelper.read(_input);
					out = handler.createReply();
					sTidAddressHelper.write ( out, this.getTidAddressByTid(tidName,addrType) );
				}
				catch(xTidAddressMapProvError ex)
				{
					out = handler.createExceptionReply();
					xTidAddressMapProvErrorHelper.write ( out, ex );
				}
				break;
			}

			case 25:  // Node/NetworkConfig/getAllTidAddress
			{
				out = handler.createReply();
				// getAllTidAddress declares no exceptions, so this case has no try block.
				sTidAddressListHelper.write ( out, this.getAllTidAddress() );
				break;
			}

			case 26:  // Node/NetworkConfig/deleteRipAddressSummary
			{
				// deleteRipAddressSummary takes only the address, so no mask is read here, unlike
				// case 32.
				sIpAddr summaryAddress = sIpAddrHelper.read(_input);
				out = handler.createReply();
				this.deleteRipAddressSummary(summaryAddress);
				break;
			}

			case 27:  // Node/NetworkConfig/getRadiusServerList
			{
				out = handler.createReply();
				sRadiusServerListHelper.write ( out, this.getRadiusServerList() );
				break;
			}

			case 28:  // Node/NetworkConfig/getAaaServerAccounting
			{
				out = handler.createReply();
				out.write_boolean(this.getAaaServerAccounting());
				break;
			}

			case 29:  // Node/NetworkConfig/_get_dccOspfAreaIdTable
			{
				out = handler.createReply();
				sDccOspfAreaIdTableHelper.write ( out, this.dccOspfAreaIdTable() );
				break;
			}

			case 30:  // Node/NetworkConfig/setDccMetric
			{
				try
				{
					eDccType dccType = eDccTypeHelper.read(_input);
					// The metric travels as an unsigned 16-bit value that read_ushort returns in a
					// Java short, so 65535 arrives as -1 and setDccMetric sees that value.
					short metric = _input.read_ushort();
					out = handler.createReply();
					this.setDccMetric(dccType,metric);
				}
				catch(xOspfMetricZero ex)
				{
					out = handler.createExceptionReply();
					xOspfMetricZeroHelper.write ( out, ex );
				}
				break;
			}

			case 31:  // Node/NetworkConfig/getTidAddressByAddress
			{
				try
				{
					// The endpoint is unmarshalled with the same helper that case 1 uses for
					// addTidAddress.
					uServiceEndpoint serviceEndpoint = uServiceEndpointHelper.read(_input);
					out = handler.createReply();
					sTidAddressHelper.write ( out, this.getTidAddressByAddress(serviceEndpoint) );
				}
				catch(xTidAddressMapProvError ex)
				{
					out = handler.createExceptionReply();
					xTidAddressMapProvErrorHelper.write ( out, ex );
				}
				break;
			}

			case 32:  // Node/NetworkConfig/deleteOspfAreaRange
			{
				// Two addresses are read in a row: first the range address, then the mask,
				// matching the parameter order.
				sIpAddr rangeAddr = sIpAddrHelper.read(_input);
				sIpAddr rangeMask = sIpAddrHelper.read(_input);
				out = handler.createReply();
				this.deleteOspfAreaRange(rangeAddr,rangeMask);
				break;
			}

			case 33:  // Node/NetworkConfig/_get_ripRoutingTable
			{
				out = handler.createReply();
				// Uses the same helper as case 37, since both routing tables share one element
				// type.
				sRoutingTableHelper.write ( out, this.ripRoutingTable() );
				break;
			}

			case 34:  // Node/NetworkConfig/setDhcpServerAddr
			{
				try
				{
					// The address is read with the Common package's sIpAddrHelper, the same one
					// that case 35 uses to write it back.
					sIpAddr dhcpServer = sIpAddrHelper.read(_input);
					out = handler.createReply();
					this.setDhcpServerAddr(dhcpServer);
				}
				catch(xProvisionError ex)
				{
					out = handler.createExceptionReply();
					xProvisionErrorHelper.write ( out, ex );
				}
				catch(xLanDifferent ex)
				{
					out = handler.createExceptionReply();
					xLanDifferentHelper.write ( out, ex );
				}
				break;
			}

			case 35:  // Node/NetworkConfig/_get_dhcpServerAddr
			{
				out = handler.createReply();
				sIpAddrHelper.write ( out, this.dhcpServerAddr() );
				break;
			}

			case 36:  // Node/NetworkConfig/getRadiusClientConfig
			{
				out = handler.createReply();
				sRadiusClientHelper.write ( out, this.getRadiusClientConfig() );
				break;
			}

			case 37:  // Node/NetworkConfig/_get_routingTable
			{
				out = handler.createReply();
				sRoutingTableHelper.write ( out, this.routingTable() );
				break;
			}

			case 38:  // Node/NetworkConfig/deleteTidAddress
			{
				try
				{
					String tidName = _input.read_string();
					eAddressType addrType = eAddressTypeHelper.read(_input);
					out = handler.createReply();
					this.deleteTidAddress(tidName,addrType);
				}
				catch(xTidAddressMapProvError ex)
				{
					out = handler.createExceptionReply();
					xTidAddressMapProvErrorHelper.write ( out, ex );
				}
				break;
			}

			// Not reached for any name in m_opsHash, since each index from 0 to 38 has a case; out
			// would stay null here.
			default:
			break;
		}
		// The ORB sends this stream, holding either a normal reply or an exception reply, back to
		// the caller.
		return out;
	}

	/**
	 * Ignores poa and objectId and returns ids for every object this servant incarnates.
	 */
	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
	   return ids;
	}
} // class NetworkConfigPOA
