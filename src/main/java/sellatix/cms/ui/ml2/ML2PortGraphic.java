/*
 * Draws one card port on the shelf graphic as a polygon colored by the port's admin state and
 * alarm severity, with two small connector squares and, when a loopback is set, a gray curve
 * joining them. The constructor picks a shape from the platform's port orientation and the
 * equipment type. It then starts a background thread that registers this graphic as an Observer of
 * the interface model and reads the initial state. Later CHANGED notifications re-read the
 * loopback and state, which refreshes the color and tooltip strings and asks the parent card to
 * repaint. Calling dispose removes the observer.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.IPlatform;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ML2EtherLineModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.cms.ui.shelf.G1000CardView;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.CubicCurve2D;
import java.util.Observable;
import java.util.Observer;

/**
* Logic for portion of shelf graphic containing ports.
*/
public class ML2PortGraphic extends Polygon implements Observer {

    /**
     * Side length in pixels of each connector square, and the inset of the inner polygon from the
     * notched outline.
     */
    private static final int PORT_BORDER = 2;

    private CardGraphic parent;

    private PortModel portModel;
    private InterfaceModel ifModel;
    /**
     * Stays the out-of-service/disabled color until a state read or alarm update replaces it.
     */
    private Color currentColor = ElementDefaults.OOS_DSBLD_COLOR;
    private String statusString = "";
    private String alarmProfileString = "";
    private EntityCellRenderer myPortRenderer = new EntityCellRenderer();

    /**
     * -1 means not read yet; updateCurrentState recomputes status text and color only when a newly
     * read value differs from the stored one.
     */
    private int currentAdminState = -1;
    private int currentServiceStateType = -1;
    private int currentSeverity = 0;
    /**
     * 0 draws no loop, 1 bends the curve right (vertical) or up (horizontal), and 2 bends it left
     * or down and also draws an arrow.
     */
    private int loopbackType = 0;

    private Rectangle connector1;
    private Rectangle connector2;
    private Polygon inner;

    private int slotNo;
    private int portNo;

    /**
     * Absolute coordinates of the two connector squares, which also serve as the end points of the
     * loopback curve.
     */
    private int x1Offset;
    private int x2Offset;
    private int y1Offset;
    private int y2Offset;

    private IPlatform pci;
    private TDMTerminology terms;

    public ML2PortGraphic(CardGraphic parent, int xoff, int yoff, int etherwidth, int etherheight, PortModel portModel) {
	super();

	this.parent = parent;
	this.portModel = portModel;
	this.ifModel = (InterfaceModel)portModel.getInterfaceModel();

	this.slotNo = portModel.getSlot();
	this.portNo = portModel.getPort();

	pci = ifModel.getNodeModelDelegate().getPlatform();
	terms = portModel.getNodeModel().getTDMTerminology();

	// need to call once for init
	getLoopbackType();

	// Card port is based on equipment type
	if (pci.positionPortsVertically()) {
		// On vertical platforms only the _CE_1000_ETHER_PORT type uses the standard connector Y
		// positions; every other type uses the small-port ones.
		if (portModel.getEqType() == eEqType._CE_1000_ETHER_PORT)
			createStandardPorts(xoff, yoff, etherwidth, etherheight);
		else
			createMiniPorts(xoff, yoff, etherwidth, etherheight);
	} else {
		// port creation, connectors, and locations for horizontally placed ports
		createEtherPorts(xoff, yoff, etherwidth, etherheight);
	}

	// slow init
	Thread loadLater = new Thread("ML2PortGraphic Init:" +slotNo+":"+ portNo) {

	    public void run() {
			// Registration and state reads run off the constructing thread, so until they finish,
			// draw uses the initial color and the tooltip has empty status and profile text.
			registerWithModel();
			updateCurrentState();
	    }
	};
	loadLater.start();
    }

