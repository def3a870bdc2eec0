/*
 * Drives a wizard dialog automatically, without a user. executeTask runs on a worker thread and,
 * for each of driveCount passes, resets the dialog, presses next through all but the last page,
 * then presses finish. Each step runs on the Swing event thread through invokeAndWait, and the
 * observer gets page names and percent progress along the way. Any thread can call stop, which
 * sets a flag that is checked after every step; a reason given to stop(Exception) is rethrown from
 * executeTask.
 */
package sellatix.cms.ui;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.util.SDebug;
import sellatix.util.gui.ProgressDialogControl;
import sellatix.util.gui.ProgressDialogResult;

import java.lang.reflect.InvocationTargetException;
import java.util.Observer;

import javax.swing.SwingUtilities;

public class WizardDriver implements ProgressDialogControl
{
    private WizardDialog dialog;

    private int driveCount;
    /**
     * Changes only the numbering shown in the progress text, not how many passes run.
     */
    private int driveOffset;
    private int pageCount;
    private int progress;
    /**
     * One progress step per page per pass. For example, driveCount 2 and pageCount 3 give 6 steps,
     * reported as 16, 33, 50, 66, 83, 100.
     */
    private int progressRange;

    // Invoked only in the Event Dispatch Thread.
    private Runnable resetDialog;
    private Runnable nextPage;
    private Runnable finishDialog;

    private Thread executeThread;

    private boolean interrupted = false;
    private Exception storedException = null;

    public WizardDriver(WizardDialog dialog, int driveCount, int driveOffset)
    {
        this.dialog = dialog;
        this.driveCount = driveCount;
        this.driveOffset = driveOffset;
        this.pageCount = this.dialog.getPageCount();
        this.progress = 0;
        this.progressRange = this.driveCount * this.pageCount;

        // Built once and reused for every step, so each dialog call runs on the event thread.
        resetDialog = new Runnable()
        {
            public void run()
            {
                WizardDriver.this.dialog.reset();
            }
        };

        nextPage = new Runnable()
        {
            public void run()
            {
                WizardDriver.this.dialog.next();
            }
        };

        finishDialog = new Runnable()
        {
            public void run()
            {
                WizardDriver.this.dialog.finish();
            }
        };
    }

    public void executeTask(final Observer observer) throws Exception
    {
        if (db.on)
        {
            db.println("replay: about to start: " + "driveCount = " + driveCount + ", " + "pageCount = " +
                pageCount);
        }

        executeThread = Thread.currentThread();

        // Set only when debugging is on, for the total-time message.
        long startTime = -1;

        try
        {
            if (db.on)
            {
                startTime = System.currentTimeMillis();
                db.println("In start of Apply ");
            }

            for (int driveNum = 1; driveNum <= driveCount; driveNum++)
            {
                // With driveNum 1, driveOffset 2 and driveCount 3 this is " (3 of 5)".
                String suffix = " (" + (driveNum + driveOffset) + " of " + (driveCount + driveOffset) + ")";

                if (db.on)
                {
                    db.println("run: about to reset: " + "driveNum = " + driveNum);
                }

                // Blocks until reset has run on the event thread, so the stop check below sees
                // what reset did.
                SwingUtilities.invokeAndWait(resetDialog);
                if (shouldStop())
                    return;

                // Runs pageCount - 1 times, because the last page is finished rather than
                // advanced.
                for (int pageNum = 1; pageNum < pageCount; pageNum++)
                {
                    // Reports the page being left, since next has not run yet.
                    observer.update(null, dialog.getPageName() + suffix);

                    if (db.on)
                    {
                        db.println("run: invoking next on page " + dialog.getPageName());
                    }

                    SwingUtilities.invokeAndWait(nextPage);
                    if (shouldStop())
                        return;

                    observer.update(null, incrementProgress());
                    nap();

                    if (shouldStop())
                        return;
                }

                observer.update(null, dialog.getPageName() + suffix);

                if (db.on)
                {
                    db.println("run: invoking finish on page " + dialog.getPageName());
                }

                // A stop is checked right after Finish. If finish() fails, it calls stop(e), and that
                // exception is thrown here.
                SwingUtilities.invokeAndWait(finishDialog);
                if (shouldStop())
                    return;

                observer.update(null, incrementProgress());
                nap();
            }

            if (db.on)
            {
                db.println("Total Time " + (System.currentTimeMillis() - startTime));
            }
        }
        catch (InterruptedException e)
        {
            if (db.on)
            {
                db.println("run: caught InterruptedException");
            }

            throw e;
        }
        catch (InvocationTargetException e)
        {
            if (db.on)
            {
                db.println("run: caught InvocationTargetException");
            }

            // Unwraps an exception thrown inside a dialog Runnable, so the caller sees the
            // dialog's own exception.
            throw (Exception) e.getTargetException();
        }
        finally
        {
            if (db.on)
            {
                db.println("run: cleaning up");
            }

            // Runs on success, on a stop and on an exception, so the dialog is detached from this
            // driver in every case.
            dialog.setDriver(null);
        }
    }

    public String getResultString(Exception e)
    {
        throw new DeprecatedMethodCalled("ProgressDialogControl.getResultString(Exception)");
    }

    public synchronized ProgressDialogResult getResult(Exception e)
    {
        // A stopped run gives a null result; otherwise the dialog words the result for e.
        return interrupted ? null : new ProgressDialogResult(dialog.getResultString(e));
    }

    public synchronized void stop(Exception reason)
    {
        storedException = reason;
        interrupted = true;
    }

    public synchronized void stop()
    {
        interrupted = true;
    }

    public boolean stopRequired()
    {
        return interrupted;
    }

    public void suspend()
    {
    }

    public void resume()
    {
    }

    /**
     * With no stored exception, a stop gives true and the loop returns quietly; with one, the
     * exception is thrown instead.
     */
    private synchronized boolean shouldStop() throws Exception
    {
        final boolean stopping = interrupted;

        if (stopping)
        {
            if (db.on)
            {
                db.println("shouldStop: driver was interrupted");
            }

            if (storedException != null)
                throw storedException;
        }

        return stopping;
    }

    private Integer incrementProgress()
    {
        // Integer division truncates: 1 of 6 steps gives 16.
        return new Integer((++progress * 100) / progressRange);
    }

    /**
     * Static, so it is shared by every driver. WDDebug.setNapTime changes it, and a value of zero
     * or less skips the pause.
     */
    private static int napTime = 100;

    private void nap()
    {
        try
        {
            if (napTime > 0)
            {
                Thread.sleep(napTime);
            }
        }
        catch (InterruptedException e)
        {
            // An interrupt during the pause is logged and swallowed; only the stop flag ends the
            // run.
            db.finest("InterruptedException in nap() " + e);
        }
    }

    static public class WDDebug extends SDebug
    {
        public WDDebug(String componentName)
        {
            super(componentName);
        }

        public void setNapTime(int millis)
        {
            napTime = millis;
        }
    }

    static private final SDebug db = new WDDebug("WizardDriver");
}
