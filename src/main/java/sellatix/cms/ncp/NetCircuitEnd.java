package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

/**
 * Circuit end on one node: node id, port (entity index), HO/LO path number, drop protection and
 * path identifier, all held in an ICircuitEnd, plus the creation stage.
 */
public class NetCircuitEnd implements INetCircuitEnd
{
  protected static final HoLoComparator holoComp = HoLoComparator.instance();
  private static final SDebug db = new SDebug("NetCircuitEnd");

  private int                stage;
  private ICircuitEnd        cktEnd;

  public NetCircuitEnd()
  {
    super();
    stage = INetCircuitCreatStage.INIT;
    cktEnd = new CircuitEnd();
  }

  public NetCircuitEnd(INodeModel nm, ICircuitEnd ce)
  {
    super();
    stage = INetCircuitCreatStage.INIT;
    // The copy constructor of CircuitEnd is used here, but the path identifier is set again below
    // only when the node provides VCAT.
    cktEnd = new CircuitEnd(ce);
    ///check if nm is vcat capable. if so, copy the path identifier
    if (Feature.provides(nm, Feature.VCAT))
    {
      cktEnd.setPathIdentifier(ce.getPathIdentifier());
    }
  } //end of method

  public NetCircuitEnd(INetCircuitEnd nce)
  {
    super();
    ///copy state, circuit end object, pathidentifier
    NetCircuitEnd ncr = (NetCircuitEnd)nce;
    ICircuitEnd ce = ncr.getCircuitEnd();
    stage = ncr.getStage();
    cktEnd = new CircuitEnd(ce);

    // The node model is resolved through the node id of nce, so the path identifier is copied only
    // if that node is currently found in Network.
    if (Feature.provides(nce.getNodeModel(), Feature.VCAT))
    {
      cktEnd.setPathIdentifier(ce.getPathIdentifier());
    }
  } //end of method

  public NetCircuitEnd(int nodeId, int entityIndex, IHoLoNum hoLoNum,
                       boolean dropProt)
  {
    // The no-argument constructor runs first so that cktEnd exists before the setters write into
    // it.
    this();
    cktEnd.setNodeId(nodeId);
    cktEnd.setPortNum(entityIndex);
    setHoLoNum(hoLoNum);
    setDropProt(dropProt);
  } //end of method

  public NetCircuitEnd(int nodeId, int entityIndex, IHoNum hoNum,
                       ILoNum loNum, boolean dropProt)
  {
    this(nodeId, entityIndex, HoLoFactory.createHoLoNum(hoNum, loNum),
         dropProt);
  } //end of method

  public NetCircuitEnd(INodeModel nm, IEntityModel entityModel,
                       IHoLoNum hoLoNum, boolean dropProt)
  {
    this();
    // A null node or entity leaves the node id or port at whatever a new CircuitEnd holds.
    if (nm != null)
    {
      cktEnd.setNodeId(nm.getNodeId());
    } //end of if

    if (entityModel != null)
    {
      cktEnd.setPortNum(entityModel.getEntityIndex());
    } //end of if

    setHoLoNum(hoLoNum);
    setDropProt(dropProt);
  } //end of method

  public NetCircuitEnd(INodeModel nm, IEntityModel entityModel, IHoNum hoNum,
                       ILoNum loNum, boolean dropProt)
  {
    this(nm, entityModel, HoLoFactory.createHoLoNum(hoNum, loNum), dropProt);
  } //end of method

  public void dispose()
  {
  } //end of method

  /**
   * HO numbers are compared first; LO numbers are compared only when the HO numbers match.
   */
  protected static boolean areHoLoNumsEqual(IHoLoNum left, IHoLoNum right)
  {
    IHoNum leftHoNum = left.getHoNum();
    IHoNum rightHoNum = right.getHoNum();
    boolean rc = holoComp.isEqual(leftHoNum, rightHoNum);

    if (rc == true)
    {
      ILoNum leftLoNum = left.getLoNum();
      ILoNum rightLoNum = right.getLoNum();
      rc = holoComp.isEqual(leftLoNum, rightLoNum);
    } //end of if

    return rc;
  } //end of method

