/*
 * Draws a grouped bar chart of a TableModel on an inner component, repainting whenever the model
 * fires a change or a setter alters a setting. Row s is a series, coloured from a cycling palette
 * and named by column 0; columns 1 onward are categories, and cells that are not Numbers are
 * skipped. Each paint recomputes everything from the current model: header, legend and axis titles
 * take space from the edges, then the value range and a rounded tick step are found, the Y axis
 * and grid are drawn, and finally each category's bars are laid out with the chosen overlap.
 */
package sellatix.util.gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Bar chart drawn from a table model: each row is a series, named by its first column; each
 * further column is a category on the X axis, named by the column name, and holds the series'
 * value (a Number, or nothing) for it. The chart is redrawn when the model changes.
 */
public class BarChart implements TableModelListener
{
    /** Legend anchor placing the legend below the plot; any other anchor places it right. */
    private static final int ANCHOR_SOUTH = 34;

    /**
     * Series s takes colour s modulo the palette length, so the seventh series reuses the first
     * colour; the legend follows the same rule.
     */
    private static final Color[] SERIES_COLORS = { new Color(0, 0, 180), new Color(200, 0, 0),
        new Color(0, 140, 0), new Color(200, 120, 0), new Color(120, 0, 160), new Color(0, 140, 160) };

    /**
     * The inner component does all painting and reads this object's fields at each paint, so
     * setters only store a value and repaint.
     */
    private final Plot plot = new Plot();
    /**
     * Current data source, or null, in which case the chart draws with no series or categories.
     */
    private TableModel model;
    private boolean autoLabel = false;
    private int barOverlap = 0;
    private boolean gridVisible = false;
    private String xTitle;
    private String yTitle;
    private String header;
    private double origin = 0.0;
    /**
     * Null until setMin is called; while null the lowest axis value is derived from the origin and
     * the data.
     */
    private Double min = null;
    private int legendAnchor = 0;
    private int legendOrientation = SwingConstants.VERTICAL;
    private boolean legendVisible = false;

    public BarChart()
    {
        plot.setPreferredSize(new Dimension(400, 300));
        plot.setOpaque(true);
    }

    /**
     * The component showing the chart.
     */
    public JComponent getComponentObj()
    {
        return plot;
    }

    public void setDataSource(TableModel model)
    {
        // The listener moves from the old model to the new one, so only the shown model triggers
        // repaints.
        if (this.model != null)
            this.model.removeTableModelListener(this);
        this.model = model;
        if (model != null)
            model.addTableModelListener(this);
        plot.repaint();
    }

