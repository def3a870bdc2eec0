/*
 * Adapts a wrapped ISonetPortModel to ITdmPortModel, forwarding most queries to it unchanged.
 * Results that are themselves models are wrapped again so callers stay on the new interfaces. The
 * element model goes through ElementModelAdapterFactory and the line model into an
 * OldSonetLineModelAdapter, both tied to the same node adapter. The overload of
 * isUpsrSelectorPresent that takes a flag throws FeatureNotSupported instead of forwarding.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.ISonetLineModel;
import sellatix.cms.model.ISonetPortModel;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;

public class OldSonetPortModelAdapter extends OldPortModelAdapter implements ITdmPortModel {
   public OldSonetPortModelAdapter(ISonetPortModel old, OldNodeModelDelegateAdapter adapter) {
      super(old, adapter);
   }

   ISonetPortModel getOldModel() {
      return (ISonetPortModel) getOldPortModel();
   }

   public IBlsrProvision getBlsrProvision() {
      return getOldModel().getBlsrProvision();
   }

   public IElementModel getElementModel() throws AbstractCmsNoSuchElementException{
      // The factory receives this port's node adapter so the returned element model belongs to the
      // same node; exceptions from the wrapped lookup propagate.
      return ElementModelAdapterFactory.createAdapter(getOldModel().getElementModel(), getNodeModelAdapter());
  }

   public boolean hasOpticalProtection() {
      return getOldModel().hasOpticalProtection();
   }

   public boolean isSonetDccTermination() {
      return getOldModel().isSonetDccTermination();
   }

   public boolean isOrderwireOn() {
      return getOldModel().isOrderwireOn();
   }

   public boolean isExpressOrderwireOn() {
      return getOldModel().isExpressOrderwireOn();
   }

   public boolean isLocalOrderwireOn() {
      return getOldModel().isLocalOrderwireOn();
   }

   public boolean isUpsrSelectorPresent() {
      return getOldModel().isUpsrSelectorPresent();
   }

   /**
    * The flag is ignored; only the no-argument form reaches the wrapped model.
    */
   public boolean isUpsrSelectorPresent(boolean b){
      throw new FeatureNotSupported("isUpsrSelectorPresent(boolean excludeDri) is not supported on pre-5.0 versions.");
   }

   public boolean isPortActive() throws NoSuchInterface, WrongInterfaceType {
      return getOldModel().isPortActive();
   }

   public boolean isOnePlusOnePortActive() throws NoSuchInterface, WrongInterfaceType {
      return getOldModel().isOnePlusOnePortActive();
   }

   public boolean isPortIS() {
      return getOldModel().isPortIS();
   }

   public ITdmLineModel getITdmLineModel(){
      ISonetLineModel   sonetLineModel=getOldModel().getISonetLineModel();
      // A null line model from the wrapped port yields null here. Otherwise a fresh adapter is
      // built on each call, so two calls return different adapter objects over the same line.
      return (sonetLineModel==null)? null:(new OldSonetLineModelAdapter(sonetLineModel, getNodeModelAdapter()));
   }

   public int getPortSize(){
      return 0;
   }
}
