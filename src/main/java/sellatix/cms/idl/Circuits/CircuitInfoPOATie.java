/*
 * Tie-style servant that takes the skeleton's dispatch from CircuitInfoPOA but forwards every
 * operation unchanged to a separate CircuitInfoOperations delegate, so the implementation does not
 * have to extend Servant. The delegate can be replaced at run time through _delegate(...). A POA
 * passed to the constructor takes the place of the inherited default POA.
 */
package sellatix.cms.idl.Circuits;

import sellatix.cms.idl.Vlan.sVlanInfo;

public class CircuitInfoPOATie extends CircuitInfoPOA
{
private CircuitInfoOperations _delegate;
private org.omg.PortableServer.POA _poa;

    /**
     * With this constructor _poa stays null, so _default_POA falls back to the inherited default.
     */
    public CircuitInfoPOATie(CircuitInfoOperations delegate)
    {
        this._delegate = delegate;
    }
    public CircuitInfoPOATie(CircuitInfoOperations delegate, org.omg.PortableServer.POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }


    public sellatix.cms.idl.Circuits.CircuitInfo _this()
    {
            return CircuitInfoHelper.narrow(_this_object());
    }
    
public sellatix.cms.idl.Circuits.CircuitInfo _this(org.omg.CORBA.ORB orb)
    {
            return CircuitInfoHelper.narrow(_this_object(orb));
    }
    public CircuitInfoOperations _delegate()
    {
        return this._delegate;
    }
    /**
     * Changes the target for every later forwarded call. With a null delegate, each forwarded
     * operation throws NullPointerException.
     */
    public void _delegate(CircuitInfoOperations delegate)
    {
        this._delegate = delegate;
    }
    public org.omg.PortableServer.POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }
    /**
     * Exceptions declared by the delegate pass through unchanged to _invoke, which writes them
     * into an exception reply.
     */
    public sCircuitId setCircuitId()throws xIdAlreadyPresent, xCouldNotGenerateUniqueId
    {
        return _delegate.setCircuitId();
    } // setCircuitId

    public void deleteCircuit()throws xErrorWritingToDb
    {
        _delegate.deleteCircuit();
    } // deleteCircuit

    public void changeSecondarySrc(sCircuitEnd newCircuitEnd)
    {
        _delegate.changeSecondarySrc(newCircuitEnd);
    } // changeSecondarySrc

    /**
     * Serves the _get_cktInfo attribute read dispatched by the skeleton.
     */
    public sCircuitInfo cktInfo()
    {
        return _delegate.cktInfo();
    } // cktInfo

    public void delDrop(sCircuitEnd drop)throws xCannotDeleteLastDrop
    {
        _delegate.delDrop(drop);
    } // delDrop

    public sCircuitId circuitId()
    {
        return _delegate.circuitId();
    } // circuitId

    public void renameCircuit(String newName)throws xInvalidCircuitName
    {
        _delegate.renameCircuit(newName);
    } // renameCircuit

    public void freeCircuitId()
    {
        _delegate.freeCircuitId();
    } // freeCircuitId

    public void changeDrop(sCircuitDropInfo oldDrop, sCircuitDropInfo newDrop)
    {
        _delegate.changeDrop(oldDrop, newDrop);
    } // changeDrop

    public void addVlan(sVlanInfo newVlan)
    {
        _delegate.addVlan(newVlan);
    } // addVlan

    public void delVlan(sVlanInfo vlan)
    {
        _delegate.delVlan(vlan);
    } // delVlan

    public void changePrimarySrc(sCircuitEnd newCircuitEnd)
    {
        _delegate.changePrimarySrc(newCircuitEnd);
    } // changePrimarySrc

    public void renameVlan(sVlanInfo vInfo)
    {
        _delegate.renameVlan(vInfo);
    } // renameVlan

    public void updateVlanList(sVlanInfo[] vlanList)
    {
        _delegate.updateVlanList(vlanList);
    } // updateVlanList

    public void addDrop(sCircuitDropInfo drop)throws xOnlyOneDropPerBidirCktAllowed
    {
        _delegate.addDrop(drop);
    } // addDrop

} // class CircuitInfoPOATie
