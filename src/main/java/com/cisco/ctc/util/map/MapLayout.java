/*
 * Runs one of two ILOG graph layouts over a MapGraph and then copies the new centers of nodes not
 * marked fixed back into their stored coordinates. Each method first attaches a new layout object
 * and flags every node's fixed state, so that fixed nodes keep their places. It then bounds the
 * layout to a region of the box's size at the origin, runs it, and detaches it in a finally block.
 * Any exception from the layout run is caught and dropped, and coordinates are copied only when
 * the run completes.
 */
package com.cisco.ctc.util.map;

import ilog.views.IlvRect;
import ilog.views.graphlayout.springembedder.IlvSpringEmbedderLayout;
import ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout;

import java.awt.geom.Rectangle2D;

public class MapLayout {
	public static void doSpringLayout(AbstractGraph m, Rectangle2D bBox)
	{
		if (m == null) return;
		
		IlvSpringEmbedderLayout springLayout = new IlvSpringEmbedderLayout();
		springLayout.attach(m);

		// The cast requires m to be a MapGraph, and it is made before the try block.
		Node[] n = ((MapGraph)m).getNodes();
		
		
		for (int i = 0; i < n.length; i++) {
			Node mn = n[i];
			springLayout.setFixed(mn,mn.isFixed()); 
		}
		 springLayout.setPreserveFixedNodes(true);
		 // Only the width and height of bBox are used, so the region always starts at (0,0); a box
		 // at (50,50) of size 400x300 yields the region (0,0)-(400,300).
		 springLayout.setLayoutRegion(m.getView(),new IlvRect(0F,0F,(float)bBox.getWidth(),(float)bBox.getHeight()));

		 try { 
			springLayout.performLayout(false, true);
			// The copy is skipped when performLayout throws, so stored coordinates keep their old
			// values.
			setNodesCoordinates(m);

			} catch (Exception e1) {
			} finally {springLayout.detach();}		
		
	}
	
	public static void doUniformLengthEdgesLayout(AbstractGraph m,
			Rectangle2D bBox) {
		if (m == null) return;

		IlvUniformLengthEdgesLayout uniformLengthEdgesLayout = new IlvUniformLengthEdgesLayout();
		uniformLengthEdgesLayout.attach(m);

		Node[] n = ((MapGraph) m).getNodes();

		for (int i = 0; i < n.length; i++) {
			Node mn = n[i];
			uniformLengthEdgesLayout.setFixed(mn, mn.isFixed());
		}
		uniformLengthEdgesLayout.setPreserveFixedNodes(true);
		uniformLengthEdgesLayout.setLayoutRegion(m.getView(), new IlvRect(0, 0,
				(float) bBox.getWidth(), (float) bBox.getHeight()));
		uniformLengthEdgesLayout.setForceFitToLayoutRegion(true);

		try {

			// With these values the layout aims for 200-unit links and moves a node at most 10
			// units per iteration.
			uniformLengthEdgesLayout.setPreferredLinksLength(200F);
			uniformLengthEdgesLayout.setMaxAllowedMovePerIteration(10F);

			uniformLengthEdgesLayout.performLayout(false, true);
			setNodesCoordinates(m);

		} catch (Exception e1) {
		} finally {

			uniformLengthEdgesLayout.detach();
		}
	}

	/**
	 * Walks every graph component, skipping those that are not Nodes, and stores each unfixed
	 * node's current center as its coordinates; fixed nodes are left untouched.
	 */
	private static void setNodesCoordinates(AbstractGraph m) {
		Object[] o = m.getComponents();
		for (int j = 0; j < o.length; j++) {

			if (o[j] instanceof Node) {
				Node mn = (Node) o[j];
				if (!mn.isFixed())
					mn.setCoordinates(mn.getCenterX(), mn.getCenterY());
			}
		}
	}
}
