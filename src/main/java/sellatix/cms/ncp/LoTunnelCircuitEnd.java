package sellatix.cms.ncp;

import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;

/**
 * used for building circuit ends at tl1lap nodes - this is a subclass of
 * NetCircuitEnd which lets us fill the superclass-type circuitNode and hence be
 * valid w.r.t. Java. The actual data will never be used.
 */

public class LoTunnelCircuitEnd extends NetCircuitEnd
{
    // some minor debug
    private static SDebug db = new SDebug("LoTunnelCircuitEnd");

    /**
     * create an empty LoTunnelCircuitEnd
     */
    public LoTunnelCircuitEnd()
    {
        // An empty end used only to fill the circuit node slot at TL1 LAP nodes.
        super();
    }

    /**
     * create LoTunnelCircuitEnd from a NCP based circuit
     *
     * @param nm
     *            INodeModel of node containing circuit end
     * @param circuitEnd
     *            ICircuitEnd of CCAT circuit
     *
     */
    public LoTunnelCircuitEnd(INodeModel nm, ICircuitEnd circuitEnd)
    {
        // LoTunnelCircuitEnd has same constructor as LoCircuitEnd
        super(nm, circuitEnd);
    }

    /**
     * create LoTunnelCircuitEnd from NetCircuitEnd object
     */
    public LoTunnelCircuitEnd(INetCircuitEnd nce)
    {
        super(nce);
    }

    /**
     * Every tunnel end counts as a node drop, whatever data it holds.
     */
    public boolean isNodeDrop()
    {
        return true;
    }

    // SDebug-related methods

    protected boolean dbgOn()
    {
        return db.on() || super.dbgOn();
    }

    private void debug(String s)
    {
        db.println(s);
    }
}
