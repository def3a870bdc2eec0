package sellatix.util.gui;

import sellatix.cms.ui.IUiToolkit;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Writes a table's content, as the table shows it, to an HTML file holding one HTML table.
 */
public class TableHTMLWriter
{
    private final IUiToolkit toolkit;
    private final TableModel content;
    private final boolean withHeader;
    private final String title;

    /**
     * @param toolkit gives the frame over which a write error is shown
     * @param table the table to write
     * @param withHeader true to write the column names as the table's header row
     * @param title the page's title and heading, unless null
     */
    public TableHTMLWriter(IUiToolkit toolkit, JTable table, boolean withHeader, String title)
    {
        this(toolkit, new TableModelAdapter(table.getModel(), table), withHeader, title);
    }

    /**
     * Writes the content of the adapter instead of the table's shown text.
     */
    public TableHTMLWriter(IUiToolkit toolkit, TableModelAdapter adapter, boolean withHeader, String title)
    {
        this.toolkit = toolkit;
        this.content = adapter;
        this.withHeader = withHeader;
        this.title = title;
    }

    /**
     * Writes the file (UTF-8), replacing it; a failure is shown to the user.
     * @return true when the file was written
     */
    public boolean writeFile(String fileName)
    {
        PrintWriter out = null;
        try
        {
            // The writer's encoding must match the charset declared in the meta tag.
            out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));
            write(out);
            out.flush();
            // PrintWriter swallows IOExceptions, so checkError after flush is the only sign that
            // output failed.
            if (out.checkError())
                throw new IOException("write error");
            return true;
        }
        catch (IOException e)
        {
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
     * Writes the HTML page.
     */
    void write(Writer w) throws IOException
    {
        String nl = "\n";
        // This declared charset must change together with the writer's encoding.
        w.write("<html>" + nl + "<head>" + nl + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" + nl);
        if (title != null)
            w.write("<title>" + escape(title) + "</title>" + nl);
        // The title is written twice, as the page title and as a heading, both escaped.
        w.write("</head>" + nl + "<body>" + nl);
        if (title != null)
            w.write("<h2>" + escape(title) + "</h2>" + nl);
        w.write("<table border=\"1\" cellspacing=\"0\" cellpadding=\"2\">" + nl);
        int cols = content.getColumnCount();
        if (withHeader)
        {
            w.write("<tr>");
            for (int c = 0; c < cols; c++)
                w.write("<th>" + cell(content.getColumnName(c)) + "</th>");
            w.write("</tr>" + nl);
        }
        int rows = content.getRowCount();
        for (int r = 0; r < rows; r++)
        {
            w.write("<tr>");
            for (int c = 0; c < cols; c++)
            {
                Object v = content.getValueAt(r, c);
                w.write("<td>" + cell(v == null ? "" : v.toString()) + "</td>");
            }
            w.write("</tr>" + nl);
        }
        w.write("</table>" + nl + "</body>" + nl + "</html>" + nl);
    }

    /**
     * A cell's text: escaped, line breaks kept, and a blank cell kept visible.
     */
    private static String cell(String s)
    {
        // A cell that is empty or only blanks gets &nbsp; so it is never left empty.
        if (s == null || s.trim().length() == 0)
            return "&nbsp;";
        // Escaping comes before the <br> tags are inserted, or the tags would be escaped too. Each
        // break form counts once: "a\r\nb" becomes "a<br>b".
        return escape(s).replaceAll("\r\n|\r|\n", "<br>");
    }

    static String escape(String s)
    {
        // A single pass never escapes its own output, so "&lt;" in the input becomes "&amp;lt;".
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            switch (ch)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }
}
