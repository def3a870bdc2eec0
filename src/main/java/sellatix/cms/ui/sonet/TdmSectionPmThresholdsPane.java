/*
 * Shows an editable table of section performance-monitoring thresholds for a set of TDM lines, for
 * one interval type and for either the near or far end. The constructor builds the table model,
 * listens to it, hides the BBE column on non-SDH nodes and observes every line model. A line
 * change queues a refresh that reloads only that line's row. Edits mark rows dirty in the table
 * model, which makes the pane dirty through tableChanged. applyChangesToModel then writes each
 * dirty row back to its line and clears the row flags.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class TdmSectionPmThresholdsPane extends NodeProvPane implements TableModelListener {
  public TdmSectionPmThresholdsPane(String name, TabbedView view, TdmLineModel[] lineModels,
      eIntervalType intervalType, boolean nearEnd) {
    super(name, view);

    this.lineModels = lineModels;
    this.intervalType = intervalType;
    this.nearEnd = nearEnd;
    // getTableModel reads lineModels, intervalType and nearEnd, so those three fields must be
    // assigned before this call.
    dataModel = getTableModel(view.getUiModel().getNodeModel());
    // The pane listens to its own model so that every cell edit reaches tableChanged and updates
    // the pane's dirty state.
    dataModel.addTableModelListener(this);

    table = new UTable(dataModel);
    add(new UScrollPane(table));

    // Columns are looked up by header text; columnNames[0] is the port column.
    table.getColumn(dataModel.columnNames[0]).setPreferredWidth(150);
    // removeColumn only takes the column out of the view, so the model's column indexes, such as
    // BBE_INDEX = 2, stay the same.
    prepareColumns();

    registerWithModel();
  }

  protected TdmSectionPmThresholdsTableModel getTableModel(INodeModel nodeModel) {
    return new TdmSectionPmThresholdsTableModel(nodeModel, lineModels, intervalType, nearEnd);
  }

  /* -----------------------------------------------------------------------------------------
   *  Removes the BBE column when the node is not SDH
   * ----------------------------------------------------------------------------------------- */
  protected void prepareColumns() {
    TableColumn column = null;

    if (!FramingType.getFramingType(getParentView().getUiModel().getNodeModel().getFramingType())
        .isSdh()) {
      column = table.getColumn(dataModel.getColumnName(TdmSectionPmThresholdsTableModel.BBE_INDEX));
      table.removeColumn(column);
    }
  }

  protected void registerWithModel() {
    super.registerWithModel();

    // Each line notifies the pane through changeMessage when its data changes.
    for (int i = 0; i < lineModels.length; i++)
      lineModels[i].addObserver(this);
  }

  protected void unregisterWithModel() {
    // refreshMyLines calls this before replacing the array, so the old lines stop notifying the
    // pane.
    for (int i = 0; i < lineModels.length; i++)
      lineModels[i].deleteObserver(this);
  }

  public void dispose() {
    unregisterWithModel();
    super.dispose();
  }

  protected void changeMessage(Observable obs, Object arg) {
    // The runnable captures the observable and reloads that one row when requestRefresh runs it.
    requestRefresh(obs, getRefreshThread(obs));
  }

  private Runnable getRefreshThread(final Observable obs) {
    return new Runnable() {
      public void run() {
        refreshLine(obs);
      }
    };
  }

  protected void refreshMyLines(Object arg) {
    if (arg instanceof OcnLineUpdate) {
      // Detach from the old lines, adopt the new array, attach to it, then rebuild the table rows
      // for the new line count.
      unregisterWithModel();

      lineModels = (TdmLineModel[])((OcnLineUpdate)arg).getModels();
      registerWithModel();
      dataModel.refreshMyLines(lineModels);
    }
  }

  protected void refreshLine(Observable obs) {
    // A model change arrived
    int i = Arrays.asList(lineModels).indexOf(obs); // Sequential search thru line array

    if (i != -1) {
      if (db.on())
        db.println("Refreshing Line " + i);
      // Reloading a row drops its cached thresholds and its dirty flag, so any unsaved edit on
      // that row is lost.
      dataModel.refreshLineFromModel(i);
    }
    else
    if (db.on())
      db.println("In TdmSectionPmThresholdsPane changeMessage cannot find Model " + obs);
  }

  public void applyChangesToModel() throws Exception {
    // i is declared outside the try block so the catch can name the failing row, 1-based: a
    // failure at i = 2 reports row 3.
    int i = 0;

    try {
      for (i = 0; i < lineModels.length; i++) {
          if (db.on()) db.println("setting at iteration " + i);

          if (dataModel.isRowDirty(i)) {
            printThresholds(dataModel.getThresholdsVal(i));
            lineModels[i].setSectionPmThresholds(intervalType, nearEnd, dataModel.getThresholdsVal(i));
          }
      } // end for loop
      // Reached only when every write succeeds. If one throws, no row flags are cleared, including
      // those of rows already written.
      dataModel.resetDirtyBits();
    }

    catch (Exception e) {
      throw new AnnotatedException("Error applying changes to row " + (i + 1), e);
    }
  }

  public void tableChanged(TableModelEvent e) {
    if (lineModels == null)
      return;

    // limit the range to the current number of lines
    int endPtr = e.getLastRow() > lineModels.length - 1 ? lineModels.length - 1 : e.getLastRow();
    if (db.on()) db.println("Got a table changed message val = " + endPtr);

    // The pane is dirty as long as any one row is dirty, so each event rescans every row.
    for (int i = 0; i < lineModels.length; i++) {
      if (dataModel.isRowDirty(i)) {
        setDirty();
        return;
      }
    }

    resetDirty();
  }

  public void refreshFromModel() throws Exception {
    if (db.on()) db.println("refreshing ");

    // Drops every cached value and row flag, so the next paint reloads all rows from the lines.
    dataModel.refreshFromModel();
    resetDirty();
  }

  private void printThresholds(sSectionThresholds thresholds) {
    // Output is produced only while debug logging is on.
    if (db.on()) {
      db.println("===============================================");

      db.println("Near End = " + nearEnd + " Interval Type = " +
                 EnumStrings.getString(intervalType, intervalType.value()));

      db.println("CV " + thresholds.cv);
      db.println("ES " + thresholds.es);
      db.println("SES " + thresholds.ses);
      db.println("BBE " + thresholds.bbe);
      db.println("SEFS " + thresholds.sefs);

      db.println("===============================================");
    }
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.TdmSectionPmThresholdsPane;
  }
  /* -----------------------------------------------------------------------------------------
   *  Members
   * ----------------------------------------------------------------------------------------- */
  protected TdmSectionPmThresholdsTableModel dataModel = null;
  /**
   * Replaced by refreshMyLines when the set of lines changes.
   */
  protected TdmLineModel[]                   lineModels = null;
  TdmModuleModel                             eqpmtModel = null;
  /**
   * intervalType and nearEnd together pick which threshold set is read from and written to each
   * line.
   */
  protected eIntervalType                    intervalType = null;
  protected boolean                          nearEnd = false;
  private static final SDebug db = new SDebug("TdmSectionPmThresholdsPane");
} // end class
