package sellatix.cms.idl.Node;

/**
 * Maximum length of a description.
 */
public interface DESCRIPTION_LENGTH
{
    /**
     * The limit 0xff is 255, the same bound as the contact name length.
     */
    short value =  (short)(0xff);
}
