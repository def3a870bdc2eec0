/*
 * Renders and sorts the cells of a Swing table of overhead circuits, with one renderer instance
 * per column and the column chosen by a mode value. createTableRenderers and
 * createOhCircuitColumnRenderer build the renderers, and each one reuses a single JLabel for
 * one-line cells and a single JTextArea for endpoint cells. Endpoint text comes from getEndpoints
 * and getEndpoint, which look the node up in the Network and its entity table to add shelf, slot,
 * port and channel. Span colors live in static fields that are read from preferences by
 * loadColors, after the class initializer has moved old-style preference keys.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISlotModel;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.ocm.DccTunnel;
import sellatix.cms.ocm.IOhCircuitState;
import sellatix.cms.ocm.IpEncapsulatedTunnel;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.circuits.CircuitEndCellRenderer;
import sellatix.cms.ui.helper.SlotHelper;
import sellatix.util.ColorUtil;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class OhCircuitColumnRenderer extends AbstractColumnRenderer {
  /**
   * Column identifiers that also serve as the mode values given to the constructor, so a renderer
   * built for SOURCE switches on SOURCE both when painting and when sorting.
   */
  public static final int NAME = 0, TYPE = 1, STATE = 2, SOURCE = 3, DEST = 4, SPANS = 5;

  // renderer instance differentiators
  static final int BY_NAME = 0;

  // columns to display in each tab
  static final int[][] columns = new int[][]{
    {NAME, TYPE, STATE, SOURCE, DEST, SPANS}
  };

  //
  // Span coloring
  //
  public static Color ACTIVE_BG = Color.green;
  /**
   * The foreground values are replaced by loadColors, which picks black or white from the green
   * component of the matching background.
   */
  public static Color ACTIVE_FG = Color.black;
  public static Color STANDBY_BG = new Color(128, 0, 192);
  public static Color STANDBY_FG = Color.white;

  /**
   * Preference section that holds both span color keys; each key stores one color string that is
   * read and written through ColorUtil.
   */
  public static String PREFS_CIRCUITS = "ctc.circuits";
  public static String PREFS_ACTIVE_SPAN = "activespan";
  public static String PREFS_STANDBY_SPAN = "standbyspan";

  //
  // Members
  //
  private JLabel label; // the label that contains the text of the cell
  /**
   * Used instead of the label for Source and Destination cells, which can hold several lines; line
   * wrap is on, so a long endpoint also wraps.
   */
  private JTextArea textArea;
  private int mode; // the column this renderer displays

  private static int EBW = 2; // empty border thickness
  /**
   * One border shared by all instances, 2 pixels left and right and none above or below.
   */
  private static EmptyBorder emptyBorder = new EmptyBorder(0, EBW, 0, EBW);

  private static final SDebug db = new SDebug("OhCircuitColumnRenderer");

  static {
    // Runs once when the class loads, so old keys are already moved before loadColors or anything
    // else reads the span colors.
    preferenceCleanup();
  }

  /**
   * Reads both backgrounds, saving the defaults when they are missing. Example: the default
   * standby color 128,0,192 has green 0, below 127, so its foreground becomes white; Color.green
   * has green 255, so the active foreground is black.
   */
  public static void loadColors() {
    ACTIVE_BG = getColorPreference(PREFS_ACTIVE_SPAN, ACTIVE_BG);
    STANDBY_BG = getColorPreference(PREFS_STANDBY_SPAN, STANDBY_BG);

    // select foreground from the background color
    if (ACTIVE_BG.getGreen() >= 127)
      ACTIVE_FG = Color.black;
    else
      ACTIVE_FG = Color.white;

    // select foreground from the background color
    if (STANDBY_BG.getGreen() >= 127)
      STANDBY_FG = Color.black;
    else
      STANDBY_FG = Color.white;
  }

  private static void preferenceCleanup() {
    // Removes the old fg color entries for active and standby spans
    // and moves the old bg color entries to the active/standby names.
    
    String afg = PREFS_ACTIVE_SPAN+".fg"; // no-longer used
    String abg = PREFS_ACTIVE_SPAN+".bg";
    String sfg = PREFS_STANDBY_SPAN+".fg"; // no-longer used
    String sbg = PREFS_STANDBY_SPAN+".bg";
    
    Preferences prefs = Preferences.instance();
    
    prefs.removeProperty(PREFS_CIRCUITS, afg);
    prefs.removeProperty(PREFS_CIRCUITS, sfg);
    
    // A new-style value that already exists wins over the old .bg value, and the old key is
    // removed either way, so a second run finds nothing to move.
    String abgPropValue = prefs.getProperty(PREFS_CIRCUITS, abg, null);
    String aValue = prefs.getProperty(PREFS_CIRCUITS, PREFS_ACTIVE_SPAN, null);
    if(abgPropValue!=null){     
      if(aValue==null){
        // Only set new entry if it doesn't exist
        prefs.setProperty(PREFS_CIRCUITS, PREFS_ACTIVE_SPAN, abgPropValue);
      }
      prefs.removeProperty(PREFS_CIRCUITS, abg); 
    }
    
    String sbgPropValue = prefs.getProperty(PREFS_CIRCUITS, sbg, null);
    String sValue = prefs.getProperty(PREFS_CIRCUITS, PREFS_STANDBY_SPAN, null);
    if(sbgPropValue!=null){     
      if(sValue==null){
        // Only set new entry if it doesn't exist
        prefs.setProperty(PREFS_CIRCUITS, PREFS_STANDBY_SPAN, sbgPropValue);
      }
      prefs.removeProperty(PREFS_CIRCUITS, sbg); 
    }
  }
  
  /**
   * When the key is missing or ColorUtil returns null for its text, the default is written back as
   * an RGB string so later reads find it, and the default is returned.
   */
  private static Color getColorPreference(String prefName, Color defaultColor) {
    Color color = ColorUtil.getColor(
            Preferences.instance().getProperty(PREFS_CIRCUITS, prefName, null));
    if (color == null) {
      color = defaultColor;
      String rgbString = ColorUtil.getRGBString(color);
      Preferences.instance().setProperty(PREFS_CIRCUITS, prefName, rgbString);
    }
    return color;
  }
  
  //
  // Constructor
  //
  public OhCircuitColumnRenderer(int mode,
                                 String columnName,
                                 int width,
                                 boolean isResizable,
                                 int horizontalAlignment) {
    super(columnName, width, isResizable, horizontalAlignment);

    this.mode = mode;

    // for single line renderings
    label = new JLabel();
    label.setHorizontalAlignment(horizontalAlignment);
    // Keeps single-line text at the top when another column's text area has made the row taller.
    label.setVerticalAlignment(JLabel.TOP);
    label.setOpaque(true); // for background color
    label.setForeground(Color.black);
    label.setFont(label.getFont().deriveFont(Font.PLAIN));

    // for multiple line renderings
    textArea = new JTextArea();
    textArea.setOpaque(true); // for background color
    textArea.setForeground(Color.black);
    textArea.setFont(textArea.getFont().deriveFont(Font.PLAIN));
    textArea.setLineWrap(true);

    label.setBorder(emptyBorder);
    textArea.setBorder(emptyBorder);
  }

  /**
   * Called to render a cell.
   */
  public Component getTableCellRendererComponent(JTable table,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus,
                                                 int row,
                                                 int column) {
    // The label and text area are shared by every row of this column, so the text is cleared
    // first; an exception caught below then leaves an empty cell instead of the previous row's
    // value.
    Component c = label;
    label.setText("");
    // The value must be an OhCircuit, or the cast throws ClassCastException.
    OhCircuit ckt = (OhCircuit)value;

    Color fg = (isSelected) ? table.getSelectionForeground() : table.getForeground();
    Color bg = (isSelected) ? table.getSelectionBackground() : table.getBackground();

    try {
      switch (mode) {
      // BY_NAME and NAME are both 0, so this case serves the Circuit Name column.
      case BY_NAME:
        label.setText(ckt.getCircuitName());
        break;

      case TYPE:
        // A type code with no matching OhCircuitType shows as an empty cell.
        OhCircuitType oct = OhCircuitType.getOhCktTypeObj(ckt.getCircuitType());
        label.setText((oct == null) ? "" : oct.getLongName());
        if (db.on) db.finer("Type: " + textArea.getText());
        break;

      case STATE:
        // States 1 and 4 get fixed text; any other value takes its name from EnumStrings keyed by
        // IOhCircuitState.
        if (ckt.getState() == 1)
          label.setText("DISCOVERED");
        else if (ckt.getState() == 4)
          label.setText("PARTIAL");
        else
          label.setText(EnumStrings.getString(IOhCircuitState.class, ckt.getState()));
        break;

      case SOURCE:
        // The single source is wrapped in a one-element array so the source and destination cells
        // share getEndpoints.
        IOhCircuitEnd[] ends = new IOhCircuitEnd[]{ckt.getSource()};
        c = textArea;
        textArea.setText(getEndpoints(ends, ckt, true));
        if (db.on) db.finer("Source: " + textArea.getText());
        break;

      case DEST:
        // Each destination gets its own line; an empty list gives empty text.
        ends = (IOhCircuitEnd[])ckt.getDestinations().toArray(new IOhCircuitEnd[0]);
        c = textArea;
        textArea.setText(getEndpoints(ends, ckt, false));
        if (db.on) db.finer("Destination: " + textArea.getText());
        break;

      case SPANS:
        String spansUsed = "  ";
        // Circuit type 6, which getEndpoint casts to IpEncapsulatedTunnel, shows N/A instead of a
        // span count.
        if(ckt.getCircuitType() == 6) // IP encapsulated tunnel
           spansUsed = "N/A" ;
        else
          spansUsed = Integer.toString(ckt.numOfSpansUsed());

        if (db.on) db.finer("Spans: " + label.getText());
        label.setText(spansUsed);
        break;
      }
    } catch (AbstractCmsIOException e) {
    }

    c.setForeground(fg);
    c.setBackground(bg);

    // Row height only grows here, and setRowHeight sets it for every row. Example: rows of 16
    // pixels and a two-line destination needing 34 raise all rows to 34.
    if (c == textArea) {
      int prefHeight = textArea.getPreferredSize().height;
      int rowHeight = table.getRowHeight();
      if (rowHeight < prefHeight) {
        if (db.on) db.finer("Increasing table row height from " + rowHeight + " to " + prefHeight);
        table.setRowHeight(prefHeight);
      }
    }

    return c;
  }

  /**
   * Used by the sorter to compare nodes in a column. 
   */
  public int compareColumn(Object o1, Object o2, int c) {
    // The sort key is chosen by mode, not by the c argument.
    OhCircuit ckt1 = (OhCircuit)o1;
    OhCircuit ckt2 = (OhCircuit)o2;
    int comp = 0;
    try {
      switch (mode) {
      case BY_NAME:
        // String.compareTo makes name order case-sensitive.
        comp = ckt1.getCircuitName().compareTo(ckt2.getCircuitName());
        break;

      case TYPE:
        // Type and state sort by numeric code, not by the displayed text, so the order can differ
        // from the alphabetical order of the column.
        comp = ComparisonUtil.compare(ckt1.getCircuitType(), ckt2.getCircuitType());
        break;

      case STATE:
        comp = ComparisonUtil.compare(ckt1.getState(), ckt2.getState());
        break;

      case SOURCE:
        // Sources sort by the same text the cell shows.
        String src1 = getEndpoints(new IOhCircuitEnd[]{ckt1.getSource()}, ckt1, true);
        String src2 = getEndpoints(new IOhCircuitEnd[]{ckt2.getSource()}, ckt2, true);
        comp = src1.compareTo(src2);
        break;

      case DEST:
        // When both circuits have destinations, only the first destination of each is compared;
        // otherwise destination counts are compared, so getFirstDestination is never called on an
        // empty circuit.
        if ((ckt1.getDestinations().size() != 0) && (ckt2.getDestinations().size() != 0)) {
          src1 = getEndpoints(new IOhCircuitEnd[]{ckt1.getFirstDestination()}, ckt1, false);
          src2 = getEndpoints(new IOhCircuitEnd[]{ckt2.getFirstDestination()}, ckt2, false);
          comp = src1.compareTo(src2);
        }
        else
          comp = ComparisonUtil.compare(ckt1.getDestinations().size(), ckt2.getDestinations().size());
        break;

      case SPANS:
        // Sorts by span count even for type 6 circuits, whose cell shows N/A.
        comp = ComparisonUtil.compare(ckt1.numOfSpansUsed(), ckt2.numOfSpansUsed());
        break;
      }
    } catch (AbstractCmsIOException e) {
    }
    // An exception thrown by a lookup leaves comp at 0, so that pair counts as equal.
    return comp;
  }

  /**
   * A null array gives null, while null ends and ends with node id 0 are skipped; every end is
   * built with simple set to true.
   */
  public static String getEndpoints(IOhCircuitEnd[] ends, OhCircuit ckt, boolean isSrc) {
    if (ends == null) return null;

    StringBuffer sbuf = new StringBuffer(64);
    Network net = Network.instance();

    for (int i = 0; i < ends.length; ++i) {
      IOhCircuitEnd end = ends[i];
      if (end == null || end.getNodeId()==0) continue;

      if (i > 0) sbuf.append("\n");
      // The lookup can give null, in which case getEndpoint prints "<unknown>".
      INetElement ne = net.findNetElem(end.getNodeId());
      String str = getEndpoint(ne, end, ckt, isSrc, true);
      sbuf.append(str);
    }
    return sbuf.toString();
  }

  /**
   * Given an end, create a string endpoint identifier.
   * If simple is false, only append the node name.
   */
  public static String getEndpoint(INetElement node, IOhCircuitEnd end, OhCircuit ckt, boolean isSrc, boolean simple) {
    // Builds node name, then shelf (multishelf nodes only), slot, port and, for the two tunnel
    // types, the channel. Example: a node N1 without multishelf and a port in the slot at position
    // 3 gives "N1/s3/" followed by the port text.
    String str = (node != null) ? node.getName() : "<unknown>";

    // Apart from simple being false, an unknown node or a port of 0 also gives just the name.
    if (!simple || node == null || end.getPort() == 0)
      return str;

    StringBuffer buf = new StringBuffer(32);
    buf.append(str);
    buf.append("/");
    INodeModel nodeModel = node.getNodeModel();
    IEntityTableModel table = nodeModel.getEntityTable();

    // With no entity table the result is "name/unavailable".
    if (table == null) {
      buf.append("unavailable");
      return buf.toString();
    }

    IEntityModel entity = null;
    try {
      // The end's port number is used as the entity index in the node's table.
      entity = table.getEntityModelByIndex(end.getPort());
    } catch (AbstractCmsNoSuchEntityException e) {
      buf.append("unavailable");

      return buf.toString();
    }

    // Shelf goes before slot so the text reads shelf, slot, port.
    checkToAddShelfInfo(nodeModel, entity, buf);
    checkToAddSlotInfo(nodeModel, entity, buf);

    // add the port
    if (entity instanceof IPortModel) {
      IPortModel pm = (IPortModel)entity;
      if (pm.isOptical())
        buf.append("p" + CircuitEndCellRenderer.getPortString(entity, false, false));
      else
        buf.append(entity.toString());
    }

    // add the channel
    if (ckt.getCircuitType() == 4) {
      // Type 4 circuits are cast to DccTunnel, and isSrc picks the source or the destination
      // channel type.
      OhChannelType channelType = OhChannelType.getOhChannelTypeObj(
                                       isSrc ? ((DccTunnel)ckt).getSourceChannelType()
                                           : ((DccTunnel)ckt).getDestinationChannelType());
      buf.append("/" + channelType);
    }
    else if (ckt.getCircuitType() == 6) {
      // Type 6 circuits have one channel type, used for both ends.
      OhChannelType channelType = ((IpEncapsulatedTunnel)ckt).getChannelType();
      buf.append("/" + channelType);
    }
 
    return buf.toString();
  }

  //
  //
  // STATIC METHODS
  //
  //

  // creates the column renderers
  static ColumnRenderer[] createTableRenderers(int tableIndex) {
    // An index outside the columns table gives null; the table has one row, index 0, which is
    // BY_NAME.
    if ((tableIndex < 0) || (tableIndex >= columns.length)) {
      return null;
    }

    // create the column renderers
    ColumnRenderer[] renderers = new ColumnRenderer[columns[tableIndex].length];
    // One renderer for each column id in the row, kept in the row's order.
    for (int i = 0; i < renderers.length; i++) {
      renderers[i] = createOhCircuitColumnRenderer(columns[tableIndex][i]);
    }

    return renderers;
  }

  /**
   * Create a single column.
   */
  public static ColumnRenderer createOhCircuitColumnRenderer(int type) {
    String name;
    int width;
    boolean isResizable;
    int horizontalAlignment;
    switch (type) {
    case NAME:
      name = "Circuit Name";
      width = 140;
      isResizable = true;
      horizontalAlignment = SwingConstants.LEFT;
      break;
    case TYPE:
      name = "Type";
      width = 130;
      isResizable = true;
      horizontalAlignment = SwingConstants.LEFT;
      break;
    case STATE:
      name = "Status";
      width = 110;
      isResizable = true;
      horizontalAlignment = SwingConstants.CENTER;
      break;
    case SOURCE:
      name = "Source";
      width = 185;
      isResizable = true;
      horizontalAlignment = SwingConstants.LEFT;
      break;
    case DEST:
      name = "Destination";
      width = 185;
      isResizable = true;
      horizontalAlignment = SwingConstants.LEFT;
      break;
    // The span count column has a fixed width of 40 and cannot be resized.
    case SPANS:
      name = "Spans";
      width = 40;
      isResizable = false;
      horizontalAlignment = SwingConstants.CENTER;
      break;
    default:
      // An unknown column id still gets a renderer, titled "???" and 20 pixels wide.
      name = "???";
      width = 20;
      isResizable = false;
      horizontalAlignment = SwingConstants.LEFT;
      break;
    }
    return new OhCircuitColumnRenderer(type, name, width, isResizable, horizontalAlignment);
  }

  /**
   * @param sbuf receives the shelf string
   */
  private static void checkToAddShelfInfo(INodeModel nodeModel, IEntityModel entity, StringBuffer sbuf) {
    // The shelf prefix is added only when the node model supports the multishelf feature and is
    // also multishelf.
    if (Feature.provides(nodeModel, Feature.MULTISHELF) && nodeModel.isMultishelf()) {
      sbuf.append(SlotHelper.getShelfString(entity, "sh"));
      sbuf.append("/");
    }
  }

  private static void checkToAddSlotInfo(INodeModel nodeModel, IEntityModel entity, StringBuffer sbuf) {
    // Walks up the parents from the port entity until it reaches a slot model or an entity whose
    // equipment type is _BIC_CMN.
    IEntityModel slot = entity;

    // get the parent slot for the circuit source or destination entity
    while (!(slot instanceof ISlotModel) && (slot.getEqType() != eEqType._BIC_CMN)) {
      slot = slot.getParent();
    }

    // A _BIC_CMN entity is shown by its own toString; a slot is shown by its position in its
    // parent, so position 5 appends "s5/".
    if (slot.getEqType() == eEqType._BIC_CMN) {
      sbuf.append("s" + slot.toString() + "/");
    }
    else {
      sbuf.append("s" + slot.getPositionInParent() + "/");
    }
  }

}
