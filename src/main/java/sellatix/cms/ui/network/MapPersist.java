/*
 * Saves and restores network map view state as string properties under the "ctc" owner of one
 * shared Preferences instance. This covers background colors and images, node and domain
 * positions, fixed flags, transformer strings, link-class options, geographic bounds and the
 * domain each node belongs to. The two generic entry points take an integer property code. They
 * dispatch on the object's runtime type (toolkit, graph, domain or node) and then on the code to a
 * specific load or save helper. Most keys are built from "map", the domain name with spaces turned
 * into underscores, and a node id or setting name. Node domain membership goes either to
 * preferences or to a "domain" property on each node model, chosen once at class load by
 * storeDomainInPrefs.
 */
package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NoSuchProperty;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.util.ColorUtil;
import sellatix.util.NetworkMapUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapDomain;
import com.cisco.ctc.util.map.MapGraph;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;
import com.cisco.ctc.util.map.MapTransformer;
import com.cisco.ctc.util.map.Node;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

public class MapPersist {
  /**
   * Default geographic bounds in degrees. getMapCoordinates falls back to these, and writes them
   * back, when any stored bound is missing or unparseable.
   */
  private static final double LEFT_LONG = -126.0;
  private static final double RIGHT_LONG = -65.0;
  private static final double TOP_LAT = 52.0;
  private static final double BOTTOM_LAT = 22.0;

  /**
   * Public key names, all stored under the "ctc" owner. The root graph's image lives under
   * "map.file" itself and each other domain's image under "map.file.<encoded domain>".
   */
  public static final String PREFS_MAP_FILE = "map.file";
  public static final String PREFS_MAP_LEFT_LONG = "map.longitude.left";
  public static final String PREFS_MAP_RIGHT_LONG = "map.longitude.right";
  public static final String PREFS_MAP_TOP_LAT = "map.latitude.top";
  public static final String PREFS_MAP_BOTTOM_LAT = "map.latitude.bottom";
  public static final String PREFS_MAP_USE_DEFAULT = "map.usedefault";
  public static final String PREFS_MAP_DEFAULT_SELECTED = "network.defaultmapselected";
  public static final String PREFS_MAP_DEFAULTMAPFILE = "network.defaultmapfile";

  /**
   * Private key parts; keys are usually "map." + encoded domain or node id + "." + one of these
   * suffixes.
   */
  private static final String PREFS_CTC = "ctc";
  private static final String PREFS_MAP = "map";
  private static final String PREFS_LINK_ICON = "map.linkicon.enable";
  private static final String PREFS_LINK_CLASS_BUNDLE_STATE = "map.linkclass.bundle.state";
  private static final String PREFS_LINK_CLASS_DISPLAY_STATE = "map.linkclass.display.state";
  private static final String PREFS_LONG = "longitude";
  private static final String PREFS_LAT = "latitude";
  private static final String PREFS_DOMAIN = "domain";
  private static final String PREFS_BGCOLOR = "bgcolor";
  private static final String PREFS_LEFT = "left";
  private static final String PREFS_RIGHT = "right";
  private static final String PREFS_TOP = "top";
  private static final String PREFS_BOTTOM = "bottom";
  private static final String PREFS_TRANSFORM = "transform";
  private static final String PREFS_X = "x";
  private static final String PREFS_Y = "y";
  private static final String PREFS_FIXED = "fixed";
  private static String imageFile = "/images/maps/usa.gif";

  /**
   * Must stay declared above the domain-storage fields below, because they read from it during
   * static initialization in textual order.
   */
  private static Preferences preferences = getPreferences();

  // Domain Storage property
  private static final String dpmPropName = "CTC.network.LocalDomainCreationAndViewing";
  /**
   * Splitting at the first dot gives prefix "ctc" and suffix
   * "network.localdomaincreationandviewing", the owner and key used to read the storage-mode
   * setting.
   */
  private static final int dotIndex = dpmPropName.indexOf(".");
  public static final String dpmPrefix = dpmPropName.substring(0, dotIndex).toLowerCase();
  public static final String dpmSuffix = dpmPropName.substring(dotIndex + 1).toLowerCase();
  /**
   * Raw string form of the same setting, kept so that a stored "1" also counts as on.
   */
  private static final String storeDomainPrefValue = preferences.getProperty(
      dpmPrefix, dpmSuffix, null);
  /**
   * Fixed once at class load. It is true when the boolean reads true (also the default when unset)
   * or the raw value is "1". When true, node membership is kept in preferences; otherwise it is
   * kept on each node model.
   */
  private static final boolean storeDomainInPrefs = preferences.getBoolean(
      dpmPrefix, dpmSuffix, true)
      || (storeDomainPrefValue != null && storeDomainPrefValue.equals("1"));

  // debugging
  public static final Debug db = new Debug("MapPersist");

  /**
   * Deletes the "CTC" owner's "defaults.ctc.network.localdomaincreationandviewing" entry before
   * any field reads from the shared instance, so only the "ctc" entry decides the storage mode.
   */
  private static Preferences getPreferences() {
    Preferences preferences = Preferences.instance();
    preferences.removeProperty("CTC", "defaults."
        + dpmPropName.toLowerCase());
    return preferences;
  }

  /**
   * Type tests run in the order toolkit, graph, domain, node, so an object matching more than one
   * type is handled only by the first match. Objects of none of these types report false.
   */
  public static boolean getPersistProperty(Object object, int propertyType) {
    if (object instanceof MapToolkit)
      return getMapToolkitProperty((MapToolkit)object, propertyType);
    if (object instanceof MapGraph)
      return getMapGraphProperty((MapGraph)object, propertyType);
    if (object instanceof MapDomain)
      return getMapDomainProperty((MapDomain)object, propertyType);
    if (object instanceof MapNode)
      return getMapNodeProperty((MapNode)object, propertyType);
    return false;
  }

  /**
   * Uses the same type order as getPersistProperty. Name and value land in the helpers' old/new
   * value parameters, and objects of other types are ignored.
   */
  public static void setPersistProperty(Object object, int propertyType, String name, String value) {
    if (object instanceof MapToolkit)
      setMapToolkitProperty((MapToolkit)object, propertyType, name, value);
    else if (object instanceof MapGraph)
      setMapGraphProperty((MapGraph)object, propertyType, name, value);
    else if (object instanceof MapDomain)
      setMapDomainProperty((MapDomain)object, propertyType, name, value);
    else if (object instanceof MapNode)
      setMapNodeProperty((MapNode)object, propertyType, name, value);
  }

