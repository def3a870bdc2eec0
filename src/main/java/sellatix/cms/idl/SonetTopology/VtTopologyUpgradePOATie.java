/*
 * Lets any object implementing VtTopologyUpgradeOperations serve CORBA requests without extending
 * the skeleton. The inherited VtTopologyUpgradePOA dispatch calls the methods here, and each one
 * forwards the call unchanged to the held delegate. The delegate's result is returned and its
 * exceptions pass through. An optional POA given at construction replaces the servant's default
 * POA.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class VtTopologyUpgradePOATie
	extends VtTopologyUpgradePOA
{
	/**
	 * The object every operation forwards to; _delegate(...) can swap it at run time, and while it
	 * is null any forwarded call throws NullPointerException.
	 */
	private VtTopologyUpgradeOperations _delegate;

	/**
	 * Stays null with the one-argument constructor, which makes _default_POA fall back to the
	 * inherited default.
	 */
	private POA _poa;
	public VtTopologyUpgradePOATie(VtTopologyUpgradeOperations delegate)
	{
		this._delegate = delegate;
	}
	public VtTopologyUpgradePOATie(VtTopologyUpgradeOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}
	/**
	 * The inherited _this_object() does the activation work; the helper only narrows that
	 * reference to the typed interface.
	 */
	public sellatix.cms.idl.SonetTopology.VtTopologyUpgrade _this()
	{
		return VtTopologyUpgradeHelper.narrow(_this_object());
	}
	public sellatix.cms.idl.SonetTopology.VtTopologyUpgrade _this(ORB orb)
	{
		return VtTopologyUpgradeHelper.narrow(_this_object(orb));
	}
	public VtTopologyUpgradeOperations _delegate()
	{
		return this._delegate;
	}
	public void _delegate(VtTopologyUpgradeOperations delegate)
	{
		this._delegate = delegate;
	}
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public eConnectionType getOldConnectionType()
	{
		return _delegate.getOldConnectionType();
	}

	/**
	     * This method returns true for node that is a master node for a connection upgrade, false
	     * otherwise.
	     */
	public boolean isMasterNode()
	{
		return _delegate.isMasterNode();
	}

	public sVtDef[] getNewVtPathdefList()
	{
		return _delegate.getNewVtPathdefList();
	}

	public sCircuitId[] getTempCircuitIdList()
	{
		return _delegate.getTempCircuitIdList();
	}

	public sConnCreateAttrs getNewConnCreateAttrs()
	{
		return _delegate.getNewConnCreateAttrs();
	}

	/**
	     * Throw an exception if State transition is not allowed.
	     */
	public void setTopologyUpgradeState(eTopologyUpgradeState state)
		throws xStateTransitionNotAllowed
	{
		// An xStateTransitionNotAllowed thrown by the delegate reaches the caller unchanged, with
		// nothing caught or translated here.
		_delegate.setTopologyUpgradeState(state);
	}

	public eTopologyUpgradeType getUpgradeType()
	{
		return _delegate.getUpgradeType();
	}

	public int getConnectionIndex()
	{
		return _delegate.getConnectionIndex();
	}

	public boolean convert()
	{
		return _delegate.convert();
	}

	public sConnCreateAttrs getOldConnCreateAttrs()
	{
		return _delegate.getOldConnCreateAttrs();
	}

	public void destroy()
	{
		_delegate.destroy();
	}

	public sVtDef[] getOldVtPathDefList()
	{
		return _delegate.getOldVtPathDefList();
	}

	public eTopologyUpgradeState getTopologyUpgradeState()
	{
		return _delegate.getTopologyUpgradeState();
	}

	public sCircuitId getOldCircuitId()
	{
		return _delegate.getOldCircuitId();
	}

	public eConnectionType getNewConnectionType()
	{
		return _delegate.getNewConnectionType();
	}

}
