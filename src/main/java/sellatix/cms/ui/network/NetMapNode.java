/*
 * Draws one network element on a map toolkit, either as a state-colored shape or as a state icon,
 * and keeps that display in step with the element's model. init() binds the node model, seeds the
 * node id, CMS-host flag and optical type, registers observers and runs a first refresh.
 * Notifications arrive in update(), which queues a refresh onto the Swing thread. The refresh
 * recomputes the state from connection and alarm severity, starts or stops alarm-store
 * observation, renames the node, checks for a changed node id, checks the domain on a delayed
 * thread and restores the saved position. The state field drives the color, icon, tooltip, vital
 * stats text and which popup actions are enabled, and destroy() removes the observers.
 */
package sellatix.cms.ui.network;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeType;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.NetworkViewController;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.geom.Point2D;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Node of <code>NetworkMap</code>. */

public class NetMapNode extends DetailedMapNode implements Observer, IVitalStatsPaneObject {

  /**
   * Cached alarm store of this node's element. getElementAlarmStore() fills it lazily and
   * resetElementAlarmStore() clears it when observation stops, so the next lookup asks the model
   * again.
   */
  protected IAlarmStore alarmStore = null;
  private NodeModel model = null;
  /**
   * Topology element for this node. isTopoHost() looks it up by node id on first use, and
   * addObservers() and deleteObservers() observe it only once it has been resolved.
   */
  private INetElement ne = null;
  private String nodeName = "";

  /** Whether this node is the CMS host. */
  private boolean isCmsHost = false;

  /** This value is set from the items found in INodeType.NODE_OPT_TYPES. */
  private int opticalNodeType = 0;

  /** The images will be set in fetchIcons() method. */
  protected Image cachedIcons[] = null;

  /** Name of the node type, used for tooltip. */
  private String toolTipNodeType = null;
  /**
   * Node id seen at the last check, seeded from the model's old node id in init();
   * checkNodeIdChanged() compares the model's current id against it.
   */
  private int nodeId;

  /**
   * Current display state; it changes only through setState(), which also redraws the node.
   */
  protected int state = UNKNOWN_STATE;

  /** All possible state values. */
  public static final int OK_STATE = 0;

  // the default images are indexed by these values
  public static final int MINOR_STATE = 1;
  /**
   * Together with OK_STATE these values index the icon arrays directly (getIcon() uses
   * images[getState()]), so their order must match the image order of every icon set, including
   * DEFAULT_UNK_IMAGE.
   */
  public static final int MAJOR_STATE = 2;
  public static final int CRITICAL_STATE = 3;
  public static final int DISCONNECTED_STATE = 4;
  public static final int UNKNOWN_STATE = 5;
  public static final int OOS_MT_STATE = 6;
  public static final int IS_AINS_STATE = 7;

  public static final String OK_STRING = "OK";
  public static final String MINOR_STRING = "Minor";
  public static final String MAJOR_STRING = "Major";
  public static final String CRITICAL_STRING = "Critical";
  public static final String DISCONNECTED_STRING = "Disconnected";
  /**
   * Name of the model property that holds the saved position, parsed by getPositionXY() in the
   * form "x,y".
   */
  public static final String POSITION_XY = "PositionXY";
  public static final String OOS_MT_STRING = "OOS_MT";
  public static final String IS_AINS_STRING = "IS_AINS";

  //node colors - only when nodes in detailed view mode
  public static final Color OK_COLOR = Color.green;
  public static final Color MINOR_COLOR = Color.yellow;
  public static final Color MAJOR_COLOR = Color.orange;
  public static final Color CRITICAL_COLOR = Color.red;
  public static final Color DISCONNECTED_COLOR = Color.gray;
  public static final Color OOS_MT_COLOR = Color.cyan;
  public static final Color IS_AINS_COLOR = new Color(205, 205, 255);

  // action cmd to open a node
  public static final String CMD_NODE_OPEN = "Open Node";

  // action cmd to reset a node to its saved coordinates
  public static final String CMD_NODE_RESET_POS = "Reset Node Position";

  //action cmd to delete a node
  public static final String CMD_DEL_NODE = "Delete Node";

  //Node optical type strings
  public static final String HUB_STR = "Hub";
  public static final String LINE_STR = "Line";
  public static final String EAST_TERM_STR = "EastTerm";
  public static final String WEST_TERM_STR = "WestTerm";
  public static final String OADM_STR = "Oadm";
  public static final String UNKNOWN_STR = "Unknown";

  // Amplified TDM site
  public static final String HYBRID_SITE = "Amplified TDM";

  /** OSC line display string. */
  public static final String OSC_LINE_STR = "OSC Line";

  /** ROADM display string. */
  public static final String ROADM_STR = "ROADM";

  /**
   * Set at the end of the constructor; until then getState() reports UNKNOWN_STATE.
   */
  private boolean instantiated = false;

