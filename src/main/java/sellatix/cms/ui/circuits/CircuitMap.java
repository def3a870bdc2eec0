/*
 * Draws a traced circuit onto a network map and keeps its link colors current. traceCircuit
 * recolors the full map: every link is reset, links carrying the circuit's spans are colored by
 * span activity, and composite, LO tunnel, LAP and OCH trail tunnel links are swapped for their
 * component links, with the unused ones pruned afterwards. traceDetailedCircuit and
 * traceBridgeRollCircuit instead rebuild a detailed map span by span, adding selectors, labels,
 * external end nodes and internal ports. All paths share netCircuit, the view flags,
 * relatedCircuitsList and the buildList log, which a trace must set before link updates, popups or
 * drop actions can use them.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractLinkModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IDwdmPortModel;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IYCableModel;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.UpsrSelector;
import sellatix.cms.ncp.DualConnectionCircuitNode;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitDropInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.IUpsrOps;
import sellatix.cms.ncp.LoCircuitEnd;
import sellatix.cms.ncp.LoTunnelNode;
import sellatix.cms.ncp.NetCircuit;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.NetCircuitNode;
import sellatix.cms.ncp.NetCircuitSpan;
import sellatix.cms.ncp.NetCircuitSpanFactory;
import sellatix.cms.ncp.NetRoll;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ncp.OchncCircuit;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.NonRoutableNetLink;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.network.CircuitExternalMapLink;
import sellatix.cms.ui.network.CircuitExternalMapLinkCookie;
import sellatix.cms.ui.network.CircuitExternalMapNode;
import sellatix.cms.ui.network.CircuitMapLine;
import sellatix.cms.ui.network.CircuitMapLink;
import sellatix.cms.ui.network.CircuitMapLinkCookie;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.CircuitMapNodeCookie;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.cms.ui.network.CircuitMapPortCookie;
import sellatix.cms.ui.network.CircuitMapSelector;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.ErrorMsg;
import sellatix.util.EventMaskUtil;
import sellatix.util.HoLoComparator;
import sellatix.util.IDebugDiag;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapLink;
import com.cisco.ctc.util.map.DetailedMapLinkStyle;
import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.ExternalMapKey;
import com.cisco.ctc.util.map.MapGraph;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Holds one traced circuit at a time. Each trace method overwrites the shared state below, so a
 * new trace replaces what the previous one drew rather than adding to it.
 */
public class CircuitMap extends AbstractCircuitMap
{
  private CircuitMapDebug db;
  /**
   * The three public flags keep the view options of the last trace. domainRemoved and
   * nodeDomainChanged rerun the detailed trace with them, updateLink and updateLinkState read
   * DWDM_FLAG, and the OCH trail helpers read OCHNC_FLAG, so they must match what is on screen.
   */
  public boolean LOT_FLAG = false;
  public boolean DWDM_FLAG = false;
  public boolean OCHNC_FLAG = false;
  /**
   * Static, so it is shared by every map and loaded at most once from the attribute map in the
   * constructor. stringFromProtectionOp matches protection op values against it. It stays null if
   * the load throws, and a later constructor then tries again.
   */
  private static Attribute[] switchStates;

  /**
   * Labels that addDriMarker appends to a node's description. The node's DRI type picks one: 1
   * gives the primary label, 2 the secondary, 3 the intermediate, and any other value the generic
   * one.
   */
  private static final String GENERIC_DRI_STRING = "DRI";
  private static final String PRIMARY_DRI_STRING = GENERIC_DRI_STRING+" (Primary)";
  private static final String SECONDARY_DRI_STRING = GENERIC_DRI_STRING+" (Secondary)";
  private static final String INTERMEDIATE_DRI_STRING = GENERIC_DRI_STRING+" (Intermediate)";
  /**
   * Circuit currently shown. Every trace sets it, the roll trace switches it temporarily while
   * drawing another circuit, and most helpers below read it without a null check, so they depend
   * on a trace having run first.
   */
  private INetCircuit netCircuit;
  /**
   * True once traceCircuit has built the full node map. A later traceCircuit then only clears node
   * markers instead of rebuilding, and updateCreatesNew reports it. The detailed and roll traces
   * set it back to false because they replace the map, so the next traceCircuit builds it again.
   */
  private boolean nodesComplete;
  //spans from the trace of the circuit
  private ArrayList spanList = new ArrayList();
  //log of the build steps, dumped by the debug diag
  private ArrayList buildList;
  /**
   * Action commands, also used as menu item labels, for the drop popup items; actionPerformed
   * compares the event's command string against them.
   */
  private static final String CMD_PORT_ADDDROP = "Add Drop";
  private static final String CMD_PORT_REMOVEDROP = "Remove Drop";
  /**
   * Edit dialog given at construction. drawDetailedNodesAndLinks registers a UPSR node's
   * connection model with it as an observable object when it is non-null and the model is not a
   * UpsrSelector.
   */
  private CircuitEditDialog ced;
  /**
   * Dialogs opened from this map. The set keeps each dialog once, and dispose closes every one
   * still registered.
   */
  private HashSet registeredDialogSet = new HashSet();
  /**
   * Circuits that the expanded logical links belong to: LO tunnels, LAPs, OCH trail tunnels and
   * the circuits of a roll. updateLink, existSpanFromClientPorts and findOchTrailTunnelNetLink
   * search them when a link is not a span of netCircuit. Every trace clears it before filling it
   * again.
   */
  private ArrayList relatedCircuitsList = new ArrayList();
  /**
   * When true, isLinkAcceptable accepts any link. Each trace clears it, and only traceCircuit sets
   * it, for circuits that mix PCA links with links of protection type 0 or 4.
   */
  private boolean linkAcceptableOverride = false;

  /**
   * Lets setViewToCenter center the view only once for the life of this map. Nothing here resets
   * it, so later traces keep the user's view.
   */
  private boolean alreadyCentered = false;
  /**
   * Node or port that last opened a popup menu; initPopupMenu stores them and actionPerformed acts
   * on them when a menu item fires.
   */
  private MapNode popupMapNode;
  private MapPort popupMapPort;

  /**
   * Constructor.
   * @param sd
   * @param cek
   */
  public CircuitMap(SDebug sd, CircuitEditDialog cek)
  {
    super(sd, 0, CircuitMapFactory.instance());
    this.db = new CircuitMapDebug(sd);
    this.ced = cek;
    nodesComplete = false;
    // Because switchStates is static, only the first map, or one created after a failed load,
    // reads the protection op attribute array. A failure is only logged, which leaves the array
    // null for stringFromProtectionOp.
    if (switchStates == null)
    {
      try
      {
    	  switchStates = ((NetworkDefaults.getAttributeMap())).getAttributeArray("protectionOpApsClear");
      }
      catch(Exception e)
      {
        db.finer("Exception in CircuitMap() "+e);
      }
    }
  }

  public void domainRemoved(MapNode node)
  {
      // Only the detailed map reacts: it is rebuilt from scratch with the stored flags. Nothing
      // happens on the plain map or before the first trace, when netCircuit is still null.
      if (isDetailed() && netCircuit != null)
      {
	  traceDetailedCircuit(netCircuit, LOT_FLAG, DWDM_FLAG, OCHNC_FLAG);
      }
  }
  
  public void nodeDomainChanged(MapNode node, String oldDomain, String newDomain)
  {
      // Same handling as domainRemoved: in detailed mode the whole detailed trace is rerun with
      // the stored flags so the layout reflects the new domain of the node.
      if (isDetailed() && netCircuit != null)
      {
	  traceDetailedCircuit(netCircuit, LOT_FLAG, DWDM_FLAG, OCHNC_FLAG);
      }
  }

  protected boolean updateCreatesNew()
  {
    // Reports nodesComplete to the base class, so this is true only after traceCircuit has built
    // the full map and false after a detailed or roll trace.
    return nodesComplete;
  }

  /**
   * Returns true if the circuit has a composite link
   */
  public static boolean hasCompositeNetLink(INetCircuit netCircuit)
  {
      // Checks the link of each span. A composite link gives true at once; an LO tunnel link is
      // searched one level down, through a copy of its component list, for a composite component.
      // Links nested deeper are not searched, and a circuit with no spans gives false.
      for (Iterator it = netCircuit.getCircuitSpans().iterator(); it.hasNext();)
      {
	  INetCircuitSpan ncpSpan = (INetCircuitSpan)it.next();
	  INetLink nlLink = ncpSpan.getLink();
	  if (nlLink instanceof CompositeNetLink)
	      return true;
	  else if (nlLink.isLOTunnel())
	  {
	      Collection cols = new HashSet(nlLink.getLinksList());
	      for (Iterator i = cols.iterator(); i.hasNext(); )
	      {
		  Object obj = i.next();
		  if (obj instanceof CompositeNetLink)
		      return true;
	      }
	  }
      }
      return false;
  }

  /**
   * Support for Circuit Edit Dialog
   * @param dialog
   */
  public void registerDialog(JDialog dialog)
  {
      // Null dialogs are ignored. Registering the same dialog twice keeps a single entry because
      // the set is a HashSet, and dispose later closes it.
      if (dialog != null)
      {
          registeredDialogSet.add(dialog);
          if (db.on())
          {
              db.println("registered dialog: "+dialog.getTitle());
          }
      }
  }


  /**
   * Support for Circuit Edit Dialog
   * @param dialog
   */
  public void deregisterDialog(JDialog dialog)
  {
      // Removing a null or unregistered dialog does nothing, so this may be called more than once
      // for the same dialog.
      if (dialog != null)
      {
          if (registeredDialogSet.contains(dialog))
          {
              registeredDialogSet.remove(dialog);
              if (db.on())
              {
                  db.println("deregistered dialog: "+dialog.getTitle());
              }
          }
      }
  }
  

  /**
   * Replaces a logical link on the plain map by its component links, colored with the given state.
   * The first matching case wins: a composite link when DWDM is shown, an LO tunnel when LOT is
   * hidden, an OCH trail tunnel in OCHNC mode, or a LAP when LOT is hidden. The circuit carried by
   * a tunnel or LAP is added to relatedCircuitsList. Any other link returns at once and stays on
   * the map as it is.
   */
  private void expandLogicalLink(INetCircuitSpan span, int state, INetLink logicalLink, boolean lotFlag, boolean dwdmFlag, boolean isOCHNC)
  {
    Iterator linksIt = null;
    if (dwdmFlag && logicalLink instanceof CompositeNetLink)
    {
      dwdmFlag = true;
      linksIt = ((CompositeNetLink)logicalLink).getLinks().iterator();
      buildList.add("expandLogicalLink logicalLink = "+logicalLink);
    }
    else if (!lotFlag && logicalLink.isLOTunnel())
    {
      // For an LO tunnel, circuit ends are rebuilt at both link ends from the span's HO and LO
      // numbers, so findLotTunnel can match a tunnel circuit whose node adits sit on those cards
      // and physical HO paths. A null result is only logged; the components are still drawn.
      ILinkModel linkModel = logicalLink.getLinkModel();
      INodeModel srcNode = linkModel.src();
      INodeModel dstNode = linkModel.dst();
      NetCircuitEnd srcEnd = CircuitMapUtil.getCircuitEnd(srcNode, 
							   linkModel.srcEntityIndex(), span.getSrcHoNum(), span.getLoNum());
      NetCircuitEnd dstEnd = CircuitMapUtil.getCircuitEnd(dstNode, 
							   linkModel.dstEntityIndex(), span.getDstHoNum(), span.getLoNum());
      INetCircuit circuit = findLotTunnel(srcEnd, dstEnd);
      if (circuit != null)
	  relatedCircuitsList.add(circuit);
      //Use Snapshot to prevent concurrent modification
      linksIt = (new HashSet(logicalLink.getLinksList())).iterator();
      // keep log of build order.
      buildList.add("expandLogicalLink LOTunnel = "+logicalLink);
      buildList.add("expandLogicalLink LOCkt = "+circuit);
      if (circuit != null)
          buildList.add("expandLogicalLink LOCktName = "+circuit.getCircuitName());
    }
    else if (isOCHNC && (logicalLink instanceof OchTrailTunnelNetLink))
    {
	// The OCH trail tunnel circuit comes straight from the link itself; it is only recorded when
	// present.
	INetCircuit circuit = findOchTrailTunnel(logicalLink);
	if (circuit != null)
	{
	    relatedCircuitsList.add(circuit);
	}
	linksIt = (new HashSet(logicalLink.getLinksList())).iterator();
	buildList.add("expandLogicalLink OTTLink = "+logicalLink);
	buildList.add("expandLogicalLink OTTCkt = "+circuit);
	if (circuit != null)
	{
	    buildList.add("expandLogicalLink OTTCktName = "+circuit.getCircuitName());
	}
    }
    else if (!lotFlag && logicalLink.isLAP())
    {
        // LAP links are expanded like LO tunnels, but the carried circuit is found through findLAP
        // at the non-extendable end of the link.
        INetCircuit circuit = findLAP(logicalLink);
        buildList.add("expandLogicalLink LAP = "+logicalLink);
        if (circuit != null)
        {
            relatedCircuitsList.add(circuit);
        }
	linksIt = (new HashSet(logicalLink.getLinksList())).iterator();
	buildList.add("expandLogicalLink LOCkt = "+circuit);
	if (circuit != null)
	{
	    buildList.add("expandLogicalLink LOCktName = "+circuit.getCircuitName());
	}
    }

    // No case matched: the logical link is left untouched and nothing below runs, including the
    // deletion at the end.
    if (linksIt == null)
    {
      return;
    }
    while (linksIt.hasNext())
    {
      INetLink actualLogicalLink = (INetLink)linksIt.next();
      buildList.add("expandLogicalLink: true path = "+actualLogicalLink);

      // if not dwdm and composite link, go one step further
      if (!dwdmFlag && (actualLogicalLink instanceof CompositeNetLink))
      {
        // The component is handed back to this method with lotFlag forced to true, so it cannot
        // take the LO tunnel or LAP branches; it is neither colored nor added in this pass.
        expandLogicalLink(span, state, actualLogicalLink, true, dwdmFlag, isOCHNC);
        continue;
      }
      //color this link the right state, to agree with state of the logical link
      MapLink mapLink = getDirectionalMapLink(actualLogicalLink);

      // An existing map link of a component is only recolored to the logical link's state; a
      // missing one is added through addLink, with the logical link passed along as the second
      // argument.
      if (mapLink != null)
      {
	  setNetMapLinkState("expandLogicalLink()", mapLink, state);
      }
      else
      {
        addLink(actualLogicalLink, logicalLink);
      }
      // For a Y-cable protected component (protection type 7, as the debug text calls it), the
      // link on the protect side is colored too. The path is: protect port, its first trunk port,
      // then the net link found on that trunk entity of that node.
      if (actualLogicalLink.getProtectionType() == 7)
      {
	  if (db.on())
	      db.println("expandLogicalLink: Link has a YCable protection "+
			  " trying to set color to the protect link ");
	  try
	  {
	      IEntityModel protectPort = getYCableProtectPort(actualLogicalLink);
	      // get the trunk model
	      if (protectPort != null)
	      {
		  IEntityModel trunkPorts[] = null;
		  trunkPorts = OchTrailHelper.getTrunkPorts(protectPort);
		  if (trunkPorts != null && trunkPorts.length > 0)
		  {
		      INodeModel protectNode = trunkPorts[0].getNodeModel();
		      INetElement protectElem =
			  Network.instance().findNetElem(protectNode);
		      int entityIndex = trunkPorts[0].getEntityIndex();
		      INetLink protectLink = Network.instance().findNetLinkFromEnt(protectElem, entityIndex, true);
		      if (protectLink != null)
		      {
			  ILinkModel protectLinkModel = protectLink.getLinkModel();
			  // The protect link's color depends only on its own link model, not on the state
			  // passed in: 4 when the link model state is 1, else 1. Example: a model state of 1
			  // gives 4, a model state of 2 gives 1.
			  int color = (protectLinkModel.state() == 1 ? 4 : 1);
			  setNetMapLinkState("expandLogicalLink()", getDirectionalMapLink(protectLink), color);
		      }
		      else
		      {
			  if (db.on())
			      db.println("expandLogicalLink: Protect Link not found.");
		      }
		  }
		  else
		  {
		      if (db.on())
			  db.println("expandLogicalLink: Trunk not found to "+
				      "look for a Protect Link.");
		  }
		      
	      }
	      else
	      {
		  if (db.on())
		      db.println("expandLogicalLink: Protect Port not found "+
				  "to set color to the protect link ");
	      }
	  }
	  catch(AbstractCmsNoSuchEntityException e)
	  {
	      if (db.on())
		  e.printStackTrace();
	  }
	  catch(NoSuchEquipment e)
	  {
	      if (db.on())
		  e.printStackTrace();
	  }
      }//link has ycable protection
    }

    //the logical link is replaced by its component links
    if (!(logicalLink instanceof OchTrailTunnelNetLink))
	deleteLink(logicalLink);
  }

  private IEntityModel getYCableProtectPort(INetLink netLink)
  {
      // The protect port's entity index comes from the link model. It is looked up on the
      // destination node when the link model is XC capable and on the source node otherwise. An
      // unknown index is logged and null is returned, which expandLogicalLink reports as no
      // protect port.
      IEntityModel em = null;
      int protectPortEntityIndex =
          netLink.getLinkModel().getYCableProtectPortEntityIndex();
      IEntityTableModel entityTableModel;

      INodeModel node = (netLink.getLinkModel().isXcCapable() ?
          netLink.getDst().getNodeModel() :
          netLink.getSrc().getNodeModel());

      entityTableModel = node.getEntityTable();
      try
      {
	  em = entityTableModel.getEntityModelByIndex(protectPortEntityIndex);
          if (db.on())
              db.println("getYCableProtectPort: em is "+em);
      }
      catch(AbstractCmsNoSuchEntityException e)
      {
          if (db.on())
              db.println("getYCableProtectPort: entity index invalid - " +
                  e.getMessage());
      }
      return em;
  }

