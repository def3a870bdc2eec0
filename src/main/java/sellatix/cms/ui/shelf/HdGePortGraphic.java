/*
 * Draws one port on a card graphic as a rectangle filled with a state colour, two small connector
 * squares, and either a loopback curve or direction arrows taken from the port's line model. The
 * constructor sizes the port from the parent's card painter. It then starts a thread that fetches
 * the interface model, registers this object as an observer of it and of the port model, and
 * computes the first state. Later CHANGED notifications rerun that state computation, which always
 * asks the parent to repaint. draw reads the cached colour together with live loopback and mode
 * values, and dispose removes the observer registrations made at start-up.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.HdGeLineModel;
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

/** Graphic for an HD Gigabit Ethernet port. */
public class HdGePortGraphic extends Rectangle implements Observer {

	public int portNo;

	private PortModel portModel;
	private InterfaceModel ifModel;
	private CardGraphic parent;
	/**
	 * Tooltip parts, refreshed by updateCurrentState; both stay empty until the start-up thread
	 * has run it.
	 */
	private String statusString = "";
	private String alarmProfileString = "";
	/**
	 * Fill colour; stays gray until an admin-state change, or an alarm change while admin state is
	 * 0, recomputes it.
	 */
	private Color currentColor = Color.gray;
	protected EntityCellRenderer myPortRenderer = new EntityCellRenderer();
	private int currentSeverity = 0;
	private TDMTerminology terms;
	/**
	 * -1 means not read yet or no interface model. Starting at -1 makes the first successful read
	 * count as a change, while a failed read leaves statusString empty.
	 */
	private int currentAdminState = -1;
	private int currentServiceStateType = -1;
	/** Whether the platform is a 327; changes how loopbacks are drawn. */
	private boolean is327 = false;
	private int connector1XOffset;
	private int connector2XOffset;
	private int connector1YOffset;
	private int connector2YOffset;
	private Rectangle connector1;
	private Rectangle connector2;

	public HdGePortGraphic(final CardGraphic parent, final int portX, final int portY, final PortModel portModel) {
		// Starts as 1x1; resize then applies the real port size from the card painter.
		super(portX, portY, 1, 1);
		this.parent = parent;
		this.portModel = portModel;
		terms = this.portModel.getNodeModel().getTDMTerminology();
		final IPlatform platform = portModel.getNodeModelDelegate().getPlatform();
		ICardPainter cardPainter = parent.getCardPainter();
		resize(cardPainter.getPortWidth(), cardPainter.getPortHeight());
		// Connector positions are offsets from this port's own origin, and each is marked by a 2x2
		// square.
		connector1XOffset = portX + cardPainter.getPortConn1X();
		connector2XOffset = portX + cardPainter.getPortConn2X();
		connector1YOffset = portY + cardPainter.getPortConn1Y();
		connector2YOffset = portY + cardPainter.getPortConn2Y();
		connector1 = new Rectangle(connector1XOffset, connector1YOffset, 2, 2);
		connector2 = new Rectangle(connector2XOffset, connector2YOffset, 2, 2);

		slotNo = this.portModel.getSlot();
		portNo = this.portModel.getPort();

		(new Thread("HdGePort Init:" + slotNo + ":" + portNo) {
			public void run() {
				setIfModel((InterfaceModel) HdGePortGraphic.this.portModel.getInterfaceModel());
				registerWithModel();
				updateCurrentState();
			}
		}).start();
		is327 = platform.is327();
	}

	private void setIfModel(InterfaceModel model) {
		ifModel = model;
	}

	public PortModel getPortModel() {
		return portModel;
	}

	public void update(final Observable o, final Object arg) {
		// Only CHANGED notifications refresh state; other arguments from either observed model are
		// ignored.
		if (arg instanceof Integer && arg.equals(ModelUpdateType.CHANGED)) {
			if (db.on()) {
				db.println("Got state changed message ");
			}
			updateCurrentState();
		}
	}

	public int slotNo;

	protected String getPortDescription() {
		StringBuffer sb = new StringBuffer("Port ");
		sb.append(myPortRenderer.getPortString(portModel, false));
		sb.append(", ");
		return sb.toString();
	}

	public String getTooltipText() {
		StringBuffer sb = new StringBuffer();
		sb.append(getPortDescription());

		try {
			sb.append(statusString);
			sb.append(", Alarm Profile: ");
			sb.append(alarmProfileString);
		} catch (Exception e) {
			if (db.on()) {
				db.println("Failed trying to generate tooltip string: " + e.getMessage());
				SDebug.printStackTrace(e);
			}
			// On failure the tooltip falls back to an empty string rather than partial text.
			sb = new StringBuffer("");
		}

		return sb.toString();
	}

