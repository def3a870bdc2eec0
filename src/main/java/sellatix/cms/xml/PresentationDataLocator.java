package sellatix.cms.xml;

import sellatix.cms.model.INodeModel;
import sellatix.util.ILocator;

/**
* The PresentationDataLocator is a locator for a Model's presentation
* data; it currently handles no identifiers.
*/
public class PresentationDataLocator implements ILocator
{
    /**
     * Static field, so every instance shares it; a new instance replaces the value for all of
     * them, and dispose on any instance clears it for all.
     */
    private static INodeModel nmd = null;

    /**
     * Constructor.
     *
     * @param newNmd the node model whose presentation data is sought.
     */
    public PresentationDataLocator(final INodeModel newNmd)
    {
        PresentationDataLocator.nmd = newNmd;
    }
    
    /**
     * Determines if it is possible to locate an object based on the given
     * identifier.
     *
     * @param identifier the identifier used to locate an object.
     * @return false always.
     */
    public boolean canHandle(Object identifier)
    {
        // No identifier is ever accepted, so locate is never reached through canHandle.
        return false;
    }
    
    /**
     * Locates an object based on the identifier.
     *
     * @param identifier the identifier used to locate an object.
     * @return null at the moment.
     */
    public Object locate(final Object identifier)
    {
        return null;
    }

    public void dispose()
    {
        nmd = null;
    }
    
}
