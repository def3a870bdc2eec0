/*
 * A debug channel named mtk that dumps the toolkit's nodes, with name and ID, followed by its
 * links as diagnostics, printing only while debugging is switched on.
 */
package com.cisco.ctc.util.map;

import sellatix.util.IDebugDiag;
import sellatix.util.SDebug;

import java.util.Iterator;

public class MTKDebug extends SDebug implements IDebugDiag
//========================================================
{
    private MapToolkit mtk;

    // ===========================
    MTKDebug(SDebug s, MapToolkit mtk)
    // ==========================
    {
        super(s, "mtk");
        this.mtk = mtk;
    }

    public final void links()
    {
        Iterator it = mtk.getLinkUserObjects().iterator();
        while (it.hasNext())
        {
            Object obj = it.next();
            // User objects that have no map link are skipped.
            MapLink ml = mtk.getMapLink(obj);
            if (ml != null)
            {
                println(ml.toString());
            }
        }
    }

    public final void nodes()
    {
        MapNode[] mapNodes = mtk.getMapNodes();
        for (int i = 0; i < mapNodes.length; i++)
        {
            println("node=" + mapNodes[i].getName() + " ID=" + mapNodes[i].getID());
        }
    }

    public void dumpDiag()
    {
        nodes();
        links();
    }

    public void println(String s)
    {
        // println is overridden so every dump line is dropped unless the channel is on.
        if (on())
        {
            super.println(s);
        }
    }

}