  public boolean equals(Object obj)
  {
    boolean ans = false;

    if ((obj != null) && (obj instanceof NetCircuitEnd))
    {
      NetCircuitEnd ce = (NetCircuitEnd)obj;
      // Equality uses node id, port, HO/LO number and path identifier but not drop protection or
      // stage, and hashCode uses the same four fields.
      ans = ((ce.getCircuitEnd().getNodeId() == getCircuitEnd().getNodeId()) &&
             (ce.getCircuitEnd().getPortNum() == getCircuitEnd().getPortNum()) &&
             (areHoLoNumsEqual(ce.getCircuitEnd().getHoLoNum(),
                               getCircuitEnd().getHoLoNum()) == true)
             && ( ce.getPathIdentifier() == getPathIdentifier() )
            );
    } //end of if

    return ans;
  } //end of method

  public int hashCode()
  {
    int hash = 17;

    hash = (37 * hash) + getCircuitEnd().getNodeId();
    hash = (37 * hash) + getCircuitEnd().getPortNum();
    // Hashes the HoLoNum object itself while equals compares it through holoComp, so equal ends
    // hash alike only if HoLoNum.hashCode agrees with that comparator.
    hash = (37 * hash) + getCircuitEnd().getHoLoNum().hashCode();
    hash = (37 * hash) + getPathIdentifier();
    return hash;
  } //end of method

  /**
   * Returns 0 when the node is not found in Network, even if cktEnd holds a node id.
   */
  public int getNodeId()
  {
    int rc = 0;
    INodeModel nm = getNodeModel();

    if (nm != null)
    {
      rc = nm.getNodeId();
    } //end of if

    return rc;
  } //end of method

  public void setNode(int nodeId)
  {
    if (dbgOn() == true)
    {
      debug("Setting the Node ID. Old Node Id = " + cktEnd.getNodeId() + " New Node Id = " + nodeId);
    } //end of if

    cktEnd.setNodeId(nodeId);
  } //end of method

  public INetElement getNetElement()
  {
    Network net = Network.instance();
    INetElement rc = null;

    if (cktEnd != null)
    {
      rc = net.findNetElem(cktEnd.getNodeId());
    } //end of if

    return rc;
  } //end of method

  public INodeModel getNodeModel()
  {
    INodeModel rc = null;

    INetElement elem = getNetElement();
    if (elem != null)
    {
      rc = elem.getNodeModel();
    } //end of if

    return rc;
  } //end of method

  public void setNodeModel(INodeModel nm)
  {
    if (nm != null)
    {
      cktEnd.setNodeId(nm.getNodeId());
    } //end of if
    else
    {
      // Clearing the node model stores node id 0.
      cktEnd.setNodeId(0);
    } //end of else
  } //end of method

  public IEntityModel getEntityModel() throws ObjNotFound
  {
    int id = getEntityIndex();
    return getEntityModel(id);
  } //end of method

  public IEntityModel getEntityModel(int entityIndex) throws ObjNotFound
  {
    IEntityModel rc = null;
    IEntityModel entityModel = null;

    INodeModel node = getNodeModel();
    if (node != null)
    {
      IEntityTableModel entityTable = node.getEntityTable();
      if (entityTable != null)
      {
        // Index 0 is treated as "no entity" and is not looked up.
        if (entityIndex != 0)
        {
          try
          {
            entityModel = entityTable.getEntityModelByIndex(entityIndex);
          } //end of try
          catch (AbstractCmsNoSuchEntityException nsx)
          {
            if (dbgOn())
            {
              db.println("getEntityModel()-ERROR: Exception while getting entity model for " + prettyString());
              SDebug.printStackTrace(nsx);
            }
          }

          if (entityModel == null)
          {
            if (dbgOn())
            {
              db.println("getEntityModel()-ERROR: null entity model for " + prettyString());
            }
          } //end of if
          else ///entity is found, set up to return it
          {
            rc = entityModel;
          } //end of else
        } //end of if( entityIndex != 0)
        else
        {
          if (dbgOn())
          {
            db.println("getEntityModel()-ERROR: entityIndex is 0");
          } //end of if
        }
      } //end of if( entityTable != null )
      else
      {
        if (dbgOn())
        {
          db.println("getEntityModel()-ERROR: IEntityTableModel is null for " + node.getHostName());
        } //end of if
      }
    } //end of if( node != null )
    else
    {
      if (dbgOn())
      {
        db.println("getEntityModel()-ERROR: Node is null");
      } //end of if
    }

    // Every failure path above is logged only when debugging is on; the caller always sees
    // ObjNotFound instead of null.
    if (rc == null)
    {
      throw new ObjNotFound("Unable to get entity model for " + prettyString());
    } //end of if

    return rc;
  } //end of method