  /**
   * Runs after all spans are traced. A logical link whose map link is still in state 1, the value
   * traceCircuit gave every link before coloring spans, and that the current flags would have
   * expanded is deleted. netlinks is the snapshot taken before tracing, so component links added
   * during expansion are not checked here.
   */
  private synchronized void removeInactiveLoTDwdmLink(List netlinks, boolean lotFlag, boolean dwdmFlag)
  {
      //remove inactive logical links that were expanded into their components
      for (Iterator it = netlinks.iterator(); it.hasNext();)
      {
          INetLink netLink = (INetLink)it.next();
	  MapLink mapLink = getMapLink(netLink);
	  if (mapLink != null && 
	      (mapLink instanceof NetMapLink))
	  {
	      NetMapLink nmapLink = (NetMapLink)mapLink;
	      int state = nmapLink.getState();
	      if (state == 1)
	      {
		  //check to see if it is a LOTunnel with the LOT lock on
		  //.. or a composite with the DWDM lock on..
		  Object obj = mapLink.getUserObject();
		  // The same cases that expandLogicalLink expands, except the OCH trail tunnel, which
		  // removeInactiveOTTLinks handles on its own.
		  if (
		      ((dwdmFlag && obj instanceof CompositeNetLink)) ||
		      (!lotFlag && obj instanceof AbstractNetLink && 
		       ((AbstractNetLink)obj).isLOTunnel()) ||
		      (!lotFlag && obj instanceof AbstractNetLink && 
		       ((AbstractNetLink)obj).isLAP())
		     )
		  {
		      deleteLink((AbstractNetLink)obj);
		  }
	      }
	  }
      }
  }

  /**
   * Only OCH trail tunnel links that have a map link are examined. In OCHNC mode every such link
   * is deleted. Otherwise one is kept only when netCircuit has a span on the link or on its
   * reverse link, and deleted when neither exists.
   */
  private synchronized void removeInactiveOTTLinks(List netlinks, boolean isOCHNC)
  {
      //remove OTT links, or those that carry no span of this circuit
      for (Iterator it = netlinks.iterator(); it.hasNext();)
      {
	  INetLink netLink = (INetLink)it.next();
	  if (netLink instanceof OchTrailTunnelNetLink)
	  {
	      MapLink mapLink = getMapLink(netLink);
	      if (mapLink != null)
	      {
		  if (isOCHNC)
		  {
		      deleteLink(netLink);
		  }
		  else if (mapLink instanceof NetMapLink)
		  {
		      NetMapLink nmapLink = (NetMapLink)mapLink;
		      //now look for a span on this link.
		      //if there is no span, then don't show it.
		      INetCircuitSpan span = getCircuitSpan(netCircuit, netLink);
		      if (span == null)
		      {
			  span = getCircuitSpan(netCircuit, netLink.getReverseLink());
		      }
		      if (span == null)
		      {
			  deleteLink(netLink);
		      }
		  }
	      }
	  }
      }
  }

  /**
   * Pairs a component link with whether it is walked against its own source-to-destination
   * direction; expandDetailedLogicalSpan reads reverse to flip a copy of each style it applies.
   */
  private static class LinkDataInfo
  {
    AbstractNetLink netLink;
    boolean reverse;
    LinkDataInfo(AbstractNetLink curNetLink, boolean reverse)
    {
      netLink = curNetLink;
      this.reverse = reverse;
    }
  }

  //orders the links into a path starting at currentNode; the collection is emptied
  private List orderNetLinks(Collection netLinks, INodeModel currentNode)
  {
      // Greedy chain walk: scan for any link touching currentNode, remove it, move currentNode to
      // its far end and restart the scan. Example: links B-C and A-B from A: B-C is skipped, A-B
      // is taken with reverse false, the current node becomes B, and the restarted scan takes B-C.
      // The collection must support Iterator.remove, and links that never touch the chain stay in
      // it.
      List result = new ArrayList(netLinks.size());
      Iterator linksIt = netLinks.iterator();
      boolean reverse;
      buildList.add("orderNetLinks: size = "+netLinks.size() + " srcNode = "+currentNode);
      while(linksIt.hasNext())
      {
	  //Starting with the current node link
	  AbstractNetLink netLink = (AbstractNetLink)linksIt.next();
	  INodeModel srcNode = netLink.getSrc().getNodeModel();
	  INodeModel dstNode = netLink.getDst().getNodeModel();
	  if (currentNode == srcNode || currentNode == dstNode)
	  {
	      linksIt.remove();
	      reverse = currentNode == dstNode;
	      
	      //reverse the color if it is from an OCHTRAIL
	      //and can be easily tracked to a port
	      if (OchPortsHelper.isOpticPort(srcNode, netLink.getSrcEntityIndex()))
	      {
		  // When either end is an optical port, the port kind overrides walk order: an add port at
		  // the source end gives reverse true, a non-add optical source port gives false;
		  // otherwise a destination optical port gives reverse true unless it is an add port.
		  reverse = OchPortsHelper.isAddPort(srcNode, netLink.getSrcEntityIndex());

	      }
	      else if (OchPortsHelper.isOpticPort(dstNode, netLink.getDstEntityIndex()))
	      {
		  reverse = !OchPortsHelper.isAddPort(dstNode, netLink.getDstEntityIndex());

	      }

	      result.add(new LinkDataInfo(netLink, reverse));
	      //now, reset the srcnode to the other side
	      currentNode = (currentNode == srcNode ? dstNode : srcNode);
	      // A fresh iterator is needed after the removal, and it lets a link earlier in the
	      // collection be picked next. The cost is quadratic in the link count.
	      linksIt = netLinks.iterator();
	      buildList.add("=> "+currentNode+" reverse = "+reverse);
	  }
      }
      // Leftover links are appended unsorted with reverse false so they are still drawn.
      if (netLinks.size() > 0)
      {
	  if (db.on())
          {
              db.println(netLinks.size()+ " links won't be sorted");
          }
	  //just add the rest of them onto the end.
	  for (linksIt = netLinks.iterator(); linksIt.hasNext();)
		  result.add(new LinkDataInfo((AbstractNetLink)linksIt.next(), false));
      }
      return result;
  }

  /**
   * Detailed-map counterpart of expandLogicalLink. It replaces the span's logical map link by one
   * CircuitMapLink per component, ordered as a path from the logical link's source node, each
   * carrying the span of the circuit that runs on it and a copy of the logical link's styles. It
   * returns early when the logical link has no map link, when either end port is missing, when no
   * case applies, or when the carried circuit is not found.
   */
  private void expandDetailedLogicalSpan(INetCircuitSpan span, boolean lotFlag, boolean dwdmFlag, boolean isOCHNC, boolean isRoll)
  {
      String me = "\texpandDetailedLogicalSpan():";
      INetLink fullLink = span.getLink();
      CircuitMapLink mapLink = (CircuitMapLink)getMapLink(fullLink);
      // False only for a virtual link in OCHNC mode: the link is the single entry of its own
      // component list, so it is redrawn in place and must not be deleted afterwards.
      boolean deleteFullLink = true;

      if (mapLink == null)
      {
	  buildList.add(me+" mapLink was null.  Leaving.");
	  return;
      }

      CircuitMapPort srcPort = (CircuitMapPort)mapLink.getSourcePort();
      CircuitMapPort dstPort = (CircuitMapPort)mapLink.getTargetPort();

      if (srcPort == null || dstPort == null)
      {
	  buildList.add(me+" srcPort= "+srcPort+" and dstPort= "+dstPort+
			"; disallow nulls/leaving.");
	  return;
      }

      INetCircuitSpan[] arraySpans = null;

      List orderedlinks = null;
      INetCircuit circuit = null;
      if (dwdmFlag && (fullLink instanceof CompositeNetLink))
      {
	  // Composite links carry no separate circuit, so a temporary span is made for each ordered
	  // component from a NetLinkSpan on that link alone; arraySpans then lines up index for index
	  // with orderedlinks.
	  dwdmFlag = true;
	  //expand the links here...
	  orderedlinks = orderNetLinks(((CompositeNetLink)fullLink).getLinks(), fullLink.getSrc().getNodeModel());
	  //create a span for each component link
	  arraySpans = new INetCircuitSpan[orderedlinks.size()];
	  for (int i = 0; i < arraySpans.length; i++)
	  {
	      INetLink link = ((LinkDataInfo)orderedlinks.get(i)).netLink;
	      INetLinkSpan linkSpan = new NetLinkSpan(link, link);
	      arraySpans[i] = NetCircuitSpanFactory.createCircuitSpan(netCircuit, linkSpan);
	  }
	  buildList.add(me+" Found composite link, lotSpans.length = "+arraySpans.length);
      }
      else if (!lotFlag && fullLink.isLOTunnel())
      {
	  // The circuit ends of the logical link's two map ports identify the LO tunnel circuit.
	  // Without one, orderedlinks stays null and the method returns before drawing or deleting
	  // anything.
	  circuit = findLotTunnel((NetCircuitEnd)srcPort.getCircuitEnd(), (NetCircuitEnd)dstPort.getCircuitEnd());
	  if (circuit == null)
	  {
	      buildList.add(me+" No lotCkt found");
	  }
	  else
	  {
	      relatedCircuitsList.add(circuit);
	      orderedlinks = orderNetLinks(new LinkedList(fullLink.getLinksList()), fullLink.getSrc().getNodeModel());
	      // The tunnel circuit's own spans are matched to components below by link identity, not
	      // by position.
	      arraySpans = (INetCircuitSpan[])circuit.getCircuitSpans().toArray(new INetCircuitSpan[0]);
	      buildList.add(me+" Found lotCkt = "+circuit+" ("+circuit.getCircuitName()+"), lotSpans.length = "+arraySpans.length);
	  }
      }
      else if (isOCHNC && (fullLink instanceof OchTrailTunnelNetLink))
      {
          // OCH trail tunnels follow the same pattern as LO tunnels, with the carried circuit
          // taken from the link.
          circuit = findOchTrailTunnel(fullLink);
          if (circuit == null)
          {
	      buildList.add(me+" No ottCkt found");
          }
          else
          {
              relatedCircuitsList.add(circuit);
	      orderedlinks = orderNetLinks(new LinkedList(fullLink.getLinksList()), fullLink.getSrc().getNodeModel());
              arraySpans = (INetCircuitSpan[])circuit.getCircuitSpans().toArray(new INetCircuitSpan[0]);
	      buildList.add(me+" Found ottCkt = "+circuit+" ("+circuit.getCircuitName()+"), ottSpans.length = "+arraySpans.length);
          }
      }
      else if (!lotFlag && fullLink.isLAP())
      {
	  // LAP links likewise use the circuit from findLAP and its spans.
	  circuit = findLAP(fullLink);
	  if (circuit == null)
	  {
	      buildList.add(me+" No lap found");
	  }
	  else
	  {
	      relatedCircuitsList.add(circuit);
	      orderedlinks = orderNetLinks(new LinkedList(fullLink.getLinksList()), fullLink.getSrc().getNodeModel());
	      arraySpans = (INetCircuitSpan[])circuit.getCircuitSpans().toArray(new INetCircuitSpan[0]);
	      buildList.add(me+" Found lotCkt = "+circuit+" ("+circuit.getCircuitName()+"), lapSpans.length = "+arraySpans.length);
	  }
      }
      else if (isOCHNC && (fullLink instanceof VirtualNetLink))
      {
	  //a virtual link is kept on the map
	  deleteFullLink = false;
	  // The virtual link becomes its own single component; orderNetLinks only decides its reverse
	  // flag from the ports.
	  circuit = null;
          orderedlinks = new LinkedList();
          orderedlinks.add(fullLink);
          orderedlinks = orderNetLinks(orderedlinks, fullLink.getSrc().getNodeModel());
          buildList.add(me+" Found VirtualNetLink: "+fullLink);
      }
      
      // Reached for any link that none of the cases above claimed, or whose carried circuit was
      // missing: the logical link is kept untouched.
      if (orderedlinks == null)
	  return;

      // Snapshot of the logical link's styles, taken once and applied to every component link
      // below.
      DetailedMapLink detailedMapLink = (DetailedMapLink)getMapLink(fullLink);
      List styles = new ArrayList();
      for (int i = 0; i < detailedMapLink.getNumStyles(); i++)
	  styles.add(detailedMapLink.getStyle(i));

      // Starts as the logical span and is replaced by the carried circuit's span on the current
      // component when one matches. It is not reset per component, so a component without a match
      // keeps the span used for the previous one.
      INetCircuitSpan localSpan = span;
      for (Iterator it = orderedlinks.iterator(); it.hasNext();)
      {
	  LinkDataInfo linkDataInfo = (LinkDataInfo)it.next();
	  AbstractNetLink curLink = linkDataInfo.netLink;
	  if (db.on())
	      db.println("\tMapped-from-Logical NetLink: "+curLink.prettyString()+"\tReverse? "+linkDataInfo.reverse);

	  AbstractLinkModel linkModel = (AbstractLinkModel)curLink.getLinkModel();
	  // Node and link cookies name the carried circuit when one was found, and the traced circuit
	  // otherwise.
	  CircuitMapNodeCookie cmnc = new CircuitMapNodeCookie(circuit != null ? circuit : netCircuit);
	  DetailedMapNode srcNode = (DetailedMapNode)addNode(linkModel.src(), false, cmnc);
	  DetailedMapNode dstNode = (DetailedMapNode)addNode(linkModel.dst(), false, cmnc);
	  //use the span of the expanding circuit that runs on this link
	  if (arraySpans != null)
	  {
	      INetLink revLink = curLink.getReverseLink();
	      if (db.on())
                  db.println("Checking LOT spans for following\n"+
		    "\tLink: "+curLink+"\n\t"+
		    "revLink: "+revLink);
	      // A span matches when its link equals this component or its reverse link; the first
	      // match in span order wins.
	      for (int i = 0; i < arraySpans.length; i++)
	      {
		  INetLink lotNetLink = arraySpans[i].getLink();
		  if (db.on())
                      db.println("\tLOT Link #"+i+" "+lotNetLink);
		  if (lotNetLink != null && (lotNetLink.equals(curLink) || lotNetLink.equals(revLink)))
		  {
		      localSpan = arraySpans[i];
		      break;
		  }
	      }
	  }
	  INetLinkSpan detailedNetLinkSpan = localSpan.getNetLinkSpan();
	  // Each component's cookie gets the circuit ends of the logical link's two end ports, not
	  // ends computed for the component itself.
	  ArrayList endList = new ArrayList();
	  endList.add(srcPort.getCircuitEnd());
	  endList.add(dstPort.getCircuitEnd());
	  // need to add links to link map for update and 
	  // click user initiated action processing
	  addLink(curLink,
		  new CircuitMapLinkCookie(circuit != null ? circuit : netCircuit,
					   localSpan,
					   detailedNetLinkSpan, endList), isRoll);
	  //extract the link we JUST created
	  CircuitMapLink curMapLink = (CircuitMapLink)getMapLink(curLink);
	  // addLink may leave no map link for a component; that component is skipped and gets no
	  // styles.
	  if (curMapLink == null)
	  {
	      if (db.on())
                  db.println("Fail to create MapLink for = "+curLink);
	      continue;
	  }
	  // When spans were matched, the component takes over the logical link's newState value.
	  if (arraySpans != null && (curLink instanceof NetLink))
	  {
	      ((NetLink)curLink).newState(((NetLink)fullLink).newState());
	  }
          // A component that is not up in both directions is set to state 1 before its styles are
          // applied.
          if (!isNetLinkUpBothDirection(curLink))
          {
              setNetMapLinkState("expandDetailedLogicalSpan()", curMapLink, 1);
          }

          //Apply the styles of the logical link to the component links.
          curMapLink.clearStyles();
	  // In the OCH trail cases the style is a new object or its color is changed; otherwise the
	  // logical link's own style object is shared, and a reversed link gets its own copy before
	  // reverse().
	  for (int i = 0; i < styles.size(); i++)
	  {
	      DetailedMapLinkStyle removalStyle  = (DetailedMapLinkStyle)styles.get(i);
	      DetailedMapLinkStyle applyStyle = removalStyle;
	      if (isPeerToPeerVirtualLinkForOchTrail(curMapLink.getNetLink()))
	      {
		  applyStyle = getStyleForVirtualLink(curMapLink.getNetLink());
	      }
	      else if (isOchTrailTunnelExpandedLink())
	      {
		  applyStyle = new DetailedMapLinkStyle(removalStyle.getDirection(), removalStyle.getColor());
		  if (!isOchTrailTunnelExpandedLinkActive(curMapLink.getNetLink()))
		  {
		      applyStyle.setColor(NetMapLink.LINK_STANDBY_COLOR);
		  }
		  else
		  {
		      applyStyle.setColor(NetMapLink.LINK_ACTIVE_COLOR);
		  }
	      }
	      // Example: on a plain composite, a reversed component gets a fresh copy of each style
	      // that is then reversed, so the logical link's style objects are never flipped in place;
	      // an unreversed component shares them.
	      if (linkDataInfo.reverse)
	      {
		  if (applyStyle == removalStyle)
		  {
		      applyStyle = new DetailedMapLinkStyle(removalStyle.getDirection(), removalStyle.getColor());
		  }
		  applyStyle.reverse();
	      }
	      curMapLink.addStyle(applyStyle);
	  }
	  // If the matched span itself rides a composite link while DWDM is hidden, that span is
	  // expanded in turn by recursion.
	  if (!dwdmFlag && localSpan.getLink() instanceof CompositeNetLink)
	      expandDetailedLogicalSpan(localSpan, lotFlag, dwdmFlag, isOCHNC, isRoll);
      }

      // Adds the internal ports of the circuit owning the last span used, with isLotCkt false, so
      // an LO-type circuit is looked up through useLAP first.
      if (localSpan != null)
	  addXmPorts(localSpan.getCircuit(), "ExpandDetailedLogicalSpan: ", false);

      // The logical link's connectors are detached from both end ports before the link itself is
      // deleted.
      if (deleteFullLink)
      {
	  MapPort mapPort = mapLink.getSourcePort();
	  if (mapPort != null)
	  {
	      mapPort.removeConnector(mapLink.getSourceConnector());
	  }
	  mapPort = mapLink.getTargetPort();
	  if (mapPort != null)
	  {
	      mapPort.removeConnector(mapLink.getTargetConnector());
	  }
          deleteLink(fullLink);
      }
      // An OCH trail tunnel whose circuit has internal splice link ends gets internal PGs on its
      // end nodes.
      if (needsInternalPG(fullLink))
          addInternalPGs(fullLink);
  }

