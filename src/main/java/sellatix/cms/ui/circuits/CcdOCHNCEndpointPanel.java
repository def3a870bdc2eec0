/*
 * Drives the endpoint selection for this circuit kind as a shelf, then slot, then port chain of
 * combo boxes. The combos are filled from nested sorted maps, and each choice narrows the map
 * behind the next combo. Choosing a port, or a slot whose only port key is empty, resolves an
 * entity model, updates the endpoint and passes it to otsLinesPanel. The superclass hooks for
 * high- and low-order selection do nothing here or return null or false, because this panel has no
 * such selection.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.util.AnnotatedException;
import sellatix.util.ILoNum;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.SortedMap;

import javax.swing.JComboBox;

/**
 * Endpoint panel for OCHNC circuits.
 */
public class CcdOCHNCEndpointPanel extends AbstractCcdEndpointPanel {

    public CcdOCHNCEndpointPanel(String aTitle, AbstractCircuitDialog aCircuitWizard,
                          CcdEndpointsPane parent) {
        super(aTitle, aCircuitWizard, parent);
    }

    protected void addComponents(GridBagConstraints gc) {
    }

    protected List getLoParts() {
        // Returns the inherited loParts list unchanged.
        return loParts;
    }

    protected void setLoComponentsFromEndpoint() {
        // do nothing
    }

    protected void localRefresh(ICircuitType ct, int maxSts1) {
    }

    protected void setLoComponents(ILoNum loNum) {
    }

    /**
     * No low-order map is built, so the map hooks below have nothing to store or look up.
     */
    protected SortedMap createNewLoMap() {
        return null;
    }

    protected void putInLoMap(SortedMap slotMap, INetCircuitEnd endpoint) {
        // do nothing therefore nothing to put in
    }

    protected boolean inLoMap(SortedMap loMap, ILoNum loNum) {
        // no LO map therefore there is nothing in it
        return false;
    }

    protected ILoNum getFirstLoFromLoMap(SortedMap loMap, int ct) {
        // no LO map, therefore, no first LO
        return null;
    }

    protected javax.swing.JComboBox getHoCB() {
        // no HO combo box
        return null;
    }

    /**
     * callback used for GUI action interaction
     */
    public void actionPerformed(ActionEvent e) {
        // Each branch that returns early also skips super.actionPerformed; it is called only when
        // a branch runs to the end.
        Object source = e.getSource();
        if (source == shelfCB) {
            String newShelf = (String)shelfCB.getSelectedItem();
            if (isNull(newShelf, "newShelf"))
                return;
            if (db.on()) db.println(title + " actionPerformed: shelf " +
                                    shelf + " -> " + newShelf);
            shelf = newShelf;
            // shelfMap gives each shelf a sorted map of slot names to port maps. A null map
            // empties the slot combo, while an empty map leaves the slot combo as it was; both
            // reset otsLinesPanel.
            entityMap = (SortedMap)shelfMap.get(shelf);
            if (isNull(entityMap, "entityMap")) {
                setCBList(slotCB, null);
                otsLinesPanel.reset();
                return;
            }
            if (entityMap.size() == 0) {
                if (db.on()) db.println(title + " entityMap is empty");
                otsLinesPanel.reset();
                return;
            }
            setCBList(slotCB, entityMap.keySet());
            // if there is only one slot, select it
            if (entityMap.size() == 1) {
                String slot = (String)entityMap.firstKey();
                slotCB.setSelectedItem(slot);
            }
        } else if (source == slotCB) {
            String newSlot = (String)slotCB.getSelectedItem();
            if (isNull(newSlot, "newSlot"))
                return;
            if (db.on()) db.println(title + " actionPerformed: slot " + slot +
                                    " -> " + newSlot);
            slot = newSlot;
            // This flag lasts only until setEntity runs, because setEntity clears it.
            isEther = ("Ethergroup".equals(slot));
            portMap = (SortedMap)entityMap.get(slot);
            if (isNull(portMap, "portMap")) {
                setCBList(portCB, null);
                otsLinesPanel.reset();
                return;
            }
            if (portMap.size() == 0) {
                if (db.on()) db.println(title + " portMap is empty");
                setCBList(portCB, null);
                otsLinesPanel.reset();
                return;
            }
            setCBList(portCB, portMap.keySet());
            // if there is only one port, select it
            if (portMap.size() == 1) {
                // With one port, a non-empty key is selected in the combo. An empty key means
                // there is no real port to pick, so the entity is set directly with port null. In
                // both cases portCB is disabled, so the choice is fixed.
                SortablePortString port =
                    (SortablePortString)portMap.firstKey();
                if(!port.isEmpty()) {
                  portCB.setSelectedItem(port);
                } else {
                  this.port = null;
                  try {
                      setEntity((IEntityModel)portMap.get(port));
                  } catch (AnnotatedException ex) {
                      if (db.on()) db.println(title +
                                              " actionPerformed(slotCB): exception in setEntity");
                      clearEntity(ex, true);
                  }
                }
                portCB.setEnabled(false);
            }
        } else if (source == portCB) {
            SortablePortString newPort = (SortablePortString)portCB.getSelectedItem();
            // A null selection clears the lines panel and returns without touching the endpoint.
            if (isNull(newPort, "newPort")) {
                otsLinesPanel.reset();
                return;
            }
            if (db.on()) db.println(title + " actionPerformed: port " + port +
                                    " -> " + newPort);
            port = newPort;
            try {
                // portMap maps SortablePortString keys to IEntityModel values; on failure,
                // clearEntity gets false here and true in the slot branch.
                setEntity((IEntityModel)portMap.get(port));
            } catch (AnnotatedException ex) {
                if (db.on()) db.println(title +
                                        " actionPerformed(portCB): exception in setEntity");
                clearEntity(ex, false);
            }
        }
        super.actionPerformed(e);
    }

    protected void setEntity(IEntityModel entityModel) throws AnnotatedException {
        db.info(title + " setEntity: slot = " + slot + ", port = " + port);
        // The endpoint's entity index is replaced, and its high and low numbers cleared, only when
        // the entity differs from the current one; the panel's own hoNum and low number are reset
        // every time. The lines panel's second argument is true only while getCircuit() returns
        // null.
        if (!entityModel.equals(getEntityModel())) {
            endpoint.setEntityIndex(entityModel.getEntityIndex());
            endpoint.setHoNum(null);
            endpoint.setLoNum(null);
        }
        hoNum = null;
        resetLoNum();
        isEther = false;
        otsLinesPanel.setSelectedEntity(endpoint, (getCircuit() == null));
    }

    /**
     * Is the slot, port, and subports fully selected?
     */
    protected boolean fullySelected() {
        // The shelf itself is not checked. A disabled combo counts as selected, so a single fixed
        // port or a slot set directly passes as long as a slot is set.
        if (slot == null)
            return false;
        if (slotCB.isEnabled() && slotCB.getSelectedIndex() < 0)
            return false;
        if (portCB.isEnabled() && portCB.getSelectedIndex() < 0)
            return false;
        return true;
    }

}
