package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.Wavelength;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

public class VirtualLinksDirector extends Model implements Observer
{
  public static final String ORIG = "Origination";
  public static final String TERM = "Termination";
  private static final Network network = Network.instance();
  private static final short NC_SHELF_ID = 1;
  /**
   * Tracked nodes are kept ordered by IP address through NodeComparator, so two distinct node
   * models with equal addresses count as one entry and contains() tests by address, not by
   * identity.
   */
  private Set nodes = new TreeSet(new NodeComparator());

  public final static synchronized VirtualLinksDirector instance() 
  {
    if (instance == null)
      instance = new VirtualLinksDirector();
    return instance;
  }

  public synchronized INodeModel[] getKnownNodes()
  {
    return (INodeModel[])nodes.toArray(new INodeModel[nodes.size()]);
  }

  public synchronized Integer[] getKnownShelfIds(INodeModel node)
  {
    IEntityModel[] vlinkCandidates = null;
    ArrayList known = new ArrayList();
    IVirtualLinksManager vlmgr = node.getVirtualLinksManager();
    if (vlmgr != null)
      vlinkCandidates = vlmgr.getVirtualLinkCandidates();
    if (vlinkCandidates != null)
      for (int index = 0; index < vlinkCandidates.length; index++)
      {
        int shelf = vlinkCandidates[index].getShelfId();
        if (!known.contains(new Integer(shelf)))
          known.add(new Integer(shelf));
      }
    Integer[] ids = (Integer[])known.toArray(new Integer[known.size()]);
    Arrays.sort(ids);
    return ids;
  }

  public synchronized Set getVirtualLinks()
  {
    IVirtualLinkModel[] nodeLinks;
    TreeSet vlinks = new TreeSet();

    // Holding the node set's own monitor stops registerNode and deregisterNode from changing it
    // while it is iterated.
    synchronized(nodes)
    {
      for (Iterator i = nodes.iterator(); i.hasNext(); )
      {
        INodeModel node = (INodeModel)i.next();
        nodeLinks = getVirtualLinks(node);
        if (nodeLinks != null)
        {
          db.fine(node.getName()+" returned " +nodeLinks.length+" vlinks.");
          vlinks.addAll(Arrays.asList(nodeLinks));
        }
      }
    } // if synchronized (nodes), no client changes on nodes permitted
 
    // Each node reports its own half of a link, so the two halves are merged into single entries
    // before returning.
    return combineVlinkFragments(vlinks);
  }

  /**
   * Any failure, including a node without a links manager, leads to null, and callers skip that
   * node.
   */
  public IVirtualLinkModel[] getVirtualLinks(INodeModel node)
  {
    try
    {
      return node.getVirtualLinksManager().getVirtualLinks();
    }
    catch (Exception e)
    {
      if (db.on())
        db.printStackTrace(e);
      return null;
    }
  }

  /*
    determine if the VLID is in use
    IDs are per NODE not per interface
  */
  public static final boolean isVLIDInUse(INodeModel node, short vlid)
  {
    boolean found = false;
    Set links = VirtualLinksDirector.instance().getVirtualLinks();

    // Find our own IP
    IIpAddr ourIP = node.getIpConfig().getIpAddress();

    Iterator iter = links.iterator();
    IVirtualLinkModel link;
    while (!found && iter.hasNext())
    {
      link = (IVirtualLinkModel) iter.next();
      if ((link.getOrigVLID() == vlid &&
           link.getOrigNode().compareTo(ourIP) == 0) ||
          (link.getTermVLID() == vlid &&
           link.getTermNode().compareTo(ourIP) == 0))
        found = true;
    }
    return found;
  }

  /**
   * This method finds the node model by ip address and sends it
   * to another deleteVirtualLink method to interact with the node's
   * virtual links manager.
   *
   * @param nodeIp The ip address of the node on which the connection to be deleted lies
   * @param vlid The vlid of the virtual link at the current node
   */
  public synchronized void deleteVirtualLink(IIpAddr nodeIp, short vlid)
    throws Exception
  {
    INetElement ne = network.findNetElemByIp(ipToString(nodeIp));
    if (ne != null)
      deleteVirtualLink(ne.getNodeModel(), vlid);
    else
      throw new Exception("Unable to locate NE for "+ipToString(nodeIp));
  }
  
  /**
   * Deletes the virtual link through the node's virtual links manager.
   *
   * @param nodeModel The nodemodel object on which the connection to be deleted lies
   * @param vlid The vlid of the virtual link at the current node
   */
  public synchronized void deleteVirtualLink(INodeModel nodeModel, short vlid)
    throws Exception
  {
    IVirtualLinksManager vlmgr = nodeModel.getVirtualLinksManager();
    if (vlmgr != null)
      vlmgr.deleteVirtualLink(vlid);
    else
      throw new NoSuchVirtualLink("Unable to locate VLM for "+nodeModel.getName());
  }

  public synchronized void createVirtualLink(
    short origVLID, INodeModel origNode, IEntityModel sourceMdl,
    short termVLID, INodeModel termNode) 
    throws NoSuchInterface, 
           WrongInterfaceType, 
           ProvisionError, 
           DuplicateLocalVlinkId, 
           DuplicateRemoteVlinkId, 
           EndPointInUse, 
           FeatureUnsupported,
           UnknownHostException
  {
    IIpAddr srcIP = origNode.getIpConfig().getIpAddress();
    IIpAddr dstIP = termNode.getIpConfig().getIpAddress();

    if (null == srcIP)
      throw new UnknownHostException("Unable to locate IP for "+origNode.getName());
    if (null == dstIP)
    {
      throw new UnknownHostException("Unable to locate IP for "
          +termNode.getName());
    }
    
    IVirtualLinksManager vlmgr = origNode.getVirtualLinksManager();
    // Every listed failure first deletes any partly created link with origVLID and then throws the
    // same exception again, so the caller sees the original cause.
    try
    {
      vlmgr.createVirtualLink(sourceMdl,origVLID,srcIP,termVLID,dstIP);
    }
    catch (FeatureUnsupported unsup)
    {
      if (db.on())
        db.printStackTrace(unsup);
      rollback(vlmgr, origVLID);
      throw unsup;
    }
    catch (NoSuchInterface nsi)
    {
      if (db.on())
        db.printStackTrace(nsi);
      rollback(vlmgr, origVLID);
      throw nsi;
    }
    catch (EndPointInUse epiu)
    {
      if (db.on())
        db.printStackTrace(epiu);
      rollback(vlmgr, origVLID);
      throw epiu;
    }
    catch (DuplicateLocalVlinkId dlvi)
    {
      if (db.on())
        db.printStackTrace(dlvi);
      rollback(vlmgr, origVLID);
      throw dlvi;
    }
    catch (DuplicateRemoteVlinkId drvi)
    {
      if (db.on())
        db.printStackTrace(drvi);
      rollback(vlmgr, origVLID);
      throw drvi;
    }
    catch (ProvisionError pe)
    {
      if (db.on())
        db.printStackTrace(pe);
      rollback(vlmgr, origVLID);
      throw pe;
    }
  }

  /**
   * Rolls back the creation of a connection locally. That is, the connection attempt 
   * has failed. Before throwing an exception in our creation method, we should try 
   * to delete the connection in case its building was only partial.
   *
   * @param manager VirtualLinksManager for which to delete the connection.
   * @param origVLID ID of the VL to delete.
   */
  private void rollback(IVirtualLinksManager manager, short origVLID)
  {
    // Errors during rollback are ignored on purpose, since the link may never have been created.
    try
    {
      manager.deleteVirtualLink(origVLID);
    }
    catch (Exception e)
    {
    }
  }

  public synchronized IEntityModel[] getVirtualLinkCandidates(INodeModel node)
  {
    IVirtualLinksManager vlmgr = node.getVirtualLinksManager();
    if (vlmgr != null)
    {
      return vlmgr.getVirtualLinkCandidates();
    }
    else
      return new IEntityModel[0];
  }

  /*
    Implementation of Observer interface
  */
  public void update(java.util.Observable notifier, final Object data)
  {
    // Observer callback for three sources: new network elements, node connection changes and
    // links-manager events.
    if (db.isFinestEnabled())
      db.finest("update from "+notifier+" regarding "+data);

    if (notifier instanceof Network.NetElementCreationNotifier)
    {
      if (data instanceof INetElement)
      {
        INetElement ne = (INetElement)data;
        INodeModel model = ne.getNodeModel();
        Observable connnotifier = model.getConnectionNotifier();
        if (connnotifier != null)
        {
          /** add ourselves as an observer to new node's notifier */
          connnotifier.addObserver(this);
        }
      }
    }
    else if (notifier instanceof NodeModel.ConnectionNotifier)
    {
      NodeModel.ConnectionNotifier cn = (NodeModel.ConnectionNotifier)notifier;
      NodeModel node = cn.getNodeModel();
      // DELETED drops the node and our observers; any other value re-runs registration, which does
      // nothing when the node is already known.
      if (data == ModelUpdateType.DELETED)
        deregisterNode(node, cn);
      else // CREATED or CHANGED
        registerNode(node);
      setChanged();
      notifyObservers(ModelUpdateType.CHANGED);
    }
    else if (notifier instanceof IVirtualLinksManager)
    {
      // Links-manager events are passed to our observers with their data unchanged.
      setChanged();
      notifyObservers(data);
    }
  }

  /**
   * The name must resolve before the element is added; an UnknownHostException from either step
   * goes to the caller.
   */
  public void addNode(String node) 
    throws UnknownHostException
  {
    String ip = null;
    try
    {
      // This will throw a UHE if the name doesn't resolve
      ip = InetAddress.getByName(node).getHostAddress().trim();
    }
    catch (UnknownHostException uhe)
    {
      throw uhe;
    }

    try
    {
      NetworkModel.instance().addNetElement(ip, null, null);
    }
    catch (UnknownHostException uhe)
    {
      throw uhe;
    }
  }

  /**
   * Removes by identity rather than through the comparator, so a different model with the same IP
   * is left in place.
   */
  public synchronized void deleteNode(INodeModel node)
  {
    INodeModel nodeModel;
    for (Iterator i = nodes.iterator(); i.hasNext(); )
    {
      nodeModel = (INodeModel)i.next();
      if (nodeModel == node)
      {
        i.remove();
        break;
      }
    }
  }