	// port creation and connectors for standard-size vertical ports
	private void createStandardPorts(int xoff, int yoff, int etherwidth, int etherheight) {

		// create the base port polygon
		addPoint(xoff, yoff);
	   	// Plain rectangle, points clockwise from the top-left corner.
	   	addPoint(xoff + etherwidth, yoff);
	   	addPoint(xoff + etherwidth, yoff + etherheight);
	   	addPoint(xoff, yoff + etherheight);

		ICardPainter cp = parent.getCardPainter();

		// get each port rect on card
		x1Offset = xoff + cp.getPortConn1X();
		// The card painter supplies connector positions relative to the port's top-left corner.
		y1Offset = yoff + cp.getPortConn1Y();
		x2Offset = xoff + cp.getPortConn2X();
		y2Offset = yoff + cp.getPortConn2Y();

		connector1 = new Rectangle(x1Offset, y1Offset, PORT_BORDER, PORT_BORDER);
			connector2 = new Rectangle(x2Offset, y2Offset, PORT_BORDER, PORT_BORDER);
		}

	// port creation and connectors for small vertical ports
	private void createMiniPorts(int xoff, int yoff, int etherwidth, int etherheight) {

		// create the base port polygon
		addPoint(xoff, yoff);
		addPoint(xoff + etherwidth, yoff);
		addPoint(xoff + etherwidth, yoff + etherheight);
		addPoint(xoff, yoff + etherheight);

		ICardPainter cp = parent.getCardPainter();

		// get each port rect on card
		x1Offset = xoff + cp.getPortConn1X();
		// Differs from createStandardPorts only in using the small-port Y offsets.
		y1Offset = yoff + cp.getSmallPortConn1Y();
		x2Offset = xoff + cp.getPortConn2X();
		y2Offset = yoff + cp.getSmallPortConn2Y();

		connector1 = new Rectangle(x1Offset, y1Offset, PORT_BORDER, PORT_BORDER);
		connector2 = new Rectangle(x2Offset, y2Offset, PORT_BORDER, PORT_BORDER);
	}

	// port creation and connectors for notched ether-style ports
	private void createEtherPorts(int xoff, int yoff, int etherwidth, int etherheight) {

		// create the base port polygon
		int portSpacer = etherwidth / 5;
		// Example: width 20 and height 25 give portSpacer 4 and notchHeight 5, so a 12-pixel-wide
		// tab rises 5 pixels above the full-width body.
		int notchHeight = etherheight / 5;
		addPoint(xoff, yoff + notchHeight);
		addPoint(xoff + portSpacer, yoff + notchHeight);
		addPoint(xoff + portSpacer, yoff);
		addPoint(xoff + etherwidth - portSpacer, yoff);
		addPoint(xoff + etherwidth - portSpacer, yoff + notchHeight);
		addPoint(xoff + etherwidth, yoff + notchHeight);
		addPoint(xoff + etherwidth, yoff + etherheight);
		addPoint(xoff, yoff + etherheight);

		// create the inner regions of
		// the ports which shows the
		// current port status.
		inner = new Polygon();
		// Same notched shape inset by PORT_BORDER; this region is the part filled with the state
		// color.
		inner.addPoint(xoff + PORT_BORDER, yoff + notchHeight + PORT_BORDER);
		inner.addPoint(xoff + portSpacer + PORT_BORDER, yoff + notchHeight + PORT_BORDER);
		inner.addPoint(xoff + portSpacer + PORT_BORDER, yoff + PORT_BORDER);
		inner.addPoint(xoff + etherwidth - portSpacer - PORT_BORDER, yoff + PORT_BORDER);
		inner.addPoint(xoff + etherwidth - portSpacer - PORT_BORDER, yoff + notchHeight + PORT_BORDER);
		inner.addPoint(xoff + etherwidth - PORT_BORDER, yoff + notchHeight + PORT_BORDER);
		inner.addPoint(xoff + etherwidth - PORT_BORDER, yoff + etherheight - PORT_BORDER);
		inner.addPoint(xoff + PORT_BORDER, yoff + etherheight - PORT_BORDER);

		// Connectors sit at one and three quarters of the inner width: with width 20 the inner
		// width is 16, xspacer is 4, and the connectors land at xoff+6 and xoff+14.
		int xspacer = (int)(inner.getBounds().getWidth() / 2.0 / 2.0);

		x1Offset = xoff + PORT_BORDER + xspacer;
		x2Offset = xoff + PORT_BORDER + xspacer * 3;
		// With height 25 the inner height is 21, so y1 = yoff + (5+21)/2 = yoff+13; both
		// connectors share that height.
		y1Offset = yoff + (int)((notchHeight + inner.getBounds().getHeight()) / 2.0);
		y2Offset = y1Offset;

		connector1 = new Rectangle(x1Offset, y1Offset, PORT_BORDER, PORT_BORDER);
		connector2 = new Rectangle(x2Offset, y2Offset, PORT_BORDER, PORT_BORDER);
	}