  private DetailedMapLinkStyle getStyleForVirtualLink(INetLink netLink)
  {
      CircuitMapLink mapLink = (CircuitMapLink)getMapLink(netLink);
      // Colors a peer-to-peer virtual link from its end ports: both ends active gives the active
      // color and neither gives standby. With exactly one active end, the color is active when the
      // source port is working and standby otherwise. The style is always new, with direction 3.
      boolean src = OchTrailHelper.isActivePort(netLink.getSrc().getNodeModel(), netLink.getSrcEntityIndex());
      boolean dst = OchTrailHelper.isActivePort(netLink.getDst().getNodeModel(), netLink.getDstEntityIndex());
      DetailedMapLinkStyle styleToReturn = new DetailedMapLinkStyle(3, NetMapLink.LINK_ACTIVE_COLOR);
      if (!(!src && !dst))
      {
	  if (src && dst)
	  {
	      styleToReturn.setColor(NetMapLink.LINK_ACTIVE_COLOR);
	  }
	  else if ((src && !dst) || (!src && dst))
	  {
	      boolean srcWorking = OchTrailHelper.isWorkingPort(netLink.getSrc().getNodeModel(), netLink.getSrcEntityIndex());
              if (!srcWorking)
              {
                  styleToReturn.setColor(NetMapLink.LINK_STANDBY_COLOR);
              }
              else if (srcWorking) {
                  styleToReturn.setColor(NetMapLink.LINK_ACTIVE_COLOR);
              }
	  }
      }
      else
      {
	  styleToReturn.setColor(NetMapLink.LINK_STANDBY_COLOR);
      }
      return styleToReturn;
  }

  private void addXmPorts(INetCircuit cktSpanCkt, String me, boolean isLotCkt)
  {
      // Adds an extra port on each map node for every XM circuit end. For an LO-type circuit not
      // flagged isLotCkt, the ends come from the circuit returned by useLAP, and nothing is added
      // when that is null; otherwise the circuit's own ends are used.
      INetCircuit localCircuit = null;
      if (cktSpanCkt != null)
      {
          boolean findLoPorts = cktSpanCkt.getCircuitTypeObj().isLoCircuitType() && !isLotCkt;
          if (findLoPorts)
          {
              localCircuit = cktSpanCkt.useLAP();
              if (localCircuit == null) {return;}
          }
          else
          {
              localCircuit = cktSpanCkt;
          }
          
          List ynodes = localCircuit.getXmCircuitEnds();
          if (ynodes != null && !ynodes.isEmpty())
          {
              for (Iterator it = ynodes.iterator(); it.hasNext();)
              {
                  INetCircuitEnd yport = (INetCircuitEnd)it.next();
                  // Ends with an even entity index count as second ports. In the LO case such an
                  // end is swapped for an LO circuit end on the same entity and HO number with the
                  // circuit's LO-over-HO number; if that throws ObjNotFound the original end is
                  // kept. Example: index 6 is a second port, index 7 is not.
                  boolean secondPort = (yport.getEntityIndex() % 2 == 0);
                  if (findLoPorts && secondPort)
                  {
                      //swap the yport out for the LO port.
                      INetCircuitEnd loPort = null;
                      try
                      {
                          loPort = new LoCircuitEnd(yport.getNodeModel(), yport.getEntityModel(), yport.getHoNum(), cktSpanCkt.getLoOverHo(), false);
                          yport = loPort;
                      }
                      catch(ObjNotFound ex) {}
                  }
                  
                  INodeModel nodeModel = yport.getNodeModel();
                  DetailedMapNode mapNode = (DetailedMapNode)getMapNode(nodeModel);
                  // Ends on nodes not yet on the map are skipped. Second ports name the circuit
                  // passed in on their cookie, the others name localCircuit.
                  if (mapNode != null)
                  {
                      CircuitMapPort mapPort = (CircuitMapPort)mapNode.addPort(null, null);
                      CircuitMapPortCookie cookie = (secondPort ? 
                          new CircuitMapPortCookie(cktSpanCkt,getSpanLabel(yport)) :
                          new CircuitMapPortCookie(localCircuit,getSpanLabel(yport)));
                      mapPort.init(yport, cookie);
                      buildList.add(me+"Added internal port to "+nodeModel.getName()+" -> "+
                          getSpanLabel(yport)+"\t"+yport);
                  }
              }//for each port
          }//if there are ports
      }
  }

  public boolean isLinkAcceptable(INetLink netLink)
  {
      // The override set by traceCircuit bypasses the base class check entirely.
      if (linkAcceptableOverride)
          return true;
      return super.isLinkAcceptable(netLink);
  }

  /**
   * Traces the circuit on the network map.
   * @param circuit ncp model object
   * @param lotFlag true if user desires to see LOT routes in the build
   * @param dwdmFlag true if user desires to see DWDM composite links in the build
   */
  void traceCircuit(INetCircuit circuit, boolean lotFlag, boolean dwdmFlag, boolean isOCHNC)
  {
    // Plain-map trace. It keeps or builds the full node map, sets every link to state 1, then
    // walks the spans: a span's link is colored 4 when the span is active and 5 otherwise, but
    // only if it is up both ways, and logical links are expanded. Afterwards unused logical links
    // are pruned, markers and labels are added, and the domain and view are restored. A null
    // circuit only clears the lists and the override and stores the flags.
    String me = "traceCircuit():";
    spanList.clear();
    linkAcceptableOverride = false;
    relatedCircuitsList.clear();
    LOT_FLAG = lotFlag;
    DWDM_FLAG = dwdmFlag;
    OCHNC_FLAG = isOCHNC;
    
    String domainName = getCurrentDomainName();
    
    if (circuit != null)
    {
      netCircuit = circuit;
      // The first trace builds the map; later traces reuse its nodes and only clear the node
      // markers.
      if (nodesComplete)
      {
        clearNodeMarkers();
      }
      else
      {
        localDispose();
        reInitMap();
        initializeMap(1);
        nodesComplete = true;
      }
      // A new log for every trace; CircuitMapDebug prints it on request, starting with a timestamp
      // and a circuit summary.
      buildList = new ArrayList();
      buildList.add("Build Timestamp: "+(new Date()).toString());
      buildList.add(CircuitMapUtil.generalInterest(circuit));
      
      boolean foundPCA = false;
      boolean foundBP = false;
      
      //iterate across the spans to gather info about PCA
      List workSpans = new ArrayList();
      workSpans.addAll(circuit.getCircuitSpans());
      for(Iterator it = workSpans.iterator(); it.hasNext();)
      {
          INetCircuitSpan span = (INetCircuitSpan)it.next();
	  INetLink link = span.getLink();
	  if (link.isPca()) {
	      foundPCA = true;
	  }
	  else
	  {
	      // Only non-PCA links are checked for protection type 0 or 4. Example: spans over one PCA
	      // link and one type-4 link set both flags, so linkAcceptableOverride becomes true before
	      // resetLinks runs.
	      int prot = link.getProtectionType();
	      if (prot == 0 || prot == 4)
		  foundBP = true;
	  }
      }

      //If the circuit has PCA and also a plain link on it,
      //every link is accepted.
      if (foundPCA && foundBP)
      {
	  linkAcceptableOverride = true;
      }
      
      // Links are rebuilt for an LO or HO circuit with the PCA flag passed on. The snapshot taken
      // next is the list that both removal passes check later.
      resetLinks(
                 circuit.getCircuitTypeObj().isLoCircuitType(), foundPCA);
      List linkList = new ArrayList(getLinkUserObjects());
      // Held on this, like the synchronized removal methods, so these state resets and the pruning
      // passes never run at the same time.
      synchronized(this)
      {
      for (Iterator it = linkList.iterator(); it.hasNext();)
      {
	  INetLink link = (INetLink)it.next();
	  MapLink mapLink2 = getMapLink(link);
	  setNetMapLinkState("traceCircuit0()", mapLink2, 1);
      }
      }

      for(Iterator it = workSpans.iterator(); it.hasNext();)
      {
        INetCircuitSpan span = (INetCircuitSpan)it.next();
        spanList.add(span);
        buildList.add(me+" add "+span+" to spanList");
        if (db.on)
          db.println("in traceCircuit adding span="+span);
        // The span's map link is looked up by its NetLinkSpan. A LAP span that has none yet is
        // added on its parent link and then looked up by that link instead.
        MapLink mapLink = getMapLink(span.getNetLinkSpan());
	AbstractNetLink parentLink = (AbstractNetLink)span.getNetLinkSpan().getLink();
	if (mapLink == null &&
	    parentLink.isLAP())
	{
	    addLink(parentLink, span.getNetLinkSpan());
	    mapLink = getMapLink(parentLink);
	}
        if (mapLink != null)
        {
	  if (parentLink != null)
	      buildList.add("AbstractNetLink info: "+parentLink.prettyString());
          buildList.add(me+" attached MapNodes are "+
                        "SRC="+mapLink.getSourceNode()+", DST="+mapLink.getTargetNode());
          // Links not up in both directions keep state 1 from the reset above.
          if (isNetLinkUpBothDirection(parentLink))
          {
              boolean active = span.active();
              buildList.add(me+"\tSpan Active? "+active);
              setNetMapLinkState("traceCircuit1()", mapLink,
                                 active ? 4 : 5);
          }
          AbstractNetLink logicalLink = (AbstractNetLink)mapLink.getUserObject();
          if (mapLink instanceof NetMapLink)
          {
            // The state just set is passed on so component links get the same color as their
            // logical link.
            expandLogicalLink(span, mapLink.getState(), (INetLink)logicalLink, lotFlag, dwdmFlag, isOCHNC);
          }
          else
          {
              buildList.add("Cannot expand logical link for mapLink: "+mapLink+
                            " since it is not a NetMapLink.");
          }
        }
        else
        {
          if (db.on())
            db.println("traceCircuit link not found");
        }
      }
      // Pruning uses the snapshot taken before expansion, so component links added during
      // expansion are never removed here.
      removeInactiveLoTDwdmLink(linkList, lotFlag, DWDM_FLAG);
      removeInactiveOTTLinks(linkList, isOCHNC);

      if (this.netCircuit.getCircuitTypeObj().isEthernetCircuitType() || 
	  this.netCircuit.getCircuitTypeObj().isTunnelCircuitType())
          addSourceNodeMarker();
      addDriMarker(netCircuit.getCircuitNodes());
      addSourceNodes(false, false);
      addDropNodes(false, false);
      try
      {
        // The domain shown before the trace is shown again; with none, the view jumps to the
        // source node's domain. Any exception is logged and a fallback displayDomain call is made.
        if (domainName != null)
          displayDomain(domainName);
        else
          jumpToSourceNodeDomain();
      }
      catch(Exception cme)
      {
        db.printStackTrace(cme);
        displayDomain("");
      }
      updateView();
      // Centering is queued on the event thread and happens only once per map.
      setViewToCenter();
    }//circuit returned
  }//method

  private INetCircuitSpan getCircuitSpan(INetCircuit ckt, INetLink netLink)
  {
      // Finds the span of ckt that runs on netLink or its reverse link. A non-routable link is
      // matched through the composite span links whose component collection contains it or its
      // reverse. Routable links are compared by identity with each span's link. A null circuit or
      // link, or no match, gives null.
      INetCircuitSpan returnSpan = null;
      if (ckt != null && netLink != null)
      {
          //Virtual links are not routable; look inside the composite links
	  if (netLink instanceof NonRoutableNetLink)
	  {
	      INetLink reverseLink = netModel.findReverseLink(netLink);
	      List ckts = ckt.getCircuitSpans();
	      for (Iterator it = ckts.iterator(); it.hasNext();)
	      {
		  INetCircuitSpan span = (INetCircuitSpan)it.next();
		  INetLink link = span.getLink();
	      
                  if (link instanceof CompositeNetLink)
                  {
                      Collection col = ((CompositeNetLink)link).getLinks();
                      if (col.contains(netLink) || col.contains(reverseLink))
                      {
                          returnSpan = span;
                          break;
                      }
                  }
	      }
          }
	  else
	  {
              INetLink reverseLink = netModel.findReverseLink(netLink);
              List ckts = ckt.getCircuitSpans();
              for (Iterator it = ckts.iterator(); it.hasNext();)
              {
                  INetCircuitSpan span = (INetCircuitSpan)it.next();
                  INetLink link = span.getLink();
                  if (netLink == link)
                  {
                      returnSpan = span;
                      break;
                  }
                  else if (reverseLink != null)
                  {
                      if (reverseLink == link)
                      {
                          returnSpan = span;
                          break;
                      }
                  }
              }
	  }
      }
      return returnSpan;
  }

  protected void updateLinkState(MapLink link)
  {
      // Recomputes one map link's state from the traced circuit: 4 or 5 by span activity when the
      // link carries a span of netCircuit and is up both ways, and 1 otherwise. A non-routable
      // link in DWDM mode gets 1 without any span lookup. Links whose user object is not a net
      // link are ignored, and exceptions are swallowed.
      if (link != null && link.getUserObject() instanceof INetLink)
      {
        INetLink netLink = (INetLink)link.getUserObject();
        try
        {
          int state = 1;
          if (!(netLink instanceof NonRoutableNetLink) || !DWDM_FLAG)
          {
              //get the span relative to the traced ckt
              INetCircuitSpan netSpan = getCircuitSpan(netCircuit, netLink);
              if (netSpan != null)
              {
                  if (isNetLinkUpBothDirection(netLink))
                  {
                      boolean active = netSpan.active();
                      state = (active ? 4 : 5);
                  }
              }
              if (db.on())
              {
                  db.println("updateLinkState span= "+netSpan+
                             " state = "+state);
              }
          }
          setNetMapLinkState("updateLinkState()", link, state);
        }
        catch (Exception e)
        {
          if (db.on())
          {
            db.println("error in circuitmap updateLinkState");
            db.printStackTrace(e);
          }
        }
      }
  }


  /**
   * Specific build for the details circuits.
   */
  void traceDetailedCircuit(INetCircuit circuit, boolean showLT, boolean showDWDM)
  {
      // Two-flag form; it traces with OCHNC mode off.
      traceDetailedCircuit(circuit, showLT, showDWDM, false);
  }

  void traceDetailedCircuit(INetCircuit circuit, boolean showLOT, boolean showDwdm, boolean isOCHNC)
  {
    // Detailed-map trace: stores the circuit and flags, empties the lists, switches the map to
    // detailed mode and draws every span and node through drawDetailedNodesAndLinks, then restores
    // the domain and centers. Unlike traceCircuit the map is always rebuilt, and nodesComplete is
    // cleared so a later traceCircuit rebuilds its map too.
    String me = "traceDetailedCircuit():";
    linkAcceptableOverride = false;

    spanList.clear();
    relatedCircuitsList.clear();
    if (circuit != null)
    {
      if (this.db.on())
        this.db.println(me+" ckt="+circuit.getCircuitName());
      netCircuit = circuit;
      LOT_FLAG = showLOT;
      DWDM_FLAG = showDwdm;
      OCHNC_FLAG = isOCHNC;
      //reset previous state
      localDispose();
      nodesComplete = false;

      // Read before reInitMapToDetailed so the same domain can be shown again once the map is
      // rebuilt.
      String domainName = getCurrentDomainName();
      this.reInitMapToDetailed();

      buildList = new ArrayList();
      buildList.add("Build Timestamp: "+(new Date()).toString());
      buildList.add(CircuitMapUtil.generalInterest(circuit));
      drawDetailedNodesAndLinks(circuit, showLOT, showDwdm, isOCHNC, false/*isRollUpdate*/);

      try
      {
        if (domainName != null)
          displayDomain(domainName);
        else
          jumpToSourceNodeDomain();
      }
      catch(Exception cme)
      {
        db.printStackTrace(cme);
        displayDomain("");
      }
      updateView();
      setViewToCenter();
    }
  }