  // stateToColor : color map for state
  //   input:
  //     st = state
  //   output:
  //     color of state
  public Color stateToColor(int st) {
    // Cases mirror the state constants. DISCONNECTED_STATE, UNKNOWN_STATE and any unlisted value
    // all share the gray color, so state 5 also draws gray.
    switch (st) {
      case 0:
        return OK_COLOR;
      case 1:
        return MINOR_COLOR;
      case 2:
        return MAJOR_COLOR;
      case 3:
        return CRITICAL_COLOR;
      case 6:
        return OOS_MT_COLOR;
      case 7:
        return IS_AINS_COLOR;
      default:
        return DISCONNECTED_COLOR;
    }
  }

  /** Returns the display string for a state. */

  public static String getStateDescription(int st) {
    // UNKNOWN_STATE (5) and any unlisted value read as "Disconnected", so the text shows no
    // separate wording for the unknown state.
    switch (st) {
      case 0:
        return OK_STRING;
      case 1:
        return MINOR_STRING;
      case 2:
        return MAJOR_STRING;
      case 3:
        return CRITICAL_STRING;
      case 6:
        return OOS_MT_STRING;
      case 7:
        return IS_AINS_STRING;
      default:
        return DISCONNECTED_STRING;
    }
  }

  public NetMapNode(MapToolkit mtk) {
    super(mtk);
    // Field initializers run only after super(mtk) returns. Any getState() call made from the
    // superclass constructor therefore sees this flag false and gets UNKNOWN_STATE, instead of the
    // default 0 in state, which would read as OK.
    instantiated = true;
  }

  public void init(Object userObject, double x, double y, Object netMapLink) {
    if (db.on()) {
      db.println("init() called");
    }

    // The superclass init stores the user object that is read back below, so it must run first.
    super.init(userObject, x, y, netMapLink);

    if (getUserObject() instanceof INodeModel) {
      // Only INodeModel user objects are bound, and the cast assumes each one is a NodeModel.
      this.model = (NodeModel) getUserObject();

      if (this.model == null) {
        return;
      }

      // Id, CMS-host flag and optical type are seeded before observing, so the first refresh
      // compares against real values rather than defaults.
      nodeId = model.getOldNodeId();
      isCmsHost = model.isCmsHost();
      opticalNodeType = getModelOpticalType();
      // Observers are registered before the first refresh, so changes reported while that refresh
      // runs are still delivered.
      addObservers();
      //make sure we have the current state, other than UNKNOWN
      updateNodeAttributes();
    }
  }

  // Returns the icon set for the user object: the element factory's set
  // if available (caching it along with the tooltip node type), otherwise
  // the previously cached set, otherwise the default unknown images.
  protected Image[] fetchIcons(Object obj) {
    if (obj != null) {
      Image[] imgs = getIconSet();
      if (imgs != null) {
        cachedIcons = imgs;
        // The tooltip node type is recomputed only when the element factory supplies a fresh icon
        // set.
        this.toolTipNodeType = getNodeTypeTooltip();
        return imgs;
      }
    }
    if (cachedIcons != null) {
      return cachedIcons;
    } else {
      return DEFAULT_UNK_IMAGE;
    }
  }

  protected Image[] getIconSet() {
    try {
      // A null model gives null, which makes fetchIcons() fall back to its cached or default
      // images.
      if (model == null) {
        return null;
      }
      // A failure of the factory lookup or of its icon set is logged and also yields null.
      return ElementFactoryFinder.getElementFactory(model).getIconSet(model);

    } catch (Exception ex) {
      if (db.on()) {
        db.println("Caught exception in getIconSet()");
        db.printStackTrace(ex);
      }
    }
    return null;
  }

  /** check to see if this node is in the Topology database */
  private boolean isTopoHost() {
    boolean isHost = false;
    // The lookup runs until it succeeds: a found element is reused, and a null result is retried
    // on the next call.
    if (ne == null) {
      if (model != null) {
        Network network = Network.instance();
        ne = network.findNetElem(model.getNodeId());
      } else {
        // With debugging off this branch falls through with ne still null, so the result is false
        // in both cases.
        if (db.on()) {
          db.println("Unable to aquire reference to NetElement.");
          return false;
        }
      }
    }
    if (ne != null) {
      isHost = ne.isTopoHost();
    }
    if (db.on()) {
      db.println("Is this a Topo Host? " + isHost);
    }
    return isHost;
  }

  private void changeNodeName(String newName) {
    try {
      // Topology hosts are marked by a trailing asterisk, so node "A" is shown as "A*".
      if (isTopoHost()) {
        newName = newName + "*";
      }
      setName(newName);
      // A bold font marks the CMS host, and only on the network map.
      if (this.isCmsHost && isNetworkMap()) {
        setFontStyle(Font.BOLD);
      }
    } catch (Exception ex) {
      if (db.on()) {
        db.printStackTrace(ex);
      }
    }
  }

  private String getNewNodeName() {
    // Starts from the displayed name, so a failing or absent model leaves the name unchanged.
    String newName = getName();
    try {
      newName = model.getName();
    } catch (Exception ex) {
      if (db.on()) {
        db.printStackTrace(ex);
      }
    }
    return newName;
  }

