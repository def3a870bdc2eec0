/*
 * Groups the Link objects running between two map nodes into one bundled link image under a bundle
 * key, and routes popup, click and double-click events to the sublink under the pointer. Selection
 * of sublinks is mirrored onto each Link's own selected state through the selection-changed
 * callback, and selecting a sublink first has the toolkit deselect links in the bundles. The
 * bundle registers itself as a content listener of its graph lazily, on the first boundingBox call
 * made while it sits in a graphic bag, and unregisters when it is removed; bounding-box change
 * events make all its links re-place their icons.
 */
package com.cisco.ctc.util.map;

import sellatix.util.SDebug;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.linkbundle.IlvLinkBundle;
import com.cisco.ctc.util.map.linkbundle.LinkBundleSelectionChangedEvent;
import com.cisco.ctc.util.map.linkbundle.LinkBundleSelectionChangedListener;

import ilog.views.IlvLinkImage;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectRemovedEvent;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

public class LinkBundle extends IlvLinkBundle implements LinkBundleSelectionChangedListener, ManagerContentChangedListener
{
    /**
     * The debug channel is static, so each newly built bundle replaces it for every existing
     * bundle as well.
     */
    private static SDebug db;
    private MapToolkit mtk;
    private MapNode src, dst;
    private String bundleKey;
    private boolean registered = false;

    public LinkBundle(MapToolkit mtk, MapNode src, MapNode dst, String bundleKey)
    {
        super(src, dst, false);
        this.mtk = mtk;
        this.src = src;
        this.dst = dst;
        this.bundleKey = bundleKey;
        db = new SDebug(mtk.getDebug(), "LinkBundle");
        // The bundle listens to its own selection changes so that selectionChanged can update the
        // matching Link objects.
        super.addLinkBundleSelectionChangedListener(this);
        super.setOffset(mtk.getLinkOffset());
    }

    /**
     * Membership is tested by identity, not equals, and a bundle without sublinks contains
     * nothing.
     */
    public boolean contains(IlvLinkImage linkImage)
    {
        IlvLinkImage[] sublinks = super.getSublinks();

        if (sublinks != null)
        {
            for (int i = 0; i < sublinks.length; ++i)
            {
                if (sublinks[i] == linkImage)
                {
                    return true;
                }
            }
        }

        return false;
    }

    public void addLink(Link link)
    {
        // Adding a link that is already present is ignored, so a link is never bundled twice and
        // no redraw happens.
        if (!contains(link))
        {
            super.addSublink(link);
            link.placeIcons();
            if (db.on())
            {
                db.println("addLink: link added=" + link);
            }
            reDraw();
        }
    }

    public void removeLink(Link link)
    {
        if (contains(link))
        {
            // The bounds are taken before the sublink is removed so the repaint also covers the
            // area the removed link used to occupy.
            IlvRect bounds = boundingBox(mtk.getTransformer());
            super.removeSublink(link);
            if (db.on())
            {
                db.println("removeLink: link removed=" + link);
            }
            mtk.reDraw(bounds);
        }
    }

    public Link[] getLinks()
    {
        // Sublinks that are not Link instances are left out, so the result can be shorter than
        // getSublinks(); an empty bundle yields an empty array, not null.
        ArrayList linklist = new ArrayList();

        IlvLinkImage[] sublinks = super.getSublinks();

        if (sublinks != null)
        {
            for (int i = 0; i < sublinks.length; ++i)
            {
                if (sublinks[i] instanceof Link)
                {
                    linklist.add(sublinks[i]);
                }
            }
        }
        return (Link[]) linklist.toArray(new Link[0]);
    }

    String getBundleKey()
    {
        return bundleKey;
    }

    void onInitPopupMenu(UPopupMenu popup, MouseEvent ev)
    {
        // show popup menu of a sublink bundled
        IlvLinkImage linkImage = super.getSublink(new IlvPoint(ev.getX(), ev.getY()), mtk.getTransformer());
        // A point that hits no sublink, or hits one that is not a Link, adds nothing to the popup
        // menu.
        if (linkImage instanceof Link)
        {
            ((Link) linkImage).onInitPopupMenu(popup);
        }
    }

    // clicked
    void clicked(MouseEvent ev)
    {
        // find link at clicked point
        IlvLinkImage linkImage = super.getSublink(new IlvPoint(ev.getX(), ev.getY()), mtk.getTransformer());
        if (linkImage instanceof Link)
        {
            Link link = (Link) linkImage;
            // The bundle selection is updated before the click is forwarded, so whatever
            // link.clicked reaches already sees the link selected.
            setSelected(link, true);
            link.clicked(); // propagate
        }
    }

