/*
 * Holds one snapshot of twenty 64-bit counters as a plain value passed between CORBA peers:
 * fourteen for the fibre side and six for the GFP side. It has no behaviour of its own.
 * sFCStatsHelper writes and reads the fields one after another in declaration order, and
 * sFCStatsHolder wraps an instance as a Streamable. The wire form carries no field names, so the
 * field order here, the order in the helper's read and write, and the member order in its struct
 * TypeCode must stay the same.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCStats implements org.omg.CORBA.portable.IDLEntity
{

    // tCounter64 fibreStatsInvalidOrderedSets;
    public long fibreStatsInvalidOrderedSets = (long)0;
    // tCounter64 fibreStatsEncodingDispErrors;
    public long fibreStatsEncodingDispErrors = (long)0;
    // tCounter64 fibreStatsRxTotalErrors;
    public long fibreStatsRxTotalErrors = (long)0;
    // tCounter64 fibreStatsRxFramesTruncated;
    public long fibreStatsRxFramesTruncated = (long)0;
    // tCounter64 fibreStatsRxFramesTooLong;
    public long fibreStatsRxFramesTooLong = (long)0;
    // tCounter64 fibreStatsRxFramesBadCRC;
    public long fibreStatsRxFramesBadCRC = (long)0;
    // tCounter64 fibreStatsRxFrames;
    public long fibreStatsRxFrames = (long)0;
    // tCounter64 fibreStatsRxOctets;
    public long fibreStatsRxOctets = (long)0;
    // tCounter64 fibreStatsRxDiscards;
    public long fibreStatsRxDiscards = (long)0;
    // tCounter64 fibreStatsTxFramesBadCRC;
    public long fibreStatsTxFramesBadCRC = (long)0;
    // tCounter64 fibreStatsTxFrames;
    public long fibreStatsTxFrames = (long)0;
    // tCounter64 fibreStatsTxOctets;
    public long fibreStatsTxOctets = (long)0;
    // tCounter64 fibreStatsTxDiscards;
    public long fibreStatsTxDiscards = (long)0;
    // tCounter64 fibreStatsLinkResets;
    public long fibreStatsLinkResets = (long)0;
    // tCounter64 gfpStatsRxSBitErrors;
    public long gfpStatsRxSBitErrors = (long)0;
    // tCounter64 gfpStatsRxMBitErrors;
    public long gfpStatsRxMBitErrors = (long)0;
    // tCounter64 gfpStatsRxTypeInvalid;
    public long gfpStatsRxTypeInvalid = (long)0;
    // tCounter64 gfpStatsRxSblkCRCErrors;
    public long gfpStatsRxSblkCRCErrors = (long)0;
    // tCounter64 gfpStatsLFDRaised;
    public long gfpStatsLFDRaised = (long)0;
    // tCounter64 gfpStatsCSFRaised;
    public long gfpStatsCSFRaised = (long)0;

    /**
     * Leaves every counter at its zero initialiser; sFCStatsHelper.read uses this form and then
     * assigns each field from the stream.
     */
    public sFCStats ()
    {
    } // ctor

    /**
     * Takes the twenty counters by position, in field order; all are long, so swapping two
     * arguments still compiles and stores a value under the wrong counter.
     */
    public sFCStats (long _fibreStatsInvalidOrderedSets, long _fibreStatsEncodingDispErrors, long _fibreStatsRxTotalErrors, long _fibreStatsRxFramesTruncated, long _fibreStatsRxFramesTooLong, long _fibreStatsRxFramesBadCRC, long _fibreStatsRxFrames, long _fibreStatsRxOctets, long _fibreStatsRxDiscards, long _fibreStatsTxFramesBadCRC, long _fibreStatsTxFrames, long _fibreStatsTxOctets, long _fibreStatsTxDiscards, long _fibreStatsLinkResets, long _gfpStatsRxSBitErrors, long _gfpStatsRxMBitErrors, long _gfpStatsRxTypeInvalid, long _gfpStatsRxSblkCRCErrors, long _gfpStatsLFDRaised, long _gfpStatsCSFRaised)
    {
        // Each argument is stored unchanged, with no range check, so negative values are kept as
        // given.
        fibreStatsInvalidOrderedSets = _fibreStatsInvalidOrderedSets;
        fibreStatsEncodingDispErrors = _fibreStatsEncodingDispErrors;
        fibreStatsRxTotalErrors = _fibreStatsRxTotalErrors;
        fibreStatsRxFramesTruncated = _fibreStatsRxFramesTruncated;
        fibreStatsRxFramesTooLong = _fibreStatsRxFramesTooLong;
        fibreStatsRxFramesBadCRC = _fibreStatsRxFramesBadCRC;
        fibreStatsRxFrames = _fibreStatsRxFrames;
        fibreStatsRxOctets = _fibreStatsRxOctets;
        fibreStatsRxDiscards = _fibreStatsRxDiscards;
        fibreStatsTxFramesBadCRC = _fibreStatsTxFramesBadCRC;
        fibreStatsTxFrames = _fibreStatsTxFrames;
        fibreStatsTxOctets = _fibreStatsTxOctets;
        fibreStatsTxDiscards = _fibreStatsTxDiscards;
        fibreStatsLinkResets = _fibreStatsLinkResets;
        gfpStatsRxSBitErrors = _gfpStatsRxSBitErrors;
        gfpStatsRxMBitErrors = _gfpStatsRxMBitErrors;
        gfpStatsRxTypeInvalid = _gfpStatsRxTypeInvalid;
        gfpStatsRxSblkCRCErrors = _gfpStatsRxSblkCRCErrors;
        gfpStatsLFDRaised = _gfpStatsLFDRaised;
        gfpStatsCSFRaised = _gfpStatsCSFRaised;
    } // ctor

} // class sFCStats