  public int getEntityIndex()
  {
    return cktEnd.getPortNum();
  } //end of method

  /**
     Unlike getting an entity model, returns -1 on failure.
  */
  public int getSlotNumber()
  {
    IEntityModel entityModel = null;
    int rc = -1;
    try
    {
      // Only a missing node or entity gives -1; a null entity table or entity model raises
      // NullPointerException rather than returning -1.
      INodeModel node = getNodeModel();
      if (node == null)
      {
        return rc;
      } //end of if
      IEntityTableModel entityTable = node.getEntityTable();
      entityModel = entityTable.getEntityModelByIndex(getEntityIndex());
      rc = entityModel.getSlot();
    }
    catch (AbstractCmsNoSuchEntityException ex)
    {}

    return rc;
  } //end of method

  public void setEntityIndex(int entityIndex)
  {
    cktEnd.setPortNum(entityIndex);
  } //end of method

  public ICircuitEnd getCircuitEnd()
  {
    return cktEnd;
  } //end of method

  public void setCircuitEnd(ICircuitEnd endp)
  {
    this.cktEnd = endp;
  } //end of method

  public IHoLoNum getHoLoNum()
  {
    return cktEnd.getHoLoNum();
  } //end of method

  public IHoNum getHoNum()
  {
    return cktEnd.getHoLoNum().getHoNum();
  } //end of method

  public IHoNum getRelativeHoNum(IPoolModel pool)
  {
    IHoNum offset = pool.includedPath().getStartingHo();
    // The HO number is made relative to the first HO of the pool's included path, so the result is
    // the position inside that pool.
    return HoLoFactory.removeOffset(cktEnd.getHoLoNum().getHoNum(), offset);
  } //end of method

  public ILoNum getLoNum()
  {
    return cktEnd.getHoLoNum().getLoNum();
  } //end of method

  public void setHoLoNum(IHoLoNum hoLoNum)
  {
    cktEnd.setHoLoNum(hoLoNum);
  } //end of method

  public void setHoNum(IHoNum hoNum)
  {
    // Changes the HoLoNum held by cktEnd in place, so any other holder of that HoLoNum sees the
    // change.
    cktEnd.getHoLoNum().setHoNum(hoNum);
  } //end of method

  public void setLoNum(ILoNum loNum)
  {
    cktEnd.getHoLoNum().setLoNum(loNum);
  } //end of method

  public boolean getDropProt()
  {
    return cktEnd.getDropProt();
  } //end of method

  public void setDropProt(boolean dropProt)
  {
    cktEnd.setDropProt(dropProt);
  } //end of method

  public boolean usesNetElement(INetElement ne)
  {
    return (getNodeId() == ne.getNodeId());
  } //end of method

  public String prettyString()
  {
    String s;

    if (getNodeModel() == null)
    {
      s = "Unknown::" + getHoNum() + "::" + getLoNum();
    } //end of if
    else
    {
      s = getNodeModel().getName() + "::";
      // Port is printed in hex followed by "c", e.g. port 26 prints as "1ac".
      s += Integer.toHexString(cktEnd.getPortNum()) + "c";
      s += "::" + getHoNum() + "::" + getLoNum();
      s += "::" + getPathIdentifier() ;
      s += " (" + getClass().getName() + ")";
    } //end of else

    return s;
  } //end of method

