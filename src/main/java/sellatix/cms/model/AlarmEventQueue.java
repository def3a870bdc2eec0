/*
 * Keeps one alarm event queue per node model: getInstance creates it on first request and stores
 * it in the ModelSingletonCollection named "AlarmEventQueue", and the private constructor leaves
 * getInstance as the only way to get one.
 */
package sellatix.cms.model;

public class AlarmEventQueue extends EventQueue
{
  private static final String QUEUE_NAME = "AlarmEventQueue";

  private static ModelSingletonCollection alarmEventQueueSingletons = null;

  /**
   * Synchronized, so two first calls for the same node cannot both miss the lookup and create two
   * queues.
   */
  public static synchronized AlarmEventQueue getInstance(NodeModelDelegate nodeModel)
  {
    if (alarmEventQueueSingletons == null)
    {
      alarmEventQueueSingletons = ModelSingletonCollection.getMSCInstanceByName(QUEUE_NAME);
    }

    AlarmEventQueue queue = (AlarmEventQueue) alarmEventQueueSingletons.get(nodeModel);
    if (queue == null)
    {
      queue = new AlarmEventQueue(nodeModel);
      alarmEventQueueSingletons.add(nodeModel, queue);
    }

    return queue;
  }

  private AlarmEventQueue(NodeModelDelegate nodeModel)
  {
    super(nodeModel, QUEUE_NAME);
  }
}
