package sellatix.cms.model;

import sellatix.util.SDebug;

/**
 * ProgressManager reports the progress of the connection
 * establishment procedure.  <code>startStep()</code> is used to
 * register when steps in the procedure are started.
 *
 */
public class ProgressManager extends CmsObservable implements IProgressManager
{

    /**
     * Lazily built singleton; instance() is not synchronized, so concurrent first calls may each
     * build one.
     */
    private static ProgressManager instance;

    /** The steps of the login procedure, in the order they run. */
    private static final String[] steps = {
        "Session Initialization", "Main Panel Initialization", "Slot Initialization"
    };

    /**
     * Step the info, warning and completion events refer to; set only by startStep, so it stays 0
     * before any step starts.
     */
    private int currentStepIndex;

    public static ProgressManager instance() {
	if(instance == null) {
	    instance = new ProgressManager();
	}
	return instance;
    }

    public String[] getStepList() {
        return steps;
    }
    public String getStepString(int stepIndex) {
        return steps[stepIndex];
    }

    /**
     * stepName must be in steps: an unknown name runs off the end and throws
     * ArrayIndexOutOfBoundsException, and a null name throws NullPointerException.
     */
    public int getStepIndex(String stepName)
    {
	int stepIndex = 0;
	while(! (stepName.equals(steps[stepIndex]))) {
	    stepIndex++;
	}
	return stepIndex;
    }

    private void sendProgressEvent(ProgressEvent pe)
    {
	if(db.on()) db.println("sendProgressEvent( "
			+ pe + " )");
	setChanged();
	notifyObservers(pe);
    } 


    /**
     * Record the start of a step in the procedure.
     *
     * @param connectionId a <code>String</code> value containing the connection
     * id of the circuit involved
     * @param stepName a <code>String</code> value containing the name
     * of the step
     */
    public void startStep(String connectionId, String stepName)
    {
	if(db.on()) db.println("startStep( " +
		connectionId + ", " + stepName + " )");

	// Any failure, such as an unknown step name, is logged and dropped, and currentStepIndex keeps
	// its old value.
	try {
	    int stepIndex = getStepIndex(stepName);
	    
	    String msg;
	    if(connectionId != null) {
		msg = connectionId + ": " +steps[stepIndex];
	    } else {
		msg = steps[stepIndex];
	    }

	    currentStepIndex = stepIndex;
	    // Event kinds used here: 1 start, 2 warning, 3 info, 4 success, 5 failure.
	    ProgressEvent pe = new ProgressEvent(1, 
					   stepIndex, msg, null);
	    sendProgressEvent(pe);
	} catch (Exception e) {
	    if (db.on()) db.printStackTrace(e);
	}
    }
    
    public void startStep(String stepName)
    {
	startStep(null, stepName);
    }
    
    public void addStepInfo(String info)
    {
	ProgressEvent pe = new ProgressEvent(3,
					     currentStepIndex,
					     info, null);
	sendProgressEvent(pe);
    } 

    public void addStepWarning(Exception exception) {
	ProgressEvent pe = new ProgressEvent(2,
					     currentStepIndex,
					     steps[currentStepIndex],
					     exception);
	sendProgressEvent(pe);
    }

    public void allCompleted(Exception completionException)
    {
	// A null exception means success (kind 4); any exception means failure (kind 5).
	ProgressEvent pe =
	    new ProgressEvent(completionException == null ?
			      4 :
			      5, 
			      currentStepIndex,
			      steps[currentStepIndex],
			      completionException);
	    
	sendProgressEvent(pe);
    }

    
    private ProgressManager() 
    {
    }

    private static final SDebug db =
	new SDebug("ProgressManager");
}
