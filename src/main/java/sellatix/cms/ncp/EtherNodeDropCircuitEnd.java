/*
 * Marks an EtherP2P circuit end as a node drop: both constructors pass their arguments straight to
 * the superclass, and isNodeDrop answers true for every instance.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;

/**
 * Management object for EtherP2P drop NetCircuitEnd
 */
public class EtherNodeDropCircuitEnd extends EtherP2PCircuitEnd
{
	private static SDebug db = new SDebug("EtherNodeDropCircuitEnd");

	public EtherNodeDropCircuitEnd(INodeModel model, ICircuitEnd cktEnd)
	{
		super(model, cktEnd);
	}

	public EtherNodeDropCircuitEnd(INetCircuitEnd nce)
	{
		super(nce);
	}

	public boolean isNodeDrop()
	{
		return true;
	}

	/**
	 * Debugging counts as on when this class's own channel or the inherited check is enabled, so
	 * either switch alone turns it on.
	 */
	protected boolean dbgOn()
	{
		return db.on()||super.dbgOn();
	}

	private void debug(String s)
	{
		db.println(s);
	}
}
