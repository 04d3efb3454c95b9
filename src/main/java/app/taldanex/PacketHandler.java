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

	static void readPacket(Frame packet,
			int opcode) {
		final int[] FLAGS = codes;
		try {
			Entity entity;
			// An unknown entity id returns before any further field is read.
			if ((entity = PartSlot.lookup(packet
					.getInput()
					.readByte())) == null) {
				return;
			}
			if (opcode == FLAGS[16]) {
				entity.setOrigin(packet
						.getInput()
						.readShort(),
						packet
								.getInput()
								.readShort());
			}
			if (opcode >= FLAGS[25]
					&& opcode
							<= FLAGS[26]) {
				byte count;
				// A negative count byte makes this allocation throw; the catch prints it and drops
				// the packet.
				Section[] items = new Section[count = packet
						.getInput()
						.readByte()];
				int[] counts = new int[count];
				for (int index = FLAGS[0]; index
						< count; index++) {
					int itemId = packet
							.getInput()
							.readInt();
					items[index] = null;
					// The empty item's id marks an unused slot, kept as Item.empty() without a
					// definition lookup.
					if (itemId
							!= Section.nullSection().key) {
						items[index] = SectionRegistry.byKey(itemId);
					} else {
						items[index] = Section.nullSection();
					}
					counts[index] = packet
							.getInput()
							.readInt();
				}
				byte flag = packet
						.getInput()
						.readByte();
				entity.decode(items,
						counts,
						(byte) (opcode
								- FLAGS[16]),
						flag);
			}
			if (opcode == FLAGS[27]) {
				entity.originX = packet
						.getInput()
						.readShort();
				entity.originY = packet
						.getInput()
						.readShort();
				entity.commit();
			}
			if (opcode != FLAGS[28]) {
				return;
			}
			entity.apply();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

    /**
     * Reads a tagged short table. Tag 0 carries key fields after the entries, the other handled
     * tag carries entries only, and any other tag reads nothing more.
     */
    static void readShortTable(Frame reader) {
        final int[] constants = codes;
        try {
            byte type;
            if((type = reader.getInput().readByte()) == 0) {
                byte dataSize;
                // The count is one signed byte, so a table holds at most 127 entries.
                short[] data = new short[dataSize = reader.getInput().readByte()];
                for(int index = constants[0]; index < dataSize; index++) {
                    data[index] = reader.getInput().readShort();
                }
                // These fields follow the entries, so the loop must consume exactly dataSize
                // shorts first.
                byte cipherSeed = reader.getInput().readByte();
                int decodingKey = reader.getInput().readInt();
                short decodingHex = reader.getInput().readShort();

                ValueProcessor.getInstance().process(data, cipherSeed, decodingKey, decodingHex);
                return;
            }
            if(type == constants[2]) {
                byte dataSize;
                short[] data = new short[dataSize = reader.getInput().readByte()];
                for(int index = constants[0]; index < dataSize; index++) {
                    data[index] = reader.getInput().readShort();
                }
                ValueProcessor.getInstance().process(data);
                return;
            }
        } catch(IOException IOException) {
            IOException.printStackTrace();
        }
    }

    public static void clearStatics() {
        codes = null;
    }

    // Fills the shared 29-entry lookup table with its fixed values.
    public static void initStatics() {
        // Each call builds a new array and replaces the shared reference, so code still holding
        // the previous table keeps that array.
        int[] iArr = new int[29];
        codes = iArr;
        // A new int array already starts at zero, so this line changes nothing.
        iArr[0] = 0;
        iArr[1] = 16711680;
        iArr[2] = 1;
        iArr[3] = 2;
        iArr[4] = -1;
        iArr[5] = 3;
        iArr[6] = 4;
        iArr[7] = 6;
        iArr[8] = -1000;
        iArr[9] = 5;
        iArr[10] = 7;
        iArr[11] = 9;
        iArr[12] = 30;
        iArr[13] = 8;
        iArr[14] = 100;
        iArr[15] = 101;
        iArr[16] = 10;
        iArr[17] = 60;
        iArr[18] = 173;
        iArr[19] = 32;
        iArr[20] = 33;
        iArr[21] = 39;
        iArr[22] = 40;
        iArr[23] = 41;
        iArr[24] = 42;
        iArr[25] = 11;
        iArr[26] = 20;
        iArr[27] = 21;
        iArr[28] = 23;
    }
}
