package sellatix.cms.route;

/**
 * A route computation exception known by a number, so route preferences can name the exceptions
 * to be ignored.
 */
public class RouteException extends Exception {
    private final int exceptionNumber;

    public RouteException(String msg, int exceptionNumber) {
        super(msg);
        this.exceptionNumber = exceptionNumber;
    }

    /**
     * Route preferences compare this number, not the message, to decide which exceptions to
     * ignore.
     */
    public int getExceptionNumber() {
        return exceptionNumber;
    }
}
