package sellatix.cms.route;

import sellatix.util.ILabel;

import java.util.LinkedList;
import java.util.Set;

/**
 * A set of labels (timeslots, wavelengths, ...) usable on a link or a path; route computation
 * narrows it by intersecting the sets of the links it passes.
 */
public interface ILabelSet {
    /**
     * Labels are held as a Set, as getLabelSet shows.
     */
    void addLabel(ILabel label);

    void removeLabel(ILabel label);

    void addLabels(Set set);

    Set getLabelSet();

    /** Returns up to howMany labels of the set. */
    ILabel[] getLabels(int howMany);

    /** Keeps only the labels whose HO number is in hoNums. */
    void hoFilter(LinkedList hoNums);

    void intersect(ILabelSet s);

    void intersectSelf(ILabelSet s);

    /**
     * Count of labels left; 0 when the intersections leave none in common.
     */
    int size();
}
