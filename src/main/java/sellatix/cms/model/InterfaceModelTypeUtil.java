package sellatix.cms.model;

/**
 * The model type for an interface combines a slot number and a persist type:
 * slotNum * PART + persistType, where persistType lies in 0..PART-1.
 */
public class InterfaceModelTypeUtil implements IModelTypeConstants {
    public static final int PART = 16;

    protected InterfaceModelTypeUtil() {
    }

    /**
     * @param persistType must be in the partition range 0..PART-1
     */
    public static int createInterfaceModelType(int slotNum, int persistType) {
        // Example: slot 3, persist type 5 gives 3 * 16 + 5 = 53.
        if ( 0 <= persistType && persistType < PART )
            return slotNum * PART + persistType;
        throw new IllegalArgumentException(new StringBuffer().append("persistType - ").append(persistType).append(" - must be in the PARTition range of 0..").append(PART).toString());
    }

    /**
     * Returns the model type with its partition part removed.
     */
    public static int sequenceNumPart(int modelType) {
        // Integer division drops the partition: 53 becomes 48. Negative values truncate toward
        // zero.
        return PART * (modelType/PART);
    }

    public static int partition(int modelType) {
        // Example: 53 % 16 = 5. A negative model type gives a negative result.
        return modelType % PART;
    }

    public static int lowPart(int modelType) {
        return sequenceNumPart(modelType);
    }

    public static int highPart(int modelType) {
        // The last model type in the same slot: for 53 it is 48 + 15 = 63.
        return lowPart(modelType) + PART - 1;
    }

    /** Moves the model type to the given partition */
    public static int movePart(int modelType, int toPartition) {
        // The target is reduced modulo PART, so 53 moved to partition 18 becomes 48 + 2 = 50.
        return PART * (modelType/PART) + (toPartition % PART);
    }

    public static int getSlotNum(int modelType) {
        // Rejects negatives because division would truncate toward zero and give a wrong slot.
        if ( 0 > modelType ) throw new IllegalArgumentException(new StringBuffer().append("modelType - ").append(modelType).append(" - must be non-negative").toString());
        return modelType / PART;
    }
}
