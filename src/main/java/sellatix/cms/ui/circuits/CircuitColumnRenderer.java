/*
 * Renders and sorts the cells of a Swing table of network circuits, one renderer instance per
 * column, with the column id doubling as the instance's mode. getTableCellRendererComponent turns
 * an INetCircuit into text on a reused JLabel, or on a JTextArea for multi-line values, and
 * compareColumn orders two circuits by the same column. The static helpers getEndpoints,
 * getEndpoint, getSpans, sortSpans, getSpan and getVlanList build the endpoint, span and VLAN
 * strings that both rendering and sorting use. Span highlight colors are migrated in preferences
 * when the class loads, and read back by loadColors. A static spanDetailsOn flag, shared by all
 * instances, switches the spans column between a count and a sorted list of span endpoints.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitNode;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.NetVlanInfoCellRenderer;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.VlanInfoCellRenderer;
import sellatix.cms.ui.Wavelength;
import sellatix.cms.vlan.NetVlanInfo;
import sellatix.util.ColorUtil;
import sellatix.util.ComparisonUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class CircuitColumnRenderer extends AbstractColumnRenderer
{
  // columns in tabbed circuit display
  public static final int NAME       =  0;
  public static final int TYPE       =  1;
  public static final int SIZE       =  2;
  public static final int CHANNEL_ID  = 3;
  public static final int DIR        =  4;
  public static final int OPT_DIR    =  5;
  public static final int PROT       =  6;
  public static final int STATUS     =  7;
  public static final int SOURCE     =  8;
  public static final int DEST       =  9;
  public static final int VLANS      = 10;
  public static final int SPANS      = 11;
  public static final int STATE      = 12;
  public static final int LOOPBACK   = 13;
  public static final int VCATSTATE  = 14;

  // modes
  static final int BY_NAME = 0;
  /**
   * Mode values index the rows of columns; the table's column set is chosen from a row by
   * createTableRenderers.
   */
  static final int VCAT_MEM_TABLE = 1;

  /**
   * One row per mode listing the column ids in display order: row BY_NAME has 14 columns with the
   * optical ones, row VCAT_MEM_TABLE has 12 and adds VCATSTATE instead.
   */
  static final int[][] columns =
  {
    { NAME,  TYPE,  SIZE,  CHANNEL_ID,  DIR,  OPT_DIR,  PROT,  STATUS,  SOURCE,  DEST,  VLANS,  SPANS,  STATE,  LOOPBACK, },
    { NAME,  TYPE,  SIZE,                DIR,           PROT,  STATUS,  SOURCE,  DEST,  SPANS,  STATE,  LOOPBACK,  VCATSTATE },
  };

  //
  // Colors for span display
  //

  public static Color ACTIVE_BG  = Color.green;
  public static Color ACTIVE_FG  = Color.black;
  public static Color STANDBY_BG = new Color(128, 0, 192);
  public static Color STANDBY_FG = Color.white;

  // span state prefs
  public static String PREFS_CIRCUITS   = "ctc.circuits";
  /**
   * Preference keys under the PREFS_CIRCUITS group holding the active and standby span background
   * colors as RGB strings.
   */
  public static String PREFS_ACTIVE_SPAN  = "activespan";
  public static String PREFS_STANDBY_SPAN = "standbyspan";

  /** Returns the span state ("ACT","SBY" or "") from the span color.
    * @param color The color that is set based on the span state.
    * @return String ("ACT","SBY" or "");
    */
  public static String getStateStringFromColor(Color color)
  {
    // Matching uses ==, so only the exact Color objects now held in ACTIVE_BG or STANDBY_BG give
    // "ACT" or "SBY"; an equal color built elsewhere, or null, gives "".
    String serviceState = "";
    if(color != null)
    {
      if(color == CircuitColumnRenderer.ACTIVE_BG)
        serviceState = "ACT";
      else if(color == CircuitColumnRenderer.STANDBY_BG)
        serviceState = "SBY";
      else
        serviceState = "";
    }
    return serviceState;
  }

  /**
   * Must run after the static initializer's preferenceCleanup so migrated legacy values are seen;
   * it replaces the public static background fields and recomputes the matching foregrounds.
   */
  public static void loadColors() {
    // we load the span colors from the preferences
    // if they are not preferences, we place the current default into the preferences

    ACTIVE_BG = getColorPreference(
                                   PREFS_ACTIVE_SPAN, ACTIVE_BG);
    STANDBY_BG = getColorPreference(
                                    PREFS_STANDBY_SPAN, STANDBY_BG);

    // ACTIVE_FG and STANDBY_FG are currently not set by the user, so we
    // compute this based on green value.
    if (ACTIVE_BG.getGreen() >= 127)
      ACTIVE_FG = Color.black;
    else
      ACTIVE_FG = Color.white;
    // Foreground contrast rule: black text when the green channel is 127 or more, else white; the
    // default Color.green (green 255) gets black, and the default standby (128, 0, 192), green 0,
    // gets white.
    if (STANDBY_BG.getGreen() >= 127)
      STANDBY_FG = Color.black;
    else
      STANDBY_FG = Color.white;
  }

  /**
   * Widths of 1 or less are ignored, leaving the previous width in place.
   */
  public void setWidth(int width) {
    if (width > 1)
      this.width = width;
  }

  /**
   * Migrates legacy per-color keys: "activespan.fg" and "standbyspan.fg" are dropped outright, and
   * each ".bg" value is copied to the plain key only if that key is not already set, then removed.
   */
  private static void preferenceCleanup()
  {
    // legacy per-color span preference keys
    String activeFgKey = PREFS_ACTIVE_SPAN+".fg";
    String activeBgKey = PREFS_ACTIVE_SPAN+".bg";
    String standbyFgKey = PREFS_STANDBY_SPAN+".fg";
    String standbyBgKey = PREFS_STANDBY_SPAN+".bg";

    Preferences prop = Preferences.instance();

    // Foreground colors are no longer stored; loadColors derives them from the background.
    prop.removeProperty(PREFS_CIRCUITS, activeFgKey);
    prop.removeProperty(PREFS_CIRCUITS, standbyFgKey);

    // if the colors are legacy-stored in preferences, we
    // need to map them over and get rid of it.  This may be null, if
    // no user preferences are set
    String oldActiveColor = prop.getProperty(PREFS_CIRCUITS, activeBgKey, null);
    String activeColor = prop.getProperty(PREFS_CIRCUITS, PREFS_ACTIVE_SPAN, null);

    // An existing new-style value wins over the legacy one, so a user's newer choice is never
    // overwritten by migration.
    if (oldActiveColor != null) {
      if (activeColor == null)
        prop.setProperty(PREFS_CIRCUITS, PREFS_ACTIVE_SPAN, oldActiveColor);
      prop.removeProperty(PREFS_CIRCUITS, activeBgKey);
    }

    String oldStandbyColor = prop.getProperty(PREFS_CIRCUITS, standbyBgKey, null);
    String standbyColor = prop.getProperty(PREFS_CIRCUITS, PREFS_STANDBY_SPAN, null);

    if (oldStandbyColor != null) {
      if (standbyColor == null)
        prop.setProperty(PREFS_CIRCUITS, PREFS_STANDBY_SPAN, oldStandbyColor);
      prop.removeProperty(PREFS_CIRCUITS, standbyBgKey);
    }
  }

  /**
   * Reads a color preference and, when ColorUtil yields null for the stored string or nothing is
   * stored, writes the default back as an RGB string so the preference exists on the next read.
   */
  private static Color getColorPreference(String preferenceName, Color defaultColor) {
    // first check if the named preference exists
    Color color = ColorUtil.getColor( Preferences.instance().getProperty(PREFS_CIRCUITS, preferenceName, null) );
    if (color == null)
    {
      // store the default in the preferences
      color = defaultColor;
      String colorRGB = ColorUtil.getRGBString(color);
      Preferences.instance().setProperty(PREFS_CIRCUITS, preferenceName, colorRGB);
    } 
    return color;
  }

  //
  // Instance fields
  //

  private int mode;

  // our references to awt components
  private JLabel       label;
  /**
   * Used instead of the label for cells that can span several lines (optical direction, sources,
   * destinations, detailed spans).
   */
  private JTextArea    textArea;

  // empty border for padding column cells
  private static int EBW = 2;
  /**
   * Two pixels of padding on the left and right of every cell, shared by both components of every
   * instance.
   */
  private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);

  /**
   * The mode is the column id from createCircuitColumnRenderer; the label is top-aligned so it
   * lines up with multi-line text areas in the same row.
   */
  public CircuitColumnRenderer(int mode, String name,
                               int width, boolean sort, int align)
  {
    super(name, width, sort, align);

    this.mode = mode;

    label = new JLabel();
    label.setHorizontalAlignment(align);
    label.setVerticalAlignment(SwingConstants.TOP);
    label.setOpaque(true);
    label.setForeground(Color.black);
    label.setFont(label.getFont().deriveFont(Font.PLAIN));

    textArea = new JTextArea();
    textArea.setOpaque(true);
    textArea.setForeground(Color.black);
    textArea.setFont(textArea.getFont().deriveFont(Font.PLAIN));

    label.setBorder(emptyBorder);
    textArea.setBorder(emptyBorder);
  }

  /**
   * The same label and text area are reused for every cell of this column, so each call resets the
   * text and sets colors again; the column argument is not consulted, only mode.
   */
  public Component getTableCellRendererComponent(JTable table, Object obj,
                                                 boolean sel, boolean focus,
                                                 int row, int column)
  {

    Component comp = label;

    // Clearing first keeps a case that sets no label text from showing the previous row's value.
    label.setText("");      // initialize everything to a safe state

    // Each row object must be an INetCircuit; anything else throws ClassCastException here.
    INetCircuit circuit = (INetCircuit) obj;

    TDMTerminology terminology = getTerminology(circuit);

    // Colors follow the table's selection state and are applied at the end to whichever component
    // is returned, unless a case overrides fg.
    Color fg = sel ? table.getSelectionForeground() : table.getForeground();
    Color bg = sel ? table.getSelectionBackground() : table.getBackground();

    switch (mode) {
      case BY_NAME:
        label.setText(circuit.getCircuitName());
        break;
      case TYPE:
        if (terminology != null)
          label.setText(terminology.getCircuitTypeShortString(circuit.getCircuitTypeObj()));
        else
          label.setText("");
        break;
      case SIZE:
        String sizeStr = null;
        try {
          // OCHCC circuits derive their size text from OchTrailHelper; any failure, of either
          // kind, falls back to "Unknown size" with the raw size value.
          if (!circuit.getCircuitTypeObj().isOchccCircuitType()) {
            sizeStr = circuit.getCircuitSizeObj().getCircuitSizeString();
          } else {
            sizeStr = OchTrailHelper.getCircuitSizeString((OchccCircuit) circuit);
          }
        } catch (Throwable t) {
          sizeStr = "Unknown size " + circuit.getCircuitSize();
        }
        // VCAT circuits get their configured forward member count appended, so a size text S with
        // 3 members shows as "S-3v", also after the fallback text.
        if (circuit.getCircuitTypeObj().isVcatCircuitType()) {
          int size = circuit.getConfiguredForwardMemberSize();
          sizeStr += "-" + size + "v";
        }
        label.setText(sizeStr);
        break;
      case CHANNEL_ID:
        // The wavelength is only shown for circuit type codes 9, 14 and 15; every other type shows
        // "N/A".
        if ((circuit.getCircuitType() == 9) ||
            (circuit.getCircuitType() == 15) ||
            (circuit.getCircuitType() == 14))
          label.setText(
            Wavelength.getWavelengthStringFromWavelength(circuit.getCircuitOptChannel()));
        else
          label.setText("N/A");
        break;
      case DIR:
        label.setText(NetworkDefaults.circuitDirectionToString(circuit.getCircuitDir()));
        break;
      case OPT_DIR:
        comp = textArea;
        // Only type code 9 has an optical direction; -1 from the circuit means none is set and
        // shows "N/A".
        if (circuit.getCircuitType() == 9)
        {
          int ckt_dir = circuit.getCircuitOptDirection();
          if (ckt_dir != -1)
          {
            // A bidirectional circuit shows its direction and the opposite one on two lines of the
            // text area.
            if (circuit.isBidirectional())
              textArea.setText(CircuitOptDir.getCktOptDirStringFromCktOptDir(ckt_dir) +
                               "\n" +
                CircuitOptDir.getCktOptDirStringFromCktOptDir(CircuitOptDir.getOppositeCktOptDir(ckt_dir)));
            else
              textArea.setText(CircuitOptDir.getCktOptDirStringFromCktOptDir(ckt_dir));
          }
          else
            textArea.setText("N/A");
        }
        else
          textArea.setText("N/A");
        break;
      case PROT:
        if (terminology != null) {
          label.setText(NetworkDefaults.circuitProtTypeToString(
                          circuit.getProtType(), terminology));
          // Protection type 14 is drawn in red, overriding the selection foreground as well.
          if (circuit.getProtType() == 14)
            fg = Color.red;
        } else
          label.setText("");
        break;
      case STATUS:
        label.setText(NetworkDefaults.circuitStateToString(
                                                            circuit.getState()));
        break;
      case SOURCE: {
        // All sources are listed, one per line, through getEndpoints, which skips missing ends and
        // ends with node id 0.
        INetCircuitEnd [] ends = (INetCircuitEnd[]) circuit.getSources().toArray(new INetCircuitEnd[0]);
        comp = textArea;
        textArea.setText(getEndpoints(ends, circuit.getCircuitTypeObj(),
                                      circuit.getCircuitSizeObj()));
        // Diagnostic circuits get "/PRBS Generator" appended after the last source.
        if (circuit.isDiag())
          textArea.append("/PRBS Generator");

        if (db.on) db.println("Source: " + textArea.getText());
        break;
      }
      case DEST: {
        INetCircuitEnd [] ends;
        // for Ethernet circuits without drops, the primary source is shown
        // as the destination
        if (circuit.getCircuitTypeObj().isEthernetCircuitType() && circuit.getDrops().size() == 0) {
          // A one-element array holding the primary source stands in for the drop list in this
          // case.
          ends = new INetCircuitEnd[1];
          ends[0] = circuit.getPrimarySource();
        }
        else {
          List<INetCircuitEnd> drops = circuit.getDrops();
          ends = new INetCircuitEnd[drops.size()];
          Iterator<INetCircuitEnd> dropIt = drops.iterator();
          // Drops are copied in the list's iteration order, which is the order they are printed.
          for (int i=0; i<drops.size(); i++)
            ends[i] = dropIt.next();
        }
        comp = textArea;
        textArea.setText(getEndpoints(ends, circuit.getCircuitTypeObj(),
                                      circuit.getCircuitSizeObj()));
        if (db.on) db.println("Destination: " + textArea.getText());
        break;
      }
      case VLANS: {
        // The count is shown as text and the first 10 VLANs as the tooltip, with ", ..." when
        // there are more; no VLANs gives empty text and no tooltip.
        int vlanCount = circuit.getNetVlans().length;
        if (vlanCount > 0)
          label.setToolTipText(getVlanList(circuit.getNetVlans(), 10, false));
        else
          label.setToolTipText(null);
        label.setText(vlanCount > 0 ? String.valueOf(vlanCount) : "");
        if (db.on) db.println("VLANs: " + label.getText());
        break;
      }
      case SPANS: {
        // The static flag decides for every instance whether this column lists sorted span
        // endpoints or only a count.
        if (CircuitColumnRenderer.spanDetailsOn) {
          List<INetCircuitSpan> spanList = circuit.getCircuitSpans();
          INetCircuitSpan[] spans = new INetCircuitSpan[spanList.size()];
          Iterator<INetCircuitSpan> it = spanList.iterator();
          for(int i = 0; i < spanList.size(); i++) {
            spans[i] = it.next();
          }

          comp = textArea;
          textArea.setText(getSpans(spans));
          if (db.on) db.println("Span " + spans + ": " + textArea.getText());
        } else {
          int spanCount = circuit.getCircuitSpanNum();
          // A count of -1 shows "N/A"; for bidirectional OCHNC or OCH trail tunnel circuits the
          // count is halved rounding up, so 5 becomes 3 and 4 becomes 2.
          if(spanCount == -1)
            label.setText("N/A");
          else {
            // bidirectional OCHNC and OCH trail tunnel circuits count their
            // spans in both directions, so show half of them
            if ((circuit.getCircuitTypeObj().isOchncType() ||
                 circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType()) &&
                circuit.isBidirectional()) {
              // if odd, integer divide by two + 1
              if (spanCount %2 != 0)
                spanCount = (spanCount / 2) + 1;
              else
              // if even, always just divide by two
                spanCount = spanCount / 2;
            }
            label.setText(Integer.toString(spanCount));
          }
          if (db.on) db.println("Spans: " + label.getText());
        }

        break;
      }
      case STATE: {
        label.setText(NetworkDefaults.circuitServiceStateToString(getServiceState(circuit)));
        if (db.on) db.println("Circuit Service State: " + label.getText());
        break;
      }
      case LOOPBACK: {
        // look at the loopback state and the crossconnect loopback state
        String text = "";

        // no lookups on circuits in state 0 or 2
        if ((circuit.getState() != 0) &&
            (circuit.getState() != 2)) {

          // A failed loopback lookup is only logged; the cell then stays empty, the same as no
          // loopback.
          try {
          if (circuit.hasLoopback() || circuit.hasXcLoopback())
            text = "LPBK";
          } catch (Exception ex) {
            db.severe("Unable to get loopback status on " + circuit.getCircuitName());
          }
        }

        label.setText(text);

        if (db.on) db.println("Loopback: " + label.getText());
        break;
      }
      case VCATSTATE: {
        // For VCAT circuits, indicates whether the member is in group or not.
        String text = "";

        // Circuits that are not VCAT members leave the cell empty; members show whether they are
        // currently in the group.
        if (circuit.isMemberOfVcat()) {
          if (circuit.isMemberInGroup()) {
            text = "In Group";
          } else {
            text = "Out Of Group";
          }
        }

        label.setText(text);

        break;
      }
    }

    // Applied after the switch so the PROT case's red foreground takes effect.
    comp.setForeground(fg);
    comp.setBackground(bg);

    return comp;
  }

  /**
   * Terminology comes from the primary source's node, or from the first circuit node when there is
   * no primary source; with neither, null is returned and the TYPE and PROT cells stay blank.
   */
  protected TDMTerminology getTerminology(INetCircuit circuit) {
    TDMTerminology terminology = null;

    INodeModel node = null;
    if(circuit.getPrimarySource() != null) {
      node = circuit.getPrimarySource().getNodeModel();
    } else {
      // If there is no primary source, use the first circuit node
      List<INetCircuitNode> nodes = circuit.getCircuitNodes();
      if(nodes.size() != 0)
        node = nodes.get(0).getNodeModel();
    }

    // A node without a node model also leaves the terminology null.
    if (node != null)
      terminology = node.getTDMTerminology();

    return terminology;
  }

  /**
   * Returns negative, zero or positive as circuit1 sorts before, equal to or after circuit2 for
   * this renderer's column; column ids with no case here (LOOPBACK) compare as 0.
   */
  public int compareColumn(Object o1, Object o2, int column) {
    INetCircuit circuit1 = (INetCircuit)o1;
    INetCircuit circuit2 = (INetCircuit)o2;

    int serverCompare = 0;

    switch(mode) {
      case BY_NAME: {
        // Names compare with String.compareTo, so ordering is case-sensitive and by character
        // code.
        serverCompare = circuit1.getCircuitName().compareTo(
                                           circuit2.getCircuitName());
        break;
      }
      case TYPE: {
        serverCompare = ComparisonUtil.compare(circuit1.getCircuitType(),
                                               circuit2.getCircuitType());
        break;
      }
      case SIZE: {
        serverCompare = compareCircuitSize((CircuitSize)circuit1.getCircuitSizeObj(),
                                           (CircuitSize)circuit2.getCircuitSizeObj());

        // Equal sizes are ordered by VCAT member count, with non-VCAT circuits counted as 1; so a
        // VCAT circuit with 3 members sorts after a plain circuit of the same size.
        if (serverCompare == 0) {
          int vcat1Size = 0, vcat2Size = 0;
          if (circuit1.getCircuitTypeObj().isVcatCircuitType())
            vcat1Size = circuit1.getConfiguredForwardMemberSize();
          else
            vcat1Size = 1;

          if (circuit2.getCircuitTypeObj().isVcatCircuitType())
            vcat2Size = circuit2.getConfiguredForwardMemberSize();
          else
            vcat2Size = 1;

          serverCompare = ComparisonUtil.compare(vcat1Size, vcat2Size);
        }
            
        break;
      }
      case CHANNEL_ID: {
        serverCompare = ComparisonUtil.compare(circuit1.getCircuitOptChannel(),
                                               circuit2.getCircuitOptChannel());
        break;
      }
      case DIR: {
        serverCompare = ComparisonUtil.compare(circuit1.getCircuitDir(),
                                               circuit2.getCircuitDir());
        break;
      }
      case OPT_DIR: {
        serverCompare = ComparisonUtil.compare(circuit1.getCircuitOptDirection(),
                                               circuit2.getCircuitOptDirection());
        break;
      }
      case PROT: {
        serverCompare = ComparisonUtil.compare(circuit1.getProtType(),
                                               circuit2.getProtType());
        break;
      }
      case STATUS: {
        serverCompare = ComparisonUtil.compare(circuit1.getState(),
                                               circuit2.getState());
        break;
      }
      case SOURCE: {
        // Only the primary source is compared, even when the display lists several sources.
        INetCircuitEnd [] ends1 =
          {
            circuit1.getPrimarySource()
          };
        INetCircuitEnd [] ends2 =
          {
            circuit2.getPrimarySource()
          };

        String endpoints1 = getEndpoints(ends1, circuit1.getCircuitTypeObj(),
                                         circuit1.getCircuitSizeObj());
        String endpoints2 = getEndpoints(ends2, circuit2.getCircuitTypeObj(),
                                         circuit2.getCircuitSizeObj());

        serverCompare = endpoints1.compareTo(endpoints2);
        break;
      }
      case DEST: {
        // if either circuit has no drops, order by the number of drops
        if ((circuit1.getDrops().size() == 0) ||
            (circuit2.getDrops().size() == 0)) {
          // When either circuit has no drops the drop counts decide, so drop-less circuits sort
          // first and two drop-less circuits compare equal.
          serverCompare = ComparisonUtil.compare(circuit1.getDrops().size(),
                                               circuit2.getDrops().size());
        } else {
          // With drops on both sides, only the first drop in each list is compared, as endpoint
          // text.
          INetCircuitEnd [] ends1 =
            {
              (INetCircuitEnd) circuit1.getDrops().iterator().next()
            };
          INetCircuitEnd [] ends2 =
            {
              (INetCircuitEnd) circuit2.getDrops().iterator().next()
            };

          String endpoints1 = getEndpoints(ends1, circuit1.getCircuitTypeObj(),
                                           circuit1.getCircuitSizeObj());
          String endpoints2 = getEndpoints(ends2, circuit2.getCircuitTypeObj(),
                                           circuit2.getCircuitSizeObj());

          serverCompare = endpoints1.compareTo(endpoints2);
        }
        break;
      }
      case VLANS: {
        serverCompare = ComparisonUtil.compare(circuit1.getVlans().length,
                                               circuit2.getVlans().length);
        break;
      }
      case SPANS: {
        List<INetCircuitSpan> spans1 = circuit1.getCircuitSpans();
        List<INetCircuitSpan> spans2 = circuit2.getCircuitSpans();

        // In detail mode with equal non-zero span counts, the text of the first span in each list
        // decides; the list order is used, not the sortSpans order.
        if (CircuitColumnRenderer.spanDetailsOn && (spans1.size() == spans2.size()) && spans1.size() > 0) {
          // with equal span counts, order by the first span
          String endpoints1 = getSpan(spans1.iterator().next());
          String endpoints2 = getSpan(spans2.iterator().next());
          serverCompare = endpoints1.compareTo(endpoints2);
        } else {
          // Otherwise the raw span counts are compared, without the halving the display applies to
          // bidirectional optical circuits.
          serverCompare = ComparisonUtil.compare(spans1.size(), spans2.size());
        }
        break;
      }
      case STATE: {
        serverCompare = ComparisonUtil.compare(getServiceState(circuit1), getServiceState(circuit2));
        break;
      }
      case VCATSTATE: {
        serverCompare =
          ComparisonUtil.compare(circuit1.isMemberInGroup(), circuit2.isMemberInGroup());
        break;
      }
    }

    return serverCompare;

  }

  /**
   * Joins the endpoint text of each end with newlines; a null array gives null, and an empty array
   * gives "".
   */
  public static String getEndpoints(INetCircuitEnd [] ends,  ICircuitType circuitType,
                                          ICircuitSize circuitSize) {
    // check this anyway
    if (ends == null)
      return null;

    StringBuffer sbuf = new StringBuffer(64);

    Network network = Network.instance();

    // 0-enumerated
    for (int i=0; i < ends.length; i++) {
      INetCircuitEnd end = ends[i];

      // skip ends that are missing or have no node
      if ((end == null) || (end.getNodeId() == 0))
        continue;

      // A newline goes before every end past index 0, counted by array position, not by the number
      // of ends already written.
      if (i>0)
        sbuf.append("\n");

      // The node is looked up by id in the Network singleton; an unknown id reaches getEndpoint as
      // null and prints "<unknown>".
      sbuf.append(getEndpoint(network.findNetElem(end.getNodeId()), end,
                      circuitType.isEthernetCircuitType(), circuitType.isOchccCircuitType(), circuitSize));

    }

    return sbuf.toString();
  }

  /**
   * Convenience form that hides the termination point number where the slash-separated text allows
   * it.
   */
  public static String getEndpoint(INetElement netElem, INetCircuitEnd end,
                                   boolean ethergroup, boolean isOchcc,
                                   ICircuitSize ckt_size) {
    return getEndpoint(netElem, end, ethergroup, isOchcc, ckt_size, false);
  }

  /**
   * Builds "node" or "node/..." for one end: Ethernet group ends become "node/Ethergroup", ends
   * whose index stays 0 are just the node name, and others get the slash-separated form from
   * CircuitEndCellRenderer.
   */
  public static String getEndpoint(INetElement netElem, INetCircuitEnd end,
                        boolean ethergroup, boolean isOchcc,
                        ICircuitSize ckt_size, boolean alwaysShowTpNum) {
    // A null element still yields text, so callers never get null back.
    String nodeName = (netElem!=null) ? netElem.getName() : "<unknown>";
    StringBuffer sbuf = new StringBuffer(32);  // padding
    sbuf.append(nodeName);

    int tpNum = end.getEntityIndex();

    // OCHCC ends with index 0 take the index from their entity model; if that model is not found
    // the index stays 0 and only the node name is printed.
    if (isOchcc && tpNum == 0) {
      try {
        tpNum = end.getEntityModel().getEntityIndex();
      } catch (ObjNotFound objNotFound) {
        if (db.on())
          db.println("Cannot find entity index for ckt end: " +
                     objNotFound.getMessage());
      }
    }

    // The Ethernet group check comes before the index check, so such ends show "/Ethergroup" even
    // with index 0.
    if (ethergroup) {
      sbuf.append("/Ethergroup");
      return sbuf.toString();
    } else if (tpNum == 0) {
      return nodeName;          // unspecified
    }

    // alwaysShowTpNum is passed through; getSpan passes true so both ends of a span carry their
    // number.
    sbuf.append("/");
    sbuf.append(CircuitEndCellRenderer.asSlashSeparatedString(end,
                                                              ckt_size, alwaysShowTpNum));
    return sbuf.toString();
  }

  // VLAN code

  public static String getVlanList(IVlanModel [] vlans) {
    return getVlanList(vlans, vlans.length);
  }

  /**
   * Lists up to max VLANs separated by ", " and adds ", ..." when more exist; with 12 VLANs and
   * max 10 the result is ten entries followed by ", ...". A max larger than the array is clipped
   * to its length.
   */
  private static String getVlanList(IVlanModel [] vlans, int max) {
    if (vlans.length < max)
      max = vlans.length;

    StringBuffer buf = new StringBuffer(16 * max);

    int i;

    for (i=0; i < max; ++i) {
      buf.append(VlanInfoCellRenderer.getString(vlans[i]));
      if (i < max - 1)
        buf.append(", ");
    }

    // Compared against the original length, not max, because max may have been clipped above.
    if (vlans.length > max)
      buf.append(", ...");

    return buf.toString();
  }

  /**
   * Lists every VLAN, optionally including the remote elements of each.
   */
  public static String getVlanList(NetVlanInfo[] vlans, boolean showRemote) {
    return getVlanList(vlans, vlans.length, showRemote);
  }

  public static String getVlanList(NetVlanInfo[] vlans) {
    return getVlanList(vlans, vlans.length, false);
  }

  /**
   * Same capping rule as the IVlanModel version, with each entry rendered by
   * NetVlanInfoCellRenderer.
   */
  private static String getVlanList(NetVlanInfo[] vlans, int max, boolean showRemoteElems) {
    if (vlans.length < max)
      max = vlans.length;

    StringBuffer buf = new StringBuffer(16 * max);

    int i;

    for (i=0; i < max; ++i) {
      buf.append(NetVlanInfoCellRenderer.getString(vlans[i], showRemoteElems));
      if (i < max - 1)
        buf.append(", ");
    }

    if (vlans.length > max)
      buf.append(", ...");

    return buf.toString();
  }

  // Span code

  // Sorts spans into node order, starting from the single primary source:
  // for each position, find a remaining span whose src or dst node matches
  // the current node, place it, and move on to its other end.
  // If every span could be placed, the ordered result is returned;
  // otherwise the spans are returned as passed in.

  public static INetCircuitSpan[] sortSpans(INetCircuitSpan [] circuitSpans) {
    // Example: source node A and spans [B-C, A-B]; pass 0 finds A-B, whose src is A, and moves to
    // B, then pass 1 finds B-C and moves to C, giving [A-B, B-C].
    INetCircuitSpan spanSeq[] = new INetCircuitSpan[circuitSpans.length];

    List<INetCircuitSpan> validSpanList = null;
    int predecessor = 0;
    int successor = 0;
    int successorOrPredecessor = 0;
    int x = 0;
    Iterator<INetCircuitSpan> spanIterator = null;
    INetCircuitSpan currentSpan = null;
    INetLink tempSpanLink = null;

    if (circuitSpans.length == 0)
      return circuitSpans;

    // The circuit is taken from the first span, so all spans are expected to belong to the same
    // circuit.
    if (circuitSpans[0].getCircuit().getSources() != null) {

      List<INetCircuitEnd> sourceList = circuitSpans[0].getCircuit().getSources();
      Iterator<INetCircuitEnd> sourcelist = sourceList.iterator();

      // Zero or several sources leave the order unchanged, because there is no single node to walk
      // from.
      if (sourceList.size() != 1) {
        // we don't know how to deal with multiple sources, so just return what is passed in
        return circuitSpans;
      }

      // Exactly one source is left by the check above, so this sets the start node to its node id.
      while (sourcelist.hasNext()) {
        successorOrPredecessor = sourcelist.next().getNodeId();
      }
      // we're here because we have one start point, and the current endpoint is it

      // create a list that we can use to remove entries from once we've "placed" it
      validSpanList = new ArrayList<INetCircuitSpan>(circuitSpans.length);

      for (x=0; x<circuitSpans.length;x++) {
        validSpanList.add(circuitSpans[x]);
      }

      // loop through the array
      for (int i=0; i < circuitSpans.length; i++) {

        // Each pass rescans the remaining spans from the start and takes the first one touching
        // the current node at either end, so a span is matched in either direction.
        spanIterator = validSpanList.iterator();
        while (spanIterator.hasNext()) {
          currentSpan = spanIterator.next();
          tempSpanLink = currentSpan.getLink();

          successor = tempSpanLink.getSrc().getNodeId();
          predecessor = tempSpanLink.getDst().getNodeId();

          // A span found at its src end moves the walk to its dst node, and one found at its dst
          // end moves it to the src node.
          if (successorOrPredecessor == successor) {
            spanSeq[i] = currentSpan;
            successorOrPredecessor = predecessor;
            spanIterator.remove();
            break;
          } else if (successorOrPredecessor == predecessor) {
            spanSeq[i] = currentSpan;
            successorOrPredecessor = successor;
            spanIterator.remove();
            break;
          }
        }
      }

      // if we managed to get through all the spans, we're okay.  otherwise, punt and return what was passed in
      if (!validSpanList.isEmpty() || (spanSeq.length != circuitSpans.length)) {
        // Any span that could not be reached from the walk leaves validSpanList non-empty, and
        // then the input order is kept rather than an array with gaps.
        return circuitSpans;
      }

    } else // no sources
    {
      return circuitSpans;
    }

    return spanSeq;
  }

  /**
   * Puts each span on its own line in walk order from the source, using getSpan for the text.
   */
  public static String getSpans(INetCircuitSpan [] circuitSpans) {

    // sortSpans may return the original array unchanged, so the output order then follows the
    // circuit's span list.
    circuitSpans = sortSpans(circuitSpans);

    StringBuffer sbuf = new StringBuffer(64);

    // 0-enumerated
    for (int i=0; i < circuitSpans.length; i++) {
      INetCircuitSpan circuitSpan = circuitSpans[i];

      // skip spans that could not be placed
      if (circuitSpan == null)
        continue;

      // A newline goes before every span past array index 0.
      if (i>0)
        sbuf.append("\n");

      sbuf.append(getSpan(circuitSpan));
    }

    return sbuf.toString();
  }

  /**
   * Renders a span as "end - end", each end built from the link's node and entity index with the
   * span's high-order number on that side and the shared low-order number.
   */
  public static String getSpan(INetCircuitSpan circuitSpan) {
    INetLink link = circuitSpan.getLink();

    StringBuffer span = new StringBuffer(64);
    String spanSrcEndpoint;
    String spanDstEndpoint;

    // span state, only used for debug output
    int state = 1;

    StringBuffer srcSbuf = new StringBuffer(32);   // padding
    StringBuffer dstSbuf = new StringBuffer(32);   // padding

    try {
      INodeModel node;
      INetCircuitEnd tempEndpoint;

      // A missing entity on either end turns only that end's text into "unavailable"; the other
      // end is still rendered.
      node = link.getSrc().getNodeModel();

      // the src entity is only looked up when the node model is known
      tempEndpoint = new NetCircuitEnd(node,
          (node != null) ? node.getEntityTable().getEntityModelByIndex(link.getSrcEntityIndex()) : null,
          circuitSpan.getSrcHoNum(), circuitSpan.getLoNum(), false);
      // The OCHCC check and size come from the span's circuit, and the termination point number is
      // always shown so both ends stay distinguishable.
      spanSrcEndpoint = getEndpoint(link.getSrc(), tempEndpoint, false,
                                    circuitSpan.getCircuit().getCircuitTypeObj().isOchccCircuitType(),
                                    circuitSpan.getCircuit().getCircuitSizeObj(), true);
    } catch (AbstractCmsNoSuchEntityException e) {
      spanSrcEndpoint = "unavailable";
    }

    srcSbuf.append(spanSrcEndpoint);

    try {
      INodeModel node;
      INetCircuitEnd tempEndpoint;

      node = link.getDst().getNodeModel();

      // the dst entity is only looked up when the node model is known
      tempEndpoint = new NetCircuitEnd(node,
          (node != null) ? node.getEntityTable().getEntityModelByIndex(link.getDstEntityIndex()) : null,
          circuitSpan.getDstHoNum(), circuitSpan.getLoNum(), false);
      spanDstEndpoint = getEndpoint(link.getDst(), tempEndpoint, false,
                                    circuitSpan.getCircuit().getCircuitTypeObj().isOchccCircuitType(),
                                    circuitSpan.getCircuit().getCircuitSizeObj(), true);
    } catch (AbstractCmsNoSuchEntityException e) {
      spanDstEndpoint = "unavailable";
    }

    dstSbuf.append(spanDstEndpoint);

    // The state value only feeds the debug line below; it has no effect on the returned text.
    if (circuitSpan != null) {
      if (circuitSpan.active())
        state = 4;
      else
        state = 5;
    }

    if (db.on()) db.println("getSpan= " + circuitSpan + " state = " + state);

    // Working or protect marks are found by matching circuit nodes to the link ends by node id and
    // checking which of that node's span lists holds this span.
    INetElement src_node = circuitSpan.getLink().getSrc();
    INetElement dst_node = circuitSpan.getLink().getDst();

    // mark working/protect spans at the matching end
    for (Iterator it = circuitSpan.getCircuit().getCircuitNodes().iterator(); it.hasNext(); ) {
      // Every circuit node is cast to the concrete NetCircuitNode class to reach its working and
      // protect span lists.
      NetCircuitNode ckt_node = (NetCircuitNode)it.next();
      INetElement nodeEl = ckt_node.getNetElement();

      if (nodeEl.getNodeId() == src_node.getNodeId()) {
        if (ckt_node.getWorkingSpans().contains(circuitSpan)) {
          srcSbuf.append(" (W)");
        } else if (ckt_node.getProtectSpans().contains(circuitSpan)) {
          srcSbuf.append(" (P)");
        }
      } else  if (nodeEl.getNodeId() == dst_node.getNodeId()) {
        if (ckt_node.getWorkingSpans().contains(circuitSpan)) {
          dstSbuf.append(" (W)");
        } else if (ckt_node.getProtectSpans().contains(circuitSpan)) {
          dstSbuf.append(" (P)");
        }
      }
    }

    // order the src/dst so the lower endpoint comes first
    if (spanSrcEndpoint.compareTo(spanDstEndpoint) < 0) {
      // The bare endpoint texts are compared, without the marks, so a span reads the same
      // whichever way the link is stored: "B/1" and "A/2" give "A/2 - B/1".
      span.append(srcSbuf);
      span.append(" - ");
      span.append(dstSbuf);
    } else {
      span.append(dstSbuf);
      span.append(" - ");
      span.append(srcSbuf);
    }

    return span.toString();
  }

  // Circuit code

  static ColumnRenderer [] createTableRenderers(int mode) {
    // Builds one renderer per column id in the chosen mode's row; a mode outside the rows of
    // columns returns null.
    ColumnRenderer[] renderers = null;

    // Valid modes are 0 and 1, matching the two rows of columns.
    if (mode >= 0 && mode < columns.length) {
      renderers = new ColumnRenderer [columns[mode].length];
      for (int i=0; i<renderers.length; i++)
        renderers[i] = createCircuitColumnRenderer(columns[mode][i]);
    }

    return renderers;
  }

  /**
   * The id is passed as the renderer's mode, which is what the switches in rendering and comparing
   * test; name, width and alignment are set per column.
   */
  public static ColumnRenderer createCircuitColumnRenderer(int id) {
    String name;
    int     width;
    boolean align = true;
    int     hAlign = JLabel.CENTER;

    switch(id) {
      case NAME: {
        name = "Circuit Name";
        width = 100;
        align = true;

        hAlign = JLabel.LEFT;
        break;
      }
      case TYPE:
        name = "Type";
        width = 60;
        align = true;
        break;
      case SIZE:
        name = "Size";
        width = 90;
        align = true;
        break;
      case CHANNEL_ID:
        name = "OCHNC Wlen";
        width = 90;
        align = true;
        break;
      case DIR:
        name = "Dir";
        width = 60;
        align = true;
        break;
      case OPT_DIR:
        name = "OCHNC Dir";
        width = 100;
        align = true;
        break;
      case PROT:
        name = "Protection";
        width = 80;
        align = true;
        break;
      case STATUS:
        name = "Status";
        width = 90;
        align = true;
        break;
      case SOURCE:
        name = "Source";
        width = 140;
        align = true;

        hAlign = JLabel.LEFT;
        break;
      case DEST:
        name = "Destination";
        width = 140;
        align = true;

        hAlign = JLabel.LEFT;
        break;
      case VLANS:
        name = "# of VLANs";
        width = 80;
        align = true;
        break;
      case SPANS:
        // The spans column starts with the count title and width; setSpanDetailsOn swaps these
        // when detail mode is toggled.
        name = SPAN_TITLE;
        width = SPAN_WIDTH;
        align = true;

        break;
      case STATE:
        name = "State";
        width = 90;
        align = true;
        break;
      case LOOPBACK:
        name = "Loopback";
        width = 70;
        align = true;
        break;
      case VCATSTATE:
        name = "VCAT State";
        width = 90;
        align = true;
        break;
      // Unknown ids still get a renderer, titled "???" and 20 pixels wide, which renders as an
      // empty label.
      default:
        name = "???";
        width = 20;
        align = true;

        hAlign = JLabel.LEFT;
        break;
      }
    // Every column is created as sortable; hAlign stays centered unless the case set it to left.
    return new CircuitColumnRenderer(id, name, width, align, hAlign);

  }

  //
  // Some utils
  //

  public static int compareCircuitSize(CircuitSize size1, CircuitSize size2)
  {
    // Delegates to CircuitSize ordering; callers cast size objects to CircuitSize before calling.
    return size1.compareTo(size2);
  }

  /**
   * Returns the circuit's service state, or -1 when reading it throws; the exception is only
   * logged when debugging is on.
   */
  public static int getServiceState(INetCircuit circuit) {
    int state = -1;

    try {
      state = circuit.getServiceState();

    } catch (Exception e) {
      // error in getting service state.
      if (db.on) {
        db.println("getServiceState: error in getting service state.");
        db.printStackTrace(e);
      }
    }

    return state;
  }

  /**
   * Debug channel named after this class; debug output is printed only when it is switched on.
   */
  private static final SDebug db = new SDebug("CircuitColumnRenderer");

  //
  // SPANS
  //

  static final String SPAN_TITLE = "# of Spans";
  static final String DET_SPAN_TITLE = "Spans";
  static final int SPAN_WIDTH = 80;
  static final int DET_SPAN_WIDTH = 400;

  /**
   * Static, so it is shared by every renderer and table; setting it on one instance switches
   * detail mode for all.
   */
  private static boolean spanDetailsOn = false;

  /**
   * Updates the shared flag, then renames and resizes this renderer if it is the spans column,
   * recognised by its current title; other columns are left unchanged.
   */
  public void setSpanDetailsOn(boolean newSpanDetailsOn) {
    this.spanDetailsOn = newSpanDetailsOn;
    // Turning details on changes "# of Spans" at width 80 into "Spans" at width 400; a column
    // already titled "Spans" is reset by the else branch to "# of Spans" at width 80.
    if (spanDetailsOn && name.equals(SPAN_TITLE)) {
      name = DET_SPAN_TITLE;
      width = DET_SPAN_WIDTH;
    } else if (name.equals(DET_SPAN_TITLE)) {
      name = SPAN_TITLE;
      width = SPAN_WIDTH;
    }
  }

  /**
   * Reads the shared static flag, not a per-instance value.
   */
  public boolean isSpanDetailsOn() {
    return spanDetailsOn;
  }

  static {
    // Runs once when the class is loaded, before any caller can reach loadColors, so the span
    // color preferences are already migrated when they are read.
    preferenceCleanup();
  }
}
