/*
 * Draws a white triangle inside a circuit map node, with two channel ports at the ends of its base
 * and an optional trunk port at its apex. init reads three internal splice link ends from the
 * node's OCHNC circuit and keeps the set whose first end (the trunk) lies on this node's network
 * element. It then finds the two line-side map ports those channel ends lead to and registers
 * them. getInternalPorts builds the internal ports from the stored ends. updatePositionInNode
 * places the triangle beside the line-side ports and moves each internal port onto its vertex
 * through setVertix.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.DualConnectionCircuitNode;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.OchncCircuit;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.cms.ui.network.CircuitMapPortCookie;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.AbstractInternalPG;
import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapPolygon;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapTriangle;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class OchTrailInternalPG extends AbstractInternalPG {
	private static final SDebug db = new SDebug("OchTrailInternalPG");
	/**
	 * Side codes stored in the inherited side field; updatePositionInNode maps the line-side
	 * ports' codes (-1, 1, 2, -2) onto these.
	 */
	public static final int NORTH = 0, WEST = 1, SOUTH = 2, EAST = 3;
	public static final double LENGTH = 20;
	public static final double LENGTH_HALF = LENGTH/2;
	/**
	 * 10 / √2 ≈ 7.07.
	 */
	public static final double LENGTH_HALF_XYOFFSET = getXYOffset(LENGTH_HALF);
	/**
	 * sqrt(20² + 10²) − 5 ≈ 22.36 − 5 = 17.36, the apex distance from the base.
	 */
	public static final double HEIGHT = getTriangleHeight(LENGTH, LENGTH_HALF) - 5;
	public static final double HEIGHT_HALF = HEIGHT/2;
	public static final double HEIGHT_HALF_XYOFFSET = LENGTH_HALF_XYOFFSET;

	public static final double BORDER_GAP = 6;
	/**
	 * 6 / √2 ≈ 4.24.
	 */
	public static final double BORDER_GAP_XYOFFSET = getXYOffset(BORDER_GAP);

	// attributes
	private MapPort ots1, ots2;

	/**
	 * Created by getInternalPorts; trunk stays null when the trunk end is a line card on a circuit
	 * that is not a tunnel.
	 */
	private MapPort och1, och2, trunk;
	private INetCircuitEnd och1Nce;
	private INetCircuitEnd och2Nce;
	private INetCircuitEnd trunkNce;
	private IEntityModel trunkEM;
	private IEntityModel och1EM;
	private IEntityModel och2EM;
	/**
	 * Set in the constructor and forces a plain trunk port even when the trunk is a line card.
	 */
	private boolean isOchTrailTunnel;
	/**
	 * Taken from the trunk entity model in init; chooses the protected trunk port class.
	 */
	private boolean isProtected;

	/**
	 * Returns the hypotenuse of a right triangle with legs x and y.
	 */
	private static double getTriangleHeight(double x, double y) {
		return Math.sqrt(x*x + y*y);
	}

	/**
	 * Gives the x or y component of a 45-degree segment of the given length.
	 */
	private static double getXYOffset(double length) {
		return length/Math.sqrt(2);
	}

	private static final double avg(double v1, double v2) {
		return (v1+v2)/2.0;
	}

	public OchTrailInternalPG(DetailedMapNode par) {
		super(par);
		if (par instanceof CircuitMapNode) {
			INetCircuit ckt = ((CircuitMapNode) par).getNetCircuit();
			// Stays false when the parent is not a CircuitMapNode.
			isOchTrailTunnel = ckt instanceof OchncCircuit;
		}
	}

	/**
	* Returns a triangle object used as the PG's shape
	* 
	* @return return a MapPolygon object
	*/
	protected MapPolygon getShapeObject() {
		MapTriangle mt = new MapTriangle();
		mt.setColor(Color.white);
		mt.setFillOn(true);
                return mt;
	}

	protected MapPort [] getInternalPorts() {
		// The user cookie must be an OchTrailInternalPGCookie; its circuit is shared by all three
		// port cookies.
		INetCircuit ckt = ((OchTrailInternalPGCookie) getUserCookie()).getCktNode().getCircuit();
		// Falls back to "Unknown och" when init has not stored this end.
		final String och1EMLabel = (och1Nce != null ? CircuitEndCellRenderer.asSlashSeparatedString(och1EM, null, null, och1Nce.getPathIdentifier(), false) : "Unknown och");

		CircuitMapPortCookie cookie1 = new CircuitMapPortCookie(ckt,och1EMLabel);

		och1 = new InternalCircuitMapPort(getParentNode());
		och1.init(och1Nce, cookie1);

		final String och2EMLabel = (och2Nce != null ? CircuitEndCellRenderer.asSlashSeparatedString(och2EM, null, null, och2Nce.getPathIdentifier(), false) : "Unknown och");

		CircuitMapPortCookie cookie2 = new CircuitMapPortCookie(ckt,och2EMLabel);

		och2 = new InternalCircuitMapPort(getParentNode());
		och2.init(och2Nce, cookie2);

		final String trunkEMLabel = (trunkNce != null ? CircuitEndCellRenderer.asSlashSeparatedString(trunkEM, null, null, trunkNce.getPathIdentifier(), false) : "Unknown trunk");

		CircuitMapPortCookie cookie3 = new CircuitMapPortCookie(ckt,trunkEMLabel);

		// Builds the trunk port only for a tunnel or a trunk that is not a line card; otherwise
		// only the two channel ports are returned.
		if (isOchTrailTunnel || !OchTrailHelper.isLineCard(trunkEM)) { 
			if (!isOchTrailTunnel && isProtected) {
				// This branch dereferences trunkEM, so a null trunk entity model throws
				// NullPointerException here.
				trunk = new OchTrailProtectedCircuitMapPort.InternalCircuitMapPort(this, getParentNode(), trunkEM.getEntityIndex());
			}
			else {
				trunk = new InternalCircuitMapPort(getParentNode());
			}

			trunk.init(trunkNce, cookie3);
			return new MapPort[]{och1, och2, trunk};
		}
		else {
			return new MapPort[]{och1, och2};
		}
	}

	/**
	* Called by the super class 
	*/
	protected void graphicallyInit() {
		// Placeholder until updatePositionInNode derives the side from the line-side ports.
		side = NORTH; // reset to default side
	}

	/**
	* Called when any potential changes in node sizes or positions; 
	* this callback will update the location and size of this PG
	*/
	public void updatePositionInNode() { 
		// Without both line-side ports nothing moves and the triangle keeps its previous vertices.
		if (ots1 == null || ots2 == null) {
			return;
		}

		final int side1 = ots1.getSide();
		final int side2 = ots2.getSide();

		// On a mismatch only ots1's side decides placement.
		if (side1 != side2) {
			db.warning("Side1 and side2 differs: " + side1 + " != " + side2 + "\nSide1 will be used.");
		}

		// place the PG on the side opposite to the OTS ports
		switch(side1) {
		// An unlisted side code leaves side at its previous value, NORTH after graphicallyInit.
		case -1:
			side = SOUTH;
			break;
		case 1:
			side = NORTH;
			break;
		case 2:
			side = EAST;
			break;
		case -2:
			side = WEST;
			break;
		default:
			break;
		}
		// Each internal port that exists takes the same side as the triangle.
		if (och1 != null) {
			och1.setSide(side);
		}
		if (och2 != null) {
			och2.setSide(side);
		}
		if (trunk != null) {
			trunk.setSide(side);
		}
		if (db.on()) {
			db.println("UpdatePositionInNode:\nOTS1: side " + side1 + "\n" +
				"OTS2: side " + side2 + "\n" +
				"PG: side " + side);
		}

		double x = 0, y = 0;
		Point2D v1 = null;
		Point2D v2 = null;
		Point2D v3 = null;
		Rectangle2D rect = ots1.getBounds();
		double cx1 = ots1.getCenterX();
		double bndx1 = rect.getX();
		double bmdx1 = rect.getMaxX();
		double cy1 = ots1.getCenterY();
		double bndy1 = rect.getY();
		double bmdy1 = rect.getMaxY();

		rect = ots2.getBounds();
		double cx2 = ots2.getCenterX();
		double bndx2 = rect.getX();
		double bmdx2 = rect.getMaxX();
		double cy2 = ots2.getCenterY();
		double bndy2 = rect.getY();
		double bmdy2 = rect.getMaxY();


		// Example (NORTH): cx1=100, cx2=140, ots1 maxY=50 gives x=120, y=56, v1=(110,56) for och1,
		// v2=(130,56) for och2, v3=(120,73.36) for the trunk. Ordering by cx1 < cx2 keeps och1 on
		// ots1's end of the base.
		switch(side) {
		case NORTH:
			x = avg(cx1, cx2);
			// Only ots1's bounds set the base line; ots2 contributes only its center.
			y = bmdy1 + BORDER_GAP;
			if (cx1 < cx2) {
				v1 = setVertix(1, x - LENGTH_HALF, y);
				v2 = setVertix(2, x + LENGTH_HALF, y);
			}
			else {
				v1 = setVertix(1, x + LENGTH_HALF, y);
				v2 = setVertix(2, x - LENGTH_HALF, y);
			}
			v3 = setVertix(3, x, y + HEIGHT);
			break;
		case SOUTH:
			x = avg(cx1, cx2);
			// Base sits above ots1's top edge and the apex points further up.
			y = bndy1 - BORDER_GAP;
			if (cx1 < cx2) {
				v1 = setVertix(1, x - LENGTH_HALF, y);
				v2 = setVertix(2, x + LENGTH_HALF, y);
			}
			else {
				v1 = setVertix(1, x + LENGTH_HALF, y);
				v2 = setVertix(2, x - LENGTH_HALF, y);
			}
			v3 = setVertix(3, x, y - HEIGHT);
			break;
		case WEST:
			// Base sits right of ots1's right edge and the apex points right.
			x = bmdx1 + BORDER_GAP;
			y = avg(cy1, cy2);
			if (cy1 < cy2) {
				v1 = setVertix(1, x, y - LENGTH_HALF);
				v2 = setVertix(2, x, y + LENGTH_HALF);
			}
			else {
				v1 = setVertix(1, x, y + LENGTH_HALF);
				v2 = setVertix(2, x, y - LENGTH_HALF);
			}
			v3 = setVertix(3, x + HEIGHT, y);
			break;
		case EAST:
			// Base sits left of ots1's left edge and the apex points left.
			x = bndx1 - BORDER_GAP;
			y = avg(cy1, cy2);
			if (cy1 < cy2) {
				v1 = setVertix(1, x, y - LENGTH_HALF);
				v2 = setVertix(2, x, y + LENGTH_HALF);
			}
			else {
				v1 = setVertix(1, x, y + LENGTH_HALF);
				v2 = setVertix(2, x, y - LENGTH_HALF);
			}
			v3 = setVertix(3, x - HEIGHT, y);
			break;
		default:
			break;
		}

		// The vertices stay null only when side is outside NORTH..EAST.
		if (v1 != null && v2 != null && v3 != null) {
                        if (shapeObject != null) {
				((MapTriangle) shapeObject).setVertices(new Point2D[]{v1, v2, v3});
			}
                
			if (db.on()) {
				db.println("UpdatePositionInNode:\n" + 
					"OTS1: (" + cx1 + ", " + cy1 + ")\n"+
					"OTS2: (" + cx2 + ", " + cy2 + ")\n"+
					"PG: (" + x + ", " + y + ")\n" +
					"V1: (" + v1.getX() + ", " + v1.getY() + ")\n"+
					"V2: (" + v2.getX() + ", " + v2.getY() + ")\n"+
					"V3: (" + v3.getX() + ", " + v3.getY() + ")\n");
			}
		} 
	}

	/**
	 * Besides building the point, moves the matching internal port there (1 → och1, 2 → och2, 3 →
	 * trunk). och1 and och2 must already exist, so getInternalPorts has to run first.
	 */
	private Point2D setVertix(int idx, double x, double y) {

		Point2D.Double v = new Point2D.Double();
		switch (idx) {
		case 1:
			v.setLocation(x, y);
			och1.setCenter(x, y);
			break;
		case 2:
			v.setLocation(x, y);
			och2.setCenter(x, y);
			break;
		case 3:
			v.setLocation(x, y);
			if (trunk != null) {
				trunk.setCenter(x, y);
			}
			break;
		default:
			 // Any other index yields null, so no shape update happens.
			 v = null;
			 db.warning("Called setVertix with invalid index " + idx);
			break;
		}

		return v;
	}

	/**
	* Initializes this PG from its cookie
	* 
	* @throws Exception if the OCHNC circuit does not have 3 internal splice link ends
	*/
	public void init(Object par, Object cooky) throws Exception {
		super.init(par, cooky); // set parent object
		OchTrailInternalPGCookie cookie = (OchTrailInternalPGCookie) cooky;

		IEntityModel emOTS1 = null;
		IEntityModel emOTS2 = null;
		DualConnectionCircuitNode ckNode = cookie.getCktNode();
		OchncCircuit ckt = cookie.getOchncCircuit();
		List linkEnds;

		// Starts with the source-side ends when this node is the circuit's source network element,
		// otherwise the destination side.
		if (ckt.getSrcNetElement().equals(ckNode.getNetElement())) {
			linkEnds = ckt.getSrcInternalSpliceLinkEnds();
		} 
		else {
			linkEnds = ckt.getDstInternalSpliceLinkEnds();
		}
		if (linkEnds.size() == 3) {
			// Expects list order trunk, och1, och2.
			trunkNce = (INetCircuitEnd) linkEnds.get(0);
			trunkEM = trunkNce.getEntityModel();
			isProtected = OchTrailHelper.isProtected(trunkEM);
			och1Nce = (INetCircuitEnd) linkEnds.get(1);
			och1EM = och1Nce.getEntityModel();
			och2Nce = (INetCircuitEnd) linkEnds.get(2);
			och2EM = och2Nce.getEntityModel();
			// If the trunk end belongs to another network element, all six fields are re-read from
			// the opposite end's list, which must also hold exactly three ends.
			if (trunkNce.getNetElement().equals(ckNode.getNetElement())) {
				// no swapping
			}
			else {
				// need to swap
				if (ckt.getSrcNetElement().equals(ckNode.getNetElement())) {
					linkEnds = ckt.getDstInternalSpliceLinkEnds();
				}
				else {
					linkEnds = ckt.getSrcInternalSpliceLinkEnds();
				}
				if (linkEnds.size() == 3) {
					trunkNce = (INetCircuitEnd) linkEnds.get(0);
					trunkEM = trunkNce.getEntityModel();
					isProtected = OchTrailHelper.isProtected(trunkEM);
					och1Nce = (INetCircuitEnd) linkEnds.get(1);
					och1EM = och1Nce.getEntityModel();
					och2Nce = (INetCircuitEnd) linkEnds.get(2);
					och2EM = och2Nce.getEntityModel();
				}
				else {
					throw new Exception("Cannot make OchTrail Internal PG with " + linkEnds.size() + 
						" OCHNC ckt ports (3 required)");

				}
			}
		} 
		else {
			throw new Exception("Cannot make OchTrail Internal PG with " + linkEnds.size() + 
				" OCHNC ckt ports (3 required)");
		}

		if (db.on()) {
			db.println("Found EM Ports: OCH1 = " + och1EM + ", OCH2 = " + och2EM + ", Trunk = " + trunkEM);
		}

		// The channel picks the outbound line port for och1 and the inbound line port for och2.
		int chan = cookie.getOchncCircuit().getCircuitOptChannel();
		ots1 = null;
		ots2 = null;

		if (och1EM != null) {
			emOTS1 = OchPortsHelper.getOutLinePort(chan, och1EM);
			// Null when no parent port carries that entity index.
			ots1 = getMapPortFromEM(emOTS1);
		}

		if (och2EM != null) {
			emOTS2 = OchPortsHelper.getInLinePort(chan, och2EM);
			ots2 = getMapPortFromEM(emOTS2);
		}
		if (db.on()) {
			db.println("Found OTS EMs: OTS1 = " + emOTS1 + ", OTS22 = " + emOTS2);
			db.println("Found OTS MapPorts: ots1 = " + ots1 + ", OTS2 = " + ots2);
		}
		// If either port is missing nothing is registered, and updatePositionInNode returns early.
		if (ots1 != null && ots2 != null) {
			// to register listening on ots ports
			setPorts(new MapPort[]{ots1, ots2});
		}
	}

	/**
	 * Linear search returning the first parent port whose entity index matches; the parent must be
	 * a CircuitMapNode or the cast throws.
	 */
	private MapPort getMapPortFromEM(IEntityModel em) {
		int emIndex = em.getEntityIndex();

		MapPort[] allPorts = parentNode.getPorts();
		if (db.on()) {
			db.println("getMapPortFromEM() seeking from " + allPorts.length + " ports");
		}
		for (int loop = 0; loop < allPorts.length; loop++) {
			MapPort p = allPorts[loop];
			if (db.on()) {
				db.println("getMapPortFromEM() checking with " + p);
			}
			int index = ((CircuitMapNode) parentNode).getEntityIndex(p);
			if (index == emIndex) {
				return p;
			}
		}
		return null;
	}


	/**
	 * Carries the circuit node and its circuit, cast to OchncCircuit at construction; any other
	 * circuit type throws ClassCastException there.
	 */
	static class OchTrailInternalPGCookie {
		private DualConnectionCircuitNode ckNode;
		private OchncCircuit ckt;

		public OchTrailInternalPGCookie(DualConnectionCircuitNode node) {
			ckNode = node;
			ckt = (OchncCircuit) node.getCircuit();
		}

		public DualConnectionCircuitNode getCktNode() {
			return ckNode;
		}

		public OchncCircuit getOchncCircuit() {
			return ckt;
		}
	}

	/**
	 * Inner class, so each port records its enclosing PG as its internal PG.
	 */
	public class InternalCircuitMapPort extends CircuitMapPort {
		private static final double PORTWIDTH = 8;
		private static final double PORTHEIGHT = 8;

		public InternalCircuitMapPort(DetailedMapNode parent) {
			super(parent,null);

			setInternalPG(OchTrailInternalPG.this);
		}

		public void graphicallyInitPort() {
			super.graphicallyInitPort();
			// Overrides whatever size the base initialization set, giving an 8 x 8 port.
			setSize(PORTWIDTH, PORTHEIGHT);
		}
	}
}
