/*
 * Stand-in for ilog.views.graphic.IlvText of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: a text of one or more
 * lines ('\n') in a font. Its box follows the text size; it keeps its centre when the text or
 * font changes. Lines are centred, except with alignment 2 (left) or 4 (right).
 */
package ilog.views.graphic;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class IlvText extends BoxGraphic {

    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private String label = "";
    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private int alignment;
    private boolean antialiasing;
    private int topMargin;

    public IlvText() {
        super(new IlvRect());
        updateSize();
    }

    /** A text centred on point. */
    public IlvText(IlvPoint point, String label) {
        super(new IlvRect(point.x, point.y, 0, 0));
        this.label = label == null ? "" : label;
        updateSize();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        updateSize();
    }

    public String getLabel() {
        return label;
    }

    public void setFont(Font font) {
        if (font != null) {
            this.font = font;
            updateSize();
        }
    }

    public Font getFont() {
        return font;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public boolean isAntialiasing() {
        return antialiasing;
    }

    /** Space above the first line. */
    public void setTopMargin(int margin) {
        topMargin = margin;
        updateSize();
    }

    private String[] lines() {
        return label.split("\n", -1);
    }

    private void updateSize() {
        String[] lines = lines();
        double width = 0;
        for (int i = 0; i < lines.length; i++)
            width = Math.max(width, font.getStringBounds(lines[i], FRC).getWidth());
        double lineHeight = font.getLineMetrics("Ag", FRC).getHeight();
        w = width;
        h = topMargin + lineHeight * lines.length;
    }

    /** The text keeps the size of its font. */
    void scaleBox(double sx, double sy) {
    }

    boolean isFixedSize() {
        return true;
    }

    void drawBox(Graphics2D g2) {
        if (antialiasing)
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setFont(font);
        g2.setColor(getForeground());
        String[] lines = lines();
        java.awt.font.LineMetrics lm = font.getLineMetrics("Ag", FRC);
        double y = topMargin + lm.getAscent();
        for (int i = 0; i < lines.length; i++) {
            Rectangle2D b = font.getStringBounds(lines[i], FRC);
            double x = alignment == 2 ? 0 : alignment == 4 ? w - b.getWidth() : (w - b.getWidth()) / 2;
            g2.drawString(lines[i], (float) x, (float) y);
            y += lm.getHeight();
        }
    }
}