  /**
   * Specific build for the bridgeroll circuits.
   */
  void traceBridgeRollCircuit(INetCircuit circuit, boolean showLOT, boolean showDwdm)
  {
    // Detailed trace for a circuit taking part in rolls. For each roll from RollManager it draws
    // the from-circuit once, adds the span joining the roll ends, draws the to-circuit when there
    // is one, and marks the roll ports with RFrom and RTo suffixes. If neither circuit was drawn,
    // the circuit is drawn as a plain detailed trace. netCircuit follows whichever circuit is
    // being drawn, since the drawing helpers read it, and is restored at the end.
    spanList = new ArrayList();
    relatedCircuitsList.clear();

    String domainName = getCurrentDomainName();
    
    if (circuit != null)
    {
      if (this.db.on())
        this.db.println("traceBridgeRollCircuit circuit="+circuit.getCircuitName());
      netCircuit = circuit;
      LOT_FLAG = showLOT;
      DWDM_FLAG = showDwdm;
      //reset previous state
      localDispose();
      nodesComplete = false;
      reInitMapToDetailed();

      buildList = new ArrayList();
      buildList.add("Build Timestamp: "+(new Date()).toString());
      buildList.add(CircuitMapUtil.generalInterest(circuit));

      List rollList = RollManager.instance().getRolls(circuit);
      if (this.db.on())
        this.db.println("Number of rolls this ckt involves in : "+rollList.size());

      boolean doneFrom= false;
      boolean doneTo = false;

      for (int i = 0; i < rollList.size(); i++)
      {
          NetRoll roll = (NetRoll)rollList.get(i);
          if (this.db.on())
              this.db.println("roll number "+ i + " : ");
          if (roll != null)
          {
              INetCircuit rollFromCkt = roll.getFromCircuit();
              INetCircuit rollToCkt = roll.getToCircuit();
              INetCircuitEnd rollFrom = roll.getRollFromCktEnd();
              INetCircuitEnd rollTo = roll.getRollToCktEnd();
              if (this.db.on())
                  this.db.println("rollFrom : " + ((NetCircuitEnd)rollFrom).prettyString());
              if (this.db.on())
                  this.db.println("rollTo : " + ((NetCircuitEnd)rollTo).prettyString());
              //the roll merges two different circuits
              if (rollFromCkt != null && rollToCkt != null && (rollFromCkt != rollToCkt))
              {
                  if (this.db.on())
                      this.db.println("merge two circuits case");
                  // netCircuit must point at the from-circuit while it is drawn, because addSpan
                  // and the label helpers read it.
                  netCircuit = rollFromCkt;
                  if (!doneFrom)
                  {
                      if (this.db.on())
                          this.db.println("draw rollFromCkt");
	      relatedCircuitsList.add(rollFromCkt);
                      buildList.add("tracebridgeroll:: rollFromCkt= "+rollFromCkt+
                                    " ("+rollFromCkt.getCircuitName()+")");
                      drawDetailedNodesAndLinks(rollFromCkt, showLOT, showDwdm, false, false);
                      doneFrom = true;
                  }

                  //check to see if the rollFrom was an "ingress" or "egress" relative to the original circuit.
                  INetCircuitNode node = rollFromCkt.getCircuitNodeFromNE(rollFrom.getNetElement());
                  // Whether the from end is an egress or ingress point of its node sets the
                  // direction of the joining span: egress runs from rollTo to the to-circuit's
                  // first source, ingress from the to-circuit's first drop to rollTo.
                  List ingressPoints = node.getIngressPoints();
                  List egressPoints = node.getEgressPoints();
                  INetCircuitSpan rollToSpan;
                  if (egressPoints.contains(rollFrom))
                  {
                      if (this.db.on())
                          this.db.println("rollFrom is an egress point");
                      rollToSpan = findSpan(rollTo, (INetCircuitEnd)roll.getToCircuit().getSources().get(0));
                      if (rollToSpan != null)
                      {
                          if (this.db.on())
                              this.db.println("found span btw rollTo and newSrcEnd");
                          // The joining span is drawn with isRoll true; it is built by findSpan
                          // and is not one of either circuit's own spans.
                          addSpan(rollToSpan, showLOT, showDwdm, false, true);
                          if (!doneTo)
                          {
                              netCircuit = rollToCkt;
                              // With one roll the to-circuit is drawn together with an external
                              // New Drop node; with exactly two rolls only the circuit is drawn.
                              // Any other roll count draws nothing here but still sets doneTo.
                              if (rollList.size() == 1) {
                                  if (this.db.on())
                                      this.db.println("draw rollToCkt and its drop node");
				  relatedCircuitsList.add(rollToCkt);
                                  buildList.add("tracebridgeroll:: rollToCkt= "+rollToCkt+" ("+rollToCkt.getCircuitName()+")");
                                  drawDetailedNodesAndLinks(rollToCkt, showLOT, showDwdm, false, true);
                                  addDropNodes(true, true);

                              }
                              else if (rollList.size() == 2) {
				  relatedCircuitsList.add(rollToCkt);
                                  if (this.db.on())
                                      this.db.println("draw rollToCkt only");
                                  buildList.add("tracebridgeroll:: rollToCkt= "+rollToCkt+" ("+rollToCkt.getCircuitName()+")");
                                  drawDetailedNodesAndLinks(rollToCkt, showLOT, showDwdm, false, true);
                              }
                              doneTo = true;
                          }
                      }
                  }
                  else if (ingressPoints.contains(rollFrom))
                  {
                      if (this.db.on())
                          this.db.println("rollFrom is an ingress point");
                      rollToSpan = findSpan((INetCircuitEnd)roll.getToCircuit().getDrops().get(0), rollTo);
                      if (rollToSpan != null)
                      {
                          if (this.db.on())
                              this.db.println("found span btw newDstEnd and rollTo");

                          addSpan(rollToSpan, showLOT, showDwdm, false, true);
                          if (!doneTo)
                          {
                              netCircuit = rollToCkt;
                              if (rollList.size() == 1) {
                                  if (this.db.on())
                                      this.db.println("draw rollToCkt and its src node");
				  relatedCircuitsList.add(rollToCkt);
                                  buildList.add("tracebridgeroll:: rollToCkt= "+rollToCkt+" ("+rollToCkt.getCircuitName()+")");
                                  drawDetailedNodesAndLinks(rollToCkt, showLOT, showDwdm, false, true);
                                  // Mirror of the egress case: with one roll the to-circuit gets
                                  // an external New Source node.
                                  addSourceNodes(true, true);
                              }
                              else if (rollList.size() == 2) {
                                  if (this.db.on())
                                      this.db.println("draw rollToCkt only");
				  relatedCircuitsList.add(rollToCkt);
                                  buildList.add("tracebridgeroll:: rollToCkt= "+rollToCkt+" ("+rollToCkt.getCircuitName()+")");
                                  drawDetailedNodesAndLinks(rollToCkt, showLOT, showDwdm, false, true);
                              }
                              doneTo = true;
                          }
                      }
                  }
              }
              //the roll stays on a single circuit
              else if (rollFromCkt != null)
              {
                  if (this.db.on())
                      this.db.println("roll on one circuit case");
                  // Roll on one circuit: only the from-circuit is drawn, once, however many rolls
                  // there are.
                  netCircuit = rollFromCkt;
                  if (!doneFrom)
                  {
                      if (this.db.on())
                          this.db.println("draw rollFromCkt");
	      relatedCircuitsList.add(rollFromCkt);
                      buildList.add("tracebridgeroll:: rollFromCkt= "+rollFromCkt+
                                    " ("+rollFromCkt.getCircuitName()+")");
                      drawDetailedNodesAndLinks(rollFromCkt, showLOT, showDwdm, false, false);
                      doneFrom = true;
                  }
                  //add a new src/drop node unless the span between the roll ends is drawn
                  if (rollList.size() == 1 || !shouldAddRollToSpan(circuit))
                  {
                      //check to see if the rollFrom was an "ingress" or "egress" relative to
                      //the original circuit.
                      INetCircuitNode node = rollFromCkt.getCircuitNodeFromNE(rollFrom.getNetElement());
                      List ingressPoints = node.getIngressPoints();
                      
                      // An ingress from end gets an external New Source node at rollTo, an egress
                      // one a New Drop node; a from end that is neither gets nothing.
                      if (ingressPoints.contains(rollFrom))
                      {
                          // draw new src node
                          if (this.db.on())
                              this.db.println("draw new src node");
                          addExtNode(rollTo, "New Source", new ExternalMapKey("Source"), true);
                      }
                      else if (node.getEgressPoints().contains(rollFrom)) {
                          // draw new drop node
                          if (this.db.on())
                              this.db.println("draw new drop node");
		      addExtNode(rollTo, "New Drop", new ExternalMapKey("Destination"), true);}
                  }
                      //add the other span
                  else if (rollList.size() > 1) {
                      // With several rolls and a span to draw, the second roll's to end is joined
                      // to this roll's to end. For a unidirectional circuit the order follows
                      // whether the from end is ingress or egress; a bidirectional circuit always
                      // starts at rollTo.
                      if (shouldAddRollToSpan(circuit)) {
                          if (!doneTo || rollToCkt == null) {
                              INetCircuitEnd otherRollTo = ((NetRoll)rollList.get(1)).getRollToCktEnd();
                              INetCircuitSpan rollToSpan = null;

                              if (!rollFromCkt.isBidirectional()) {
                                  INetCircuitNode node = rollFromCkt.getCircuitNodeFromNE(rollFrom.getNetElement());
                                  
                                  List ingressPoints = node.getIngressPoints();
                                  if (ingressPoints.contains(rollFrom))
                                      rollToSpan = findSpan(otherRollTo, rollTo);
                                  else {
                                      List egressPoints = node.getEgressPoints();
                                      if (egressPoints.contains(rollFrom))
                                          rollToSpan = findSpan(rollTo, otherRollTo);
                                  }
                              }
                              else
                                  rollToSpan = findSpan(rollTo, otherRollTo);

                              if (rollToSpan != null)
                              {
                                  if (this.db.on())
                                      this.db.println("found span btw rollTo and otherRollTo");

                                  addSpan(rollToSpan, showLOT, showDwdm, false, true);
                              }
                              doneTo = true;
                          }
                      }
                  }//if more than 1 roll
              }

              //set rollFrom and rollTo text
              try {
                  // Every port on the from end's node whose circuit end equals rollFrom gets the
                  // suffix. Any exception is only logged, and the RTo marking below still runs.
                  CircuitMapNode node = (CircuitMapNode)getMapNode(rollFrom.getNodeModel());
                  if (node != null) {
                      MapPort mapports[] = node.getPorts();
                      for (int j = 0; j < mapports.length; j++) {
                          CircuitMapPort myPort = (CircuitMapPort)mapports[j];
                          if (isSameMapPort(myPort.getCircuitEnd(), rollFrom)) {
                              myPort.setSuffixString(myPort.getSuffixString()+" (RFrom)");
                          }
                      }
                  }
                  else
                  buildList.add("could not get rollFrom Node!");
              }
              catch (Exception ex)
              {
                  db.printStackTrace(ex);
              }//try/catch

              try {

                  CircuitMapNode node = (CircuitMapNode)getMapNode(rollTo.getNodeModel());
                  if (node != null) {
                      MapPort mapPorts[] = node.getPorts();
                      for (int j = 0; j < mapPorts.length; j++) {
                          CircuitMapPort myPort = (CircuitMapPort)mapPorts[j];
                          if (isSameMapPort(myPort.getCircuitEnd(), rollTo)) {
                              myPort.setSuffixString(myPort.getSuffixString()+" (RTo)");
                          }
                      }
                  }
                  else
                  buildList.add("could not get rollTo Node!");
              }
              catch (Exception ex)
              {
                  db.printStackTrace(ex);
              }//try/catch
          }
      }
      // if couldn't get newFrom/To circuits
      if (!doneFrom && !doneTo)
      {
        if (this.db.on())
          this.db.println("unable to trace rollFromCkt and rollToCkt and just draw it as normal");
        drawDetailedNodesAndLinks(circuit, showLOT, showDwdm, false, false);
      }
      // Restored so later updates, popups and drop actions use the circuit that was asked for.
      netCircuit = circuit;
      
      try
      {
        if (domainName != null)
          displayDomain(domainName);
        else
          jumpToSourceNodeDomain();
      }
      catch(Exception cme)
      {
        db.printStackTrace(cme);
        displayDomain("");
      }
      updateView();
    }
    else
    {
      if (this.db.on())
        this.db.println("traceBridgeRollCircuit circuit==null");
    }
  }


  private boolean shouldAddRollToSpan(INetCircuit toCkt)
  {
      // Decides whether two rolls on a circuit need a span drawn between their ends. One roll or
      // none gives false. Otherwise only the first two rolls are checked: true when neither is in
      // state 4, or else when exactly one of the two from ends is an ingress point and the first
      // from node's spans include a link joining the two from nodes in either direction.
      List rollList = RollManager.instance().getRolls(toCkt);
      if (rollList.size() == 1)
          return false;
      else if (rollList.size() > 1)
      {
          Boolean rollFromIngress[] = new Boolean[2];
          rollFromIngress[0] = false; rollFromIngress[1] = false;
          NetRoll roll[] = new NetRoll[2];
          INetCircuitNode ckRollNpde[] = new INetCircuitNode[2];
          for (int i = 0; i < 2; i++)
          {
              roll[i] = (NetRoll)rollList.get(i);
              if (roll[i] != null)
              {
                  INetCircuit rollFromCkt = roll[i].getFromCircuit();
                  INetCircuitEnd rollFrom = roll[i].getRollFromCktEnd();
                  ckRollNpde[i] = rollFromCkt.getCircuitNodeFromNE(rollFrom.getNetElement());
                  List ingressPoints = ckRollNpde[i].getIngressPoints();
                  if (ingressPoints.contains(rollFrom))
                      rollFromIngress[i] = true;
              }
          }
          if (roll[0] != null && roll[0].getState() != 4 && roll[1] != null && roll[1].getState() != 4)
              return true;
          else if (rollFromIngress[0] && !rollFromIngress[1] || !rollFromIngress[0] && rollFromIngress[1])
          {
              if (ckRollNpde[0] != null && ckRollNpde[1] != null)
              {
                  List netSpans = ((NetCircuitNode)ckRollNpde[0]).getAllSpansList();
                  
                  for (Iterator it = netSpans.iterator(); it.hasNext();)
                  {
                      NetCircuitSpan span = (NetCircuitSpan)it.next();
                      INetLink span0Link = span.getLink();
                      if ((span0Link.getSrc() == ckRollNpde[0].getNetElement() && span0Link.getDst() == ckRollNpde[1].getNetElement()) || (span0Link.getSrc() == ckRollNpde[1].getNetElement() && span0Link.getDst() == ckRollNpde[0].getNetElement()))
                          return true;

                  }
              }
          }
      }
      return false;
  }

  private boolean isSameMapPort(INetCircuitEnd cktEndPort1, INetCircuitEnd cktEndPort2)
  {
      // Drop-info ends are unwrapped to their NetCircuitEnd before comparing with equals; any
      // other end type, or null, never matches.
      NetCircuitEnd ncce1 = null, ncce2 = null;
      if (cktEndPort1 instanceof NetCircuitEnd)
          ncce1 = (NetCircuitEnd)cktEndPort1;
      else if (cktEndPort1 instanceof NetCircuitDropInfo)
          ncce1 = ((NetCircuitDropInfo)cktEndPort1).getNetCktEnd();
      if (cktEndPort2 instanceof NetCircuitEnd)
          ncce2 = (NetCircuitEnd)cktEndPort2;
      else if (cktEndPort2 instanceof NetCircuitDropInfo)
          ncce2 = ((NetCircuitDropInfo)cktEndPort2).getNetCktEnd();

      if (ncce1 != null && ncce2 != null)
      {
          if (ncce1.equals(ncce2))
              return true;
      }
      return false;
  }
  
