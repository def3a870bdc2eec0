package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.ppm.PpmCard;
import sellatix.cms.ui.ppm.PpmSlot;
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

/**
	This class represents a PIM card graphic holding its pluggable (PPM) slots.

*/
public class PimCard extends CardGraphic {

	private PpmSlot[] ppmSlots = null;

	/**
		Constructs a PimCard for a PIM card .
		@param modelParam the model
		@param parentParam the parent encompassing component
		@param debugParam the debug handler
		@param bounds the bounds of the card
	*/
	public PimCard(EntityModel modelParam, AbstractShelfLayout parentParam, SDebug debugParam, Rectangle bounds) {
		super(modelParam, parentParam, debugParam);
		setBounds(bounds);
		createChildren();
		// following call will set color
		super.refreshCard();

        if (debugParam.on()) {
            debugParam.println("Card: " + modelParam.getEqLabel() + "\tNum of children: " + entityM.getChildren().size() );
        }
	}

	private void createChildren() {
		try {
			List entityMs = entityM.getChildren();
			// The array is sized to every child entity, so an index stays aligned with its child
			// position; entries for null or non-slot children remain null.
			ppmSlots = new PpmSlot[entityMs.size()];
			for (int i = 0; i < entityMs.size() ; i++) {

				EntityModel ent = (EntityModel) entityMs.get(i);
				if (ent == null) {
					if (this.db.on()) {
						this.db.println("Entity for PPM slot [" + i + "] is NULL");
					}
					continue;
				}

				PluggableSlotModel slotM = null;

				if (ent instanceof PluggableSlotModel) {
					slotM = (PluggableSlotModel) ent;
					// Bounds come from the child index, so slot i sits a quarter card below slot i-1.
					ppmSlots[i] = new PpmSlot(slotM, parent, this.db, getChildBounds(i));
				}
				else {
					if (this.db.on()) {
						this.db.println("Entity is NOT PluggableSlotModel");
					}
				}
			}
		} catch (Exception e) {
			if (this.db.on()) {
				this.db.println("Exception while creating PPM slots");
				SDebug.printStackTrace(e);
			}
		}
    }

	public PpmSlot[] getChildren() {
		return ppmSlots;
	}

	public String getTooltipText(MouseEvent e) {
		try {
			// Null entries are skipped; a null array throws here, and the catch below then
			// returns null instead of the card's own tooltip.
			for (int i = 0; i < ppmSlots.length; i++) {
				if (ppmSlots[i] != null && ppmSlots[i].contains(e.getPoint()))
					return ppmSlots[i].getTooltipText(e);
			}
			return super.getTooltipText(e);
		} catch (Exception ex) {
			db.println("exception in getTooltipText: " + ex);
			SDebug.printStackTrace(ex);
			return null;
		}
	}

	public void update(Observable o, Object arg) {
		// Deletion notices from the store are dropped so a card being removed is not refreshed.
		if (o instanceof StoreObservable && arg instanceof Object[]
								&& ((Object[])arg)[0] == ModelUpdateType.DELETED   ) {
			return;
		}
		super.update(o, arg);
		if (db.on() ) {
			db.println("PimCard:update: END");
		}
	}

    /**
       Draw the PIM card (including contained PPM slots).
     */
    public void draw(Graphics2D g2) {
        // The card body is painted before the slots, so the slots appear on top of it.
        computeVisibleRect(cardPainter.getMainRectangle().getBounds());

        g2.setColor(currentColor);
        g2.fill(cardPainter.getMainRectangle());
        g2.setColor(Color.black);
        g2.draw(cardPainter.getMainRectangle());

		if (ppmSlots == null) {
			return;
		}
		for (int i = 0; i < ppmSlots.length; i++) {
			if (ppmSlots[i] != null)
				ppmSlots[i].draw(g2);
		}
    }

	public void setBounds(Rectangle bounds) {
		cardPainter.getMainRectangle().setBounds(bounds);
		super.setBounds(cardPainter.getMainRectangle());
	}

	/**
		Returns <code>true</code> if the card contains the point.
	*/
	public boolean contains(Point p) {
		// Both edges are inclusive, so a point on the right or bottom border still counts as
		// inside.
		return (p.x >= getX()) && (p.x <= (getX() + getWidth())) &&
			(p.y >= getY()) && (p.y <= (getY() + getHeight()));
	}

	/**
		Returns <code>true</code> if the card entity has a parent.
	*/
	public boolean hasProvisionedCard() {
        boolean hasProvCard = false;
        try {
            if (entityM.getParent() != null) {
                hasProvCard = true;
            }
        } catch (CmsObjectNotExistException ex) {
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }
        return hasProvCard;
	}

	public IAlarmStatus getAlarmStatus() {
        IAlarmStatus ret = alarmStore.getEntityAlarmStatus(entityM);
		if (ppmSlots == null) {
			return ret;
		}

		// A value of -1 lets any child severity win when the card itself has no alarm status.
		int highestSev = -1;
		if (ret != null)
			highestSev = ret.getHighestSeverity();
        List l = null;
        PpmCard child = null;
		for (int i = 0; i < ppmSlots.length ; i++) {

			// Null slots are skipped, so slots after a gap still add their severity.
			if (ppmSlots[i] == null)
				continue;

			l = ppmSlots[i].getChildren();
			if (l.size() > 0) {
				// Only the first card in each PPM slot is checked.
				child = (PpmCard) l.get(0);
				if (child.getAlarmStatus() == null)
					continue;
				int sev = child.getAlarmStatus().getHighestSeverity();
				if (sev > highestSev) {
					highestSev = sev;
					ret = child.getAlarmStatus();
				}
			}
		}
        return ret;
	}

	// PPM slots are stacked vertically inside the card
	protected Rectangle getChildBounds(int slot) {
		// For a main rectangle at (0,0) sized 60x80, slot 1 is at (3,23) sized 54x19; the y step
		// of a quarter card exceeds the height, so neighbouring slots do not overlap.
		return new Rectangle(
					cardPainter.getMainRectangle().x + 3,
					cardPainter.getMainRectangle().y + ((cardPainter.getMainRectangle().height / 4) * slot) + 3,
					cardPainter.getMainRectangle().width - 6,
					(cardPainter.getMainRectangle().height / 4) - 1);
	}

	public void dispose() {
		if (ppmSlots != null) {
			for (int i = 0; i < ppmSlots.length ; i++) {
				if (ppmSlots[i] != null) {
					ppmSlots[i].dispose();
					// Entries are cleared after dispose so a later draw or alarm query cannot
					// reach a disposed slot.
					ppmSlots[i] = null;
				}
			}
		}
		ppmSlots = null;
		super.dispose();
	}
}
