/*
 * Converts overhead circuit ends between the model's IOhCircuitEnd and the idl struct
 * sOverheadCircuitEnd, either singly or element by element over arrays. Only node id and port go
 * into the struct, so shelf and slot are lost.
 */
package sellatix.cms.model;

import sellatix.cms.idl.OverheadCircuits.sOverheadCircuitEnd;

public class OhCircuitEndFactory
{
    public static sOverheadCircuitEnd getOhCircuitEnd(IOhCircuitEnd ohc)
    {
        return new sOverheadCircuitEnd(ohc.getNodeId(), ohc.getPort());
    }
    
    public static sOverheadCircuitEnd[] getOhCircuitEndArray(IOhCircuitEnd[] ohca)
    {
        // A null array gives null, and an empty array gives an empty array.
        if (ohca == null)
            return null;
        
        sOverheadCircuitEnd[] sohca = new sOverheadCircuitEnd[ohca.length];
        for (int i = 0; i < ohca.length; i++)
        {
            sohca[i] = getOhCircuitEnd(ohca[i]);
        }
        
        return sohca;
    }
    
    public static IOhCircuitEnd getIOhCircuitEnd(sOverheadCircuitEnd ohc)
    {
        // The rebuilt end gets shelf 1 and slot 0, and slot 0 makes OhCircuitEnd.compareTo skip
        // the slot. It therefore still equals a shelf-1 original with the same node and port.
        return new OhCircuitEnd(ohc.nodeId, ohc.port);
    }
    
    public static IOhCircuitEnd[] getIOhCircuitEndArray(sOverheadCircuitEnd[] sohca)
    {
        if (sohca == null)
            return null;
        
        IOhCircuitEnd[] ohca = new IOhCircuitEnd[sohca.length];
        for (int i = 0; i < sohca.length; i++)
        {
            ohca[i] = getIOhCircuitEnd(sohca[i]);
        }
        
        return ohca;
    }
}
