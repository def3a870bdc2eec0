package sellatix.util.threadpool;

/**
 * A thread of the ThreadPool running action clients.
 */
public interface IThreadWorker {
}