  /**
   *  Checks to see if a particular IEntityModel is occupied by a protection scheme. If it is, the 
   *  Entity model for the end of the protection pair pointed to, else null.
   */
  public IEntityModel isProtected(IEntityModel proxyEntityModel)
  {
    IElementModels elemMdls;  
    IEntityModel protEntityModel = null;

    INodeModel node = proxyEntityModel.getNodeModel();
    // Multishelf nodes work out protection themselves; single-shelf nodes look it up only when
    // ISTU is provided, and every other case returns null.
    final boolean isISTU = Feature.provides(node, Feature.ISTU);
    final boolean isMultiShelf = Feature.provides(node,Feature.MULTISHELF);

    if (isMultiShelf)
    {
      protEntityModel = proxyEntityModel.isProtected();
    }
    else
    {
      try
      {
        elemMdls = node.getIElementModels(); 
        if (isISTU)
        {
          IElementModel proxyElementMdl = 
            elemMdls.getIElementModel(proxyEntityModel);
          // Element types 1 and 4 carry a protection partner index; only type 4 counts for Y-cable
          // protection below.
          switch(proxyElementMdl.getType())
          {
            case 1:  // fall through
            case 4: 
            {
              int index = proxyElementMdl.getProtectEntityIndex();
              IEntityTableModel entabmod = node.getEntityTable();
              protEntityModel = entabmod.getEntityModelByIndex(index);
              break;
            }
            default:
              break;
          } // switch
        } // ISTU
      } // try
      catch(AbstractCmsNoSuchEntityException ex)
      {
        if (db.isFineEnabled())
          db.fine("Caught "+ex+" in isProtected("+proxyEntityModel+")");
      }
      catch(AbstractCmsNoSuchElementException ex)
      {
        if (db.isFineEnabled())
          db.fine("Caught "+ex+" in isProtected("+proxyEntityModel+")");
      }
    }
    return protEntityModel;        
  }


  /**
   *  Checks to see if a particular IEntityModel is occupied by a Y-cable protection scheme. If it
   *  is, the Entity model for the end of the protection pair pointed to, else null.
   */
  public IEntityModel isYCableProtected(IEntityModel proxyEntityModel)
  {
    IElementModels elemMdls;  
    IEntityModel protEntityModel = null;

    INodeModel node = proxyEntityModel.getNodeModel();
    final boolean isISTU = Feature.provides(node, Feature.ISTU);
    final boolean isMultiShelf = Feature.provides(node,Feature.MULTISHELF);

    if (isMultiShelf)
    {
      protEntityModel = proxyEntityModel.isYCableProtected();
    }
    else
    {
      try
      {
        elemMdls = node.getIElementModels(); 
        if (isISTU)
        {
          IElementModel proxyElementMdl = 
            elemMdls.getIElementModel(proxyEntityModel);
          switch(proxyElementMdl.getType())
          {
            case 4:
            {
              int index = proxyElementMdl.getProtectEntityIndex();
              IEntityTableModel entabmod = node.getEntityTable();
              protEntityModel = entabmod.getEntityModelByIndex(index);
              break;
            }
            default:
              break;
          } // switch
        } // ISTU
      } // try
      catch(AbstractCmsNoSuchEntityException ex)
      {
        if (db.isFineEnabled())
          db.fine("Caught "+ex+" in isYCableProtected("+proxyEntityModel+")");
      }
      catch(AbstractCmsNoSuchElementException ex)
      {
        if (db.isFineEnabled())
          db.fine("Caught "+ex+" in isYCableProtected("+proxyEntityModel+")");
      }
    }
    return protEntityModel;        
  }

  /**
   * Returns one more than the largest origination VLID on the node or the given lid. For example,
   * existing VLIDs 3 and 7 with lid 5 give 8. The result may wrap once the cast to short overflows
   * at 32767.
   */
  public short obtainUnusedVLID(INodeModel orig, short lid)
  {
    IVirtualLinksManager linkman;
    short max = 0;
    linkman = orig.getVirtualLinksManager();
    IVirtualLinkModel[] vlinks = linkman.getVirtualLinks();
    for (int index = 0; index < vlinks.length; index++)
      max = (short) Math.max(max, vlinks[index].getOrigVLID());
    return (short) (Math.max(max, lid) + 1);
  }
 
  /**
   * Node registration runs before we observe element creation, so nodes created in between get no
   * connection observer until they are re-created.
   */
  private VirtualLinksDirector() 
  {
    super (db);
    updateNodeTable();
    Network.instance().getNetElementCreationNotifier().addObserver(this);
  }

  /**
   *  Initializes the map with any existing topology nodes
   */
  private void updateNodeTable()  // constructor-only, no synchronization
  {
    INetElement next;
    INodeModel node;
    Collection netElemContent = Network.instance().getElements();
    for (Iterator i = netElemContent.iterator(); i.hasNext(); )
    {
      next = (INetElement)i.next();
      node = next.getNodeModel();
      Observable notifier = node.getConnectionNotifier();
      if (notifier != null)
      {
        notifier.addObserver(this);
      }
      registerNode(node);
    }
  }

  /*
    Goes through input set, finds matching complements and combines them.
    Input values are modified in place.
    Elements that cannot be combined are untouched.
  */
  private Set combineVlinkFragments(TreeSet input)
  {
    Set output = new TreeSet();

    if (db.isFinestEnabled())
    {
      db.finest("combineVlinkFragements ---- BEFORE ("+input.size()
                +") ----");
      for (Iterator iter = input.iterator(); iter.hasNext(); )
      {
        db.finest("  "+(IVirtualLinkModel)iter.next());
      }
      db.finest("combineVlinkFragements ^^^^ BEFORE ^^^^");
    }

    // Each pass removes the smallest remaining fragment and looks for its mirror among the rest,
    // so every fragment is looked at once and a pair is merged into a single link at most once.
    while (input.size() > 0)
    {
      IVirtualLinkModel candidate;
      IVirtualLinkModel complement;

      candidate = (IVirtualLinkModel) input.first();
      // this should work since provided comparable works
      if (!input.remove(candidate))
      {
        db.warning("***** ERROR removing "+candidate+" from set! *****");
      }

      boolean found = false;
      Iterator iter = input.iterator();
      while (iter.hasNext() && !found)
      {
        complement = (IVirtualLinkModel) iter.next();
        // Both these keys need to be present
        if (candidate.getOrigVLID() == complement.getTermVLID() &&
            candidate.getOrigNode().compareTo(complement.getTermNode()) == 0 &&
            candidate.getTermVLID() == complement.getOrigVLID() &&
            candidate.getTermNode().compareTo(complement.getOrigNode()) == 0)
        {
          found = true;
          // The partner is removed through the iterator so that the outer loop does not pick it up
          // again as a candidate.
          iter.remove();
          output.add(combineVlinks(candidate, complement));
        } 
      }
      // A fragment without a partner, for example when only one end node is known, goes to the
      // output unchanged.
      if (!found)
      {
        if (db.isFineEnabled())
          db.fine("Couldn't find partner for "+candidate);
        output.add(candidate);
      }
    }

    if (db.isFinestEnabled())
    {
      db.finest("combineVlinkFragements ---- AFTER ("+output.size()+") ----");
      for (Iterator iter = output.iterator(); iter.hasNext(); )
      {
        db.finest("  "+(IVirtualLinkModel)iter.next());
      }
      db.finest("combineVlinkFragements ^^^^ AFTER ^^^^");
    }

    return output;
  }

  /**
   * The merged link takes the origination side of each fragment, so the second fragment's
   * origination becomes the termination; the termination fields of both fragments are not used.
   */
  private IVirtualLinkModel combineVlinks(
    IVirtualLinkModel vlink_frag1, IVirtualLinkModel vlink_frag2)
  {
    if (db.isFinestEnabled())
      db.finest(" combining "+vlink_frag1+"       and "+vlink_frag2);

    return new VlinkHolder(
      vlink_frag1.getOrigVLID(),vlink_frag1.getOrigNode(), 
      vlink_frag1.getOrigEntity(), vlink_frag2.getOrigVLID(), 
      vlink_frag2.getOrigNode(), vlink_frag2.getOrigEntity());
  }

  /* Adds the node to the node set if it supports virtual link provisioning,
     is inited and is not already known.
  */
  private synchronized void registerNode(INodeModel node)
  {
    db.fine("registerNode("+node+")");

    /**
     * If the node is reachable, supports provisioning and isn't already in the list, add it.
     */
    if (node.provides(Feature.VLINK_PROVISIONING) && 
        node.isInited() &&
        ! nodes.contains(node))
    {
      try
      {
        /** Add it to the list once its manager is observed: a failed lookup leaves it unknown */
	node.getVirtualLinksManager().addObserver(this);
        nodes.add(node);
      }
      catch (FeatureNotSupported fns)
      {
        db.fine(node.getName()+" does not support virtual links.");
        if(db.isFineEnabled())
        {
          db.printStackTrace(fns);
        }
      }
      catch (AbstractCmsCommFailException accfe)
      {
        db.fine(node.getName()+" is not connected.");
        if(db.isFineEnabled())
        {
          db.printStackTrace(accfe);
        }
      } 
    }
  }

  private synchronized void deregisterNode(
      INodeModel node, 
      INodeModel.AbstractConnectionNotifier source)
  {
    db.fine("deregisterNode("+node+")");

    // The connection observer is removed first, so a communication failure on the manager still
    // leaves the node detached and removed.
    source.deleteObserver(this);
    try
    {
      node.getVirtualLinksManager().deleteObserver(this);
    }
    catch (AbstractCmsCommFailException accfe)
    {
      if(db.isFineEnabled())
        db.printStackTrace(accfe);
    }
    nodes.remove(node);
  }

  /**
   * Falls back to the dotted IP string when no element is found, the node is disconnected or its
   * name cannot be read.
   */
  public String getNodeNameByIp(IIpAddr addr)
  {
    String result = ipToString(addr);
    INetElement ne = network.findNetElemByIp(result);
    INodeModel nodeModel;
    nodeModel = ne != null ? ne.getNodeModel() : null;
    if (nodeModel != null && nodeModel.getConnectionState())
    {
      try
      {
        result = nodeModel.getName();
      }
      catch (AbstractCmsCommFailException accfe)
      {
        result = ipToString(addr);
      }
    }
    return result;
  }

  /**
   * Tries DNS resolution to an IP lookup first, then a case-insensitive match against the node
   * names; an unresolvable name returns null at once, without trying names.
   */
  public INodeModel getNodeModelFromString(String node)
  {
    String ip = null;

    INetElement ne = null;
    try
    {
      ip = InetAddress.getByName(node).getHostAddress();
    }
    catch(UnknownHostException ex)
    {
      if (db.on())
        db.println("Cannot find IP name "+node+": "+ex.getMessage());
      return null;
    }
    
    ne = network.findNetElemByIp(ip);

    if (ne == null)
    {
      for (Iterator i = network.getAllElements().iterator(); i.hasNext();)
      {
        INetElement candidate = (INetElement)i.next();

        if (candidate.getNodeModel().getName().compareToIgnoreCase(node) == 0)
        {
          ne = candidate;
          break;
        }
      }
    }
    
    return (ne != null ? ne.getNodeModel() : null);
  }

