/*
 * Declares a line whose traces can be read raw as char[] or wrapped in the nested Trace, which
 * pairs the characters with a validity flag. Only the two received-trace reads declare
 * InternalCommError. Every setter declares UnsupportedOperation and ConfigError, and setTraceMode
 * adds ProvisionError.
 */
package sellatix.cms.model;

/**
 * A line whose trace (expected, received and sent) can be read and set.
 */
public interface IGenericTraceLine extends IModel
{
    public boolean canRequestReceivedTrace();
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType;
    public char[] getExpectedTrace() throws NoSuchInterface, WrongInterfaceType;
    public IGenericTraceLine.Trace getExpectedTraceAsTrace() throws NoSuchInterface, WrongInterfaceType;
    public char[] getReceivedTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public IGenericTraceLine.Trace getReceivedTraceAsTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    /**
     * The sent trace has only the wrapped form; no raw char[] getter is declared for it.
     */
    public IGenericTraceLine.Trace getSendTraceAsTrace() throws NoSuchInterface, WrongInterfaceType;
    public int getTraceFormat() throws NoSuchInterface, WrongInterfaceType;
    public int getTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public boolean isProtectLine();
    public void setExpectedTrace(String value) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, ConfigError;
    public void setSendTrace(String value) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, ConfigError;
    public void setTraceFormat(int value) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, ConfigError;
    public void setTraceMode(int value) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, ConfigError, ProvisionError;

    /**
     * A trace string as the line reports it, with whether the line holds a valid one.
     */
    public static class Trace
    {
        /**
         * Stored as given: neither the constructor nor getTrace copies the array, so a change made
         * through either reference is seen by the other.
         */
        private final char[] trace;
        /**
         * Set once by the constructor and never derived from the characters, so a Trace can hold
         * characters and still be marked invalid.
         */
        private final boolean valid;

        /**
         * Neither argument is checked, so a null trace is kept and getTrace then returns null.
         */
        public Trace(char[] trace, boolean valid) {
            this.trace = trace;
            this.valid = valid;
        }

        public char[] getTrace() {
            return trace;
        }

        public boolean isValid() {
            return valid;
        }
    }
}
