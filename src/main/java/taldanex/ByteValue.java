package taldanex;

public final class ByteValue {
	public int value;

	// Only the first argument is stored; the others are accepted but ignored.
	public ByteValue(byte value, short start, short end, String name, String text, byte flags) {
		// The byte is sign-extended to int, so value stays within -128..127.
		this.value = value;
	}
}
