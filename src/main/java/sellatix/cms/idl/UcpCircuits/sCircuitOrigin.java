/*
 * Plain data record for one circuit origin, with twelve public fields that sCircuitOriginHelper
 * marshals in declaration order.
 */
package sellatix.cms.idl.UcpCircuits;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Ucp.sTnaAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sCircuitOrigin
  implements IDLEntity
{
  /**
   * objIndex carries an unsigned 32-bit value on the wire, so indexes of 2147483648 or more appear
   * negative here.
   */
  public int objIndex;
  public sCircuitId circuitId;
  public int originInterface;
  public sTnaAddr termTna;
  public eCircuitSize cktSize;
  public boolean concatenated;
  /**
   * gPid, sla and tunnelId travel as unsigned 16-bit values held in a signed short; 40000 is
   * stored as -25536, and value & 0xFFFF gives 40000 back.
   */
  public short gPid;
  public short sla;
  public sLabel label;
  public sEgressLabel egressLabel;
  public short tunnelId;
  public eCircuitState state;

  /**
   * Object fields start null and numeric fields start at zero until they are set.
   */
  public sCircuitOrigin()
  {
  }

  public sCircuitOrigin(int objIndex, sCircuitId circuitId, int originInterface, sTnaAddr termTna, eCircuitSize cktSize, boolean concatenated, short gPid, short sla, sLabel label, sEgressLabel egressLabel, short tunnelId, eCircuitState state)
  {
    this.objIndex = objIndex;
    this.circuitId = circuitId;
    this.originInterface = originInterface;
    this.termTna = termTna;
    this.cktSize = cktSize;
    this.concatenated = concatenated;
    this.gPid = gPid;
    this.sla = sla;
    this.label = label;
    this.egressLabel = egressLabel;
    this.tunnelId = tunnelId;
    this.state = state;
  }
}
