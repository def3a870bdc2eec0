/*
 * Base type for wizard tasks: doTask does the work, and getStatus reports its progress string.
 */
package sellatix.cms.ui.nodesetup;

public abstract class WzTask {
    
     protected String status;
     
     public abstract void doTask();  
     public abstract String getStatus();
}
