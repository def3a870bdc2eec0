/*
 * Card view graphic for an ML2 port that shows link state. For equipment types 163 and 187 it
 * defers to the inherited display. For other types it reads the port's admin state and sets the
 * state and colour from that state and the current severity, then repaints. The link text comes
 * from the port's interface model, which may be an Ethernet line or a POS line, and falls back to
 * "Unknown" otherwise.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ML2PosLineModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;
import sellatix.util.SDebug;

public class MLPortGraphic extends GenericPortGraphic {

    private final static String UP = "Up";
    private final static String DOWN = "Down";
    
    private static final SDebug db = new SDebug("MLPortGraphic");

    public MLPortGraphic(CardView cf, EntityModel epm, int portind) {
        super(cf, epm, portind);
    }

    /**
     * Prefix shown before the state text in this graphic's status display.
     */
    protected String getStatusLabel() {
        return "Link State: ";
    }

    /**
     * Synchronized so overlapping calls on one graphic do not interleave state and colour updates.
     */
    protected synchronized void showState() {

        db.fine("MLPortGraphic.showState() for Port " + portNo);


        int oc = model.getModuleModel().getEqType();

        // equipment types 163 and 187 use the generic port state display
        if (oc == 163 || oc == 187) {
            super.showState();

        } else {
            // Gets the state (up or down)
            String state = getPortStateString();

            // Sets the Tool Tip
            updateToolTip();

            // If reading the admin state throws, the default of 1 is kept and drawing goes ahead
            // with it.
            int admState = 1;

            try {
                admState = ((PortModel) model).getAdminState();
            } catch (Exception ex) {
                db.printStackTrace(ex);
            }

            setCurrentState(admState);
            setCurrentColor(getPortColorByAdminStateAndSeverity(admState,
                    currentSeverity));

            if (db.isInfoEnabled())
                db.info("Admin state: " + admState + " Service state " + state);

            repaint();
        }
    }

    /**
     * An Ethernet line with link status true gives "Up". A POS line whose port info has linkUp
     * false gives "Down". Any other interface type, or an exception while reading, leaves
     * "Unknown".
     */
    private String getPortStateString() {
        String state = "Unknown";

        try {
            IInterfaceModel i = ((PortModel) model).getInterfaceModel();

            if (i instanceof ML2EtherLineModel) {
                boolean eLinkStatus = ((ML2EtherLineModel) i).getLinkStatus();
                state = eLinkStatus ? "Up" : "Down";
            } else if (i instanceof ML2PosLineModel) {
                boolean pLinkStatus = ((ML2PosLineModel) i).getML2PosPortInfo().linkUp;
                state = pLinkStatus ? "Up" : "Down";
            }
        } catch (Exception e) {
            db.printStackTrace(e);
        }

        return state;
    }
}