  public int getStage()
  {
    return stage;
  } //end of method

  public void setStage(int stage)
  {
    if (dbgOn() == true)
    {
      // Stage values are named through the INetCircuitCreatStage constants only for the debug
      // text.
      String oldStageName = EnumStrings.getString(INetCircuitCreatStage.class, this.stage);
      String newStageName = EnumStrings.getString(INetCircuitCreatStage.class, stage);
      debug(prettyString() + " state change: " + oldStageName + "->" + newStageName);
    } //end of if

    this.stage = stage;
  } //end of method

  public IPoolModel getHoPool()
  {
    INodeModel node = getNodeModel();
    if (node == null)
    {
      return null;
    } //end of if

    IPoolModel pool = null;

    // Without this feature a port maps to a single pool looked up by entity index.
    if (!Feature.provides(node, Feature.PARTIAL_PCA_CIRCUITS))
    {
      pool = node.getPoolModels().getPoolModel(getEntityIndex());
    }
    else
    {
      //Because a DS3 may connect to multiple STS1's,
      //there may be multiple pools that can
      //contain this HO.

      IPoolModel[] pools = node.getPoolModels().getPoolModels(getEntityIndex());
      if ((pools == null) || pools.length == 0)
      {
        return null;
      }

      for (int i = 0; i < pools.length; i++)
      {
        // The first pool whose included path contains this HO number wins; null is returned if
        // none does.
        if (pools[i].includedPath().contains(getHoNum()))
        {
          pool = pools[i];
          break;
        }
      }
    }

    return pool;
  } //end of method

  /**
  * Deriving classes may support this method, but the base class
  * supports nothing.
  */
  public Object getPathDef(short framingType) throws ObjNotFound, PathInUse,
    InvalidPath, NoMoreLoCapableHo
  {
    return null;
  } //end of method

  /**
  * Derived classes may support this method
  */
  protected void setTl1LapCktEnd()
  {
    return;
  } //end of method

  /**
  * Derived classes may support this method. Default is false.
  */
  protected boolean isTl1LapCktEnd()
  {
    return false;
  } //end of method

  protected ILoAditModel createLoAdit(ICircuitId ckId) throws PathInUse,
    InvalidPath, NoMoreLoCapableHo
  {
    ILoAditModel loadit = null;

    IPoolModel pool = getHoPool();
    if (pool != null)
    {
      loadit = createLoAdit(ckId, pool);
    } //end of if

    return loadit;
  } //end of method

  protected ILoAditModel createLoAdit(ICircuitId ckId, IPoolModel pool)
    throws PathInUse, InvalidPath, NoMoreLoCapableHo
  {
    INodeModel node = getNodeModel();
    IConnectionModels connModels = node.getConnectionModels();

    // The HO path width comes from the LO tunnel size of the node's framing type, not from this
    // end's own size.
    CircuitSize loTonnelSize = CircuitSize.getLoTunnelSize(node.getFramingType());
    CircuitSize circuitSize = CircuitSize.getCircuitSize(loTonnelSize.getEnum());
    short framingType = circuitSize.size2widthOfHoCircuit();

    // The path definition takes the HO number relative to the pool, not the absolute one.
    IHoNum hoNum = getRelativeHoNum(pool);
    // The path identifier is narrowed to short.
    HoPathDefModel toCkt_path = new HoPathDefModel(pool, framingType, hoNum, (short)getPathIdentifier());

    // Admin state 3 is passed as IS_AINS.
    short adminState = 3; // IS_AINS

    if (dbgOn() == true)
    {
      debug("createLoAdit for circuit end. HoNum=" + getHoNum() +
            ", relativeHoNum=" + hoNum + ", adminState=IS_AINS");
    } //end of if

    // A null circuit id is replaced with one built from this node id and unique part 0.
    if (ckId == null)
    {
      ckId = getCircuitId();
    } //end of if

    return connModels.createLoAdit(ckId, toCkt_path, adminState);
  } //end of method

