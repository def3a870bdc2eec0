package sellatix.cms.ui.shelf;

import sellatix.cms.idl.EtherMedia.eTransponderMode;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.CubicCurve2D;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Extends the CardView to support drawing transponder stuff
 */
public class G1000CardView extends CardView {

	/**
	 * Debug object  
	 */
	private final static SDebug db = new SDebug("G1000CardView");
	
	/**
	 * The HdGe notifier and its observer are both null for modules that are not HdGe. In that case
	 * transponderPairings stays null and no transponder curves are painted.
	 */
	protected Observer transponderChangeObserver;
	protected Collection transponderPairings;
	protected Map portIndexToPort;
	protected HdGeModuleModel.TransponderChangeNotifier tco = null;

	public G1000CardView(ModuleModel parent) {
		super(parent);
		if(parent instanceof HdGeModuleModel) { // not every module is an HdGe module
			// register for transponder changes with the HdGe module's notifier
			transponderChangeObserver = new TransponderChangeObserver();
			tco = ((HdGeModuleModel)parent).getTransponderChangeNotifier();
			tco.addObserver(transponderChangeObserver);
			// get current transponder pairings
			transponderPairings = tco.getCurrentTransponderPairingsWithoutDuplicates();
		}
	}

	protected void setAlarmColor(int colorToUse) {
		// colorToUse must be a valid index into severityColor.
		setBackground(severityColor[colorToUse]);
		repaint();
	}
	
	public void paint(Graphics g) {
		super.paint(g);
		if (is327) {
			drawTransponderCurves327((Graphics2D)g);		
		} else {
			drawTransponderCurves454((Graphics2D)g);			
		}
	}
	
	public void dispose() {
		// The observer is removed before super.dispose, so no notification can repaint a disposed
		// view. Clearing the pairings makes any later paint skip the curves.
		if(transponderChangeObserver != null && tco != null) {
			// unregister TransponderChangeNotifier
			tco.deleteObserver(transponderChangeObserver);
			transponderPairings = null;
			transponderChangeObserver = null;
		}
		super.dispose();
	}

	
	/**
	 * Adds port graphic components for the ports on this card
	 * @param vertical
	 */
	protected void addPorts(boolean vertical) {
		// The map is created lazily and is not cleared. Calling this again overwrites entries by
		// index, but keeps stale ones.
		if (portIndexToPort == null)
			portIndexToPort = new HashMap();

		java.awt.GridBagConstraints cPort = new java.awt.GridBagConstraints();
		
		Insets insets;
		if (!is327) {
			// The 454 layout stacks ports vertically and reserves left and right space for the
			// curves and arrows. The 327 layout reserves top and bottom space instead.
			insets = new Insets(2,32,2,22); // ethernet 454 cards left and right edge	
		} else {
			insets = new Insets(32,2,24,2); // ethernet 327 cards upper and bottom edge	
		}
		
		cPort.gridx = 1;
		cPort.gridy = 0;
		cPort.gridwidth  = 1;
		cPort.gridheight = 1;
		cPort.weightx = 1;
		cPort.weighty = 1;
		cPort.insets = insets;
		
		PortModel pm = null;
		for (int i = 0; i < numPorts; i++) {
			// Entries that are not PortModel are skipped, which leaves that slot of ports unset
			// and without a grid cell.
			if (portModels.get(i) instanceof PortModel) {
				pm = (PortModel)portModels.get(i);
				ports[i] = new GenericPortGraphic(this, pm, pm.getPort(), pm.isSpecial(), new Dimension(30, 30));  
				
				// Grid positions start at 1, so port i goes to row or column i+1.
				if (vertical)
					cPort.gridy = i + 1;
				else
					cPort.gridx = i + 1;
				
				// The map key is the model's interface index. The curve code looks ports up by
				// this index, not by position i.
				Integer index = new Integer(pm.getIndex());
				
				portIndexToPort.put(index, ports[i]);
				
				add(ports[i], cPort);
			}
		}
		
		repaint();
	}
	
	private class TransponderChangeObserver implements Observer {
		public void update(Observable obj, Object arg) {
			// forget the pairings we have so that we can't paint them later
			transponderPairings = null;
			
			repaint();
			// arg must be the collection of pairing entries that the curve methods iterate.
			transponderPairings = (Collection)arg;
			
			repaint();			
		}		
	}
	
