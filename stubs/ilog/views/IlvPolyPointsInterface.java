/*
 * Stand-in for ilog.views.IlvPolyPointsInterface of the ILOG JViews graph-drawing library, which
 * no package registry here serves. Written from this project's callers only: an object made of a
 * list of points. Coordinates passed with a transformer are view coordinates of that transformer.
 */
package ilog.views;

public interface IlvPolyPointsInterface {

    IlvRect boundingBox(IlvTransformer t);

    boolean pointsInBBox();

    IlvPoint getPointAt(int index, IlvTransformer t);

    int getPointsCardinal();

    boolean allowsPointInsertion();

    boolean allowsPointRemoval();

    boolean allowsPointMove(int index);

    void insertPoint(int index, float x, float y, IlvTransformer t);

    void removePoint(int index, IlvTransformer t);

    void movePoint(int index, float x, float y, IlvTransformer t);
}
