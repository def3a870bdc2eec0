/*
 * Stand-in for ilog.views.graphlayout.link.shortlink.IlvShortLinkLayout of the ILOG JViews
 * graph-drawing library, which no package registry here serves. Written from this project's
 * callers only: a link layout. Each link runs straight between its end nodes; when several links
 * join the same two nodes, all but the first get one bend point, pushed aside by the link offset
 * times their rank, alternately to either side, so that they do not overlap. The connector style
 * is kept for callers; the links end where the nodes' connectors put them.
 */
package ilog.views.graphlayout.link.shortlink;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.graphlayout.IlvGraphLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IlvShortLinkLayout extends IlvGraphLayout {

    private float linkOffset = 2;
    private int globalConnectorStyle;

    public IlvShortLinkLayout() {
    }

    public void setLinkOffset(float offset) {
        linkOffset = offset;
    }

    /**
     * The style is only stored and never read here, while the library's layout uses it to place
     * link ends on the nodes.
     */
    public void setGlobalConnectorStyle(int style) {
        globalConnectorStyle = style;
    }

    protected void layout(boolean redraw) {
        Map<String, List<IlvLinkImage>> byPair = new LinkedHashMap<String, List<IlvLinkImage>>();
        for (IlvGraphic node : nodes()) {
            IlvGraphicEnumeration e = getGrapher().getLinks(node);
            while (e.hasMoreElements()) {
                IlvGraphic g = e.nextElement();
                if (!(g instanceof IlvLinkImage))
                    continue;
                IlvLinkImage link = (IlvLinkImage) g;
                int a = System.identityHashCode(link.getFrom()), b = System.identityHashCode(link.getTo());
                String key = Math.min(a, b) + "-" + Math.max(a, b);
                List<IlvLinkImage> list = byPair.get(key);
                if (list == null)
                    byPair.put(key, list = new ArrayList<IlvLinkImage>());
                if (!list.contains(link))
                    list.add(link);
            }
        }
        for (List<IlvLinkImage> links : byPair.values()) {
            for (int i = 0; i < links.size(); i++) {
                IlvLinkImage link = links.get(i);
                link.setIntermediateLinkPoints(null, 0, 0);
                if (i == 0)
                    continue;
                IlvPoint[] pts = link.getLinkPoints(null);
                IlvPoint a = pts[0], b = pts[pts.length - 1];
                double dx = b.x - a.x, dy = b.y - a.y;
                double len = Math.hypot(dx, dy);
                if (len == 0)
                    continue;
                int rank = (i + 1) / 2;
                double side = (i % 2 == 1 ? 1 : -1) * rank * linkOffset;
                IlvPoint bend = new IlvPoint((float) ((a.x + b.x) / 2 - dy / len * side),
                                             (float) ((a.y + b.y) / 2 + dx / len * side));
                link.setIntermediateLinkPoints(new IlvPoint[] { bend }, 0, 1);
            }
        }
    }
}