  /**
   * Codes outside the four handled ones leave response false. The link-class and bounds loaders
   * always report true.
   */
  private static boolean getMapToolkitProperty(MapToolkit map, int type) {
    boolean response = false;
    switch (type) {
    case 110:
      response = getShowLinkIcon();
      break;
    case 109:
      response = getLinkClassBundleStates(map);
      break;
    case 100:
      response = getMapCoordinates(map);
      break;
    case 111:
      response = getMapTransform(map);
      break;
    }
    return response;
  }

  /**
   * Reports true only when something was applied, except that for the root graph loadMapImage
   * always returns true.
   */
  private static boolean getMapGraphProperty(MapGraph graph, int type) {
    boolean response = false;
    switch (type) {
    case 107:
      // The root graph's domain name is "", so its color key is "map..bgcolor".
      Color color = getBgColor(graph.getDomainName());
      if (color != null) {
        graph.setBackgroundColor(color);
        response = true;
      }
      break;
    case 108:
      String domainName = graph.getDomainName();
      // background images are per domain;
      // domainName of "" means root graph
      if (domainName.equals("")) {
        response = loadMapImage(graph);
      } else {
        String imageName = getBgImage(domainName);
        if (imageName != null) {
          graph.setBackgroundImage(imageName);
          response = true;
        }
      }
      break;
    }

    return response;
  }

  /**
   * A domain's position key uses its own name. Codes other than 101 and 112 report true here,
   * unlike the graph and toolkit handlers, which report false.
   */
  private static boolean getMapDomainProperty(MapDomain mapDomain, int type) {
    if (type == 101)
      return getPositionInfoFromPrefs(mapDomain, mapDomain.getName());
    if (type == 112)
      return getNodeFixedInfo(mapDomain);
    return true;
  }

  /**
   * Nodes use their containing domain's name in the position key, so the same node id keeps a
   * separate saved position per domain.
   */
  private static boolean getMapNodeProperty(MapNode mapNode, int type) {
    if (type == 101)
      return getPositionInfoFromPrefs(mapNode, mapNode.getDomainName());
    if (type == 112)
      return getNodeFixedInfo(mapNode);
    return true;
  }

  /**
   * For 109 the incoming name argument is the link class and the value is the bundle state. For
   * 110 only the value is used. For 111 the transform is read from the toolkit itself.
   */
  private static void setMapToolkitProperty(MapToolkit map, int propertyType,
      String oldValue, String newValue) {
    if (propertyType == 109)
      saveLinkClassBundleState(oldValue, newValue);
    else if (propertyType == 110)
      saveShowLinkIcon(oldValue, newValue);
    else if (propertyType == 111)
      saveMapTransform(map);
  }

  /**
   * The color is read back from the graph itself rather than taken from the passed value. The
   * image file comes from newValue, and a null newValue removes the stored image.
   */
  private static void setMapGraphProperty(MapGraph graph, int propertyType,
      String oldValue, String newValue) {
    switch (propertyType) {
    case 107:
      saveBgColor(graph.getDomainName(), graph.getBackgroundColor());
      break;
    case 108:
      saveBgImage(graph.getDomainName(), newValue);
      break;
    }
  }

  /**
   * Code 105 receives the old and new domain names through the value arguments. Code 106 removes
   * every preference tied to the domain, including node memberships.
   */
  private static void setMapDomainProperty(MapDomain mapDomain,
      int propertyType, String oldValue, String newValue) {
    if (propertyType == 101)
      savePositionInfoToPrefs(mapDomain, mapDomain.getName());
    else if (propertyType == 106)
      removeDomain(mapDomain);
    else if (propertyType == 105)
      domainNameChanged(mapDomain, oldValue, newValue);
    else if (propertyType == 112)
      saveNodeFixedInfo(mapDomain);
  }

  /**
   * For 104, oldValue names the domain being left. For 103, the old and new domain names are
   * passed.
   */
  private static void setMapNodeProperty(MapNode mapNode, int propertyType,
      String oldValue, String newValue) {
    if (propertyType == 101)
      savePositionInfoToPrefs(mapNode, mapNode.getDomainName());
    else if (propertyType == 104)
      removeNodeFromDomain(mapNode, oldValue);
    else if (propertyType == 103)
      nodeDomainNameChanged(mapNode, oldValue, newValue);
    else if (propertyType == 112)
      saveNodeFixedInfo(mapNode);
  }

  // ---- Map Graph Persistence support ----------------------------------------

  public static Color getBgColor(String domainName) {
    // Example: domain "West Coast" reads key "map.West_Coast.bgcolor" under "ctc". The stored
    // string, possibly null, is handed to ColorUtil to parse.
    domainName = encodeDomain(domainName);
    String key = PREFS_MAP + "." + domainName + "." + PREFS_BGCOLOR;
    String value = preferences.getProperty(PREFS_CTC, key, null);
    println("getBgColor: key=" + key + " value=" + value);
    return ColorUtil.getColor(value);
  }

  public static void saveBgColor(String domainName, Color color) {
    // Stored in ColorUtil's RGB string form, which getBgColor parses back.
    domainName = encodeDomain(domainName);
    String value = ColorUtil.getRGBString(color);
    String key = PREFS_MAP + "." + domainName + "." + PREFS_BGCOLOR;
    preferences.setProperty(PREFS_CTC, key, value);
    println("saveBgColor: key=" + key + " value=" + value);
  }

  public static void removeBgColor(String domainName) {
    domainName = encodeDomain(domainName);
    String key = PREFS_MAP + "." + domainName + "." + PREFS_BGCOLOR;
    preferences.removeProperty(PREFS_CTC, key);
    println("removeBgColor: key=" + key);
  }

  /**
   * The root graph ("") uses the bare "map.file" key; other domains append their encoded name.
   * Returns null when nothing is stored.
   */
  public static String getBgImage(String domainName) {
    String key;
    if (domainName.equals("")) {
      key = PREFS_MAP_FILE;
    } else {
      key = PREFS_MAP_FILE + "." + encodeDomain(domainName);
    }
    String filename = preferences.getProperty(PREFS_CTC, key, null);
    println("getBgImage: key=" + key + "=" + filename);
    return filename;
  }

  /**
   * Any save for the root graph, even a null that clears the file, also writes "0" to
   * "map.usedefault". After that, loadMapImage uses this stored image instead of the default
   * geographic map.
   */
  public static void saveBgImage(String domainName, String filename) {
    if (domainName.equals("")) {
      if (filename == null) {
        preferences.removeProperty(PREFS_CTC, PREFS_MAP_FILE);
        println("saveBgImage: domain=" + domainName + " to null");
      } else {
        preferences.setProperty(PREFS_CTC, PREFS_MAP_FILE, filename);
        println("saveBgImage: domain=" + domainName + " " + PREFS_MAP_FILE
            + "=" + filename);
      }
      // really just for the root graph
      preferences.setProperty(PREFS_CTC, PREFS_MAP_USE_DEFAULT, "0");
    } else {
      // For non-root domains, a null filename deletes the key instead of storing a value.
      domainName = encodeDomain(domainName);
      if (filename == null) {
        preferences.removeProperty(PREFS_CTC, PREFS_MAP_FILE + "." + domainName);
        println("saveBgImage: domain=" + domainName + " to null");
      } else {
        preferences.setProperty(PREFS_CTC, PREFS_MAP_FILE + "." + domainName, filename);
        println("saveBgImage: domain=" + domainName + " " + PREFS_MAP_FILE
            + "." + domainName + "=" + filename);
      }
    }
  }

