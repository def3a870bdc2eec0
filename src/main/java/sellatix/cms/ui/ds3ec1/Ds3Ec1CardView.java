/*
 * Draws the broadband (BBE) port slot of a DS3/EC1 card as a grid of port graphics and redraws it
 * when ports are added or deleted. addPorts lays out one cell for each port position the slot
 * allows. A cell holds a port graphic when a child's equipment type matches getBbeTypes(), and a
 * grey placeholder otherwise. The view observes the BBE slot and each of its ports. An ADDED or
 * DELETED notification queues ReplacePort, which deregisters, disposes the old graphics, re-reads
 * the ports, lays them out again and re-registers.
 */
package sellatix.cms.ui.ds3ec1;

import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.Ds3Ec1ModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class Ds3Ec1CardView extends CardView {
    protected IPortContainer bbeSlot;   // the single bbe slot of this card
    /**
     * Ports currently observed, kept so deregisterFromLocalUpdates can detach exactly those.
     */
    protected ArrayList bbePortObsList; // observed bbe ports in the slot
    protected static final SDebug db = new SDebug("Ds3Ec1CardView");
    private static final int MAX_PER_ROW = 4;

    public Ds3Ec1CardView(ModuleModel mod) {
        super(mod);

        bbeSlot = ((Ds3Ec1ModuleModel) mod).getBbeSlot();
        bbePortObsList = new ArrayList();

        registerForLocalUpdates();
    }

    private JLabel formatLabel(String text) {
        return (AbstractShelfLayout.formatLabel(new JLabel(text)));
    }

    // helpers
    private int[] getBbeTypes() {
        return new int[] {
            32, 31
        };
    }

    /**
     * True when the entity's equipment type equals any entry; an empty array matches nothing.
     */
    private boolean isa(EntityModel em, int[] equipTypes) {
        int type = em.getEqType();
        for (int i = 0; i < equipTypes.length; i++) {
            if (equipTypes[i] == type) {return true;}
        }
        return false;
    }

    private void addBbePorts(int[] equipTypes, GridBagConstraints gbc) {
        Ds3Ec1ModuleModel uiModel = (Ds3Ec1ModuleModel)model;
        IPortContainer bbeSlot = uiModel.getBbeSlot();

        int allowedPorts = bbeSlot.getMaxPorts();
        JPanel[] typePorts = new JPanel[allowedPorts];
        if (typePorts == null) {return;}
        // Cells per column: with 8 allowed ports this is 8/4 = 2, giving four columns of two
        // cells.
        int slotsPerCol = typePorts.length/MAX_PER_ROW;

        for (int mcki = 0; mcki < numPorts; mcki++) {
            Object port = portModels.get(mcki);
            if (!(port instanceof EntityModel)) {continue;}

            EntityModel em = (EntityModel) port;
            // Skips ports of other equipment types. A matching port's graphic goes into the base
            // class ports array, so localDispose can dispose it, and also into the cell for its
            // position.
            if (!isa(em, equipTypes)) {continue;}
            ports[mcki] = new GenericPortGraphic(this, em, em.getPort());

            // getPositionInParent return value starts with 1
            typePorts[em.getPositionInParent()-1] = ports[mcki];
        }

        for (int i = 0; i < typePorts.length; i++) {
            if (typePorts[i] == null) {
                typePorts[i] = getPortSlotGraphic();
            }
            // Fills each column top to bottom: with 2 cells per column, index 5 lands at gridx 2,
            // gridy 1.
            gbc.gridx = i/slotsPerCol; gbc.gridy = i%slotsPerCol;
            add(typePorts[i], gbc);
        }

        gbc.gridx = 0; gbc.gridy++;

    }

    protected void addPorts(boolean locked) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0; gbc.gridy = 0;
        // Every cell gets a 2-pixel margin on each side.
        gbc.insets = new Insets(2, 2, 2, 2);

        addBbePorts(getBbeTypes(), gbc);

        // Marks the layout stale; ReplacePort calls validate() afterwards to lay out the new
        // cells.
        invalidate();
    }

    // placeholder graphic for an empty port position
    private JPanel getPortSlotGraphic() {
        JPanel retPanel = new JPanel();
        retPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
        retPanel.setBackground(Color.lightGray);
        retPanel.setPreferredSize(new Dimension(16, 16));
        return retPanel;
    }

    public void update(Observable from, Object arg) {
        super.update(from, arg);    // Update the CardView

        // Reacts only to entity notifications that carry an Integer update type, and only once the
        // model's node is initialised.
        if ((from instanceof EntityModel) && model != null &&
            model.getNodeModel().isInited() && arg instanceof Integer) {
            Integer updateType = (Integer) arg;
            if (db.on()) {
                db.println("update(): Ds3Ec1CardView, From=" + from + ", arg=" + updateType);
            }

            if (updateType.equals(ModelUpdateType.ADDED)) {
                // invokeLater runs the rebuild later on the Swing event thread, where Swing
                // components are meant to be changed, whatever thread delivered this notification.
                SwingUtilities.invokeLater(new ReplacePort());
                if (db.on()) {db.println("Port ADDED");}
            } else if (updateType.equals(ModelUpdateType.DELETED)) {
                SwingUtilities.invokeLater(new ReplacePort());
                if (db.on()) {db.println("Port DELETED");}
            } else if (updateType.equals(ModelUpdateType.CHANGED)) {
                if (db.on()) {db.println("Port CHANGED");}
            }
        }
    }

    protected class ReplacePort implements Runnable {
        public void run() {
            try {
                localDispose();
                if (model != null) {
                    // Re-reads the port list and resizes the graphics array to match before
                    // addPorts refills it, so addBbePorts indexes slots that exist.
                    portModels = getPorts();
                    numPorts = portModels.size();
                    ports = new AbstractPortGraphic[numPorts];
                    addPorts(true);
                    registerForLocalUpdates();
                }
            } catch (CmsObjectNotExistException ce) {
                // ignored; just keep going
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Error replacing port: " + e);
                    SDebug.printStackTrace(e);
                }

            }
            // Runs even when the rebuild failed, so the panel shows whatever localDispose and
            // addPorts left.
            validate();
            repaint();
        }
    }

    //////////  targeted update       //////////

    protected void registerForLocalUpdates() {
        if (bbeSlot != null) {
            bbeSlot.addObserver(this);
            if (db.on()) {db.println("Registered BBE slot: " + bbeSlot);}

            // Each non-null child is observed and recorded; the record list is replaced with a new
            // one.
            List ports = bbeSlot.getChildren();
            bbePortObsList = new ArrayList(ports.size());

            PortModel pp = null;
            for (int i = 0; i < ports.size(); i++) {
                pp = (PortModel) ports.get(i);
                if (pp != null) {
                    pp.addObserver(this);
                    bbePortObsList.add(pp);
                    if (db.on()) {db.println("Registered BBE port: " + pp);}
                }
            }
        }
    }

    protected void deregisterFromLocalUpdates() {
        if (bbeSlot != null) {
            bbeSlot.deleteObserver(this);
            if (db.on()) {db.println("Deregistered parent: "+ bbeSlot);}
        }
        if (bbePortObsList != null) {
            PortModel pp = null;
            Iterator pi = bbePortObsList.listIterator();
            while (pi.hasNext()) {
                pp = (PortModel) pi.next();
                if (pp != null) {
                    pp.deleteObserver(this);
                    // Removes each detached port from the record, so a repeated call does nothing.
                    pi.remove();
                    if (db.on()) {db.println("Deregistered Child: "+pp);}
                }
            }
        }
    }

    ////////////////////// very targeted dispose //////

    protected void localDispose() {
        // Observation stops before the graphics are torn down. Each graphic is then disposed, the
        // array is nulled and all child components are removed, leaving an empty panel for
        // ReplacePort to refill.
        deregisterFromLocalUpdates();

        if (ports != null) {
            for (int i = 0; i < ports.length; i++) {
                if (ports[i] != null) {
                    ports[i].dispose();
                    ports[i] = null;
                }
            }
            ports = null;
        }
        removeAll();
    }
}