    public void tableChanged(TableModelEvent e)
    {
        // Models may fire from other threads; the repaint is then posted to the event dispatch
        // thread.
        if (SwingUtilities.isEventDispatchThread())
            plot.repaint();
        else
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    plot.repaint();
                }
            });
    }

    /**
     * Whether the categories are labelled with the column names.
     */
    public void setAutoLabel(boolean autoLabel)
    {
        this.autoLabel = autoLabel;
        plot.repaint();
    }

    /**
     * How much the bars of the series overlap in a category, in percent of a bar's width: 0 side
     * by side, 100 one over the other.
     */
    public void setBarOverlap(int percent)
    {
        // Clamped into 0..100, so 150 becomes 100 and -20 becomes 0.
        barOverlap = Math.max(0, Math.min(100, percent));
        plot.repaint();
    }

    public void setGridVisible(boolean visible)
    {
        gridVisible = visible;
        plot.repaint();
    }

    public void setXaxisTitle(String title)
    {
        xTitle = title;
        plot.repaint();
    }

    public void setYaxisTitle(String title)
    {
        yTitle = title;
        plot.repaint();
    }

    /**
     * The value the bars start from.
     */
    public void setOrigin(double origin)
    {
        this.origin = origin;
        plot.repaint();
    }

    /**
     * The lowest value of the Y axis.
     */
    public void setMin(double min)
    {
        this.min = new Double(min);
        plot.repaint();
    }

    public void setHeader(String header)
    {
        this.header = header;
        plot.repaint();
    }

    public void setBackground(Color c)
    {
        plot.setBackground(c);
    }

    public void setLegendAnchor(int anchor)
    {
        legendAnchor = anchor;
        plot.repaint();
    }

    /**
     * SwingConstants.HORIZONTAL lays the legend entries in a row, VERTICAL in a column.
     */
    public void setLegendOrientation(int orientation)
    {
        legendOrientation = orientation;
        plot.repaint();
    }

    public void setLegendVisible(boolean visible)
    {
        legendVisible = visible;
        plot.repaint();
    }

    /**
     * Anything other than a Number, null included, becomes NaN, which both the range search and
     * the bar loop skip.
     */
    private static double valueOf(Object o)
    {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.NaN;
    }

    private class Plot extends JComponent
    {
        protected void paintComponent(Graphics g0)
        {
            // Works on a copy disposed in finally, so the antialiasing hint, font, stroke and
            // rotation set while drawing do not reach the caller's Graphics.
            Graphics2D g = (Graphics2D) g0.create();
            try
            {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g.setColor(getBackground());
                g.fillRect(0, 0, getWidth(), getHeight());
                draw(g);
            }
            finally
            {
                g.dispose();
            }
        }

        private void draw(Graphics2D g)
        {
            Font font = getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 11);
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();
            int lh = fm.getHeight();
            int series = model == null ? 0 : model.getRowCount();
            // Column 0 holds the series names, so the categories are the remaining columns, never
            // fewer than zero.
            int cats = model == null ? 0 : Math.max(0, model.getColumnCount() - 1);

            // These four bound the free area; header, legend, titles and labels each shrink it in
            // turn, and the plot area is what remains.
            int top = 5, left = 5, bottom = getHeight() - 5, right = getWidth() - 5;
            g.setColor(Color.black);
            if (header != null)
            {
                Font hf = font.deriveFont(Font.BOLD, font.getSize2D() + 2);
                g.setFont(hf);
                FontMetrics hm = g.getFontMetrics();
                g.drawString(header, (getWidth() - hm.stringWidth(header)) / 2, top + hm.getAscent());
                top += hm.getHeight() + 5;
                g.setFont(font);
            }

            // legend
            if (legendVisible && series > 0)
            {
                boolean south = legendAnchor == ANCHOR_SOUTH;
                boolean horizontal = legendOrientation == SwingConstants.HORIZONTAL;
                int w = 0;
                int maxW = 0;
                for (int s = 0; s < series; s++)
                {
                    // Each entry needs a colour box of lh, a gap of 4, its text and 10 of padding;
                    // w sums them for a row, maxW keeps the widest for a column.
                    int sw = lh + 4 + fm.stringWidth(seriesName(s)) + 10;
                    w += sw;
                    maxW = Math.max(maxW, sw);
                }
                int legendH = horizontal ? lh : lh * series;
                int legendW = horizontal ? w : maxW;
                int lx, ly;
                // A south legend is centred under the chart and lifts the bottom edge; any other
                // anchor puts it at the top right and pulls in the right edge.
                if (south)
                {
                    ly = bottom - legendH;
                    lx = (getWidth() - legendW) / 2;
                    bottom = ly - 5;
                }
                else
                {
                    lx = right - legendW;
                    ly = top;
                    right = lx - 5;
                }
                for (int s = 0; s < series; s++)
                {
                    g.setColor(SERIES_COLORS[s % SERIES_COLORS.length]);
                    g.fillRect(lx, ly + 2, lh - 4, lh - 4);
                    g.setColor(Color.black);
                    String name = seriesName(s);
                    g.drawString(name, lx + lh + 2, ly + fm.getAscent());
                    // Entries advance by the same width measured above when in a row, or by one
                    // line height when in a column.
                    if (horizontal)
                        lx += lh + 4 + fm.stringWidth(name) + 10;
                    else
                        ly += lh;
                }
            }

            if (xTitle != null)
            {
                g.drawString(xTitle, (left + right - fm.stringWidth(xTitle)) / 2, bottom - fm.getDescent());
                bottom -= lh;
            }
            if (yTitle != null)
            {
                AffineTransform at = g.getTransform();
                g.rotate(-Math.PI / 2);
                // After rotating by -90 degrees, drawing at (x, y) lands at device (y, -x), so the
                // text starts at (top+bottom+width)/2 and runs upward, centred between top and
                // bottom, at left plus the ascent.
                g.drawString(yTitle, -((top + bottom + fm.stringWidth(yTitle)) / 2), left + fm.getAscent());
                g.setTransform(at);
                left += lh;
            }

            // value range
            double lo = min != null ? min.doubleValue() : Math.min(origin, 0);
            // hi starts at negative infinity so the first numeric value replaces it; lo starts at
            // min if set, otherwise at the lower of origin and zero, and only then is lowered by
            // the data.
            double hi = Double.NEGATIVE_INFINITY;
            for (int s = 0; s < series; s++)
                for (int c = 0; c < cats; c++)
                {
                    double v = valueOf(model.getValueAt(s, c + 1));
                    if (!Double.isNaN(v))
                    {
                        hi = Math.max(hi, v);
                        if (min == null)
                            lo = Math.min(lo, v);
                    }
                }
            // With no numeric cells, or every value at or below lo, the range falls back to ten
            // units above lo, keeping the scale finite and nonzero.
            if (hi == Double.NEGATIVE_INFINITY || hi <= lo)
                hi = lo + 10;
            // Aims at about five intervals: for lo 0 and hi 37 the raw step is 7.4, rounded to 10,
            // and hi becomes 40, giving ticks 0, 10, 20, 30, 40.
            double step = niceStep((hi - lo) / 5);
            hi = Math.ceil(hi / step) * step;

            // axes
            int labelW = Math.max(fm.stringWidth(format(lo)), fm.stringWidth(format(hi))) + 5;
            // Tick labels are right-aligned in a margin sized from the lo and hi labels plus 5.
            left += labelW;
            if (autoLabel)
                bottom -= lh;
            int plotW = right - left;
            int plotH = bottom - top;
            // When the margins leave no room, only the header, legend and titles are drawn.
            if (plotW <= 0 || plotH <= 0)
                return;
            // The half-step tolerance keeps the top tick at hi despite rounding drift from the
            // repeated addition.
            for (double v = lo; v <= hi + step / 2; v += step)
            {
                // Maps a value linearly onto the plot height: with lo 0, hi 40 and plotH 200, the
                // value 10 lands 50 pixels above bottom.
                int y = bottom - (int) ((v - lo) / (hi - lo) * plotH);
                if (gridVisible)
                {
                    g.setColor(Color.lightGray);
                    g.setStroke(new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
                                                new float[] { 2f, 2f }, 0f));
                    g.drawLine(left, y, right, y);
                    g.setStroke(new BasicStroke());
                }
                g.setColor(Color.black);
                String s = format(v);
                g.drawString(s, left - 5 - fm.stringWidth(s), y + fm.getAscent() / 2);
            }
            g.drawLine(left, top, left, bottom);
            g.drawLine(left, bottom, right, bottom);

            // bars
            if (cats == 0 || series == 0)
                return;
            // Each category gets an equal slot, and its bars share the middle 80 percent, leaving
            // 10 percent free on each side.
            double slot = (double) plotW / cats;
            double groupW = slot * 0.8;
            // width of a bar such that the series fill the group with the given overlap
            double ov = barOverlap / 100.0;
            // The group spans one bar plus (series-1) shifts of barW*(1-ov), which gives this
            // width; for 3 series at 50 percent overlap, barW is groupW/2 and each bar starts
            // groupW/4 after the previous one.
            double barW = groupW / (series - (series - 1) * ov);
            double shift = barW * (1 - ov);
            // The baseline is the origin clamped into lo..hi, so bars for values below the origin
            // hang down from it.
            int yOrigin = bottom - (int) ((Math.max(lo, Math.min(hi, origin)) - lo) / (hi - lo) * plotH);
            for (int c = 0; c < cats; c++)
            {
                double x0 = left + c * slot + (slot - groupW) / 2;
                for (int s = 0; s < series; s++)
                {
                    double v = valueOf(model.getValueAt(s, c + 1));
                    if (Double.isNaN(v))
                        continue;
                    // Values outside the axis range are clipped to its ends rather than drawn past
                    // the plot.
                    v = Math.max(lo, Math.min(hi, v));
                    int y = bottom - (int) ((v - lo) / (hi - lo) * plotH);
                    int bx = (int) (x0 + s * shift);
                    // At least one pixel wide, so bars in crowded charts stay visible.
                    int bw = Math.max(1, (int) barW);
                    g.setColor(SERIES_COLORS[s % SERIES_COLORS.length]);
                    // The top is the higher of the value and origin pixels, so bars above and
                    // below the origin both get a nonnegative height.
                    g.fillRect(bx, Math.min(y, yOrigin), bw, Math.abs(yOrigin - y));
                }
                if (autoLabel)
                {
                    g.setColor(Color.black);
                    String name = model.getColumnName(c + 1);
                    int cx = left + (int) (c * slot + slot / 2);
                    // labels that do not fit are shown for every n-th category only
                    int every = Math.max(1, (int) Math.ceil((fm.stringWidth(name) + 4) / slot));
                    if (c % every == 0)
                        g.drawString(name, cx - fm.stringWidth(name) / 2, bottom + fm.getAscent() + 2);
                }
            }
        }

        private String seriesName(int s)
        {
            // Gives an empty name when the model has no columns or the name cell is null.
            Object o = model.getColumnCount() > 0 ? model.getValueAt(s, 0) : null;
            return o == null ? "" : o.toString();
        }

        private double niceStep(double raw)
        {
            // Rounds raw up to 1, 2, 5 or 10 times its power of ten: 7.4 has magnitude 1 and
            // becomes 10; 0.3 has magnitude 0.1, n 3, and becomes 0.5.
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double n = raw / mag;
            return (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag;
        }

        private String format(double v)
        {
            // Whole values print without a fraction, so 40.0 shows as 40 while 2.5 stays 2.5.
            return Math.abs(v - Math.rint(v)) < 1e-9 ? String.valueOf((long) Math.rint(v)) : String.valueOf(v);
        }
    }
}
