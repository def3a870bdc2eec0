/*
 * Draws a pluggable module card as a filled, outlined rectangle holding either its single optical
 * port graphic or an empty light-gray slot, and keeps that drawing in step with the model. The
 * card observes its own model and each contained port's interface model. An ADDED or DELETED event
 * schedules a ReplacePort run on the Swing event thread. That run deregisters, disposes the old
 * port graphics, builds new ones, recomputes bounds, re-registers and repaints the parent. Alarm
 * status and tooltips combine the card with its ports, so the most severe port alarm can stand for
 * the whole card.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.shelf.AbstractOCNCard;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.OpticalPortGraphic;
import sellatix.util.SDebug;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * Bounds are set before observers are registered; setBounds already needs the model's port list,
 * so the model must be a PpmModel from construction on.
 */
public class PpmCard extends AbstractOCNCard {

  public PpmCard(EntityModel aModel,
      AbstractShelfLayout aShelfLayout,
      SDebug aDebug,
      Rectangle bounds) {
    super(aModel, aShelfLayout, aDebug);

    setBounds(bounds);
    registerForUpdates();

    if (aDebug.on()) {
      aDebug.println("PpmCard: " + aModel.getEqLabel() + "\t"
                 + "Index: " + aModel.getPositionInParent()
                 + "\t" + "Num of children: " + aModel.getChildren().size());
    }
  }

  /**
   * Observes the card model and each port's interface model, not the port model itself;
   * deregisterFromUpdates must walk the same list to undo this.
   */
  private void registerForUpdates() {
    if (entityM != null) {
      entityM.addObserver(this);

      List children = getPorts();
      PortModel childM = null;
      for (int i = 0; i < children.size(); i++) {
        childM = (PortModel) children.get(i);
        if (childM != null) {
          childM.getInterfaceModel().addObserver(this);

          if (db.on()) {
            db.println("PpmCard: Registered Child: " + childM);
          }
        }
      }

      if (db.on()) {
        db.println("PpmCard: Registered parent: " + entityM);
      }
    }
  }

  private void deregisterFromUpdates() {
    if (entityM != null) {
      entityM.deleteObserver(this);

      List children = getPorts();
      PortModel childM = null;
      for (int i = 0; i < children.size(); i++) {
        childM = (PortModel) children.get(i);
        if (childM != null) {
          childM.getInterfaceModel().deleteObserver(this);

          if (db.on()) {
            db.println("PpmCard: Deregistered Child: " + childM);
          }
        }
      }

      if (db.on()) {
        db.println("PpmCard: Deregistered parent: " + entityM);
      }
    }
  }

  protected List getPorts() {
    return ((PpmModel)entityM).getContainedPorts();
  }


