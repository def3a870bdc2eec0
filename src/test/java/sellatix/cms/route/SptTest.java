/*
 * Builds small networks in memory and checks the route search over them. Elements and links are
 * dynamic proxies whose handlers answer from values captured when they are made. Each link is
 * appended to its source's list in the adjacency map, which an element hands out as its adjacency
 * list. Each check builds a PathFilter from RoutePrefs and a granularity filter, then compares the
 * links found, printed in order, or the sorted names of the reachable elements.
 */
package sellatix.cms.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

/**
 * Route search over a small network of elements and one-way links with costs: the route found is
 * the cheapest, passes every required element, avoids links the filter refuses, and an element no
 * link leads to has no route; the elements reachable from the source are listed without it.
 */
public class SptTest {
    /**
     * Maps each element proxy to its own mutable list of outgoing links; its size also numbers the
     * next element.
     */
    private final Map adjacency = new HashMap();

    /** What an element or link that is neither protected nor in a ring answers otherwise. */
    private static Object defaultFor(Class t) {
        // A proxy handler that returns null for a primitive return type makes the call throw, so
        // primitives get zeros and false.
        if (t == boolean.class) return Boolean.FALSE;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        // Fresh lists each time, so a caller that adds to or empties one changes no other answer.
        if (t == List.class || t == LinkedList.class || t == java.util.Collection.class) return new LinkedList();
        if (t == ArrayList.class) return new ArrayList();
        return null;
    }

    private INetElement ne(String name) {
        List links = new ArrayList();
        // Ids start at 1 because the element is put in the map only after this: A gets 1, B gets
        // 2.
        int id = adjacency.size() + 1;
        INetElement ne = (INetElement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {INetElement.class},
            (p, m, a) -> {
                switch (m.getName()) {
                    // A copy of the live list: links added later show up on the next call, and
                    // callers cannot change the element's list.
                    case "getAdjacencyList": return new LinkedList(links);
                    case "getNodeId": return id;
                    case "prettyString": case "toString": return name;
                    // Identity hash and equality let proxies serve as map keys and list members;
                    // left to the default, hashCode would return null and throw.
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == a[0];
                    default: return defaultFor(m.getReturnType());
                }
            });
        adjacency.put(ne, links);
        return ne;
    }

    private INetLink link(INetElement src, INetElement dst, int cost) {
        INetLink l = (INetLink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {INetLink.class},
            (p, m, a) -> {
                switch (m.getName()) {
                    case "getSrc": return src;
                    case "getDst": return dst;
                    case "getCost": return cost;
                    case "isRoutable": return true;
                    // A link stands as a path of one link, itself.
                    case "getLinksList": return new ArrayList(Collections.singletonList(p));
                    case "getNodesList": return new ArrayList(List.of(src, dst));
                    case "prettyString": case "toString": return src + "->" + dst;
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == a[0];
                    default: return defaultFor(m.getReturnType());
                }
            });
        ((List) adjacency.get(src)).add(l);
        return l;
    }

    private static String route(LinkedList sptLinks) {
        StringBuilder s = new StringBuilder();
        for (Iterator i = sptLinks.iterator(); i.hasNext();)
            s.append(((SptLink) i.next()).prettyString()).append(' ');
        return s.toString().trim();
    }

    private static String names(INetElement[] nes) {
        List l = new ArrayList();
        for (INetElement ne : nes)
            l.add(ne.prettyString());
        // Sorted, so the search's visiting order does not affect the result.
        Collections.sort(l);
        return l.toString();
    }

    @Test
    public void routeIsTheCheapestThroughTheRequiredNodes() throws Exception {
        INetElement a = ne("A"), b = ne("B"), c = ne("C"), d = ne("D"), e = ne("E"), f = ne("F"), g = ne("G");
        link(a, b, 1); link(b, a, 1); link(b, f, 1); link(f, g, 1); link(g, d, 1); link(a, c, 5); link(c, d, 5);
        link(e, a, 1);
        RoutePrefs prefs = new RoutePrefs();
        prefs.setSrc(a);
        prefs.setDst(d);
        // A-B-F-G-D costs 4 against 10 for A-C-D, so the cheaper four-hop route wins.
        assertEquals("A->B B->F F->G G->D", route(new PathFilter(prefs, l -> true).getPathLinks()));

        prefs.setReqEntityList(List.of(c));
        // Requiring C leaves A-C-D, cost 10, as the only route through it.
        assertEquals("A->C C->D", route(new PathFilter(prefs, l -> true).getPathLinks()));

        prefs.setReqEntityList(List.of());
        // A refused link throws xLinkNotUsable rather than returning false; without G->D, the
        // route falls back to A-C-D.
        IGranularityFilter noGtoD = l -> {
            if (l.prettyString().equals("G->D"))
                throw new xLinkNotUsable("no time slot free");
            return true;
        };
        assertEquals("A->C C->D", route(new PathFilter(prefs, noGtoD).getPathLinks()));
        // the source is among them: a circuit may drop on its source node
        assertEquals("[A, B, C, D, F, G]", names(new PathFilter(prefs, l -> true).getReachableNodes()));

        prefs.setDst(e);    // E has links out, none in
        try {
            // E's only link leaves it (E->A), so no search from A reaches it, and E is also
            // missing from the reachable list above.
            new PathFilter(prefs, l -> true).getPathLinks();
            fail("routed to an element no link leads to");
        } catch (NoRoute expected) {
        }
    }
}
