/*
 * Draws one AICI port as a small bold text label. Ports 9 and 10 show L or E, the DCC and UDC
 * pairs show A or B, and traffic ports show a two-digit number counted from the start of their
 * input or output range. While a terminated overhead port's admin state is 0, the graphic observes
 * that port's OH term model. It stops when that model reports DELETED or when the graphic is
 * disposed.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OhTermPortModel;
import sellatix.util.SDebug;

import java.awt.Font;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.JLabel;

public class AiciPortGraphic extends GenericPortGraphic {
    private static final String LOW = "L";
    private static final String EOW = "E";
    private static final String OH_A = "A";
    private static final String OH_B = "B";
    /**
     * A card with 51 + 3 = 54 ports uses the extended layout, where ports from 51 up are numbered
     * as outputs.
     */
    private static final int PORT_EXT_OUT_MIN = 51;
    // Valid Ports
    public static final int AICI_PORT_LOW = 9;
    public static final int AICI_PORT_EOW = 10;
    public static final int AICI_PORT_DCC_A = 11;
    public static final int AICI_PORT_DCC_B = 12;
    public static final int AICI_PORT_UDC_A = 15;
    public static final int AICI_PORT_UDC_B = 16;
    public static final int AICI_PORT_IN_MIN = 19;

    private JLabel lbl;
    private static final SDebug db = new SDebug("AiciPortGraphic");

    /**
     * Constructor: Use the card view, the port model, and port index to generate an appropriate visual representation.
     *
     * @param card The parent CardView to which this port graphic belongs.
     * @param portModel The entity model corresponding to this port graphic.
     * @param index The port number.
     */
    public AiciPortGraphic(CardView card, EntityModel portModel, int index) {
        super(card, portModel, index);
    }

    protected void addLabel(int index, EntityModel portModel) {
        // A single-cell grid makes the label fill the whole graphic.
        setLayout(new GridLayout(1, 1));
        lbl = new JLabel(getText(index), JLabel.CENTER);
        lbl.setFont(new Font("Arial", Font.BOLD, 8));
        lbl = AbstractShelfLayout.formatLabel(lbl);
        add(lbl);
    }

    /**
     * Removes the observer that showState(true) may have added, before the superclass cleanup.
     */
    public void dispose() {
        if (model instanceof OhTermPortModel) {
            IOhTermModel termModel = ((OhTermPortModel)model).getOhTermModel();
            if (termModel != null)
                termModel.deleteObserver(this);
        }
        super.dispose();
    }

    /** Shows the port state and, if requested, observes the terminated
      * port's OH term model.
      */
    protected synchronized void showState(boolean observe) {
        showState();
        // Registration only happens with observe true and admin state 0. java.util.Observable
        // ignores a second addObserver of the same observer, so repeated calls do not add it
        // twice.
        if (!observe) return;
        // Show State of Terminated Port.
        if ( (model instanceof OhTermPortModel) && (((OhTermPortModel)model).getAdminState() == 0) ) {
            ((OhTermPortModel)model).getOhTermModel().addObserver(this);
        }
    }

  public void update(Observable obs, Object arg) {
      // A DELETED notification redraws the state without re-observing and unregisters from that
      // model. Other non-null term model notifications are ignored; one with a null argument goes
      // to the superclass, like notifications from any other source.
      if ( (obs instanceof IOhTermModel) && (arg != null) ) {
          if ( ((Integer)arg).equals(ModelUpdateType.DELETED) ) {
            showState(false); // don't add elsewhere as an obs
            obs.deleteObserver(this);
          }
      }
      else
          super.update(obs, arg);
  }

    private String getText(int index) {
        String result = null;
        if (index == AICI_PORT_LOW) {
            result = LOW;
        } else if (index == AICI_PORT_EOW) {
            result = EOW;
        } else if ( (index == AICI_PORT_DCC_A) || (index == AICI_PORT_UDC_A) ) {
            result = OH_A;
        } else if ( (index == AICI_PORT_DCC_B) || (index == AICI_PORT_UDC_B) ) {
            result = OH_B;
        } else {
            // Traffic numbering examples: on a non-extended card, input port 19 shows "01". From
            // ioStart on, environment-alarm equipment still counts from 19; otherwise ioStart
            // shows "01". On the extended card, port 50 shows "32" and 51 shows "01".
            int ioStart = pci.getAiciIoPortsStartNum();
            int displayIndex;
            if (parent.numPorts != PORT_EXT_OUT_MIN+3) {
              if (index < ioStart) {
                // Input ports.
                 displayIndex = index-AICI_PORT_IN_MIN+1;
              }
              else {
                // ANSI - In/Out traffic.
                if (isInputMode()) {
                  displayIndex = index-AICI_PORT_IN_MIN+1;
                }
                else {
                  displayIndex = index-ioStart+1;
                }
              }
            } else {
                if (index < PORT_EXT_OUT_MIN) {
                    // Input ports.
                    displayIndex = index-AICI_PORT_IN_MIN+1;
                } else {
                    // Output ports.
                    displayIndex = index-PORT_EXT_OUT_MIN+1;
                }
            }

            // Zero-padded to two digits, so 7 becomes "07".
            if (displayIndex < 10) {
                result = "0"+Integer.toString(displayIndex);
            } else {
                result = Integer.toString(displayIndex);
            }
        }
        return result;
    }

    private boolean isInputMode() {
      // Environment-alarm equipment numbers its I/O ports as inputs.
      if (model.getEqType() == eEqType._ENVIRONMENT_ALARM) {
        return true;
      } else {
        return false;
      }
    }
}