  private void drawDetailedNodesAndLinks(INetCircuit circuit, boolean showLOT, boolean showDwdm, boolean isOCHNC, boolean isRollUpdate) {
    // Builds the detailed drawing of one circuit: a link per span, a lone source node when there
    // are no spans, any circuit nodes still missing, source and drop labels or external nodes,
    // UPSR selectors, internal PGs, OCHCC protection selectors, DRI labels and XM ports. Spans and
    // nodes come from the argument while type checks read netCircuit; every caller sets netCircuit
    // to the same circuit first.
    String me = "drawDetailedNodesAndLinks():";
    List spans = new ArrayList();
    spans.addAll(circuit.getCircuitSpans());
    for (Iterator it = spans.iterator(); it.hasNext();)
    {
        INetCircuitSpan span = (INetCircuitSpan)it.next();
        buildList.add(me+" span trace "+span);
        addSpan(span, showLOT, showDwdm, isOCHNC, isRollUpdate);
        spanList.add(span);
    }
    // With no spans, the node of the first source is added by hand so the circuit still has a node
    // on the map.
    if (circuit.getCircuitSpans().size() == 0)
    {
        if (this.db.on())
            this.db.println("traceDetail: No primary map node found; creating.");
        List sources = circuit.getSources();
        INetCircuitEnd cktEnd = null;
        INodeModel nodeModel = null;
        if (sources != null && sources.size() > 0)
        {
            cktEnd = (INetCircuitEnd)sources.get(0);
            nodeModel = (cktEnd != null ? cktEnd.getNodeModel() : null);
            if (db.on)
                db.println("Adding node="+nodeModel);
            if (nodeModel != null)
            {
                addNode(nodeModel, false, new CircuitMapNodeCookie(circuit));
                buildList.add(me+" adding node="+nodeModel.getName()+" manually "+
                    "because there are no circuit spans.");
            }
        }
    }
    //add any nodes of the circuit that are not on the map yet.
    List nodes = circuit.getCircuitNodes();
    // Circuit nodes not reached by any span are added so every node of the circuit can be labeled
    // and centered on.
    for (Iterator it = nodes.iterator(); it.hasNext();)
    {
        INetCircuitNode node = (INetCircuitNode)it.next();
        INodeModel nodeModel = (node != null ? node.getNodeModel() : null);
        if (nodeModel != null && getMapNode(nodeModel) == null)
        {
            if (db.on)
                db.println("Adding node="+node.getNodeModel());
            CircuitMapNodeCookie cmnc = new CircuitMapNodeCookie(circuit);
            addNode(node.getNodeModel(), false, cmnc);
            buildList.add(me+" adding extra node="+nodeModel.getName()+
                          " from CircuitNode="+node);
        }
    }
    // Ethernet and tunnel circuits mark their node-drop nodes with the circuit type and get a
    // source marker; diag circuits get the marker too.
    if (netCircuit.getCircuitTypeObj().isEthernetCircuitType() || 
        netCircuit.getCircuitTypeObj().isTunnelCircuitType())
    {
        HashSet dropNodes = new HashSet();
        for (Iterator it = nodes.iterator(); it.hasNext();)
        {
            INetCircuitNode node = (INetCircuitNode)it.next();
            INodeModel nodeModel = node.getNodeModel();
            if (node.isNodeDrop())
                dropNodes.add(nodeModel);

        }
        for (Iterator it = dropNodes.iterator(); it.hasNext();)
        {
          INodeModel nodeModel = (INodeModel)it.next();
          CircuitMapNode cmn = (CircuitMapNode)getMapNode(nodeModel);
          if (cmn != null)
          {
            cmn.setCircuitType(netCircuit.getCircuitTypeObj());
          }
        }//for
        addSourceNodeMarker();
    }
    if (netCircuit.isDiag())
    {
        addSourceNodeMarker();
    }

    // Roll draws and OCH trail tunnel circuits skip source and drop labels; the roll trace adds
    // its own New Source and New Drop nodes.
    boolean shouldAddSourceAndDropNodes = !isRollUpdate;
    if (netCircuit.getCircuitTypeObj().isOchTrailTunnelCircuitType())
        shouldAddSourceAndDropNodes = false;

    if (shouldAddSourceAndDropNodes)
    {
        addSourceNodes(true, false);
        addDropNodes(true, false);
    }
    
    boolean considerInternal = !circuit.getCircuitTypeObj().isLoCircuitType();
    for (Iterator it = nodes.iterator(); it.hasNext();)
    {
        INetCircuitNode node = (INetCircuitNode)it.next();
        // UPSR selector nodes get selectors and skip the internal PG check below. An error on one
        // node is logged and the loop goes on with the next.
        if (node.isUpsrSelector())
        {
            try
            {
                INodeModel nodeModel = node.getNodeModel();
                if (nodeModel != null)
                {
                    IConnectionModel connectionModel = node.getConn();
                    if (!(connectionModel instanceof UpsrSelector) && ced != null)
                    {
                        ced.addObservableObject(connectionModel);
                        db.println("manually adding obs to "+connectionModel+"\t"+connectionModel.getClass().toString());
                    }
                    boolean secondSelector = CircuitMapUtil.connectionHasSecondSelector(connectionModel);
                    int numSel = (secondSelector ? 2 : 1);
                    buildList.add(me+"Detected "+nodeModel.getName()+" as a UPSR with "+numSel+" selector(s)");
                    addSelectors(node, connectionModel);
                }
                else
                {
                    db.println("CircuitNode is null in nodeList!");
                }
            }
            catch (Exception e)
            {
                if (db.on())
                    db.printStackTrace(e);
            }
            continue;
        }
        if (needsInternalPG(node))
        {
	    DetailedMapNode mapNode = (DetailedMapNode)getMapNode(node.getNodeModel());
	    if (mapNode != null)
	    {
		mapNode.addInternalPG(node);
                buildList.add(me+"Added internal PG to "+mapNode.getName()+
                              " for cktNode "+node);
	    }
	}
    }//for
    // A protected OCHCC circuit gets a selector on the first source's node and the first drop's
    // node, at their entity indexes.
    if (netCircuit.getCircuitTypeObj().isOchccCircuitType())
    {
        //show the protection selectors at the source and the drop
        if (netCircuit.isCircuitProtected())
        {
            OchccCircuit ochccObject = (OchccCircuit)netCircuit;
            INetCircuitEnd srcEnd = (INetCircuitEnd)(ochccObject.getSources().get(0));
	    addOchTrailProtectedSelector(ochccObject.getSourceNE(), srcEnd.getEntityIndex());
            INetCircuitEnd dstEnd = (INetCircuitEnd)(ochccObject.getDrops().get(0));
	    addOchTrailProtectedSelector(ochccObject.getDropNE(), dstEnd.getEntityIndex());
        }
        int port = 0;
    }

    addDriMarker(nodes);
    // true makes addXmPorts use the circuit's own XM ends even for an LO circuit.
    addXmPorts(circuit, "DrawDetailedNodesAndLinks: ", true);
    
  }


  private boolean needsInternalPG(INetCircuitNode node)
  {
      // True only for dual-connection nodes of an OCH trail tunnel circuit.
      if (
      (netCircuit.getCircuitTypeObj().isOchTrailTunnelCircuitType() &&
      (node instanceof DualConnectionCircuitNode)))
      {
          return true;
      }
      return false;
  }

    //true if the OCH trail tunnel circuit has internal splice link ends
    private boolean needsInternalPG(INetLink fullLink)
    {
        // True only for an OCH trail tunnel link whose circuit exists and has internal splice link
        // ends at its source or destination.
        if (fullLink instanceof OchTrailTunnelNetLink)
	{
	    OchncCircuit ckt = (OchncCircuit)findOchTrailTunnel(fullLink);
	    if (ckt != null)
	    {
		return (ckt.getSrcInternalSpliceLinkEnds().size() > 0 || 
			ckt.getDstInternalSpliceLinkEnds().size() > 0);
	    }
	}
	return false;
    }


  private void addInternalPGs(INetLink fullLink)
  {
      // Adds an internal PG at each end node of the tunnel link whose circuit node in the tunnel
      // circuit is a dual connection. The caller checks needsInternalPG(INetLink) first, which
      // guarantees the tunnel circuit exists.
      String me = "addInternalPGs";
      if (fullLink instanceof OchTrailTunnelNetLink)
      {
	  OchncCircuit ckt = (OchncCircuit)findOchTrailTunnel(fullLink);

	  DetailedMapNode mapNode = (DetailedMapNode)getMapNode(fullLink.getSrc().getNodeModel());
	  if (mapNode != null)
	  {
	      INetCircuitNode node = ckt.getCircuitNodeFromNE(fullLink.getSrc());
	      if (node instanceof DualConnectionCircuitNode)
	      {
		  mapNode.addInternalPG(node);
		  buildList.add(me+"Added internal PG to "+mapNode.getName()+
				" for cktNode "+node);
	      }
	  }
	  mapNode = (DetailedMapNode)getMapNode(fullLink.getDst().getNodeModel());
	  if (mapNode != null)
	  {
	      INetCircuitNode node = ckt.getCircuitNodeFromNE(fullLink.getDst());
	      if (node instanceof DualConnectionCircuitNode)
	      {
		  mapNode.addInternalPG(node);
		  buildList.add(me+"Added internal PG to "+mapNode.getName()+
				" for cktNode "+node);
	      }
	  }
      }
  }
  
  private void addDriMarker(List nodeList)
  {
      // Only nodes flagged as DRI and already on the map get a label.
      boolean isLo = netCircuit.getCircuitTypeObj().isLoCircuitType();
      for (Iterator it = nodeList.iterator(); it.hasNext();)
      {
          INetCircuitNode node = (INetCircuitNode)it.next();
          INodeModel nodeModel = node.getNodeModel();
          if (nodeModel != null && node.getDri() )
          {
              MapNode mapNode = getMapNode(nodeModel);
              if (mapNode != null)
              {
		  String driString = GENERIC_DRI_STRING;
		  int numeric = node.getDriNodeType();
		  if (numeric == 1)
		      driString = PRIMARY_DRI_STRING;
		  else if (numeric == 2) 
		      driString = SECONDARY_DRI_STRING;
		  else if (numeric == 3) 
		      driString = INTERMEDIATE_DRI_STRING;
                  mapNode.addDesc(driString);
              }
          }
      }
  }

  private INetCircuitSpan findSpan(INetCircuitEnd sourceCktEnd, INetCircuitEnd dstCktEnd)
  {
      // Builds a span that is not one of the circuit's own spans: the link leaving the source
      // end's element at its entity index and HO number is paired with its reverse link, and a
      // span of netCircuit is made with the source and destination HO numbers and the source LO
      // number. Null when either link is missing.
      INetLink link = netModel.findNetLinkFromSourceCktEnd(
          netCircuit.getCircuitTypeObj().isLoCircuitType(), sourceCktEnd.getNetElement(),
			sourceCktEnd.getEntityIndex(), sourceCktEnd.getHoNum());
      INetCircuitSpan returnSpan = null;
      if (link != null)
      {
          INetLink revLink = netModel.findReverseLink(link);
          if (revLink != null)
          {
              INetLinkSpan netLinkSpan = new NetLinkSpan(link, revLink,
                                                         sourceCktEnd.getHoNum(), dstCktEnd.getHoNum(), sourceCktEnd.getLoNum());
              returnSpan = NetCircuitSpanFactory.createCircuitSpan(netCircuit, netLinkSpan);
          }
      }
      return returnSpan;
  }

  /**
   * @param end - end of circuit span
   * @return interface model of the circuit end
   */
  public IInterfaceModel getInterfaceModel(INetCircuitEnd end)
  {
    return CircuitMapUtil.getInterfaceModel(netCircuit, end);
  }


  /**
   * Return string for the slash seperated version.
   */
  public static String getSpanLabel(IEntityModel entityModel, IHoNum hoNum, ILoNum loNum)
  {
    return CircuitEndCellRenderer.asSlashSeparatedString(entityModel, hoNum, loNum, 0);
  }

  /**
   * Return string for the slash seperated version.
   */
  public static String getSpanLabel(INetCircuitEnd cktEnd)
  {
    return CircuitEndCellRenderer.asSlashSeparatedString(cktEnd);
  }

  public String getCircuitName()
  {
    String name = null;
    if (netCircuit != null)
      name = netCircuit.getCircuitName();
    return name;
  }

  protected boolean netCircuitValidState(int dir)
  {
    return CircuitMapUtil.circuitValidState(netCircuit, dir);
  }

  protected boolean netCircuitValidState()
  {
    // The no-argument form checks direction 0.
    return netCircuitValidState(0);
  }

  INetCircuit getNetCircuit()
  {
    return netCircuit;
  }

  private INetCircuitNode getNetCircuitNode(MapNode mapNode)
  {
      // Maps a map node back to the circuit's node through its node model's id; a user object that
      // is not a node model gives null.
      Object obj = mapNode.getUserObject();
      if (!(obj instanceof INodeModel))
	  return null;
      INodeModel nodeModel = (INodeModel)obj;
      INetElement netElement =
          Network.instance().findNetElem(nodeModel.getNodeId());
      return (netCircuit.getCircuitNodeFromNE(netElement));
  }



  protected INodeModel getCktSrcNodeModel()
  {
    // Null when the circuit has no source network element.
    INodeModel srcNodeModel = null;
    INetElement srcElement = netCircuit.getSrcNetElement();
    if (srcElement != null)
    {
      srcNodeModel = srcElement.getNodeModel();
    }
    return srcNodeModel;
  }

  protected INodeModel getCktDstNodeModel(int dstIndex)
  {
      // Finds the node of the dstIndex-th destination, counting from 1. For Ethernet and tunnel
      // circuits, a node drop other than the source node counts once; for any type but tunnel,
      // each drop of each node counts too. An Ethernet or tunnel circuit without drops answers 1
      // with the source node. Example: nodes A with 2 drops and B with 1 give A for 1 and 2, B for
      // 3, and null for 4.
      INetCircuit ckt = netCircuit;
      List nodeList = ckt.getCircuitNodes();
      INodeModel dstNodeModel = null;
      ICircuitType cktType = ckt.getCircuitTypeObj();
      int dstCnt = 0;
      int index = 0;
      for(Iterator it = nodeList.iterator(); it.hasNext();)
      {
	  INetCircuitNode node = (INetCircuitNode)it.next();
	  if (cktType.isEthernetCircuitType() || 
	      cktType.isTunnelCircuitType())
	  {
	      if (index == 0 && dstIndex == 1 && ckt.getDrops().size() == 0)
	      {
		  return getCktSrcNodeModel();
	      }
	      INodeModel tempNodeModel = node.getNodeModel();
	      if (tempNodeModel != getCktSrcNodeModel() && node.isNodeDrop())
	      {
		  dstCnt++;
		  if (dstIndex == dstCnt)
		  {
		      dstNodeModel = tempNodeModel;
		      break;
		  }
	      }
	  }
	  index++;
	  if (!cktType.isTunnelCircuitType())
	  {
	      for(Iterator drops = node.getDrops().iterator(); drops.hasNext();)
	      {
		  dstCnt++;
		  if (dstIndex == dstCnt)
		  {
		      dstNodeModel = node.getNodeModel();
		      break;
		  }
                  drops.next();
	      }
	  }
      }
      return dstNodeModel;
  }

  protected INetCircuitEnd getDstDropEndpoint(int dstIndex)
  {
      // Same drop counting as getCktDstNodeModel for non-tunnel circuits, but returns the drop end
      // itself; tunnel circuits always give null. Example: drops a and b on the first node and c
      // on the second give c for dstIndex 3.
      INetCircuit ckt = netCircuit;
      List nodeList = ckt.getCircuitNodes();
      INetCircuitEnd dstCktEndpoint = null;
      ICircuitType cktType = ckt.getCircuitTypeObj();
      int dstCnt = 0;
      if (!cktType.isTunnelCircuitType())
      {
	  for(Iterator it = nodeList.iterator(); it.hasNext();)
	  {
	      INetCircuitNode node = (INetCircuitNode)it.next();
	      for(Iterator drops = node.getDrops().iterator(); drops.hasNext();)
	      {
		  dstCnt++;
		  if (dstIndex == dstCnt)
		  {
		      dstCktEndpoint = (INetCircuitEnd)drops.next();		      
                      break;
		  }
                  drops.next();

	      }
	  }
      }
      return dstCktEndpoint;
  }

  protected String spanStateToString(int state)
  {
    // Text for a span state in the build log. -1 is the value addSpan and updateLink keep when no
    // source-side state is read, and any other unknown value gives an empty string.
    String stateString = "";
    if (state == -1)
      stateString = "(possibly because of one-way circuit?)";
    else if (state == 0)
      stateString = "IUpsrSpanState.ACTIVE";
    else if (state == 1)
      stateString = "IUpsrSpanState.STANDBY";
    else if (state == 2)
      stateString = "IUpsrSpanState.BOTH";
    else if (state == 3)
      stateString = "IUpsrSpanState.UNUSED";

    return stateString;
  }


    private INetCircuit findLotTunnel(NetCircuitEnd srcEnd, NetCircuitEnd dstEnd)
  {
      // Searches the LO tunnels between the two ends' elements for one whose LO tunnel nodes
      // include an adit on the source end's card and physical HO path and one on the
      // destination's. The two matches may come from different nodes of the same tunnel; the first
      // tunnel satisfying both wins, and nodes without a connection are skipped.
      boolean srcMatch = false; //srcCktEnd matches a LoTunnelNode end
      boolean dstMatch = false; //dstCktEnd matches a LoTunnelNode end

      int srcIdx = srcEnd.getEntityIndex();
      IHoNum srcHoNum = srcEnd.getHoNum();
      int dstIdx = dstEnd.getEntityIndex();
      IHoNum dstHoNum = dstEnd.getHoNum();

      /* search for a LO tunnel ckt that passes through both srcCktEnd and dstCktEnd */

      List loTunnels = NetCircuitManager.instance().findLoTunnels(
              srcEnd.getNetElement(),dstEnd.getNetElement());

      for(Iterator it = loTunnels.iterator() ; it.hasNext(); )
      {
        INetCircuit ckt = (INetCircuit)(it.next());
        List nodeList = ckt.getCircuitNodes();

        srcMatch = false;
        dstMatch = false;

        for(Iterator it2 = nodeList.iterator(); it2.hasNext(); )
        {
          INetCircuitNode node = (INetCircuitNode)(it2.next());
          if (node instanceof LoTunnelNode)
          {
            ILoAditModel loAdit = (ILoAditModel) ((LoTunnelNode) node).getConn();
            if (loAdit == null)
            {
              continue;
            }


            IHoPathDefModel ho = loAdit.getHo();
            int cardEntIndex = ho.getPool().getEntityIndex();
            IHoNum tlMasterHo = HoPathDefModel.physicalHo(ho);
            HoLoComparator hoLoComparator = HoLoComparator.instance();
            if (!srcMatch)
            {
              srcMatch =(cardEntIndex == srcIdx &&
                         hoLoComparator.isEqual(tlMasterHo, srcHoNum));
            }
            if (!dstMatch)
            {
              dstMatch = (cardEntIndex == dstIdx &&
                          hoLoComparator.isEqual(tlMasterHo, dstHoNum));
            }

            if (srcMatch && dstMatch)
            {
              return ckt;
            }
          }
        }
      }
      //no lo tunnel circuit found between source and destination
      return null;
  }

    private INetCircuit findOchTrailTunnel(INetLink fullLink)
    {
	// Any link other than an OCH trail tunnel link gives null; otherwise the circuit is read from
	// the link itself.
	INetCircuit ochCkt = null;
	
	if (fullLink instanceof OchTrailTunnelNetLink)
  	{
	    OchTrailTunnelNetLink ochLink = (OchTrailTunnelNetLink)fullLink;
	    ochCkt = ochLink.getLotCircuit();
	  }

	return ochCkt;
    }

