/*
 * Adapts a wrapped IStsCircuitPartModel to IHoCircuitPartModel by forwarding circuit id,
 * connection type, path width and object index calls to it unchanged. OldStsConnectionModelAdapter
 * builds on it.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IHoCircuitPartModel;
import sellatix.cms.model.IStsCircuitPartModel;

public class OldStsCircuitPartModelAdapter extends OldConnectionModelAdapter implements IHoCircuitPartModel{
  public OldStsCircuitPartModelAdapter(IStsCircuitPartModel old, OldNodeModelDelegateAdapter adapter) {
     super(old, adapter);
  }

  /**
   * Casts the connection model held by OldConnectionModelAdapter back to IStsCircuitPartModel, the
   * type the constructor accepts; subclasses narrow it further.
   */
  IStsCircuitPartModel getOldStsCircuitPartModel() {
     return (IStsCircuitPartModel)getOldConnectionModel();
  }

   public ICircuitId getCircuitId() {
      return  getOldStsCircuitPartModel().getCircuitId();
   }

   public void setCircuitId(ICircuitId id) {
      getOldStsCircuitPartModel().setCircuitId(id);   }

   public int getConnectionType() {
      return getOldStsCircuitPartModel().getConnectionType();
   }

   public short getPathWidth() {
      return getOldStsCircuitPartModel().getPathWidth();
   }

   public int getObjIndex() {
      return getOldStsCircuitPartModel().getObjIndex();
   }
}
