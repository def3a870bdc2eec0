/*
 * Exports whatever the controller is currently showing: the innermost displayed table if there is
 * one, otherwise the innermost HTML report. The user picks an export type in a modal dialog, and
 * that type is passed to the controller's exportView. Any exception from the export is reported in
 * an error dialog.
 */
package sellatix.cms.ui;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.ExportTableDialog;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/** ExportHandler of ViewController */
public class ExportHandler {

	private AbstractViewController avc= null;
	private static final UiToolkit uiToolkit = UiToolkit.instance();

	public ExportHandler(AbstractViewController avc) {
	    if  (db.on()) db.println("<init>");
        this.avc = avc;
	}

	public void export() {
        JTable table = null;
        String htmlReport = null;

        table = HandlerUtils.getDisplayedTable(avc);

        // Tables take precedence, and the report is looked up only when no table is found. With
        // neither, the user gets a warning and nothing is exported.
        if (table == null) {
            db.fine("No table available... trying report");
            htmlReport = HandlerUtils.getDisplayedHtmlReport(avc);
            if (htmlReport == null) {
                ErrorMsg.displayWarning(null, // throw dialog off main view frame
                                        NEMC.WID_NOTHING_EXPORTABLE_ON_THIS_VIEW);
                return;
            }
        }

        db.fine("Table or report available for export...");

        ExportTableDialog exportTableDialog;
        // table is null here only when a report was found, so this branch builds the report form
        // of the dialog.
        if (table == null) {
            exportTableDialog = new ExportTableDialog(null, 
                                "Export", true, true, false, false); // ban CSV for HTML 
        } else {
            exportTableDialog = new ExportTableDialog(null, "Export", true);
        }
        exportTableDialog.pack();
		exportTableDialog.setLocationRelativeTo(uiToolkit.getApplicationFrame());        
        int ok = exportTableDialog.showDialog();
            
        // Only an OK answer leads to export; cancelling or closing the dialog does nothing.
        if (ok == JOptionPane.OK_OPTION) {

            int type = exportTableDialog.getExportTypeSelection();

            try {
                // Export failures are logged and shown to the user.
                avc.exportView(type);       
            } catch (Exception e) {
                // The exception is logged with its stack trace, and its text is shown in a modal
                // dialog over the application frame.
                if (db.on()) db.println("Error exporting: " + e.getMessage());
                SDebug.printStackTrace(e);
                JOptionPane.showMessageDialog(uiToolkit.getApplicationFrame(), "Error in export: " + e.toString(),
                                              "Export", JOptionPane.ERROR_MESSAGE);
            }
        } 
	} 

	////////////////////////////////////////////////////////////////////////////
	// data members
	private static final SDebug db = 
		new SDebug("ExportHandler");
}
