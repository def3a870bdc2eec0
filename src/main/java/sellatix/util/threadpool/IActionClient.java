package sellatix.util.threadpool;

/**
 * Work handed to the ThreadPool: doAction runs on a pool thread each time the client is queued.
 */
public interface IActionClient {

    /**
     * May run on up to 10 pool threads at once when it is queued again while it runs.
     */
    void doAction();

    /** Told when doAction ended by throwing, with the worker that ran it. */
    void failedAction(IThreadWorker worker);

    /** Stops the client; called by its owner. */
    void dispose();
}
