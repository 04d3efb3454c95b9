package c.taldanex;

public final class PacketReader {

    // Reads a packet id from the input, creates the packet and fills it according to the opcode.
    private static void readPacket(PacketInput input,
            int opcode) {
        try {
            Packet packet;
            if ((packet =
                    PacketRegistry.create(
                            input.stream().readByte()))
                    == null) {
                // Only the id byte has been consumed here; no body is read.
                return;
            }
            // These checks are separate ifs, not else-ifs, so one opcode can match several blocks;
            // their order fixes the order of stream reads.
            if (opcode
                    == opcodes[16]) {
                packet.setHeader(
                        input.stream().readShort(),
                        input.stream().readShort());
            }
            if (opcode
                    >= opcodes[25]
                    && opcode
                    <= opcodes[26]) {
                byte count;
                // count is a signed byte, so a value above 127 reads as negative, the array
                // allocation throws, and the catch below swallows it.
                Entry[] entries =
                        new Entry[count =
                                input.stream().readByte()];
                int[] values = new int[count];
                for (int j = opcodes[0];
                        j < count; j++) {
                    int id = input.stream().readInt();
                    entries[j] = null;
                    if (id != Entry
                            .defaultEntry().id) {
                        entries[j] = EntryRegistry.get(id);
                    } else {
                        entries[j] =
                                Entry
                                        .defaultEntry();
                    }
                    values[j] =
                            input.stream()
                                    .readInt();
                }
                byte trailing =
                        input.stream()
                                .readByte();
                packet.apply(
                        entries,
                        values,
                        (byte) (opcode
                                - opcodes[16]),
                        trailing);
            }
            if (opcode
                    == opcodes[27]) {
                packet.firstShort =
                        input
                                .stream()
                                .readShort();
                packet.secondShort =
                        input
                                .stream()
                                .readShort();
                packet.finish();
            }
            if (opcode
                    != opcodes[28]) {
                return;
            }
            packet.close();
        }
        catch (Exception e) {
            // Any failure, including running out of input, is only printed; the caller is not told
            // and the stream may be left partway through a packet.
            e.printStackTrace();
        }
    }

}