	public static void drawArrow(Graphics2D g, Rectangle bounds, boolean cap1,
			boolean cap2, boolean vertical, java.awt.Color color) {

		
		// get initial color
		Color initial = g.getColor();
		
		g.setColor(color);

		if (cap1) {
			// first connector, points "outwards" when horizontal
			
			int midnoderx = (int)bounds.getCenterX();
			int midnodery = (int)bounds.getCenterY(); 
			
			// Horizontal arrows are drawn to the right of the port. The outgoing arrow sits a
			// sixth of the height above the center, and the incoming arrow sits below it.
			if (!vertical) {
				// reassign x1
				int x1 = midnoderx + (int)bounds.getWidth()/2 + 2;  
				// reassign y1
				int y1 = midnodery - (int)bounds.getHeight()/6;   
				// reassign x2 to be the end of port node, but don't let it go past clip
				int x2 = Math.min(x1 + (int)bounds.getWidth()/2, (int)g.getClipBounds().getWidth()-3);
				// if clip reduced the return to path, add back half the width
				if (x2 < x1) {
					// When the clip is too narrow, the arrow is allowed to extend past the clip
					// instead of reversing direction.
					x2 = x1 + (int)bounds.getWidth()/2;
				}
				// y2 equals y1
				int y2 = y1;
				// draw the arrow
				// first line
				g.drawLine(x1,y1,x2-(int)bounds.getWidth()/6,y2);
				// draw arrowhead
				int ox[] = {x2,   x2-(int)bounds.getWidth()/6, x2-(int)bounds.getWidth()/6,   x2};
			    int oy[] = {y1,   y2 - (int)bounds.getHeight()/8,   y2 + (int)bounds.getHeight()/8,   y2};			
				g.drawPolyline(ox,oy,4);
			} else {
				// reassign y1 to be directly above the center of the node				
				int y1 = midnodery - ((int)bounds.getHeight()/2 + 2);
				// x1 is a sixth of the width left of the center
				int x1 = midnoderx - (int)bounds.getWidth()/6;
				// reassign y2 as before
				int y2 = y1 - (int)bounds.getHeight()/2;
				// reassign x2 as before
				int x2 = x1;
				// draw the line
				g.drawLine(x1,y1-(int)(bounds.getHeight()/5),x2,y2);
				/*
				 * We're going to draw an arrow head (downward)
				 */
				int ox[] = {x2-(int)(bounds.getWidth()/9),   x1, x1+(int)(bounds.getWidth()/9),   x2-(int)(bounds.getWidth()/9)};
			    int oy[] = {y1-(int)(bounds.getHeight()/5),   y1, y1-(int)(bounds.getHeight()/5),   y1-(int)(bounds.getHeight()/5)};
				// draw arrow head so that it fills
				g.drawPolyline(ox,oy,4);
			}
		}

		if (cap2) {
			
			int midnoderx = (int)bounds.getCenterX();
			int midnodery = (int)bounds.getCenterY(); 
			
			if (!vertical) {
				// second connector, points "inwards"
				// x1 is midnode x + half port width + 2
				int x1 = midnoderx + (int)bounds.getWidth()/2 + 2;  
				// y1 is midnode y + a sixth of the port height
				int y1 = midnodery + (int)bounds.getHeight()/6;   
				// reassign x2 to be the end of port node, but don't let it be past 3 less than the clip width
				int x2 = Math.min(x1 + (int)bounds.getWidth()/2, (int)g.getClipBounds().getWidth()-3);
				// if clip reduced the return to path, add back half the width
				if (x2 < x1) {
					x2 = x1 + (int)bounds.getWidth()/2;
				}
				int y2 = y1;
				// draw the arrow
				// first line
				g.drawLine(x1+(int)bounds.getWidth()/6,y1,x2,y2);
				// draw arrowhead
				int ox[] = {x1, x1 + (int)bounds.getWidth()/6, x1 + (int)bounds.getWidth()/6, x1};
			    int oy[] = {y1, y2 - (int)bounds.getHeight()/8,   y2 + (int)bounds.getHeight()/8,   y1};			
				g.drawPolyline(ox,oy,4);
			} else {
				// x1 is a sixth of the width to the right of midpoint
				int x1 = midnoderx + (int)bounds.getWidth()/6;  
				// y1 is just above midpoint
				int y1 = midnodery - ((int)bounds.getHeight()/2 + 2);
				// reassign y2 
				int y2 = y1 - (int)bounds.getHeight()/2;
				// reassign x2 
				int x2 = x1;
				// draw the arrow
				// first line
				g.drawLine(x1,y1,x2,y2+(int)bounds.getHeight()/5);
				/*
				 * We're going to draw an arrow head (upward)
				 */
				int ox[] = {x2,   x2-(int)bounds.getWidth()/9, x2+(int)bounds.getWidth()/9,   x2};
			    int oy[] = {y2,  y2+(int)bounds.getHeight()/5,   y2+(int)bounds.getHeight()/5,   y2};
				// draw arrow head so that it fills
				g.drawPolyline(ox,oy,4);
			}
		}
		// The caller's color is restored, so callers do not need to save it themselves.
		g.setColor(initial);
	}

