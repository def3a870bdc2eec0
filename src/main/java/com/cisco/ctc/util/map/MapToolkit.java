package com.cisco.ctc.util.map;

import sellatix.util.CoordinateElement;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.SuffixAwareFileFilter;
import sellatix.util.gui.UFileChooser;
import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;

/**
 * A generic graphical map toolkit.  
 * <p>
 * This toolkit provides graphical display for general graph structures: 
 * nodes, domains and links.  <code>MapToolkit</code> uses
 * the {@link IMapFactory} (if provided) to create other objects for the classes: 
 * <UL><li>{@link MapNode}</li>
 * <li>{@link MapLink}</li></ul>
 * And if the factory is not provided <code>MapToolkit</code> creates the default objects. 
 */
public class MapToolkit extends MapView implements ActionListener {

  //popup-menu commands
  public static final String CMD_GOTO_PARENT = "Go To Parent View";
  /**
   * actionPerformed compares incoming commands with these constants using ==, so a command reaches
   * its branch only when the event carries the identical string instance, not merely equal text.
   */
  public static final String CMD_NEW_DOMAIN = "Create New Domain...";

  public static final String CMD_CENTER_VIEW = "Center View";
  public static final String CMD_FIT_VIEW = "Fit Content to View";
  public static final String CMD_RESET_ZOOM = "Reset Zoom";
  public static final String CMD_ZOOM_IN = "Zoom In";
  public static final String CMD_ZOOM_OUT = "Zoom Out";
  public static final String CMD_ZOOM_SEL = "Zoom Selected Area";

  public static final String CMD_SET_BACK_COLOR = "Set Background Color...";
  public static final String CMD_SET_BACK_IMAGE = "Set Background Image...";
  public static final String CMD_REMOVE_BACK_IMAGE = "Remove Background Image";
  public static final String CMD_AUTO_LAYOUT = "Auto Layout...";
  public static final String CMD_COLLAPSE_EXPAND_LINKS = "Collapse/Expand Links...";
  public static final String CMD_SHOW_LINK_ICONS = "Show Link Icons";

  //popup-menu icons
  public static final String ICON_ZOOM_OUT =
      "/images/icons/zoom_out16.gif";
  public static final String ICON_ZOOM_IN =
      "/images/icons/zoom_in16.gif";

  public static final String ICON_ZOOM_SEL =
      "/images/icons/zoom_selected.gif";
  public static final String ICON_COLLAPSE_EXPAND_LINKS =
      "/images/icons/collapse_expand_links.gif";

  /**
   * Names the root graph wherever a domain name is expected (moveNode, displayDomain,
   * getCurrentDomainName, property notifications); addNode likewise treats a null or zero-length
   * domain as the root graph.
   */
  public static final String ROOT_DOMAIN = "";  

  // tells whether the link icon property is enabled in the toolkit
  public boolean enableLinkIcon = true;

  /**
   * The top-level graph that domains are drawn on; the graph currently shown, from getMapGraph,
   * may instead be a domain's child graph.
   */
  private MapGraph rootGraph;  

  private SDebug db;

  private Map nodes = Collections.synchronizedMap(new HashMap());
  /**
   * A key maps to a MapLink when both endpoints share a graph, or to a MapLinkInfo holding the
   * halves when the link crosses graphs; readers must handle both value types.
   */
  private Map links = Collections.synchronizedMap(new HashMap());
  /**
   * Domain name to MapDomain; the name is also stored on the domain itself, so renames must update
   * both, as domainNameChanged does.
   */
  private Map domains = Collections.synchronizedMap(new HashMap());

  /**
   * Non-null only while onInitPopupMenu runs, which is the window in which initPopupMenu adds its
   * items through it.
   */
  protected ActionOrganizer actOrg = null;
  protected IMapFactory mapFactory = null;
  /**
   * Link class to requested state (1 or 2); it is consulted only for a class that has no entry in
   * the actual-state map yet.
   */
  private TreeMap preferredLinkClassBundleStateMap = new TreeMap();
  /**
   * Link class to the state in force. getLinkClassState fixes it on first use, and the
   * collapse/expand dialog overwrites it, so later bundles of that class start in the recorded
   * state.
   */
  private TreeMap actualLinkClassBundleStateMap = new TreeMap();
  /**
   * Bundle key to the drawn LinkBundle that groups the links sharing that key.
   */
  private TreeMap linkBundleMap = new TreeMap();  
  /**
   * Two-level map: link class to a HashMap of bundle key to MapLinkBundle.
   */
  private TreeMap mlbMap = new TreeMap();  

  /**
   * Pre-incremented before each use, so the first node gets ID 1; real and virtual nodes draw from
   * the same sequence.
   */
  private int seqNum = 0;
  /**
   * Used by toWorldX/toWorldY with x and y as the minimum longitude and latitude, and width and
   * height as the maximum values rather than extents; while null, both conversions return 0.
   */
  private Rectangle2D.Double coordinatesRect = null;

  /**
   * When true, addLinkToBundle puts each link straight into its graph with no bundling; only the
   * two reInit methods change it.
   */
  private boolean isDetailed = false;

  private int linkOffset = 8;  

  /**
   * Wraps the given debug object in an MTKDebug, so getDebug returns the wrapper. Property queries
   * 100 and 109 are made and their results discarded; only 110 is kept, as the initial link-icon
   * flag. With the base getMapProperty, which always answers false, icons therefore start
   * disabled.
   */
  public MapToolkit(SDebug debug, IMapFactory mapFactory) {
    this.db = new MTKDebug(debug, this);    
    this.mapFactory = mapFactory;

    // This goes through the local setGraph override, so property 111 is already queried here,
    // before the mouse adapter is attached.
    setGraph(rootGraph = new MapGraph(this));
    MapMouseAdapter mouseAdapter = new MapMouseAdapter(this);
    addMouseListener(mouseAdapter);
    addMouseMotionListener(mouseAdapter);
    setPreferredSize(new Dimension(800, 600)); //default size
    getMapProperty(this, 100);
    getMapProperty(this, 109);
    enableLinkIcon = getMapProperty(this, 110);
  }

  /**
   * Returns a copy taken under the map's lock, so the caller can iterate or change it without
   * holding the lock or affecting the live states.
   */
  TreeMap getLinkClassStateMap() {
    TreeMap result = new TreeMap();
    synchronized (actualLinkClassBundleStateMap) {
      Iterator it = actualLinkClassBundleStateMap.entrySet().iterator();
      Map.Entry entry = null;
      while (it.hasNext()) {
        entry = (Map.Entry)it.next();
        result.put(entry.getKey(), entry.getValue());
      }
    }
    return result;
  }

  /**
   * Values other than 1 and 2 are silently ignored. Because getLinkClassState checks the
   * actual-state map first, a preference affects only classes that have not yet produced a bundle.
   */
  public void setPreferredLinkClassBundleState(String linkClass, int state) {
    if (state == 1 ||
        state == 2) {
      String aux = state==1?"Collapsed":"Expanded";
      println("setPreferredLinkClassBundleState: linkClass="+linkClass+" state="+state+" stateStr="+aux);
      preferredLinkClassBundleStateMap.put(linkClass, new Integer(state));
    }
  }

