package sellatix.cms.model;

/**
 * A SingletonCollection of models, keyed by the node they belong to.
 */
public class ModelSingletonCollection extends SingletonCollection
{
    protected ModelSingletonCollection(String name) {
        super(name);
    }

    /**
     * Returns the model collection of this name, creating it on first use.
     */
    public static ModelSingletonCollection getMSCInstanceByName(String name) {
        // Locking on the class means two first callers of one name create and register only one
        // collection.
        synchronized (ModelSingletonCollection.class) {
            SingletonCollection sc = lookup(name);
            // A non-model collection found under this name does not count. A new
            // ModelSingletonCollection is registered for the name.
            if (!(sc instanceof ModelSingletonCollection)) {
                sc = new ModelSingletonCollection(name);
                register(sc);
            }
            return (ModelSingletonCollection) sc;
        }
    }
}
