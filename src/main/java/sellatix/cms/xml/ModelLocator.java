package sellatix.cms.xml;

import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.ILocator;
import sellatix.util.IQualifiedNameValue;

/**
 * This class is an implementation of the ILocator interface. It is used to
 * locate Models based on their name and handle.
 */
public class ModelLocator implements ILocator
{

    /**
     * Determines if it is possible to locate an object based on the given
     * identifier.
     * 
     * @param identifier
     *            The identifier used to locate an object.
     */
    public boolean canHandle(Object identifier)
    {
        return identifier instanceof IQualifiedNameValue;
    }
    
    /**
     * Locates an object based on the identifier and returns it.
     * 
     * @param identifier
     *            The identifier used to locate an object.
     * @return The object located based on the given identifier, or null if
     *         the identifier's value is not a number.
     */
    public Object locate(final Object identifier)
    {        
        Model result = null;
        // Only identifiers whose qualifier is a NodeModelDelegate work here; any other qualifier
        // makes the cast below fail with ClassCastException, which is not caught.
        if (this.canHandle(identifier) && (identifier instanceof IQualifiedNameValue))
        {
            IQualifiedNameValue id = (IQualifiedNameValue) identifier;
            String localName = id.getName();
            try
            {
                // Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal, so "0x1F",
                // "#1F" and "31" all give 31.
                Integer index = Integer.decode(id.getValue());
                result = 
                    Model.getInstance((NodeModelDelegate) id.getQualifier(), 
                                      (Model.createInstanceName(localName, index.intValue())));
            }
            catch (NumberFormatException nfe)
            {
                // Not a numeric handle; nothing can be located.
            }
        }
        // Null when the identifier is not an IQualifiedNameValue or its value does not decode as
        // an integer.
        return result;
    }
	
    public void dispose()
    {
    }

    
}
