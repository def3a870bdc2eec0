/*
 * A small green map node that stands for an external key: init keeps the user object as an
 * ExternalMapKey when it is one, and the tooltip and drawing then show that key's name or its
 * first letter. setPositionRelatedToNode places the node a fixed step away from a given node,
 * choosing up, down, right or left after testing which of those spots toolkit nodes already cover.
 * Clicks, double clicks and the popup menu do nothing, ports created for it are hidden, and it
 * cannot be inserted into a domain.
 */
package com.cisco.ctc.util.map;

import sellatix.util.gui.UPopupMenu;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class ExternalMapNode extends DetailedMapNode
//===================================================
{
    // instance variables . . .
    protected ExternalMapKey extKey;

    public ExternalMapNode(MapToolkit mtk)
    {
        super(mtk);
        setColor(Color.GREEN);
        // These defaults are assigned after super(mtk) has returned, so only code that runs after
        // construction sees the 20 by 20 size.
        DEFAULT_HEIGHT = 20;
        DEFAULT_WIDTH = 20;
    }

    public void init(Object uo, double x, double y, Object uc)
    {
        super.init(uo, x, y, uc);

        // make extKey..
        if (getUserObject() instanceof ExternalMapKey)
        {
            extKey = (ExternalMapKey) getUserObject();
        }

        // The node is moved to the origin after super.init has used x and y, so the passed
        // coordinates do not decide its final place; setPositionRelatedToNode can position it
        // later.
        setCoordinates(0, 0);
    }

    protected int getContentObjectType()
    {
        return 1;
    }

    public void setPositionRelatedToNode(DetailedMapNode aNode)
    {
        if (aNode != null)
        {
            double x = aNode.getCenterX(), y = aNode.getCenterY();
            // Candidate spots lie two node widths or heights from the other node's center: for a
            // 10 by 8 node centered at (100, 50), up is (100, 34), down (100, 66), right (120, 50)
            // and left (80, 50).
            double w2 = 2 * aNode.getWidth(), h2 = 2 * aNode.getHeight();
            double upX = x;                  // x of rect up
            double upY = y - h2;             // y of rect up
            double downX = x;                // x of rect down
            double downY = y + h2;           // y of rect down
            double rightX = x + w2;          // x of rect right
            double rightY = y;               // y of rect right
            double leftX = x - w2;           // x of rect left
            double leftY = y;                // y of rect left

            // occupied flags: 0 = up, 1 = down, 2 = right, 3 = left
            boolean[] sidePos = new boolean[4];
            for (int i = 0; i < sidePos.length; i++)
            {
                sidePos[i] = false;
            }
            // A spot is flagged as occupied if any toolkit node contains that point, whichever
            // node it is; a null node array leaves all four spots free.
            MapNode[] mapNodes = mtk.getMapNodes();
            if (mapNodes != null)
            {
                for (int i = 0; i < mapNodes.length; i++)
                {
                    if (mapNodes[i].contains(upX, upY))
                    {
                        sidePos[0] = true;
                    }
                    if (mapNodes[i].contains(downX, downY))
                    {
                        sidePos[1] = true;
                    }
                    if (mapNodes[i].contains(rightX, rightY))
                    {
                        sidePos[2] = true;
                    }
                    if (mapNodes[i].contains(leftX, leftY))
                    {
                        sidePos[3] = true;
                    }
                }
            }

            // leastPopulatedSide turns the four flags into a side code; -1 puts this node below, 1
            // above, -2 to the left and 2 to the right, and any other code leaves its coordinates
            // unchanged.
            switch (aNode.leastPopulatedSide(sidePos))
            {
            case -1:
                setCoordinates(downX, downY);
                break;

            case 1:
                setCoordinates(upX, upY);
                break;

            case -2:
                setCoordinates(leftX, leftY);
                break;

            case 2:
                setCoordinates(rightX, rightY);
                break;

            default:
                // do nothing
                break;
            }
        }
    }

    public String getToolTipText()
    {
        if (extKey != null)
        {
            return extKey.getName();
        }
        else
        {
            return "An external node";
        }
    }

    // don't let links be attached to me. . .
    protected MapPort createMapPort(DetailedMapNode node, MapLink link, MapLinkConnector oppMapPort)
    {
        // The port from the superclass is returned but made invisible; a null port is passed back
        // as is.
        MapPort port = super.createMapPort(node, link, oppMapPort);
        if (port != null)
        {
            port.setVisible(false);
        }

        return port;
    }

    // can't do anything if clicked or double-clicked
    protected void doubleClicked()
    {
    }

    protected void clicked()
    {
    }

    void onInitPopupMenu(UPopupMenu popup)
    {
    }

    protected void adjustNodeSize()
    {
        // The node is made square using the larger adjusted dimension, so an adjusted size of 30
        // wide by 20 high becomes 30 by 30.
        int size = Math.max(getAdjustedNodeHeight(), getAdjustedNodeWidth());
        setSize(size, size);
    }

    // repaint
    protected void drawMe(Graphics2D g2d, MapTransformer mapTransformer)
    // ===================================================================
    {
        // The base node is painted first so the letter lands on top of it.
        super.drawMe(g2d, mapTransformer);

        // The current color is saved so the black used for the letter does not carry over into
        // later painting.
        Color saveC = g2d.getColor();

        Rectangle2D rect = getBounds(mapTransformer);
        int x = (int) rect.getX();
        int y = (int) rect.getY();
        int w = (int) rect.getWidth();
        int h = (int) rect.getHeight();

        if (extKey != null)
        {
            String name = extKey.getName();
            // Null or empty names draw no letter, which also keeps charAt(0) from throwing on an
            // empty string.
            if (name != null && name.length() > 0)
            {
                char c = name.charAt(0);

                g2d.setColor(Color.black);
                MapGraphicsUtil.drawLetter(g2d, x, y, w, h, c, true);
                g2d.setColor(saveC);
            }
        }
    }

    // override
    public boolean canInsertToDomain()
    {
        return false;
    }

}
