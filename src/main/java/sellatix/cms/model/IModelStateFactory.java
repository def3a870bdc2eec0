package sellatix.cms.model;

/**
 * Creates the initial state CORBA structures for model types.
 */
public interface IModelStateFactory
 {
   /**
    * Creates the initial state corba structure for the given type
    * @param modelType
    * @return ICORBAStreamable - the initial state
    */
   public abstract ICORBAStreamable createInitialState( int modelType);
}
