/*
 * Converts between the model's ISelectorAttrsOpt and the IDL union uSelectorAttrsOpt, handing the
 * HO-UPSR part to HoUpsrAttributesFactory in each direction.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;

/**
 * A factory for creating SelectorAttrsOpt objects.
 */
public class SelectorAttrsOptFactory
{
    public static uSelectorAttrsOpt getSelectorAttrsOpt(ISelectorAttrsOpt attrsOpt)
    {
        uSelectorAttrsOpt uAttrsOpt = new uSelectorAttrsOpt();
        // A null input yields a freshly built union whose value is never set.
        if (attrsOpt != null)
        {
            uAttrsOpt.value(
            HoUpsrAttributesFactory.getHoUpsrAttributes(attrsOpt.getHoUpsrAttributes()));
        }
        return uAttrsOpt;
    }

    public static ISelectorAttrsOpt getISelectorAttrsOpt(uSelectorAttrsOpt uAttrsOpt)
    {
        ISelectorAttrsOpt attrsOpt;
        // If reading or converting the union's value raises BAD_PARAM or BAD_OPERATION, an empty
        // SelectorAttrsOpt is returned instead, so a non-null union never maps to null.
        try
        {
            attrsOpt = new SelectorAttrsOpt(
            HoUpsrAttributesFactory.getIHoUpsrAttributes(uAttrsOpt.value()));
        }
        catch (BAD_PARAM ex)
        {
            attrsOpt = new SelectorAttrsOpt();
        }
        catch (BAD_OPERATION ex)
        {
            attrsOpt = new SelectorAttrsOpt();
        }
        return attrsOpt;
    }
}