	/**
	 * Undoes registerWithModel; call it when the graphic is discarded so the models stop notifying
	 * it.
	 */
	public void dispose() {
		if (ifModel != null) {
			if (db.on()) {
				db.println("Deleting observer " + ifModel + " Slot " + slotNo);
			}
			ifModel.deleteObserver(this);
		}
		if (portModel != null) {
			if (db.on()) {
				db.println("Deleting observer " + portModel + " Slot " + slotNo);
			}
			portModel.deleteObserver(this);
		}
	}

	/**
	 * Two port graphics are equal only if they are the same object; any other object falls back to
	 * Rectangle's bounds comparison.
	 */
	public boolean equals(final Object o) {
		if (o instanceof HdGePortGraphic) {
			return (o == this);
		}
		return super.equals(o);
	}

	protected void setAlarmState(final int newState) {
		if (db.on()) {
			db.println("set alrm st=" + newState);
		}

		// A repeated severity does nothing. Colour and repaint follow only when admin state is 0;
		// otherwise the new severity is kept and applied at the next admin-state change in
		// updateCurrentState.
		if (currentSeverity != newState) {
			currentSeverity = newState;

			// only set the new color if admin state is acceptable
			if (currentAdminState == 0) {
				currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
				parent.repaint();
			}
		}
	}

	private void updateCurrentState() {
		try {
			// A failed lookup shows a placeholder in the tooltip instead of stopping the refresh.
			alarmProfileString = portModel.getAlarmProfileName();
		} catch (Exception e) {
			alarmProfileString = "(Error Retrieving)";
		}

		// These stay -1 when there is no interface model yet or the lookup throws, so a lost
		// interface resets the cached states to -1.
		int newAdminState = -1, newServiceStateType = -1;
		try {
			if (ifModel != null) {
				newAdminState = ifModel.getAdminState();
				newServiceStateType = ifModel.getServiceSt().getType();
			}
		} catch (NoSuchInterface ne) {
			if (db.on()) {
				db.println("Caught exception in updateCurrentState");
				SDebug.printStackTrace(ne);
			}
		}

		if (currentServiceStateType != newServiceStateType) {
			currentServiceStateType = newServiceStateType;
			statusString = terms.getTermForServiceState(currentServiceStateType);
		}

		// The colour is recomputed here from the new admin state and the severity last given to
		// setAlarmState.
		if (newAdminState != currentAdminState) {
			currentAdminState = newAdminState;
			currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
		}
		// Repaints on every refresh, even when nothing changed.
		parent.repaint();
	}

	protected Color getCurrentColor() {
		return currentColor;
	}

	private void registerWithModel() {
		if (ifModel != null) {
			if (db.on()) {
				db.println("registering with " + ifModel);
			}
			ifModel.addObserver(this);
		}
		if (db.on()) {
			db.println("registering with " + portModel);
		}
		portModel.addObserver(this);
	}

