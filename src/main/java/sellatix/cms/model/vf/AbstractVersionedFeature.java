package sellatix.cms.model.vf;

import sellatix.cms.model.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature together with the version a node implements of it. Two versioned features of the same
 * feature are compatible unless either lists the other's version as incompatible.
 */
public abstract class AbstractVersionedFeature
{
    /** getCompatibility result: the two versions cannot work together. */
    public static final int INCOMPATIBLE = 0;
    /** getCompatibility result: the two versions work together. */
    public static final int COMPATIBLE = 1;

    /**
     * Versions of the same feature that this version cannot work with; subclasses fill it in
     * their constructors.
     */
    protected List incompatibleVersions = new ArrayList();

    private final Feature feature;
    private final Version version;

    protected AbstractVersionedFeature(Feature feature, Version version) {
        this.feature = feature;
        this.version = version;
    }

    public Feature getFeature() {
        return feature;
    }

    public Version getVersion() {
        return version;
    }

    public boolean isIncompatibleWith(Version other) {
        // Version leaves equals as identity, so only the very same constant counts as listed.
        return incompatibleVersions.contains(other);
    }

    /**
     * Returns COMPATIBLE when other is a version of the same feature and neither side lists the
     * other's version as incompatible, otherwise INCOMPATIBLE.
     */
    public int getCompatibility(AbstractVersionedFeature other) {
        // Features are compared by identity, so a version of another feature is never compatible.
        if (other == null || other.getFeature() != feature) {
            return INCOMPATIBLE;
        }
        // Checked both ways, since each side may list only the versions it knows of.
        if (isIncompatibleWith(other.getVersion()) || other.isIncompatibleWith(version)) {
            return INCOMPATIBLE;
        }
        return COMPATIBLE;
    }

    /**
     * True when both features are present and each finds the other compatible.
     */
    public static boolean isCompatibilityPresent(AbstractVersionedFeature a, AbstractVersionedFeature b) {
        if (a == null || b == null) {
            return false;
        }
        // getCompatibility already checks both sides, so the second call only repeats the first
        // unless a subclass overrides it.
        return a.getCompatibility(b) != INCOMPATIBLE && b.getCompatibility(a) != INCOMPATIBLE;
    }

    public String toString() {
        return feature + ":" + version;
    }
}