    public void draw(final Graphics2D g) {

	Rectangle r = null;

    double x1 = x1Offset;
    double y1 = y1Offset;
    double x2 = x2Offset;
    double y2 = y2Offset;
    // Min and max let the curve's control points be placed the same way whichever connector is
    // first.
    double minY = Math.min(y1, y2);
  	double maxY = Math.max(y1, y2);
  	double minX = Math.min(x1, x2);
  	double maxX = Math.max(x1, x2);
	CubicCurve2D.Double curve = null;

	// Vertical ports fill the whole outline with the state color, while horizontal ports fill the
	// outline gray and only the inner region with the state color; r is that colored region, whose
	// size scales the loop curve.
	if (pci.positionPortsVertically()) {
		// set the color to the correct fill color based on the port admin status
		r = getBounds();
		g.setColor(getCurrentColor());
		g.fill(this);
		g.setColor(Color.black);
		g.draw(this);
	} else {
		r = inner.getBounds();
		g.setColor(Color.gray);
		g.fill(this);
		g.setColor(getCurrentColor());
		g.fill(inner);
		g.setColor(Color.black);
		g.draw(inner);
		g.draw(this);
	}

    // Connectors are filled black because black is still the current color from the outline draw.
    g.fill(connector1);
	g.fill(connector2);

	if (loopbackType == 2) {
		if (pci.positionPortsVertically())
			curve = new CubicCurve2D.Double(x1, y1,
				x1 - r.getWidth()/2.25, minY + Math.abs(y1-y2) / 100.0,
				x2 - r.getWidth()/2.25, maxY - Math.abs(y1-y2) / 100.0,
				x2, y2);
		else
			curve = new CubicCurve2D.Double(x1, y1, minX + (maxX - minX) / 5.0, y1 + r.getHeight()/1.7,
				maxX - (maxX - minX) / 100d, y2 + r.getHeight()/1.7, x2, y2);
		// Drawn over the whole port bounds and only for loopback type 2.
		G1000CardView.drawArrow(g, getBounds(), true, true, pci.is310cl(), Color.gray);

	} else if (loopbackType == 1) {
		if (pci.positionPortsVertically())
			curve = new CubicCurve2D.Double(x1, y1,
				x1 + r.getWidth()/2.25, minY + Math.abs(y1-y2) / 100.0,
				x2 + r.getWidth()/2.25, maxY - Math.abs(y1-y2) / 100.0,
				x2, y2);
		else
			curve = new CubicCurve2D.Double(x1, y1, minX + (maxX - minX) / 5.0, y1 - r.getHeight()/2.5,
				maxX - (maxX - minX) / 100.0, y2 - r.getHeight()/2.5, x2, y2);

	}

	if (curve != null) {
		// The previous color is restored after the gray curve, so the caller's Graphics2D color is
		// left as it was.
		Color savedColor = g.getColor();

		g.setColor(Color.gray);
		g.draw(curve);
		g.setColor(savedColor);

	}
    }

    protected static final SDebug db =
    	new SDebug(AbstractShelfLayout.db, "ML2PortGraphic");

    /**
     * Only an ML2EtherLineModel in mapper mode is read. Otherwise, or if the read throws,
     * loopbackType keeps its previous value, initially 0.
     */
    private void getLoopbackType(){
	if (ifModel instanceof ML2EtherLineModel) {
	    ML2EtherLineModel eth = (ML2EtherLineModel) ifModel;
	    if (eth.isInMapperMode()) {
		try {
		    loopbackType = eth.getLoopbackAsInt();
		} catch (Exception e) {
		    if (db.on()) SDebug.printStackTrace(e);
		}
	    }
	}
    }

