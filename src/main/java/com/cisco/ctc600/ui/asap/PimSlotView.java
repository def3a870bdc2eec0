/*
 * Shows one PIM slot on the shelf: when the slot holds a PimModel it hosts a PimCardView, and when
 * empty it shows the slot label. Choosing an entry from the "Add PIM" menu passes the action
 * command to CardBehavior600.addCard, which provisions the PIM. The view always asks for the same
 * fixed size and never adds ports.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.shelf.PluggableSlotView;

import com.cisco.ctc600.ui.shelf.CardBehavior600;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;

public class PimSlotView extends PluggableSlotView {

    /**
     * Fixed pixel size that getPreferredSize returns no matter what the slot contains.
     */
    public static final int PIM_SLOT_WIDTH = 88;
    public static final int PIM_SLOT_HEIGHT = 189;

    //
    // Constructors *************************************************
    //

    /**
     * Creates a new vertical PIM slot.
     */
    public PimSlotView(EntityModel m) {
        super(m);

        if (db.on()) {
            String t = "PimSlotView: " + m.getEqLabel() + "\tIndex: " + m.getPositionInParent() + "\tNum of children: "
                    + m.getChildren().size();
            db.println(t);
        }

    }

    protected void addPorts(boolean setWS) {
        // don't add ports with PIMs
    }

    /**
     * Only the first child is examined. If that child is not a PimModel, the flow layout is still
     * set but nothing is added, so the slot draws empty. A null model returns before any layout is
     * set.
     */
    protected void addChildren() {
        if (null == model) {
            return;
        }
        List children = model.getChildren();
        if (children.size() > 0) {
            setLayout(new FlowLayout(FlowLayout.TRAILING, 4, 4));
            EntityModel cm = (EntityModel) children.get(0);
            if (null == cm) {
                if (db.on()) {
                    db.println("Model for PIM card is NULL, return");
                }
                return;
            }

            if (cm instanceof PimModel) {
                // Both values go into inherited fields rather than locals, so the card model and
                // view outlive this call.
                pluggableCardModel = (PimModel) cm;
                pluggableCardView = new PimCardView(pluggableCardModel);
                if (db.on()) {
                    db.println("PIM card is created");
                }
                add(pluggableCardView);
            }
        } else {
            // With no children, a 1x1 grid stretches the slot label over the whole slot.
            setLayout(new GridLayout(1, 1));
            add(getLabel());
        }
    }

    /**
     * The menu's action command is the card name. The node's behavior is cast to CardBehavior600,
     * whose addCard sends a slot whose eq type is PIM_SLOT to its background PIM provisioning.
     */
    protected void doActionEvent(ActionEvent e) {

        CardBehavior600 cb =
                (CardBehavior600) pci.getCardBehavior(model.getNodeModelDelegate(), db);
        cb.addCard(this, (PluggableSlotModel) model, e.getActionCommand());
    }

    protected String getMenuTitle() {
        return "Add PIM";
    }

    public Dimension getPreferredSize() {
        return new Dimension(PIM_SLOT_WIDTH, PIM_SLOT_HEIGHT);
    }
}