  protected ICircuitId getCircuitId()
  {
    INodeModel nm = getNodeModel();
    // Unique part 0 is what cleanupLoAdit treats as a LoAdit of TL1 origin.
    return new CircuitId(nm.getNodeId(), 0);
  } //end of method

  public void cleanupLoAditIfOldNe()
  {
    INodeModel nm = getNodeModel();
    // Nodes without TCCU get their LoAdit cleaned up here; nodes with it are left alone.
    if (! nm.provides(Feature.TCCU))
    {
      cleanupLoAdit();
    } //end of if
  } //end of method

  public void cleanupLoAdit()
  {
    IPoolModel hoPool = getHoPool();
    if (hoPool == null)
    {
      if (dbgOn() == true)
      {
        debug("cleanupLoAdit: ERROR-Pool not found");
      } //end of if
      return;
    }

    ILoAditModel loAdit = findLoAdit(hoPool, getHoNum());
    if (loAdit == null)
    {
      if (dbgOn() == true)
      {
        debug("cleanupLoAdit: LoAdit not found for HoNum=" + getHoNum() +
              "; Assume deleted");
      } //end of if
      return;
    }

    try
    {
      //don't delete things not of TL1 origin
      if (loAdit.getCircuitId().getUniquePart().getUniqueId() != 0)
      {
        return;
      }
      if (dbgOn() == true)
      {
        debug("Destroying LoAdit on ds3XmCircuitEnd; HoNum = " + getHoNum());
      } //end of if
      loAdit.localDestroy();
    } //end of try
    catch (Busy x)
    {
      if (dbgOn() == true)
      {
        debug("cleaunupLoAdits: LoAdit in use");
      } //end of if
    }
    catch (AbstractCmsObjectNotExistException x)
    {
      if (dbgOn() == true)
      {
        debug("cleanupLoAdit: LoAdit object does not exist; Assume deleted");
      } //end of if
    }
  } //end of method

  protected ILoAditModel findLoAdit(IPoolModel pool, IHoNum hoNum)
  {
    INodeModel node = getNodeModel();
    if (node == null)
    {
      return null;
    }

    ILoAditModel[] loadits =
      node.getConnectionModels().getLoAditsInPool(pool);

    if (loadits == null)
    {
      return null;
    }

    if (dbgOn() == true)
    {
      debug("findLoAdit(): " + loadits.length + " adits in pool for hoNum=" +
            hoNum);
    }

    for (int i = 0; i < loadits.length; i++)
    {
      try
      {
        ILoAditModel loAdit = loadits[i];
        if (loAdit == null)
        {
          continue;
        }

        // The LoAdit's HO is converted to a physical HO number before comparing with hoNum.
        IHoNum loadit_hoNum = HoPathDefModel.physicalHo(loAdit.getHo());
        if (holoComp.isEqual(loadit_hoNum, hoNum))
        {
          if (dbgOn() == true)
          {
            debug("findLoAdit(): Returning adit for HO number " + loadit_hoNum);
          }
          return loAdit;
        }
      }
      catch (AbstractCmsObjectNotExistException ex)
      {
        continue;
      }
    }

    return null;
  } //end of method

  public boolean isNodeDrop()
  {
    return false;
  } //end of method

  protected boolean isEtherP2PCircuitEnd()
  {
    return false;
  } //end of method

  protected boolean dbgOn()
  {
    // Debug output is on if either this class's debug or the package-wide switch is set.
    return db.on() || NetCircuitManager.pkgDbgOn();
  } //end of method

  private void debug(String s)
  {
    db.println(s);
  } //end of method

  public int getPathIdentifier()
  {
    return cktEnd.getPathIdentifier();
  }

  public void setPathIdentifier(int pathIdentifier)
  {
    cktEnd.setPathIdentifier(pathIdentifier);
  } //end of method

  protected boolean onXm()
  {
    return false;
  } //end of method

  protected boolean usePairPortlessPorts(NetCircuitEnd ce)
  {
    return false;
  }
}
