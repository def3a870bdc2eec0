/*
 * Builds and maintains the Swing layout of a DWDM module card: facility ports sit one grid cell
 * apart along a row or column, and GFP ports, when the module supports them, follow in a second
 * band after a spacer. Client ports come either from pluggable slot views or from a multi-rate
 * slot whose empty positions show gray placeholders, and trunk ports follow them. An
 * ObservableManager relays model notifications to update, which on an ADDED or DELETED event
 * queues ReplacePort to tear down every graphic, rebuild from getPorts and register observers
 * again. The ports array, portModels and numPorts are shared by all these steps and must stay
 * index-aligned.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.GfpPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.MrSlot;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.ppm.PpmSlotView;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Graphic representation of DWDM modules.
 */
public class DwdmCardView extends CardView {
    protected static final SDebug db = new SDebug("DwdmCardView");
    private DwdmModuleModel moduleM;
    private GridBagConstraints gbc;
    private PpmSlotView[] ppmSlotViews;
    /**
     * Relays notifications from the module, its GFP ports, its multi-rate slot and that slot's
     * client ports; each registerForLocalUpdates call empties and refills it.
     */
    private ObservableManager _obsMgr = new ObservableManager(this, false);

    /**
     * Extra room reserved in ports past the facility ports for GFP graphics, which updateGfpPorts
     * appends from index numPorts onward.
     */
    private static final int MAX_NUM_GFP = 10;

    public DwdmCardView(EntityModel em) {
        super(em);
        // registerForLocalUpdates reads moduleM, which addPorts assigns, so the module field must
        // already be set when this line runs.
        registerForLocalUpdates();
    }

    /** Regenerates all port graphics whenever a port model is added to
     * or removed from the card.
     */
    protected class ReplacePort implements Runnable {
        /**
         * Disposes every port graphic and observer registration before rebuilding, so no stale
         * graphic stays attached to the card.
         */
        public void run() {

            try {
                localDispose();

                if (model != null) {
                    // The order getPorts returns (multi-rate client ports, then trunk ports) fixes
                    // the index each model has in ports.
                    portModels = getPorts();
                    numPorts = portModels.size();
                    ports = new AbstractPortGraphic[numPorts];

                    // regenerate all port graphics
                    addPorts(pci.positionPortsVertically());

                    refreshAlarmInfo();

                    // Registration has to come after the rebuild because localDispose reset the
                    // observer manager.
                    registerForLocalUpdates();
                }
            } catch (sellatix.cms.model.CmsObjectNotExistException c) {
            } catch (Exception e) {
                // Other failures are only logged, and only when debugging is on; a
                // CmsObjectNotExistException is dropped without any trace, and the card is still
                // validated and repainted below.
                if (db.on()) {
                    db.println("Error replacing port: " + e);
                    SDebug.printStackTrace(e);
                }
            }

            validate();
            repaint();
        }
    }

    protected void addPorts(boolean verticalFlag) {
        moduleM = (DwdmModuleModel) model;

        // Layout starts at cell (0,0), which the FAC label takes in the GFP case; every later add
        // first steps gridx or gridy, so the first port lands one cell past the start of its run.
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets(2, 3, 2, 2);

        if (moduleM.supportsGfpPort()) {
            // Replaces the array made by the caller with one MAX_NUM_GFP cells longer, so at most
            // ten GFP graphics fit after the numPorts facility graphics.
            ports = new GenericPortGraphic[numPorts + MAX_NUM_GFP];	
            JLabel l = new JLabel("FAC");
            add(l, gbc);
            addDwdmPortsToCard();
            // For a vertical card the spacer takes the next column and the GFP label then sits at
            // the top of the column after it, e.g. spacer at gridx 1, label at (2,0).
            addFiller();
            l = new JLabel("GFP");
            add(l, gbc);           
            // Now add the GfpPorts
            updateGfpPorts();

        } else
           addDwdmPortsToCard();
        invalidate();    
    }

