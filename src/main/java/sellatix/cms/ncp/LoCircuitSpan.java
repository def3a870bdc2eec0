/*
 * Builds lo-order path definitions for a span at a network element and cleans up LAP nodes when
 * the span is disposed. getPathDef looks up an lo-adit in the element's HO pool, creates one if
 * the lookup returns null, and wraps it in a LoDefModel with the span's lo number and the given
 * path index. dispose runs the superclass disposal first, then, for LAP links only, removes LAP
 * nodes that no longer hold a connection.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

public class LoCircuitSpan extends NetCircuitSpan
{

    private static final SDebug db = new SDebug("LoCircuitSpan");

    public LoCircuitSpan(NetCcatCircuit cct, NetLinkSpan nls)
    {
        super(cct, nls);
        if (dbgOn())
            db.println("LoCircuitSpan object instantiated");
    }

    protected IPathDefModel getPathDef(INetElement ne, short pathIndex)
            throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo
    {
        IPoolModel pool = getHoPool(ne);
        // This circuit id, built from the node id and 0, is used only when a new lo-adit has to be
        // created.
        CircuitId cid = new CircuitId(ne.getNodeId(), 0);
        INodeModel nodeModel = ne.getNodeModel();
        // A null pool throws ObjNotFound before any adit lookup or creation is tried.
        if (pool == null)
            throw new ObjNotFound("unable to find pool model");
        ILoAditModel lm = getLoAdit(ne, pool);
        if (lm == null)
        {
            lm = createLoAdit(ne, cid, pool);
            if (lm == null)
            {
                if (dbgOn())
                    debug("CircuitEnd: unable to create LoAdit");
                // A failed creation is reported with the same ObjNotFound message as a missing
                // pool.
                throw new ObjNotFound("unable to find pool model");
            }
        }

        Object hoPathDef = null;

        // The lo number comes from availSpan rather than from the element, and the path identifier
        // is always 0 here.
        IPathDefModel pathDef = new LoDefModel(nodeModel,
                lm,
                availSpan.getLoNum(),
                pathIndex,
                (short) 0,
                getEntityIndex(ne));

        return pathDef;
    }

    /*
     * Overridden to destroy LAP conn only when conn is no longer attached.
     */
    public void dispose(boolean disposeFlag)
    {
        super.dispose(disposeFlag);

        if (getLink().isLAP())
        {
            NetCcatCircuit ccat = (NetCcatCircuit) getCircuit();
            // With no LAP in use, tl1RemoveLapNode is called and the per-end checks below are
            // skipped.
            if (ccat.useLAP() == null)
            {
                if (dbgOn())
                    debug("LoCktSpan:useLAP is null ");
                ccat.tl1RemoveLapNode();
                return;
            }
            NetCircuitNode n = (NetCircuitNode) ccat.getCircuitNodeFromNE(getLink().getSrc());
            // Source and then destination are each destroyed only if a circuit node exists for
            // that element and its connection is null, so ends still attached stay.
            if (n != null && n.getConn() == null)
                ccat.destroyLapNode(n);

            n = (NetCircuitNode) ccat.getCircuitNodeFromNE(getLink().getDst());
            if (n != null && n.getConn() == null)
                ccat.destroyLapNode(n);
        }
    }

    private boolean dbgOn()
    {
        // Debug output turns on when either this class's switch or the package-wide switch is on.
        return db.on() || NetCircuitManager.pkgDbgOn();
    }

    private void debug(String msg)
    {
        db.println(msg);
    }

}
