/*
 * Adapts a wrapped ISonetModuleModel to ITdmModuleModel on top of OldModuleModelAdapter. Only
 * equipment type changes are forwarded; card type changes and port group lookup throw
 * FeatureNotSupported regardless of their arguments.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ISonetModuleModel;
import sellatix.cms.model.ITdmModuleModel;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.util.IHoNum;

public class OldSonetModuleModelAdapter extends OldModuleModelAdapter implements ITdmModuleModel {
   public OldSonetModuleModelAdapter(ISonetModuleModel old, OldNodeModelDelegateAdapter adapter) {
      // The explicit cast to IModuleModel runs before the base constructor, so an argument not of
      // that type fails with ClassCastException at construction.
      super((IModuleModel) old, adapter);
   }

   protected ISonetModuleModel getOldSonetModuleModel() { 
      return (ISonetModuleModel) getOldModel();
   }

   public void changeEqType(int i) throws ProvisionError, ResourceInUse {
      getOldSonetModuleModel().changeEqType(i);
   }

   /**
    * The ids array is ignored; nothing reaches the wrapped model.
    */
   public void changeCardEqType(int i, int [] ids )
           throws ProvisionError, ResourceInUse {
      throw new FeatureNotSupported("changeToCarrierEqType is not supported");
   }

    public short getPortGroupNumber(IPortModel ipm, IHoNum ihn)

            throws ProvisionError, NotSupportedOnEquipment {
      throw new FeatureNotSupported("changeToCarrierEqType is not supported");
    }

}
