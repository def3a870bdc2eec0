package sellatix.cms.model;

/**
 * An entry of a low order BLSR squelch table.
 */
public interface ILoSquelchTblEntry
{
    /**
     * Source nodes come as an array of shorts, so one entry can list several.
     */
    public short[] getSourceNodes();
}
