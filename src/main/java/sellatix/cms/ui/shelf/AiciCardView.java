/*
 * Lays out an AICI card's ports on a GridBagLayout, with column 0 holding one category label per
 * row. Each port graphic is placed by turning its port number into an index and the index into a
 * grid column and row. The label set and row formulas depend on numPorts: 54 gives the extended
 * layout, 22 the ANSI layout and 26 the ETSI layout. addPorts creates the shared constraints and
 * must run before refreshCard, which reuses them. Module model notifications rebuild the whole
 * card, OhTerms notifications re-show the six overhead ports and the alarm state, and dispose
 * removes both observer registrations.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AiciModuleModel;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OhTerms;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;
import java.util.Observable;

import javax.swing.JLabel;

public class AiciCardView extends CardView {
    /**
     * Port counts that select the layout variant in updateLabels, getGridX and getGridY.
     */
    protected static final int EXT_PORTS = 54;
    private static final int ANSI_PORTS = 22;
    private static final int ETSI_PORTS = 26;
    private static final int OH_PORTS = 6;
    private static final int OH_PORTS_PER_ROW = 2;
    private static final int IN_PORTS_PER_ROW = 8;
    private static final int OUT_PORTS_PER_ROW = 4;
    private static final int PORT_STARTED = 9;
    private static final int PORT_NOT_USED = 2;

    /**
     * One entry per grid row, starting at row 0; empty strings are blank rows beside further rows
     * of traffic ports.
     */
    private static final String[] LABELS = {"In:", "", "In/Out:", "UDC:", "DCC:", "OW:"};
    private static final String[] LABELS_EXT = {"In:", "", "", "", "Out:", "", "UDC:", "DCC:", "OW:"};
    /**
     * The label components are static and shared by every instance; a Swing component has only
     * one parent, so updateLabels adds a copy of each to the card view.
     */
    private static JLabel[] normalLabels = new JLabel[LABELS.length];
    private static JLabel[] extLabels = new JLabel[LABELS_EXT.length];
    static {
      for (int i = 0; i < LABELS.length; i++) {
        normalLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(LABELS[i], JLabel.LEFT));
      }
      for (int i = 0; i < LABELS_EXT.length; i++) {
        extLabels[i] = AbstractShelfLayout.formatLabel(new JLabel(LABELS_EXT[i], JLabel.LEFT));
      }
    }

    private OhTerms ohTerms;

    /**
     * Labels for this card
     */
    private JLabel[] labels;

    // Constraints object for Layout mgr
    private GridBagConstraints gbc;
    private static final SDebug db = new SDebug("AiciCardView");

    public AiciCardView(ModuleModel model) {
      super(model);
      // Observes the chassis OhTerms from construction until dispose.
      ohTerms = model.getChassis().getOhConnectionModels().getOhTerms();
      ohTerms.addObserver(this);
    }

    /**@return the size of the card view.
     */
    protected Dimension getCardSize() {
        return new Dimension(500, 500);
    }

    /**Create drawables using supplied constraints.
     */
    protected void addPorts(boolean supportsANSI) {
      // gbc is shared by updateLabels and updatePorts, which move gridx and gridy before each add.
      // GridBagLayout keeps its own copy of the constraints on add, so later changes do not move
      // components already added.
      gbc = new GridBagConstraints();
      Insets ins = new Insets(2, 3, 2, 2);
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.insets = ins;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      updateLabels();
      updatePorts();
    }

    /**
     * Add labels for categories of ports.
     */
    private synchronized void updateLabels() {
      // The extended card gets nine label rows; any other port count gets six.
      if (numPorts == EXT_PORTS) {
        this.labels = extLabels;
      } else {
        this.labels = normalLabels;
      }
      gbc.gridx = 0;
      gbc.gridy = 0;
      for (int i = 0; i < labels.length; i++) {
        add(AbstractShelfLayout.formatLabel(new JLabel(labels[i].getText(), JLabel.LEFT)), gbc);
        gbc.gridy++;
      }
    }

    /**
     * Add port Graphics that have already been instantiated.
     */
    private synchronized void updatePorts() {
      for (EntityModel portModel : (List<EntityModel>) this.portModels) {
        // Each child port model is placed by its port number. A CmsObjectNotExistException skips
        // that port, leaving its slot without a new graphic.
        int id = getIndex(portModel.getPort());
        try {
          ports[id] = new AiciPortGraphic(this, portModel, portModel.getPort());
          gbc.gridx = getGridX(id);
          gbc.gridy = getGridY(id);
          add(ports[id], gbc);
          if (db.on())
            db.println("updatePorts: index=" + id);
        } catch (CmsObjectNotExistException e) {
          if (db.on())
            db.println("updatePorts: " + e);
        }
      }
    }

    /*
     * Observer interface.
     */
    public void update(Observable obs, Object arg) {
      if (obs instanceof AiciModuleModel) {
        if (db.on())
          db.println("Notified by AiciModuleModel");
          refreshCard();
      }
      else if (obs instanceof OhTerms) {
        if (db.on())
          db.println("Notified by OhTerms");
        // Overhead ports occupy indexes 0 to 5. showState(true) also registers each one on the OH
        // term model of its terminated port when that port's admin state is 0.
        for (int k = 0; k < OH_PORTS; k++) {
          ((AiciPortGraphic) ports[k]).showState(true);
        }
        updateAlarm();
      }
      else // Let CardView handle the other notifications.
        super.update(obs, arg);
    }

    public void dispose() {
        if (getModel() != null)
            getModel().deleteObserver(this);
        if (ohTerms != null)
            ohTerms.deleteObserver(this);
        super.dispose();
    }

    /**
     * Order matters: old graphics are disposed, children reread and the ports array resized to the
     * new count. Then all components are removed and labels and ports re-added, before revalidate
     * and a final alarm refresh.
     */
    private synchronized void refreshCard() {
      for (int k = 0; k < this.ports.length; k++) {
        if (this.ports[k] != null)
          this.ports[k].dispose();
      }
      this.portModels = getModel().getChildren();
      this.numPorts = this.portModels.size();
      this.ports = new AbstractPortGraphic[this.numPorts];
      if (db.on())
        db.println("run: numPorts=" + this.numPorts);
      this.invalidate();
      this.removeAll();
      this.updateLabels();
      this.updatePorts();
      this.revalidate();
      updateAlarm();
    }

    /**
     * Refresh the card's alarm status
     */
    private void updateAlarm() {
      // Feeds the card alarm store's current status through update, which passes it on to
      // CardView.
      this.update(super.cardAlarmStore.getAlarmStatusObservable(),
                  super.cardAlarmStore.getAlarmStatus());
    }

    /**
     * Maps port numbers to contiguous indexes: 9 to 12 become 0 to 3, 15 and 16 become 4 and 5,
     * and numbers from 19 onward lose 13, so 19 becomes 6 and 20 becomes 7.
     */
    private int getIndex(int port) {
      int result = 0;
      if (port < 15) {
        result = port - 9;
      } else if (port < 19) {
        result = port - 9 - PORT_NOT_USED;
      } else {
        result = port - 9 - (IN_PORTS_PER_ROW/2);
      }
      return result;
    }

    private int getGridX(int index) {
      // start is the getIndex value of the first I/O port number, since numbers of 19 and above
      // lose 13.
      int start = pci.getAiciIoPortsStartNum() - 9 - (IN_PORTS_PER_ROW/2);
      int result = 0;
      // Overhead indexes alternate between columns 1 and 2, e.g. 0 goes to 1 and 3 goes to 2.
      // Traffic indexes wrap every 8 columns, e.g. 6 goes to 1 and 14 goes to 1, except ANSI
      // indexes from start on, which wrap every 4.
      if (index < OH_PORTS) {
        result = (index%OH_PORTS_PER_ROW)+1;
      } else if ( (numPorts == ANSI_PORTS) && (index >= start) ) {
        result = ((index-OH_PORTS)%OUT_PORTS_PER_ROW)+1;
      } else {
        result = ((index-OH_PORTS)%IN_PORTS_PER_ROW)+1;
      }
      return result;
    }

    private int getGridY(int index) {
      int start = pci.getAiciIoPortsStartNum() - 9 - (IN_PORTS_PER_ROW/2);
      int result = 0;
      if (numPorts == ETSI_PORTS) {
        if (index < OH_PORTS) {
          // Overhead pairs fill rows from the bottom, matching LABELS: indexes 0 and 1 go to row 5
          // (OW), 2 and 3 to row 4 (DCC), and 4 and 5 to row 3 (UDC).
          result = (OH_PORTS-1)-index/OH_PORTS_PER_ROW;
        } else {
          // Traffic rows hold 8 ports from row 0, so indexes 6 to 13 share row 0 and index 14
          // starts row 1.
          result = (index-OH_PORTS)/IN_PORTS_PER_ROW;
        }
      } else if (numPorts == ANSI_PORTS) {
        if (index < OH_PORTS) {
          result = (OH_PORTS-1)-index/OH_PORTS_PER_ROW;
        } else if (index < start) {
          result = (index-OH_PORTS)/IN_PORTS_PER_ROW;
        } else {
          // ANSI I/O ports use rows of 4 shifted up by one, e.g. index 18 in this range gives 12/4
          // - 1 = 2.
          result = (index-OH_PORTS)/OUT_PORTS_PER_ROW - 1;
        }
      } else { // EXT_PORTS
        if (index < OH_PORTS) {
          // Extended cards put overhead pairs at rows 8, 7 and 6, the OW, DCC and UDC rows of
          // LABELS_EXT.
          result = IN_PORTS_PER_ROW-index/OH_PORTS_PER_ROW;
        } else {
          result = (index-OH_PORTS)/IN_PORTS_PER_ROW;
        }
      }
      return result;
    }
}
