/*
 * Runs a list of WzTask objects one after another on its own thread and brackets them with start
 * and end timestamps in the wizard log. Each cycle calls checkTasks and then sleeps for
 * wakeupTime. checkTasks starts the first idle task, runs it to completion on this thread, and
 * removes completed tasks. When no idle or working task is left, it shows a completion dialog
 * outside CTM mode and closes the log stream.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Color;
import java.util.Vector;

/**
 * Controls card provisioning tasks.
 *
 * Schedules and runs card provisioning tasks.
 */
public class WzTasksController implements Runnable {

    private Vector tasks = null;
    private NsdWizardInfo wzInfo = null;
    private boolean isCtm = false;
    /**
     * Pause in milliseconds between polls, fixed at 500 by the constructor.
     */
    private int wakeupTime;
    
    private static final SDebug db = new SDebug("WzTaskController"); 
    
    public WzTasksController (Vector tasks, NsdWizardInfo wzInfo, boolean isCtm)
    {
        this.tasks = tasks;
        this.wzInfo = wzInfo;
        this.isCtm = isCtm;
        
        // time to sleep in each cycle of execution
        wakeupTime = 500;
    }
    
    public void run() 
    {        
        try  
        {
            // Both loggers are fetched, but only the one matching wzInfo.isCtm() is non-null and
            // used.
            NsdWizardInfo.CtmLog logCtm = wzInfo.getCtmLog();
            NsdWizardInfo.ColorPane logArea = wzInfo.getLogArea();
            
            if(wzInfo.isCtm())
            {
                logCtm.append(">>>> Start Time " + 
                        wzInfo.getCurrentTimeStamp() + " <<<<\n");
                logCtm.append("------------------------------------------------\n");
            }
            else
            {
                logArea.append(Color.BLUE, ">>>> Start Time " + 
                        wzInfo.getCurrentTimeStamp() + " <<<<\n");
                logArea.append(Color.BLUE, "------------------------------------------------\n");
            }
            
            // run cycle
            while(true)
            {
                // Example with tasks A and B, both idle. Cycle 1 runs A. Cycle 2 removes the
                // completed A and runs B. Cycle 3 removes B and returns false, which ends the
                // loop.
                if(!checkTasks())
                    break;
                Thread.sleep(wakeupTime);
            }
            
            if(wzInfo.isCtm())
                logCtm.append("\n>>>> End Time " + 
                    wzInfo.getCurrentTimeStamp() + " <<<<");
            else
                logArea.append(Color.BLUE, "\n>>>> End Time " + 
                        wzInfo.getCurrentTimeStamp() + " <<<<");
            
        } catch (InterruptedException ie) 
        {
            // An interrupt leaves the loop without logging the end time, but the dialog and the
            // stream close below still happen.
            db.println("InterruptedException during WzTasksCotroller thread execution: " + ie);
            if(db.on()) 
                db.printStackTrace(ie);
        }        
        
        // The dialog follows the flag passed to this constructor, not wzInfo.isCtm().
        if(!isCtm)
            SellatixDialog.infoDialog(null, "Wizard successfully completed!", "Wizard End");
        
        // The log file is closed last, after the end-time line has been written.
        wzInfo.getLogPs().close();
    }
    
    // runs the next idle task, drops completed ones; returns true while work remains
    private boolean checkTasks() 
    {
        // Stays false when the list is empty or when every remaining task has an unknown status.
        boolean ok = false;
        WzTask task = null;
        for(int i = 0; i < tasks.size(); i++) {
            
            task = (WzTask) tasks.elementAt(i);
            
            // doTask runs on this thread and returns only when the task is finished, so the loop
            // stops after starting one task per cycle.
            if(task != null && task.getStatus().equals("idle")) 
            {
                task.doTask();
                ok = true;
                break;              
            }                
            // The element after a removed one shifts down to index i, so i is decremented to look
            // at it on the next pass.
            if(task.getStatus().equals("completed")) {
                tasks.remove(i);
                i--;
            }                    
            else if(task.getStatus().equals("working")) {
                // A task still working makes the controller wait, so later tasks are not started
                // while it runs.
                ok = true;
                break;
            }
        }        
        return ok;   
    }    
}
