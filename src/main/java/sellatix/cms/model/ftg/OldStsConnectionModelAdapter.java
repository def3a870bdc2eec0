/*
 * Adapts a wrapped IStsConnectionModel to IHoConnectionModel and UpsrSelector on top of
 * OldStsCircuitPartModelAdapter. Incoming path arguments pass through IStsPathDefModelFactory, and
 * outgoing paths come back wrapped in OldStsPathDefModelAdapter. Path entities are wrapped by
 * EntityModelAdapterFactory with this adapter's node adapter. Some selector reads, such as the SD
 * and SF BER levels and switch count statistics, go through the wrapped object cast to
 * UpsrSelector, while the setters use the IStsConnectionModel view of that same object.
 * Reverse-direction UPSR settings, holdoff time, DRI node type and forced destroy throw
 * FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IBridgePortInfo;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IPmStat;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IStsConnectionModel;
import sellatix.cms.model.IStsPathDefModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.InvalidRange;
import sellatix.cms.model.NoMoreSpanningTree;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.UpsrSelector;
import sellatix.cms.model.VlanSpanningTreeViolation;

import java.util.List;

public class OldStsConnectionModelAdapter extends OldStsCircuitPartModelAdapter implements IHoConnectionModel, UpsrSelector {
   public OldStsConnectionModelAdapter(IStsConnectionModel old, OldNodeModelDelegateAdapter adapter) {
      super(old, adapter);
   }

   IStsConnectionModel getOldModel() {
      return (IStsConnectionModel) getOldStsCircuitPartModel();
   }
   /**
    * Casts the same wrapped object to UpsrSelector. A wrapped model that does not implement
    * UpsrSelector makes each method using this fail with ClassCastException when it is called, not
    * at construction.
    */
   UpsrSelector getSelector() {return (UpsrSelector)getOldStsCircuitPartModel(); }

   /**
    * Builds a new array of the same length and wraps each element at the same index. For example,
    * three active paths give three OldStsPathDefModelAdapter objects, and an empty array gives an
    * empty one. The wrapped model must return a non-null array, since its length is read directly.
    */
   public IHoPathDefModel [] getActivePaths() {
      IStsPathDefModel [] oldPaths = _getActivePaths();
      IHoPathDefModel [] paths = new IHoPathDefModel[oldPaths.length];
      for(int i = 0; i < oldPaths.length; i++)
         paths[i] = new OldStsPathDefModelAdapter(oldPaths[i]);
      return paths;
   }

   private IStsPathDefModel [] _getActivePaths() {
      return getOldModel().getActivePaths();
   }
   

   public int getIntendedType() {
      return getOldModel().getIntendedType();
   }

   /**
    * Same element-by-element wrapping as getActivePaths, over all paths rather than only the
    * active ones.
    */
   public IHoPathDefModel [] getPaths() {
       IStsPathDefModel [] oldPaths = _getPaths();
       IHoPathDefModel [] paths = new IHoPathDefModel[oldPaths.length];
       for(int i = 0; i < oldPaths.length; i++)
           paths[i] = new OldStsPathDefModelAdapter(oldPaths[i]);
       return paths;
   }

   /**
    * Public, and returns the raw Sts path array without wrapping, unlike getPaths.
    */
   public IStsPathDefModel [] _getPaths() {
      return getOldModel().getPaths();
   }

   /**
    * The Ho path is converted to an Sts path first, so the wrapped lookup receives its own path
    * type.
    */
   public boolean findHoPath(IHoPathDefModel k) {
      return _findStsPath(IStsPathDefModelFactory.create(k));
   }

   private boolean _findStsPath(IStsPathDefModel k) {
      return getOldModel().findStsPath(k);
   }

   public int getProtectionOp() {
      return getOldModel().getProtectionOp();
   }

   public int getReverseProtectionOp() {
      return getOldModel().getReverseProtectionOp();
   }

   public short getUpsrBerLevel() {
      return getOldModel().getUpsrBerLevel();  
   }
    /**
     * Read through the selector view, while the matching setter below writes through the
     * connection view; both reach the same wrapped object.
     */
    public short getUpsrSdBerLevel() {
      return getSelector().getUpsrSdBerLevel();
    }

   public void
   setUpsrSdBerLevel(short l) {
      getOldModel().setUpsrSdBerLevel(l);
   }
    public short getUpsrSfBerLevel() {
      return getSelector().getUpsrSfBerLevel();
   }

   public void
   setUpsrSfBerLevel(short l) {
      getOldModel().setUpsrSfBerLevel(l);
   }

   public List getPathList() {
      return getSelector().getPathList();
   }

   /**
    * Returns the wrapped model's active paths as a list.
    */
   public List getActivePathList() {
      // Unlike getActivePaths, the elements are the raw Sts path models, not adapters.
      // Arrays.asList returns a fixed-size list backed by that array, so add and remove throw
      // UnsupportedOperationException.
      return java.util.Arrays.asList(_getActivePaths());
   }

   public boolean getUpsrSwitchOnPdiP() throws ConnectionTypeError {
      return getSelector().getUpsrSwitchOnPdiP();
   }

   public void setUpsrSwitchOnPdiP(boolean answer) {
      getOldModel().setUpsrSwitchOnPdiP(answer);
   }

   public IRevertiveBehavior getUpsrReversion() {
      return getOldModel().getUpsrReversion();
   }

   public void setUpsrReversion(IRevertiveBehavior rb) {
      getOldModel().setUpsrReversion(rb);
   }

   /**
    * Converts the Ho path through the factory before handing it on; InvalidPath, PathInUse and
    * ConnectionTypeError propagate from the wrapped call.
    */
   public void addOutput(IHoPathDefModel output) throws InvalidPath, PathInUse, ConnectionTypeError {
       IStsPathDefModel out = IStsPathDefModelFactory.create(output);
       getOldModel().addOutput(out);
   }

   public void changeIntendedType(int type) throws ConnectionTypeError {
      getOldModel().changeIntendedType(type);
   }

   public void localDestroy() throws Busy {
      getOldModel().localDestroy();
    }

    /**
     * The index and reliability arguments are forwarded unchanged through the connection view,
     * whereas the reverse and statistic variants below go through the selector view.
     */
    public int getSwitchCount(int index, short reliability){
       return getOldModel().getSwitchCount(index, reliability);  
    }

   public void removeOutput(IHoPathDefModel output) throws InvalidPath, DeleteInstead, ConnectionTypeError {
      IStsPathDefModel out = IStsPathDefModelFactory.create(output);
      getOldModel().removeOutput(out);
   }

   public void setProtectionOp(int op) throws InvalidProtectionOp, InternalCommError {
      getOldModel().setProtectionOp(op);
   }

   public boolean getStpEnabled() {
     return getOldModel().getStpEnabled();
   }

   public void setStpEnabled(boolean b) throws NoMoreSpanningTree, VlanSpanningTreeViolation {
      getOldModel().setStpEnabled(b);
   }

   public void setReverseProtectionOp(int op) throws InvalidProtectionOp, InternalCommError {
      getOldModel().setReverseProtectionOp(op);
   }

   /**
    * Each returned entity is wrapped with this adapter's node adapter so callers stay on the new
    * interfaces.
    */
   public IEntityModel [] getPathEntities() {
      return EntityModelAdapterFactory.createAdapters(getOldModel().getPathEntities(), getNodeModelAdapter());
   }

   public IBridgePortInfo [] getBridgePortInfoList() throws NoSuchInterface {
      return getOldModel().getBridgePortInfoList();
   }

   public boolean isUnstitchedEthernet() {
      return getOldModel().isUnstitchedEthernet();
   }

   public IPmStat getSwitchCountStat(int index, short reliability) {
      return getSelector().getSwitchCountStat(index, reliability);
   }

   public IPmStat getReverseSwitchCountStat(int index, short reliability) {
      return getSelector().getReverseSwitchCountStat(index, reliability);   
   }

   public int getReverseSwitchCount(int index, short reliability) {
      return getSelector().getReverseSwitchCount(index,reliability);
   }

   public boolean getSwitchCountValidity(int index, short reliability) {
      return getSelector().getSwitchCountValidity(index,reliability);   
   }

   public boolean getReverseSwitchCountValidity(int index, short reliability) {
       return getSelector().getReverseSwitchCountValidity(index, reliability);   
   }

   public void clearSwitchCountStat(int index) {
      getSelector().clearSwitchCountStat(index);   
   }

   /**
    * Reverse-direction selector settings have no wrapped counterpart. Each throws the unchecked
    * FeatureNotSupported rather than the declared ConnectionTypeError or InvalidPath.
    */
   public IRevertiveBehavior getReverseUpsrReversion() throws ConnectionTypeError {
      throw new FeatureNotSupported("GetReverseUpsrReversion Feature not Supported");
   }

   public void setReverseUpsrReversion(IRevertiveBehavior behavior) throws ConnectionTypeError {
      throw new FeatureNotSupported("SetReverseUpsrReversion Feature not Supported");
   }

   public boolean getReverseUpsrSwitchOnPdiP() throws ConnectionTypeError, InvalidPath {
      throw new FeatureNotSupported("getReverseUpsrSwitchOnPdiP Feature not Supported");
   }

   public void setReverseUpsrSwitchOnPdiP(boolean answer) throws ConnectionTypeError, InvalidPath {
      throw new FeatureNotSupported("setReverseUpsrSwitchOnPdiP Feature not Supported");
   }

   /**
    * Holdoff times in both directions are not mapped; the getters and setters all throw regardless
    * of the value.
    */
   public int getHoldoffTime() {
      throw new FeatureNotSupported("HoldOfTimeFeature Not Supported");
   }

   public int getReverseHoldoffTime() {
      throw new FeatureNotSupported("HoldOfTimeFeature Not Supported");
   }

   public void setHoldoffTime(int time) throws ConnectionTypeError, InvalidRange {
      throw new FeatureNotSupported("HoldOfTimeFeature Not Supported");
   }

   public void setReverseHoldoffTime(int time) throws ConnectionTypeError, InvalidRange {
      throw new FeatureNotSupported("HoldOfTimeFeature Not Supported");
   }

   public int getDriNodeType() {
     throw  new FeatureNotSupported("DriNodeType Feature not Supported");
   }

   public void setDriNodeType(int type) throws ConnectionTypeError {
     throw  new FeatureNotSupported("DriNodeType Feature not Supported");
   }

   /**
    * Only the no-argument localDestroy reaches the wrapped model; the force flag is never acted
    * on.
    */
   public void localDestroy(boolean force) throws Busy {
      throw new FeatureNotSupported("forceDestroy Feature not Supported");   
   }

   /**
    * Reverse SD and SF BER levels are not mapped, while the forward-direction levels above do
    * reach the wrapped model.
    */
   public void setReverseUpsrSdBerLevel(short l) throws ConnectionTypeError {
      throw  new FeatureNotSupported("ReverseSdBerLevel Not Supported");
   }

   public void setReverseUpsrSfBerLevel(short l) throws ConnectionTypeError {
      throw  new FeatureNotSupported("ReverseSfBerLevel Not Supported");   
   }

   public short getReverseUpsrSdBerLevel() throws ConnectionTypeError {
      throw  new FeatureNotSupported("ReverseSdBerLevel Not Supported");   
   }

   public short getReverseUpsrSfBerLevel() throws ConnectionTypeError {
      throw  new FeatureNotSupported("ReverseSfBerLevel Not Supported");     
   }
}
