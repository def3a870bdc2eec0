package sellatix.util.threadpool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import sellatix.util.SDebug;

/**
 * Runs queued action clients on daemon threads, in queue order, a new thread whenever every thread
 * is busy: a client that waits (the network's topology updates wait for OSPF convergence) holds
 * back no other, such as a node's event queue. One client, queued again while it runs, runs on at
 * most 10 threads at once; a later client may pass it then. A client already waiting in the queue
 * is not queued a second time.
 */
public class ThreadPool {

    private static final int MAX_THREADS_PER_CLIENT = 10;
    private static final SDebug db = new SDebug("ThreadPool");
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final LinkedList queue = new LinkedList();
    /** The number of threads started, which numbers the next one's name. */
    private int started;
    /** The number of threads that run each client now. */
    private final Map running = new HashMap();
    private int idleWorkers;

    public static ThreadPool instance() {
        return INSTANCE;
    }

    private ThreadPool() {
    }

    public synchronized void enqueueClient(IActionClient client) {
        // Null, and a client already waiting, are dropped; a client that is running now may be
        // queued again.
        if (client == null || queue.contains(client)) return;
        queue.add(client);
        // Threads end only when interrupted, so started only grows and a thread is added just when
        // the idle ones cannot cover the queue.
        if (queue.size() > idleWorkers) {
            new Worker(started++).start();
        }
        // notifyAll, since every idle worker waits on this monitor and one may skip a client held
        // at its limit.
        notifyAll();
    }

    /** Takes the client out of the queue if it has not started yet. */
    public synchronized void deleteClientFromQueue(IActionClient client) {
        queue.remove(client);
    }

    /** The first queued client that runs on fewer than MAX_THREADS_PER_CLIENT threads; it is counted running. */
    private synchronized IActionClient take() throws InterruptedException {
        // Counted idle while it waits, so enqueueClient starts no thread that an idle one could
        // stand in for.
        idleWorkers++;
        try {
            while (true) {
                for (Iterator i = queue.iterator(); i.hasNext();) {
                    IActionClient client = (IActionClient) i.next();
                    Integer threads = (Integer) running.get(client);
                    // A client at its limit is skipped and stays queued, and later clients are
                    // taken ahead of it.
                    if (threads == null || threads.intValue() < MAX_THREADS_PER_CLIENT) {
                        running.put(client, Integer.valueOf(threads == null ? 1 : threads.intValue() + 1));
                        i.remove();
                        return client;
                    }
                }
                // Woken by enqueueClient or by done freeing a slot of a skipped client.
                wait();
            }
        } finally {
            idleWorkers--;
        }
    }

    private synchronized void done(IActionClient client) {
        // Each take is matched by one done, so the count here is at least 1.
        int threads = ((Integer) running.get(client)).intValue();
        if (threads == 1)
            running.remove(client);
        else
            running.put(client, Integer.valueOf(threads - 1));
        // A client held back by MAX_THREADS_PER_CLIENT may now be taken.
        notifyAll();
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
                        // Runs however the action ended, so the client's thread count always
                        // falls.
                        done(client);
                        client = null;
                    }
                }
            } catch (InterruptedException e) {
                // an interrupted thread ends
            }
        }
    }
}
