/*
 * Stand-in for ilog.views.graphic.IlvIcon of the ILOG JViews graph-drawing library, which no
 * package registry here serves. Written from this project's callers only: an image. Without
 * auto-resizing it keeps the image's own size; with it, the image is scaled to the box.
 */
package ilog.views.graphic;

import ilog.views.IlvRect;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;

public class IlvIcon extends BoxGraphic {

    private Image image;
    private boolean autoResizing;

    public IlvIcon() {
        super(new IlvRect());
    }

    /** The box takes the image's size, keeping its top left corner. */
    public void setImage(Image image) {
        this.image = image;
        double x = cx - w / 2, y = cy - h / 2;
        if (image == null) {
            setBox(x, y, 0, 0);
            return;
        }
        ImageIcon loaded = new ImageIcon(image); // waits until the size is known
        setBox(x, y, Math.max(0, loaded.getIconWidth()), Math.max(0, loaded.getIconHeight()));
    }

    public Image getImage() {
        return image;
    }

    public void setAutoResizing(boolean autoResizing) {
        this.autoResizing = autoResizing;
    }

    void scaleBox(double sx, double sy) {
        if (autoResizing)
            super.scaleBox(sx, sy);
    }

    boolean isFixedSize() {
        return !autoResizing;
    }

    void drawBox(Graphics2D g2) {
        if (image == null)
            return;
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        int iw = image.getWidth(null), ih = image.getHeight(null);
        if (iw <= 0 || ih <= 0)
            return;
        g2.scale(w / iw, h / ih);
        g2.drawImage(image, 0, 0, null);
    }
}