  public static void removeBgImage(String domainName) {
    // The root key is never deleted here; root images are cleared through saveBgImage with null.
    if (domainName.equals(""))
      return; // can't remove default map
    domainName = encodeDomain(domainName);
    String key = PREFS_MAP_FILE + "." + domainName;
    preferences.removeProperty(PREFS_CTC, key);
    println("removeBgImage: key=" + key);
  }

  // ---- Position persistence support -----------------------------------------

  static private void savePositionInfoToPrefs(Node node, String domainName) {

    // Stores the node's center in center-relative coordinates as two strings. Example: with canvas
    // center (400, 300) and node center (450, 250), x is saved as "50" and y as "50". The doubles
    // are cast to int first, so fractional positions are truncated.
    String nodeDesc = getNodeDesc(node, domainName);
    // Repeating the encoding is harmless: buildPositionPrefStr encodes again, and a name without
    // spaces comes back unchanged.
    domainName = encodeDomain(domainName);

    // Get the x, y coords as "old" values (relative to canvas center)
    int oldx = MapPersist.toOldX((int) node.getCenterX());
    int oldy = MapPersist.toOldY((int) node.getCenterY());

    String sx = String.valueOf(oldx);
    String sy = String.valueOf(oldy);

    String lonKey = buildLongitudePrefStr(node, domainName);
    preferences.setProperty(PREFS_CTC, lonKey, sx);
    println("savePositionInfoToPrefs: " + nodeDesc + " key=" + lonKey + "="
        + sx);

    String latKey = buildLatitudePrefStr(node, domainName);
    preferences.setProperty(PREFS_CTC, latKey, sy);
    println("savePositionInfoToPrefs: " + nodeDesc + " key=" + latKey + "="
        + sy);
  }

  static private void removePositionInfoFromPrefs(Node node, String domainName) {

    // Positions saved under the root domain are never removed.
    if (domainName.equals(""))
      return; // just in case

    String nodeDesc = getNodeDesc(node, domainName);
    domainName = encodeDomain(domainName);

    String key = buildLongitudePrefStr(node, domainName);
    preferences.removeProperty(PREFS_CTC, key);
    println("removePositionInfoFromPrefs: " + nodeDesc + " key=" + key);

    key = buildLatitudePrefStr(node, domainName);
    preferences.removeProperty(PREFS_CTC, key);
    println("removePositionInfoFromPrefs: " + nodeDesc + " key=" + key);
  }

  /**
   * Missing values count as 0. When both x and y are 0, nothing is set and false is returned, so a
   * position stored exactly at the canvas center reads as absent. A value that fails to parse also
   * returns false without moving the node.
   */
  static private boolean getPositionInfoFromPrefs(Node node, String domainName) {

    String nodeDesc = getNodeDesc(node, domainName);
    try {
      String key;
      String value;
      double x = 0;
      double y = 0;

      key = buildLongitudePrefStr(node, domainName);
      value = preferences.getProperty(PREFS_CTC, key, null);
      if (value != null)
        x = Double.parseDouble(value);
      println("getPositionInfoFromPrefs: " + nodeDesc + " key=" + key + "="
          + value);

      key = buildLatitudePrefStr(node, domainName);
      value = preferences.getProperty(PREFS_CTC, key, null);
      if (value != null)
        y = Double.parseDouble(value);
      println("getPositionInfoFromPrefs: " + nodeDesc + " key=" + key + "="
          + value);

      if (x != 0 || y != 0) {
        // Get the x, y coords as "new" values (relative to upper left corner)
        int new_x = MapPersist.toNewX((int) x);
        // Example: stored x 50 and y 50 with canvas center (400, 300) set the node to (450, 250),
        // undoing savePositionInfoToPrefs.
        int new_y = MapPersist.toNewY((int) y);
        node.setCoordinates(new_x, new_y);
        return true;
      }
    } catch (NumberFormatException e) {
    }
    return false;
  }

  // ---- Persistence support --------------------------------------------------

  private static String buildPositionPrefStr(Node node, String domainName,
      String xy) {
    // Example: domain "West Coast" gives "map.West_Coast.x", and a node with id 42 inside it gives
    // "map.West_Coast.42.x". A node whose user object is not an INodeModel gets the text "null" in
    // place of the id. A Node of neither type gets just "map".
    String prefsStr = PREFS_MAP;
    if (node instanceof MapDomain) {
      prefsStr += "." + encodeDomain(domainName) + "." + xy;
    } else if (node instanceof MapNode) {
      prefsStr += "." + encodeDomain(domainName);
      String nodeName = null;
      if (node.getUserObject() instanceof INodeModel) {
        INodeModel nm = (INodeModel) node.getUserObject();
        if (nm != null)
          nodeName = String.valueOf(nm.getNodeId());
      }
      prefsStr += "." + nodeName + "." + xy;
    }
    return prefsStr;
  }

  /**
   * Used only to make debug messages readable.
   */
  private static String getNodeName(MapNode node) {
    String nodeName = null;
    if (node.getUserObject() instanceof INodeModel) {
      INodeModel nm = (INodeModel) node.getUserObject();
      if (nm != null)
        nodeName = nm.getName();
    }
    return nodeName;
  }

  /**
   * Takes the domain name from the node itself: the containing domain for a MapNode and its own
   * name for a MapDomain. Returns null for other Node types.
   */
  public static String buildLatitudePrefStr(Node node) {
    if (node instanceof MapNode)
      return buildPositionPrefStr(node, ((MapNode) node).getDomainName(),
          PREFS_Y);
    if (node instanceof MapDomain)
      return buildPositionPrefStr(node, node.getName(), PREFS_Y);
    return null;
  }

  public static String buildLongitudePrefStr(Node node) {

    if (node instanceof MapNode)
      return buildPositionPrefStr(node, ((MapNode) node).getDomainName(),
          PREFS_X);
    if (node instanceof MapDomain)
      return buildPositionPrefStr(node, node.getName(), PREFS_X);
    return null;
  }

