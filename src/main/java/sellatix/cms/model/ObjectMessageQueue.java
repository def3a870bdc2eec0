/*
 * Hands out one named event queue per node model delegate, creating it on first request and
 * reusing it from a shared, name-keyed singleton collection afterwards.
 */
package sellatix.cms.model;

public class ObjectMessageQueue extends EventQueue {
	private static final String QUEUE_NAME = "ObjectMessageQueue";
	private static ModelSingletonCollection objectMessageQueueSingletons;
	
  /** Singleton - Get the single ObjectMessageQueue associated with
   *  the specified model delegate
   */
  public static synchronized ObjectMessageQueue getInstance(NodeModelDelegate md) {
    // The collection is fetched lazily under the class lock, so every later call reuses the same
    // one.
    if (objectMessageQueueSingletons == null) {
    	objectMessageQueueSingletons = ModelSingletonCollection.getMSCInstanceByName(QUEUE_NAME);
    }
    ObjectMessageQueue mq = (ObjectMessageQueue) objectMessageQueueSingletons.get(md);
    if (mq == null) {
      mq = new ObjectMessageQueue(md);
      objectMessageQueueSingletons.add(md, mq);
    }
    return mq;
  }

  private ObjectMessageQueue(NodeModelDelegate md) {
    super(md, QUEUE_NAME);
  }

}
