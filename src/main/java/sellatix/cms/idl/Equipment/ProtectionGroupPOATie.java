/*
 * Serves ProtectionGroup requests by forwarding each operation from the ProtectionGroupPOA
 * skeleton to a separately supplied ProtectionGroupOperations object. The skeleton's _invoke
 * decodes the request and calls these methods, which pass arguments and results through unchanged
 * and let declared exceptions reach _invoke, where they become exception replies. _delegate can be
 * replaced at run time, and _poa, when non-null, overrides the POA given by _default_POA.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sRevertiveBehavior;

import org.omg.PortableServer.POA;

public class ProtectionGroupPOATie extends ProtectionGroupPOA
{
    private ProtectionGroupOperations _delegate;

    /**
     * Null after the one-argument constructor, making _default_POA fall back to the inherited
     * default.
     */
    private POA _poa;

    public ProtectionGroupPOATie(ProtectionGroupOperations delegate)
    {
        this._delegate = delegate;

    }

    public ProtectionGroupPOATie(ProtectionGroupOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;

    }

    public ProtectionGroup _this()
{
    return ProtectionGroupHelper.narrow(_this_object());
}

public ProtectionGroup _this(org.omg.CORBA.ORB orb)
{
    return ProtectionGroupHelper.narrow(_this_object(orb));
}

    public ProtectionGroupOperations _delegate()
    {
        return this._delegate;
    }

    public void _delegate(ProtectionGroupOperations delegate)
    {
        this._delegate = delegate;
    }

    public POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else 
            return super._default_POA();
    }

    public void delete(boolean uninstallPorts)
        throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.delete(uninstallPorts);
    }

    public String name()
    {
        return _delegate.name();
    }

    public void setReversion(sRevertiveBehavior setting)
        throws xBusy, sellatix.cms.idl.OnsError.xProvisionError, xNotSupportedOnEquipment
    {
        _delegate.setReversion(setting);
    }

    public eProtectionType protectType()
    {
        return _delegate.protectType();
    }

    public IModule protectedModule()
    {
        return _delegate.protectedModule();
    }

    public IModule protectModule()
    {
        return _delegate.protectModule();
    }

    public void addModule(IModule mod, boolean installPorts)
        throws xBusy, xMissingEquipment, xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.addModule(mod, installPorts);
    }

    public void removeModule(IModule mod, boolean uninstPorts)
        throws xBusy, xInUse, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.removeModule(mod, uninstPorts);
    }

    public sRevertiveBehavior getReversion()
    {
        return _delegate.getReversion();
    }

    /**
     * Write side of the name attribute, reached from the _set_name case in the skeleton.
     */
    public void name(String newName)
    {
        _delegate.name(newName);
    }

    public IModule[] mainModules()
    {
        return _delegate.mainModules();
    }
}
