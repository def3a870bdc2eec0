/*
 * Builds an AttributeValue from an event attribute union, copying the service state only when the
 * discriminator is 0 and passing null for any other kind.
 */
package sellatix.cms.model.event;

import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Event.uAttributeValue;

public class AttributeValueFactory
{
    private AttributeValueFactory()
    {
        // all access should be via getAttributeValue()
    }

    public static AttributeValue getAttributeValue(uAttributeValue attributeValue)
    {
        int kind = attributeValue.discriminator().value();
        sServiceState value = null;

        switch(kind)
        {
            case 0:
                value = attributeValue.serviceState();
                break;
            default:
                break;
        }

        return new AttributeValue(kind, value);
    }
}