  private static VirtualLinksDirector instance = null;
  private static final SDebug db = new VlinkDebug("VirtualLinksDirector");
  // static classes

  protected static class VlinkDebug extends SDebug
  {
    public VlinkDebug(String name) { super(name); }

    public final void dumpNodes()
    {
      db.println("Known Nodes:");
      INodeModel[] nodes = instance.getKnownNodes();
      for(int i = 0; i < nodes.length; i++)
        db.println("\t" + nodes[i].getName());
    }

    public final void dumpLinks()
    {
      db.println("Known Links:");
      Set links = instance.getVirtualLinks();
      for (Iterator i = links.iterator(); i.hasNext(); )
        db.println("\t" + (IVirtualLinkModel)i.next());
    }
  }

  /**
   *  Do a check to see if we should swap the orig/term entries for this PPC entry.
   *  @param origMdl The model on the start of the link.
   *  @param termMdl The model on the end of the link.
   *
   *  @return <b>True</b> if the link should be swapped in our list, <b>false</b> if it shouldn't.
   */
  public static boolean shouldSwap(IEntityModel origMdl, IEntityModel termMdl)
  {
    boolean swap = false;
    if (null != origMdl && null != termMdl)
    {
      if (origMdl.getEqType()==eEqType._MUX_DMX_PORT ||
          origMdl.getEqType()==eEqType._OADM_PORT ||
          termMdl.getEqType()==eEqType._MUX_DMX_PORT ||
          termMdl.getEqType()==eEqType._OADM_PORT)
      {
        IModuleModel origAdmin = origMdl.getModuleModel();
        IModuleModel termAdmin = termMdl.getModuleModel();
      
        if (origAdmin.getEqType()==eEqType._MUX32_O_CARD ||
            ((origAdmin.getEqType()==eEqType._MUX_DMX4_CARD ||
              origMdl.getEqType()==eEqType._OADM_PORT)
              && origMdl.getPositionInParent()%2!=0))
          swap = true;
        if (termAdmin.getEqType()==eEqType._DMX32_O_CARD ||
          ((termAdmin.getEqType()==eEqType._MUX_DMX4_CARD ||
            termMdl.getEqType()==eEqType._OADM_PORT)
            && termMdl.getPositionInParent()%2==0))
          swap = true;
      }
    }
    return swap;
  }

  protected class VlinkHolder extends Model implements IVirtualLinkModel
  {
    private short origVLID;
    private IIpAddr origNode;
    private IEntityModel origEntity;

    private short termVLID;
    private IIpAddr termNode;
    private IEntityModel termEntity;

    private short termShelfId;
    private short origShelfId;

    public VlinkHolder(
      short origVLIDIn, 
      IIpAddr origNodeIn, 
      IEntityModel origEntityIn,
      short termVLIDIn, 
      IIpAddr termNodeIn, 
      IEntityModel termEntityIn)
    {
      super(VirtualLinksDirector.db);
      origVLID = origVLIDIn;
      origNode = origNodeIn;
      origEntity = origEntityIn;

      termVLID = termVLIDIn;
      termNode = termNodeIn;
      termEntity = termEntityIn;
    }

    public short getOrigVLID() { return origVLID; }

    public IIpAddr getOrigNode() { return origNode; }
    /**
     * Gets the origination entity model.
     *
     * @return  <I>IEntityModel</I> object
     */
    public IEntityModel getOrigEntity()
    { return origEntity; }

    public IEntityModel getTermEntity()
    { return termEntity; }

    public IIpAddr getTermNode() { return termNode; }

    public short getTermVLID() { return termVLID; }

    /**
     * Returns NC_SHELF_ID (1) unless the origination node has the multishelf feature and is itself
     * multishelf.
     */
    public short getOrigShelfId()
    {
      short shelfId = NC_SHELF_ID;
      if (origEntity != null &&
          Feature.provides(origEntity.getNodeModel(),Feature.MULTISHELF) &&
          origEntity.getNodeModel().isMultishelf())
         shelfId = (short)origEntity.getShelfId();
      return shelfId;
    }

    public short getTermShelfId()
    {
      // Unlike the origination side, the feature check alone is enough here; isMultishelf is not
      // asked.
      short shelfId = NC_SHELF_ID;
      if (termEntity != null &&
          Feature.provides(termEntity.getNodeModel(),Feature.MULTISHELF))
         shelfId = (short)termEntity.getShelfId();
      return shelfId;
    }

    public boolean equals(Object other)
    {
      return (compareTo(other) == 0);
    }

    /**
     * Orders by origination VLID, node and entity, then termination VLID, node and entity; equals
     * depends on this returning 0, and anything that is not a link compares greater.
     */
    public int compareTo(Object other)
    {
      int result = 1; // Default in the case null != IVirtualLinkModel
      if (null != other && other instanceof IVirtualLinkModel)
      {
        IVirtualLinkModel vlink = (IVirtualLinkModel) other;

        // take shortcuts, check the simpliest and cheapest results first
        if (db.isFineEnabled())
          db.fine("compareTo: this is "+this+"          other is "+other);

        if (vlink.getOrigVLID() == origVLID)
        {
          if (vlink.getOrigNode().compareTo(origNode) == 0)
          {
            // On a mismatch a link without an entity sorts before one with an entity, and two
            // entities are ordered as the entity models' comparator orders them.
            if ((vlink.getOrigEntity() != null &&
                 vlink.getOrigEntity().equals(origEntity)) || 
                (vlink.getOrigEntity() == null && origEntity == null))
            {
              if (vlink.getTermVLID() == termVLID)
              {
                if (vlink.getTermNode().compareTo(termNode) == 0)
                {
                  if ((vlink.getTermEntity() == null && termEntity == null) ||
                      (vlink.getTermEntity() != null &&
                       vlink.getTermEntity().equals(termEntity)))
                    result = 0;
                  else if (termEntity == null)
                    result = -1;
                  else if (vlink.getTermEntity() == null)
                    result = 1;
                  else
                    result = EntityModel.comparator.compare(termEntity, vlink.getTermEntity());
                }
                else
                {
                  result = vlink.getTermNode().compareTo(termNode);
                }
              }
              else
              {
                Integer ourInt = new Integer(termVLID);
                result = ourInt.compareTo(new Integer(vlink.getTermVLID()));
              }
            }
            else if (origEntity == null)
              result = -1;
            else if (vlink.getOrigEntity() == null)
              result = 1;
	    else
              result = EntityModel.comparator.compare(origEntity, vlink.getOrigEntity());
          }
          else
          {
            result = vlink.getOrigNode().compareTo(origNode);
          }
        }
        else
        {
          Integer ourInt = new Integer(origVLID);
          result = ourInt.compareTo(new Integer(vlink.getOrigVLID()));
        }
      } 
      return result;
    }

    public void update(java.util.Observable notify, Object data)
    {
      // node is not modified, no action
    }

    /**
     * Swaps all the orig and term fields as one set when shouldSwap agrees.
     */
    public void swap()
    {
      if (VirtualLinksDirector.shouldSwap(origEntity, termEntity))
      {
        short tempVLID = origVLID;
        IIpAddr tempNode = origNode;
        IEntityModel tempMdl = origEntity;
        short tempshelf = origShelfId;

        origVLID = termVLID;
        origNode = termNode;
        origEntity = termEntity;
        origShelfId = termShelfId;

        termVLID = tempVLID;
        termNode = tempNode;
        termEntity = tempMdl;
        termShelfId = tempshelf;
      }
    }


    /**
     * Returns a readable representation of the virtual link model.
     *
     * @return <I>String</I>
     */
    public String toString()
    {
      StringBuffer workspace = new StringBuffer();
      IEntityCellRenderer entRenderer;

      workspace.append('[');
      workspace.append(origVLID+", ");
      workspace.append(ipToString(origNode)+", ");
      if (origEntity != null)
      {
        entRenderer = ElementFactoryFinder.getElementFactory(
            origEntity.getNodeModel()).
            createEntityCellRenderer(origEntity.getModuleModel());
        workspace.append(
            entRenderer.getString(origEntity,"slot ")+", ");
      }
      else
        workspace.append("<null entity>, ");
      workspace.append(termVLID+", ");
      workspace.append(ipToString(termNode)+", ");
      if (termEntity != null)
      {
        entRenderer = ElementFactoryFinder.getElementFactory(
            termEntity.getNodeModel()).
            createEntityCellRenderer(termEntity.getModuleModel());
        workspace.append(
            entRenderer.getString(termEntity,"slot ")+"]");
      }
      else
        workspace.append("<null entity>]");
      return workspace.toString(); 
    }

  } // end of VlinkHolder class

  public final static String ipToString(IIpAddr addr)
  {
    byte[] rawaddr = addr.getAddr();
    
    boolean leadingZeros = true;
    StringBuffer buff = new StringBuffer("");
    for (int index = 0; index < rawaddr.length; index++)
    {
      if (leadingZeros && rawaddr[index] == 0)
      {} // do nothing, dont' store not-significant-zeros
      else
      {
        leadingZeros = false;
        buff.append(Integer.toString(rawaddr[index]&0xff));
        if (index+1 < rawaddr.length)
          buff.append(".");
      }
    }
    return buff.toString();
  }

