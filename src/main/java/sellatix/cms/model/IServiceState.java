package sellatix.cms.model;

import sellatix.util.TDMTerminology;

/**
 * A service state, in the words of a terminology.
 */
public interface IServiceState
{
    public int getPSTValue();
    public int getType();
    public boolean isFormOfMT();
    /**
     * An overload taking an int, not an override of Object.equals; hashing and collections never
     * call it.
     */
    public boolean equals(int otherType);
    /**
     * An overload of toString that takes a terminology; Object.toString is left as it is.
     */
    public String toString(TDMTerminology terminology);
}
