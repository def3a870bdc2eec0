/*
 * Card view base that places one slot view for each pluggable slot of a carrier model on a grid.
 * addPorts(boolean) reads the slots from the model, or uses none if the model is not a carrier. It
 * then builds a parallel array of views and lays each view at a cell computed from the slot's
 * one-based position. dispose releases each slot model and view before the superclass disposes
 * itself.
 */
package sellatix.cms.ui;

import sellatix.cms.model.PluggableCarrierModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.ppm.PpmSlotView;
import sellatix.cms.ui.shelf.CardView;
import sellatix.util.SDebug;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public abstract class AbstractMrcCardView extends CardView {
    protected PluggableSlotModel[] ppmSlots = null;
    protected PpmSlotView[] ppmSlotViews = null;
    /**
     * Default number of cells per column or row, returned by getPortCount.
     */
    protected static final int MAX_PER_COLUMN = 6;

    protected SDebug db;

    public AbstractMrcCardView(PluggableCarrierModel model_, SDebug db_) {
        super(model_);
        db = db_;
    }

    protected void addPorts(boolean horizontal) {
        // Starts as an empty array, so a model that is not a carrier yields no ports instead of a
        // null array.
        ppmSlots = new PluggableSlotModel[0];

        if (model instanceof PluggableCarrierModel) {
            ppmSlots = ((PluggableCarrierModel) model).getPpmSlots();
        }

        ppmSlotViews = new PpmSlotView[ppmSlots.length];
        addPorts(horizontal, getConstraints());
        this.repaint();
    }

    /**
     * A null slot is skipped and logged, and its ppmSlotViews entry stays null. One constraints
     * object is updated for each slot.
     */
    protected void addPorts(boolean horizontal, GridBagConstraints gc) {
        for (int i = 0; i < ppmSlots.length; ++i) {
            if ((ppmSlots[i] != null) &&
                    (ppmSlots[i] instanceof PluggableSlotModel)) {
                ppmSlotViews[i] = new PpmSlotView(ppmSlots[i]);
                calcPortPosition(ppmSlots[i].getPositionInParent(), horizontal,
                    gc);
                add(ppmSlotViews[i], gc);
            } else {
                if (db.on()) {
                    db.println("addPorts(): entity is NOT PluggableSlotModel");
                }
            }
        }
    }

    protected GridBagConstraints getConstraints() {
        GridBagConstraints gridConstraints = new GridBagConstraints();
        gridConstraints.gridx = 0;
        gridConstraints.gridy = 0;
        gridConstraints.gridwidth = 1;
        gridConstraints.gridheight = 1;
        gridConstraints.weightx = 1.0;
        gridConstraints.weighty = 1.0;
        gridConstraints.insets = new Insets(5, 5, 5, 5);

        return gridConstraints;
    }

    /** maps a slot position to a grid cell, getPortCount() cells per row or column */
    protected void calcPortPosition(int slndx, boolean horizontal,
        GridBagConstraints gc) {
        int nmax = getPortCount();

        // positions in the parent are one-based
        slndx = (slndx > 0) ? (slndx - 1) : 0;

        // Position 0 or a negative position maps to index 0. With 6 per line in horizontal mode,
        // position 8 becomes index 7, which is gridx 1, gridy 1. Position 6 becomes index 5, which
        // is gridx 0, gridy 5. Vertical mode swaps the two.
        if (horizontal) {
            gc.gridx = (slndx / nmax);
            gc.gridy = (slndx % nmax);
        } else {
            gc.gridx = (slndx % nmax);
            gc.gridy = (slndx / nmax);
        }
    }

    /**
     * Subclasses override this to change how many ports fit in each column or row.
     */
    protected int getPortCount() {
        return MAX_PER_COLUMN;
    }

    public void dispose() {
        // Each entry is disposed and set to null. The null checks let dispose run even when
        // addPorts never did.
        if (ppmSlots != null) {
            for (int i = 0; i < ppmSlots.length; i++) {
                if (ppmSlots[i] != null) {
                    ppmSlots[i].dispose();
                    ppmSlots[i] = null;
                }
            }

            ppmSlots = null;
        }

        if (ppmSlotViews != null) {
            for (int i = 0; i < ppmSlotViews.length; i++) {
                if (ppmSlotViews[i] != null) {
                    ppmSlotViews[i].dispose();
                    ppmSlotViews[i] = null;
                }
            }

            ppmSlotViews = null;
        }

        super.dispose();
    }
}
