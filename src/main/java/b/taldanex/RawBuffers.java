package b.taldanex;

/**
 * No field is allocated here; each array stays null until assigned.
 */
public final class RawBuffers {
    public byte[] bytes;
    public short[] shortsA;
    public short[] shortsB;
}
