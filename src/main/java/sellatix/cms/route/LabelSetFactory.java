/*
 * Chooses an empty label set class from the kind of a sample label; the sample itself is not
 * added, so callers add labels afterwards.
 */
package sellatix.cms.route;

import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;

public class LabelSetFactory
{
    public static ILabelSet create(ILabel label)
    {
        AbstractLabelSet newSet;
        
        // Tested before IHoNum, so a label of both kinds gets a low-order set; a null label
        // matches neither and yields the dummy set.
        if(label instanceof IHoLoNum)
        {
            newSet = new LoLabelSet();
        }
        else if (label instanceof IHoNum)
        {
            newSet = new HoLabelSet();
        }
        else
            newSet = new DummyLabelSet(); //default to old style dummy labelset
        
        return (newSet);
    }
}
