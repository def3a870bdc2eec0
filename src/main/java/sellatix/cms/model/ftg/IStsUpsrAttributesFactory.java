package sellatix.cms.model.ftg;

import sellatix.cms.model.IHoUpsrAttributes;
import sellatix.cms.model.IStsUpsrAttributes;

/**
 * Turns HO UPSR attributes back into the STS UPSR attributes the old node interface takes.
 */
public class IStsUpsrAttributesFactory
{
    private IStsUpsrAttributesFactory()
    {
    }

    public static IStsUpsrAttributes create(IHoUpsrAttributes attrs)
    {
        if (attrs == null)
            return null;
        // Attributes already of the STS type are returned as they are, not copied, so changes to
        // the result reach them.
        if (attrs instanceof IStsUpsrAttributes)
            return (IStsUpsrAttributes) attrs;
        return new StsUpsrAttributes(attrs.getUpsrSfBerLevel(), attrs.getUpsrSdBerLevel(),
                                     attrs.getUpsrReversion(), attrs.getUpsrSwitchOnPdiP());
    }
}