  /**
   *  Given a {@link VirtualNetLink} that corresponds to either a PPC or a
   *  PPC fragment, determines if either end of it is an OCH port.
   *
   *  @param vnl The {@link VirtualNetLink} to check.
   *
   *  @return <B>True</B> if the source or destination port is an OCH port,
   *          <b>false</b> otherwise.
   *
   *  @throws AbstractCmsNoSuchEntityException A necessary {@link IEntityModel}
   *          could not be resolved. Check the {@link INodeModel#getEntityTable()}
   *          call in the called methods.
   */
  public static boolean hasSeparateTxRx(VirtualNetLink vnl)
    throws AbstractCmsNoSuchEntityException
  {
    boolean result = false;

    ILinkModel lm = vnl.getLinkModel();
    ILinkModel reverselm = null;

    INetLink n = network.findNetLinkFromLinkModel(lm);

    if (null != n)
    {
      INetLink reversen = network.findReverseLink(n);
      reverselm = (null != reversen ? reversen.getLinkModel() : null);
    }
   
    /*
     * Check the "Tx" port. If it's a 139 or 141 then it gets an override
     * of TRUE for the result of this method.
     */
    {
      INodeModel srcNode = lm.src();
      int srcIndex = lm.srcEntityIndex();
      
      // An index of 0 is read as unknown and taken from the matching end of the reverse link.
      if (0 == srcIndex && null != reverselm)
        srcIndex = reverselm.dstEntityIndex();
      
      IEntityTableModel etm = 
        null != srcNode ? srcNode.getEntityTable() : null;
      IEntityModel srcem = 
        null != etm ? etm.getEntityModelByIndex(srcIndex) : null;
      
      if (null != srcem &&
          (srcem.getEqType() == eEqType._MUX_DMX_PORT ||
           srcem.getEqType() == eEqType._OADM_PORT))
        result = true;
    }

    /*
     * We haven't bailed yet, so let's check the "Rx" port (dst) of the
     * VirtualNetLink.
     */
    if (false == result) //( == !result)
    {
      INodeModel dstNode = lm.dst();
      int dstIndex = lm.dstEntityIndex();

      if (0 == dstIndex && null != reverselm)
        dstIndex = reverselm.srcEntityIndex();

      IEntityTableModel etm = 
        null != dstNode ? dstNode.getEntityTable() : null;
      IEntityModel dstem = 
        null != etm ? etm.getEntityModelByIndex(dstIndex) : null;

      if (null != dstem &&
          (dstem.getEqType() == eEqType._MUX_DMX_PORT ||
           dstem.getEqType() == eEqType._OADM_PORT))
        result = true;
    }

    return result;
  }

  /**
   *  Checks whether two virtual links are peers: they have different link
   *  ids, connect the same pair of nodes (in either direction) and share at
   *  least one entity index.
   *
   *  @param mine The link to check.
   *  @param other The potentially-deleted link to compare against.
   *
   *  @return <B>True</B> if the links are peers, <B>false</B> otherwise.
   *
   *  @throws AbstractCmsNoSuchEntityException 
   *          A necessary entity didn't exist.
   */
  public static boolean arePeers(
      VirtualNetLink mine, 
      VirtualNetLink other)
    throws AbstractCmsNoSuchEntityException
  {
    boolean result = false;

    /*
     * Main algorithm:
     *
     * "mine" has peer "other" if three conditions hold true:
     * 
     * They have different source and destination link ids.
     *
     * They connect the same pair of nodes (verified using node addresses.)
     *
     * They share at least one entity index.
     */
    {
      ILinkModel arg;
      ILinkModel cmp;

      arg = mine.getLinkModel();
      cmp = other.getLinkModel();
      // Both the source and the destination link ids must differ; if either is shared the links
      // are not peers.
      if (arg.getSrcLinkId()!=cmp.getSrcLinkId() &&
          arg.getDstLinkId()!=cmp.getDstLinkId())
      {
        INodeModel mySrcNode = arg.src();
        INodeModel otherSrcNode = cmp.src();
        INodeModel myDstNode = arg.dst();
        INodeModel otherDstNode = cmp.dst();

        IIpAddr mySrcIP = mySrcNode.getIpConfig().getIpAddress();
        IIpAddr otherSrcIP = otherSrcNode.getIpConfig().getIpAddress();
        IIpAddr myDstIP = myDstNode.getIpConfig().getIpAddress();
        IIpAddr otherDstIP = otherDstNode.getIpConfig().getIpAddress();

        // The same node pair counts in either direction.
        if ((mySrcIP.compareTo(otherSrcIP) == 0 && 
             myDstIP.compareTo(otherDstIP) == 0) ||
            (mySrcIP.compareTo(otherDstIP) == 0 && 
             myDstIP.compareTo(otherSrcIP) == 0))
        {
          int mySrcEI = mine.getSrcEntityIndex();  // my source entity index
          int otherSrcEI = other.getSrcEntityIndex();
          int myDstEI = mine.getDstEntityIndex();  // my destination entity index
          int otherDstEI = other.getDstEntityIndex();

          if (db.isFineEnabled())
          {
            db.fine("arePeers([" +
                mySrcNode.getName()+ "/" +arg.getSrcLinkId()+"/"+
                "0x"+Integer.toHexString(mySrcEI) +
                " - " +
                myDstNode.getName()+ "/" +arg.getDstLinkId()+"/"+
                "0x"+Integer.toHexString(myDstEI) +
                "]\n" + 
                "\tagainst [" + 
                otherSrcNode.getName()+ "/" +cmp.getSrcLinkId()+"/"+
                "0x"+Integer.toHexString(otherSrcEI) +
                " - " +
                otherDstNode.getName()+ "/" +cmp.getDstLinkId()+"/"+
                "0x"+Integer.toHexString(otherDstEI) +
                "])");
          }

          // a shared endpoint makes them peers
          if ((mySrcEI == otherSrcEI ||
                myDstEI == otherDstEI ||
                mySrcEI == otherDstEI ||
                myDstEI == otherSrcEI))
            result = true; 
        } 
      } 
    }
    return result;
  }

  /**
   *  Finds the links that make up the same patchcord as the given
   *  VirtualNetLink.
   *
   *  @param vnl The input VirtualNetLink for which the others are needed.
   *
   *  @return For OCH ports a 4-length array with its entries ordered as follows:
   *          <br><ol>
   *          <li> Input
   *          </li><li> Reverse of input
   *          </li><li> Peer
   *          </li><li> Reverse of peer
   *          </ol>
   *          otherwise a 2-length array holding the input and its reverse.
   *
   *  @throws MissingLink
   *          <b>vnl</b> is without a reverse link or peer, an entity could
   *          not be found, or either of the src/dst NetElements are not inited.
   */
  public static INetLink[] getLinkTerminations(VirtualNetLink vnl)
    throws MissingLink
  {
    db.fine("getLinkTerminations("+vnl+")");
    INetElement src = vnl.getSrc();
    INetElement dst = vnl.getDst();
    /**
     *  We can't determine anything about link termination if the src and/or
     *  dst aren't inited.
     */
    if (!src.isInited() || !dst.isInited())
      throw new MissingLink("src/dst node not inited!");

    IEntityTableModel srcTable = src.getNodeModel().getEntityTable();
    IEntityTableModel dstTable = dst.getNodeModel().getEntityTable();
    IEntityModel mySrc;   // IEntityModel src

    try
    {
      mySrc = srcTable.getEntityModelByIndex(vnl.getSrcEntityIndex());
    }
    catch (AbstractCmsNoSuchEntityException e)
    {
      throw new MissingLink(e);
    }
    // "isBarolo" holds when either end is an OCH port; in that case the patchcord has four links
    // and a peer is required.
    boolean isBarolo = isOch(mySrc.getEqType());

    INetLink reverseLink = network.findReverseLink(vnl);
    IEntityModel theirSrc;
    INetLink peerLink = null;
    INetLink peerReverseLink = null;

    // The reverse link is needed in every case, so its absence is reported before the OCH check on
    // the far end.
    if(reverseLink == null)
      throw new MissingLink("Link has no reverse: cannot complete it");

    if (!isBarolo)
    {
        try
        {
          theirSrc = dstTable.getEntityModelByIndex(reverseLink.getSrcEntityIndex());
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
          throw new MissingLink(e);
        }
        isBarolo = isOch(theirSrc.getEqType());
    }
     
    if (db.isFineEnabled()) 
      db.fine("Calling getLinkTerminations for: "+vnl.prettyString()
              +" (isBarolo: "+isBarolo+")");

    if (isBarolo)
    {
        // Puke if not found
        for (Iterator i = network.findVirtualLinks(src, dst).iterator(); i.hasNext(); )
        {
          VirtualNetLink candidate = (VirtualNetLink)i.next();
          // Identity comparison is used so that deleted links still get excluded.
          if (candidate != vnl && // == works for deleted candidates
              candidate != reverseLink) // == works for deleted links
          {
            if (db.isFineEnabled()) 
              db.fine("candidate: "+candidate.prettyString());
            try 
            {
              // When several candidates qualify the last one wins; an error while checking a
              // candidate only skips it.
              if (arePeers(vnl, candidate)) 
              {
                peerLink = candidate;
              }
            } 
            catch (Exception e) 
            {
              db.fine("Caught "+e);
            }
          }
        }
        if (peerLink == null)
          throw new MissingLink("Link has no peer: cannot complete it");

        peerReverseLink = network.findReverseLink(peerLink);
        if (peerReverseLink == null)
        {
          throw new MissingLink("Reverse link has no peer: cannot complete it");
        }
    }

    if (db.isFinestEnabled())
    {
      db.finest("Found all links: \nvl: "+vnl.prettyString()+ 
          (vnl.isDeleted() ? "[deleted]" : "") + "\n" +
          "reverse: "+reverseLink.prettyString()+
          (reverseLink.isDeleted() ? "[deleted]" : "") +
          ( (isBarolo)
          ? "\npeer: "+peerLink.prettyString()+
            (peerLink.isDeleted() ? "[deleted]" : "") +": "+ "\n" +
            "peer reverse: "+peerReverseLink.prettyString() +
            (peerReverseLink.isDeleted() ? "[deleted]" : "")
          : ""));
    }
    if (isBarolo)
      return new INetLink[] { vnl, reverseLink, peerLink, peerReverseLink };
    else
      return new INetLink[] { vnl, reverseLink };
  }

  /**
   *  Determines the paired PPC endpoints that are related to a VirtualNetLink.
   *
   *  @param input The ends of this PPC
   *
   *  @return The available terminations that have a peer among the following
   *          available terminations.
   */
  public static INetLink[] getCoupledLinkTerminations(
    VirtualNetLink input)
  {
    db.fine("getCoupledLinkTerminations("+input.prettyString()+")");

    // grab the available set, run arePeers() over the pairs
    // and keep the first link of each peer pair

    INetLink[] netl = getAvailLinkTerminations(input);
    VirtualNetLink firstLink;

    List rv = new LinkedList();

    // The inner loop begins at index itself and arePeers needs differing link ids, so a link is
    // never paired with itself; each link with a later peer is added once, and the last link is
    // not looked at as firstLink.
    for (int index = 0; index < (netl.length - 1); index++)
    {
      firstLink = (VirtualNetLink)netl[index];
      for (int jndex = index; jndex < netl.length; jndex++)
      {
        VirtualNetLink x = (VirtualNetLink)netl[jndex];
        try
        {
          if (arePeers(firstLink,x))
          {
            // X is a peer to an object, keep the first of the two
            rv.add(firstLink);
            break;  // jump out of inner-most loop, firstLink in deemed terminated
          } 
        } 
        catch (AbstractCmsNoSuchEntityException ace)
        {
          db.fine("Caugt "+ace);
        }
      } // inner for
    } // outer for
    INetLink[] links = new INetLink[0];
    return (INetLink[])rv.toArray(links);
  }

