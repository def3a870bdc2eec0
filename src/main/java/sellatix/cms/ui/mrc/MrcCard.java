/*
 * Draws a multi-rate card in a shelf graphic, together with the pluggable port module slots it
 * carries. The constructor turns each PluggableSlotModel child of the card's model into a PpmSlot
 * with precomputed bounds. These slots are kept in an array indexed like the child list, and null
 * or unsuitable children leave null entries. Tooltips, painting and disposal walk that array and
 * delegate to the slots. The popup menu offers a Change Card item, which actionPerformed answers
 * by opening a dialog.
 */
package sellatix.cms.ui.mrc;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ppm.PpmSlot;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.ChangeCardDialog;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class MrcCard extends CardGraphic {

	// the 'children' of this card(MRC) are the PPMs
	private PpmSlot ppmSlots[] = null;

	/**
	 * The slots are created right after superclass construction. The debug line reports the size
	 * of entityM's child list, which counts null children too.
	 */
	public MrcCard(EntityModel entityModel, AbstractShelfLayout parent, SDebug db) {
		super(entityModel, parent, db);

		createChildren();
		if (db.on()) {
			db.println("Card: " + entityModel.getEqLabel() + "\tNum of children: " + entityM.getChildren().size());
		}

	}

	// build "children" of this node
	private void createChildren() {
		try {
			List children;
			children = entityM.getChildren();
			// The array must be sized before the loop because getChildBounds reads ppmSlots.length
			// to choose the layout, so with six or more children every slot gets mini-port bounds.
			ppmSlots = new PpmSlot[children.size()];
			for (int i = 0; i < children.size(); i++) {
				EntityModel child = (EntityModel) children.get(i);
				if (child == null) {
					if (db.on()) {
						db.println("Entity for PPM slot [" + i + "] is NULL");
					}
					continue;
				}

				// Children of any other model type are only logged and their index stays null, so
				// array positions keep matching child positions.
				if (child instanceof PluggableSlotModel) {
					PluggableSlotModel slotM = (PluggableSlotModel) child;
					ppmSlots[i] = new PpmSlot(slotM, parent, db, getChildBounds(i));
				} else {
					if (db.on()) {
						db.println("Model is NOT PluggableSlotModel");
					}
				}
			}
		} catch (Exception ex) {
			if (db.on()) {
				db.println("Exception while creating PPM slots");
				SDebug.printStackTrace(ex);
			}
		}
	}

	/**
	 * Returns the live array, which may hold nulls and is null after dispose.
	 */
	public PpmSlot[] getChildren() {
		return ppmSlots;
	}

	/**
	 * Returns the tooltip of the first slot containing the mouse point, otherwise the card's own
	 * tooltip; any exception yields null.
	 */
	public String getTooltipText(MouseEvent event) {
		String ret = "";
		try {
			for (int i = 0; i < ppmSlots.length; i++) {
				// Null slots are skipped, so slots after a gap still give their tooltip.
				if (ppmSlots[i] != null && ppmSlots[i].contains(event.getPoint()))
					return ppmSlots[i].getTooltipText(event);
			}
			ret = super.getTooltipText(event);
		} catch (Exception ex) {
			db.println("exception in getTooltipText: " + ex);
			SDebug.printStackTrace(ex);
			ret = null;
		}
		return ret;
	}

	/**
	 * Only a StoreObservable notification whose Object[] argument starts with
	 * ModelUpdateType.DELETED is dropped; every other notification reaches the superclass update.
	 */
	public void update(Observable observable, Object arg) {
		// a deletion notification coming from the store is ignored here
		if ((observable instanceof StoreObservable) && (arg instanceof Object[])) {
			Object[] data = (Object[]) arg;
			if (data[0] == ModelUpdateType.DELETED) {
				return;
			}

		}
		super.update(observable, arg);
		if (db.on()) {
			db.println("MrcCard:update: END");
		}

	}

	/**
	 * The card body is painted first so the slots are drawn on top of it.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		super.paintIcon(c, g, x, y);

		Graphics2D g2 = (Graphics2D) g;

		if (ppmSlots == null)
			return;

		for (int i = 0; i < ppmSlots.length; i++) {
			if (ppmSlots[i] != null) {
				ppmSlots[i].draw(g2);
			}
		}

	}

	/**
	 * With more than five slots the small mini-port geometry is used, so eight slots give four
	 * rows of pairs; with five or fewer, slot i takes the regular port rectangle that cardPainter
	 * reports for (0, i).
	 */
	protected Rectangle getChildBounds(int slotIndex) {
		if (ppmSlots.length > 5) {
			return new Rectangle(getMiniPortX(slotIndex), getMiniPortY(slotIndex), cardPainter.getMiniPortWidth(),
					cardPainter.getMiniPortHeight());
		} else {
			return new Rectangle(cardPainter.getPortX(0, slotIndex), cardPainter.getPortY(0, slotIndex),
					cardPainter.getPortWidth(), cardPainter.getPortHeight());
		}
	}

	// mini slots are painted in pairs; every odd slot is shifted to the right
	private int getMiniPortX(int slotIndex) {
		int startX = cardPainter.getMultiPortOpticonXOffset() - 6;
		int xSpacing = cardPainter.getMiniOpticonXSpacing();

		// For example, slot 2 lands at startX + 2 * xSpacing and slot 3 at startX + 3 * xSpacing +
		// 12, so each odd slot sits 12 units further right than spacing alone would place it.
		return startX + (xSpacing * slotIndex) + ((slotIndex % 2) * 12);

	}

	// mini slots are painted in rows of pairs
	private int getMiniPortY(int slotIndex) {
		int startY = cardPainter.getMiniOpticonYOffset();

		int ySpacing = cardPainter.getMiniOpticonYSpacing();
		// offsets differ between 455 and other shelves
		if (pci.is455())
			startY = startY + 5;
		else
			startY = startY + 10;

		if (pci.is455())
			ySpacing = ySpacing - 5;
		else
			ySpacing = ySpacing - 7;
		// Integer division puts slots 0 and 1 in row 0, slots 2 and 3 in row 1, and so on; when
		// is455() is false, slot 5 sits at yOffset + 10 + 4 * (ySpacing - 7).
		return startY + (ySpacing * 2 * (slotIndex / 2));

	}

	// implementation of Disposable interface
	// getting rid of it
	public void dispose() {
		// Each slot is disposed and cleared before the array is dropped and the superclass cleans
		// up the card itself.
		for (int i = 0; i < ppmSlots.length; i++) {
			if (ppmSlots[i] != null) {
				ppmSlots[i].dispose();
				ppmSlots[i] = null;
			}
		}
		ppmSlots = null;
		super.dispose();
	}

	// ActionListener implementation
	public void actionPerformed(ActionEvent e) {
		// Events from other sources are ignored without reaching the superclass.
		if (!(e.getSource() instanceof JMenuItem))
			return;
		String command = e.getActionCommand();
		// This command string must match the label given to makeMenuAction in addCustomMenuItems.
		if (command.equals("Change Card...")) {
			new ChangeCardDialog(JOptionPane.getFrameForComponent(parent), (ModuleModel) getModel());
		} else
			super.actionPerformed(e);
	}

	protected void addCustomMenuItems(JPopupMenu menu) {

		IEntityModel nodeModel = getModel();
		// The item is added only when the model is a ModuleModel sitting in a SlotModel that lists
		// at least one valid replacement type for the module's equipment type.
		if (nodeModel == null || !(nodeModel instanceof ModuleModel))
			return;

		ModuleModel model = (ModuleModel) nodeModel;
		// This local parent is the module's parent model and shadows the field that
		// actionPerformed uses as the dialog owner.
		IEntityModel parent = model.getParent();
		if (parent == null || !(parent instanceof SlotModel))
			return;
		SlotModel slot = (SlotModel) parent;

		List changeModels = slot.getListOfValidChangeType(eEqType.from_int(model.getEqType()));
		if (changeModels.size() < 1)
			return;

		menu.addSeparator();
		boolean isAuthorized = AbstractPane.isUserAuthorized(model, SecurityLevel.PROVISIONING);
		// Once the checks pass, the item is always shown, but it is enabled only when card change
		// is allowed and the user has provisioning rights.
		menu.add(makeMenuAction("Change Card...", (isCardChangeAllowed() && isAuthorized)));

	}
}
