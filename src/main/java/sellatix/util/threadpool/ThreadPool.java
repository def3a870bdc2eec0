package sellatix.util.threadpool;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import sellatix.util.SDebug;

/**
 * Runs queued action clients on a bounded set of daemon threads, in queue order. A client already
 * waiting in the queue is not queued a second time.
 */
public class ThreadPool {

    private static final int MAX_THREADS = 10;
    private static final SDebug db = new SDebug("ThreadPool");
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final LinkedList queue = new LinkedList();
    private final List workers = new ArrayList();
    private int idleWorkers;

    public static ThreadPool instance() {
        return INSTANCE;
    }

    private ThreadPool() {
    }

    public synchronized void enqueueClient(IActionClient client) {
        if (client == null || queue.contains(client)) return;
        queue.add(client);
        if (queue.size() > idleWorkers && workers.size() < MAX_THREADS) {
            Worker w = new Worker(workers.size());
            workers.add(w);
            w.start();
        }
        notify();
    }

    /** Takes the client out of the queue if it has not started yet. */
    public synchronized void deleteClientFromQueue(IActionClient client) {
        queue.remove(client);
    }

    private synchronized IActionClient take() throws InterruptedException {
        idleWorkers++;
        try {
            while (queue.isEmpty()) wait();
        } finally {
            idleWorkers--;
        }
        return (IActionClient) queue.removeFirst();
    }

    private class Worker extends Thread implements IThreadWorker {
        private IActionClient client;

        Worker(int n) {
            super("ThreadPool-" + n);
            setDaemon(true);
        }

        public void run() {
            try {
                while (true) {
                    client = take();
                    try {
                        client.doAction();
                    } catch (Throwable t) {
                        db.severe("action " + client + " failed: " + t);
                        try {
                            client.failedAction(this);
                        } catch (RuntimeException e) {
                            db.severe("failedAction of " + client + ": " + e);
                        }
                    } finally {
                        client = null;
                    }
                }
            } catch (InterruptedException e) {
                synchronized (ThreadPool.this) {
                    workers.remove(this);
                }
            }
        }
    }
}
