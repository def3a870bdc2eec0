package sellatix.cms.xml;

import sellatix.cms.model.Model;

import java.util.Iterator;

import org.w3c.dom.Document;

/**
 * AssociationIterator will iterate through a list of models and executes the
 * transactions as necessary to populate that data.  If no Models are provided,
 * the AssociationIterator can just wrap a single response document
 */
public class AssociationIterator implements IAssociationIterator
{
    /**
     * Null when built with the single-document or no-argument constructor.
     */
    private Iterator models = null;
    private Document prevResp = null;
    private XmlAdapter xa = null;
    private boolean hasFault = false;

    /**
     * Will iterate through models and appropriately annotate
     * the response document based on that set of models.
     * Thus, the number of responses will match the models
     * provided, in sequence.  This type of iterator
     * is used when handling the issuing of successive
     * commands.
     */
    public AssociationIterator (Iterator models,
                                Document prevResp,
                                XmlAdapter xa)
    {
        this.models = models;
        this.prevResp = prevResp;
        this.xa = xa;
    }
    
    /**
     * response document will just be returned.  This
     * is used in handling an initial command input
     */
    public AssociationIterator (Document prevResp)
    {
        this.prevResp = prevResp;
        // hasFault here just means "one pending element": next() returns prevResp once, then
        // hasNext() is false.
        this.hasFault = true;
    }
    
    public AssociationIterator ()
    { 
    	//Create AssociationIterator with no models and no response
    }
    
    public boolean hasNext()
    {
        // The no-argument form has neither, so it is always empty.
        return hasFault || (models != null && models.hasNext());
    }
    
    /**
     * the object returned from this method is basically the
     * next response xml.
     */
    public Object next()
    {
        if (hasFault)
        {
            hasFault = false;
        }
        else if (models != null)
        {
            Model model = (Model)models.next();
            // Each model's get is chained on the previous response, so responses come back in
            // model order.
            prevResp = xa.performModelGet (model, prevResp);
        }
        
        // Calling next() past the end returns the last response again instead of throwing.
        return prevResp;
    }
    
    public void remove()
    {
        throw new UnsupportedOperationException("remove() not supported on AssociationIterator");
    }
    
    public void release()
    {
        // xa is kept; hasNext() becomes false unless a pending single response remains.
        models = null;
        prevResp = null;
    }
}
