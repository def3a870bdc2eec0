/*
 * Lists the operations that both the client reference and the server implementation provide for an
 * overhead termination. objIndex is read-only, while circuitId and term come as getter/setter
 * pairs for IDL attributes. The remaining calls read or change LAPD and subnet info, orderwire PCM
 * coding, OSPF, the far end, the IP tunnel, the UDC rate and destruction. Each checked exception
 * stands for an IDL raises clause that the POA skeleton turns into an exception reply.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Equipment.ePCMCoding;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;

public interface OverheadTerminationOperations 
{
  /**
   * Only a getter exists, so clients cannot change this value through the interface.
   */
  int objIndex ();
  sCircuitId circuitId ();
  void circuitId (sCircuitId newVal);
  sOverheadTerm term ();
  void term (sOverheadTerm newVal);

  sLapdTerm getLapdInfo () throws sellatix.cms.idl.OSI.xNoSuchLapdTerm;
  sSubnet getSubnetInfo () throws sellatix.cms.idl.OSI.xNoSuchSubnet;

  ePCMCoding getOrderwireTermPCMCoding () throws sellatix.cms.idl.If.xUnsupportedOperation;
  void setOrderwireTermPCMCoding (ePCMCoding pcmCoding) throws sellatix.cms.idl.If.xUnsupportedOperation;

  void setOspfEnable (boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Node.xDuplicateDcc;
  boolean isOspfEnable () throws sellatix.cms.idl.If.xUnsupportedOperation;

  void setFarEndIsForeign (boolean isForeign);
  boolean isFarEndForeign ();
  void setFarEndIpAddress (sIpAddr ipAddr) throws sellatix.cms.idl.If.xConfigError;
  sIpAddr getFarEndIpAddress ();

  void setIpTunnel (sOverheadIpTunnel ipTunnel) throws sellatix.cms.idl.If.xUnsupportedOperation;
  sOverheadIpTunnel getIpTunnel () throws sellatix.cms.idl.If.xUnsupportedOperation;

  eUdcRate getUdcRate () throws sellatix.cms.idl.If.xUnsupportedOperation;

  void destroy ()  throws xNoLanAccess, xBusy;
} // interface OverheadTerminationOperations