  private static String buildLatitudePrefStr(Node node, String domainName) {
    return buildPositionPrefStr(node, domainName, PREFS_Y);
  }

  private static String buildLongitudePrefStr(Node node, String domainName) {
    return buildPositionPrefStr(node, domainName, PREFS_X);
  }

  /**
   * Spaces become underscores, so "West Coast" becomes "West_Coast". A null name throws
   * NullPointerException here.
   */
  private static String encodeDomain(String domainName) {
    return domainName.replace(' ', '_');
  }

  // ---- Map Transform support ------------------------------------------------

  public static boolean getMapTransform(MapToolkit toolkit) {
    // Looks up the string saved for the toolkit's current domain, e.g. "map.West_Coast.transform".
    // It installs a transformer only when MapTransformer builds one from that string.
    String key = buildPrefStr(toolkit.getCurrentDomainName(), PREFS_TRANSFORM);
    String str = preferences.getProperty(PREFS_CTC, key, null);
    println("getMapTransform: key=" + key + " value=" + str);
    MapTransformer mt = MapTransformer.getMapTransformer(str);
    if (mt != null) {
      toolkit.setMapTransformer(mt);
      return true;
    }
    return false;
  }

  public static void saveMapTransform(MapToolkit toolkit) {
    // Overwrites the transform saved for whichever domain the toolkit is showing at this moment.
    String transformString = toolkit.getMapTransformer().getTransformString();
    String key = buildPrefStr(toolkit.getCurrentDomainName(), PREFS_TRANSFORM);
    preferences.setProperty(PREFS_CTC, key, transformString);
    println("saveMapTransform: key=" + key + " value=" + transformString);
  }

  public static void removeMapTransform(String domainName) {
    String key = buildPrefStr(encodeDomain(domainName), PREFS_TRANSFORM);
    preferences.removeProperty(PREFS_CTC, key);
    println("removeMapTransform: key=" + key);
  }

  // ---- Tool Bar Persistence support -----------------------------------------

  public static boolean getShowLinkIcon() {
    // Defaults to true when the flag was never saved.
    return preferences.getBoolean(PREFS_CTC, PREFS_LINK_ICON, true);
  }

  /**
   * Each matching key ends in ".<link class>", and the text after the last dot is taken as the
   * class name. Example: key "map.linkclass.bundle.state.data" with value "1" calls
   * setPreferredLinkClassBundleState("data", 1); 2 is used when the value is missing. Non-numeric
   * values are logged and skipped, and the method returns true regardless.
   */
  private static boolean getLinkClassBundleStates(MapToolkit map) {
    List linkClassList = preferences.getMatchingPropertyKeys(PREFS_CTC,
        PREFS_LINK_CLASS_BUNDLE_STATE);
    for (Iterator it = linkClassList.iterator(); it.hasNext();) {
      String key = (String) it.next();
      int lastDotIndex = key.lastIndexOf('.');
      if (lastDotIndex == -1) {
        continue;
      }
      String linkClass = key.substring(lastDotIndex + 1);
      String userPreferenceForLinkClass = preferences.getProperty(PREFS_CTC,
          PREFS_LINK_CLASS_BUNDLE_STATE + "." + linkClass, String
          .valueOf(2));
      try {
        map.setPreferredLinkClassBundleState(linkClass,
            (Integer.parseInt(userPreferenceForLinkClass)));
      } catch (Exception e) {
        db.printStackTrace(e);
      }
    }

    return true;
  }

  /**
   * The domain name is used here as given, not encoded. Returns a map from link class to Integer
   * display state, sorted by class name, using 1 when a stored value is missing. Unparseable
   * values are logged and left out.
   */
  public static TreeMap getLinkClassDisplayStates(String domainName) {

    TreeMap treeMap = new TreeMap();

    String displayStateKey = PREFS_MAP + "." + domainName + "."
        + PREFS_LINK_CLASS_DISPLAY_STATE;

    List linkClassList = preferences.getMatchingPropertyKeys(PREFS_CTC,
        displayStateKey);
    for (Iterator it = linkClassList.iterator(); it.hasNext();) {
      String key = (String) it.next();
      int lastDotIndex = key.lastIndexOf('.');
      if (lastDotIndex == -1) {
        continue;
      }
      String linkClass = key.substring(lastDotIndex + 1);
      String userPreferenceForLinkClass = preferences.getProperty(PREFS_CTC,
          displayStateKey + "." + linkClass, String.valueOf(1));
      try {
        int value = Integer.parseInt(userPreferenceForLinkClass);
        treeMap.put(linkClass, new Integer(value));
      } catch (Exception e) {
        db.printStackTrace(e);
      }
    }
    return treeMap;
  }

  public static void saveShowLinkIcon(String oldValue, String showLinkIcon) {
    // Boolean.valueOf yields true only for "true" in any case, so null or any other text stores
    // false. oldValue is not consulted.
    preferences.setBoolean(PREFS_CTC, PREFS_LINK_ICON, Boolean
        .valueOf(showLinkIcon));
  }

  /**
   * Writes the key that getLinkClassBundleStates later finds by prefix and splits at the last dot.
   */
  private static void saveLinkClassBundleState(String linkClass,
      String bundleState) {
    preferences.setProperty(PREFS_CTC, PREFS_LINK_CLASS_BUNDLE_STATE + "."
        + linkClass, bundleState);
  }

  public static void saveLinkClassDisplayState(String linkClass,
      String domainName, String displayState) {
    // Counterpart of getLinkClassDisplayStates, with the same unencoded domain name in the key.
    preferences.setProperty(PREFS_CTC, PREFS_MAP + "." + domainName + "."
        + PREFS_LINK_CLASS_DISPLAY_STATE + "." + linkClass, displayState);
  }

  // ---- Domains, per se ------------------------------------------------------

  private static String buildDomainPrefStr(INodeModel nodeModel) {
    // Example: node id 42 gives "map.42.domain", and a null model gives "map.null.domain". In
    // preferences mode this key holds the node's encoded domain name.
    String prefsStr = PREFS_MAP;
    String nodeName = "null";
    if (nodeModel != null)
      nodeName = String.valueOf(nodeModel.getNodeId());
    prefsStr += "." + nodeName + "." + PREFS_DOMAIN;
    return prefsStr;
  }

