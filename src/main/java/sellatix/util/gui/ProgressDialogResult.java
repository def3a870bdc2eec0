package sellatix.util.gui;

import sellatix.util.EID;

/**
 * Outcome of a ProgressDialog task: its type (0 information, 1 warning, 2 error) and either plain messages
 * (an information) or the message key with its parameters (a warning or an error).
 */
public class ProgressDialogResult
{
    /**
     * Only information has a name here; warnings (1) and errors (2) are passed as plain numbers.
     */
    private static final int INFO = 0;

    private final int type;
    private final EID emcKey;
    private final String[] messages;

    /**
     * An information showing the message.
     */
    public ProgressDialogResult(String message)
    {
        // An information carries its text in messages[0] and has no key.
        this(INFO, null, new String[] { message });
    }

    /**
     * A warning or error showing the keyed message without parameters.
     */
    public ProgressDialogResult(int type, EID emcKey)
    {
        // Here getMessages returns null.
        this(type, emcKey, null);
    }

    /**
     * @param type 1 for a warning, 2 for an error (0 shows messages[0])
     * @param emcKey the message key
     * @param messages the parameters of the keyed message
     */
    public ProgressDialogResult(int type, EID emcKey, String[] messages)
    {
        this.type = type;
        this.emcKey = emcKey;
        this.messages = messages;
    }

    public int getType()
    {
        return type;
    }

    public EID getEmcKey()
    {
        return emcKey;
    }

    public String[] getMessages()
    {
        // The stored array itself is returned, so a caller changing it changes this result.
        return messages;
    }
}
