/*
 * Keeps one observer per INodeModel in a named ModelSingletonCollection and relays change notices
 * from the Models registered with it. Each Model is attached through modelGettingInited. update()
 * wraps integer change types, and chassis updates of type 2, in a ModelUpdate and passes them on
 * to this object's own observers. A DELETED change also detaches the observer from that Model.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Observable;
import java.util.Observer;

/** Receives updates from Model  */
public class ModelObserver extends CmsObservable implements Observer
{
  private static ModelSingletonCollection modelObservers;
 
  private INodeModel nmd;
  private SDebug db;

  /**
   * Synchronized so that two threads asking for the same node model cannot each create and store a
   * separate observer.
   */
  public static synchronized ModelObserver getInstance(INodeModel state) throws CTCUserException
  {
    if(modelObservers == null)
      modelObservers = ModelSingletonCollection.getMSCInstanceByName("ModelObserver");
      
      ModelObserver mo = (ModelObserver)modelObservers.get(state);

      if(mo == null)
      {
        mo = new ModelObserver(state);
        modelObservers.add(state, mo);

      }
      return mo;
  }
  
  /** Update method called when a Model has changed
    */
  public void update(Observable hasChanged, Object changeType)
  {
    if(!(hasChanged instanceof Model)) {
      db.severe("ERROR: Expected a Model as Observable");
      return;
    }
    if(changeType instanceof Integer) {
      int index = -1;
      if(hasChanged instanceof Model) {
        index = ((Model)hasChanged).getIndex();
      }
      // The model is detached before the notice goes out, so a deleted model sends no further
      // updates here.
      if(changeType == ModelUpdateType.DELETED) {
          unregister((Model)hasChanged);
      }
      if(db.on()) db.fine("Received an update From="+hasChanged.getClass().getName()+", Type="+((Integer)changeType).intValue()+", Index="+index);
      // Observable only delivers when the changed flag is set, so setChanged must come first.
      // clearChanged resets the flag for the next update.
      setChanged();
      notifyObservers(new ModelUpdate((Model)hasChanged, (Integer)changeType));
      clearChanged();
    }
    else if(changeType instanceof Collection){
      // Collection change types are only logged, with a stack trace when debug is on, and nothing
      // is forwarded.
      if(db.on()) {
        db.info("Received a collection update From="+hasChanged+", Type= "+changeType.getClass().getName());
        SDebug.printStackTrace(new Exception("Collection update in ModelObserver!"));
      }
    }
    else if(changeType instanceof IChassisModelUpdate) {
      // Only update type 2 is forwarded, and it goes out as ADDED. Any other chassis type is
      // logged as an error.
      if(((IChassisModelUpdate)changeType).getUpdateType() == 2) {
        int index = ((Model)hasChanged).getIndex();
          if(db.on()) db.fine("Received an update From="+hasChanged.getClass().getName()+", Type="+2+", Index="+index);
        setChanged();
        notifyObservers(new ModelUpdate((Model)hasChanged, ModelUpdateType.ADDED));
          clearChanged();
      }
      else {
        db.info("ERROR: Received an update From="+hasChanged+", Type= UNKNOWN "+changeType);
      }
    }
    else {
      db.info("ERROR: Received an update From="+hasChanged+", Type= UNKNOWN "+changeType);
    }
  }

   /**Registers this observer with the Model so we know when the model has changed
    */
  public void modelGettingInited(Model changedModel)
  {
    register(changedModel);
  }

   private void register(Model changedModel)
   {
     changedModel.addObserver(this);
   }
   
   private void unregister(Model changedModel)
   {
     changedModel.deleteObserver(this);
   }

  
   /**
    * Rejects a null node model. The debug channel comes from casting the node model to Model, so a
    * node model that is not a Model fails here with ClassCastException.
    */
   private ModelObserver(INodeModel nmd) throws CTCUserException
   {
      if(nmd == null)
        throw new CTCUserException("INodeModel is NULL");
      else
       this.nmd = nmd;

     db = ((Model)nmd).getDebug().getChildDebug("ModelObserver");
    
   }
}