  /**
   * Moves this node to its saved position, unless that position is the
   * canvas center.
   */
  protected synchronized void resetPosition() {

    // Only model-backed nodes have a saved position.
    if (!(getUserObject() instanceof INodeModel)) {
      if (db.on) {
        db.println("resetPosition: MapNode isn't a INodeModel");
      }
      return;
    }

    Point2D xy = getPositionXY(mtk, (INodeModel) getUserObject());
    // Taken together, the two branches move the node unless the position equals the canvas center
    // on both axes, which is getPositionXY()'s fallback value. For example, with center (400,300),
    // a saved (400,120) still moves the node, while (400,300) does not.
    if (xy.getX() == mtk.getCanvasCenterX()
        && xy.getY() != mtk.getCanvasCenterY()) {
      setCoordinates(MapPersist.toNewX((int) xy.getX()),
          MapPersist.toNewY((int) xy.getY()));
    } else if (xy.getX() != mtk.getCanvasCenterX()) {
      setCoordinates(MapPersist.toNewX((int) xy.getX()),
          MapPersist.toNewY((int) xy.getY()));
    }
    // The view is refreshed even when the node did not move.
    mtk.updateView();
  }

  public static Point2D.Double getPositionXY(MapToolkit mtk, INodeModel node) {
    //  restore coordinates
    double x = mtk.getCanvasCenterX();
    // The canvas center is returned for a null or uninitialised model, for node id 0, or when both
    // the property and the longitude/latitude lookups fail.
    double y = mtk.getCanvasCenterY();

    if (node == null) {
      return new Point2D.Double(x, y);
    }

    if (!node.isInited() || node.getNodeId() == 0) {
      return new Point2D.Double(x, y);
    }

    try {
      // The property has the form "x,y", so "120.5,80" gives x 120.5 and y 80. A missing property
      // or comma throws, and the code falls through to the geographic position.
      String coord = node.getProperty(POSITION_XY);
      String x_str = coord.substring(0, coord.indexOf(','));
      String y_str = coord.substring(coord.indexOf(',') + 1);
      x = Double.parseDouble(x_str);
      y = Double.parseDouble(y_str);

      if (db.on) {
        db.println("getPositionXY: node=" + node.getName()
            + ", x=" + x + " y=" + y);
      }
      return new Point2D.Double(x, y);
    } catch (Exception ex) {
      if (db.on()) {
        db.printStackTrace(ex);
      }
      // try to use longitude/latitude
      try {
        // Fallback that converts the model's longitude and latitude to world coordinates through
        // the toolkit.
        x = mtk.toWorldX(node.getLongitude());
        y = mtk.toWorldY(node.getLatitude());

        if (db.on) {
          db.println("getPositionXY: node=" + node.getName());
          db.println("translate longitude=" + node.getLongitude()
              + " to X=" + x);
          db.println("translate latitude=" + node.getLatitude()
              + " to Y=" + y);
        }
        return new Point2D.Double(x, y);
      } catch (Exception ex2) {
        if (db.on()) {
          db.printStackTrace(ex2);
        }
      }
    }
    return new Point2D.Double(x, y);
  }

  public int getState() {
    if (db.on()) {
      db.println("getState for " + getName() + " returning " + state);
    }
    // Guard for calls made before the constructor completes; see the constructor.
    if (!instantiated) {
      return UNKNOWN_STATE;
    }
    return this.state;
  }

  private int getModelState() {
    // Precedence runs from an unknown element type, to disconnection, to alarm severity.
    if (model == null || !this.model.neTypeKnown()) {
      return UNKNOWN_STATE;
    }
    if (!this.model.isInited() || !this.model.getConnectionState()) {
      return DISCONNECTED_STATE;
    }
    // A connected node whose alarm store cannot be obtained is still reported as disconnected.
    IAlarmStore store = getElementAlarmStore();
    if (store != null) {
      return getMapNodeState(store.getAlarmStatus());
    }
    return DISCONNECTED_STATE;
  }

  private void setState(int state) {
    // Every state change redraws the node, as a color or an icon depending on the view mode.
    this.state = state;
    updateGraphic();
  }

  // Optical type of optical and hybrid nodes
  private int getModelOpticalType() {
    // 0 is also kept when the model is absent or uninitialised, or has another node type, or when
    // the lookup throws.
    int opticalType = 0; //default unknown
    if (this.model == null) {
      return opticalType;
    }
    if (!this.model.isInited()) {
      return opticalType;
    }
    // The optical type is read only for node types 1 and 2. An exception is logged as severe and
    // leaves the result at 0.
    if (this.model.getNodeType() == 2
        || this.model.getNodeType() == 1) {
      try {
        opticalType = this.model.getNodeOpticalType();
      } catch (Exception ex) {
        db.severe("Caught " + ex + " in getModelOpticalType()");
        if (db.on()) {
          db.printStackTrace(ex);
        }
      }
    }
    return opticalType;
  }

