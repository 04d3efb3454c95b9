package taldanex;

/** The item class. */
public final class Entry {
		/** The type. */
		public short kind;
		/** The priority. */
		public byte priority;
		/** The group. */
		public byte group;
		/** The item label, decoded. */
		public String label;
		/** The index for list box. */
		public int index;
		/** The item code. */
		public short code;
		/** The access level of the item. */
		public short level;
		/** Whether this item is enabled. */
		public boolean enabled;
		/** The item title, decoded. */
		public String title;

		/**
		 * Constructs an item record.
		 * @param kind The type of the item.
		 * @param priority The item priority.
		 * @param group The item's group.
		 * @param label The item's encoded label.
		 * @param title The item's encoded title.
		 * @param index The item's index in list menu.
		 * @param code The item's code.
		 * @param level The access level of the item.
		 * @param enabled Whether this item is enabled.
		 */
		public Entry(short kind, byte priority, byte group, String label, String title, int index, short code, short level, boolean enabled) {
				// Numeric fields are stored as given, with no range checks.
				this.kind = kind;
				this.priority = priority;
				this.group = group;
				this.label = label;
				// The label arrives encoded and is kept only in decoded form, so the field never
				// holds the raw argument.
				this.label = StringCodec.decode(this.label);
				this.title = title;
				// The title is likewise replaced by its decoded form right after assignment.
				this.title = StringCodec.decode(this.title);
				this.index = index;
				this.code = code;
				this.level = level;
				this.enabled = enabled;
		}
}