  /**
   * helper for persist-removal of domain in nodes' preferences
   * 
   * @param removeDomainName
   *          domain to remove from node preferences
   */
  private static void removeDomainMembers(String removeDomainName) {
    if (removeDomainName == null)
      return;

    // Preferences mode scans every stored key. Node-model mode visits every element of the Network
    // and clears its "domain" property when it matches.
    if (storeDomainInPrefs()) {
      // remove the "map.<node-id>.domain" prefs that refer to this domain
      String hdrStr = PREFS_CTC + "." + PREFS_MAP + ".";
      String tailStr = ".domain";
      // Full property names include the owner, for example "ctc.map.<id>.domain". The first check
      // therefore tests the start of the name against "ctc.map." before any owner is removed.
      for (Enumeration<?> enumeration = preferences.propertyNames(); enumeration
          .hasMoreElements();) {
        String prefName = (String) enumeration.nextElement();
        if (prefName.startsWith(hdrStr) && prefName.endsWith(tailStr)) {
          // prefValue is presumed to be the domain name of the node
          String prefValue = getProperty(preferences, prefName);
          // Stored values are encoded, so the name is encoded before comparing; removing "West
          // Coast" matches the value "West_Coast".
          if (encodeDomain(removeDomainName).equals(prefValue)) {
            if (db.on())
              db.println("removing domain membership pref: " + prefName + "="
                  + removeDomainName);
            removeProperty(preferences, prefName);
          }
        }
      }
    } else {
      Collection allNeList = Network.instance().getAllElements();
      Iterator iter = allNeList.iterator();
      while (iter.hasNext()) {
        INetElement ne = (INetElement) iter.next();
        INodeModel nm = ne.getNodeModel();
        String currDomain = null;
        try {
          currDomain = nm.getProperty(PREFS_DOMAIN);
        } catch (NoSuchProperty nsp) {
        } catch (AbstractCmsIOException aci) {
          println("nm.getProperty hits AbstractCmsIOException (delegate possibly absent)");
        }
        // A model that lacks the property, or could not be read, leaves currDomain null and is
        // skipped.
        if (!(encodeDomain(removeDomainName).equals(currDomain)))
          continue;

        if (db.on())
          db.println("removing NE " + nm + " domain membership prop: "
              + removeDomainName);
        try {
          nm.removeProperty(PREFS_DOMAIN);
        } catch (NoSuchProperty nsp) {
        } catch (AbstractCmsIOException aci) {
          println("nm.removeProperty hits AbstractCmsIOException (delegate possibly absent)");
        }
      }
    }
  }

  // removes a property given as "owner.key"
  private static void removeProperty(Preferences preferences, String key) {
    // Example: "ctc.map.42.domain" splits into owner "ctc" and key "map.42.domain"; only the first
    // dot separates them.
    if (key == null)
      return;
    // Access the required property
    int index = key.indexOf(".");
    String owner = key.substring(0, index);
    key = key.substring(index + 1);
    preferences.removeProperty(owner, key);
    return;
  }

  // reads a property given as "owner.key"
  private static String getProperty(Preferences preferences, String key) {
    // Uses the same first-dot split as removeProperty. Returns null for a null name or when
    // nothing is stored.
    if (key == null)
      return null;

    // Access the required property
    String value = null;
    int index = key.indexOf(".");

    String owner = key.substring(0, index);
    key = key.substring(index + 1);
    value = preferences.getProperty(owner, key, null);
    return value;
  }

  private static String buildPrefStr(String domainName, String keyName) {
    // Example: ("West Coast", "transform") gives "map.West_Coast.transform".
    return PREFS_MAP + "." + encodeDomain(domainName) + "." + keyName;
  }

  public static boolean storeDomainInPrefs() {
    return storeDomainInPrefs;
  }

  /**
   * An empty name means the root, so membership is cleared rather than stored. Any other name is
   * saved in encoded form to the store that storeDomainInPrefs selects. Failures on the node model
   * are logged, not thrown.
   */
  private static void saveNodeDomain(INodeModel nodeModel, String domainName) {
    if (nodeModel == null) {
      println("saveNodeDomain: nodeModel is null");
      return;
    }

    boolean doStoreDomainProp = storeDomainInPrefs();
    println("saveNodeDomain: storeDomainInPrefs=" + doStoreDomainProp
        + " nodeModel=" + nodeModel.getName() + " domain=" + domainName);

    domainName = encodeDomain(domainName);

    if (doStoreDomainProp) {
      if (domainName.equals("")) { // this is the default domain
        preferences.removeProperty(PREFS_CTC, buildDomainPrefStr(nodeModel));
      } else { // use preferences
        preferences.setProperty(PREFS_CTC, buildDomainPrefStr(nodeModel),
            domainName);
      }
    } else {
      try {
        if (domainName.equals("")) {
          removeNodeDomain(nodeModel);
        } else {
          nodeModel.setProperty(PREFS_DOMAIN, domainName);
        }
      } catch (Exception e) {
        println("Unable to save domain");
        db.printStackTrace(e);
      }
    }
  }

  /**
   * Returns "" for a null model, a missing entry or a failed read, so the root domain is always
   * "". Otherwise underscores are turned back into spaces, e.g. stored "West_Coast" gives "West
   * Coast".
   */
  public static String getNodeDomain(INodeModel nodeModel) {
    String domainName = null;

    if (nodeModel == null) {
      println("getNodeDomain: nodeModel is null");
      return "";
    }

    if (storeDomainInPrefs()) {
      domainName = preferences.getProperty(PREFS_CTC, buildDomainPrefStr(nodeModel), "");
      println("getNodeDomain (source=prefs): node=" + nodeModel.getName()
          + " domain=" + domainName.replace('_', ' '));
    } else {
      try {
        domainName = nodeModel.getProperty(PREFS_DOMAIN);
        println("getNodeDomain (source=NE): node=" + nodeModel.getName()
            + " domain=" + domainName.replace('_', ' '));
      } catch (NoSuchProperty nsp) {

      } catch (AbstractCmsIOException aci) {
        println("getNodeDomain hits AbstractCmsIOException (delegate possibly absent)");
      } catch (Exception e) {
        println("getNodeDomain hits exception");
        db.printStackTrace(e);
      }
    }
    if (domainName == null)
      return "";
    else {
      return domainName.replace('_', ' ');
    }
  }

  /**
   * Builds a printable "ctc.map.<id>.domain=<domain>" line for debugging, using the domain name as
   * passed. Returns null when the node is in the root domain.
   */
  public static String getLocalNodeDomainSetting(INodeModel nodeModel,
      String domainName) {
    String testSetting = null;
    if (domainName == null || domainName.equals(""))
      return testSetting;

    testSetting = PREFS_CTC + "." + buildDomainPrefStr(nodeModel) + "="
        + domainName;
    return testSetting;
  }