	/** Draws this port, its connectors and any loopback or direction marks. */
	public void draw(final Graphics2D g) {
		// Works in doubles so the curve control points keep fractional offsets.
		double conn1x = connector1XOffset;
		double conn1y = connector1YOffset;
		double conn2x = connector2XOffset;
		double conn2y = connector2YOffset;
		double mincy = Math.min(conn1y, conn2y);
		double maxcy = Math.max(conn1y, conn2y);
		double mincx = Math.min(conn1x, conn2x);
		double maxcx = Math.max(conn1x, conn2x);
		CubicCurve2D shape = null;
		// The body is filled in the state colour, then a black outline and black connector squares
		// are drawn on top.
		g.setColor(getCurrentColor());
		g.fill(this);
		g.setColor(Color.black);
		g.draw(this);
		g.fill(connector1);
		g.fill(connector2);

		if (isFacilityLoopback()) {
			if (is327) {
				// Curve from connector 1 to connector 2 with both control points below the
				// connectors, so it bends downward. Example: connectors at x 10 and 30 with height
				// 17 give control points (14, y1+10) and (29.8, y2+10).
				shape = new CubicCurve2D.Double(conn1x, conn1y, mincx + (maxcx - mincx) / 5.0, conn1y
						+ (getHeight() / 1.7), (maxcx - (maxcx - mincx) / 100.0), (conn2y
						+ (getHeight()) / 1.7), conn2x, conn2y);
			} else {
				// Control points sit width/2.25 left of each connector, so the loop bows left, and
				// their y values pull in by 1% of the connector gap. Example: width 18 with
				// connectors at y 10 and 40 gives control points (x1-8, 10.3) and (x2-8, 39.7).
				shape = new CubicCurve2D.Double(conn1x, conn1y, conn1x - getWidth() / 2.25, mincy
						+ (Math.abs(conn1y - conn2y) / 100.0), conn2x - getWidth() / 2.25, maxcy
						- (Math.abs(conn1y - conn2y) / 100.0), conn2x, conn2y);
			}
			// Facility loopback is drawn in gray, with both arrow flags set.
			G1000CardView.drawArrow(g, this, true, true, is327, Color.gray);
			Color origColor = g.getColor();
			g.setColor(Color.gray);
			g.draw(shape);
			g.setColor(origColor);
		} else if (isTerminalLoopback()) {
			if (is327) {
				// On this platform the terminal loopback bends upward by height/2.5 instead of
				// downward.
				shape = new CubicCurve2D.Double(conn1x, conn1y, mincx + (maxcx - mincx) / 5.0, conn1y
						- (getHeight() / 2.5), (maxcx - (maxcx - mincx) / 100.0), (conn2y
						- (getHeight()) / 2.5), conn2x, conn2y);
			} else {
				// Mirror of the facility curve: the control points sit width/2.25 to the right,
				// and the curve is drawn in black.
				shape = new CubicCurve2D.Double(conn1x, conn1y, conn1x + getWidth() / 2.25, mincy
						+ (Math.abs(conn1y - conn2y) / 100.0), conn2x + getWidth() / 2.25, maxcy
						- (Math.abs(conn1y - conn2y) / 100.0), conn2x, conn2y);
			}
			Color origColor = g.getColor();
			g.setColor(Color.black);
			g.draw(shape);
			g.setColor(origColor);

		} else if (ifModel instanceof HdGeLineModel) {
			// Not in a loopback mode, so draw arrows according to the line mode

			HdGeLineModel lmModel = (HdGeLineModel) ifModel;

			// Stays 0 when the mode cannot be read; 0 matches no case, so no arrow is drawn.
			int direction = 0;
			RuntimeException ex = null;
			try {
				direction = lmModel.getGmacLineAdminInfo_4_01().mode.value();
			} catch (NoSuchInterface e) {
				ex = e;
			} catch (WrongInterfaceType e) {
				ex = e;
			} finally {
				if (ex != null && db.on()) {
					SDebug.printStackTrace(ex);
				}
			}

			// Modes 1 and 2 draw the same arrows, while 3 and 4 each clear one of the two flags.
			switch (direction) {
			case 1:
				G1000CardView.drawArrow(g, this, true, true, is327, Color.black);
				break;
			case 2:
				G1000CardView.drawArrow(g, this, true, true, is327, Color.black);
				break;
			case 3:
				G1000CardView.drawArrow(g, this, true, false, is327, Color.black);
				break;
			case 4:
				G1000CardView.drawArrow(g, this, false, true, is327, Color.black);
				break;
			}

		}

	}

	// Check for loopback types
	private boolean isLoopback(int value) {
		// False unless the interface is a line model whose loopback value matches. Lookup errors
		// also give false and are printed only when debugging is on.
		boolean response = false;
		RuntimeException ex = null;

		// Check to ensure it's really a line model
		if (ifModel instanceof HdGeLineModel) {
			HdGeLineModel lmModel = (HdGeLineModel) ifModel;
			try {
				response = (lmModel.getGmacLineAdminInfo_4_01().loopback.value() == value) ? true
						: false;
			} catch (NoSuchInterface e) {
				ex = e;
			} catch (WrongInterfaceType e) {
				ex = e;
			} finally {
				if (ex != null && db.on()) {
					SDebug.printStackTrace(ex);
				}
			}
		}

		return response;

	}

	/**
	 * Facility loopback is loopback value 2 and terminal loopback is 1; draw checks facility
	 * first.
	 */
	public boolean isFacilityLoopback() {
		return isLoopback(2);
	}

	public boolean isTerminalLoopback() {
		return isLoopback(1);
	}

	protected final static SDebug db = new SDebug(AbstractShelfLayout.db, "HdGePortGraphic");

}
