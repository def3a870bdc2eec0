/*
 * Exception that carries the BLSR nodes on which provisioning failed; a null array is stored as an
 * empty one, so getBlsrNodes and toString never see a null array.
 */
package sellatix.cms.model.blsr;

public class BlsrProvisionException extends Exception

{
    public BlsrProvisionException(BlsrNode []  nodes ) {
        super();
        if( nodes  != null  )  badNodes = nodes;
        else  
            badNodes = new BlsrNode[0];
        
    }
    
    public BlsrNode [] getBlsrNodes()
    {
        return badNodes;
    }
    
    public String  toString()
    {
        String  out =""; 
        for(int  i=0; i < badNodes.length; i++)
        {
            out  = out + badNodes[i].toString()+" ";
        }
       return "Provisioning failed on nodes: "+ out; 
    }
        
    
    
    private  BlsrNode [] badNodes;
    
    
    
}
