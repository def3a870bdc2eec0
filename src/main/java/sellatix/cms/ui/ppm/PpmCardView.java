/*
 * Builds the Swing component for a PPM card: a GridBag row or column with one cell per possible
 * port position, filled with port graphics or gray empty-slot panels. An ASAP card with no ports
 * shows a hierarchy-number label instead. The view observes its model and each port's interface
 * model. Port add or delete events rebuild the contents on the event thread through ReplacePort.
 * Change events refresh the tooltip and alarm colour. A right-click menu offers adding a deleted
 * PPM or deleting an existing one, and actionPerformed carries that out.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Card view for a PPM, showing its ports and empty port slots.
 */
public class PpmCardView
    extends CardView
    implements ActionListener {

    /**
     * Base preferred size; getPreferredSize widens it for some module types.
     */
    public final static int PPM_CARD_WIDTH = 24;
    public final static int PPM_CARD_HEIGHT = 24;

    /**
     * Both strings start empty and are filled by updateStatus; they keep their previous values if
     * reading the model fails.
     */
    protected String alarmProfileString = "";
    protected String statusString = "";

    /**
     * Shown only as a non-selectable menu header; the action itself is chosen by the model's
     * deleted state, not by this label.
     */
    private static final String ADD_PPM = "Add PPM";
    public static final String DELETE_PPM = "Delete PPM";

    protected static final SDebug db = new SDebug("PpmCardView");

    public PpmCardView(PpmModel ppm) {
        super(ppm);

        if (db.on()) {
            db.println("<init> " + ppm.getEqLabel() + "\tIndex: "
                       + ppm.getPositionInParent() + "\tNum of children: "
                       + ppm.getChildren().size());
        }

        // addChildren relies on portModels and ports already being in place, as ReplacePort sets
        // them before calling it.
        addChildren();
        updateStatus();
        registerForLocalUpdates();

        if (isAsap()) {
            setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        }
        else {
            setBorder(BorderFactory.createEmptyBorder());
        }

        // Pushes the initial aggregated alarm through the alarm branch of update so the card
        // starts with the right alarm colour.
        update(cardAlarmStore.getAlarmStatusObservable(), getAlarmStatus());

        // Context menu on right click
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Exact equality means a right-click with Shift, Ctrl or another modifier held
                // does not open the menu.
                if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
                    showPopupMenu(e.getPoint());
                }
            }
        });
    }

    /**
     * Any exception while reading the alarm profile or service state is swallowed, but the tooltip
     * is rebuilt regardless.
     */
    protected void updateStatus() {
        if (model != null) {
            try {
                PpmModel ppm = (PpmModel)model;
                this.alarmProfileString = ppm.getAlarmProfileName();

                int state = ppm.getServiceSt().getType();
                this.statusString =
                    PpmModel.getTDMTerminology(ppm).getTermForServiceState(
                    state);
            }
            catch (Exception ex) {
                if (db.on()) {
                    SDebug.printStackTrace(ex);
                }
            }
        }

        updateToolTipText();
    }

    protected void addPorts(boolean isAsapPluggable) {
        // Empty, see addChildren()
    }

    /**
     * Places each port at its 1-based position, so position 1 goes into panels[0]. Cells start at
     * grid index 1 along the chosen axis. Non-PortModel entries are skipped and their positions
     * fall back to empty slots.
     */
    protected void addChildren() {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;

        /* Weight for columns */
        c.weightx = 1;
        /* Weight for rows */
        c.weighty = 1;

        /* Top, left, bottom, right */
        c.insets = new Insets(2, 2, 2, 2);

        // Add ports, leaving empty slots for missing ones
        PortModel portModel = null;
        int maxPorts = ( (PpmModel)model).getMaxPorts();
        JPanel[] panels = new JPanel[maxPorts];
        int idx = 0; // index
        int i;
        if (isAsap() && portModels.isEmpty()) {
            add(getLabel(), c);
        }

        else {
            for (i = 0; i < portModels.size(); i++) {
                if (portModels.get(i) instanceof PortModel) {
                    portModel = (PortModel) portModels.get(i);
                    ports[i] = new GenericPortGraphic(this, portModel, portModel.getPort(), portModel.isSpecial());
                    ( (JLabel) ports[i].getComponent(0)).setText(PortHelper.getPortNumString(portModel));
                    // Checks to determine where to place the port
                    idx = portModel.getPositionInParent();
                    if (isAsap() && portModel.getEqType() == eEqType._L1P_ETHER_PORT) {
                        // For the subports, place them order as
                        // they listed from the pim
                        idx = (idx > 1) ? idx - 1 : idx;
                    }
                    panels[idx-1] = ports[i];
                }
            } // for each port model

            for (i = 0; i < maxPorts; i++) {
                // The layout axis comes from the platform: cells advance by row when ports are
                // vertical, otherwise by column.
                if(pci.positionPortsVertically())
                  c.gridy = (i + 1);
                else
                  c.gridx = (i + 1);

                if(panels[i] == null)
                    panels[i] = getPortSlotGraphic();

                add(panels[i], c);
            }
        }

    }

    protected JLabel getLabel() {
        PluggableModel ppm = (PluggableModel)model;
        // Label text is the pluggable's hierarchy numbers joined with '-'.
        JLabel l = new JLabel(PluggableHelper.getHierarchyNumString(ppm.
            getHierarchyNums(),
            '-'));

        l.setOpaque(false);

        if (model == null) {
            return l;
        }

        l.setFont(new Font("Arial", Font.BOLD, 10));
        l.setHorizontalAlignment(SwingConstants.CENTER);
        return (AbstractShelfLayout.formatLabel(l));
    }

    /**
     * Mirrors PpmCard's registration. deregisterFromLocalUpdates must see the same port list to
     * remove every observer added here.
     */
    protected void registerForLocalUpdates() {
        if (this.model != null) {
            this.model.addObserver(this);
            List children = getPorts();
            PortModel childModel = null;
            for (int i = 0; i < children.size(); i++) {
                childModel = (PortModel) children.get(i);
                if (childModel != null) {
                    childModel.getInterfaceModel().addObserver(this);
                    if (db.on()) {
                        db.println("Registered Child: " + childModel);
                    }
                }
            }
            if (db.on()) {
                db.println("Registered parent: " + this.model);
            }
        }
    }

    protected void deregisterFromLocalUpdates() {
        if (this.model != null) {
            this.model.deleteObserver(this);
            List children = getPorts();
            PortModel childModel = null;
            for (int i = 0; i < children.size(); i++) {
                childModel = (PortModel) children.get(i);
                if (childModel != null) {
                    childModel.getInterfaceModel().deleteObserver(this);
                    if (db.on()) {
                        db.println("Deregistered Child: " + childModel);
                    }
                }
            }
            if (db.on()) {
                db.println("Deregistered parent: " + this.model);
            }
        }
    }

    /**
     * For alarm events, the argument's own status is ignored and the card-plus-ports aggregate is
     * passed up instead. Integer events are ignored until the node model is initialised.
     */
    public void update(Observable obj, Object arg) {
        if (model == null) {
            if (db.on()) {
                db.println("update: model is NULL, no update");
            }
            return;
        }
        else if (arg instanceof IAlarmStatus) {
            super.update(obj, getAlarmStatus());
        }
        else {
        if (model != null && model.getNodeModel().isInited() &&
            arg instanceof Integer) {
            Integer argInt = (Integer) arg;
            if (argInt.equals(ModelUpdateType.ADDED)) {
                if (obj == model) {
                    SwingUtilities.invokeLater(new ReplacePort());
                    if (db.on()) {
                        db.println("Port ADDED");
                    }
                }
            }
            else if (argInt.equals(ModelUpdateType.DELETED)) {
                // Observation of the deleted source always stops. Only deletion of a port, not of
                // the card's own model, triggers a rebuild.
                obj.deleteObserver(this);
                if (obj != model) {
                    SwingUtilities.invokeLater(new ReplacePort());
                    if (db.on()) {
                        db.println("Port DELETED");
                    }
                }
            }
            else if (argInt.equals(ModelUpdateType.CHANGED)) {
                updateStatus();
                this.setAlarmColor(this.getAlarmStatus().getHighestSeverity());
            }
        }
        }
    }

    /**
     * Produces text of the form "label [location]: status, Alarm Profile: profile" from the last
     * values read by updateStatus.
     */
    public void updateToolTipText() {
        if (model == null) {
            return;
        }

        StringBuffer buf = new StringBuffer();

        buf.append(this.model.getEqLabel());
        buf.append(" [");
        buf.append( ( (PluggableModel) model).getLocation());
        buf.append("]: ");

        buf.append(this.statusString);

        buf.append(", ");
        buf.append("Alarm Profile: ");
        buf.append(this.alarmProfileString);

        super.setToolTipText(buf.toString());
    }

    /**
     * Never returns null: a missing card alarm becomes a default AlarmStatus. A port replaces it
     * only with strictly higher severity, and on ties the earliest such port wins.
     */
    public IAlarmStatus getAlarmStatus() {
        IAlarmStatus entityAl = null;
        entityAl = cardAlarmStore.getEntityAlarmStatus(model);
        if (entityAl == null) {
            entityAl = new AlarmStatus();
        }
        int entitySev = entityAl.getHighestSeverity();

        List children = getPorts();
        EntityModel childModel = null;
        IAlarmStatus childAl = null;
        for (int i = 0; i < children.size(); i++) {
            childModel = (PortModel) children.get(i);
            if (childModel != null) {
                childAl = cardAlarmStore.getEntityAlarmStatus(childModel);
                if (childAl != null && childAl.getHighestSeverity() >
                    entitySev) {
                    entityAl = childAl;
                    entitySev = childAl.getHighestSeverity();
                }
            }
        }

        return entityAl;
    }

    protected void showPopupMenu(Point p) {
        PpmModel ppm = (PpmModel) model;

        PimModel pim = ppm.getPimModel();
        boolean deleted = ppm.isDeleted();

        JPopupMenu popupMenu = new JPopupMenu();

        // The ternary binds looser than &&, so items are disabled whenever the parent PIM exists
        // and is DELETED. Otherwise they depend on provisioning authorization.
        boolean enabled = pim != null &&
            pim.getState().equals(eEqState.DELETED) ?
            false
            : AbstractPane.isUserAuthorized(ppm, SecurityLevel.PROVISIONING);
        // A deleted PPM shows an "Add PPM" header above its equipment-type name as the action. A
        // present PPM shows its type name as the header and "Delete PPM" as the action.
        if (deleted) {
            popupMenu.add(new NonSelectableMI(ADD_PPM));
            popupMenu.addSeparator();
            popupMenu.add(createMenuItem(EntityModel.eqType2Name(ppm.getNodeModel().
                getTDMTerminology(),
                ppm.getEqType()),
                                         enabled));
        }
        else {
            popupMenu.add(new NonSelectableMI(EntityModel.eqType2Name(ppm.getNodeModel().
                getTDMTerminology(),
                ppm.getEqType())));
            popupMenu.addSeparator();
            popupMenu.add(createMenuItem(DELETE_PPM, enabled));
        }

        popupMenu.show(this, p.x, p.y);
    }

    /**
     * Handle the user's context menu selection: provisions the PPM if it
     * is deleted, otherwise deletes it.
     */
    public void actionPerformed(ActionEvent e) {
        // Every enabled item is one of this card's menu items, so the model's deleted state alone
        // decides between provisioning and deleting.
        if (e.getSource() instanceof JMenuItem) {
            // Delete / Provision the PPM
            if (((PpmModel)model).isDeleted()) {
                try {
                    ((PluggableSlotModel)model.getParent()).provisionPluggable(eEqType.PPM_1_PORT);
                }
                catch ( ProvisionError ex) {
                    ErrorMsg.displayError(this, EMC.EID_FAIL_CARD_ADD);
                }
                catch (ResourceInUse ex) {
                    ErrorMsg.displayError(this, EMC.EID_FAIL_CARD_ADD);
                }
            } else {
                // Apply the card specific delete behavior
                try {
                  NodeModelDelegate nodeModel = model.getNodeModelDelegate();
                  // Deletion is delegated to the platform's card behavior; a failure is only
                  // logged at fine level and not shown to the user.
                  nodeModel.getPlatform().getCardBehavior(nodeModel, db).deleteCard(this, model);
                }
                catch (Exception ex) {
                  db.fine("Error deleting PPM");
                }
            }
        }
    }

    protected JMenuItem createMenuItem(String label, boolean enabled) {
        JMenuItem mi = new JMenuItem(label);
        mi.setEnabled(enabled);
        // Disabled items get no listener, so actionPerformed never runs for them.
        if (enabled) {
            mi.addActionListener(this);
        }

        return (mi);
    }

    public java.awt.Dimension getPreferredSize() {
        // Cards on an MRC-12 line card are 34 wide, ASAP cards 49, and all others 24; the height
        // is always 24.
        if(model.getModuleModel().getEqType() == eEqType._MRC_12_LINE_CARD) {
            return new Dimension(PPM_CARD_WIDTH+10, PPM_CARD_HEIGHT); // Special case, wider
        }

        int pBonus = isAsap() ? 25 : 0;
        return (new Dimension(PPM_CARD_WIDTH + pBonus, PPM_CARD_HEIGHT));
    }

    public void dispose() {
        localDispose();
        super.dispose();
    }

    /**
     * Removes every child component so addChildren can lay the card out again from scratch.
     */
    protected void localDispose() {
        deregisterFromLocalUpdates();

        if (ports != null) {
            for (int i = 0; i < ports.length; i++) {
                if (ports[i] != null) {
                    ( (GenericPortGraphic)ports[i]).dispose();
                    ports[i] = null;
                }
            }
            ports = null;
        }
        this.removeAll();
    }

    protected class ReplacePort
        implements Runnable {
        /**
         * A CmsObjectNotExistException means the card is being removed and is ignored. The
         * component is still revalidated and repainted after any outcome.
         */
        public void run() {
            try {
                localDispose();
                if (model != null) {
                    portModels = getPorts();
                    // ports is sized to the new port list so addChildren can index it in step with
                    // portModels.
                    numPorts = portModels.size();
                    ports = new AbstractPortGraphic[numPorts];
                    addChildren();
                    registerForLocalUpdates();
                }
            }
            catch (CmsObjectNotExistException ex) {
                // Card is being removed
            }
            catch (Exception ex) {
                if (db.on()) {
                    db.println("Error replacing port: " + ex);
                    SDebug.printStackTrace(ex);
                }
            }
            validate();
            repaint();
        }
    }

    protected List getPorts() {
      return ((PpmModel)model).getContainedPorts();
    }

    /**
     * A 16x16 light-gray panel with a gray line border marks a port position with no port.
     */
    private JPanel getPortSlotGraphic() {
        JPanel p = new JPanel();
        p.setBorder(BorderFactory.createLineBorder(Color.gray));
        p.setBackground(Color.lightGray);
        p.setPreferredSize(new Dimension(16, 16));
        return p;
    }

    protected boolean isAsap() {
        return model.getModuleModel() instanceof AsapModuleModel;
    }

    /**
     * The empty menuSelectionChanged keeps hover from marking the item selected. With no listener
     * attached, it acts as a plain header.
     */
    private class NonSelectableMI extends JMenuItem {

      public NonSelectableMI(String label) {
        super(label);
      }

      public void menuSelectionChanged(boolean isIncluded) { }
    }
}
