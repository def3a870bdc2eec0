/*
 * Declares the operations that General exposes for OSI routing settings and GRE tunnels, with most
 * setters paired with a getter, together with the numeric bounds those settings use; the checked
 * exceptions each method declares are part of its contract.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xInvalidMask;

public interface GeneralOperations
{
    byte[] getSystemNsap () ;

    void setRoutingMode (eOsiMode mode) throws xConfigError;
    eOsiMode getRoutingMode ();

    void setL1LspBufSize (short a_l1LspBufSize) throws xInvalidRange, xLspSizeExceedsMtu;
    short getL1LspBufSize ();

    /**
     * Unlike level 1, level 2 buffer access can also throw xUnsupportedOperation.
     */
    void setL2LspBufSize (short a_l2LspBufSize) throws xUnsupportedOperation, xInvalidRange, xLspSizeExceedsMtu;
    short getL2LspBufSize () throws xUnsupportedOperation;

    void setPartitionRepair(boolean partRepairOn);
    boolean isPartitionRepairEnabled();

    void setIsIsLinkMetrics(byte[] isisLinkMetrics) throws xConfigError, xInvalidRange;    
    byte[] getIsIsLinkMetrics();

    /*************************************Gre Tunnel Stuff***************/

		 public static final int MIN_OSPF_METRIC = 110;
		 /**
		  * 65535 does not fit in a short, so the OSPF bounds are declared as int.
		  */
		 public static final int MAX_OSPF_METRIC = 65535;


	// bounds for the LSP buffer size
	public static final short MAX_LSP_BUFFER = (short) 1500;
	/**
	 * Both values fit in a short, so the casts keep 512 and 1500 unchanged.
	 */
	public static final short MIN_LSP_BUFFER = (short) 512;
 
    byte[] getValidGreNsels();
    boolean hasGreTunnel(sIpAddr src, sIpAddr dst, byte[] nsel, int systemTunnel);
    /**
     * Tunnel creation declares a separate exception for each rejected route, mask, NSEL or limit
     * case, so callers can tell the failures apart.
     */
    sGreTunnel createGreTunnel(sIpAddr srcIp, sIpAddr destIp, byte[] nsel, int systemTunnel) throws xInvalidGreTunnelRouteToInternalNet, xInvalidGreTunnelRouteToClassDE, xDuplicateGreTunnel, xInvalidStaticRouteOrGateway, xInvalidGreTunnelDefaultRouteMask, xMaxGreTunnels, xInvalidGreTunnelRouteToBroadcast, xInvalidMask, xInvalidGreTunnelRouteToLocalNet, xConfigError, xInvalidGreTunnelRouteToClassC, xInvalidGreTunnelRouteToClassB, xInvalidGreTunnelRouteToClassA, xInvalidGreTunnelRouteToSelf, xInvalidGreTunnelRouteToAllOnes, xInvalidNsel, xInvalidGreTunnelRouteToSelfSubnet;
    void removeGreTunnel(sIpAddr src, sIpAddr dest, byte[] nsel) throws xNoSuchGreTunnel;
    sGreTunnel[] getGreTunnels();
}