  /**
   * Routes the node to a domain's child graph, creating the domain on demand at the node's own
   * position and with the node's cookie. For example, addNode("n1", "east", 10, 20, c) with no
   * domain "east" yet first creates domain "east" at (10, 20) on the root graph and then places n1
   * inside it.
   */
  public synchronized MapNode addNode(Object key, String domain,
      double centerX, double centerY, Object userCookie) {
    MapGraph graph=null;
    graph = rootGraph;
    println("addNode: key="+key+" domain="+domain+" centerX="+centerX+" centerY="+centerY+" userCookie="+userCookie);
    if (domain != null) {
      if (domain.length() > 0) {
        MapDomain mapDomain=(MapDomain)domains.get(domain);
        if (mapDomain == null) {
          mapDomain=createDomain(domain, centerX, centerY, userCookie);
        }
        graph = mapDomain.getChildGraph();
      }
    }
    return addNode(graph, key, centerX, centerY, userCookie);
  }

  /**
   * A null key gets a generated name. The domain is added to the root graph before init and is
   * registered before the domainCreated hook runs, so the hook can already find it by name.
   */
  public synchronized MapDomain createDomain(String key, double centerX, double centerY, Object userCookie) {
    MapDomain mapDomain = createDomain(userCookie);
    String theKey = key;
    if (key == null) {
      theKey = makeDomainName();
    }
    println("createDomain: "+theKey+" centerX ="+centerX+" centerY="+centerY+" userCookie="+userCookie);
    mapDomain.setName(theKey);
    rootGraph.add(mapDomain);
    mapDomain.init(null, centerX, centerY, userCookie);
    domains.put(theKey, mapDomain);
    domainCreated(mapDomain);
    return mapDomain;      
  }

  /**
   * Returns the lowest unused "domain-i". For example, if domain-0 and domain-1 exist it gives
   * domain-2; if only domain-1 exists it gives domain-0.
   */
  private String makeDomainName() {
    String result = null;
    int i =0;
    while (true)
    {
      result = "domain-"+i;
      if (!domains.containsKey(result))
        break;
      i++;
    }
    return result;
  }

  /**
   * On a duplicate key it returns the existing node unchanged, even if that node sits in another
   * graph, and ignores the new coordinates and cookie. A new node is given its ID, added to the
   * graph, initialised, registered and only then reported to nodeCreated.
   */
  private MapNode addNode(MapGraph graph, Object key, double centerX, double centerY, Object userCookie) {
    if (nodes.get(key) != null) {
      println("addNode: key already exists:" + key);
      return (MapNode)nodes.get(key);
    }

    MapNode node = createNode(userCookie);
    node.setID(++seqNum);
    graph.add(node);
    node.init(key, centerX, centerY, userCookie);    
    nodes.put(key, node);
    nodeCreated(node);
    return node;
  }

  /**
   * Protected so a subclass can redefine what counts as an existing link key; addLink then returns
   * getMapLink for a key reported as a duplicate.
   */
  protected boolean duplicateLinkKey(Object key) {
    if (links.get(key) != null) {
      return true;
    }

    return false;
  }

  /**
   * Returns null when either endpoint key is unregistered, and returns the existing link for a
   * duplicate key. Endpoints in the same graph get one link. Endpoints in different graphs get one
   * or two half links through virtual nodes, and the returned value is the last half created.
   */
  public synchronized MapLink addLink(
      Object key,
      Object srcNodeKey,
      Object dstNodeKey,
      String linkClass,
      Object userCookie) {

    if (duplicateLinkKey(key)) {
      println("addLink: key already exists:" + key);
      return getMapLink(key);
    }
    
    MapNode srcNode = null;
    MapNode dstNode = null;
    MapLink link = null;

    srcNode = getMapNode(srcNodeKey);
    dstNode = getMapNode(dstNodeKey);
    if (srcNode == null || dstNode == null) {      
      println("addLink: either src or dst is null");
      return null;
    } 
    
    println("adding link = "+key+" between src="+srcNodeKey+" dst="+dstNodeKey+" linkClass="+linkClass+" cookie="+userCookie);
    MapGraph srcGraph = srcNode.getMapGraph();
    MapGraph dstGraph = dstNode.getMapGraph();
    MapNode srcRealObject = null; 
    MapNode dstRealObject = null;
    LinkBundle linkBundle = null;
    MapLinkBundle mapLinkBundle = null;
    MapNode srcVirtualNode = null;
    MapNode dstVirtualNode = null; 
    MapNode virtualNode = null;
    MapDomain domain = null;
    MapLinkInfo linkInfo=null;
    
    // Same graph, whether root or one domain: one plain link, registered under its key and
    // reported to both endpoints.
    if (srcGraph == dstGraph) {
      println("addLink: both nodes are in the same graph");
      link = createMapLink(key, srcNode, dstNode, linkClass, userCookie);
      addLinkToBundle(srcGraph, link);
      links.put(key, link);      
      srcNode.linkAdded(link);
      dstNode.linkAdded(link);
    }
    else {      
      MapGraph realGraph = null;;
      MapDomain realDomain = null;
      MapNode realNode = null;

      // Both endpoints are in domains. A domain-to-domain bundle is placed on the root graph, and
      // each domain gets a half: the real source to a virtual destination in the source domain,
      // then a virtual source to the real destination in the destination domain.
      if (srcGraph.isDomainGraph() && dstGraph.isDomainGraph()) {
        mapLinkBundle = createDomainLink((MapDomain)srcGraph.getOwner(), (MapDomain)dstGraph.getOwner());
        linkInfo = new MapLinkInfo(mapLinkBundle);
        virtualNode = getVirtualNode(srcGraph, dstNode);            
        link = createMapLink(key, srcNode , virtualNode, linkClass, userCookie);
        addLinkToBundle(srcGraph, link);
        linkInfo.addLink(link);
        srcNode.linkAdded(link);
        virtualNode.linkAdded(link);
        virtualNode = getVirtualNode(dstGraph, srcNode);
        link = createMapLink(key, virtualNode, dstNode, linkClass, userCookie);
        addLinkToBundle(dstGraph, link);
        linkInfo.addLink(link);
        virtualNode.linkAdded(link);
        dstNode.linkAdded(link);
        mapLinkBundle.addLink(link);
      }
      else {
        // One endpoint is on the root graph and the other is in a domain. The root graph shows a
        // bundle between the root node and the domain, while the single half lives inside the
        // domain and joins the real member to a virtual copy of the root node.
        MapNode inGraphNode = null;
        MapNode fakeNode = null;        
        MapGraph realGraphNode = null;
        if (srcGraph.isDomainGraph()) {
          inGraphNode = dstNode;
          realNode = srcNode;
          realGraphNode = srcGraph;
        }
        else {
          inGraphNode = srcNode;
          realNode = dstNode;
          realGraphNode = dstGraph;
        }
        mapLinkBundle = createDomainLink(inGraphNode, (MapDomain)realGraphNode.getOwner());          
        linkInfo = new MapLinkInfo(mapLinkBundle);
        virtualNode = getVirtualNode(realGraphNode, inGraphNode);
        // Keeps the caller's direction: the half starts at the real node only when that node was
        // the source.
        if(realNode == srcNode) {
          link = createMapLink(key, realNode, virtualNode, linkClass, userCookie);
        } else {
          link = createMapLink(key, virtualNode, realNode, linkClass, userCookie);
        }
        addLinkToBundle(realGraphNode, link);
        linkInfo.addLink(link);
        mapLinkBundle.addLink(link);
        virtualNode.linkAdded(link);
        realNode.linkAdded(link);
      }
      // A cross-graph key maps to the MapLinkInfo, so getMapLink returns its first half and
      // deleteLink destroys every half at once.
      links.put(key, linkInfo);
    }
    return link;
  }

