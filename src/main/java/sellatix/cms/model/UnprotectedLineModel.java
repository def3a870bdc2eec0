/*
 * Models one unprotected line on a node, backed by a remote UnprotectedLine reference that is
 * narrowed once on first use. Its provision, pool index and poolless flag live in CachedValue
 * inner classes. setAttributes seeds these values from the IDL item, updateLocal refreshes them
 * together and dispose releases them. The provision's main entity index is also this model's
 * index. init and dispose announce the line's creation and deletion on that main entity through
 * the EventBus, so init must run first for the deletion event to be sent.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.UnprotectedLine;
import sellatix.cms.idl.SonetTopology.UnprotectedLineHelper;
import sellatix.cms.idl.SonetTopology.sUnprotectedLineItem;
import sellatix.cms.idl.SonetTopology.sUnprotectedLineProvision;
import sellatix.util.EnumStrings;
import sellatix.util.EventBus;
import sellatix.util.SDebug;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.UserException;

/**
 * Model for the Unprotected Line
 * 
 */
public class UnprotectedLineModel extends ElementModel {
   /**
    * Holds the pool's object index as an Integer, resolved through the node's pool models cache.
    */
   private Pool poolCV;
   private Provision provision;
   /**
    * Stays null on the 600 platform, where no poolless value is kept; every use checks for null
    * first.
    */
   private IsPoolless isPoolless;

   private UnprotectedLine unprotectedRef = null;
   private String myString;
   /**
    * Main entity model captured in init and reused by dispose to publish the deletion event; stays
    * null if the lookup failed.
    */
   private IEntityModel main;

   /**
    * UnprotectedLineModel constructor
    * 
    * @param item -
    *           the IDL structure
    */
   public UnprotectedLineModel(NodeModelDelegate nmd, int index, sUnprotectedLineItem item) {
      super(nmd, index, item.element, nmd.getChildDebug(UnprotectedLineModel.class));
      if (db.on()) db.println("<init>: entry of " + this);
      poolCV = new Pool(nmd, "UnprotectedLineModel.pool");
      provision = new Provision(nmd,"UnprotectedLineModel.provision");
      if(!nmd.getPlatform().is600()){
         isPoolless = new IsPoolless(nmd,"UnprotectedLineModel.isPoolless");
      }
      setAttributes(item);
      // Needs the provision seeded by setAttributes just above, since the index is read from its
      // main field.
      setIndex(getMainEntityIndex());
      myString = null;
      if (db.on()) db.println("<init>: exit of " + this);
   }

   public void init(){
      super.init();
      try{
         // When the main entity cannot be found, only a debug message is written and main stays
         // null, so dispose later skips the deletion event.
         main = getMainEntityModel();
         EventBus.instance().notifyEvent("UNPROTECTED_LINE_CREATED_ON_PORT", main);
      }catch(AbstractCmsNoSuchEntityException e){
         if(db.on){
            db.println("AbstractCmsNoSuchEntityException caught: "+e);
            db.printStackTrace(e);
         }
      }
   }

   private UnprotectedLine getUnprotectedRef() {
      if (unprotectedRef == null)
         unprotectedRef = UnprotectedLineHelper.narrow(getElementRef());
      return unprotectedRef;
   }

   private PoolModelsDelegate getPoolModels() {
      return (PoolModelsDelegate) node.getPoolModels();
   }
   
   boolean referencesEntityIndex(int index){
      return (index == getMainEntityIndex());
   }

   int[] getIndices(){
      int[] idxs = { getMainEntityIndex() };
      return idxs;
   }
   
   public void setAttributes(sUnprotectedLineItem item){
      super.setAttributes(item.elementData);
      provision.setValueExternally(item.provision);
      // A null pool leaves the pool value as it was, and a pool missing from the cache leaves it
      // uninitialized rather than failing the whole update.
      if (item.pool != null) {
         try {
            poolCV.setValueExternally(getPoolModels().getObjIndexFromPool(item.pool));
         }catch (NoSuchPoolException nspe){
            if (db.on) db.println("Couldn't find Pool in cache. Will stay UNINITIALIZED");
            // Do nothing. Stays UNINITIALIZED
         }
      }
   }

   /**
    * Returns this line's pool model only when its entity index equals poolIdx; returns null when
    * there is no pool model or the index differs.
    */
   protected IPoolModel getPoolModel(int poolIdx){
      if (getPoolModel() == null)
         return null;
      else if (getPoolModel().getEntityIndex() == poolIdx)
         return getPoolModel();
      else
         return null;
   }
   
   private Integer getPoolIndex(){
      try {
         return (Integer) poolCV.get();
      } catch (UserException ue) {
         db.printStackTrace(ue);
         return null;
      }
   }
   
   public IPoolModel getPoolModel() {
      if (db.on)
         db.println("Called getPoolModel");
      return getPoolModels().find(getPoolIndex());
   }
   
