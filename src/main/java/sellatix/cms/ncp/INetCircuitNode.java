/*
 * Describes one network element's part in a circuit: it leads back to its INetCircuit, INetElement
 * and INodeModel, and exposes the connection, sources, drops and paths at that node, along with
 * UPSR and DRI details.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoNum;
import sellatix.util.IObservable;

import java.util.List;

public interface INetCircuitNode extends IObservable
{
  public int getState();
  public boolean isNodeDrop();
  public IUpsrOps getUpsrOps();
  public INetElement getNetElement();
  public INodeModel getNodeModel();
  public List getSources();
  public List getDrops();
  public INetCircuit getCircuit();
  public boolean isUpsr();
  public int getAdminState();
  public String getConnNameFromNE();
  /**
   * Only setConnName declares CircuitProvError; getConnNameFromNE reads the name.
   */
  public void setConnName(String connName) throws CircuitProvError;
  public int getServiceState();
  public IConnectionModel getConn();
  public int getConnectionType();
  public boolean isUpsrSelector();
  /**
   * getMonitorSourcePoints and getLotHo are the only queries here that may throw
   * SanityCheckFailed.
   */
  public List getMonitorSourcePoints()
    throws SanityCheckFailed;
  public List getActivePathList();
  public List getPathList();
  public boolean eligibleForEtherHoDropAdd();
  public boolean getCktNodeStpEnabled();
  public List getIngressPoints();
  public List getEgressPoints();
  public boolean getDri();
  public int getDriNodeType();
  public IHoNum getLotHo()
    throws SanityCheckFailed;

  public List getUpsrConns();
  public boolean connectionless();

}
