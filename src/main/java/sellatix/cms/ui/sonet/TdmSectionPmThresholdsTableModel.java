/*
 * Table model with one row per TDM line: column 0 describes the port and the remaining columns
 * hold section threshold counters. Each row's thresholds are fetched from its line on first read
 * and cached, and edits change only that cached copy. setValueAt validates a new value, stores it
 * and flags the row dirty, and the pane later reads getThresholdsVal for dirty rows and writes
 * them to the lines. The refresh methods null the cache so the next read fetches again. The column
 * set depends on framing, since SDH nodes get an extra UAS column.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

public class TdmSectionPmThresholdsTableModel extends TdmTableModel {
  /**
   * Parallel to model and thresholdsVal; init sizes all of them to numLines.
   */
  protected boolean[]                        rowDirty = null;
  /**
   * A null entry means the row has not been fetched yet, or has been dropped by a refresh.
   */
  protected sSectionThresholds[]             thresholdsVal;
  protected eIntervalType                    intervalType;
  protected boolean                          nearEnd;
  protected EntityCellRenderer               myPortRenderer;

  /////////////////////////////////////////////////////////
  // Column definitions
  /////////////////////////////////////////////////////////
  public static final int LINENUMBER_INDEX = 0;
  public static final int CV_INDEX         = 1;
  public static final int BBE_INDEX        = 2;
  public static final int ES_INDEX         = 3;
  public static final int SES_INDEX        = 4;
  public static final int SEFS_INDEX       = 5;
  /**
   * Number of columns on a SONET node: indexes 0 to 5.
   */
  public static final int SONET_INDEX_LEN  = 6;

  /////////////////////////////////////////////////////////
  // The same as the SONET definitions with one addition
  // Definition for UAS
  /////////////////////////////////////////////////////////
  public static final int UAS_INDEX        = 6;
  public static final int SDH_INDEX_LEN    = 7;

  /////////////////////////////////////////////////////////
  // Column Titles
  /////////////////////////////////////////////////////////
  public String[] columnNames;
  private static final SDebug db = new SDebug("TdmSectionPmThresholdsTableModel");

  public TdmSectionPmThresholdsTableModel (INodeModel nodeModel, TdmLineModel[] lineModels,
      eIntervalType intervalType, boolean nearEnd) {
    // Uses the node's own terminology for the column headers and for validation names.
    this(nodeModel, lineModels, intervalType, nearEnd, nodeModel.getTDMTerminology());
  }

  public TdmSectionPmThresholdsTableModel (INodeModel nodeModel, TdmLineModel[] lineModels,
      eIntervalType intervalType, boolean nearEnd, TDMTerminology tdmTerms) {
    super(nodeModel, tdmTerms);

    // Needs the node set by super, because it reads the node's framing type.
    initColumnNames();
    this.model        = lineModels;
    this.nearEnd      = nearEnd;
    this.intervalType = intervalType;
    myPortRenderer = new EntityCellRenderer();
    // init sizes its arrays from model.length, so lineModels must not be null.
    init();
  }

  private void init () {
    // Allocating new arrays discards every cached value and dirty flag from any earlier line set.
    numLines = model.length;

    rowDirty = new boolean[numLines];
    thresholdsVal = new sSectionThresholds[numLines];

    for (int i = 0; i < numLines; i++) {
      rowDirty[i] = false;
      thresholdsVal[i] = null;
    }
  } // end init

  private void refreshPmStats (int i) {
    // Fetches only when nothing is cached. On failure the entry stays null, so the getter that
    // follows throws, and getValueAt turns that into a null cell.
    if (thresholdsVal[i] == null) {
      try {
        thresholdsVal[i] = model[i].getSectionPmThresholds(intervalType, nearEnd);
      }
      catch (Exception e) {
        db.printStackTrace(e);
      }
    }
  } // end refreshPmStats

  /**
   * Each getter loads the row first, then returns one counter from the cached structure.
   */
  private int getEs(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].es;
  }

  private int getCv(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].cv;
  }

  private int getSes(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].ses;
  }

  private int getSefs(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].sefs;
  }

  private int getUas(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].uas;
  }

  private int getBbe(int i) {
    refreshPmStats(i);
    return thresholdsVal[i].bbe;
  }

  public Class getColumnClass(int col) {
    return col == LINENUMBER_INDEX ? String.class
                                   : Integer.class;
  }

  /* -----------------------------------------------------------------------------------------
   * This method called when the value of an item in the table is changed
   * ----------------------------------------------------------------------------------------- */
  public void setValueAt (Object value, int i, int j) {

    try {
      if (db.on()) db.println("Change in value " + i + " " + j);

      // nVal starts at -1, so a value that is neither an Integer nor a String fails the negative
      // check below.
      int nVal = -1;
      TDMTerminology terms = getTerms();

      // Strings are parsed, so "12" becomes 12; "abc" throws NumberFormatException, which is only
      // logged, and the cell keeps its old value.
      if (value instanceof Integer)
        nVal = ((Integer)value).intValue();
      else
        if (value instanceof String)
          nVal = Integer.parseInt((String)value);

      // This bare Exception is caught by the last handler and only logged, so negative input is
      // dropped without a message.
      if (nVal < 0)
        throw new Exception();

      // An unchanged value returns early, without validation or a dirty flag. For example,
      // entering 10 where cv is already 10 changes nothing.
      switch(j) {
        case CV_INDEX:
          if (thresholdsVal[i].cv == nVal)
            return;
          // The stat name passed for validation uses the same terminology index as the column
          // header: CV 1, ES 2, SES 3, SEFS 4, BBE 5, UAS 9. If validation throws ProvisionError,
          // the cached value stays as it was.
          validatePmThresholds(0, model[i], intervalType, nearEnd, terms.getPmStat(1), value.toString());
          thresholdsVal[i].cv = nVal;
          break;
        case ES_INDEX:
          if (thresholdsVal[i].es == nVal)
            return;
          validatePmThresholds(0, model[i], intervalType, nearEnd, terms.getPmStat(2), value.toString());
          thresholdsVal[i].es = nVal;
          break;
        case SES_INDEX:
          if (thresholdsVal[i].ses == nVal)
            return;
          validatePmThresholds(0, model[i], intervalType, nearEnd, terms.getPmStat(3), value.toString());
          thresholdsVal[i].ses = nVal;
          break;
        case BBE_INDEX:
          if (thresholdsVal[i].bbe == nVal)
            return;
          validatePmThresholds(0, model[i], intervalType, nearEnd, terms.getPmStat(5), value.toString());
          thresholdsVal[i].bbe = nVal;
          break;
        case SEFS_INDEX:
          if (thresholdsVal[i].sefs == nVal)
            return;
          String pm = "";
          if (FramingType.getFramingType(getFramingType()).isSdh())
            pm = terms.getPmStat(4);
          else
            pm = terms.getPmStat(4);

          validatePmThresholds(0, model[i], intervalType, nearEnd, pm, value.toString());
          thresholdsVal[i].sefs = nVal;
          break;
        case UAS_INDEX:
          if (thresholdsVal[i].uas == nVal)
            return;
          validatePmThresholds(0, model[i], intervalType, nearEnd, terms.getPmStat(9), value.toString());
          thresholdsVal[i].uas = nVal;
          break;
      } // end switch

      // Reached only for a changed value that passed validation. The cell event reaches the pane's
      // tableChanged, which marks the pane dirty.
      rowDirty[i] = true;
      fireTableCellUpdated(i, j);

    } // end try block

    catch (NumberFormatException nfe) {
      if (db.on()) {
        db.println("NumberFormatException caught in "
            + "TdmSectionPmThresholdsTableModel::setValueAt() " + nfe);
        db.printStackTrace(nfe);
      }
    }
    catch (ProvisionError pe) {
      db.printStackTrace(pe);
      // The error is shown under the header of the edited column.
      presentProvisionError(getColumnName(j), pe);
    }
    catch (Exception e2) {
      if (db.on()) db.println("Error in setting value " + e2);
    }
  } // end setValueAt

  public int getRowCount() {
    return numLines;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public sSectionThresholds getThresholdsVal(int row) {
    // Rows past the end give null instead of an index error.
    if (row >= numLines)
      return null;
    return thresholdsVal[row];
  }

  private void initColumnNames() {
      // no UAS in SONET

    boolean bSdh = FramingType.getFramingType(getFramingType()).isSdh();
    // SDH gives 7 headers including UAS, otherwise 6.
    int     nSize = bSdh ? SDH_INDEX_LEN : SONET_INDEX_LEN;

    try {
      TDMTerminology terms = getTerms();
      columnNames = new String[nSize];

      columnNames[LINENUMBER_INDEX]  = "Port ";
      columnNames[CV_INDEX]          = terms.getPmStat(1);
      // BBE is column 2 in the table but terminology stat 5, so column order and stat numbering
      // differ.
      columnNames[BBE_INDEX]         = terms.getPmStat(5);
      columnNames[ES_INDEX]          = terms.getPmStat(2);
      columnNames[SES_INDEX]         = terms.getPmStat(3);
      columnNames[SEFS_INDEX]        = terms.getPmStat(4);
      if (bSdh)
        columnNames[UAS_INDEX]        = terms.getPmStat(9);

    }
    catch (Exception e) {
      // A terminology failure is logged at the finer level only, and the header array is left as
      // it was at that point.
      db.finer("Exception in initColumnNames() " + e);
    }
  }

  public String getColumnName(int index) {
    return columnNames[index];
  }

  protected String getPortDescriptionFor(int row) throws AbstractCmsNoSuchEntityException {
    IPortModel iPortModel = model[row].getPortModel();
    return myPortRenderer.getPortString(iPortModel, false);
  }

  /**
   * Threshold columns return Integer objects to match getColumnClass. Any exception, such as a
   * missing port, and any unknown column give a null cell.
   */
  public Object getValueAt(int i, int j) {
    try {
      switch (j) {
        case LINENUMBER_INDEX:
          return getPortDescriptionFor(i);
        case CV_INDEX:
          return new Integer(getCv(i));
        case BBE_INDEX:
          return new Integer(getBbe(i));
        case ES_INDEX:
          return new Integer(getEs(i));
        case SES_INDEX:
          return new Integer(getSes(i));
        case SEFS_INDEX:
          return new Integer(getSefs(i));
        case UAS_INDEX:
          return new Integer(getUas(i));
      }
    }
    catch (Exception e) {
      if (db.on()) db.println("Error in getValueAt " + e);
    }
    return null;
  }
  /* -----------------------------------------------------------------------------------------
   * Replaces the line models and reloads the table
   * ----------------------------------------------------------------------------------------- */
  public void refreshMyLines(TdmLineModel[] lines) {
    this.model = lines;
    // init resizes the arrays to the new line count. The data-changed event makes the table ask
    // for the row count again.
    init();
    fireTableDataChanged();
  }

  public void refreshLineFromModel(int i) {
    // Drops only this row's cache and flag, so other rows keep their pending edits.
    thresholdsVal[i] = null;
    rowDirty[i] = false;
    fireTableRowsUpdated(i,i);
  }

  public void refreshFromModel() {
    if (db.on()) db.println("refreshing in model");

    // clear out arrays and rowindicators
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

  /**
   * Cached values are kept, so after an apply the table shows what was written without fetching
   * again.
   */
  public void resetDirtyBits() {
    for (int i = 0; i < numLines; i++)
      rowDirty[i] = false;
  }
} // end class
