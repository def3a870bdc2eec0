package sellatix.cms.route;

import sellatix.util.ILabel;

import java.util.Set;

// Label set holding a single label and reporting a fixed large size.
public class DummyLabelSet extends AbstractLabelSet
{
    protected ILabel label;
   
    public void addLabel(ILabel in)
    {
        label = in;
    }
   
    public void addLabels(Set set)
    {
        // Noop
    };
   
    /**
     * Reports 20000 whatever the contents, so size checks never treat it as short of labels.
     */
    public int size() 
    {
        int size = 20000;
        return size;
    }
   
    public ILabel getFirstLabel()
    {
        return label;
    }

    public ILabelSet copy()
    {
        ILabelSet newLS = new DummyLabelSet();
        newLS.addLabel(getFirstLabel());
        return newLS;
    }

    public void intersect(ILabelSet set)
    {
        // Noop
    }

    public void intersectSelf(ILabelSet set)
    {
        // Noop
    }

    /**
     * Returns the inherited labels field, which addLabel does not fill.
     */
    public Set getLabelSet()
    {
        return labels;
    }
  
    /**
     * With no label, an empty array comes back. Otherwise all num entries are the same label
     * object.
     */
    public ILabel[] getLabels(int num)
    {
        if (label == null)
        {
            return new ILabel[0];
        }
        
        ILabel[] rsArray = new ILabel[num];

        // Return the single label 
        // for the requested number of times
        int j = 0;
        while ( j < num)
        {
            rsArray[j++] = label;
        }
      
        return rsArray;
    }
}
