/*
 * Singleton factory that the map toolkit asks for node and link objects, choosing the class by the
 * type of key it is given. An ExternalMapKey yields the external node or link classes, and any
 * other key yields the network map classes.
 */
package sellatix.cms.ui.network;

import sellatix.util.SDebug;

import com.cisco.ctc.util.map.ExternalMapKey;
import com.cisco.ctc.util.map.ExternalMapLink;
import com.cisco.ctc.util.map.ExternalMapNode;
import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

public class NetMapFactory implements IMapFactory
{
    private static final SDebug db = new SDebug("NetMapFacory");

    /**  Singleton: Single instance.
         */
    private static final NetMapFactory instance = new NetMapFactory();
    /**
         *  @return RO Single instance of this class.
         */
    public static NetMapFactory instance() { return instance; }

    /** Private constructor.
         */
    private NetMapFactory() { }

    public MapLink createLink(MapToolkit mtk, Object id)
    {
        return createLink(mtk, false, id);
    }

    /**
     * Returns null for every call, and the two-argument createLink delegates here, so only the
     * overload taking source and destination nodes builds a link.
     */
    public MapLink createLink(MapToolkit mtk, boolean isDetailed, Object id)
    {
        return null;
    }

    /**
     * Source, destination and lineId are passed to either link class unchanged.
     */
    public MapLink createLink(MapToolkit mtk, MapNode src, MapNode dst, String lineId, Object id)
    {
        // determine by Key type.
        if(id instanceof ExternalMapKey)
            return new ExternalMapLink(mtk, src, dst, lineId);

        // default is actual link.
        return new NetMapLink(mtk, src, dst, lineId);
    }

    public MapNode createNode(MapToolkit mtk, Object id)
    {
        return createNode(mtk, false, id);
    }

    /**
     * isDetailed is only logged; it does not change which node class is built.
     */
    public MapNode createNode(MapToolkit mtk, boolean isDetailed, Object id)
    {
        if (db.on())
        {
            db.println("createNode:  detailed=" + isDetailed + " key=" + id);
        }

        // Determine by key type.
        if(id instanceof ExternalMapKey)
            return new ExternalMapNode(mtk);

        // otherwise return standard node.
        return new NetMapNode(mtk);
    }


}
