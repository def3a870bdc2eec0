package sellatix.cms.ui.shelf;

import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.CubicCurve2D;
import java.util.Observable;
import java.util.Observer;

/**
 * Graphical representation of single FC_MR (Fiber Channel) port
 */
public class FcmrPortGraphic extends Rectangle implements Observer {
	
	/**
	 * The rectangle starts at 1x1 and is resized below to the card painter's port size, so x and y
	 * stay as the top-left corner.
	 */
	public FcmrPortGraphic(CardGraphic pnlCard, int x, int y, PortModel pm) {
		super(x, y, 1, 1);
		
		// The result is not used. Only the call itself happens here.
		pm.getNodeModelDelegate().getPlatform();
		terms = pm.getNodeModel().getTDMTerminology();
		
		ICardPainter cpainter = pnlCard.getCardPainter(); 
		resize(cpainter.getPortWidth(), cpainter.getPortHeight());
		
		// The connector offsets are absolute coordinates, not relative to the port. Moving the
		// port after construction leaves the connectors and loopback curves at their old
		// positions.
		connector1XOffset  = x + cpainter.getPortConn1X();  
		connector2XOffset  = x + cpainter.getPortConn2X();
		connector1YOffset  = y + cpainter.getPortConn1Y();
		connector2YOffset  = y + cpainter.getPortConn2Y();
			
		connector1 = new Rectangle(connector1XOffset, connector1YOffset, 2, 2);
		connector2 = new Rectangle(connector2XOffset, connector2YOffset, 2, 2);
		
		distance   = cpainter.getPortLoopbackDist();

		parent = pnlCard; 		// parent of the port is the Card
		portModel = pm; 	// Remember our model 
		slotNo = portModel.getSlot();
		portNo = portModel.getPort();
		
		// do the rest of the stuff in a separate thread
		Thread t = new Thread("FcmrPort Init:" + slotNo + ":" + portNo) {
			public void run() {
				// get the interface model, so we can query to update state
				setIfModel((InterfaceModel)portModel.getInterfaceModel());
	
				registerWithModel();		// register with our models	
				updateCurrentState();		// get our current status 
			};
		};
		
		t.start();
	}

	//set interface model for port graphic
	private void setIfModel(InterfaceModel ifModel) {
		// Called from the init thread only.
		if(db.on) db.println("ifModel being set is: " + ifModel);
		this.ifModel = ifModel;		
	}

	public void update(Observable o, Object message) {
		// is this a change message?
		if (message instanceof Integer && ((Integer)message).equals(ModelUpdateType.CHANGED)) {
			if ( db.on() )
				db.println("Got state changed message ");
			updateCurrentState();  // update our L2 state etc when the model changes			
		}		
		
	}
	
	/**
	 * Return string description of this port. We use this string
	 * to describe ourselves in dialogs - that is what we show 
	 * in a dialog to uniquely identify a port to the user 
	 */
	protected String getPortDescription() {
		StringBuffer desc = new StringBuffer("Port ");
		
		// use the same class as VNM to display port strings, but tell it NOT to include slot info
		// since that is redundant in the dialog box title
		desc.append(myPortRenderer.getPortString(portModel, false));		

		desc.append(", ");
		return desc.toString();
	}
	

	/**
	 * returns the tooltip text
	 */
	public String getTooltipText() {
		StringBuffer sb = new StringBuffer();
		
		sb.append(getPortDescription());
		
		// If building the tooltip fails, the whole tooltip becomes empty, including the port
		// description that was already appended.
		try {
			sb.append(statusString);
			sb.append(", Alarm Profile: ");
			sb.append(alarmProfileString);
		} catch (Exception e) {
			if (db.on())
				db.println("Failed trying to generate tooltip string: " + e.getMessage());
			if (db.on()) db.printStackTrace(e);		
			sb = new StringBuffer("");  // set to empty string
		}
			
		return sb.toString();
	}
	