    public INetCircuit findLAP(INetLink link)
    {
	// Looks up the LAP circuit at the non-extendable end of the link: the source end, unless the
	// link reports its source as extendable, then the destination. An unknown entity index, a
	// missing node or a missing HO number gives null.
	INetCircuit lapCkt = null;
	INodeModel nodeModel;
        IHoNum ho;
        ILinkModel linkModel = link.getLinkModel();
	
	if (!link.isSrcExtendable())
	{
            nodeModel = linkModel.src();
            ho = linkModel.srcHo();
	}
	else
	{
            nodeModel = linkModel.dst();
	    ho = linkModel.dstHo();
	}
	
	IEntityModel entityModel = null;
	try
	{
	    if (!link.isSrcExtendable())
	    {
		entityModel =
		    nodeModel.getEntityTable().
		    getEntityModelByIndex(linkModel.srcEntityIndex());
	    }
	    else
	    {
		entityModel =
		    nodeModel.getEntityTable().
		    getEntityModelByIndex(linkModel.dstEntityIndex());
	    }
	}
	catch(AbstractCmsNoSuchEntityException e) {}

	if (nodeModel != null &&
	    entityModel != null &&
	    ho != null)
	{
	    lapCkt = (NetCircuitManager.instance().
				   getLAPHo(nodeModel, entityModel, ho));
	}
	return lapCkt;
    }

  private void addSpan(INetCircuitSpan circuitSpan, boolean showLoT, boolean dwdmFlag, boolean isOCHNC, boolean isRoll)
  {
    // Draws one span on the detailed map: both end nodes are made sure to exist, the span's link
    // is added with a cookie naming netCircuit, links not up both ways get a down style, the span
    // state seen at each end colors the link, and the link is then expanded if it is logical. An
    // exception after the link is added is logged and abandons only this span.
    String me = "\taddSpan():";
    if (db.on)
      db.println("addSpan called for span="+circuitSpan+
                 ", showLoT="+showLoT);

    INetLink netLink = circuitSpan.getLink();
    ILinkModel linkModel = netLink.getLinkModel();
    INodeModel dstNodeModel = linkModel.dst();
    INodeModel srcNodeModel = linkModel.src();
    String srcName = (srcNodeModel != null ? srcNodeModel.getName() : "null");
    String dstName = (dstNodeModel != null ? dstNodeModel.getName() : "null");
    buildList.add(me+" SRC="+srcName+"\tDST="+dstName);
	
    CircuitMapNodeCookie cmnc = new CircuitMapNodeCookie(netCircuit);
    //if no map nodes, add anyway.
    if (getMapNode(dstNodeModel) == null)
    {
        addNode(dstNodeModel, false, cmnc);
        buildList.add(me+" create CTC MapNode for DST="+
                      (dstNodeModel != null ? dstNodeModel.getName() : "null?!")+": it doesn't exist yet.");
    }
    if (getMapNode(srcNodeModel) == null)
    {
        addNode(srcNodeModel, false, cmnc);
        buildList.add(me+" create CTC MapNode for SRC="+
                      (srcNodeModel != null ? srcNodeModel.getName() : "null?!")+": it doesn't exist yet.");
    }

    DetailedMapNode srcNode = (DetailedMapNode) getMapNode(srcNodeModel);
    DetailedMapNode dstNode = (DetailedMapNode) getMapNode(dstNodeModel);

    INetLinkSpan netLinkSpan = circuitSpan.getNetLinkSpan();
    // The link is added first and then looked up again, because the styling and expansion below
    // work on the map link.
    addLink(netLink, new CircuitMapLinkCookie(netCircuit, circuitSpan, netLinkSpan), isRoll);
        buildList.add(me+" NETLINKSPAN="+netLinkSpan);
        if (netLinkSpan != null && netLinkSpan instanceof NetLinkSpan)
        {
            buildList.add(me+" linkSpan info: "+((NetLinkSpan)netLinkSpan).prettyString());
        }
    CircuitMapLink link = (CircuitMapLink)getMapLink(netLink);

    //apply the down style before any expansion.
    if (link != null && !isNetLinkUpBothDirection(netLink))
    {
        // Replaced by a single down-colored style; the expansion below copies whatever styles the
        // link has at that point onto its components.
        link.clearStyles();
        DetailedMapLinkStyle style = new DetailedMapLinkStyle();
        style.setDirection(0);
        style.setColor(NetMapLink.LINK_DOWN_COLOR);
        link.addStyle(style);
    }

    try
    {
	link.setBiDirectionalExternal(netCircuit.isBidirectional());

        NetCircuitEnd srcEnd = CircuitMapUtil.getCircuitEnd(srcNodeModel,
														 linkModel.srcEntityIndex(), circuitSpan.getSrcHoNum(), circuitSpan.getLoNum());
        NetCircuitEnd dstEnd = CircuitMapUtil.getCircuitEnd(dstNodeModel,
        linkModel.dstEntityIndex(), circuitSpan.getDstHoNum(), circuitSpan.getLoNum());

      if (db.on())
      {
        db.println("span info before:");
        db.println("------------- DUMP the NETCIRCUIT");
        netCircuit.prettyPrint(db);
        db.println("------------- DUMP SpanInfo");
        db.println(CircuitMapUtil.dumpSpanInfo(circuitSpan));
      }

      // The destination-side state is always read. The source-side state stays -1 for OCHNC and
      // OCH trail tunnel circuits and for OCHCC circuits traced in OCHNC mode; otherwise it is the
      // span state at the source node.
      int dstArrow = circuitSpan.getSpanState(dstNodeModel);
      buildList.add(me+" getSpanState(DST)="+spanStateToString(dstArrow)+"\t"+dstArrow);
      int srcArrow = -1;
      if (netCircuit.getCircuitTypeObj().isOchncType()) {
          srcArrow = -1;
      }
      else if (netCircuit.getCircuitTypeObj().isOchTrailTunnelCircuitType()) {
          srcArrow = -1;
      }
      else if (netCircuit.getCircuitTypeObj().isOchccCircuitType() && isOCHNC) {
          srcArrow = -1;
      }
      else
      {
          srcArrow = circuitSpan.getSpanState(srcNodeModel);
      }
      buildList.add(me+" getSpanState(SRC)="+spanStateToString(srcArrow)+"\t"+srcArrow);
      
      if (db.on())
      {
        db.println("LINK CREATE: "+link);
        if (link != null && link instanceof NetMapLink)
        {
          db.println(((NetMapLink)link).getToolTipText());
        }
        db.println("dstArrow="+dstArrow+"\tsrcArrow="+srcArrow);
      }

      if (link instanceof CircuitMapLink)
        setStateUsingUpsrSpanState(link, srcArrow, dstArrow, isRoll);
      else
        db.println("Could not set UPSR span state colors because link is not CircuitMapLink: "+ link);

      String summary = srcName+" "+CircuitMapUtil.getSpanLabel(srcEnd)+" -> "+
          " "+dstName + CircuitMapUtil.getSpanLabel(dstEnd) +
          " srcArrow="+srcArrow+" dstArrow="+dstArrow;
      if (db.on())
        db.println("add span from "+summary);
      buildList.add(me+" [summary] "+summary);
      expandDetailedLogicalSpan(circuitSpan, showLoT, dwdmFlag, isOCHNC, isRoll);
    }
    catch (Exception ncme)
    {
      db.println("Exception on span:"+ circuitSpan);
      db.printStackTrace(ncme);
    }
  }

  protected void addSourceNodes(boolean extNode, boolean isRoll)
  {
    // Labels each source of a circuit that is neither Ethernet nor tunnel, as an external node
    // linked into its node when extNode is set, or as descriptions on its map node. A single
    // source is named Source, or PRBS Generator for diag circuits; several give Primary,
    // Secondary, then Source #3 and on; bidirectional OCHNC circuits always use Source #n. Roll
    // mode names external nodes New Source.
    String me = "\taddSourceNodes():";
    ICircuitType cktType = netCircuit.getCircuitTypeObj();
    if (!cktType.isEthernetCircuitType() && 
	!cktType.isTunnelCircuitType())
    {
	List sources = netCircuit.getSources();
	if (sources != null && sources.size() > 0)
	{
	    for (int i = 0; i < sources.size(); i++)
	    {
		INetCircuitEnd sourceCktEnd = (INetCircuitEnd) sources
		    .get(i);
		if (sourceCktEnd != null)
		{
		    String desc;
		    if (!netCircuit.getCircuitTypeObj().isOchncType() ||
			!netCircuit.isBidirectional())
		    {
			desc = "Source #" + (i + 1);
			if (i == 0)
			{
			    if (sources.size() == 1)
			    {
				if (netCircuit.isDiag())
				{
				    desc = "PRBS Generator";
				}
				else
				{
				    desc = "Source";
				}
			    }
			    else
			    {
				desc = "Primary";
			    }
			}
			if (i == 1)
			{
			    desc = "Secondary";
			}
		    }
		    else
		    {
			desc = "Source #" + (i + 1);
		    }
		    if (extNode)
		    {
			// Diag circuits get no external source node; returning here also skips every later
			// source.
			if (netCircuit.isDiag())
			{
			    return;
			}
			addExtNode(
				sourceCktEnd,
				(!isRoll ? desc
					: "New Source"),
				new ExternalMapKey("Source"),
				isRoll);
			String msg = "";
			if (sourceCktEnd == null)
			{
			    msg = "[CktEnd is null]";
			}
			else if (sourceCktEnd.getNodeModel() == null)
			{
			    msg = "[CktEnd Node Model is null]";
			}
			else
			{
			    msg = sourceCktEnd.getNodeModel()
				.getName();
			}
			buildList.add(me
				+ " added ext node to "
				+ msg
				+ "\t("
				+ sourceCktEnd
				+ ")");
		    } else
		    {
			INodeModel nodeModel = sourceCktEnd
				.getNodeModel();
			MapNode mapNode = getMapNode(nodeModel);
			if (mapNode != null)
			{
			    if (netCircuit.isDiag())
			    {
				mapNode.addDesc("Source");
				mapNode.addDesc(desc);
			    } else
			    {
				// Non-diag nodes also get the end's slash-separated port text, except on OCH trail
				// tunnel circuits.
				mapNode.addDesc(desc);
				// add the port text.
				if (!netCircuit.getCircuitTypeObj()
					.isOchTrailTunnelCircuitType())
				{
				    mapNode
					    .addDesc(CircuitEndCellRenderer
						    .asSlashSeparatedString(sourceCktEnd));
				}
			    }
			    buildList.add(me
				    + " added label to "
				    + (nodeModel != null ? nodeModel
					    .getName() : "null")
				    + "\t("
				    + sourceCktEnd + ")");
			}
		    }
		}
	    }
	}
    }
   }


    protected void addDropNodes(boolean extNode, boolean isRoll)
  {
    // Labels the circuit's drops. An Ethernet circuit with no drops, a valid state and exactly one
    // source labels that source's node Drop and stops. Otherwise a drop that is a whole-node drop,
    // which is never checked for OCHCC, only labels its node Drop; every other drop is numbered
    // from 1 and becomes an external node or node descriptions.
    String me = "\taddDropNodes():";
    ICircuitType cktType = netCircuit.getCircuitTypeObj();
    int dstCnt = 0;
    List dropList = netCircuit.getDrops();
    //an ethernet circuit without drops drops on its single source node
    if (cktType.isEthernetCircuitType() && dropList.size() == 0 && netCircuitValidState())
    {
        List sources = netCircuit.getSources();
        INodeModel nodeModel = null;
        if (sources != null && sources.size() == 1) {
            nodeModel = ((INetCircuitEnd)sources.get(0)).getNodeModel();
            MapNode mapNode = getMapNode(nodeModel);
            String desc = "Drop";
            mapNode.addDesc(desc);
            dstCnt++;
            return;
        }
    }

      for (Iterator iter = dropList.iterator();iter.hasNext();)
      {
          INetCircuitEnd dropCktEnd = (INetCircuitEnd)iter.next();
          if (!netCircuit.getCircuitTypeObj().isOchccCircuitType() && NetCircuit.cktEndIsNodeDrop(dropCktEnd))
          {
	    INodeModel nodeModel = dropCktEnd.getNodeModel();
	    String name = (nodeModel != null ? nodeModel.getName() : "null!?");
	    buildList.add(me+" added "+name+" as node drop.\t("+dropCktEnd+")");
            MapNode mapNode = getMapNode(nodeModel);
            if (mapNode != null) {
                String desc = "Drop";
                mapNode.addDesc(desc);
            }
          }
	  else
	  {
	    dstCnt++;
	    if (extNode)
	    {
                // Bidirectional OCHNC drops keep Drop #n, unidirectional OCHNC and OCHCC drops are
                // named Drop, and other circuits use Drop #n, or New Drop in roll mode. Example:
                // the second drop that is not a node drop is Drop #2.
                String desc = new String("Drop #" + dstCnt);
		ExternalMapKey mapKey = new ExternalMapKey("Destination");
		if (netCircuit.getCircuitTypeObj().isOchncType())
		{
		    if (netCircuit.isBidirectional())
		    {
                        addExtNode(dropCktEnd, desc, mapKey, isRoll);
		    }
		    else
		    {
			if (cktType.isOchncType())
			{
			    desc = "Drop";
			}
			addExtNode(dropCktEnd, desc, mapKey, isRoll);
		    }
		}
		else if (netCircuit.getCircuitTypeObj().isOchccCircuitType())
		{
		    desc = "Drop";
		    addExtNode(dropCktEnd, desc, mapKey, isRoll);
		} 
		else
		{
		    addExtNode(
				dropCktEnd,
				(!isRoll ? desc : "New Drop"),
				mapKey,
				isRoll);
		}
		String msg = "";
		if (dropCktEnd == null)
		    msg = "[Null Circuit End]";
		else if (dropCktEnd.getNodeModel() == null)
		    msg = "[Null NodeModel from Circuit End]"; 
		else
		    msg = dropCktEnd.getNodeModel().getName();
				
		buildList.add(me+" added  "+
			      msg +" as "+
			      "external drop.\t("+
			      dropCktEnd+")");
	    }
	    else
            {
                // Without external nodes the number and the drop's slash-separated port text go on
                // the node itself, in the same naming scheme.
                INodeModel nodeModel = dropCktEnd.getNodeModel();
                MapNode mapNode = getMapNode(nodeModel);
                if (mapNode != null)
                {
                    if (netCircuit.getCircuitTypeObj().isOchncType())
                    {
                        if (netCircuit.isBidirectional())
                        {
                            mapNode.addDesc(new String("Drop #" + dstCnt));
                            mapNode.addDesc(CircuitEndCellRenderer.
                                            asSlashSeparatedString(dropCktEnd));
                        }
                        else
                        {
                            mapNode.addDesc("Drop ");
                            mapNode.addDesc(CircuitEndCellRenderer.
                                            asSlashSeparatedString(dropCktEnd));
                        }
                    }
                    else if (netCircuit.getCircuitTypeObj().isOchccCircuitType())
                    {
                        mapNode.addDesc("Drop");
                        mapNode.addDesc(CircuitEndCellRenderer.asSlashSeparatedString(dropCktEnd));
                    }
                    else
                    {
                        mapNode.addDesc(new String("Drop #" + dstCnt));
                        mapNode.addDesc(CircuitEndCellRenderer.
                                        asSlashSeparatedString(dropCktEnd));
                    }
                    String name = (nodeModel != null ? nodeModel.getName() : "null?!");
                    buildList.add(me+" added label to "+name+"\t("+dropCktEnd+")");
                }
	    }
            if (db.on())
                db.println("Drop # "+dstCnt+" to node "+dropCktEnd.getNodeModel().getName());
        }}
  }


    private void addExtNode(INetCircuitEnd dstHoCktEnd, String desc,
			    ExternalMapKey extKey, boolean isRoll)
    {
	// Adds an external node named desc next to the end's node and links them: from the external
	// node for the Source key, towards it otherwise. A node missing from the map is added at 0,0
	// first, and if that fails nothing is drawn. The single style has direction 3 for
	// bidirectional non-OCHNC circuits and 1 otherwise, in the roll or active color. Errors are
	// printed and swallowed.
	try
	{
	    INodeModel nodeModel = dstHoCktEnd.getNodeModel();
            CircuitMapNode curntNode = (CircuitMapNode) getMapNode(nodeModel);
            if (curntNode == null)
            {
                if (db.on())
                    db.println("addExtNode: mapnode was null, mocking one up.");
                addNode(nodeModel, "", 0.0, 0.0, new CircuitMapNodeCookie(netCircuit));
                curntNode = (CircuitMapNode)getMapNode(nodeModel);
                if (curntNode == null)
                {
                    if (db.on())
                        db.println("addExtNode: total failure adding ext node, not adding any ext node.");
                    return;
                }
            }
	    String nodeName = "";
	    nodeName = CircuitEndCellRenderer
		    .asSlashSeparatedString(dstHoCktEnd);

	    CircuitExternalMapNode extNode = (CircuitExternalMapNode)addNode(extKey, curntNode.getDomainName(), 0.0, 0.0, extKey);
	   extNode.setName(desc);

	    ExternalMapKey extLinkKey = new ExternalMapKey("ExtLink");
	    CircuitExternalMapLinkCookie cookie = new CircuitExternalMapLinkCookie(netCircuit, dstHoCktEnd);
	    DetailedMapLink link = null;

	    // a source link runs from the external node to the map node
	    if (extKey.getName().equals("Source"))
	    {
		link = (DetailedMapLink)addLink(extLinkKey, extNode.getUserObject(),
					       curntNode.getUserObject(), null, cookie);
	    }
	    else
	    {
		link = (DetailedMapLink)addLink(extLinkKey, curntNode.getUserObject(),
					       extNode.getUserObject(), null, cookie);	    

	    }
	    link.setBiDirectionalExternal(netCircuit.isBidirectional());
            link.clearStyles();
            DetailedMapLinkStyle style = new DetailedMapLinkStyle();
	    
		if (netCircuit.isBidirectional() && !netCircuit.getCircuitTypeObj().isOchncType())
		{
		    style.setDirection(3);
		}
		else
		{
		    style.setDirection(1);
		}

            if (isRoll)
                style.setColor(NetMapLink.LINK_ROLL_COLOR);
            else
                style.setColor(NetMapLink.LINK_ACTIVE_COLOR);
            link.addStyle(style);

	    extNode.setPositionRelatedToNode(curntNode);
	}
	catch (Exception c)
	{
	    c.printStackTrace();
	    if (db.on())
		db.printStackTrace(c);
	}
    }

