/*
 * Adapts any VcatTermOperations implementation into a VcatTerm servant. VcatTermPOA's _invoke
 * unmarshals each request and calls the matching method here, which forwards it to the delegate
 * and hands back its result or exception unchanged. The delegate can be replaced while the servant
 * is in use, and a POA given at construction takes precedence over the inherited default.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.xInvalidCircuitName;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "VcatTerm"
 */

public class VcatTermPOATie
	extends VcatTermPOA
{
	/**
	 * Receives every forwarded call; if it is null, any dispatched operation fails with a
	 * NullPointerException.
	 */
	private VcatTermOperations _delegate;

	private POA _poa;
	public VcatTermPOATie(VcatTermOperations delegate)
	{
		_delegate = delegate;
	}
	/**
	 * _this relies on _default_POA for implicit activation, so the POA passed here decides where
	 * _this registers the servant.
	 */
	public VcatTermPOATie(VcatTermOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public sellatix.cms.idl.SonetTopology.VcatTerm _this()
	{
		return sellatix.cms.idl.SonetTopology.VcatTermHelper.narrow(_this_object());
	}
	public sellatix.cms.idl.SonetTopology.VcatTerm _this(org.omg.CORBA.ORB orb)
	{
		return sellatix.cms.idl.SonetTopology.VcatTermHelper.narrow(_this_object(orb));
	}
	public VcatTermOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Swaps the implementation. Calls dispatched afterwards reach the new delegate, while a call
	 * already running keeps the old one.
	 */
	public void _delegate(VcatTermOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	public void setNumOfMems(short numOfConcatMems, sellatix.cms.idl.Common.eTrafficDirection trafficDirection) throws xInvalidOperation, xInvalidParms
	{
		_delegate.setNumOfMems(numOfConcatMems, trafficDirection);
	} // setNumOfMems

	/**
	 * Declared exceptions from the delegate pass straight through, so _invoke can turn them into
	 * exception replies.
	 */
	public void destroy(boolean forceIt) throws xBusy, xVcatMemberNotOutOfGroup
	{
		_delegate.destroy(forceIt);
	} // destroy

	public short[] getAvailableVcatMemNums()
	{
		return _delegate.getAvailableVcatMemNums();
	} // getAvailableVcatMemNums

	public java.lang.String getVcatName()
	{
		return _delegate.getVcatName();
	} // getVcatName

	public void setVcatName(java.lang.String vcatName) throws xInvalidCircuitName
	{
		_delegate.setVcatName(vcatName);
	} // setVcatName

	public void setAdminState(sellatix.cms.idl.Common.eAdminState newState) throws xInvalidParms
	{
		_delegate.setAdminState(newState);
	} // setAdminState

	public short findNumOfNewMemsAllowedInVcat() throws xVcatNotReconfigurable
	{
		return _delegate.findNumOfNewMemsAllowedInVcat();
	} // findNumOfNewMemsAllowedInVcat

	public int getObjectIndex()
	{
		return _delegate.getObjectIndex();
	} // getObjectIndex

	public short getNumOfMems(sellatix.cms.idl.Common.eTrafficDirection trafficDirection) throws xInvalidParms
	{
		return _delegate.getNumOfMems(trafficDirection);
	} // getNumOfMems

	public void setCircuitId(sellatix.cms.idl.Circuits.sCircuitId newCircuitId)
	{
		_delegate.setCircuitId(newCircuitId);
	} // setCircuitId

	public sellatix.cms.idl.Common.eAdminState getAdminState()
	{
		return _delegate.getAdminState();
	} // getAdminState

} // class VcatTermPOATie
