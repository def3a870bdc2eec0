/*
 * Stand-in for ilog.views.graphlayout.uniformlengthedges.IlvUniformLengthEdgesLayout of the ILOG
 * JViews graph-drawing library, which no package registry here serves. Written from this
 * project's callers only: moves nodes step by step (at most the allowed move per step) so that
 * links get the preferred length and unlinked nodes stay at least that far apart; deterministic.
 * With force-fit, the result is then scaled into the layout region.
 */
package ilog.views.graphlayout.uniformlengthedges;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;

import java.util.List;

/**
 * Moves the nodes step by step toward links of the preferred length; in this stub every run always
 * takes a fixed 300 steps, unlike the library layout, whose iteration count can be set with
 * setAllowedNumberOfIterations.
 */
public class IlvUniformLengthEdgesLayout extends IlvGraphLayout {

    private static final int ITERATIONS = 300;

    private float preferredLinksLength = 60;
    private float maxAllowedMovePerIteration = 5;
    private boolean forceFitToLayoutRegion;

    public IlvUniformLengthEdgesLayout() {
    }

    public void setPreferredLinksLength(float length) {
        preferredLinksLength = length;
    }

    public void setMaxAllowedMovePerIteration(float move) {
        maxAllowedMovePerIteration = move;
    }

    public void setForceFitToLayoutRegion(boolean fit) {
        forceFitToLayoutRegion = fit;
    }

    protected void layout(boolean redraw) {
        List<IlvGraphic> nodes = nodes();
        int n = nodes.size();
        if (n == 0)
            return;
        List<int[]> edges = edges(nodes);
        boolean[][] linked = new boolean[n][n];
        for (int[] e : edges)
            linked[e[0]][e[1]] = linked[e[1]][e[0]] = true;
        double[][] p = centers(nodes);
        double len = preferredLinksLength;
        for (int it = 0; it < ITERATIONS; it++) {
            double[][] d = new double[n][2];
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double dx = p[j][0] - p[i][0], dy = p[j][1] - p[i][1];
                    double dist = Math.max(0.01, Math.hypot(dx, dy));
                    double f;
                    if (linked[i][j])
                        f = (dist - len) / 2;
                    else if (dist < len)
                        f = (dist - len) / 2;
                    else
                        continue;
                    d[i][0] += dx / dist * f;
                    d[i][1] += dy / dist * f;
                    d[j][0] -= dx / dist * f;
                    d[j][1] -= dy / dist * f;
                }
            }
            for (int i = 0; i < n; i++) {
                if (isPinned(nodes.get(i)))
                    continue;
                double m = Math.hypot(d[i][0], d[i][1]);
                if (m > maxAllowedMovePerIteration) {
                    d[i][0] *= maxAllowedMovePerIteration / m;
                    d[i][1] *= maxAllowedMovePerIteration / m;
                }
                p[i][0] += d[i][0];
                p[i][1] += d[i][1];
            }
        }
        if (forceFitToLayoutRegion)
            fit(nodes, p, getLayoutRegion());
        moveNodes(nodes, p, redraw);
    }

    /** Scales the free nodes' centres into the region, keeping their proportions. */
    private void fit(List<IlvGraphic> nodes, double[][] p, IlvRect region) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        int free = 0;
        for (int i = 0; i < p.length; i++) {
            if (isPinned(nodes.get(i)))
                continue;
            free++;
            minX = Math.min(minX, p[i][0]);
            minY = Math.min(minY, p[i][1]);
            maxX = Math.max(maxX, p[i][0]);
            maxY = Math.max(maxY, p[i][1]);
        }
        if (free == 0)
            return;
        double w = maxX - minX, h = maxY - minY;
        double s = 1;
        if (w > region.width || h > region.height)
            s = Math.min(w > 0 ? region.width / w : 1, h > 0 ? region.height / h : 1);
        for (int i = 0; i < p.length; i++) {
            if (isPinned(nodes.get(i)))
                continue;
            p[i][0] = (p[i][0] - minX) * s + minX;
            p[i][1] = (p[i][1] - minY) * s + minY;
        }
        // then shift the whole into the region
        double sx = 0, sy = 0;
        if (minX < region.x)
            sx = region.x - minX;
        else if (minX + w * s > region.x + region.width)
            sx = region.x + region.width - (minX + w * s);
        if (minY < region.y)
            sy = region.y - minY;
        else if (minY + h * s > region.y + region.height)
            sy = region.y + region.height - (minY + h * s);
        for (int i = 0; i < p.length; i++) {
            if (!isPinned(nodes.get(i))) {
                p[i][0] += sx;
                p[i][1] += sy;
            }
        }
    }
}