    public void update(Observable o, Object arg) {

	// Only an Integer argument equal to ModelUpdateType.CHANGED triggers a refresh; this runs on
	// whichever thread notifies the model.
	if (arg instanceof Integer) {

	    if (((Integer)arg).equals(ModelUpdateType.CHANGED)) {
		if (db.on()) db.println("Got state changed message ");

		getLoopbackType();
		updateCurrentState();

	    }
	}
    }

    /**
    * This Method returns the string that must be displayed in the
    * tooltip over one of the cards ports.
    */
    public String getTooltipText() {

	// Result reads "Port <port>, <status>, Alarm Profile: <name>"; if appending fails, the whole
	// tooltip becomes empty.
	StringBuffer tips = new StringBuffer();

	tips.append(getPortDescription());
	try {
	    tips.append(statusString);

	    tips.append(", Alarm Profile: ");
	    tips.append(alarmProfileString);

	} catch(Exception exc) {
	    if (db.on()) {
			db.println("Failed trying to generate tooltip string: "
	   		+ exc.getMessage());
			SDebug.printStackTrace(exc);
	    }
	    tips = new StringBuffer("");
	}

	return tips.toString();
    }

    /**
    * Return a description of the port including the slot the port is located
    * on as well as the port number
    */
    protected String getPortDescription() {
	StringBuffer b = new StringBuffer("Port ");
	b.append(myPortRenderer.getPortString(portModel, false));
	b.append(", ");

	return b.toString();
    }

    /**
    * Set the alarm state of the port graphic to the passed in severity color
    */
    protected void setAlarmState(int sevNumber) {
	if (db.on()) db.println("set alrm st="+sevNumber);
    	// A new severity is always stored, but the color is recomputed only when the admin state
    	// is 0. Otherwise the stored severity is used the next time updateCurrentState sees an
    	// admin-state change.
    	if (currentSeverity != sevNumber) {
    	    currentSeverity = sevNumber;

	    	// Only recolor when the admin state is 0.
	    	if (currentAdminState == 0) {

	    		currentColor= AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState,
									sevNumber);

			    parent.repaint();
    		}
    	}
    }

    /**
    * Set the state of the port to the current state of the port.
    */
    private void updateCurrentState() {
    	try {
			alarmProfileString = portModel.getAlarmProfileName();
    	} catch(Exception ex) {
			// A failed lookup shows a placeholder in the tooltip instead of aborting the state
			// update.
			alarmProfileString = "(Error Retrieving)";
    	}

	    // Get the current admin state
		int currentAdminState = -1;
		int currentServiceStateType = -1;

	try {
	    if (ifModel != null) {
	        currentAdminState = ifModel.getAdminState();
	        currentServiceStateType = ifModel.getServiceSt().getType();
	    }
    } catch (NoSuchInterface nsi) {
        if (db.on()) {
            db.println("Caught exception in updateCurrentState");
            SDebug.printStackTrace(nsi);
        }
    }

    if (this.currentServiceStateType != currentServiceStateType) {
        this.currentServiceStateType = currentServiceStateType;
        // The status text is looked up only when the service state type changes.
        statusString = terms.getTermForServiceState(this.currentServiceStateType);
    }

    if (this.currentAdminState != currentAdminState) {
        this.currentAdminState = currentAdminState;

        // The color combines the new admin state with the last severity passed to setAlarmState.
        currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(
            currentAdminState,
            currentSeverity);
    }

    // A repaint is requested on every call, even when nothing changed.
    parent.repaint();
    }

    protected Color getCurrentColor() {
		return currentColor;
    }

    private void registerWithModel() {
	if (ifModel !=null) {
	    if (db.on()) db.println("registering with "+ifModel);
	    ifModel.addObserver(this);
	}
    }

    /**
     * Must be called when the graphic is discarded; otherwise the interface model keeps notifying
     * it.
     */
    public void dispose() {
	if (ifModel !=null) {
	    if (db.on()) db.println("Deleting observer "+ifModel+ " Slot " + slotNo);
	    ifModel.deleteObserver(this);
	}
    }
}
