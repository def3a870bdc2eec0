/*
 * Adapts a wrapped ISonetLineModel to the ITdmLineModel interface by forwarding calls to it. The
 * wrapped object and the node adapter are held by OldInterfaceModelAdapter. Medium type, loopback,
 * BLSR byte and overhead channel queries pass straight through with the same arguments, results
 * and exceptions. Wavelength and BER level operations have no counterpart in the wrapped model, so
 * each throws FeatureNotSupported before touching it.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ISonetLineModel;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;

import java.util.List;

public class OldSonetLineModelAdapter extends OldInterfaceModelAdapter implements ITdmLineModel {
   public OldSonetLineModelAdapter(ISonetLineModel old, OldNodeModelDelegateAdapter adapter) {
      super(old, adapter);
   }

   /**
    * Casts the object stored by the base class back to ISonetLineModel, the type the constructor
    * accepts; every forwarding method reaches the wrapped model through here.
    */
   ISonetLineModel getOldModel() {
      return (ISonetLineModel) getOldInterfaceModel();
   }

   public int getMediumType() throws IllegalArgumentException {
      return getOldModel().getMediumType();
   }

   public int getLoopbackAsInt() {
      return getOldModel().getLoopbackAsInt();
   }

   /**
    * The value is passed through unchanged; any range checking and the declared exceptions come
    * from the wrapped model.
    */
   public void setBlsrByte(int blsrByte) throws NoSuchInterface, WrongInterfaceType, ConfigError, AbstractCmsIOException {
      getOldModel().setBlsrByte(blsrByte);
   }

   public int getBlsrByte() throws NoSuchInterface, WrongInterfaceType, AbstractCmsIOException, UnsupportedOperation {
     return  getOldModel().getBlsrByte();
   }

   public boolean supportsOhChannel(int channel) {
      return getOldModel().supportsOhChannel(channel);
   }

   public List getOhConnectionsList() {
      return getOldModel().getOhConnectionsList();
   }

   /**
    * FeatureNotSupported is thrown here without being declared, so it is unchecked; callers that
    * catch only the declared exceptions will not intercept it.
    */
   public boolean isWavelengthSupported() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("isWavelengthSupported is not supported");
   }

   public int getActualWaveLength() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getActualWaveLength is not supported");
   }

   public int getExpectedWaveLength() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getExpectedWaveLength is not supported");
   }

   public void setWaveLength(int i) throws NoSuchInterface, WrongInterfaceType, DetailedConfigError {
      throw new FeatureNotSupported("setWaveLength is not supported");
   }

   public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getSfBerLevel is not supported");
   }

   public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
      throw new FeatureNotSupported("getSdBerLevel is not supported");
   }

   public void setSdBerLevel(short i) throws NoSuchInterface, WrongInterfaceType, ConfigError {
      throw new FeatureNotSupported("setSdBerLevel is not supported");
   }
}
