package sellatix.cms.ui.helper;

import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.ExportTableDialog;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.TableCSVWriter;
import sellatix.util.gui.TableHTMLWriter;
import sellatix.util.gui.TableModelAdapter;

import java.awt.Component;
import java.awt.print.Book;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.swing.JFileChooser;
import javax.swing.JTable;

/**
 * Prints and exports what the views show: finds the table of the displayed page, sends books to
 * the printer, and writes tables and reports to files the user chooses.
 */
public class ViewHelper {

    /**
     * instance() creates this lazily without a toolkit when init has not run. Dialogs then have no
     * parent frame, and the table writers get a null toolkit.
     */
    private static ViewHelper instance = null;

    private final IUiToolkit uiToolkit;

    private ViewHelper(IUiToolkit uiToolkit) {
        this.uiToolkit = uiToolkit;
    }

    /** Sets the toolkit whose frame parents the dialogs. Called once by the main window. */
    public static synchronized void init(IUiToolkit uiToolkit) {
        // Replaces any instance made earlier. Callers still holding the old instance keep its null
        // toolkit.
        instance = new ViewHelper(uiToolkit);
    }

    public static synchronized ViewHelper instance() {
        if (instance == null) {
            instance = new ViewHelper(null);
        }
        return instance;
    }

    /**
     * @return the table of the page selected in the view, looking first in the sub-tabs of that
     *         page; null when it shows none
     */
    public static JTable[] getInnermostTables(TabbedView view) {
        // Null, not an empty array, when nothing with a table is selected.
        if (view == null || !(view.getSelectedComponent() instanceof Pane)) {
            return null;
        }
        Pane pane = (Pane) view.getSelectedComponent();
        // Tables of the selected sub-tab take precedence over the pane's own table.
        JTable[] inner = getInnermostTables(pane.getSubTabs());
        if (inner != null) {
            return inner;
        }
        JTable table = pane.getTable();
        return table == null ? null : new JTable[] { table };
    }

    /** Asks the user for the printer and prints the book; a failure is shown to the user. */
    public void printBook(PrinterJob job, Book book) {
        job.setPageable(book);
        // Cancelling the printer dialog prints nothing and shows no error.
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                db.printStackTrace(e);
                SellatixDialog.errorDialog(getFrame(), "Cannot print:\n" + e.getMessage(), "Print Error");
            }
        }
    }

    /**
     * Writes a table to a file the user chooses.
     *
     * @param exportType ExportTableDialog.EXPORT_HTML, EXPORT_CSV or EXPORT_TSV
     * @param useAdapter true to write the adapter's content instead of the table's shown text
     * @param adapter the content written when useAdapter is set
     * @param label the title written above the table
     */
    public void exportTable(int exportType, boolean useAdapter, TableModelAdapter adapter, String label,
            JTable table) throws IOException {
        // A null adapter falls back to the table's model even when useAdapter is set.
        TableModelAdapter content = (useAdapter && adapter != null) ? adapter
                : new TableModelAdapter(table.getModel(), table);
        // A cancelled file dialog returns without writing or throwing.
        String file = chooseFile(exportType);
        if (file == null) {
            return;
        }
        if (exportType == ExportTableDialog.EXPORT_HTML) {
            new TableHTMLWriter(uiToolkit, content, true, label).writeFile(file);
        } else if (exportType == ExportTableDialog.EXPORT_CSV) {
            new TableCSVWriter(uiToolkit, content, true, label).writeFile(file);
        } else {
            // Every type other than HTML and CSV is written as TSV: UTF-8, tab-separated, with
            // CRLF line ends.
            PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
            try {
                out.print(label + "\r\n");
                for (int c = 0; c < content.getColumnCount(); c++) {
                    out.print((c > 0 ? "\t" : "") + tsv(content.getColumnName(c)));
                }
                out.print("\r\n");
                for (int r = 0; r < content.getRowCount(); r++) {
                    for (int c = 0; c < content.getColumnCount(); c++) {
                        Object v = content.getValueAt(r, c);
                        out.print((c > 0 ? "\t" : "") + tsv(v == null ? "" : v.toString()));
                    }
                    out.print("\r\n");
                }
                // PrintWriter swallows write errors. checkError flushes and reports them, and it
                // must run before close so a failed write surfaces as IOException.
                if (out.checkError()) {
                    throw new IOException("Cannot write " + file);
                }
            } finally {
                out.close();
            }
        }
    }

    /** Writes an HTML report to a file the user chooses. */
    public void exportHtml(String html) throws IOException {
        String file = chooseFile(ExportTableDialog.EXPORT_HTML);
        if (file == null) {
            return;
        }
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
        try {
            out.print(html);
            // Same check as for tables: without it a failed write would go unnoticed.
            if (out.checkError()) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
    }

    /**
     * Tabs and line breaks inside a cell become blanks, so each row stays one line with the same
     * number of fields.
     */
    private static String tsv(String s) {
        return s.replace('\t', ' ').replace('\r', ' ').replace('\n', ' ');
    }

    /** @return the file the user chose, with the type's extension, or null if cancelled */
    private String chooseFile(int exportType) {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(getFrame()) != JFileChooser.APPROVE_OPTION
                || chooser.getSelectedFile() == null) {
            return null;
        }
        String ext = exportType == ExportTableDialog.EXPORT_HTML ? ".html"
                : exportType == ExportTableDialog.EXPORT_CSV ? ".csv" : ".tsv";
        String name = chooser.getSelectedFile().getPath();
        // The extension is added only when the last path element has no dot: "report" becomes
        // "report.csv", while "report.v2" is kept as is.
        return name.indexOf('.', name.lastIndexOf(java.io.File.separatorChar) + 1) < 0 ? name + ext : name;
    }

    private Component getFrame() {
        return uiToolkit == null ? null : uiToolkit.getApplicationFrame();
    }

    private static final SDebug db = new SDebug("ViewHelper");
}
