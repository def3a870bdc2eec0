/*
 * Renders and sorts the rows of an RMON threshold table, where each cell value is a
 * RmonThresholdModel whose alarm admin info is fetched and turned into text for one of eight
 * columns. A static factory builds one renderer per column index, and each renderer switches on
 * the column index to pick what to show in getTableCellRendererComponent and what to order by in
 * compareColumn. Both methods store the row's node RmonThresholdManager in a field before reading
 * the variable column, since getStatsIdTypeString and the variable sort use that field. Alarm and
 * sample type enums are shown through a shared static AttributeMaps that is filled on first use.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Rmon.eAlarmSampleType;
import sellatix.cms.idl.Rmon.eAlarmType;
import sellatix.cms.idl.Rmon.eStatsId;
import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RmonThresholdManager;
import sellatix.cms.model.RmonThresholdModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.ComparisonUtil;
import sellatix.util.gui.row.AbstractColumnRenderer;
import sellatix.util.gui.row.ColumnRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.TreeMap;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class RmonThresholdColumnRenderer extends AbstractColumnRenderer {

  /**
   * Column indices used by both switches and by createColumnRenderer; they must match the column's
   * position in the table, and COLUMN_NO is the column count that sizes the array from
   * createTableRenderers.
   */
  private static final int ALARM_INDEX = 0;
  private static final int SLOT_PORT = 1;
  private static final int VARIABLE = 2;
  private static final int ALARM_TYPE = 3;
  private static final int SAMPLE_TYPE = 4;
  private static final int INTERVAL = 5;
  private static final int RISING_THRESHOLD = 6;
  private static final int FALLING_THRESHOLD = 7;
  private static final int COLUMN_NO = 8;

  public static final String RMON_ALARM_TYPE_STRING = "RmonAlarmType";
  public static final String RMON_ALARM_SAMPLE_TYPE_FOR_FALLING_STRING =
      "RmonAlarmSampleTypeForFalling";
  public static final String RMON_ALARM_TYPE_FOR_ABSOLUTE_STRING =
      "RmonAlarmTypeForAbsolute";
  public static final String RMON_ALARM_SAMPLE_TYPE_STRING =
      "RmonAlarmSampleType";

  /**
   * Shared by every renderer instance and filled once by getRmonAttributeMaps; an empty map means
   * it has not been built yet.
   */
  private static AttributeMaps attributeMap = new AttributeMaps();

  /**
   * One label is returned for every cell, so its text and colors are overwritten on each call.
   */
  private JLabel label = new JLabel();
  /**
   * Manager for the node of the row last rendered or compared; the local model variable named rtm
   * in the render method shadows this field.
   */
  private RmonThresholdManager rtm;

  public RmonThresholdColumnRenderer(String title, int width,
                                     boolean isSortable, int columnAlignment) {
    super(title, width, isSortable, columnAlignment);

    // set up threshold label;
    label.setHorizontalAlignment(columnAlignment);
    label.setVerticalAlignment(SwingConstants.TOP);
    // JLabel is not opaque by default, and without this the background color set for selected rows
    // would not be painted.
    label.setOpaque(true);
    label.setForeground(Color.black);
    label.setFont(label.getFont().deriveFont(Font.PLAIN));
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 boolean hasFocus, int row,
                                                 int col) {
    // Starts empty so a column index outside 0 to 7 renders a blank cell.
    String str = "";
    Component rto = label;

    RmonThresholdModel rtm = (RmonThresholdModel)value;
    // Must be set before the switch, because the VARIABLE case reads this field through
    // getStatsIdTypeString.
    this.rtm = RmonThresholdManager.getInstance((NodeModelDelegate)rtm.getNodeModel());
    sAlarmAdminInfo alarmInfo = null;
    try {
      alarmInfo = rtm.getAlarmAdminInfo();
    } catch (Exception e) {
      // On failure the label is returned blank without changing its colors, so it keeps those of
      // the previously rendered cell.
      label.setText("");
      return rto;
    }

    // determine colors based on whether or not is selected
    Color fg = (isSelected ? table.getSelectionForeground() :
                table.getForeground());
    Color bg = (isSelected ? table.getSelectionBackground() :
                table.getBackground());

    // get string to display
    switch (col) {
    case ALARM_INDEX:
      str = String.valueOf(rtm.getThresholdIndex());
      break;
    case SLOT_PORT:
      // Slot and port come from the interface named by ifIndex on this row's node, giving for slot
      // 3 the text "s3/p" followed by the port text.
      str = getSlotPort((NodeModelDelegate)rtm.getNodeModel(), alarmInfo.ifIndex);
      break;
    case VARIABLE:
      str = getStatsIdTypeString(alarmInfo.variable);
      break;
    case ALARM_TYPE:
      str = getAlarmTypeString(alarmInfo.alarmType);
      break;
    case SAMPLE_TYPE:
      str = getAlarmSampleTypeString(alarmInfo.sampleType);
      break;
    case INTERVAL:
      str = String.valueOf(alarmInfo.interval);
      break;
    case RISING_THRESHOLD:
      str = String.valueOf(alarmInfo.risingThreshold);
      break;
    case FALLING_THRESHOLD:
      str = String.valueOf(alarmInfo.fallingThreshold);
      break;
    }

    // set the label text and colors and return
    label.setText(str);
    rto.setForeground(fg);
    rto.setBackground(bg);

    return rto;
  }

  /**
   * The slot and port numbers are checked only to detect a missing interface or port through the
   * -1 sentinel; the port part of the text comes from getPortString instead of the port number.
   */
  private String getSlotPort(NodeModelDelegate nmd, int ifIndex) {
    int slot = getSlotInt(nmd, ifIndex);
    int port  = getPortInt(nmd, ifIndex);
    if (slot != -1 && port != -1) {
      return "s" + String.valueOf(slot) + "/p" + getPortString(nmd, ifIndex);
    } else {
      return "unknown";
    }
  }

  /**
   * Formats the interface's port entity with EntityCellRenderer, returning null when the interface
   * or its port entity is missing.
   */
  private String getPortString(NodeModelDelegate nmd, int ifIndex) {
    try {
      EntityModel em = (EntityModel) nmd.getIfModels().getInterfaceModel(ifIndex).getPortModel();
      String portString = new EntityCellRenderer().getPortString(em, false);
      return portString;
    } catch (NoSuchInterface e) {
      return null;
    } catch (AbstractCmsNoSuchEntityException cse) {
      return null;
    }
  }

  /**
   * Returns -1 when no interface has this ifIndex; package-visible and static so other code can
   * reuse it.
   */
  static int getSlotInt(NodeModelDelegate nmd, int ifIndex) {
    try {
      return nmd.getIfModels().getInterfaceModel(ifIndex).getSlotNum();
    } catch (NoSuchInterface e) {
      return -1;
    }
  }

  /**
   * Returns -1 when the interface or its port entity is missing, matching the sentinel getSlotInt
   * uses.
   */
  static int getPortInt(NodeModelDelegate nmd, int ifIndex) {
    try {
      return nmd.getIfModels().getInterfaceModel(ifIndex).getPortModel().getPort();
    } catch (NoSuchInterface e) {
      return -1;
    } catch (AbstractCmsNoSuchEntityException cse) {
      return -1;
    }
  }

  /**
   * Looks up the enum's int value in the RmonAlarmType map, where 1 is Rising, 2 Falling and 3
   * Rising or Falling.
   */
  private String getAlarmTypeString(eAlarmType alarmType) {
    return getRmonAttributeMaps().getAttributeForVal(
      RMON_ALARM_TYPE_STRING, alarmType.value()).toString();
  }

  /**
   * Looks up the enum's int value in the RmonAlarmSampleType map, where 1 is Absolute and 2
   * Relative.
   */
  private String getAlarmSampleTypeString(eAlarmSampleType sampleType) {
    return getRmonAttributeMaps().getAttributeForVal(
      RMON_ALARM_SAMPLE_TYPE_STRING, sampleType.value()).toString();
  }

  /**
   * Reads the manager field, so a render or compare call must have set it first; any exception
   * gives fallback text.
   */
  private String getStatsIdTypeString(eStatsId statsId) {
    try {
      return rtm.getStatsIdStr(statsId);
    } catch (Exception e) {
      return "unknown or unsupported";
    }
  }

  /**
   * Orders two rows on one column; if casting or fetching either row's admin info fails, the rows
   * compare as equal.
   */
  public int compareColumn(Object value1, Object value2, int column) {
    int rto = 0;
    sAlarmAdminInfo alarmInfo1, alarmInfo2;
    NodeModelDelegate nmd;
    RmonThresholdModel rtm1;
    RmonThresholdModel rtm2;

    try {
      rtm1 = (RmonThresholdModel)value1;
      rtm2 = (RmonThresholdModel)value2;
      // Only the first row's node is used, so both rows' interfaces are looked up on that node.
      nmd = (NodeModelDelegate)(rtm1.getNodeModel());
      alarmInfo1 = rtm1.getAlarmAdminInfo();
      alarmInfo2 = rtm2.getAlarmAdminInfo();
      rtm = RmonThresholdManager.getInstance(nmd);
    } catch (Exception e) {
      return 0;
    }

    switch (column) {
    case ALARM_INDEX: // alarmIndex
      rto = ComparisonUtil.compare(rtm1.getThresholdIndex(),
                                   rtm2.getThresholdIndex());
      break;
    // Slot decides first and port only breaks ties, so s1/p5 sorts against s2/p1 on slot alone.
    case SLOT_PORT:
      rto = ComparisonUtil.compare(getSlotInt(nmd, alarmInfo1.ifIndex),
                                   getSlotInt(nmd, alarmInfo2.ifIndex));
      if (rto != 0) {
        return rto;
      }
      rto = ComparisonUtil.compare(getPortInt(nmd, alarmInfo1.ifIndex),
                                   getPortInt(nmd, alarmInfo2.ifIndex));
      if (rto != 0) {
        return rto;
      }
      rto = 0;
      break;
    case VARIABLE:
      // Uses the manager's own sorter for statistic ids rather than their display text.
      rto = rtm.getStatsIdSorter().compare(alarmInfo1.variable,
                                           alarmInfo2.variable);
      break;
    case ALARM_TYPE :
      // Compares display labels, not enum values, so the order is Falling, then Rising, then
      // Rising or Falling, even though their numbers are 2, 1 and 3.
      rto = getAlarmTypeString(alarmInfo1.alarmType).compareTo(
            getAlarmTypeString(alarmInfo2.alarmType));
      break;
    case SAMPLE_TYPE:
      // Label order here, Absolute before Relative, matches the numeric order 1 then 2.
      rto = getAlarmSampleTypeString(alarmInfo1.sampleType).compareTo(
            getAlarmSampleTypeString(alarmInfo2.sampleType));
      break;
    case INTERVAL:
      rto = ComparisonUtil.compare(alarmInfo1.interval,
                                   alarmInfo2.interval);
      break;
    case RISING_THRESHOLD:
      rto = ComparisonUtil.compare(alarmInfo1.risingThreshold,
                                   alarmInfo2.risingThreshold);
      break;
    case FALLING_THRESHOLD:
      rto = ComparisonUtil.compare(alarmInfo1.fallingThreshold,
                                   alarmInfo2.fallingThreshold);
      break;
    }
    return rto;
  }

  static sellatix.util.gui.row.ColumnRenderer[] createTableRenderers() {
    // Array position equals the column index, which is what both switches expect.
    ColumnRenderer[] crs = new ColumnRenderer[COLUMN_NO];
    for (int i = 0; i < crs.length; ++i) {
      crs[i] = createColumnRenderer(i);
    }
    return crs;
  }

  /**
   * Every known column is left aligned and sortable; an unknown index yields a narrow unsortable
   * column titled with question marks.
   */
  public static ColumnRenderer createColumnRenderer(int col) {
    String title;
    int width;
    boolean isSortable;
    int columnAlignment;

    switch (col) {
      case ALARM_INDEX:
        title = "Index";
        width = 70;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case SLOT_PORT:
        title = "Slot/Port";
        width = 70;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case VARIABLE:
        title = "Variable";
        width = 200;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case ALARM_TYPE:
        title = "Alarm Type";
        width = 100;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case SAMPLE_TYPE:
        title = "Sample Type";
        width = 100;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case INTERVAL:
        title = "Sample Period";
        width = 100;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case RISING_THRESHOLD:
        title = "Rising Threshold";
        width = 100;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      case FALLING_THRESHOLD:
        title = "Falling Threshold";
        width = 100;
        isSortable = true;
        columnAlignment = SwingConstants.LEFT;
        break;

      default:
        title = "???";
        width = 20;
        isSortable = false;
        columnAlignment = SwingConstants.LEFT;
    }
    return new RmonThresholdColumnRenderer(title, width, isSortable,
                                           columnAlignment);
  }


  public static AttributeMaps getRmonAttributeMaps() {
    // Built on the first call only; later calls return the same filled map.
    if (attributeMap.size() > 0) {
      return attributeMap;
    }
    //Create AttributeMap//
    String attKey = RMON_ALARM_TYPE_STRING;
    // Each inner TreeMap is keyed by the same integer held by its Attribute, which
    // getAttributeForVal uses to find the label.
    TreeMap attMap = new TreeMap();
    Attribute att = new Attribute("Rising", 1);
    attMap.put(new Integer(1), att);
    att = new Attribute("Falling", 2);
    attMap.put(new Integer(2), att);
    att = new Attribute("Rising or Falling", 3);
    attMap.put(new Integer(3), att);
    attributeMap.put(attKey, attMap);

    //Create AttributeMap//
    attKey = RMON_ALARM_TYPE_FOR_ABSOLUTE_STRING;
    // A narrower set holding only Rising; this class never reads this key.
    attMap = new TreeMap();
    att = new Attribute("Rising", 1);
    attMap.put(new Integer(1), att);
    attributeMap.put(attKey, attMap);

    //Create AttributeMap//
    attKey = RMON_ALARM_SAMPLE_TYPE_STRING;
    attMap = new TreeMap();
    att = new Attribute("Absolute", 1);
    attMap.put(new Integer(1), att);
    att = new Attribute("Relative", 2);
    attMap.put(new Integer(2), att);
    attributeMap.put(attKey, attMap);

    //Create AttributeMap//
    attKey = RMON_ALARM_SAMPLE_TYPE_FOR_FALLING_STRING;
    // A narrower set holding only Relative; this class never reads this key.
    attMap = new TreeMap();
    att = new Attribute("Relative", 2);
    attMap.put(new Integer(2), att);
    attributeMap.put(attKey, attMap);

    return attributeMap;
  }

}
