/*
 * Lets any OSPFTopoOperations object act as a servant without subclassing the skeleton: every
 * operation forwards to the held delegate, which can be replaced at runtime.
 */
package sellatix.cms.idl.OspfTopology;

import org.omg.PortableServer.POA;

/** Topology Interface API
 */
public class OSPFTopoPOATie extends OSPFTopoPOA
{
	/**
	 * Must be set before requests arrive; each forwarding method dereferences it directly.
	 */
	private OSPFTopoOperations _delegate;

	private POA _poa;
	public OSPFTopoPOATie (OSPFTopoOperations delegate)
	{
		this._delegate = delegate;
	}

	public OSPFTopoPOATie (OSPFTopoOperations delegate, POA poa)
	{
		this._delegate = delegate;
		this._poa = poa;
	}

	public OSPFTopo _this()
	{
		return OSPFTopoHelper.narrow(super._this_object());
	}

	public OSPFTopo _this(org.omg.CORBA.ORB orb)
	{
		return OSPFTopoHelper.narrow(super._this_object(orb));
	}

	public OSPFTopoOperations _delegate()
	{
		return this._delegate;
	}

	public void _delegate (OSPFTopoOperations delegate)
    {
		this._delegate = delegate;
	}

	/**
	 * A POA given to the constructor takes precedence; otherwise the servant's inherited default
	 * is used.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public sOspfLSTopology topology()
	{
		return _delegate.topology();
    } // topology

    public sOspfLSTopology areaTopology (int areaId)
    {
        return _delegate.areaTopology (areaId);
    } // areaTopology

	public sOspfAreas areas()
	{
		return _delegate.areas();
    } // areas

	public sOspfLSTopology topology_2_3()
	{
		return _delegate.topology_2_3();
	} // topology_2_3

	public sOspfAdv getAdv(sellatix.cms.idl.Common.sIpAddr iface, int areaId) 
        throws sellatix.cms.idl.OspfTopology.xNoSuchAdv{
    
            // xNoSuchAdv from the delegate propagates unchanged, so the skeleton can turn it into
            // an exception reply.
            return _delegate.getAdv(iface,areaId);
    }

	public sOspfLSA localVlinks()
	{
		return _delegate.localVlinks();
	} // localVlinks

} // class OSPFTopoPOATie
