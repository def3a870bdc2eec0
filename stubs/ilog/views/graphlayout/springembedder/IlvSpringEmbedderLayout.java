/*
 * Stand-in for ilog.views.graphlayout.springembedder.IlvSpringEmbedderLayout of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: a force-directed node layout (linked nodes attract, all nodes repel), run for a
 * fixed number of steps with a falling step limit, from the nodes' present places, with no
 * randomness, inside the layout region.
 */
package ilog.views.graphlayout.springembedder;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;

import java.util.List;

public class IlvSpringEmbedderLayout extends IlvGraphLayout {

    private static final int ITERATIONS = 150;

    public IlvSpringEmbedderLayout() {
    }

    protected void layout(boolean redraw) {
        List<IlvGraphic> nodes = nodes();
        int n = nodes.size();
        if (n == 0)
            return;
        IlvRect region = getLayoutRegion();
        List<int[]> edges = edges(nodes);
        double[][] p = centers(nodes);
        double k = Math.sqrt(Math.max(1, region.width * region.height) / n);
        double temperature = Math.max(region.width, region.height) / 10;
        for (int it = 0; it < ITERATIONS; it++) {
            double[][] d = new double[n][2];
            for (int i = 0; i < n; i++) {
                for (int j = i + 1; j < n; j++) {
                    double dx = p[i][0] - p[j][0], dy = p[i][1] - p[j][1];
                    double dist = Math.max(0.01, Math.hypot(dx, dy));
                    double f = k * k / dist;
                    d[i][0] += dx / dist * f;
                    d[i][1] += dy / dist * f;
                    d[j][0] -= dx / dist * f;
                    d[j][1] -= dy / dist * f;
                }
            }
            for (int[] e : edges) {
                double dx = p[e[0]][0] - p[e[1]][0], dy = p[e[0]][1] - p[e[1]][1];
                double dist = Math.max(0.01, Math.hypot(dx, dy));
                double f = dist * dist / k;
                d[e[0]][0] -= dx / dist * f;
                d[e[0]][1] -= dy / dist * f;
                d[e[1]][0] += dx / dist * f;
                d[e[1]][1] += dy / dist * f;
            }
            double limit = temperature * (1 - it / (double) ITERATIONS);
            for (int i = 0; i < n; i++) {
                if (isPinned(nodes.get(i)))
                    continue;
                double len = Math.hypot(d[i][0], d[i][1]);
                if (len > 0) {
                    double step = Math.min(len, limit);
                    p[i][0] += d[i][0] / len * step;
                    p[i][1] += d[i][1] / len * step;
                }
                clamp(p[i], region);
            }
        }
        moveNodes(nodes, p, redraw);
    }
}
