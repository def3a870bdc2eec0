/*
 * Declares the operations of the NetworkConfig remote interface as plain Java methods. They cover
 * read-only tables and settings for routing, OSPF, RIP, DHCP, TID-address mappings and AAA/RADIUS,
 * plus setters and deletes that report rejection through typed checked exceptions.
 * NetworkConfigPOA implements this interface abstractly and dispatches each incoming request to
 * one of these methods, so a servant subclass supplies the bodies.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OnsError.xProvisionError;

public interface NetworkConfigOperations
{
	/**
	 * Shares its element type with ripRoutingTable; the dispatcher exposes both as read-only
	 * attributes and marshals both with sRoutingTableHelper.
	 */
	public sRouteEntry[] routingTable();

	public sIpAddr dhcpServerAddr();

	public void setDhcpServerAddr(sIpAddr dhcpServer) throws xProvisionError,xLanDifferent;

	public sDccOspfArea[] dccOspfAreaIdTable();

	/**
	 * metric travels as an IDL unsigned short, so values above 32767 appear in this Java short as
	 * negative numbers; getDccMetric returns its value the same way.
	 */
	public void setDccMetric(eDccType dccType,
						 short metric)
		 throws xOspfMetricZero;

	public short getDccMetric(eDccType dccType);

	/**
	 * Takes the whole table in one call, in the same array shape that dccOspfAreaIdTable returns,
	 * and declares six checked exceptions.
	 */
	public void setDccOspfAreaId(sDccOspfArea[] dccOspfAreaIdTbl)
			 throws xdccHasBlsr,
							xDuplicateOspfAreaId,
							xStandbyTccNotReady,
							xDuplicateDcc,
							xDccBackBoneArea,
							xDccNumOutOfRange;

	public sOspfAreaRange[] areaRangeTable();

	public void setOspfAreaRange(sOspfAreaRange newOspfAreaRange)
		 throws xUnknownAreaId,
						xInvalidMask,
						xMaxOspfAreaRanges,
						xInvalidOspfRangeAddress;

	/**
	 * A range is identified by its address and mask together; unlike setOspfAreaRange, this
	 * declares no checked exceptions.
	 */
	public void deleteOspfAreaRange(sIpAddr rangeAddr,
									sIpAddr rangeMask);

	public sOspfLanConfig lanOspfConfig();

	public sOspfVirtualLink ospfVlink();

	public void setLanOspfConfig(sOspfLanConfig lanOspfConfig)
		 throws xDuplicateOspfId,
						xInvalidOspfTransitDelay,
						xStandbyTccNotReady,
						xOspfMetricZero,
						xProvisionError,
						xLanRipAlreadyRun,
						xLanDifferent;

	public void setOspfVLink(sOspfVirtualLink vlinkConfig)
		 throws xLanOspfNotConfigured,
						xInvalidVlinkNeighborAddress,
						xProvisionError;

	public void deleteOspfVLink();

	public sLanRipConfig lanRipConfig();

	public void setLanRipConfig(sLanRipConfig lanRip)
		 throws xLanOspfAlreadyRun,
						xInvalidRipCost,
						xProvisionError,
						xNotSupportedInSecureMode;

	public sRouteEntry[] ripRoutingTable();

	public sRipAddressSummary[] addressSummaryTable();

	public void setRipAddressSummary(sRipAddressSummary newRipSummary)
			 throws xInvalidRipCost,
							xMaxRipSummaryAddress,
							xInvalidMask,
							xInvalidRipSummaryAddress;

	public void deleteRipAddressSummary(sIpAddr summaryAddress);

	/**
	 * Mappings are keyed by name plus address type: deleteTidAddress and getTidAddressByTid take
	 * both, while getTidAddressesByTid takes only the name and returns an array.
	 */
	public void addTidAddress(String tidName,
							  uServiceEndpoint serviceEndpoint)
		 throws xTidAddressMapProvError;

	public void deleteTidAddress(String tidName,
								 eAddressType addrType)
		 throws xTidAddressMapProvError;

	public sTidAddress getTidAddressByTid(String tidName,
												   eAddressType addrType)
		 throws xTidAddressMapProvError;

	public sTidAddress[] getTidAddressesByTid(String tidName)
		 throws xTidAddressMapProvError;

	public sTidAddress getTidAddressByAddress(uServiceEndpoint serviceEndpoint)
		 throws xTidAddressMapProvError;

	public sTidAddress[] getAllTidAddress();

	public boolean getAaaServerAuthentication();

	public void setAaaServerAuthentication(boolean aaaServerAuthentication)
		 throws xEmptyAaaServerList;

	public boolean getAaaServerAccounting();

	public void setAaaServerAccounting(boolean aaaServerAccounting)
		 throws xInvalidOperation;

	public boolean getUseDbIfNoRemoteServer();

	public void setUseDbIfNoRemoteServer(boolean useDbifNoRemoteServer);

	public sRadiusClient getRadiusClientConfig();

	public void setRadiusClientConfig(sRadiusClient radiusConfig);

	public sRadiusServer[] getRadiusServerList();

	/**
	 * Replaces the list with a whole array and may raise xEmptyAaaServerList, which
	 * appendToRadiusServerList does not declare; deleteRadiusServerList declares that same
	 * exception.
	 */
	public void setRadiusServerList(sRadiusServer[] newRadiusServerList)
			 throws xEmptyAaaServerList,
							xMaxRadiusServers,
							xDupRadiusServer,
							xConfigError;

	public void appendToRadiusServerList(sRadiusServer newRadiusServer)
			 throws xMaxRadiusServers,
							xDupRadiusServer,
							xConfigError;

	public void deleteRadiusServerList()
		 throws xEmptyAaaServerList;

} // interface NetworkConfigOperations
