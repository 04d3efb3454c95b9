/*
 * Bundles four strings set by the constructor; the static flag and long fields are shared by every
 * instance and not assigned in this class.
 */
package taldanex;

public class HeroRecord {
	public static boolean enabled;
	public static long offset;
	public static long minValue;
	public static long maxValue;

	public String note;
	public String summary;
	public String title;
	public String author;

	public HeroRecord(String note, String summary, String title, String author) {
		this.note = note;
		this.summary = summary;
		this.title = title;
		this.author = author;
	}
}
