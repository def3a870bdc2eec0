package sellatix.util.threadpool;

/**
 * A thread of the ThreadPool running action clients.
 */
public interface IThreadWorker {

    /** The client the worker is running, or null when it is idle. */
    IActionClient getClient();
}
