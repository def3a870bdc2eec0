/*
 * Backs a table model of optical thresholds, with one row per optics line in the model array and
 * one column per kind of threshold. Reads go from getValueAt to a getter for each column, which
 * fetches an integer in tenths from the line model and formats it as a decimal string. Power high,
 * power low and power failure low keep their text and the raw threshold structs cached per row.
 * Edits to those three columns are parsed, multiplied by ten, written into the cached structs and
 * marked dirty, and applyToModel sends the dirty rows back after the user confirms. thresholdLayer
 * picks the 15-minute TCA set (0), the daily set (1) or alarm thresholds only (2).
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Optics.PM_OPTICS_UNDEFINED;
import sellatix.cms.idl.Optics.sOpticsAlmThresholds;
import sellatix.cms.idl.Optics.sOpticsTCAThresholds;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.util.Arrays;

public class OadmOpticalThresholdTableModel extends OpticalTableModel implements PM_OPTICS_UNDEFINED {

  /**
   * Column headers. Their positions must match the *_INDEX constants below, so reordering one
   * means reordering the other.
   */
  public static final String[] columnNames = { "Port", "opwrMax (dBm)", "opwrMin (dBm)",
      "Power Failure Low (dBm)", "VOA High (dBm)", "VOA Low (dBm)", "Power Degrade High (dBm)",
      "Power Degrade Low (dBm)", "VOA Degrade High (dB)", "VOA Degrade Low (dB)",
      "VOA Failure Low (dB)" };

  public static final int LINENUMBER_INDEX = 0;
  public static final int POWER_HIGH_INDEX = 1;
  public static final int POWER_LOW_INDEX = 2;
  public static final int POWER_FAILURE_LOW_INDEX = 3;
  public static final int VOA_HIGH_INDEX = 4;
  public static final int VOA_LOW_INDEX = 5;
  public static final int POWER_DEGRADE_HIGH_INDEX = 6;
  public static final int POWER_DEGRADE_LOW_INDEX = 7;
  public static final int VOA_DEGRADE_HIGH_INDEX = 8;
  public static final int VOA_DEGRADE_LOW_INDEX = 9;
  public static final int VOA_FAILURE_LOW_INDEX = 10;

  /**
   * Getter results equal to this value are shown as "N/A". For the three cached columns, a match
   * also makes the row read-only.
   */
  public static final int NA_VALUE = -1000000;

  /**
   * 0 selects the 15-minute TCA thresholds, 1 the daily TCA thresholds and 2 the alarm thresholds
   * only. Any other value loads no TCA struct.
   */
  protected int thresholdLayer;

  /**
   * Per-row structs loaded lazily by refreshThresholds and refreshAlarmThresholds. setValueAt
   * edits them in place and applyToModel sends them. A null slot means not loaded yet or the load
   * failed.
   */
  protected sOpticsTCAThresholds[] thresholdsVal;
  protected sOpticsAlmThresholds[] AlmThresholdsVal;

  /**
   * Indexed [row][column]. setValueAt sets entries, and resetDirtyBits and resetLineCache clear
   * them.
   */
  private boolean[][] isDirty;

  /**
   * Going by the code, true means the row's three cached columns accept edits. The getters set it
   * true before fetching and false when the value is N/A or the fetch throws. One flag serves all
   * three columns, so whichever of those getters ran last decides whether the row is editable.
   */
  private boolean[] Flg_FeatureUnsupported;

  /**
   * Display text cache for power high. A null entry makes getPowerHigh refetch and reformat, and
   * setValueAt stores the raw typed text here.
   */
  private String[] PowerH;

  private String[] PowerL;

  private String[] PowerFailureL;
  /**
   * Scratch value shared by every formatting getter: the number of leading characters (an optional
   * sign plus one digit) that must stay before the decimal point.
   */
  private int numChars = 0;

  private static final SDebug db = new SDebug("OpticalThresholdTableModel");

  /**
   * numLines and model come from the superclass, so every array here can only be sized after the
   * super call.
   */
  public OadmOpticalThresholdTableModel(AbstractOpticsLineModel[] model, int layer) {
    super(db, model);
    isDirty = new boolean[numLines][getColumnCount()];

    Flg_FeatureUnsupported = new boolean[numLines];

    thresholdLayer = layer;
    thresholdsVal = new sOpticsTCAThresholds[numLines];
    AlmThresholdsVal = new sOpticsAlmThresholds[numLines];

    PowerL = new String[numLines];
    PowerH = new String[numLines];
    PowerFailureL = new String[numLines];

    for (int i = 0; i < numLines; i++) {
      thresholdsVal[i] = null;
      AlmThresholdsVal[i] = null;
      PowerH[i] = null;
      PowerL[i] = null;
      PowerFailureL[i] = null;

      // Rows start out editable until a getter finds N/A or a failure.
      Flg_FeatureUnsupported[i] = true;
    }
    resetDirtyBits();

  }

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  /**
   * Every column reports Object, so the formatted strings are shown as given.
   */
  public Class getColumnClass(int column) {
    switch (column) {
      default:
        return Object.class;
    }
  }

  /**
   * Editing first needs provisioning level. After that, only the three cached columns are
   * editable, and only while the row flag is true.
   */
  public boolean isCellEditable(int row, int column) {

    if (!isUserAuthorized(SecurityLevel.PROVISIONING))
      return false;

    switch (column) {
      case POWER_HIGH_INDEX:
      case POWER_LOW_INDEX:
      case POWER_FAILURE_LOW_INDEX:
        if (Flg_FeatureUnsupported[row])
          return true;
        else
          return false;
      default:
        return false;
    }
  }

  public boolean isDirty(int row, int column) {
    return isDirty[row][column];
  }

  public boolean isRowDirty(int row) {
    for (int column = 0; column < getColumnCount(); column++) {
      if (isDirty(row, column))
        return true;
    }
    return false;
  }

  public boolean isDirty() {
    for (int row = 0; row < numLines; row++) {
      if (isRowDirty(row))
        return true;
    }
    return false;
  }

  public String getColumnName(int column) {
    return columnNames[column];
  }

  /**
   * VOA high and VOA low have no getter and show an empty string. An exception from any getter is
   * logged and the cell shows null.
   */
  public Object getValueAt(int row, int column) {
    try {
      switch (column) {
        case LINENUMBER_INDEX:
          return getPortDescription(row);

        case POWER_HIGH_INDEX:
          return getPowerHigh(row);

        case POWER_LOW_INDEX:
          return getPowerLow(row);

        case POWER_FAILURE_LOW_INDEX:
          return getFailureLow(row);

        case POWER_DEGRADE_HIGH_INDEX:
          return getPowerDegradeH(row);

        case POWER_DEGRADE_LOW_INDEX:
          return getPowerDegradeL(row);

        case VOA_DEGRADE_HIGH_INDEX:
          return getVOADegradeH(row);

        case VOA_DEGRADE_LOW_INDEX:
          return getVOADegradeL(row);

        case VOA_FAILURE_LOW_INDEX:
          return getVOAFailureL(row);
        default:
          return "";
      }
    } catch (Exception ex) {
      db.severe("OadmOpticalThresholdTableModel: error in getValueAt() " + ex);
      return null;
    }
  }

  /**
   * The value is cast to String. A non-String value raises ClassCastException, which is logged and
   * the edit is ignored.
   */
  public void setValueAt(Object value, int row, int column) {
    db.info("Change in value " + row + " " + column);
    try {
      String Ph;
      String Pl;
      String Pfl;
      boolean dirtyFlag = false;
      switch (column) {
        case POWER_HIGH_INDEX:
          Ph = (String) value;
          // The typed text is cached before validation, so the cell shows it exactly as entered.
          PowerH[row] = (String) value;

          // Example: "-23.56" is valid, ValPerTen turns it into -235, and that is stored as the
          // TCA high.
          if (isValidNumber(Ph, "Power High")) {
            int conv = ValPerTen(Ph);
            if (thresholdsVal[row] != null)
              thresholdsVal[row].opticalPowerPMTh.high = conv;
            else {
              // With no loaded struct the typed text stays cached, but the cell is not marked
              // dirty, so applyToModel will not send it.
              isDirty[row][column] = false;
              return;
            }
          } else {
            // For invalid text the cache is cleared so the getter refetches the model value. All
            // rows are repainted.
            PowerH[row] = null;
            Ph = getPowerHigh(row);
            this.fireTableRowsUpdated(0, numLines - 1);
            return;
          }

          break;

        case POWER_LOW_INDEX:
          Pl = (String) value;
          PowerL[row] = (String) value;
          if (isValidNumber(Pl, "Power Low")) {
            int conv = ValPerTen(Pl);
            if (thresholdsVal[row] != null)
              thresholdsVal[row].opticalPowerPMTh.low = conv;
            else {
              isDirty[row][column] = false;
              return;
            }
          } else {
            PowerL[row] = null;
            Pl = getPowerLow(row);
            this.fireTableRowsUpdated(0, numLines - 1);
            return;
          }

          break;

        case POWER_FAILURE_LOW_INDEX:
          Pfl = (String) value;
          // Failure low lives in the alarm struct rather than the TCA struct, which is why
          // applyToModel checks this column on its own.
          PowerFailureL[row] = (String) value;
          if (isValidNumber(Pfl, "Power failure Low")) {
            int conv = ValPerTen(Pfl);
            if (AlmThresholdsVal[row] != null)
              AlmThresholdsVal[row].opticalPowerAlmTh.fail.low = conv;
            else {
              isDirty[row][column] = false;
              return;
            }
          } else {
            PowerFailureL[row] = null;
            Pfl = getFailureLow(row);
            this.fireTableRowsUpdated(0, numLines - 1);
            return;
          }

          break;

        // isCellEditable never allows these columns. If they are set anyway, they go straight to
        // being marked dirty with nothing stored.
        case VOA_HIGH_INDEX:
        case VOA_LOW_INDEX:
          break;

        default:
          return;
      }

      // Every case that reaches this point marks the cell dirty and repaints only that cell.
      if (dirtyFlag) {
        isDirty[row][column] = !isDirty[row][column];
      } else {
        isDirty[row][column] = true;
      }
      this.fireTableCellUpdated(row, column);
    } catch (ClassCastException e) {
      db.severe(e.toString());
      return;
    }
  }

  /**
   * Any exception, not only a missing entity, yields "N/A".
   */
  private String getType(int row) {
    try {
      return model[row].getPortTypeString();
    } catch (Exception ce) {
      return "N/A";
    }
  }

  /**
   * If the port entity is missing, the 1-based row number is used instead, e.g. row 0 becomes "1
   * (...)" followed by the type.
   */
  protected String getPortDescription(int row) throws AbstractCmsNoSuchEntityException {
    String s;
    try {
      s = PortHelper.getPortNumString(model[row].getPortModel());
    } catch (AbstractCmsNoSuchEntityException e) {
      db.info("Anticipated exception in getPortDescription: " + e);
      s = String.valueOf(row + 1);
    }
    return s + " (" + getType(row) + ")";
  }

  /**
   * Loads both structs first, so setValueAt finds something to edit. On a cache hit it returns the
   * stored text and leaves the row flag as it is.
   */
  protected String getPowerHigh(int row) {

    int intVal = NA_VALUE;
    refreshThresholds(row);
    refreshAlarmThresholds(row);
    if (PowerH[row] == null) {
      Flg_FeatureUnsupported[row] = true;
      try {
        switch (thresholdLayer) {
          case 0:
            intVal = model[row].getOpticsTCAPowerHigh(eIntervalType.INTERVAL_15_MIN);
            break;
          case 1:
            intVal = model[row].getOpticsTCAPowerHigh(eIntervalType.INTERVAL_DAY);
            break;
          // Layer 2 leaves intVal at NA_VALUE, so the cell shows "N/A" and the row becomes
          // read-only.
          case 2:
            break;
        }

        PowerH[row] = new Integer(intVal).toString();

        if (intVal == NA_VALUE) {
          PowerH[row] = "N/A";
          Flg_FeatureUnsupported[row] = false;
          return PowerH[row];
        }

        // values are in tenths: insert a decimal point before the last digit
        if (PowerH[row].startsWith("-"))
          numChars = 2;
        else
          numChars = 1;
        // Examples: -235 becomes "-23.5", 7 has length not above 1 and becomes "0.7", -7 becomes
        // "-0.7", and 0 becomes "0.0".
        if (PowerH[row].length() > numChars) {
          PowerH[row] = PowerH[row].substring(0, PowerH[row].length() - 1) + "."
              + PowerH[row].substring(PowerH[row].length() - 1);
        } else {
          if (numChars == 2)
            PowerH[row] = PowerH[row].substring(0, 1) + "0."
                + PowerH[row].substring(1, PowerH[row].length());
          else
            PowerH[row] = "0." + PowerH[row];
        }
      } catch (Exception ce) {
        // Any model error is shown as "N/A" and makes the row read-only.
        PowerH[row] = "N/A";
        Flg_FeatureUnsupported[row] = false;
        return PowerH[row];
      }
    }
    return PowerH[row];
  }

  /**
   * Like getPowerHigh, intVal starts at NA_VALUE. For layer 2 this cell therefore shows "N/A".
   */
  protected String getPowerLow(int row) {
    int intVal = NA_VALUE;
    refreshThresholds(row);
    refreshAlarmThresholds(row);
    if (PowerL[row] == null) {
      Flg_FeatureUnsupported[row] = true;
      try {
        switch (thresholdLayer) {
          case 0:
            intVal = model[row].getOpticsTCAPowerLow(eIntervalType.INTERVAL_15_MIN);
            break;
          case 1:
            intVal = model[row].getOpticsTCAPowerLow(eIntervalType.INTERVAL_DAY);
            break;
        }
        PowerL[row] = new Integer(intVal).toString();

        if (intVal == NA_VALUE) {
          PowerL[row] = "N/A";
          Flg_FeatureUnsupported[row] = false;
          return PowerL[row];
        }
        // Same tenths formatting as getPowerHigh, e.g. -180 becomes "-18.0".
        if (PowerL[row].startsWith("-"))
          numChars = 2;
        else
          numChars = 1;
        if (PowerL[row].length() > numChars) {
          PowerL[row] = PowerL[row].substring(0, PowerL[row].length() - 1) + "."
              + PowerL[row].substring(PowerL[row].length() - 1);
        } else {
          if (numChars == 2)
            PowerL[row] = PowerL[row].substring(0, 1) + "0."
                + PowerL[row].substring(1, PowerL[row].length());
          else
            PowerL[row] = "0." + PowerL[row];
        }
      } catch (Exception ce) {
        PowerL[row] = "N/A";
        Flg_FeatureUnsupported[row] = false;
        return PowerL[row];
      }
    }
    return PowerL[row];

  }

  /**
   * This alarm threshold is read the same way on every layer, and applyToModel writes
   * AlmThresholdsVal back whenever it was edited.
   */
  protected String getFailureLow(int row) {
    // The switch has only a default branch, so intVal is always either assigned or the call
    // throws.
    int intVal = 0;
    refreshThresholds(row);
    refreshAlarmThresholds(row);
    if (PowerFailureL[row] == null) {
      Flg_FeatureUnsupported[row] = true;
      try {
        switch (thresholdLayer) {
          default:
            intVal = model[row].getOpticsAlmPowerThresholdFailLow();
            break;
        }
        PowerFailureL[row] = new Integer(intVal).toString();

        if (intVal == NA_VALUE) {
          PowerFailureL[row] = "N/A";
          Flg_FeatureUnsupported[row] = false;
          return PowerFailureL[row];
        }

        if (PowerFailureL[row].startsWith("-"))
          numChars = 2;
        else
          numChars = 1;
        if (PowerFailureL[row].length() > numChars) {
          PowerFailureL[row] = PowerFailureL[row].substring(0, PowerFailureL[row].length() - 1)
              + "." + PowerFailureL[row].substring(PowerFailureL[row].length() - 1);
        } else {
          if (numChars == 2)
            PowerFailureL[row] = PowerFailureL[row].substring(0, 1) + "0."
                + PowerFailureL[row].substring(1, PowerFailureL[row].length());
          else
            PowerFailureL[row] = "0." + PowerFailureL[row];
        }
      } catch (Exception ce) {
        PowerFailureL[row] = "N/A";
        Flg_FeatureUnsupported[row] = false;
        return PowerFailureL[row];
      }
    }
    return PowerFailureL[row];
  }

  /**
   * The degrade and VOA getters call the model on every read with no cache, leave the row flag
   * alone and show "N/A" on any error.
   */
  protected String getPowerDegradeH(int row) {
    int intVal;
    String tcaval;

    try {
      intVal = model[row].getOpticsAlmPowerThresholdDegradeHigh();
      tcaval = new Integer(intVal).toString();

      if (intVal == NA_VALUE) {
        return "N/A";
      }

      // Example: 42 has length 2, which is more than 1, so it becomes "4.2".
      if (tcaval.startsWith("-"))
        numChars = 2;
      else
        numChars = 1;
      if (tcaval.length() > numChars) {
        tcaval = tcaval.substring(0, tcaval.length() - 1) + "."
            + tcaval.substring(tcaval.length() - 1);
      } else {
        if (numChars == 2)
          tcaval = tcaval.substring(0, 1) + "0." + tcaval.substring(1, tcaval.length());
        else
          tcaval = "0." + tcaval;
      }
      return tcaval;
    } catch (Exception ce) {
      return "N/A";
    }
  }

  protected String getPowerDegradeL(int row) {
    int intVal;
    String tcaval;

    try {
      intVal = model[row].getOpticsAlmPowerThresholdDegradeLow();
      tcaval = new Integer(intVal).toString();
      if (intVal == NA_VALUE) {
        return "N/A";
      }

      if (tcaval.startsWith("-"))
        numChars = 2;
      else
        numChars = 1;
      if (tcaval.length() > numChars) {
        tcaval = tcaval.substring(0, tcaval.length() - 1) + "."
            + tcaval.substring(tcaval.length() - 1);
      } else {
        if (numChars == 2)
          tcaval = tcaval.substring(0, 1) + "0." + tcaval.substring(1, tcaval.length());
        else
          tcaval = "0." + tcaval;
      }
      return tcaval;
    } catch (Exception ce) {
      return "N/A";
    }
  }

  protected String getVOADegradeH(int row) {
    int intVal;
    String tcaval;
    try {
      intVal = model[row].getOpticsAlmVOAThresholdDegradeHigh();
      tcaval = new Integer(intVal).toString();
      if (intVal == NA_VALUE) {
        return "N/A";
      }

      if (tcaval.startsWith("-"))
        numChars = 2;
      else
        numChars = 1;
      if (tcaval.length() > numChars) {
        tcaval = tcaval.substring(0, tcaval.length() - 1) + "."
            + tcaval.substring(tcaval.length() - 1);
      } else {
        if (numChars == 2)
          tcaval = tcaval.substring(0, 1) + "0." + tcaval.substring(1, tcaval.length());
        else
          tcaval = "0." + tcaval;
      }
      return tcaval;
    } catch (Exception ce) {
      return "N/A";
    }

  }

  protected String getVOADegradeL(int row) {
    int intVal;
    String tcaval;
    try {
      tcaval = new Integer(model[row].getOpticsAlmVOAThresholdDegradeLow()).toString();

      intVal = model[row].getOpticsAlmVOAThresholdDegradeLow();
      tcaval = new Integer(intVal).toString();
      if (intVal == NA_VALUE) {
        return "N/A";
      }

      if (tcaval.startsWith("-"))
        numChars = 2;
      else
        numChars = 1;
      if (tcaval.length() > numChars) {
        tcaval = tcaval.substring(0, tcaval.length() - 1) + "."
            + tcaval.substring(tcaval.length() - 1);
      } else {
        if (numChars == 2)
          tcaval = tcaval.substring(0, 1) + "0." + tcaval.substring(1, tcaval.length());
        else
          tcaval = "0." + tcaval;
      }
      return tcaval;
    } catch (Exception ce) {
      return "N/A";
    }
  }

  /**
   * Same format as the other getters, e.g. -5 becomes "-0.5" through the branch with a sign and
   * one digit.
   */
  protected String getVOAFailureL(int row) {
    int intVal;
    String tcaval;
    try {
      tcaval = new Integer(model[row].getOpticsAlmVOAThresholdFailLow()).toString();
      intVal = model[row].getOpticsAlmVOAThresholdFailLow();
      tcaval = new Integer(intVal).toString();
      if (intVal == NA_VALUE) {
        return "N/A";
      }

      if (tcaval.startsWith("-"))
        numChars = 2;
      else
        numChars = 1;
      if (tcaval.length() > numChars) {
        tcaval = tcaval.substring(0, tcaval.length() - 1) + "."
            + tcaval.substring(tcaval.length() - 1);
      } else {
        if (numChars == 2)
          tcaval = tcaval.substring(0, 1) + "0." + tcaval.substring(1, tcaval.length());
        else
          tcaval = "0." + tcaval;
      }
      return tcaval;
    } catch (Exception ce) {
      return "N/A";
    }

  }

  /**
   * Loads only while the slot is null. Under layer 2 no case matches and the slot stays null, so
   * edits to power high or power low return without being marked dirty. A failure is logged, and
   * the next getter call retries.
   */
  protected void refreshThresholds(int line) {
    if (thresholdsVal[line] == null) {
      try {
        switch (thresholdLayer) {
          case 0:
            thresholdsVal[line] = model[line]
                .getOpticsTCAThresholds(eIntervalType.INTERVAL_15_MIN);
            break;
          case 1:
            thresholdsVal[line] = model[line].getOpticsTCAThresholds(eIntervalType.INTERVAL_DAY);
            break;
        }
        db.info("Thresholds val got for line " + line);
      } catch (Exception e) {
        db.info("Anticipated exception in refreshThresholds, line " + line + ": " + e);
      }
    }
  }

  /**
   * Loaded on every layer, since failure low is editable on every layer.
   */
  protected void refreshAlarmThresholds(int line) {
    if (AlmThresholdsVal[line] == null) {
      try {
        AlmThresholdsVal[line] = model[line].getOpticsAlmThresholds();
        if (db.on())
          db.info("Alarm Thresholds val got for line " + line);
      } catch (Exception e) {
        db.info("Anticipated Exception in refreshAlarmThresholds, line " + line + ": " + e);
      }
    }
  }

  /**
   * Uses equals-based lookup and returns -1 when obj is absent.
   */
  private int getIndexOf(Object obj, Object[] list) {

    return Arrays.asList(list).indexOf(obj);

  }

  /**
   * Masks to the range 0..65535, e.g. -1 becomes 65535.
   */
  private int unsignedShortToInt(short shorty) {

    return shorty & 0xFFFF;
  }

  private void resetDirtyBits() {
    for (int i = 0; i < numLines; i++) {
      for (int j = 0; j < getColumnCount(); j++) {
        isDirty[i][j] = false;
      }
    }
  }

  /**
   * Reloads every line, which discards cached text, pending edits and dirty bits, then repaints
   * every row.
   */
  public void refreshFromModel() throws Exception {
    for (int i = 0; i < numLines; i++) {
      refreshLineFromModel(i);
    }
    this.fireTableRowsUpdated(0, numLines - 1);
  }

  /**
   * An out-of-range line is logged and ignored. Layers 0 and 1 reload the TCA struct right away,
   * while the alarm struct and the text caches reload lazily on the next getter call. Layer 2
   * reloads the alarm struct.
   */
  public void refreshLineFromModel(int line) throws Exception, xFeatureUnsupported {
    if (line >= numLines || line < 0) {
      db.severe("Invalid lineNo for refresh " + line);
      return;
    }
    resetLineCache(line);
    try {
      switch (thresholdLayer) {
        case 0:
          thresholdsVal[line] = model[line].getOpticsTCAThresholds(eIntervalType.INTERVAL_15_MIN);
          break;
        case 1:
          thresholdsVal[line] = model[line].getOpticsTCAThresholds(eIntervalType.INTERVAL_DAY);
          break;
        case 2:
          AlmThresholdsVal[line] = model[line].getOpticsAlmThresholds();
          break;
        default:
          break;
      }
    } catch (Exception ace) {
      db.info("Anticipated exception, line " + line + ": " + ace);
    }
    this.fireTableRowsUpdated(line, line);
  }

  /**
   * portNames belongs to the superclass. Clearing the dirty bits here drops any edits that were
   * not sent.
   */
  protected void resetLineCache(int line) {
    portNames[line] = null;
    thresholdsVal[line] = null;
    AlmThresholdsVal[line] = null;
    PowerH[line] = null;
    PowerL[line] = null;
    PowerFailureL[line] = null;
    for (int i = 0; i < getColumnCount(); i++) {
      isDirty[line][i] = false;
    }
  }

  /**
   * Nothing is sent unless the user confirms. Only dirty rows are written, using the struct that
   * matches the layer, plus the alarm struct when failure low was edited. Dirty bits are cleared
   * even when the user declines, but cached edits stay
   * on screen.
   */
  public void applyToModel() throws Exception {
    db.info("applyToModel");
    try {
      // Blocks until the user answers.
      if (SellatixDialog
          .yesNoDialog(this.getFrame(),
              "Selected operation could be service affecting. Apply changes anyway?",
              "Confirmation Dialog")) {
        for (int row = 0; row < numLines; row++) {
          // Clean rows are skipped. On layers 0 and 1, a row whose only edit is failure low still
          // resends its TCA struct.
          if (!isRowDirty(row))
            continue;
          switch (thresholdLayer) {
            case 0:
              model[row].setOpticsTCAThresholds(thresholdsVal[row],
                  eIntervalType.INTERVAL_15_MIN);
              if (isDirty(row, POWER_FAILURE_LOW_INDEX))
                model[row].setOpticsAlmThresholds(AlmThresholdsVal[row]);
          break;
          case 1:                        model[row].setOpticsTCAThresholds(thresholdsVal[row],eIntervalType.INTERVAL_DAY);
              if (isDirty(row, POWER_FAILURE_LOW_INDEX))
                model[row].setOpticsAlmThresholds(AlmThresholdsVal[row]);
          break;
          case 2:                        model[row].setOpticsAlmThresholds(AlmThresholdsVal[row]);
          break;
        }
        }
        }//end if (yes)
        // Runs after either answer, but is skipped when a write throws. In that case
        // refreshFromModel clears the dirty bits through resetLineCache.
        resetDirtyBits();
      } catch (ConfigError ce) {
        // Set calls for earlier rows have already been made. The refresh reloads every line and
        // drops the edits that remain.
        ErrorMsg.displayError(this.getFrame(), EMC.EID_ACTION_NOTALLOWED);
        refreshFromModel();
      } catch (Exception ex) {
        refreshFromModel();
      }
    }// end method

    /**
     * Accepts any syntax that Float accepts, such as "1e2", "NaN" or text with surrounding
     * whitespace.
     */
    public static boolean isValidNumber(String num, String title) {
      try {
        Float.valueOf(num);
        return true;
      } catch (NumberFormatException e) {
        return false;
      }
    }

    /**
     * Multiplies by ten in float and truncates toward zero: "-23.56" becomes -235. By Java's cast
     * rules, NaN becomes 0 and values out of range clamp to the int limits.
     */
    public static int ValPerTen(String num) {

      float flonum = Float.parseFloat(num);
      flonum = flonum * 10;
      return (int) flonum;

    }

  }