  protected void updateGraphic() {
    // The detailed view draws nodes as colored shapes, so only the color is set; otherwise the
    // state icon is swapped.
    if (mtk.isDetailed()) {
      int s = getState();
      setColor(stateToColor(s));
    } else {
      setIcon(getIcon());
    }
  }

  //translate from AlarmStatus to MapNode states
  public static int getMapNodeState(IAlarmStatus status) {
    // A null status counts as OK, so a node whose store has no status yet shows as OK.
    int state = OK_STATE;
    if (status != null) {
      // Severities 0 to 3 map one to one onto OK through CRITICAL. Any other severity is logged
      // and treated as disconnected.
      switch (status.getHighestSeverity()) {
        case 0:
          state = OK_STATE;
          break;
        case 1:
          state = MINOR_STATE;
          break;
        case 2:
          state = MAJOR_STATE;
          break;
        case 3:
          state = CRITICAL_STATE;
          break;
        default:
          db.println("Unexpected AlarmStatus = " + status);
          state = DISCONNECTED_STATE;
          break;
      }
    }
    if (db.on()) {
      db.println("getMapNodeState(" + status + ") returns " + state);
    }
    return state;
  }

  //translate from AlarmStatus to MapNode colors
  public static Color getMapNodeColor(IAlarmStatus status) {
    // Uses the same severity mapping as getMapNodeState() but returns the state's color: severity
    // 2 gives orange, and a null status gives green.
    Color color = OK_COLOR;
    if (status != null) {
      switch (status.getHighestSeverity()) {
        case 0:
          color = OK_COLOR;
          break;
        case 1:
          color = MINOR_COLOR;
          break;
        case 2:
          color = MAJOR_COLOR;
          break;
        case 3:
          color = CRITICAL_COLOR;
          break;
        default:
          db.println("Unexpected AlarmStatus = " + status);
          color = DISCONNECTED_COLOR;
          break;
      }
    }
    if (db.on()) {
      db.println("getMapNodeState(" + status + ") returns " + color);
    }
    return color;
  }

  /**
   * Debug logger shared by all nodes and by the static helpers.
   */
  private static final SDebug db = new SDebug("NetMapNode");

  public void update(Observable observable, Object arg) {
    if (db.on()) {
      db.println("update: received an update from:" + observable
          + " arg=" + arg);
    }

    // Reacts to connection notices, to CHANGED updates from the node model or the topology
    // element, and to any alarm status argument; other notifications are ignored.
    if (observable instanceof NodeModel.ConnectionNotifier
        || (observable instanceof NodeModel
            && arg == ModelUpdateType.CHANGED)
        || (observable instanceof INetElement
            && arg == ModelUpdateType.CHANGED)

        || (arg instanceof IAlarmStatus)) {

      // The refresh is queued to run on the Swing event thread whatever thread delivered the
      // notification. The same Runnable instance is posted for every update.
      SwingUtilities.invokeLater(updateNodeAttributes);

      // If this nodes belong to the NetworkMap, then we
      // should update the VitalsStats viewer
      if (mtk instanceof NetworkMap) {
        NetworkMap netMap = (NetworkMap) mtk;
        netMap.updateVitalStatsPane(this);
      }
    }
  }

  /**
   * Runs updateNodeAttributes(), posted to the Swing thread.
   */
  private class UpdateNodeAttributes implements Runnable {
    public void run() {
      updateNodeAttributes();
    }
  }

  /**
   * Single instance per node, posted by update().
   */
  private UpdateNodeAttributes updateNodeAttributes =
      new UpdateNodeAttributes();

  // Refreshes connection state, name, node id/domain and position.
  private void updateNodeAttributes() {

    // Order matters: the connection check comes first so the state and alarm observation are
    // current, then the name, then the id and domain (real nodes only), then the position.
    checkConnection();

    checkNodeNameChanged();

    if (!isVirtual()) {
      checkNodeAttributes();
    }

    updateNodePosition();
  }

