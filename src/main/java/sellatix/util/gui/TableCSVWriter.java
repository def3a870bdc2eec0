package sellatix.util.gui;

import sellatix.cms.ui.IUiToolkit;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Writes a table's content, as the table shows it, to a CSV (comma separated values) file: one
 * line per row, fields quoted when they hold a comma, a quote or a line break.
 */
public class TableCSVWriter
{
    private final IUiToolkit toolkit;
    private final TableModel content;
    private final boolean withHeader;
    private final String title;

    /**
     * @param toolkit gives the frame over which a write error is shown
     * @param table the table to write
     * @param withHeader true to write the column names as the first line
     * @param title written as a line before the content, unless null
     */
    public TableCSVWriter(IUiToolkit toolkit, JTable table, boolean withHeader, String title)
    {
        // The default adapter reads rows in view order and each cell as its renderer shows it.
        this(toolkit, new TableModelAdapter(table.getModel(), table), withHeader, title);
    }

    /**
     * Writes the content of the adapter instead of the table's shown text.
     */
    public TableCSVWriter(IUiToolkit toolkit, TableModelAdapter adapter, boolean withHeader, String title)
    {
        this.toolkit = toolkit;
        this.content = adapter;
        this.withHeader = withHeader;
        this.title = title;
    }

    /**
     * Writes the file, replacing it; a failure is shown to the user.
     * @return true when the file was written
     */
    public boolean writeFile(String fileName)
    {
        PrintWriter out = null;
        try
        {
            // FileWriter uses the platform default encoding and truncates an existing file.
            out = new PrintWriter(new FileWriter(fileName));
            write(out);
            out.flush();
            // PrintWriter swallows IOExceptions, so checkError after flush is the only sign that
            // buffered output failed.
            if (out.checkError())
                throw new IOException("write error");
            return true;
        }
        catch (IOException e)
        {
            // A null toolkit shows the error without a parent.
            SellatixDialog.errorDialog(toolkit == null ? null : toolkit.getApplicationFrame(),
                                       "Cannot write " + fileName + ":\n" + e.getMessage(), "Export Error");
            return false;
        }
        finally
        {
            if (out != null)
                out.close();
        }
    }

    /**
     * Writes the CSV text.
     */
    void write(Writer w) throws IOException
    {
        // Lines end with CRLF on every platform.
        String nl = "\r\n";
        if (title != null)
            w.write(quote(title) + nl);
        int cols = content.getColumnCount();
        if (withHeader)
        {
            for (int c = 0; c < cols; c++)
            {
                // Commas go only between fields, never after the last one.
                if (c > 0)
                    w.write(',');
                w.write(quote(content.getColumnName(c)));
            }
            w.write(nl);
        }
        int rows = content.getRowCount();
        for (int r = 0; r < rows; r++)
        {
            for (int c = 0; c < cols; c++)
            {
                if (c > 0)
                    w.write(',');
                Object v = content.getValueAt(r, c);
                // A null cell becomes an empty field.
                w.write(quote(v == null ? "" : v.toString()));
            }
            w.write(nl);
        }
    }

    /**
     * The field as CSV: in quotes, with its quotes doubled, when it holds a comma, a quote or a line
     * break, or starts or ends with a blank.
     */
    static String quote(String s)
    {
        // A null field is written as empty and unquoted.
        if (s == null)
            return "";
        // Fields with leading or trailing blanks are quoted so readers that trim keep the blanks.
        // For example, a"b becomes "a""b" and " x" is written in quotes.
        boolean needs = s.indexOf(',') >= 0 || s.indexOf('"') >= 0 || s.indexOf('\n') >= 0
            || s.indexOf('\r') >= 0 || (s.length() > 0 && (s.charAt(0) == ' ' || s.charAt(s.length() - 1) == ' '));
        if (!needs)
            return s;
        StringBuffer sb = new StringBuffer(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            if (ch == '"')
                sb.append('"');
            sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