  /**
   * Clears membership from the same store that saveNodeDomain writes to. A model without the
   * property is accepted silently.
   */
  private static void removeNodeDomain(INodeModel nodeModel) {
    if (storeDomainInPrefs()) {
      preferences.removeProperty(PREFS_CTC, buildDomainPrefStr(nodeModel));
    } else {
      try {
        if (db.on)
          db.println("removeNodeDomain: node=" + nodeModel.getName());
        nodeModel.removeProperty(PREFS_DOMAIN);
      } catch (NoSuchProperty nsp) {
      } catch (Exception e) {
        if (db.on) {
          db.printStackTrace(e);
          db.println("node does not support removeProperty");
        }
      }
    }
  }

  /**
   * Virtual nodes are not persisted. The saved position moves from the old domain's keys to the
   * new domain's, with neither step run for the root. The membership is then rewritten, which
   * clears it when the new domain is the root.
   */
  public static void nodeDomainNameChanged(MapNode node, String oldDomainName,
      String newDomainName) {

    if (node.isVirtual())
      return;

    println("nodeDomainNameChanged: node=" + node.getName() + " old domain="
        + oldDomainName + " new domain=" + newDomainName);
    if (!oldDomainName.equals("")) {
      removePositionInfoFromPrefs(node, oldDomainName);
    }
    if (!newDomainName.equals("")) {
      savePositionInfoToPrefs(node, newDomainName);
    }
    saveNodeDomain((INodeModel) node.getUserObject(), newDomainName);
  }

  // Save previous bgImage, bgColor, and transform for old domain and save
  // them for new domain.
  public static void domainNameChanged(MapDomain domain, String oldDomainName,
      String newDomainName) {
    // Renames to or from the root are ignored. Position, color, image and transform are each read
    // under the old name, deleted, and written under the new name, and skipped when nothing is
    // stored. Node membership values naming the old domain are not changed by this method.
    if (oldDomainName.equals("") || newDomainName.equals(""))
      return;
    println("domainNameChanged oldDomainName=" + oldDomainName
        + " newDomainName=" + newDomainName);

    removePositionInfoFromPrefs(domain, oldDomainName);
    savePositionInfoToPrefs(domain, newDomainName);

    // now move any persisted bgColor to new domain name
    Color bgColor = getBgColor(oldDomainName);
    if (bgColor != null) {
      removeBgColor(oldDomainName);
      saveBgColor(newDomainName, bgColor);
    }

    // now move any persisted bgImage to new domain name
    String bgImage = getBgImage(oldDomainName);
    if (bgImage != null) {
      removeBgImage(oldDomainName);
      saveBgImage(newDomainName, bgImage);
    }

    // Handle transform
    String key = buildPrefStr(oldDomainName, PREFS_TRANSFORM);
    String str = preferences.getProperty(PREFS_CTC, key, null);
    if (str != null) {
      preferences.removeProperty(PREFS_CTC, key);
      println("domainNameChanged: key=" + key + " value=" + str);
      key = buildPrefStr(newDomainName, PREFS_TRANSFORM);
      preferences.setProperty(PREFS_CTC, key, str);
      println("domainNameChanged: key=" + key + " value=" + str);
    }

  }

  // Remove the bgImage, bgColor, transform, position and memberships of the domain.
  private static void removeDomain(MapDomain domain) {
    // Membership cleanup runs last and scans every stored key or every network element, depending
    // on the storage mode.
    String domainName = domain.getName();
    removeBgColor(domainName);
    removeBgImage(domainName);
    removeMapTransform(domainName);
    removePositionInfoFromPrefs(domain, domainName);
    removeDomainMembers(domainName);
  }

  public static void removeNodeFromDomain(MapNode node, String domainName) {
    // Virtual nodes are skipped. removeNodeDomain clears the node's membership whatever domain it
    // names.
    if (node.isVirtual())
      return;
    removeNodeDomain((INodeModel) node.getUserObject());
  }

  // ---- Map node Fixed Info Persistence support ---------------------------

  private static boolean getNodeFixedInfo(Node node) {
    // Returns true whenever a value is stored, and only the text "true" in any case sets the node
    // fixed. False means the node keeps its current fixed state.
    String key = buildFixedPrefStr(node);
    String value = preferences.getProperty(PREFS_CTC, key, null);
    if (value != null) {
      Boolean isFixed = Boolean.valueOf(value);
      node.setFixed(isFixed.booleanValue());
      return true;
    }
    return false;
  }

  private static void saveNodeFixedInfo(Node node) {
    // Stored as "true" or "false".
    String key = buildFixedPrefStr(node);
    String value = new Boolean(node.isFixed()).toString();
    preferences.setProperty(PREFS_CTC, key, value);
  }

  /**
   * Example: domain "West Coast" gives "map.West_Coast.fixed" and a node with id 42 gives
   * "map.42.fixed". Unlike positions, node keys leave out the domain, so one fixed flag serves
   * every domain the node is in.
   */
  private static String buildFixedPrefStr(Node node) {
    String prefsStr = PREFS_MAP;
    if (node instanceof MapDomain)
      prefsStr += "." + encodeDomain(node.getName()) + "." + PREFS_FIXED;
    else {
      String nodeName = null;
      if (node.getUserObject() instanceof INodeModel) {
        INodeModel nm = (INodeModel) node.getUserObject();
        if (nm != null)
          nodeName = String.valueOf(nm.getNodeId());
      }
      prefsStr += "." + nodeName + "." + PREFS_FIXED;
    }
    return prefsStr;
  }

  //---------------------------------------------------------------------------

  public static void setUseDefaultMap(String flag) {
    // "1" makes loadMapImage show the default geographic map; saving a root image through
    // saveBgImage writes "0".
    preferences.setProperty(PREFS_CTC, PREFS_MAP_USE_DEFAULT, flag);
  }

  public static String getUseDefaultMap() {
    // An unset value means "1", so preferences without this key start on the default map.
    String result = preferences.getProperty(PREFS_CTC, PREFS_MAP_USE_DEFAULT,
        "1");
    println("getUserDefaultMap: " + PREFS_MAP_USE_DEFAULT + "=" + result);
    return result;
  }

