package sellatix.util.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Prints the content of a table as text, over as many pages as needed: a header line on each
 * page, then the column names and the rows. The columns share the page width in the proportions
 * of the table's column widths; a text too long for its column is cut.
 */
public class TableContentPrinter implements Printable
{
    private static final Font FONT = new Font("Dialog", Font.PLAIN, 8);
    private static final Font BOLD = FONT.deriveFont(Font.BOLD);

    private final JTable table;
    private final TableModel content;
    private final String pageHeader;

    /**
     * @param table the table printed
     * @param useAdapter true to print the adapter's content instead of the table's shown text
     * @param pageHeader printed at the top of each page
     * @param adapter the content printed when useAdapter is set
     */
    public TableContentPrinter(JTable table, boolean useAdapter, String pageHeader, TableModelAdapter adapter)
    {
        this.table = table;
        this.content = (useAdapter && adapter != null) ? adapter : new TableModelAdapter(table.getModel(), table);
        this.pageHeader = pageHeader;
    }

    /**
     * Metrics come from a 1x1 off-screen image, so calcPages() can count pages without a printer.
     * print() uses the same count, so "Page n of m" matches.
     */
    private static FontMetrics metrics(Font f)
    {
        Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
        try
        {
            return g.getFontMetrics(f);
        }
        finally
        {
            g.dispose();
        }
    }

    /**
     * Rows printed on one page of the given format, below the page header and the column names.
     */
    private int rowsPerPage(PageFormat pf)
    {
        int lh = metrics(FONT).getHeight();
        // Three lines are reserved: the header, a blank line and the column names. For example, a
        // 720-point imageable height with 11-point lines gives 65 - 3 = 62 rows.
        int n = (int) (pf.getImageableHeight() / lh) - 3;
        // At least one row per page, so the page count never divides by zero.
        return Math.max(1, n);
    }

    /**
     * The number of pages of the default page format.
     */
    public int calcPages()
    {
        return calcPages(PrinterJob.getPrinterJob().defaultPage());
    }

    private int calcPages(PageFormat pf)
    {
        int rows = content.getRowCount();
        int per = rowsPerPage(pf);
        // The page count rounds up; 125 rows at 62 per page gives 3 pages. An empty table still
        // prints one page.
        return Math.max(1, (rows + per - 1) / per);
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        // The printer job stops at the first NO_SUCH_PAGE.
        if (pageIndex >= calcPages(pf))
            return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        // Drawing starts at the origin of the printable area, not at the paper's corner.
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.setColor(Color.black);
        FontMetrics fm = g2.getFontMetrics(FONT);
        int lh = fm.getHeight();
        int pageWidth = (int) pf.getImageableWidth();

        // column positions in proportion to the table's column widths
        int cols = content.getColumnCount();
        int[] x = new int[cols + 1];
        int total = 0;
        for (int c = 0; c < cols; c++)
            total += widthOf(c);
        for (int c = 0; c < cols; c++)
            x[c + 1] = x[c] + (total > 0 ? (int) ((long) widthOf(c) * pageWidth / total) : pageWidth / cols);

        int y = fm.getAscent();
        g2.setFont(BOLD);
        if (pageHeader != null)
            g2.drawString(pageHeader, 0, y);
        g2.drawString("Page " + (pageIndex + 1) + " of " + calcPages(pf),
                      Math.max(0, pageWidth - fm.stringWidth("Page 000 of 000")), y);
        y += lh * 2;
        for (int c = 0; c < cols; c++)
            drawCell(g2, content.getColumnName(c), x[c], x[c + 1] - x[c], y);
        g2.drawLine(0, y + fm.getDescent(), pageWidth, y + fm.getDescent());
        y += lh;

        g2.setFont(FONT);
        int per = rowsPerPage(pf);
        int first = pageIndex * per;
        int last = Math.min(content.getRowCount(), first + per);
        for (int r = first; r < last; r++)
        {
            for (int c = 0; c < cols; c++)
            {
                Object v = content.getValueAt(r, c);
                drawCell(g2, v == null ? "" : v.toString(), x[c], x[c + 1] - x[c], y);
            }
            y += lh;
        }
        return PAGE_EXISTS;
    }

    private int widthOf(int viewColumn)
    {
        // The content may have more columns than the table; those columns count as 75 wide.
        if (viewColumn < table.getColumnCount())
            return table.getColumnModel().getColumn(viewColumn).getWidth();
        return 75;
    }

    /**
     * Draws the text in its column, cut to the column width less a small gap.
     */
    private static void drawCell(Graphics2D g2, String text, int x, int width, int y)
    {
        FontMetrics fm = g2.getFontMetrics();
        // Line breaks become blanks so each cell stays on one line.
        String s = text.replace('\n', ' ').replace('\r', ' ');
        int room = width - 4;
        // Characters are dropped from the end until the text fits; if the room is 0 or less,
        // nothing is drawn.
        while (s.length() > 0 && fm.stringWidth(s) > room)
            s = s.substring(0, s.length() - 1);
        g2.drawString(s, x + 2, y);
    }
}