    private void addDwdmPortsToCard()   {
        
        // if these are SFP ports, then we have to add XFP modules
        if (moduleM.supportSfpPort()) {
            // First we create an array with the PpmSlotViews
            addPpmPorts();
        } else  {
            addMrPorts();
        }
        // Only trunk ports are drawn in this loop; client ports were drawn by the slot code above,
        // so in the pluggable case their cells in ports stay null. Each graphic keeps the index of
        // its model in portModels.
        for (int i = 0; i < numPorts; i++) {
            PortModel portM = (PortModel) portModels.get(i);
            if (portM.getEqType() == eEqType._DWDM_TRUNK_PORT) {
                ports[i] = new GenericPortGraphic(this, portM, portM.getPort(), portM.isSpecial());
                if (pci.positionPortsVertically()) 
                    gbc.gridy++;
                else 
                    gbc.gridx++;
                add(ports[i], gbc);
            }
        } 
    }

    private void addPpmPorts()  {
        PluggableSlotModel[] slots = moduleM.getPpmSlots();
        // Kept so localDispose can dispose each slot view.
        ppmSlotViews = new PpmSlotView[slots.length];
        for (int i = 0; i < slots.length; i++) {
            ppmSlotViews[i] = new PpmSlotView(slots[i]);
            if (pci.positionPortsVertically()) {
                gbc.gridy ++;
            }
            else {
                gbc.gridx++;
            }
            add(ppmSlotViews[i], gbc);
        }
    }
    private void addMrPorts() {
        MrSlot mrSlot = moduleM.getMrSlot();
        if (mrSlot == null) {
            db.println("Cannot find MultiRate port slot for this card");
            return;
        }
        // Indexed by zero-based slot position: positions run from 1 to getMaxPorts, so a client
        // port at position 3 goes to cell 2.
        JPanel[] slotPorts = new JPanel[mrSlot.getMaxPorts()];
        // 7 is the class type of the multi-rate client ports
        List mrPorts = mrSlot.getDescendantsOfClassType(7);
        db.info("Found " + mrPorts.size() + " multi-rate client ports");
        for (int i = 0; i < numPorts; i++) {
            EntityModel pm = (EntityModel) portModels.get(i);
            if (mrPorts.contains(pm)) {
                ports[i] = new GenericPortGraphic(this, pm, pm.getPort());
                slotPorts[pm.getPositionInParent() - 1] = ports[i];
            }
        }
        // Draws every slot in position order; e.g. with four slots and clients at positions 1 and
        // 3, positions 2 and 4 show placeholders.
        for (int i = 0; i < mrSlot.getMaxPorts(); i++) {
            if (slotPorts[i] == null)
                slotPorts[i] = getPortSlotGraphic();
            if (pci.positionPortsVertically()) 
                gbc.gridy++;
            else 
                gbc.gridx++;
            add(slotPorts[i], gbc);
        }
    }
    
    /** We assume all free slots will look the same (same borders, colors, etc)
     */
    private JPanel getPortSlotGraphic() {
        JPanel p = new JPanel();
        // port slot is hardcoded to this size
        p.setBorder(BorderFactory.createLineBorder(Color.gray));
        p.setBackground(Color.lightGray);
        p.setPreferredSize(new Dimension(16,16));
        return p;
    }
    
