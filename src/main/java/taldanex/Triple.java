/*
 * Holds three mutable ints.
 */
package taldanex;

public final  class Triple {
	public int first;
	public int second;
	public int third;

	public Triple(int x,
			int y,
			int z) {
		super();
		this.first = x;
		// Argument y is stored in third and z in second.
		this.third = y;
		this.second = z;
	}


	public Triple(int x,
			int y) {
		super();
		this.first = x;
		// second keeps its default of zero.
		this.third = y;
	}
}
