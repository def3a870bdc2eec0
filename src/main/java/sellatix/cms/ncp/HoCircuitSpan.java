package sellatix.cms.ncp;

import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.util.SDebug;

/** A span of a high order (HO) circuit. */
public class HoCircuitSpan extends NetCircuitSpan {

    static private final SDebug db = new SDebug("HoCircuitSpan");

    /** Creates a new HoCircuitSpan object.
    @param link a NetLinkSpan associated with the span */
    public HoCircuitSpan(NetCcatCircuit ncc, NetLinkSpan link){
        super(ncc, link);
        if (dbgOn()) db.println("HoCircuitSpan object instantiated");
    }
    /** Returns the HO path definition with the given index on the supplied net element.
      */
    protected IPathDefModel getPathDef(INetElement ti, short idx) throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo {
        IPathDefModel  pda = null;
        
        IPoolModel  hoPool = getHoPool(ti);
        
        // An unknown pool is reported as ObjNotFound rather than passed on as a null pool to
        // HoPathDefModel.
        if (hoPool == null)
            throw( new ObjNotFound("Unable to find pool model"));
        
        // Spans always use path identifier 0, unlike HoCircuitEnd.getPathDef, which passes the
        // end's own identifier.
        pda = new HoPathDefModel(hoPool, idx, getRelativeHoNum(ti, hoPool), (short) 0);
        return(pda);
    }
    private boolean dbgOn() { return db.on() || NetCircuitManager.pkgDbgOn(); }
    private void debug(String s) { db.println(s); }
}
