package sellatix.util.orb;

/**
 * A servant of the program could not be brought to life in the ORB, or taken out of it again
 * (activation or deactivation in its POA failed).
 */
public class CtcIncarnationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public CtcIncarnationException(String message) {
        super(message);
    }
}
