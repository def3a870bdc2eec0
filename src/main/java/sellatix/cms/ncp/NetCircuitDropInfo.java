/*
 * Describes one circuit drop by pairing a circuit end with a CircuitDropInfo built from that end
 * and a port identifier. Path protection is read and written on the CircuitDropInfo. Node, entity,
 * slot, HoLo numbers, drop protection and path identifier are forwarded to the circuit end, so
 * each of those setters changes the shared end itself. Equality and hashing use the circuit end
 * alone.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.CircuitDropInfo;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

public final class NetCircuitDropInfo implements INetCircuitDropInfo {
  /**
   * end must be non-null, because its underlying circuit end is read at once to build the drop
   * info.
   */
  public NetCircuitDropInfo(NetCircuitEnd end, int port_identitifer) {
    this.circuitEnd = end;
    this.dropInfo = new CircuitDropInfo(end.getCircuitEnd(),
                                        port_identitifer);
  }

  public ICircuitDropInfo getCircuitDropInfo() {
    return dropInfo;
  }
  public int getPathProt() {
    return this.dropInfo.getPathProt();
  }

  public void setPathProt(int pathProt) {
    this.dropInfo.setPathProt(pathProt);
  }

  /**
   * Holds the port identifier and path protection; it is created once in the constructor and never
   * replaced.
   */
  private ICircuitDropInfo dropInfo;

  /**
   * Every accessor except path protection and getCircuitDropInfo goes through this end.
   */
  private NetCircuitEnd circuitEnd;
  public NetCircuitEnd getNetCktEnd() {
    return this.circuitEnd;
  }

  public int getNodeId() {
    return getNetCktEnd().getNodeId();
  }

  public INetElement getNetElement() {
    return getNetCktEnd().getNetElement();
  }

  public INodeModel getNodeModel() {
    return getNetCktEnd().getNodeModel();
  }

  public void setNodeModel(INodeModel nodeModel) {
    getNetCktEnd().setNodeModel(nodeModel);
  }

  public IEntityModel getEntityModel() throws ObjNotFound{
    return getNetCktEnd().getEntityModel();
  }

  public int getEntityIndex() {
    return getNetCktEnd().getEntityIndex();
  }
	
  public int getSlotNumber() {
      return getNetCktEnd().getSlotNumber();
  }

  public void setEntityIndex(int entityIndex) {
    getNetCktEnd().setEntityIndex(entityIndex);
  }

  public IHoLoNum getHoLoNum() {
    return getNetCktEnd().getHoLoNum();
  }

  public IHoNum getHoNum() {
    return getNetCktEnd().getHoNum();
  }

  public ILoNum getLoNum() {
    return getNetCktEnd().getLoNum();
  }

  public void setHoLoNum(IHoLoNum holo) {
    getNetCktEnd().setHoLoNum(holo);

  }

  public void setHoNum(IHoNum ho) {
    getNetCktEnd().setHoNum(ho);

  }

  public void setLoNum(ILoNum lo) {
    getNetCktEnd().setLoNum(lo);
  }

  public boolean getDropProt() {
    return getNetCktEnd().getDropProt();
  }

  public void setDropProt(boolean dropProt) {
    getNetCktEnd().setDropProt(dropProt);
  }

  /**
   * Two drop infos on the same circuit end are equal even when their port identifiers or path
   * protection differ, because only the ends are compared.
   */
  public boolean equals(Object obj) {
    if (obj == null || ! (obj instanceof NetCircuitDropInfo)) {
      return false;
    }
    NetCircuitDropInfo other = (NetCircuitDropInfo) obj;
    return getNetCktEnd().equals(other.getNetCktEnd());
  }

  public int hashCode() {
    // Stays consistent with equals by hashing only the circuit end; a null end hashes to 0.
    return this.circuitEnd != null ? this.circuitEnd.hashCode() : 0;
  }

  public int getPathIdentifier() {
    return getNetCktEnd().getPathIdentifier();
  }

  public void setPathIdentifier(int pathIdentifier) {
    getNetCktEnd().setPathIdentifier(pathIdentifier);
  }

  /**
   * Reads the field directly rather than through getNetCktEnd, which gives the same end.
   */
  public boolean isNodeDrop() {
    return this.circuitEnd.isNodeDrop();
  }	// end isNodeDrop() //
}
