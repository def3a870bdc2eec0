/*
 * Performs one protection switch on a circuit span as a job: op 0 calls performProtectionOp(0),
 * and any other value switches traffic away. Failures return status 2 with an exception naming the
 * circuit, and success returns status 4 with a message. abortJob does nothing, so a started switch
 * runs to its end.
 */
package sellatix.cms.ui.span;

import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.util.job.IJobControl;
import sellatix.util.job.JobStatus;

/**
 * UpsrSwitchJob
 * Switches the traffic of a circuit span back or away
 */
class UpsrSwitchJob implements IJobControl{

    private INetCircuitSpan  span;
    private int spanOp;
    
    public UpsrSwitchJob(INetCircuitSpan span, int op){
        this.span = span;
        spanOp = op;
    }
    
    @Override
	public String getName(){
        return "Switching "+span.getCircuit().getCircuitName(); 
    }
    
    @Override
	public JobStatus executeJob(){
        String msg = "";
        try{       
            // Only 0 selects the switch back; every other value, not just one, takes the
            // switch-away path.
            if(spanOp==0){
                span.performProtectionOp(spanOp);
            }else{
                span.switchTrafficAway();
            }
        }catch(Exception e){
            if(spanOp==0){
                msg = span.getCircuit().getCircuitName()+" - failed switching back\n"; 
            }else{
                msg = span.getCircuit().getCircuitName()+" - failed switching away\n";
            }
            return new JobStatus(2, new Exception(msg));
        }        
        if(spanOp==0){
            msg = span.getCircuit().getCircuitName()+" - switched back\n";
        }else{
            msg = span.getCircuit().getCircuitName()+" - switched away\n";
        }
        return new JobStatus(4, msg);   
    }
    
    @Override
	public void abortJob(){}
}