   protected boolean containsPool(PoolModel pm){
      // Poolless lines never match any pool; otherwise the given pool's object index is compared
      // with the cached pool index.
      if(isPoolless())
         return false;
      return ( pm.getObjIndex() == getPoolIndex().intValue() );
   }

   private sUnprotectedLineProvision getProvision() {
      try {
         return (sUnprotectedLineProvision) provision.get();
      } catch (UserException ue) {
         db.printStackTrace(ue);
         return null;
      }
   }

   /**
    * Falls back to false in three cases: no cached flag on the 600 platform, a node that raises
    * NO_IMPLEMENT, or a UserException from the cached value.
    */
   private boolean isPoolless() {
      if(isPoolless==null)
         return false;
      boolean ret = false;
      try{
         ret = ((Boolean)isPoolless.get()).booleanValue();
      }catch(NO_IMPLEMENT e){
            if(db.on())
               db.println("The Network Element does not support the isPoolless function. Returning false.");
      }catch (UserException ue) {
         db.printStackTrace(ue);
      }
      return ret;
   }

   public int getMainEntityIndex() throws AbstractCmsIOException { 
      return getProvision().main;  
   }

   public int getProtectEntityIndex(){
      return -1; // UNPROTECTED_LINE has no PROT entity
   }

   public IEntityModel getProtectEntityModel(){
      return null;  // UNPROTECTED_LINE has no PROT entity
   }

   protected void updateLocal() {
      poolCV.update();
      provision.update();
      if(isPoolless != null)
         isPoolless.update();
      setChanged();
      super.updateLocal();
   }

   /**
    * Publishes the deletion event before releasing the cached values; with no main entity, only a
    * debug line is written.
    */
   public void dispose() {
      if (main!=null)
         EventBus.instance().notifyEvent("UNPROTECTED_LINE_DELETED_ON_PORT",main);
      else if(db.on)
         db.println("Main entity is null. Couldn't notify on EventBus");
      poolCV.dispose();
      provision.dispose();
      if(isPoolless != null)
         isPoolless.dispose();
      myString = null;
      super.dispose();
   }

   public void destroy() {
      if (db.on())
         db.println("destroy(): entry");
      super.destroy();
   }

   public String toString() {
      if (myString == null){
         try{
            // Caches the text (name, index in hex and the element type string) on success. When
            // any step throws, a placeholder is returned and not cached, so a later call tries
            // again.
            myString = "UnprotectedLine[" + getName() + "/" + Integer.toHexString(getIndex()) + "/" + 
            	EnumStrings.getStrings(sellatix.cms.idl.SonetTopology.eElementType.class)[getType()] + "]";
         }catch(Exception e){
            return "UnprotectedLine[deleted/inaccessible]";
         }
      }
      return myString;
   }
   
   public int hashCode(){ return super.hashCode(); }

   /**
    * Only another UnprotectedLineModel can be equal; the rest of the comparison, like hashCode, is
    * left to the superclass.
    */
   public boolean equals(Object other){
      if(!(other instanceof UnprotectedLineModel))
         return false;
      return super.equals(other);
   }

   
   /**
    * Cached copy of the line's provision, read from the remote reference; writes are silently
    * ignored, and a clone copies only the main index.
    */
   class Provision extends CachedValue {
      
      public Provision(NodeModelDelegate nmd,String name){
         super(nmd,name);
      }

      protected void setValue(Object arg0) throws UserException {
         return; // not supported
      }

      protected Object getValue() throws UserException {
         return getUnprotectedRef().provision();
      }

      protected Object cloneValue() {
         sUnprotectedLineProvision orig = (sUnprotectedLineProvision)value;
         return new sUnprotectedLineProvision(orig.main);
      }
         
      public Object outer(){ return UnprotectedLineModel.this; }
   }
   
   class Pool extends CachedValue {
      
      public Pool(NodeModelDelegate nmd,String name){
         super(nmd,name);
      }
      
      protected void setValue(Object newValue) throws UserException {
         return; // not supported
      }

      /**
       * Maps the remote pool to its object index through the pool models cache; when the cache
       * lacks it, the index reported by the pool itself is used.
       */
      protected Object getValue() throws UserException {
         sellatix.cms.idl.SonetMedia.Pool pool = getUnprotectedRef().pool();
         try {
            return getPoolModels().getObjIndexFromPool(pool);
         } catch (NoSuchPoolException nspe) {
            if (db.on())
               db.println("Couldn't find Pool in cache. Getting it from the Node");
            return new Integer(pool.objIndex());
         }
      }
         
      public Object outer(){ return UnprotectedLineModel.this; }
   }
   
   /**
    * Cached poolless flag, read from the remote line and boxed as a Boolean.
    */
   class IsPoolless extends CachedValue {
      
      public IsPoolless(NodeModelDelegate nmd,String name){
         super(nmd,name);
      }

      protected Object getValue() throws UserException {
         return new Boolean(getUnprotectedRef().isPoolless());

      }
      
      public Object outer(){ return UnprotectedLineModel.this; }
   }
}
