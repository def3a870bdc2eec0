/*
 * Draws a PIM slot as a gray rectangle with the PIM card that its first child model describes, if
 * there is one, drawn on top at the same bounds. The slot observes both its own model and that
 * card's model. When a card is added to the slot, or the observed card model is deleted, a
 * ReplaceCard task is queued on the Swing event thread; it deregisters, disposes the old card,
 * rebuilds the children, registers again and repaints the parent layout. Tooltips and hit tests
 * are passed to the card when the point falls inside it.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityContainer;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
	This class represents a PIM slot graphic (that may be empty or have a "PIM" card
	provisioned against it).
*/
public class PimSlot extends CardGraphic {

  /**
   * Rebuilt by ReplaceCard whenever the slot's contents change; null while the slot is empty.
   */
  private PimCard pimCard = null;

  /**
   * Kept so that its DELETED notice can be matched and so that it can be deregistered later.
   */
  private PimModel pimCardModel = null;

  /**
      Constructs a <code>PimSlot</code> for a given slot model.
      @param modelParam the model
      @param parentParam the parent encompassing component
      @param debugParam the debug handler
      @param bounds the bounds of the slot
   */
  public PimSlot(EntityModel modelParam, AbstractShelfLayout parentParam, SDebug debugParam, Rectangle bounds) {
    super(modelParam, parentParam, debugParam);

    if (debugParam.on()) {
      debugParam.println("PimSlot: " + modelParam.getEqLabel() + "\tIndex: " + modelParam.getPositionInParent() + "\tNum of children: " + entityM.getChildren().size() );
    }
    setBounds(bounds);

    createChildren();
  }

  /**
   * Create child pimCard (if any) and register for updates.
   */
  protected void createChildren() {
    try {
      List entityMs = entityM.getChildren();
      // Only the first child is considered, since a slot holds at most one card here.
      if (entityMs.size() > 0)  {
        EntityModel ent = (EntityModel) entityMs.get(0);
        if (ent == null) {
          // Registering on this early return as well keeps the slot listening, so a card added
          // later is still noticed.
          registerForUpdates();
          return;
        }
        if (ent instanceof PimModel) {
          pimCardModel = (PimModel) ent;
          pimCard = new PimCard(pimCardModel, parent, new SDebug("PimCard: " + pimCardModel.getLocation() ), getChildBounds());
        }
        else {
          if (this.db.on()) {
            this.db.println("Entity is NOT MfgEntityModel");
            this.db.println("Entity is " + ent);
          }
        }
      }
    }
    catch (Exception e) {
      if (this.db.on()) {
        this.db.println("Exception while creating PIM card");
        SDebug.printStackTrace(e);
      }
    }
    // Runs after the try block, so registration happens even when building the card fails.
    registerForUpdates();
  }

  private void registerForUpdates() {
    if (entityM != null) {
      entityM.addObserver(this);
      if (pimCardModel != null) {
        pimCardModel.addObserver(this);
      }
      if (db.on())
        db.println("PimSlot: Registered parent: " + entityM + "\tChild: " + pimCardModel);
    }
  }

  private void deregisterFromUpdates() {
    if (entityM != null) {
      entityM.deleteObserver(this);
      if (pimCardModel != null) {
        pimCardModel.deleteObserver(this);
      }
      if (db.on())
        db.println("PimSlot: Deregistered parent: " + entityM + "\tChild: " + pimCardModel);
    }
  }

  public void update(Observable o, Object arg) {
    if (entityM == null)
    {
      if (db.on())
        db.println("update: entityM is NULL, no update");

      return;
    }

    // Notices are ignored until the node model is initialised, and only Integer update types are
    // acted on.
    if (o instanceof EntityModel && entityM != null && entityM.getNodeModel().isInited() == true) {
      if (arg instanceof Integer) {
        Integer updateType = (Integer) arg;
        if (updateType.equals(ModelUpdateType.ADDED) && o == entityM) {
          // The rebuild is deferred with invokeLater, so it runs on the event thread after this
          // notification has finished.
          SwingUtilities.invokeLater(new ReplaceCard());
          if (db.on())
            db.println("PimSlot: PIM card ADDED");
        }
        else if (updateType.equals(ModelUpdateType.DELETED) && o instanceof PimModel && (PimModel) o == pimCardModel) {
          SwingUtilities.invokeLater(new ReplaceCard());
          if (db.on())
            db.println("PimSlot: PIM Card DELETED");
        }
      }
    }
  }

