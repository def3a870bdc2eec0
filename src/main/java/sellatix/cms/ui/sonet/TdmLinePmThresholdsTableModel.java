/*
 * Shows performance-monitoring threshold values for a set of TDM lines as a table, with one row
 * per line. Each row's thresholds are fetched from its line model on first access, for the
 * interval type and near/far-end choice fixed at construction. They are then cached in
 * thresholdsVal until a refresh method clears the entry, so the next read fetches again.
 * Subclasses supply the column names through initColumnNames and map columns onto the protected
 * get* accessors. Whether a cell can be edited depends on provisioning authorization and on
 * whether the module or line is a protect one.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public abstract class TdmLinePmThresholdsTableModel extends TdmTableModel {
  /**
   * One flag per row, sized to the line array in init; this class only clears them, and isRowDirty
   * reports them.
   */
  protected boolean[] rowDirty = null;

  /**
   * Per-row cache; a null entry means not yet fetched or invalidated, and refreshPmThresholds
   * fills it on demand.
   */
  protected sLineThresholds[] thresholdsVal;

  protected eIntervalType intervalType;

  protected boolean nearEnd = false;

  protected EntityCellRenderer myPortRenderer;

  protected String[] columnNames;

  protected ModuleModel moduleModel;
  
  private static final SDebug db = new SDebug("SonetPmThresholdsTableMode");


  public TdmLinePmThresholdsTableModel(INodeModel model,
                                       TdmLineModel[] models,
                                       eIntervalType useIn,
                                       boolean nearEnd,
                                       ModuleModel moduleModel) {
    // Delegates using the terminology taken from the node model.
    this(model, models, useIn, nearEnd, model.getTDMTerminology(), moduleModel);
  }


  public TdmLinePmThresholdsTableModel(INodeModel model,
                                       TdmLineModel[] models,
                                       eIntervalType useIn,
                                       boolean nearEnd,
                                       TDMTerminology terminology,
                                       ModuleModel moduleModel) {

    super(model, terminology);
    this.model = models;
    this.nearEnd = nearEnd;
    this.intervalType = useIn;
    this.moduleModel = moduleModel;
    myPortRenderer = new EntityCellRenderer();
    // Called during construction, so a subclass's own field initializers have not run yet when its
    // initColumnNames executes.
    initColumnNames();
    // init sizes its arrays from model.length, so the line array must be assigned before this
    // call.
    init();
  }

  protected abstract void initColumnNames();


  private void init() {
    numLines = model.length;
    rowDirty = new boolean[numLines];
    thresholdsVal = new sLineThresholds[numLines];

    for (int i = 0; i < numLines; i++) {
      rowDirty[i] = false;
      thresholdsVal[i] = null;
    }
  }

  /**
   * Fetches only when the cached entry is null; a failed fetch is logged and leaves the entry
   * null, so the next call tries again.
   */
  protected void refreshPmThresholds(int row) {
    if (thresholdsVal[row] == null) {
      try {
        thresholdsVal[row] =
            model[row].getLinePmThresholds(intervalType, nearEnd);

        if(db.on())
          db.println("Thresholds val got for line " + row);

        printThresholds(thresholdsVal[row]);
      } catch (Exception e) {
        db.printStackTrace(e);
      }
    }
  }

  protected int getEs(int row) {
    refreshPmThresholds(row);
    // Each accessor below fills the cache for the row first, then reads one field of the cached
    // thresholds.
    return thresholdsVal[row].es;
  }

  protected int getCv(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].cv;
  }

  protected int getSes(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].ses;
  }

  protected int getFc(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].fc;
  }

  protected int getPsc(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].psc;
  }

  protected int getPsd(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].psd;
  }

  protected int getPscW(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].pscw;
  }

  protected int getPsdW(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].psdw;
  }

  protected int getPscS(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].pscs;
  }

  protected int getPsdS(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].psds;
  }

  protected int getPscR(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].pscr;
  }

  protected int getPsdR(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].psdr;
  }

  protected int getUas(int row) {
    refreshPmThresholds(row);
    return thresholdsVal[row].uas;
  }


  public Class getColumnClass(int column) {
    // Column 0 holds the text label; every other column is an integer threshold.
    return column == 0 ? String.class : Integer.class;
  }

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public sLineThresholds getThresholdsVal(int row) {
    // Rows at or past numLines return null; an in-range row can also return null if it has not
    // been fetched yet.
    if (row >= numLines) {
      return null;
    }
    return thresholdsVal[row];
  }

  public boolean isCellEditable(int row, int column) {
    if (model == null || numLines <= 0) {
      return false;
    }
    try {
      // Authorization is checked once against the first line and applies to every row.
      boolean userAuthorized = AbstractPane.isUserAuthorized(model[0], SecurityLevel.PROVISIONING);
      // For non-DWDM rows, editing also needs the first line's module not to be a protect module
      // and this row's line not to be a protect line; column 0 is never editable.
      if (!isDwdm(row)) {
        if (userAuthorized &&
            !model[0].getModuleModel().isProtectModule() &&
            !model[row].isProtectLine()) {
          return (column > 0);
        }
        return false;
      }
      // DWDM rows skip the module check and use isDwdmProtect for the row instead.
      if (userAuthorized && !isDwdmProtect(row)) {
        return (column > 0);
      }
      else {
        return false;
      }
    }
    catch (AbstractCmsNoSuchEntityException e) {
      // If a line or module can no longer be found, the cell is treated as read-only.
      return false;
    }
  }

  public String getColumnName(int column) {
    return columnNames[column];
  }


  protected String getPortDescriptionFor(int row) throws
      AbstractCmsNoSuchEntityException {
    IPortModel portModel = model[row].getPortModel();
    return myPortRenderer.getPortString(portModel, false);
  }

  public void refreshMyLines(TdmLineModel[] models) {
    // Replacing the lines rebuilds both arrays through init, dropping every cached value and dirty
    // flag; a full data-changed event is fired because the row count may differ.
    this.model = models;
    init();
    fireTableDataChanged();
  }

  public void refreshLineFromModel(int row) {
    // Clearing the entry makes the next accessor call refetch this row from its line model.
    thresholdsVal[row] = null;
    rowDirty[row] = false;
    fireTableRowsUpdated(row, row);
  }

  public void refreshFromModel() {
    if(db.on())
      db.println("refreshing in model");
    
    for (int i = 0; i < numLines; i++) {
      thresholdsVal[i] = null;
    }
    for (int i = 0; i < numLines; i++) {
      rowDirty[i] = false;
    }
    fireTableRowsUpdated(0, numLines - 1);
  }


  public boolean isRowDirty(int row) {
    return rowDirty[row];
  }

  public void resetDirtyBits() {
    for (int i = 0; i < numLines; i++) {
      rowDirty[i] = false;
    }
  }

  /**
   * Prints only when debugging is on; it also prints BBE, which no accessor here exposes.
   */
  private void printThresholds(sLineThresholds thresholds) {
    if(db.on()) {
      db.println("Near End = " + nearEnd +
                 " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
      db.println("===============================================");
      db.println("CV " + thresholds.cv);
      db.println("ES " + thresholds.es);
      db.println("SES " + thresholds.ses);
      db.println("FC " + thresholds.fc);
      db.println("PSC " + thresholds.psc);
      db.println("PSD " + thresholds.psd);
      db.println("UAS " + thresholds.uas);
      db.println("BBE " + thresholds.bbe);
      db.println("===============================================");
    }
  }
  
}
