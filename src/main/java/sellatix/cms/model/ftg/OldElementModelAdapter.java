/*
 * Wraps an old element model. Name, type, index and the main and protect entity indices are read
 * from it directly, while the entity it refers to comes back as an adapter bound to the same node
 * adapter.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;

public class OldElementModelAdapter extends DelegatingModel implements
		IElementModel {

	public OldElementModelAdapter(IElementModel oldIModel,
			OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
	}

	IElementModel getOldElementModel() {
		return (IElementModel) getOldIModel();
	}

	@Override
	public String getName() {
		return getOldElementModel().getName();
	}

	@Override
	public void setName(String name) {
		getOldElementModel().setName(name);
	}

	@Override
	public int getType() {
		return getOldElementModel().getType();
	}

	@Override
	public int getIndex() {
		return getOldElementModel().getIndex();
	}

	@Override
	public IEntityModel getEntityModel() throws AbstractCmsNoSuchEntityException {
		// Each call builds a fresh entity adapter through the factory, passing the node adapter so
		// the result shares it with this element.
		return EntityModelAdapterFactory.createAdapter(getOldElementModel()
				.getEntityModel(), getNodeModelAdapter());
	}

	@Override
	public int getEntityEqType() throws AbstractCmsNoSuchEntityException {
		return getOldElementModel().getEntityEqType();
	}

	@Override
	public int getProtectEntityIndex() throws AbstractCmsIOException {
		return getOldElementModel().getProtectEntityIndex();
	}

	@Override
	public int getMainEntityIndex() throws AbstractCmsIOException {
		return getOldElementModel().getMainEntityIndex();
	}

}
