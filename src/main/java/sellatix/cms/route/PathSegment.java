/*
 * Models one route segment between two end elements. It keeps three ordered lists of INetLinkSpan
 * entries: primary, alternate and DRI. End elements come from the constructor or setters, or from
 * the first and last primary spans when a non-empty primary list is set. Any alternate span makes
 * the segment path protected. Otherwise it is line protected only if every primary link is fully
 * line protected.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class PathSegment
{
    /**
     * Every list element is cast to INetLinkSpan by the readers below, so only spans may be
     * stored.
     */
    private LinkedList primary = new LinkedList();
    private LinkedList alternate = new LinkedList();
    private LinkedList dri = new LinkedList();
    // The endnodes of the segment.
    INetElement src;
    INetElement dst;

    public PathSegment()
    {
    }

    public PathSegment(INetElement s, INetElement d)
    {
        this();
        src = s;
        dst = d;
    }

    public INetElement getSrc()
    {
        return src;
    }

    public INetElement getAlternateSrc()
    {
        if (alternate.isEmpty())
            return null;

        // The alternate's ends come from its own first and last spans and are independent of the
        // src and dst fields.
        return ((INetLinkSpan) alternate.get(0)).getSrc();
    }

    public INetElement getDst()
    {
        return dst;
    }

    public INetElement getAlternateDst()
    {
        if (alternate.isEmpty())
            return null;

        return ((INetLinkSpan) alternate.get(alternate.size() - 1)).getDst();
    }

    public boolean isProtected()
    {
        return (isPathProtected() || isLineProtected());
    }

    public boolean isPathProtected()
    {
        if (alternate.isEmpty())
            return false;

        return true;
    }

    public boolean isLineProtected() 
    {
        // Path and line protection exclude each other: a segment with an alternate is never
        // reported as line protected.
        if(isPathProtected()) return false;

        // With an empty primary list the loop is skipped and the segment counts as line protected.
        Iterator iter = primary.iterator();
        while(iter.hasNext())
        {
            INetLinkSpan primaryLinkSpan = (INetLinkSpan)iter.next();
            INetLink primaryLink = primaryLinkSpan.getLink();

            if(!primaryLink.isFullyLineProtected())
              return false;
        }

        return true;
    }

    public void setSrc(INetElement src)
    {
        this.src = src;
    }

    public void setDst(INetElement dst)
    {
        this.dst = dst;
    }

    public LinkedList getPrimary()
    {
        return primary;
    }

    public LinkedList getPrimaryLinks()
    {
        return getSegmentLinks(primary);
    }

    public LinkedList getAlternate()
    {
        return alternate;
    }

    public LinkedList getAlternateLinks()
    {
        return getSegmentLinks(alternate);
    }

    public LinkedList getDri()
    {
        return dri;
    }

    public LinkedList getDriLinks()
    {
        return getSegmentLinks(dri);
    }

    private LinkedList getSegmentLinks(LinkedList segment)
    {
        // A null list gives an empty result rather than an exception, and the result is a new
        // list, so changing it leaves the segment unchanged.
        LinkedList segmentLinks = new LinkedList();

        if (segment == null)
            return segmentLinks;

        Iterator iter = segment.iterator();
        while (iter.hasNext())
        {
            INetLinkSpan link_span = (INetLinkSpan) iter.next();
            segmentLinks.add(link_span.getLink());
        }
        return segmentLinks;
    }

    public LinkedList getDriLinkSpans()
    {
        return getSegmentLinkSpans(dri);
    }

    private LinkedList getSegmentLinkSpans(LinkedList segment)
    {
        LinkedList segmentLinks = new LinkedList();

        if (segment == null)
            return segmentLinks;

        Iterator iter = segment.iterator();
        while (iter.hasNext())
        {
            INetLinkSpan link_span = (INetLinkSpan) iter.next();
            segmentLinks.add(link_span);
        }
        return segmentLinks;
    }

    public void setPrimary(LinkedList primary)
    {
        if (primary == null)
            return;

        // The caller's list is stored itself, not copied, and a null argument keeps the current
        // list.
        this.primary = primary;

        //we determine the outer endpoints from the
        // primary path.
        if (primary.size() == 0)
            return;

        // Endpoints are taken from the span's link, e.g. spans A->B, B->C give src A and dst C; an
        // empty list leaves src and dst as they were.
        src = ((INetLinkSpan) primary.get(0)).getLink().getSrc();
        dst = ((INetLinkSpan) primary.get(primary.size() - 1)).getLink().getDst();
    }

    public void setAlternate(LinkedList alternate)
    {
        if (alternate == null)
            return;
        this.alternate = alternate;
    }

    public void setDri(LinkedList dri)
    {
        if (dri == null)
            return;
        // Unlike the other setters this appends, so two calls with [x] and [y] leave dri as [x,
        // y].
        this.dri.addAll(dri);
    }

    public String prettyString()
    {
        String string = "";
        string += "\n\tPrimary   : " + prettyString(primary);
        string += "\n\tAlternate : " + prettyString(alternate);
        string += "\n\tDRI       : " + prettyString(dri);
        return string;
    }

    private String prettyString(List segment)
    {
        String string = "";
        if (segment == null || segment.isEmpty())
            return "NULL";
        Iterator iter = segment.iterator();
        while (iter.hasNext())
        {
            INetLinkSpan link_span = (INetLinkSpan) iter.next();
            string += "\n\t" + link_span.prettyString();
        }
        return string;
    }

    protected boolean contains(INetElement endpoint)
    {
         // Endpoints are compared by reference, so an equal but distinct element is not matched.
         if ((getSrc() != endpoint) &&(getDst() != endpoint))
             return false;

         return true;
    }
}
