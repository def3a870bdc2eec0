/*
 * Turns mouse events on the map toolkit into map actions. Press, release and click first record
 * the pointer position, then hand clicks, double-clicks and popup menus to whichever node, link,
 * link bundle, port or selector lies under the pointer. A drag only sets a flag, and the next
 * plain release uses it up: a single selected node dropped onto a domain that accepts it is moved
 * into that domain, and in every other case each selected Node has its centre set again. Mouse
 * motion switches between the hand and default cursors unless select-zoom mode is on.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Point2D;

public class MapMouseAdapter extends MouseAdapter implements MouseMotionListener
{
  /**
   * Every query and UI change goes through this toolkit, and it is also the component the popup
   * menu is shown on.
   */
  private MapToolkit mtk;
  /**
   * Set by any drag event and cleared only by a release that passes the popup check; a press does
   * not reset it.
   */
  private boolean mouseDragging = false;

  public MapMouseAdapter(MapToolkit mtk)
  {
    this.mtk = mtk;
  }

  public void mousePressed(MouseEvent e)
  {
    mtk.setHitPosition(new Point2D.Double(e.getX(), e.getY()));

    Object o = mtk.getMapObjectAt(e.getX(), e.getY());
    // A press on empty space also clears bundle link selections, because null fails the instanceof
    // test.
    if (!(o instanceof LinkBundle))
      mtk.deselectLinksInLinkBundles();

    // The popup trigger is checked on both press and release, since AWT platforms differ in which
    // of the two events carries it.
    if (e.isPopupTrigger())
      popupTriggered(e);
  }

  public void mouseReleased(MouseEvent e)
  {
    mtk.setHitPosition(new Point2D.Double(e.getX(), e.getY()));

    if (e.isPopupTrigger())
    {
      popupTriggered(e);
      // A popup release leaves mouseDragging set, so the drag is finished by a later release.
      return;
    }

    // A release with no drag before it, such as a plain click, does nothing more.
    if (!mouseDragging)
      return;
    mouseDragging = false;

    MapGraph g = (MapGraph) mtk.getGraph();
    int selNumber = g.getSelectedComponentsCount();
    Object[] selObjects = g.getSelectedComponents();
    Object selObject = selNumber > 0 ? selObjects[0] : null;

    // The domain drop is tried only when exactly one object is selected and it is a MapNode.
    if ((selObject != null) && (selObject instanceof MapNode))
      if (selNumber == 1)
      {
        Object[] objs = g.getComponents();
        for (int i = 0; i < mtk.getGraph().getComponentsCount(); i++)
        {
          Object o = objs[i];
          // The first domain in component order that overlaps the node and accepts it wins; if a
          // domain refuses the node, the loop tries the next one. The return skips the coordinate
          // update below.
          if ((o instanceof MapDomain) && g.isObjectsIntersected(selObject, o))
          {
            MapNode node = (MapNode) selObject;
            MapDomain domain = (MapDomain) o;
            if (node.canInsertToDomain())
            {
              mtk.moveNode(node, domain.getName());
              return;
            }
          }
        }
      }

    // Reached for multiple selections, non-node selections and drops that no domain took; each
    // selected Node gets its own current centre applied again with the true flag.
    for (int i = 0; i < selNumber; i++)
    {
      Object o = selObjects[i];
      if ((o instanceof Node))
      {
        Node o2 = (Node) o;
        o2.setCoordinates(o2.getCenterX(), o2.getCenterY(), true);
      }
    }
  }

  public void mouseClicked(MouseEvent e)
  {
    mtk.setHitPosition(new Point2D.Double(e.getX(), e.getY()));

    Object obj = mtk.getMapObjectAt(e.getX(), e.getY());
    // A click on empty space dispatches nothing.
    if (obj == null)
      return;

    double X = e.getX();
    double Y = e.getY();

    // Only a count of exactly 2 counts as a double-click; a triple click has count 3 and falls to
    // the single-click branch.
    if (e.getClickCount() == 2)
    {
      if (obj instanceof Node)
        ((Node) obj).doubleClicked();
      else if (obj instanceof Link)
        ((Link) obj).doubleClicked();
      else if (obj instanceof LinkBundle)
        ((LinkBundle) obj).doubleClicked(e);
      else if (obj instanceof MapPort)
        ((MapPort) obj).doubleClicked();
      else if (obj instanceof MapSelector)
        ((MapSelector) obj).doubleClicked();
    }
    else
    {
      if (obj instanceof Node)
        ((Node) obj).clicked();
      else if (obj instanceof Link)
        ((Link) obj).clicked();
      else if (obj instanceof LinkBundle)
        ((LinkBundle) obj).clicked(e);
      else if (obj instanceof MapPort)
        ((MapPort) obj).clicked();
      else if (obj instanceof MapSelector)
        ((MapSelector) obj).clicked();
    }

  }

  private void popupTriggered(MouseEvent e)
  {
    // A new menu is built for every trigger; objects of types not listed below leave it empty.
    Object obj = mtk.getMapObjectAt(e.getX(), e.getY());
    UPopupMenu menu = new UPopupMenu();

    if (obj == null)
      mtk.onInitPopupMenu(menu);
    else if (obj instanceof Node)
      ((Node) obj).onInitPopupMenu(menu);
    else if (obj instanceof Link)
      ((Link) obj).onInitPopupMenu(menu);
    else if (obj instanceof LinkBundle)
      ((LinkBundle) obj).onInitPopupMenu(menu, e);
    else if (obj instanceof MapPort)
      ((MapPort) obj).onInitPopupMenu(menu);
    else if (obj instanceof MapSelector)
      ((MapSelector) obj).onInitPopupMenu(menu);
    // The menu is shown only if at least one item was added, at the pointer position relative to
    // the toolkit.
    if ((menu != null) && (menu.getComponentCount() > 0))
      menu.show(mtk, e.getX(), e.getY());
  }

  public void mouseDragged(MouseEvent e)
  {
    mouseDragging = true;
  }

  public void mouseMoved(MouseEvent e)
  {
    toggleCursor(e);
  }

  public void mouseExited(MouseEvent e)
  {
    mtk.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  public void mouseEntered(MouseEvent e)
  {
    // Entering sets the crosshair only in select-zoom mode, while leaving the component always
    // restores the default cursor.
    if (mtk.isSelectZoom())
      mtk.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
  }

  private void toggleCursor(MouseEvent e)
  {

    Object obj = mtk.getMapObjectAt(e.getX(), e.getY());
    // In select-zoom mode the cursor is left alone, so the crosshair stays over objects.
    if (!mtk.isSelectZoom())
      if (obj == null)
        mtk.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      else
        mtk.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }
}
