package sellatix.util.gui;

import java.util.Observer;

/**
 * A task run by a ProgressDialog on its own thread. The task reports its progress to the observer
 * it is given: an Integer is the percentage done, a String the note to show.
 */
public interface ProgressDialogControl
{
    /**
     * Runs the task; called on the dialog's task thread.
     * @param observer told of the progress
     */
    void executeTask(Observer observer) throws Exception;

    /**
     * Asks the task to stop (the Stop button or closing the dialog).
     */
    void stop();

    /**
     * Whether a stop was asked.
     */
    boolean stopRequired();

    /**
     * Asks the task to pause until resume is called.
     */
    void suspend();

    /**
     * Lets a task paused by suspend continue.
     */
    void resume();

    /**
     * The result to show once the task is over.
     * @param e the exception the task ended with, or null when it ended normally
     * @return the result, or null to show nothing
     */
    ProgressDialogResult getResult(Exception e);

    /**
     * @deprecated replaced by getResult
     */
    String getResultString(Exception e);
}