  /**
   *  Determines the paired PPC endpoints that are related to a TxP/MxP VirtualNetLink.
   *  Deleted endpoints are left out.
   *
   *  @param input The ends of this PPC
   *
   *  @return The non-deleted members of the set {input,reversel,peer,reversepeer}.
   */
  public static INetLink[] getAvailLinkTerminations(
    VirtualNetLink input)
  {
    db.fine("getAvailLinkTerminations("+input.prettyString()+")");

    // A HashSet drops duplicates, so the array has 0 to 4 links in no fixed order.
    Set rslts = new HashSet();

    // don't add the link if deleted
    if (!input.isDeleted())
      rslts.add(input);
    else if (db.isFineEnabled())
      db.fine(input.prettyString()+" is deleted.");

    INetElement src = input.getSrc();
    INetElement dst = input.getDst();

    INetLink reverseLink = network.findReverseLink(input);
    if (reverseLink != null) 
    {
      // only non-deleted links
      if (!reverseLink.isDeleted())
        rslts.add(reverseLink);
      else if (db.isFineEnabled())
        db.fine("reverse is deleted.");
    }
    else if (db.isFineEnabled())
      db.fine("reverse is null.");

    INetLink peerLink = null;
    INetLink peerReverseLink = null;

    Iterator linkIterator = network.findVirtualLinks(src, dst).iterator();

    while (linkIterator.hasNext())
    {
      VirtualNetLink candidate = (VirtualNetLink) linkIterator.next();
      if (candidate != input && // == works for deleted candidates
          candidate != reverseLink) // == works for deleted links
      {
        if (db.isFinestEnabled()) 
          db.finest("candidate: "+candidate.prettyString());
        try 
        {
          if (arePeers(input, candidate)) 
          {
            peerLink = candidate;
          }
        } 
        catch (Exception e) 
        {
          db.fine("Caugt "+e);
        }
      }
    }
    // peerLink may be null or deleted at this point
    if (peerLink != null)
    {
      if (!peerLink.isDeleted())
        rslts.add(peerLink);
      else if (db.isFineEnabled())
        db.fine("peer is deleted.");
    }
    else if (db.isFineEnabled())
      db.fine("peer is null.");

    // Reached with a null peerLink too; the reverse lookup must then give null or a link that is
    // still filtered below.
    peerReverseLink = network.findReverseLink(peerLink);
    if (peerReverseLink != null)
    {
      if (!peerReverseLink.isDeleted())
        rslts.add(peerReverseLink);
      else if (db.isFineEnabled())
        db.fine("reversePeer is deleted.");
    }
    else if (db.isFineEnabled())
      db.fine("reversePeer is null.");

    // Too much to place in the HashSet string rep
    if (db.isFineEnabled())
    {
      StringBuffer buffer = new StringBuffer(
          "Found "+rslts.size()+" available links:");
      if (input != null && !input.isDeleted())
        buffer.append("\nvnl: "+input.prettyString());
      if (reverseLink != null && !reverseLink.isDeleted())
        buffer.append("\nreverse: "+reverseLink.prettyString());
      if (peerLink != null && !peerLink.isDeleted())
        buffer.append("\npeer: "+peerLink.prettyString());
      if (peerReverseLink != null && !peerReverseLink.isDeleted())
        buffer.append("\nreversePeer: "+peerReverseLink.prettyString());

      db.fine(buffer.toString());
    }

    INetLink[] links = new INetLink[0];
    return (INetLink[])rslts.toArray(links);
  }

  public boolean isLinkUp(VirtualNetLink input)
  {
    boolean isUp = true;
    INetLink[] terms = null;
    int state;

    try
    {
      terms = getLinkTerminations(input);
    }
    catch (MissingLink e)
    {
       db.warning("Cannot calculate VL state.\n"+e.getMessage());
       return false;
    }
    
    // The link is up only if every termination is not deleted and in state 1; the loop stops at
    // the first failure.
    for (int i = 0; isUp && i < terms.length; i++)
    {
      state = terms[i].getLinkModel().state();
      isUp = !terms[i].isDeleted() && (state == 1);
    }
    // link is up if all the  components are up
   
    if (db.isFineEnabled())
    {
      StringBuffer buff = new StringBuffer("isLinkUp state summary: ");
      for (int i = 0; i < terms.length; i++)
      {
        state = terms[i].getLinkModel().state();
        switch(i)
        {
          case 0: buff.append("vl state=");
                  break;
          case 1: buff.append("reverse state=");
                  break;
          case 2: buff.append("peer state=");
                  break;
          case 3: buff.append("peer reverse state=");
        }
        buff.append(state);
      }
      buff.append("; Is link up: "+isUp);
      db.fine(buff.toString());
    }

    return isUp;
  }

  /**
   *  Verifies if the supplied VirtualNetLink or subtype can be deleted without
   *  breaking a connection.
   *  @param link The link to check the status of. 
   *
   *  @throws ResourceInUse Thrown if <B>link</B> is
   *          within a circuit and cannot be deleted without first deleting
   *          said circuit.
   *  @throws NoSuchVirtualLink Thrown if <B>link</B> is not a real PPC.
   */
  public static void deletionSanityCheck(IVirtualLinkModel link)
    throws ResourceInUse, NoSuchVirtualLink
  {
    if (null != link)
    {
      IEntityModel srcMdl = link.getOrigEntity();
      IEntityModel dstMdl = link.getTermEntity();

      if (null != srcMdl && null != dstMdl)
      {
        List srcConnList = srcMdl.getConnectionsList();
        // getConnectionsList is changed in place by addAll, so the list it returns must be
        // modifiable.
        srcConnList.addAll(dstMdl.getConnectionsList());
        
        if (srcConnList.size() != 0)
        {
          /*
           * An OCH trail or OCH connection on either end blocks the deletion.
           */
          for (Iterator i = srcConnList.iterator(); i.hasNext(); )
          {
            Object obj = i.next();
            if (obj instanceof IOchTrailAditModel ||
                obj instanceof IOchccConnectionModel)
              throw new ResourceInUse(
                "This PPC cannot be deleted as one or more circuits are " +
                "provisioned over it."
              );
          }
        }
      }
    }
    else // != null == link, we're outta here
      throw new NoSuchVirtualLink(
        "Attempt to delete invalid PPC!"
      );
  }

  /**
   *  Sanity checks for a patchcord provisioning request, run before the
   *  request is sent to the node.
   *
   *  @param srcNode The origination node.
   *  @param srcTxLink The origination TX patchcord id.
   *  @param srcRxLink The origination RX patchcord id, -1 if it does not exist.
   *  @param srcTxMdl The source transmit model.
   *  @param srcRxMdl The source receive model, null if nonexistent.
   *  @param dstNode The node hosting the far end of the circuit.
   *  @param dstTxLink The termination TX patchcord id.
   *  @param dstRxLink The termination RX patchcord id, -1 if it does not exist.
   *  @param dstTxMdl The destination transmit model.
   *  @param dstRxMdl The destination receive model, null if nonexistent.
   *
   *  @throws Exception Thrown when a check fails.
   */
  public static final void sanityCheck(
    INodeModel srcNode,
    short srcTxLink,
    short srcRxLink,
    IEntityModel srcTxMdl,
    IEntityModel srcRxMdl,
    INodeModel dstNode,
    short dstTxLink,
    short dstRxLink,
    IEntityModel dstTxMdl,
    IEntityModel dstRxMdl) throws Exception
  {
    // srcRxLink == -1 means RX link is invalid
    // srcRxMdl = null means RX link is invalid
    // dstRxLink == -1 means RX link is invalid
    // dstRxMdl = null means RX link is invalid

    // if r-invalidator1 is true, we have an invalid RX state
    final boolean r_invalidator1 =
      (srcRxLink == (short)-1 || null == srcRxMdl);

    // r-invalidator2 will be true if dstRxLink is -1 or dstRxMdl
    // does not exist
    final boolean r_invalidator2 =
      (dstRxLink == (short)-1 || null == dstRxMdl);

    // both RX ends must be given
    final boolean twoLinks = !(r_invalidator1 || r_invalidator2);

    // The checks run in order and only the first failure is reported.
    if (srcTxLink == (short)-1)
      throw new Exception(
        "Origination patchcord identifier is invalid."
      );
    else if (isVLIDInUse(srcNode,srcTxLink))
      throw new Exception(
        "Origination patchcord identifier " +srcTxLink+ " is in use."
      );
    else if (null == srcTxMdl)
      throw new Exception(
        "Origination port has not been selected."
      );
    else if (dstTxLink == (short)-1)
      throw new Exception(
        "Termination patchcord identifier is invalid."
      );
    else if (isVLIDInUse(dstNode,dstTxLink))
      throw new Exception(
        "Termination patchcord identifier " +dstTxLink+ " is in use."
      );
    else if (null == dstTxMdl)
      throw new Exception(
        "Termination port has not been selected."
      );
    else if (twoLinks)
    {
      if (srcRxLink == (short)-1)
        throw new Exception(
          "Origination RX patchcord identifier is invalid."
        );
      else if (isVLIDInUse(srcNode,srcRxLink))
        throw new Exception(
          "Origination RX patchcord identifier " +srcRxLink+ " is in use."
        );
      else if (dstRxLink == (short)-1)
        throw new Exception(
          "Termination RX patchcord identifier is invalid."
        );
      else if (isVLIDInUse(dstNode,dstRxLink))
        throw new Exception(
          "Termination RX patchcord identifier " +dstRxLink+ " is in use."
        );
      else if (null == srcRxMdl)
        throw new Exception(
          "Origination RX port has not been selected."
        );
      else if (null == dstRxMdl)
        throw new Exception(
          "Termination RX port has not been selected."
        );
      else if (srcTxLink == srcRxLink)
        throw new Exception(
          "Origination TX and RX patchcord identifiers cannot be the same."
        );
      else if (dstTxLink == dstRxLink)
        throw new Exception(
          "Termination TX and RX patchcord identifiers cannot be the same."
        );
    }

    // Check anti-loopback rules
    {
      IIpAddr srcIP = srcNode.getIpConfig().getIpAddress();
      IIpAddr dstIP = dstNode.getIpConfig().getIpAddress();

      // Rules on the same node: different ports, different cards and different ids, so that a
      // patchcord cannot loop back on a single card.
      if (srcIP.compareTo(dstIP) == 0)
      {
        if (dstTxMdl == srcTxMdl)
          throw new Exception(
              "Origination and Termination ports must be different."
          );

        // Check to see if they're in the same card.
        IModuleModel srcMdlMdl = srcTxMdl.getModuleModel();
        IModuleModel dstMdlMdl = dstTxMdl.getModuleModel();
        if (srcMdlMdl == dstMdlMdl)
          throw new Exception(
            "Origination and Termination ports must be on different cards."
          );

        if (twoLinks)
        {
          if (srcTxLink == dstTxLink)
            throw new Exception(
              "Origination and Termination TX IDs must be different."
            );
          else if (srcRxLink == dstRxLink)
            throw new Exception(
              "Origination and Termination RX IDs must be different."
            );
        }
        else
        {
          if (srcTxLink == dstTxLink)
            throw new Exception(
              "Origination and Termination IDs must be different."
            );
        }
      }
    }

    if (twoLinks)
    {
      checkPortCompatibility(
          srcNode,srcTxMdl,srcRxMdl,
          dstNode,dstTxMdl,dstRxMdl);
    }
    else
    {
      // A TX-only request takes the RX path of the single-pair check, so warnings for a
      // pre-provisioned card are still raised.
      checkPortCompatibility(true,
          srcNode,srcTxMdl,
          dstNode,dstTxMdl);
    }
  }