  /**
    Draw the PIM slot (including any plugged in PIM card).
  */
  public void draw(Graphics2D g2) {
    computeVisibleRect(cardPainter.getMainRectangle().getBounds());
    // draw the PIM slot
    g2.setColor(Color.gray.brighter());
    g2.fill(cardPainter.getMainRectangle());
    g2.setColor(Color.black);
    g2.draw(cardPainter.getMainRectangle());
    // draw the card itself
    if (pimCard != null) {
      pimCard.draw(g2);
    }
  }



  /**
    Get tooltip text for the mouse event (if any).
  */
  public String getTooltipText(MouseEvent e) {
    try {
      // A point inside the card gets the card's tooltip, which may itself come from one of its PPM
      // slots.
      if (pimCard != null && pimCard.contains(e.getPoint()))
        return pimCard.getTooltipText(e);

      StringBuffer ttextSB = new StringBuffer("");
      ttextSB.append(getEqLabel());
      ttextSB.append(" [");
      // The slot's hierarchy numbers are joined with '-' between the brackets.
      ttextSB.append(PluggableHelper.getHierarchyNumString(((PluggableSlotModel)entityM).getHierarchyNums(), '-'));
      ttextSB.append("]");

      return ttextSB.toString();
    } catch (Exception ex) {
      db.println("exception in getTooltipText: " + ex);
      SDebug.printStackTrace(ex);
      return null;
    }
  }

  public void setBounds(Rectangle bounds) {
    cardPainter.getMainRectangle().setBounds(bounds);
    super.setBounds(cardPainter.getMainRectangle());
  }
    protected Rectangle getChildBounds() {
        // The card fills the whole slot rectangle.
        return getBounds();
    }

    /**
		Returns <code>true</code> if the slot contains the point.
	*/
	public boolean contains(Point p) {
		// The edges are inclusive, so a point exactly on the right or bottom border counts as
		// inside.
		return (p.x >= getX()) && (p.x <= (getX() + getWidth())) &&
			(p.y >= getY()) && (p.y <= (getY() + getHeight()));
	}

	/**
		Returns <code>true</code> if a card is provisioned against the slot.
	*/
	public boolean hasProvisionedCard() {
        boolean hasProvCard = false;

		try {
      if (entityM instanceof EntityContainer) {
        // True only for a container model that has at least one child; otherwise, or on an
        // exception, the result is false.
        hasProvCard = entityM.getChildren().size() == 0 ? false : true;
      }
		} catch (CmsObjectNotExistException ex) {
			if (db.on()) {
				SDebug.printStackTrace(ex);
      }
		}

        return hasProvCard;
	}

	public void dispose() {
		// Deregistering first stops notices from reaching a slot that is being torn down.
		deregisterFromUpdates();
    if (pimCard != null) {
      pimCard.dispose();
      pimCard = null;
    }
		super.dispose();
	}

	private class ReplaceCard implements Runnable {
		public void run() {
			try {
        // The old card model stops notifying before createChildren registers the slot and the new
        // card model again.
        deregisterFromUpdates();
        if (pimCard != null) {
          pimCard.dispose();
          pimCard = null;
        }
        if (entityM != null) {
          createChildren();
        }
			} catch (Exception e) {
				if (db.on()) {
					db.println("Error replacing PIM card: " + e);
					SDebug.printStackTrace(e);
				}
			}

			// The parent layout is repainted even when the rebuild throws, so whatever state
			// remains is shown on screen.
			if (parent != null) {
				parent.repaint();
			}
		}
	}
}
