package com.cisco.ctc.util.map;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The view of a map graph: keeps the last mouse position, centres the view on nodes, tells
 * whether nodes are visible, and gives access to its transformer as a MapTransformer. The view's
 * background follows the background colour of the graph it shows.
 */
public abstract class MapView extends AbstractView
{
    /** View point of the last mouse press, release or click. */
    protected Point2D.Double hitPosition = new Point2D.Double();

    /**
     * Keeps the caller's point object itself, not a copy.
     */
    void setHitPosition(Point2D.Double p)
    {
        hitPosition = p;
    }

    public MapGraph getMapGraph()
    {
        AbstractGraph g = getGraph();
        return g instanceof MapGraph ? (MapGraph) g : null;
    }

    public void setGraph(AbstractGraph graph)
    {
        super.setGraph(graph);
        // Only a MapGraph carries a background colour; any other graph leaves the view's
        // background as it was.
        if (graph instanceof MapGraph)
            super.setBackground(((MapGraph) graph).getBackgroundColor());
    }

    public void setBackgroundColor(Color color)
    {
        // The colour is stored in the graph as well, so setting the same graph again later keeps
        // it.
        MapGraph g = getMapGraph();
        if (g != null)
            g.setBackgroundColor(color);
        setBackground(color);
    }

    public MapTransformer getMapTransformer()
    {
        return new MapTransformer(getTransformer());
    }

    public void setMapTransformer(MapTransformer mt)
    {
        // mt must not be null; the view gets a new transformer built from mt's, not mt's own
        // object.
        setTransformer(new IlvTransformer(mt.getTransform()));
    }

    /**
     * World bounds of the given nodes (null entries are skipped); empty at the origin when there
     * is none.
     */
    public Rectangle2D getRect(Node[] nodes)
    {
        Rectangle2D r = null;
        for (int i = 0; nodes != null && i < nodes.length; i++)
        {
            if (nodes[i] == null)
                continue;
            // World bounds without a transformer; e.g. nodes at (0,0,10,10) and (20,5,10,10) give
            // (0,0,30,15).
            IlvRect b = nodes[i].boundingBox();
            if (r == null)
                r = new Rectangle2D.Double(b.x, b.y, b.width, b.height);
            else
                r.add(b);
        }
        return r == null ? new Rectangle2D.Double() : r;
    }

    /**
     * True when every given node (null entries are skipped) lies wholly in the visible part of
     * the view.
     */
    public boolean isNodesInView(Node[] nodes)
    {
        Rectangle visible = visibleRect();
        IlvTransformer t = getTransformer();
        for (int i = 0; nodes != null && i < nodes.length; i++)
        {
            if (nodes[i] == null)
                continue;
            // View bounds under the current transformer, compared with the visible rectangle in
            // the same view pixels. No nodes at all gives true.
            IlvRect b = nodes[i].boundingBox(t);
            if (!visible.contains(b))
                return false;
        }
        return true;
    }

    /**
     * Scrolls so the centre of the given nodes is in the middle of the visible area; the zoom is
     * kept.
     */
    public void centerView(Node[] nodes)
    {
        Rectangle2D r = getRect(nodes);
        // The empty rectangle at the origin from getRect stands for no nodes; a zero-size node
        // exactly at the origin is skipped the same way.
        if (r.isEmpty() && r.getX() == 0 && r.getY() == 0)
            return;
        centerOn(r.getCenterX(), r.getCenterY());
    }

    /**
     * Centres the view on the nodes of the graph shown, or on the canvas centre when it has none.
     */
    public void centerView()
    {
        MapGraph g = getMapGraph();
        Node[] nodes = g == null ? new Node[0] : g.getNodes();
        if (nodes.length > 0)
            centerView(nodes);
        else
            centerOn(getCanvasCenterX(), getCanvasCenterY());
    }

    private void centerOn(double x, double y)
    {
        IlvTransformer t = getTransformer();
        IlvPoint p = new IlvPoint((float) x, (float) y);
        // World point to view pixels; e.g. a visible centre of (400,300) and a point shown at
        // (100,50) scroll the view by (300,250).
        t.apply(p);
        Rectangle visible = visibleRect();
        translate((float) (visible.getCenterX() - p.x), (float) (visible.getCenterY() - p.y), true);
    }
}
