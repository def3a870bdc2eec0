package sellatix.cms.ui.network;

import sellatix.cms.model.INodeModel;
import sellatix.cms.topo.INetLink;
import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.matcher.LongFieldMatcher;

import java.util.ArrayList;

/*
 * The following class provides a structure to filter Node and Link objects.
 */

public class NetworkViewFilter {

    /**
     * Matchers of both kinds share this one list; each doesMatch overload only looks at entries
     * whose name equals its own kind, so the name is the type tag.
     */
    private ArrayList matcherList = new ArrayList();
    private NodeAccessor nodeAccessor = new NodeAccessor();
    private LinkAccessor linkAccessor = new LinkAccessor();

    private static final String NODE_TYPE_MATCHER = "NodeTypeMatcher";
    private static final String LINK_TYPE_MATCHER = "LinkTypeMatcher";

    /**
     * The doesMatch method(s) tests a node or link with a list of matchers.
     * The test succeeds if at least one matcher of the matching kind records
     * a success, or if there is no matcher of that kind.
     */
    public synchronized boolean doesMatch(INodeModel n) {
        boolean match = false;
        int matcherCount = 0;

        // A null node is rejected even when there are no node matchers.
        if (null == n)
            return match;

        AbstractMatcher current = null;

        int tempListSize = matcherList.size();
        for (int i = 0; i < tempListSize; i++) {
            current = (AbstractMatcher) matcherList.get(i);
            // Matchers are told apart only by name, so a matcher added under any other name is
            // ignored by both overloads.
            if (current.getName().equals(NODE_TYPE_MATCHER)) {
                matcherCount++;
                if (current.doesMatch(n)) {
                    match = true;
                    break; // If at least one matches, then True
                }
            }
        }
        // No node matchers at all means the filter does not restrict nodes, so an empty list
        // passes every non-null node.
        if (0 == matcherCount)
            match = true; // if none of the matchers are node matchers

        return match;
    }

    /**
     * See documentation for doesMatch(n)
     */
    public synchronized boolean doesMatch(INetLink link) {
        boolean match = false;
        int matcherCount = 0;

        // A null link is rejected even when there are no link matchers.
        if (null == link)
            return match;

        AbstractMatcher current = null;

        int tempListSize = matcherList.size();
        for (int i = 0; i < tempListSize; i++) {
            current = (AbstractMatcher) matcherList.get(i);
            if (current.getName().equals(LINK_TYPE_MATCHER)) {
                matcherCount++;
                if (current.doesMatch(link)) {
                    match = true;
                    break; // If at least one matches, then True
                }
            }
        }
        // No link matchers at all means the filter does not restrict links.
        if (0 == matcherCount)
            match = true; // if none of the matchers are link matchers

        return match;
    }

    public synchronized void addMatcher(AbstractMatcher nm) {
        matcherList.add(nm);
    }

    public synchronized void removeAllMatchers() {
        matcherList.clear();
    }

    /**
     * The returned matcher is not registered; pass it to addMatcher for it to take effect.
     */
    public AbstractMatcher createNodeTypeMatcher(int nodeType) {
        return new LongFieldMatcher(NODE_TYPE_MATCHER, nodeType,
                new NodeTypeAccessor(), null);
    }

    public AbstractMatcher createLinkTypeMatcher(int linkType) {
        return new LongFieldMatcher(LINK_TYPE_MATCHER, linkType,
                new LinkTypeAccessor(), null);
    }

    /* Begin LongFieldMatcher.IAccessor subclass implementation */

    protected class NodeTypeAccessor implements LongFieldMatcher.IAccessor {

        /**
         * The cast assumes the matcher is only ever handed INodeModel objects; anything else
         * throws ClassCastException.
         */
        public long getAttribute(Object obj) {
            return nodeAccessor.getNodeType((INodeModel) obj);
        }
    }

    protected class LinkTypeAccessor implements LongFieldMatcher.IAccessor {

        /**
         * The cast assumes the matcher is only ever handed INetLink objects.
         */
        public long getAttribute(Object obj) {
            return linkAccessor.getLinkType((INetLink) obj);
        }
    }
}
