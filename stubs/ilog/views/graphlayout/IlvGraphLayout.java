/*
 * Stand-in for ilog.views.graphlayout.IlvGraphLayout of the ILOG JViews graph-drawing library,
 * which no package registry here serves. Written from this project's callers only: what the
 * layouts have in common. A layout is attached to a grapher, may keep some nodes fixed, places
 * nodes inside a layout region, and can lay the grapher out again whenever its content changes
 * (auto layout). Layouts here are simple and deterministic.
 */
package ilog.views.graphlayout;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvLinkImage;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class IlvGraphLayout {

    private IlvGrapher grapher;
    private final Set<Object> fixed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private boolean preserveFixedNodes;
    private IlvRect region;
    private boolean autoLayout;
    private boolean inLayout;
    private final ManagerContentChangedListener autoListener = new ManagerContentChangedListener() {
        public void contentsChanged(ManagerContentChangedEvent event) {
            if (autoLayout && !inLayout)
                performLayout(false, true);
        }
    };

    protected IlvGraphLayout() {
    }

    public void attach(IlvGrapher grapher) {
        detach();
        this.grapher = grapher;
        if (grapher != null && autoLayout)
            grapher.addManagerContentChangedListener(autoListener);
    }

    public void detach() {
        if (grapher != null)
            grapher.removeManagerContentChangedListener(autoListener);
        grapher = null;
    }

    public IlvGrapher getGrapher() {
        return grapher;
    }

    public void setFixed(Object node, boolean fix) {
        if (fix)
            fixed.add(node);
        else
            fixed.remove(node);
    }

    public boolean isFixed(Object node) {
        return fixed.contains(node);
    }

    /** When set, fixed nodes are not moved by the layout. */
    public void setPreserveFixedNodes(boolean preserve) {
        preserveFixedNodes = preserve;
    }

    /** The region to lay out in: rect is in the coordinates of view (manager coordinates without one). */
    public void setLayoutRegion(IlvManagerView view, IlvRect rect) {
        IlvRect r = new IlvRect(rect);
        if (view != null) {
            IlvTransformer t = view.getTransformer();
            t.inverse(r);
        }
        region = r;
    }

    /** The layout region in manager coordinates; the content's bounds when none was set. */
    public IlvRect getLayoutRegion() {
        if (region != null)
            return new IlvRect(region);
        IlvRect r = grapher == null ? new IlvRect() : grapher.computeBBox(null);
        if (r.width < 1 || r.height < 1)
            r = new IlvRect(r.x, r.y, Math.max(r.width, 800), Math.max(r.height, 600));
        return r;
    }

    public void setAutoLayout(boolean auto) {
        autoLayout = auto;
        if (grapher != null) {
            grapher.removeManagerContentChangedListener(autoListener);
            if (auto)
                grapher.addManagerContentChangedListener(autoListener);
        }
    }

    /** Lays out the attached grapher; does nothing when none is attached. */
    public void performLayout(boolean force, boolean redraw) {
        // The force argument is ignored in this stub, so the grapher is always laid out; in
        // JViews, when force is false the layout runs only if the graph or the layout parameters
        // changed since the last run.
        if (grapher == null || inLayout)
            return;
        inLayout = true;
        try {
            layout(redraw);
        } finally {
            inLayout = false;
        }
        if (redraw)
            grapher.reDraw();
    }

    protected abstract void layout(boolean redraw);

    // -- helpers for the node layouts

    /** The grapher's nodes. */
    protected List<IlvGraphic> nodes() {
        List<IlvGraphic> res = new ArrayList<IlvGraphic>();
        IlvGraphicEnumeration e = grapher.getObjects();
        while (e.hasMoreElements()) {
            IlvGraphic g = e.nextElement();
            if (grapher.isNode(g))
                res.add(g);
        }
        return res;
    }

    /** The links between the given nodes, as pairs of node indexes. */
    protected List<int[]> edges(List<IlvGraphic> nodes) {
        Map<IlvGraphic, Integer> index = new IdentityHashMap<IlvGraphic, Integer>();
        for (int i = 0; i < nodes.size(); i++)
            index.put(nodes.get(i), Integer.valueOf(i));
        List<int[]> res = new ArrayList<int[]>();
        Set<IlvGraphic> seen = Collections.newSetFromMap(new IdentityHashMap<IlvGraphic, Boolean>());
        for (IlvGraphic n : nodes) {
            IlvGraphicEnumeration e = grapher.getLinks(n);
            while (e.hasMoreElements()) {
                IlvGraphic g = e.nextElement();
                if (!(g instanceof IlvLinkImage) || !seen.add(g))
                    continue;
                Integer a = index.get(((IlvLinkImage) g).getFrom());
                Integer b = index.get(((IlvLinkImage) g).getTo());
                if (a != null && b != null && a.intValue() != b.intValue())
                    res.add(new int[] { a.intValue(), b.intValue() });
            }
        }
        return res;
    }

    /** True when the layout must leave node where it is. */
    protected boolean isPinned(IlvGraphic node) {
        return preserveFixedNodes && isFixed(node);
    }

    /** Centres of the nodes; nodes on the same spot are spread on a small circle, in order. */
    protected double[][] centers(List<IlvGraphic> nodes) {
        double[][] p = new double[nodes.size()][2];
        for (int i = 0; i < p.length; i++) {
            IlvRect r = nodes.get(i).boundingBox();
            p[i][0] = r.getCenterX();
            p[i][1] = r.getCenterY();
            for (int j = 0; j < i; j++) {
                if (p[j][0] == p[i][0] && p[j][1] == p[i][1] && !isPinned(nodes.get(i))) {
                    double a = 2 * Math.PI * i / p.length;
                    p[i][0] += 10 * Math.cos(a) + 1;
                    p[i][1] += 10 * Math.sin(a);
                }
            }
        }
        return p;
    }

    /** Moves each node that is not pinned to its new centre, through the grapher. */
    protected void moveNodes(List<IlvGraphic> nodes, double[][] p, boolean redraw) {
        for (int i = 0; i < nodes.size(); i++) {
            IlvGraphic n = nodes.get(i);
            if (isPinned(n))
                continue;
            IlvRect r = n.boundingBox();
            grapher.moveObject(n, (float) (p[i][0] - r.width / 2), (float) (p[i][1] - r.height / 2), redraw);
        }
    }

    /** Keeps a centre inside the region. */
    protected static void clamp(double[] p, IlvRect r) {
        p[0] = Math.max(r.x, Math.min(r.x + r.width, p[0]));
        p[1] = Math.max(r.y, Math.min(r.y + r.height, p[1]));
    }
}