    // this is to increase separation between ports
    private void addFiller() {
        JPanel p = new JPanel();
        // Moves the layout to the next band: on a vertical card a 20-pixel-wide spacer goes in the
        // next column at row 0 and gridx then steps again; a horizontal card does the same with
        // rows. This leaves gbc at the start of the band used for the GFP label.
        if (pci.positionPortsVertically()) {
            p.setPreferredSize(new Dimension(20, 0));
            gbc.gridx++;
            gbc.gridy = 0;  // back again
            add(p, gbc);
            gbc.gridx++;
        } else {
            p.setPreferredSize(new Dimension(0, 20));
            gbc.gridx = 0; // back again
            gbc.gridy++;
            add(p, gbc);
            gbc.gridy++;
        }
    }
    /**
     * Extends CardView's method
     */
    public void update(Observable obj, Object arg) {
        super.update(obj, arg);
        // Ignores notifications that are not integer update codes from an entity model, and any
        // that arrive while the card has no model or its node is not yet initialised.
        if (!(obj instanceof EntityModel) || model == null || !model.getNodeModel().isInited() || !(arg instanceof Integer))
            return;
        Integer mode = (Integer) arg;
        if (db.on())
            db.println("update(): DwdmCardView, From=" + obj + ", arg=" + mode);
        if (mode.equals(ModelUpdateType.ADDED)) {
            // invokeLater queues the rebuild on the Swing event thread; an added port and a
            // deleted port both trigger a full rebuild, while CHANGED only logs.
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on())
                db.println("Port ADDED");
        } else if (mode.equals(ModelUpdateType.DELETED)) {
            SwingUtilities.invokeLater(new ReplacePort());
            if (db.on())
                db.println("Port DELETED");
        } else if (mode.equals(ModelUpdateType.CHANGED)) {
            if (db.on())
                db.println("Port CHANGED");
        }
    }
    public void dispose() {
        localDispose();
        super.dispose();
    }

    /**
     * Clears observer registrations, disposes slot views and port graphics and removes every child
     * component; ports ends up null, which is why ReplacePort allocates a new array.
     */
    protected void localDispose() {
        if (_obsMgr != null)
            _obsMgr.reset();
        if (ppmSlotViews != null)
            for (int i = 0; i < ppmSlotViews.length; i++)
                ppmSlotViews[i].dispose();
        if (ports != null) {
            for (int i = 0; i < ports.length; i++)
                if (ports[i] != null) {
                    ports[i].dispose();
                    ports[i] = null;
                }
            ports = null;
        }
        removeAll();
    }
    

    protected List getPorts() {
        List plist = new ArrayList(); 
        // Multi-rate client ports come before trunk ports; addDwdmPortsToCard and addMrPorts index
        // into this order.
        MrSlot ms = ((DwdmModuleModel) model).getMrSlot();
        if (ms != null) 
            plist.addAll(ms.getDescendantsOfClassType(7));
        plist.addAll(model.getDescendantsOfType(eEqType.DWDM_TRUNK_PORT));
        return plist;
    }

    private void updateGfpPorts() {
        GfpPortModel[] gfpList = moduleM.getGfpPorts();
        if (db.on())
           db.println("updageGfpPorts: length= " + gfpList.length);
        // GFP ports already in portModels are skipped, so repeated calls add only new ones. Each
        // new port is placed at the grid cell equal to its port number along the band axis and
        // appended at index numPorts, which then grows by one.
        for (int i = 0; i < gfpList.length; i++)    {
            // Is this GfpPort already added?
            if (portModels.indexOf(gfpList[i]) == -1)   {
                // no, then let's include it
                int portIndex = gfpList[i].getPort();
                if (db.on())
                   db.println("updageGfpPorts Add Gfp port= " + portIndex);
                if (pci.positionPortsVertically()) {
                    gbc.gridy = portIndex;
                } else {
                    gbc.gridx = portIndex;
                }
                portModels.add(gfpList[i]);
                ports[numPorts] = new GenericPortGraphic(this, gfpList[i], portIndex);
                add(ports[numPorts], gbc);
                numPorts++;
            }


        }
    }        

    protected void registerForLocalUpdates() {
        // Reset first so a repeated call does not register the same models twice.
        _obsMgr.reset();
        _obsMgr.addObservable(moduleM);
        if (moduleM.supportsGfpPort()) 
            _obsMgr.addObservable(moduleM.getGfpPorts());
        MrSlot mrSlot = moduleM.getMrSlot();
        if (mrSlot != null) {
            _obsMgr.addObservable(mrSlot);
            _obsMgr.addObservable((PortModel[]) mrSlot.getDescendantsOfClassType(
                                                     7).toArray(new PortModel[0]));
        }
        // Activated only after all observables have been added.
        _obsMgr.setActive(true);
        _obsMgr.setPassing(true);
    }
}