  /**
   * True only when at least one MapLinkBundle of the class has been created and not yet removed.
   */
  synchronized boolean containsLinkClass(String linkClass) {
    HashMap map = (HashMap)mlbMap.get(linkClass);
    if (map != null) {
      if (map.size() > 0) {
        return true;
      }
    }
    return false;
  } 

  /**
   * In bundle mode each link joins both its LinkBundle, for the endpoints, and its MapLinkBundle,
   * for the class. When the class bundle is collapsed (1), the MapLinkBundle stands in for the
   * link inside the LinkBundle; otherwise the link itself is added. The LinkBundle is then
   * regrouped by class.
   */
  synchronized void addLinkToBundle(MapGraph mapGraph, MapLink link) {    
    if (isDetailed()) {
      mapGraph.add(link);
    } 
    else{    
      LinkBundle linkBundle = getLinkBundle(mapGraph, link);
      MapLinkBundle mapBundle = getMapLinkBundle(link);
      mapBundle.addLink(link);
      // state 1: the bundle is collapsed
      if (mapBundle.getBundleState() == 1) {
        linkBundle.addLink(mapBundle);
      }
      else {
        linkBundle.addLink(link);
      }    
      reorderLinksBetweenNodes(linkBundle);
    }
  }  

  /**
   * Lookup only: returns null for an unknown key and never creates a bundle.
   */
  LinkBundle getLinkBundle(String keyStr) {
    synchronized (linkBundleMap) {
      LinkBundle aux = (LinkBundle) linkBundleMap.get(keyStr);     
      println("getLinkBundle: found key="+keyStr);
      return aux;
    }
  }
  
  void deselectLinksInLinkBundles() {
      deselectLinksInLinkBundles(null);
  }
  
  /**
   * Clears the selection in every LinkBundle except lb; a null argument matches none, so all
   * bundles are cleared.
   */
  void deselectLinksInLinkBundles(LinkBundle lb) {
    LinkBundle aux = null;
    synchronized (linkBundleMap) {
      Iterator it = linkBundleMap.values().iterator();
      while (it.hasNext()) {
        aux = (LinkBundle)it.next();
        if (lb != aux) {
          aux.deselectAllLinks();
        }
      }
    }
  }

  /**
   * Removes the bundle only once it holds no links, and also detaches it from the graph it was
   * drawn in.
   */
  void removeLinkBundle(String keyStr) {
    synchronized (linkBundleMap) {
      LinkBundle lb = (LinkBundle) linkBundleMap.get(keyStr);
      if (lb != null && lb.getLinks().length==0) {
        linkBundleMap.remove(keyStr);
        println("removeLinkBundle: from linkBundleMap key="+keyStr);
        AbstractGraph ag = lb.getGraph();
        if (ag != null && ag.contains(lb)) {
          ag.remove(lb);
          println("removeLinkBundle: from graph");
        }
      }
    }
  }
  
  /**
   * Creates the bundle on first use of a key, taking its endpoints from that first link. The graph
   * argument matters only at creation, because an existing bundle is returned as it is.
   */
  private LinkBundle getLinkBundle(MapGraph mapGraph, MapLink link) {
    LinkBundle linkBundle = null;
    String keyStr = link.getBundleKey();
    synchronized (linkBundleMap) {
      if (linkBundleMap.containsKey(keyStr)) {
        linkBundle = (LinkBundle) linkBundleMap.get(keyStr);        
      } 
      else {
        linkBundle = new LinkBundle(this, link.getSource(), 
            link.getTarget(), keyStr);
        linkBundleMap.put(keyStr, linkBundle);
        if (!mapGraph.contains(linkBundle)){
          mapGraph.add(linkBundle);
        }
      }
    }
    return linkBundle;
  }

  /**
   * The first bundle of a class takes its state from getLinkClassState, which also fixes that
   * state for the class. Later bundles reuse the recorded state until the dialog changes it.
   */
  synchronized MapLinkBundle getMapLinkBundle(MapLink link) {    
    MapLinkBundle bundle = null;
    String key = link.getLinkClass();    
    HashMap map = null;
    if (mlbMap.containsKey(key)) {                                                   
      map = (HashMap)mlbMap.get(key); 
    }
    else {      
        map = new HashMap();
        mlbMap.put(key, map);                
    }

    //get the bundle
    String keyStr = link.getBundleKey();
    bundle = null;
    if (map.containsKey(keyStr)) {
      bundle = (MapLinkBundle)map.get(keyStr);  
      println("getMapLinkBundle: found state="+bundle.getBundleStateString()+" key="+keyStr);
    }
    else {
      int state = getLinkClassState(key);
      bundle = createLinkBundle(link.getSrc(), link.getDst(), key, state);
      println("getMapLinkBundle: creating state="+bundle.getBundleStateString()+" key="+keyStr);
      bundle.init(null, null);
      map.put(keyStr, bundle);
    }
    return bundle;
  }

  /**
   * Regroups the links so that each link class forms a run, with classes in sorted order and the
   * original order kept within a class. For example, [A:x, B:y, C:x] becomes A, C, B. When every
   * classed link shares one class, the bundle is left untouched.
   */
  synchronized void reorderLinksBetweenNodes(LinkBundle lb) {
    TreeMap map = new TreeMap();
    String linkClassStr;
    Link link;
    Link [] links = lb.getLinks();
    if (links==null) {
      return;
    }
    for (int i=0;i<links.length;i++) {
      link = links[i];
      linkClassStr = link.getLinkClass();
      if (linkClassStr != null) {

        if (!map.containsKey(linkClassStr)) 
          map.put(linkClassStr, new Vector());
        Vector v = (Vector) map.get(linkClassStr);
        v.add(link);
      }
    }
    Set set = map.keySet();
    if (set==null || set.size()==1){
      return;
    }

    // Every link is removed before re-adding, so the bundle's order becomes exactly the grouped
    // order built above.
    Iterator it;
    Vector v;
    for (int i=0;i<links.length;i++) {
      lb.removeLink(links[i]);
    }
    it = set.iterator();
    while (it.hasNext()) {
      v = (Vector) map.get(it.next());
      if (v != null) {
        for (int i=0;i<v.size();i++)
          lb.addLink((Link)v.get(i));
      }
    }
  }

  /**
   * For each class chosen in the dialog, applies the state to the existing bundles, records it so
   * that new bundles of that class start the same way, and reports property 109 with the state
   * number as text.
   */
  private synchronized void doCollapseExpandLinks() {
    LinkClassStateDialog dlg = new LinkClassStateDialog(this);
    if (dlg.isOk()) {
      Iterator it = dlg.getLinkClassStateMap().entrySet().iterator();
      Map.Entry entry = null;
      String linkClassStr = null;
      while (it.hasNext()) {
        entry = (Map.Entry)it.next();
        linkClassStr = (String)entry.getKey();
        collapseExpandLinks(linkClassStr, 
            ((Integer)entry.getValue()).intValue());
        synchronized (actualLinkClassBundleStateMap) {
          actualLinkClassBundleStateMap.put(linkClassStr, entry.getValue());
        }
        mapPropertyChanged(this, 109,
            linkClassStr, entry.getValue().toString());
      }
    }
  }