  private IUpsrOps getUpsrOps(MapNode mapNode)
  {
    // Null when the map node has no matching circuit node or that node has no UPSR ops.
    IUpsrOps upsrOps = null;
      INetCircuitNode node = getNetCircuitNode(mapNode);
      if (node != null)
      {
          upsrOps = node.getUpsrOps();
      }
    return upsrOps;
  }

  private String stringFromProtectionOp(DetailedMapNode mapNode, int sel)
  {
      // Finds the attribute name of a node's protection op. Selector 1 reads the reverse op and
      // answers ? on nodes without the REV_PROT_OP feature; others read the forward op. ? also
      // comes back when there are no UPSR ops, and null when no switch state matches or any
      // exception occurs. addSelectors uses the first character as the selector letter.
      String opString = null;
      try
      {
          IUpsrOps upsrOps = getUpsrOps(mapNode);
          if (upsrOps == null)
          {
              if (db.on())
                  db.println(mapNode.getName()+" has null upsrops!");
              return "?";
          }
          int protectionOp;
          if (sel == 1)
          {
              //nodes without the reverse protection op feature show "?"
              Object userObject = mapNode.getUserObject();
              if (userObject instanceof INodeModel)
              {
                  INodeModel nodeModel = (INodeModel)userObject;
                  if (!Feature.provides(nodeModel, Feature.REV_PROT_OP))
                      return "?";
              }
              protectionOp = upsrOps.getReverseProtectionOp();
          }
          else
          {
              protectionOp = upsrOps.getProtectionOp();
          }
      for (int i=0;i<switchStates.length;i++)
      {
          if (switchStates[i].getIntValue() == protectionOp)
          {
              opString = switchStates[i].toString();
              break;
          }
      }
      }
      catch(Exception e)
      {
          if (db.on())
              db.printStackTrace(e);
      }

      return opString;
  }


  private void addSelectors(INetCircuitNode circuitNode, IConnectionModel connModel)
  {
    // Draws UPSR selectors on the node's map node and each of its virtual nodes: one selector per
    // active path, wired to a working and a protect port found by path definition. The port
    // matching the active path decides which line is active and which standby; ports get WRK and
    // PRT suffixes, external links on them are recolored, and each selector shows its protection
    // op.
    String me = "\taddSelectors():";
    int connType = circuitNode.getConnectionType();
    buildList.add(me+circuitNode.getNodeModel()+" IConnectionType= "+
                  connType);
    INodeModel nodeModel = circuitNode.getNodeModel();
    CircuitMapNode cmn = (CircuitMapNode)getMapNode(nodeModel);
    if (cmn == null)
    {
      if (db.on())
        db.println("Can't find mapnode from node model:"+nodeModel.getName());
      return;
    }
    //the node itself followed by its virtual nodes
    MapNode [] vNodes = cmn.getVNodes();
    // Index 0 is the node itself, followed by its virtual nodes in their own order.
    MapNode [] nodes = new MapNode[vNodes.length+1];
    nodes[0] = cmn;
    for (int i = 1; i < nodes.length;i++)
    {
        nodes[i] = vNodes[i - 1];
    }
    for (int nodeIndex = 0; nodeIndex < nodes.length; nodeIndex++)
      {
        CircuitMapNode curntNode = (CircuitMapNode) nodes[nodeIndex];
        HashSet selectors = new HashSet();
        MapPort [] ports = curntNode.getPorts();
        List paths = circuitNode.getPathList();
        List activePaths = circuitNode.getActivePathList();
        int pathsSize = paths.size();
        int activePathsSize = activePaths.size();
        buildList.add(me+" found "+activePathsSize+" active paths/selectors.");

        for (int i=0; i < pathsSize; i++)
        {
          buildList.add(me+" fullpath #"+i+" "+paths.get(i));
        }

        for (int i=0; i < activePathsSize; i++)
        {
          buildList.add(me+" actvpath #"+i+" "+activePaths.get(i));
        }
        CircuitMapSelector[] selectorArray= new CircuitMapSelector[activePathsSize];

        for (int i=0; i < activePathsSize; i++)
        {
          selectorArray[i] = (CircuitMapSelector)curntNode.addSelector();
          selectorArray[i].setUpsrOps(getUpsrOps(curntNode));
        }

        // Picks working and protect entries of the full path list for selector i. Selector 0 uses
        // 0 and 1, or 0 and 3 for connection types 13 to 16, or 2 and 3 for a dual connection
        // whose other node is a selector but first node is not. Selector 1 uses 2 and 3, or 2 and
        // 1 for type 13, or 3 and 4 when both nodes of a dual connection are selectors. Further
        // selectors are skipped.
        for (int i=0; i < activePathsSize; i++)
        {
          //indexes into the path list of the working and protect paths
          int firstSel;
          int secondSel;
          if (i == 0)
          {
            firstSel = 0;
            secondSel = 1;
            if (connType == 13 ||
                connType == 15 ||
                connType == 14 ||
                connType == 16)
            {
              firstSel = 0;
              secondSel = 3;
            }
            else if (circuitNode instanceof DualConnectionCircuitNode)
            {
               NetCircuitNode firstNode = ((DualConnectionCircuitNode)circuitNode).getFstCircuitNode();
               if (((DualConnectionCircuitNode)circuitNode).getOtherNode(firstNode).isUpsrSelector() && !firstNode.isUpsrSelector())
               {
                 firstSel = 2;
                 secondSel = 3;
               }
            }
          }
          else if (i == 1)
          {
            firstSel = 2;
            secondSel = 3;
            if (connType == 13)
            {
              firstSel = 2;
              secondSel = 1;
            }
            else if (circuitNode instanceof DualConnectionCircuitNode)
            {
               NetCircuitNode firstNode = ((DualConnectionCircuitNode)circuitNode).getFstCircuitNode();
               if (((DualConnectionCircuitNode)circuitNode).getOtherNode(firstNode).isUpsrSelector() && firstNode.isUpsrSelector())
               {
            	   firstSel = 3;
                  secondSel = 4;
               }
            }
          }
		else
		  {
		    if (db.on())
		      db.println("Strange, got PS# " + i);
                    continue;
                  }

          buildList.add(me+" Path Sel #"+i+", Selector First= "+firstSel+", Selector Second= "+secondSel);
          // The full path list must be long enough for the chosen indexes; a shorter list throws
          // here.
          Object firstPath = paths.get(firstSel);
          Object secondPath = paths.get(secondSel);
          Object activePath = activePaths.get(i);
          CircuitMapPort wPort = (CircuitMapPort)getMapPort(ports, firstPath);
          CircuitMapPort pPort = (CircuitMapPort)getMapPort(ports, secondPath);
          CircuitMapPort uPort = (CircuitMapPort)getMapPort(ports, activePath);

          if (db.on())
          {
            if (wPort == uPort)
            {
              db.println("!!! NOTE  Work port = active port: " + wPort);
            }
	    else if (pPort == uPort)
            {
              db.println("!!! NOTE  Protect port = active port:" + pPort);
            }
          }
          if (null != wPort)
            wPort.setSuffixString(wPort.getSuffixString()+" WRK");
          if (null != pPort)
            pPort.setSuffixString(pPort.getSuffixString()+" PRT");

          // Everything hinges on whether the working port is the active one: if so, work is active
          // with line state 4 and protect standby with state 5; otherwise the two are swapped.
          Color uColor = (wPort == uPort ?
                          NetMapLink.LINK_ACTIVE_COLOR :
                          NetMapLink.LINK_STANDBY_COLOR);

          Color pColor = (wPort == uPort ? NetMapLink.LINK_STANDBY_COLOR
                          : NetMapLink.LINK_ACTIVE_COLOR);

          int uState = (wPort == uPort ? 4 : 5);

          int pState = (wPort == uPort ? 5 : 4);

          selectorArray[i].addPort(wPort);

          CircuitMapLine workLine = (CircuitMapLine)curntNode.addMapLine
            (selectorArray[i], wPort, null);

          if (workLine != null)
            workLine.setState(uState);
          selectorArray[i].addPort(pPort);
          CircuitMapLine protectLine = (CircuitMapLine)curntNode.addMapLine
            (selectorArray[i], pPort, null);
          if (protectLine != null)
            protectLine.setState(pState);

          buildList.add(me+" activePath#"+i+", workPort= "+wPort+", workColor= "+
                        MapGraphicsUtil.getColorString(uColor));
          buildList.add(me+" activePath#"+i+", protPort= "+pPort+", protColor= "+
                        MapGraphicsUtil.getColorString(pColor));
          if (wPort != null)
          {
            DetailedMapLink[] links = curntNode.getLinks(wPort);
            for (int j = 0; j < links.length; j++)
            {
              DetailedMapLink link2 = links[j];
              if (db.on())
                db.println("workport link: "+link2);

              // External links on the working port take the working color on every style; then the
              // side at this port is forced to the active color by
              // case_specific_to_source_or_dest.
              if (link2 instanceof CircuitExternalMapLink)
              {
                //recolor the styles of the external link
                Color color = (uColor == NetMapLink.LINK_ACTIVE_COLOR ? NetMapLink.LINK_ACTIVE_COLOR : NetMapLink.LINK_STANDBY_COLOR);
                DetailedMapLinkStyle style = null;
                for (int lcv = 0; lcv < link2.getNumStyles(); lcv++)
                {
                  style = link2.getStyle(lcv);
                  style.setColor(color);
                }
                case_specific_to_source_or_dest(wPort, NetMapLink.LINK_ACTIVE_COLOR, (CircuitExternalMapLink)link2);
              }
            }
          }

          if (pPort!=null)
          {
            DetailedMapLink[] links = curntNode.getLinks(pPort);
            for (int j = 0; j < links.length; j++)
            {
              DetailedMapLink link2 = links[j];
              if (db.on())
                db.println("protect port link: "+link2);

              // Same recoloring for external links on the protect port, using the protect color
              // first.
              if (link2 instanceof CircuitExternalMapLink)
              {
                //recolor the styles of the external link
                Color color = (pColor == NetMapLink.LINK_ACTIVE_COLOR ? NetMapLink.LINK_ACTIVE_COLOR : NetMapLink.LINK_STANDBY_COLOR);
                DetailedMapLinkStyle style = null;
                for (int lcv = 0; lcv < link2.getNumStyles(); lcv++)
                {
                  style = link2.getStyle(lcv);
                  style.setColor(color);
                }
                case_specific_to_source_or_dest(pPort, NetMapLink.LINK_ACTIVE_COLOR, (CircuitExternalMapLink)link2);
              }

            }
          }
          // Only a non-null op string sets the selector's letter and protection text.
          String opStr = stringFromProtectionOp(curntNode, i);
          if (opStr != null)
          {
              selectorArray[i].setLetter(opStr.charAt(0));
              selectorArray[i].setProtectionString(opStr);
          }
          buildList.add(me+" sel# "+i+" node="+nodeModel.getName()+
                        ", Op="+opStr);
        }//for (i)
      }//each virtual node
  }
  private void addOchTrailProtectedSelector(INetElement netElement, int entityIdx)
  {
      // Only a map node of the OchTrailProtectedCircuitMapNode kind gets the selector; a missing
      // node or any other kind is logged and skipped.
      buildList.add
	  ("\taddOchTrailProtectedSelector():"+
              netElement.getNodeModel()+", " + entityIdx);

    INodeModel nodeModel =  netElement.getNodeModel();
    CircuitMapNode cmn = (CircuitMapNode)getMapNode(nodeModel);
    if (cmn == null)
    {
	if (db.on())
	    db.println("Can't find mapnode from node model:"+nodeModel.getName());
	return;
    }
    if (!(cmn instanceof OchTrailProtectedCircuitMapNode))
    {
	if (db.on())
	    db.println("mapnode for node "+nodeModel.getName()+
		       " is not a OchTrailProtectedCircuitMapNode");
	return;
    }
    ((OchTrailProtectedCircuitMapNode)cmn).addSelector(nodeModel, entityIdx);
  }

 //forces the direction of the external link at the port's side to the given color
 private void case_specific_to_source_or_dest (MapPort port,
                                               Color color,
                                               CircuitExternalMapLink link2)
  {
    // The side is chosen by whether port is the link's source port. On the target side a
    // direction-2 style is recolored, and a direction-3 style is split into the old color with
    // direction 1 plus a new direction-2 style in the given color; the source side mirrors this
    // with 1 and 2 swapped. Only style 0 is read, and nothing changes when its color is already
    // the given one.
    boolean target = port != link2.getSourcePort ();
    DetailedMapLinkStyle style = link2.getStyle (0);
    int direction = style.getDirection();
    Color currentColor = style.getColor ();

    if (target)
    {
      if (currentColor != color)
      {
        if (direction == 2)
        {
          link2.clearStyles ();
          style.setColor (color);
          link2.addStyle (style);
        }
        else if (direction == 3)
        {
          link2.clearStyles ();

          style.setDirection (1);
          link2.addStyle (style);

          style = new DetailedMapLinkStyle (2, color);
          link2.addStyle (style);
        }
      }
    }
    else
    {
      if (currentColor != color)
      {
        if (direction == 1)
        {
          link2.clearStyles ();
          style.setColor (color);
          link2.addStyle (style);
        }
        else if (direction == 3)
        {
          link2.clearStyles ();

          style.setDirection (2);
          link2.addStyle (style);

          style = new DetailedMapLinkStyle (1, color);
          link2.addStyle (style);
        }
      }
    }
  }


  private MapPort getMapPort(MapPort[] ports, Object pathDefModel)
  {
    // Finds the port whose circuit end matches a path definition. OCHCC definitions match by port
    // entity index. An LO definition is reduced to its adit's HO path plus its LO number; an HO
    // definition then matches a port whose end has the same entity model, physical HO and LO
    // number, null for plain HO paths. No match or an error gives null.
    ILoNum loNum = null;
      if (db.on())
      {
          db.println("defmodel= "+pathDefModel+
                     "\t"+pathDefModel.getClass().toString());
      }
      if (pathDefModel instanceof IOchccPathDefModel)
      {
          int portIdx = ((IOchccPathDefModel )pathDefModel).getPortEntityIdx();
          for (int i = 0; i < ports.length; i++)
          {
              MapPort port = ports[i];
              CircuitMapNode node = (CircuitMapNode)port.getParentNode();
              if (node.getEntityIndex(port) == portIdx)
              {return port;}
          }
          return null;
      }

     if( pathDefModel instanceof ILoDefModel )
    {
      ILoDefModel def = (ILoDefModel) pathDefModel;
      pathDefModel = def.getLoAdit().getHo();
      loNum = def.getLoNum();
    }

      if (pathDefModel instanceof IHoPathDefModel)
      {
          IHoPathDefModel model = (IHoPathDefModel) pathDefModel;
          try
          {
              IHoNum hoNum = HoPathDefModel.physicalHo(model);
              IEntityModel entityModel = model.getPool().getEntityModel();
              String spanLabel = CircuitMapUtil.getSpanLabel(entityModel, hoNum, loNum);

              if (db.on())
                  db.println("OUR TARGET: "+spanLabel);
              for (int i = 0; i < ports.length; i++)
              {
                  MapPort port = ports[i];
		  INetCircuitEnd netEnd = ((CircuitMapPort)port).getCircuitEnd();
                    if (entityModel != null && entityModel.equals(netEnd.getEntityModel()))
                    {
                        if (HoLoComparator.instance().isEqual(netEnd.getHoNum(), hoNum)
			   && HoLoComparator.instance().isEqual(netEnd.getLoNum(), loNum)
			   )
                        {
                            return port;
                        }
                    }
              }
          }
          catch (Exception e)
          {
	      db.printStackTrace(e);
          }
      }
    return null;
  }


  /**
   * Add any necessary custom popup menu items.
   * @param mouseEventObject
   * @param upo - organizer
   * @param uPopupMenu
   */
  protected void initPopupMenu(Object mouseEventObject, ActionOrganizer upo, UPopupMenu uPopupMenu)
  {
      // The base class builds its items first; the clicked node or port is then remembered for
      // actionPerformed.
      super.initPopupMenu(mouseEventObject,upo,uPopupMenu);
    if (mouseEventObject != null)
    {
      if (mouseEventObject instanceof MapNode)
      {
        popupMapNode = (MapNode)mouseEventObject;
        //add any special node stuff
        doInitNodePopup(upo, uPopupMenu);
      }
      else if (mouseEventObject instanceof MapPort)
      {
        popupMapPort = (MapPort)mouseEventObject;
        //add any special port stuff
        doInitPortPopup(upo, uPopupMenu);
      }
    }
  }

