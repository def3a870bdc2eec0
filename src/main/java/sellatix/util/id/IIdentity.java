package sellatix.util.id;

import java.io.Serializable;

/**
 * One part of an identity; parts compare by value.
 */
public interface IIdentity extends Serializable {
}