  /**
   * When the flag is "1", the region name comes from the host model's "CTC.network.Map" default,
   * then the "network.defaultmapselected" preference, then "United States". NetworkMapUtil turns
   * that name into a resource path. Otherwise the root image saved by saveBgImage is used, or the
   * image is removed when none is saved. Always returns true.
   */
  public static boolean loadMapImage(MapGraph mapGraph) {
    String useDefaultMap = getUseDefaultMap();
    println("useDefaultMap=" + useDefaultMap);
    if (useDefaultMap.equals("1")) {
      // get the default (geographic region) map from the GNE
      String mapSelectedChoice = getDefaultMapFromNe();
      println("getDefaultMapFromNe=" + mapSelectedChoice);
      // if GNE not supporting this attribute, then get from Prefs
      if (mapSelectedChoice == null) {
        mapSelectedChoice = getDefaultMapFromPrefs();
        println("getDefaultMapFromPrefs=" + mapSelectedChoice);
      }
      // if neither exists, then use default (US)
      if (mapSelectedChoice == null) {
        mapSelectedChoice = "United States";
        println("default to " + mapSelectedChoice);
      }

      // get the file name for this map choice
      String mapFile = getDefaultMapFile(mapSelectedChoice);
      println("default map path = " + mapFile);
      // If the DefaultMap was specified to be "-none-" or if for
      // some
      // reason the mapFile was assigned null we will explicitly
      // set
      // the mapGraph's image to null
      if (mapFile == null || mapFile.equals("-none-")) {
        mapGraph.removeBackgroundImage();
      } else {
        println("assign default map to root graph");
        // Class.getResource resolves the path against this class, so a path starting with "/" is
        // looked up from the classpath root.
        mapGraph.setBackgroundImage(MapPersist.class.getResource(mapFile));
      }
    } else { // !useDefaultMap

      // get image name for root graph but don't have to check result, if
      // any
      // use it.
      String imageName = getBgImage("");
      if (imageName == null) {
        mapGraph.removeBackgroundImage();
      } else {
        mapGraph.setBackgroundImage(imageName);
      }
    }
    return true;
  }

  private static void setDefaultMapFile(String defaultMapFile) {
    preferences.setProperty(PREFS_CTC, MapPersist.PREFS_MAP_DEFAULTMAPFILE,
        defaultMapFile);
  }

  // Return the path to the default map file for the given map name.
  private static String getDefaultMapFile(String mapName) {

    return NetworkMapUtil.getDefaultNetworkMapFile(mapName);
  }

  /**
   * Writes the region name that getDefaultMapFromPrefs reads as the second choice.
   */
  private static void setDefaultMapSelected(String mapName) {
    preferences.setProperty(PREFS_CTC, PREFS_MAP_DEFAULT_SELECTED, mapName);
  }

  private static String getDefaultMapFromPrefs() {
    return preferences
        .getProperty(PREFS_CTC, PREFS_MAP_DEFAULT_SELECTED, null);
  }

  /**
   * Returns null when the host model has no delegate, has no such default, or fails in any other
   * way. loadMapImage then falls back to preferences.
   */
  private static String getDefaultMapFromNe() {
    String defaultStr = null;

    try {
      if (NetworkModel.instance().getCmsHostModel().getDelegate() == null) {
        println("getDelegate() is null");
        return defaultStr;
      }
      defaultStr = NetworkModel.instance().getCmsHostModel().getDefaultValue(
          "CTC.network.Map");
    } catch (NoSuchDefault nsd) {
      println("Caught NoSuchDefault exception");
    } catch (Exception e) {
      println("Caught exception in getDefaultMapSelected()");
      println(e);
    }

    return defaultStr;
  }

  /**
   * Returns null when debugging is off, so the description is only used in messages that get
   * logged.
   */
  private static String getNodeDesc(Node node, String domainName) {
    String desc = null;
    if (db.on()) {
      if (node instanceof MapNode)
        desc = "node=" + getNodeName((MapNode) node);
      else if (node instanceof MapDomain)
        desc = "domain=" + domainName;
    }
    return desc;
  }

  // Convert the node coordinate so that it is relative to the
  // upper left corner of the map graph.
  public static int toNewX(int oldX) {
    // Inverse of toOldX: adds the canvas center, so old 50 with center x 400 gives 450.
    return MapToolkit.getCanvasCenterX() + oldX;
  }

  // Convert the node coordinate so that it is relative to the
  // upper left corner of the map graph.
  public static int toNewY(int oldY) {
    // The y axis is flipped: stored values grow upward and canvas values downward, so old 50 with
    // center y 300 gives 250.
    return MapToolkit.getCanvasCenterY() - oldY;
  }

  // Convert the node coordinate so that it is relative to the
  // map graph center
  static public int toOldX(int newX) {
    // Example: canvas x 450 with center x 400 gives 50; points left of center are negative.
    return newX - MapToolkit.getCanvasCenterX();
  }

  // Convert the node coordinate so that it is relative to the
  // map graph center
  static public int toOldY(int newY) {
    // Example: canvas y 250 with center y 300 gives 50, so points above center are positive.
    return MapToolkit.getCanvasCenterY() - newY;
  }

  /**
   * All four bounds must be stored and parse as numbers. A missing one makes the Double
   * constructor throw, and then all four defaults are used and written back over the stored keys.
   */
  public static boolean getMapCoordinates(MapToolkit map) {
    double longLeft = 0;
    double longRight = 0;
    double latTop = 0;
    double latBottom = 0;

    // Default coordinates
    double dLongLeft = LEFT_LONG;
    double dLongRight = RIGHT_LONG;
    double dLatTop = TOP_LAT;
    double dLatBottom = BOTTOM_LAT;

    try {
      // Get string values from preferences
      String longLeftStr = preferences.getProperty(PREFS_CTC,
          PREFS_MAP_LEFT_LONG, null);
      longLeft = new Double(longLeftStr);
      String longRightStr = preferences.getProperty(PREFS_CTC,
          PREFS_MAP_RIGHT_LONG, null);
      longRight = new Double(longRightStr);
      String latTopStr = preferences.getProperty(PREFS_CTC, PREFS_MAP_TOP_LAT,
          null);
      latTop = new Double(latTopStr);
      String latBottomStr = preferences.getProperty(PREFS_CTC,
          PREFS_MAP_BOTTOM_LAT, null);
      latBottom = new Double(latBottomStr);

      // Are the values specified equal to each other?
      if (longLeft == longRight) {
        // Equal bounds would give a zero span, so the second bound is moved by one degree. Left
        // and right both -100 moves right to -101; both 10 moves it to 11.
        db.warning("Preference longitudes cannot be equal!");
        longRight = longLeft > 0 ? longRight + 1 : longRight - 1;
      }
      if (latTop == latBottom) {
        db.warning("Preference latitudes cannot be equal!");
        latBottom = latTop > 0 ? latBottom + 1 : latBottom - 1;
      }
    } catch (Exception e) {
      longLeft = dLongLeft;
      longRight = dLongRight;
      latTop = dLatTop;
      latBottom = dLatBottom;
      // Overwrite any old values
      preferences.setProperty(PREFS_CTC, PREFS_MAP_LEFT_LONG, String
          .valueOf(longLeft));
      preferences.setProperty(PREFS_CTC, PREFS_MAP_RIGHT_LONG, String
          .valueOf(longRight));
      preferences.setProperty(PREFS_CTC, PREFS_MAP_TOP_LAT, String
          .valueOf(latTop));
      preferences.setProperty(PREFS_CTC, PREFS_MAP_BOTTOM_LAT, String
          .valueOf(latBottom));
    }

    if (db.on)
      db.println("readMapCoordinates: leftLong=" + longLeft + " topLat="
          + latTop + " rightLong=" + longRight + " bootmLat=" + latBottom);

    // The four values fill the rectangle's x, y, width and height slots in exactly this order:
    // left longitude, top latitude, right longitude, bottom latitude.
    Rectangle2D.Double coords = new Rectangle2D.Double(longLeft, latTop, longRight,
        latBottom);
    map.setMapCoordinates(coords);
    return true;
  }