    // double clicked
    void doubleClicked(MouseEvent ev)
    {
        // find link at double-clicked point
        IlvLinkImage linkImage = super.getSublink(new IlvPoint(ev.getX(), ev.getY()), mtk.getTransformer());
        if (linkImage instanceof Link)
        {
            ((Link) linkImage).doubleClicked(); // propagate
        }
    }

    public AbstractGraph getGraph()
    {
        // Returns null while the bundle is in no graphic bag; a bag that is not an AbstractGraph
        // would make the cast throw ClassCastException.
        return (AbstractGraph) super.getGraphicBag();
    }

    public void selectionChanged(LinkBundleSelectionChangedEvent ev)
    {
        IlvLinkImage lk = ev.getSublink();
        if (lk instanceof Link)
        {
            Link link = (Link) lk;
            // Event type 1 is treated as a selection and every other type as a deselection.
            if (ev.getType() == 1)
            {
                link.setSelected(true);
            }
            else
            {
                link.setSelected(false);
            }
        }
    }

    public void setSelected(IlvLinkImage link, boolean select)
    {
        if (link != null && contains(link))
        {
            // Reselecting an already selected link returns here, before the toolkit is asked to
            // deselect, so the current selection survives.
            if (select && isSelected(link))
            {
                return; // already selected. do nothing
            }

            // Only a selection asks the toolkit to deselect links in the bundles first; a
            // deselection skips that step.
            if (select)
            {
                // deselect every existing selected link
                mtk.deselectLinksInLinkBundles();
            }

            // The superclass is told only when the state actually changes, while the redraw below
            // runs for any contained link.
            if (isSelected(link) != select)
            {
                if (db.on())
                {
                    db.println("setSelected: link=" + link + " select=" + select);
                }
                super.setSelected(link, select);
            }
            reDraw();
        }
    }

    public boolean isSelected(IlvLinkImage link)
    {
        if (contains(link))
        {
            return super.isSelected(link);
        }
        else
        {
            return false;
        }
    }

    /**
     * Only true has an effect, selecting the whole bundle in its graph; false is ignored and
     * deselects nothing.
     */
    public final void setSelected(boolean lk)
    {
        if (lk)
        {
            AbstractGraph graph = getGraph();
            if (graph != null)
            {
                graph.setSelected(this, false, true);
            }
        }
    }

    // deselect all links selected
    void deselectAllLinks()
    {
        Link[] list = getLinks();
        if (list != null)
        {
            for (int i = 0; i < list.length; ++i)
            {
                if (isSelected(list[i]))
                {
                    setSelected(list[i], false);
                }
            }
        }
        AbstractGraph graph = getGraph();
        reDraw();
    }

    // override
    public IlvRect boundingBox(IlvTransformer t)
    {
        // Registration waits until here because addObserver needs the bundle to sit in a graphic
        // bag; until that succeeds each call retries it.
        if (!registered)
        {
            addObserver();
        }
        return super.boundingBox(t);
    }

    // register as ManagerContentChangedListener
    private void addObserver()
    {
        if (getGraphicBag() != null)
        {
            getGraph().addManagerContentChangedListener(this);
            registered = true;
        }
    }

    public void contentsChanged(ManagerContentChangedEvent ev)
    {
        // Type 2 arrives as an ObjectRemovedEvent and type 4 as an ObjectBBoxChangedEvent, as the
        // casts assume; every other type is ignored.
        switch (ev.getType())
        {
        case 2: // object removed
            ObjectRemovedEvent orEvent = (ObjectRemovedEvent) ev;
            // Only the removal of this bundle unregisters it; clearing registered lets a later
            // boundingBox call register again if it is added back.
            if (orEvent.getGraphicObject() == this)
            {
                orEvent.getManager().removeManagerContentChangedListener(this);
                registered = false;
            }
            break;

        case 4: // object bounding box changed
            ObjectBBoxChangedEvent ogEvent = (ObjectBBoxChangedEvent) ev;
            if (ogEvent.getGraphicObject() == this)
            {
                // When this bundle's box changes, each sublink re-places its icons to follow the
                // new geometry.
                placeIcons();
            }
            break;
        }
    }

    void placeIcons()
    {
        Link[] lks = getLinks();
        for (int i = 0; i < lks.length; i++)
        {
            lks[i].placeIcons();

        }
    }

    // re-implement rotationAngle
    double getRotationAngle()
    {
        // The angle is taken from the toolkit for this bundle rather than computed by the bundle.
        return mtk.getRotationAngle(this);
    }

    public void reDraw()
    {
        super.reDraw();
    }
}
