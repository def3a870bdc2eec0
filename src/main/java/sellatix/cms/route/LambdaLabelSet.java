package sellatix.cms.route;

import java.util.TreeSet;

/**
 *  provides support for the LambdaLabelSet data type.
 */
public class LambdaLabelSet extends AbstractLabelSet
{

    public LambdaLabelSet()
    {
        // A sorted, duplicate-free set, so each channel label appears at most once.
        labels = new TreeSet();
    }

    /**
     * Creates a copy of this object
     * @return copy of current object
     */
    public ILabelSet copy()
    {
        // Returns a new LambdaLabelSet that holds the same labels as this set.
        ILabelSet temp = new LambdaLabelSet();
        temp.addLabels(getLabelSet());

        return (temp);
    }
}
