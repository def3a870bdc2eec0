package com.cisco.ctc.util.map;

/**
 * Creates the nodes and links a MapToolkit shows, so each kind of map can use its own classes.
 */
public interface IMapFactory
{
    MapNode createNode(MapToolkit mtk, Object userCookie);

    /**
     * src and dst are the new link's end nodes, in that order.
     */
    MapLink createLink(MapToolkit mtk, MapNode src, MapNode dst, String linkClass, Object userCookie);
}
