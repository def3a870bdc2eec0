/*
 * Lets a VirtualLink implementation be served without extending VirtualLinkPOA. The tie is the
 * servant the POA sees: it inherits _invoke's dispatch and passes each of the seven operations
 * unchanged to a VirtualLinkOperations delegate. The delegate can be swapped at runtime through
 * _delegate(VirtualLinkOperations). A POA given at construction overrides the default one.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Optics.xFeatureUnsupported;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class VirtualLinkPOATie extends VirtualLinkPOA {

    /**
     * Receives every forwarded call, so replacing it affects all later requests handled by this
     * servant.
     */
    private VirtualLinkOperations _delegate;
    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the inherited default.
     */
    private POA _poa;

    public VirtualLinkPOATie(VirtualLinkOperations delegate) {
        _delegate = delegate;
    }

    public VirtualLinkPOATie(VirtualLinkOperations delegate, POA poa) {
        _delegate = delegate;
        _poa = poa;
    }

    public VirtualLink _this() {
        return VirtualLinkHelper.narrow(_this_object());
    }

    public VirtualLink _this(ORB orb) {
        return VirtualLinkHelper.narrow(_this_object(orb));
    }

    public VirtualLinkOperations _delegate() {
        return _delegate;
    }

    public void _delegate(VirtualLinkOperations delegate) {
        _delegate = delegate;
    }

    /**
     * Returns the POA given to the constructor if there is one; otherwise it uses Servant's
     * default.
     */
    public POA _default_POA() {
        if (_poa != null) {
            return _poa;
        } else {
            return super._default_POA();
        }
    }

// implementation of OpticsTopology::VirtualLink::getVirtualLinksByCard
    public sVirtualLink[] getVirtualLinksByCard(int cardId) throws xNoSuchEquipment, xFeatureUnsupported {
        // The result and any declared exception pass through unchanged, and the parent's _invoke
        // marshals them into the reply.
        return _delegate.getVirtualLinksByCard(cardId);
    }

// implementation of OpticsTopology::VirtualLink::getAllVirtualLinks
    public sVirtualLink[] getAllVirtualLinks() throws xFeatureUnsupported {
        return _delegate.getAllVirtualLinks();
    }

// implementation of OpticsTopology::VirtualLink::removeByVlinkId
    public void removeByVlinkId(short vlinkId) throws xNoSuchVirtualLink, xFeatureUnsupported {
        _delegate.removeByVlinkId(vlinkId);
    }

// implementation of OpticsTopology::VirtualLink::getByVlinkId
    public sVirtualLink getByVlinkId(short vlinkId) throws xNoSuchVirtualLink, xFeatureUnsupported {
        return _delegate.getByVlinkId(vlinkId);
    }

// implementation of OpticsTopology::VirtualLink::add
    public sVirtualLink add(int ifIndex, sLinkEnd local, sLinkEnd remote) throws xWrongInterfaceType, xDuplicateRemoteVlinkId, xDuplicateLocalVlinkId, xProvisionError, xFeatureUnsupported, xEndPointInUse, xNoSuchInterface {
        // Takes the same arguments and throws the same exceptions as the parent's add case. The
        // tie adds no checks of its own and returns whatever the delegate produces.
        return _delegate.add(ifIndex, local, remote);
    }

// implementation of OpticsTopology::VirtualLink::getByIfIndex
    public sVirtualLink[] getByIfIndex(int ifIndex) throws xNoSuchVirtualLink, xFeatureUnsupported, xNoSuchInterface {
        return _delegate.getByIfIndex(ifIndex);
    }

// implementation of OpticsTopology::VirtualLink::changeRemoteVlinkEnd
    public void changeRemoteVlinkEnd(sLinkEnd local, sLinkEnd newRemote) throws xDuplicateRemoteVlinkId, xNoSuchVirtualLink, xFeatureUnsupported {
        _delegate.changeRemoteVlinkEnd(local, newRemote);
    }
}
