/*
 * Decodes entity and table messages from a frame's input stream, comparing opcodes against values
 * held in the shared codes table. readPacket finds an entity by a leading byte. Depending on the
 * opcode, it then reads origin shorts, a list of sections with delays, or nothing further, and
 * hands the result to that entity. readShortTable reads a short array and passes it to the
 * ValueProcessor instance, either alone or with a mode, offset and step. The static initializer
 * fills codes when the class loads, and clearStatics empties it, so initStatics must run again
 * before either reader is used.
 */
package app.taldanex;

import java.io.IOException;

import taldanex.Entity;
import taldanex.Frame;
import taldanex.PartSlot;
import taldanex.Section;
import taldanex.SectionRegistry;
import taldanex.ValueProcessor;

// Reads the target entity from the packet's stream and applies the fields
// that belong to the given opcode.
public final class PacketHandler {

	static int[] codes;

	static {
		initStatics();
	}

	static void readPacket(Frame message,
			int opcode) {
		try {
			Entity entity;
			// When no entity matches, the rest of the message stays unread.
			if ((entity = PartSlot.lookup(message
					.getInput()
					.readByte())) == null) {
				return;
			}
			// Opcode 10 sets the origin through setOrigin, while opcode 21 below assigns the
			// fields directly and then commits.
			if (opcode == codes[16]) {
				entity.setOrigin(message
						.getInput()
						.readShort(),
						message
								.getInput()
								.readShort());
			}
			// This branch covers every opcode from 11 to 20 inclusive.
			if (opcode >= codes[25]
					&& opcode
							<= codes[26]) {
				byte count;
				// A negative count byte makes this allocation throw; the catch prints it and drops
				// the message.
				Section[] sections = new Section[count = message
						.getInput()
						.readByte()];
				int[] delays = new int[count];
				for (int index = codes[0]; index
						< count; index++) {
					int key = message
							.getInput()
							.readInt();
					sections[index] = null;
					// The empty section's key marks an unused slot, kept as Section.nullSection() without
					// a definition lookup.
					if (key
							!= Section.nullSection().key) {
						sections[index] = SectionRegistry.byKey(key);
					} else {
						sections[index] = Section.nullSection();
					}
					delays[index] = message
							.getInput()
							.readInt();
				}
				byte repeat = message
						.getInput()
						.readByte();
				// The opcode becomes a 1-based index, so opcode 14 passes 14 - 10 = 4 and opcode
				// 20 passes 10.
				entity.decode(sections,
						delays,
						(byte) (opcode
								- codes[16]),
						repeat);
			}
			if (opcode == codes[27]) {
				entity.originX = message
						.getInput()
						.readShort();
				entity.originY = message
						.getInput()
						.readShort();
				entity.commit();
			}
			// Opcode 23 reads no more bytes and only applies the entity; opcodes outside 10 to 21
			// and 23 leave the entity untouched.
			if (opcode != codes[28]) {
				return;
			}
			entity.apply();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

    static void readShortTable(Frame message) {
        try {
            byte type;
            // Type 0 carries mode, offset and step after the shorts, type 1 carries only the
            // shorts, and any other type reads nothing further.
            if((type = message.getInput().readByte()) == 0) {
                byte dataSize;
                short[] data = new short[dataSize = message.getInput().readByte()];
                for(int index = codes[0]; index < dataSize; index++) {
                    data[index] = message.getInput().readShort();
                }
                byte mode = message.getInput().readByte();
                int offset = message.getInput().readInt();
                short step = message.getInput().readShort();

                ValueProcessor.getInstance().process(data, mode, offset, step);
                return;
            }
            if(type == codes[2]) {
                byte dataSize;
                short[] data = new short[dataSize = message.getInput().readByte()];
                for(int index = codes[0]; index < dataSize; index++) {
                    data[index] = message.getInput().readShort();
                }
                ValueProcessor.getInstance().process(data);
                return;
            }
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public static void clearStatics() {
        codes = null;
    }

    // Fills the shared 29-entry lookup table with its fixed values.
    public static void initStatics() {
        codes = new int[29];
        codes[0] = 0;
        codes[1] = 16711680;
        codes[2] = 1;
        codes[3] = 2;
        codes[4] = -1;
        codes[5] = 3;
        codes[6] = 4;
        codes[7] = 6;
        codes[8] = -1000;
        codes[9] = 5;
        codes[10] = 7;
        codes[11] = 9;
        codes[12] = 30;
        codes[13] = 8;
        codes[14] = 100;
        codes[15] = 101;
        codes[16] = 10;
        codes[17] = 60;
        codes[18] = 173;
        codes[19] = 32;
        codes[20] = 33;
        codes[21] = 39;
        codes[22] = 40;
        codes[23] = 41;
        codes[24] = 42;
        // Entries 16 and 25 to 28 are the opcodes readPacket branches on: 10, the range 11 to 20,
        // 21 and 23.
        codes[25] = 11;
        codes[26] = 20;
        codes[27] = 21;
        codes[28] = 23;
    }
}
