/*
 * Lists eighteen statistic identifiers, codes 0 to 17, as shared instances paired with int
 * constants. The int constants let callers switch on value(), and the instances give typed
 * references. from_int is the path from code to instance, used by the helper when reading and by
 * readResolve on deserialization, so each code maps to one object and == comparison works. Codes 0
 * to 13 carry the fibreStats prefix, and codes 14 to 17 carry the gfpStats prefix.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCStatsId implements org.omg.CORBA.portable.IDLEntity {

	/**
	 * The constructor replaces the initial -1, so each shared instance holds its code.
	 */
	private int value = (-1);

	/**
	 * Codes run without gaps from 0. The helper's member-name list must keep this order, because a
	 * code is read as a position in that list.
	 */
	public static final int _STATS_fibreStatsInvalidOrderedSets = 0;

	/**
	 * Each code gets one instance, built when the class loads; from_int returns these rather than
	 * new objects.
	 */
	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsInvalidOrderedSets = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsInvalidOrderedSets);

	public static final int _STATS_fibreStatsEncodingDispErrors = 1;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsEncodingDispErrors = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsEncodingDispErrors);

	public static final int _STATS_fibreStatsRxTotalErrors = 2;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxTotalErrors = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxTotalErrors);

	public static final int _STATS_fibreStatsRxFramesTruncated = 3;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxFramesTruncated = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxFramesTruncated);

	public static final int _STATS_fibreStatsRxFramesTooLong = 4;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxFramesTooLong = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxFramesTooLong);

	public static final int _STATS_fibreStatsRxFramesBadCRC = 5;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxFramesBadCRC = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxFramesBadCRC);

	public static final int _STATS_fibreStatsRxFrames = 6;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxFrames = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxFrames);

	public static final int _STATS_fibreStatsRxOctets = 7;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxOctets = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxOctets);

	public static final int _STATS_fibreStatsRxDiscards = 8;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsRxDiscards = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsRxDiscards);

	public static final int _STATS_fibreStatsTxFramesBadCRC = 9;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsTxFramesBadCRC = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsTxFramesBadCRC);

	/**
	 * The Tx counters at codes 9 to 12 mirror the Rx ones at 5 to 8, in the order bad CRC, frames,
	 * octets, discards.
	 */
	public static final int _STATS_fibreStatsTxFrames = 10;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsTxFrames = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsTxFrames);

	public static final int _STATS_fibreStatsTxOctets = 11;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsTxOctets = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsTxOctets);

	public static final int _STATS_fibreStatsTxDiscards = 12;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsTxDiscards = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsTxDiscards);

	/**
	 * Link resets, at code 13, is the last fibreStats code.
	 */
	public static final int _STATS_fibreStatsLinkResets = 13;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_fibreStatsLinkResets = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_fibreStatsLinkResets);

	/**
	 * The gfpStats block starts at 14, right after the last fibreStats code.
	 */
	public static final int _STATS_gfpStatsRxSBitErrors = 14;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_gfpStatsRxSBitErrors = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_gfpStatsRxSBitErrors);

	public static final int _STATS_gfpStatsRxMBitErrors = 15;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_gfpStatsRxMBitErrors = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_gfpStatsRxMBitErrors);

	public static final int _STATS_gfpStatsRxTypeInvalid = 16;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_gfpStatsRxTypeInvalid = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_gfpStatsRxTypeInvalid);

	public static final int _STATS_gfpStatsRxSblkCRCErrors = 17;

	public static final sellatix.cms.idl.FCMedia.eFCStatsId STATS_gfpStatsRxSblkCRCErrors = new sellatix.cms.idl.FCMedia.eFCStatsId(
			_STATS_gfpStatsRxSblkCRCErrors);

	/**
	 * Returns the code that eFCStatsIdHelper.write puts on the wire.
	 */
	public int value() {
		return value;
	}

	/**
	 * Maps a wire code to its shared instance with a switch over the int constants: for example, 5
	 * yields STATS_fibreStatsRxFramesBadCRC and 17 yields STATS_gfpStatsRxSblkCRCErrors.
	 */
	public static sellatix.cms.idl.FCMedia.eFCStatsId from_int(int value) {
		switch (value) {
		case _STATS_fibreStatsInvalidOrderedSets:
			return STATS_fibreStatsInvalidOrderedSets;
		case _STATS_fibreStatsEncodingDispErrors:
			return STATS_fibreStatsEncodingDispErrors;
		case _STATS_fibreStatsRxTotalErrors:
			return STATS_fibreStatsRxTotalErrors;
		case _STATS_fibreStatsRxFramesTruncated:
			return STATS_fibreStatsRxFramesTruncated;
		case _STATS_fibreStatsRxFramesTooLong:
			return STATS_fibreStatsRxFramesTooLong;
		case _STATS_fibreStatsRxFramesBadCRC:
			return STATS_fibreStatsRxFramesBadCRC;
		case _STATS_fibreStatsRxFrames:
			return STATS_fibreStatsRxFrames;
		case _STATS_fibreStatsRxOctets:
			return STATS_fibreStatsRxOctets;
		case _STATS_fibreStatsRxDiscards:
			return STATS_fibreStatsRxDiscards;
		case _STATS_fibreStatsTxFramesBadCRC:
			return STATS_fibreStatsTxFramesBadCRC;
		case _STATS_fibreStatsTxFrames:
			return STATS_fibreStatsTxFrames;
		case _STATS_fibreStatsTxOctets:
			return STATS_fibreStatsTxOctets;
		case _STATS_fibreStatsTxDiscards:
			return STATS_fibreStatsTxDiscards;
		case _STATS_fibreStatsLinkResets:
			return STATS_fibreStatsLinkResets;
		case _STATS_gfpStatsRxSBitErrors:
			return STATS_gfpStatsRxSBitErrors;
		case _STATS_gfpStatsRxMBitErrors:
			return STATS_gfpStatsRxMBitErrors;
		case _STATS_gfpStatsRxTypeInvalid:
			return STATS_gfpStatsRxTypeInvalid;
		case _STATS_gfpStatsRxSblkCRCErrors:
			return STATS_gfpStatsRxSblkCRCErrors;
		default:
			// Codes below 0 or above 17 throw BAD_PARAM, so a stream with an unknown code fails
			// instead of yielding null.
			throw new org.omg.CORBA.BAD_PARAM();
		}
	}

	/**
	 * Not public: outside the package, instances come from the constants or from_int.
	 */
	protected eFCStatsId(int value) {
		this.value = value;
	}

	/**
	 * Java deserialization builds a fresh object; this swaps it for the shared constant with the
	 * same code, so == still matches.
	 */
	java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return from_int(value());
	}

}
