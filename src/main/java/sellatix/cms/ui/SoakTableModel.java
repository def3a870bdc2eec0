/*
 * Backs the soak table with one row per interface model and three string columns: port, AINS soak
 * time, and time left until the admin state named by the node's terminology. Cell values are read
 * from the interface models the first time a cell is asked for and cached in parallel arrays,
 * where marker values flag entries that must be read again. refreshTable resets those markers and
 * fires a row update, while refreshMyLines swaps in a new model array, rebuilds the arrays and
 * fires a full data change. Model lookup errors become display strings instead of reaching the
 * table.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.util.SDebug;
import sellatix.util.gui.SoakTimePropertyEditor;
import sellatix.util.gui.TimePeriodPropertyEditor;

import javax.swing.table.AbstractTableModel;

public class SoakTableModel extends AbstractTableModel {
  
  public String[] columnNames;
  public static final int LINENUMBER_INDEX = 0;
  public static final int SOAK_TIME_INDEX = 1;
  public static final int SOAK_COUNTDOWN_INDEX = 2;
  
  private String[] portNums;
  /**
   * Parallel per-row caches, all sized numLines; a null port string, SOAK_REFRESH or
   * COUNTDOWN_REFRESH means the value has not been read yet.
   */
  private int[] soakTime;
  private short[] soakCountdownTime;
  private InterfaceModel[] model;
  private int numLines;
  
  /**
   * The countdown marker is -2 because a stored countdown of -1 is shown as BAD_SIGNAL; the
   * soak-time cache uses -1 as its marker.
   */
  private static final short COUNTDOWN_REFRESH = -2;
  private static final short SOAK_REFRESH = -1;
  private static final String INTERFACE_NOT_FOUND = 
    "N/A";
  private static final String BAD_SIGNAL = 
    "Bad Signal";
  
  private EntityCellRenderer myPortRenderer;

  /** 
   * Constructor for this Class.
   */
  public SoakTableModel(InterfaceModel[] model, NodeModelDelegate termsModel) {
    this.model = model;
    myPortRenderer = new EntityCellRenderer(true);
    columnNames = new String[3];
    columnNames[LINENUMBER_INDEX] = "Port";
    columnNames[SOAK_TIME_INDEX] = "AINS Soak";
    columnNames[SOAK_COUNTDOWN_INDEX] = "Time Until " + 
                           termsModel.getTDMTerminology().getTermForAdminState(0);
    init();
  }

  /**
   * A null model array gives zero rows; every row starts with both numeric caches marked for
   * reload and a null port string.
   */
  protected void init() {
    if (model == null) {
      if (db.on()) {
        db.println("Model equals null.");
      }
      numLines = 0;
    } else {
      numLines = model.length;
    }
    portNums = new String[numLines];
    soakTime = new int[numLines];
    soakCountdownTime = new short[numLines];
    for (int i = 0; i < numLines; i++) {
      soakTime[i] = SOAK_REFRESH;
      soakCountdownTime[i] = COUNTDOWN_REFRESH;
    }
  }


  public int getRowCount() { return numLines; }

  public int getColumnCount() { return columnNames.length; }

  public Class getColumnClass(int c) { return String.class; }

  public boolean isCellEditable(int row, int col) { return false; }

  public String getColumnName(int col) { return columnNames[col]; }
  

  /**
   * Any exception from a getter is logged and the cell value is null instead of the exception
   * propagating to the table.
   */
  public Object getValueAt (int row, int column) {
    try {
      switch (column) {
        case LINENUMBER_INDEX:
          return getPortNum(row);
        case SOAK_TIME_INDEX:
          return getSoakTimeAsHHMM(row);
        case SOAK_COUNTDOWN_INDEX:
          return getSoakCountdownTime(row);
        default:
          return ""; 
      }
    } catch (Exception e) {
      if (db.on()) {
        db.println("Caught exception in getValueAt");
      } 
      db.printStackTrace(e);
      return null;
    }
  }
  
  /**
   *Changes the index value into a port Number (ex: 1-3-4) or an
   *ENET port (ex: P4-ENET).
   */
  String getPortNum(int row) {
    // Resolved once per row and cached; if the port entity is missing, the slot stays null and is
    // tried again on the next call.
    if (portNums[row] == null) {
      try {
        portNums[row] = myPortRenderer.getPortString
          (model[row].getPortModel(), false);
      } catch (AbstractCmsNoSuchEntityException e) {
        db.printStackTrace(e);
      }
    }
    return portNums[row];
  }

  /**Get soak countdown time from row i.
   *Errors are mapped to display strings; a soakCountdownTime of -1
   *is shown as BAD_SIGNAL.
   */
  public String getSoakCountdownTime(int i) {
    try {
      // The admin state is checked on every call and not cached, so a state change is seen without
      // a refresh; non-AINS rows show an empty string.
      if (!(AinsCountDown.isAinsState(model[i].getAdminStateEnum()))) {
        return "";
      }
    } catch (NoSuchInterface ns) {
      return INTERFACE_NOT_FOUND;
    }
      
    // The countdown is read once per refresh; on NoSuchInterface, UnsupportedOperation or
    // InvalidState a string is returned and the marker is kept, so the read is retried next time.
    if (soakCountdownTime[i] == COUNTDOWN_REFRESH) { //refresh
      try {
        soakCountdownTime[i] = model[i].getSoakCountdownTime();
      } catch (NoSuchInterface ns) {
        return INTERFACE_NOT_FOUND;
      } catch (UnsupportedOperation us) {
        return "UNSUPPORTED_OPERATION";
      } catch (InvalidState is) {
        return "";
      }
    }
    if (soakCountdownTime[i] == -1) {
      return BAD_SIGNAL;
    }
    return TimePeriodPropertyEditor.toStringHHMM(soakCountdownTime[i]);
  }

  /** Gets the soak time from row i.  Classifies the exception thrown by IDs to a 
   *String that we can handle.
   */
  private String getSoakTimeAsHHMM(int i) {
    String soakTimeS;
    try {
      soakTimeS = SoakTimePropertyEditor.toStringHHMM(getSoakTime(i));
    } catch (NoSuchInterface ns) {
      soakTimeS = INTERFACE_NOT_FOUND;
    }
    return soakTimeS;
  }

  /** Gets the soak time from row i.  Passes on the exception thrown 
   *by IDs.  
   */
  protected int getSoakTime(int i) throws NoSuchInterface {
    // Cached after the first read; if getSoakTime throws, the slot stays marked and the exception
    // is handled by getSoakTimeAsHHMM. A value equal to SOAK_REFRESH from the model is read again
    // on each call.
    if (soakTime[i] == SOAK_REFRESH) { //refresh
      soakTime[i] = model[i].getSoakTime();
    }
    return soakTime[i];
  }

  public void refreshMyLines(InterfaceModel[] model) {
    this.model = model;
    init();
    fireTableDataChanged();
  }

  public void refreshTable() {
    // Resets only the caches; the model array and row count stay the same. With zero rows the
    // update event covers the range 0 to -1.
    for (int i = 0; i < numLines; i++) {
      resetDataCache(i);
    }
    fireTableRowsUpdated(0, numLines-1);
  }
  
  /** Sets the resetable cached data to the markers that cause it to be refreshed.
   */
  protected void resetDataCache(int i) {
    portNums[i] = null;
    soakTime[i] = SOAK_REFRESH;
    soakCountdownTime[i] = COUNTDOWN_REFRESH;
  }

  private static final SDebug db = new SDebug("SoakTableModel");
}
