/*
 * Wraps an existing interface model so callers see it through IInterfaceModel, while each
 * supported call goes to the wrapped model held by the DelegatingModel base. Results that are
 * themselves models, such as connections and the port, are wrapped again through the adapter
 * factories with the same node adapter, so callers keep working with adapters. Adapter arguments
 * are unwrapped before being forwarded, so the wrapped model only compares with or links to models
 * of its own kind. Member-id lookups and the service state throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.NoSuchInterface;

import java.util.List;

/**
 * Adapts an old interface model to IInterfaceModel.
 */
public class OldInterfaceModelAdapter extends DelegatingModel implements
        IInterfaceModel,
        Comparable {

    public OldInterfaceModelAdapter(IInterfaceModel oldIfModel,
                                    OldNodeModelDelegateAdapter delegateAdapter) {
        super(oldIfModel, delegateAdapter);
    }

    /**
     * Narrows the base's stored model back to its interface type, which holds because the
     * constructor takes an IInterfaceModel.
     */
    IInterfaceModel getOldInterfaceModel() {
        return (IInterfaceModel) getOldIModel();
    }

    public int getIfIndex() {
        return getOldInterfaceModel().getIfIndex();
    }

    public void addHigherLayerModel(IInterfaceModel hoIfModel) {
        // An adapter passed in is replaced by the model it wraps, so the wrapped model is linked
        // to a peer of its own kind rather than to an adapter around one.
        if (hoIfModel instanceof DelegatingModel) {
            hoIfModel = ((OldInterfaceModelAdapter) hoIfModel).getOldInterfaceModel();
        }
        getOldInterfaceModel().addHigherLayerModel(hoIfModel);
    }

    public String getAlias() throws NoSuchInterface {
        return getOldInterfaceModel().getAlias();
    }

    public void setAlias(String alias) throws NoSuchInterface {
        getOldInterfaceModel().setAlias(alias);
    }

    public void setInService(boolean inService) throws NoSuchInterface {
        getOldInterfaceModel().setInService(inService);
    }

    public void delete() {
        getOldInterfaceModel().delete();
    }

    public void deleteAll() {
        getOldInterfaceModel().deleteAll();
    }

    /**
     * Each connection from the wrapped model is wrapped by the factory with this object's node
     * adapter, so the list holds adapters rather than raw connections.
     */
    public List getConnectionsList() {
        return ConnectionModelAdapterFactory.createAdapters(
                getOldInterfaceModel().getConnectionsList(),
                getNodeModelAdapter());
    }

    public IPortModel getPortModel() throws AbstractCmsNoSuchEntityException {
        return EntityModelAdapterFactory.createAdapter(getOldInterfaceModel().getPortModel(),
                getNodeModelAdapter());

    }

    public String toString() {
        return getOldInterfaceModel().toString();
    }

    /**
     * Anything that is not an IInterfaceModel, null included, gives -1, so this adapter sorts
     * before it; otherwise an adapter argument is unwrapped and the wrapped model's own comparison
     * decides.
     */
    public int compareTo(Object o) {
        int result = -1;
        if (o instanceof IInterfaceModel) {
            IInterfaceModel other = (IInterfaceModel) o;
            if (other instanceof DelegatingModel) {
                other = ((OldInterfaceModelAdapter) other).getOldInterfaceModel();
            }
            result = getOldInterfaceModel().compareTo(other);
        }
        return result;
    }

    public IInterfaceModel getHoIfModelFromMemberId(short memberId) {
        throw new FeatureNotSupported("getHoIfFromMemberId is not supported");
    }

    public IInterfaceModel getLoIfModelFromMemberId(short memberId) {
        throw new FeatureNotSupported("getLoIfFromMemberId is not supported");
    }

    public int getAdminState() throws NoSuchInterface {
        return getOldInterfaceModel().getAdminState();
    }

    public IServiceState getServiceSt() throws NoSuchInterface {
        throw new FeatureNotSupported("getServiceSt is not supported");
    }

}