  private void checkConnection() {
    // getState() gives the displayed state and getModelState() the state derived from the model
    // now. When they match, only the optical type check below runs.
    int oldState = this.getState();
    int modelState = this.getModelState();

    if (oldState != modelState) {
      try {
        if (mtk instanceof NetworkMap) {
          NetworkMap netMap = (NetworkMap) mtk;
          netMap.updateToolbar();
        }

        // When the old state was UNKNOWN or DISCONNECTED, alarm observation starts, which also
        // happens on a move from UNKNOWN to DISCONNECTED. Otherwise a move into DISCONNECTED stops
        // it and drops the cached store.
        if (oldState == UNKNOWN_STATE || oldState == DISCONNECTED_STATE) {
          // Instead of UNKNOWN_STATUS
          // try to observe IAlarmStore status.
          // if fail then still UNKNOWN_STATUS

          if (db.on()) {
            db.println("Update: " + getName()
                + " no longer "
                + "disconnected; observing its alarm store.");
          }
          startObservingAlarmStore();

        } else if (modelState == DISCONNECTED_STATE) {
          if (db.on()) {
            db.println("Update: " + getName()
                + " no longer "
                + "connected; stop observing its alarm store.");
          }
          stopObservingAlarmStore();
        }

        if (db.on()) {
          db.println("received connection update:"
              + " node=" + getName() + " ST="
              + oldState + "->" + modelState);
        }

        // Notify NVC for map changes
        NetworkViewController nvc = NetworkViewController.instance();

        if (nvc != null) {
          boolean oldConn = true;
          boolean newConn = true;

          // Connectivity compares the state field with the new state, so moves between UNKNOWN and
          // an alarm state, or between two severities, never reach the controller. For example, 4
          // to 2 reports true, while 2 to 3 reports nothing.
          oldConn = this.state != DISCONNECTED_STATE;
          newConn = modelState != DISCONNECTED_STATE;
          if (oldConn != newConn) {
            if (db.on()) {
              db.println("Notifying NVC of conn state change to "
                  + newConn);
            }

            nvc.nodeConnectionStateChanged(model, newConn);
          }
        }

      } catch (Exception ex) {
        db.println("checkConnection: caught exception");
        db.printStackTrace(ex);
      } finally {
        // The finally block makes the new state stick, and the node redraw, even when the
        // notifications above throw.
        this.setState(modelState);
      }
    }

    // Checked on every refresh, independently of the state change. A different optical type
    // redraws the node before the new value is stored.
    int nodeOpticalType = getModelOpticalType();

    if (this.opticalNodeType != nodeOpticalType) {
      updateGraphic();
      this.opticalNodeType = nodeOpticalType;
    }
  }

  private void updateNodePosition() {
    // Map property 101 is read for this node; when it is false the node is put back at its saved
    // position.
    if (!mtk.getMapProperty(this, 101)) {
      resetPosition();
    }
    mtk.updateView();
  }

