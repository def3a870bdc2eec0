package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OSI.xExistingLapdTerm;
import sellatix.cms.idl.OSI.xExistingSubnet;
import sellatix.cms.idl.OSI.xMaxSubnets;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetMedia.sOverheadXcon;

/**
 * Operations side of the OverheadFactory IDL interface. The skeleton and the tie both dispatch to
 * these methods, so a changed signature or throws list must be matched in the dispatch code of
 * both.
 */
public interface OverheadFactoryOperations 
{

  // List of all overhead terms
  sOverheadTermItem[] overheadTermItemList ();

  // List of all overhead xcons
  sOverheadXconItem[] overheadXconItemList ();

  // Create an overhead termination
  OverheadTermination createOverheadTerm (sCircuitId circuitId, sOverheadTerm overheadTerm)
		throws xBusy, xInvalidOverheadTerm, xInUse, xProvisionError, xOverheadMaxConnections;

  // Create an overhead termination w OSI
  OverheadTermination createOverheadTermWithOsi (sCircuitId circuitId, sOverheadTerm overheadTerm, sSubnet osiSubnet) 
		throws xConfigError, xExistingSubnet, xNoSuchRouter, xBusy, xInvalidOverheadTerm, xInUse, xOverheadMaxConnections, xMaxSubnets;

  // Create an overhead termination w LAPD
  OverheadTermination createOverheadTermWithLapd (sCircuitId circuitId, 
							 sOverheadTerm overheadTerm, 
							sLapdTerm lapdTerm,
							sSubnet osiSubnet)
		throws xInvalidOverheadTerm, xNoSuchRouter, xConfigError, xOverheadMaxConnections, 
			xInUse, xExistingSubnet, xMaxSubnets, xBusy, xExistingLapdTerm;

  // Create an overhead xcon
  OverheadXConnection createOverheadXcon (sCircuitId circuitId, sOverheadXcon overheadXcon)
		throws xBusy, xInvalidOverheadXcon, xInUse, xOverheadMaxConnections;

  // Create an overhead ip tunnel termination
  OverheadTermination createOverheadIpTunnelTerm (sCircuitId circuitId, sOverheadTerm overheadTerm,
							sOverheadIpTunnel ipTunnel) 
		throws xBusy, xInvalidOverheadTerm, xProvisionError, xOverheadMaxConnections;

  // List All IP tunnel Terms
  sOverheadIpTunnelItem[] getOverheadIpTunnelTermList ();

  // Create an overhead UDC term
  OverheadTermination createOverheadUdcTerm (sCircuitId circuitId, sOverheadTerm overheadTerm, eUdcRate udcRate)
		throws xInvalidUdcRate, xBusy, xInvalidOverheadTerm, xInUse, xOverheadMaxConnections; 

  // Get OverheadTerm
  OverheadTermination getOverheadTermination (sOverheadTerm overheadTerm) 
		throws xNoSuchConnection;

  /**
   * Looks up an existing overhead cross-connect by its description and throws xNoSuchConnection
   * when none matches.
   */
  OverheadXConnection getOverheadXConnection (sOverheadXcon overheadXcon) 
		throws xNoSuchConnection;

} // interface OverheadFactoryOperations
