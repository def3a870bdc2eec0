package sellatix.cms.route;

import java.util.TreeSet;

/**
 *  provides support for the HoLabelSet data type
 */
public class HoLabelSet extends AbstractLabelSet
{
    public HoLabelSet()
    {
        // A TreeSet keeps labels sorted and unique, so labels must be mutually comparable.
        labels = new TreeSet();
    }

    /**
     * Creates a copy of this object
     * @return copy of current object
     */
    public ILabelSet copy()
    {
        ILabelSet temp = new HoLabelSet();
        // The copy is a new set holding the same label objects.
        temp.addLabels(getLabelSet());
        return (temp);
    }
}
