package com.cisco.ctc.util.map;

import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.UPopupMenu;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A node or domain on the map: carries the user object (its key) and cookie, its committed
 * coordinates and its fixed flag for auto layout, and passes clicks, selection and popup menus on
 * to the toolkit. Coordinate changes are reported as property 101 and the fixed flag as 112.
 */
public abstract class Node extends AbstractNode implements ActionListener
{
    protected ActionOrganizer actOrg = null;
    private Object userObject = null;
    private Object userCookie = null;
    private boolean fixed = false;
    // the last committed centre
    private double coordX = Double.NaN;
    /**
     * Until init or setCoordinates sets them, NaN compares unequal to every position, so the first
     * setCoordinates always reports.
     */
    private double coordY = Double.NaN;

    public Node(MapToolkit mtk)
    {
        super(mtk);
    }

    public static Image createImage(String fileName)
    {
        return MapImage.createImage(fileName);
    }

    /**
     * Takes the key and cookie, places the node at (x, y) and then lets the toolkit restore a saved
     * position (101) and fixed flag (112).
     */
    public void init(Object userObject, double x, double y, Object userCookie)
    {
        this.userObject = userObject;
        this.userCookie = userCookie;
        // Clipped into the canvas first. The toolkit is asked for the saved position and fixed
        // flag only after the node is placed, so they can replace these starting values. Nothing
        // is reported here.
        coordX = mtk.clipWorldX(x);
        coordY = mtk.clipWorldY(y);
        setCenter(coordX, coordY);
        mtk.getMapProperty(this, 101);
        mtk.getMapProperty(this, 112);
    }

    public Object getUserObject()
    {
        return userObject;
    }

    public Object getUserCookie()
    {
        return userCookie;
    }

    public void setCoordinates(double x, double y)
    {
        setCoordinates(x, y, false);
    }

    /**
     * Centres the node on (x, y), kept inside the canvas, and reports the change; with always set
     * it is reported even when the committed position did not change.
     */
    public void setCoordinates(double x, double y, boolean always)
    {
        // Compared after clipping, so a move that clips back to the committed position is not
        // reported; the centre is set either way.
        x = mtk.clipWorldX(x);
        y = mtk.clipWorldY(y);
        setCenter(x, y);
        if (always || x != coordX || y != coordY)
        {
            coordX = x;
            coordY = y;
            // No old or new values are sent for a move.
            mtk.mapPropertyChanged(this, 101, null, null);
        }
    }

    public boolean isFixed()
    {
        return fixed;
    }

    public void setFixed(boolean fixed)
    {
        // Reported even when the flag does not change; old and new are sent as the strings "true"
        // and "false".
        boolean old = this.fixed;
        this.fixed = fixed;
        mtk.mapPropertyChanged(this, 112, String.valueOf(old), String.valueOf(fixed));
    }

    public boolean isSameNodeAs(Node otherNode)
    {
        // Identity only; two nodes with equal keys are still different nodes.
        return otherNode == this;
    }

    public void setSelected(boolean selected)
    {
        mtk.selected(this, selected);
    }

    protected void clicked()
    {
        mtk.clicked(this);
    }

    protected void doubleClicked()
    {
        mtk.doubleClicked(this);
    }

    void onInitPopupMenu(UPopupMenu popup)
    {
        // actOrg is only set while the menu is built; node items come before the toolkit's.
        actOrg = new ActionOrganizer(this);
        initPopupMenu(popup);
        initPopupMenu(this, actOrg, popup);
        actOrg = null;
    }

    protected void initPopupMenu(UPopupMenu popup)
    {
    }

    protected void initPopupMenu(Object node, ActionOrganizer popupActions, UPopupMenu popup)
    {
        mtk.initPopupMenu(node, popupActions, popup);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Every action event the node receives is passed to the toolkit unchanged.
        mtk.actionPerformed(e);
    }
}
