package sellatix.util.threadpool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import sellatix.util.SDebug;

/**
 * Runs queued action clients on daemon threads, in queue order, a new thread whenever every thread
 * is busy: a client that waits (a topology agent for OSPF convergence) holds back no other, such as
 * a node's event queue. A client runs on one thread at a time; queued again while it runs, it runs
 * again after. A client already waiting in the queue is not queued a second time.
 */
public class ThreadPool {

    private static final SDebug db = new SDebug("ThreadPool");
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final LinkedList queue = new LinkedList();
    private final List workers = new ArrayList();
    /** The clients that a thread runs now. */
    private final Set running = new HashSet();
    private int idleWorkers;

    public static ThreadPool instance() {
        return INSTANCE;
    }

    private ThreadPool() {
    }

    public synchronized void enqueueClient(IActionClient client) {
        if (client == null || queue.contains(client)) return;
        queue.add(client);
        if (queue.size() > idleWorkers) {
            Worker w = new Worker(workers.size());
            workers.add(w);
            w.start();
        }
        notifyAll();
    }

    /** Takes the client out of the queue if it has not started yet. */
    public synchronized void deleteClientFromQueue(IActionClient client) {
        queue.remove(client);
    }

    /** The first queued client that no thread runs now; it is marked running. */
    private synchronized IActionClient take() throws InterruptedException {
        idleWorkers++;
        try {
            while (true) {
                for (Iterator i = queue.iterator(); i.hasNext();) {
                    IActionClient client = (IActionClient) i.next();
                    if (running.add(client)) {
                        i.remove();
                        return client;
                    }
                }
                wait();
            }
        } finally {
            idleWorkers--;
        }
    }

    private synchronized void done(IActionClient client) {
        running.remove(client);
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
                        done(client);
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
