package sellatix.cms.model;

/** Exception specific to Bad Serial Port
 */
public class BadSerialPortException extends java.lang.Exception{
    /** Constructor
     * @param parent throwable
     */    
    public BadSerialPortException(Throwable parent) {
        // Keeps the cause, so callers can see the underlying failure.
        super(parent);
    }
    
    /** Constructor
     * @param message text
     * @param parent throwable
     */    
    public BadSerialPortException(String message, Throwable parent){
        super(message, parent);
    }
}
