package com.cisco.ctc.util.map;

import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// develop all virtual methods to override in subclasses
public abstract class Link extends AbstractLink implements ActionListener
// ========================================================
{

    /**
     * Kept as given. matches() compares them by identity.
     */
    private Node src, dst;
    protected ActionOrganizer actOrg = null;
    private Object userObject = null;
    private Object userCookie = null;

    public Link(MapToolkit mtk, Node src, Node dst, String lineType)
    // ================================================================
    {
        super(mtk, src, dst, lineType);
        this.src = src;
        this.dst = dst;
    }

    // virtual. override
    protected void init(Object userObject, Object userCookie)
    // ===========================================================
    {
        setUserObject(userObject);
        setUserCookie(userCookie);
    }

    public void setUserObject(Object userObject)
    {
        this.userObject = userObject;
    }

    public Object getUserObject()
    {
        return userObject;
    }

    public void setUserCookie(Object userCookie)
    {
        this.userCookie = userCookie;
    }

    public Object getUserCookie()
    {
        return userCookie;
    }

    void onInitPopupMenu(UPopupMenu popup)
    // ======================================
    {
        // actOrg is non-null only while the popup is being built, so subclasses may use it only
        // inside initPopupMenu. Subclass items are added before the toolkit's items.
        actOrg = new ActionOrganizer(this);
        initPopupMenu(popup);
        mtk.initPopupMenu(this, actOrg, popup);
        actOrg = null;
    }

    // virtual method to override
    protected void initPopupMenu(UPopupMenu popup)
    {
    }

    // process popup menu. if overriden, call super() first.
    public void actionPerformed(ActionEvent ev)
    // ===========================================
    {
        mtk.actionPerformed(ev);
    }

    public boolean matches(Node snode, Node dnode)
    // ==============================================
    {
        // Direction does not matter. matches(b, a) is true for a link from a to b.
        return (snode == src && dnode == dst || snode == dst && dnode == src);
    }

    public Node getSrc()
    {
        return src;
    }

    public Node getDst()
    {
        return dst;
    }

    // double-clicked
    protected void doubleClicked()
    // ===============================
    {
        mtk.doubleClicked(this); // redirect
    }

    // clicked
    protected void clicked()
    // ========================
    {
        mtk.clicked(this); // redirect
    }

    // selection
    public void setSelected(boolean selected)
    // =====================================
    {
        // The toolkit is told before the colour changes. Selected shows the line colour darkened,
        // and deselecting restores the plain line colour.
        mtk.selected(this, selected); // notify
        Color color = getLineColor();
        if (selected)
        {
            setSelectedColor(color.darker());
        }
        else
        {
            setSelectedColor(color);
        }
    }

    public void setLineColor(Color color)
    {
        setLinkColor(color);
    }

    // Ensures that no one can change the color of <code>this</code> directly .
    // Programs should use setLineColor instead.
    void setLinkColor(Color color)
    // ===================================
    {
        // super is required here. setLineColor is overridden in this class, so calling it plainly
        // would loop back through setLinkColor. The same holds for the arrow methods below.
        super.setLineColor(color);
    }

    public void setSrcArrow()
    {
        setLinkSrcArrow();
    }

    // Ensures that no one can change the arrow of <code>this</code> directly .
    // Programs should use setSrcArrow instead.
    void setLinkSrcArrow()
    // ===========================
    {
        super.setSrcArrow();
    }

    public void setTargetArrow()
    {
        setLinkTargetArrow();
    }

    // Ensures that no one can change the arrow of <code>this</code> directly .
    // Programs should use setTargetArrow instead.
    void setLinkTargetArrow()
    // ===============================
    {
        super.setTargetArrow();
    }

    public void setBothArrows()
    {
        setLinkBothArrows();
    }

    // Ensures that no one can change the arrow of <code>this</code> directly .
    // Programs should use setBothArrows instead.
    void setLinkBothArrows()
    // ===============================
    {
        super.setBothArrows();
    }

    public void reverseArrow()
    {
        reverseLinkArrow();
    }

    // Ensures that no one can change the arrow of <code>this</code> directly .
    // Programs should use reverseArrow instead.
    void reverseLinkArrow()
    // ===============================
    {
        super.reverseArrow();
    }

    public void removeArrows()
    {
        removeLinkArrows();
    }

    // Ensures that no one can change the arrow of <code>this</code> directly .
    // Programs should use removeArrows instead.
    void removeLinkArrows()
    // ===============================
    {
        super.removeArrows();
    }

    // override to remove the link from the LinkBundle
    public void destroy()
    {
        // remove the link from LinkBundle
        if (mtk.isDetailed() == false) // consolidated mode?
        {
            // Only in consolidated mode does a link belong to a bundle. Once its last link is
            // gone, the bundle itself is dropped from the toolkit.
            LinkBundle bundle = mtk.getLinkBundle(getBundleKey()); // find bundle
            if (bundle != null && bundle.contains(this)) // found and contains?
            {
                bundle.removeLink(this); // remove the link
                if (bundle.getLinks().length == 0) // all links removed?
                {
                    mtk.removeLinkBundle(getBundleKey()); // yes, remove the bundle
                }
            }
        }
        super.destroy();
    }
}
