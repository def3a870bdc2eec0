/*
 * Serves NetworkConfig requests by forwarding each operation to a separate NetworkConfigOperations
 * object, so the implementation need not extend NetworkConfigPOA itself. Every operation method
 * passes its arguments unchanged to _delegate and returns the delegate's result. It adds no
 * checks, copying or state of its own, so each declared exception can arise only from the
 * delegate. The tie holds two pieces of state: the delegate, which can be swapped at any time, and
 * an optional POA that overrides where the servant is activated. A delegate must be in place
 * before any operation runs, because every call dereferences it without a null check.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OnsError.xProvisionError;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

//
//  Interface for Network Configuration
//
public class NetworkConfigPOATie extends NetworkConfigPOA
{
    /**
     * Receiver of every forwarded call; both constructors set it, and
     * _delegate(NetworkConfigOperations) can replace it.
     */
    private NetworkConfigOperations _delegate;

    /**
     * Optional activation POA; it stays null with the one-argument constructor, which makes
     * _default_POA fall back to the superclass.
     */
    private POA _poa;
    public NetworkConfigPOATie(NetworkConfigOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Pins this servant to the given POA; passing null here behaves the same as the one-argument
     * constructor.
     */
    public NetworkConfigPOATie(NetworkConfigOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    /**
     * Obtains this servant's object reference through Servant._this_object and narrows it to the
     * NetworkConfig type via NetworkConfigHelper.
     */
    public sellatix.cms.idl.Node.NetworkConfig _this()
    {
        return NetworkConfigHelper.narrow(_this_object());
    }
    /**
     * Same as _this(), but hands the ORB to _this_object so the servant is associated with that
     * ORB before the reference is produced.
     */
    public sellatix.cms.idl.Node.NetworkConfig _this(ORB orb)
    {
        return NetworkConfigHelper.narrow(_this_object(orb));
    }
    public NetworkConfigOperations _delegate()
    {
        return _delegate;
    }
    /**
     * Swaps the target for every operation call made after this point; passing null makes each
     * later operation fail with NullPointerException.
     */
    public void _delegate(NetworkConfigOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Returns the POA given at construction when there is one, and otherwise defers to the
     * superclass default.
     */
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }

    /**
     * There is no throws clause here, so the delegate can signal a rejected client configuration
     * only with an unchecked exception.
     */
    public void setRadiusClientConfig (sellatix.cms.idl.Node.sRadiusClient Val)
    {
        _delegate.setRadiusClientConfig(Val);
    } // setRadiusClientConfig

    /**
     * The operator id string goes to the delegate as given, including null or a string of any
     * length.
     */
    public void addTidAddress (String OperatorId, sellatix.cms.idl.Node.uServiceEndpoint Address) throws sellatix.cms.idl.Node.xTidAddressMapProvError
    {
        _delegate.addTidAddress(OperatorId, Address);
    } // addTidAddress

    /**
     * Hands back whatever array the delegate returns; no copy is made at this layer.
     */
    public sellatix.cms.idl.Node.sRipAddressSummary[] addressSummaryTable ()
    {
        return _delegate.addressSummaryTable();
    } // addressSummaryTable

    public short getDccMetric (sellatix.cms.idl.Node.eDccType Dcc)
    {
        return _delegate.getDccMetric(Dcc);
    } // getDccMetric

    /**
     * The four declared exceptions pass through untouched; this wrapper performs no validation of
     * cost, mask or address itself.
     */
    public void setRipAddressSummary (sellatix.cms.idl.Node.sRipAddressSummary ripAddrSum) throws sellatix.cms.idl.Node.xInvalidRipCost, sellatix.cms.idl.Node.xMaxRipSummaryAddress, sellatix.cms.idl.Node.xInvalidMask, sellatix.cms.idl.Node.xInvalidRipSummaryAddress
    {
        _delegate.setRipAddressSummary(ripAddrSum);
    } // setRipAddressSummary

    public void deleteRadiusServerList () throws sellatix.cms.idl.Node.xEmptyAaaServerList
    {
        _delegate.deleteRadiusServerList();
    } // deleteRadiusServerList

    public void setOspfVLink (sellatix.cms.idl.Node.sOspfVirtualLink ospfVLink) throws sellatix.cms.idl.Node.xLanOspfNotConfigured, sellatix.cms.idl.Node.xInvalidVlinkNeighborAddress, xProvisionError
    {
        _delegate.setOspfVLink(ospfVLink);
    } // setOspfVLink

    public sellatix.cms.idl.Node.sTidAddress[] getTidAddressesByTid (String OperatorId) throws sellatix.cms.idl.Node.xTidAddressMapProvError
    {
        return _delegate.getTidAddressesByTid(OperatorId);
    } // getTidAddressesByTid

    public void appendToRadiusServerList (sellatix.cms.idl.Node.sRadiusServer Srv) throws sellatix.cms.idl.Node.xMaxRadiusServers, sellatix.cms.idl.Node.xDupRadiusServer, sellatix.cms.idl.Node.xConfigError
    {
        _delegate.appendToRadiusServerList(Srv);
    } // appendToRadiusServerList

    public void setUseDbIfNoRemoteServer (boolean Val)
    {
        _delegate.setUseDbIfNoRemoteServer(Val);
    } // setUseDbIfNoRemoteServer

    /**
     * Passes lanOspfCfg through unchanged; any of the seven declared exceptions, including
     * xLanRipAlreadyRun, originates in the delegate.
     */
    public void setLanOspfConfig (sellatix.cms.idl.Node.sOspfLanConfig lanOspfCfg) throws sellatix.cms.idl.Node.xDuplicateOspfId, sellatix.cms.idl.Node.xInvalidOspfTransitDelay, sellatix.cms.idl.Node.xStandbyTccNotReady, sellatix.cms.idl.Node.xOspfMetricZero, xProvisionError, sellatix.cms.idl.Node.xLanRipAlreadyRun, sellatix.cms.idl.Node.xLanDifferent
    {
        _delegate.setLanOspfConfig(lanOspfCfg);
    } // setLanOspfConfig

    public sellatix.cms.idl.Node.sOspfAreaRange[] areaRangeTable ()
    {
        return _delegate.areaRangeTable();
    } // areaRangeTable

    public void setLanRipConfig (sellatix.cms.idl.Node.sLanRipConfig lanRipCfg) throws sellatix.cms.idl.Node.xLanOspfAlreadyRun, sellatix.cms.idl.Node.xInvalidRipCost, xProvisionError, sellatix.cms.idl.Node.xNotSupportedInSecureMode
    {
        _delegate.setLanRipConfig(lanRipCfg);
    } // setLanRipConfig

    public void setAaaServerAuthentication (boolean Val) throws sellatix.cms.idl.Node.xEmptyAaaServerList
    {
        _delegate.setAaaServerAuthentication(Val);
    } // setAaaServerAuthentication

    public void deleteOspfVLink ()
    {
        _delegate.deleteOspfVLink();
    } // deleteOspfVLink

    public sellatix.cms.idl.Node.sLanRipConfig lanRipConfig ()
    {
        return _delegate.lanRipConfig();
    } // lanRipConfig

    public sellatix.cms.idl.Node.sOspfLanConfig lanOspfConfig ()
    {
        return _delegate.lanOspfConfig();
    } // lanOspfConfig

    /**
     * The array reference is forwarded as given, null included; any check on its length or
     * contents belongs to the delegate.
     */
    public void setRadiusServerList (sellatix.cms.idl.Node.sRadiusServer[] SrvList) throws sellatix.cms.idl.Node.xEmptyAaaServerList, sellatix.cms.idl.Node.xMaxRadiusServers, sellatix.cms.idl.Node.xDupRadiusServer, sellatix.cms.idl.Node.xConfigError
    {
        _delegate.setRadiusServerList(SrvList);
    } // setRadiusServerList

    public boolean getAaaServerAuthentication ()
    {
        return _delegate.getAaaServerAuthentication();
    } // getAaaServerAuthentication

    public sellatix.cms.idl.Node.sOspfVirtualLink ospfVlink ()
    {
        return _delegate.ospfVlink();
    } // ospfVlink

    public boolean getUseDbIfNoRemoteServer ()
    {
        return _delegate.getUseDbIfNoRemoteServer();
    } // getUseDbIfNoRemoteServer

    public void setOspfAreaRange (sellatix.cms.idl.Node.sOspfAreaRange ospfAreaRange) throws sellatix.cms.idl.Node.xUnknownAreaId, sellatix.cms.idl.Node.xInvalidMask, sellatix.cms.idl.Node.xMaxOspfAreaRanges, sellatix.cms.idl.Node.xInvalidOspfRangeAddress
    {
        _delegate.setOspfAreaRange(ospfAreaRange);
    } // setOspfAreaRange

    public void setAaaServerAccounting (boolean Val) throws sellatix.cms.idl.Node.xInvalidOperation
    {
        _delegate.setAaaServerAccounting(Val);
    } // setAaaServerAccounting

    /**
     * Forwards the full list in a single call, null included; any of the six declared exceptions
     * can come back from the delegate.
     */
    public void setDccOspfAreaId (sellatix.cms.idl.Node.sDccOspfArea[] DccOspfAreaIdList) throws sellatix.cms.idl.Node.xdccHasBlsr, sellatix.cms.idl.Node.xDuplicateOspfAreaId, sellatix.cms.idl.Node.xStandbyTccNotReady, sellatix.cms.idl.Node.xDuplicateDcc, sellatix.cms.idl.Node.xDccBackBoneArea, sellatix.cms.idl.Node.xDccNumOutOfRange
    {
        _delegate.setDccOspfAreaId(DccOspfAreaIdList);
    } // setDccOspfAreaId

    public sellatix.cms.idl.Node.sTidAddress getTidAddressByTid (String OperatorId, sellatix.cms.idl.Node.eAddressType addrType) throws sellatix.cms.idl.Node.xTidAddressMapProvError
    {
        return _delegate.getTidAddressByTid(OperatorId, addrType);
    } // getTidAddressByTid

    public sellatix.cms.idl.Node.sTidAddress[] getAllTidAddress ()
    {
        return _delegate.getAllTidAddress();
    } // getAllTidAddress

    /**
     * Unlike setRipAddressSummary, this declares no checked exception, so the delegate can fail
     * here only with an unchecked one.
     */
    public void deleteRipAddressSummary (sIpAddr ripAddrSum)
    {
        _delegate.deleteRipAddressSummary(ripAddrSum);
    } // deleteRipAddressSummary

    public sellatix.cms.idl.Node.sRadiusServer[] getRadiusServerList ()
    {
        return _delegate.getRadiusServerList();
    } // getRadiusServerList

    public boolean getAaaServerAccounting ()
    {
        return _delegate.getAaaServerAccounting();
    } // getAaaServerAccounting

    public sellatix.cms.idl.Node.sDccOspfArea[] dccOspfAreaIdTable ()
    {
        return _delegate.dccOspfAreaIdTable();
    } // dccOspfAreaIdTable

    /**
     * Metric is forwarded as a signed short with no range check; only the delegate can raise
     * xOspfMetricZero.
     */
    public void setDccMetric (sellatix.cms.idl.Node.eDccType Dcc, short Metric) throws sellatix.cms.idl.Node.xOspfMetricZero
    {
        _delegate.setDccMetric(Dcc, Metric);
    } // setDccMetric

    public sellatix.cms.idl.Node.sTidAddress getTidAddressByAddress (sellatix.cms.idl.Node.uServiceEndpoint Address) throws sellatix.cms.idl.Node.xTidAddressMapProvError
    {
        return _delegate.getTidAddressByAddress(Address);
    } // getTidAddressByAddress

    /**
     * Both addresses go to the delegate in the order area id, then mask; nothing here would catch
     * the two being swapped.
     */
    public void deleteOspfAreaRange (sIpAddr ospfAreaId, sIpAddr ospfAddressMask)
    {
        _delegate.deleteOspfAreaRange(ospfAreaId, ospfAddressMask);
    } // deleteOspfAreaRange

    public sellatix.cms.idl.Node.sRouteEntry[] ripRoutingTable ()
    {
        return _delegate.ripRoutingTable();
    } // ripRoutingTable

    public void setDhcpServerAddr (sIpAddr dhcpServerAddr) throws xProvisionError, sellatix.cms.idl.Node.xLanDifferent
    {
        _delegate.setDhcpServerAddr(dhcpServerAddr);
    } // setDhcpServerAddr

    public sIpAddr dhcpServerAddr ()
    {
        return _delegate.dhcpServerAddr();
    } // dhcpServerAddr

    public sellatix.cms.idl.Node.sRadiusClient getRadiusClientConfig ()
    {
        return _delegate.getRadiusClientConfig();
    } // getRadiusClientConfig

    public sellatix.cms.idl.Node.sRouteEntry[] routingTable ()
    {
        return _delegate.routingTable();
    } // routingTable

    /**
     * Forwards the same operator id and address type pair that getTidAddressByTid takes;
     * xTidAddressMapProvError comes only from the delegate.
     */
    public void deleteTidAddress (String OperatorId, sellatix.cms.idl.Node.eAddressType AddrType) throws sellatix.cms.idl.Node.xTidAddressMapProvError
    {
        _delegate.deleteTidAddress(OperatorId, AddrType);
    } // deleteTidAddress

} // class NetworkConfigPOATie