	/**
	 * unregister from models, etc
	 */
	public void dispose() {
		// ifModel can still be null if dispose runs before the init thread, or if the port has no
		// interface model. portModel is always set by the constructor.
		if (ifModel != null) {
			if (db.on())
				db.println("Deleting observer " + ifModel + " Slot " + slotNo);
			ifModel.deleteObserver(this);
		}
		portModel.deleteObserver(this);
	}

	/**
	 *  Two port graphics are only equal if they are the same object 
	 */
	public boolean equals(Object other) {
		// Two port graphics are equal only when they are the same object, even if their bounds
		// match. Any other type falls back to Rectangle equality.
		if (other instanceof FcmrPortGraphic) {
			return other == this;
		} else {
			return super.equals(other);
		}
	}
	
	/**
	 * Change the color of the port to the state color, indicating the
	 * alarm state 
	 */
	protected void setAlarmState(int newState) {
		if ( db.on())
			db.println("set alrm st=" + newState);
		// The severity is always stored, but the color is recomputed only when the admin state is
		// 0. In other admin states the severity takes effect at the next admin-state change in
		// updateCurrentState.
		if (currentSeverity != newState) {
			currentSeverity = newState;
			//set color, if port is not downed
			if(currentAdminState == 0) {
				currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
				parent.repaint();
			}
		}

	}
		
	private void updateCurrentState() {
		// -1 is the value when the interface model is missing or its query fails. Because the
		// fields also start at -1, such a failure leaves the status and color unchanged on the
		// first pass.
		int newAdmin     = -1;
		int newServiceState = -1;

		try {
			// A failure here does not stop the state update. The tooltip shows the placeholder
			// text instead.
			alarmProfileString =  portModel.getAlarmProfileName();
		} catch (Exception e) {
			alarmProfileString = "(Error Retrieving)";
		}
		
		try {
			if (ifModel != null) {
				newAdmin  = ifModel.getAdminState();
				newServiceState = ifModel.getServiceSt().getType();
			}
		} catch (NoSuchInterface ex) {
			db.println("Caught exception in updateCurrentState");
			db.printStackTrace(ex);
		}

		if (newServiceState != currentServiceStateType) {
			currentServiceStateType = newServiceState;
			statusString = terms.getTermForServiceState(currentServiceStateType);
		}
		if (newAdmin != currentAdminState ) {
			currentAdminState = newAdmin;
			currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
		}
		// Repaint happens on every call, even when nothing changed, because the alarm profile
		// string may have changed.
		parent.repaint();
	}

	protected Color getCurrentColor() {
		return currentColor;
	}


	/**
	 * ifModel must already be set before this runs, or the graphic will never observe the
	 * interface model. That is why the init thread calls setIfModel first.
	 */
	private void registerWithModel() {
		if (ifModel != null) {
			if (db.on())
				db.println("registering with " + ifModel);
			ifModel.addObserver(this);		
		}
		if (db.on())
			db.println("registering with " + portModel);
		portModel.addObserver(this);
	}
	
	
	/**
	 * draws this port on a graphics object that has a clip region and
	 * correct Affine transform set up. This port is drawn using its x,y
	 * coordinates as the top left, and the width and height given
	 * by the card painter.
	 */
	public void draw(Graphics2D g) {
		
		// First paint our port-colored square
		g.setColor(getCurrentColor());
		g.fill(this);	
		g.setColor(Color.black);
		g.draw(this);
		
		g.fill(connector1);
		g.fill(connector2);


		double x1 = connector1XOffset;
		double y1 = connector1YOffset;
		double x2 = connector2XOffset;
		double y2 = connector2YOffset;
		double ymin = Math.min(y1, y2);
		double ymax = Math.max(y1, y2);
		double xmin = Math.min(x1, x2);
		double xmax = Math.max(x1, x2);
		CubicCurve2D.Double curve = null;
		// Facility loopback is checked first. If both checks were somehow true, only the facility
		// curve would be drawn.
		if (isFacilityLoopback()) {
			// we draw a line from outward, loop, inward (on the left)
			
			curve = new CubicCurve2D.Double(x1, y1,
					x1 - getWidth() / 2.25, ymin + Math.abs(y1-y2)/100,
					x2 - getWidth() / 2.25, ymax - Math.abs(y1-y2)/100,
					x2, y2);
			
			// The arrow is drawn in gray to match this curve. drawArrow restores the previous
			// color itself.
			G1000CardView.drawArrow(g, this, true, true, false, Color.gray);
			Color curColor = g.getColor();
			g.setColor(Color.gray);
			g.draw(curve);
			g.setColor(curColor);
		} else if (isTerminalLoopback()) {
			// we draw a line from outward, loop, inward (on the right)
			
			curve = new CubicCurve2D.Double(x1, y1,
					x1 + getWidth() / 2.25, ymin + Math.abs(y1-y2)/100,
					x2 + getWidth() / 2.25, ymax - Math.abs(y1-y2)/100,
					x2, y2);

			Color curColor = g.getColor();
			g.setColor(Color.black);
			g.draw(curve);
			g.setColor(curColor);
		}
	}
	
