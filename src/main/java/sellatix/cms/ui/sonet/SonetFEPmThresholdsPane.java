/*
 * Shows the far-end threshold table with the eight PSC/PSD columns hidden. initialize looks up
 * each column by the header name the data model returns for the SdhLinePmThresholdsTableModel
 * indices 6 to 13 and removes it from the JTable's column model. This hides the column from view
 * while the data model keeps it. printThresholds writes an sLineThresholds record to the debug
 * channel.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import javax.swing.table.TableColumn;

/**
 * Panel that handles Pm Threshold values
 */
public class SonetFEPmThresholdsPane extends TdmLinePmThresholdsPane {
    private static final SDebug db = new SDebug("SonetFEPmThresholds");

    public SonetFEPmThresholdsPane(String title, TabbedView tabView, TdmLineModel[] model, eIntervalType intervalType, boolean nearEnd) {
        super(title, tabView, model, intervalType, nearEnd);
    }

    /**
     * Columns are found by header identifier rather than view position, so earlier removals do not
     * shift later lookups; JTable.getColumn throws when no column has that identifier, and because
     * all eight removals share one try, a failed lookup skips the rest and is logged only at finer
     * level.
     */
    protected void initialize() {
        try {
            TableColumn column;
       
            // remove PSC column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSC_INDEX));
            table.removeColumn(column);

            // remove PSD column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSD_INDEX));
            table.removeColumn(column);

            // remove PSCW column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSCW_INDEX));
            table.removeColumn(column);

            // remove PSDW column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSDW_INDEX));
            table.removeColumn(column);

            // remove PSCS column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSCS_INDEX));
            table.removeColumn(column);

            // remove PSDS column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSDS_INDEX));
            table.removeColumn(column);

            // remove PSCR column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSCR_INDEX));
            table.removeColumn(column);

            // remove PSDR column
            column = table.getColumn(dataModel.getColumnName(SdhLinePmThresholdsTableModel.PSDR_INDEX));
            table.removeColumn(column);
        } catch (Exception e) {
            db.finer("Exception in initialize() " + e);
        }
    }

    /**
     * Prints only when debugging is on, listing CV, ES, SES, FC and UAS but none of the PSC/PSD
     * fields.
     */
    private void printThresholds(sLineThresholds pmt) {
        if (db.on()) {
            db.println("Near End = " + nearEnd + " Interval Type = " + EnumStrings.getString(intervalType, intervalType.value()));
            db.println("===============================================");
            db.println("CV " + pmt.cv);
            db.println("ES " + pmt.es);
            db.println("SES " + pmt.ses);
            db.println("FC " + pmt.fc);
            db.println("UAS " + pmt.uas);
            db.println("===============================================");
        }
    }
}
