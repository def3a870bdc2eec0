/*
 * Presents an existing slot model as ISlotModel: upgrade-type lists come straight from the wrapped
 * slot, while asking for valid port types throws FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ISlotModel;

import java.util.List;

public class OldSlotModelAdapter extends OldEntityModelAdapter implements
        ISlotModel {

    public OldSlotModelAdapter(ISlotModel delegate,
                               OldNodeModelDelegateAdapter delegator) {
        super(delegate, delegator);
    }

    /**
     * Narrows the base's stored model to ISlotModel, which holds because the constructor takes an
     * ISlotModel.
     */
    ISlotModel getOldModel() {
        return (ISlotModel) getOldIModel();
    }

    public List getListOfValidUpgradeType(int typeForUpgrade) {
        return getOldModel().getListOfValidUpgradeType(typeForUpgrade);
    }

    public List getListOfValidPortTypes(int typeForUpgrade) {
        throw new FeatureNotSupported("getListOfValidPortTypes Feature not Supported");

    }

}
