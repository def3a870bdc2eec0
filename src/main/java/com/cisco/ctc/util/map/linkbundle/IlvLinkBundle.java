package com.cisco.ctc.util.map.linkbundle;

import ilog.views.IlvGraphic;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Graphics;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A link between two nodes that shows several links (its sublinks) side by side as parallel lines
 * along its own path, a fixed offset apart. The sublinks are not in the manager themselves: the
 * bundle lays them out, draws them, finds them under the mouse and keeps which of them are
 * selected, telling its listeners of every change.
 */
public class IlvLinkBundle extends IlvLinkImage
{
  /**
   * Insertion order is kept, and it is the order getSublinks returns.
   */
  private final List sublinks = new ArrayList();
  /**
   * Always a subset of sublinks: setSelected ignores links that are not sublinks, and
   * removeSublink drops the link here as well.
   */
  private final Set selected = new HashSet();
  /**
   * Copy-on-write, so listeners can be added from another thread while an event is being fired.
   */
  private final List listeners = new CopyOnWriteArrayList();
  private final IlvLinkBundleLayoutManager layoutManager = new IlvLinkBundleLayoutManager();
  private final IlvLinkBundleFrame frame = new IlvLinkBundleFrame();
  private float offset = 2.0F;

  public IlvLinkBundle(IlvGraphic from, IlvGraphic to, boolean oriented)
  {
    super(from, to, oriented);
  }

  public void addLinkBundleSelectionChangedListener(LinkBundleSelectionChangedListener l)
  {
    // Null and an already added listener are ignored, so each listener hears an event once.
    if (l != null && !listeners.contains(l))
      listeners.add(l);
  }

  /**
   * Gap in view pixels between two neighbouring sublinks.
   */
  public void setOffset(float offset)
  {
    this.offset = offset;
  }

  public float getOffset()
  {
    return offset;
  }

  public IlvLinkBundleFrame getFrame()
  {
    return frame;
  }

  /**
   * Sublinks are always drawn side by side; the bundle is never shown as its path alone.
   */
  public boolean isCollapsed()
  {
    return false;
  }

  /**
   * The ends of the sublinks stay side by side at the nodes rather than meeting in one point.
   */
  public boolean isSingleConnectionPoint()
  {
    return false;
  }

  public synchronized IlvLinkImage[] getSublinks()
  {
    // A new array on each call, so callers can loop over it without holding the bundle's lock.
    return (IlvLinkImage[]) sublinks.toArray(new IlvLinkImage[0]);
  }

  public synchronized int getSublinksCount()
  {
    return sublinks.size();
  }

  public synchronized IlvLinkImage getSublink(int index)
  {
    return (IlvLinkImage) sublinks.get(index);
  }

  public void addSublink(IlvLinkImage link)
  {
    synchronized (this) {
      // Null and duplicate links are ignored.
      if (link == null || sublinks.contains(link))
        return;
      sublinks.add(link);
    }
    // redrawing a sublink redraws the bundle
    link.setOwnerGraphic(this);
  }

  public void removeSublink(IlvLinkImage link)
  {
    boolean wasSelected;
    synchronized (this) {
      // A link that is not a sublink is ignored without an event.
      if (!sublinks.remove(link))
        return;
      wasSelected = selected.remove(link);
    }
    // The owner is cleared only if this bundle still owns the link.
    if (link.getOwnerGraphic() == this)
      link.setOwnerGraphic(null);
    // Deselection is announced only for a link that was selected, and only after the lock is
    // released.
    if (wasSelected)
      fireSelectionChanged(link, LinkBundleSelectionChangedEvent.SUBLINK_DESELECTED);
  }

  public synchronized boolean isSelected(IlvLinkImage link)
  {
    return selected.contains(link);
  }

  /**
   * Selects or deselects a sublink; listeners hear of it only when the state changes.
   */
  public void setSelected(IlvLinkImage link, boolean select)
  {
    boolean changed;
    synchronized (this) {
      if (!sublinks.contains(link))
        return;
      // add and remove report whether the set changed, and that decides whether an event is sent.
      changed = select ? selected.add(link) : selected.remove(link);
    }
    if (changed)
      fireSelectionChanged(link, select ? LinkBundleSelectionChangedEvent.SUBLINK_SELECTED
                                        : LinkBundleSelectionChangedEvent.SUBLINK_DESELECTED);
  }

