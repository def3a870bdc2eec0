package sellatix.cms.model;

/** this type of object holds a user value
 *  that can be read and set.
 */
public interface IUserValue
{
    /** gets the local value
     *
     * @return the value
     * @throws CTCUserException
     */
    public Object get()
                throws CTCUserException;

    /** gets a listeners value
     *
     * @param listener the listener
     * @return the value
     * @throws CTCUserException
     */
    public Object get(Object listener)
                throws CTCUserException;

    /** sets this value to a new one
     *
     * @param newObj the new value
     * @throws CTCUserException
     */
    public void set(Object newObj)
                throws CTCUserException;
}