  /**
   *  Checks for a 2.5G transponder card type.
   */
  private static final boolean isTxp25G(final int eqT)
  {
    return (eqT == 120 ||
            eqT == 121);
  }
    
  private static final boolean isMxp25G(final int eqT)
  {
    return (eqT == 183 ||
            eqT == 184);
  }

  private static final boolean is25GTrunk(final int eqT)
  {
     return (isTxp25G(eqT) || isMxp25G(eqT));
  }

  private static final boolean is10GTrunk(final int eqT)
  {
    return (is10GTransponder(eqT) || is10GMuxponder(eqT) ||
        eqT == 243);
  }

  private static final boolean isOC48Txp(final int eqT)
  {
    return (isTxp25G(eqT) || eqT == 119 ||
             eqT == 182);
  }

  private static final boolean is10GTransponder(final int eqT)
  {
    return (isTxp10G(eqT) || isTxp10E(eqT));
  }

  private static final boolean is10GMuxponder(final int eqT)
  {
    return (isMxp10G(eqT) || isMxp10E(eqT));
  }

  private static final boolean isTxp10G(final int eqT)
  {
    return (eqT == 118);
  }

  private static final boolean isMxp10G(final int eqT)
  {
    return (eqT == 119);
  }

  private static final boolean isTxp10E(final int eqT)
  {
    return (eqT == 181);
  }

  private static final boolean isMxp10E(final int eqT)
  {
    return (eqT == 182);
  }

  private static final boolean isOC192Txp(final int eqT)
  {
    return (isTxp10G(eqT) || isTxp10E(eqT));
  }

  /**
   *  Checks to see if a port type is an OCH port.
   */
  private static final boolean isOch(final int eqT)
  {
    return (eqT == 139 ||
            eqT == 141);
  }

  /**
   *  Checks to see if a card type has separate TX and RX ports on the same card.
   *
   *  @param eqT The card type to check
   */
  private static final boolean hasSeparateTxRxOnCard(final int eqT)
  {
    return  (eqT == 133 || 
             eqT == 134 ||
             eqT == 135 ||
             eqT == 136 ||
             eqT == 137 ||
             eqT == 138);
  }

  /**
   *  Subsequence method for {@link #sanityCheck sanityCheck()} that checks
   *  TX/RX port pairs on both ends.
   */
  private static final void checkPortCompatibility(
      INodeModel srcNode, 
      IEntityModel srcTx,
      IEntityModel srcRx,
      INodeModel dstNode,
      IEntityModel dstTx,
      IEntityModel dstRx) 
    throws Exception
  {
    /**
     * Step 1: Check the TX pair and the RX pair on their own.
     */
    checkPortCompatibility(
        false,
        srcNode, srcTx,
        dstNode, dstTx);
    checkPortCompatibility(
        true, 
        srcNode, srcRx,
        dstNode, dstRx);

    /**
     *  Step 2: Check to see that the TX is on the same card as the RX
     */
    // All of these are guaranteed to exist before entry into this method
    final IModuleModel src_tx_card = srcTx.getModuleModel();
    final IModuleModel src_rx_card = srcRx.getModuleModel();
    final IModuleModel dst_tx_card = dstTx.getModuleModel();
    final IModuleModel dst_rx_card = dstRx.getModuleModel();

    final IEntityCellRenderer src_erdr = 
      ElementFactoryFinder.getElementFactory(srcNode).
      createEntityCellRenderer(src_tx_card);
    final IEntityCellRenderer dst_erdr =
      ElementFactoryFinder.getElementFactory(dstNode).
      createEntityCellRenderer(dst_tx_card);

    // Cards with separate TX and RX ports need both on one card.
    if ((hasSeparateTxRxOnCard(src_tx_card.getEqType()) ||
         hasSeparateTxRxOnCard(src_rx_card.getEqType())) &&
         src_tx_card != src_rx_card)
    {
      // Throw an exception, they're on different cards
      throw new Exception(
        "Node "+srcNode.getName()+" "+
        src_erdr.getString(srcTx,"slot ")+" and\n"+
        src_erdr.getString(srcRx,"slot ")+
        " are not on the same\n"+
        "card! Please select a different port."
      );
    }
    else if (((hasSeparateTxRxOnCard(dst_tx_card.getEqType()) ||
              hasSeparateTxRxOnCard(dst_rx_card.getEqType()))) &&
              dst_tx_card != dst_rx_card)
    {
      // Throw an exception, they're on different cards
      throw new Exception(
        "Node "+dstNode.getName()+" "+
        dst_erdr.getString(dstTx,"slot ")+" and\n"+
        dst_erdr.getString(dstRx,"slot ")+
        " are not on the same\n"+
        "card! Please select a different port."
      );
    }

    /*
     *  Step 3: For OCH ports, the TX and RX ports must be on the same channel.
     */
    if (srcTx.getEqType() == eEqType._OADM_PORT ||
        dstTx.getEqType() == eEqType._OADM_PORT)
    {
      if (srcTx.getEqType() == eEqType._OADM_PORT)
      {
        // On a type 141 port the TX port number must be one more than RX, for example RX 3 with TX
        // 4; only the source is checked when both ends are 141.
        if (srcTx.getPort() != srcRx.getPort()+1)
        {
          throw new Exception(
            "Node "+srcNode.getName()+" "+
            src_erdr.getString(srcTx,"slot ")+" and\n"+
            src_erdr.getString(srcRx,"slot ")+
            " must be on the same\n"+
            "channel! Please select a different port."
          );
        }
      }
      else if (dstTx.getEqType() == eEqType._OADM_PORT &&
               dstTx.getPort() != dstRx.getPort()+1)
      {
        throw new Exception(
          "Node "+dstNode.getName()+" "+
          dst_erdr.getString(dstTx,"slot ")+" and\n"+
          dst_erdr.getString(dstRx,"slot ")+
          " must be on the same\n"+
          "channel! Please select a different port."
        );
      }
    }

    if ((srcTx.getEqType() == eEqType._MUX_DMX_PORT &&
         !hasSeparateTxRxOnCard(src_tx_card.getEqType())) ||
        (dstTx.getEqType() == eEqType._MUX_DMX_PORT &&
         !hasSeparateTxRxOnCard(dst_tx_card.getEqType())))
    {
      if (srcTx.getEqType() == eEqType._MUX_DMX_PORT)
      {
        // On a 139 port outside a separate TX/RX card, TX and RX must use the same port number.
        if (srcTx.getPort() != srcRx.getPort())
        {
          throw new Exception(
            "Node "+srcNode.getName()+" "+
            src_erdr.getString(srcTx,"slot ")+" and\n"+
            src_erdr.getString(srcRx,"slot ")+
            " must be on the same\n"+
            "channel! Please select a different port."
          );
        }
      }
      else if (dstTx.getEqType() == eEqType._MUX_DMX_PORT &&
               dstTx.getPort() != dstRx.getPort())
      {
        throw new Exception(
          "Node "+dstNode.getName()+" "+
          dst_erdr.getString(dstTx,"slot ")+" and\n"+
          dst_erdr.getString(dstRx,"slot ")+
          " must be on the same\n"+
          "channel! Please select a different port."
        );
      }
    }

    if ((srcTx.getEqType() == eEqType._MUX_DMX_PORT && src_tx_card.getEqType() == eEqType._MUX_DMX4_CARD) ||
        (dstTx.getEqType() == eEqType._MUX_DMX_PORT && dst_tx_card.getEqType() == eEqType._MUX_DMX4_CARD))
    {
      if (src_tx_card.getEqType() == eEqType._MUX_DMX4_CARD)
      {
        // On a card of type 133 the TX port is again the RX port plus one.
        if (srcTx.getPort() != srcRx.getPort()+1)
        {
          throw new Exception(
            "Node "+srcNode.getName()+" "+
            src_erdr.getString(srcTx,"slot ")+" and\n"+
            src_erdr.getString(srcRx,"slot ")+
            " must be on the same\n"+
            "channel! Please select a different port."
          );
        }
      }
      else if (dst_tx_card.getEqType() == eEqType._MUX_DMX4_CARD &&
               dstTx.getPort() != dstRx.getPort()+1)
      {
        throw new Exception(
          "Node "+dstNode.getName()+" "+
          dst_erdr.getString(dstTx,"slot ")+" and\n"+
          dst_erdr.getString(dstRx,"slot ")+
          " must be on the same\n"+
          "channel! Please select a different port."
        );
      }
    }
  }