  private void fireSelectionChanged(IlvLinkImage link, int type)
  {
    LinkBundleSelectionChangedEvent ev = new LinkBundleSelectionChangedEvent(this, link);
    ev.setType(type);
    // Each change is sent as a finished one, with one event per sublink.
    ev.setAdjustmentEnd(true);
    // Runs without the bundle's lock, so listeners may call back into the bundle.
    for (int i = 0; i < listeners.size(); i++)
      ((LinkBundleSelectionChangedListener) listeners.get(i)).selectionChanged(ev);
  }

  /**
   * Width of all sublinks side by side with their gaps, as shown with t; with the frame, the
   * frame's band on both sides is included.
   */
  public float getLineWidth(IlvTransformer t, boolean withFrame)
  {
    IlvLinkImage[] links = getSublinks();
    float width = 0.0F;
    for (int i = 0; i < links.length; i++)
      width += links[i].getLineWidth(t);
    // Gaps fall only between neighbours; e.g. three sublinks 1 pixel wide with offset 2 give 3 +
    // 2*2 = 7, and 7 + 2*3 = 13 with the frame's margin of 3. Hidden sublinks count too.
    if (links.length > 1)
      width += offset * (links.length - 1);
    if (withFrame)
      width += 2.0F * frame.getMargin(this, t);
    return width;
  }

  /**
   * The sublink nearest to the view point p of a view shown with t, if p is on it or in the gap
   * next to it; null otherwise.
   */
  public IlvLinkImage getSublink(IlvPoint p, IlvTransformer t)
  {
    // Laid out first because the sublink points depend on t.
    layoutManager.layout(this, t);
    IlvLinkImage[] links = getSublinks();
    IlvLinkImage nearest = null;
    double best = Double.MAX_VALUE;
    for (int i = 0; i < links.length; i++) {
      double d = distance(links[i].getLinkPoints(t), p);
      // At least 3 pixels; e.g. width 1 and offset 2 give max(3, 0.5 + 1 + 1) = 3, while width 6
      // gives 5.
      double reach = Math.max(3.0, links[i].getLineWidth(t) / 2.0 + offset / 2.0 + 1.0);
      // Strict < keeps the earlier sublink on a tie.
      if (d <= reach && d < best) {
        best = d;
        nearest = links[i];
      }
    }
    return nearest;
  }

  private static double distance(IlvPoint[] pts, IlvPoint p)
  {
    double d = Double.MAX_VALUE;
    // A path of fewer than two points gives Double.MAX_VALUE and never matches.
    for (int i = 0; i + 1 < pts.length; i++)
      d = Math.min(d, Line2D.ptSegDist(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, p.x, p.y));
    return d;
  }

  /**
   * The tooltip of the sublink under the mouse.
   */
  public String getToolTipText(IlvPoint p, IlvTransformer t)
  {
    IlvLinkImage link = getSublink(p, t);
    return link == null ? getToolTipText() : link.getToolTipText(p, t);
  }

  public boolean contains(IlvPoint p, IlvPoint tp, IlvTransformer t)
  {
    if (getSublink(p, t) != null)
      return true;
    // An empty bundle is never hit, even on its own path.
    if (getSublinksCount() == 0)
      return false;
    // inside the band the sublinks and the frame cover around the bundle's path
    return distance(getLinkPoints(t), p) <= getLineWidth(t, true) / 2.0;
  }

  public IlvRect boundingBox(IlvTransformer t)
  {
    IlvLinkImage[] links = getSublinks();
    // With no sublinks, the plain link's box is used without the frame margin.
    if (links.length == 0)
      return super.boundingBox(t);
    layoutManager.layout(this, t);
    IlvRect r = null;
    for (int i = 0; i < links.length; i++) {
      IlvRect b = links[i].boundingBox(t);
      if (r == null)
        r = new IlvRect(b);
      else
        r.add(b);
    }
    float m = frame.getMargin(this, t);
    // The margin is added on all four sides; e.g. a 40x10 box with margin 3 becomes 46x16.
    return new IlvRect(r.x - m, r.y - m, r.width + 2 * m, r.height + 2 * m);
  }

  /**
   * Draws the sublinks laid out along the bundle's path; an empty bundle draws nothing.
   */
  public void draw(Graphics g, IlvTransformer t)
  {
    IlvLinkImage[] links = getSublinks();
    if (links.length == 0)
      return;
    layoutManager.layout(this, t);
    // Hidden sublinks are skipped here but still counted by getLineWidth.
    for (int i = 0; i < links.length; i++)
      if (links[i].isVisible())
        links[i].draw(g, t);
  }
}