    protected void doInitNodePopup(ActionOrganizer upo, UPopupMenu uPopupMenu)
    {
	
      // Add Drop is offered only on circuit map nodes, only when provisioning is allowed, and only
      // when CircuitMapUtil allows an add on that circuit node.
      if (popupMapNode instanceof CircuitMapNode && 
      	  isProvisioningAllowed())
      {
	  INetCircuitNode circuitNode = getNetCircuitNode(popupMapNode);
	  
	  if (circuitNode != null &&
	      CircuitMapUtil.dropOpAllowed(1 /*ADD*/, netCircuit, circuitNode))
	  {
	      uPopupMenu.addSeparator();
	      upo.addMenuItem(uPopupMenu, null, CMD_PORT_ADDDROP, 65);
	  }
      }
    }

  protected void doInitPortPopup(ActionOrganizer upo, UPopupMenu uPopupMenu)
  {
      // Remove Drop is offered only on a drop port while the circuit is in a valid state and
      // CircuitMapUtil allows a delete on the port's circuit node.
      if (popupMapPort instanceof CircuitMapPort &&
	  netCircuitValidState())
      {
	  CircuitMapPort mapPort = (CircuitMapPort)popupMapPort;
	  MapNode parentNode = popupMapPort.getParentNode();
	  INetCircuitNode circuitNode = getNetCircuitNode(parentNode);
	  if (mapPort.isDrop() && 
	      CircuitMapUtil.dropOpAllowed(-1/*Delete*/, netCircuit, circuitNode))
	  {
	      upo.addMenuItem(uPopupMenu, null, CMD_PORT_REMOVEDROP, 82);
	  }
      }
  }

  public void actionPerformed(ActionEvent e)
  {
    // Add Drop opens CircuitDropCreationDialog preset to the popup node; holding Ctrl and Shift at
    // click time asks it to create the circuit end automatically. Remove Drop asks for
    // confirmation, then deletes the port's end as drop info or as a plain end, and a failure
    // shows an error dialog. Any other command goes to the base class.
    String action = e.getActionCommand();
    if (action.equals((CMD_PORT_ADDDROP)))
      {
	  boolean autoCreateCircuitEnd = EventMaskUtil.isCtrlShiftPressed(e);
	  CircuitDropCreationDialog cdcd = new CircuitDropCreationDialog(getGraphWindow(), netCircuit, autoCreateCircuitEnd);

	  cdcd.presetNodeSelector((INodeModel)popupMapNode.getUserObject());
	  cdcd.show();
      }
    else if (action.equals((CMD_PORT_REMOVEDROP)))
      {
	try
	  {
	      if (SellatixDialog.yesNoDialog(getGraphWindow(),
					  "Really delete selected drop?", "Delete Circuit Drops" ))
	      {
		  if (popupMapPort instanceof CircuitMapPort) {
		      CircuitMapPort mapPort = (CircuitMapPort)popupMapPort;
		      INetCircuitEnd cktEnd = mapPort.getCircuitEnd();
		      if (cktEnd == null)
			  return;
		      else {
			  INetCircuitDropInfo dropInfo = null;
			  if (cktEnd instanceof INetCircuitDropInfo) {
			      if (db.on())
				  db.println("Remove Drop: INetCircuitDropInfo");
			      dropInfo = (INetCircuitDropInfo) cktEnd;
			      
			      netCircuit.deleteDrop(dropInfo);
			  }
			  else {
			      if (db.on())
				  db.println("Remove Drop: INetCircuitEnd");
			      netCircuit.deleteDrop(cktEnd);
			  }
		      }
		  }
	      }
	  }
	catch(Exception e2)
	  {
	    db.printStackTrace(e2);
	    ErrorMsg.displayError(getGraphWindow(),
				  NEMC.EID_ERROR_DELETING_CKT_DROP);
	    return;
	  }
      }
    else {
       super.actionPerformed(e);
    }
  }

  //empty the built lists
  protected void localDispose()
  {
    // The null checks let this run before the first trace, when buildList has not been created
    // yet.
    if (buildList != null)
      buildList.clear();
    if (relatedCircuitsList != null)
      relatedCircuitsList.clear();
    if (spanList != null)
      spanList.clear();
  }

  public void dispose()
  {
      localDispose();

      // Iterates over a clone so the set may change while dialogs close; each dialog still
      // registered is disposed before this map's own resources.
      for (final Iterator iterator = ((HashSet)registeredDialogSet.clone()).iterator();
	   iterator.hasNext(); /* no operation */)
      {
	  Object classObject = iterator.next();
	  if (classObject != null &&
	      classObject instanceof JDialog)
	  {
	      if (db.on())
		  db.println("Dispose() will call dispose on "+
			     ((JDialog)classObject).getTitle());
	      ((JDialog)classObject).dispose();
	  }
      }

      if (db != null)
	  db.dispose();
      super.dispose();
  }

  protected void updateLink(INetLink netLink)
  {
      String me = "updateLink():";
      // With no traced circuit nothing is updated. Otherwise the link's span is sought in
      // netCircuit, then in the related circuits. On the plain map with DWDM shown and no span,
      // updateCompositeLink takes over; else a link with both a span and a map link is recolored,
      // on the plain map by span activity and on the detailed map by the virtual-link style, the
      // OCH trail active state, or the span states at both ends.
      if (netCircuit != null)
      {
        super.updateLink(netLink);
      }
      else return;
      INetCircuitSpan circuitSpan = getCircuitSpan(netCircuit, netLink);
      //look for the span in the related circuits.
      if (circuitSpan == null)
      {
	  if (relatedCircuitsList.size() > 0)
	  {
	      for (int i = 0; i < relatedCircuitsList.size(); i++)
	      {
		  INetCircuit ckt = (NetCircuit)relatedCircuitsList.get(i);
		  circuitSpan = getCircuitSpan(ckt, netLink);
		  if (circuitSpan != null) {
		      if (db.on())
			  db.println("matched link = "+netLink+" and "+
				      "ckt =  "+ckt.getCircuitName());
		      break;
		  }
	      }
	  }
	  
      }
      if (circuitSpan == null && !isDetailed() && DWDM_FLAG)
      {
	  updateCompositeLink(netLink);
      }
      else
      {
        MapLink mapLink = getMapLink(netLink);
        if (circuitSpan != null && mapLink != null) {

	  super.updateLink(netLink);
	  if (!isDetailed()) {
	      setNetMapLinkState("updateLink()", mapLink, (circuitSpan.active() ? 4 : 5));
	  }
	  else {
	      if (isPeerToPeerVirtualLinkForOchTrail(netLink))
              {
		  //replace the style with the one for the virtual link.
                  DetailedMapLink detailedMapLink = (DetailedMapLink)getMapLink(netLink);
		  DetailedMapLinkStyle style = detailedMapLink.getStyle(0);
                  detailedMapLink.clearStyles();
		  detailedMapLink.addStyle(getStyleForVirtualLink(netLink));
	      }
	  else if (isOchTrailTunnelExpandedLink())
	  {
              DetailedMapLink detailedMapLink = (DetailedMapLink)getMapLink(netLink);
              DetailedMapLinkStyle style = detailedMapLink.getStyle(0);
              detailedMapLink.clearStyles();
              if (!isOchTrailTunnelExpandedLinkActive(netLink))
              {
                  style.setColor(NetMapLink.LINK_STANDBY_COLOR);
              }
              else
              {
                  style.setColor(NetMapLink.LINK_ACTIVE_COLOR);
              }
              detailedMapLink.addStyle(style);

	  }
	  else {
	      try {
		  ILinkModel linkModel = netLink.getLinkModel();
		  INodeModel dstNodeModel = linkModel.dst();
		  INodeModel srcNodeModel = linkModel.src();
		  int dstArrow = circuitSpan.getSpanState(dstNodeModel);
		  buildList.add(me+" getSpanState(DST)="+spanStateToString(dstArrow)+"\t"+dstArrow);
		  int srcArrow = -1;
		  // The source-side state is read only when getCircuitDir returns 1; otherwise -1 is
		  // passed on.
		  if (netCircuit.getCircuitDir() == 1) {
		      srcArrow = circuitSpan.getSpanState(srcNodeModel);
		  }
		  buildList.add(me+" getSpanState(SRC)="+spanStateToString(srcArrow)+"\t"+srcArrow);
		  if (db.on())
                  {
		      db.println("LINK UPDATE: "+mapLink);
		      if (mapLink != null && mapLink instanceof NetMapLink)
                      {
			  db.println(((NetMapLink)mapLink).getToolTipText());
		      }
		      db.println("dstArrow="+dstArrow+"\tsrcArrow="+srcArrow);
		  }
		  if (mapLink instanceof CircuitMapLink) {
		      //a span that is not part of the circuit in state 8 is rolling
		      boolean isRolling = false;
		      if (netCircuit.getState() == 8 &&
			  !netCircuit.getCircuitSpans().contains(circuitSpan)) {
			  isRolling = true;
		      }
		      setStateUsingUpsrSpanState((CircuitMapLink)mapLink, srcArrow, dstArrow, isRolling);
		  }
		  else
		      db.println("Cannot set link state because link is not CircuitMapLink: " + mapLink);
	      }
              catch (Exception e2)
              {
                  db.printStackTrace(e2);
              }
	  }
          }
        }
      }
  }

  private void updateCompositeLink(INetLink netLink)
  {
      try
      {
	  // For an SDCC link, the client ports of both end entities are checked for a Y-cable working
	  // link carrying a span of netCircuit or a related circuit; the destination side is tried
	  // only when the source side finds none. If one does, the map link gets 4 when its link model
	  // state is 1 and 1 otherwise. Other links and unknown entity indexes leave the map
	  // untouched.
	  if (netLink.isSdccLink())
	  {
	      int srcIdx = netLink.getSrcEntityIndex();
	      int dstIdx = netLink.getDstEntityIndex();

	      INodeModel srcNode = netLink.getSrc().getNodeModel();
	      IEntityModel srcMdl =
		  srcNode.getEntityTable().getEntityModelByIndex(srcIdx);
	      
	      INodeModel dstNode = netLink.getDst().getNodeModel();
	      IEntityModel dstMdl =
		  dstNode.getEntityTable().getEntityModelByIndex(dstIdx);

	      IEntityModel[] srcClientPorts = OchTrailHelper.getClientPorts(srcMdl);
	      IEntityModel[] dstClientPorts = OchTrailHelper.getClientPorts(dstMdl);

	      boolean srcHas = existSpanFromClientPorts(srcNode, srcClientPorts);
	      if (!srcHas)
	      {
		  srcHas = existSpanFromClientPorts(dstNode, dstClientPorts);
	      }
	      
	      if (srcHas)
	      {
		  //color the link by the state of its link model
		  MapLink mapLink = getMapLink(netLink);
		  if (mapLink != null)
		  {
		      ILinkModel linkModel = netLink.getLinkModel();
		      int state = (linkModel.state() == 1 ? 4 : 1);
		      setNetMapLinkState("updateCompositeLink()", mapLink, state);
		  }
	      }
	  }
      }
      catch(AbstractCmsNoSuchEntityException e)
      {
	  if (db.on())
	      db.println("updateCompositeLink: entity index invalid");
      }
  }


  private boolean existSpanFromClientPorts(INodeModel nodeModel, IEntityModel[] ports)
  {
      boolean matched = false;
      try
      {
	  // Each port is cast to IDwdmPortModel; only Y-cable elements are followed, to the net link
	  // on their working entity index. The first span found, in netCircuit or a related circuit,
	  // ends the whole search.
	  for (int i = 0;i < ports.length;i++)
	  {
	      IDwdmPortModel yport = (IDwdmPortModel)ports[i];
	      //check whether the link of the y-cable working port has a span
	      IElementModel e = yport.getElementModel();
	      INetLink netLink = null;
	      if (e instanceof IYCableModel)
	      {
		  IYCableModel ycable = (IYCableModel)e;
		  int ycableIdx = ycable.getWorkingEntityIndex();
		  INetElement netEl = Network.instance().findNetElem(nodeModel);
		  netLink = Network.instance().findNetLinkFromEnt(netEl, ycableIdx, true);
		  INetCircuitSpan cktSpan = getCircuitSpan(netCircuit, netLink);
		  if (cktSpan != null)
		  {
		      matched = true;
		      break;
		  }
		  
		      for (int j = 0; j < relatedCircuitsList.size(); j++)
		      {
			  INetCircuit ckt = (NetCircuit)relatedCircuitsList.get(j);
			  cktSpan = getCircuitSpan(ckt, netLink);
			  if (cktSpan != null)
                          {
			      matched = true;
			      break;}
		      }
		      if (matched)
		      {
			  break;
		      }
	      }
	  }
      }
      catch(AbstractCmsNoSuchElementException e)
      {
	  if (db.on())
	      db.println("existSpanFromClientPorts: no such element for client port");
      }
      return matched;
  }


    public void setViewToCenter()
   {
     // Queued on the Swing event thread with invokeLater. It centers on the map nodes of all
     // circuit nodes, once per map; when none of them is on the map yet, alreadyCentered stays
     // false and a later call tries again.
     SwingUtilities.invokeLater(
       new Runnable()
       {
	 public void run()
	 {
	   if (netCircuit != null && !alreadyCentered)
	   {
	       MapGraph mapGraph = getMapGraph();
	       ArrayList nodeList = new ArrayList();
	       List nodes = netCircuit.getCircuitNodes();
	       for (Iterator it = nodes.iterator(); it.hasNext();)
	       {
		   INetCircuitNode node = (INetCircuitNode)it.next();
		   if (node != null)
		   {
		       MapNode mapNode = mapGraph.getMapNode(node.getNodeModel());
		       if (mapNode != null)
			   nodeList.add(mapNode);
		   }
	       }
	       if (nodeList.size() > 0)
	       {
		   centerView((MapNode[])nodeList.toArray(new MapNode[0]));
		   alreadyCentered = true;
	       }
	   }
	 }//end run
       }//runnable
     );
   }

  private boolean isOchTrailTunnelExpandedLink()
  {
      // True in detailed OCHNC mode for an OCHCC circuit; it does not depend on any particular
      // link.
      return isDetailed() && OCHNC_FLAG && netCircuit.getCircuitTypeObj().isOchccCircuitType();
  }

  private boolean isPeerToPeerVirtualLinkForOchTrail(INetLink netLink)
  {
      // True for a virtual link of an OCHCC circuit that no OCH trail tunnel link of the circuit
      // accounts for.
      return netLink instanceof VirtualNetLink &&
	  findOchTrailTunnelNetLink(netLink) == null &&
	  netCircuit.getCircuitTypeObj().isOchccCircuitType();
  }

  private OchTrailTunnelNetLink findOchTrailTunnelNetLink(INetLink netLink)
  {
      // For an OCHCC circuit, finds the first related circuit with a span on netLink, then scans
      // netCircuit's spans, skipping virtual links, for the tunnel link whose tunnel circuit
      // equals that one. Only that first related circuit is tried. Every non-virtual span link is
      // cast to OchTrailTunnelNetLink, so the circuit's other span links must be of that kind.
      OchTrailTunnelNetLink lotLink = null;
      if (netCircuit.getCircuitTypeObj().isOchccCircuitType())
      {
	  for (int i = 0; i < relatedCircuitsList.size(); i++)
	  {
	      INetCircuit ckt = (NetCircuit)relatedCircuitsList.get(i);
	      //this link does belong to this span
	      INetCircuitSpan span = getCircuitSpan(ckt, netLink);
	      if (span != null)
	      {
		  if (db.on())
		      db.println("Expanded link = "+netLink+" belongs to OTT "+
				 "ckt =  "+ckt.getCircuitName());
		  //find the OTT link of this circuit that belongs to that circuit
		  Iterator it = netCircuit.getCircuitSpans().iterator();
		  while (it.hasNext() && lotLink == null)
		  {
		      INetLink trunkLink = ((INetCircuitSpan)it.next()).getLink();
		      if (trunkLink instanceof VirtualNetLink)
		      {
			  continue;
		      }
		      lotLink = (OchTrailTunnelNetLink)trunkLink;
		      INetCircuit parentCkt = findOchTrailTunnel(lotLink);
		      if (!parentCkt.equals(ckt))
		      {
			  lotLink = null;
		      }
		      else
		      {
			  break;
		      }
		  }
		  break;
	      }
	      if (db.on())
	      {
		  db.println("Cannot find span for "+netLink+" on circuit "+ckt.getCircuitName());
	      }
	  }
      }
      return lotLink;
  }

  boolean isOchTrailTunnelExpandedLinkActive(INetLink netLink)
  {
      // Defaults to active when no tunnel link is found for netLink.
      boolean active = true;
      OchTrailTunnelNetLink lotNetLink = findOchTrailTunnelNetLink(netLink);
      if (lotNetLink != null)
      {
	      active = lotNetLink.isActive(netLink);
      }
      else
      {
	  if (db.on())
	  {
	      db.println("Cannot get OTT Link for "+netLink);
	  }
      }
      return active;
  }

    /**
     * Tells the base class that no link key is ever a duplicate.
     */
    protected boolean duplicateLinkKey(Object key) { return false; }

  /**
   * Debug channel named circuitmap whose diag dump prints the current build log of the enclosing
   * map line by line.
   */
  public class CircuitMapDebug extends SDebug implements IDebugDiag
  {
    CircuitMapDebug(SDebug sd)
    {
      super(sd, "circuitmap");
    }

    public final synchronized void dumpBuildStrings()
    {
      // An empty or not yet created build log prints a single notice instead.
      if (CircuitMap.this.buildList != null && CircuitMap.this.buildList.size() != 0)
      {
        for (int i = 0; i < CircuitMap.this.buildList.size(); i++)
          println((String)CircuitMap.this.buildList.get(i));
      }
      else
        println("Build List is empty!");
    }

    public void dumpDiag()
    {
      dumpBuildStrings();
    }
  }
}//class