	public boolean isLoopback(int type) {
		boolean res = false;
		RuntimeException e = null;
		// Only FcmrLineModel interfaces can report loopback, so any other model, or a null model,
		// gives false.
		if (ifModel instanceof FcmrLineModel) {
			FcmrLineModel fcmrModel = (FcmrLineModel)(ifModel);
			try {
				// type is compared with the portLoopback value: 2 for facility and 1 for terminal,
				// as passed by the two helpers below.
				res = 
					fcmrModel.getFcLineAdminInfo().portLoopback.value() == type;
			} catch (NoSuchInterface ex) {
				res  = false;
				e = ex;
			} catch (WrongInterfaceType ex) {
				res = false;
				e = ex;				
			} finally {
				// Query failures are reported only when debug is on. The method then returns
				// false, so the port is drawn without a loopback.
				if (e != null && db.on())
					db.printStackTrace(e);
			}
		}
		return res;
	}
	
	public boolean isFacilityLoopback() {
		return isLoopback(2);
	}
		
	public boolean isTerminalLoopback() {
		return isLoopback(1);
	}

	/**
	 * Debug object  
	 */
	protected final static SDebug db = new SDebug(AbstractShelfLayout.db, "FcmrPortGraphic");

	/**
	 * Our port model 
	 */
	private PortModel portModel;
	
	/**
	 * The interface model 
	 */
	private InterfaceModel ifModel;
	
	
	/**
	 * Our parent - we need to do a repaint on this whenever our state changes.
	 * (so we can change color)
	 */
	private CardGraphic parent;

	/**
	 * Our slot number
	 */
	public int slotNo;
	
	/**
	 * Our port number
	 */
	public int portNo;
	
	/**
	 * string description of current status
	 */
	private String statusString = "";
	/**
	 * Shown in the tooltip after "Alarm Profile:". It is refreshed on every state update.
	 */
	private String alarmProfileString = "";
	
	/**
	 * Current port color; initialized to gray until the state is known
	 */
	private Color currentColor = Color.gray;

	/**
	 * Renderer used to build the port strings
	 */
	protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();

	/**
	 * Our current alarm state
	 */
	private int currentSeverity = 0;

	/**
	 * Our current admin state 
	 */
	private int currentAdminState = -1;
	
	/**
	 * Our current (L2) service state 
	 */
	private int currentServiceStateType = -1;
	
	private int connector1XOffset;
	private int connector2XOffset;
	private int connector1YOffset;
	private int connector2YOffset;
	// loopback distance given by the card painter
	private int distance;

	private Rectangle connector1;
	private Rectangle connector2;

	private TDMTerminology terms;
}
