package sellatix.cms.ncp;

/**
 * One Shared Risk Group violation found on a route: a descriptor of the requirement that is not
 * met and the object (usually the INetLink) that breaks it.
 */
public class SrgViolation {
    private final String descriptor;
    /**
     * Typed Object, so a caller must check its type before casting.
     */
    private final Object violationObject;

    public SrgViolation(String descriptor, Object violationObject) {
        this.descriptor = descriptor;
        this.violationObject = violationObject;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public Object getViolationObject() {
        return violationObject;
    }

    public String toString() {
        // Used in messages; a null object prints as "null".
        return descriptor + " " + violationObject;
    }
}
