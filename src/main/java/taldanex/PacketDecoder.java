package taldanex;

public final class PacketDecoder {

    private static void readSection(final PacketReader ipacket, final int type) {
        try {
            Entry partId;
            // An unknown slot ends the section before any other field is read.
            if ((partId = PartSlot.lookup(ipacket.buffer().readByte())) == null) {
                return;
            }
            if (type == BYTES[16]) {
                partId.setOrigin(ipacket.buffer().readShort(), ipacket.buffer().readShort());
            }
            if (type >= BYTES[25] && type <= BYTES[26]) {
                byte offset;
                // A negative count byte makes the array allocation throw, which the catch below
                // handles.
                final Section[] frames = new Section[offset = ipacket.buffer().readByte()];
                final int[] delay = new int[offset];
                for (int index = BYTES[0]; index < offset; ++index) {
                    final int frame = ipacket.buffer().readInt();
                    frames[index] = null;
                    // The null section's key maps to its shared instance, bypassing the registry.
                    if (frame != Section.nullSection().key) {
                        frames[index] = SectionRegistry.byKey(frame);
                    } else {
                        frames[index] = Section.nullSection();
                    }
                    delay[index] = ipacket.buffer().readInt();
                }
                final byte repeat = ipacket.buffer().readByte();
                partId.decode(frames, delay, (byte) (type - BYTES[16]), repeat);
            }
            if (type == BYTES[27]) {
                partId.originX = ipacket.buffer().readShort();
                partId.originY = ipacket.buffer().readShort();
                partId.commit();
            }
            if (type == BYTES[28]) {
                partId.apply();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }
}
