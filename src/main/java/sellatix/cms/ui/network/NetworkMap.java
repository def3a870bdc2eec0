/*
 * Shows the network topology as a filterable map and drives the node and link actions offered from
 * it. A combo box chooses a node-type scope and a dialog chooses which link classes to show;
 * setFilterCriteria rebuilds the map from the network model through a NetworkViewFilter. The map
 * observes network elements, so update adds, refreshes or removes nodes and links as they change.
 * Popup menus built in initPopupMenu store the clicked node or link (and the card views at its
 * ends) in fields, and actionPerformed later reads those fields. Adding a new node to existing
 * circuits runs as a progress-dialog task, and node deletion reports back through handleResult.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeDeletionHandler;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.AddNode2OnePlusOneDialog;
import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.ViewName;
import sellatix.cms.ui.circuits.CircuitCreationWizard;
import sellatix.cms.ui.circuits.CircuitsTabbedView;
import sellatix.cms.ui.circuits.SpanCircuitsDialog;
import sellatix.cms.ui.span.SpanUpgradeDialog;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.ProgressDialog;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;
import sellatix.util.gui.UPopupMenu;
import sellatix.util.gui.UToolBar;

import com.cisco.ctc.CtcApplication;
import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapLinkBundle;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.Node;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class NetworkMap
  extends AbstractNetworkMap
  implements PropertyChangeListener,
  Observer,
  ProgressDialogControl,
  ActionListener,
  INodeDeletionHandler
{
  private static final ImageIcon LINK_FILTER_ENABLED = new ImageIcon(NetworkMap.class.getResource("/images/icons/link_filter.gif"));
  /**
   * Preference property name; when it changes, propertyChange moves each node into the domain the
   * current policy assigns to it.
   */
  private static final String CHANGE_MAP_DOMAIN_POLICY = "ChangeMapDomainPolicy";
  /**
   * Filter used to decide which node models and links are placed on the map; replaced in
   * initializeMap and given new matchers on every criteria change.
   */
  private NetworkViewFilter NVFilter;
  /**
   * Scope currently applied to the map, or null before the first filter pass; setFilterCriteria
   * compares against it by reference to skip redundant rebuilds.
   */
  private Attribute currCriteria;
  private javax.swing.JComboBox filterCB;
  private JLabel label;
  private JButton filterLinks;
  private JButton zoomIn;
  private JButton zoomOut;
  private JButton zoomSel;
  private JButton linkBundleState;
  /**
   * Tracks the selected map object and feeds the vital statistics pane; set to null by dispose,
   * after which the selection helpers do nothing.
   */
  private SelectionController selc;
  /**
   * Static, so it allows at most one span upgrade dialog across all map instances; cleared by
   * endSpanUpgrade.
   */
  private static SpanUpgradeDialog dlg = null;


  /**
   * First map created; later constructions leave it unchanged.
   */
  private static NetworkMap instance;
  /**
   * The three task fields and numberAdded pass state from updateNetCircuits to executeTask and
   * getResult, which the progress dialog calls later.
   */
  private NetCircuitManager taskNcm;
  private INetElement taskNe;
  private INodeModel taskNode;
  private int numberAdded;

  /**
   * Action commands for popup items; the node commands double as menu labels.
   */
  public static final String LINK_TOSRC_CARD = "ToSrcCard";
  public static final String LINK_TODST_CARD = "ToDstCard";
  public static final String LINK_CIRCUITS = "Circuits";
  public static final String LINK_PCA_CIRCUITS = "PCA Circuits";
  public static final String LINK_SPANUPGRADE = "Span Upgrade";
  public static final String NODE_CREATE_CIRCUIT = "Provision Circuit To";
  public static final String NODE_UPDATE_CIRCUITS = "Update Circuits With New Node";
  public static final String UPGRADE_PROTECTION = "Upgrade Protection";
  public static final String TERM_2_LINEAR = "Terminal to Linear";
  /**
   * Link or node the open popup was built for; action handlers read these because the menu event
   * carries only the command.
   */
  protected MapLink popupMapLink;
  protected MapNode popupMapNode;

  /**
   * Maps each "Provision Circuit To" menu item to its destination node; rebuilt each time the
   * create menu is filled.
   */
  private HashMap nodeHash = new HashMap();
  /**
   * Card views at the ends of the popup's link, computed while the link menu is built and used by
   * the "Go To" commands.
   */
  private ViewName toDstView;
  private ViewName toSrcView;


  public NetworkMap(NetworkViewController nvc)
  {
    // Registers only the first instance in the static field, so a later map does not take its
    // place.
    super(new SDebug("NetworkMap"), 2, NetMapFactory.instance(), false, false);
    this.nvc = nvc;
    if (instance == null) {
      instance = this;
    }
  }

  /**
   * Adds the scope label, scope combo, link filter button and zoom buttons to the right side of
   * the toolbar, then restores the saved scope. The combo items carry keys "All", "DWDM", "TDM"
   * with values 0, 1, 2. Setting the selected index fires the combo's action event, and that runs
   * the first setFilterCriteria pass.
   */
  private void initialize()
  {
    label = new JLabel("Network Scope: ");
    filterCB = new javax.swing.JComboBox();
    filterCB.addItem(new Attribute("All", 0));
    filterCB.addItem(new Attribute("DWDM", 1));
    filterCB.addItem(new Attribute("TDM", 2));
    filterCB.addActionListener(this);
    // Caps the combo at its minimum size so it does not stretch to fill the toolbar.
    filterCB.setMaximumSize(filterCB.getMinimumSize());

    filterLinks = new JButton(LINK_FILTER_ENABLED);
    filterLinks.setToolTipText("Link Filter...");
    filterLinks.addActionListener(this);

    nvc.getToolBar().add(label, UToolBar.RIGHT_USER_AREA);
    nvc.getToolBar().add(filterCB, UToolBar.RIGHT_USER_AREA);
    nvc.getToolBar().add(filterLinks, UToolBar.RIGHT_USER_AREA);

    nvc.getToolBar().add(Box.createRigidArea(new java.awt.Dimension(5, 5)), UToolBar.RIGHT_USER_AREA);

    zoomIn = nvc.addToolbar(getZoomListener(), "/images/icons/zoom_in16.gif", "Zoom In", UToolBar.RIGHT_USER_AREA);
    zoomOut = nvc.addToolbar(getZoomListener(), "/images/icons/zoom_out16.gif", "Zoom Out", UToolBar.RIGHT_USER_AREA);
    zoomSel = nvc.addToolbar(getZoomListener(), "/images/icons/zoom_selected.gif", "Zoom Selected Area", UToolBar.RIGHT_USER_AREA);
    // All four buttons share the zoom listener, which dispose later removes from each of them.
    linkBundleState = nvc.addToolbar(getZoomListener(), "/images/icons/collapse_expand_links.gif", "Collapse/Expand Links...", UToolBar.RIGHT_USER_AREA);
  
    selc = new SelectionController(this, nvc.getVitalStatsPane());

    // Listens for map image, coordinate and domain policy preference changes; see propertyChange.
    Preferences.instance().addPropertyChangeListener(this);

    // Any saved value other than "DWDM" or "TDM", including the empty default, selects "All".
    String nodeTypeFilter = Preferences.instance().getProperty("ctc", "network.view.filter.node.type", "");
    if (nodeTypeFilter.equals("DWDM"))
    {
      filterCB.setSelectedIndex(1);
    }
    else if (nodeTypeFilter.equals("TDM"))
    {
      filterCB.setSelectedIndex(2);
    }
    else
    {
      filterCB.setSelectedIndex(0);
    }
  }

  /**
   * Shows or hides only the toolbar controls this map added.
   */
  public void setVisible(boolean b)
  {
    if (dbg.on()) {
      dbg.println("setVisible( " + b + " )");
    }
    label.setVisible(b);
    filterCB.setVisible(b);
    zoomIn.setVisible(b);
    zoomOut.setVisible(b);
    zoomSel.setVisible(b);
    filterLinks.setVisible(b);
    linkBundleState.setVisible(b);
  }

  /**
   * Resets the criteria to null so the first setFilterCriteria call skips reInitMap and populates
   * an empty map. The map observes each existing element before initialize runs, so element
   * changes reach update from the start. The same monitor guards setFilterCriteria and update, so
   * the first filter pass cannot interleave with change notifications.
   */
  protected void initializeMap(int func)
  {
    currCriteria = null;

    NVFilter = new NetworkViewFilter();

    synchronized (this)
    {
      Collection nodes = netModel.getAllElements();
      Iterator iter = nodes.iterator();
      while (iter.hasNext())
      {
        INetElement el = (INetElement)iter.next();
        el.addObserver(this);
      }

      initialize();
    }
  }

  /**
   * Returns the link classes available for the current scope, named in the login node's TDM
   * terminology.
   */
  protected TreeMap getLinkClassesWithinScope()
  {
    return LinkClass.getLinkClasses(getNetworkViewScope(), 
                                    NetworkModel.instance().getCmsHostModel().getTDMTerminology());
  }
    
  /**
   * Adds a link type matcher for each in-scope link class that is either not in the saved display
   * states or saved as Integer 1. Example: a class saved as 0 gets no matcher of its own, while a
   * class with no saved entry gets one.
   */
  private void setLinkFilters()
  {
    TreeMap linkClasses = getLinkClassesWithinScope();
    TreeMap displayStates = MapPersist.getLinkClassDisplayStates(getNetworkViewScope());

    TDMTerminology currentTerminology =
      NetworkModel.instance().getCmsHostModel().getTDMTerminology();

    for (Map.Entry e : (Set<Map.Entry>)linkClasses.entrySet())
    {
      String linkClass = (String)e.getKey();
      // Translates the class name into the numeric link type the filter compares against, using
      // the current terminology.
      int linkType = LinkClass.getLinkType(linkClass, currentTerminology);

      NVFilter.addMatcher(NVFilter.createLinkTypeMatcher(-1));
      
      if (displayStates.containsKey(linkClass))
      {
        if ((displayStates.get(linkClass) instanceof Integer) && ((Integer)displayStates.get(linkClass)).intValue() == 1)
        {
          NVFilter.addMatcher(NVFilter.createLinkTypeMatcher(linkType));
        }
      }
      else
      {
        NVFilter.addMatcher(NVFilter.createLinkTypeMatcher(linkType));
      }
    }
  }
  
  /**
   * Changes the scope only when it differs from the current one.
   */
  private synchronized void setFilterCriteria(Attribute newCrit)
  {
    setFilterCriteria(newCrit, false);
  }
  /**
   * Rebuilds the map for a scope; forceUpdate makes it rebuild even when the scope is unchanged,
   * as needed after the link class dialog. It returns to the root graph first, clears the old map
   * unless this is the first pass, installs node and link matchers, re-adds matching nodes and
   * links, and saves the scope.
   */
  private synchronized void setFilterCriteria(Attribute newCrit, boolean forceUpdate)
  {
    if (currCriteria != newCrit || forceUpdate)
    {
      if (!isRootGraph() )
      {
        doGoToRootGraph();
      }

      if (currCriteria != null)
      {
        // Any exception from reInitMap is ignored and the rebuild goes on.
        try
        {
          reInitMap();
        }
        catch (Exception e)
        {
        }
      }

      currCriteria = newCrit;
      nvc.getVitalStatsPane().setText("");
      NVFilter.removeAllMatchers();

      // "DWDM" adds node type matchers 2 and 1 and "TDM" adds 3 and 1; "All" adds no node type
      // matcher.
      if (currCriteria.getKey().equals("DWDM"))
      {
        NVFilter.addMatcher(NVFilter.createNodeTypeMatcher(2));
        NVFilter.addMatcher(NVFilter.createNodeTypeMatcher(1));
      }
      else if (currCriteria.getKey().equals("TDM"))
      {
        NVFilter.addMatcher(NVFilter.createNodeTypeMatcher(3));
        NVFilter.addMatcher(NVFilter.createNodeTypeMatcher(1));
      }

      // Link matchers must be installed before the link pass below, since that pass filters with
      // them.
      setLinkFilters();
      
      Collection nodes = netModel.getAllElements();
      Iterator iter = nodes.iterator();
      while (iter.hasNext())
      {
        INetElement el = (INetElement)iter.next();
        if (NVFilter.doesMatch(el.getNodeModel()))
        {
          // Nodes are added before links so each link's end nodes are already on the map.
          addNode(el.getNodeModel(), true, null);
        }
      }

      Collection links = netModel.getNetLinks();
      Iterator iter2 = links.iterator();
      while (iter2.hasNext())
      {
        INetLink link = (INetLink)iter2.next();

        if (isLinkAcceptable(link) && NVFilter.doesMatch(link))
        {
          addLink(link, null);
        }
        else
        {
          // Links left off the map are no longer observed by this map.
          link.deleteObserver(this);
        }
      }

      updateView();

      // Stored so initialize selects the same scope next time.
      Preferences.instance().setProperty("ctc",
        "network.view.filter.node.type",
        currCriteria.getKey());

      // Keeps an open circuits tab in step with the map by passing it the scope value 0, 1 or 2.
      NetworkTabbedView ntv = (NetworkTabbedView)nvc.getTabbedView();
      if (ntv.getCurrentPane () instanceof CircuitsTabbedView)
      {
        ((CircuitsTabbedView)ntv.getCurrentPane () ).getCircuitsPane()
            .setNetworkViewLayerFilter(currCriteria.getIntValue());
      }
    }
  }

  protected boolean isLinkAcceptable(INetLink link)
  {
    if (link.isPca())
    {
      if (link.getLinkType() == 9) // PCA links of this type are always accepted
      {
        return true;
      }
    }

    return super.isLinkAcceptable(link);
  }

  /**
   * Returns the selected combo key: "All", "DWDM" or "TDM".
   */
  String getNetworkViewScope()
  {
    Attribute filter = (Attribute)filterCB.getSelectedItem();
    return filter.getKey();
  }

  /**
   * Unregisters listeners before the base disposal; zoomIn is the guard for all four buttons
   * because initialize creates them together.
   */
  public void dispose()
  {
    Preferences.instance().removePropertyChangeListener(this);
    if (zoomIn != null)
    {
      zoomIn.removeActionListener(getZoomListener());
      zoomOut.removeActionListener(getZoomListener());
      zoomSel.removeActionListener(getZoomListener());
      linkBundleState.removeActionListener(getZoomListener());
    }
    zoomOut = null;
    zoomIn = null;
    selc = null;

    super.dispose();
  }

  public ViewName getSelectedView()
  {
    return selc == null ? (ViewName)null : selc.getSelectedView();
  }

  /**
   * Returns the node model behind the selected map node, or null when nothing or a non-MapNode
   * (such as a domain) is selected.
   */
  private INodeModel getSelectedNodeModel()
    throws Exception
  {
    INodeModel nm = null;

    Node key = selc.getSelectedNode();
    if ((key != null) && (key instanceof MapNode)) {
      nm = (INodeModel)((MapNode)key).getUserObject();
    }
    return nm;
  }

  /**
   * Looks the element up by node id when the id is non-zero; if that fails or the id is 0, it
   * scans all elements for one whose node model is this exact instance. Returns null for a null
   * model or no match.
   */
  private INetElement getNetElement(INodeModel nm)
  {
    INetElement ne = null;
    if (nm != null)
    {
      if (nm.getNodeId() != 0) {
        ne = Network.instance().getNetElem(nm.getNodeId());
        if (ne != null) {
          return ne;
        }
      }

      Iterator i = Network.instance().getElements().iterator();
      while (i.hasNext())
      {
        INetElement test = (INetElement)i.next();
        if (test.getNodeModel() == nm)
        {
          ne = test;
          break;
        }
      }
    }
    return ne;
  }

  /**
   * Refuses to delete the login node and reports an error when no element was found. Otherwise it
   * removes the node's virtual links before asking the network model to delete the element,
   * passing this map as the deletion handler.
   */
  private void deleteNetElement(INetElement ne)
  {
    String err = null;
    if (ne != null)
    {
      if (ne.getNodeModel() == NetworkModel.instance().getCmsHostModel())
      {
        err = "You cannot delete the login node";
      }
      else
      {
        VirtualLinksDirector.instance().deleteNode(ne.getNodeModel());
        NetworkModel.instance().deleteNetElement(ne, this);
      }
    }
    else
    {
      err = "No node selected for deletion.";
    }

    if (err != null)
    {
      ErrorMsg.displayError(JOptionPane.getFrameForComponent(getGraphWindow()), NEMC.EID_NODE_DELETION_ERROR_PARAM_1, err);
    }
  }

  public void deleteSelectedNetElement()
  {
    deleteSelectedNetElement(null);
  }

  /**
   * With a null argument the currently selected node is deleted; exceptions are only logged.
   */
  public void deleteSelectedNetElement(INodeModel nm)
  {
    try
    {
      if (nm == null)
      {
        nm = getSelectedNodeModel();
      }

      deleteNetElement(getNetElement(nm));
    }
    catch (Exception e)
    {
      dbg.printStackTrace(e);
    }
  }

  /**
   * Callback for a node deletion: any exception shows the termination error, whatever its cause.
   * On success a non-zero transaction id flushes that transaction's alarms and prunes it from view
   * history; id 0 does nothing.
   */
  public void handleResult(int trxId, Exception e, INetElement ne)
  {
    if (e != null) {
      ErrorMsg.displayError(JOptionPane.getFrameForComponent(getGraphWindow()), NEMC.EID_NODE_DELETION_ERROR_PARAM_1, "You cannot delete nodes with DCC/GCC terminations");
    }
    else if (trxId != 0) {
      NetworkAlarmStore.instance().flushAlarmStore(trxId);
      nvc.pruneHistory(trxId);
    }
  }

  private void showLinkCircuits(MapLink link)
  {
    if ((link instanceof NetMapLink))
    {
      SpanCircuitsDialog.instance(getGraphWindow(), (INetLink)link.getUserObject(), ((NetMapLink)link).getLinkDesc()).show();
    }
  }

  /**
   * A null link shows the "no PCA circuits" error instead of the dialog.
   */
  private void showPcaCircuits(INetLink pcaLink, String from2to)
  {
    if (pcaLink == null) {
      ErrorMsg.displayError(JOptionPane.getFrameForComponent(getGraphWindow()), NEMC.EID_NO_PCA_CIRCUITS_FOUND);
    } else {
      SpanCircuitsDialog.instance(getGraphWindow(), pcaLink, from2to).show();
    }
  }

  private void addNode2OnePlusOne(MapLink link)
  {
    AddNode2OnePlusOneDialog.instance(getGraphWindow(), this, (INetLink)link.getUserObject(), "Upgrade Protection: Terminal to Linear").show();
  }

  /**
   * Checks the node's overhead circuits, saves the task state in fields, then starts the progress
   * dialog, which later calls executeTask and getResult on this map. The fields must be set before
   * the start call. A NullPointerException while preparing is logged and no dialog opens.
   */
  private void updateNetCircuits(INodeModel nm)
  {
    NetCircuitManager ncm = NetCircuitManager.instance();
    try
    {
      INetElement ne = netModel.findNetElem(nm.getNodeId());
      detectOhCircuit(ne);
      taskNe = ne;
      taskNcm = ncm;
      taskNode = nm;
      ProgressDialog.start(JOptionPane.getFrameForComponent(getGraphWindow()), 
                             "Circuits Update", 
                             "Circuits are being updated. Please wait...", this, false);
    }
    catch (NullPointerException npe)
    {
      dbg.printStackTrace(npe);
    }
  }

  /**
   * Shows one error for the first overhead entry that is a cross-connect model, or a termination
   * model whose channel type is neither 0 nor 4, then stops looking. It only warns; the caller
   * still goes on with the update.
   */
  public void warnOhCircuit(List ohTerms, Component cmp)
  {
    Iterator it = ohTerms.iterator();
    while (it.hasNext())
    {
      Object ohTerm = it.next();
      if (((ohTerm instanceof IOhXconModel)) || (((ohTerm instanceof IOhTermModel)) && 
        (((IOhTermModel)ohTerm).getChannelType() != 0) && (((IOhTermModel)ohTerm).getChannelType() != 4)))
      {
        ErrorMsg.displayError(JOptionPane.getFrameForComponent(getGraphWindow()), NEMC.EID_OH_CKT_CANT_BE_UPGRADED);
        return;
      }
    }
  }

  /**
   * Checks each link leaving the element whose far end is a TDM port on a node that provides
   * ADDNODE2OPO, passing that line's overhead connections to warnOhCircuit.
   */
  private void detectOhCircuit(INetElement ne)
  {
    LinkedList links = (LinkedList)Network.instance().findAllNetLinksWithSource(ne);
    if (links != null) {
      Iterator it = links.iterator();
      while (it.hasNext())
      {
        INetLink link = (INetLink)it.next();
        LinkModel linkm = (LinkModel)link.getLinkModel();
        IEntityModel dst = linkm.getEndEntityModel(false);
        if (((dst instanceof ITdmPortModel)) && 
          (linkm.dst().provides(Feature.ADDNODE2OPO)))
        {
          List ohTerms = ((ITdmPortModel)dst).getITdmLineModel().getOhConnectionsList();
          warnOhCircuit(ohTerms, getGraphWindow());
        }
      }
    }
  }

  /**
   * Opens the circuit creation wizard with both endpoints filled in from the map nodes' user
   * objects.
   */
  private void provisionCircuit(MapNode source, MapNode destination)
  {
    CircuitCreationWizard ccw = new CircuitCreationWizard(JOptionPane.getFrameForComponent(getGraphWindow()), false, NetworkModel.instance());
    ccw.setSourceNode((INodeModel)source.getUserObject());
    ccw.setDestNode((INodeModel)destination.getUserObject());
    if (dbg.on()) {
      dbg.println("new circuit from:" + source.getName() + " to:" + destination.getName());
    }
    ccw.show();
  }

  /**
   * Runs in the progress dialog; the count it stores is reported by getResult.
   */
  public void executeTask(Observer obs)
    throws Exception
  {
    numberAdded = taskNcm.addNodeToNetwork(taskNe, obs);
  }

  public String getResultString(Exception e)
  {
    throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
  }

  /**
   * Success reports the count, e.g. "Added 3 network circuits to " plus the node name. Failure
   * logs the exception and returns a level 2 result with the error id and the exception text as
   * its one parameter.
   */
  public ProgressDialogResult getResult(Exception e)
  {
    ProgressDialogResult result;
    if (e == null)
    {
      result = new ProgressDialogResult("Added " + numberAdded + " network circuits to " + taskNode.getName());
    }
    else
    {
      dbg.printStackTrace(e);
      String[] params = new String[1];
      params[0] = e.toString();
      result = new ProgressDialogResult(2,
        NEMC.EID_ERROR_ADDING_NET_CKTS_PARAM_1,
        params);
    }

    return result;
  }

  /**
   * The stop, suspend and resume hooks do nothing, and stopRequired reports that no stop is
   * needed.
   */
  public void stop()
  {
  }

  public void suspend()
  {
  }

  public void resume()
  {
  }

  public boolean stopRequired()
  {
    return false;
  }

  /**
   * Map image keys reload the background image and redraw; boundary keys reload the map
   * coordinates; the domain policy key regroups nodes into domains.
   */
  public void propertyChange(PropertyChangeEvent pce)
  {
    String key = pce.getPropertyName();
    if ((key.equals("map.file")) || 
      (key.equals("map.usedefault")) || 
      (key.equals("network.defaultmapselected")) || 
      (key.equals("network.defaultmapfile")))
    {
      MapPersist.loadMapImage(getRootGraph());
      updateView();
    }
    if ((key.equals("map.longitude.left")) || 
      (key.equals("map.longitude.right")) ||
      (key.equals("map.latitude.top")) || 
      (key.equals("map.latitude.bottom")))
    {
      MapPersist.getMapCoordinates(this);
    }
    
    if (key.equals(CHANGE_MAP_DOMAIN_POLICY))
    {
      changeMapDomainPolicy();
    }
  }

  /**
   * For each node model whose stored domain differs from its current one, it creates the target
   * domain if it is missing, moves the node there and drops the old domain if it is now empty. An
   * empty name is the root domain, so it is never created.
   */
  private void changeMapDomainPolicy()
  {
    MapNode[] nodes = getMapNodes();
    for (int i = 0; i < nodes.length; i++)
    {
      MapNode n = nodes[i];
      Object obj = n.getUserObject();
      if ((obj instanceof INodeModel))
      {
        INodeModel nm = (INodeModel)obj;
        String curDomain = n.getDomainName();
        String newDomain = MapPersist.getNodeDomain(nm);
        if (!curDomain.equals(newDomain))
        {
          if ((!newDomain.equals("")) && (!containsDomain(newDomain)))
          {
            createDomain(newDomain, 0.0D, 0.0D, null);
          }
          moveNode(n, newDomain);

          removeEmptyDomain(curDomain);
        }
      }
    }
    updateView();
  }

  /**
   * Passes selection changes to the selection controller; node and domain selection also refresh
   * the toolbar's active object, while link selection does not.
   */
  protected void nodeSelected(MapNode n, boolean isSelected)
  {
    isSelected(n, isSelected);
    updateToolbar();
  }

  protected void nodeSelected(MapDomain n, boolean isSelected)
  {
    isSelected(n, isSelected);
    updateToolbar();
  }

  public void linkSelected(MapLink n, boolean isSelected)
  {
    isSelected(n, isSelected);
  }

  public void linkSelected(MapLinkBundle n, boolean isSelected)
  {
    isSelected(n, isSelected);
  }

  /**
   * Objects that are not vital-stats objects, and any call after dispose, are ignored.
   */
  private void isSelected(Object obj, boolean isSelected)
  {
    if (selc != null)
    {
      if ((obj instanceof IVitalStatsPaneObject))
      {
        selc.isSelected((IVitalStatsPaneObject)obj, isSelected);
      }
    }
  }

  /**
   * Handles network notifications. A new element is observed at once and shown if it matches the
   * filter. A new link is shown if it is acceptable and matches. A changed element is re-added
   * with its matching links, or removed from the map with them if it no longer matches. A deleted
   * element stops being observed and is removed.
   */
  public synchronized void update(Observable o, Object arg)
  {
    if ((o instanceof Network.NetElementCreationNotifier))
    {
      INetElement ne = (INetElement)arg;
      INodeModel nm = ne.getNodeModel();

      ne.addObserver(this);

      if (NVFilter.doesMatch(nm))
      {
        addNode(nm, true, null);
      }
    }
    else if ((o instanceof Network.NetLinkCreationNotifier))
    {
      INetLink link = (INetLink)arg;

      if (isLinkAcceptable(link) && NVFilter.doesMatch(link))
      {
        addLink(link, null);
      }
    }
    else if ((o instanceof INetElement))
    {
      INetElement ne = (INetElement)o;
      INodeModel nm = ne.getNodeModel();
      if (arg == ModelUpdateType.CHANGED)
      {
        if (NVFilter.doesMatch(nm))
        {
          // Adding an element already on the map lets its drawing be refreshed; its links are then
          // re-added as well.
          addNode(nm, true, null);

          List links = Network.instance().findAllNetLinksWithNetElem(ne);
          if ((links != null) && (links.size() > 0))
          {
            Iterator iter = links.iterator();
            while (iter.hasNext())
            {
              INetLink l = (INetLink)iter.next();

              if (isLinkAcceptable(l) && NVFilter.doesMatch(l))
              {
                addLink(l, null);
              }
            }
          }
        }
        else if (getMapNode(nm) != null)
        {
          List links = Network.instance().findAllNetLinksWithNetElem(ne);
          if ((links != null) && (links.size() > 0))
          {
            Iterator iter = links.iterator();
            while (iter.hasNext())
            {
              INetLink l = (INetLink)iter.next();

              if (isLinkAcceptable(l) && NVFilter.doesMatch(l))
              {
                deleteLink(l);
              }
            }
          }

          deleteNode(nm);
          updateView();
        }

        // A changed element also goes to the base map, whether or not it matched.
        super.update(o, arg);
      }
      else if (arg == ModelUpdateType.DELETED)
      {
        ne.deleteObserver(this);
        deleteNode(ne.getNodeModel());
        updateView();
      }
    }
    else
    {
      super.update(o, arg);
    }
  }

  /**
   * A link popup keeps the clicked link for later commands and gets the link items plus "collapse
   * similar". A bundle popup lists its links as cascading submenus and gets "expand similar"
   * unless it is a domain link. Other objects get the base menu, and node popups then get the
   * circuit items.
   */
  protected void initPopupMenu(Object obj, ActionOrganizer ao, UPopupMenu p)
  {
    if ((obj instanceof MapLink))
    {
      popupMapLink = ((MapLink)obj);

      p.clear();

      doInitLinkPopup((MapLink)obj, ao, p);

      p.addSeparator();

      ao.addMenuItem(p, null, popupMapLink.CMD_COLLAPSE_SIMILAR_LINKS, 'L');
    }
    else if ((obj instanceof MapLinkBundle))
    {
      MapLinkBundle b = (MapLinkBundle)obj;

      p.clear();

      initCascadingPopup((MapLinkBundle)obj, p);

      if (!b.isDomainLink())
      {
        p.addSeparator();
        ao.addMenuItem(p, null, b.CMD_EXPAND_SIMILAR_LINKS, 'E');
      }
    }
    else
    {
      super.initPopupMenu(obj, ao, p);

      if ((obj instanceof MapNode))
      {
        popupMapNode = ((MapNode)obj);

        doInitNodePopup(ao, p);
      }
    }
  }

  /**
   * Routes the filter controls and popup commands. The circuit commands return early when the
   * application's circuit management mode check fails. Node and link commands act on the
   * popupMapNode and popupMapLink saved when the popup was built.
   */
  public void actionPerformed(ActionEvent e)
  {
    String cmd = e.getActionCommand();

    if (e.getSource() == filterCB)
    {
      setFilterCriteria((Attribute)filterCB.getSelectedItem());
    }
    else if (e.getSource() == filterLinks)
    {
      // The dialog edits the saved link class states; the rebuild is forced because the scope
      // itself has not changed.
      LinkClassFilterDialog lcfd = new LinkClassFilterDialog(this);
      if (lcfd.isOk()) 
      {
        setFilterCriteria((Attribute)filterCB.getSelectedItem(), true);
      }
    }
    else if (cmd == NODE_CREATE_CIRCUIT)
    {
      if (!CtcApplication.instance().checkCktMgtMode())
      {
        return;
      }
      // The source is the clicked destination item, so nodeHash gives the far end, while the
      // popup's node is the source.
      provisionCircuit(popupMapNode, (MapNode)nodeHash.get(e.getSource()));
    }
    else if (cmd == NODE_UPDATE_CIRCUITS)
    {
      // The user must confirm before circuits are rewritten, because the change may not be
      // reversible.
      boolean selection = SellatixDialog.yesNoDialog(JOptionPane.getFrameForComponent(getGraphWindow()), 
                                             "The NE should be a newly created node to the network. \n" + 
                                             "If it existed in the network earlier, unexpected \n" + 
                                             "results may occur by updating the circuits with this \n" + 
                                             "node and the error may not be reversible.\n" + 
                                             "Are you sure you wish to do this?", "Update Circuits");
      if (!selection) {
        return;
      }
      if (!CtcApplication.instance().checkCktMgtMode())
      {
        dbg.println("checkCktMgtMode failed!");
        return;
      }
      updateNetCircuits((INodeModel)popupMapNode.getUserObject());
    }
    else if (cmd == LINK_CIRCUITS)
    {
      if (!CtcApplication.instance().checkCktMgtMode())
      {
        return;
      }
      showLinkCircuits(popupMapLink);
    }
    else if (cmd == LINK_PCA_CIRCUITS)
    {
      if (!CtcApplication.instance().checkCktMgtMode())
      {
        return;
      }
      // With no PCA link found, nothing is shown.
      INetLink pcaLink = findPcaLink(popupMapLink);
      if (pcaLink != null)
      {
        showPcaCircuits(pcaLink, MapLinkRenderer.getLinkLabel(pcaLink));
      }
    } else if (cmd == LINK_SPANUPGRADE) {
      startSpanUpgrade(popupMapLink);
    } else if (cmd == LINK_TOSRC_CARD) {
      // The views were stored when the link menu was built, or restored by the bundle submenu
      // listener; a null view means the end could not be resolved.
      if (toSrcView != null) {
        tryJumpView(toSrcView);
      }
    } else if (cmd == LINK_TODST_CARD) {
      if (toDstView != null) {
        tryJumpView(toDstView);
      }
    } else if (cmd == TERM_2_LINEAR) {
      addNode2OnePlusOne(popupMapLink);
    } else {
      super.actionPerformed(e);
    }
  }

  /**
   * The create-circuit submenu appears only when provisioning is allowed; the update-circuits item
   * is always added.
   */
  protected void doInitNodePopup(ActionOrganizer ao, UPopupMenu p)
  {
    p.addSeparator();

    if (isProvisioningAllowed())
    {
      JMenu menu = new JMenu(NODE_CREATE_CIRCUIT);
      p.add(menu);

      populateCreateMenu(p, menu, popupMapNode);
    }

    ao.addMenuItem(p, null, NODE_UPDATE_CIRCUITS, 'U');

    
  }

  /**
   * Fills the create menu with forwardable nodes grouped by domain. The owner's domain is listed
   * first at top level, followed by a separator, a "Root Domain" submenu for the empty domain
   * name, then one submenu per other domain in sorted order. nodeHash is cleared first, so only
   * items from the latest menu resolve to nodes.
   */
  public void populateCreateMenu(UPopupMenu p, JMenu menu, MapNode mapNode)
  {
    menu.setEnabled(true);
    menu.removeAll();

    nodeHash.clear();

    TreeMap tree = getTreeMap();

    String ownerDomain = mapNode.getDomainName();

    TreeMap ownerMap = (TreeMap)tree.get(ownerDomain);
    addMenuItemList(menu, ownerMap, popupMapNode);
    menu.addSeparator();
    // Removing each group after use stops it from showing up again in the loop over the remaining
    // domains.
    tree.remove(ownerDomain);

    TreeMap rootMap = (TreeMap)tree.get("");
    if (rootMap != null)
    {
      JMenu rootMenu = new JMenu("Root Domain");
      addMenuItemList(rootMenu, rootMap, popupMapNode);
      tree.remove("");
      menu.add(rootMenu);
    }

    Iterator iter = tree.keySet().iterator();
    while (iter.hasNext())
    {
      String domain = (String)iter.next();
      JMenu domainMenu = new JMenu(domain);
      TreeMap nm = (TreeMap)tree.get(domain);

      addMenuItemList(domainMenu, nm, popupMapNode);
      menu.add(domainMenu);
    }
  }

  /**
   * Builds domain name to (node name to map node) for forwardable nodes, with both levels sorted.
   * A second node with the same name in one domain replaces the first.
   */
  private TreeMap getTreeMap()
  {
    TreeMap tree = new TreeMap();
    MapNode[] nodes = getMapNodes();

    for (int i = 0; i < nodes.length; i++) {
      if (nodeIsForwardable(nodes[i])) {
        String dName = nodes[i].getDomainName();
        TreeMap nm = (TreeMap)tree.get(dName);

        if (nm == null)
        {
          nm = new TreeMap();

          tree.put(dName, nm);
        }

        nm.put(nodes[i].getName(), nodes[i]);
      }
    }

    return tree;

  }

  private void addMenuItemList(JMenu menu, TreeMap nm, MapNode ownerMapNode)
  {
    Iterator iter = nm.keySet().iterator();
    while (iter.hasNext())
    {
      String node = (String)iter.next();
      MapNode mn = (MapNode)nm.get(node);
      String name;
      // The source node itself stays in the list, marked with " (self)".
      if (mn.isSameNodeAs(ownerMapNode)) {
        name = node + " (self)";
      } else {
        name = node;
      }

      JMenuItem item = new JMenuItem(name);
      nodeHash.put(item, mn);

      item.setActionCommand(NODE_CREATE_CIRCUIT);
      item.addActionListener(this);

      if ((mn instanceof NetMapNode))
      {
        NetMapNode nmn = (NetMapNode)mn;
        // Nodes whose state is 4 or 5 are listed but cannot be picked.
        if ((nmn.getState() == 4) || (nmn.getState() == 5)) {
          item.setEnabled(false);
        }
      }
      menu.add(item);
    }
  }

  /**
   * Adds link items to a top-level popup or a bundle submenu, checking each against the current
   * popupMapLink. It adds the header, the circuits, PCA circuits, span upgrade and protection
   * upgrade items when each applies, then the "Go To" items for both ends, whose views it stores.
   */
  protected void doInitLinkPopup(MapLink l, ActionOrganizer ao, JComponent p)
  {
    if (((p instanceof JMenu)) || ((p instanceof UPopupMenu)))
    {
      if (((l instanceof NetMapLink)) &&  ((p instanceof UPopupMenu)))
      {
        ao.addMenuItem(p, null, "Link: " + ((NetMapLink)popupMapLink).getMenuHeaderText(), '*');
        ((UPopupMenu)p).addSeparator();
      }

      // Circuits are offered for routable links and for links that belong to a composite link.
      if ((isRoutableLink(popupMapLink)) || 
        (CompositeNetLink.getCompositeLink((INetLink)popupMapLink.getUserObject()) != null))
      {
        ao.addMenuItem(p, null, LINK_CIRCUITS, 'C');
      }

      if (findPcaLink(popupMapLink) != null)
      {
        ao.addMenuItem(p, null, LINK_PCA_CIRCUITS, 'P');
      }

      if (allowSpanUpgrade(popupMapLink))
      {
        ao.addMenuItem(p, null, LINK_SPANUPGRADE, 'U');
      }

      if (allowAddNode2OnePlusOne(popupMapLink))
      {
        JMenu subMenu = new JMenu("Upgrade Protection");
        subMenu.setMnemonic('P');
        ao.addMenuItem(p, subMenu, null, UPGRADE_PROTECTION);

        ao.addMenuItem(subMenu, null, TERM_2_LINEAR, 'T');
      }

      if ((p instanceof JMenu)) ((JMenu)p).addSeparator(); else {
        ((UPopupMenu)p).addSeparator();
      }

      toSrcView = updateEndPoint(LINK_TOSRC_CARD, 'S', ao, p);
      toDstView = updateEndPoint(LINK_TODST_CARD, 'T', ao, p);
    }
  }

  /**
   * Holds the popup state for one link in a bundle, so it can be restored when its submenu is
   * opened.
   */
  class LinkSpec
  {
    ViewName toDstView;
    ViewName toSrcView;
    String spanLabel;
    MapLink mapLink;

    LinkSpec(ViewName as, ViewName ad, String label, MapLink link) {
      toSrcView = as;
      toDstView = ad;
      spanLabel = label;
      mapLink = link;
    }

  }

  /**
   * Maps a bundle submenu label to its link spec; cleared each time a bundle popup is built.
   */
  HashMap hashMap = new HashMap();

  /**
   * Builds one submenu per distinct link label. Each non-virtual link is made current while its
   * items are built, so doInitLinkPopup sets the end views for that link, and the result is saved
   * in a LinkSpec. Virtual links get a plain label item. Links with the same label share one
   * entry, and the last one added wins.
   */
  protected void initCascadingPopup(MapLinkBundle bundle, UPopupMenu p) {
    MapLink[] mapLinks = bundle.getLinks();

    if (mapLinks == null) return;

    String pText = "Total of " + mapLinks.length + (mapLinks.length > 1 ? " Links" : " Link");

    p.add(new JMenuItem(pText));
    p.addSeparator();

    hashMap.clear();

    TreeMap linkMap = new TreeMap();

    for (int i = 0; i < mapLinks.length; i++) {
      INetLink nl = (INetLink)mapLinks[i].getUserObject();
      String ml = MapLinkRenderer.getLinkLabel(nl);
      linkMap.put(ml, mapLinks[i]);
    }

    Iterator it = linkMap.keySet().iterator();
    while (it.hasNext()) {
      String typeText = (String)it.next();
      // popupMapLink is reassigned on each pass, so after the loop it holds the last link; the
      // menu listener below restores the right one.
      popupMapLink = ((MapLink)linkMap.get(typeText));

      INetLink nl = (INetLink)popupMapLink.getUserObject();
      ILinkModel lm = nl.getLinkModel();
      if (lm.isVirtual())
      {
        p.add(new JMenuItem(typeText));
      }
      else
      {
        JMenu typeMenu = new JMenu(typeText);
        p.add(typeMenu);

        ActionOrganizer ao = new ActionOrganizer(popupMapLink);
        doInitLinkPopup(popupMapLink, ao, typeMenu);

        LinkSpec so = new LinkSpec(toSrcView, toDstView, typeText, popupMapLink);
        hashMap.put(typeText, so);

        typeMenu.addMenuListener(new MenuListener()
        {
          // Restores the chosen submenu's link and end views, so its commands act on that link
          // rather than the last one built.
          public void menuSelected(MenuEvent menuEvent)
          {
            String name = ((JMenu)menuEvent.getSource()).getText();
            NetworkMap.LinkSpec ls = (NetworkMap.LinkSpec)hashMap.get(name);
            popupMapLink = ls.mapLink;
            toSrcView = ls.toSrcView;
            toDstView = ls.toDstView;
          }

          public void menuDeselected(MenuEvent menuEvent)
          {
          }

          public void menuCanceled(MenuEvent menuEvent)
          {
          }
        });
      }
    }
  }

  private boolean isRoutableLink(MapLink link)
  {
    return ((INetLink)link.getUserObject()).isRoutable();
  }

  /**
   * Only NetLinks in a BLSR can have a PCA link. Protection type 4 uses the link's 4F protect
   * link. Otherwise it returns the first link from the same source with protection type 5 and the
   * same source and destination entity indexes, or null if there is none.
   */
  private INetLink findPcaLink(MapLink link)
  {
    INetLink pcaLink = null;

    if (((INetLink)link.getUserObject() instanceof NetLink))
    {
      NetLink nl = (NetLink)link.getUserObject();
      if (!nl.inBLSR()) return null;

      if (nl.getProtectionType() == 4) {
        if (dbg.on()) dbg.println("findPcaLink returning (4F): " + nl.get4FProtectLink());
        return nl.get4FProtectLink();
      }

      List list = Network.instance().findAllNetLinksWithSource(nl.getSrc());
      Iterator i = list.iterator();
      while (i.hasNext())
      {
        pcaLink = (INetLink)i.next();
        if (pcaLink.getProtectionType() == 5)
        {
          if ((nl.getSrcEntityIndex() != pcaLink.getSrcEntityIndex()) || 
            (nl.getDstEntityIndex() != pcaLink
              .getDstEntityIndex()))
            continue;
          if (dbg.on()) dbg.println("findPcaLink returning (2F): " + pcaLink);
          return pcaLink;
        }
      }
    }

    return null;
  }

  /**
   * Offered only when provisioning is allowed, both end nodes provide ADDNODE2OPO, the link is not
   * virtual and its protection type is 1.
   */
  private boolean allowAddNode2OnePlusOne(MapLink link)
  {
    if (!isProvisioningAllowed()) return false;

    ILinkModel lm = ((INetLink)link.getUserObject()).getLinkModel();
    if ((!lm.src().provides(Feature.ADDNODE2OPO)) || (!lm.dst().provides(Feature.ADDNODE2OPO)) || 
      (lm.isVirtual())) {
      return false;
    }

    if (lm.protectionType() == 1) {
      return true;
    }
    return false;
  }

  /**
   * Requires provisioning to be allowed, a link model whose type is not 6, two end nodes that both
   * provide SPAN_UPGRADE, and a protection type of 0, 1, 3 or 4. The span upgrade dialog then
   * makes the final check, and any exception it throws counts as not upgradable.
   */
  private boolean allowSpanUpgrade(MapLink link)
  {
    if (!isProvisioningAllowed()) return false;

    ILinkModel lm = ((INetLink)link.getUserObject()).getLinkModel();
    if ((lm == null) || 
      (lm.linkType() == 6))
    {
      return false;
    }
    INodeModel src = lm.src();
    INodeModel dst = lm.dst();

    if ((src == null) || (dst == null))
    {
      return false;
    }

    if (!src.provides(Feature.SPAN_UPGRADE) || 
      (!dst.provides(Feature.SPAN_UPGRADE)))
    {
      if (dbg.on) dbg.println("one or both nodes don't support span upgrade");
      return false;
    }
    int pt = lm.protectionType();
    if ((pt != 1) && (pt != 0) && (pt != 3) && 
      (pt != 4))
    {
      return false;
    }

    try
    {
      return SpanUpgradeDialog.isSpanUpgradable(lm);
    }
    catch (Exception e) {
      dbg.finer("Exception in allowSpanUpgrade " + e);
    }
    return false;
  }

  /**
   * Builds the card view for one end of popupMapLink and adds a "Go To" item only when that end's
   * node is connected and initialized. The view is returned even when the item is not added. Any
   * exception, such as a link that is not a NetMapLink, is logged, and whatever view was built so
   * far (possibly null) is returned.
   */
  private ViewName updateEndPoint(String pType, char key, ActionOrganizer ao, JComponent p)
  {
    ViewName viewName = null;
    try
    {
      ((INetLink)popupMapLink.getUserObject()).getLinkModel();

      IEntityModel em = null;
      String entityName = "";
      if (pType.equals(LINK_TOSRC_CARD))
      {
        em = ((NetMapLink)popupMapLink).getSrcEntity();
        entityName = ((NetMapLink)popupMapLink).getSrcEntityString();
      }
      else
      {
        em = ((NetMapLink)popupMapLink).getDstEntity();
        entityName = ((NetMapLink)popupMapLink).getDstEntityString();
      }
      // The shelf id is 0 unless the node supports multishelf and is in fact multishelf.
      int shelfId = 0;
      if (em != null)
      {
        if (Feature.provides(em.getNodeModel(), Feature.MULTISHELF))
        {
          if (em.getNodeModel().isMultishelf())
          {
            shelfId = em.getShelfId();
          }
        }

        // View path is node id, shelf, slot, then three zeros.
        viewName = new ViewName(new int[] { em.getNodeModel().getNodeId(), shelfId, em.getSlot(), 0, 0, 0 });

        if (((em.getNodeModel().getConnectionState()) && (em.getNodeModel().getInitializationState())) && 
          (viewName != null)) {
          ao.addMenuItem(p, null, pType, key);
          ao.getAbstractButton(pType).setText("Go To " + entityName);
        }
      }
    }
    catch (Exception e) {
      dbg.finer("Exception in updateEndPoint " + e);
    }

    return viewName;
  }

  /**
   * While a span upgrade dialog is open, further requests show a notice and bring the existing
   * dialog forward; otherwise the operation is registered as protected and a new dialog is created
   * for the link.
   */
  private void startSpanUpgrade(MapLink link) {
    if (dlg != null) {
      SellatixDialog.infoDialog(JOptionPane.getFrameForComponent(getGraphWindow()), 
                              "An instance of the Span Upgrade dialog already exists", "Span Upgrade");
      dlg.show();
    }
    else {
      CtcApplication.instance().addProtectedOperation("Span Upgrade");
      dlg = new SpanUpgradeDialog(JOptionPane.getFrameForComponent(getGraphWindow()), this, (NetMapLink)link);
    }
  }

  /**
   * Must run when the dialog finishes, or later span upgrade requests will only re-show the old
   * one.
   */
  public void endSpanUpgrade() {
    CtcApplication.instance().removeProtectedOperation("Span Upgrade");
    dlg = null;
  }

  void updateVitalStatsPane(IVitalStatsPaneObject vspo)
  {
    if (selc != null)
    {
      selc.updateVitalStatsPane(vspo);
    }
  }

  /**
   * Sets the application's active object to the selected domain, or to the selected map node when
   * it has a node model. Otherwise it is set to null, which also happens after dispose or on any
   * exception. A selected node of any other type leaves the active object unchanged.
   */
  public void updateToolbar()
  {
    if (selc == null)
    {
      if (dbg.on()) dbg.println("updateToolbar(): selc was null!");

      AbstractViewController.setActiveObject(null);
    }
    else
    {
      try
      {
        Node n = selc.getSelectedNode();
        if (n != null)
        {
          if ((n instanceof NetDomainNode))
          {
            AbstractViewController.setActiveObject(n);
          }
          else if ((n instanceof NetMapNode))
          {
            // A user object that is not a NodeModel throws ClassCastException here, and the catch
            // below then clears the active object.
            if ((NodeModel)n.getUserObject() != null)
            {
              AbstractViewController.setActiveObject(n);
            }
            else
            {
              AbstractViewController.setActiveObject(null);
            }
          }
        }
        else
        {
          AbstractViewController.setActiveObject(null);
        }
      }
      catch (Exception e)
      {
        AbstractViewController.setActiveObject(null);
      }
    }
  }
}