  /**
   *  Checks that a single pair of endpoints may be joined by a patchcord.
   *
   *  @param rxPort Whether a warning is raised when the wavelength check is
   *         skipped for a pre-provisioned line card.
   */
  private static final void checkPortCompatibility(
      boolean rxPort,
      INodeModel srcNode,
      IEntityModel srcTx,
      INodeModel dstNode,
      IEntityModel dstTx)
    throws Exception
  {
    final int srcEqT = srcTx.getEqType();
    final int dstEqT = dstTx.getEqType();
    final int srcCardEqT = srcTx.getModuleModel().getEqType();
    final int dstCardEqT = dstTx.getModuleModel().getEqType();
    final IIpAddr src_ip = srcNode.getIpConfig().getIpAddress();
    final IIpAddr dst_ip = dstNode.getIpConfig().getIpAddress();
    final IModuleModel src_tx_card = srcTx.getModuleModel();
    final IModuleModel dst_tx_card = dstTx.getModuleModel();

    final IEntityCellRenderer src_erdr = 
      ElementFactoryFinder.getElementFactory(srcNode).
      createEntityCellRenderer(src_tx_card);
    final IEntityCellRenderer dst_erdr =
      ElementFactoryFinder.getElementFactory(dstNode).
      createEntityCellRenderer(dst_tx_card);

    // OC3/OC12 ports (28/29) against transponder client ports (122)
    if (((srcEqT == eEqType._OC3_PORT || srcEqT == eEqType._OC12_PORT) && dstEqT == eEqType._DWDM_CLIENT_PORT && !isTxp25G(dstCardEqT)) ||
        ((dstEqT == eEqType._OC3_PORT || dstEqT == eEqType._OC12_PORT) && srcEqT == eEqType._DWDM_CLIENT_PORT && !isTxp25G(srcCardEqT)))
      throw new Exception("Provisionable patchcords between OC3/OC12 " +
          "ports and non-multirate transponders are not supported.");

    if ((srcEqT == eEqType._OC48_PORT && dstEqT == eEqType._DWDM_CLIENT_PORT && !isOC48Txp(dstCardEqT)) ||
        (dstEqT == eEqType._OC48_PORT && srcEqT == eEqType._DWDM_CLIENT_PORT && !isOC48Txp(srcCardEqT)))
      throw new Exception("Provisionable patchcords between OC48 " +
          "ports and non-2.5G transponders are not supported.");

    if ((srcEqT == eEqType._OC192_PORT && dstEqT == eEqType._DWDM_CLIENT_PORT && !isOC192Txp(dstCardEqT)) ||
        (dstEqT == eEqType._OC192_PORT && srcEqT == eEqType._DWDM_CLIENT_PORT && !isOC192Txp(srcCardEqT)))
      throw new Exception("Provisionable patchcords between OC192 " +
          "ports and non-10G transponders are not supported.");

    /*
     *  Both transponder client ports: they must be regen peers on the same node.
     */
    if (srcEqT == eEqType._DWDM_CLIENT_PORT && dstEqT == eEqType._DWDM_CLIENT_PORT)
    {
      // The casts assume transponder client cards are DWDM modules.
      final IDwdmModuleModel src_rcpto =
        (IDwdmModuleModel)src_tx_card;
      final IDwdmModuleModel dst_rcpto =
        (IDwdmModuleModel)dst_tx_card;

      // Client-to-client patchcords need the same transponder family on one node in different
      // slots, each slot being the other's regen peer.
      if ((isTxp10G(srcCardEqT) && !isTxp10G(dstCardEqT)) ||
          (isTxp10E(srcCardEqT) && !isTxp10E(dstCardEqT)) ||
          (isTxp25G(srcCardEqT) && !isTxp25G(dstCardEqT)) ||
          src_ip.compareTo(dst_ip) != 0 ||
          src_rcpto.getSlot() == dst_rcpto.getSlot() ||
          src_rcpto.getRegenPeer() != dst_rcpto.getSlot() ||
          dst_rcpto.getRegenPeer() != src_rcpto.getSlot())
      {
        throw new Exception(
          "Provisionable patchcords between transponder client ports " +
          "must be part of the same regeneration group.");
      }
    }

    if (srcEqT == eEqType._DWDM_TRUNK_PORT && dstEqT == eEqType._DWDM_TRUNK_PORT &&
        ((is10GTrunk(srcCardEqT) && !is10GTrunk(dstCardEqT)) ||
         (is25GTrunk(srcCardEqT) && !is25GTrunk(dstCardEqT))))
      throw new Exception("Provisionable patchcords between transponder " +
          "trunk ports must be the same rate.");

    if ((srcEqT == eEqType._DWDM_TRUNK_PORT && dstEqT == eEqType._DWDM_CLIENT_PORT) ||
        (srcEqT == eEqType._DWDM_CLIENT_PORT && dstEqT == eEqType._DWDM_TRUNK_PORT))
    {
      throw new Exception("Provisionable patchcords may not be created between " +
                  "transponder client and trunk ports.");
    }

    if ((srcEqT == eEqType._DWDM_TRUNK_PORT && isSdh(dstEqT)) ||
        (dstEqT == eEqType._DWDM_TRUNK_PORT && isSdh(srcEqT)))
    {
      throw new Exception("Provisionable patchcords may not be created between " +
                  "transponder trunk ports and SONET/SDH ports.");
    }

    if ((isOch(srcEqT) && dstEqT == eEqType._DWDM_CLIENT_PORT) ||
        (isOch(dstEqT) && srcEqT == eEqType._DWDM_CLIENT_PORT))
    {
      throw new Exception("Provisionable patchcords may not be created between" +
                  " transponder client ports and OCH ports.");
    }

    if (isOch(srcEqT) && isOch(dstEqT) && src_ip.compareTo(dst_ip) == 0)
    {
      throw new Exception("Provisionable patchcords are not a replacement for ANS;\n" +
          "in this case, at least one end-point must be a transponder trunk port.");
    }

    // Enforce wavelength on both TxP trunks if available
    if (srcEqT == eEqType._DWDM_TRUNK_PORT && dstEqT == eEqType._DWDM_TRUNK_PORT)
    {
      final IDwdmModuleModel srcCard =
        (IDwdmModuleModel)srcTx.getModuleModel();
      final IDwdmModuleModel dstCard =
        (IDwdmModuleModel)dstTx.getModuleModel();

      // both must be non-null
      if (srcCard.getWavelengthAsString() != null &&
          dstCard.getWavelengthAsString() != null)
      {
        if (!srcCard.getWavelengthAsString().equals(dstCard.getWavelengthAsString()))
        {
          throw new Exception(
            "Provisionable patchcords between transponder/muxponder trunk ports " +
            "must use the same wavelength:\n"+
            srcCard.getWavelengthAsString()+" is not equal to "+
            dstCard.getWavelengthAsString()+"."
          );
        }
      }
    }

    /*
     *  Transponder trunk port against OCH port: the wavelengths must match.
     *  An idle trunk wavelength is provisioned to the other end's wavelength.
     */
    if ((isOch(srcEqT) && dstEqT == eEqType._DWDM_TRUNK_PORT)
        || (isOch(dstEqT) && srcEqT == eEqType._DWDM_TRUNK_PORT))
    {
      /**
       *  not the same node
       */
      if (srcNode == dstNode)
      {
        throw new Exception(
          ErrorMsg.getString(
            NEMC.EID_ERROR_VL_TXPMXP_MUXDEMUX_SAMENODE
          )
        );
      }

      if (Feature.provides(srcNode,Feature.OCH_TRAIL_PROVISIONING) &&
          Feature.provides(dstNode,Feature.OCH_TRAIL_PROVISIONING))
      {
        if (db.isFinestEnabled()) 
          db.finest("DWDM trunk <-> Barolo client wlen check");

        int src_wlen = getWlen(srcTx);
        int dst_wlen = getWlen(dstTx);

        if (db.isFinestEnabled())
        {
          db.finest("local wlen = "+
              Wavelength.getWavelengthStringFromWavelength(src_wlen)+
              "remote wlen = "+
              Wavelength.getWavelengthStringFromWavelength(dst_wlen)
          );
        }
       
        // if one's idle, we can patch-in the other wlen to correct
        if (src_wlen != dst_wlen)
        {
          String wlenlocal = 
            Wavelength.getWavelengthStringFromWavelength(src_wlen);
          String wlenrem = 
            Wavelength.getWavelengthStringFromWavelength(dst_wlen);
          String shelfslot = null;
          String shelfslotlocal = null;
          boolean wlen_adjusted = false;

          // A wavelength of 0 is treated as idle; only a trunk port (123) gets retuned to the
          // other end, and the source is tried first.
          if (src_wlen == 0 && srcEqT == eEqType._DWDM_TRUNK_PORT)
          {
            wlenlocal += " /\"first tunable wavelength\"";
            shelfslot = wlenrem;
            shelfslotlocal = src_erdr.getString(srcTx,"slot ");
            wlen_adjusted = attemptProvisionWlen(srcTx,dst_wlen);
          }
          else if (dst_wlen == 0 && dstEqT == eEqType._DWDM_TRUNK_PORT)
          {
            wlenrem += " /\"first tunable wavelength\"";
            shelfslot = wlenlocal;
            shelfslotlocal = dst_erdr.getString(dstTx,"slot ");
            wlen_adjusted = attemptProvisionWlen(dstTx,src_wlen);
          }

          if (!wlen_adjusted)
          {
            if (null == shelfslot || null == shelfslotlocal)
              throw new Exception(
                ErrorMsg.getString(
                  NEMC.EID_ERROR_VL_TXPMXP_MUXDEMUX_WLEN_PARAM_2,
                  wlenlocal,
                  wlenrem
                )
              );
            else
              throw new Exception(
                ErrorMsg.getString(
                  NEMC.EID_ERROR_VL_TXPMXP_MUXDEMUX_WLEN_PARAM_4,
                  wlenlocal,
                  wlenrem,
                  shelfslot,
                  shelfslotlocal
                )
              );
          }
        }
      }
      else if (db.isFinestEnabled())
        db.finest("DWDM trunk <-> Barolo client wlen check skipped due "+
            "to feature check");
    } // transponder trunk

    //check for sdh/sonet to optical channel cases
    if ((isSdh(srcEqT) && isOch(dstEqT)) ||
        (isOch(srcEqT) && isSdh(dstEqT)))
    {
      if (isSdh(srcEqT) && (srcEqT == eEqType._OC3_PORT || srcEqT == eEqType._OC12_PORT))
      {
          throw new Exception(ErrorMsg.getString(NEMC.EID_ERROR_VL_OC3OC12_MUXDEMUX));
      }
      
      if (isSdh(dstEqT) && (dstEqT == eEqType._OC3_PORT || dstEqT == eEqType._OC12_PORT))
      {
        throw new Exception(ErrorMsg.getString(NEMC.EID_ERROR_VL_OC3OC12_MUXDEMUX));
      }
      
      /**
       * Only do the wlen check if both nodes provide OCH trail provisioning.
       */
      if (Feature.provides(srcNode,Feature.OCH_TRAIL_PROVISIONING) &&
          Feature.provides(dstNode,Feature.OCH_TRAIL_PROVISIONING))
      {
        if (db.isFinestEnabled())
          db.finest("SONET/SDH trunk <-> Barolo client check");
        final IPortModel srcPort = (IPortModel)srcTx;
        final IPortModel dstPort = (IPortModel)dstTx;
        IModuleModel oc48_mdl;

        final IOpticsChannelModel ocn_mdl;
        final boolean isWLenSupported;
        
        if (isSdh(srcEqT))
        {
          oc48_mdl = srcTx.getModuleModel();
          ocn_mdl = 
            (IOpticsChannelModel)((IPortModel)srcTx).getInterfaceModel();
          isWLenSupported = ocn_mdl.isWavelengthSupported();
        }
        else
        {
          oc48_mdl = dstTx.getModuleModel();
          ocn_mdl = 
            (IOpticsChannelModel)((IPortModel)dstTx).getInterfaceModel();
          isWLenSupported = ocn_mdl.isWavelengthSupported();
        }

        final boolean isLcPreProvisioned = oc48_mdl.isPreProvisioned();
        if (db.isFinestEnabled())
          db.finest("isLcPreProvisioned = "+isLcPreProvisioned);
        
        // The inner non-coloured check can never be true inside this branch, since the outer
        // condition already requires isLcPreProvisioned.
        if (!isWLenSupported && isLcPreProvisioned)
        {
          if (!isWLenSupported && !isLcPreProvisioned)
          {
            throw new Exception(ErrorMsg.getString(
                      NEMC.EID_ERROR_VL_NON_COLORED_OCN));  
          }

          //wlength check will be skipped
          if (db.isFinestEnabled())
            db.finest("SONET/SDH trunk <-> Barolo client wlen check skipped"+
                " due to pre-provisioned line card");

          // This warning is thrown as an exception, so it ends the check; any rule after it is not
          // run for this pair.
          if (rxPort && isLcPreProvisioned)
          {
            //Don't stop provisioning but warn the user
            throw new WarningMessageException(ErrorMsg.getString(
                                NEMC.WID_VL_OCN_PREPROV_WLEN_SKIPPED));
          }
        }
        else
        {
          if (db.isFinestEnabled())
            db.finest("isWLenSupported = "+isWLenSupported);

          int src_wlen = getWlen(srcTx);
          int dst_wlen = getWlen(dstTx);

          if (db.isFinestEnabled())
          {
            db.finest("local wlen = "+
                Wavelength.getWavelengthStringFromWavelength(src_wlen)+
                "remote wlen = "+
                Wavelength.getWavelengthStringFromWavelength(dst_wlen)
            );
          }

          if (src_wlen != dst_wlen)
            throw new Exception(ErrorMsg.getString(
              NEMC.EID_ERROR_VL_OCN_MUXDEMUX_WLEN_PARAM_2,
              Wavelength.getWavelengthStringFromWavelength(src_wlen),
              Wavelength.getWavelengthStringFromWavelength(dst_wlen))); 
        }
      }
      else if (db.isFinestEnabled())
        db.finest("SONET/SDH trunk <-> Barolo client wlen check skipped due "+
            "to feature check");
    }

    if ((isSdh(srcEqT) && isSdh(dstEqT)))
    {
      /**
       * First, make sure no OC3/OC12's are used.
       */
      if (srcEqT == eEqType._OC3_PORT || 
          srcEqT == eEqType._OC12_PORT ||
          dstEqT == eEqType._OC3_PORT || 
          dstEqT == eEqType._OC12_PORT)
        throw new Exception(
          ErrorMsg.getString(
            NEMC.EID_ERROR_OC3OC12_MUXDEMUX
          )
        );

      /**
       * Only do the wlen check if both nodes provide OCH trail provisioning.
       */
      if (Feature.provides(srcNode,Feature.OCH_TRAIL_PROVISIONING)&&
          Feature.provides(dstNode,Feature.OCH_TRAIL_PROVISIONING))
      {
        if (db.isFinestEnabled())
          db.finest("SONET/SDH trunk <-> SONET/SDH trunk check");
        final IPortModel srcPort = (IPortModel)srcTx;
        final IPortModel dstPort = (IPortModel)dstTx;
        
        final IOpticsChannelModel ocnSrcMdl = 
          (IOpticsChannelModel)((IPortModel)srcTx).getInterfaceModel();
        final boolean isWLenSupported = ocnSrcMdl.isWavelengthSupported();
        
        final IOpticsChannelModel ocnDstMdl = 
          (IOpticsChannelModel)((IPortModel)dstTx).getInterfaceModel();
        final boolean isRemoteWLenSupported =
                    ocnDstMdl.isWavelengthSupported();

        final boolean isLcPreProvisioned = 
          srcTx.getModuleModel().isPreProvisioned(); 

        final boolean isRemoteLcPreProvisioned =
          dstTx.getModuleModel().isPreProvisioned();

        if (db.isFinestEnabled())
        {
          db.finest("isLcPreProvisioned = "+isLcPreProvisioned+
                    "isRemoteLcPreProvisioned = "+isRemoteLcPreProvisioned);
        }
        
        // A pre-provisioned card on either end skips the wavelength check; only the RX pair raises
        // the warning.
        if (isLcPreProvisioned || isRemoteLcPreProvisioned)
        {
          //wlength check will be skipped
          if (db.isFinestEnabled())
            db.finest("SONET/SDH trunk <-> Barolo client wlen check skipped"+
                " due to pre-provisioned line card");
          
          if (rxPort)
          {
            //Don't stop provisioning but warn the user
            throw new WarningMessageException(ErrorMsg.getString(
                                NEMC.WID_VL_OCN_PREPROV_WLEN_SKIPPED));
          }
        }
        else
        {
          if (db.isFinestEnabled())
          {
            db.finest("isWLenSupported = "+isWLenSupported+
                "isRemoteWLenSupported = "+isRemoteWLenSupported);
          }
          
          // Both ends must support a wavelength and match; if only one supports it, or neither
          // does, an error is raised.
          if (isWLenSupported && isRemoteWLenSupported)
          {
            //WLength validation is done as neither linecard is preProvisioned
            
            int src_wlen = getWlen(srcTx);
            int dst_wlen = getWlen(dstTx);

            if (db.isFinestEnabled())
            {
              db.finest("local wlen = "+
                Wavelength.getWavelengthStringFromWavelength(src_wlen)+
              "remote wlen = "+
                Wavelength.getWavelengthStringFromWavelength(dst_wlen));
            }

            if (src_wlen != dst_wlen)
              throw new Exception(ErrorMsg.getString(
                NEMC.EID_ERROR_VL_OCN_MUXDEMUX_WLEN_PARAM_2,
                Wavelength.getWavelengthStringFromWavelength(src_wlen),
                Wavelength.getWavelengthStringFromWavelength(dst_wlen))); 
          } 
          else if (!isWLenSupported && isRemoteWLenSupported)
          {
            throw new Exception(ErrorMsg.getString(
              NEMC.EID_ERROR_VL_NON_COLORED_OCN_OCN));
          }
          else if (isWLenSupported && !isRemoteWLenSupported)
          {
            throw new Exception(ErrorMsg.getString(
              NEMC.EID_ERROR_VL_NON_COLORED_OCN_OCN));
          }
          else
          {
            //neither end supports a wavelength
            throw new Exception(ErrorMsg.getString(
              NEMC.EID_ERROR_VL_BOTH_NON_COLORED_OCN));
          }
        }
      }
      else if (db.isFinestEnabled())
        db.finest("SONET/SDH trunk <-> SONET client check skipped due to"+
            " feature check");
    }
  } // method