  /**
   * State 1 collapses every bundle of the class; any other value expands them. Unknown classes are
   * ignored.
   */
  private void collapseExpandLinks(String linkClassStr, int state) {
    HashMap map = (HashMap)mlbMap.get(linkClassStr);
    if (map != null) {
      Iterator it = map.keySet().iterator();
      Object key = null;
      MapLinkBundle bundle = null;
      while (it.hasNext()) {
        key = it.next();
        bundle = (MapLinkBundle)map.get(key);
        if (state == 1) {
          bundle.doCollapse();
        }
        else {
          bundle.doExpand();
        }
      }
    }
  }  

  /**
   * Finds the entry by identity of the value, since the caller has the bundle rather than its key,
   * and removes the first match only.
   */
  void removeMapBundle(MapLinkBundle elem) {
    String bundleKey = null;
    synchronized (mlbMap) {
      HashMap map = (HashMap)mlbMap.get(elem.getLinkClass());
      if (map != null) {
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
          bundleKey = (String)it.next();
          if (map.get(bundleKey) == elem) {
            map.remove(bundleKey);
            break;
          }
        }
      }
    }
  }

  /**
   * The first call for a class fixes its state: a recorded actual state wins, then a preferred
   * one, else 2. For example, after setPreferredLinkClassBundleState("x", 1), the first x bundle
   * is collapsed; a later preference of 2 no longer changes new x bundles.
   */
  private int getLinkClassState(String linkClassStr) {
    // 2 (expanded) unless a state is already known or preferred
    int aux = 2;
    synchronized (actualLinkClassBundleStateMap) {
      if (actualLinkClassBundleStateMap.containsKey(linkClassStr)) {
        return ((Integer)actualLinkClassBundleStateMap.get(linkClassStr)).intValue();
      }
      if (preferredLinkClassBundleStateMap.containsKey(linkClassStr)) {
        aux = ((Integer)preferredLinkClassBundleStateMap.get(linkClassStr)).intValue();
      }
      actualLinkClassBundleStateMap.put(linkClassStr, new Integer(aux));
      return aux;
    }
  }  

  /**
   * Moves a node back to the root graph; a null node is ignored.
   */
  public void moveNode(MapNode node) {
    if (node != null) {
      moveNode(rootGraph, node);
    }
  }

  /**
   * The name must be non-null; an unknown domain name or a null node does nothing.
   */
  public synchronized void moveNode(MapNode mapNode, String name) {
    if (name.equals(ROOT_DOMAIN)) {
      moveNode(mapNode);
    } 
    else {
      MapDomain domain = (MapDomain)domains.get(name);
      if (mapNode != null && domain !=null) {
        moveNode(domain.getChildGraph(), mapNode);
      }
    }
  }

  /* Moves the given node into the given graph. Virtual nodes and nodes
     already in that graph are not moved. All links to this node
     are reestablished. */
  private synchronized void moveNode(MapGraph mapGraph, MapNode origNode) {
    if (mapGraph == origNode.getMapGraph()) {
      return;
    }
    
    if (origNode.isVirtual()) {
      return;
    }
    
    // Links are gathered first, so the node can be rebuilt with no links attached and those links
    // can be recreated afterwards.
    String oldDomain = origNode.getDomainName();    
    HashSet oldLinks = new HashSet();
    Iterator iter = links.keySet().iterator();
    Object id = null;
    MapLink link = null;
    while(iter.hasNext()) {
      id = iter.next();
      link = getMapLink(id);
      if (link.isConnectedTo(origNode)) {
        oldLinks.add(link);
      }
    }
    
    // Links are deleted by their user key, which also destroys any virtual halves and domain
    // bundles they used.
    iter = oldLinks.iterator();
    while(iter.hasNext()) {
      id = ((MapLink)iter.next()).getUserObject();
      deleteLink(id);      
    }

    MapNode node = null;
    // The node must leave the registry first; otherwise addNode would treat the key as a duplicate
    // and hand back the old node.
    nodes.remove(origNode.getUserObject());
    // A new node object with a fresh ID is built in the target graph with the same key, position
    // and cookie, and the old one is destroyed only afterwards.
    node = addNode(mapGraph, origNode.getUserObject(), origNode.getCenterX(), 
        origNode.getCenterY(), origNode.getUserCookie());   
    origNode.destroy();       

    // Links are re-added by endpoint keys, which now resolve to the new node, so addLink again
    // picks the same-graph or cross-graph case to suit the new location.
    iter = oldLinks.iterator();
    while(iter.hasNext()) {
      link = (MapLink)iter.next();
      println("adding link key="+link.getUserObject()+" "+link.getSource().getUserObject()+"/"+link.getTarget().getUserObject());
      addLink(link.getUserObject(), link.getSourceNode().getUserObject(), link.getTargetNode().getUserObject(), 
          link.getLinkClass(), link.getUserCookie());
    }
    
    db.finest("Notifying about domain change");
    // Property 103 carries the old and new domain names of the moved node.
    mapPropertyChanged(node, 103, oldDomain, node.getDomainName());
    reDraw();
  }

  /**
   * An unknown key is ignored. A plain link tells both endpoints before it is destroyed; a
   * MapLinkInfo destroys its own halves. The key is dropped in either case.
   */
  public synchronized void deleteLink(Object keyStr) {
    MapLink link = null;
    Object aux = links.get(keyStr);
    if (aux == null) {
      return;
    } 
    else if (aux instanceof MapLinkInfo) {
      ((MapLinkInfo)aux).destroy();
    }
    else{
      link = (MapLink) aux;
      MapNode srcNode = link.getSourceNode();
      MapNode dstNode = link.getTargetNode();
      if (srcNode != null) {
        //notify the nodes of the removal before the link is destroyed
        srcNode.linkToBeRemoved(link);
        dstNode.linkToBeRemoved(link);
      }
      link.destroy();
    }
    links.remove(keyStr);
  }

  /**
   * Method used to re initiate the map - pane
   * by clearing all elements out, without disposing any internal resources.
   *
   */
  public void reInitMap() {
    deleteAllObjects();
    // The flag is read for each link in addLinkToBundle, so it governs only links added after this
    // call.
    isDetailed = false;
  }
  
  /**
   * Method used to re initiate the map - pane using detailed view
   * by clearing all elements out, without disposing any internal resources.
   *
   */
  public void reInitMapToDetailed() {
    deleteAllObjects();
    isDetailed = true;
  }

  /**
   * The keys are copied to an array first because deleteLink removes entries from the map during
   * the loop.
   */
  protected synchronized void deleteAllLinks() {
      Object[] keys = links.keySet().toArray();   
      for (int i=0;i<keys.length;i++) {
          deleteLink(keys[i]);
      } 
  }

  /**
   * Links go first, so that no link outlives its endpoints; then real nodes; then domains, each
   * removed from the registry and destroyed.
   */
  private synchronized void deleteAllObjects() {
    deleteAllLinks();

    Object[] keys = nodes.keySet().toArray();
    for (int i=0;i<keys.length;i++) {
      deleteNode(keys[i]);
    }   

    keys = domains.keySet().toArray();
    for (int i=0;i<keys.length;i++) {
      MapDomain domain = (MapDomain)domains.remove(keys[i]);
      domain.destroy();
    }   
  }

  /**
   * Builds the link through the factory hook and then initialises it with its user key and cookie.
   */
  private MapLink createMapLink(Object key, MapNode srcMapNode, MapNode dstMapNode, 
      String linkClass, Object userCookie) {    
    println("createMapLink: key="+key+" src="+srcMapNode+" dst="+dstMapNode+" linkClass="+linkClass+" userCookie="+userCookie);
    MapLink mapLink = createLink(srcMapNode, dstMapNode, linkClass, userCookie);
    mapLink.init(key, userCookie);
    return mapLink;
  } 


  /**
   * Reuses a domain bundle on the root graph whose matches check accepts these endpoints.
   * Otherwise it creates one of class DOMAIN_LINK, collapsed (state 1), and adds it to the root
   * graph.
   */
  private MapLinkBundle createDomainLink(Node srcMapNode, Node dstMapNode) {
    MapLinkBundle bundle = null;
    MapLinkBundle aux = null;
    boolean found = false;
    MapLinkBundle[] linkBundles = rootGraph.getDomainLinks();
    for (int i=0;i<linkBundles.length && found == false;i++) {
      aux = linkBundles[i];
      if (aux instanceof MapLinkBundle) {
        if (aux.matches(srcMapNode, dstMapNode)) {
          found = true;
          bundle = aux;
        }
      }
    }

    if (found == false) {      
      bundle = createLinkBundle(srcMapNode, dstMapNode, 
          MapLinkBundle.DOMAIN_LINK, 1);
      bundle.init(null, null);
      rootGraph.add(bundle);
    }

    return bundle;
  }

  /**
   * Removes and destroys the node only; an unknown key is just logged.
   */
  public synchronized void deleteNode(Object keyStr) {
    MapNode node = (MapNode) nodes.remove(keyStr);
    if (node != null) {
      println("disposing "+node);
      node.destroy();
    }
    else 
      println("couldn't find node "+keyStr+" to delete");
  }    

  /**
   * Creates the organizer for this one popup build and drops it afterwards, so
   * initPopupMenu(UPopupMenu) depends on being reached through here.
   */
  public void onInitPopupMenu(UPopupMenu popup) {
    actOrg = new ActionOrganizer(this);
    initPopupMenu(popup);
    actOrg = null;
  }

  protected void initPopupMenu(Object node, ActionOrganizer actOrg, UPopupMenu popup){};

  /**
   * In the root view the menu offers a new domain, and in a domain view it offers a return to the
   * parent. Reset Zoom is enabled only when getZoomCount is non-zero. The collapse/expand item and
   * the link-icon checkbox appear only in bundle mode, and the checkbox shows the current icon
   * flag.
   */
  protected void initPopupMenu(UPopupMenu popup) {    
    /**
     * if not toplevel pane, allow switching to parent
     */
    if (isRootGraph()) {
      actOrg.addMenuItem(popup, null, CMD_NEW_DOMAIN, 'N');
    }
    else { // domains are only created at top level
      actOrg.addMenuItem(popup, null, CMD_GOTO_PARENT, 'G');
    }

    popup.addSeparator();

    actOrg.addMenuItem(popup, ICON_ZOOM_IN, CMD_ZOOM_IN, 'I');
    actOrg.addMenuItem(popup, ICON_ZOOM_OUT, CMD_ZOOM_OUT, 'O');
    actOrg.addMenuItem(popup, ICON_ZOOM_SEL, CMD_ZOOM_SEL, 'S');
    actOrg.addMenuItem(popup, null, CMD_RESET_ZOOM, 'Z');
    AbstractButton item = actOrg.getAbstractButton(CMD_RESET_ZOOM);
    item.setEnabled(getZoomCount() != 0);
    popup.addSeparator();
    actOrg.addMenuItem(popup, null, CMD_CENTER_VIEW, 'C');
    actOrg.addMenuItem(popup, null, CMD_FIT_VIEW, 'F');

    popup.addSeparator();

    actOrg.addMenuItem(popup, null, CMD_SET_BACK_COLOR, 'B');
    actOrg.addMenuItem(popup, null, CMD_SET_BACK_IMAGE, 'M');
    actOrg.addMenuItem(popup, null, CMD_REMOVE_BACK_IMAGE, 'R');
    popup.addSeparator();
    actOrg.addMenuItem(popup, null, CMD_AUTO_LAYOUT, 'L');
    if (!isDetailed()) {
        popup.addSeparator();
        actOrg.addMenuItem(popup, null, CMD_COLLAPSE_EXPAND_LINKS, 'L');
        //enable/disable option to install link icons in bundle view
        JCheckBoxMenuItem cb = new JCheckBoxMenuItem(CMD_SHOW_LINK_ICONS); 
        cb.setState(enableLinkIcon);
        actOrg.addMenuItem(popup, cb, null, CMD_SHOW_LINK_ICONS);        
    }
  };

  /**
   * Each branch also rechecks that its command fits the current state: going to the parent only
   * from a domain graph, creating a domain only from the root, and collapse/expand only in bundle
   * mode.
   */
  public void actionPerformed(ActionEvent cmd) {
    String actionCmd = cmd.getActionCommand();

    if (actionCmd == CMD_GOTO_PARENT) {
      if (getMapGraph().isDomainGraph()) {
        doGoToRootGraph();
      }
    }
    else if (actionCmd == CMD_NEW_DOMAIN) {
      if (!getMapGraph().isDomainGraph()) {
        doCreateDomain();
      }
    }
    else if (actionCmd == CMD_CENTER_VIEW) {
      centerView();
    }
    else if (actionCmd == CMD_FIT_VIEW) {
      doFitView();
    }
    else if (actionCmd == CMD_RESET_ZOOM) {
      doResetZoom();
    }
    else if (actionCmd == CMD_ZOOM_IN) {
      doZoomIn();
    }
    else if (actionCmd == CMD_ZOOM_OUT) {
      doZoomOut();
    }
    else if (actionCmd == CMD_ZOOM_SEL) {
      doSelectZoom();
    }
    else if (actionCmd == CMD_SET_BACK_COLOR) {
      doSetBackColor();
    }
    else if (actionCmd == CMD_SET_BACK_IMAGE) {
      doSetBackImage();
    }
    else if (actionCmd == CMD_REMOVE_BACK_IMAGE) {
      // The background image is removed only after the user confirms in a yes/no dialog.
      if(SellatixDialog.yesNoDialog(getGraphWindow(), "Really remove the background image?", "Confirm Remove")) {
        doRemoveBackImage();
      }
    }
    else if (actionCmd == CMD_AUTO_LAYOUT) {
      doAutoLayout();
    }
    else if (actionCmd == CMD_COLLAPSE_EXPAND_LINKS) {
      if (!isDetailed()) {
        doCollapseExpandLinks();
      }
    }
    else if (actionCmd == CMD_SHOW_LINK_ICONS) {
      setEnableLinkIcon(!enableLinkIcon);
    }
  }

  /**
   * Saves the centre of every node in the current graph, runs the spring layout and then the
   * uniform-edge layout inside the view rectangle, and shifts the result into view. If the user
   * rejects the result, the saved positions are restored and the map is redrawn.
   */
  protected void doAutoLayout() {
    AutoLayoutDialog alDlg = new AutoLayoutDialog(this);
    if (alDlg.isOk()) {
      MapGraph graph = getMapGraph();
      Rectangle2D r = getViewRect(); 

      HashMap map = new HashMap();
      Node[] nodes = graph.getNodes();
      Node node = null;
      for (int i=0;i<nodes.length;i++) {
        node = nodes[i];
        map.put(node, new Point2D.Double(node.getCenterX(), node.getCenterY()));
      }

      doSpringLayout(r);
      doUniformLengthEdgesLayout(r);
      
      postAutoLayout();       
      
      if (!SellatixDialog.yesNoDialog(getGraphWindow(), "Accept Auto Layout result?", "Auto Layout")) {
        for (int i=0;i<nodes.length;i++) {
          node = nodes[i];
          Point2D.Double p = (Point2D.Double)map.get(node);
          if (p != null) {
            node.setCoordinates(p.getX(), p.getY());
          }
        }
        reDraw();
      }
    }
  }
  
  // called after the autolayout is performed; shifts the nodes into view if needed
  void postAutoLayout() {
      Node[] nodes = getMapGraph().getNodes();
      // When nodes fall outside the view, they are shifted so the bounding box's top-left lands 50
      // units inside the world point at the view origin (minus the transform's offset divided by
      // its scale), or inside the canvas origin when the view shows space left of or above it.
      if (isNodesInView(nodes)==false) {          
        Rectangle2D r1 = getRect(nodes);   
        double scale = getMapTransformer().getx11(); 
        // Worked example: scale 2 and x0 = -100 give vw = 50. A bounding box starting at x = -30
        // gives cx = 80, so nodes move by 130 and the box's left edge lands at 100. A positive x0
        // gives vw = 0, and the edge lands at 50.
        double vw = Math.max(0, -getMapTransformer().getx0()/scale);
        double vh = Math.max(0, -getMapTransformer().gety0()/scale);
        double cx = vw - r1.getX();
        double cy = vh - r1.getY();
        for (int i=0;i<nodes.length;i++) {
          Node node = nodes[i];
          node.setCoordinates(node.getCenterX()+cx+50, node.getCenterY()+cy+50);
        }        
      }       
  } 

  /**
   * Suggests the next free generated name and places the new domain at the world point of
   * hitPosition, the point last recorded for the popup.
   */
  protected void doCreateDomain() {
    DomainNameEditDialog dlg = new DomainNameEditDialog(this, makeDomainName(), 1);
    if (dlg.isOk()) {
      Point2D.Double p = getWorldPoint(hitPosition);
      createDomain(dlg.getName(), p.getX(), p.getY(), null);
      repaint();
    }
  }

  protected void doGoToRootGraph() {
    setGraph(rootGraph);
  }  

  /**
   * Every graph switch, including the one in the constructor, is followed by a query of property
   * 111; viewChanged reports 111 as changed.
   */
  void setGraph(MapGraph mapGraph) {
    super.setGraph(mapGraph);
    getMapProperty(this, 111);
  }

  //method is called when the map view is switched
  protected void viewChanged() {
    mapPropertyChanged(this, 111, null, null);
  }

  protected void doResetZoom() {
    resetZoom();
  }

  protected void doZoomIn() {
    zoomIn();
  }

  protected void doZoomOut() {
    zoomOut();
  }

  protected void doSelectZoom() {
    zoomSelectedArea();
  }

  protected void doFitView() {
    fitView();
  }

  /**
   * Resolves the node through getRealNode before taking its domain; jumpToDomain shows the root
   * graph when that domain is null.
   */
  protected void doGoToNodeDomain(MapNode node) {
    jumpToDomain(node.getRealNode().getDomain());
  }

  private void jumpToDomain(MapDomain domain) {
    if (domain==null){
      setGraph(rootGraph);
    }
    else {
      setGraph(domain.getChildGraph());
    }
  }

  protected void doRemoveBackImage() {
    MapGraph mapGraph = getMapGraph();
    /**
     * Could be null when no graph is visible
     */
    if (mapGraph != null)
      mapGraph.removeBackgroundImage();
  }

  /**
   * JColorChooser.showDialog returns null when the dialog is cancelled, which leaves the
   * background unchanged.
   */
  protected void doSetBackColor() {
    Color aux = JColorChooser.showDialog(this, "Choose Background Color", getBackground());
    if (aux != null)
      this.setBackgroundColor(aux);
  }

  /**
   * The chooser starts in images/maps relative to the working directory and offers only the JPEG
   * and GIF filters. A failure in resolving or setting the image is only logged at finest level,
   * and the chooser is disposed in either case.
   */
  protected void doSetBackImage() {
    UFileChooser fileChooser = new UFileChooser("./images/maps");
    fileChooser.setAcceptAllFileFilterUsed(false);
    SuffixAwareFileFilter jpegFilter = new SuffixAwareFileFilter("JPEG files (*.jpg)", "jpg");
    fileChooser.addChoosableFileFilter(jpegFilter);
    SuffixAwareFileFilter gifFilter = new SuffixAwareFileFilter("Gif files (*.gif)", "gif");
    fileChooser.addChoosableFileFilter(gifFilter);
    int ret = fileChooser.showOpenDialog(getParent());
    File imageFile = null;
    if (ret == JFileChooser.APPROVE_OPTION) {
      imageFile = fileChooser.getSelectedFile();
      String str=null;
      try {
        str = imageFile.getCanonicalPath();
        getMapGraph().setBackgroundImage(str);
      }
      catch (Exception e) {
        db.finest("Exception in doSetBackImage() "+e);
      }
    }  
    fileChooser.dispose();
  }  

  /**
   * Removes the domain only when it has no children left. Unlike deleteDomain, it sends no
   * property notification and does not call the domainRemoved hook.
   */
  public synchronized void removeEmptyDomain(String domainName) {
    MapDomain domain = null;
    domain = (MapDomain)domains.get(domainName);
    if (domain != null) {
      if (domain.getChildrenCount() < 1) {
        domains.remove(domainName);
        domain.destroy();
      }
    }
  }

  /**
   * Real members are collected first and then moved to the root graph, because each move changes
   * the domain's child graph. Each moved node yields 103 from moveNode and 104 here; after that
   * the domain is removed and destroyed, then reported with 106 and domainRemoved. A redraw
   * happens even for an unknown name.
   */
  public synchronized void deleteDomain(String domainName) {
    MapDomain domain = (MapDomain)domains.get(domainName);
    if (domain != null) {
      LinkedList aux = new LinkedList();
      MapNode[] nodes = domain.getChildGraph().getMapNodes();
      MapNode node = null;
      for (int i=0;i<nodes.length;i++) {
        node = nodes[i];
        if (node.isVirtual() == false) {
          aux.add(node);
        }
      }
      Iterator iter = aux.iterator();
      while (iter.hasNext()) {
        node = (MapNode)iter.next();
        moveNode(rootGraph, node);
        mapPropertyChanged(node, 104, domainName, ROOT_DOMAIN);
      }
      domains.remove(domainName);
      domain.destroy();
      mapPropertyChanged(domain, 106, null, null);
      domainRemoved(domain);
    }
    reDraw();
  }

  /**
   * The rename happens only when neither name is the root name and the new name is free. The
   * registry key and the domain's own name both change, each real member is reported with 103, and
   * then the domain is reported with 105 and the hook.
   */
  public synchronized void domainNameChanged(String oldName, String newName){
   if ((oldName.equals(ROOT_DOMAIN)==false) &&
       (newName.equals(ROOT_DOMAIN)==false) &&
       domains.get(newName) == null) {
      MapDomain domain = (MapDomain)domains.get(oldName);
      if (domain != null) {
        domain.setName(newName);
        domains.remove(oldName);
        domains.put(newName, domain);
        MapNode[] nodes = domain.getNodes();
        MapNode node = null;
        for (int i=0;i<nodes.length;i++) {
          node = nodes[i];
          if (node.isVirtual() == false) {
            mapPropertyChanged(node, 103, oldName, newName);
          }
        }
        mapPropertyChanged(domain, 105, oldName, newName);
        domainNameChanged(domain, oldName, newName);
        reDraw();
      }
    }
  }

  /**
   * Always sets the root graph's image, whichever graph is shown; doSetBackImage instead targets
   * the current graph.
   */
  public void setBackground(String fileName) {
    rootGraph.setBackgroundImage(fileName);
  }

  public void displayDomain(MapDomain domain) {
    jumpToDomain(domain);
  }

  /**
   * An unknown domain name falls back to the root graph, and the name must be non-null.
   */
  public void displayDomain(String name) {
    if (name.equals(ROOT_DOMAIN)) {
      doGoToRootGraph();
    }
    else {
      MapDomain domain = (MapDomain)domains.get(name);
      if (domain != null)
        jumpToDomain(domain);
      else
        doGoToRootGraph();
    }
  }

  /**
   * Reports ROOT_DOMAIN for the root graph; otherwise it reports the shown graph's own domain
   * name.
   */
  public String getCurrentDomainName() {
    MapGraph mapGraph = getMapGraph();
    if (mapGraph == rootGraph) {
       return ROOT_DOMAIN;
    }
    return mapGraph.getDomainName();
  }

  public MapDomain getCurrentDomain() {
    return (MapDomain)domains.get(getCurrentDomainName());
  }

  /**
   * Routes by runtime type to the protected overloads; nodes of neither type are ignored.
   */
  void clicked(Node node) {
    if (node instanceof MapNode) {
      clicked((MapNode)node);
    }   
    else if (node instanceof MapDomain) {
      clicked((MapDomain)node);
    }
  }

  protected void clicked(MapNode node) {}
  protected void clicked(MapDomain node) {}

  void doubleClicked(Node node) {
    if (node instanceof MapNode) {
      doubleClicked((MapNode)node);
    }
    else if (node instanceof MapDomain) {
      doubleClicked((MapDomain)node);
    }
  }
  
  protected void doubleClicked(MapNode node) {}
  /**
   * By default a double-click on a domain opens its child graph.
   */
  protected void doubleClicked(MapDomain node) {
    displayDomain(node);
  }

  void selected(Node node, boolean state) {
    if (node instanceof MapNode) {
      nodeSelected((MapNode)node, state);
    }
    else if (node instanceof MapDomain) {
      nodeSelected((MapDomain)node, state);
    }
  }

  protected void nodeSelected(MapNode node, boolean state){}
  protected void nodeSelected(MapDomain domain, boolean state){}

  /**
   * Selection of a single link and of a class bundle reach separate hooks; other link types are
   * ignored.
   */
  void selected(Link link, boolean state) {
    if (link instanceof MapLink) {
      linkSelected((MapLink)link, state);
    }
    else if (link instanceof MapLinkBundle) {
      linkSelected((MapLinkBundle)link, state);
    }
  }

  protected void linkSelected(MapLink link, boolean state){}
  protected void linkSelected(MapLinkBundle link, boolean state){}

  /**
   * Only plain MapLinks reach the click hooks; clicks on bundles are not forwarded.
   */
  void clicked(Link link) {
    if (link instanceof MapLink) {
      clicked((MapLink)link);
    }
  }

  void doubleClicked(Link link) {
    if (link instanceof MapLink) {
      doubleClicked((MapLink)link);
    }
  }
      
  protected void clicked(MapLink link) {}
  protected void doubleClicked(MapLink link) {}

  public void clicked(MapPort port) {}
  public void doubleClicked(MapPort port) {}

  /**
   * Looks up the real node's user object in the target graph and reuses the result only if it is
   * virtual. So a second link from n1 into domain D shares the same virtual n1, while a real node
   * under that key gets a fresh virtual copy beside it.
   */
  private MapNode getVirtualNode(MapGraph mapGraph, MapNode node) {    
    MapNode mapNode = mapGraph.getMapNode(node.getUserObject());
    if (mapNode == null || mapNode.isVirtual() == false) {
        mapNode = createNode(null);
        mapNode.setID(++seqNum);
        mapNode.setRealNode(node);
        mapGraph.add(mapNode);
        mapNode.init(node);           
    }
    return mapNode;
  }

  public synchronized boolean containsDomain(String id) {
    return domains.containsKey(id);
  }

  public MapNode getMapNode(Object keyStr) {
    return (MapNode) nodes.get(keyStr);
  }

  /**
   * For a cross-graph key it returns the first half in the MapLinkInfo; an unknown key gives null.
   */
  public MapLink getMapLink(Object keyStr) {
    Object aux = links.get(keyStr);
    if (aux instanceof MapLinkInfo) {
        return ((MapLinkInfo)aux).getLinks()[0];
    }
    return (MapLink)aux;
  }

  /**
   * Gives null both for unknown keys and for links that stay within one graph.
   */
  MapLinkInfo getMapLinkInfo(Object keyStr) {
    Object aux = links.get(keyStr);
    if (aux instanceof MapLinkInfo) {
        return (MapLinkInfo)aux;
    }
    return null;
  }

  public MapNode [] getMapNodes() {
    return (MapNode [])nodes.values().toArray(new MapNode[0]);  
  }

  public Collection getLinkUserObjects() {    
    ArrayList list = new ArrayList();
    // Collections.synchronizedMap requires its own lock to be held while iterating a view, so this
    // block keeps the iteration consistent with concurrent updates.
    synchronized (links) {
      Iterator it = links.keySet().iterator();
      Object aux;
      while (it.hasNext()) {
        aux = it.next();
        if (aux instanceof MapLinkInfo) {
          list.add(((MapLinkInfo)aux).getLinks()[0].getUserObject());
        }
        else {
          list.add(aux);
        }
      }
      return list;
    }
  } 

  /**
   * Supplies the longitude and latitude bounds used by toWorldX and toWorldY; see the field for
   * how the four values are read.
   */
  public void setMapCoordinates(Rectangle2D.Double coordinatesRect) {
    this.coordinatesRect = coordinatesRect;
  }

  /**
   * Maps longitude linearly so that the midpoint of the range lands at 0, scaled by the background
   * image width, or the canvas width when the image width is 0. For example, a range of -10 to 10
   * on 800 units maps longitude 5 to 5 × 40 = 200. Any parse failure yields 0.
   */
  public double toWorldX(String longitudeStr) {
    double worldx = 0.0;
    if (rootGraph == null || coordinatesRect == null) {
      return worldx;
    }
    Rectangle2D.Double imageRect = rootGraph.getBackgroundImageRect();    
    double canvasx = imageRect.getWidth()==0?getCanvasWidth():imageRect.getWidth();
    double minx = coordinatesRect.getX();
    double maxx = coordinatesRect.getWidth();      
    double longitude;
    try {
      longitude = CoordinateElement.toDoubleValue(longitudeStr, 1);
      worldx = (longitude - (maxx+minx)/2)*(canvasx/(maxx-minx));
      if (db.on) 
        println("toWorldX longitudeStr="+longitudeStr+
            " longitude="+longitude+", worldx="+worldx);
    }
    catch (Exception e) {}
    return worldx;
  }

  /**
   * The denominator is miny − maxy, which is negative, so higher latitudes map to smaller y, that
   * is, upward on screen. For example, a range of 40 to 50 on 600 units maps latitude 50 to 5 ×
   * (−60) = −300.
   */
  public double toWorldY(String latitudeStr) {
    double worldy = 0.0;
    if (rootGraph == null || coordinatesRect == null) {
      return worldy;
    }
    Rectangle2D.Double imageRect = rootGraph.getBackgroundImageRect();
    double canvasy = imageRect.getHeight()==0?getCanvasHeight():imageRect.getHeight();
    double miny = coordinatesRect.getY();
    double maxy = coordinatesRect.getHeight();      
    double latitude;
    try {
      latitude = CoordinateElement.toDoubleValue(latitudeStr, 0);
      worldy = (latitude - (maxy+miny)/2)*(canvasy/(miny-maxy));
      if (db.on) 
        println("toWorldY latitudeStr="+latitudeStr+
            " latitude="+latitude+", worldy="+worldy);
    }
    catch (Exception e) {}

    return worldy;
  }

  /**
   * Clamps to [0, canvas width]; with width 800, −5 becomes 0 and 900 becomes 800.
   */
  double clipWorldX(double worldx) {
    if (worldx > getCanvasWidth()) {
      worldx =  getCanvasWidth();
    }
    else {
      if (worldx <  0) {
        worldx = 0;
      }
    }

    return worldx;  
  }

  /**
   * Clamps to [0, canvas height], the same way clipWorldX treats x.
   */
  double clipWorldY(double worldy) {
    if (worldy > getCanvasHeight()) {
      worldy =  getCanvasHeight();
    }
    else {
      if (worldy <  0) {
        worldy = 0;
      }
    }

    return worldy; 
  }

  /**
   * Zoom controls share the popup command handling in actionPerformed.
   */
  public ActionListener getZoomListener() {
    return this;
  }

  /**
   * Without a factory the cookie is unused and a plain MapNode is built.
   */
  protected MapNode createNode(Object userCookie) {
    if (mapFactory == null) {
      return new MapNode(this);
    }
    else {
      return mapFactory.createNode(this, userCookie);
    }
  }

  /**
   * Never consults the factory, and the cookie is unused here; subclasses override this to supply
   * their own domain type.
   */
  protected MapDomain createDomain(Object userCookie) {
    return new MapDomain(this);
  }

  /**
   * Without a factory the cookie is unused and a plain MapLink is built.
   */
  protected MapLink createLink(MapNode srcNode, MapNode dstNode, 
      String linkClass, Object userCookie) {
    if (mapFactory == null) {
      return new MapLink(this, srcNode, dstNode, linkClass);
    }
    else {
      return mapFactory.createLink(this, srcNode, dstNode, linkClass, userCookie);
    }
  }
  
  protected MapLinkBundle createLinkBundle(Node srcMapNode, 
      Node dstMapNode, String linkClass, int state) {   
    return new MapLinkBundle(this, srcMapNode, dstMapNode, linkClass, state);
  }   

  public boolean isRootGraph() {
    return getMapGraph() == rootGraph;
  }

  public MapGraph getRootGraph() {
    return rootGraph;
  }

  /**
   * The base answers false to every query, including 100, 109, 110 and 111 asked in this class;
   * subclasses override it to supply real values.
   */
  public boolean getMapProperty (Object object, int type) {        
    return false;
  }

  /**
   * Receives the 103–106 and 109–111 notifications sent by this class; the base ignores them.
   */
  public void mapPropertyChanged(Object object, int type, String oldValue, String newValue) {}

  /**
   * Clears links, nodes and domains through deleteAllObjects and leaves the isDetailed flag
   * unchanged.
   */
  public void destroy() {
    if (db.on()) {
      db.println("MTK::destroy() called.");
    }
    deleteAllObjects();
  }

  public boolean isDetailed() {
    return isDetailed;
  }

  /**
   * Only stores the value; this class itself never reads it apart from getLinkOffset.
   */
  public void setLinkOffset(int initialLinkOffset) {
    this.linkOffset = initialLinkOffset;
  }

  public int getLinkOffset() {
    return linkOffset;
  }

  /**
   * Selection goes through the node's graph; null nodes and nodes without a graph are ignored.
   */
  public void setSelected(Node node, boolean state) {    
    if (node == null) {
      return;
    }
    AbstractGraph graph = node.getGraph();
    if (graph != null) {
      graph.setSelected(node, state, true);
    }
  }

  /**
   * A link without a graph of its own is looked up in its LinkBundle by bundle key and is selected
   * there only if that bundle really contains it.
   */
  public void setSelected(Link link, boolean state) {   
    if (link == null) {
      return;
    }
    AbstractGraph graph = link.getGraph();
    if (graph != null) {
      graph.setSelected(link, state, true);
    }
    else {
      LinkBundle bundle = getLinkBundle(link.getBundleKey());
      if (bundle != null && bundle.contains(link)) {
        bundle.setSelected(link, state);
      }
    }
  }

  /**
   * Does nothing when the value is unchanged. Otherwise it reports property 110 as "true" or
   * "false" and re-places the icons in every LinkBundle under the map's lock.
   */
  public void setEnableLinkIcon(boolean enable) {
    if (this.enableLinkIcon != enable) {
      this.enableLinkIcon = enable;
      mapPropertyChanged(this, 110, null, this.enableLinkIcon?"true":"false");
      synchronized (linkBundleMap) {
        Iterator it = linkBundleMap.values().iterator();
        LinkBundle lb;
        while (it.hasNext()) {
          lb = (LinkBundle)it.next();
          lb.placeIcons();
        }
      }
    }
  }

  public boolean isLinkIconEnabled() {
    return enableLinkIcon;
  }

  //method is called when creation of a new node
  protected void nodeCreated(MapNode node) {}

  //method is called when creation of a new domain
  protected void domainCreated(MapDomain domain) {}

  //method is called when removal of a domain
  protected void domainRemoved(MapDomain domain) {}

  //method is called when changing of a domain name
  protected void domainNameChanged(MapDomain domain, String oldName, String newName) {}

  /**
   * @return  the button where the description of the autolayout shall be shown
   */
  protected JButton getAutoLayoutHelpButton(){ return null;}

  private void println(String message) {
    if (db.on()) {
      db.println(message);
    }
  }

  /**
   * Returns the MTKDebug wrapper built in the constructor, not the SDebug object passed in.
   */
  SDebug getDebug() {
    return db;
  }
}