  /**
   * Logging helpers that print only when debugging is on.
   */
  private static void println(String str) {
    if (db.on())
      db.println(str);
  }

  private static void println(Exception e) {
    if (db.on())
      db.printStackTrace(e);
  }

  //---------------------------------------------------------------------------

  public static class Debug extends SDebug {
    /**
     * Debug channel whose methods print the domain storage mode and node memberships.
     */
    public Debug(String prefix) {
      super(prefix);
    }

    /** prints the domain persistence storage mode */
    final public void dump() {
      // "local" means memberships are kept in preferences; "global" means they are kept on node
      // models.
      boolean state = MapPersist.storeDomainInPrefs();
      println("persist storage mode: "
          + ((state == true) ? "local" : "global"));
    }

    /**
     * dumps the persisted domain of all nodes, grouped by domain
     */
    final public void domains() {
      // Groups every network element under its persisted domain, shown as "root" for the root
      // domain. Domains print in name order and nodes sorted by name. Nodes whose names compare
      // equal are kept once by the TreeSet.
      NodeModelComparator nmComparator = NodeModelComparator.instance;
      Collection allNeList = Network.instance().getAllElements();
      TreeMap domainMembers = new TreeMap();
      println("persisted domains for " + allNeList.size() + " nodes");
      Iterator iter = allNeList.iterator();
      while (iter.hasNext()) {
        INetElement ne = (INetElement) iter.next();
        INodeModel nm = ne.getNodeModel();
        String domain = MapPersist.getNodeDomain(nm);
        if (domain == null || domain.length() == 0)
          domain = "root";
        TreeSet members = (TreeSet) domainMembers.get(domain);
        if (members == null) {
          members = new TreeSet(nmComparator);
          domainMembers.put(domain, members);
        }
        members.add((NodeModel) nm);
      }
      for (Iterator iter2 = domainMembers.keySet().iterator(); iter2.hasNext();) {
        String domain = (String) iter2.next();
        TreeSet members = (TreeSet) domainMembers.get(domain);
        println("domain: " + domain + " with: " + members.size() + " members");
        for (Iterator iter3 = members.iterator(); iter3.hasNext();) {
          INodeModel nm = (INodeModel) iter3.next();
          println("  node: " + nm.getName());
        }
      }
    }

    /** dumps the local domain setting of all nodes that have a domain */
    final public void localDomainSettings() {
      // Prints one "ctc.map.<id>.domain=<domain>" line for each node outside the root domain.
      String testSetting;
      NodeModelComparator nmComparator = NodeModelComparator.instance;
      Collection allNeList = Network.instance().getAllElements();
      Iterator iter = allNeList.iterator();
      while (iter.hasNext()) {
        INetElement ne = (INetElement) iter.next();
        INodeModel nm = ne.getNodeModel();
        String domain = MapPersist.getNodeDomain(nm);

        testSetting = MapPersist.getLocalNodeDomainSetting(nm, domain);
        if (testSetting == null)
          continue;

        println(testSetting);
      }
    }

    /** dump all domain membership held in preferences */
    final public void dumpDomainMembership() {
      // Reads membership straight from preference keys, whatever the storage mode, and groups node
      // ids under their stored domain value. Both domains and ids are sorted.
      TreeMap domainMembers = new TreeMap();

      // filter preferences for domain membership entries
      String hdrStr = "ctc.map";
      String tailStr = ".domain";
      int i;

      // keys are of the form: ctc.map.<node-id>.domain
      i = hdrStr.length() + 1;
      for (Enumeration<?> enumeration = MapPersist.preferences.propertyNames(); enumeration
          .hasMoreElements();) {
        String prefName = (String) enumeration.nextElement();
        if (prefName.startsWith(hdrStr) && prefName.endsWith(tailStr)) {
          // look for node-id following "ctc.map."
          int j = prefName.indexOf(".", i + 1);
          String nodeIdStr = prefName.substring(i, j);
          String prefValue = MapPersist.getProperty(MapPersist.preferences, prefName);
          long nodeId;
          try {
            nodeId = Long.parseLong(nodeIdStr);
          } catch (NumberFormatException nfe) {
            println("bad node-id in key of: " + prefName + "=" + prefValue);
            printStackTrace(nfe);
            continue;
          }
          TreeSet members = (TreeSet) domainMembers.get(prefValue);
          if (members == null)
            members = new TreeSet();
          // The same TreeSet is put back each time, so an id repeated under one domain appears
          // once.
          members.add(new Long(nodeId));
          domainMembers.put(prefValue, members);
        }
      }

      // now enumerate all members for each domain
      for (Iterator domainIter = domainMembers.keySet().iterator(); domainIter
          .hasNext();) {
        String domain = (String) domainIter.next();
        println("");
        println(domain);
        TreeSet members = (TreeSet) domainMembers.get(domain);
        for (Iterator memberIter = members.iterator(); memberIter.hasNext();) {
          Long nodeId = (Long) memberIter.next();
          println("  " + nodeId.longValue());
        }
      }
    }

    /**
     * @param ip address of the network element whose domain property is printed
     */
    final public void neDomain(String ip) throws NoSuchProperty {
      // Finds the element by its IP text and prints its model's "domain" property. Nothing is
      // printed for an unknown address, and a missing property propagates as NoSuchProperty.
      INetElement curNe = Network.instance().findNetElemByIp(ip);
      if (curNe != null) {
        INodeModel tmp = curNe.getNodeModel();
        println("NE: " + ip + " domain property: "
            + tmp.getProperty(PREFS_DOMAIN));
      }
    }

    //-------------------------------------------------------------------------

    static class NodeModelComparator implements Comparator {
      /**
       * Shared instance; the private constructor prevents others.
       */
      public static NodeModelComparator instance = new NodeModelComparator();

      private NodeModelComparator() {
      }

      /**
       * Orders NodeModel instances by name. Arguments of other types throw ClassCastException.
       */
      public int compare(Object o1, Object o2) {
        NodeModel s1 = (NodeModel) o1;
        NodeModel s2 = (NodeModel) o2;
        return s1.getName().compareTo(s2.getName());
      }
    }
  }

}
