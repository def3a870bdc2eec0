package sellatix.cms.model;

/**
 * Model error: "no such dcc". Unchecked, as NoSuchInterface is: the DCC observers catch it where
 * the calls they make declare only NoSuchTerm.
 */
public class NoSuchDcc extends CTCRuntimeException {
    /**
     * Message-only. Being unchecked, callers need not declare it.
     */
    public NoSuchDcc(String message) {
        super(message);
    }
}