  /**
   * A node name has changed in the model;
   * update the name in the display.
   */
  void updateNodeName() {
    // The rename is queued onto the Swing thread. For a virtual node, each node returned by
    // getVNodes() is renamed instead of this one.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        String name = getNewNodeName();
        if (!isVirtual()) {
          changeNodeName(name);
        } else {
          MapNode[] nodes = getVNodes();
          for (int i = 0; i < nodes.length; i++) {
            // The cast assumes every virtual node is a NetMapNode.
            NetMapNode netMapNode = (NetMapNode) nodes[i];
            netMapNode.changeNodeName(name);
          }
        }
      }
    });
    // The vital stats refresh is not queued, so it can run before the rename above.
    if (mtk instanceof NetworkMap) {
      NetworkMap netMap = (NetworkMap) mtk;
      netMap.updateVitalStatsPane(this);
    }
  }

  private void checkNodeIdChanged() {
    if (model != null) {
      int newNodeId = model.getNodeId();
      if (db.on) {
        db.println("oldNodeId=" + nodeId + " newNodeId=" + newNodeId);
      }
      // Nothing happens while the stored id is 0 or equals the model's id. Otherwise the
      // controller history and the network model move from the old id to the new one, the user is
      // warned that circuits need repair, and only then is the new id stored, so the warning does
      // not repeat.
      if (nodeId != newNodeId && nodeId != 0) {

        NetworkViewController nvc =
            NetworkViewController.instance();
        nvc.repairHistory(nodeId, newNodeId);
        NetworkModel.instance().nodeIdChanged(nodeId,
            newNodeId);
        String message =
            ErrorMsg.getString(NEMC.WID_NEED_TO_REPAIR_CKTS_PARAM_1,
                model.getName());
        SellatixDialog.warningDialog(
            JOptionPane.getFrameForComponent(mtk.getGraphWindow()),
            message,
            "Node MAC Address Change",
            false);
        // Update the latest nodeId
        nodeId = newNodeId;
      }
    }
  }

  private void checkNodeNameChanged() {
    try {
      String oldName = getName();
      String newName = getNewNodeName();
      // getNewNodeName() falls back to the displayed name on failure, so a model error never
      // causes a rename.
      if (!newName.equals(oldName)) {
        this.changeNodeName(newName);
        if (db.on()) {
          db.println("Update: Node name changed, "
              + oldName + " -> " + newName);
        }
      }
    } catch (Exception ex) {
      if (db.on()) {
        db.printStackTrace(ex);
      }
    }
  }

  private void checkNodeAttributes() {
    try {
      // The id and domain checks are guarded separately, so a failure in the id check still lets
      // the domain check start.
      checkNodeIdChanged();
    } catch (Exception ex) {
      if (db.on()) {
        db.println("Caught exception in checkNodeAttributes->"
            + "checkNodeIdChanged()");
        db.printStackTrace(ex);
      }
    }

    // The domain check runs on its own thread after a short delay.
    try {
      (new Thread("DomainThread") {
        public void run() {
          try {
            // The domain check waits 500 ms on a new thread named DomainThread, off the Swing
            // thread. An interruption is only logged, and the check still runs.
            Thread.sleep(500);
          } catch (InterruptedException ex) {
            if (db.on()) {
              db.println("Caught InterruptedException in "
                  + "checkNodeAttributes");
              db.printStackTrace(ex);
            }
          }
          checkNodeDomainChanged();
        }
      }).start();
    } catch (Exception ex) {
      if (db.on()) {
        db.println("Caught exception in checkNodeAttributes->"
            + "checkNodeDomainChanged()");
        db.printStackTrace(ex);
      }
    }
  }

  private void checkNodeDomainChanged() {
    // Skipped when domains are kept in preferences or when the node sits on a map other than the
    // network map.
    if (!MapPersist.storeDomainInPrefs() && isNetworkMap()) {
      // get the node's domain from the model
      if (model != null) {
        String oldDomainName = getDomainName();
        String newDomName =
            MapPersist.getNodeDomain(model);

        if (db.on) {
          db.println("checkNodeDomainChanged: node="
              + this.getName() + " old domain="
              + oldDomainName + " new domain="
              + newDomName);
        }
        // The domain steps run while holding the toolkit's lock, so concurrent domain threads of
        // these nodes apply creation, move and cleanup one at a time.
        if (!newDomName.equals(oldDomainName)) {
          synchronized (mtk) {
            // A new domain is created at this node's center when it is not on the map yet. An
            // empty name means no domain, so the node is moved out of any domain instead.
            if (!newDomName.equals("") && !mtk.containsDomain(newDomName)) {
              // Create new domain
              mtk.createDomain(
                  newDomName, this.getCenterX(),
                  this.getCenterY(), null);
            }
            // Move node into new domain
            if (newDomName.equals("")) {
              mtk.moveNode(mtk.getMapNode(model));
            } else {
              mtk.moveNode(mtk.getMapNode(model),
                  newDomName);
            }

            // Remove old domain if needed
            mtk.removeEmptyDomain(oldDomainName);
            // Update view
            mtk.updateView();
          }
        }
      }
    }
  }

  /**
   * Set up all observers on the NetElement.
   */
  private void addObservers() {
    if (model != null) {
      // Connection notices and indirect model updates feed update(). The alarm store is observed
      // only later, from checkConnection().
      model.getConnectionNotifier().addObserver(this);

      ModelIndirectObservable.instance().addObserver(model, this);
    }
    if (ne != null) {
      ne.addObserver(this);
    }
    // Let startObservingAlarmStore() take care of IAlarmStore.
  }

  private void startObservingAlarmStore() {
    if (db.on) {
      db.println("startObservingAlarmStore: node " + getName());
    }
    IAlarmStore store = getElementAlarmStore();
    if (store != null) {
      // If no store can be obtained, no alarm updates arrive until a later state change tries
      // again.
      store.addAlarmStatusObserver(this);
    }
  }

  private void stopObservingAlarmStore() {
    if (db.on) {
      db.println("stopObservingAlarmStore: node " + getName());
    }
    IAlarmStore store = getElementAlarmStore();
    if (store != null) {
      store.deleteAlarmStatusObserver(this);
      // Dropping the cached store makes the next getElementAlarmStore() fetch it again from the
      // model.
      resetElementAlarmStore();
    }
  }

  /**
   * Delete all observers on the NetElement.
   */
  protected void deleteObservers() {
    if (model != null) {
      model.getConnectionNotifier().deleteObserver(this);
      ModelIndirectObservable.instance().deleteObserver(model, this);
      // Alarm observation is stopped only when a model exists, since the store comes from the
      // model.
      stopObservingAlarmStore();
    }
    if (ne != null) {
      ne.deleteObserver(this);
    }
  }

  public void destroy() {
    if (db.on) {
      db.println("destroy() called");
    }
    try {
      // Failures while removing observers are logged, so super.destroy() always runs.
      deleteObservers();
    } catch (Exception ex) {
      if (db.on()) {
        db.println("Caught exception in destroy()");
        db.printStackTrace(ex);
      }
    }
    super.destroy();
  }

  private String getNodeTypeTooltip() {
    String tooltip = null;
    //  get nodetype name
    try {
      // The index from getNodeOpticalType() selects the tooltip name. An out-of-range index or an
      // absent model is caught, logged as severe and leaves null.
      if (model.getNodeType() == 2
          || model.getNodeType() == 1) {
        int nidx = model.getNodeOpticalType();
        tooltip = INodeType.NODE_OPT_TYPES[nidx];
        if (db.on()) {
          db.println("tooltip=" + tooltip);
        }
      }
    } catch (Exception ex) {
      db.severe("Caught " + ex
          + ", please check that INodeType.NODE_OPT_TYPES "
          + "is up-to-date.");
    }
    return tooltip;
  }

  public String getToolTipText() {
    int state = getState();

    // A disconnected node reports "not responding" regardless of its alarms.
    if (state == this.DISCONNECTED_STATE) {
      return getName() + ": Node not responding";
    } else {
      IAlarmStore store = getElementAlarmStore();
      if (store != null) {
        IAlarmStatus status = store.getAlarmStatus();
        String tNodeType = "";
        if (toolTipNodeType != null) {
          tNodeType = toolTipNodeType + ":";
        }
        if (status != null) {
          StringBuffer tip = new StringBuffer();
          if (this.isVirtual()) {
            tip.append(this.getRealNode().getDomainName() + "(");
          }
          // Node A of type Hub with 1 critical, 2 major and 3 minor alarms gives "A:Hub: CR:1 MJ:2
          // MI:3"; a virtual one whose real node is in domain D gives "D(A:Hub: CR:1 MJ:2 MI:3)".
          tip.append(getName() + ":");
          tip.append(tNodeType);
          tip.append(" CR:" + status.critical());
          tip.append(" MJ:" + status.major());
          tip.append(" MI:" + status.minor());
          if (this.isVirtual()) {
            tip.append(")");
          }
          return tip.toString();
        } else {
          // A null status is shown as zero counts.
          if (this.isVirtual()) {
            return "(" + getName() + ":" + tNodeType + " CR:0 MJ:0 MI:0 )";
          } else {
            return getName() + ":" + tNodeType + " CR:0 MJ:0 MI:0";
          }
        }
      }
    }

    // The element store does not exist yet.
    return getName() + ": Node not responding";
  }

  protected boolean isSuperuser() {
    // The superuser check is made against this node's model.
    return AbstractPane.isUserAuthorized(model,
        SecurityLevel.SUPERUSER);
  }

  // 1 if this node is the link's source, 2 if its destination, else 0.
  protected int getNodeRoleInNetLink(INetLink link) {
    Object obj = getUserObject();
    // Roles are decided by reference identity with the link ends' node models, not by equals().
    if (link == null || obj == null || !(obj instanceof INodeModel)) {
      return 0;
    }
    INodeModel model = (INodeModel) obj;
    INodeModel src = link.getSrc().getNodeModel();
    INodeModel dst = link.getDst().getNodeModel();
    if (model == src) {
      return 1;
    }
    if (model == dst) {
      return 2;
    }
    return 0;
  }

  protected void initPopupMenu(UPopupMenu menu) {

    int state = getState();

    // Open and Reset Position are always added but enabled only when the state is neither
    // disconnected nor unknown.
    actOrg.addMenuItem(menu, null, CMD_NODE_OPEN, KeyEvent.VK_O);
    actOrg.getAbstractButton(CMD_NODE_OPEN).setEnabled(
        state != DISCONNECTED_STATE && state != UNKNOWN_STATE);

    actOrg.addMenuItem(menu, null, CMD_NODE_RESET_POS, KeyEvent.VK_R);
    actOrg.getAbstractButton(CMD_NODE_RESET_POS).setEnabled(
        state != DISCONNECTED_STATE && state != UNKNOWN_STATE);

    // Delete is offered only on the network map and only for real nodes.
    if (isNetworkMap()) {
      menu.addSeparator();

      // Only non virtual node can be deleted from map
      if (!this.isVirtual()) {
        actOrg.addMenuItem(menu, null, CMD_DEL_NODE, KeyEvent.VK_D);
      }
    }

    super.initPopupMenu(menu);

    // Runs after the superclass menu setup. The Move Node Back To Parent View action is enabled
    // only for a superuser, in a state that is neither disconnected nor unknown, and on the
    // network map.
    boolean ctrl = (isSuperuser()
        && state != DISCONNECTED_STATE
        && state != UNKNOWN_STATE && isNetworkMap());

    actOrg.setEnabled("Move Node Back To Parent View", ctrl);

  }

  // Node commands are handled here; everything else goes to the superclass.
  public void actionPerformed(ActionEvent e) {

    String cmd = e.getActionCommand();

    // Commands are compared by reference, so a command matches only when the event carries the
    // same String object as the constant.
    if (cmd == CMD_NODE_OPEN) {
      doOpenNode();
    } else if (cmd == CMD_NODE_RESET_POS) {
      doResetPos();
    } else if (cmd == CMD_DEL_NODE) {
      doDeleteNode();
    } else {
      super.actionPerformed(e);
    }
  }

  /**
   * Opening a node reuses the double-click behaviour.
   */
  protected void doOpenNode() {
    // Open the node
    this.doubleClicked();
  }

  /**
   * Remove this node from its domain and delete it from the network map.
   */
  protected void doDeleteNode() {
    if (getUserObject() instanceof INodeModel) {
      // Domain membership is cleared before the element is deleted from the controller's network
      // map.
      MapPersist.removeNodeFromDomain(this, null);
      NetworkViewController nvControl = NetworkViewController.instance();
      NetworkMap netMap = nvControl.getNetworkMap();
      netMap.deleteSelectedNetElement((INodeModel) getUserObject());
    }
  }

  public synchronized void doResetPos() {
    String message = "This operation will overwrite the previously saved"
        + " node position.\nOK to continue?";
    // Nothing moves unless the user confirms overwriting the saved position.
    if (!SellatixDialog.yesNoDialog(
        JOptionPane.getFrameForComponent(mtk.getGraphWindow()),
        message,
        "Reset Node Position")) {
      return;
    }

    this.resetPosition();
  }

  // A node can be inserted into a domain only on the network map,
  // only when it is neither disconnected nor unknown, and only if the
  // user is a superuser or domains are stored in preferences.
  protected boolean canInsertToDomain() {

    if (!isNetworkMap()) {
      return false;
    }

    int state = getState();
    if (state == NetMapNode.DISCONNECTED_STATE
        || state == NetMapNode.UNKNOWN_STATE) {
      ErrorMsg.displayWarning(null,
          NEMC.WID_UNABLE_INSERT_NODE_INTO_DOMAIN);
      return false;
    }

    // Either superuser rights or domains kept in preferences allow insertion, and each refusal
    // shows its own warning.
    if (!isSuperuser() && !MapPersist.storeDomainInPrefs()) {
      ErrorMsg.displayWarning(null,
          NEMC.WID_INSUFFICIENT_SECURITY_PRIVILEGE);
      return false;
    }
    return true;
  }

  protected Image getIcon() {
    if (mtk.isDetailed()) {
      // The detailed view draws colors, so no icon is returned.
      return null;
    }

    // Offset of the virtual half of the icon array: a virtual node in MAJOR_STATE (2) uses index
    // 10 and a real one index 2. An index beyond the array is caught and gives null.
    int pos = 8;

    try {
      // Obtain the set of icons for this user object.
      Image images[] = fetchIcons(getUserObject());

      // Retrieve the image corresponding to our state.
      if (isVirtual()) {
        // Since virtual node is offset 8 (8-15)
        return images[pos + getState()];
      } else {
        return images[getState()];
      }

    } catch (Exception ex) {
      if (NetMapNode.db.on) {
        NetMapNode.db.println("getImage: caught exception");
        NetMapNode.db.printStackTrace(ex);
      }
      return null;
    }
  }

  // Default unknown images, indexed by state:
  // green,yellow,orange,red,gray,blue,dkBlue,magenta;
  // virtual nodes use the same set at offset 8 [8-15]

  private static final Image[] DEFAULT_UNK_IMAGE = new Image[] {
      createImage("/images/icons/unknown/32x32-Unknown_green_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_yellow_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_orange_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_red_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_grey_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_blue.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_dkblue_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_magenta_dim.gif"),
      //virtual
      createImage("/images/icons/unknown/32x32-Unknown_green_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_yellow_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_orange_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_red_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_grey_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_blue.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_dkblue_dim.gif"),
      createImage("/images/icons/unknown/32x32-Unknown_magenta_dim.gif"),
  };

  private IAlarmStore getElementAlarmStore() {
    if (this.alarmStore == null) {
      if (model != null) {
        try {
          // A failed lookup leaves the cache null, so the store is requested again on the next
          // call.
          this.alarmStore  = model.getElementAlarmStore();
        } catch (AbstractCmsIOException ex) {
          db.println("Caught exception in getElementAlarmStore()");
          if (db.on()) {
            db.printStackTrace(ex);
          }
        } catch (Exception ex) {
          db.println("Caught exception in getElementAlarmStore()");
          if (db.on()) {
            db.printStackTrace(ex);
          }
        }
      }
    }
    return this.alarmStore;
  }

  /** Returns the text shown in the vital stats pane. */
  public String getVitalStatsString() {
    StringBuffer strBuffer = new StringBuffer();
    // Requires a model. The alarm counts come from the model's store directly, not the cached one,
    // and any failure there appends "(N/A alarm status)".
    strBuffer.append(model.getName() + " \n");
    if (isCmsHost) {
      strBuffer.append("CTC (login) host\n");
    }
    if (isTopoHost()) {
      strBuffer.append("Topology host\n");
    }
    if (!model.isInited() || !model.getConnectionState()) {
      strBuffer.append("Node is disconnected\n");
    }

    //  get node status
    try {
      IAlarmStatus status = model.getElementAlarmStore().getAlarmStatus();
      strBuffer.append("Critical : "+ status.critical() + "\n");
      strBuffer.append("Major    : "+ status.major() + "\n");
      strBuffer.append("Minor    : "+ status.minor());

    } catch (Exception ignoreIt){
      strBuffer.append("(N/A alarm status)");
    }
    // Uses the real node's domain, so a virtual node shows its real node's domain; the line is
    // left out when that name is empty.
    String domainName = this.getRealNode().getDomainName();
    if (domainName.length() > 0) {
      strBuffer.append("\nDomain   : " + domainName);
    }
    return strBuffer.toString();
  }

  private void resetElementAlarmStore() {
    this.alarmStore = null;
  }

  private boolean isNetworkMap() {
    return mtk instanceof NetworkMap;
  }
}
