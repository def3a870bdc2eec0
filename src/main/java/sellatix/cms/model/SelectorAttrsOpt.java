/*
 * Holds one optional IHoUpsrAttributes reference, which stays null when the no-argument
 * constructor is used.
 */
package sellatix.cms.model;

/**
 * The SelectorAttrsOpt class holds optional selector attributes, which
 * currently consist of the HO-UPSR attributes.
 */

public class SelectorAttrsOpt implements ISelectorAttrsOpt
{

    protected IHoUpsrAttributes hoUpsrAttributes;

    public SelectorAttrsOpt() { }

    public SelectorAttrsOpt(IHoUpsrAttributes hoUpsrAttributes)
    {
        this.hoUpsrAttributes = hoUpsrAttributes;
    }

    /**
     * The copy holds the same attributes reference, so setHoUpsrAttributes on one object leaves
     * the other alone, while changes made inside the shared attributes object show in both.
     */
    public ISelectorAttrsOpt duplicate()
    {
        return new SelectorAttrsOpt(getHoUpsrAttributes());
    }

    public IHoUpsrAttributes getHoUpsrAttributes()
    {
        return hoUpsrAttributes;
    }

    public void setHoUpsrAttributes(IHoUpsrAttributes hoUpsrAttributes)
    {
        this.hoUpsrAttributes = hoUpsrAttributes;
    }
}