  /**
   * ADDED only causes a rebuild when it comes from the card's own model. DELETED from any observed
   * source first stops observing that source, then rebuilds. Every event except the null-model
   * case still reaches the superclass update.
   */
  public void update(Observable obj, Object arg) {
    if (entityM == null) {
      if (db.on()) db.println("update: entityM is NULL, no update");
      return;
    } else
      if (arg instanceof Integer) {
        Integer argInt = (Integer) arg;
        if (argInt.equals(ModelUpdateType.ADDED)) {
          if (obj == entityM) {
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on()) {
              db.println("PpmCard: Port ADDED");
            }
          }
        } else
          if (argInt.equals(ModelUpdateType.DELETED)) {
            obj.deleteObserver(this);
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on()) {
              db.println("PpmCard: Port DELETED");
            }
          }
      }
    super.update(obj, arg);
  }

  public void draw(Graphics2D g2) {
    g2.setColor(currentColor);
    g2.fill(cardPainter.getMainRectangle());

    g2.setColor(Color.black);
    g2.setStroke(new BasicStroke(1.0f));

    g2.draw(cardPainter.getMainRectangle());

    // A single-port PPM draws its port graphic only when exactly one exists. Otherwise it draws an
    // empty slot, except on is600 platforms where nothing is drawn inside the card. Multi-port
    // PPMs are only logged.
    if (((PpmModel)entityM).getMaxPorts() == 1) {
      if (portGraphics != null && portGraphics.length == 1) {
        portGraphics[0].draw(g2);
      } else {
        if (!pci.is600()) {
          drawPortSlot(g2);
        }
      }
    } else {
      db.println("Multi-port PPM not handled !");
    }
  }

  /**
   * Restores the caller's colour afterwards so later drawing on the same Graphics2D is unaffected.
   */
  private void drawPortSlot(Graphics2D g2) {
        Rectangle r = calcPortBounds();
        r = new Rectangle(r);
        Color c = g2.getColor();
        g2.setColor(Color.lightGray);
        g2.fill(r);
        g2.setColor(Color.black);
        g2.draw(r);
        g2.setColor(c);
  }

  /**
   * Insets the main rectangle by 3 on every side; a 10x10 card at (20,40) gives a 4x4 port area at
   * (23,43).
   */
  private Rectangle calcPortBounds() {
    int inset = 3;
    return new Rectangle(cardPainter.getMainRectangle().x + inset,
        cardPainter.getMainRectangle().y + inset,
        cardPainter.getMainRectangle().width - 2 * inset,
        cardPainter.getMainRectangle().height - 2 * inset);
  }

  /**
   * Starts from the card's own alarm and lets a port replace it only with a strictly higher
   * severity. With card severity 2 and two ports at 3, the first of those ports' status is
   * returned. If neither the card nor any port has an alarm above 0, the result is null.
   */
  public IAlarmStatus getAlarmStatus() {
    IAlarmStatus entityAl = null;
    int entitySev = 0;
    entityAl = alarmStore.getEntityAlarmStatus(entityM);

    if (entityAl != null) {
      entitySev = entityAl.getHighestSeverity();
    }

    List children = getPorts();
    EntityModel childM = null;
    IAlarmStatus childAl = null;
    for (int i = 0; i < children.size(); i++) {
      childM = (PortModel)children.get(i);
      if (childM != null) {
        childAl = alarmStore.getEntityAlarmStatus(childM);
        if (childAl != null && childAl.getHighestSeverity() >
        entitySev) {
          entityAl = childAl;
          entitySev = childAl.getHighestSeverity();
        }
      }
    }

    return entityAl;
  }

  public String getTooltipText(MouseEvent e) {
    // Returns the tooltip of the first port graphic under the mouse, else the card's own. Any
    // exception is logged and yields null.
    try {
      for (int i = 0; i < portGraphics.length; i++) {
        if (portGraphics[i].contains(e.getPoint())) {
          return (portGraphics[i].getTooltipText());
        }
      }
      return (super.getTooltipText(e));
    } catch (Exception ex) {
      db.println("exception in getTooltipText: " + ex);
      SDebug.printStackTrace(ex);
    }
    return null;
  }

  public void setBounds(Rectangle bounds) {
        db.fine("setBounds : before setting bounds : number of ports = " +
                getPorts().size() +
                ", height = " +
                bounds.height +
                ", width = " +
                bounds.width +
                ", bounds.x = " +
                bounds.x +
                ", bounds.y = " +
                bounds.y);

    // On is600 platforms the card switches between a 6-high inner rectangle (no port) and a
    // 10-high outer one (port present). With ports and height 6 at (10,10), it grows by 2 per side
    // to 10x10 at (8,8). With no ports and height 10, it shrinks back. This changes the caller's
    // Rectangle in place.
    if (pci.is600()) {
      int delta = 2; // inset for the inner rectangle
      if (getPorts().size() > 0 && bounds.height == 6) {
        // Change size if rectangle has inset and port do not
        bounds.x -= delta;
        bounds.y -= delta;
        bounds.width += 2 * delta;
        bounds.height += 2 * delta;
      } else if(getPorts().size() == 0 && bounds.height > 6) {
        // Change size if rectangle has no inset and port do
        bounds.x += delta;
        bounds.y += delta;
        bounds.width -= 2 * delta;
        bounds.height -= 2 * delta;
      }
    }

        db.fine("setBounds : after setting bounds : height = " +
                bounds.height +
                ", width = " +
                bounds.width +
                ", bounds.x = " +
                bounds.x +
                ", bounds.y = " +
                bounds.y);

    // The main rectangle becomes the single source of truth: the component bounds and the port
    // bounds are both taken from it.
    cardPainter.getMainRectangle().setBounds(bounds);
    super.setBounds(cardPainter.getMainRectangle());

    setPortBounds(calcPortBounds());
  }

  /**
   * Every port graphic gets the same rectangle, which only fits the single-port layout that draw
   * supports.
   */
  protected void setPortBounds(Rectangle bounds) {
    // Port position
    if (portGraphics != null) {
      for (int i = 0; i < portGraphics.length; i++) {
        portGraphics[i].x = bounds.x;
        portGraphics[i].y = bounds.y;
        portGraphics[i].width = bounds.width;
        portGraphics[i].height = bounds.height;
      }
    }
  }

  public boolean contains(Point p) {
    // Inclusive on all four edges, so a point at exactly x + width or y + height still counts as
    // inside.
    if (p.x >= getX() && p.x <= getX() + getWidth() && p.y >= getY() &&
        p.y <= getY() + getHeight())

      return true;
    return false;
  }

  /**
   * A card counts as provisioned when its model has a parent; if the model no longer exists, this
   * returns false.
   */
  public boolean hasProvisionedCard() {
    boolean provisioned = false;

    try {
      if (entityM.getParent() != null) {
        provisioned = true;
      }
    } catch (CmsObjectNotExistException ex) {
      if (db.on()) {
        SDebug.printStackTrace(ex);
      }
    }

    return provisioned;
  }

  /**
   * Deregisters before disposing the graphics so no late model event triggers a rebuild on a
   * half-disposed card.
   */
  public void dispose() {
    deregisterFromUpdates();

    if (portGraphics != null) {
      for (int i = 0; i < portGraphics.length; i++) {
        if (portGraphics[i] != null) {
          portGraphics[i].dispose();
          portGraphics[i] = null;
        }
      }
    }
    portGraphics = null;

    super.dispose();
  }
  /**
   * Runs on the event thread and rebuilds one port graphic per contained port. A failure is logged
   * only in debug mode, and the parent is repainted either way.
   */
  private class ReplacePort implements Runnable {
    public void run() {
      try {
        deregisterFromUpdates();

        if (portGraphics != null) {
          for (int i = 0; i < portGraphics.length; i++) {
            if (portGraphics[i] != null) {
              portGraphics[i].dispose();
              portGraphics[i] = null;
            }
          }
        }
        portGraphics = null;

        if (entityM != null) {
          List children = getPorts();
          portGraphics = new OpticalPortGraphic[ children.size()];

          for (int i = 0; i < portGraphics.length; i++) {
            portGraphics[i] = createPortGraphic(cardPainter.
                getOpticonXOffset(),
                cardPainter.
                getOpticonYOffset(),
                (PortModel)children.
                get(i));

            if (db.on()) {
              db.println("Port updated: " + portGraphics[i]);
            }
          }
          // getBounds hands setBounds a copy, so the main rectangle is only changed through
          // setBounds's own final setBounds call; this lays out the new port graphics.
          setBounds(cardPainter.getMainRectangle().getBounds());
          registerForUpdates();

        }
      } catch (Exception ex) {
        if (db.on()) {
          db.println("Error replacing port: " + ex);
          SDebug.printStackTrace(ex);
        }
      }

      if (parent != null) {
        parent.repaint();
      }
    }

  }

}
