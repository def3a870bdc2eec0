/*
 * Adapts any OverheadCircuitInfoOperations implementation to the servant base by forwarding each
 * operation unchanged to the held delegate, so the implementation need not extend the servant
 * class. The delegate can be replaced later. A POA given at construction overrides the default
 * one.
 */
package sellatix.cms.idl.OverheadCircuits;

public class OverheadCircuitInfoPOATie
	extends OverheadCircuitInfoPOA
{
	/**
	 * Target of every forwarded call; it must be non-null before any operation arrives.
	 */
	private OverheadCircuitInfoOperations _delegate;

	private org.omg.PortableServer.POA _poa;
	public OverheadCircuitInfoPOATie(OverheadCircuitInfoOperations delegate)
	{
		_delegate = delegate;
	}
	public OverheadCircuitInfoPOATie(OverheadCircuitInfoOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public OverheadCircuitInfo _this()
	{
		return OverheadCircuitInfoHelper.narrow(_this_object());
	}
	public OverheadCircuitInfo _this(org.omg.CORBA.ORB orb)
	{
		return OverheadCircuitInfoHelper.narrow(_this_object(orb));
	}
	public OverheadCircuitInfoOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(OverheadCircuitInfoOperations delegate)
	{
		_delegate = delegate;
	}
	public org.omg.PortableServer.POA _default_POA()
	{
		// Without a POA from the two-argument constructor, this falls back to the inherited
		// default.
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public void addDestination(sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd end)
	{
		_delegate.addDestination(end);
	}

	public sellatix.cms.idl.Circuits.sCircuitId circuitId()
	{
		return _delegate.circuitId();
	}

	/**
	 * Declared exceptions thrown by the delegate pass straight through to the dispatcher in the
	 * base class.
	 */
	public void delDestination(sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd end)
		throws sellatix.cms.idl.Circuits.xCannotDeleteLastDrop
	{
		_delegate.delDestination(end);
	}

	public void deleteCircuit()
		throws sellatix.cms.idl.Circuits.xErrorWritingToDb
	{
		_delegate.deleteCircuit();
	}

	public void renameOverheadCircuit(java.lang.String newName)
		throws sellatix.cms.idl.Circuits.xInvalidCircuitName
	{
		_delegate.renameOverheadCircuit(newName);
	}

	public sellatix.cms.idl.OverheadCircuits.sOverheadCircuitInfo cktInfo()
	{
		return _delegate.cktInfo();
	}

}
