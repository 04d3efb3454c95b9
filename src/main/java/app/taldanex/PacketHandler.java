package app.taldanex;

// Reads the target entity from the packet's stream and applies the fields
// that belong to the given opcode.
public final class PacketHandler {

	private static void readPacket(Packet packet,
			int opcode) {
		try {
			Entity entity;
			// An unknown entity id returns before any further field is read.
			if ((entity = EntityRegistry.lookup(packet
					.getStream()
					.readByte())) == null) {
				return;
			}
			if (opcode == FLAGS[16]) {
				entity.writeValues(packet
						.getStream()
						.readShort(),
						packet
								.getStream()
								.readShort());
			}
			if (opcode >= FLAGS[25]
					&& opcode
							<= FLAGS[26]) {
				byte count;
				// A negative count byte makes this allocation throw; the catch prints it and drops
				// the packet.
				Item[] items = new Item[count = packet
						.getStream()
						.readByte()];
				int[] counts = new int[count];
				for (int index = FLAGS[0]; index
						< count; index++) {
					int itemId = packet
							.getStream()
							.readInt();
					items[index] = null;
					// The empty item's id marks an unused slot, kept as Item.empty() without a
					// definition lookup.
					if (itemId
							!= Item.empty().id) {
						items[index] = ItemDefinitions.get(itemId);
					} else {
						items[index] = Item.empty();
					}
					counts[index] = packet
							.getStream()
							.readInt();
				}
				byte flag = packet
						.getStream()
						.readByte();
				entity.writeEntity(items,
						counts,
						(byte) (opcode
								- FLAGS[16]),
						flag);
			}
			if (opcode == FLAGS[27]) {
				entity.x = packet
						.getStream()
						.readShort();
				entity.y = packet
						.getStream()
						.readShort();
				entity.finish();
			}
			if (opcode != FLAGS[28]) {
				return;
			}
			entity.flush();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
}