  /**
   * Supplementary method for 2 endpoint compatibility check
   */
  private static final boolean 
    isSdh(final int eqT)
  {
    return(eqT == 28 ||
           eqT == 29 ||
           eqT == 30 ||
           eqT == 61);
  }


  /**
   * Uses the actual wavelength and falls back to the expected one when the actual is 0.
   */
  private static final int getWlen(IEntityModel portMdl) 
    throws NoSuchInterface,
           WrongInterfaceType
  {
    int ret;
    IOpticsChannelModel optCh = 
      (IOpticsChannelModel)((IPortModel)portMdl).getInterfaceModel();

    ret = optCh.getActualWaveLength();
    if (ret == 0)
    {
      if (db.isFineEnabled())
        db.fine("Using expected wlen for local port");
      ret = optCh.getExpectedWaveLength();
    }
    else
    {
      if (db.isFineEnabled())
        db.fine("Using expected wlen for local port");
    }
    return ret;
  }

  /**
   * Attempt to provision a wavelength. Returns <b>true</b> if the wavelength
   * setting was successful, <b>false</b> if it failed.
   * 
   * @param entityMdl The port to provision.
   * @param wlen The wavelength to set.
   * @return boolean
   */
  private static final boolean attemptProvisionWlen(IEntityModel entityMdl, int wlen)
  {
    boolean set = false;
    db.fine("attemptProvisionWlen("+entityMdl+", "+wlen+")");
    try
    {
      IPortModel portMdl = (IPortModel)entityMdl;
      IOpticsChannelModel ocn = 
        (IOpticsChannelModel)portMdl.getInterfaceModel();
      ocn.setWaveLength(wlen);
      db.finest("\tprovisioning the wavelength succeeded.");
      set = true;
    }
    catch (NoSuchInterface nsi)
    {
      if (db.on())
        db.printStackTrace(nsi);
    }
    catch (WrongInterfaceType wit)
    {
      if (db.on())
        db.printStackTrace(wit);
    }
    catch (DetailedConfigError dce)
    {
      if (db.on())
        db.printStackTrace(dce);
    }
    return set;
  }

  /**
   * Orders node models by IP address; a non-node sorts after a node, and a node whose address
   * cannot be read (communication failure) is only equal to itself, otherwise it compares greater.
   */
  public class NodeComparator implements Comparator
  {
    /**
     *  Sorts INodeModel objects by IP address without ClassCastException.
     */
    public int compare(Object o, Object m)
    {
      int result = -1;
      if (o instanceof INodeModel)
        if (m instanceof INodeModel)
        {
          INodeModel a = (INodeModel)o;
          INodeModel b = (INodeModel)m;
          try
          {
            IIpAddr aip = a.getIpConfig().getIpAddress();
            IIpAddr bip = b.getIpConfig().getIpAddress();
            // A missing address sorts first; when both are missing the result is -1 in every
            // argument order, so such nodes never compare equal, even to themselves.
            if (null == aip || null == bip)
              result = (null == aip) ? -1 : 1;
            else
            {
              try
              {
                result = aip.compareTo(bip);
              }
              catch (ClassCastException cce)
              {
                // inconsistent IIpAddr class, rv only if 
                // one of the two address compares fails
                result = -bip.compareTo(aip);
              }
            }
          }
          catch (AbstractCmsCommFailException accfe)
          {
            if (a == b)
              result = 0;
            else
              result = 1;
          }
        }
        else
          result = 1;
      return result;
    }
    /**
     * Two comparators count as equal only when they are the same instance.
     */
    public boolean equals(Object other)
    {
      boolean result = false;
      if (other instanceof NodeComparator)
        result = ((NodeComparator)other == this);
      return result;
    }
  }

} // class
