package sellatix.cms.model;

/**
 * The name and password of the user logged in to the network, used to log in to each node that
 * is added.
 */
public class User
{
    /**
     * Both fields are final and set only by the constructor.
     */
    private final String name;
    private final String password;

    public User(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    /** The name only; the password is never printed. */
    public String toString() {
        return name;
    }
}
