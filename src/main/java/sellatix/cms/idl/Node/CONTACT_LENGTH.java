package sellatix.cms.idl.Node;

/**
 * Maximum length of a contact name.
 */
public interface CONTACT_LENGTH
{
    /**
     * The limit 0xff is 255, so a valid length also fits in one unsigned byte.
     */
    short value =  (short)(0xff);
}