	private void drawTransponderCurves454(Graphics2D g) {
		// This is null for non-HdGe modules and briefly during a transponder change.
		if (transponderPairings == null || g == null)
			return;

		Iterator i = transponderPairings.iterator();
		// Indexed by the distance between the paired ports, so that distance must be 0 to 3.
		// Nearer ports get larger divisors and therefore tighter curves: a 30-pixel port bulges
		// 13.3 px at distance 0 or 1, and 30 px at distance 2 or 3.
		double distFactor[] = { 2.25, 2.25, 1, 1 };
		int ifIndex = 0;
		
		// set rendering hints to get good smooth line (slower, but nicer)
		RenderingHints rh = g.getRenderingHints();
		rh.put(RenderingHints.KEY_ANTIALIASING, 
					   RenderingHints.VALUE_ANTIALIAS_ON);
		while (i.hasNext()) {
			
			HdGeModuleModel.sGmacLineAdminInfo_4_01_Key entry = 
				(HdGeModuleModel.sGmacLineAdminInfo_4_01_Key)i.next();
			
			if(entry.getValue().mode == eTransponderMode.TRANSPONDER_NONE)
				continue;

			// The lower index is always p1, so the curve runs top-to-bottom regardless of which
			// side of the pairing the entry came from.
			ifIndex = Math.min(entry.getIndex(), entry.getValue().transpondingInterface);
			int transponderInterfaceIndex = Math.max(entry.getIndex(), entry.getValue().transpondingInterface);
			
			// get port graphic components of port once again
			Rectangle p1r = ((GenericPortGraphic)portIndexToPort.get(new Integer(ifIndex))).getBounds(); 
			Rectangle p2r = ((GenericPortGraphic)portIndexToPort.get(new Integer(transponderInterfaceIndex))).getBounds();
			
			// this is the distance between p1 and p2 in # of ports
			short dist = (short)Math.abs(entry.getIndex() - entry.getValue().transpondingInterface);
			
			// if we're not doing one-port bidirectional, then we can draw a single line between the port nodes
			if(entry.getValue().mode != eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {
				
				// The curve starts on the left edge of p1. x2 equals x1 so both ends share the
				// same edge, and only the control points bend it outward.
				double x1 = p1r.getCenterX() - p1r.getWidth()/2.0;
				double y1 = p1r.getCenterY();
				double x2 = x1;  // no real slope yet
				double y2 = p2r.getCenterY();
				
				CubicCurve2D.Double curve = new CubicCurve2D.Double(x1, y1, 
						x1 - p1r.getWidth() / distFactor[dist], y1 + (y2-y1)/100,  
						x2 - p2r.getWidth() / distFactor[dist], y2 - (y2-y1)/100,
						x2, y2);
				
				if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_BIDIRECTIONAL) {
					// bidirectional has both
					drawArrow(g, p1r, true, true, false, Color.black);
					drawArrow(g, p2r, true, true, false, Color.black);
				} else if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY) {
					// This is true when the entry belongs to the lower-index port, which decides
					// which end gets the incoming arrow.
					if (entry.ifIndex == ifIndex) {    
						// p2 receives from p1 
						// draw incoming on port 1
						drawArrow(g, p1r, false, true, false, Color.black);
						// and outgoing on port 2
						drawArrow(g, p2r, true, false, false, Color.black);						
					} else {  // p1 receives from p2
						drawArrow(g, p1r, true, false, false, Color.black);					
						drawArrow(g, p2r, false, true, false, Color.black);						
					}
				} else if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY) {
					if (entry.ifIndex == ifIndex) {  // p2 transmits to p1
						drawArrow(g, p1r, true, false, false, Color.black);				
						drawArrow(g, p2r, false, true, false, Color.black);
					} else {   // p1 transmits to p2
						// draw incoming on port 1
						drawArrow(g, p1r, false, true, false, Color.black);
						// and outgoing on port 2
						drawArrow(g, p2r, true, false, false, Color.black);						
					}					
				}
				g.draw(curve);
			} else {
				// draw a line that loops from and to the same left edge of the port
				if (entry.getValue().mode == eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {
					// bidirectional has both
					// x1 is 1 pixel in from left edge of port
					double x1 = p1r.getCenterX() - (p1r.getWidth()/2.0 - 1);
					// y1 is 3 pixels below the top edge
					double y1 = p1r.getCenterY() - p1r.getHeight()/2.0 + 3;
					// x2 is the same
					double x2 = x1;
					// y2 is 2 pixels above the bottom
					double y2 = p2r.getCenterY() + p2r.getHeight()/2.0 - 2;
					
					CubicCurve2D.Double curve = new CubicCurve2D.Double(x1, y1,
							x1 - p1r.getWidth() / distFactor[dist], y1 + (y2-y1)/100,  
							x2 - p2r.getWidth() / distFactor[dist], y2 - (y2-y1)/100,
							x2, y2);
					drawArrow(g, p1r, true, true, false, Color.black);
					g.draw(curve);
				}
			}
		}
		// reset rendering hints
		rh.put(RenderingHints.KEY_ANTIALIASING, 
				   RenderingHints.VALUE_ANTIALIAS_OFF);

	}
	
	private void drawTransponderCurves327(Graphics2D g) {
		if (transponderPairings == null || g == null)
			return;

		Iterator i = transponderPairings.iterator();
		int ifIndex = 0;
		
		// set rendering hints to get good smooth line (slower, but nicer)
		RenderingHints rh = g.getRenderingHints();
		rh.put(RenderingHints.KEY_ANTIALIASING, 
					   RenderingHints.VALUE_ANTIALIAS_ON);
		while (i.hasNext()) {
			
			HdGeModuleModel.sGmacLineAdminInfo_4_01_Key entry = 
				(HdGeModuleModel.sGmacLineAdminInfo_4_01_Key)i.next();
			
			if(entry.getValue().mode == eTransponderMode.TRANSPONDER_NONE)
				continue;

			// Same ordering as in the 454 drawing. For this horizontal layout, p1 is the left-hand
			// port.
			ifIndex = Math.min(entry.getIndex(), entry.getValue().transpondingInterface);
			int transponderInterfaceIndex = Math.max(entry.getIndex(), entry.getValue().transpondingInterface);
			
			// get port graphic components of port once again
			Rectangle p1r = ((GenericPortGraphic)portIndexToPort.get(new Integer(ifIndex))).getBounds(); 
			Rectangle p2r = ((GenericPortGraphic)portIndexToPort.get(new Integer(transponderInterfaceIndex))).getBounds();
			
			// if we're not doing one-port bidirectional, then we can draw a single line between the port nodes
			if(entry.getValue().mode != eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {

				// x1 is just the center of the port we care about
				double x1 = p1r.getCenterX();
				// y1 is 1/2 the port height below the center
				double y1 = p1r.getCenterY() + p1r.getHeight() / 2.0;
				// x2 is the center of the second port
				double x2 = p2r.getCenterX();
				// but make y2 the same as y1
				double y2 = y1;

				// Both ends sit on the bottom edges, and the control points drop one port height
				// below, so the curve hangs under the ports.
				CubicCurve2D.Double curve = new CubicCurve2D.Double(x1, y1, 
						x1 + p1r.getWidth()/12.0, y1 + p1r.getHeight(),  
						x2 - p2r.getWidth()/12.0, y2 + p2r.getHeight(),
						x2, y2);
				
				if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_BIDIRECTIONAL) {
					// bidirectional has both
					// for this card, arrows always point up or down
					drawArrow(g, p1r, true, true, true, Color.black);
					drawArrow(g, p2r, true, true, true, Color.black);
				} else if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_RX_ONLY) {
					// Unlike the 454 drawing, direction ignores which side of the pairing the
					// entry is. p1 always gets the incoming arrow for receive-only mode.
					drawArrow(g, p1r, false, true, true, Color.black);
					drawArrow(g, p2r, true, false, true, Color.black);
				} else if (entry.getValue().mode == eTransponderMode.TRANSPONDER_TWO_PORT_TX_ONLY) {
					drawArrow(g, p1r, true, false, true, Color.black);
					drawArrow(g, p2r, false, true, true, Color.black);
				}
				g.draw(curve);
			} else {
				// draw a line that loops from and to the same bottom edge of the port
				if (entry.getValue().mode == eTransponderMode.TRANSPONDER_ONE_PORT_BIDIRECTIONAL) {
					// bidirectional has both
					// x1 is 2 pixels from the left edge
					double x1 = p1r.getCenterX() - (p1r.getWidth()/2.0 - 2);
					// y1 is 1/2 the port height below the center
					double y1 = p1r.getCenterY() + p1r.getHeight() / 2.0;
					// x2 is 2 pixels from the right edge
					double x2 = p2r.getCenterX() + (p2r.getWidth()/2.0 - 2);
					// but make y2 the same as y1
					double y2 = y1;

					CubicCurve2D.Double curve = new CubicCurve2D.Double(x1, y1, 
							x1 + p1r.getWidth()/12.0, y1 + p1r.getHeight(),  
							x2 - p2r.getWidth()/12.0, y2 + p2r.getHeight(),
							x2, y2);
					drawArrow(g, p1r, true, true, true, Color.black);
					g.draw(curve);
				}
			}
		}
		// reset rendering hints
		rh.put(RenderingHints.KEY_ANTIALIASING, 
				   RenderingHints.VALUE_ANTIALIAS_OFF);

	}
}
