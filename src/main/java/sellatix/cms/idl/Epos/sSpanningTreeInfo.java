/*
 * CORBA struct pairing two sBridgeId values with eight int fields; the no-argument constructor
 * leaves both bridge ids null and every number zero.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Stays null until assigned; sSpanningTreeInfoHelper.read fills it from the stream.
   */
  public sBridgeId bridgeId = null;
  public int timeSinceTopologyChange = (int)0;
  public int topologyChanges = (int)0;
  public sBridgeId designatedRoot = null;
  public int rootCost = (int)0;
  public int rootPort = (int)0;
  public int maxAge = (int)0;
  public int helloTime = (int)0;
  public int holdTime = (int)0;
  public int forwardDelay = (int)0;
  public sSpanningTreeInfo() {
  }

  public sSpanningTreeInfo(sBridgeId _bridgeId, int _timeSinceTopologyChange, int _topologyChanges, sBridgeId _designatedRoot, int _rootCost, int _rootPort, int _maxAge, int _helloTime, int _holdTime, int _forwardDelay)
  {
    bridgeId = _bridgeId;
    timeSinceTopologyChange = _timeSinceTopologyChange;
    topologyChanges = _topologyChanges;
    designatedRoot = _designatedRoot;
    rootCost = _rootCost;
    rootPort = _rootPort;
    maxAge = _maxAge;
    helloTime = _helloTime;
    holdTime = _holdTime;
    forwardDelay = _forwardDelay;
  }

}
