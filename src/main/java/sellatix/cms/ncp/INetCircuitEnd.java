package sellatix.cms.ncp;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.topo.INetElement;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/**
 * An end (source or drop) of a circuit: the node, the port (entity) on it and the HO/LO path
 * number, plus the drop protection and VCAT path identifier.
 */
public interface INetCircuitEnd
{
  int getNodeId();
  INetElement getNetElement();
  INodeModel getNodeModel();
  /**
   * The node model can be replaced, while the node id has no setter.
   */
  void setNodeModel(INodeModel nm);

  /**
   * May throw ObjNotFound, unlike getEntityIndex, which returns the stored index.
   */
  IEntityModel getEntityModel() throws ObjNotFound;
  int getEntityIndex();
  void setEntityIndex(int entityIndex);
  int getSlotNumber();

  IHoLoNum getHoLoNum();
  IHoNum getHoNum();
  void setHoNum(IHoNum hoNum);
  ILoNum getLoNum();
  void setLoNum(ILoNum loNum);

  void setDropProt(boolean dropProt);
  boolean isNodeDrop();
  int getPathIdentifier();
  void setPathIdentifier(int pathIdentifier);
}
